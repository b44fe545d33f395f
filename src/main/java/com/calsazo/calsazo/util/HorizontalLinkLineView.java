/*
 * Runs a matching game: items split into two shuffled columns by col, the player taps one on each
 * side, and a line joins them. loadData builds each item view and its dot. The click handlers
 * record the selection, and once both sides are set, connectSelection turns the pair into pixel
 * endpoints and checks it against getResultList, which pairs items sharing a q_num. Correct lines
 * stay in matchedLines and are drawn; a wrong one shows in red until a redraw 200 ms later. After
 * pairCount correct lines, input stops and the listener gets the result and the lines as JSON.
 */
package com.calsazo.calsazo.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ruffian.library.widget.RImageView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.LinkDataBean;
import com.calsazo.calsazo.model.bean.LinkLineBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 横向连线
 */
public class HorizontalLinkLineView extends RelativeLayout {

    private static final String TAG = "HorizontalLinkLineView";
    /**
     * Receives tap, match, mismatch and finish events; the click handlers and connectSelection
     * call it directly, so set it before the view takes input.
     */
    OnChoiceResultListener listener;
    /**
     * MODE_COMPACT puts left items in a row at the top and right items in a row at the bottom,
     * each with a dot on the side facing the other row; MODE_NORMAL puts them in two columns
     * against the left and right edges.
     */
    public static final int MODE_COMPACT = 0;
    public static final int MODE_NORMAL  = 1;
    private List<LinkDataBean> data      = new ArrayList<>();
    /**
     * 左侧的item
     */
    private List<LinkDataBean> leftItems = new ArrayList<>();
    /**
     * 右侧的
     */
    private List<LinkDataBean> rightItems = new ArrayList<>();
    /**
     * 界面布局模式
     */
    private int layoutMode = MODE_NORMAL;
    /**
     * 左侧的view
     */
    private List<View> leftViews = new ArrayList<>();
    /**
     * 右侧的view
     */
    private List<View> rightViews = new ArrayList<>();
    /**
     * 标签item一共有几个
     */
    private int pairCount;
    /**
     * Copy of matchedLines taken at the end of each draw; connectSelection starts its new
     * matchedLines from this copy.
     */
    private List<LinkLineBean> allLines = new ArrayList<>();
    /**
     * Each line here carries leftIndex and rightIndex, which the click handlers check so that taps
     * on already-linked items are ignored.
     */
    List<LinkLineBean> matchedLines   = new ArrayList<>();//正确连线的集合
    /**
     * 存放右侧图片
     */
    List<RImageView> rightImages = new ArrayList<>();
    /**
     * 存放左侧图片
     */
    List<RImageView> leftImages  = new ArrayList<>();
    /**
     * 左侧的边距
     */
    private int leftOffset;
    /**
     * 右侧的边距
     */
    private int rightOffset;
    /**
     * 下面的偏移量
     */
    private int bottomOffset;
    /**
     * 顶部偏移量
     */
    private int topOffset;
    /**
     * item的宽度
     */
    private int itemWidth;
    /**
     * item的高度
     */
    private int itemHeight;
    /**
     * Paints the dot shown on a selected item while the other side is still unchosen.
     */
    private Paint fillPaint;
    /**
     * 临时连线的, 答案错误给出的临时线
     */
    private LinkLineBean pendingLine;
    /**
     * 是否需要重绘
     */
    private boolean needsRedraw;
    /**
     * 左侧是否选中
     */
    boolean leftSelected;
    /**
     * 右侧是否选中
     */
    boolean rightSelected;
    /**
     * 左侧被选中的那个view
     */
    View    leftSelectedView;
    /**
     * Dot of the selected left item; in compact mode its vertical center is the line's start Y.
     */
    RImageView leftSelectedImage;
    /**
     * 右侧被选中的view
     */
    View    rightSelectedView;
    /**
     * Dot of the selected right item; in compact mode its vertical center is the line's end Y.
     */
    RImageView rightSelectedImage;
    /**
     * 是否接受输入
     */
    boolean inputEnabled = true;

