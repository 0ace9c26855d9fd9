/*
 * Maps the outcome of the email-link flow onto an EmailLinkCatcherActivity. On success, N receives
 * an intent built from the IdpResponse, with code -1. Errors are sorted by type. Cancellation
 * sends a null intent. An IdpResultException sends its response under the extra_idp_response key.
 * Any other unmatched error sends IdpResponse.errorIntent. These three cases all use code 0.
 * AuthError codes 7, 8 and 11 open a dialog instead. Network errors and some AuthError codes go to
 * the static R with a number.
 */
package app.auth.ui;

import android.app.AlertDialog;
import android.content.Intent;

import authbase.AuthActivityBase;

import authmodel.UserCancelledException;

import autherrors.NetworkException;

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import com.dormeno.metro.R;

import idp.AuthError;
import idp.IdpResponse;
import idp.IdpResultException;

import viewmodel.BaseResultHandler;

/** Trata o resultado do link de e-mail recebido por {@link EmailLinkCatcherActivity}. */
public final class EmailLinkResultHandler extends BaseResultHandler {
    public EmailLinkResultHandler(EmailLinkCatcherActivity activity, AuthActivityBase handler) {
        super(handler);
        this.activity = activity;
    }

    public final EmailLinkCatcherActivity activity;

    @Override
    public final void onError(Exception error) {
        Intent resultIntent = null;
        if (error instanceof UserCancelledException) {
            resultIntent = null;
        } else if (error instanceof IdpResultException) {
            IdpResponse response = ((IdpResultException) error).response;
            resultIntent = new Intent().putExtra("extra_idp_response", response);
        } else if (error instanceof AuthError) {
            int code = ((AuthError) error).errorCode;
            // Codes 7, 8 and 11 show a dialog and return without calling N here, and the dialog's
            // button listener carries the same code. For example, code 7 selects the invalid-link
            // header and message resources.
            if (code == 8 || code == 7 || code == 11) {
                // Erro que o usuário pode resolver: mostra um diálogo
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String headerText;
                String dialogMessage;
                if (code == 11) {
                    headerText = activity.getString(R.string.fui_email_link_different_anonymous_user_header);
                    dialogMessage = activity.getString(R.string.fui_email_link_different_anonymous_user_message);
                } else if (code == 7) {
                    headerText = activity.getString(R.string.fui_email_link_invalid_link_header);
                    dialogMessage = activity.getString(R.string.fui_email_link_invalid_link_message);
                } else {
                    headerText = activity.getString(R.string.fui_email_link_wrong_device_header);
                    dialogMessage =  activity.getString(R.string.fui_email_link_wrong_device_message);
                }
                builder.setTitle(headerText)
                        .setMessage(dialogMessage)
                        .setPositiveButton(R.string.fui_email_link_dismiss_button, new EmailLinkErrorDialogListener(activity, code))
                        .create()
                        .show();
                return;
            }
            // Codes 9 and 6 take the same R call as a NetworkException, and code 10 passes 116.
            // Any other AuthError code returns with nothing done.
            if (code == 9 || code == 6) {
                EmailLinkCatcherActivity.R(activity, 115);
                return;
            }
            if (code == 10) {
                EmailLinkCatcherActivity.R(activity, 116);
            }
            return;
        } else if (error instanceof NetworkException) {
            EmailLinkCatcherActivity.R(activity, 115);
            return;
        } else {
            resultIntent = IdpResponse.errorIntent(error);
        }
        // Reached only for cancellation, IdpResultException and the fallback case, because the
        // AuthError and network branches return earlier.
        activity.N(resultIntent, 0);
    }

    @Override
    public final void onSuccess(Object body) {
        Intent intent = ((IdpResponse) body).toIntent();
        activity.N(intent, -1);
    }
}
