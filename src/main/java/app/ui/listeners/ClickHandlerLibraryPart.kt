// Library part moved out of app.ui.listeners.ClickHandler: the R8-merged click lambda of FirebaseUI WelcomeBackIdpPrompt, which calls its obfuscated internals and needs firebase-auth (not served), so this file stays out of the build.
package app.ui.listeners

import android.view.View
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt

/** The library kind of [ClickHandler]; same fields. */
class ClickHandlerLibraryPart(private val kind: Int,
                   private val first: Any?,
                   private val second: Any?)
    : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> { //WelcomeBackIdp
                val email = second as String
                val fragment = first as WelcomeBackIdpPrompt
                fragment.g.k(fragment.O().b, fragment, email)
            }
        }
    }
}
