/*
 * Wraps an ad SDK for splash, banner and interstitial ads. Static helpers handle splash and banner
 * ads. One lazily created instance keeps the interstitial state for the Activity passed to bind.
 * bind stores the activity, banner container and callback, then starts an interstitial load.
 * tryShow either shows a loaded ad or starts a load with a timeout. The SDK listener clears
 * isLoading, sets isReady and cancels the timeout when the ad is ready, and reloads after each
 * dismissal. The main-looper timeout handler and the SDK error path both report through the same
 * InterstitialCallback. release destroys the SDK interstitial, cancels the timeout and drops the
 * activity reference.
 */
package app.device;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.ads.core.platform.client.api.AdEvents;
import com.ads.core.platform.client.api.AdSdk;
import app.StringDecoder;
import app.event.EventBus;
import app.event.EventMessage;
import app.stats.EventReporter;

import com.app.frame.base.AdContainerView;
import com.app.frame.base.BannerAd;
import module.ad.view.banner.InterstitialLoader;

public class AdManager {
    /**
     * Message code used both to post and to remove the timeout, so startTimeout and cancelTimeout
     * affect only this kind of message.
     */
    public static final int TIMEOUT_WHAT = 100;
    public static final String interstitialSlot = StringDecoder.decode("");
    public static final String bannerSlot = StringDecoder.decode("");
    public static final String TAG = AdManager.class.getSimpleName();
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a half-built object.
     */
    public static volatile AdManager instance = null;
    public Activity activity;
    public AdContainerView bannerView;
    public InterstitialCallback listener;
    /**
     * Guards against overlapping loads: loadInterstitial sets it, and it is cleared on SDK ready,
     * SDK error or timeout.
     */
    public boolean isLoading = false;
    /**
     * Set on SDK onReady and cleared on dismissal. Readiness checks also require the SDK's
     * isLoaded, so this flag alone is not trusted.
     */
    public boolean isReady = false;
    /**
     * Timeout for an interstitial load, in milliseconds (10000 = 10 s).
     */
    public long timeoutMillis = 10000;
    // Reports a load timeout to the listener once the delay has passed
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clearing isLoading here lets the next tryShow or loadAd start a fresh load even if
            // the SDK request is still pending. Integer.MIN_VALUE is the code this class uses for
            // failures it detects itself rather than SDK codes.
            if (msg.what == TIMEOUT_WHAT) {
                if (AdManager.this.listener != null) {
                    AdManager.this.listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                }
                AdManager.this.isLoading = false;
            }
        }
    };

    public interface BannerCallback {
        void onClose();

        void onLoaded();
    }

    public interface InterstitialCallback {
        void onAdComplete();

        void onAdDismissed(String pos);

        void onError(int code, String message);
    }

    public interface SplashCallback {
        void onDismiss();

        boolean isBlocked();

        void onError();

        void onShow();
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both passed the outer check from creating two instances.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Splash visibility flag. showSplash resets it, showNative sets it to the SDK show result,
     * onAdShow sets it true and onAdDismiss sets it false.
     */
    public static boolean isShowing = false;

    public static boolean canShow(Activity activity, String slotName) {
        return AdSdk.SplashAd.isLoaded(activity, slotName);
    }

    public static void showNative(Activity activity, String slotName) {
        if (activity != null && !activity.isFinishing()) {
            isShowing = AdSdk.SplashAd.show(activity, slotName);
        }
    }

    /**
     * Loads the splash slot and shows it once ready. Callback events are forwarded as they arrive;
     * errors are logged and reported through callback.onError.
     */
    public static void showSplash(final Activity activity, final String slotName, boolean win, final SplashCallback callback) {
        if (activity != null && !activity.isFinishing()) {
            isShowing = false;
            AdSdk.SplashAd.load(activity, slotName, new AdEvents.BannerEventListener() {
                @Override
                public void onReady() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                    // A null callback also suppresses the show, so a caller must pass a callback
                    // for the splash to appear at all.
                    if (callback != null && !callback.isBlocked()) {
                        showNative(activity, slotName);
                    }
                }

                @Override
                public void onAdRequested() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdDismiss() {
                    isShowing = false;
                    if (callback != null) {
                        Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                        callback.onDismiss();
                    }
                }

                @Override
                public void onAdShow() {
                    isShowing = true;
                    SplashCallback splashCallback = callback;
                    if (splashCallback != null) {
                        splashCallback.onShow();
                    }
                }

                @Override
                public void onAdSkip() {
                }

                @Override
                public void onError(int code, String msg) {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                    SplashCallback splashCallback = callback;
                    if (splashCallback != null) {
                        splashCallback.onError();
                    }
                }
            });
        }
    }

    /**
     * Initialises the container with the slot and attaches a listener that hides the container on
     * close and forwards events. start is called after setListener, so the listener is in place
     * before loading begins.
     */
    public static void loadBanner(Activity activity, AdContainerView bannerView, String slotName, final BannerCallback callback) {
        if (bannerView != null && activity != null && !activity.isFinishing()) {
            bannerView.init(activity, slotName);
            bannerView.setListener(new BannerAd.ADListener() {
                // onClose is triggered by the first error only
                public boolean errorReported = false;

                @Override
                public void onAdShow() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                }

                @Override
                public void onClick() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                }

                @Override
                public void onClose() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                    // The container is hidden before the callback runs, so the callback already
                    // sees it gone.
                    bannerView.setVisibility(View.GONE);
                    BannerCallback bannerCallback = callback;
                    if (bannerCallback != null) {
                        bannerCallback.onClose();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (!this.errorReported) {
                        onClose();
                        this.errorReported = true;
                    }
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                }

                @Override
                public void onLoaded() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                    BannerCallback bannerCallback = callback;
                    if (bannerCallback != null) {
                        bannerCallback.onLoaded();
                    }
                }
            });
            bannerView.start();
        }
    }

    /**
     * Requires a live activity and no load in progress; otherwise it reports an Integer.MIN_VALUE
     * error straight away. It does not start the timeout itself; tryShow does.
     */
    private void loadInterstitial(final String pos) {
        Activity activity = this.activity;
        if (activity != null && !activity.isFinishing() && !this.isLoading) {
            this.isLoading = true;
            AdSdk.InterstitialAd.load(this.activity, interstitialSlot, new AdEvents.InterstitialEventListener() {
                @Override
                public void onReady() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                    // A successful load ends the load state and cancels the pending timeout, so
                    // the listener never gets a timeout error after success.
                    AdManager.this.isLoading = false;
                    AdManager.this.isReady = true;
                    AdManager.this.cancelTimeout();
                }

                @Override
                public void onAdClicked() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                }

                @Override
                public void onAdDismiss() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                    // Dismissal clears readiness, tells the listener which pos was shown, then
                    // loads the next ad at once so a later tryShow can find one ready.
                    AdManager.this.isReady = false;
                    if (AdManager.this.listener != null) {
                        AdManager.this.listener.onAdDismissed(pos);
                    }
                    AdManager.this.loadInterstitial(pos);
                }

                @Override
                public void onAdShow() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                }

                @Override
                public void onAdSkip() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                }

                @Override
                public void onError(int code, String message) {
                    // Cancelling the timeout here means the listener gets only this SDK error and
                    // not a second timeout error.
                    AdManager.this.isLoading = false;
                    AdManager.this.cancelTimeout();
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                    if (AdManager.this.listener != null) {
                        AdManager.this.listener.onError(code, message);
                    }
                }

                @Override
                public void onLoaded() {
                    Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                }
            });
        } else {
            // Reached when the activity is null or finishing, or a load is already running.
            // tryShow and loadAd check the same conditions before calling.
            InterstitialCallback interstitialCallback = this.listener;
            if (interstitialCallback != null) {
                interstitialCallback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Uses the separate InterstitialLoader singleton, not this instance's state, and skips the
     * request if that loader already has an ad.
     */
    public static void preloadInterstitial(String slotName) {
        if (!InterstitialLoader.getInstance().isLoaded()) {
            InterstitialLoader.getInstance().load(slotName);
        }
    }

    /**
     * Does nothing without a container. While the container is still loading it calls onAdComplete
     * instead of showing. Otherwise it reports event 100213 with pos and makes the container
     * visible.
     */
    public void showBanner(String pos) {
        Logger.logErrorTagged(TAG, StringDecoder.decode(""));
        AdContainerView adContainerView = this.bannerView;
        if (adContainerView == null) {
            return;
        }
        if (adContainerView.isLoading()) {
            if (this.listener != null) {
                this.listener.onAdComplete();
            }
            return;
        }
        EventReporter.report(this.activity, 100213, pos);
        this.bannerView.setVisibility(View.VISIBLE);
    }

    private void startTimeout() {
        // Each call queues another message; cancelTimeout removes all queued ones together.
        this.timeoutHandler.sendEmptyMessageDelayed(TIMEOUT_WHAT, this.timeoutMillis);
    }

    private void cancelTimeout() {
        this.timeoutHandler.removeMessages(TIMEOUT_WHAT);
    }

    /**
     * Both the local isReady flag and the SDK's isLoaded must hold, so an ad the SDK dropped after
     * onReady counts as not ready.
     */
    public boolean isInterstitialReady() {
        Logger.logErrorTagged(TAG, StringDecoder.decode(""));
        Activity activity = this.activity;
        return activity != null && !activity.isFinishing() && this.isReady && AdSdk.InterstitialAd.isLoaded(this.activity, interstitialSlot);
    }

    /**
     * Returns true only when the SDK's show returns true. In every other case it returns false,
     * either after starting a load or after re-arming the timeout. With a null listener or a dead
     * activity it returns false without any callback.
     */
    public boolean tryShow(String pos) {
        Logger.logErrorTagged(TAG, StringDecoder.decode(""));
        if (this.listener != null) {
            Activity activity = this.activity;
            if (activity != null && !activity.isFinishing()) {
                try {
                    // Clearing first leaves at most one timeout pending from this method, however
                    // often it is called.
                    cancelTimeout();
                    if (this.isReady && AdSdk.InterstitialAd.isLoaded(this.activity, interstitialSlot)) {
                        return AdSdk.InterstitialAd.show(this.activity, interstitialSlot);
                    }
                    // Example: the first call with no ad arms a 10 s timeout and starts a load. A
                    // second call 3 s later finds isLoading true and re-arms the timeout, so the
                    // error now fires 10 s after that second call.
                    if (!this.isLoading) {
                        startTimeout();
                        loadInterstitial(pos);
                        return false;
                    }
                    startTimeout();
                    return false;
                } catch (Exception e) {
                    // Any exception from the SDK calls is reported as an Integer.MIN_VALUE error,
                    // and the method returns false.
                    InterstitialCallback interstitialCallback = this.listener;
                    if (interstitialCallback != null) {
                        interstitialCallback.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                        return false;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Shared by every caller of shouldRequest, so a single interval gate applies across the whole
     * app.
     */
    public static long lastShowTime = 0;

    // Returns true if at least intervalMillis passed since the previous call; every call resets the time
    public static boolean shouldRequest(long intervalMillis) {
        long now = System.currentTimeMillis();
        // Example with intervalMillis 5000: a call at t=0 returns true, since lastShowTime starts
        // at 0. A call at t=3000 returns false and moves the mark to 3000. A call at t=7000 is
        // then only 4000 past the mark and also returns false.
        if (now - lastShowTime >= intervalMillis) {
            lastShowTime = now;
            return true;
        }
        lastShowTime = now;
        return false;
    }

    public static void initialize(Activity activity) {
        // The second argument is passed as true on every initialisation.
        InterstitialLoader.getInstance().init(activity, true);
    }

    public static String getTag() {
        return TAG;
    }

    public static void setInterstitialListener(InterstitialLoader.InterstitialAdListener listener, String channel) {
        InterstitialLoader.getInstance().setListener(listener, channel);
    }

    /**
     * Must run before tryShow, loadAd, showBanner and loadBannerAd, which read these fields and do
     * nothing or return false while they are null. It starts an interstitial load immediately.
     */
    public void bind(Activity activity, AdContainerView adContainerView, InterstitialCallback listener) {
        this.activity = activity;
        this.listener = listener;
        this.bannerView = adContainerView;
        loadAd(StringDecoder.decode(""));
    }

    public void loadAd(String pos) {
        Logger.logErrorTagged(TAG, StringDecoder.decode(""));
        Activity activity = this.activity;
        // Loads only when the activity is alive, nothing is loading, and there is no usable ad. A
        // stale isReady whose SDK ad is gone still triggers a reload.
        if (activity != null && !activity.isFinishing() && !this.isLoading && (!this.isReady || !AdSdk.InterstitialAd.isLoaded(this.activity, interstitialSlot))) {
            loadInterstitial(pos);
        }
    }

    /**
     * The listener and bannerView are kept, but with the activity cleared, tryShow returns false
     * and loadAd does nothing until bind runs again.
     */
    public void release() {
        Logger.logErrorTagged(TAG, StringDecoder.decode(""));
        if (this.activity != null) {
            AdSdk.InterstitialAd.destroy(this.activity, interstitialSlot);
        }
        cancelTimeout();
        this.activity = null;
    }

    /**
     * Preloads the slot through the SDK's splash API. Exceptions are swallowed so the caller is
     * not interrupted.
     */
    public static void preloadBanner(Activity activity, String slotName) {
        if (activity != null && !activity.isFinishing()) {
            try {
                AdSdk.SplashAd.preload(activity, slotName);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Tears down only the InterstitialLoader singleton; this class's own interstitial state is
     * left alone.
     */
    public static void destroy() {
        InterstitialLoader.getInstance().destroy();
    }

    /**
     * Same init-listener-start sequence as loadBanner, but the caller supplies the listener.
     */
    public void startBanner(AdContainerView bannerView, Activity activity, String slotId, BannerAd.ADListener listener) {
        Logger.logErrorTagged(TAG, StringDecoder.decode(""));
        if (bannerView != null && activity != null && !activity.isFinishing()) {
            bannerView.init(activity, slotId);
            bannerView.setListener(listener);
            bannerView.start();
        }
    }

    /**
     * Loads bannerSlot into the bound container. On load it posts EventMessage 2001 and shows the
     * banner at once if isShowDirect is set. Close and error both end in onAdComplete. The
     * finishing-activity check happens inside startBanner.
     */
    public void loadBannerAd(boolean isShowDirect, String pos) {
        Logger.logErrorTagged(TAG, StringDecoder.decode(""));
        AdContainerView adContainerView = this.bannerView;
        if (adContainerView != null) {
            Activity activity = this.activity;
            if (activity != null) {
                startBanner(adContainerView, activity, bannerSlot, new BannerAd.ADListener() {
                    @Override
                    public void onAdShow() {
                        Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                    }

                    @Override
                    public void onClick() {
                        Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                    }

                    @Override
                    public void onClose() {
                        Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                        if (AdManager.this.listener != null) {
                            AdManager.this.listener.onAdComplete();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                        // Errors reuse onClose, so the listener gets onAdComplete for every error,
                        // with no once-only guard as in loadBanner.
                        onClose();
                    }

                    @Override
                    public void onLoaded() {
                        EventBus.getInstance().post(new EventMessage(2001));
                        if (isShowDirect) {
                            AdManager.this.showBanner(pos);
                        }
                        Logger.logErrorTagged(AdManager.getTag(), StringDecoder.decode(""));
                    }
                });
            }
        }
    }

    public void destroyBanner(Activity activity, AdContainerView container) {
        Logger.logErrorTagged(TAG, StringDecoder.decode(""));
        if (container != null && activity != null) {
            // Hidden before destroy, so the container is gone from the layout while it is torn
            // down.
            container.setVisibility(View.GONE);
            container.destroy(activity);
        }
    }
}
