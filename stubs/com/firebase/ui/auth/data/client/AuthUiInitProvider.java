// Stand-in for FirebaseUI-Auth's com.firebase.ui.auth.data.client.AuthUiInitProvider (FirebaseUI-Auth
// cannot run here without firebase-auth, which is not served): a content provider declared in the
// manifest only so that Android creates it at start and hands AuthUI the application context. It
// serves no data.
package com.firebase.ui.auth.data.client;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.firebase.ui.auth.AuthUI;

public class AuthUiInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        AuthUI.setApplicationContext(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
