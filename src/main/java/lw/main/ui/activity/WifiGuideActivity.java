/*
 * Activity that fills optional texts from three intent extras and plays a short sideways hint
 * animation on two views. onCreate inflates the layout and makes a tap on the root view close the
 * activity with no transition. It shows each text only when its extra is non-empty, then calls
 * startHintAnimations, which runs right on a dot image and a finger image.
 */
package lw.main.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.limitless.wifi.R;

import app.StringDecoder;
import app.device.DisplayUtils;

public class WifiGuideActivity extends Activity {

    /**
     * Keys for the three string extras read in onCreate; a launching Intent must use these same
     * constants.
     */
    public static final String EXTRA_GUIDE_SUBTITLE = StringDecoder.decode("");
    public static final String EXTRA_BOTTOM_TEXT = StringDecoder.decode("");
    public static final String EXTRA_WARN_TITLE = StringDecoder.decode("");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lwl_jadej);

        findViewById(com.kwad.sdk.R.id.root).setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, 0);
        });

        // These defaults are used when there is no intent. getStringExtra can still return null,
        // which TextUtils.isEmpty treats like an empty string.
        String subtitle = "";
        String bottom = "";
        String warnTitle = "";

        Intent intent = getIntent();
        if (intent != null) {
            subtitle = intent.getStringExtra(EXTRA_GUIDE_SUBTITLE);
            bottom = intent.getStringExtra(EXTRA_BOTTOM_TEXT);
            warnTitle = intent.getStringExtra(EXTRA_WARN_TITLE);
        }

        if (!TextUtils.isEmpty(warnTitle)) {
            TextView warnTitleView = findViewById(R.id.tv_warn_title);
            warnTitleView.setVisibility(View.VISIBLE);
            warnTitleView.setText(warnTitle);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            TextView textView = findViewById(R.id.tv_1);
            // The subtitle is appended to the guide_text resource, framed by two decoded
            // fragments.
            textView.setText(getString(R.string.guide_text) + StringDecoder.decode("") + subtitle +  StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(bottom)) {
            // A non-empty bottom text hides text_layout, shows tv_3 and puts the text there.
            findViewById(R.id.text_layout).setVisibility(View.GONE);
            findViewById(R.id.tv_3).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.tv_3)).setText(bottom);
        }

        startHintAnimations();
    }

    public void pauseTinyA() {
        for (int i = 0; i < 28; i++) {
        }
    }

    public void pauseTinyB() {
        for (int i = 0; i < 96; i++) {
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Suppresses the transition here as well as in the root tap handler.
        overridePendingTransition(0, 0);
    }

    // Moves the view sideways by 20dp and back, repeated
    public void right(final View view) {
        // Converts 20dp to pixels, so the travel distance is the same on every screen density.
        final int distance = DisplayUtils.dp2px(this, 20.0F);
        view.getLocationInWindow(new int[2]);
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators take the view's translationX at call time as their start value.
        ObjectAnimator transX = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), view.getTranslationX(), distance);
        ObjectAnimator transX2 = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), view.getTranslationX(), 0);

        // A repeat count of 2 runs each animator three times.
        transX.setRepeatCount(2);
        transX2.setRepeatCount(2);
        transX2.setDuration(1);
        animatorSet.play(transX).before(transX2);
        // AnimatorSet.setDuration applies 1500 ms to both children, replacing the 1 ms set above.
        // The second animator starts only after the first finishes all its repeats.
        animatorSet.setDuration(1500);
        animatorSet.start();

    }

    private void startHintAnimations() {
        View dot = findViewById(R.id.iv_switch_dot);
        View finger = findViewById(R.id.iv_finger);
        // Each view gets its own AnimatorSet, so both animate at once.
        right(dot);
        right(finger);
    }

}
