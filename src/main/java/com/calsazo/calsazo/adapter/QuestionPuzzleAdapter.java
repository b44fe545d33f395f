/*
 * Adapter for a grid of puzzle image cells that can be dragged out by touch. setPuzzles copies the
 * pieces in and redraws, and the item count is capped at nine. Each bound cell loads its image
 * with Glide and gets a touch listener. Pressing a cell starts a system drag carrying the piece as
 * local state, disables the container, hides the image and tells the registered
 * OnPuzzleDragListener, if any, which cell was lifted.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.PuzzleImagesBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ClickUtil;
import com.calsazo.calsazo.util.PuzzleDragShadow;

import java.util.ArrayList;
import java.util.List;

public class QuestionPuzzleAdapter extends RecyclerView.Adapter {
	private boolean dragEnabled = false;
	private boolean enabled = false;
	private OnPuzzleDragListener listener;
	private DisplayController presenter;
	/**
	 * Owned by the adapter and never null; setPuzzles copies into it.
	 */
	private List<PuzzleImagesBean> puzzles;

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindPuzzle((ViewHolder) holder, position);
	}

	public QuestionPuzzleAdapter(DisplayController presenter) {
		this.presenter = presenter;
		puzzles = new ArrayList<>();
	}

	public void setPuzzles(List<PuzzleImagesBean> puzzles) {
		this.puzzles.clear();
		if (puzzles != null) {
			this.puzzles.addAll(puzzles);
		}
		notifyDataSetChanged();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setDragEnabled(boolean enabled) {
		this.dragEnabled = enabled;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle, parent, false);

		return new ViewHolder(itemView);
	}

	@SuppressLint("ClickableViewAccessibility")
	public void bindPuzzle(final ViewHolder holder, final int position) {
		// Positions never exceed the number of puzzles set, as getItemCount caps them.
		Glide.with(presenter.getContext())
				.load(puzzles.get(position).getImageUrl())
				.into(holder.ivPuzzle);

		holder.lLPuzzle.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// When ClickUtil.isFastClick(300) returns true, the touch is left unconsumed and
				// no drag starts.
				if (ClickUtil.isFastClick(300)) {
					return false;
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					PuzzleDragShadow shadowBuilder = new PuzzleDragShadow(v);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						// The piece travels as the drag's local state, which drop targets read
						// with DragEvent.getLocalState(); startDragAndDrop takes over from the
						// deprecated startDrag from API 24.
						holder.lLPuzzle.startDragAndDrop(null, shadowBuilder, puzzles.get(position), 0);
					} else {
						holder.lLPuzzle.startDrag(null, shadowBuilder, puzzles.get(position), 0);
					}
					// bindPuzzle never undoes these changes, so rebinding leaves a lifted cell
					// disabled and hidden.
					holder.lLPuzzle.setEnabled(false);
					holder.ivPuzzle.setVisibility(View.INVISIBLE);
					if (listener != null) {
						listener.onPuzzleDrag(holder.lLPuzzle, holder.ivPuzzle, position);
					}
					// Consuming the down event keeps the rest of this touch sequence coming to
					// this listener.
					return true;
				}
				return false;
			}
		});
	}

	public void setListener(OnPuzzleDragListener listener) {
		this.listener = listener;
	}

	public void clearListener() {
		this.listener = null;
	}

	@Override
	public int getItemCount() {
		// The grid shows at most 9 cells, one per puzzle that is set.
		return Math.min(9, puzzles.size());
	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so a holder created for one position is never reused
		// for another.
		return position;
	}

	public interface OnPuzzleDragListener {
		void onPuzzleDrag(View container, View image, int position);
	}

	protected class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.iv_puzzle)
		ImageView ivPuzzle;
		@Bind(R.id.ll_puzzle)
		LinearLayout lLPuzzle;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
