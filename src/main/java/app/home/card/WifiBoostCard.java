/*
 * Builds a home-screen card that invites the user to boost Wi-Fi. It inflates or binds a layout,
 * plays a looping Lottie animation, keeps wobbling the call-to-action button, and fills the
 * description from the Wi-Fi state and a stored boost count. The wobble loop runs through the
 * shared main-thread handler: when the wobble ends, its listener posts animateMessage 1200 ms
 * later, and handleMessage starts the wobble again, until stopAnimations clears it and drops every
 * pending message. A tap on the animation or on the button goes through onCardClick to startBoost,
 * which enables Wi-Fi, shows a hint or opens the boost route with the count.
 */
package app.home.card;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.limitless.wifi.R;

import app.common.ui.ToastUtils;
import app.StringDecoder;
import app.clean.WifiHelper;
import app.stats.EventReporter;
import app.device.Logger;
import app.device.SharedPrefs;
import lw.main.ui.activity.AppConfig;
import lw.common.lib.util.RandomUtils;

public class WifiBoostCard extends BaseCard {

    public static final String TAG = "";
    public Context context;
    public View rootView;
    public LottieAnimationView animationView;
    public TextView descView;
    public TextView actionView;
    public Animation wobbleAnimation;
    /**
     * Cached result of loadBoostCount. updateText fills it, and startBoost fills it if it is still
     * 0 before navigating.
     */
    public int boostCount;

