package ranges;

/** A span of indices; first and last are both inclusive. */
public class IndexSpan {
    public final int first;
    public final int last;

    /**
     * No check that first <= last; an empty piece has last == first - 1.
     */
    public IndexSpan(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
