package text;

/** An input and the delimiters that divide it into pieces. */
public final class DelimitedRanges {
    final CharSequence input;
    final DelimiterList delimiters;

    public DelimitedRanges(CharSequence input, DelimiterList delimiters) {
        // Kept, not copied; each next() reads it again through toString.
        this.input = input;
        this.delimiters = delimiters;
    }
}
