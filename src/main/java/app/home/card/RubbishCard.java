/*
 * Drives a home card that shows a rubbish size, a rotating icon and a pulsing clean button, and
 * opens the rubbish page when the icon or button is tapped. Binding views runs refreshState, which
 * loads and shows the size (counted up from zero while scanning, set directly otherwise), picks
 * the rotation and restarts the button pulse. The pulse loops: each time the scale animation ends,
 * the handler is sent msgShowAnim after 1200 ms and starts it again. The currentAnimRes field is
 * shared by every rotation call so that an animation already running is not restarted.
 */
package app.home.card;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.limitless.wifi.R;

import app.StringDecoder;
import app.stats.EventReporter;
import app.device.Logger;

import lw.wifi.main.screen.RubbishPageParams;
import app.common.core.components.CounterTextView;
import lw.cleaner.sdk.core.CleanManager;
import lw.cleaner.sdk.core.RubbishManager;
import lw.common.lib.util.SizeFormatter;

public class RubbishCard extends BaseCard
{


  public static final String EMPTY = "";

  public final int msgShowAnim = 10001;

  public CounterTextView rubbishSizeView;

  public TextView sizeLabel;

  public ImageView rotateIcon;

  public TextView detailsLink;

  public TextView cleanButton;

  public Context context;

  public Animation scaleAnim;

  public boolean scanning;

  public long rubbishBytes;

  public View rootView;

  public OnCleanListener listener;

  public int currentAnimRes;

  /**
   * Runs on the main looper so animations start on the UI thread; the context check stops the
   * pulse loop once the card has no context.
   */
  public Handler handler = new Handler( Looper.getMainLooper() )
  {
    @Override
    public void handleMessage( @NonNull Message msg )
    {
      super.handleMessage( msg );
      if ( msg.what == msgShowAnim )
      {
        if ( context == null )
        {
          return;
        }
        if ( cleanButton != null )
        {
          cleanButton.startAnimation( scaleAnim );
        }
      }
    }
  };

  /**
   * Inflates its own layout with no parent and binds it at once, so the size is read and the
   * animations start inside the constructor.
   */
  public RubbishCard( Context context, Boolean scanning )
  {
    this.context = context;
    this.scanning = scanning;
    rootView = LayoutInflater.from( context ).inflate( R.layout.lwl_jadek, null );
    bindViews();
  }

  @Override
  public int getCardType()
  {
    return 1;
  }

  /**
   * Rebinds to a view supplied by the caller; click listeners and state are applied again to that
   * view.
   */
  @Override
  public void bindView( View rootView, Context context )
  {
    this.context = context;
    this.rootView = rootView;
    bindViews();
  }

  /**
   * Only stores the flag; views change on the next bind, since only refreshState reads it.
   */
  @Override
  public void setScanning( boolean needScan )
  {
    super.setScanning( needScan );
    scanning = needScan;
  }

  public RubbishCard setListener( OnCleanListener listener )
  {
    this.listener = listener;
    return this;
  }

  private void bindViews()
  {
    rubbishSizeView = rootView.findViewById( R.id.tv_rubbish_size );
    sizeLabel = rootView.findViewById( R.id.tv_rubbish_size_label );
    rotateIcon = rootView.findViewById( R.id.iv_rubbish_anim );
    cleanButton = rootView.findViewById( R.id.tv_to_clean );
    detailsLink = rootView.findViewById( R.id.home_rubbish_details );
    rotateIcon.setOnClickListener( ( View v ) -> {
      if ( context == null )
      {
        return;
      }
      openRubbishPage( context );
    } );
    cleanButton.setOnClickListener( ( View v ) -> {
      if ( context == null )
      {
        return;
      }
      openRubbishPage( context );
    } );
    refreshState();
  }

  /**
   * loadRubbishSize enables the button first, so the scanning branch must come after it to leave
   * the button disabled while scanning.
   */
  private void refreshState()
  {
    loadRubbishSize();
    if ( scanning )
    {
      rubbishSizeView.setText( EMPTY );
      sizeLabel.setText( EMPTY );
      detailsLink.setVisibility( View.INVISIBLE );
      cleanButton.setText( R.string.home_label_scan_now );
      cleanButton.setEnabled( false );
      startRotation( rotateIcon, R.anim.fast_rotate );
    }
    else
    {
      // Resetting currentAnimRes to 0 makes startRotation restart the rotate animation even if it
      // was the last one applied.
      if ( rotateIcon != null )
      {
        rotateIcon.clearAnimation();
        currentAnimRes = 0;
      }

      startRotation( rotateIcon, R.anim.rotate );
      cleanButton.setText( R.string.home_label_clean_now );
    }
    // A new scale animation is loaded on each refresh, and its end listener keeps the pulse loop
    // going.
    initAnim();
    startCleanAnim();
  }

  private void startCleanAnim()
  {
    if ( cleanButton != null && scaleAnim != null )
    {
      cleanButton.startAnimation( scaleAnim );
    }
  }

