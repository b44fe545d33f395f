/*
 * Lists daily posters in a RecyclerView with an optional footer row after the items. Each row
 * loads the poster image from its URL. When showDate is on, the row also prints the poster's day,
 * month and year in a font loaded from the app's assets. Counting and view types follow
 * showBottom: the last position then has type -1 and uses the item_nomore layout. A tap on the
 * share view reports the poster id to the OnShareListener, while a tap on the row itself only runs
 * NetworkAndTextUtils.checkNetworkAndNotify.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ruffian.library.widget.RImageView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.calendar.DailyPosterItem;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DailyPosterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list, and setItems swaps its contents, so it stays non-null.
     */
    private List<DailyPosterItem> items;
    DisplayController presenter;
    private boolean showBottom = false;
    /**
     * Optional: share taps are ignored while it is null.
     */
    OnShareListener shareListener;

    private Date date;
    /**
     * On by default. When false, the whole date group is hidden and no date is parsed.
     */
    private boolean showDate = true;

    public DailyPosterListAdapter(DisplayController presenter) {
        this.presenter = presenter;
        items = new ArrayList<>();
    }

    /**
     * A null argument empties the list and removes the footer as well, because the count falls to
     * 0.
     */
    public void setItems(List<DailyPosterItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }
    /**
     * Like setShowBottom, this only sets the flag. Rows change after the next refresh.
     */
    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    @Override
    public int getItemCount() {
        // For example, 3 items with showBottom give 4 rows, while an empty list gives 0 rows
        // whatever the flag.
        return items == null || items.isEmpty() ? 0 : (showBottom ? items.size() + 1 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With showBottom and 3 items, position 3 is the footer (-1) and positions 0 to 2 are
        // posters (0).
        if (getItemCount() != 0) {
            //判断 当前 view 显示哪一个布局
            if (showBottom && position == getItemCount() - 1)
                return -1;
            else
                return 0;
        }
        return 0;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type -1, the only other value, gets the footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_everyday_card, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
            return new BottomViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ViewHolder) {
            // The footer comes after all items, so every poster position is a valid index here.
            final DailyPosterItem item = items.get(position);
            if(item != null) {
                ViewHolder itemHolder = (ViewHolder) holder;
                String posterUrl = item.getPosterUrl();
                // No image request is made for an empty URL. Otherwise Picasso shows the
                // placeholder until the poster loads into ivPoster.
                if(!StringUtils.isEmpty(posterUrl)) {
                    Picasso.with(presenter.getContext()).load(posterUrl).placeholder(R.drawable.icon_book_placeholder).into(itemHolder.ivPoster);
                }

                if(showDate) {
                    itemHolder.vGroupDate.setVisibility(View.VISIBLE);
                    // Each of the three date texts gets the calendar.ttf asset font, created anew
                    // by each createFromAsset call on every bind.
                    itemHolder.tvDay.setTypeface(Typeface.createFromAsset(
                            presenter.getContext().getAssets(), "calendar.ttf"));
                    itemHolder.tvMonth.setTypeface(Typeface.createFromAsset(
                            presenter.getContext().getAssets(), "calendar.ttf"));
                    itemHolder.tvYear.setTypeface(Typeface.createFromAsset(
                            presenter.getContext().getAssets(), "calendar.ttf"));

                    String strDate = item.getDate();
                    // The date text is read with the pattern yyyy-MM-dd. If parsing throws a
                    // ParseException, the current date is shown instead.
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    Date date;
                    try {
                        date = df.parse(strDate);
                    } catch (ParseException e) {
                        date = new Date();
                        e.printStackTrace();
                    }
                    GregorianCalendar _gc = new GregorianCalendar();
                    _gc.setTime(date);
                    // Calendar.DATE is the day of the month, so the text carries no leading zero.
                    itemHolder.tvDay.setText(String.valueOf(_gc.get(Calendar.DATE)));
                    // Calendar.MONTH is zero-based, so January is 0. It goes to
                    // StringUtils.formatMonth as is and is then placed into the txt_calendar_day
                    // string.
                    itemHolder.tvMonth.setText(presenter.getBaseActivity().getString(R.string.txt_calendar_day, StringUtils.formatMonth(_gc.get(Calendar.MONTH))));
                    itemHolder.tvYear.setText(String.valueOf(_gc.get(Calendar.YEAR)));
                } else {
                    itemHolder.vGroupDate.setVisibility(View.GONE);
                }

                // The poster item is captured from this bind, so a tap always reports the id of
                // the poster shown at that time.
                itemHolder.vShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(shareListener != null)
                            shareListener.onShareClick(item.getDailyPosterId());
                    }
                });
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the row runs only the network check and does not open the
                        // poster.
                        NetworkAndTextUtils.checkNetworkAndNotify(presenter.getContext());
                    }
                });
                // The tag stores the adapter position on the row view.
                itemHolder.itemView.setTag(position);
            }
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).llItemBottom.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    public interface OnShareListener {
        void onShareClick(String dailyPosterId);
    }

    /**
     * Poster row holder whose fields are filled by ButterKnife.bind through its binder.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvDay)
        TextView tvDay;
        @Bind(R.id.tvMonth)
        TextView tvMonth;
        @Bind(R.id.tvYear)
        TextView tvYear;
        @Bind(R.id.ivPoster)
        RImageView ivPoster;
        @Bind(R.id.vTop)
        View vTop;
        @Bind(R.id.vBottom)
        View vBottom;
        @Bind(R.id.vGroupDate)
        Group vGroupDate;
        @Bind(R.id.vShare)
        View vShare;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Footer holder that finds llItemBottom with findViewById in its constructor instead of
     * through a binder.
     */
    protected class BottomViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItemBottom;

        public BottomViewHolder(View itemView) {
            super(itemView);
            llItemBottom = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
        }
    }
}