    /**
     * The what code of the replay message. onRefresh removes and re-posts messages by this value.
     */
    public final int animateMessage = 10001;
    // Replays the button animation while the card is still attached to a context
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // A message that arrives while context or actionView is null is ignored, so a late
            // replay never touches a missing view.
            if (message.what == animateMessage && WifiBoostCard.this.context != null && WifiBoostCard.this.actionView != null) {
                WifiBoostCard.this.actionView.startAnimation(wobbleAnimation);
            }
        }
    };

    public WifiBoostCard(Context context) {
        this.context = context;
        // Inflated with a null parent, so the layout params of the layout's root are not applied
        // until whoever takes getRootView attaches it.
        rootView = LayoutInflater.from(context).inflate(R.layout.lwl_jadey, null);
        initViews();
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public int getCardType() {
        return 2;
    }

    @Override
    public void onRefresh() {
        // Restarts the wobble loop. Removing the message first keeps repeated refreshes from
        // queueing several replays. Without a loaded animation there is nothing to replay, so it
        // returns.
        if (handler != null && actionView != null) {
            if (wobbleAnimation == null) {
                return;
            }
            handler.removeMessages(animateMessage);
            handler.sendEmptyMessageDelayed(animateMessage, 1200L);
        }
    }

    /**
     * Wire up the Lottie animation view, its description text, the CTA button,
     * and the wobble animation used to nudge the button.
     */
    private void initViews() {
        animationView = rootView.findViewById(R.id.lav_wifi);
        descView = rootView.findViewById(R.id.tv_wifi_boost_desc);
        actionView = rootView.findViewById(R.id.tv_to_wifi_boost);

        // The order matters. The setup steps use the three views found above, and
        // startTextAnimation needs the wobbleAnimation created by initAnimation; otherwise its
        // null check skips the first wobble.
        setupLottie();
        setupClicks();
        initAnimation();
        startTextAnimation();
        refreshState();
    }

    private void setupLottie() {
        // The asset name is a hidden string: a composition that can't load is logged, not thrown.
        animationView.setFailureListener(error -> Logger.e(TAG, String.valueOf(error)));
        animationView.setAnimation(StringDecoder.decode(""));
        animationView.setImageAssetsFolder(StringDecoder.decode(""));
        // Loops with no end. Only stopAnimations cancels it, and only while isAnimating reports
        // true.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationStart(Animator animator) {
            }
        });
        animationView.playAnimation();
    }

    private void setupClicks() {
        animationView.setOnClickListener(view -> onCardClick());
        actionView.setOnClickListener(view -> onCardClick());
    }

    private void initAnimation() {
        // Loaded again on each initViews call, so bindView replaces both the animation and its
        // listener.
        wobbleAnimation = AnimationUtils.loadAnimation(context, R.anim.but_scale);
        wobbleAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // Queues the next wobble 1200 ms after this one ends. handleMessage then starts
                // it, which closes the loop.
                WifiBoostCard.this.handler.sendEmptyMessageDelayed(animateMessage, 1200L);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void startTextAnimation() {
        if (actionView != null && wobbleAnimation != null) {
            actionView.startAnimation(wobbleAnimation);
        }
    }

    private void onCardClick() {
        // The card's context must be an Activity for this cast. Taps are ignored while that
        // activity is finishing.
        Activity act = (Activity) context;
        if (act != null && !act.isFinishing()) {
            // Stops the wobble so the button is at rest while the boost flow starts.
            actionView.clearAnimation();
            startBoost(context);
        }
    }

    public void stopAnimations() {
        if (actionView != null) {
            actionView.clearAnimation();
        }
        // clearing the wobble posts its replay: drop it and any pending one
        handler.removeCallbacksAndMessages(null);
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }

    /**
     * Returns the saved count. On first use the saved value is the default 0, so it picks a value
     * with RandomUtils.getRandom(15, 35), stores it and returns it, and later calls return that
     * same number. A stored 0 always counts as unset.
     */
    public int loadBoostCount() {
        Context appContext = AppConfig.getAppContext();
        int savedCount = SharedPrefs.getInt(appContext, StringDecoder.decode(""), 0);
        if (savedCount == 0) {
            savedCount = RandomUtils.getRandom(15, 35);
            SharedPrefs.putInt(appContext, StringDecoder.decode(""), savedCount);
        }
        return savedCount;
    }

    public void updateText() {
        Logger.logErrorTagged(TAG, StringDecoder.decode(""));
        Context appContext = AppConfig.getAppContext();
        boolean boostedRecently = SharedPrefs.isRecent(appContext, StringDecoder.decode(""));
        boostCount = loadBoostCount();

        String message;
        // A recent boost selects the result-style text over the invitation text. Both strings put
        // boostCount into their placeholder.
        if (boostedRecently) {
            message = appContext.getString(R.string.home_accelerate_tip_result, boostCount);
        } else {
            message = appContext.getString(R.string.clean_home_top_wifi_desc, boostCount);
        }
        descView.setText(message);
        // The button label is the same whichever description was chosen.
        actionView.setText(appContext.getString(R.string.clean_home_top_wifi_btn));
    }

    /**
     * Chooses the texts by Wi-Fi availability. With Wi-Fi it hands off to updateText, which also
     * loads boostCount. Without Wi-Fi it shows the no-network text and a turn-on label, and leaves
     * boostCount untouched.
     */
    public void refreshState() {
        if (WifiHelper.getInstance(AppConfig.getAppContext()).isWifiNetworkAvailable(AppConfig.getAppContext())) {
            updateText();
        } else {
            descView.setText(AppConfig.getAppContext().getString(R.string.clean_home_top_wifi_desc_not_net));
            actionView.setText(AppConfig.getAppContext().getString(R.string.home_wifi_open));
        }
    }

    /**
     * CTA dispatch: with Wi-Fi off or turning off hands over to the helper, shows a
     * hint without Wi-Fi or without network, otherwise starts the boost route.
     */
    public void startBoost(Context context) {
        int wifiState = WifiHelper.getInstance(AppConfig.getAppContext()).getStateCode();
        boolean isWifi = WifiHelper.getInstance(AppConfig.getAppContext()).isWifiNetworkAvailable(AppConfig.getAppContext());
        // The state code is checked first. For example, Wi-Fi off with no network enables Wi-Fi
        // instead of showing either hint.
        if (wifiState == WifiHelper.STATE_TURNING_OFF || wifiState == WifiHelper.STATE_OFF) {
            WifiHelper.getInstance(AppConfig.getAppContext()).enableWifi();
        } else if (!isWifi) {
            ToastUtils.showToast(R.string.home_hint_not_wifi);
        } else if (!WifiHelper.getInstance(AppConfig.getAppContext()).isNetworkAvailable(context)) {
            ToastUtils.showToast(R.string.home_hint_not_net);
        } else {
            // boostCount is still 0 when refreshState took the no-Wi-Fi branch, so it is loaded
            // here to pass the stored count.
            if (boostCount == 0) {
                boostCount = loadBoostCount();
            }
            // Marks a boost request on the application object before the route opens.
            AppConfig.getAppContext().boostRequested = true;
            EventReporter.report(AppConfig.getAppContext(), 100816);
            // The route extras carry boostCount and the title's resource id as ints.
            ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .withInt(StringDecoder.decode(""), boostCount)
                    .withInt(StringDecoder.decode(""), R.string.wifi_boost_title)
                    .navigation();
        }
    }

    @Override
    public void bindView(View view, Context context) {
        // Rebinds to a recycled view. Both fields must be set before initViews, which looks up the
        // views on this root and creates the animations again.
        this.context = context;
        this.rootView = view;
        initViews();
    }
}
