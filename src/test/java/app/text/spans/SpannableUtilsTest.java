/*
 * Checks the SpannableUtils helpers that wrap strings in Spanned text with colour or size spans.
 * Each test reads the spans back through getSpans and their start and end offsets to pin down
 * which range a helper marks. Null text, a match that is not found and a null match must all add
 * no span.
 */
package app.text.spans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpannableUtilsTest {

    @Test
    public void spansTheFirstMatchOnly() {
        // "12" occurs at 0 and at 9; only the first range, 0 to 2, gets the colour.
        Spanned text = SpannableUtils.foregroundText("12 MB of 12 MB", "12", 0xFFFF0000);
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(2, text.getSpanEnd(spans[0]));
        assertEquals(0xFFFF0000, spans[0].getForegroundColor());
    }

    @Test
    public void builderSizesOnlyThePieceItWasAskedFor() {
        // textSize applies to the piece passed to builder, so the span covers "big" (0 to 3) and
        // stops before the "small" appended after it.
        Spanned text = SpannableUtils.builder("big").textSize(20, false).append("small").build();
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(3, text.getSpanEnd(spans[0]));
    }

    @Test
    public void nullTextGivesEmptyAndNoOrNullMatchGivesNoSpan() {
        assertEquals("", SpannableUtils.absoluteSizeText(null, "a", 12).toString());
        Spanned text = SpannableUtils.foregroundTextCopy("junk", "cache", 0xFF00FF00);
        assertEquals("junk", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), Object.class).length);
        SpannableString junk = new SpannableString("junk");
        // With a null match the very same SpannableString comes back, and the check below confirms
        // no span was added to it.
        assertSame(junk, SpannableUtils.sizedSpannable(junk, null, 12));
        assertSame(junk, SpannableUtils.sizedColorSpannable(junk, null, 0xFF00FF00, 12));
        assertEquals(0, junk.getSpans(0, junk.length(), Object.class).length);
    }
}
