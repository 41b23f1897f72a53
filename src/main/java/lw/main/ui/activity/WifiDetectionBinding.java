/*
 * An abstract data binding for the Wi-Fi detection layout. It keeps five views handed to it by a
 * generated subclass's constructor and declares a WifiScanViewModel variable that the subclass's
 * setViewModel sets.
 */
package lw.main.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.frame.base.AdContainerView;

public abstract class WifiDetectionBinding extends ViewDataBinding {
    @NonNull
    public final HeaderView titleBar;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final AdContainerView adContainer;
    /**
     * Null until the subclass's setViewModel stores a model.
     */
    @Nullable
    public WifiScanViewModel viewModel;

    /**
     * The subclass must pass the views in this exact order, and _localFieldCount is the number of
     * observable fields it tracks.
     */
    public WifiDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView titleBar,
                                LottieAnimationView lottieView, ImageView scanIcon, FrameLayout bannerContainer,
                                AdContainerView adContainer) {
        // The base class receives only the component, the root view and the field count; each view
        // is stored here afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.lottieView = lottieView;
        this.scanIcon = scanIcon;
        this.bannerContainer = bannerContainer;
        this.adContainer = adContainer;
    }

    public abstract void setViewModel(@Nullable WifiScanViewModel viewModel);
}
