/*
 * Feeds a RecyclerView with a list of book entries, optionally preceded by a header image row and
 * followed by a "no more" footer row. getItemViewType picks one of three view types from headerUrl
 * and hasMore. getItemCount, getItemViewType and onBindViewHolder all read those two fields, so
 * every book row's position shifts by one whenever headerUrl is non-empty. Callers push data
 * through replaceItems or appendItems and set the header and paging flags through the setters.
 * Book rows open a detail page through the DisplayController after a network check.
 */
package com.calsazo.calsazo.adapter.main;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MainOtherTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three view-type codes only need to be distinct; they are compared in getItemViewType,
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int TYPE_IMG_HEAD = 1000;
    public static final int TYPE_NORMAL = 1001;
    public static final int TYPE_NO_MORE = 1002;
    private List<BookListItemInfo> items;
    /**
     * Starts true, so no footer row exists until setHasMore(false) is called.
     */
    private boolean hasMore = true;
    /**
     * A non-empty headerUrl both adds the header row at position 0 and shifts every book row down
     * by one.
     */
    private String headerUrl;
  private String headerText;

    /**
     * These setters only store the value without notifying the RecyclerView, so a later
     * replaceItems, appendItems or notify call is needed before the row count changes on screen.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

  public void setHeaderText(String headerText) {
    this.headerText = headerText;
  }

  /**
   * Holds the footer shown when hasMore is false; its view is looked up directly with findViewById
   * instead of through ButterKnife.
   */
  protected class NoMoreHolder extends RecyclerView.ViewHolder {
        LinearLayout bottomLayout;

        public NoMoreHolder(View itemView) {
            super(itemView);
            bottomLayout= (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }

    /**
     * Null or empty input is ignored, which leaves the current list on screen instead of clearing
     * it.
     */
    public void replaceItems(List<BookListItemInfo> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        items.clear();
        if (items != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the batch to the end of the list and redraws all rows; a null or empty batch changes
     * nothing.
     */
    public void appendItems(List<BookListItemInfo> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }

        if (items != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public static class NormalHolder extends RecyclerView.ViewHolder {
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
        RTextView tvLabel;
        @Bind(R.id.vTop)
        View vTop;
        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ImgHeadHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivHeader)
        ImageView ivHeader;
        public ImgHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Supplies the Context for inflating and image loading, the activity for string formatting,
     * and the showPage navigation target.
     */
    DisplayController displayPresenter;

    public MainOtherTabAdapter(DisplayController presenter) {
        displayPresenter = presenter;
        items = new ArrayList<>();
    }

    // The header image and the "no more" footer each take one extra row.
    @Override
    public int getItemCount() {
        // With no book items the list shows nothing, not even the header or footer. For example, 5
        // items with a headerUrl and hasMore false give 5 + 1 + 1 = 7 rows.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        int itemCount = items.size();
        if (!StringUtils.isEmpty(headerUrl)) itemCount++;
        if (!hasMore) itemCount++;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The header takes position 0, and the footer takes the last position only when hasMore is
        // false. With the 7 rows above, 0 is the header, 6 is the footer and 1 through 5 are
        // books.
        if (!StringUtils.isEmpty(headerUrl) && position == 0) {
            return TYPE_IMG_HEAD;
        } else if (!hasMore && getItemCount() != 0 && position == getItemCount() - 1) {
            return TYPE_NO_MORE;
        } else
            return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMG_HEAD) {
            // Header and book rows inflate with the presenter's Context, while the footer uses the
            // parent's Context.
            View convertView = inflateItemView(R.layout.layout_main_othertab_img, parent);
            return new ImgHeadHolder(convertView);
        } else if (viewType == TYPE_NORMAL) {
            View convertView = inflateItemView(R.layout.layout_main_othertab_item_normal, parent);
            return new NormalHolder(convertView);
        } else if (viewType == TYPE_NO_MORE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new NoMoreHolder(v);
      }

        // Reached only for a view type outside the three constants.
        return null;
    }

    private View inflateItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(displayPresenter.getContext()).inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder absHolder, @SuppressLint("RecyclerView") int position) {
        if (absHolder == null) {
            return;
        }

        // The type is recomputed from the position instead of being read from the holder, so the
        // instanceof checks below guard against a holder created for a different type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_IMG_HEAD:
                if (absHolder instanceof ImgHeadHolder) {
                    ImgHeadHolder holder = (ImgHeadHolder) absHolder;
                    if (!StringUtils.isEmpty(headerUrl)) {
                        holder.ivHeader.setVisibility(View.VISIBLE);
                        Picasso.with(displayPresenter.getContext()).load(headerUrl)
                                .placeholder(R.drawable.icon_banner_holder).into(holder.ivHeader);
                    } else {
                        holder.ivHeader.setVisibility(View.GONE);
                    }
                }
                break;

            case TYPE_NORMAL:
                if (absHolder instanceof NormalHolder) {
                    NormalHolder holder = (NormalHolder) absHolder;
                    // Removes the header offset: with a header, position 1 maps to items index 0.
                    int realPos = !StringUtils.isEmpty(headerUrl) ? position - 1 : position;
                    if (items == null || items.isEmpty()) {
                        break;
                    }
                    // Skips positions past the end of the list, leaving the row's previous content
                    // in place.
                    if (realPos >= items.size()) {
                        break;
                    }
                    final BookListItemInfo info = items.get(realPos);
                    if (info == null) {
                        break;
                    }
                // A missing cover URL still goes through Picasso with the placeholder resource, so
                // a recycled ImageView loses its old cover.
                if (!StringUtils.isEmpty(info.getFaceThumbUrl())) {
                        Picasso.with(displayPresenter.getContext()).load(info.getFaceThumbUrl())
                                .placeholder(R.drawable.icon_book_placeholder).into(holder.ivBook);
                    } else {
                        Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_book_placeholder).into(holder.ivBook);
                    }
                    holder.tvTitle.setText(info.getName());
                    holder.tvType.setVisibility(StringUtils.isEmpty(info.getAgeTag()) ? View.INVISIBLE : View.VISIBLE);
                    holder.tvType.setText(info.getAgeTag());
                    // Column values 1 to 5 each pick a label color and a fixed label text. Any
                    // other value hides the label and keeps the white background color and the
                    // empty label.
                    int column = info.getColumn();
                    int bgColor = displayPresenter.getContext().getResources().getColor(R.color.white);
                    holder.tvLabel.setVisibility(View.VISIBLE);
                    String label = "";
                    if (column == 1) {
                        bgColor = displayPresenter.getContext().getResources().getColor(R.color.color_label_1);
                        label = "绘本";
                    } else if (column == 2) {
                        bgColor = displayPresenter.getContext().getResources().getColor(R.color.color_label_2);
                        label = "桥梁书";
                    } else if (column == 3) {
                        bgColor = displayPresenter.getContext().getResources().getColor(R.color.color_label_3);
                        label = "儿童文学";
                    } else if (column == 4) {
                        bgColor = displayPresenter.getContext().getResources().getColor(R.color.color_label_4);
                        label = "百科新知";
                    } else if (column ==5) {
                        bgColor= displayPresenter.getContext().getResources().getColor(R.color.color_label_5);
                        label="家长课堂";
                    } else {
                        holder.tvLabel.setVisibility(View.GONE);
                    }
                    holder.tvLabel.setText(label);
                    holder.tvLabel.getHelper().b(bgColor);
                    // The separator above the first book row is hidden only when the header image
                    // sits directly above it.
                    if(!StringUtils.isEmpty(headerUrl)) {
                        holder.vTop.setVisibility(realPos==0?View.GONE:View.VISIBLE);
                    }else{
                        holder.vTop.setVisibility(View.VISIBLE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NetworkAndTextUtils.checkNetworkAndNotify(displayPresenter.getContext())) {
                                displayPresenter.showPage(info.getBookId());
                            }
                        }
                    });
                    holder.tvBrief.setText(info.getSubhead());
                    // Play counts are scaled for display: 800 shows as 800, 1500 is passed as 1.5
                    // to txt_format_num_k, and 25000 is passed as 2.5 to txt_format_num_w.
                    if (info.getPlayNum() < 1000) {
                        holder.tvLeft.setText(String.valueOf(info.getPlayNum()));
                    } else if (info.getPlayNum() < 10000) {
                        float kNum = info.getPlayNum() / 1000f;
                        holder.tvLeft.setText(displayPresenter.getBaseActivity().getString(R.string.txt_format_num_k, kNum));
                    } else {
                        float wNum = info.getPlayNum() / 10000f;
                        holder.tvLeft.setText(displayPresenter.getBaseActivity().getString(R.string.txt_format_num_w, wNum));
                    }
                    // The text is set even when the view is hidden, so the view still carries the
                    // formatted put-on time string.
                    holder.tvRight.setVisibility(StringUtils.isEmpty(info.getPutonTime()) ? View.GONE : View.VISIBLE);
                    holder.tvRight.setText(displayPresenter.getBaseActivity().getString(R.string.txt_puton_time, info.getPutonTime()));
                    // Tags the row with its adapter position, header offset included.
                    holder.itemView.setTag(position);
                }
                break;
            case TYPE_NO_MORE:
                if (absHolder instanceof NoMoreHolder) {
                    NoMoreHolder holder = (NoMoreHolder) absHolder;
                    // hasMore is false whenever this type is chosen, so in practice the footer
                    // layout is made visible.
                    holder.bottomLayout.setVisibility(hasMore ? View.GONE : View.VISIBLE);
                }
                break;
        }
    }
}
