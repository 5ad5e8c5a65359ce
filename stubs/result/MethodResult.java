// A plain stand-in for the Flutter engine, which can't be had here: the reply to a channel call.
package result;

/**
 * This stub has no error reply, unlike Flutter's Result.
 */
public interface MethodResult {
    void success(Object value);

    void notImplemented();
}
