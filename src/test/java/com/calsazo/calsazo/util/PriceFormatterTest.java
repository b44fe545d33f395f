/*
 * Builds the buy button's price text with PriceFormatter's chained calls and checks the spans left
 * on the result: one strikethrough over the original price, one colour span, and a 0.7 relative
 * size at its start.
 */
package com.calsazo.calsazo.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The buy button's price text: a small, grey, struck-through original price before the price to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceFormatterTest {

    @Test
    public void originalPriceIsStruckThrough() {
        // color and strikethrough take the same text and the start index 0, so both cover "¥99"
        // from index 0 up to 3.
        SpannableStringBuilder text = PriceFormatter.create().appendScaled(0.7f, "¥99")
                .color("¥99", 0, 0xff666666)
                .strikethrough("¥99", 0)
                .append("¥59  立即购买")
                .build();
        assertEquals("¥99¥59  立即购买", text.toString());
        StrikethroughSpan[] strikes = text.getSpans(0, text.length(), StrikethroughSpan.class);
        assertEquals(1, strikes.length);
        assertEquals(0, text.getSpanStart(strikes[0]));
        // "¥99" is three characters, so a strikethrough starting at 0 ends at 3 and leaves the
        // price to pay unmarked.
        assertEquals(3, text.getSpanEnd(strikes[0]));
        assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        assertEquals(0.7f, text.getSpans(0, 3, RelativeSizeSpan.class)[0].getSizeChange(), 0f);
    }
}
