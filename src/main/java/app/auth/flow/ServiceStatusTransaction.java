package app.auth.flow;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.dormeno.metro.model.ServiceStatus;

import app.core.RetryFailureListener;
import app.metro.util.CredentialConverter;
import app.metro.util.ProviderUtils;
import app.store.ViewUtils;

import continuation.IdentityContinuation;

import credential.AccountCollisionException;

import model.FlowResult;

import snapshot.StoredDocument;

/**
 * Serves two roles, chosen by the constructor used: a Firestore transaction body that updates
 * ServiceStatus, and a failure listener for EmailProviderFlow. Each role casts the shared fields
 * to the types its own constructor stored, so calling the other role's method throws
 * ClassCastException.
 */
public final class ServiceStatusTransaction implements com.google.firebase.firestore.f_2.a_2, OnFailureListener {
    public final Object adType;
    public final String appVersion;
    public final Object statusRef;
    public final String dbUpdateDate;

    public ServiceStatusTransaction(com.google.firebase.firestore.a_2 statusRef, String appVersion, String adType) {
        this.statusRef = statusRef;
        this.adType = adType;
        this.appVersion = appVersion;
        dbUpdateDate = "20231102";
    }

    /**
     * Here statusRef holds the flow, adType the ProviderUtils, appVersion the email and
     * dbUpdateDate the value later passed as the second argument of passwordCredential.
     */
    public ServiceStatusTransaction(EmailProviderFlow flow, ProviderUtils providerUtils, String appVersion, String dbUpdateDate) {
        this.statusRef = flow;
        this.adType = providerUtils;
        this.appVersion = appVersion;
        this.dbUpdateDate = dbUpdateDate;
    }

    @Override
    public Object a(com.google.firebase.firestore.f_2 transaction) throws com.google.firebase.firestore.c_2 {
        com.google.firebase.firestore.a_2 ref = (com.google.firebase.firestore.a_2) statusRef;
        StoredDocument ds = transaction.a(ref);
        ServiceStatus status = ds.readAs(ServiceStatus.class);
        // A missing document stops the transaction before anything is written.
        if(status == null) throw sneakyThrow(new Exception("ServiceStatus not found at " + ref.a.a.d()));

        // Only these three fields change; the rest keep the values just read.
        status.setAppVersion(this.appVersion);
        status.setDbUpdateDate(this.dbUpdateDate);
        status.setAdType((String) this.adType);

        transaction.c(ref, status);
        return transaction;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        EmailProviderFlow flow = (EmailProviderFlow) statusRef;
        ProviderUtils providerUtils = (ProviderUtils) this.adType;
        String email = this.appVersion;
        // Only an account collision is recovered; any other exception ends the flow as a failure.
        if (exception instanceof AccountCollisionException) {
            boolean nonUpgrade = !providerUtils.isUpgradeFlow(flow.auth, flow.flowParams);
            // Outside an upgrade flow the collision is resolved by fetching the email's providers;
            // in an upgrade flow a password credential goes to the flow instead.
            if (nonUpgrade) {
                Log.w("EmailProviderResponseHa", "Got a collision error during a non-upgrade flow", exception);
                CredentialConverter.fetchProviders(flow.auth, flow.flowParams, email).continueWithTask(new IdentityContinuation(1)).addOnSuccessListener(flow.new EmailResultListener(email)).addOnFailureListener(new RetryFailureListener(flow, 2));
                return;
            }
            flow.handleCredential(ViewUtils.passwordCredential(email, this.dbUpdateDate));
            return;
        }
        flow.setResult(FlowResult.failure(exception));
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
