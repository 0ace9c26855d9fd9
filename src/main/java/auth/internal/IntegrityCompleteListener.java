/*
 * Completion callback for a Play Integrity token request. On a usable token it completes
 * tokenSource with a TokenResult carrying that token. Otherwise it passes firebaseAuth,
 * recaptchaCallback, activity and tokenSource to StationTimetableState.requestRecaptcha. The
 * constructor only stores its arguments.
 */
package auth.internal;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.auth.FirebaseAuth;

public final class IntegrityCompleteListener implements OnCompleteListener
{

	public final StationTimetableState owner;

	public final RecaptchaCallback recaptchaCallback;

	public final Activity activity;
	public final FirebaseAuth firebaseAuth;
	public final TaskCompletionSource tokenSource;


	/** Sets the Play Integrity token as result, or falls back to Recaptcha when no token was fetched. */
	@Override
	public final void onComplete(Task task)
	{
        // A token counts only if the task succeeded, its result is non-null and the token string
        // is non-empty; if any check fails, control goes to the recaptcha branch.
        if(task.isSuccessful() && task.getResult() != null &&
           !TextUtils.isEmpty(((IntegrityTokenResponse) task.getResult()).token())) {
            tokenSource.setResult(new TokenResult(null, ((IntegrityTokenResponse) task.getResult()).token()));
        } else {
            // The exception message is appended only when the task carries an exception, so a
            // successful task with an empty token logs with nothing appended.
            Log.e("n0", "Play Integrity Token fetch failed, falling back to Recaptcha" + (
                task.getException() == null ? "" : task.getException().getMessage()));
            StationTimetableState.requestRecaptcha(this.firebaseAuth, this.recaptchaCallback, this.activity, this.tokenSource);
        }
    }

    public IntegrityCompleteListener(StationTimetableState owner, TaskCompletionSource tokenSource, FirebaseAuth firebaseAuth, RecaptchaCallback recaptchaCallback,
                                     Activity activity) {
        this.owner = owner;
        this.tokenSource = tokenSource;
        this.firebaseAuth = firebaseAuth;
        this.recaptchaCallback = recaptchaCallback;
        this.activity = activity;
    }
}
