// Library part moved out of ServiceStatusTransaction, unchanged: its second role, FirebaseUI-Auth's
// EmailProviderResponseHandler failure listener (account collision: fetch the providers or link a
// password credential), merged into the class by R8. It needs FirebaseUI internals and firebase-auth,
// which is not served, so this file stays out of the build; the app part (the serviceStatus
// transaction) stays in ServiceStatusTransaction.
package app.auth.flow;

import android.util.Log;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnFailureListener;
import app.core.RetryFailureListener;
import app.metro.util.CredentialConverter;
import app.metro.util.ProviderUtils;
import app.store.ViewUtils;

import continuation.IdentityContinuation;

import credential.AccountCollisionException;

import model.FlowResult;

/** The FirebaseUI role of {@link ServiceStatusTransaction}; same fields. */
final class ServiceStatusTransactionLibraryPart implements OnFailureListener {
    public final Object adType;
    public final String appVersion;
    public final Object statusRef;
    public final String dbUpdateDate;

    /**
     * Here statusRef holds the flow, adType the ProviderUtils, appVersion the email and
     * dbUpdateDate the value later passed as the second argument of passwordCredential.
     */
    public ServiceStatusTransactionLibraryPart(EmailProviderFlow flow, ProviderUtils providerUtils, String appVersion, String dbUpdateDate) {
        this.statusRef = flow;
        this.adType = providerUtils;
        this.appVersion = appVersion;
        this.dbUpdateDate = dbUpdateDate;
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
}
