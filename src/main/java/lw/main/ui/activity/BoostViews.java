/*
 * Looks up the boost screen's animations, timers, content and result layouts, progress views and
 * ad slot by id once, when the binding is built. Callers then drive these views directly through
 * the fields.
 */
package lw.main.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.frame.binding.ViewsBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.frame.base.AdContainerView;
import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import app.common.core.components.CounterTextView;

/**
 * The binding of BoostFragment's layout: its views; BoostPresenter binds nothing to them.
 */
public class BoostViews extends ViewsBinding {
    @NonNull
    public final LottieAnimationView animationTop;
    @NonNull
    public final LottieAnimationView animationBottom;
    @NonNull
    public final LottieAnimationView animationLeft;
    @NonNull
    public final LottieAnimationView animationRight;
    @NonNull
    public final LottieAnimationView resultAnimation;
    @NonNull
    public final CounterTextView introTimer;
    @NonNull
    public final CounterTextView optimizeTimer;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final AdContainerView adContainer;

    public BoostViews(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        animationTop = root.findViewById(R.id.lav_boost_top);
        animationBottom = root.findViewById(R.id.lav_boost_bottom);
        animationLeft = root.findViewById(R.id.lav_boost_left);
        animationRight = root.findViewById(R.id.lav_boost_right);
        resultAnimation = root.findViewById(R.id.lav_boost_result);
        introTimer = root.findViewById(R.id.tv_boost_intro_timer);
        optimizeTimer = root.findViewById(R.id.tv_boost_optimize_timer);
        contentLayout = root.findViewById(R.id.fl_boost_content);
        resultLayout = root.findViewById(R.id.ll_boost_result);
        progressBar = root.findViewById(R.id.pb_boost);
        progressText = root.findViewById(R.id.tv_boost_progress);
        adContainer = root.findViewById(R.id.ad_boost);
        // Tags the root with this binding, so the binding can later be retrieved from the root
        // view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The presenter id is reported as known, but no value is kept; every other id returns
        // false.
        return variableId == BR.boostPresenter;
    }
}
