/*
 * Singleton comparator that compares b to a, so larger values come first (5 before 3), throws on a
 * null argument, and reverses to the AscendingComparator singleton.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class DescendingComparator implements Comparator<Comparable<Object>> {

    public static final DescendingComparator INSTANCE;

    @Override
    public int compare(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");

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
