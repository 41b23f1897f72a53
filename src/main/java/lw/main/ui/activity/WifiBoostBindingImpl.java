/*
 * Concrete binding that keeps a BoostViewModel's observable title and six visibility values in
 * sync with the layout's views. A new view model, a change in one of the observed fields, or
 * invalidateAll each sets a bit in pendingFlags and requests a rebind. executeBindings later takes
 * and clears those bits under a lock, re-reads only the observables whose bits are set,
 * re-registers listeners on them and pushes the values into the matching views. onFieldChange
 * routes each listener callback by local field id, 0 to 6, to the handler that sets that field's
 * bit.
 */
package lw.main.ui.activity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

public class WifiBoostBindingImpl extends WifiBoostBinding{
    /**
     * Bit set of pending work: 0x1 title, then 0x2 wlanLayout, 0x4 result, 0x8 complete, 0x10
     * waiting, 0x20 optimal and 0x40 wlanText visibilities, 0x80 a new view model, and 0x100 a
     * full refresh. It starts at -1, with all bits set, so every mask test passes until the flags
     * are first cleared.
     */
    public long pendingFlags = -1L;

    public void pauseMediumA() {
        for (int i = 0; i < 43; i++) {
        }
    }

    public void pauseMediumB() {
        for (int i = 0; i < 66; i++) {
        }
    }

    public void pauseMediumC() {
        for (int i = 0; i < 58; i++) {
        }
    }

    public void pauseMediumD() {
        for (int i = 0; i < 62; i++) {
        }
    }

    public void pauseMediumE() {
        for (int i = 0; i < 65; i++) {
        }
    }

    @NonNull
    public final FrameLayout boostFrame;

    @NonNull
    public final LinearLayout waitingLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout optimalFrame;

    @NonNull
    public final LinearLayout resultLayout;
    @NonNull

    public final LinearLayout wlanLayout;

    @NonNull
    public final TextView wlanText;

