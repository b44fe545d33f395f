/*
 * Shows topic rows in a RecyclerView, with a footer row after them while hasMore is true.
 * Positions 0 to size-1 are topics of type 0, and position size is the footer of type -1.
 * setTopics replaces the rows and refreshes the list, while setHasMore and setCollectedMode only
 * store flags for later binds. Collected mode changes only the date line, wrapping the date in
 * txt_count_collected_time.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicBookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Package-private so TopicBookListAdapter$1 can reach it; it also supplies the context and
	 * activity used in binding.
	 */
	DisplayController presenter;
	private List<TopicBookListItemBean> topics;
	private boolean hasMore = false;
	private boolean collectedMode = false;

	public TopicBookListAdapter(DisplayController presenter) {
		this.presenter = presenter;
		topics = new ArrayList<>();
	}

	/**
	 * Copies the list's elements and refreshes; null leaves no rows, so there is no footer either.
	 */
	public void setTopics(List<TopicBookListItemBean> slist){
		topics.clear();
		if (slist != null) {
			topics.addAll(slist);
		}
		notifyDataSetChanged();
	}

	public boolean isCollectedMode() {
		return collectedMode;
	}

	public void setCollectedMode(boolean b) {
		collectedMode = b;
	}

	public void setHasMore(boolean b) {
		hasMore = b;
	}

	@Override
	public int getItemCount() {
		// An empty list yields 0 rows whatever hasMore is; 4 topics with hasMore give 5.
		if (topics == null || topics.isEmpty()) {
			return 0;
		}
		return hasMore ? (topics.size() + 1) : topics.size();
	}

	@Override
	public int getItemViewType(int position) {
		// -1: "no more" footer, 0: topic item
		if (getItemCount() != 0 && hasMore && position == (getItemCount() -1)) {
			// With 4 topics and hasMore, only position 4 gets type -1.
			return -1;
		}
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_parentpage, parent, false);
			holder = new TopicBookViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore,parent, false);
			holder = new TopicBookBottomViewHolder(view);

		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof TopicBookViewHolder) {
			TopicBookListItemBean topic = topics.get(position);
			if (topic != null) {
				TopicBookViewHolder vh = (TopicBookViewHolder) holder;
				// Shrink the cover and its background to 90% when the cover is wider than 29.5% of the screen
				if (ScreenUtils.getScreenWidth(presenter.getContext()) > 0
						&& vh.coverImage.getLayoutParams().width * 100 / ScreenUtils.getScreenWidth(presenter.getContext()) > 29.5) {
					// A 330px cover on a 1080px screen scores about 30 and shrinks to 297, after
					// which about 27 stops further shrinking. The params are edited in place, so a
					// recycled holder stays shrunk. MATCH_PARENT and WRAP_CONTENT widths are
					// negative and never shrink.
					ViewGroup.LayoutParams layoutParams = vh.coverImage.getLayoutParams();
					// Integer math rounds down: 330 becomes 297, and 335 becomes 301.
					layoutParams.width = layoutParams.width * 9 / 10;
					layoutParams.height = layoutParams.height * 9 / 10;
					vh.coverImage.setLayoutParams(layoutParams);
					ViewGroup.LayoutParams layoutParamsBg = vh.coverBg.getLayoutParams();
					layoutParamsBg.width = layoutParamsBg.width * 9 / 10;
					layoutParamsBg.height = layoutParamsBg.height * 9 / 10;
					vh.coverBg.setLayoutParams(layoutParamsBg);
				}


				// With an empty URL nothing is loaded and the cover keeps whatever the view
				// already showed; a failed load falls back to the placeholder.
				if (!StringUtils.isEmpty(topic.getPicUrl())) {
					Picasso.with(presenter.getContext()).load(topic.getPicUrl()).placeholder(R.drawable.icon_book_placeholder).error(R.drawable.icon_book_placeholder).into(vh.coverImage);
				}
				vh.titleText.setText(topic.getTitle());
				vh.subheadText.setText(topic.getSubhead());
				// Both branches set both texts, so a recycled row never keeps the other mode's
				// date format.
				if (isCollectedMode()) {
					vh.dateText.setText(presenter.getBaseActivity().getString(R.string.txt_count_collected_time, topic.getDate()));
					vh.countText.setText(presenter.getBaseActivity().getString(R.string.text_count_book, topic.getBookNum()));
				} else {
					vh.countText.setText(presenter.getBaseActivity().getString(R.string.text_count_book, topic.getBookNum()));
					vh.dateText.setText(topic.getDate());
				}
				// Replaced on every bind, so a recycled row opens the topic it now displays.
				vh.container.setOnClickListener(new TopicBookListAdapter$1(this, topic));
				vh.itemView.setTag(position);
			}
		} else if (holder instanceof TopicBookBottomViewHolder) {
			((TopicBookBottomViewHolder) holder).bottomLayout.setVisibility(hasMore ? View.VISIBLE:View.GONE);
		}

	}
	/**
	 * Caches the views of item_vertical_parentpage, including the cover background that is scaled
	 * along with the cover.
	 */
	protected class TopicBookViewHolder extends RecyclerView.ViewHolder{
		ImageView coverImage;
		ImageView coverBg;
		TextView titleText;
		TextView subheadText;
		TextView dateText;
		TextView countText;
		RelativeLayout container;

		public TopicBookViewHolder(View itemView) {
			super(itemView);
			coverImage = (ImageView) itemView.findViewById(R.id.ivBook);
			coverBg = (ImageView) itemView.findViewById(R.id.iv_BookBG);
			titleText = (TextView) itemView.findViewById(R.id.tvTitle);
			subheadText = (TextView) itemView.findViewById(R.id.tvBrief);
			dateText = (TextView) itemView.findViewById(R.id.tvRight);
			countText = (TextView) itemView.findViewById(R.id.tvLeft);
			container = (RelativeLayout) itemView.findViewById(R.id.parent);

		}
	}
	protected class TopicBookBottomViewHolder extends RecyclerView.ViewHolder {
		LinearLayout bottomLayout;

		public TopicBookBottomViewHolder(View itemView) {
			super(itemView);
			bottomLayout = (LinearLayout)itemView.findViewById(R.id.llItemBottom);
		}
	}

}
