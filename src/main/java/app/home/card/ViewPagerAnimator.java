/*
 * Scrolls a ViewPager2 to a target page over a set duration by fake dragging. A ValueAnimator runs
 * from 0 to the full pixel distance, and each frame drags by the change since the last frame, kept
 * in the static scrollOffset. The fake drag begins when the animator starts and ends when it ends.
 */
package app.home.card;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerAnimator
{

  /**
   * Last offset applied by the running animation; it is static, so every call shares it.
   */
  public static int scrollOffset;

  public static int getScrollOffset()
  {
    return scrollOffset;
  }

  /**
   * Returns the value passed in.
   */
  public static int setScrollOffset( int scrollOffset )
  {
    ViewPagerAnimator.scrollOffset = scrollOffset;
    return scrollOffset;
  }

  public static void animatePage( final ViewPager2 viewPager, int targetPosition, long duration )
  {
    ViewPagerAnimator.scrollOffset = 0;
    int from = viewPager.getCurrentItem();
    // For example, moving from page 1 to page 3 on a 1080 px wide pager gives (3 - 1) * 1080 =
    // 2160 px.
    int scrollDistance = (targetPosition - from) * viewPager.getWidth();
    ValueAnimator animator = ValueAnimator.ofInt( 0, scrollDistance );
    animator.addUpdateListener( new ValueAnimator.AnimatorUpdateListener()
    {
      @Override
      public void onAnimationUpdate( ValueAnimator animation )
      {
        int offset = (Integer) animation.getAnimatedValue();
        float dx = offset - scrollOffset;
        // The delta is negated because a negative fakeDragBy moves toward later pages.
        viewPager.fakeDragBy( -dx );
        scrollOffset = offset;
      }
    } );
    animator.addListener( new Animator.AnimatorListener()
    {
      @Override
      public void onAnimationStart( Animator animation )
      {
        viewPager.beginFakeDrag();
      }

      @Override
      public void onAnimationEnd( Animator animation )
      {
        viewPager.endFakeDrag();
      }

      @Override
      public void onAnimationCancel( Animator animation )
      {
      }

      @Override
      public void onAnimationRepeat( Animator animation )
      {
      }
    } );
    animator.setInterpolator( new AccelerateDecelerateInterpolator() );
    animator.setDuration( duration );
    animator.start();
  }
}
