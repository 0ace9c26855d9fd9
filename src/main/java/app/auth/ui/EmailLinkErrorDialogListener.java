package app.auth.ui;

import android.content.DialogInterface;

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;

/** Encerra a atividade com o código de erro ao tocar no botão do diálogo. */
public final class EmailLinkErrorDialogListener implements DialogInterface.OnClickListener {
    public final EmailLinkCatcherActivity activity;
    public final int errorCode;

    public EmailLinkErrorDialogListener(EmailLinkCatcherActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button's `which` is ignored. The AuthError code (7, 8 or 11) that chose the dialog
        // is passed with a null intent.
        activity.N(null, errorCode);
    }
}
