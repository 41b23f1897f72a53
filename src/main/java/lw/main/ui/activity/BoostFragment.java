/*
 * Runs a timed "boost" screen that leads into an ad and then a result page. onInit copies the
 * bound views into fields, configures the looping Lottie animations and starts an intro counter.
 * When that counter calls back, startOptimizing swaps to the result layout and drives a staged
 * progress bar, while a second counter unlocks exit and hands control to an interstitial ad. Ad
 * close, ad failure followed by a banner, or the back check in isEnabled all end in sendResult.
 * sendResult passes the activity's intent extras to the host activity. canExit is the shared lock
 * that blocks leaving while either counter runs.
 */
package lw.main.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import app.common.ui.ToastUtils;
import app.StringDecoder;
import app.stats.EventReporter;
import app.clean.callback.Selectable;
import app.device.AdManager;
import app.device.Logger;
import com.app.frame.base.AdContainerView;
import com.app.frame.base.BaseBindingFragment;
import app.common.core.components.CounterTextView;
import module.ad.view.banner.InterstitialLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;
import org.jetbrains.annotations.NotNull;
import com.app.frame.binding.DataBindingConfig;

/**
 * Implements Selectable so isEnabled can veto leaving the screen, and InterstitialAdListener so
 * the interstitial ad's close and fail callbacks continue the flow.
 */
