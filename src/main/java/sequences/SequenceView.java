package sequences;

import java.util.Iterator;

import ranges.IndexRange;
import text.DelimitedRanges;
import text.MatchIterator;

/** An Iterable view of the pieces of a DelimitedRanges. */
public class SequenceView implements Iterable<IndexRange> {
    private final DelimitedRanges ranges;

    public SequenceView(DelimitedRanges ranges) {
        this.ranges = ranges;
    }

    @Override
    public Iterator<IndexRange> iterator() {
        // Each call gives a new iterator starting at index 0, so the view can be walked again.
        return new MatchIterator(ranges);
    }
}
