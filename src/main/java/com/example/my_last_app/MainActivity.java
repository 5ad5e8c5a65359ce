package com.example.my_last_app;

import android.content.pm.PackageManager;

import app.session.WebSessionHandler;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import result.MethodResult;

/** The app's start: joins the Dart side's channels to their handlers. */
public class MainActivity extends FlutterActivity {
    /** The reply that waits for the user's answer to the location prompt; null when none waits. */
    public MethodResult pendingLocationResult;
    /**
     * Results under any other request code are ignored below, so the location request must use
     * this code.
     */
    public final int locationRequestCode = 1001;
    /**
     * The saved cookie string lives in these preferences under cookiesKey.
     */
    public final String prefsName = "web_session";
    public final String cookiesKey = "cookies";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // One handler class serves both channels; only the second argument differs.
        new MethodChannel(flutterEngine, "location").setMethodCallHandler(new WebSessionHandler(this, 0));
        new MethodChannel(flutterEngine, "session").setMethodCallHandler(new WebSessionHandler(this, 1));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The reply is answered only when a location result arrives and a reply is still waiting.
        if (requestCode != locationRequestCode || pendingLocationResult == null) {
            return;
        }
        // Only fine and coarse location are asked for: either one granted answers true.
        boolean granted = false;
        // An empty array, as for an interrupted prompt, leaves granted false.
        for (int grantResult : grantResults) {
            granted |= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        pendingLocationResult.success(granted);
        // Cleared, so a second result cannot answer the same reply again.
        pendingLocationResult = null;
    }
}
