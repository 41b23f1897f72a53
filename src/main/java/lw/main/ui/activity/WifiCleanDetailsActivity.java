/*
 * Chooses a content fragment from the intent's source extra, shows it, and later swaps to a result
 * fragment. initFromIntent reads the source and push flag, records the entry, preloads an
 * interstitial and hands off to showContentFor. Each chosen fragment also becomes backHandler,
 * whose isEnabled decides whether a back press ends in exitAndReport. showResult, called by
 * AnimatedResultFragment, hides the content container, shows the result container and switches
 * fragments.
 */
package lw.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.limitless.wifi.BR;
import com.limitless.wifi.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.StringDecoder;
import f.n.a.g.CleanStatsManager;
import app.event.EventMessage;
import app.event.EventBus;
import app.stats.EventReporter;
import app.clean.callback.Selectable;
import app.device.AdManager;
import app.device.SharedPrefs;
import lw.cleaner.sdk.core.RubbishManager;

import com.app.frame.base.BaseActivity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.app.frame.binding.DataBindingConfig;

@Route(path = "/wifi/clean/details")
public class WifiCleanDetailsActivity extends BaseActivity<CleanDetailsBinding, CleanDetailsViewModel> {

  /**
   * Also used as the placement name for the interstitial preload.
   */
  public static final String TAG = WifiCleanDetailsActivity.class.getSimpleName();

  public boolean fromPush;
  public String source;
  /**
   * Stays null when the source matches no branch, and then nothing is shown.
   */
  public Fragment contentFragment = null;
  public Selectable backHandler;
  /**
   * Created on the first showResult only; later calls reuse it with its first bundle.
   */
  public Fragment resultFragment;

  @NotNull
  @Override
  public DataBindingConfig createLayout() {
    return new DataBindingConfig(R.layout.lwl_jaacl, BR.detailsViewModel);
  }

  private void initFromIntent() {
    Intent intent = getIntent();
    source = intent.getStringExtra(StringDecoder.decode(""));
    // A missing or empty source returns before any fragment is chosen, leaving backHandler null so
    // back presses use the default behaviour.
    if (TextUtils.isEmpty(source)) return;
    fromPush = intent.getBooleanExtra(StringDecoder.decode(""), false);
    if (SharedPrefs.isGlobalSwitchOn(this)) {
      CleanStatsManager.getInstance().recordEntry(source);
    }
    AdManager.preloadInterstitial(TAG);
    showContentFor(source, intent.getExtras());
  }

  /**
   * Only creates and records the AnimatedResultFragment; showContentFor adds it afterwards.
   */
  private void showCleanFragment(Bundle bundle) {
    AnimatedResultFragment fragment = new AnimatedResultFragment();
    backHandler = fragment;
    fragment.setArguments(bundle);
    contentFragment = fragment;
  }

  /**
   * In four of the five branches a push launch skips straight to the animated result fragment; the
   * boost branch ignores fromPush.
   */
  private void showContentFor(String source, Bundle bundle) {
    if (source.equals(StringDecoder.decode(""))) {
      if (fromPush) {
        showCleanFragment(bundle);
      } else {
        CleanSummaryFragment summaryFragment = new CleanSummaryFragment();
        backHandler = summaryFragment;
        summaryFragment.setArguments(bundle);
        contentFragment = summaryFragment;
      }
    } else if (source.equals(StringDecoder.decode(""))) {
      BoostFragment boostFragment = new BoostFragment();
      backHandler = boostFragment;
      boostFragment.setArguments(bundle);
      contentFragment = boostFragment;
    } else if (source.equals(StringDecoder.decode(""))) {
      if (fromPush) {
        showCleanFragment(bundle);
      } else {
        CleanDetailFragment cleanFunFragment = new CleanDetailFragment();
        backHandler = cleanFunFragment;
        cleanFunFragment.setArguments(bundle);
        contentFragment = cleanFunFragment;
      }
    } else if (source.equals(StringDecoder.decode(""))) {
      if (fromPush) {
        showCleanFragment(bundle);
      } else {
        CleanDetailFragment photoCleanFragment = new CleanDetailFragment();
        backHandler = photoCleanFragment;
        photoCleanFragment.setArguments(bundle);
        contentFragment = photoCleanFragment;
      }
    } else if (source.equals(StringDecoder.decode(""))) {
      if (fromPush) {
        showCleanFragment(bundle);
      } else {
        CleanPreviewFragment previewFragment = new CleanPreviewFragment();
        backHandler = previewFragment;
        previewFragment.setArguments(bundle);
        contentFragment = previewFragment;
      }
    }
    if (contentFragment != null) {
      switchFragment(R.id.fl_clean_fun_content, null, contentFragment, "");
    }
  }

