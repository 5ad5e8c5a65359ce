package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

import ranges.IndexRange;

/**
 * Gives the pieces of the input between matches of any delimiter, nearest match first. An empty
 * delimiter matches at every index; the search then moves one on, so the iteration still ends.
 */
public final class MatchIterator implements Iterator<IndexRange> {
    private final DelimitedRanges ranges;
    private int start;
    private int searchFrom;

    public MatchIterator(DelimitedRanges ranges) {
        this.ranges = ranges;
    }

    @Override
    public boolean hasNext() {
        // searchFrom starts at 0, so there is always at least one piece; -1 marks the last piece
        // as given.
        return searchFrom >= 0;
    }

    @Override
    public IndexRange next() {
        if (searchFrom < 0) {
            throw new NoSuchElementException();
        }
        String input = ranges.input.toString();
        // The bound is <= length so an empty delimiter can still match at the very end.
        for (int index = searchFrom; index <= input.length(); index++) {
            for (String delimiter : ranges.delimiters.delimiters) {
                if (input.startsWith(delimiter, index)) {
                    // A match at start gives an empty piece, last == first - 1.
                    IndexRange piece = new IndexRange(start, index - 1);
                    start = index + delimiter.length();
                    // For "ab" with delimiter "", the pieces are (0,-1), (0,0), (1,1) and (2,1).
                    searchFrom = delimiter.isEmpty() ? start + 1 : start;
                    return piece;
                }
            }
        }
        // What follows the last match is the final piece; it is empty when the input ends with a
        // delimiter.
        searchFrom = -1;
        return new IndexRange(start, input.length() - 1);
    }
}
