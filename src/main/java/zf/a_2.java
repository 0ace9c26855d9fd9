/*
 * Holds one state field, changed by compare-and-set through the updater a, that moves between
 * u3.b_2 sentinels and a list of items. f appends items while the state is y or a List and returns
 * 2 or 3 once it finds G, F or an a_3. e, and invoke with a Throwable, swap the state to G unless
 * it is F.
 */
package zf;

import af.f_2;

import i6.d_2;

import if_.j_2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sf.f2_2;
import sf.g;
import sf.i_2;

import xe.l_2;

import xf.t_2;

public final class a_2<R> extends g
        implements b_2, f2_2 {

    /**
     * Every read and swap of state here goes through this updater, which requires the field to
     * stay a volatile Object.
     */
    public final static AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater.newUpdater(a_2.class, Object.class, "state");

    private volatile Object state;

    @Override
    public f_2 getContext() {

        return null;
    }

    @Override
    public final boolean b(Object item, Object value) {

        return f(item) == 0;
    }

    @Override
    public final void d(t_2<?> segment, int index) {}

    @Override
    public final Object invoke(Object cause) {

        e((Throwable) cause);
        // cause must be a Throwable or the cast throws ClassCastException; the result is we.i_2.a.
        return we.i_2.a;
    }

    @Override
    public final void e(Throwable cause) {

        while (true) {
            AtomicReferenceFieldUpdater updater = a;
            Object current = updater.get(this);

            boolean updated = false;

            // A state equal to F is left as is; any other state, a list of items included, is
            // overwritten with G.
            if (current == u3.b_2.F) {

                return;
            }

            d_2 cancelled = u3.b_2.G;

            // retry the swap while the state is unchanged; re-read it once it changed
            while (true) {

                if (updater.compareAndSet(this, current, cancelled)) {
                    updated = true;
                } else if (updater.get(this) == current) {
                    continue;
                }
                break;
            }
            if (updated) {

                return;
            }
        }
    }

    public final class a_3 {}

    // Appends the item to the pending list: 1 once stored, 2 or 3 for the terminal states
    public final int f(Object item) {
        boolean swapped;

        while (true) {
            Object current = a.get(this);
            swapped = false;
            // While an i_2 instance is installed, the loop re-reads without changing anything
            // until another step replaces it.
            if (current instanceof i_2) {

                continue;
            }
            // The item is not stored in either terminal case.
            if (j_2.a(current, u3.b_2.F) ? true : current instanceof a_2.a_3) {

                return 3;
            }
            if (j_2.a(current, u3.b_2.G)) {

                return 2;
            }
            // From y the state becomes the list q9.b_2.M builds from the item; from a List it
            // becomes what l_2.E0 returns for that list and the item.
            if (j_2.a(current, u3.b_2.y)) {
                List single = q9.b_2.M(item);
                while (true) {
                    AtomicReferenceFieldUpdater updater = a;
                    if (updater.compareAndSet(this, current, single)) {
                        swapped = true;
                        break;
                    }
                    // If the field changed meanwhile, control goes back to the outer loop so the
                    // new state is classified again.
                    if (updater.get(this) != current) {
                        break;
                    }
                }
                if (swapped) {

                    return 1;
                }
            } else if (!(current instanceof List)) {
                throw new IllegalStateException(("Unexpected state: " + current).toString());
            } else {
                List appended = l_2.E0((Collection) current, item);
                while (true) {
                    AtomicReferenceFieldUpdater updater = a;
                    if (updater.compareAndSet(this, current, appended)) {
                        swapped = true;
                        break;
                    }
                    if (updater.get(this) != current) {
                        break;
                    }
                }
                if (swapped) {

                    return 1;
                }
            }
        }
    }
}
