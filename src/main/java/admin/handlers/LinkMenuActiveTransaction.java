package admin.handlers;

import com.google.firebase.firestore.a_2;
import com.google.firebase.firestore.c_2;
import com.google.firebase.firestore.f_2;
import com.dormeno.metro.model.LinkMenu;

import snapshots.Snapshot;

/**
 * Transaction body that sets the active flag on the LinkMenu stored at linkMenuRef and writes it
 * back to the same reference.
 */
public final class LinkMenuActiveTransaction implements f_2.a_2 {
    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Object a(f_2 transaction) throws c_2 {
        try {
            a_2 linkMenuRef = this.linkMenuRef;
            Snapshot snapshot = transaction.a(linkMenuRef);
            LinkMenu linkMenu = snapshot.toObject(LinkMenu.class);
            // A missing link menu throws, so no new document is written in its place.
            if (linkMenu == null) {
                throw new Exception("LinkMenu not found at " + linkMenuRef.a.a.d());
            }
            linkMenu.setActive(this.active);
            transaction.c(linkMenuRef, linkMenu);
            return null;
        } catch (Throwable th) {
            // Lets checked exceptions pass out unwrapped even though the method declares only c_2.
            throw sneakyThrow(th);
        }
    }

    public LinkMenuActiveTransaction(a_2 linkMenuRef, boolean active) {
        this.linkMenuRef = linkMenuRef;
        this.active = active;
    }

    public final boolean active;
    public final a_2 linkMenuRef;
}
