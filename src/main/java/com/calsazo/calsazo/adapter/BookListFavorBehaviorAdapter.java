/*
 * Binds a RecyclerView of book rows, plus an optional trailing no-more footer, from a list of
 * BookListItemInfo. Only setItems calls notifyDataSetChanged, so changes made through the flag
 * setters and setCollectedText appear only after the next setItems or rebind. getItemCount,
 * getItemViewType and onCreateViewHolder agree on view type 0 for rows and -1 for the footer.
 * onBindViewHolder fills each row's cover, title, tags, play count and right-hand text according
 * to displayMode. Each row gets a fresh BookListFavorBehaviorAdapter$1 listener, which reads this
 * adapter's presenter.
 */
package com.calsazo.calsazo.adapter;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.DateUtils;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BookListFavorBehaviorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The mode constants are private, so callers pass the raw values 0, 1 or 2 to the two-argument
     * constructor; any other value keeps the right text visible but never sets it.
     */
    private final int MODE_PLAIN = 0;
    private final int MODE_HIDE_RIGHT = 1; //隐藏右边的文字，只显示左边信息
    private final int MODE_DATE = 2;       //播放量在左边，时间在右边。
    private int displayMode = MODE_PLAIN;
    private List<BookListItemInfo> items;
    /**
     * Package-private so the row listener can reach getContext and showPage through its outer
     * reference.
     */
    DisplayController presenter;
    /**
     * Adds one slot after the items only when the list is non-empty; changing it does not notify
     * the view.
     */
    private boolean hasFooter = false;
    private boolean showPutonTime = true; // true显示上架时间，false显示收藏时间
    private boolean showAgeTag = true; // 显示书的年龄标签
    private boolean showColumn = true;//显示专栏标签
    /**
     * Shown only on the first row; empty by default.
     */
    private String collectedText = "";

    /**
     * Uses display mode 0, the plain mode.
     */
    public BookListFavorBehaviorAdapter(DisplayController displayController) {
        this(displayController,0);
    }

    public BookListFavorBehaviorAdapter(DisplayController displayController,int displayMode) {
        this.presenter = displayController;
        items = new ArrayList<>();
        this.displayMode = displayMode;
    }
    public void setShowColumn(boolean showColumn){
        this.showColumn = showColumn;
    }

    public void setShowPutonTime(boolean showPutonTime) {
        this.showPutonTime = showPutonTime;
    }

    public void setShowAgeTag(boolean showAgeTag){
        this.showAgeTag = showAgeTag;
    }

    public void setCollectedText(String text){
        this.collectedText = text;
    }

    /**
     * Fills the existing list in place. A null argument leaves the list empty.
     */
    public void setItems(List<BookListItemInfo> news) {
        items.clear();
        if (news != null) {
            items.addAll(news);
        }
        notifyDataSetChanged();
    }


    public void setShowFooter(boolean show) {
        hasFooter = show;
    }

    @Override
    public int getItemCount() {
        // Worked example: 3 items with the footer on gives 4; 0 items gives 0 whatever hasFooter
        // is, so an empty list never shows the footer.
        int ret = items != null && !items.isEmpty() ? items.size() : 0;
        if (ret == 0) {
            return ret;
        } else {
            if (hasFooter) {
                return ret + 1;
            } else {
                return ret;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }

        // The footer is the last slot, so with 3 items and a footer, position 3 maps to -1 and
        // positions 0 to 2 map to 0.
        return hasFooter && position == count - 1 ? -1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 inflates a row; any other type, in practice -1, inflates the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booklist_favorbehavior, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new NoMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Row positions index items directly, because the footer, when present, is the last
            // slot and never reaches this branch.
            BookListItemInfo data = items.get(position);
            if (data != null) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                StringBuilder stringBuilder = new StringBuilder();
                // With no thumbnail the placeholder is loaded explicitly, so a recycled ImageView
                // does not keep another book's cover.
                if (!StringUtils.isEmpty(data.getFaceThumbUrl())) {
                    Picasso.with(presenter.getContext()).load(data.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(itemViewHolder.cover);
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(itemViewHolder.cover);
                }
                itemViewHolder.title.setTextSize(16);
                // FROM_HTML_MODE_LEGACY exists only from API 24, so older versions use the
                // one-argument form.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    itemViewHolder.title.setText(Html.fromHtml(data.getName(), Html.FROM_HTML_MODE_LEGACY));
                }else{
                    itemViewHolder.title.setText(Html.fromHtml(data.getName()));
                }
                // 隐藏，分类标签，和年龄段标签
                itemViewHolder.labelText.setVisibility(showColumn ? View.VISIBLE: View.GONE);
                itemViewHolder.typeText.setVisibility(showAgeTag ? View.VISIBLE: View.GONE);
                itemViewHolder.typeText.setText(data.getAgeTag());
                itemViewHolder.typeText.setBackground(presenter.getContext().getResources().getDrawable(R.drawable.bg_only_default_label));
                itemViewHolder.labelText.setText(getColumnLabel(data.getColumn()));
                // A new listener per bind captures this row's data, so a click opens the book now
                // shown rather than one bound earlier to this recycled holder.
                itemViewHolder.container.setOnClickListener(new BookListFavorBehaviorAdapter$1(this, data));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                     itemViewHolder.brief.setText(Html.fromHtml(data.getSubhead()));
                }else{
                     itemViewHolder.brief.setText(Html.fromHtml(data.getSubhead()));
                }
                itemViewHolder.brief.setText(Html.fromHtml(data.getSubhead()));
                stringBuilder.setLength(0);
                // Worked example: 999 plays shows the fixed label and 999; 2500 passes 2.5 to
                // text_play_num_k; 12345 passes 1.2345 to text_play_num_w, leaving the formatting
                // to the string resource.
                if (data.getPlayNum() < 1000) {
                    stringBuilder.append("播放量：");
                    stringBuilder.append(data.getPlayNum());
                    itemViewHolder.leftText.setText(stringBuilder.toString());
                } else if (data.getPlayNum() < 10000) {
                    float k = data.getPlayNum() / 1000f;
                    String s = presenter.getBaseActivity().getString(R.string.text_play_num_k, k);
                    itemViewHolder.leftText.setText(s);
                } else {
                    float w = data.getPlayNum() / 10000f;
                    String s = presenter.getBaseActivity().getString(R.string.text_play_num_w, w);
                    itemViewHolder.leftText.setText(s);
                }
                stringBuilder.setLength(0);
                // In MODE_HIDE_RIGHT the view is only hidden, and its text is left as it was.
                itemViewHolder.rightText.setVisibility(displayMode == MODE_HIDE_RIGHT?View.GONE:View.VISIBLE);
                if (displayMode == MODE_PLAIN) {
                    // The suffix is appended only for the collect time; the puton time is shown as
                    // returned.
                    stringBuilder.append(showPutonTime?data.getPutonTime():data.getCollectTime()).append(showPutonTime?"":"收藏");
                    itemViewHolder.rightText.setText(stringBuilder.toString());
                }else if(displayMode == MODE_DATE){
                    // Date mode always passes the puton time to DateUtils.relativeDayLabel,
                    // whatever showPutonTime says.
                    stringBuilder.append(DateUtils.relativeDayLabel(data.getPutonTime()));
                    itemViewHolder.rightText.setText(stringBuilder.toString());
                }
                // Only position 0 shows the collected text, so it appears once, on the first row.
                itemViewHolder.collectedNumText.setVisibility(position==0?View.VISIBLE:View.GONE);
                itemViewHolder.collectedNumText.setText(collectedText);
                itemViewHolder.itemView.setTag(position);
            }
        } else if (holder instanceof NoMoreViewHolder) {
            NoMoreViewHolder noMoreViewHolder = (NoMoreViewHolder) holder;
            noMoreViewHolder.bottomLayout.setVisibility(hasFooter ? View.VISIBLE : View.GONE);
            if (hasFooter) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) noMoreViewHolder.noMoreText.getLayoutParams();
                // getItemCount includes the footer. With 3 items it returns 4, giving a bottom
                // margin of 2/5 of the screen height, for example 768 px on a 1920 px screen. With
                // 4 items it returns 5, giving 1/5 of the height. With 5 or more items the margin
                // is left as it was.
                if (getItemCount() < 5) {
                    params.bottomMargin = 2 * ScreenUtils.getScreenHeight(presenter.getContext()) / 5;
                } else if (getItemCount() < 6) {
                    params.bottomMargin = 1 * ScreenUtils.getScreenHeight(presenter.getContext()) / 5;
                }
            }
        }
    }

    /**
     * Maps columns 1 to 5 to their labels; any other value, including 0 or negative, falls back to
     * the same label as column 3.
     */
    private String getColumnLabel(int column) {
        if (column == 1) {
            return "绘本";
        } else if (column == 2) {
            return "桥梁书";
        } else if (column == 3) {
            return "儿童文学";
        } else if (column == 4) {
            return "百科新知";
        } else if (column == 5) {
            return "家长课堂";
        }else {
            return "儿童文学";
        }
    }

    private int getColumnBackground(int column){
        if(column == 1){
            return R.drawable.bg_huiben_label;
        }else if(column == 2){
            return R.drawable.bg_qiaoliangshu_label;
        }else if(column == 3){
            return R.drawable.bg_wenxue_label;
        }else if(column == 4){
            return R.drawable.bg_baike_label;
        }else{
            return R.drawable.bg_default_label;
        }
    }
    /**
     * Holds the footer layout and the text whose bottom margin onBindViewHolder adjusts.
     */
    protected class NoMoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;
        TextView noMoreText;

        public NoMoreViewHolder(View itemView) {
            super(itemView);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
            noMoreText = (TextView) itemView.findViewById(R.id.tvNoMore);
        }
    }

    /**
     * Looks up the row's child views once per inflated layout so binds avoid repeated
     * findViewById; container is the row root that receives the click listener.
     */
    protected class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;
        TextView brief;
        TextView rightText;
        TextView leftText;
        TextView typeText;
        TextView labelText;
        TextView collectedNumText;
        LinearLayout container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.ivBook);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
            brief = (TextView) itemView.findViewById(R.id.tvBrief);
            rightText = (TextView) itemView.findViewById(R.id.tvRight);
            leftText = (TextView) itemView.findViewById(R.id.tvLeft);
            typeText = (TextView) itemView.findViewById(R.id.tvType);
            labelText = (TextView) itemView.findViewById(R.id.tvLabel);
            collectedNumText = (TextView) itemView.findViewById(R.id.tvCollectedNum);
            container = (LinearLayout) itemView.findViewById(R.id.parent);
        }
    }
}
