package collections;

import java.util.Collections;
import java.util.List;

public final class ListBuilders {
    private ListBuilders() {
    }

    /** A list of that one element. */
    public static <T> List<T> listOf(T element) {
        // The list is immutable and may hold null; add or remove throws
        // UnsupportedOperationException.
        return Collections.singletonList(element);
    }
}
