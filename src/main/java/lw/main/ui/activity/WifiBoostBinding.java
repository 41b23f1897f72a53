/*
 * An abstract data binding for the Wi-Fi boost layout. It keeps the thirteen views that a
 * generated subclass finds and passes to its constructor, and declares a BoostViewModel variable
 * whose setter the subclass supplies. The views are final and fixed at construction, while
 * viewModel changes only through setViewModel.
 */
package lw.main.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import com.app.frame.base.AdContainerView;

public abstract class WifiBoostBinding extends ViewDataBinding {
    /**
     * The fields are set once from the constructor arguments and never reassigned.
     */
    @NonNull
    public final AdContainerView adFullImgBoost;
    @NonNull
    public final ImageView imgWaitDisturb;
    @NonNull
    public final ImageView imgWaitOptimal;
    @NonNull
    public final ImageView imgWaitSignal;
    @NonNull
    public final ImageView imgWaitWlan;
    /**
     * Three separate Lottie animation views; this class only stores them, so which one plays when
     * is decided by the code that uses the binding.
     */
    @NonNull
    public final LottieAnimationView lavBoost;
    @NonNull
    public final LottieAnimationView lavBoostBest;
    @NonNull
    public final LottieAnimationView lavResult;
    /**
     * The container for the completion title and subtitle texts held below.
     */
    @NonNull
    public final LinearLayout completeLayout;
    @NonNull
    public final TextView tvCompleteSubTitle;
    @NonNull
    public final TextView tvCompleteTitle;
    @NonNull
    public final HeaderView wifiBoostHeader;
    @NonNull
    public final TextView wifiBoostMask;
    /**
     * Null until the subclass's setViewModel stores a model.
     */
    @Bindable
    public BoostViewModel viewModel;

    /**
     * The subclass passes its views in exactly this parameter order, and _localFieldCount is the
     * number of observable fields it tracks.
     */
    public WifiBoostBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AdContainerView adFullImgBoost, ImageView imgWaitDisturb, ImageView imgWaitOptimal,
                            ImageView imgWaitSignal, ImageView imgWaitWlan, LottieAnimationView lavBoost,
                            LottieAnimationView lavBoostBest, LottieAnimationView lavResult,
                            LinearLayout completeLayout, TextView tvCompleteSubTitle, TextView tvCompleteTitle,
                            HeaderView wifiBoostHeader, TextView wifiBoostMask) {
        // The base class receives only the component, the root view and the field count; every
        // view is assigned here afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.adFullImgBoost = adFullImgBoost;
        this.imgWaitDisturb = imgWaitDisturb;
        this.imgWaitOptimal = imgWaitOptimal;
        this.imgWaitSignal = imgWaitSignal;
        this.imgWaitWlan = imgWaitWlan;
        this.lavBoost = lavBoost;
        this.lavBoostBest = lavBoostBest;
        this.lavResult = lavResult;
        this.completeLayout = completeLayout;
        this.tvCompleteSubTitle = tvCompleteSubTitle;
        this.tvCompleteTitle = tvCompleteTitle;
        this.wifiBoostHeader = wifiBoostHeader;
        this.wifiBoostMask = wifiBoostMask;
    }

    public abstract void setViewModel(@Nullable BoostViewModel viewModel);
}
