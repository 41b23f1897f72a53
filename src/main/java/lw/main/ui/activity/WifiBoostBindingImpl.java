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

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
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
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }
    public WifiBoostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BoostViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BoostViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            pendingFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((com.app.frame.base.ObservableString) object, fieldId);
            case 1 :
                return onFieldOneChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onFieldTwoChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onFieldThreeChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onFieldFourChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onFieldFiveChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onFieldSixChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(com.app.frame.base.ObservableString<String> TextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldOneChanged(androidx.databinding.ObservableInt FieldOneObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldTwoChanged(androidx.databinding.ObservableInt FieldTwoObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldThreeChanged(androidx.databinding.ObservableInt FieldThreeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldFourChanged(androidx.databinding.ObservableInt FieldFourObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldFiveChanged(androidx.databinding.ObservableInt FieldFiveObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldSixChanged(androidx.databinding.ObservableInt FieldSixObservable, int fieldId) {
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
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String TextGetValue = null;
        int FieldFiveGet = 0;
        int FieldThreeGet = 0;
        int FieldTwoGet = 0;
        int FieldFourGet = 0;
        int FieldSixGet = 0;
        int FieldOneGet = 0;
        lw.main.ui.activity.BoostViewModel ViewModel = viewModel;
        com.app.frame.base.ObservableString<String> TextObservable = null;
        androidx.databinding.ObservableInt FieldFiveObservable = null;
        androidx.databinding.ObservableInt FieldThreeObservable = null;
        androidx.databinding.ObservableInt FieldTwoObservable = null;
        androidx.databinding.ObservableInt FieldFourObservable = null;
        androidx.databinding.ObservableInt FieldSixObservable = null;
        androidx.databinding.ObservableInt FieldOneObservable = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (ViewModel != null) {
                        TextObservable = ViewModel.title;
                    }
                    updateRegistration(0, TextObservable);


                    if (TextObservable != null) {
                        TextGetValue = TextObservable.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (ViewModel != null) {
                        FieldOneObservable = ViewModel.wlanLayoutVisibility;
                    }
                    updateRegistration(1, FieldOneObservable);


                    if (FieldOneObservable != null) {
                        FieldOneGet = FieldOneObservable.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (ViewModel != null) {
                        FieldTwoObservable = ViewModel.resultVisibility;
                    }
                    updateRegistration(2, FieldTwoObservable);


                    if (FieldTwoObservable != null) {
                        FieldTwoGet = FieldTwoObservable.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (ViewModel != null) {
                        FieldThreeObservable = ViewModel.completeVisibility;
                    }
                    updateRegistration(3, FieldThreeObservable);


                    if (FieldThreeObservable != null) {
                        FieldThreeGet = FieldThreeObservable.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (ViewModel != null) {
                        FieldFourObservable = ViewModel.waitingVisibility;
                    }
                    updateRegistration(4, FieldFourObservable);


                    if (FieldFourObservable != null) {
                        FieldFourGet = FieldFourObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (ViewModel != null) {
                        FieldFiveObservable = ViewModel.optimalVisibility;
                    }
                    updateRegistration(5, FieldFiveObservable);


                    if (FieldFiveObservable != null) {
                        FieldFiveGet = FieldFiveObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (ViewModel != null) {
                        FieldSixObservable = ViewModel.wlanTextVisibility;
                    }
                    updateRegistration(6, FieldSixObservable);


                    if (FieldSixObservable != null) {
                        FieldSixGet = FieldSixObservable.get();
                    }
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.waitingLayout.setVisibility(FieldFourGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.completeLayout.setVisibility(FieldThreeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.wlanText.setVisibility(FieldSixGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.resultLayout.setVisibility(FieldTwoGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.wlanLayout.setVisibility(FieldOneGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, TextGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.optimalFrame.setVisibility(FieldFiveGet);
        }
    }

}
