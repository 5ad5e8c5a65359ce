// A plain stand-in for the Flutter engine, which can't be had here.
package io.flutter.plugin.common;

import handler.CallHandler;
import io.flutter.embedding.engine.FlutterEngine;

/** A named channel between the Dart side and the app. */
public final class MethodChannel {
    private final FlutterEngine engine;
    private final String name;

    public MethodChannel(FlutterEngine engine, String name) {
        this.engine = engine;
        this.name = name;
    }

    public void setMethodCallHandler(CallHandler handler) {
        engine.setHandler(name, handler);
    }
}
