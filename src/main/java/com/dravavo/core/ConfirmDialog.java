/*
 * Shows a confirm dialog from a fixed layout and reports the user's choice to a
 * ConfirmDialogListener. Callers set contentText, optionally message, and callback before the
 * dialog is created, because onCreate copies the text into the views once and onClick reads the
 * listener when a button is tapped.
 */
package com.dravavo.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rixengine.R;

public final class ConfirmDialog extends Dialog implements View.OnClickListener {
    public String message;
    public TextView contentView;
    public TextView titleView;
    public TextView okButton;
    public TextView cancelButton;
    public String contentText;
    public ConfirmDialogListener callback;

    @Override
    public final void onClick(View v) {
        boolean confirmed;
        ConfirmDialogListener cb = callback;
        int viewId = v.getId();
        // Cancel dismisses first and reports false only when a listener is set; OK with a listener
        // dismisses and reports true.
        if (viewId == R.id.alx_dialog_cancel) {
            confirmed = false;
            dismiss();
            if (cb == null) {
                return;
            }
        } else if (viewId != R.id.alx_dialog_ok || cb == null) {
            return;
        } else {
            confirmed = true;
            dismiss();
        }
        // The dialog is already dismissed when the listener runs.
        cb.onResult(this, confirmed);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.alx_dialog_ok_cancel);
        // Outside taps do not close the dialog, so it closes through its buttons.
        this.setCanceledOnTouchOutside(false);
        this.contentView = this.findViewById(R.id.alx_content);
        this.titleView = this.findViewById(R.id.alx_title);
        this.okButton = this.findViewById(R.id.alx_dialog_ok);
        this.okButton.setOnClickListener(this);
        this.cancelButton = this.findViewById(R.id.alx_dialog_cancel);
        this.cancelButton.setOnClickListener(this);
        // contentText is read only here, so setting it after creation does not change the shown
        // text.
        contentView.setText(contentText);
        if (!TextUtils.isEmpty(null)) {
            okButton.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            cancelButton.setText(null);
        }
        // The title keeps its layout text unless message is non-empty.
        if (!TextUtils.isEmpty(message)) {
            titleView.setText(message);
        }
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }
}
