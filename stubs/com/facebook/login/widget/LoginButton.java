// Stand-in for the Facebook login button (com.facebook:facebook-login), which can't be had here: a
// plain button. setButtonText/setButtonIcon are its text and icon refreshes (protected in the SDK, public here).
package com.facebook.login.widget;

import android.content.Context;
import android.widget.Button;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
    }

    public void setButtonText() {
    }

    public void setButtonIcon() {
    }
}
