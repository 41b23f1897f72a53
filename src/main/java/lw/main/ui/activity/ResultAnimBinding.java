/*
 * Finds the result page's animation and ad container views by id once, in the constructor. The
 * binding accepts the BR.resultPresenter variable but keeps nothing from it.
 */
package lw.main.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.frame.binding.ViewsBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.frame.base.AdContainerView;
import com.limitless.wifi.BR;
import com.limitless.wifi.R;

/**
 * The binding of AnimatedResultFragment's layout: its views; ResultPresenter binds nothing to them.
 */
public class ResultAnimBinding extends ViewsBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AdContainerView adView;

    public ResultAnimBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        animationView = root.findViewById(R.id.lav_clean_result);
        adView = root.findViewById(R.id.ad_clean_result);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning true for BR.resultPresenter lets that variable be set without error even
        // though it is not stored. Any other id is refused.
        return variableId == BR.resultPresenter;
    }
}
