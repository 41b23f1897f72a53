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
    public final View firstOption;
    @NonNull
    public final View secondOption;
    @NonNull
    public final View thirdOption;
    @NonNull
    public final View fourthOption;
    @NonNull
    public final View fifthOption;
    @Nullable
    public RepairPresenter presenter;
    public boolean pending = true;

    public RepairViewHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        titleBar = root.findViewById(R.id.title_bar);
        firstOption = root.findViewById(R.id.notification);
        secondOption = root.findViewById(R.id.floatview);
        thirdOption = root.findViewById(R.id.floatview_in_desk);
        fourthOption = root.findViewById(R.id.auto);
        fifthOption = root.findViewById(R.id.fast_clean);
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
        pending = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        pending = false;
        RepairPresenter p = presenter;
        if (p == null) {
            return;
        }
        updateRegistration(0, p.notificationDone);
        updateRegistration(1, p.floatDone);
        updateRegistration(2, p.repairNeeded);
        firstOption.setEnabled(!p.notificationDone.get());
        secondOption.setEnabled(!p.floatDone.get());
        thirdOption.setEnabled(!p.floatDone.get());
        fifthOption.setEnabled(p.repairNeeded.get());
    }
}
