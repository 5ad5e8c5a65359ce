// A plain stand-in for the Flutter engine, which can't be had here.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

import call.ChannelCall;
import handler.CallHandler;
import result.MethodResult;

/** Holds each channel's handler and carries the Dart side's calls to them. */
public final class FlutterEngine {
    private final Map<String, CallHandler> handlers = new HashMap<>();

    public void setHandler(String channel, CallHandler handler) {
        handlers.put(channel, handler);
    }

    /** The Dart side's entry: sends a method and argument to a channel; no handler answers notImplemented. */
    public void send(String channel, String method, Object argument, MethodResult result) {
        CallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.handleCall(new ChannelCall(method, argument), result);
        }
    }
}