  /**
   * Hides the outgoing fragment, adds or re-shows the incoming one and records a back-stack entry.
   * commitAllowingStateLoss avoids an exception after state is saved, but the change may be lost
   * on restore.
   */
  public void switchFragment(int containerViewId, Fragment fromFragment,
      Fragment toFragment, String tag) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (fromFragment != null) {
      transaction.hide(fromFragment);
    }
    if (!toFragment.isAdded()) {
      transaction.add(containerViewId, toFragment, tag);
    } else {
      transaction.show(toFragment);
    }
    transaction.addToBackStack(tag);
    transaction.commitAllowingStateLoss();
  }

  @Override
  public void onBackPressed() {
    // With a handler present the default back behaviour never runs, and a false isEnabled simply
    // consumes the press.
    if (backHandler != null) {
      if (backHandler.isEnabled()) {
        exitAndReport();
      }
    } else {
      super.onBackPressed();
    }
  }

  public void showResult(Bundle bundle) {
    if (getPresenter() == null) {
      return;
    }
    if (resultFragment == null) {
      CleanResultFragment cleanResultFragment = new CleanResultFragment();
      cleanResultFragment.setArguments(bundle);
      resultFragment = cleanResultFragment;
    }
    // When the intent names a preference key, the time of this result is stored under it.
    String cleanTimeKey = getIntent().getStringExtra(RubbishManager.EXTRA_CLEAN_TIME_KEY);
    if (cleanTimeKey != null) {
      SharedPrefs.putLong(this, cleanTimeKey, System.currentTimeMillis());
    }
    // These view-model fields flip the two containers' visibility before the switch.
    getPresenter().contentVisibility.set(View.GONE);
    getPresenter().resultVisibility.set(View.VISIBLE);
    switchFragment(R.id.fl_clean_fun_result, contentFragment, resultFragment, "");
  }

  public void exitAndReport() {
    // After event 100402, the global switch on sets the flag only if it is unset and the auto
    // switch is on. With global off and auto on, message 2003 is posted and the flag is set. The
    // activity finishes in every case.
    if (!TextUtils.isEmpty(source)) {
      EventReporter.report(this, 100402, source);

      boolean global = SharedPrefs.isGlobalSwitchOn(this);
      boolean autoSwitchOn = SharedPrefs.isAutoSwitchOn(this);
      if (global) {
        if (!CleanStatsManager.getInstance().hasFlag(source) && autoSwitchOn) {
          CleanStatsManager.getInstance().setFlag(true, source);
        }
      } else if (autoSwitchOn) {
        EventBus.getInstance().post(new EventMessage(2003, source));
        CleanStatsManager.getInstance().setFlag(true, source);
      }
    }
    finish();
  }


  @Override
  public void onPageCreated(@NonNull @NotNull CleanDetailsBinding binding,
      @Nullable Bundle savedInstanceState) {
    initFromIntent();
  }

  // Empty loops with no effect.
  public void emptyLoop27() {
    for (int i = 0; i < 27; i++) {}
  }

  public void emptyLoop23() {
    for (int i = 0; i < 23; i++) {}
  }

  public void emptyLoop96() {
    for (int i = 0; i < 96; i++) {}
  }


}
