/*
 * Completion callback for a Task whose branch is chosen by the kind fixed at construction; the
 * three stored objects are cast differently for each kind. Kind 0 turns the task's string result
 * into an AuthResult for an EmailAuthViewModel, using the email and fields of a saved Credential.
 * Any other kind treats the result as a call. It starts that call with a listener and the headers
 * from an RpcChannel, queues an action on the handler's observer, and then requests one message.
 */
package app.auth.ui;

import android.net.Uri;

import androidx.activity.i_2;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import authmodel.AuthResult;
import authmodel.AuthUser;

import db.CallListener;
import db.MapKeyHandler;
import db.RpcChannel;
import db.Stream;

import java.io.Serializable;

import app.store.ResultTask;

import viewmodel.TaskResultSink;

/** Trata o fim de uma tarefa conforme o tipo indicado em {@code kind}. */
public final class CredentialCompleteListener implements OnCompleteListener {
    public final Object owner;
    public final Serializable sessionId;
    public final Object credential;
    public final int kind;

    /**
     * The arguments must match the types the chosen kind casts them to. A mismatch only surfaces
     * as a ClassCastException inside onComplete.
     */
    public CredentialCompleteListener(Object owner, Serializable sessionId, Object credential, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.sessionId = sessionId;
        this.credential = credential;
    }

    @Override
    public final void onComplete(Task task) {
        int k = kind;
        Object cred = credential;
        Serializable session = sessionId;
        Object own = owner;
        switch (k) {
            case 0:
                TaskResultSink sink = (EmailAuthViewModel) own;
                String email = (String) session;
                Credential saved = (Credential) cred;
                sink.getClass();
                AuthResult authResult;
                // On failure the task's exception is wrapped instead, so the sink receives a
                // result in both branches.
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    String credentialId = saved.b;
                    Uri profilePicture = saved.c;
                    // The AuthUser gets the task result first, null third, and between and after
                    // them the email and the credential's b and c values.
                    authResult = AuthResult.success(new AuthUser(token, email, null, credentialId, profilePicture));
                } else {
                    authResult = AuthResult.failure(task.getException());
                }
                sink.setResult(authResult);
                return;
            default:
                RpcChannel target = (RpcChannel) own;
                ResultTask[] resultTasks = (ResultTask[]) session;
                MapKeyHandler handler = (MapKeyHandler) cred;

                // Guarda a chamada obtida para que o listener possa usá-la
                resultTasks[0] = (ResultTask) task.getResult();

                // Start comes before the request(1) below, and the listener is given the same
                // one-slot array that holds the call.
                resultTasks[0].start(new CallListener(target, handler, resultTasks), target.headers());

                Stream.StreamObserver observer = (Stream.StreamObserver) handler;
                observer.getClass();
                i_2 action = new i_2(observer, 16);

                observer.queue.enqueue(action);

                // Only one message is requested here, after the listener and the queued action are
                // both in place.
                resultTasks[0].request(1);
        }
    }
}
