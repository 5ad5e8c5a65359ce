/*
 * Adds nothing to IndexSpan; both inclusive bounds pass straight up.
 */
package ranges;

public final class IndexRange extends IndexSpan {
    public IndexRange(int first, int last) {
        super(first, last);
    }
}
