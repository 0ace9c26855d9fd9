package app.sort;

import if_.j_2;

import java.util.Comparator;

/**
 * Calls b.compareTo(a), giving reversed natural order; reversed() returns the shared ascending
 * singleton.
 */
public final class DescendingComparator implements Comparator<Comparable<Object>> {

    public static final DescendingComparator INSTANCE;

    @Override
    public int compare(Comparable a, Comparable b) {
        j_2.f(a, "a");
        j_2.f(b, "b");

        return b.compareTo(a);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return AscendingComparator.INSTANCE;
    }

    static {
        INSTANCE = new DescendingComparator();
    }
}
