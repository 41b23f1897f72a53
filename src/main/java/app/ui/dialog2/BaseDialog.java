/*
 * onCreate runs the subclass steps in a fixed order: content view, then views, listeners and
 * preparation, so each step can rely on the one before it. context keeps the constructor's context
 * for subclasses to use.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 弹窗基类：布局、绑定控件、设置监听、显示前准备
 */
public abstract class BaseDialog extends Dialog {

    public Context context;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract void bindViews();

    public abstract void setupListeners();

    public abstract void onPrepare();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        bindViews();
        setupListeners();
        onPrepare();
    }
}
