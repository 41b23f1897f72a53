/*
 * Binds a WifiScanViewModel to the Wi-Fi detection layout. The layout's seven views are found once
 * through viewIdMap; five go to the superclass and two are kept as the step text views. The
 * model's nextStepText, doneStepText and progressState are watched as local fields 0, 1 and 2.
 * Every field change, new model or full invalidation sets a bit in pendingFlags under the lock and
 * asks for a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose bits are set.
 */
package lw.main.ui.activity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import com.app.frame.base.ObservableString;

public class WifiDetectionBindingImpl extends WifiDetectionBinding {
    /**
     * Holds one bit per reason to rebind: 0x1, 0x2 and 0x4 for the three watched fields, 0x8 for a
     * new view model and 0x10 for invalidateAll. It starts with every bit set, until the
     * constructor's invalidateAll replaces it.
     */
    public long pendingFlags = -1L;

    @NonNull
    public final TextView nextStepView;

    @NonNull
    public final TextView doneStepView;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title_bar, 0);
        viewIdMap.put(R.id.lottie_view, 1);
        viewIdMap.put(R.id.scan_icon, 2);
        viewIdMap.put(R.id.banner_container, 3);
        viewIdMap.put(R.id.ad_container, 4);
        viewIdMap.put(R.id.tv_next_step, 5);
        viewIdMap.put(R.id.tv_done_step, 6);
    }

    public WifiDetectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public WifiDetectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched local fields, matching ids 0, 1 and 2 passed to
        // updateRegistration.
        super(bindingComponent, root, 3
                , (lw.main.ui.activity.HeaderView) bindings[0]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (com.app.frame.base.AdContainerView) bindings[4]
                );
        this.nextStepView = (TextView) bindings[5];
        this.doneStepView = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x10 alone already meets every mask tested in
            // executeBindings.
            pendingFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.scanViewModel == variableId) {
            setViewModel((WifiScanViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WifiScanViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            pendingFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.scanViewModel);
        super.requestRebind();
    }

    // 0: nextStepText, 1: doneStepText, 2: progressState
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 marks the field dirty; any other id returns false and leaves
        // pendingFlags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        WifiScanViewModel scanViewModel = viewModel;
        ObservableString<String> nextStepText = scanViewModel == null ? null : scanViewModel.nextStepText;
        ObservableString<String> doneStepText = scanViewModel == null ? null : scanViewModel.doneStepText;
        ObservableInt progressState = scanViewModel == null ? null : scanViewModel.progressState;

        // The mask 0x19 means invalidation, a new model or a nextStepText change. For example, a
        // doneStepText change alone sets 0x2, which misses this mask and leaves the next-step text
        // as it is.
        if ((dirtyFlags & 0x19L) != 0) {
            // Moves the listener for field 0 to the current observable, or drops it when there is
            // no model, so later changes reach onFieldChange.
            updateRegistration(0, nextStepText);
            this.nextStepView.setText(nextStepText == null ? null : nextStepText.get());
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            updateRegistration(1, doneStepText);
            this.doneStepView.setText(doneStepText == null ? null : doneStepText.get());
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            updateRegistration(2, progressState);
            // progressState holds a View visibility constant; with no model the done-step view is
            // hidden.
            this.doneStepView.setVisibility(progressState == null ? View.GONE : progressState.get());
        }
    }
}
