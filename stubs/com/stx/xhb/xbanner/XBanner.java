// Stands in for the XBanner library (com.stx.xhb.xbanner, not served by any registry).
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner that pages through its data: each page is an image view that the image loader fills
 * from the page's model, and a tap on a page tells the item-click listener.
 */
public class XBanner extends RelativeLayout {
    /** Told of a tap on a page. */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /** Fills a page's view from its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Told of a tap on a page (obfuscated name). */
    public interface d {
        void a(XBanner banner, Object model, View view, int position);
    }

    /** Fills a page's view from its model (obfuscated name). */
    public interface e {
        void a(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private d onItemClickListener;
    private e imageLoader;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(d listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        onItemClickListener = new d() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                listener.onItemClick(banner, model, view, position);
            }
        };
    }

    /** Sets the image loader. */
    public void a(e loader) {
        imageLoader = loader;
    }

    /** Sets the image loader. */
    public void a(final XBannerAdapter adapter) {
        imageLoader = new e() {
            @Override
            public void a(XBanner banner, Object model, View view, int position) {
                adapter.loadBanner(banner, model, view, position);
            }
        };
    }

    /** Shows one page per model, from the first. */
    public void setBannerData(List<?> data) {
        models.clear();
        models.addAll(data);
        // Pages here never turn by themselves or wrap around. XBanner by default auto-plays and
        // loops its pages.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final Object model = models.get(position);
                if (imageLoader != null) {
                    imageLoader.a(XBanner.this, model, page, position);
                }
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.a(XBanner.this, model, view, position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
