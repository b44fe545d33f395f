/*
 * Replaces the views of tabs that already exist with custom views built from TabListItem data. Tag
 * type 1 becomes a text tab inflated from textLayoutRes, tag type 2 an image tab loaded with
 * Glide, and other types are left alone. A selection listener enlarges the selected text or swaps
 * in the selected image at 1.5 times the size. Other public methods keep the header background,
 * text colours and icons in step with the selected item's alpha, black flag and page type. Tabs
 * must be added, and the layout ids set through XML or setTextLayout and setImageLayout, before
 * setViewPager, because buildCustomTabs reads them at that moment.
 */
package com.calsazo.calsazo.widget.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.main.TabListItem;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutFixed extends TabLayout {
    // default sizes, converted from sp / dp when used
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final int DEFAULT_ICON_SIZE = 16;
    /**
     * Used as the selected text size in sp, and times density for the default tab height.
     */
    private static final int SELECTED_TEXT_SIZE = 24;
    /**
     * Fallback for both text colour lists when XML supplies none.
     */
    private static final int TRANSLUCENT_BLACK = 0xFC000000;
    private static final int NO_PADDING = 0;
    /**
     * Marks a resource attribute that was not set; applyTextColors skips tabs when textViewId
     * still holds it.
     */
    private static final int NO_RESOURCE = -1;

    /**
     * Default for the gif attribute when XML omits it.
     */
    private static final boolean DEFAULT_FLAG = false;

    /**
     * Indexed in step with tab positions; the tab listeners look up items by tab position.
     */
    private List<TabListItem> tabItems;
    //第一个Tab是否居左，否则添加左边距
    private boolean leftAligned = true;

    private Context context;
    private int textPadding;
    private int textViewId;
    private int iconPadding;
    private int imageViewId;
    private int textLayoutRes;
    private int imageLayoutRes;
    private float normalTextSize;
    private float selectedTextSize;
    private int tabHeight;
    private boolean allowGif;
    /**
     * applyTextColors uses selectedTextColors when its flag is true and normalTextColors
     * otherwise; new text tabs start with normalTextColors.
     */
    private ColorStateList normalTextColors;
    private ColorStateList selectedTextColors;

    public TabLayoutFixed(Context context) {
        // Chains to the three-argument constructor with no attributes.
        this(context, null);
    }

    public TabLayoutFixed(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayoutFixed(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        // sp to px
        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, metrics);
        // Both text size defaults come from DEFAULT_TEXT_SIZE, so an unset select size equals the
        // normal one, e.g. 16 sp at a scaled density of 2 gives 32 px.
        float defaultSelectTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, metrics);
        // Default tab height is 24 dp in pixels, e.g. 72 px at density 3.
        int defaultHeight = (int) (SELECTED_TEXT_SIZE * density);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.tl_TabLayoutFixed, defStyle, 0);

        float normalTextSize = array.getDimension(R.styleable.tl_TabLayoutFixed_tl_textSize, defaultTextSize);
        float selectedTextSize = array.getDimension(R.styleable.tl_TabLayoutFixed_tl_textSelectSize, defaultSelectTextSize);
        ColorStateList normalTextColors = array.getColorStateList(R.styleable.tl_TabLayoutFixed_tl_textColor);
        ColorStateList selectedTextColors = array.getColorStateList(R.styleable.tl_TabLayoutFixed_tl_textSelectColor);
        // Defaults to 16 dp in pixels; icon padding below defaults to 0.
        int textPadding = array.getDimensionPixelSize(R.styleable.tl_TabLayoutFixed_tl_text_padding, (int) (DEFAULT_TEXT_SIZE * density));
        int iconPadding = array.getDimensionPixelSize(R.styleable.tl_TabLayoutFixed_tl_icon_padding, (int) (NO_PADDING * density));
        int textLayoutRes = array.getResourceId(R.styleable.tl_TabLayoutFixed_tl_text_layout, NO_RESOURCE);
        int textViewId = array.getResourceId(R.styleable.tl_TabLayoutFixed_tl_text_view_id, NO_RESOURCE);
        int imageLayoutRes = array.getResourceId(R.styleable.tl_TabLayoutFixed_tl_image_layout, NO_RESOURCE);
        // Image view id configured via XML; setImageLayout can still override it.
        int imageViewId = array.getResourceId(R.styleable.tl_TabLayoutFixed_tl_image_view_id, NO_RESOURCE);
        boolean allowGif = array.getBoolean(R.styleable.tl_TabLayoutFixed_tl_allow_gif, DEFAULT_FLAG);
        // getLayoutDimension also accepts match_parent and wrap_content, which come back as their
        // negative constants.
        int tabHeight = array.getLayoutDimension(R.styleable.tl_TabLayoutFixed_tl_tab_height, defaultHeight);
        // The TypedArray is recycled only after every attribute has been read.
        array.recycle();

        tabItems = new ArrayList<>();
        this.normalTextSize = normalTextSize;
        this.selectedTextSize = selectedTextSize;
        this.tabHeight = tabHeight;
        this.allowGif = allowGif;

        // The image view id comes from the XML attribute, or NO_RESOURCE when absent; setImageLayout
        // can supply it before image tabs are built.
        validateAndSetPadding(textPadding, textViewId, iconPadding, imageViewId, textLayoutRes, imageLayoutRes);
        // A missing colour attribute yields null, which is replaced with the fallback so later
        // setTextColor calls always get a list.
        this.normalTextColors = normalTextColors != null ? normalTextColors :
                ColorStateList.valueOf(TRANSLUCENT_BLACK);
        this.selectedTextColors = selectedTextColors != null ? selectedTextColors :
                ColorStateList.valueOf(TRANSLUCENT_BLACK);
    }

    /**
     * Updates only the stored item; no view changes until an apply method reads it. Indexes at or
     * beyond the list size are ignored.
     */
    public void updateTabStyle(int index, int alpha, boolean isBack) {
        if (tabItems != null && !tabItems.isEmpty()) {
            if (index < tabItems.size()) {
                tabItems.get(index).setAlpha(alpha);
                tabItems.get(index).setBlack(isBack);
            }
        }
    }

    /**
     * Read only while tabs are built, so it must be set before setViewPager.
     */
    public void setLeft(boolean left) {
        this.leftAligned = left;
    }

    /**
     * Copies the six values into fields as given, without checks.
     */
    private void validateAndSetPadding(int textPadding, int textViewId, int iconPadding, int imageViewId,
                                       int textLayoutRes, int imageLayoutRes) {
        this.textPadding = textPadding;
        this.iconPadding = iconPadding;
        this.textLayoutRes = textLayoutRes;
        this.textViewId = textViewId;
        this.imageLayoutRes = imageLayoutRes;
        this.imageViewId = imageViewId;
    }

    /**
     * buildCustomTabs inflates with these, so set them before setViewPager.
     */
    public void setTextLayout(int textLayoutRes, int textViewId) {
        this.textLayoutRes = textLayoutRes;
        this.textViewId = textViewId;
    }

    /**
     * Overrides the XML image layout and view id; it must be called before setViewPager to take
     * effect.
     */
    public void setImageLayout(int imageLayoutRes, int imageViewId) {
        this.imageLayoutRes = imageLayoutRes;
        this.imageViewId = imageViewId;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setViewPager(List<TabListItem> data) {
        // Null or empty data keeps the previous items and views. Otherwise the items are copied
        // into the internal list and views are built only for tabs that already exist.
        if (data != null && !data.isEmpty()) {
            this.tabItems.clear();
            this.tabItems.addAll(data);
            buildCustomTabs();
        }
    }

    /**
     * 根据切换的Tab变换对应的文字颜色
     */
    public void applyTextColors(boolean isBack) {
        // Image tabs (tag type 2) and tabs without a custom view or configured text id are left
        // untouched.
        if (tabItems != null) {
            int length = tabItems.size();
            for (int i = 0; i < length; i++) {
                Tab tab = this.getTabAt(i);
                if (tab != null && tabItems.get(i).getTagType() != 2) {
                    if (textViewId != NO_RESOURCE && tab.getCustomView() != null) {
                        TextView tabText = (TextView) tab.getCustomView().findViewById(textViewId);
                        if (tabText != null) {
                            tabText.setTextColor(isBack ? selectedTextColors : normalTextColors);
                        }
                    }
                }
            }
        }
    }

    /**
     * 建立自定义数据栏
     */
    private void buildCustomTabs() {
        int length = tabItems.size();
        // Items with no matching tab, where getTabAt returns null, are skipped.
        for (int i = 0; i < length; i++) {
            TabListItem item = tabItems.get(i);
            Tab tab = getTabAt(i);
            if (tab != null) {
                int tabType = item.getTagType();
                if (tabType == 1) {
                    // setCustomView inflates the layout, so the text view with textViewId must
                    // exist in it.
                    tab.setCustomView(textLayoutRes);
                    TextView tabText = (TextView) tab.getCustomView().findViewById(textViewId);
                    // apply text colors
                    tabText.setTextColor(normalTextColors);
                    tabText.setText(item.getTagName());
                    // apply padding
                    if (i == 0) {//第一个tab设置左边距
                        if (!leftAligned) {
                            int leftPadding = (int) context.getResources().getDimension(R.dimen.dp_16);
                            tabText.setPadding(leftPadding, tabText.getPaddingTop(), tabText.getPaddingRight(), tabText.getPaddingBottom());
                        }
                        tabText.setTextSize(SELECTED_TEXT_SIZE);
                    }
                } else if (tabType == 2) {
                    // The image view's parent must give LinearLayout.LayoutParams. The height is
                    // fixed at 20 dp with the width wrapping, and an empty URL leaves the inflated
                    // image as it is.
                    tab.setCustomView(imageLayoutRes);
                    ImageView tabImage = (ImageView) tab.getCustomView().findViewById(imageViewId);
                    String url = item.getTagNormalImg();
                    boolean isGif = item.isTagNormalImgIsGif();
                    if (!StringUtils.isEmpty(url)) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabImage.getLayoutParams();
                        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                        params.height = (int) context.getResources().getDimension(R.dimen.dp_20);
                        tabImage.setLayoutParams(params);
                        // Gif URLs are decoded as animations; others load as static images, both
                        // with default options.
                        if (isGif) {
                            RequestOptions options = new RequestOptions();
                            Glide.with(context).asGif().load(url).apply(options).into(tabImage);
                        } else {
                            RequestOptions options = new RequestOptions();
                            Glide.with(context).load(url).apply(options).into(tabImage);
                        }
                    }

                }
            }
        }

        // Each call to buildCustomTabs registers one more listener, so repeated setViewPager calls
        // stack listeners.
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // The position indexes tabItems directly, so there must be no more tabs than
                // items.
                final int position = tab.getPosition();
                final TabListItem item = tabItems.get(position);
                final int tabType = item.getTagType();
                if (tab != null && tab.getCustomView() != null) {
                    if (tabType == 1) {
                        TextView tabText = (TextView) tab.getCustomView().findViewById(textViewId);
                        // setTextSize(float) takes sp, giving 24 sp when selected.
                        tabText.setTextSize(SELECTED_TEXT_SIZE);
                    } else if (tabType == 2) {
                        final ImageView tabImage = (ImageView) tab.getCustomView().findViewById(imageViewId);
                        String url = item.getTagChooseImg();
                        boolean isGif = item.isTagChooseImgIsGif();
                        if (!StringUtils.isEmpty(url)) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabImage.getLayoutParams();
                            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            params.height = (int) context.getResources().getDimension(R.dimen.dp_20);

                            // The selected image is half again as tall as the 20 dp normal one,
                            // e.g. 40 px becomes 60 px.
                            params.width = params.width * 3 / 2;
                            params.height = params.height * 3 / 2;
                            tabImage.setLayoutParams(params);

                            if (isGif) {
                                RequestOptions options = new RequestOptions();
                                Glide.with(context).asGif().load(url).apply(options).into(tabImage);
                            } else {
                                RequestOptions options = new RequestOptions();
                                Glide.with(context).load(url).apply(options).into(tabImage);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
                final int position = tab.getPosition();
                final TabListItem item = tabItems.get(position);
                final int tabType = item.getTagType();
                if (tab != null && tab.getCustomView() != null) {
                    if (tabType == 1) {
                        TextView tabText = (TextView) tab.getCustomView().findViewById(textViewId);
                        tabText.setTextSize(DEFAULT_TEXT_SIZE);
                    } else if (tabType == 2) {
                        ImageView tabImage = (ImageView) tab.getCustomView().findViewById(imageViewId);
                        String url = item.getTagNormalImg();
                        boolean isGif = item.isTagNormalImgIsGif();
                        if (!StringUtils.isEmpty(url)) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabImage.getLayoutParams();
                            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                            params.height = (int) context.getResources().getDimension(R.dimen.dp_20);
                            tabImage.setLayoutParams(params);
                            if (isGif) {
                                RequestOptions options = new RequestOptions();
                                Glide.with(context).asGif().load(url).apply(options).into(tabImage);
                            } else {
                                RequestOptions options = new RequestOptions();
                                Glide.with(context).load(url).apply(options).into(tabImage);
                            }
                        }
                    }
                }
            }

            @Override
            public void onTabReselected(Tab tab) {
                final int position = tab.getPosition();
                final TabListItem item = tabItems.get(position);
                final int tabType = item.getTagType();
                if (tab != null && tab.getCustomView() != null) {
                    if (tabType == 1) {
                        TextView tabText = (TextView) tab.getCustomView().findViewById(textViewId);
                        tabText.setTextSize(SELECTED_TEXT_SIZE);
                    }
                }
            }
        });
    }


    /**
     * 根据选中的Tab同步背景颜色与文字颜色
     *
     * @param selectedTabPosition
     * @param tabHeadBackLayout
     */
    public boolean applyPageBackground(int selectedTabPosition, View tabHeadBackLayout) {
        boolean isBack = false;
        if (tabItems != null && !tabItems.isEmpty()) {
            if (selectedTabPosition < tabItems.size()) {
                final TabListItem item = tabItems.get(selectedTabPosition);
                if (item != null) {
                    int alpha = item.getAlpha();
                    boolean black = item.isBlack();
                    int pageType = item.getPageType();
                    String bgColor = item.getBgColor();
                    if (pageType == 1) {
                        if ("#FFFFFF".equals(bgColor) || "#FFF".equals(bgColor) || "#ffffff".equals(bgColor)) {
                            tabHeadBackLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                            isBack = true;
                        } else {
                            // Resets the view's own alpha only on this path, so the parsed colour
                            // shows at full strength.
                            tabHeadBackLayout.setAlpha(1.0f);
                            try {
                                tabHeadBackLayout.setBackgroundColor(Color.parseColor(bgColor));
                            } catch (Exception e) {
                                //颜色格式不正确
                                tabHeadBackLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                            }
                        }
                        item.setBlack(isBack);
                        applyTextColors(isBack);
                        isBack = true;
                    } else {
                        tabHeadBackLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                        applyTextColors(black);
                    }
                }
            }
        }
        return isBack;
    }

    /**
     * A position of -1 means the currently selected tab. true stores and draws opaque white with
     * alpha 255 and uses selectedTextColors; false stores alpha 0 and a fully transparent
     * background.
     */
    public void applyBackgroundAlpha(boolean isBack, View backgroundView, int selectedTabPosition) {
        if (tabItems != null && !tabItems.isEmpty()) {
            int length = tabItems.size();
            if (selectedTabPosition == -1) {
                selectedTabPosition = getSelectedTabPosition();
            }
            if (selectedTabPosition < length) {
                tabItems.get(selectedTabPosition).setAlpha(isBack ? 255 : 0);
                tabItems.get(selectedTabPosition).setBlack(isBack);
                backgroundView.setBackgroundColor(Color.argb(isBack ? 255 : 0, 255, 255, 255));
                applyTextColors(isBack);
            }
        }
    }

    /**
     * Returns the internal list itself, so changes made by the caller affect later lookups by tab
     * position.
     */
    public List<TabListItem> getTabItemInfoList() {
        return tabItems;
    }

    /**
     * 根据Tab的风格设置顶部选择器与语音搜索图标的颜色
     *
     * @param selectedTabPosition
     * @param topSelector
     * @param defaultVoice
     * @param voiceImage
     */
    public void applyTabIcons(int selectedTabPosition, TextView topSelector, TextView defaultVoice, ImageView voiceImage) {
        if (tabItems != null && !tabItems.isEmpty()) {
            if (selectedTabPosition < tabItems.size()) {
                final TabListItem item = tabItems.get(selectedTabPosition);
                if (item != null) {
                    final boolean isBack = item.isBlack();
                    topSelector.setTextColor(Color.parseColor(isBack ? "#333333" : "#ffffff"));
                    defaultVoice.setTextColor(Color.parseColor(isBack ? "#CCCCCC" : "#ffffff"));
                    Drawable down = getResources().getDrawable(isBack ? R.drawable.icon_option_black_home : R.drawable.icon_option_white_home);
                    topSelector.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, down, null);
                    voiceImage.setImageDrawable(getResources().getDrawable(isBack ? R.drawable.icon_voice_search_black : R.drawable.icon_voice_search_white));
                }
            }
        }
    }
}
