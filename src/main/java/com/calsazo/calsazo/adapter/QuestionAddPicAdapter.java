/*
 * Adapter for a grid of up to four chosen photos followed by a camera cell that adds more. Picture
 * cells come first, one per photo, and the camera cell takes the slot after them until four photos
 * are held, when it drops out. Both cell kinds are sized to the same square from the screen width.
 * Tapping a picture cell previews the photos through QuestionAddPicAdapter$1, and tapping the
 * camera cell opens the picker through QuestionAddPicAdapter$2; both listeners read photos and
 * presenter directly.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ScreenUtils;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionAddPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final int typePic = 0, typeCamera = 1;
	DisplayController presenter;
	/**
	 * Package-visible and shared with the click listeners, which read it at the moment of the tap.
	 */
	List<PhotoInfoBean> photos;
	private OnItemClickListener itemClickListener;

	public QuestionAddPicAdapter(DisplayController presenter) {
		this.presenter = presenter;
		photos = new ArrayList<>();
	}

	public void setPhotos(List<PhotoInfoBean> photos) {
		this.photos.clear();
		if (photos != null && photos.size() != 0) {
			this.photos.addAll(photos);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		if (photos == null || photos.size() == 0) {
			return typeCamera;
		} else if (position < photos.size()) {//图片
			return typePic;
		} else {//相机
			return typeCamera;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
		if (viewType == typePic) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_pic_add_item, parent, false);
			return new PicViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_camera_item, parent, false);
			return new CameraViewHolder(view);
		}
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
		if (holder instanceof PicViewHolder) {
			PicViewHolder vh = (PicViewHolder) holder;
			ViewGroup.LayoutParams lp = vh.rlQuestion.getLayoutParams();
			// Four cells share the screen width less 58dp. On a 1080px screen where 58dp is 174px,
			// each cell is (1080 - 174) / 4 = 226px, with integer division dropping the half.
			int width = (ScreenUtils.getScreenWidth(presenter.getContext()) - ScreenUtils.dp2px(presenter.getContext(), 58)) / 4;
			lp.width = width;
			lp.height = width;
			vh.rlQuestion.setLayoutParams(lp);

			// The divider height follows the cell so it spans the full square.
			ViewGroup.LayoutParams vdivLP = vh.vDiv.getLayoutParams();
			vdivLP.height = width;
			vh.vDiv.setLayoutParams(vdivLP);

			vh.itemView.setOnClickListener(new QuestionAddPicAdapter$1(this, position));
			loadPhoto(vh, position);
		} else if (holder instanceof CameraViewHolder) {
			CameraViewHolder vh = (CameraViewHolder) holder;
			ViewGroup.LayoutParams lp = vh.rlCamera.getLayoutParams();
			int width = (ScreenUtils.getScreenWidth(presenter.getContext()) - ScreenUtils.dp2px(presenter.getContext(), 58)) / 4;
			lp.width = width;
			lp.height = width;
			vh.rlCamera.setLayoutParams(lp);
			ViewGroup.LayoutParams vdivLP = vh.vDiv.getLayoutParams();
			vdivLP.height = width;
			vh.vDiv.setLayoutParams(vdivLP);
			vh.rlCamera.setOnClickListener(new QuestionAddPicAdapter$2(this));
		}
	}

	@Override
	public int getItemCount() {
		// Photo count plus one for the camera cell, capped at four: 0 photos give 1, 3 give 4
		// (three pictures and the camera), and 4 give 4 with no camera.
		return photos == null ? 1 : (photos.size() < 4 ? photos.size() + 1 : 4);
	}

	public void loadPhoto(PicViewHolder holder, int position) {
		if (photos != null && photos.size() != 0) {
			// An empty path returns early, leaving the image view as it was.
			String url = photos.get(position).getPath();
			if (StringUtils.isEmpty(url)) {
				return;
			}
			// Paths are local files, so the file scheme is prefixed; a placeholder shows until the
			// image loads.
			Picasso.with(presenter.getContext()).load("file://" + url)
					.placeholder(R.drawable.bookplaceholder).into(holder.ivImg);
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}

	public interface OnItemClickListener {
		void onItemChildClick(View view, int position);

		void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
	}

	class PicViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.ivImg)
		ImageView ivImg;
		@Bind(R.id.rlQuestion)
		RelativeLayout rlQuestion;
		@Bind(R.id.vDiv)
		View vDiv;

		public PicViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	class CameraViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.rlCamera)
		RelativeLayout rlCamera;
		@Bind(R.id.vDiv)
		View vDiv;

		public CameraViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
