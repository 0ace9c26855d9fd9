package auth.internal;

import app.task.ChipBinding;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

/** Fetches a recaptcha token, using the cached recaptcha config when it is available. */
public abstract class RecaptchaTokenFetcher {
  /** Returns a task with the resulting recaptcha token on completion. */
  public final Task fetchToken(FirebaseAuth mAuth, String tenantId, RecaptchaAction action) {
    ChipBinding
        onFetchToken =
        new ChipBinding(this, 18);

    RecaptchaConfigCache cache = mAuth.j();
    if (cache != null && cache.recaptchaConfig != null && cache.recaptchaConfig.zzc()) {
      Task cacheTask = cache.getRecaptchaToken(tenantId, false, action);
      MapGestureHandler onConfigFetch = new MapGestureHandler(onFetchToken, action, cache, tenantId);
      // A cached config is only used when one is held and its zzc() check passes. The cached token
      // then runs through the same onFetchToken continuation as the uncached path.
      return cacheTask.continueWithTask(onFetchToken).continueWithTask(onConfigFetch);
    } else {
      // With no usable cache the config is fetched first with a null tenant id, and the token is
      // requested once that fetch completes.
      return fetchConfig(null)
          .continueWithTask(
              new androidx.fragment.app.o0_2(action, mAuth, tenantId, onFetchToken));
    }
  }

  /** Fetches the recaptcha config for the specified tenant id. */
  public abstract Task fetchConfig(String tenantId);
}
