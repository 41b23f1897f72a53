/*
 * Permission prompt with a close control and a confirm button. Confirm calls the listener's
 * onConfirm and then dismisses. Close only dismisses, so onCancel is never called from this class.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.limitless.wifi.R;

import app.ui.dialog.listener.DialogActionListener;

public class PermissionDialog extends BaseDialog implements View.OnClickListener {

    public DialogActionListener listener;

    public PermissionDialog(@NonNull Context context, DialogActionListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lwl_jaady;
    }

    @Override
    public void bindViews() {
        // Outside taps do not close it, so the close control or confirm must be used.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_permission_close).setOnClickListener(this);
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_confirm: {
                if (listener != null) {
                    // Unlike ConfirmDialog, the listener runs before the dialog is dismissed.
                    listener.onConfirm();
                }
                dismiss();
                break;
            }
            case R.id.dialog_permission_close: {
                dismiss();
                break;
            }
        }
    }
}
