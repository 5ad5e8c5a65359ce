package compat;

import android.view.WindowInsets;

/** Keeps the window insets it wraps. */
public final class InsetsWrapper {
    /**
     * Set once by the constructor; nothing here rejects null.
     */
    public final WindowInsets insets;

    public InsetsWrapper(WindowInsets insets) {
        this.insets = insets;
    }
}
