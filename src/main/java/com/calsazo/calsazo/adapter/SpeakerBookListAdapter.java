/*
 * Shows books in a RecyclerView, plus one footer row at the end while hasMore is true. Positions 0
 * to size-1 are books of view type 0, and position size is the footer of type -1; getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder all follow that layout. setBooks
 * replaces the rows and refreshes the list, but setHasMore does not refresh, so it belongs before
 * setBooks.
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
import com.calsazo.calsazo.model.bean.SpeakerBooksItemBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeakerBookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Package-private so SpeakerBookListAdapter$1 can reach it; it also supplies the context for
	 * Picasso and the activity for string resources.
	 */
	DisplayController presenter;
	private List<SpeakerBooksItemBean> books;
	private boolean hasMore = false;

	public SpeakerBookListAdapter(DisplayController presenter) {
		this.presenter = presenter;
		books = new ArrayList<>();
	}

	/**
	 * Elements are copied into the adapter's own list, so later edits to slist don't change the
	 * rows until the next call; null just clears them.
	 */
	public void setBooks(List<SpeakerBooksItemBean> slist){
		books.clear();
		if (slist != null) {
			books.addAll(slist);
		}
		notifyDataSetChanged();
	}

	public void setHasMore(boolean b) {
		hasMore = b;
	}

	@Override
	public int getItemCount() {
		// No books means no rows at all, so the footer never shows alone; for example, 5 books
		// with hasMore give 6 rows.
		if (books == null || books.isEmpty()) {
			return 0;
		}
		return hasMore ? (books.size() + 1) : books.size();
	}

	@Override
	public int getItemViewType(int position) {
		// -1: "no more" footer, 0: book item
		if (getItemCount() != 0 && hasMore && position == (getItemCount() -1)) {
			// With 5 books and hasMore the count is 6, so only position 5 is the footer.
			return -1;
		}
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_speakerbooks_item, parent, false);
			holder = new SpeakerBookViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore,parent, false);
			holder = new SpeakerBookBottomViewHolder(view);

		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof SpeakerBookViewHolder) {
			SpeakerBooksItemBean book = books.get(position);
			if (book != null) {
				SpeakerBookViewHolder vh = (SpeakerBookViewHolder) holder;

				StringBuilder tmpStringBuilder = new StringBuilder();
				if (!StringUtils.isEmpty(book.getFaceThumbUrl())) {
					Picasso.with(presenter.getContext()).load(book.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(vh.coverImage);
				} else {
					Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(vh.coverImage);
				}
				// Set in both branches because a recycled holder keeps the size from its previous
				// book: names over 14 characters get 14sp, others 16sp.
				if (book.getName().length() > 14){
					vh.titleText.setTextSize(14f);
				}else{
					vh.titleText.setTextSize(16f);
				}
				vh.titleText.setText(book.getName());
				// A new listener on each bind captures this row's book, so a recycled view opens
				// the book it now shows.
				vh.container.setOnClickListener(new SpeakerBookListAdapter$1(this, book));
				vh.briefText.setText(book.getSubhead());
				tmpStringBuilder.setLength(0);
				// Under 1000 the raw count follows a fixed label; 2500 becomes 2.5 for
				// text_play_num_k, and 35000 becomes 3.5 for text_play_num_w.
				if (book.getPlayNum() < 1000) {
					vh.playNumText.setText(tmpStringBuilder.append("播放量：").append(book.getPlayNum()).toString());
				} else if (book.getPlayNum() < 10000) {
					float f = book.getPlayNum()/1000.0f;
					vh.playNumText.setText(presenter.getBaseActivity().getString(R.string.text_play_num_k, f));
				} else {
					float f = book.getPlayNum()/10000.0f;
					vh.playNumText.setText(presenter.getBaseActivity().getString(R.string.text_play_num_w, f));
				}
				vh.timeText.setText(book.getPutonTime());
				vh.itemView.setTag(position);
				// Compared with the full item count; with 5 books and no footer, position 4 hides
				// its divider and positions 0 to 3 show it.
				if (position == (getItemCount() -1)) {
					vh.divider.setVisibility(View.INVISIBLE);
				} else {
					vh.divider.setVisibility(View.VISIBLE);
				}

				vh.itemView.setTag(position);
			}
		} else if (holder instanceof SpeakerBookBottomViewHolder) {
			((SpeakerBookBottomViewHolder) holder).bottomLayout.setVisibility(hasMore ? View.VISIBLE:View.GONE);
		}
	}
	/**
	 * Caches the views of item_vertical_speakerbooks_item once per holder, so binds don't search
	 * the view tree again.
	 */
	protected class SpeakerBookViewHolder extends RecyclerView.ViewHolder{
		ImageView coverImage;
		TextView titleText;
		TextView briefText;
		TextView timeText;
		TextView playNumText;
		TextView typeText;
		TextView labelText;
		RelativeLayout container;
		View divider;

		public SpeakerBookViewHolder(View itemView) {
			super(itemView);
			coverImage = (ImageView) itemView.findViewById(R.id.ivBook);
			titleText = (TextView) itemView.findViewById(R.id.tvTitle);
			briefText = (TextView) itemView.findViewById(R.id.tvBrief);
			timeText = (TextView) itemView.findViewById(R.id.tvRight);
			playNumText = (TextView) itemView.findViewById(R.id.tvLeft);
			typeText = (TextView) itemView.findViewById(R.id.tvType);
			labelText = (TextView) itemView.findViewById(R.id.tvLabel);
			container = (RelativeLayout) itemView.findViewById(R.id.parent);
			divider = itemView.findViewById(R.id.vDiv);

		}
	}
	protected class SpeakerBookBottomViewHolder extends RecyclerView.ViewHolder {
		LinearLayout bottomLayout;

		public SpeakerBookBottomViewHolder(View itemView) {
			super(itemView);
			bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
		}
	}
}
