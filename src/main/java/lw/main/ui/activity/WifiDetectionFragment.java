/*
 * Runs a timed Wi-Fi detection screen and then picks the ad that ends it. onInit starts a
 * two-stage Lottie animation and preloads an interstitial; the start of the looping second stage
 * triggers the view model scan and a chain of four icon animations that step through the detection
 * strings. When the chain ends, back navigation is unlocked and the interstitial is shown if
 * ready, otherwise fail() loads a fallback banner into adContainer. Both ads' close paths end in
 * closePage, and isEnabled gates back presses on canGoBack and the fallback banner's visibility.
 */
package lw.main.ui.activity;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import app.common.ui.ToastUtils;
import app.StringDecoder;
import app.core.common.ads.BannerAdLoader;
import app.stats.EventReporter;
import app.clean.callback.Selectable;
import app.clean.callback.ImageBinder;
import app.device.AdManager;
import app.device.DisplayUtils;
import app.device.Logger;
import app.device.SharedPrefs;
import app.core.common.util.ImageAnimator;
import module.ad.view.banner.InterstitialLoader;
import com.ads.core.platform.client.api.AdEvents;
import com.ads.core.platform.client.api.AdSdk;
import com.app.frame.base.AdContainerView;
import com.app.frame.base.BaseBindingFragment;
import org.jetbrains.annotations.NotNull;
import com.app.frame.binding.DataBindingConfig;

public class WifiDetectionFragment extends BaseBindingFragment<WifiDetectionBinding, WifiScanViewModel> implements Selectable, InterstitialLoader.InterstitialAdListener {

    public static final String TAG = WifiDetectionFragment.class.getSimpleName();
    /**
     * Ad unit code shared by every interstitial load, isLoaded check and show call in this
     * fragment.
     */
    public final String AD_CODE_REWARD = StringDecoder.decode("");

    public LottieAnimationView animationView;

    /**
     * Index into detectionSteps advanced by the icon animation chain; it reaches 3, so the string
     * array needs at least four entries.
     */
    public int stepIndex;

    public String[] detectionSteps;

    /**
     * False until the first Lottie composition ends; it tells the animator listener whether a
     * start belongs to the intro or to the looping stage that launches the scan.
     */
    public boolean animationPlayed;

    /**
     * Back navigation lock: cleared whenever an animation starts and set only in onDetectionDone.
     */
    public boolean canGoBack;
    public AdContainerView adContainer;
    /**
     * Set by the interstitial listener on onReady and cleared on error or dismiss; showing needs
     * both this flag and the SDK's own isLoaded check.
     */
    public boolean adReady;
    public BannerAdLoader bannerAdLoader;
    public boolean canRetryAd = true;

