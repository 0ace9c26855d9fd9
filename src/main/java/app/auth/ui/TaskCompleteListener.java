/*
 * Task completion callback whose branch is chosen by kind, casting source and extra differently in
 * each branch. Kind 0 builds an AuthUser from the string result and an email for an
 * EmailAuthViewModel. Kind 1 always reports a failing AuthError to a CredentialSignInViewModel.
 * Kind 2 copies another task's result into a TaskAwaiter's completion source. Every other kind
 * hands an Intent to an IntentHandler without looking at the task.
 */
package app.auth.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import authmodel.AuthResult;
import authmodel.AuthUser;

import idp.AuthError;

import app.core.IntentHandler;

import app.auth.flow.CredentialSignInViewModel;

import tasks.TaskAwaiter;

import viewmodel.TaskResultSink;

/** Trata o fim de uma tarefa conforme o tipo indicado em {@code kind}. */
public final class TaskCompleteListener implements OnCompleteListener {
    public final Object source;
    public final Object extra;
    public final int kind;

    @Override
    public final void onComplete(Task task) {
        int k = kind;
        Object extraValue = extra;
        Object sourceValue = source;
        switch (k) {
            case 0:
                TaskResultSink sink = (EmailAuthViewModel) sourceValue;
                String email = (String) extraValue;
                sink.getClass();
                AuthResult authResult;
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    authResult = AuthResult.success(new AuthUser(token, email, null, null, null));
                } else {
                    authResult = AuthResult.failure(task.getException());
                }
                sink.setResult(authResult);
                return;
            case 1:
                TaskResultSink sink2 = (CredentialSignInViewModel) sourceValue;
                String email2 = (String) extraValue;
                sink2.getClass();
                // Even a successful task yields a failure here. Success gives error 10 when email2
                // has text and 9 when it is null or empty, and an unsuccessful task gives 7. For
                // example, success with an empty email gives AuthError(9).
                sink2.setResult(AuthResult.failure(task.isSuccessful() ?
                        TextUtils.isEmpty(email2)
                                ? new AuthError(9)
                                : new AuthError(10)
                        : new AuthError(7)));
                return;
            case 2:
                TaskAwaiter awaiter = (TaskAwaiter) sourceValue;
                Task other = (Task) extraValue;
                awaiter.getClass();
                if (task.isSuccessful()) {
                    // The value comes from the other task held in extra, not from the task that
                    // just completed. The completed task only decides between success and failure.
                    awaiter.completionSource.setResult(other.getResult());
                } else {
                    awaiter.fail(task);
                }
                return;
            default:
                IntentHandler intentHandler = (IntentHandler) sourceValue;
                Intent intent = (Intent) extraValue;
                intentHandler.handle(intent);
                return;
        }
    }

    /**
     * @param kind tipo de ação executada ao fim da tarefa.
     */
    public TaskCompleteListener(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }
}
