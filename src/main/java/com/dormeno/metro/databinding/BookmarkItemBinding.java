package com.dormeno.metro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * One row of the bookmark list (layout_list_bookmark_item, kind 0) or the recent list
 * (layout_list_recent_item, kind 1): both layouts hold the same views, which their adapters look
 * up and pass in.
 */
public final class BookmarkItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final ImageView icon;
    public final MaterialButton removeBtn;
    public final TextView title;
    public final int kind;

    public BookmarkItemBinding(LinearLayout rootView, LinearLayout contentLayout, ImageView icon,
            MaterialButton removeBtn, TextView title, int kind) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.removeBtn = removeBtn;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
