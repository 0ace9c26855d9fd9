/*
 * Singleton comparator that orders Comparable values in natural ascending order and throws on a
 * null argument; reversed() hands back the DescendingComparator singleton rather than a new
 * wrapper.
 */
package app.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class AscendingComparator implements Comparator<Comparable<Object>> {

    public final static AscendingComparator INSTANCE;

    @Override
    public int compare(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");

        return a.compareTo(b);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        // The two singletons point at each other, so reversing twice returns INSTANCE.
        return DescendingComparator.INSTANCE;
    }

    static {
        INSTANCE = new AscendingComparator();
    }
}
