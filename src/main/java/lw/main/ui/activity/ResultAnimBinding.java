package lw.main.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.frame.base.AdContainerView;
import com.limitless.wifi.BR;
import com.limitless.wifi.R;

/**
 * The binding of AnimatedResultFragment's layout: its views; ResultPresenter binds nothing to them.
 */
public class ResultAnimBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AdContainerView adView;

    public ResultAnimBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        animationView = root.findViewById(R.id.lav_clean_result);
        adView = root.findViewById(R.id.ad_clean_result);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return variableId == BR.resultPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
