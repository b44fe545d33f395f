/*
 * Pages through a list of photo beans in a ViewPager and shows each bean's path in a zoomable
 * PhotoView. setPhotos copies the caller's list into the adapter's own list.
 * EditableSaveClickListener reads that same list back as the result when a page is tapped. Each
 * page is inflated fresh and added to the container, and it serves as its own key object for
 * isViewFromObject and destroyItem.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.PhotoInfoBean;
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EditablePhotoPagerAdapter extends PagerAdapter{

    List<PhotoInfoBean> photos = new ArrayList<>();
    Context context;


    public EditablePhotoPagerAdapter(Context context){
        this.context = context;
    }

    /**
     * A null or empty list leaves the current photos in place, but notifyDataSetChanged still
     * runs.
     */
    public void setPhotos(List<PhotoInfoBean> photos) {

        if(photos!=null && photos.size()>0){
            this.photos.clear();
            this.photos.addAll(photos);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        if(photos!=null && !photos.isEmpty()) return photos.size();

        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        View rootView = inflateItemView(container);

        PhotoView photoView = (PhotoView) rootView.findViewById(R.id.photoView);

        // Only the bean at position is bound; a position past the end of the list gives a blank
        // page with no click listener.
        for (int i=0; i<photos.size(); i++){

            if(i==position){
                if(!StringUtils.isEmpty(photos.get(i).getPath())){
                    Picasso.with(context).load("file://" + photos.get(i).getPath()).into(photoView);
                }

                photoView.setOnClickListener(new EditableSaveClickListener(this));

            }
        }


        container.addView(rootView);

        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View inflateItemView(ViewGroup container){
        return LayoutInflater.from(container.getContext()).inflate(R.layout.layout_perview_viewpager_item, container, false);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
