/*
 * View group that places children left to right and wraps to a new row when the next child would
 * go past the available width. onMeasure builds the rows and each row's height into two shared
 * lists, and onLayout reads those lists to place the children, so a measure pass must run before
 * layout. Child margins count toward both the wrapping width and the positions.
 * generateLayoutParams gives children declared in XML margin-aware params.
 */
package com.calsazo.calsazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Filled in onMeasure and read in onLayout; both lists hold one entry per row at the same
     * index.
     */
    private List<List<View>> rows = new ArrayList<>();//保存每一行的View
    private List<Integer> rowHeights = new ArrayList<>();//保存每行的高度

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Cleared on each pass so rows from an earlier measure do not pile up.
        rows.clear();//清空一下
        rowHeights.clear();

        //根据布局参数指定我们的宽度是多少
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);//宽的布局模式
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);// 宽的布局中父亲布局所允许的最大尺寸
        //因为ViewGroup存在内边距的概念，所以我们要减去这个。
        int recommendW = sizeWidth - getPaddingLeft() - getPaddingRight();
        //保存一行中的View
        List<View> lineViews = new ArrayList<>();
        int height = MeasureSpec.getSize(heightMeasureSpec) + getPaddingTop() + getPaddingBottom();
        //记录最大的宽和高
        int maxWidth = 0 - getPaddingLeft() - getPaddingRight(), maxHeight = getPaddingTop() + getPaddingBottom();
        //记录当前行的最大宽度 高度 叠加
        int lineWidth = 0, lineHeight = 0;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //循环数子View，为其指定宽度
        int cCount = getChildCount();

        {
            for (int i = 0; i < cCount; i++) {
                // 获取指定index的子控件
                View child = getChildAt(i);
                //测量子View
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                // 获取子控件的间距
                MarginLayoutParams lp;
                if (child.getLayoutParams() instanceof MarginLayoutParams) {
                    lp = (MarginLayoutParams) child.getLayoutParams();
                } else {
                    // A child without margin params is treated as having zero margins by using a
                    // fresh copy of its params.
                    lp = new MarginLayoutParams(child.getLayoutParams());
                }
                // 获取子控件的宽高
                int cWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int cHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

                // 超过最大宽
                int exactly = lineWidth + cWidth;
                // Wrap check. With 368 available, a row that is already 300 wide plus a child 100
                // wide gives 400, so the row is closed and the child starts a new one. If the
                // first child alone is wider than the space, an empty row of height 0 is stored
                // before it.
                if (exactly > recommendW) {
                    maxWidth = Math.max(lineWidth, recommendW);//记录最大的宽
                    maxHeight += lineHeight;//这行已经超出，叠加
                    rowHeights.add(lineHeight);//添加行高
                    //保存这一行的View
                    rows.add(lineViews);

                    //新建一行lineViews
                    lineViews = new ArrayList<>();
                    //将当前View放到新的一行中
                    lineViews.add(child);

                    //重置行宽为当前子View的测量宽高
                    lineWidth = cWidth;// 把这一子控件设置为此行的宽（即再次记录换行后的行宽）
                    //重置行高
                    lineHeight = cHeight;//同上
                } else {
                    //记录当前的行高
                    lineHeight = Math.max(lineHeight, cHeight);
                    //把这一子控件设置为同一行控件
                    lineViews.add(child);//将控件加入到与上一个View同一行
                    //叠加当前行宽
                    lineWidth += cWidth;
                }

                // After the last child, the open row is stored too and the padding is added to the
                // width. With no children this block never runs and both row lists stay empty.
                if (i == cCount - 1) {
                    rows.add(lineViews);
                    maxWidth = Math.max(lineWidth, maxWidth) + getPaddingLeft() + getPaddingRight();
                    maxHeight += lineHeight;
                    rowHeights.add(lineHeight);
                }
            }
        }

        //如果布局模式是精确的
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            maxWidth = sizeWidth;
            maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        setMeasuredDimension(maxWidth, maxHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //记录当前的y
        int curY = getPaddingTop();
        //保存行数
        int lineNum = rows.size();
        //遍历每一行
        for (int i = 0; i < lineNum; i++) {
            //当前行所有View
            List<View> lineViews = rows.get(i);
            int lineViewSize = lineViews.size();
            //获取当前行高
            int lineHeight = rowHeights.get(i);
            //获取左边
            int curLeft = getPaddingLeft();
            //遍历当前行中的View
            for (int j = 0; j < lineViewSize; j++) {
                //获取当前行中的View
                View child = lineViews.get(j);
                // 获取子控件的边间距对象
                MarginLayoutParams lp;
                if (child.getLayoutParams() instanceof MarginLayoutParams) {
                    lp = (MarginLayoutParams) child.getLayoutParams();
                } else {
                    lp = new MarginLayoutParams(child.getLayoutParams());
                }
                //计算子View的lefttop右bottom
                int cLeft = curLeft + lp.leftMargin;
                int cTop = curY + lp.topMargin;
                int cRight = cLeft + child.getMeasuredWidth();
                int cBottom = cTop + child.getMeasuredHeight();

                child.layout(cLeft, cTop, cRight, cBottom);

                //改变当前的左边
                curLeft += lp.leftMargin + lp.rightMargin + child.getMeasuredWidth();
            }
            //调整curTop位置为下一行
            curY += lineHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets children declared in XML read margin attributes, which both the measure and layout
        // passes rely on.
        return new MarginLayoutParams(getContext(), attrs);
    }
}
