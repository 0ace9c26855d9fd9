/*
 * A per-tenant store of recaptcha config fetch tasks. getRecaptchaToken takes a stored task or
 * starts a new fetch, then runs a RecaptchaAction on the result.
 */
package auth.internal;

import core.Connection;

import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzadt;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

public final class RecaptchaConfigCache {

  public zzadt recaptchaConfig;
  public final Connection app;
  public final FirebaseAuth auth;

  // Config fetch tasks per tenant id, "*" standing for no tenant.
  public final HashMap pendingTasks = new HashMap();

  public RecaptchaConfigCache(Connection app, FirebaseAuth firebaseAuth) {
    this.app = app;
    this.auth = firebaseAuth;
  }

  public final Task getRecaptchaToken(String tenantId, Boolean optional, RecaptchaAction action) {
    String key = "*";

    if (zzac.zzd(tenantId)) {
      tenantId = "*";
    }

    Task pendingTask = (Task) this.pendingTasks.get(tenantId);
    // A stored task is reused unless optional is true, which forces a fresh fetch even when a task
    // is stored.
    if (optional || pendingTask == null) {
      if (!zzac.zzd(tenantId)) {
        key = tenantId;
      }
      if (optional || (pendingTask = (Task) this.pendingTasks.get(key)) == null) {
        pendingTask = auth.e.zzm(auth.k, "RECAPTCHA_ENTERPRISE")
            .continueWithTask(new ConfigFetchContinuation(this, key));
      }
    }

    // Every path ends in RecaptchaActionContinuation. It runs the action on a fetched client,
    // turns a RecaptchaConfigException into an empty token and passes any other failure on.
    return pendingTask.continueWithTask(new RecaptchaActionContinuation(action));
  }
}
