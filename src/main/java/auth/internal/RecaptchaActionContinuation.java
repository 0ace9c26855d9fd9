package auth.internal;

import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

/** Continuation which returns a recaptcha token when no error is encountered. */
public final class RecaptchaActionContinuation
    implements Continuation<RecaptchaTasksClient, Task<String>> {
  public final RecaptchaAction recaptchaAction;

  public RecaptchaActionContinuation(RecaptchaAction recaptchaAction) {
    this.recaptchaAction = recaptchaAction;
  }

  /**
   * Executes the action if the recaptcha client was fetched successfully. An error from fetching
   * the recaptcha config is ignored and yields an empty token; any other error is passed on.
   */
  @Override
  public final Task<String> then(Task<RecaptchaTasksClient> task) throws Exception {
      Task<String> task1;
      if(task.isSuccessful()) {
          // Runs only when the client fetch succeeded. The action's token task is returned
          // unchanged.
          task1 = ((RecaptchaTasksClient)task.getResult()).executeTask(recaptchaAction);
      } else {
          Exception configFetchException = task.getException();
          // A failed task must carry an exception, otherwise this throws.
          Preconditions.checkNotNull(configFetchException);
          // Only a RecaptchaConfigException is swallowed, yielding an empty-string token that
          // callers must accept. Every other error is passed on as a failed task.
          if(configFetchException instanceof RecaptchaConfigException) {
              // Level 4 is Log.INFO.
              if(Log.isLoggable("RecaptchaHandler", 4)) {
                  android.util.Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + String
                      .valueOf(configFetchException.getMessage()));
              }
              task1 = Tasks.forResult("");
          } else {
              task1 = Tasks.forException(configFetchException);
          }
      }
      return task1;
  }
}
