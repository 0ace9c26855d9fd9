/*
 * Dialog dismiss listener that hands the RecoverPasswordActivity's N an empty Intent with code -1,
 * the same code EmailLinkResultHandler passes on success.
 */
package app.auth.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.firebase.ui.auth.ui.email.RecoverPasswordActivity;

/** Encerra a atividade com sucesso quando o diálogo é fechado. */
public final class RecoverPasswordDismissListener implements DialogInterface.OnDismissListener {
    public final RecoverPasswordActivity activity;

    public RecoverPasswordDismissListener(RecoverPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.N(new Intent(), -1);
    }
}
