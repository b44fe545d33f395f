package com.calsazo.calsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.GxCourseBannerListItem;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Banner of course items drawn over a looping pager, with a row of indicator points whose count
 * follows the data size.
 */
public class GXBannerRelativeLayout extends RelativeLayout implements ViewPager.OnPageChangeListener {

    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int DEFAULT_POINT_SPACING = 10;
    public static final int DEFAULT_POSITION_RULE = RelativeLayout.ALIGN_PARENT_BOTTOM;
    private static final int MATCH_PARENT = RelativeLayout.LayoutParams.MATCH_PARENT;
    private static final int WRAP_CONTENT = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private static final int UNUSED_WRAP_CONTENT = RelativeLayout.LayoutParams.WRAP_CONTENT;
    private CircleViewPager viewPager;
    private LinearLayout pointLayout;
    private BannerPageAdapter adapter;
    private List<GxCourseBannerListItem> items;
    private int pointMarginX;//下面小点圆点的x轴间隔
    private int pointMarginY;//下面小点圆点的y轴距离
    private int containerPadding;
    private Drawable containerBackground;
    private Drawable pointDrawable;
    private Drawable pointSelectedDrawable;
    private int pointResId = R.drawable.selector_banner_rec;
    private RelativeLayout.LayoutParams containerParams;
    private RelativeLayout.LayoutParams pointParams;
    private int containerRule = DEFAULT_POSITION_RULE;
    private boolean pointsVisible = true;
    private int pointGravity = ALIGN_CENTER;

    public GXBannerRelativeLayout(Context context) {
        this(context, null);
    }

    public GXBannerRelativeLayout(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public GXBannerRelativeLayout(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        adapter = new BannerPageAdapter(mContext);
        items = new ArrayList<>();
        initDefaults(mContext);
        // 属性按 R.styleable.BannerRelativeLayout 中的下标读取
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.BannerRelativeLayout);
        if (typedArray != null) {
            pointsVisible = typedArray.getBoolean(R.styleable.BannerRelativeLayout_banner_pointsVisible, true);
            pointGravity = typedArray.getInt(R.styleable.BannerRelativeLayout_banner_pointGravity, ALIGN_CENTER);
            containerPadding = typedArray.getDimensionPixelSize(R.styleable.BannerRelativeLayout_banner_containerPadding, containerPadding);
            pointMarginX = typedArray.getDimensionPixelSize(R.styleable.BannerRelativeLayout_banner_pointSpacing, pointMarginX);
            pointMarginY = typedArray.getDimensionPixelSize(R.styleable.BannerRelativeLayout_banner_verticalSpacing, pointMarginY);
            containerRule = typedArray.getInt(R.styleable.BannerRelativeLayout_banner_containerRule, RelativeLayout.ALIGN_PARENT_BOTTOM);
            containerBackground = typedArray.getDrawable(R.styleable.BannerRelativeLayout_banner_containerBackground);
            pointDrawable = typedArray.getDrawable(R.styleable.BannerRelativeLayout_banner_pointNormal);
            pointSelectedDrawable = typedArray.getDrawable(R.styleable.BannerRelativeLayout_banner_pointSelected);
            typedArray.recycle();
        }
        // The point layout must be built after the attributes are read, since it uses their
        // padding, gravity and visibility.
        initPointLayout(mContext);
        initViewPager(mContext);
    }

    private void initDefaults(Context mContext) {
        pointMarginX = ScreenUtils.dp2px(mContext, 3.0F);
        pointMarginY = ScreenUtils.dp2px(mContext, 6.0F);
        containerPadding = ScreenUtils.dp2px(mContext, 10.0F);
        containerBackground = new ColorDrawable(Color.parseColor("#44aaaaaa"));
    }

