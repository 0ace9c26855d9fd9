// Library part moved out of MultiListener: R8-merged kinds of FirebaseUI, Firebase Auth/Messaging/Crashlytics, datatransport, AndroidX core/fragment and Kakao AdFit internals; they use obfuscated members and unserved SDKs that the served libraries and stand-ins lack, so this file stays out of the build.
package app.callback;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.fragment.app.b1_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kakao.adfit.common.volley.VolleyError;

import db.x_2;
import h5.t_2;
import hf.q_2;
import java.util.concurrent.CountDownLatch;
import app.core.c0_2;
import app.core.e0_2;
import p0.d0;
import auth.internal.y0_2;

/** The library kinds of {@link MultiListener}; same fields. */
final class MultiListenerLibraryPart implements OnCompleteListener, s0.e_2, l0.e_2.a_2, w4.c_2, Continuation, OnSuccessListener,
        OnFailureListener, p5.b_2.a_2, da.a_2, hb.a_2.a_3, x_2.a_2, com.kakao.adfit.common.volley.g.a_2 {
    public final int kind;
    /**
     * kind chooses which branch of each callback method runs, and target is the object that branch
     * acts on, cast per branch. The constructor takes target before kind.
     */
    public final Object target;

    MultiListenerLibraryPart(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object b() {
        // Kinds 7 and 9 return the target's own result, and kind 8 runs target.i.a() and returns
        // null. Every other kind treats the target as an n5.l_2, calls c.b with 1 for each entry
        // of b.H(), and returns null.
        switch (kind) {
            case 7:
                return ((o5.d_2) target).b();
            case 8:
                ((n5.j_2) target).i.a();
                return null;
            case 9:
                return ((o5.c_2) target).e();
            default: {
                n5.l_2 initializer = (n5.l_2) target;
                for (t_2 transportContext : initializer.b.H()) {
                    initializer.c.b(transportContext, 1);
                }
                return null;
            }
        }
    }

    public boolean c(s0.f_2 content, int i, Bundle bundle) {
        View view = (View) target;
        int sdk = Build.VERSION.SDK_INT;
        boolean z = false;
        // From API 25, when bit 1 of the flags is set, the content's permission is requested
        // first. If that throws, a warning is logged and false is returned without delivering
        // anything.
        if (sdk >= 25 && (i & 1) != 0) {
            try {
                content.a.b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return z;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) content.a.e();
            // The extras are copied, or created when null, so storing the InputContentInfo under
            // its key never changes the caller's bundle.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        s0.f_2.c_2 impl = content.a;
        // The clip pairs the description from d() with one item built from a(). Both builder kinds
        // get the clip and source 2, the first one from API 31 on, and then c() and the extras.
        ClipData clipData = new ClipData(impl.d(), new ClipData.Item(impl.a()));
        p0.d_2.b_2 builder;
        if (sdk >= 31) {
            builder = new p0.d_2.a_2(clipData, 2);
        } else {
            builder = new p0.d_2.c_2(clipData, 2);
        }
        builder.a(impl.c());
        builder.setExtras(bundle);
        // The result is true only when d0.m yields null for the payload. Any other return leaves
        // it false.
        if (d0.m(view, builder.build()) == null) {
            z = true;
        }
        return z;
    }

    @Override
    public void d(hb.b_2 provider) {
        ca.b_2 controller = (ca.b_2) target;
        // Level 3 is Log.DEBUG, so the notice is logged only when debug logging is enabled for the
        // tag. The component from the provider is then stored in controller.b.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        ca.a_2 nativeComponent = (ca.a_2) provider.get();
        controller.b.set(nativeComponent);
    }

    @Override
    public void h(Bundle bundle) {
        ((ba.a_2) target).a.h(bundle);
    }

    @Override
    public void onCancel() {
        b1_2.b_2 operation = (b1_2.b_2) target;
        operation.a();
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0: {
                CredentialHandler credentialHandler = (CredentialHandler) target;
                try {
                    // getResult with the b_2 class rethrows a failure of that type rather than
                    // wrapping it, which the catches below rely on.
                    credentialHandler.handleCredential(((s6.c_2) (com.google.android.gms.common.api.i_2) ((s6.b_2) ((Task<?>) task)
                            .getResult(com.google.android.gms.common.api.b_2.class)).b)
                            .getCredential());
                    return;
                } catch (com.google.android.gms.common.api.h_2 e) {
                    // Only status code 6 becomes a failure result with code 101 and the status's
                    // d. An h_2 with any other code, like a b_2, falls through to onNoCredential.
                    if (e.getStatusCode() == 6) {
                        credentialHandler.setResult(o4.g.a(new o4.d_2(101, e.getStatus().d)));
                        return;
                    }
                } catch (com.google.android.gms.common.api.b_2 e) {
                    // falls through to the no-credential path
                }
                credentialHandler.onNoCredential();
                return;
            }
            default:
                // Any other kind hands the Intent target to e0_2.b, whether the task succeeded or
                // not.
                e0_2.b((Intent) target);
                return;
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            // Kind 5 wraps every failure with o4.g.a. Kind 6 passes an x9.l_2's field b to j and
            // wraps any other failure for i. Other kinds ignore failures.
            case 5:
                ((z4.j_2) target).i(o4.g.a(e));
                return;
            case 6: {
                b5.a_2 signInViewModel = (b5.a_2) target;
                if (e instanceof x9.l_2) {
                    signInViewModel.j(((x9.l_2) e).b);
                } else {
                    signInViewModel.i(o4.g.a(e));
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            case 4: {
                y4.e_2 viewModel = (z4.d_2) target;
                x9.d_2 authResult = (x9.d_2) o;
                y9.b1_2 user = authResult.t0();
                y0_2 userInfo = user.b;
                String email = userInfo.f;
                String displayName = userInfo.c;
                Uri photoUri = user.U0();
                // The signed-in user's email, display name and photo URI become an o4.h_2 for
                // provider emailLink. Its built result goes to k together with the raw auth
                // result.
                o4.h_2 credentialUser = new o4.h_2("emailLink", email, null, displayName, photoUri);
                viewModel.k(new n4.f_2.b_2(credentialUser).a(), authResult);
                return;
            }
            case 17: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                c0_2 subscriber = (c0_2) o;
                // Kind 17 acts only when e() is true and h.a() is non-null. g is read under the
                // subscriber's monitor, and h(0L) runs only if g was false.
                if (firebaseMessaging.e() && subscriber.h.a() != null) {
                    boolean syncing;
                    synchronized (subscriber) {
                        syncing = subscriber.g;
                    }
                    if (!syncing) {
                        subscriber.h(0L);
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 3: {
                x9.c_2 credential = (x9.c_2) target;
                // On success, the result is what Z0 returns for the stored credential on the
                // result's user. Otherwise the task itself is returned.
                return task.isSuccessful() ? ((x9.d_2) task.getResult()).t0().Z0(credential) : task;
            }
            case 13: {
                CountDownLatch latch = (CountDownLatch) target;
                latch.countDown();
                return null;
            }
            default: {
                TaskCompletionSource source = (TaskCompletionSource) target;
                // The task's outcome is copied into the source. A task that is unsuccessful
                // without an exception, such as a canceled one, leaves the source unfinished.
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else if (task.getException() != null) {
                    source.setException(task.getException());
                }
                return null;
            }
        }
    }

    @Override
    public void v() {
        t4.c_2 fragment = (t4.c_2) target;
        fragment.k0();
    }

    @Override
    public void a(VolleyError e) {
        // A Volley error is forwarded, with the target, to h_2.E.
        com.kakao.adfit.a.h_2.E((q_2) target, e);
    }
}
