/*
 * Runs inside a Firestore transaction to rewrite three fields of a ServiceStatus document. It
 * reads the document through the transaction, then sets the app version, the fixed update date and
 * the ad type. Finally it writes the whole object back. Because the read and the write happen in
 * the same transaction, Firestore can retry the function if the document changes concurrently.
 */
package app.auth.flow;

import com.dormeno.metro.model.ServiceStatus;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

public final class ServiceStatusTransaction implements Transaction.Function {
    public final Object adType;
    public final String appVersion;
    public final Object statusRef;
    public final String dbUpdateDate;

    public ServiceStatusTransaction(DocumentReference statusRef, String appVersion, String adType) {
        this.statusRef = statusRef;
        this.adType = adType;
        this.appVersion = appVersion;
        dbUpdateDate = "20231102";
    }

    @Override
    public Object apply(Transaction transaction) throws FirebaseFirestoreException {
        DocumentReference ref = (DocumentReference) statusRef;
        DocumentSnapshot ds = transaction.get(ref);
        ServiceStatus status = ds.toObject(ServiceStatus.class);
        // A missing document yields a null object, which aborts the transaction by throwing the
        // checked exception unchecked.
        if(status == null) throw sneakyThrow(new Exception("ServiceStatus not found at " + ref.getPath()));

        status.setAppVersion(this.appVersion);
        status.setDbUpdateDate(this.dbUpdateDate);
        status.setAdType((String) this.adType);

        transaction.set(ref, status);
        return transaction;
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
