/*
 * Builds a banner: a CircleViewPager filling the layout, with a strip of indicator dots drawn over
 * it. The constructor sets defaults, overrides them from XML attributes, builds the indicator
 * strip, then inserts the pager beneath it. setBanners copies the list into both this view and the
 * nested adapter, rebuilds one dot per banner and resets to the first page. Page selections and
 * scroll positions from the pager are reduced modulo the banner count, move the selected dot and
 * go on to an optional outside listener. The adapter inflates each page, loads its image with
 * Glide and routes clicks to a jump URL.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BannerBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

/**
 * Banner 包含banner viewPager 和指示器
 */
public class BannerRelativeLayout extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * Values of the banner_pointGravity attribute that indicatorAlign is compared against in
     * initIndicatorLayout. Any other value adds no horizontal rule, which leaves the dots at the
     * container's left.
     */
    public static final int ALIGN_LEFT = 0;
    public static final int CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    private static final int WRAP_CONTENT = LayoutParams.WRAP_CONTENT;
    private static final int MATCH_PARENT = LayoutParams.MATCH_PARENT;

    private static final int WRAP_CONTENT_HEIGHT = LayoutParams.WRAP_CONTENT;
    public static final int ALIGN_PARENT_TOP = RelativeLayout.ALIGN_PARENT_TOP;
    public static final int ALIGN_PARENT_BOTTOM = RelativeLayout.ALIGN_PARENT_BOTTOM;
    private LayoutParams bannerParams;
    private LayoutParams pointParams;


    private CircleViewPager viewPager;
    private LinearLayout pointLayout;                                               //横向线性布局数据指示器
    private Drawable background;

    private BannerPageAdapter pagerAdapter;
    private List<BannerBean> banners;

    /**
     * 水平间距
     */
    private int horizontalSpacing;                        //水平间距

    /**
     * 数据小圆点之间的间距
     */
    private int pointSpacing;
    private int pointSelector = R.drawable.selector_banner_rec;

    private int verticalSpacing;        //数据指示器距离上下的距离
    /**
     * Passed straight to addRule, so the attribute must hold a RelativeLayout verb constant. It
     * defaults to bottom alignment.
     */
    private int layoutRule = ALIGN_PARENT_BOTTOM;        //指示器背景容器在父布局中的规则

    /**
     * 是否显示内部指示器
     */
    private boolean indicatorVisible = true;

    /**
     * 指示器默认居中显示
     */
    private int indicatorAlign = CENTER;

    /**
     * 指示器圆点图片
     */
    private Drawable pointNormalDrawable;
    /**
     * createPoints builds a state list only when both point drawables are set. With only one of
     * them set, the default selector is used.
     */
    private Drawable pointSelectedDrawable;

    /**
     * 用户改变页码事件
     */
    public OnPageChangeListener pageChangeListener = null;

    /**
     * The listener receives positions already reduced to the real banner index. When it is null,
     * page events only drive the dots.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public BannerRelativeLayout(Context context) {
        this(context, null);
    }

    public BannerRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here. The defaults come first so the attribute reads can fall back to them.
     * The indicator strip is added before the pager, and the pager is then inserted at index 0 so
     * it draws underneath.
     */
    public BannerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pagerAdapter = new BannerPageAdapter(context);
        banners = new ArrayList<>();

        initDefaults(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerRelativeLayout);
        if (typedArray != null) {
            indicatorVisible = typedArray.getBoolean(R.styleable.BannerRelativeLayout_banner_pointsVisible, true);
            indicatorAlign = typedArray.getInt(R.styleable.BannerRelativeLayout_banner_pointGravity, CENTER);
            horizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.BannerRelativeLayout_banner_containerPadding, horizontalSpacing);
            pointSpacing = typedArray.getDimensionPixelSize(R.styleable.BannerRelativeLayout_banner_pointSpacing, pointSpacing);
            verticalSpacing = typedArray.getDimensionPixelSize(R.styleable.BannerRelativeLayout_banner_verticalSpacing, verticalSpacing);
            layoutRule = typedArray.getInt(R.styleable.BannerRelativeLayout_banner_containerRule, RelativeLayout.ALIGN_PARENT_BOTTOM);
            background = typedArray.getDrawable(R.styleable.BannerRelativeLayout_banner_containerBackground);
            pointNormalDrawable = typedArray.getDrawable(R.styleable.BannerRelativeLayout_banner_pointNormal);
            pointSelectedDrawable = typedArray.getDrawable(R.styleable.BannerRelativeLayout_banner_pointSelected);
            typedArray.recycle();
        }

        initIndicatorLayout(context);
        setupViewPager(context);
    }


    //默认设置
    private void initDefaults(Context context) {
        // These values come from ScreenUtils.dp2px and act as the fallbacks for the constructor's
        // attribute reads.
        pointSpacing = ScreenUtils.dp2px(context, 3);
        verticalSpacing = ScreenUtils.dp2px(context, 6);
        horizontalSpacing = ScreenUtils.dp2px(context, 10);
        background = new ColorDrawable(Color.parseColor("#44aaaaaa"));
    }

    /**
     * Builds a full-width wrapper for the dots, placed at the top or bottom according to
     * layoutRule and padded by the spacing values. The dots row inside it is positioned by
     * indicatorAlign. The spacing, background and alignment fields are read only here, so changing
     * them afterwards has no effect.
     */
    private void initIndicatorLayout(Context context) {
        RelativeLayout backGroundLayout = new RelativeLayout(context);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            backGroundLayout.setBackground(background);
        } else {
            backGroundLayout.setBackgroundDrawable(background);
        }
        backGroundLayout.setPadding(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
        bannerParams = new LayoutParams(MATCH_PARENT, WRAP_CONTENT_HEIGHT);
        bannerParams.addRule(layoutRule);
        addView(backGroundLayout, bannerParams);

        // The alignment rule is added to pointParams below, after the view is attached. It still
        // takes effect because the same params object is changed before any layout pass.
        pointParams = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        pointLayout.setId(R.id.banner_pointId);
        backGroundLayout.addView(pointLayout, pointParams);
        if (pointLayout != null) {
            if (indicatorVisible) {
                pointLayout.setVisibility(VISIBLE);
            } else {
                pointLayout.setVisibility(GONE);
            }
        }

        if (CENTER == indicatorAlign) {
            pointParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (ALIGN_LEFT == indicatorAlign) {
            pointParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (ALIGN_RIGHT == indicatorAlign) {
            pointParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager(Context context) {
        // Removes a previous pager only if it is still a child of this layout, so repeated setup
        // does not stack pagers.
        if (this.viewPager != null && this.equals(this.viewPager.getParent())) {
            removeView(this.viewPager);
            this.viewPager = null;
        }
        this.viewPager = new CircleViewPager(getContext());
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.setOffscreenPageLimit(1);                                    //保留左右两边页数缓存
        this.viewPager.addOnPageChangeListener(this);
        // Index 0 puts the pager first in drawing order, beneath the indicator strip added
        // earlier. Full-size params make it fill the banner.
        this.addView(this.viewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 选中圆点
     */
    private void selectPoint(int current) {
        // Does anything only with at least two banners. With one banner, its single dot keeps the
        // default enabled state and so shows the selected image. current must be a valid dot
        // index, such as a position already reduced modulo the count.
        if ((pointLayout != null) & (this.getRealCount() > 1)) {
            //重置选中点
            for (int i = 0; i < pointLayout.getChildCount(); i++) {
                // Each dot's image is a state list keyed on state_enabled, so a disabled dot shows
                // the normal image and an enabled dot the selected one.
                pointLayout.getChildAt(i).setEnabled(false);
            }
            //激活当前选中点
            pointLayout.getChildAt(current).setEnabled(true);
        }
    }

    /**
     * 在CircleViewPager中得到滑动位置，再处理外部滑动事件
     *
     * @param position             position
     * @param positionOffset       滑动的偏移
     * @param positionOffsetPixels 滑动的像素偏移
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.pageChangeListener != null) {
            // Example: with 3 banners, raw position 7 is reported as 7 % 3 = 1, which is the
            // second banner.
            this.pageChangeListener.onPageScrolled(position % getRealCount(), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int realPosition = position % this.getRealCount();
        selectPoint(realPosition);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(realPosition);
        }
    }

    /**
     * @param state 滑动状态
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }


    /**
     * 得到实际数据个数
     *
     * @return 无数据时为0
     */
    public int getRealCount() {
        // Counts this view's own copy of the list, which setBanners keeps in step with the
        // adapter's copy.
        return (banners != null) && !banners.isEmpty() ? banners.size() : 0;
    }

    /**
     * 设置ViewPager显示的数据
     *
     * @param list    对应从0,1,2,3…………的绝对计数
     */
    public void setBanners(List<BannerBean> list, Context context) {
        // The incoming list is copied, not kept. Later changes to the caller's list reach the
        // banner only through another setBanners call.
        banners.clear();
        if (banners != null) {
            banners.addAll(list);
        }

        // The adapter makes its own copy and calls notifyDataSetChanged. Because getItemPosition
        // returns POSITION_NONE, every page is rebuilt.
        pagerAdapter.setBanners(banners);
        //创建点
        createPoints();
        // Jumps back to the first item and highlights the first dot, so a new list always starts
        // from its beginning.
        if (this.viewPager != null) {
            this.viewPager.setCurrentItem(0);
            selectPoint(0);
        }
    }


    /**
     * 生成指示器圆点
     */
    private void createPoints() {
        // Rebuilds the row from scratch with one ImageView per banner. All of them share one
        // margin params object: pointSpacing on the left and right, verticalSpacing above and
        // below.
        if (pointLayout != null) {
            pointLayout.removeAllViews();
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.setMargins(pointSpacing, verticalSpacing, pointSpacing, verticalSpacing);
            for (int i = 0; i < this.getRealCount(); i++) {
                ImageView view = new ImageView(getContext());
                view.setLayoutParams(linearLayoutParams);
                if (pointNormalDrawable != null && pointSelectedDrawable != null) {
                    StateListDrawable bg = new StateListDrawable();
                    // In a StateListDrawable the first matching entry wins. The enabled state must
                    // therefore come before the empty set, which matches every state.
                    bg.addState(new int[]{android.R.attr.state_enabled}, pointSelectedDrawable);
                    bg.addState(new int[]{}, pointNormalDrawable);
                    view.setImageDrawable(bg);
                } else {
                    view.setImageResource(pointSelector);
                }
                pointLayout.addView(view);
            }
        }
    }

    /**
     * 适配器
     */
    static class BannerPageAdapter extends CircleViewPager.CirclePagerAdapter {
        /**
         * Pool of page views removed in destroyItem and handed back by obtainView, most recently
         * recycled first.
         */
        private LinkedList<View> recycledViews = new LinkedList<>();
        Context context;

        private List<BannerBean> banners;


        public BannerPageAdapter(Context context) {
            this.context = context;
            banners = new ArrayList<>();
        }

        /**
         * 设置显示banners
         */
        public void setBanners(List<BannerBean> list) {
            banners.clear();
            if (banners != null) {
                banners.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            // The removed view goes into the pool instead of being dropped, so the next
            // createItemView can reuse it without inflating.
            recycleView(view);
        }


        /**
         * 创建并绑定每页的视图
         */
        @Override
        public View createItemView(ViewGroup container, int position) {
            // A reused view keeps its old image when the bean is null, because loading is skipped
            // then. The click listener is replaced every time.
            View convertView = obtainView(container);
            ImageView netImageView = (ImageView) convertView.findViewById(R.id.netImageView);
            RoundCornerLayout roundCornerLayout = (RoundCornerLayout) convertView.findViewById(R.id.roundCornerLayout);

            ViewGroup.LayoutParams vLp = netImageView.getLayoutParams();
            int bannerWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 32);
            // Height keeps a 130:345 ratio to the width left after 32 dp is subtracted from the
            // screen width. For example, a 984 px width gives 130 * 984 / 345 = 370 px, truncated
            // by integer division. Multiplying before dividing keeps more precision.
            vLp.height = 130 * bannerWidth / 345;
            vLp.width = LayoutParams.MATCH_PARENT;
            netImageView.setLayoutParams(vLp);

            final BannerBean bean = banners.get(position);
            roundCornerLayout.setRounded(true);
            if (bean != null) {
                // URLs ending in .gif are loaded as animated GIFs and all others as regular
                // images. Both show the holder drawable while loading and on failure.
                if (!StringUtils.isEmpty(bean.getLoadUrl()) && bean.getLoadUrl().endsWith(".gif")) {
                    Glide.with(context).asGif().load(bean.getLoadUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder).error(R.drawable.icon_banner_holder)).into(netImageView);
                } else {
                    Glide.with(context).load(bean.getLoadUrl()).apply(new RequestOptions().placeholder(R.drawable.icon_banner_holder).error(R.drawable.icon_banner_holder)).into(netImageView);
                }
            }
            netImageView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The click does nothing without a network connection or a non-empty jump URL.
                    // Otherwise a custom event with the page index and the URL is recorded before
                    // the URL is opened.
                    if(NetworkAndTextUtils.hasNetwork(BannerPageAdapter.this.context)){
                        if (bean != null && !StringUtils.isEmpty(bean.getJumpUrl())) {
                            String jumpUrl = bean.getJumpUrl();
                            Properties properties = new Properties();
                            properties.setProperty("index", String.valueOf(position));
                            properties.setProperty("jumpUrl", jumpUrl);
                            StatService.trackCustomKVEvent(context, "click_readPage_banner", properties);
                            UrlRouter.openUrl(context, jumpUrl);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return convertView;
        }

        @Override
        public int getRealCount() {
            return banners != null && !banners.isEmpty() ? banners.size() : 0;
        }

        private View obtainView(ViewGroup container) {
            // Inflates with attachToRoot false because the pager, not the inflater, adds the view
            // to the container.
            if (recycledViews.size() == 0) {
                return LayoutInflater.from(container.getContext()).inflate
                        (R.layout.layout_banner_item, container, false);
            }
            return recycledViews.removeLast();
        }

        private void recycleView(View view) {
            recycledViews.add(view);
        }

        /**
         * 复写该函数，在notifyDataSetChanged后界面会更新，因为POSITION_NONE会销毁重新绘制
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
