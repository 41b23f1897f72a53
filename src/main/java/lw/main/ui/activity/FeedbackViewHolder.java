/*
 * Holds the feedback page's title bar, its content and contact inputs and its submit button, each
 * found once by id in the root view.
 */
package lw.main.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.frame.binding.ViewsBinding;

import com.limitless.wifi.R;

public class FeedbackViewHolder extends ViewsBinding {
    @NonNull
    public final HeaderView titleBar;
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final EditText contactInput;
    @NonNull
    public final View submitButton;

    public FeedbackViewHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        titleBar = root.findViewById(R.id.title_bar);
        contentInput = root.findViewById(R.id.et_content);
        contactInput = root.findViewById(R.id.et_contact);
        submitButton = root.findViewById(R.id.btn_submit);
    }
}
