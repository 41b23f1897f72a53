/*
 * RubbishManager stores the implementation given to showRubbishActivity in its animationCallback
 * field for the junk page.
 */
package lw.cleaner.sdk.core;

/**
 * Told by a clean page as its animation and the page itself go.
 */
public interface AnimationCallback {
    void onAnimationStart();

    void onShowResultFragment();

    void onAnimationEnd();

    void onAnimationError();

    void onActivityFinish();
}
