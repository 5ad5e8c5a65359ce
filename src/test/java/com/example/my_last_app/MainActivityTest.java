/*
 * Plays scripts through AppRun.play and compares the printed replies, covering the location
 * prompt, saving, restoring and clearing cookies, and unknown methods. JUnit builds a new instance
 * for each test, so each starts on a fresh activity.
 */
package com.example.my_last_app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** The channel jobs, sent through MainActivity's channels as the Dart UI sends them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String LOCATION = "location requestLocationPermission";

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private List<String> play(String calls) {
        List<String> out = new ArrayList<>();
        AppRun.play(activity, calls, out::add);
        return out;
    }

    private SharedPreferences saved() {
        // Mode 0 is MODE_PRIVATE; this is the store under prefsName that the session tests read
        // and seed.
        return activity.getSharedPreferences(activity.prefsName, 0);
    }

    @Test
    public void locationPromptsForBothAndAnswersOnceHeld() {
        // The first call opens the prompt and waits; the user grant answers it true, and the
        // second call, with both permissions now held, answers true as well.
        assertEquals(List.of(LOCATION + " -> true", LOCATION + " -> true"), play(LOCATION + ", user grant, " + LOCATION));
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The prompt used request code 1001 and asked for fine, then coarse, location.
        assertEquals(activity.locationRequestCode, request.requestCode);
        assertArrayEquals(new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                request.requestedPermissions);
        // The answered reply was let go, so a later permission result finds nothing waiting.
        assertNull(activity.pendingLocationResult);
    }

    @Test
    public void locationDeniedOrAskedAgainAnswersFalse() {
        assertEquals(List.of(LOCATION + " -> false"), play(LOCATION + ", user deny"));
        // The earlier waiting request is answered false; the platform cancels the second prompt
        // while the first is open, which answers the later one false too.
        assertEquals(List.of(LOCATION + " -> false", LOCATION + " -> false"), play(LOCATION + ", " + LOCATION));
    }

    @Test
    public void persistSavesTheCookiesAndNoCookiesKeepTheSavedCopy() {
        assertEquals(Collections.nCopies(3, "session persistSession -> null"),
                play("web https://shop.test sid=42, session persistSession https://shop.test,"
                        + " session persistSession https://empty.test, session persistSession"));
        assertEquals("sid=42", saved().getString(activity.cookiesKey, null));
    }

    @Test
    public void restoreSetsBackNamedPairsSecureOnlyForHttps() {
        // The saved string mixes good pairs with an empty name, an empty value, a value holding
        // '=' and a bare word; only a=1 and t=a=b come back.
        saved().edit().putString(activity.cookiesKey, "a=1; =x; b= ; t=a=b; c").commit();
        // An https restore marks them secure, so plain http reads of that host see nothing; an
        // http restore leaves them readable over http.
        assertEquals(List.of("session restoreSession -> null", "web https://shop.test -> a=1; t=a=b", "web http://shop.test -> ",
                        "session restoreSession -> null", "web http://plain.test -> a=1; t=a=b"),
                play("session restoreSession https://shop.test, web https://shop.test, web http://shop.test,"
                        + " session restoreSession http://plain.test, web http://plain.test"));
    }

    @Test
    public void clearRemovesTheSavedCopyAndEveryCookie() {
        // After clearing, the cookie is gone and a restore finds nothing saved to set back.
        assertEquals(List.of("session persistSession -> null", "session clearSession -> null", "web https://shop.test -> ",
                        "session restoreSession -> null", "web https://shop.test -> "),
                play("web https://shop.test sid=42, session persistSession https://shop.test, session clearSession,"
                        + " web https://shop.test, session restoreSession https://shop.test, web https://shop.test"));
        assertFalse(saved().contains(activity.cookiesKey));
    }

    /**
     * A step with no method word sends null, which the session channel also answers
     * notImplemented.
     */
    @Test
    public void otherMethodsAreNotImplemented() {
        // dMearSession shares clearSession's hash code.
        assertEquals(List.of("location other -> notImplemented", "session other -> notImplemented",
                        "session dMearSession -> notImplemented", "session -> notImplemented"),
                play("location other, session other, session dMearSession, session"));
    }
}
