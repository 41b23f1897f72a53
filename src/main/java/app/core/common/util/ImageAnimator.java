/*
 * Spins an image view through one full turn per duration and, once the animator ends, lets the
 * binder load an image into that same view.
 */
package app.core.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import app.clean.callback.ImageBinder;

/**
 * Turns an image round for the given time, then hands it to the binder.
 */
public class ImageAnimator {

    public static void play(final ImageView imageView, long duration, boolean repeat, final ImageBinder binder) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f, 360f);
        animator.setDuration(duration);
        // When repeat is set the turn never ends by itself, so the binder runs only after the
        // animator is cancelled or ended; cancel also fires onAnimationEnd.
        animator.setRepeatCount(repeat ? ValueAnimator.INFINITE : 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binder.loadImage(imageView);
            }
        });
        animator.start();
    }
}
