/*
 * Binds book search results into a RecyclerView list, with an optional footer row after the last
 * book. setItems copies the results and the search keyword into the adapter's own list and
 * refreshes it. getItemCount and getItemViewType together decide whether the final position is the
 * footer, and onCreateViewHolder and onBindViewHolder then build and fill either a book row or the
 * footer. Tapping a book row, once the login and network check passes, records a search-result
 * click with the keyword and position and asks the DisplayController to open that book's page.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.BookTagUtils;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.DateUtils;
import com.calsazo.calsazo.util.SensorsTracker;

import java.util.ArrayList;
import java.util.List;

public class BookListSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    DisplayController presenter;
    private List<BookListItemInfo> items;
    private final int viewTypeItem = 0;
    private final int viewTypeLoading = 1;
    private final int viewTypeEmpty = 2;
    /**
     * Chooses what the right-hand text of each row shows during binding: 0 shows a time string, 1
     * hides the view, and 2 shows a day label from DateUtils.relativeDayLabel.
     */
    private int displayMode = 0;
    /**
     * When true, one extra footer row follows the books. setShowFooter does not notify the
     * RecyclerView, so the change appears only after a refresh such as setItems.
     */
    private boolean showFooter = false;
    private boolean showPutonTime=true;
    private boolean showExtra=true;
    /**
     * Search text from the latest setItems call, sent with each tracked click.
     */
    String keyword;

    public BookListSearchAdapter(DisplayController presenter) {
        this(presenter, 0);
    }

    public BookListSearchAdapter(DisplayController presenter, int display) {
        this.presenter = presenter;
        items = new ArrayList<BookListItemInfo>();
        this.displayMode = display;
    }

    /**
     * The elements are copied into the adapter's own list instead of keeping the caller's
     * reference, and the old contents are cleared first. A null list leaves the results empty.
     */
    public void setItems(List<BookListItemInfo> items,String keyword) {
        this.items.clear();
        this.keyword=keyword;
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // An empty result list yields zero rows even when the footer is on, so the footer never
        // appears by itself. For example, 5 books with the footer on give 6 rows.
        return items == null || items.isEmpty() ? 0 : showFooter ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the footer row
        return getItemCount() != 0 && showFooter && (position) == getItemCount() - 1 ? -1 : viewTypeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the book type, which here can only be -1, gets the footer layout.
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booklist_search_constraint, parent, false);
            return new ViewHolder(view);
        } else {
            // footer row
            View loadmore = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new NoMoreViewHolder(loadmore);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ViewHolder) {
            // The footer position gets a NoMoreViewHolder, so only book positions reach this line
            // and position is a valid index into items.
            final BookListItemInfo info = items.get(position);
            if (info != null) {
                final ViewHolder vh = (ViewHolder) holder;
                StringBuilder sb = new StringBuilder();
                // A missing or empty cover URL loads the placeholder drawable directly instead of
                // asking Picasso to fetch a URL.
                if (info != null && info.getFaceThumbUrl() != null && info.getFaceThumbUrl().length() > 0) {
                    Picasso.with(presenter.getContext()).load(info.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(vh.ivBook);
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(vh.ivBook);
                }
                // Names can carry HTML markup. On Android N and later the two-argument fromHtml is
                // used, because the one-argument form is deprecated there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    vh.tvTitle.setText(Html.fromHtml(info.getName(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    vh.tvTitle.setText(Html.fromHtml(info.getName()));
                }
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position and info are captured when the row is bound, so the click
                        // reports the position the row had at its last bind.
                        if (CommonUtils.checkLoginAndNetwork(presenter.getContext())) {
                            SensorsTracker.getInstance().trackSearchResultClick(keyword, "图书", position, "" + info.getBookId(),
                                    vh.tvTitle.getText().toString(), BookTagUtils.getColumnName(info.getColumn()),
                                    BookTagUtils.getGradeName(info.getGrade()));
                            presenter.showPage(info.getBookId());
                        }
                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    vh.tvBrief.setText(Html.fromHtml(info.getSubhead()));
                } else {
                    vh.tvBrief.setText(Html.fromHtml(info.getSubhead()));
                }
                vh.tvBrief.setText(Html.fromHtml(info.getSubhead()));
                sb.setLength(0);
                //播放量
                if (info.getPlayNum() < 1000) {
                    sb.append("播放量：");
                    sb.append(info.getPlayNum());
                    vh.tvLeft.setText(sb.toString());
                } else if (info.getPlayNum() < 10000) {
                    float result = ((float) (info.getPlayNum())) / 1000f;
                    vh.tvLeft.setText(presenter.getBaseActivity().getString(R.string.text_play_num_k, result));
                } else {
                    float result = ((float) (info.getPlayNum())) / 10000f;
                    vh.tvLeft.setText(presenter.getBaseActivity().getString(R.string.text_play_num_w, result));
                }
                sb.setLength(0);
                vh.tvRight.setVisibility(displayMode == 1 ? View.GONE : View.VISIBLE);
                // Mode 0 shows getPutonTime, or getLastPlayTime when showPutonTime is false. Mode
                // 2 shows the relative day label. In any other mode the view's earlier text is
                // left untouched.
                if (displayMode == 0) {
                    sb.append(showPutonTime?info.getPutonTime():info.getLastPlayTime());
                    vh.tvRight.setText(sb.toString());
                } else if (displayMode == 2) {
                    sb.append(DateUtils.relativeDayLabel(info.getPutonTime()));
                    vh.tvRight.setText(sb.toString());
                }
                vh.itemView.setTag(position);
                // The divider is hidden only at the final adapter position. With the footer on, 5
                // books give 6 rows, so every book row keeps its divider.
                vh.vDiv.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            }
        } else if (holder instanceof NoMoreViewHolder) {
            ((NoMoreViewHolder) holder).llItemBottom.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holder for a book row. ButterKnife fills the annotated fields from the inflated layout
     * inside the constructor.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivBook)
        ImageView ivBook;

        @Bind(R.id.tvTitle)
        TextView tvTitle;

        @Bind(R.id.tvRight)
        TextView tvRight;

        @Bind(R.id.tvBrief)
        TextView tvBrief;

        @Bind(R.id.tvLeft)
        TextView tvLeft;

        @Bind(R.id.vDiv)
        View vDiv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected class NoMoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItemBottom;

        public NoMoreViewHolder(View view) {
            super(view);
            // The footer container is looked up by id directly rather than through ButterKnife.
            llItemBottom = (LinearLayout) view.findViewById(R.id.llItemBottom);
        }
    }
}
