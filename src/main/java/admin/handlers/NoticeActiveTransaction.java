/*
 * Sets the active flag of one notice document inside a Firestore transaction, mapping it through
 * ENotice. The document is read through the transaction, the flag is changed on the mapped object,
 * and the object is written back in full. If a concurrent change makes Firestore retry, the read
 * runs again and the flag is reapplied to fresh data.
 */
package admin.handlers;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;
import com.dormeno.metro.model.ENotice;

public final class NoticeActiveTransaction implements Transaction.Function {
    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Object apply(Transaction transaction) throws FirebaseFirestoreException {
        try {
            DocumentReference noticeRef = this.noticeRef;
            DocumentSnapshot snapshot = transaction.get(noticeRef);
            ENotice eNotice = snapshot.toObject(ENotice.class);
            // A notice that does not exist maps to null. The thrown exception makes the
            // transaction task fail instead of writing a new document.
            if (eNotice == null) {
                throw new Exception("Notice not found at " + noticeRef.getPath());
            }
            eNotice.setActive(this.active);
            // The write is the last step, after the only read, which keeps the reads-before-writes
            // order transactions require.
            transaction.set(noticeRef, eNotice);
            return null;
        } catch (Throwable th) {
            // Lets checked exceptions pass out unwrapped even though the method declares only
            // FirebaseFirestoreException.
            throw sneakyThrow(th);
        }
    }

    public NoticeActiveTransaction(DocumentReference noticeRef, boolean active) {
        this.noticeRef = noticeRef;
        this.active = active;
    }

    public final boolean active;
    public final DocumentReference noticeRef;
}
