package com.calsazo.calsazo.util;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an SVG image from a URL into an image view, drawing it with AndroidSVG.
 */
public class SvgImageLoader {

    /**
     * Fetches, parses and renders the SVG off the main thread, then shows it in the image view and
     * hides the placeholder; on any failure the placeholder stays visible.
     */
    public static void loadSvgHidingView(final ImageView imageView, final String url, final View placeholder) {
        ThreadUtil.runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = connection.getInputStream();
                    final Picture picture;
                    try {
                        // The stream is closed even when parsing throws. The connection is
                        // disconnected in the outer finally.
                        picture = SVG.getFromInputStream(in).renderToPicture();
                    } finally {
                        in.close();
                    }
                    // Views may only be touched on the main thread, so the finished picture is
                    // handed over there.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A picture drawable draws only on a software layer.
                            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            imageView.setImageDrawable(new PictureDrawable(picture));
                            placeholder.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    // Network, parse and render failures all end here, leaving the placeholder
                    // visible and the image view unchanged.
                    LogUtil.log("svg load failed: " + url + " " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
