package app.text.spans;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.StringDecoder;
import lw.main.ui.activity.AppConfig;

/**
 * Helpers that put spans on the first occurrence of a substring. A null text gives an empty
 * SpannableString; when the substring is null or not found the text is returned without the span.
 */
public class SpannableUtils
{

  public SpannableUtils()
  {
    throw new UnsupportedOperationException( StringDecoder.decode( "" ) );
  }

  public static SpannableString foregroundText( String text, String matched, int foregroundColor )
  {
    if ( text == null )
    {
      return new SpannableString( "" );
    }
    else
    {
      SpannableString sb = new SpannableString( text );

      if ( matched != null )
      {
        int start = text.indexOf( matched );
        if ( start < 0 )
        {
          return sb;
        }
        else
        {
          int end = start + matched.length();
          sb.setSpan( new ForegroundColorSpan( foregroundColor ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        }
      }
      return sb;
    }
  }

  public static SpannableString absoluteSizeText( String text, String matched, int absoluteSize )
  {
    if ( text == null )
    {
      return new SpannableString( "" );
    }
    else
    {
      SpannableString sb = new SpannableString( text );

      if ( matched != null )
      {
        int start = text.indexOf( matched );
        if ( start < 0 )
        {
          return sb;
        }
        else
        {
          int end = start + matched.length();
          sb.setSpan( new AbsoluteSizeSpan( absoluteSize, true ),
              start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        }
      }
      return sb;
    }
  }

  public static SpannableString foregroundTextCopy( String text, String matched, int foregroundColor )
  {
    if ( text == null )
    {
      return new SpannableString( "" );
    }
    else
    {
      SpannableString sb = new SpannableString( text );
      if ( matched == null )
      {
        return sb;
      }
      int start = text.indexOf( matched );
      if ( start < 0 )
      {
        return sb;
      }
      else
      {
        int end = start + matched.length();
        sb.setSpan( new ForegroundColorSpan( foregroundColor ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
      }
      return sb;
    }
  }

  public static SpannableString sizedColorText( String input, String matched, int color, int size )
  {
    if ( input == null )
    {
      return new SpannableString( "" );
    }
    else
    {
      SpannableString sb = new SpannableString( input );
      if ( matched == null )
      {
        return sb;
      }
      int start = input.indexOf( matched );

      if ( start < 0 )
      {
        return sb;
      }
      else
      {
        int end = start + matched.length();
        sb.setSpan( new AbsoluteSizeSpan( size, true ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        sb.setSpan( new ForegroundColorSpan( color ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        return sb;
      }
    }
  }

  /**
   * Returns seq with the first occurrence of target changed to subscript form, by setting
   * the absolute size given as well as the subscript style.
   *
   * @param seq    Sequence to change.
   * @param target Substring to look for.
   * @param size   Desired size in dip of the target text.
   * @param flags  Flags used in setting spans, for example
   *               {@link Spanned#SPAN_EXCLUSIVE_EXCLUSIVE}.
   * @return The spanned text, or the text without spans if target is null or not found.
   */
  public static SpannableString subscriptText(
      String seq, String target, final int size, final int flags )
  {
    if ( seq == null )
    {
      return new SpannableString( "" );
    }

    SpannableString ss = new SpannableString( seq );
    if ( target == null )
    {
      return ss;
    }

    int markerPos = ss.toString().indexOf( target );
    if ( markerPos < 0 )
    {
      return ss;
    }

    int subFrom = markerPos;
    int subTo = subFrom + target.length();
    ss.setSpan( new AbsoluteSizeSpan( size, true ), subFrom, subTo, flags );
    ss.setSpan( new SubscriptSpan(), subFrom, subTo, flags );
    return ss;
  }

  /**
   * Returns seq with the first occurrence of target changed to superscript form, by setting
   * the absolute size given as well as the superscript style.
   *
   * @param seq    Sequence to change.
   * @param target Substring to look for.
   * @param size   Desired size in dip of the target text.
   * @param flags  Flags used in setting spans, for example
   *               {@link Spanned#SPAN_EXCLUSIVE_EXCLUSIVE}.
   * @return The spanned text, or the text without spans if target is null or not found.
   */
  public static SpannableString superscriptText(
      String seq, String target, final int size, final int flags )
  {
    if ( seq == null )
    {
      return new SpannableString( "" );
    }

    SpannableString ss = new SpannableString( seq );
    if ( target == null )
    {
      return ss;
    }

    int markerPos = ss.toString().indexOf( target );
    if ( markerPos < 0 )
    {
      return ss;
    }

    int superFrom = markerPos;
    int superTo = superFrom + target.length();
    ss.setSpan( new AbsoluteSizeSpan( size, true ), superFrom, superTo, flags );
    ss.setSpan( new SuperscriptSpan(), superFrom, superTo, flags );
    return ss;
  }

  public static SpannableString sizedColorSpannable(
      SpannableString input, String matched, int color, int size )
  {
    if ( input == null )
    {
      return new SpannableString( "" );
    }
    else
    {
      int start = matched == null ? -1 : input.toString().indexOf( matched );
      if ( start < 0 )
      {
        return input;
      }
      else
      {
        int end = start + matched.length();
        input.setSpan( new AbsoluteSizeSpan( size, true ), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        input.setSpan( new ForegroundColorSpan( color ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        return input;
      }
    }
  }

  public static SpannableString sizedSpannable( SpannableString input, String matched, int size )
  {
    if ( input == null )
    {
      return new SpannableString( "" );
    }
    else
    {
      int start = matched == null ? -1 : input.toString().indexOf( matched );
      if ( start < 0 )
      {
        return input;
      }
      else
      {
        int end = start + matched.length();
        input.setSpan( new AbsoluteSizeSpan( size, true ), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        return input;
      }
    }
  }

  public static SpanBuilder builder( @NonNull CharSequence text )
  {
    return new SpanBuilder( text );
  }

  public static class SpanBuilder
  {

    // Marker value meaning that no color was set.
    public int unsetColor = 301989888;

    public CharSequence text;

    public SpannableStringBuilder builder;

    public Bitmap bitmap;

    public Drawable drawable;

    public Uri uri;

    @DrawableRes
    public int drawableRes;

    public ClickableSpan clickSpan;

    public String url;

    public Layout.Alignment alignment;

    public int spanFlags;

    @ColorInt
    public int foregroundColor;

    @ColorInt
    public int backgroundColor;

    @ColorInt
    public int quoteColor;

    public int bulletColor;

    public int bulletGap;

    public int leadingMarginFirst;

    public int leadingMarginRest;

    public int textSize;

    public boolean sizeInDip;

    public float relativeSize;

    public float scaleX;

    public boolean strikethrough;

    public boolean underline;

    public boolean superscript;

    public boolean subscript;

    public boolean bold;

    public boolean italic;

    public boolean boldItalic;

    public String fontFamily;

    // Set to true by the matching setters and cleared once the span is applied.
    public boolean hasBitmap;

    public boolean hasDrawable;

    public boolean hasUri;

    public boolean hasDrawableRes;

    public boolean hasBlur;

    public boolean hasBullet;

    public boolean hasLeadingMargin;

    public float blurRadius;

    public BlurMaskFilter.Blur blurStyle;

    public SpanBuilder( @NonNull CharSequence text )
    {
      this.text = text;
      spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
      foregroundColor = backgroundColor = quoteColor = unsetColor;
      relativeSize = scaleX = -1;
      textSize = -1;
      builder = new SpannableStringBuilder();
    }

    public SpanBuilder backgroundColor( @ColorInt int color )
    {
      backgroundColor = color;
      return this;
    }

    public SpanBuilder spanFlags( int flags )
    {
      spanFlags = flags;
      return this;
    }

    public SpanBuilder boldItalic()
    {
      boldItalic = true;
      return this;
    }

    public SpanBuilder foregroundColor( @ColorInt int foregroundColor )
    {
      this.foregroundColor = foregroundColor;
      return this;
    }

    public SpanBuilder quoteColor( @ColorInt int color )
    {
      quoteColor = color;
      return this;
    }

    public SpanBuilder subscript()
    {
      subscript = true;
      return this;
    }

    public SpanBuilder superscript()
    {
      superscript = true;
      return this;
    }

    public SpanBuilder underline()
    {
      underline = true;
      return this;
    }

    public SpanBuilder bullet( int gapWidth, int color )
    {
      bulletGap = gapWidth;
      bulletColor = color;
      hasBullet = true;
      return this;
    }

    public SpanBuilder leadingMargin( int first, int rest )
    {
      leadingMarginFirst = first;
      leadingMarginRest = rest;
      hasLeadingMargin = true;
      return this;
    }

    /**
     * Calling this method is the same as calling
     * <pre>
     *   {@code
     *   textSize( px, false );
     *   }
     * </pre>
     */
    public SpanBuilder textSizePx( @IntRange( from = 0 ) int px )
    {
      return textSize( px, false );
    }

    public SpanBuilder italic()
    {
      italic = true;
      return this;
    }

    public SpanBuilder strikethrough()
    {
      strikethrough = true;
      return this;
    }

    public SpanBuilder drawableRes( @DrawableRes int drawableRes )
    {
      this.drawableRes = drawableRes;
      hasDrawableRes = true;
      return this;
    }

    public SpanBuilder relativeSize( float proportion )
    {
      relativeSize = proportion;
      return this;
    }

    /**
     * @param proportion 1f keeps the normal width; larger values make the text wider,
     *                   smaller ones make it narrower.
     */
    public SpanBuilder scaleX( float proportion )
    {
      scaleX = proportion;
      return this;
    }

    public SpanBuilder fontFamily( @Nullable String family )
    {
      fontFamily = family;
      return this;
    }

    public SpanBuilder bold()
    {
      bold = true;
      return this;
    }

    public SpanBuilder alignment( @Nullable Layout.Alignment alignment )
    {
      this.alignment = alignment;
      return this;
    }

    public SpanBuilder url( @NonNull String url )
    {
      this.url = url;
      return this;
    }

    /**
     * Only one image is applied per text in {@link #applySpans()}: a bitmap first,
     * then a drawable, a uri and last a drawable resource.
     */
    public SpanBuilder bitmap( @NonNull Bitmap bitmap )
    {
      this.bitmap = bitmap;
      hasBitmap = true;
      return this;
    }

    public SpanBuilder drawable( @NonNull Drawable drawable )
    {
      this.drawable = drawable;
      hasDrawable = true;
      return this;
    }

    public SpanBuilder uri( @NonNull Uri uri )
    {
      this.uri = uri;
      hasUri = true;
      return this;
    }

    public SpanBuilder clickSpan( @NonNull ClickableSpan span )
    {
      clickSpan = span;
      return this;
    }

    /**
     * Sets a blur mask filter over the text.
     *
     * @param radius Blur radius.
     * @param style  See {@link BlurMaskFilter.Blur}.
     * @return This builder, for chaining.
     */
    public SpanBuilder blur( float radius, BlurMaskFilter.Blur style )
    {
      blurRadius = radius;
      blurStyle = style;
      hasBlur = true;
      return this;
    }

    /**
     * @param size  Desired size of text.
     * @param isDip Whether the size is in dip rather than pixels.
     */
    public SpanBuilder textSize( @IntRange( from = 0 ) int size, boolean isDip )
    {
      textSize = size;
      sizeInDip = isDip;
      return this;
    }

    /**
     * Applies the pending spans to the current text, then makes next the current text.
     * Its spans are applied on the next append or on {@link #build()}.
     *
     * @param next CharSequence to append.
     * @return The builder.
     */
    public SpanBuilder append( @NonNull CharSequence next )
    {
      applySpans();
      text = next;
      return this;
    }

    public SpannableStringBuilder build()
    {
      applySpans();
      return builder;
    }

    /**
     * Appends the current text and applies the pending spans to it.
     */
    private void applySpans()
    {
      int start = builder.length();
      builder.append( text );
      int end = builder.length();

      if ( foregroundColor != unsetColor )
      {
        builder.setSpan( new ForegroundColorSpan( foregroundColor ), start, end, spanFlags );
        foregroundColor = unsetColor;
      }
      if ( backgroundColor != unsetColor )
      {
        builder.setSpan( new BackgroundColorSpan( backgroundColor ), start, end, spanFlags );
        backgroundColor = unsetColor;
      }
      if ( hasLeadingMargin )
      {
        builder.setSpan( new LeadingMarginSpan.Standard( leadingMarginFirst, leadingMarginRest ),
            start, end, spanFlags );
        hasLeadingMargin = false;
      }
      if ( quoteColor != unsetColor )
      {
        builder.setSpan( new QuoteSpan( quoteColor ), start, end, 0 );
        quoteColor = unsetColor;
      }
      if ( hasBullet )
      {
        builder.setSpan( new BulletSpan( bulletGap, bulletColor ), start, end,
            0 );
        hasBullet = false;
      }
      if ( textSize != -1 )
      {
        builder.setSpan( new AbsoluteSizeSpan( textSize, sizeInDip ), start, end, spanFlags );
        textSize = -1;
      }
      if ( relativeSize != -1f )
      {
        builder.setSpan( new RelativeSizeSpan( relativeSize ), start, end, spanFlags );
        relativeSize = -1f;
      }
      if ( scaleX != -1f )
      {
        builder.setSpan( new ScaleXSpan( scaleX ), start, end, spanFlags );
        scaleX = -1f;
      }
      if ( strikethrough )
      {
        builder.setSpan( new StrikethroughSpan(), start, end, spanFlags );
        strikethrough = false;
      }
      if ( underline )
      {
        builder.setSpan( new UnderlineSpan(), start, end, spanFlags );
        underline = false;
      }
      if ( superscript )
      {
        builder.setSpan( new SuperscriptSpan(), start, end, spanFlags );
        superscript = false;
      }
      if ( subscript )
      {
        builder.setSpan( new SubscriptSpan(), start, end, spanFlags );
        subscript = false;
      }
      if ( bold )
      {
        builder.setSpan( new StyleSpan( Typeface.BOLD ), start, end, spanFlags );
        bold = false;
      }
      if ( italic )
      {
        builder.setSpan( new StyleSpan( Typeface.ITALIC ), start, end, spanFlags );
        italic = false;
      }
      if ( boldItalic )
      {
        builder.setSpan( new StyleSpan( Typeface.BOLD_ITALIC ), start, end, spanFlags );
        boldItalic = false;
      }
      if ( fontFamily != null )
      {
        builder.setSpan( new TypefaceSpan( fontFamily ), start, end, spanFlags );
        fontFamily = null;
      }
      if ( alignment != null )
      {
        builder.setSpan( new AlignmentSpan.Standard( alignment ), start, end, spanFlags );
        alignment = null;
      }
      if ( hasBitmap || hasDrawable || hasUri || hasDrawableRes )
      {
        if ( hasBitmap )
        {
          builder.setSpan( new ImageSpan( AppConfig.getAppContext(), bitmap ), start, end, spanFlags );
          bitmap = null;
          hasBitmap = false;
        }
        else if ( hasDrawable )
        {
          builder.setSpan( new ImageSpan( drawable ), start, end, spanFlags );
          drawable = null;
          hasDrawable = false;
        }
        else if ( hasUri )
        {
          builder.setSpan( new ImageSpan( AppConfig.getAppContext(), uri ), start, end, spanFlags );
          uri = null;
          hasUri = false;
        }
        else
        {
          // has drawable resource
          builder.setSpan( new ImageSpan( AppConfig.getAppContext(), drawableRes ), start, end, spanFlags );
          drawableRes = 0;
          hasDrawableRes = false;
        }
      }
      if ( clickSpan != null )
      {
        builder.setSpan( clickSpan, start, end, spanFlags );
        clickSpan = null;
      }
      if ( url != null )
      {
        builder.setSpan( new URLSpan( url ), start, end, spanFlags );
        url = null;
      }
      if ( hasBlur )
      {
        builder.setSpan( new MaskFilterSpan( new BlurMaskFilter( blurRadius, blurStyle ) ), start, end, spanFlags );
        hasBlur = false;
      }

      spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    }
  }
}
