/*
 * Backs a RecyclerView of poem audio. Position 0 is a header, positions 1..n map to poems[position
 * - 1], and an optional last row shows a no-more footer. Binding marks the row whose poem matches
 * the player's current song and records it in playingPosition; after setPlayable(false), only that
 * remembered row can keep the playing look. Header, share-area and row clicks go to
 * HeaderClickListener, ItemClickListener and PlayClickListener, which reach back into this
 * adapter's package-private fields. setPoems resets playable to true.
 */
package com.calsazo.calsazo.adapter;

import android.graphics.Color;
import android.os.RemoteException;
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
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.presenter.SubjectPresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PoemAudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View-type ids returned by getItemViewType; onCreateViewHolder treats any type other than
	 * header and footer as a poem row, so they must stay distinct.
	 */
	private int headerViewType = 0;
	private int poemViewType = 1;
	private int nomoreViewType = -1;
	/**
	 * Adapter position of the row last bound as playing, counting the header, so the first poem is
	 * 1; -1 means none yet.
	 */
	int playingPosition = -1;
	/**
	 * When true, binding checks each poem against the player's current song; when false, only
	 * playingPosition decides the look, and the footer row is hidden.
	 */
	boolean playable = true;
	/**
	 * Adds one row at the end for the no-more footer. The setter doesn't notify, so the change
	 * shows only on the next rebind.
	 */
	private boolean showFooter = false;
	DisplayController displayPresenter;
	RequestApi audioModel;
	/**
	 * Null until setOnClickListener is called; ItemClickListener skips the callback while it is
	 * null.
	 */
	OnPoemClickListener onPoemClickListener = null;

	/**
	 * Never reassigned: setPoems copies elements into this same list.
	 */
	private List<Poem> poems = new ArrayList<>();

	public PoemAudioListAdapter(DisplayController displayPresenter) {
		this.displayPresenter = displayPresenter;
		audioModel = new RequestApi();
	}

	public void setPoems(List<Poem> temp) {
		// Clearing first means a null argument leaves the list empty, and getItemCount then
		// returns 0, so even the header disappears.
		poems.clear();
		if (temp != null) {
			poems.addAll(temp);
		}
		// Re-enables matching against the player so the new data can show its playing row.
		playable = true;
		notifyDataSetChanged();
	}

	public int getPlayingPosition() {
		return playingPosition;
	}

	public void setPlayable(boolean playable) {
		this.playable = playable;
	}

	public void setShowFooter(boolean status) {
		this.showFooter = status;
	}

	@Override
	public int getItemCount() {
		int count = 0;
		if (poems != null && !poems.isEmpty()) {
			// Header plus poems, plus the footer when shown: 5 poems give 6 rows, or 7 with the
			// footer. An empty list gives 0 rather than a lone header.
			count = showFooter ? poems.size() + 2 : poems.size() + 1;
		}
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return headerViewType;
		} else if (getItemCount() != 0 && showFooter && position == getItemCount() - 1) {
			return nomoreViewType;
		}
		return poemViewType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == headerViewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poem_list_audio_header, parent, false);
			return new HeaderViewHolder(view);
		} else if (viewType == nomoreViewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nomore, parent, false);
			return new BottomViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poem_list_audio, parent, false);
			return new ItemViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Because the header shifts every poem by one, poemCount is also the adapter position of
		// the last poem row.
		int poemCount = poems.size();
		if (holder instanceof HeaderViewHolder) {
			HeaderViewHolder headerViewHolder = ((HeaderViewHolder) holder);
			ViewGroup.LayoutParams imgLayoutParam = headerViewHolder.coverView.getLayoutParams();
			imgLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
			// Keeps a 1080:600 shape for the cover at full screen width: a 720 px wide screen
			// gives a 400 px tall image.
			imgLayoutParam.height = ScreenUtils.getScreenWidth(displayPresenter.getContext()) * 600 / 1080;
			headerViewHolder.coverView.setLayoutParams(imgLayoutParam);
			headerViewHolder.countView.setText("更新音频" + poemCount + "个");
			headerViewHolder.backLayout.setOnClickListener(new HeaderClickListener(this));
		} else if (holder instanceof ItemViewHolder) {
			// Subtracting 1 skips the header; poem rows start at position 1.
			Poem poem = poems.get(position - 1);
			ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
			if (poem != null) {
				StringBuilder titleBuilder = new StringBuilder();
				titleBuilder.append(poem.getName()).append("| ").append(poem.getSubhead());
				itemViewHolder.titleText.setText(titleBuilder.toString());
				itemViewHolder.durationText.setText(StringUtils.formatDuration(poem.getDuration()));

				// Hides the divider under the last poem only: with 5 poems, position 5 gets
				// INVISIBLE and positions 1..4 stay VISIBLE.
				itemViewHolder.bottomDivider.setVisibility(position == poemCount ? View.INVISIBLE : View.VISIBLE);
				if (playable) {
					try {
						Song song = new Song(String.valueOf(poem.getPoemId()), String.valueOf(0), "", poem.getName(), poem.getFaceThumbUrl());
						// A row is playing only if the control exists, its current song equals
						// this poem's Song, and its playlist size is 10; each call on the control
						// may throw RemoteException.
						if (SubjectPresenter.getControl() != null && SubjectPresenter.getControl().getCurrentSong() != null && SubjectPresenter.getControl().getCurrentSong().equals(song) && SubjectPresenter.getControl().getPlaylistSize() == 10) {
							// Remembered so later binds with playable off can keep this row's
							// playing look.
							playingPosition = position;
							Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_stop).into(itemViewHolder.coverImage);
							itemViewHolder.titleText.setTextColor(Color.parseColor("#49BCEC"));
						} else {
							Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_play).into(itemViewHolder.coverImage);
							itemViewHolder.titleText.setTextColor(Color.parseColor("#333333"));
						}
					} catch (RemoteException e) {
						e.printStackTrace();
						Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_play).into(itemViewHolder.coverImage);
						itemViewHolder.titleText.setTextColor(Color.parseColor("#333333"));
					}
				} else {
					// With playable off, only the remembered row is re-checked, and then only the
					// playlist size is tested, not the song.
					if (playingPosition == position) {
						try {
							if (SubjectPresenter.getControl() != null && SubjectPresenter.getControl().getPlaylistSize() == 10) {
								Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_stop).into(itemViewHolder.coverImage);
								itemViewHolder.titleText.setTextColor(Color.parseColor("#49BCEC"));
							} else {
								Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_play).into(itemViewHolder.coverImage);
								itemViewHolder.titleText.setTextColor(Color.parseColor("#333333"));
							}
						} catch (RemoteException e) {
							e.printStackTrace();
							Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_play).into(itemViewHolder.coverImage);
							itemViewHolder.titleText.setTextColor(Color.parseColor("#333333"));
						}
					} else {
						Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_status_play).into(itemViewHolder.coverImage);
						itemViewHolder.titleText.setTextColor(Color.parseColor("#333333"));
					}
				}

				// The builder is cleared and reused for the play count.
				titleBuilder.delete(0, titleBuilder.length());
				// Counts under 1000 show as they are; 1000..9999 are divided by 1000 for the k
				// string (2500 gives 2.5), and 10000 or more by 10000 for the w string (25000
				// gives 2.5).
				if (poem.getPlayNum() < 1000) {
					itemViewHolder.playNumText.setText(titleBuilder.append(poem.getPlayNum()).toString());
				} else if (poem.getPlayNum() < 10000) {
					float playNum = (float) poem.getPlayNum() / 1000;
					itemViewHolder.playNumText.setText(displayPresenter.getBaseActivity().getString(R.string.text_play_num_k, playNum));
				} else {
					float playNum = (float) poem.getPlayNum() / 10000;
					itemViewHolder.playNumText.setText(displayPresenter.getBaseActivity().getString(R.string.text_play_num_w, playNum));
				}

				// An empty thumb URL loads the placeholder, so a recycled view doesn't keep the
				// previous poem's image.
				if (!StringUtils.isEmpty(poem.getFaceThumbUrl())) {
					Picasso.with(displayPresenter.getContext()).load(poem.getFaceThumbUrl()).placeholder(R.drawable.icon_poem_placeholder).error(R.drawable.bookplaceholder).into(itemViewHolder.coverBg);
				} else {
					Picasso.with(displayPresenter.getContext()).load(R.drawable.icon_poem_placeholder).into(itemViewHolder.coverBg);
				}

				// A new listener on each bind captures the current poem, so a recycled row never
				// reports the poem it showed before.
				itemViewHolder.shareLayout.setOnClickListener(new ItemClickListener(this, poem));

				// Row clicks carry the bound adapter position and poem to PlayClickListener.
				itemViewHolder.parentLayout.setOnClickListener(new PlayClickListener(this, position, poem));
			}
		} else if (holder instanceof BottomViewHolder) {
			((BottomViewHolder) holder).bottomLayout.setVisibility(playable ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Looks up each row view once when the holder is created. coverImage shows the play or stop
	 * icon, while coverBg shows the poem thumbnail.
	 */
	protected static class ItemViewHolder extends RecyclerView.ViewHolder {
		TextView titleText;
		TextView durationText;
		TextView playNumText;
		ImageView coverImage;
		RelativeLayout parentLayout;
		RelativeLayout coverLayout;
		RelativeLayout shareLayout;
		ImageView coverBg;
		View bottomDivider;

		public ItemViewHolder(View itemView) {
			super(itemView);
			titleText = (TextView) itemView.findViewById(R.id.tvTitle);
			durationText = (TextView) itemView.findViewById(R.id.tvDuration);
			playNumText = (TextView) itemView.findViewById(R.id.tvNum);
			coverImage = (ImageView) itemView.findViewById(R.id.ivCover);
			parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent);
			coverLayout = (RelativeLayout) itemView.findViewById(R.id.rlCover);
			shareLayout = (RelativeLayout) itemView.findViewById(R.id.rlShare);
			coverBg = (ImageView) itemView.findViewById(R.id.coverBg);
			bottomDivider = itemView.findViewById(R.id.bottomDiv);
		}
	}

	protected static class HeaderViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout parentLayout;
		RelativeLayout backLayout;
		TextView countView;
		ImageView coverView;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent);
			countView = (TextView) itemView.findViewById(R.id.dataCount);
			coverView = (ImageView) itemView.findViewById(R.id.img);
			backLayout = (RelativeLayout) itemView.findViewById(R.id.rlBack);
		}
	}

	protected class BottomViewHolder extends RecyclerView.ViewHolder {
		LinearLayout bottomLayout;

		public BottomViewHolder(View itemView) {
			super(itemView);
			bottomLayout = (LinearLayout) itemView.findViewById(R.id.llItemBottom);
		}
	}

	/**
	 * Replaces any earlier listener; passing null turns share-area callbacks off.
	 */
	public void setOnClickListener(OnPoemClickListener listener) {
		this.onPoemClickListener = listener;
	}

	public interface OnPoemClickListener {
		void onPoemClick(int poemId);
	}
}
