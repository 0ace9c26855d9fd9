/*
 * Routes a finished task to one of three view-model kinds chosen by type, which must match the
 * class of owner or the cast fails. On failure, each kind sets a failure result carrying the
 * task's exception. What happens on success depends on the kind.
 */
package app.auth.flow;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import credential.AuthCredential;
import credential.AuthResult;

import idp.IdpResponse;

import model.FlowResult;

import signin.SignInResultSink;

import viewmodel.AuthViewModel;

public final class TaskCompletionListener implements OnCompleteListener {
    public final int type;
    public final AuthViewModel owner;
    public final Object obj;

    public TaskCompletionListener(AuthViewModel owner, Object obj, int type) {
        this.type = type;
        this.owner = owner;
        this.obj = obj;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        switch(type) {
            case 0:
                ProviderSignInViewModel v = (ProviderSignInViewModel) owner;

                // Kind 0 reports the stored String as the success value and ignores the task's own
                // result.
                v.setResult((task.isSuccessful()) ? FlowResult.success((String) obj) : FlowResult.failure(task.getException()));
                break;
            case 1:
                AccountLinkViewModel vv = (AccountLinkViewModel) owner;

                if (task.isSuccessful()) {
                    // Kind 1 hands the stored credential to the account-link flow instead of
                    // setting a result directly.
                    vv.handleCredential((AuthCredential) obj);
                } else {
                    vv.setResult(FlowResult.failure(task.getException()));
                }
                break;
            default:
                SignInResultSink vvv = (SignInResultSink) owner;

                if (task.isSuccessful()) {
                    // Other kinds pair the stored response with the task's AuthResult.
                    vvv.handleSuccess((IdpResponse) obj, (AuthResult) task.getResult());
                } else {
                    vvv.setResult(FlowResult.failure(task.getException()));
                }
                break;
        }

    }
}
