/*
 * Gives BaseDialog a style, a layout and one listener, the confirm button that dismisses the
 * dialog; the setup and prepare hooks do nothing.
 */
package f.app.core.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.limitless.wifi.R;

import app.ui.dialog2.BaseDialog;

/**
 * 反馈提交成功弹窗
 */
public class FeedbackDialog extends BaseDialog {

    public FeedbackDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lwl_feedback;
    }

    @Override
    public void bindViews() {
        // The confirm button must exist in lwl_feedback, or findViewById returns null here.
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(v -> dismiss());
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void onPrepare() {
    }
}
