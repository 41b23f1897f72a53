/*
 * Two-button dialog that supplies its layout and binds its views through BaseDialog's hooks. It
 * disables closing by an outside tap and forwards each button click to an optional
 * DialogActionListener, so a null listener simply closes the dialog.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.limitless.wifi.R;

import app.ui.dialog.listener.DialogActionListener;

/**
 * 普通的两按钮弹窗
 */
public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    public DialogActionListener listener;

    public ConfirmDialog(@NonNull Context context, DialogActionListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lwl_jaadx;
    }

    @Override
    public void bindViews() {
        // Outside taps do not close it, so the buttons decide the outcome.
        setCanceledOnTouchOutside(false);

        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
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
        // Dismissing before the switch means the dialog is already closing when the listener runs.
        // Any click on this handler closes it, even one whose id matches neither case.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_dialog_cancel: {
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
            case R.id.btn_dialog_confirm: {
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            }
        }
    }
}
