package text;

import java.util.List;

/** The delimiters a text is split on. */
public final class DelimiterList {
    final List<String> delimiters;

    public DelimiterList(List<String> delimiters) {
        // Order matters: where two delimiters match at one index, the earlier one wins.
        this.delimiters = delimiters;
    }
}
