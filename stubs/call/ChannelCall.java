// A plain stand-in for the Flutter engine, which can't be had here: a method call from the Dart side.
package call;

public final class ChannelCall {
    public final String method;
    private final Object arguments;

    public ChannelCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }
}