    /**
     * Every constructor ends in initPaint, which also stores the context used later for building
     * views and converting dp values.
     */
    public HorizontalLinkLineView(@NonNull Context context) {
        super(context);
        initPaint(context);
    }

    public HorizontalLinkLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public HorizontalLinkLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HorizontalLinkLineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint(context);
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setOnChoiceResultListener(OnChoiceResultListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化画笔
     */
    private void initPaint(Context context) {
        // Stored here because loadData, the layout passes and the item factory all build views or
        // convert dp values with it.
        this.context = context;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#EA9E45"));
    }

    /**
     * Always uses MODE_NORMAL.
     */
    public void setData(List<LinkDataBean> list) {
        loadData(list, MODE_NORMAL);
    }

    /**
     * 加载数据
     *
     * @param list
     */
    public void loadData(List<LinkDataBean> list, int layoutModeArg) {
        // Null or empty input returns at once and leaves the view as it was.
        if (list == null || list.size() == 0) {
            return;
        }
        // Only a compact request changes the mode; any other value keeps the current one, which
        // starts as MODE_NORMAL.
        if (layoutModeArg == MODE_COMPACT) {
            layoutMode = MODE_COMPACT;
        }
        data = list;
        for (LinkDataBean l : data) {
            // Col 0 goes to the left column; every other col value goes to the right.
            if (l.getCol() == 0) {
                leftItems.add(l);
            } else {
                rightItems.add(l);
            }
        }
        //打乱左右列表
        Collections.shuffle(leftItems);
        Collections.shuffle(rightItems);
        //标签多少的标记
        pairCount = Math.min(leftItems.size(), rightItems.size());

        leftOffset = ScreenUtils.dp2px(context, 18F);
        rightOffset = ScreenUtils.dp2px(context, 18F);
        bottomOffset = ScreenUtils.dp2px(context, 24F);
        topOffset = ScreenUtils.dp2px(context, 24F);
        // Compact items are 90 dp wide at a 90:72 ratio, e.g. 270 px wide gives 270*72/90 = 216 px
        // high; normal items take a fixed share of the screen width at a 260:116 ratio, e.g. 260
        // px wide gives 116 px high.
        if (layoutModeArg == MODE_COMPACT) {
            itemWidth = ScreenUtils.dp2px(context, 90F);
            itemHeight = (int) ((float) itemWidth * 72 / 90);
        } else {
            itemWidth = (int) (ScreenUtils.getScreenWidth(context) * 0.37037036F);
            itemHeight = (int) ((float) itemWidth * 116 / 260);
        }
        // Both passes read itemWidth, itemHeight and the offsets set just above, so they must run
        // after them.
        layoutLeftItems();
        layoutRightItems();
    }

    /**
     * 布局左侧的item
     */
    private void layoutLeftItems() {
        // Index i is the same in leftItems, leftViews and leftImages, and connectSelection and
        // getResultList rely on that.
        for (int i = 0; i < leftItems.size(); i++) {
            final View label = createImageView(leftItems.get(i));
            // Captured so the handler can pick this item's dot and compare against leftIndex of
            // the matched lines.
            final int index = i;
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!inputEnabled) { //如果不是接受输入的状态, 则return;
                        return;
                    }
                    // Reported before any check, so it fires even for an item that is already
                    // linked.
                    listener.onSideSelected(0);
                    if (matchedLines != null && matchedLines.size() > 0) {
                        //循环遍历连线的左侧
                        for (LinkLineBean bean : matchedLines) {
                            //如果当前选中的左侧标签,存在于左侧匹配成功的组内, 直接return;
                            if (bean.getLeftIndex() == index) {
                                LogUtil.debug("bean.getLeftIndex() = " + bean.getLeftIndex());
                                return;
                            }
                        }
                    }
                    /**
                     * 如果当前点击的view和已经选中的view不是同一个view, 则清除左侧选择
                     */
                    if (leftSelectedView != label) {
                        clearLeftSelection();
                    }
                    // Tapping a different left item moves the highlight and the stored selection,
                    // so the line starts from the last left item tapped.
                    label.setSelected(true);
                    leftSelected = true;
                    leftSelectedView = label;
                    leftSelectedImage = leftImages.get(index);
                    //判断是否已经选中了右侧的view, 如果已经选中了, 就要进行连线操作
                    if (rightSelected) {
                        // Both sides are now chosen: highlights are cleared first, then
                        // connectSelection builds the line from the stored views and resets the
                        // selection fields.
                        clearSelection();
                        connectSelection();
                        return;
                    }
                    // Only one side is chosen, so a redraw lets dispatchDraw show the selection
                    // dot.
                    invalidate();
                }
            });

            RImageView image = new RImageView(context);
            image.b(Color.parseColor("#EA9E45"));
            image.a(ScreenUtils.dp2px(context, 2F));
            image.a((float) ScreenUtils.dp2px(context, (float) (9 / 2.0)));
            // The dot is 9 dp square; in compact mode it sits 4 dp below the item and is centered
            // under it by subtracting half its width, 4.5 dp, from the item's center.
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(context, 9F), ScreenUtils.dp2px(context, 9F));
            LayoutParams params = new LayoutParams(itemWidth, itemHeight);
            /**
             * 判断是否为上下两行的布局
             */
            if (layoutMode == MODE_COMPACT) {
                // Compact items run left to right, e.g. with itemWidth 270 and leftOffset 54 the
                // third item (i = 2) starts at (270 + 54) * 2 = 648 px; normal items stack down
                // the left edge, each itemHeight + bottomOffset below the previous one.
                params.leftMargin = (itemWidth + leftOffset) * i;
                params.topMargin = topOffset;
                imageParams.topMargin = topOffset + itemHeight + ScreenUtils.dp2px(context, 4F);
                imageParams.leftMargin = (itemWidth + leftOffset) * i + itemWidth / 2 - ScreenUtils.dp2px(context, (float) (9 / 2.0));
            } else {
                params.leftMargin = leftOffset;
                params.topMargin = (itemHeight + bottomOffset) * i;
            }
            image.setLayoutParams(imageParams);
            addView(label, params);
            addView(image);
            leftViews.add(label);
            leftImages.add(image);
        }

    }

    /**
     * 布局右侧的item
     */
    private void layoutRightItems() {
        // Mirrors layoutLeftItems with index-parallel rightViews and rightImages; compact items
        // align to the bottom with the dot 4 dp above them, and normal items align to the right
        // edge.
        for (int i = 0; i < rightItems.size(); i++) {
            final View label = createImageView(rightItems.get(i));
            final int index = i;
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!inputEnabled) { //判断是否可以接受输入, 不可以输入的话就直接return;
                        return;
                    }
                    //如果点击了右侧的, 则回调那里点击了右侧
                    listener.onSideSelected(1);
                    if (matchedLines != null && matchedLines.size() > 0) {
                        //循环遍历连线的右侧
                        for (LinkLineBean bean : matchedLines) {
                            //如果当前选中的右侧的标签,存在于右侧匹配后的组内, 直接return
                            if (bean.getRightIndex() == index) {
                                LogUtil.debug("bean.getRightIndex() = " + bean.getRightIndex());
                                return;
                            }
                        }
                    }
                    /**
                     * 如果当前点击的view和已经选中的view不是同一个view, 则清除右侧选择
                     */
                    if (rightSelectedView != label) {
                        clearRightSelection();
                    }
                    label.setSelected(true);
                    rightSelected = true;
                    rightSelectedView = label;
                    rightSelectedImage = rightImages.get(index);
                    //判断是否已经选中了左侧的view, 如果已经选中了, 就要进行连线操作
                    if (leftSelected) {
                        // Same hand-off as on the left side, so a pair may be picked in either
                        // order.
                        clearSelection();
                        connectSelection();
                        return;
                    }
                    invalidate();
                }
            });

            RImageView image = new RImageView(context);
            image.b(Color.parseColor("#EA9E45"));
            image.a(ScreenUtils.dp2px(context, 2F));
            image.a((float) ScreenUtils.dp2px(context, (float) (9 / 2.0)));
            LayoutParams imageParams = new LayoutParams(ScreenUtils.dp2px(context, 9F), ScreenUtils.dp2px(context, 9F));
            LayoutParams params = new LayoutParams(itemWidth, itemHeight);
            //判断是否为上下两行的布局
            if (layoutMode == MODE_COMPACT) {
                params.leftMargin = (itemWidth + leftOffset) * i;
                params.bottomMargin = bottomOffset;
                params.addRule(ALIGN_PARENT_BOTTOM);
                imageParams.bottomMargin = bottomOffset + itemHeight + ScreenUtils.dp2px(context, 4F);
                imageParams.leftMargin = (itemWidth + leftOffset) * i + itemWidth / 2 - ScreenUtils.dp2px(context, (float) (9 / 2.0));
                imageParams.addRule(ALIGN_PARENT_BOTTOM);
            } else {
                params.rightMargin = rightOffset;
                params.topMargin = (itemHeight + bottomOffset) * i;
                params.addRule(ALIGN_PARENT_RIGHT);
            }
            addView(image, imageParams);
            addView(label, params);
            rightViews.add(label);
            rightImages.add(image);
        }
    }

    /**
     * 清除左侧的选择
     */
    final void clearLeftSelection() {
        // Clears only the views' highlight state; the selection fields keep their values.
        for (View view : leftViews) {
            view.setSelected(false);
        }
    }

    /**
     * 清除右侧的选择
     */
    final void clearRightSelection() {
        for (View view : rightViews) {
            view.setSelected(false);
        }
    }

    /**
     * 清除全部选择
     */
    final void clearSelection() {
        // Visual only: connectSelection still reads leftSelectedView and rightSelectedView after
        // this call.
        clearLeftSelection();
        clearRightSelection();
    }

    /**
     * 连接当前选中的左右两个view
     */
    final void connectSelection() {
        // Needs a selected view on each side; in compact mode the matching dot fields are read
        // too, and the click handlers set them together with the views.
        if (leftSelectedView == null || rightSelectedView == null) {
            return;
        }
        float adjustedRightWidth, adjustedRightWidthContent, adjustedLeftWidth, adjustedLeftWidthContent;
        // Compact endpoints use the item's horizontal center and its dot's vertical center; normal
        // endpoints use each item's inner edge at its vertical center, e.g. a left item spanning x
        // 54..314 and y 170..286 starts the line at (314, 228).
        if (layoutMode == MODE_COMPACT) {
            adjustedLeftWidth = (leftSelectedView.getLeft() + leftSelectedView.getRight()) / 2.0F;
            adjustedLeftWidthContent = (leftSelectedImage.getTop() + leftSelectedImage.getBottom()) / 2.0F;
        } else {
            adjustedLeftWidth = leftSelectedView.getRight();
            adjustedLeftWidthContent = (leftSelectedView.getTop() + leftSelectedView.getBottom()) / 2.0F;
        }

        if (layoutMode == MODE_COMPACT) {
            adjustedRightWidth = (rightSelectedView.getLeft() + rightSelectedView.getRight()) / 2.0F;
            adjustedRightWidthContent = (rightSelectedImage.getTop() + rightSelectedImage.getBottom()) / 2.0F;
        } else {
            adjustedRightWidth = rightSelectedView.getLeft();
            adjustedRightWidthContent = (rightSelectedView.getTop() + rightSelectedView.getBottom()) / 2.0F;
        }

        if (allLines == null) {
            allLines = new ArrayList<>();
        }
        // matchedLines is rebuilt from allLines, the set drawn last, so at this point it matches
        // what is on screen.
        matchedLines = new ArrayList<>();
        for (LinkLineBean line1 : allLines) {
            matchedLines.add(line1);
        }
        //正在连线的集合中清除出右侧的  左侧已经选择的元素
        for (Iterator<LinkLineBean> it = matchedLines.iterator(); it.hasNext(); ) {
            LinkLineBean l = it.next();
            if (l != null) {
                // Any earlier line touching either new endpoint, compared by exact float equality,
                // is dropped, so the new line replaces lines through either item.
                if (adjustedLeftWidth == l.getStartX() && adjustedLeftWidthContent == l.getStartY()
                        || adjustedLeftWidth == l.getEndX() && adjustedLeftWidthContent == l.getEndY()
                        || adjustedRightWidth == l.getStartX() && adjustedRightWidthContent == l.getStartY()
                        || adjustedRightWidth == l.getEndX() && adjustedRightWidthContent == l.getEndY()) {
                    it.remove();
                }
            }
        }
        LinkLineBean line = new LinkLineBean(adjustedLeftWidth, adjustedLeftWidthContent, adjustedRightWidth, adjustedRightWidthContent);
        //这里设置左侧被选中的标签的下标
        int leftIndex = -1;
        // The index is found by identity in leftViews, which matches the shuffled position used in
        // layoutLeftItems.
        for (int i = 0; i < leftViews.size(); i++) {
            if (leftSelectedView == leftViews.get(i)) {
                leftIndex = i;
                break;
            }
        }
        line.setLeftIndex(leftIndex);
        //这里设置右侧的下标
        int rightIndex = -1;
        for (int i = 0; i < rightViews.size(); i++) {
            if (rightSelectedView == rightViews.get(i)) {
                rightIndex = i;
                break;
            }
        }
        line.setRightIndex(rightIndex);
        //根据最新的点击位置生成的线, 判断与正确答案是否一致
        if (getResultList().contains(line)) {
            //如果生成的线和正确答案一直, 则添加到匹配好的线条集合
            matchedLines.add(line);
            // The check above uses LinkLineBean's equals against the lines from getResultList,
            // which carry coordinates but no indexes.
            listener.onMatch();
        } else {
            // A wrong line is not kept; it is only handed to dispatchDraw, which draws it once and
            // then drops it.
            pendingLine = line;
            listener.onMismatch();
        }
        // The selection resets on either outcome, so the next pair starts fresh.
        leftSelected = false;
        rightSelected = false;
        leftSelectedView = null;
        rightSelectedView = null;
        //判断是否全部连线完毕, 全部连线完毕,则锁定输入
        if (matchedLines.size() >= pairCount) {
            // Only correct lines enter matchedLines, so this runs after pairCount right answers
            // and blocks all further taps.
            inputEnabled = false;
            finishGame();
        }
        invalidate();
    }

    /**
     * Called from connectSelection once matched lines reach pairCount: colours the lines by
     * correctness, then reports isRight and the lines serialized as a JSON array by Gson; lines
     * keeps its initial value if the list is empty or serialization throws.
     */
    private void finishGame() {
        //改变已经匹配好的线条的颜色
        updateLineColors();
        //判断是否全部正确
        boolean isRight = true;
        for (LinkLineBean allLine : matchedLines) {
            if (!allLine.isRight()) {
                isRight = false;
                break;
            }
        }
        String lines = "";
        if (null != matchedLines && matchedLines.size() > 0) {
            Type listType = new TypeToken<ArrayList<LinkLineBean>>() {
            }.getType();
            try {
                lines = new Gson().toJson(matchedLines, listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.onFinished(isRight, lines);
        }
    }

    /**
     * 更新连线之后线条的颜色, 会用正确答案衡量当前的连点击的正确与否
     */
    private void updateLineColors() {
        // Builds the answer set once, marks each matched line right or wrong, and picks one of two
        // colour strings that dispatchDraw then uses.
        List<LinkLineBean> results = getResultList();
        for (int i = 0; i < matchedLines.size(); i++) {
            matchedLines.get(i).setRight(results.contains(matchedLines.get(i)));
            matchedLines.get(i).setColorString(matchedLines.get(i).isRight() ? "#ff00deab" : "#ffff7c64");
        }
    }

    /**
     * 获取当前页面的结果集合
     *
     * @return
     */
    private List<LinkLineBean> getResultList() {
        // For each left item i, every right item j with the same q_num yields one line, so a left
        // item with two partners adds two entries and one with none adds nothing.
        List<LinkLineBean> results = new ArrayList<>(pairCount);
        for (int i = 0; i < leftViews.size(); i++) {
            View labelLeft = leftViews.get(i);
            //左侧的宽度坐标
            float adjustedLeftWidth;
            //左侧高度坐标
            float adjustedLeftWidthContent;
            // Uses the same endpoint rules as connectSelection, reading the views' current
            // positions.
            if (layoutMode == MODE_COMPACT) {
                adjustedLeftWidth = (labelLeft.getLeft() + labelLeft.getRight()) / 2.0F;
            } else {
                adjustedLeftWidth = labelLeft.getRight();
            }
            if (layoutMode == MODE_COMPACT) {
                adjustedLeftWidthContent = (leftImages.get(i).getBottom() + leftImages.get(i).getTop()) / 2.0F;
            } else {
                adjustedLeftWidthContent = (leftViews.get(i).getTop() + leftViews.get(i).getBottom()) / 2.0F;
            }
            //左侧传过来的应该是正确的值
            LinkDataBean lc = leftItems.get(i);
            for (int j = 0; j < rightItems.size(); j++) {
                if (lc.getQ_num() == rightItems.get(j).getQ_num()) {
                    //右侧的宽度坐标
                    float adjustedRightWidth;
                    //右侧的高度坐标
                    float adjustedRightWidthContent;
                    if (layoutMode == MODE_COMPACT) {
                        adjustedRightWidth = (rightViews.get(j).getLeft() + rightViews.get(j).getRight()) / 2.0F;
                    } else {
                        adjustedRightWidth = rightViews.get(j).getLeft();
                    }
                    if (layoutMode == MODE_COMPACT) {
                        adjustedRightWidthContent = (rightImages.get(j).getTop() + rightImages.get(j).getBottom()) / 2.0F;
                    } else {
                        adjustedRightWidthContent = (rightViews.get(j).getTop() + rightViews.get(j).getBottom()) / 2.0F;
                    }
                    results.add(new LinkLineBean(adjustedLeftWidth, adjustedLeftWidthContent, adjustedRightWidth, adjustedRightWidthContent));
                }
            }

        }
        return results;
    }

    private Context context;

    private TextView createTextView(LinkDataBean item) {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackground(context.getResources().getDrawable(R.drawable.selector_link_line));
        textView.setTag(item.getQ_num());
        textView.setText(item.getContent());
        return textView;
    }

    /**
     * Shows the selector drawable first, then Glide loads the item's content into the same view,
     * which may finish after the view is on screen; the click handlers toggle this view's selected
     * state.
     */
    private ImageView createImageView(LinkDataBean item) {
        ImageView textView = new ImageView(context);
        textView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        textView.setPadding(0,0,0,0);
        textView.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_link_line));
        Glide.with(textView).load(item.getContent()).into(textView);
        return textView;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines are drawn after the children, so they appear on top of the items.
        super.dispatchDraw(canvas);
        //绘制线, 分为已经正确匹配的线和暂时连接的线, 已经正确匹配的线是按照正确答案排列组合的
        if (allLines == null) {
            allLines = new ArrayList<>();
        }
        if (matchedLines == null) {
            matchedLines = new ArrayList<>();
        }
        //此集合为全部链接的集合
        for (LinkLineBean line : allLines) {
            // Lines in allLines are painted transparent, so this pass leaves no mark; the visible
            // strokes come from the matchedLines pass below.
            if (line != null) {
                Paint linePaint = new Paint();
                linePaint.setColor(Color.TRANSPARENT);
                linePaint.setStrokeWidth(ScreenUtils.dp2px(context, 4F));
                linePaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLine(line.getStartX(), line.getStartY(), line.getEndX(), line.getEndY(), linePaint);
            }
        }
        //此集合得到正确链接的集合
        for (LinkLineBean line : matchedLines) {
            // Each matched line is stroked in its own colour string and gets a 3 dp dot at both
            // ends.
            if (line != null) {
                Paint linePaint = new Paint();
                linePaint.setColor(Color.parseColor(line.getColorString()));
                linePaint.setStrokeWidth(ScreenUtils.dp2px(context, 4F));
                linePaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawLine(line.getStartX(), line.getStartY(), line.getEndX(), line.getEndY(), linePaint);
                linePaint.setColor(Color.parseColor("#EA9E45"));
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(line.getStartX(), line.getStartY(), ScreenUtils.dp2px(context, 3F), linePaint);
                canvas.drawCircle(line.getEndX(), line.getEndY(), ScreenUtils.dp2px(context, 3F), linePaint);
            }
        }
        //左侧选择完毕时绘制小圆点
        if (leftSelected && !rightSelected) {
            // The dot marks the chosen item while only one side is selected, using the same
            // endpoint rules as connectSelection.
            float w;
            if (layoutMode == MODE_COMPACT) {
                w = (leftSelectedView.getLeft() + leftSelectedView.getRight()) / 2.0F;
            } else {
                w = leftSelectedView.getRight();
            }
            float h;
            if (layoutMode == MODE_COMPACT) {
                h = (leftSelectedImage.getTop() + leftSelectedImage.getBottom()) / 2.0F;
            } else {
                h = (leftSelectedView.getTop() + leftSelectedView.getBottom()) / 2.0F;
            }
            canvas.drawCircle(w, h, ScreenUtils.dp2px(context, 3F), fillPaint);
        }
        //右侧选择完毕时绘制小圆点
        if (!leftSelected && rightSelected) {
            float w;
            if (layoutMode == MODE_COMPACT) {
                w = (rightSelectedView.getLeft() + rightSelectedView.getRight()) / 2.0F;
            } else {
                w = rightSelectedView.getLeft();
            }
            float h;
            if (layoutMode == MODE_COMPACT) {
                h = (rightSelectedImage.getTop() + rightSelectedImage.getBottom()) / 2.0F;
            } else {
                h = (rightSelectedView.getTop() + rightSelectedView.getBottom()) / 2.0F;
            }
            canvas.drawCircle(w, h, ScreenUtils.dp2px(context, 3F), fillPaint);

        }
        //错误线的绘制
        if (pendingLine != null) {
            // The wrong line is drawn in red for this frame and sets a flag for a follow-up
            // redraw.
            Paint linePaintRed = new Paint();
            linePaintRed.setColor(Color.parseColor("#ff0000"));
            linePaintRed.setStrokeWidth(ScreenUtils.dp2px(context, 4F));
            linePaintRed.setStrokeCap(Paint.Cap.ROUND);
            linePaintRed.setAntiAlias(true);
            canvas.drawLine(pendingLine.getStartX(), pendingLine.getStartY(), pendingLine.getEndX(), pendingLine.getEndY(), linePaintRed);
            needsRedraw = true;
        }
        /**
         * 错误线绘制完成之后就置null
         */
        pendingLine = null;
        // allLines is rebuilt from matchedLines on every draw, and connectSelection starts from it
        // next time.
        allLines.clear();
        //保存当前已匹配的线
        for (LinkLineBean l : matchedLines) {
            allLines.add(l);
        }
        // The redraw 200 ms later runs with pendingLine already null, so the red line disappears;
        // the flag is cleared first so that redraw does not schedule another one.
        if (needsRedraw) {
            needsRedraw = false;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            }, 200L);
        }
    }

    /**
     * 点击的时候回调接口
     */
    public interface OnChoiceResultListener {
        /**
         * 连线匹配成功
         */
        void onMatch();

        /**
         * 连线错误
         */
        void onMismatch();

        /**
         * 点击的时候选中侧 0: 左侧, 1 右侧
         */
        void onSideSelected(int side);

        /**
         * 连线完毕之后调用
         */
        void onFinished(boolean isRight, String lines);
    }

}
