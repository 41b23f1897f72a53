package lw.main.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limitless.wifi.R;

public class FeedbackViewHolder extends ViewDataBinding {
    @NonNull
    public final HeaderView titleBar;
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final EditText contactInput;
    @NonNull
    public final View submitButton;

    public FeedbackViewHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        titleBar = root.findViewById(R.id.title_bar);
        contentInput = root.findViewById(R.id.et_content);
        contactInput = root.findViewById(R.id.et_contact);
        submitButton = root.findViewById(R.id.btn_submit);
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
