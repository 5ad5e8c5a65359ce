/*
 * Drives MainActivity from a text script under Robolectric, one step after another on the same
 * activity. A web step sets or reads a WebView cookie, a user step answers the permission prompt
 * an earlier step opened, and any other first word names a channel whose reply is printed.
 */
package com.example.my_last_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import result.MethodResult;

/**
 * The start command: launches MainActivity from the app's manifest, then plays the Dart UI, the
 * WebView and the user through the steps of -Dcalls, one after another.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() {
        // Without -Dcalls the script is empty; splitting gives one empty step, which play skips.
        play(Robolectric.buildActivity(MainActivity.class).setup().get(), System.getProperty("calls", ""), System.out::println);
    }

    /** Plays each comma-separated step, handing every printed line to out. */
    static void play(MainActivity activity, String calls, Consumer<String> out) {
        for (String step : calls.split(",")) {
            String[] words = step.trim().split("\\s+", 3);
            if (words[0].equals("web")) {
                CookieManager cookieManager = CookieManager.getInstance();
                // Three words set a cookie for the URL; two read back its cookies, printed empty
                // when there are none.
                if (words.length > 2) {
                    cookieManager.setCookie(words[1], words[2]);
                } else {
                    String cookies = cookieManager.getCookie(words[1]);
                    out.accept("web " + words[1] + " -> " + (cookies == null ? "" : cookies));
                }
            } else if (words[0].equals("user")) {
                // Answers the open prompt as the system does: grants or not, then returns the result.
                Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
                String[] permissions = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                boolean grant = words[1].equals("grant");
                if (grant) {
                    // Granting in the shadow application makes later permission checks find them
                    // held.
                    shadowOf(activity.getApplication()).grantPermissions(permissions);
                }
                int[] grantResults = new int[permissions.length];
                // Every requested permission gets the same answer.
                Arrays.fill(grantResults, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grantResults));
            } else if (!words[0].isEmpty()) {
                // The label echoes channel and method, such as 'session persistSession', or just
                // the channel for a one-word step.
                String label = words.length > 1 ? words[0] + " " + words[1] : words[0];
                // Missing method or argument words are sent as null; a channel with no handler
                // answers notImplemented.
                activity.getFlutterEngine().send(words[0], words.length > 1 ? words[1] : null, words.length > 2 ? words[2] : null, new MethodResult() {
                    @Override
                    public void success(Object value) {
                        out.accept(label + " -> " + value);
                    }

                    @Override
                    public void notImplemented() {
                        out.accept(label + " -> notImplemented");
                    }
                });
            }
        }
    }
}
