/*
 * Abstract data-binding class for the lwl_jaafl layout that exposes its views as final fields,
 * plus a bindable mainViewModel. The views include an ad container, two Lottie animation views, a
 * RecyclerView and custom header and info-panel views. A subclass supplies the views to the
 * constructor and implements setMainViewModel, which is how the view model reaches the layout;
 * getMainViewModel returns the stored field. Static inflate and bind methods forward through the
 * default binding component to ViewDataBinding with the same layout id.
 */
package lw.main.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.limitless.wifi.R;

import com.app.frame.base.AdContainerView;
import app.common.core.components.CounterTextView;

public abstract class JunkFileBinding extends ViewDataBinding {
    @NonNull
    public final AdContainerView adView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout scanLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout resultLayout;
    @NonNull
    public final HeaderView headerView;
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final TextView subtitleText;
    @NonNull

    public final InfoPanelView infoPanel;
    @NonNull
    public final TextView descText;
    @NonNull
    public final LottieAnimationView loadingAnim;
    @NonNull
    public final LottieAnimationView successAnim;
    @NonNull
    public final RecyclerView itemList;
    @NonNull

    public final LinearLayout bottomLayout;
    @NonNull
    public final CounterTextView counterText;
    @NonNull
    public final TextView footerText;
    @Bindable
    public JunkFileViewModel mainViewModel;

    /**
     * The views arrive already located by the subclass and are stored once. The three leading
     * arguments go straight to ViewDataBinding, where _localFieldCount sizes the table of observed
     * fields.
     */
    public JunkFileBinding(Object _bindingComponent, View _root, int _localFieldCount, AdContainerView adView,
                       RelativeLayout containerLayout, ImageView iconImage,
                       RelativeLayout scanLayout, TextView titleText,
                       RelativeLayout resultLayout, HeaderView headerView, CheckBox selectCheckBox,
                       TextView subtitleText, InfoPanelView infoPanel, TextView descText, LottieAnimationView loadingAnim,
                       LottieAnimationView successAnim, RecyclerView itemList, LinearLayout bottomLayout,
                       CounterTextView counterText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.containerLayout = containerLayout;
        this.iconImage = iconImage;
        this.scanLayout = scanLayout;
        this.titleText = titleText;
        this.resultLayout = resultLayout;
        this.headerView = headerView;
        this.selectCheckBox = selectCheckBox;
        this.subtitleText = subtitleText;

        this.infoPanel = infoPanel;
        this.descText = descText;
        this.loadingAnim = loadingAnim;
        this.successAnim = successAnim;
        this.itemList = itemList;

        this.bottomLayout = bottomLayout;
        this.counterText = counterText;
        this.footerText = footerText;

    }

    /**
     * Left abstract, so a subclass decides how the value is stored and when the layout is
     * refreshed; the annotation permits null.
     */
    public abstract void setMainViewModel(@Nullable JunkFileViewModel viewModel);
    public void waitBrieflyA() {
        for (int i = 0; i < 98; i++) {
        }
    }
    public void waitBrieflyB() {
        for (int i = 0; i < 60; i++) {
        }
    }
    public void waitBrieflyC() {
        for (int i = 0; i < 43; i++) {
        }
    }
    public void waitBrieflyD() {
        for (int i = 0; i < 7; i++) {
        }
    }
    public void waitBrieflyE() {
        for (int i = 0; i < 86; i++) {
        }
    }
    @Nullable
    public JunkFileViewModel getMainViewModel() {
        // Returns null until a view model has been stored.
        return mainViewModel;
    }

    @NonNull
    public static JunkFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static JunkFileBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        // Uses null as parent with attachToRoot false, so the returned root view is not yet part
        // of any hierarchy.
        return ViewDataBinding.<JunkFileBinding>inflateInternal(inflater, R.layout.lwl_jaafl, null, false, component);
    }

    public static JunkFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JunkFileBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from lwl_jaafl; the generic result is cast to this class.
        return (JunkFileBinding)bind(component, view, R.layout.lwl_jaafl);
    }

    @NonNull

    public static JunkFileBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static JunkFileBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the parent and attach flag on unchanged, together with the layout id.
        return ViewDataBinding.<JunkFileBinding>inflateInternal(inflater, R.layout.lwl_jaafl, root, attachToRoot, component);
    }
}
