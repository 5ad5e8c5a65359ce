package text;

public final class StringFunctions {
    private StringFunctions() {
    }

    /** The first index at or after start where the string occurs, -1 if none. */
    public static int indexOf(CharSequence text, String string, int start) {
        // A negative start counts as 0.
        return text.toString().indexOf(string, start);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        // When the text is all whitespace, start already equals end and this loop does not run, so
        // the result is empty.
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }
}
