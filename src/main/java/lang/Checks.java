/*
 * Static helpers only; the private constructor allows no instances. Each check returns quietly
 * unless its value is null.
 */
package lang;

import java.util.Objects;

/** Null checks that name what was null, and null-safe equality. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // True when both are null, false when just one is, else the first's equals decides.
        return Objects.equals(first, second);
    }
}
