/*
 * Shows or hides the activity's content and result frames from two ObservableInt values on
 * CleanDetailsViewModel. setVariable stores the model and requests a rebind. executeBindings then
 * registers both observables and copies their values onto the frames. When either value changes
 * later, onFieldChange flags a rebind, so the frames follow the model without callers touching the
 * views.
 */
package lw.main.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

/**
 * The binding of WifiCleanDetailsActivity's layout: its content and result frames show as the
 * view model's visibilities say.
 */
public class CleanDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout resultFrame;
    @Nullable
    public CleanDetailsViewModel viewModel;
    /**
     * Guarded by this binding's lock, because field changes can arrive off the UI thread.
     */
    public boolean pendingBindings;

    public CleanDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, 0 and 1, which updateRegistration uses below.
        super(bindingComponent, root, 2);
        contentFrame = root.findViewById(R.id.fl_clean_fun_content);
        resultFrame = root.findViewById(R.id.fl_clean_fun_result);
        setRootTag(root);
        // Forces a first binding pass, so the frames take the model's values once one is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.detailsViewModel) {
            return false;
        }
        viewModel = (CleanDetailsViewModel) variable;
        // A new model invalidates everything, so both frames are re-read from it.
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the framework to schedule a rebind; any change to either registered
        // field is treated the same way.
        synchronized (this) {
            pendingBindings = true;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingBindings = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingBindings;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the values are read, so a change that arrives during the
            // pass flags another pass instead of being lost.
            pendingBindings = false;
        }
        // With no model set, the frames keep the visibility given in the layout.
        if (viewModel == null) {
            return;
        }
        // Registering slots 0 and 1 is what makes a later set() on these fields reach
        // onFieldChange; a new model's fields replace the old ones in the same slots.
        updateRegistration(0, viewModel.contentVisibility);
        updateRegistration(1, viewModel.resultVisibility);
        contentFrame.setVisibility(viewModel.contentVisibility.get());
        resultFrame.setVisibility(viewModel.resultVisibility.get());
    }
}
