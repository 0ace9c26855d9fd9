// Stand-in for FirebaseUI-Auth's sign-in screen com.firebase.ui.auth.KickoffActivity (FirebaseUI-Auth
// cannot run here without firebase-auth, which is not served): a plain screen with an email field, a
// password field and a "Sign in" button that signs the local account in through FirebaseAuth. On
// success it finishes with RESULT_OK and an IdpResponse (IdpResponse.fromResultIntent reads it); a
// failed sign-in shows its reason under the password; leaving with Back gives RESULT_CANCELED and no
// response.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class KickoffActivity extends Activity {
    private EditText emailInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText("Sign in with email");
        layout.addView(title);

        emailInput = new EditText(this);
        emailInput.setHint("Email");
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(emailInput);

        passwordInput = new EditText(this);
        passwordInput.setHint("Password");
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(passwordInput);

        Button signInButton = new Button(this);
        signInButton.setText("Sign in");
        signInButton.setOnClickListener(v -> signIn());
        layout.addView(signInButton);

        setContentView(layout);
        setResult(RESULT_CANCELED);
    }

    private void signIn() {
        FirebaseAuth.getInstance()
                .signInWithEmailAndPassword(emailInput.getText().toString(), passwordInput.getText().toString())
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        FirebaseUser user = task.getResult().getUser();
                        setResult(RESULT_OK, new IdpResponse("password", user.getEmail(), null).toIntent());
                        finish();
                    } else {
                        passwordInput.setError(task.getException().getMessage());
                    }
                });
    }
}
