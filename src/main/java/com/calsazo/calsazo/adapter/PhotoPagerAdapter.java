/*
 * Pages through a list of image paths in a ViewPager, with one zoomable PhotoView per page, and
 * closes the hosting activity when a photo is tapped. setPhotoPaths copies the paths into the
 * adapter's own list. Each page is inflated fresh and added to the container, and it serves as its
 * own key for isViewFromObject and destroyItem.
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
import com.calsazo.calsazo.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private List<String> photoPaths = new ArrayList<>();
    Context context;

    public PhotoPagerAdapter(Context context){
        this.context = context;
    }

    /**
     * Null or empty input keeps the existing paths, though the pager is still notified.
     */
    public void setPhotoPaths(List<String> photoPaths) {

        if(photoPaths!=null && photoPaths.size()>0){
            this.photoPaths.clear();
            this.photoPaths.addAll(photoPaths);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        if(photoPaths!=null && !photoPaths.isEmpty()) return photoPaths.size();

        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View rootView = inflateItemView(container);
        PhotoView photoView = (PhotoView) rootView.findViewById(R.id.photoView);

        // Only the entry at position is bound; a position past the end gives a blank page with no
        // click listener.
        for (int i=0; i<photoPaths.size(); i++){

            if(i==position){

                if(!StringUtils.isEmpty(photoPaths.get(i))){
                    Picasso.with(context).load(photoPaths.get(i)).into(photoView);
                }

                photoView.setOnClickListener(new PreviewCloseClickListener(this));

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
