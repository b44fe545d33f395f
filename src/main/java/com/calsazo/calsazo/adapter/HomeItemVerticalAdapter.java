/*
 * Feeds a RecyclerView with detailed book rows for the vertical home list. setBooks replaces the
 * adapter's own copy of the list. Each bind loads or clears the cover, sizes and fills the title,
 * labels and subhead, formats the play count in three ranges, and fills or hides the right-hand
 * text according to the displayMode fixed at construction. Every row gets a new
 * HomeItemVerticalAdapter$1 for its book, and that listener reaches the presenter through this
 * adapter.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeItemVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    DisplayController presenter;
    private List<BookListItemInfo> books;
    private String sourceTitle;
    private String sourceTag;
    /**
     * onBindViewHolder compares displayMode with these three values; a mode outside 0 to 2 leaves
     * the right text visible but never sets it.
     */
    private final int modeDefault = 0;
    private final int modeAlt = 1;
    private final int modeOther = 2;
    private int displayMode = 0;


    public HomeItemVerticalAdapter(DisplayController presenter) {
        // The one-argument form uses mode 0, modeDefault, which shows the put-on time as returned.
        this(presenter, 0);
    }


    public HomeItemVerticalAdapter(DisplayController presenter, int mode) {
        this.presenter = presenter;
        books = new ArrayList<>();
        this.displayMode = mode;
    }


    public void setSource(String sourceTitle, String sourceTag) {
        this.sourceTitle = sourceTitle;
        this.sourceTag = sourceTag;
    }

    /**
     * The items are copied into the adapter's own ArrayList, so later changes to bookData do not
     * show here; null simply empties the list.
     */
    public void setBooks(List<BookListItemInfo> bookData) {
        books.clear();
        if (bookData != null) {
            books.addAll(bookData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (books == null || books.isEmpty()) ? 0 : books.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_home, parent, false);

        return new VerticalItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        BookListItemInfo info = books.get(position);
        if (info != null) {
            VerticalItemHolder h = (VerticalItemHolder) holder;
            StringBuilder sb = new StringBuilder();

            if (!StringUtils.isEmpty(info.getFaceThumbUrl())) {
                Picasso.with(presenter.getContext()).load(info.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).error(R.drawable.icon_book_placeholder).into(h.cover);
            } else {
                // Cancelling first stops a load still pending for this recycled ImageView from
                // replacing the placeholder later.
                Picasso.with(presenter.getContext()).cancelRequest(h.cover);
                h.cover.setImageResource(R.drawable.icon_book_placeholder);
            }
            // Names longer than 14 characters drop from 16 to 14 (setTextSize uses sp by default);
            // for example, a 15-character name gets 14.
            if (info.getName().length() > 14) {
                h.title.setTextSize(14);
            } else {
                h.title.setTextSize(16);
            }
            h.title.setText(info.getName());
            h.typeLabel.setText(info.getAgeTag());
            h.typeLabel.setBackground(presenter.getContext().getResources().getDrawable(R.drawable.bg_only_default_label));
            h.columnLabel.setText(getColumnLabel(info.getColumn()));
            // A new listener on each bind captures this book, so a recycled holder opens the book
            // it now shows.
            h.parent.setOnClickListener(new HomeItemVerticalAdapter$1(this, info));

            h.subhead.setText(info.getSubhead());

            sb.setLength(0);
            // Worked examples: 999 plays shows 播放量：999, 2500 passes 2.5 to text_play_num_k, and
            // 123000 passes 12.3 to text_play_num_w. Negative counts also take this first branch.
            if (info.getPlayNum() < 1000) {
                sb.append("播放量：");
                sb.append(info.getPlayNum());
                h.playNum.setText(sb.toString());
            } else if (info.getPlayNum() < 10000) {
                // Float division keeps the fraction: 1234 / 1000f = 1.234, where integer division
                // would give 1.
                float tmp = info.getPlayNum() / 1000f;
                String playNum = presenter.getBaseActivity().getString(R.string.text_play_num_k, tmp);
                h.playNum.setText(playNum);
            } else {
                float tmp = info.getPlayNum() / 10000f;
                String playNum = presenter.getBaseActivity().getString(R.string.text_play_num_w, tmp);
                h.playNum.setText(playNum);
            }


            // Clearing again keeps the play-count text built in the first branch out of
            // modeOther's text.
            sb.setLength(0);
            // modeAlt hides the text; modeDefault and modeOther keep it visible.
            h.rightText.setVisibility(displayMode == modeAlt ? View.GONE : View.VISIBLE);
            if (displayMode == modeDefault) {
                h.rightText.setText(info.getPutonTime());
            } else if (displayMode == modeOther) {
                // Only modeOther runs the put-on time through DateUtils.relativeDayLabel.
                String relativeTime = com.calsazo.calsazo.util.DateUtils.relativeDayLabel(info.getPutonTime());
                h.rightText.setText(sb.append(relativeTime).toString());
            }
            // The tag holds the adapter position as of this bind.
            holder.itemView.setTag(position);

        }


    }

    /**
     * Columns 1, 2, 4 and 5 have their own labels; every other value, 3 and 0 included, falls
     * through to 儿童文学.
     */
    private String getColumnLabel(int column) {

        if (column == 1) {
            return "绘本";
        } else if (column == 2) {
            return "桥梁书";
        } else if (column == 4) {
            return "百科新知";
        } else if (column == 5) {
            return "家长课堂";
        }

        return "儿童文学";
    }

    private int getLabelDrawable(int column) {
        if (column == 1) {
            return com.calsazo.calsazo.R.drawable.bg_huiben_label;
        } else if (column == 2) {
            return com.calsazo.calsazo.R.drawable.bg_qiaoliangshu_label;
        } else if (column == 3) {
            return com.calsazo.calsazo.R.drawable.bg_wenxue_label;
        } else if (column == 4) {
            return com.calsazo.calsazo.R.drawable.bg_baike_label;
        }

        return com.calsazo.calsazo.R.drawable.bg_default_label;
    }


    protected class VerticalItemHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView title;
        TextView subhead;
        TextView rightText;
        TextView playNum;
        TextView columnLabel;
        TextView typeLabel;
        RelativeLayout parent;

        public VerticalItemHolder(View itemView) {
            super(itemView);
            // The casts need item_vertical_home to have matching view types at these ids; note
            // that playNum is read from tvLeft and rightText from tvRight.
            cover = (ImageView) itemView.findViewById(R.id.ivBook);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
            subhead = (TextView) itemView.findViewById(R.id.tvBrief);
            rightText = (TextView) itemView.findViewById(R.id.tvRight);
            playNum = (TextView) itemView.findViewById(R.id.tvLeft);
            columnLabel = (TextView) itemView.findViewById(R.id.tvLabel);
            typeLabel = (TextView) itemView.findViewById(R.id.tvType);
            parent = (RelativeLayout) itemView.findViewById(R.id.parent);
        }
    }

}
