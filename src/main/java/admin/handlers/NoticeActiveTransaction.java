package admin.handlers;

import com.google.firebase.firestore.a_2;
import com.google.firebase.firestore.c_2;
import com.google.firebase.firestore.f_2;
import com.dormeno.metro.model.ENotice;

import snapshots.Snapshot;

/**
 * Transaction body that sets the active flag on the ENotice stored at noticeRef and writes it back
 * to the same reference.
 */
public final class NoticeActiveTransaction implements f_2.a_2 {
    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Object a(f_2 transaction) throws c_2 {
        try {
            a_2 noticeRef = this.noticeRef;
            Snapshot snapshot = transaction.a(noticeRef);
            ENotice eNotice = snapshot.toObject(ENotice.class);
            // A missing notice throws, so no new document is written in its place.
            if (eNotice == null) {
                throw new Exception("Notice not found at " + noticeRef.a.a.d());
            }
            eNotice.setActive(this.active);
            transaction.c(noticeRef, eNotice);
            return null;
        } catch (Throwable th) {
            // Lets checked exceptions pass out unwrapped even though the method declares only c_2.
            throw sneakyThrow(th);
        }
    }

    public NoticeActiveTransaction(a_2 noticeRef, boolean active) {
        this.noticeRef = noticeRef;
        this.active = active;
    }

    public final boolean active;
    public final a_2 noticeRef;
}