    @NonNull
    @NotNull
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.lwl_jaafr, BR.scanViewModel);
    }

    @Override
    public void onInit(@NonNull @NotNull WifiDetectionBinding binding) {
        super.onInit(binding);
        EventReporter.report(getContext(), 100212);
        // Because && short-circuits, isEnabled runs first and its side effects (toast, closing the
        // page, setting RESULT_OK) happen before the activity checks; onBackPressed follows only
        // when it returns true and the host is a WifiDetectionActivity.
        binding.titleBar.setTitleAndBack(R.string.wifi_detection_title, view -> {
            if (isEnabled() && getActivity() != null && !getActivity().isFinishing()) {
                if (getActivity() instanceof WifiDetectionActivity) {
                    ((WifiDetectionActivity) getActivity()).onBackPressed();
                }
            }
        });
        // Loaded before setupAnimation so the step strings exist when the looping stage starts the
        // step chain.
        detectionSteps = getResources().getStringArray(R.array.wifi_detection_list);
        animationView = binding.lottieView;
        setupAnimation(animationView);
        bannerAdLoader = new BannerAdLoader();
        showBannerAd(binding.bannerContainer);
        adContainer = binding.adContainer;
        // Preloads the interstitial so it has the whole detection run to become ready; the
        // fragment is the listener whose close() ends the page on dismiss.
        showInterstitialAd(getActivity(), this);
    }


    private void showBannerAd(FrameLayout bannerContainer) {
        if (getActivity() == null) {
            return;
        }
        int screenWidthPx = DisplayUtils.getScreenWidth(getActivity());
        int screenWidthDp = DisplayUtils.pxToDp(getActivity(), screenWidthPx);
        // Banner width in dp is the screen width less 24; a 1080 px screen at density 3 is 360 dp
        // and gives a 336 dp banner.
        float width = screenWidthDp - 24;
        bannerAdLoader.load(getActivity(),
                bannerContainer,
                StringDecoder.decode(""),
                width,
                new BannerAdLoader.Listener() {
                    @Override
                    public void onClose() {
                        if (bannerContainer != null) {
                            bannerContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadResult(boolean success) {
                    }

                    @Override
                    public void onClick() {
                    }
                });
    }

    private void setupAnimation(LottieAnimationView lottieView) {
        // The asset names are hidden strings: a composition that can't load is logged, not thrown.
        lottieView.setFailureListener(error -> Logger.e(TAG, String.valueOf(error)));
        lottieView.setAnimation(StringDecoder.decode(""));
        lottieView.setImageAssetsFolder(StringDecoder.decode(""));
        // The intro composition plays once, its end swaps in a looping composition, and the start
        // of that loop begins the scan and the step chain; each start also locks back navigation.
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                canGoBack = false;
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (getViewModel() == null) {
                    return;
                }
                // The intro's start stops here; only after onAnimationEnd sets animationPlayed
                // does a start launch the scan.
                if (!animationPlayed) {
                    return;
                }
                getViewModel().startScan();
                playDetectionSteps();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Once the loop stage runs, later end events return here so the looping
                // composition is not loaded again.
                if (animationPlayed) {
                    return;
                }
                // Set before playAnimation so the start event it fires is treated as the loop
                // stage.
                animationPlayed = true;
                lottieView.setAnimation(StringDecoder.decode(""));
                lottieView.setImageAssetsFolder(StringDecoder.decode(""));
                lottieView.setRepeatCount(LottieDrawable.INFINITE);
                lottieView.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        lottieView.playAnimation();
    }

    private void playDetectionSteps() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getViewModel() == null || getBinding() == null) {
            return;
        }
        // Resets the index and shows the first entry as the next step before the first icon
        // animation runs.
        stepIndex = 0;
        getViewModel().nextStepText.set(detectionSteps[stepIndex]);
        // Each callback marks the current entry done, advances stepIndex and shows the following
        // one as next: next 0, then done 0/next 1, done 1/next 2, done 2/next 3; the fourth
        // animation, given 1300 instead of 1500, swaps the icon image and calls onDetectionDone,
        // so entry 3 is shown as next but never as done.
        animateView(getBinding().scanIcon,
                icon -> {
                    if (getViewModel() == null) {
                        return;
                    }
                    // The progress view becomes visible only after the first icon animation
                    // finishes.
                    getViewModel().progressState.set(View.VISIBLE);
                    getViewModel().doneStepText.set(detectionSteps[stepIndex]);
                    stepIndex++;
                    getViewModel().nextStepText.set(detectionSteps[stepIndex]);
                    animateView(icon,
                            icon1 -> {
                                if (getViewModel() == null) {
                                    return;
                                }
                                getViewModel().doneStepText.set(detectionSteps[stepIndex]);
                                stepIndex++;
                                getViewModel().nextStepText.set(detectionSteps[stepIndex]);
                                animateView(icon1,
                                        icon2 -> {
                                            if (getViewModel() == null) {
                                                return;
                                            }
                                            getViewModel().doneStepText.set(detectionSteps[stepIndex]);
                                            stepIndex++;
                                            getViewModel().nextStepText.set(detectionSteps[stepIndex]);
                                            animateViewDelayed(icon2, 1300, icon3 -> {
                                                icon3.setImageResource(R.drawable.lwdb_zachh);
                                                onDetectionDone();
                                            });
                                        });
                            });
                });
    }


    private void animateView(ImageView imageView,
                             ImageBinder onDone) {
        animateViewDelayed(imageView, 1500, onDone);
    }

    private void animateViewDelayed(ImageView imageView,
                                    long delay,
                                    ImageBinder onDone) {
        ImageAnimator.play(imageView, delay, false, onDone);
    }

    private void onDetectionDone() {
        // The looping composition repeats forever, so it is still running here and must be
        // cancelled.
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        EventReporter.reportWithValue(getContext(), 100401, StringDecoder.decode(""));
        // From here on isEnabled no longer blocks back presses with the hint toast.
        canGoBack = true;
        // The flag is written only while it is not yet true; later runs leave it unchanged.
        if (!SharedPrefs.getBoolean(getHostActivity(), StringDecoder.decode(""))) {
            SharedPrefs.putBoolean(getHostActivity(), StringDecoder.decode(""), true);
        }
        showRewardOrFail(getActivity());
    }

    /**
     * Returns when the host is detached or finishing or the view model is missing; otherwise
     * reports event 100507 and lets the view model finish the page.
     */
    private void closePage() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getViewModel() == null) {
            return;
        }
        EventReporter.reportWithValue(getActivity(), 100507, StringDecoder.decode(""));
        getViewModel().finishPage();
    }

    @Override
    public void close() {
        closePage();
    }

    /**
     * Reached from the ad interface and directly from showRewardOrFail with code -1 when no
     * interstitial is ready; the code is not read and the message is only logged.
     */
    @Override
    public void fail(int code, String msg) {
        Logger.logIfNotEmpty(msg);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getViewModel() == null) {
            return;
        }
        // Fallback banner in adContainer, made visible once loaded; closing it hides the container
        // and ends the page, and while it is visible a back press does the same through isEnabled.
        AdManager.loadBanner(getActivity(), adContainer, StringDecoder.decode(""),
                new AdManager.BannerCallback() {
                    @Override
                    public void onClose() {
                        adContainer.setVisibility(View.GONE);
                        closePage();
                    }

                    @Override
                    public void onLoaded() {
                        if (adContainer != null) {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void show() {
        // no op
    }

    /**
     * Skips loading when the host is gone or an interstitial is already ready or loaded, so
     * repeated calls do not stack loads.
     */
    private void showInterstitialAd(final Activity activity, final InterstitialLoader.InterstitialAdListener adListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (adReady || AdSdk.InterstitialAd.isLoaded(activity, AD_CODE_REWARD)) {
            return;
        }
        AdSdk.InterstitialAd.load(activity, AD_CODE_REWARD, new AdEvents.InterstitialEventListener() {

            @Override
            public void onReady() {
                adReady = true;
                Logger.logErrorTagged(TAG, StringDecoder.decode(""));
            }

            @Override
            public void onAdClicked() {
                Logger.logErrorTagged(TAG, StringDecoder.decode(""));
            }

            @Override
            public void onAdShow() {
                Logger.logErrorTagged(TAG, StringDecoder.decode(""));
            }

            @Override
            public void onAdSkip() {
                Logger.logErrorTagged(TAG, StringDecoder.decode(""));
            }

            @Override
            public void onError(int code, String message) {
                // The first error clears adReady, issues one reload and then clears canRetryAd, so
                // errors reported after that only log.
                adReady = false;
                if (canRetryAd) {
                    showInterstitialAd(activity, adListener);
                    canRetryAd = false;
                }
                Logger.logErrorTagged(TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
            }

            @Override
            public void onAdDismiss() {
                // Dismissal ends the page through the listener's close(), which for this fragment
                // is closePage.
                adReady = false;
                Logger.logErrorTagged(TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.close();
                }
            }

            @Override
            public void onLoaded() {
                Logger.logErrorTagged(TAG, StringDecoder.decode(""));
            }
        });
    }

    private void showRewardOrFail(final Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // Event 200101 is reported just before the show call.
            if (adReady && AdSdk.InterstitialAd.isLoaded(activity, AD_CODE_REWARD)) {
                EventReporter.reportWithValue(activity, 200101, StringDecoder.decode(""));
                AdSdk.InterstitialAd.show(activity, AD_CODE_REWARD);
            } else {
                // Without a ready interstitial, fail() falls back to the banner.
                fail(-1, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public boolean isEnabled() {
        if (!canGoBack) {
            ToastUtils.showToast(getResources().getString(R.string.wifi_back_hint));
            return false;
        }
        if (adContainer != null && adContainer.getVisibility() == View.VISIBLE) {
            adContainer.setVisibility(View.GONE);
            closePage();
            return false;
        }
        if(getActivity() != null && !getActivity().isFinishing()) {
            getActivity().setResult(Activity.RESULT_OK);
        }
        return true;
    }

    public void idleSpinOne() {
        for (int idx0 = 0; idx0 < 89; idx0++) {
            // idle spin
        }
    }

    public void idleSpinTwo() {
        for (int idx0 = 0; idx0 < 39; idx0++) {
            // idle spin
        }
    }

    public void idleSpinThree() {
        for (int idx0 = 0; idx0 < 10; idx0++) {
            // idle spin
        }
    }

    public void idleSpinFour() {
        for (int idx0 = 0; idx0 < 12; idx0++) {
            // idle spin
        }
    }

    public void idleSpinFive() {
        for (int idx0 = 0; idx0 < 81; idx0++) {
            // idle spin
        }
    }

    public void idleSpinSix() {
        for (int idx0 = 0; idx0 < 6; idx0++) {
            // idle spin
        }
    }
}
