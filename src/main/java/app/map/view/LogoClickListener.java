/*
 * Clicking the logo view opens a dialog, built with that view's context, whose content is a newly
 * created InfoView.
 */
package app.map.view;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.naver.maps.map.widget.LogoView;

public final class LogoClickListener implements View.OnClickListener {

    public final LogoView logoView;

    public LogoClickListener(LogoView logoView) {
        this.logoView = logoView;
    }

    @Override
    public final void onClick(View v) {
        View view = logoView;
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

        // inflate view from XML
        InfoView infoView = new InfoView(view.getContext());
        builder.setView(infoView);

        // Each click builds and shows a new dialog; nothing keeps a reference to it afterwards.
        builder.create().show();
    }

}
