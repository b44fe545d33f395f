// Stands in for the RWidgetHelper library (com.ruffian.library.widget, not served by any
// registry): its RImageView.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view with a border of set colour and width and rounded corners. */
public class RImageView extends ImageView {
    private final RBaseHelper helper = new RBaseHelper(this);

    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        // RWidgetHelper's XML attributes go unread here; the library reads them.
        super(context, attrs);
    }

    /** Sets the border colour. */
    public void b(int color) {
        helper.m(color);
    }

    /** Sets the border width in pixels. */
    public void a(int width) {
        helper.setBorderWidth(width);
    }

    /** Sets the corner radius in pixels and clips the image to it. */
    public void a(float radius) {
        helper.setCornerRadius(radius);
        setClipToOutline(true);
    }
}
