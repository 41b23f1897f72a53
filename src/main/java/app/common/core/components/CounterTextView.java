/*
 * Counts a number in the text view from a start value to an end value over a given time. On each
 * frame the current value is written as text and handed, with the end value, to the listener; when
 * the animator ends, the listener gets the end value alone.
 */
package app.common.core.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text view that counts from one number to another, telling its listener each step and the end.
 */
public class CounterTextView extends AppCompatTextView {

    public interface CounterListener {
        // The count has reached its end value.
        void onUpdate(float value);

        // One step of the count, with the end value.
        void onUpdate(float value, float total);
    }

    public ValueAnimator animator;

    public CounterTextView(Context context) {
        super(context);
    }

    public CounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(float from, final float to, long duration, final CounterListener listener) {
        if (animator != null) {
            // Cancelling also fires the old animator's end callback, so the previous listener
            // still receives its own end value.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            // The format follows the end value: a whole end such as 80 shows whole steps, with
            // 37.9 truncated to 37, while an end of 4.5 shows one decimal, such as 2.3.
            setText(to == (int) to ? String.valueOf((int) value) : String.format(Locale.US, "%.1f", value));
            if (listener != null) {
                listener.onUpdate(value, to);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onUpdate(to);
                }
            }
        });
        animator.start();
    }
}
