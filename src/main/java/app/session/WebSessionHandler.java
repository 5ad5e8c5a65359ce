/*
 * Answers method-channel calls for a MainActivity in one of two modes chosen by kind. Kind 0
 * handles "requestLocationPermission": it replies true at once when fine or coarse location is
 * already granted, and otherwise parks the result on the activity's pendingLocationResult and asks
 * the system for both permissions. Any other kind handles persistSession, restoreSession and
 * clearSession, which move a URL's WebView cookie string between CookieManager and one private
 * SharedPreferences entry named by the activity's prefsName and cookiesKey. Unknown method names
 * get notImplemented.
 */
package app.session;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import call.ChannelCall;

import collections.ListBuilders;

import com.example.my_last_app.MainActivity;

import handler.CallHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import lang.Checks;

import permission.PermissionChecks;

import ranges.IndexSpan;

import result.MethodResult;

import sequences.SequenceView;

import text.DelimitedRanges;
import text.DelimiterList;
import text.MatchIterator;
import text.StringFunctions;

public final class WebSessionHandler implements CallHandler {
    /**
     * Supplies the permission checks, the pending result slot, the request code and the preference
     * names that each call reads.
     */
    public final MainActivity activity;
    /**
     * Selects the call family: 0 for the location permission request, any other value for the
     * session cookie calls.
     */
    public final int kind;

