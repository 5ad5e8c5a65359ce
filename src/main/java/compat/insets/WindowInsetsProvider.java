/*
 * Reads the current window's insets from the WindowManager's current WindowMetrics and returns
 * them wrapped in an InsetsWrapper, through one shared stateless instance.
 */
package compat.insets;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import compat.InsetsWrapper;

import lang.Checks;

public final class WindowInsetsProvider {
    public static final WindowInsetsProvider instance = new WindowInsetsProvider();

    /**
     * Each call reads the metrics afresh, so the result reflects the window's state at the moment
     * of the call.
     */
    public final InsetsWrapper currentInsets(Context context) {
        Checks.checkNotNullParameter(context, "context");
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
        WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
        Checks.checkNotNullExpressionValue(windowInsets, "context.getSystemService…indowMetrics.windowInsets");
        return new InsetsWrapper(windowInsets);
    }
}
