/*
 * Shows a list of topic books in a RecyclerView, with an optional footer row after the last book.
 * setItems refills the adapter's own list and refreshes it. getItemCount and getItemViewType place
 * the footer at the final position when it is enabled. onBindViewHolder fills each book row with
 * its cover, title, age tag, column label, play count and time string. The showLabel and showType
 * flags switch the label and tag views at bind time, and tapping a row opens the book through the
 * DisplayController once a network check passes.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.TopicBooksItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BookListVariableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    DisplayController presenter;
    private List<TopicBooksItemBean> items;
    private final int viewTypeItem = 0;
    private final int viewTypeLoading = 1;
    private final int viewTypeEmpty = 2;
    /**
     * 0 shows getPutonTime on the right and 1 hides that view. Any other value keeps the view
     * visible without setting its text.
     */
    private int displayMode = 0;
    /**
     * When true, a footer row follows the last book. setShowFooter does not notify the
     * RecyclerView, so the footer appears only after a refresh.
     */
    private boolean showFooter = false;
    private boolean showDate=true;
    private boolean showType=true;
    private boolean showLabel=false;


    public BookListVariableAdapter(DisplayController presenter) {
        this(presenter, 0);
    }

    /**
     * Each of these flag setters only stores its value. Rows that are already shown change only
     * when they are bound again.
     */
    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public void setShowType(boolean showType) {
        this.showType = showType;
    }

    public BookListVariableAdapter(DisplayController presenter, int display) {
        this.presenter = presenter;
        items = new ArrayList<>();
        this.displayMode = display;
    }

    /**
     * The previous contents are cleared, the given books are copied into the adapter's own list,
     * and then every row is redrawn.
     */
    public void setItems(List<TopicBooksItemBean> items) {
        this.items.clear();
        if (this.items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        // A list with no books gives zero rows even when the footer is on. Otherwise the footer
        // adds one row.
        return items == null || items.isEmpty() ? 0 : showFooter ? items.size() + 1 : items.size();
    }

    /**
     * The final position becomes -1 only when the footer is on and there is at least one book. For
     * example, 3 books give book positions 0 to 2 and the footer at 3.
     */
    @Override
    public int getItemViewType(int position) {
        // -1 marks the footer row
        return getItemCount() != 0 && showFooter && (position) == getItemCount() - 1 ? -1 : viewTypeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than the book type, here only -1, gets the footer layout.
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booklist_constraint, parent, false);
            return new ViewHolder(view);
        } else {
            // footer row
            View loadmore = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new ViewHolderBottom(loadmore);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final TopicBooksItemBean info = items.get(position);
            if (info != null) {
                ViewHolder vh = (ViewHolder) holder;
                StringBuilder sb = new StringBuilder();
                if (!StringUtils.isEmpty(info.getFaceThumbUrl())) {
                    Picasso.with(presenter.getContext()).load(info.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(vh.ivBook);
                } else {
                    Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(vh.ivBook);
                }
                // setTextSize with one argument takes scaled pixels. Setting the size on every
                // bind puts each reused row back to 16.
                vh.tvTitle.setTextSize(16);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    vh.tvTitle.setText(Html.fromHtml(info.getName(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    vh.tvTitle.setText(Html.fromHtml(info.getName()));
                }
                // The label and type views have their visibility, text and background set again on
                // each bind, because holders are reused across rows.
                vh.tvLabel.setVisibility(showLabel?View.VISIBLE:View.GONE);
                vh.tvType.setVisibility(showType?View.VISIBLE:View.GONE);
                vh.tvType.setText(info.getAgeTag());
                vh.tvType.setBackground(presenter.getContext().getResources().getDrawable(R.drawable.bg_only_default_label));
                vh.tvLabel.setText(getColumnLabel(info.getColumn()));

                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks are dropped when the network check fails. Otherwise the book id
                        // is converted with Integer.valueOf and passed to showPage.
                        if(NetworkAndTextUtils.checkNetworkAndNotify(presenter.getContext())){
                            presenter.showPage(Integer.valueOf(info.getBookId()));
                        }
                    }
                });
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
                if (displayMode == 0) {
                    sb.append(info.getPutonTime());
                    vh.tvRight.setText(sb.toString());
                }
                vh.itemView.setTag(position);
            }
        } else if (holder instanceof ViewHolderBottom) {
            ((ViewHolderBottom) holder).llItemBottom.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Maps column codes 1 to 5 to fixed display labels. Any other code, such as 0 or 6, falls back
     * to the label used for code 3.
     */
    private String getColumnLabel(int column) {
        if (column == 1) {
            return "绘本";
        } else if (column == 2) {
            return "桥梁书";
        } else if (column == 3) {
            return "儿童文学";
        } else if (column == 5) {
            return "家长课堂";
        } else if (column == 4) {
            return "百科新知";
        }
        return "儿童文学";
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

        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.tvLabel)
        TextView tvLabel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder. Its container is bound by ButterKnife, and onBindViewHolder shows or hides it
     * according to showFooter.
     */
    protected class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.llItemBottom)
        LinearLayout llItemBottom;

        public ViewHolderBottom(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