  private void initAnim()
  {
    scaleAnim = AnimationUtils.loadAnimation( context, R.anim.but_scale );
    scaleAnim.setAnimationListener( new Animation.AnimationListener()
    {
      @Override
      public void onAnimationStart( Animation animation )
      {

      }

      @Override
      public void onAnimationEnd( Animation animation )
      {
        handler.sendEmptyMessageDelayed( msgShowAnim, 1200 );
      }

      @Override
      public void onAnimationRepeat( Animation animation )
      {
      }
    } );
  }

  /**
   * Old pending pulse messages are removed before one is posted, so repeated refreshes leave a
   * single message waiting.
   */
  @Override
  public void onRefresh()
  {
    if ( rotateIcon != null )
    {
      rotateIcon.clearAnimation();
      currentAnimRes = 0;
      startRotation( rotateIcon, R.anim.rotate );
    }

    if ( cleanButton != null && scaleAnim != null )
    {
      cleanButton.startAnimation( scaleAnim );
    }

    if ( handler != null )
    {
      handler.removeMessages( msgShowAnim );
      handler.sendEmptyMessageDelayed( msgShowAnim, 1200 );
    }
  }

  private void loadRubbishSize()
  {

    rubbishBytes = RubbishManager.getInstance().getRubbishRandomNum();
    Logger.logVerboseTagged( StringDecoder.decode( "" ), StringDecoder.decode( "" ) + rubbishBytes );
    cleanButton.setEnabled( true );
    // When isBestRubbish is true the size views are left as they are.
    if ( CleanManager.getInstance( context ).getCleanTimePreferences().isBestRubbish() )
    {
      return;
    }
    else
    {
      SizeFormatter.FileSize formattedSize
          = SizeFormatter.formatSize( rubbishBytes );


      // For example, a formatted size of "12.5" with unit "MB" becomes 12.5f and "MB";
      // showRubbishSize then gets the string "12.5".
      float humanSize = Float.valueOf( formattedSize.mSize );
      String humanUnits = formattedSize.mUnit.mFullValue;
      if ( !scanning )
      {
        showRubbishSize( EMPTY + humanSize, humanUnits );
        return;
      }
      animateRubbishSize( humanSize, humanUnits );
    }
  }

  private void showRubbishSize( String size, final String units )
  {
    detailsLink.setVisibility( View.VISIBLE );
    sizeLabel.setText( units );
    rubbishSizeView.setText( size );
    cleanButton.setText( R.string.home_label_clean_now );
    Logger.logInfoTagged( StringDecoder.decode( "" ), StringDecoder.decode( "" ) );
    detailsLink.setText( R.string.home_rubbish_details );
    if ( listener != null )
    {
      listener.onCleanFinished();
    }
  }

  private void animateRubbishSize( final float sizeUsed, final String units )
  {
    // Counts the size view from 0 to the size over 1500 ms; the one-argument onUpdate then sets
    // the final labels and calls the listener.
    rubbishSizeView.start( 0, sizeUsed, 1500L, new CounterTextView.CounterListener()
    {
      @Override
      public void onUpdate( float lastValue )
      {
        sizeLabel.setText( units );
        detailsLink.setVisibility( View.VISIBLE );
        detailsLink.setText( R.string.home_rubbish_details );
        cleanButton.setEnabled( true );
        cleanButton.setText( R.string.home_label_clean_now );
        if ( rotateIcon != null )
        {
          rotateIcon.clearAnimation();
          currentAnimRes = 0;
        }

        startRotation( rotateIcon, R.anim.rotate );
        if ( listener != null )
        {
          listener.onCleanFinished();
        }
      }

      @Override
      public void onUpdate( float lastValue, float totalSize )
      {

      }
    } );

  }

  /**
   * Skips the work when animId equals currentAnimRes, so calling it again with the same id keeps
   * the running rotation; switching from fast_rotate to rotate restarts it with a linear
   * interpolator.
   */
  private void startRotation( View rotateView, int animId )
  {
    Logger.logInfoTagged( StringDecoder.decode( "" ), StringDecoder.decode( "" ) + animId + StringDecoder.decode( "" ) +
        currentAnimRes );
    if ( currentAnimRes == animId )
    {
      return;
    }
    Logger.logInfoTagged( StringDecoder.decode( "" ), StringDecoder.decode( "" ) + animId + StringDecoder.decode( "" ) + currentAnimRes );
    currentAnimRes = animId;
    rotateView.clearAnimation();
    Animation animation = AnimationUtils.loadAnimation( context, animId );
    animation.setInterpolator( new LinearInterpolator() );
    rotateView.startAnimation( animation );
  }

  public View getRootView()
  {
    return rootView;
  }

  /**
   * Reports the event before opening the rubbish page with default params and no third argument.
   */
  public void openRubbishPage( Context context )
  {
    // Report the click before opening the rubbish page.
    EventReporter.report( context, 100801 );
    RubbishPageParams params = new RubbishPageParams();
    RubbishManager.getInstance().showRubbishActivity( context, params, null );
  }

  public interface OnCleanListener
  {

    void onCleanFinished();

  }

}
