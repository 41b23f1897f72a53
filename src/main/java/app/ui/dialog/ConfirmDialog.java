/*
 * Shows a two-button confirmation for cleaning or, in delete mode, deleting files, and reports the
 * choice to a DialogListener. Setters store resource ids and the count in fields and touch the
 * views only once they exist. onCreate inflates the layout, binds the views, applies delete mode
 * and then replays the stored values. Either button dismisses the dialog before calling onConfirm
 * or cancel. show does nothing while the activity is finishing, and both show and dismiss swallow
 * the exceptions they catch.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.limitless.wifi.R;

/**
 * 清理前的确认弹窗
 * 删除前的确认弹窗
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public Button cancelButton;
    public Button agreeButton;
    public TextView titleView;
    public TextView descView;
    public DialogListener listener;
    public Context context;
    public int count;
    public boolean deleteMode;
    /**
     * Resource ids of 0 mean unset: onCreate replays only the ones that aren't 0.
     */
    public int cancelTextResId;
    public int agreeTextResId;
    public int titleResId;
    public int messageResId;

    public ConfirmDialog(@NonNull Context context, boolean deleteMode) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.deleteMode = deleteMode;
    }

    /**
     * 设置弹窗的标题
     */
    @Override
    public void setTitle(@StringRes int titleRes) {
        titleResId = titleRes;
        if (titleView != null) {
            titleView.setText(titleResId);
        }
    }

    /**
     * 根据传入的id设置弹窗的内容
     */
    public void setMessage(@StringRes int messageRes) {
        // onCreate replays this id through setMessageWithCount, so it is formatted with count; a
        // string without a placeholder ignores that argument.
        messageResId = messageRes;
        if (descView != null) {
            descView.setText(context.getString(messageRes));
        }
    }

    /**
     * 根据传入的id，和传入的文件的个数，设置弹窗的内容
     */
    public void setMessageWithCount(@StringRes int messageRes, int fileCount) {
        count = fileCount;
        messageResId = messageRes;
        if (descView != null) {
            descView.setText(context.getString(messageRes, fileCount));
        }
    }

    /**
     * 设置弹窗内的两个按钮的文字
     */
    public void setButtonTexts(@StringRes int cancel, @StringRes int agree) {
        // Only stored: the labels are applied in onCreate, so calling this after creation changes
        // nothing on screen.
        this.cancelTextResId = cancel;
        this.agreeTextResId = agree;
    }

    /**
     * 设置弹窗要处理的文件的个数
     */
    public void setCountText(int fileCount) {
        // Doesn't record a message id, so when none is set the text shown after creation comes
        // from bindViews or applyDeleteMode using this count; for example, delete mode with 3
        // shows delete_desc formatted with 3.
        this.count = fileCount;
        if (descView != null) {
            String text = deleteMode ? context.getString(R.string.delete_desc, fileCount) :
                    context.getString(R.string.clean_confirm_tip, fileCount);
            descView.setText(text);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {}
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the dialog even if the listener throws; with a null listener a
        // click only closes it.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_agree: {
                if (listener != null) listener.onConfirm();
                break;
            }
            case R.id.btn_cancel: {
                if (listener != null) listener.cancel();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lwl_jaadq);
        setCanceledOnTouchOutside(false);
        // Views must be bound before applyDeleteMode and the replays use them; the stored title
        // and message come last so they override the mode's defaults.
        bindViews();
        if (deleteMode) applyDeleteMode();  //若是删除模式则设置删除模式下的内容
        if (titleResId != 0) setTitle(titleResId);
        if (messageResId != 0) setMessageWithCount(messageResId, count);
        if (agreeTextResId != 0) agreeButton.setText(context.getString(agreeTextResId));
        if (cancelTextResId != 0) cancelButton.setText(context.getString(cancelTextResId));
    }

    @Override
    public void show() {
        // The cast requires an Activity context; any other Context makes show throw.
        if (context != null && !((Activity) context).isFinishing()) {
            try {
                super.show();
            } catch (WindowManager.BadTokenException ignored) {
            }
        }
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        titleView = findViewById(R.id.dialog_title);
        descView = findViewById(R.id.tv_protocol_desc);
        // Clean-mode default, formatted with the count stored when the dialog is created.
        descView.setText(context.getString(R.string.clean_confirm_tip, count));
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        agreeButton = findViewById(R.id.btn_agree);
        agreeButton.setOnClickListener(this);
    }

    /**
     * 应用删除模式下的属性
     */
    public void applyDeleteMode() {
        // Needs the views bound by onCreate first.
        titleView.setText(R.string.delete_confirm);
        descView.setText(context.getString(R.string.delete_desc, count));
        agreeButton.setText(R.string.delete);
    }

    /**
     * 设置弹窗的处理回调
     *
     * @param listener 弹窗中设置的几个按钮的监听器
     */
    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * 该接口用来给弹窗设置的几个按钮设置回调
     */
    public interface DialogListener {

        void onConfirm();

        void cancel();

    }
}
