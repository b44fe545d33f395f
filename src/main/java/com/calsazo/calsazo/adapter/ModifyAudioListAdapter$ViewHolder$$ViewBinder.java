/*
 * Binds the three views of an audio row to a ViewHolder's fields by resource id, and clears them
 * again on unbind.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class ModifyAudioListAdapter$ViewHolder$$ViewBinder<T extends ModifyAudioListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from source, and the quoted field name
        // labels that failure; castView uses the same label for a wrong type.
        target.ivSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'"), R.id.iv_select, "field 'ivSelect'");
        target.tvAudioName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_audio_name, "field 'tvAudioName'"), R.id.tv_audio_name, "field 'tvAudioName'");
        target.llAudioBound = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_audio_bound, "field 'llAudioBound'"), R.id.ll_audio_bound, "field 'llAudioBound'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row views be released.
        target.ivSelect = null;
        target.tvAudioName = null;
        target.llAudioBound = null;
    }
}
