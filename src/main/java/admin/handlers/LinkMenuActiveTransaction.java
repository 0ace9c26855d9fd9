/*
 * Sets the active flag of one link menu document inside a Firestore transaction. It reads the
 * document through the transaction, maps it to LinkMenu, changes the flag and writes the whole
 * object back. Firestore can call apply more than once when the document changes concurrently. For
 * that reason it keeps no state beyond the reference and flag fixed at construction.
 */
package admin.handlers;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.dormeno.metro.model.LinkMenu;

public final class LinkMenuActiveTransaction implements Transaction.Function {
    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        try {
            DocumentReference linkMenuRef = this.linkMenuRef;
            // The read has to happen through the transaction and before the write, because
            // Firestore transactions need all reads first.
            DocumentSnapshot snapshot = transaction.get(linkMenuRef);
            LinkMenu linkMenu = snapshot.toObject(LinkMenu.class);
            // A document that does not exist maps to null. The exception then fails the
            // transaction instead of creating a new document.
            if (linkMenu == null) {
                throw new Exception("LinkMenu not found at " + linkMenuRef.getPath());
            }
            linkMenu.setActive(this.active);
            // set without merge options replaces the whole document with the fields LinkMenu maps
            // back out.
            transaction.set(linkMenuRef, linkMenu);
            // The transaction task's result is null; callers only learn whether it succeeded.
            return null;
        } catch (Throwable th) {
            // Lets checked exceptions pass out unwrapped even though the method declares only
            // FirebaseFirestoreException.
            throw sneakyThrow(th);
        }
    }

    public LinkMenuActiveTransaction(DocumentReference linkMenuRef, boolean active) {
        this.linkMenuRef = linkMenuRef;
        this.active = active;
    }

    public final boolean active;
    public final DocumentReference linkMenuRef;
}
