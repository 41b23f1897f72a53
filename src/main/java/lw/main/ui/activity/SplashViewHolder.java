package lw.main.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limitless.wifi.R;

public class SplashViewHolder extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View exitButton;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final View adOverlay;

    public SplashViewHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        messageText = root.findViewById(R.id.tv_message);
        exitButton = root.findViewById(R.id.btn_exit);
        adContainer = root.findViewById(R.id.ad_container);
        adOverlay = root.findViewById(R.id.ad_overlay);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
