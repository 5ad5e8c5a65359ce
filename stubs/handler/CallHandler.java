// A plain stand-in for the Flutter engine, which can't be had here: answers a channel's calls.
package handler;

import call.ChannelCall;
import result.MethodResult;

public interface CallHandler {
    void handleCall(ChannelCall call, MethodResult result);
}
