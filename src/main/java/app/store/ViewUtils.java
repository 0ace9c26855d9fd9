package app.store;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import app.db.dao.MetroDao;
import app.migration.BookmarkDaoProvider;
import dagger.hilt.android.EntryPointAccessors;

import com.google.firebase.firestore.FirebaseFirestore;

import kotlinx.coroutines.CoroutineScope;

/**
 * View lookups of the hand-written view bindings (the first descendant of a view with an id, or
 * null when there is none), a view model's coroutine scope, and the admin screens' Firestore
 * (displayMode is the logging level they set before it).
 */
public final class ViewUtils {
    public static int displayMode;

    private ViewUtils() {
    }

    public static FirebaseFirestore getFirestore() {
        return FirebaseFirestore.getInstance();
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    // The station DAO for code that Hilt does not inject, such as the widget providers.
    public static MetroDao getDatabase(Context context) {
        return EntryPointAccessors.fromApplication(context, BookmarkDaoProvider.class).getMetroDao();
    }
}
