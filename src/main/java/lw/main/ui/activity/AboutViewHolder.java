package lw.main.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limitless.wifi.R;

public class AboutViewHolder extends ViewDataBinding {
    @NonNull
    public final HeaderView titleBar;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView versionButton;

    public AboutViewHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        titleBar = root.findViewById(R.id.title_bar);
        shareButton = root.findViewById(R.id.about_share);
        versionButton = root.findViewById(R.id.about_version);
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
