// A plain stand-in for the Flutter engine's Android embedding, which can't be had here.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/** An Activity that, on create, hands its engine to configureFlutterEngine. */
public class FlutterActivity extends Activity {
    private final FlutterEngine flutterEngine = new FlutterEngine();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine(flutterEngine);
    }

    /**
     * Empty in this stub; Flutter's own registers generated plugins.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
