// Stand-in for the Facebook login button (com.facebook:facebook-login), which can't be had here: a
// plain button. Ill1L1lILi1/IIiLLLI1IIi11 are the SDK's R8 names of its text and icon refreshes.
package com.facebook.login.widget;

import android.content.Context;
import android.widget.Button;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
    }

    public void Ill1L1lILi1() {
    }

    public void IIiLLLI1IIi11() {
    }
}
