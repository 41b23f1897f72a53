/*
 * Contract for a dialog's confirm and cancel buttons.
 */
package app.ui.dialog.listener;

/**
 * dialog含义两个按钮的 监听
 */
public interface DialogActionListener {
    void onConfirm();

    void onCancel();
}
