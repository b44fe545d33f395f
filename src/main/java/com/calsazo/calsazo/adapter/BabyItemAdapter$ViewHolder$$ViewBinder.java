/*
 * ButterKnife binder for the image-and-text holder: bind finds the required img and txt views by
 * id and casts them to ImageView and TextView, failing on a missing id or a wrong type, and unbind
 * clears both fields.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class BabyItemAdapter$ViewHolder$$ViewBinder<T extends BabyItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        target.txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt, "field 'txt'"), R.id.txt, "field 'txt'");
    }

    @Override
    public void unbind(T target) {
        target.img = null;
        target.txt = null;
    }
}
