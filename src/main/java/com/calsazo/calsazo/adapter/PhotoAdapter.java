/*
 * Shows a list of PhotoInfoBean entries as rows with a name, a formatted size, a check mark and a
 * thumbnail that Picasso loads from the local file path, and lets the user check up to maxChecked
 * of them. The adapter owns its photos list, which setPhotos refills. onBindViewHolder delegates
 * to bindPhoto, which attaches a PhotoClickListener to the row when an OnItemClickListener is set.
 * That listener flips the bean's checked flag, asking canCheckMore before checking, and reports
 * getCheckedPhotos through onSelectionChanged. Checked state lives in the beans themselves, so it
 * survives rebinding and scrolling.
 */
package com.calsazo.calsazo.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter{

    /**
     * Supplies the activity whose main looper setPhotos posts to, and the context Picasso loads
     * with.
     */
    private DisplayController displayPresenter;

    /**
     * Created in the constructor and refilled in place rather than replaced; PhotoClickListener
     * reads and writes its entries directly.
     */
    List<PhotoInfoBean> photos;

    List<PhotoInfoBean> selectedPhotos;

    /**
     * Read in bindPhoto: rows bound while this is null get no PhotoClickListener, so set it before
     * the list is shown.
     */
    OnItemClickListener itemClickListener;

    /**
     * Upper limit used by canCheckMore; with 0, no photo can be checked by a click.
     */
    int maxChecked = 0;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * PhotoClickListener calls onSelectionChanged after a toggle with a freshly built list of all
     * checked beans.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
        void onSelectionChanged(List<PhotoInfoBean> selectedPhotos);
    }

    public PhotoAdapter(DisplayController displayPresenter, int maxChecked) {
        this.displayPresenter = displayPresenter;
        this.photos = new ArrayList<>();
        this.selectedPhotos = new ArrayList<>();
        this.maxChecked = maxChecked;
    }

    /**
     * Replaces the contents of the list in place; a null or empty argument leaves the list empty
     * and still posts a refresh.
     */
    public void setPhotos(List<PhotoInfoBean> photos) {
        this.photos.clear();
        if(photos != null) {
            this.photos.addAll(photos);
        }
        // The refresh is posted to the main looper so setPhotos can be called from a background
        // thread.
        new Handler(displayPresenter.getBaseActivity().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public PhotoAdapter.PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindPhoto(final PhotoViewHolder holder, final int position){
        final PhotoInfoBean bean = photos.get(position);
        if(bean != null){
            String sizeText = "";
            // Sizes use decimal steps: above 1000000 takes the m suffix, above 1000 the k suffix,
            // and anything else the raw number, so exactly 1000 shows as 1000 and exactly 1000000
            // takes the k branch.
            if(bean.getSize() > 1000000) {
                sizeText = bean.getSize()/1000000 + "m";
            }else if(bean.getSize() > 1000) {
                sizeText = bean.getSize()/1000 + "k";
            }else {
                sizeText = bean.getSize() + "";
            }
            holder.nameText.setText(bean.getName());
            holder.sizeText.setText(sizeText);
            // The background is set in both cases because a recycled holder still carries the
            // drawable of the row it showed before.
            if(bean.isChecked()){
                holder.checkBox.setBackgroundResource(R.drawable.ic_download_checkbox_checked);
            }else {
                holder.checkBox.setBackgroundResource(R.drawable.ic_download_checkbox_normal);
            }
            if(itemClickListener != null){
                holder.itemView.setOnClickListener(new PhotoClickListener(this,bean,position,holder));
            }
        }
        // Runs even for a null bean; loadImage reads the bean again and skips loading in that
        // case.
        loadImage(holder,position);
    }

    @Override
    public int getItemCount() {
        return photos != null?photos.size():0;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView sizeText;
        /**
         * Package-private, unlike the other views, because PhotoClickListener changes its
         * background after a tap.
         */
        ImageView checkBox;
        private ImageView photoImage;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            checkBox = (ImageView) itemView.findViewById(R.id.iv_checked);
            photoImage = (ImageView) itemView.findViewById(R.id.iv_photo_image);
            nameText = (TextView) itemView.findViewById(R.id.tv_filename);
            sizeText = (TextView) itemView.findViewById(R.id.tv_filesize);
        }
    }

    public void loadImage(PhotoViewHolder holder, int position){
        // Stops photos.get from throwing when the list is empty.
        if(photos == null || photos.size() == 0) return;
        PhotoInfoBean photoInfoBean = photos.get(position);
        if(photoInfoBean != null && !StringUtils.isEmpty(photoInfoBean.getPath())) {
            Picasso.with(displayPresenter.getContext())
                    .load("file://"+photoInfoBean.getPath())
                    .placeholder(R.drawable.bookplaceholder)
                    .into(holder.photoImage);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Builds a new list on each call, in list order and skipping null entries, so callers may keep
     * it.
     */
    final List<PhotoInfoBean> getCheckedPhotos() {
        List<PhotoInfoBean> selected = new ArrayList<>();
        for(PhotoInfoBean bean: photos) {
            if(bean == null)   continue;
            if(bean.isChecked())    selected.add(bean);
        }
        return selected;
    }

    /**
     * Counts checked beans and allows one more while the count is below maxChecked: with
     * maxChecked 3, two checked gives true and three gives false.
     */
    final boolean canCheckMore() {
        int checkedCount = 0;
        for(PhotoInfoBean bean: photos) {
            if(bean == null)   continue;
            if(bean.isChecked())    checkedCount += 1;
        }
        boolean canCheck = checkedCount < maxChecked;
        return canCheck;
    }
}
