/*
 * Shows books in a RecyclerView below a header row, with a footer row added while hasMore is true.
 * Position 0 is the header (type 0), positions 1 to size are books (type 1) read at position - 1,
 * and position size+1 is the footer (type -1) when present. setHeader and setHasMore only store
 * values, so they take effect on the next refresh, such as the one setBooks triggers.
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

public class SpeakerBookListWithHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Package-private so SpeakerBookListWithHeaderAdapter$1 can read it; it is also the source of
	 * the context and activity used when binding.
	 */
	DisplayController presenter;
	private List<SpeakerBooksItemBean> books;
	/**
	 * headerBlue chooses the blue or the yellow header background.
	 */
	private boolean hasMore = false, headerBlue = false;
	private String headerImageUrl;

	public SpeakerBookListWithHeaderAdapter(DisplayController presenter) {
		this.presenter = presenter;
		books = new ArrayList<>();
	}

	public void setHeader(boolean blue, String imageUrl) {
		headerBlue = blue;
		headerImageUrl = imageUrl;
	}

	/**
	 * Copies the elements into the adapter's list and refreshes; null leaves the list empty, which
	 * hides even the header.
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
		// Zero books gives zero rows, header included; 3 books give 4 rows, or 5 with hasMore.
		if (books == null || books.isEmpty()) {
			return 0;
		}
		return hasMore ? (books.size() + 2) : (books.size()+1);
	}

	@Override
	public int getItemViewType(int position) {
		// 0: header, -1: "no more" footer, 1: book item
		if (position == 0) {
			return 0;
		}
		// Checked after the header test, so position 0 is never the footer; with 3 books and
		// hasMore, only position 4 is.
		if (getItemCount() != 0 && hasMore && position == (getItemCount() -1)) {
			return -1;
		}
		return 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// Types 0 and 1 get their own layouts; anything else, meaning -1, gets the footer layout.
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_speakerbooks_item_header, parent, false);
			holder = new SpeakerBookWithHeaderHeaderViewHolder(view);
		} else if (viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_speakerbooks_item, parent, false);
			holder = new SpeakerBookWithHeaderItemViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore,parent, false);
			holder = new SpeakerBookWithHeaderBottomViewHolder(view);

		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof SpeakerBookWithHeaderItemViewHolder) {
			// Shifted by one for the header: position 1 binds books.get(0), and position 3 binds
			// books.get(2).
			SpeakerBooksItemBean book = books.get(position - 1);
			if (book != null) {
				SpeakerBookWithHeaderItemViewHolder vh = (SpeakerBookWithHeaderItemViewHolder) holder;

				StringBuilder tmpStringBuilder = new StringBuilder();

				if (!StringUtils.isEmpty(book.getFaceThumbUrl())) {
					Picasso.with(presenter.getContext()).load(book.getFaceThumbUrl()).placeholder(R.drawable.icon_book_placeholder).into(vh.coverImage);
				} else {
					Picasso.with(presenter.getContext()).load(R.drawable.icon_book_placeholder).into(vh.coverImage);
				}
				vh.titleText.setText(book.getName());
				// A fresh listener on each bind ties the row to its current book, which matters
				// when holders are recycled.
				vh.container.setOnClickListener(new SpeakerBookListWithHeaderAdapter$1(this, book));
				vh.briefText.setText(book.getSubhead());
				tmpStringBuilder.setLength(0);
				// Below 1000 the raw count follows a fixed label; 1000 to 9999 are divided by 1000
				// (4200 gives 4.2), and larger counts by 10000 (52000 gives 5.2).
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
				// Uses the total count including the header; with 3 books and no footer the count
				// is 4, so position 3, the last book, hides its divider.
				if (position == (getItemCount() -1)) {
					vh.divider.setVisibility(View.INVISIBLE);
				} else {
					vh.divider.setVisibility(View.VISIBLE);
				}

				vh.itemView.setTag(position);
			}
		} else if (holder instanceof SpeakerBookWithHeaderHeaderViewHolder) {
			SpeakerBookWithHeaderHeaderViewHolder headerViewHolder = (SpeakerBookWithHeaderHeaderViewHolder) holder;
			// Both backgrounds are set on every bind, so a recycled header always matches the
			// current headerBlue.
			headerViewHolder.leftBg.setBackgroundResource(headerBlue ? R.drawable.bg_blue_2f6: R.drawable.bg_yellow_b51);
			headerViewHolder.rightBg.setBackgroundResource(headerBlue ? R.drawable.bg_blue_2f6: R.drawable.bg_yellow_b51);
			// With an empty URL no load is started and the image view is left as it was; a failed
			// load shows the book placeholder.
			if (!StringUtils.isEmpty(headerImageUrl)) {
				Picasso.with(presenter.getContext()).load(headerImageUrl).placeholder(R.drawable.icon_banner_holder).error(R.drawable.icon_book_placeholder).into(headerViewHolder.teacherImage);
			}
		} else if (holder instanceof SpeakerBookWithHeaderBottomViewHolder) {
			((SpeakerBookWithHeaderBottomViewHolder) holder).bottomLayout.setVisibility(hasMore ? View.VISIBLE:View.GONE);
		}
	}
	protected class SpeakerBookWithHeaderItemViewHolder extends RecyclerView.ViewHolder{
		ImageView coverImage;
		TextView titleText;
		TextView briefText;
		TextView timeText;
		TextView playNumText;
		TextView typeText;
		TextView labelText;
		RelativeLayout container;
		View divider;

		public SpeakerBookWithHeaderItemViewHolder(View itemView) {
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
	protected class SpeakerBookWithHeaderBottomViewHolder extends RecyclerView.ViewHolder {
		LinearLayout bottomLayout;

		public SpeakerBookWithHeaderBottomViewHolder(View itemView) {
			super(itemView);
			bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
		}
	}

	/**
	 * Holds the two side background views and the image view from the header layout.
	 */
	protected class SpeakerBookWithHeaderHeaderViewHolder extends RecyclerView.ViewHolder{
		View leftBg;
		View rightBg;
		ImageView teacherImage;

		public SpeakerBookWithHeaderHeaderViewHolder(View itemView) {
			super(itemView);
			leftBg=itemView.findViewById(R.id.v1);
			rightBg=itemView.findViewById(R.id.v2);
			teacherImage=(ImageView) itemView.findViewById(R.id.ivTeacher);
		}
	}
}