    private void initPointLayout(Context mContext) {
        RelativeLayout pointContainer = new RelativeLayout(mContext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            pointContainer.setBackground(containerBackground);
        } else {
            pointContainer.setBackgroundDrawable(containerBackground);
        }
        // Vertical padding reuses pointMarginY, so the container grows with the point spacing.
        pointContainer.setPadding(containerPadding, pointMarginY, containerPadding, pointMarginY);
        containerParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        containerParams.addRule(containerRule);
        addView(pointContainer, containerParams);

        pointParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        pointLayout = new LinearLayout(mContext);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        pointLayout.setId(R.id.banner_pointId);
        pointContainer.addView(pointLayout, pointParams);
        if (pointLayout != null) {
            if (pointsVisible) {
                pointLayout.setVisibility(VISIBLE);
            } else {
                pointLayout.setVisibility(GONE);
            }
        }
        if (ALIGN_CENTER == pointGravity) {
            pointParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (pointGravity == ALIGN_LEFT) {
            pointParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (ALIGN_RIGHT == pointGravity) {
            pointParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    private void initViewPager(Context mContext) {
        // Replaces any pager this layout already holds, so a repeated call leaves only one pager.
        if (viewPager != null && this.equals(viewPager.getParent())) {
            removeView(viewPager);
            viewPager = null;
        }
        viewPager = new CircleViewPager(getContext());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
        // Index 0 puts the pager beneath the point container added earlier, so the points are
        // drawn on top of the images.
        addView(viewPager, 0, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    private void selectPoint(int index) {
        // The non-short-circuit & evaluates both sides. Points are highlighted only when there is
        // more than one item, so a single banner shows no selected point.
        boolean valid = (pointLayout != null) & (getRealCount() > 1);
        if (valid) {
            for (int i = 0; i < pointLayout.getChildCount(); i++) {
                pointLayout.getChildAt(i).setEnabled(false);
            }
            // Index must be below the point count; createPoints makes exactly one point per item,
            // so folded indexes stay in range.
            pointLayout.getChildAt(index).setEnabled(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 页面选中时更新指示点
     */
    @Override
    public void onPageSelected(int index) {
        int count = getRealCount();
        // Pager positions can run past the data size, so they are folded back into it: with 3
        // items, position 7 selects point 1.
        int realIndex = index % count;
        selectPoint(realIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public int getRealCount() {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    public void setData(List<GxCourseBannerListItem> adItems, Context mContext) {
        // Items are copied rather than kept by reference, and the adapter copies them again. Later
        // changes to the caller's list do not reach the pager.
        this.items.clear();
        if (adItems != null) {
            items.addAll(adItems);
        }
        adapter.setItems(items);
        // Points are rebuilt before selecting index 0, which must already exist when it is
        // enabled.
        createPoints();
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
            selectPoint(0);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    private void createPoints() {
        if (pointLayout != null) {
            pointLayout.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            params.setMargins(pointMarginX, pointMarginY, pointMarginX, pointMarginY);
            for (int i = 0; i < getRealCount(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(params);
                if (pointDrawable != null && pointSelectedDrawable != null) {
                    StateListDrawable selector = new StateListDrawable();
                    // A StateListDrawable uses the first state that matches. The enabled entry
                    // must come before the empty state set, which matches everything, or the
                    // selected look never shows.
                    selector.addState(new int[]{android.R.attr.state_enabled}, pointSelectedDrawable);
                    selector.addState(new int[0], pointDrawable);
                    imageView.setImageDrawable(selector);
                } else {
                    imageView.setImageResource(pointResId);
                }
                pointLayout.addView(imageView);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(GxCourseBannerListItem gxCourseBannerListItem, int position);
    }

    /**
     * Pages are inflated on demand, and views removed in destroyItem are queued for reuse.
     */
    static class BannerPageAdapter extends CircleViewPager.CirclePagerAdapter {

        private List<GxCourseBannerListItem> items;
        public ItemClickListener itemClickListener;
        private Context context;
        private LinkedList<View> recycledViews = new LinkedList<View>();

        public ItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        public BannerPageAdapter(Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        public void setOnItemClickListener(ItemClickListener listener) {
            this.itemClickListener = listener;
        }

        public void setItems(List<GxCourseBannerListItem> items) {
            this.items.clear();
            if (this.items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            recycleView(view);
        }

        @Override
        public View createItemView(ViewGroup container, int position) {
            View view = obtainView(container);
            final ImageView imageView = (ImageView) view.findViewById(R.id.netImageView);
            RoundCornerLayout roundCornerLayout = (RoundCornerLayout) view.findViewById(R.id.roundCornerLayout);
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = LayoutParams.MATCH_PARENT;
            // Image height keeps a 345:130 ratio over the screen width minus 32dp. For example,
            // 1080px wide at 3x density gives (1080 - 96) * 130 / 345 = 370px.
            lp.height = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 32.0F)) * 130 / 345;
            imageView.setLayoutParams(lp);
            // Position here is a data index, used both for the lookup and for the click callback.
            final GxCourseBannerListItem item = items.get(position);
            roundCornerLayout.setRounded(true);
            if (item != null) {
                final String url = item.getCoverImageUrl();
                // A null, empty or non-.gif URL takes the first chain. Only URLs ending in .gif
                // take the chain with the extra k() call.
                if(StringUtils.isEmpty(url) || !url.endsWith(".gif")){
                    Glide.with(context)
                            .load(url)
                            .apply(new com.bumptech.glide.request.RequestOptions()
                                    .placeholder(R.drawable.icon_banner_holder)
                                    .error(R.drawable.icon_banner_holder))
                            .into(imageView);
                }else{
                    Glide.with(context)
                            .asGif()
                            .load(url)
                            .apply(new com.bumptech.glide.request.RequestOptions()
                                    .placeholder(R.drawable.icon_banner_holder)
                                    .error(R.drawable.icon_banner_holder))
                            .into(imageView);
                }
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so pages
            // already on screen pick up new data.
            return POSITION_NONE;
        }

        @Override
        public int getRealCount() {
            if (items == null || items.isEmpty()) {
                return 0;
            }
            return items.size();
        }

        private View obtainView(ViewGroup container) {
            if (recycledViews.size() == 0) {
                return LayoutInflater.from(container.getContext()).inflate(R.layout.layout_gx_banner_item, container, false);
            }
            // A reused view keeps its old image until the new load lands; the click listener is
            // replaced below on every bind.
            return recycledViews.removeLast();
        }

        private void recycleView(View view) {
            recycledViews.add(view);
        }
    }
}
