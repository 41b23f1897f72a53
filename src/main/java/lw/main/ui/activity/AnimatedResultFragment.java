/*
 * Plays a two-stage Lottie animation after a clean, then hands a result bundle to the hosting
 * WifiCleanDetailsActivity. onInit reads the source tag, binds the views and starts the first
 * animation. When it ends, a second one plays, and when that ends the fragment reports event
 * 100401 and registers itself with AdManager as interstitial listener. The canExit flag makes
 * isEnabled, the back-press gate the activity consults, refuse exit while the animations run.
 * close sends the result directly, while fail loads a banner whose closing sends it.
 */
package lw.main.ui.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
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
import module.ad.view.banner.InterstitialLoader;
import org.jetbrains.annotations.NotNull;
import com.app.frame.binding.DataBindingConfig;

public class AnimatedResultFragment extends BaseBindingFragment<ResultAnimBinding, ResultPresenter>
    implements Selectable, InterstitialLoader.InterstitialAdListener {

  /**
   * Read from the fragment arguments in onInit, then passed as the parameter of event 100401 and
   * to the interstitial registration.
   */
  public String sourceTag;
  public LottieAnimationView animationView;
  /**
   * Starts true but setupAnimation sets it false right after playing, and only the end of the
   * second animation sets it back.
   */
  public boolean canExit = true;
  /**
   * Tells onAnimationEnd whether the first or the second stage just finished.
   */
  public boolean firstAnimation = true;
  public AdContainerView adView;

  @Override
  public void show() {
  }

  @NonNull
  @NotNull
  @Override
  public DataBindingConfig getDataBindingConfig() {
    return new DataBindingConfig(R.layout.lwl_jaaev, BR.resultPresenter);
  }

  /**
   * getArguments must be non-null here; WifiCleanDetailsActivity sets arguments before the
   * fragment is added.
   */
  private void readArguments() {
    sourceTag = getArguments().getString(StringDecoder.decode(""));
  }

  private void setupAnimation() {
    // The asset names are hidden strings: a composition that can't load is logged, not thrown.
    animationView.setFailureListener(error -> Logger.e("AnimatedResultFragment", String.valueOf(error)));
    animationView.setAnimation(StringDecoder.decode(""));
    animationView.setImageAssetsFolder(StringDecoder.decode(""));
    animationView.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // The first end swaps in the second composition and replays it; clearing the flag sends
        // the next end to the else branch.
        if (firstAnimation) {
          animationView.setAnimation(StringDecoder.decode(""));
          animationView.setImageAssetsFolder(StringDecoder.decode(""));
          animationView.playAnimation();
          firstAnimation = false;
        } else {
          // The end callback can arrive after the activity started finishing, so reporting and ad
          // registration are skipped then.
          if (getActivity() != null && !getActivity().isFinishing()) {
            canExit = true;
            EventReporter.report(getContext(), 100401, sourceTag);
            AdManager.setInterstitialListener(AnimatedResultFragment.this, sourceTag);
          }
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animationView.playAnimation();
    // Set after playback starts so a back press is refused, with a toast, until the second
    // animation ends.
    canExit = false;
  }

  @Override
  public void close() {
    sendResult();
  }

  /**
   * Adds the result message to the activity's intent extras and calls showResult; if the extras
   * are null, showResult gets null. The cast requires hosting by WifiCleanDetailsActivity.
   */
  private void sendResult() {
    if (getActivity() != null && !getActivity().isFinishing()) {
      Bundle args = getActivity().getIntent().getExtras();
      if (args != null) {
        args.putString(StringDecoder.decode(""), getResultMessage());
      }
      ((WifiCleanDetailsActivity) getActivity()).showResult(args);
    }
  }

  @Override
  public void fail(int err, String msg) {
    // Instead of an interstitial, a banner is loaded into adView and only shown once loaded.
    Logger.logIfNotEmpty(msg);
    if (getActivity() != null && !getActivity().isFinishing()) {
      AdManager.loadBanner(getActivity(), adView, StringDecoder.decode(""),
          new AdManager.BannerCallback() {
            @Override
            public void onLoaded() {
              if (getActivity() == null || getActivity().isFinishing()) {
                return;
              }
              if (adView != null) {
                adView.setVisibility(View.VISIBLE);
              }
            }

            @Override
            public void onClose() {
              // Closing the banner hides it and sends the result, the same outcome as a back press
              // while it is visible.
              if (getActivity() == null || getActivity().isFinishing()) {
                return;
              }
              adView.setVisibility(View.GONE);
              sendResult();
            }
          });
    }
  }

  private String getResultMessage() {
    String resultText;
    if (sourceTag.equals(StringDecoder.decode(""))
        || sourceTag.equals(StringDecoder.decode(""))
        || sourceTag.equals(StringDecoder.decode(""))
        || sourceTag.equals(StringDecoder.decode(""))) {
      resultText = getResources().getString(R.string.result_again_result);
    } else {
      resultText = getString(R.string.result_again_result);
    }
    return resultText;
  }

  @Override
  public void onInit(@NonNull @NotNull ResultAnimBinding binding) {
    super.onInit(binding);
    // Views are bound before setupAnimation because it dereferences animationView immediately.
    readArguments();
    animationView = binding.animationView;
    adView = binding.adView;

    setupAnimation();
  }

  @Override
  public boolean isEnabled() {
    if (!canExit) {
      ToastUtils.showToast(getResources().getString(R.string.clean_anim_back_tip));
      return false;
    }
    if (adView != null && adView.getVisibility() == View.VISIBLE) {
      adView.setVisibility(View.GONE);
      sendResult();
      return false;
    }
    if (animationView != null && animationView.isAnimating()) {
      animationView.cancelAnimation();
    }
    return true;
  }

  // Empty loops with no effect.
  public void emptyLoop28() {
    for (int i = 0; i < 28; i++) {}
  }

  public void emptyLoop81() {
    for (int i = 0; i < 81; i++) {}
  }


}
