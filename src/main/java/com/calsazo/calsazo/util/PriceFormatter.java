package com.calsazo.calsazo.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

/**
 * 说明：价格文本的拼装：按比例放大缩小的数字、划掉的原价、着色的说明.
 * Appends text with a style, or styles text already appended (found from a start index on).
 */
public class PriceFormatter {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public static PriceFormatter create() {
        return new PriceFormatter();
    }

    public PriceFormatter append(CharSequence text) {
        builder.append(text);
        return this;
    }

    /** Appends text drawn at proportion times the view's text size. */
    public PriceFormatter appendScaled(float proportion, CharSequence text) {
        int start = builder.length();
        builder.append(text);
        // EXCLUSIVE_EXCLUSIVE keeps the span from stretching over text appended after it.
        builder.setSpan(new RelativeSizeSpan(proportion), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public PriceFormatter appendColored(int color, CharSequence text) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Colors the first text at or after from. */
    public PriceFormatter color(String text, int from, int color) {
        return span(text, from, new ForegroundColorSpan(color));
    }

    /** Strikes through the first text at or after from, as for an original price. */
    public PriceFormatter strikethrough(String text, int from) {
        return span(text, from, new StrikethroughSpan());
    }

    /** Scales the first text at or after from by proportion. */
    public PriceFormatter scaleText(String text, int from, float proportion) {
        return span(text, from, new RelativeSizeSpan(proportion));
    }

    private PriceFormatter span(String text, int from, Object span) {
        // indexOf searches everything built so far, so from must skip earlier copies of the same
        // text, such as equal digits in a current and an original price. Empty text is skipped
        // because it would match at from.
        int start = StringUtils.isEmpty(text) ? -1 : builder.toString().indexOf(text, from);
        // Text that is not found leaves the builder unstyled and raises no exception.
        if (start >= 0) {
            builder.setSpan(span, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder build() {
        // This is the live builder, so later calls on this formatter still change what was
        // returned.
        return builder;
    }
}
