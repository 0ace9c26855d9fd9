/*
 * Base activity that rebuilds its base context in a locale chosen by the stored "choose_language"
 * preference before attaching it, and offers helpers to hide the soft keyboard and set a toolbar
 * as the action bar. Because attachBaseContext is final, every subclass gets the same locale
 * handling.
 */
package app.locale

import android.content.Context
import android.content.res.Resources
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.migration.RentaTecDaoProvider
import dagger.hilt.android.EntryPointAccessors
import app.util.LocaleContextWrapper
import java.util.Locale

open class LocaleActivity : AppCompatActivity() {

    public final override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val prefs = EntryPointAccessors.fromApplication(newBase, RentaTecDaoProvider::class.java).preferenceStore
            val chooseLang = prefs.preferences.getInt("choose_language", 0)
            // A stored 1 picks Korean and 2 picks English; 0, the default, or any other value
            // falls back to the system's first configured locale.
            val locale = when (chooseLang) {
                1 -> Locale.KOREAN
                2 -> Locale.ENGLISH
                else -> Resources.getSystem().configuration.locales[0]
            }
            super.attachBaseContext(LocaleContextWrapper.Factory.wrap(newBase, locale))
        } else {
            // With no context there are no preferences to read, so it is attached unchanged.
            super.attachBaseContext(newBase)
        }
    }

    fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.hideSoftInputFromWindow(
            currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    // The widget configure screens' name for setSupportActionBar.
    fun setToolbar(toolbar: Toolbar?) = setSupportActionBar(toolbar)
}
