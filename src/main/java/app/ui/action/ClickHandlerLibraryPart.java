// Library part moved out of app.ui.action.ClickHandler: the R8-merged Material TextInputLayout end-icon click lambdas (clear text, dropdown, password toggle); their delegate classes are Material internals not in the repo nor public in the served library, so this file stays out of the build.
package app.ui.action;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import textfield.ClearTextAction;
import textfield.DropdownAction;
import textfield.PasswordToggleAction;

/** The library kinds of {@link ClickHandler}; same fields. */
final class ClickHandlerLibraryPart implements View.OnClickListener {
    /**
     * Picks the action in onClick: 1 clears the text, 2 toggles a dropdown, 3 toggles password
     * masking; any other value does nothing.
     */
    public final int kind;
    /**
     * The action object; onClick casts it to the type that matches kind, so a mismatched pair
     * throws ClassCastException on the click.
     */
    public final Object target;

    ClickHandlerLibraryPart(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentKind = this.kind;
        Object obj = this.target;
        // Used as a flag: set to 1 when the field is masked now, so this click unmasks it.
        int passwordHidden = 0;
        switch (currentKind) {
            case 1:
                ClearTextAction clearTextAction = (ClearTextAction) obj;
                EditText editText = clearTextAction.editText;
                // Without an attached EditText the click does nothing, not even updateState().
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextAction.updateState();
                    return;
                }
                return;
            case 2:
                ((DropdownAction) obj).toggle();
                return;
            case 3:
                PasswordToggleAction passwordToggleAction = (PasswordToggleAction) obj;
                TextView textView = passwordToggleAction.editText;
                if (textView != null) {
                    // The cursor end is saved before the transformation is swapped and restored
                    // after it; getSelectionEnd() is -1 when there is no cursor, which the check
                    // before setSelection skips. For example, a cursor at 4 in masked text stays
                    // at 4 once the text is shown.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleAction.editText;
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordHidden = 1;
                    }
                    if (passwordHidden != 0) {
                        // A null transformation removes the masking so the plain text shows;
                        // otherwise the password transformation hides it again.
                        passwordToggleAction.editText.setTransformationMethod(null);
                    } else {
                        passwordToggleAction.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleAction.editText.setSelection(selectionEnd);
                    }
                    passwordToggleAction.updateState();
                    return;
                }
                return;
        }
    }
}