    /**
     * There are no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views that have no binding expression to array slots 8 to 19. The lower
     * slots, 0 to 7, hold the views handled through tags, which the constructor clears.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.lav_boost, 8);
        viewIdMap.put(R.id.img_wait_signal, 9);
        viewIdMap.put(R.id.img_wait_disturb, 10);
        viewIdMap.put(R.id.img_wait_optimal, 11);
        viewIdMap.put(R.id.img_wait_wlan, 12);
        viewIdMap.put(R.id.lav_result, 13);
        viewIdMap.put(R.id.lavBoostBest, 14);
        viewIdMap.put(R.id.tvCompleteTitle, 15);
        viewIdMap.put(R.id.tvCompleteSubTitle, 16);
        viewIdMap.put(R.id.wifi_boost_header, 17);
        viewIdMap.put(R.id.ad_full_img_boost, 18);
        viewIdMap.put(R.id.wifi_boost_mask, 19);
    }
    public WifiBoostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once to fill a 20-slot array with one slot per mapped view, then
        // hands the array to the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }
    public WifiBoostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields this binding tracks and matches cases 0 to 6 in
        // onFieldChange. Each slot is cast to the view type the superclass expects, and slot 5
        // becomes completeLayout.
        super(bindingComponent, root, 7
                , (com.app.frame.base.AdContainerView) bindings[18]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (com.airbnb.lottie.LottieAnimationView) bindings[8]
                , (com.airbnb.lottie.LottieAnimationView) bindings[14]
                , (com.airbnb.lottie.LottieAnimationView) bindings[13]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (lw.main.ui.activity.HeaderView) bindings[17]
                , (android.widget.TextView) bindings[19]
                );
        // Each tagged view has its tag cleared once it is captured, so the layout's binding
        // markers do not stay on the views.
        this.completeLayout.setTag(null);
        this.boostFrame = (android.widget.FrameLayout) bindings[0];
        this.boostFrame.setTag(null);
        this.waitingLayout = (android.widget.LinearLayout) bindings[1];
        this.waitingLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.optimalFrame = (android.widget.FrameLayout) bindings[3];
        this.optimalFrame.setTag(null);
        this.resultLayout = (android.widget.LinearLayout) bindings[4];
        this.resultLayout.setTag(null);
        this.wlanLayout = (android.widget.LinearLayout) bindings[6];
        this.wlanLayout.setTag(null);
        this.wlanText = (android.widget.TextView) bindings[7];
        this.wlanText.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup on the same view finds
        // it; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x100 alone is enough, because every mask in
            // executeBindings includes it.
            pendingFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the view-model or full-refresh bit, means
            // executeBindings still has work to do.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is recognised. Any other id leaves the binding unchanged
        // and returns false, so the caller knows the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((BoostViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BoostViewModel viewModel) {
        // The field is written before the flag is set, so the pass triggered by requestRebind
        // reads the new view model. Bit 0x80 is in every per-view mask, so all seven values are
        // re-read.
        this.viewModel = viewModel;
        synchronized(this) {
            pendingFlags |= 0x80L;
        }
        // Lets anyone observing this binding hear of the new view model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so case n
        // handles the observable registered with id n; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((com.app.frame.base.ObservableString) object, fieldId);
            case 1 :
                return onWlanLayoutVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onResultVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onCompleteVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onWaitingVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onOptimalVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onWlanTextVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(com.app.frame.base.ObservableString<String> titleObservable, int fieldId) {
        // A fieldId of 0 means the whole observable changed. Only then is bit 0x1 set and true
        // returned, and that return value lets the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the title handler, using bit 0x2; the handlers below use 0x4 through 0x40 in
     * the same way.
     */
    private boolean onWlanLayoutVisibilityChanged(androidx.databinding.ObservableInt wlanLayoutVisibilityObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultVisibilityChanged(androidx.databinding.ObservableInt resultVisibilityObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompleteVisibilityChanged(androidx.databinding.ObservableInt completeVisibilityObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onWaitingVisibilityChanged(androidx.databinding.ObservableInt waitingVisibilityObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onOptimalVisibilityChanged(androidx.databinding.ObservableInt optimalVisibilityObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onWlanTextVisibilityChanged(androidx.databinding.ObservableInt wlanTextVisibilityObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits and gets its own pass instead of
            // being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // These defaults apply when the view model or an observable is null: a null title and
        // visibility 0, which equals View.VISIBLE. So with no view model, every managed view is
        // shown and the title is cleared.
        java.lang.String title = null;
        int optimalVisibility = 0;
        int completeVisibility = 0;
        int resultVisibility = 0;
        int waitingVisibility = 0;
        int wlanTextVisibility = 0;
        int wlanLayoutVisibility = 0;
        lw.main.ui.activity.BoostViewModel boostViewModel = viewModel;
        com.app.frame.base.ObservableString<String> titleObservable = null;
        androidx.databinding.ObservableInt optimalVisibilityObservable = null;
        androidx.databinding.ObservableInt completeVisibilityObservable = null;
        androidx.databinding.ObservableInt resultVisibilityObservable = null;
        androidx.databinding.ObservableInt waitingVisibilityObservable = null;
        androidx.databinding.ObservableInt wlanTextVisibilityObservable = null;
        androidx.databinding.ObservableInt wlanLayoutVisibilityObservable = null;

        // 0x1ff covers every bit, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines the title bit with the view-model and full-refresh bits. For example,
            // a title change sets only 0x1, so this test passes while the 0x182 to 0x1c0 tests
            // fail and the six visibilities are neither read nor applied.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (boostViewModel != null) {
                        titleObservable = boostViewModel.title;
                    }
                    // Registering the current observable, or null, replaces the listener from the
                    // previous pass, so a swapped-out view model stops notifying through its old
                    // fields.
                    updateRegistration(0, titleObservable);


                    if (titleObservable != null) {
                        title = titleObservable.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (boostViewModel != null) {
                        wlanLayoutVisibilityObservable = boostViewModel.wlanLayoutVisibility;
                    }
                    updateRegistration(1, wlanLayoutVisibilityObservable);


                    if (wlanLayoutVisibilityObservable != null) {
                        wlanLayoutVisibility = wlanLayoutVisibilityObservable.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (boostViewModel != null) {
                        resultVisibilityObservable = boostViewModel.resultVisibility;
                    }
                    updateRegistration(2, resultVisibilityObservable);


                    if (resultVisibilityObservable != null) {
                        resultVisibility = resultVisibilityObservable.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (boostViewModel != null) {
                        completeVisibilityObservable = boostViewModel.completeVisibility;
                    }
                    updateRegistration(3, completeVisibilityObservable);


                    if (completeVisibilityObservable != null) {
                        completeVisibility = completeVisibilityObservable.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (boostViewModel != null) {
                        waitingVisibilityObservable = boostViewModel.waitingVisibility;
                    }
                    updateRegistration(4, waitingVisibilityObservable);


                    if (waitingVisibilityObservable != null) {
                        waitingVisibility = waitingVisibilityObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (boostViewModel != null) {
                        optimalVisibilityObservable = boostViewModel.optimalVisibility;
                    }
                    updateRegistration(5, optimalVisibilityObservable);


                    if (optimalVisibilityObservable != null) {
                        optimalVisibility = optimalVisibilityObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (boostViewModel != null) {
                        wlanTextVisibilityObservable = boostViewModel.wlanTextVisibility;
                    }
                    updateRegistration(6, wlanTextVisibilityObservable);


                    if (wlanTextVisibilityObservable != null) {
                        wlanTextVisibility = wlanTextVisibilityObservable.get();
                    }
            }
        }
        // Each view is written only under the same mask that guarded its read. A value left at its
        // default because its bit was clear is therefore never applied.
        if ((dirtyFlags & 0x190L) != 0) {

            this.waitingLayout.setVisibility(waitingVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.completeLayout.setVisibility(completeVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.wlanText.setVisibility(wlanTextVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.resultLayout.setVisibility(resultVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.wlanLayout.setVisibility(wlanLayoutVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the content is unchanged, so a
            // pass with the same title does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.optimalFrame.setVisibility(optimalVisibility);
        }
    }

}