    public WebSessionHandler(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void handleCall(ChannelCall call, MethodResult result) {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                Checks.checkNotNullParameter(call, "call");
                // In this mode any method other than requestLocationPermission is answered with
                // notImplemented.
                if (!Checks.areEqual(call.method, "requestLocationPermission")) {
                    result.notImplemented();
                    return;
                }
                // Either grant is enough, so an approximate-only grant still answers true without
                // prompting.
                if (PermissionChecks.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || PermissionChecks.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    result.success(Boolean.TRUE);
                    return;
                }
                // A result still waiting from an earlier request is answered false before the slot
                // is overwritten, so that caller gets a reply instead of being dropped.
                MethodResult previousResult = mainActivity.pendingLocationResult;
                if (previousResult != null) {
                    previousResult.success(Boolean.FALSE);
                }
                // On the prompting path the result is stored and not answered by this method.
                mainActivity.pendingLocationResult = result;
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                int requestCode = mainActivity.locationRequestCode;
                HashSet skipped = new HashSet();
                for (int index = 0; index < 2; index++) {
                    // An empty permission name throws IllegalArgumentException before any request
                    // is made.
                    if (TextUtils.isEmpty(permissions[index])) {
                        throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permissions[index], Manifest.permission.POST_NOTIFICATIONS)) {
                        skipped.add(Integer.valueOf(index));
                    }
                }
                int size = skipped.size();
                String[] filtered = size > 0 ? new String[2 - size] : permissions;
                if (size > 0) {
                    if (size == 2) {
                        return;
                    }
                    int next = 0;
                    for (int index = 0; index < 2; index++) {
                        if (!skipped.contains(Integer.valueOf(index))) {
                            filtered[next] = permissions[index];
                            next++;
                        }
                    }
                }
                // The activity's locationRequestCode goes with the request so the response can be
                // matched to this prompt.
                mainActivity.requestPermissions(permissions, requestCode);
                return;
            default:
                // Persist, restore and clear all read these same two names, so they share one
                // stored entry.
                String cookiesKey = mainActivity.cookiesKey;
                String prefsName = mainActivity.prefsName;
                String method = call.method;
                // A null method name skips the switch and falls through to notImplemented.
                if (method != null) {
                    // Each case is picked by the name's hashCode and then confirmed with equals,
                    // so a different name with the same hash breaks out to notImplemented.
                    switch (method.hashCode()) {
                        case -218076638:
                            if (method.equals("persistSession")) {
                                // The argument is the page URL; null becomes "", and an empty URL
                                // skips the cookie read.
                                String persistUrl = call.arguments();
                                if (persistUrl == null) {
                                    persistUrl = "";
                                }
                                // getCookie gives the URL's cookies as one string such as "a=1;
                                // b=2", or null when there are none.
                                String cookie = persistUrl.length() > 0 ? CookieManager.getInstance().getCookie(persistUrl) : null;
                                String cookies = cookie == null ? "" : cookie;
                                // An empty cookie string leaves any earlier saved value in place
                                // rather than erasing it.
                                if (cookies.length() > 0) {
                                    mainActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(cookiesKey, cookies).apply();
                                }
                                // Flushes even when nothing was saved, pushing CookieManager's
                                // in-memory cookies to storage before replying.
                                CookieManager.getInstance().flush();
                                result.success(null);
                                return;
                            }
                            break;
                        case 1653926952:
                            if (method.equals("restoreSession")) {
                                String restoreUrl = call.arguments();
                                if (restoreUrl == null) {
                                    restoreUrl = "";
                                }
                                String stored = mainActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(cookiesKey, "");
                                String saved = stored == null ? "" : stored;
                                // Without both a URL and a saved string nothing is restored, but
                                // the call still replies success.
                                if (restoreUrl.length() > 0 && saved.length() > 0) {
                                    CookieManager cookieManager = CookieManager.getInstance();
                                    cookieManager.setAcceptCookie(true);
                                    boolean secure = restoreUrl.startsWith("https");
                                    String[] separators = {";"};
                                    String separator = separators[0];
                                    List<String> parts;
                                    // Split the stored cookie string on the separator
                                    if (separator.length() == 0) {
                                        List<String> delimiters = Arrays.asList(separators);
                                        Checks.checkNotNullExpressionValue(delimiters, "asList(...)");
                                        DelimitedRanges delimited = new DelimitedRanges(saved, new DelimiterList(delimiters));
                                        SequenceView rangeSequence = new SequenceView(delimited);
                                        ArrayList<String> collected = new ArrayList<>(rangeSequence instanceof Collection ? ((Collection<?>) rangeSequence).size() : 10);
                                        parts = collected;
                                        MatchIterator iterator = new MatchIterator(delimited);
                                        while (iterator.hasNext()) {
                                            IndexSpan span = iterator.next();
                                            collected.add(saved.subSequence(span.first, span.last + 1).toString());
                                        }
                                    } else {
                                        // For example, "a=1; b=2" splits into "a=1" and " b=2";
                                        // with no ";" at all the whole string becomes the single
                                        // part.
                                        int found = StringFunctions.indexOf(saved, separator, 0);
                                        if (found != -1) {
                                            ArrayList<String> collected = new ArrayList<>(10);
                                            parts = collected;
                                            int start = 0;
                                            do {
                                                // Each piece ends just before the separator and the
                                                // next search starts right after it, so ";;" or a
                                                // trailing ";" yields empty pieces that are dropped
                                                // later.
                                                collected.add(saved.subSequence(start, found).toString());
                                                start = separator.length() + found;
                                                found = StringFunctions.indexOf(saved, separator, start);
                                            } while (found != -1);
                                            // The text after the last separator is always added,
                                            // even when it is empty.
                                            collected.add(saved.subSequence(start, saved.length()).toString());
                                        } else {
                                            parts = ListBuilders.listOf(saved.toString());
                                        }
                                    }
                                    for (String part : parts) {
                                        // Trimming turns " b=2" into "b=2" before it is split.
                                        String entry = StringFunctions.trim(part).toString();
                                        Checks.checkNotNullParameter(entry, "<this>");
                                        // Splits at the first occurrence of this character; only a
                                        // position above 0 proceeds, so a part lacking it or
                                        // starting with it is skipped, and "t=x=y" gives name "t"
                                        // and value "x=y".
                                        int indexOf = entry.indexOf(61, 0);
                                        if (indexOf > 0) {
                                            String rawName = entry.substring(0, indexOf);
                                            Checks.checkNotNullExpressionValue(rawName, "substring(...)");
                                            String name = StringFunctions.trim(rawName).toString();
                                            String rawValue = entry.substring(indexOf + 1);
                                            Checks.checkNotNullExpressionValue(rawValue, "substring(...)");
                                            String value = StringFunctions.trim(rawValue).toString();
                                            // Both trimmed halves must be non-empty, so an entry
                                            // like "a=" is not restored.
                                            if (name.length() != 0 && value.length() != 0) {
                                                StringBuilder sb = new StringBuilder();
                                                sb.append(name);
                                                sb.append('=');
                                                sb.append(value);
                                                // Each cookie is rebuilt as site-wide with a Max-Age
                                                // of 5184000 seconds, which is 60 days.
                                                sb.append("; Path=/; Max-Age=5184000");
                                                if (secure) {
                                                    sb.append("; Secure");
                                                }
                                                cookieManager.setCookie(restoreUrl, sb.toString());
                                            }
                                        }
                                    }
                                    // One flush after all setCookie calls writes the restored
                                    // cookies to storage.
                                    cookieManager.flush();
                                }
                                result.success(null);
                                return;
                            }
                            break;
                        case 1961173897:
                            if (method.equals("clearSession")) {
                                // Removes the saved string and every cookie held by CookieManager,
                                // not only those of one URL; the null callback means completion is
                                // not awaited.
                                mainActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().remove(cookiesKey).apply();
                                CookieManager.getInstance().removeAllCookies(null);
                                CookieManager.getInstance().flush();
                                result.success(null);
                                return;
                            }
                            break;
                    }
                }
                // Reached for a null method, an unknown name, or a hash match that fails equals.
                result.notImplemented();
                return;
        }
    }
}