public class BoostFragment extends
        BaseBindingFragment<
                BoostViews,
                BoostPresenter>
        implements
        Selectable,
        InterstitialLoader.InterstitialAdListener {
    // 图标动画
    public LottieAnimationView animationTop;
    /**
     * The four icon animations play only during the intro, and stopAnimations cancels all of them
     * together.
     */
    public LottieAnimationView animationBottom;
    public LottieAnimationView animationLeft;
    public LottieAnimationView animationRight;
    public LottieAnimationView resultAnimation;

    /**
     * introTimer ends the intro phase, and optimizeTimer ends the optimizing phase and triggers
     * the ad.
     */
    public CounterTextView introTimer;
    public CounterTextView optimizeTimer;

    public TextView progressText;
    public ProgressBar progressBar;

    public FrameLayout contentLayout;
    public LinearLayout resultLayout;

    /**
     * adContainer holds the fallback banner, and its visibility is what isEnabled checks to decide
     * whether leaving should first deliver the result.
     */
    public AdContainerView adContainer;

    // The asset names are hidden strings: a composition that can't load is logged, not thrown.
    private final LottieListener<Throwable> logLoadFailure = error -> Logger.e("BoostFragment", String.valueOf(error));

    // 退出锁定
    public boolean canExit = true;
    public boolean paused = false;

    /**
     * The host activity must be a WifiCleanDetailsActivity, or the cast throws. If the intent has
     * no extras, showResult receives null and no status string is added.
     */
    private void sendResult() { // 发送优化结果
        if (getActivity() != null && !getActivity().isFinishing()) {
            final Bundle bundle = getActivity().getIntent().getExtras();

            if (bundle != null) {
                bundle.putString(
                        StringDecoder.decode(""),
                        getResources().getString(R.string.virus_best_state)
                );
            }

            ((WifiCleanDetailsActivity) getActivity()).showResult(bundle);
        }
    }

    // 开始优化
    private void startOptimizing () {
        // 关闭动画
        stopAnimations();

        // 切换显示的布局
        contentLayout.setVisibility(View.GONE);
        // The intro content is hidden and the result layout shown before the result animation
        // starts, so the animation plays in a visible view.
        resultLayout.setVisibility(View.VISIBLE);

        // 开启结果动画
        resultAnimation.playAnimation();

        // 开启旋转计时器
        optimizeTimer.start(1, 100, 5300L, new CounterTextView.CounterListener() {
            // This single-value callback is what ends the optimizing phase. It lifts the exit
            // lock, reports event 100401 and stops the looping result animation. It then registers
            // this fragment as the interstitial listener, so close() or fail() decides what
            // happens next.
            @Override
            public void onUpdate(float value) { // 计时器刷新
                // 允许退出
                canExit = true;

                // 上报事件
                EventReporter.report(getContext(),
                        100401,
                        StringDecoder.decode("")
                );

                // 停止结果动画
                if (resultAnimation != null && resultAnimation.isAnimating()) {
                    // The result animation repeats forever, so it must be cancelled explicitly
                    // here.
                    resultAnimation.cancelAnimation();
                }

                // 加载插屏广告监听
                AdManager.setInterstitialListener(BoostFragment.this, StringDecoder.decode(""));
            }

            // The two-value progress callback is not used; the staged text comes from the Rx
            // interval instead.
            @Override
            public void onUpdate(float value, float total) {

            }
        });

        // 开启阶段计时器
        Observable.intervalRange(1L,
                53L,
                0L,
                100L,
                TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread())
        .doOnNext(tick -> {
            if (isAdded()) { // 刷新界面
                // intervalRange emits ticks 1 to 53, one every 100 ms, so the stages span about
                // 5.3 s, matching optimizeTimer's 5300 ms. For example, tick 10 gives round(18.87)
                // = 19, which is phase 1; tick 11 gives round(20.75) = 21, which is phase 2; tick
                // 53 gives 100. isAdded guards getResources, which fails once the fragment is
                // detached.
                int percent = (int) Math.round(((double) tick / 53.0) * 100);
                // Thresholds are checked from highest to lowest so each percent falls into exactly
                // one of five 20-point bands.
                if (percent >= 80) {
                    progressText.setText(getResources().getString(R.string.virus_optimize_phase_5));
                } else if (percent >= 60) {
                    progressText.setText(getResources().getString(R.string.virus_optimize_phase_4));
                } else if (percent >= 40) {
                    progressText.setText(getResources().getString(R.string.virus_optimize_phase_3));
                } else if (percent >= 20) {
                    progressText.setText(getResources().getString(R.string.virus_optimize_phase_2));
                } else {
                    progressText.setText(getResources().getString(R.string.virus_optimize_phase_1));
                }

                // The bar uses the same rounded percent as the text, so both reach 100 on the last
                // tick.
                progressBar.setProgress(percent);
            }
        }).observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(() -> {
        }).doOnError(throwable -> { // 忽略错误
        }).observeOn(AndroidSchedulers.mainThread())
        .subscribe();

        // 退出锁定
        canExit = false;
    }

    /**
     * The lock is set after the counter and animations start, and it stays set until the optimize
     * counter's callback clears it.
     */
    private void startIntro() { // 开始介绍
        // The single-value callback moves on to the optimizing phase only while the activity is
        // still alive. This avoids touching views of a finishing screen.
        introTimer.start(1, 100, 5900L, new CounterTextView.CounterListener() {
            @Override
            public void onUpdate(float value) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    startOptimizing();
                }
            }

            @Override
            public void onUpdate(float value, float total) { // 不使用
            }
        });

        // 开启动画
        animationTop.playAnimation();
        // These four rely on setupAnimations having already set their composition and infinite
        // repeat.
        animationBottom.playAnimation();
        animationLeft.playAnimation();
        animationRight.playAnimation();

        // 退出锁定
        canExit = false;
    }

    /**
     * The null checks let this run even if onInit has not set the fields. The isAnimating checks
     * skip views that are already stopped.
     */
    private void stopAnimations() { // 关闭所有动画
        if (animationTop != null && animationTop.isAnimating()) {
            animationTop.cancelAnimation();
        }
        if (animationBottom != null && animationBottom.isAnimating()) {
            animationBottom.cancelAnimation();
        }
        if (animationLeft != null && animationLeft.isAnimating()) {
            animationLeft.cancelAnimation();
        }
        if (animationRight != null && animationRight.isAnimating()) {
            animationRight.cancelAnimation();
        }
    }

    /**
     * The failure listener is attached before setAnimation, since loading begins with that call.
     * The result animation loops until optimizeTimer's callback cancels it.
     */
    private void setupResultAnimation() { // 结果动画设置
        resultAnimation.setFailureListener(logLoadFailure);
        resultAnimation.setAnimation(StringDecoder.decode(""));
        resultAnimation.setImageAssetsFolder(StringDecoder.decode(""));
        resultAnimation.setRepeatCount(LottieDrawable.INFINITE);
    }

    /**
     * Each icon gets the same four-step setup: failure logger, composition, image folder and
     * infinite repeat. They loop until stopAnimations runs.
     */
    private void setupAnimations() { // 图标动画设置
        // 上部图标
        animationTop.setFailureListener(logLoadFailure);
        // Set after the failure listener so a composition that can't load is routed to
        // logLoadFailure.
        animationTop.setAnimation(StringDecoder.decode(""));
        animationTop.setImageAssetsFolder(StringDecoder.decode(""));
        animationTop.setRepeatCount(LottieDrawable.INFINITE);

        // 下部图标
        animationBottom.setFailureListener(logLoadFailure);
        animationBottom.setAnimation(StringDecoder.decode(""));
        animationBottom.setImageAssetsFolder(StringDecoder.decode(""));
        animationBottom.setRepeatCount(LottieDrawable.INFINITE);

        // 左侧图标
        animationLeft.setFailureListener(logLoadFailure);
        animationLeft.setAnimation(StringDecoder.decode(""));
        animationLeft.setImageAssetsFolder(StringDecoder.decode(""));
        animationLeft.setRepeatCount(LottieDrawable.INFINITE);

        // 右侧图标
        animationRight.setFailureListener(logLoadFailure);
        animationRight.setAnimation(StringDecoder.decode(""));
        animationRight.setImageAssetsFolder(StringDecoder.decode(""));
        animationRight.setRepeatCount(LottieDrawable.INFINITE);
    }

    /**
     * The interstitial was dismissed, so the result page follows directly.
     */
    @Override
    public void close() { // 广告关闭
        sendResult();
    }

    @Override
    public void show() { // 广告显示
    }

    /**
     * When the interstitial fails, a banner is loaded into adContainer instead, and the result is
     * sent when that banner is closed or when the user leaves.
     */
    @Override
    public void fail(int code, String msg) {
        Logger.logIfNotEmpty(msg);
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The activity is checked again inside each banner callback, because they can arrive
            // after the screen has started finishing.
            AdManager.loadBanner(getActivity(),
                    adContainer,
                    StringDecoder.decode(""),
                    new AdManager.BannerCallback() {
                        // Closing the banner hides it before sending the result, so isEnabled will
                        // not send a second result.
                        @Override // 广告关闭
                        public void onClose() {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                BoostFragment.this.adContainer.setVisibility(View.GONE);
                                sendResult();
                            }
                        }

                        // Showing the container on load is what lets isEnabled later treat a
                        // visible banner as pending.
                        @Override // 加载广告
                        public void onLoaded() {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (adContainer != null)
                                    adContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }
            );
        }
    }


    /**
     * There are three outcomes. While locked, it shows a hint and returns false. If the banner is
     * visible, it hides it, sends the result and returns false. Otherwise it returns true.
     */
    @Override
    public boolean isEnabled() { // 返回判断
        if (!canExit) { // 不允许返回
            ToastUtils.showToast(getResources().getString(R.string.wifi_boost_back_hint));
            return false;
        } else if (adContainer != null && adContainer.getVisibility() == View.VISIBLE) {
            // The banner is hidden first, so a repeat call falls through to returning true instead
            // of sending the result again.
            adContainer.setVisibility(View.GONE);
            sendResult();
            return false;
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @NonNull
    @NotNull
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds the layout to the presenter variable of the generated binding class.
        return new DataBindingConfig(R.layout.lwl_jaafk, BR.boostPresenter);
    }

    @Override
    public void onInit(@NonNull @NotNull BoostViews views) {
        // The fields must be assigned before the setup calls, because setupAnimations,
        // setupResultAnimation and startIntro all dereference them.
        super.onInit(views);
        // 图标
        animationTop = views.animationTop;
        animationBottom = views.animationBottom;
        animationLeft = views.animationLeft;
        animationRight = views.animationRight;
        resultAnimation = views.resultAnimation;

        // 计时器
        introTimer = views.introTimer;
        optimizeTimer = views.optimizeTimer;

        // 内容
        contentLayout = views.contentLayout;
        resultLayout = views.resultLayout;

        // 百分比
        progressBar = views.progressBar;
        progressText = views.progressText;

        adContainer = views.adContainer;

        // Configuration comes before startIntro so playAnimation runs on loaded, looping
        // compositions.
        setupAnimations();
        setupResultAnimation();
        startIntro();
    }

    public void warmUpOne() {
        for (int i=0; i<15; i++) {

        }
    }

    public void warmUpTwo() {
        for (int i=0; i<15; i++) {

        }
    }
}
