package auth.internal;

import authmodel.AuthResult;

import com.google.android.gms.tasks.Task;

/** Source of an ID token. */
public interface IdTokenSource {
  /**
   * Returns the token directly, while getAccessTokenResult delivers it through a task and can
   * force a refresh.
   */
  String getToken();

  /**
   * Returns a task that will be completed with the token result.
   *
   * @param forceRefresh whether to force a token refresh
   */
  Task<AuthResult> getAccessTokenResult(boolean forceRefresh);

  /**
   * Adds a listener for ID token changes.
   *
   * @param listener the listener to add
   */
  void addIdTokenListener(HourLabelViewHolder listener);
}
