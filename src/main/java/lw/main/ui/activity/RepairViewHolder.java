/*
 * Binds the repair page's options to a RepairPresenter. It finds six views by id, tracks three of
 * the presenter's ObservableBooleans as local fields 0 to 2, and re-runs executeBindings whenever
 * one of them changes. Setting the presenter, or any flag change, marks the binding pending and
 * asks the framework to rebind. The float window and desktop float options both follow the same
 * floatDone flag, and the auto-start option and title bar are not bound.
 */
package lw.main.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

/**
 * 权限修复页：已修复的选项不可点，全部修复后一键修复不可点
 */
public class RepairViewHolder extends ViewDataBinding {
    @NonNull
    public final HeaderView titleBar;
    @NonNull
    public final View notificationOption;
    @NonNull
    public final View floatWindowOption;
    @NonNull
    public final View desktopFloatOption;
    @NonNull
    public final View autoStartOption;
    @NonNull
    public final View fastCleanOption;
    @Nullable
    public RepairPresenter presenter;
    /**
     * Starts true so the first executeBindings runs. It is cleared only there and raised by
     * invalidateAll and by field changes.
     */
    public boolean pending = true;

    public RepairViewHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable fields, matching registration slots 0, 1 and 2 below.
        super(bindingComponent, root, 3);
        titleBar = root.findViewById(R.id.title_bar);
        notificationOption = root.findViewById(R.id.notification);
        floatWindowOption = root.findViewById(R.id.floatview);
        desktopFloatOption = root.findViewById(R.id.floatview_in_desk);
        autoStartOption = root.findViewById(R.id.auto);
        fastCleanOption = root.findViewById(R.id.fast_clean);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        pending = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.presenter) {
            return false;
        }
        presenter = (RepairPresenter) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any tracked flag changing marks the binding dirty, and returning true tells the
        // framework to schedule executeBindings.
        pending = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the null check, so a missing presenter still leaves nothing pending.
        pending = false;
        RepairPresenter p = presenter;
        if (p == null) {
            return;
        }
        // Registered on every run, so a newly set presenter's flags replace the old ones in the
        // same slots.
        updateRegistration(0, p.notificationDone);
        updateRegistration(1, p.floatDone);
        updateRegistration(2, p.repairNeeded);
        notificationOption.setEnabled(!p.notificationDone.get());
        floatWindowOption.setEnabled(!p.floatDone.get());
        desktopFloatOption.setEnabled(!p.floatDone.get());
        // The one-click option stays enabled while any permission is still missing.
        fastCleanOption.setEnabled(p.repairNeeded.get());
    }
}
