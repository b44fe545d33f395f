/*
 * Copies the eight views of a line row into a holder's fields and clears them again. bind looks up
 * each id in the source view, using the field name as the error description, then casts the result
 * to the field's declared type, so a missing id or a mismatched widget type fails at bind time,
 * not later. unbind sets every field back to null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;

public class DubRecordEditorAdapter$ItemHolder$$ViewBinder<T extends DubRecordEditorAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    public DubRecordEditorAdapter$ItemHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for each lookup; it only holds a view until the cast stores it in its field.
        View view;
        view = (View)finder.findRequiredView(source, R.id.tvCharacterName, "field \'tvCharacterName\'");
        target.tvCharacterName = (TextView)finder.castView(view, R.id.tvCharacterName, "field \'tvCharacterName\'");
        view = (View)finder.findRequiredView(source, R.id.ivPlaySound, "field \'ivPlaySound\'");
        target.ivPlaySound = (ImageView)finder.castView(view, R.id.ivPlaySound, "field \'ivPlaySound\'");
        view = (View)finder.findRequiredView(source, R.id.tvPageNum, "field \'tvPageNum\'");
        target.tvPageNum = (TextView)finder.castView(view, R.id.tvPageNum, "field \'tvPageNum\'");
        view = (View)finder.findRequiredView(source, R.id.tvContent, "field \'tvContent\'");
        target.tvContent = (TextView)finder.castView(view, R.id.tvContent, "field \'tvContent\'");
        // The progress bar is what the record handler later passes to the listener.
        view = (View)finder.findRequiredView(source, R.id.progressBar, "field \'progressBar\'");
        target.progressBar = (ProgressBar)finder.castView(view, R.id.progressBar, "field \'progressBar\'");
        view = (View)finder.findRequiredView(source, R.id.tvRecordTime, "field \'tvRecordTime\'");
        target.tvRecordTime = (TextView)finder.castView(view, R.id.tvRecordTime, "field \'tvRecordTime\'");
        // rtvPlay is also handed to the listener on record taps, so it must be bound before any
        // click.
        view = (View)finder.findRequiredView(source, R.id.rtvPlay, "field \'rtvPlay\'");
        target.rtvPlay = (RTextView)finder.castView(view, R.id.rtvPlay, "field \'rtvPlay\'");
        view = (View)finder.findRequiredView(source, R.id.rtvRecord, "field \'rtvRecord\'");
        target.rtvRecord = (RTextView)finder.castView(view, R.id.rtvRecord, "field \'rtvRecord\'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind sets is cleared here, so nothing keeps references to the row's
        // views.
        target.tvCharacterName = null;
        target.ivPlaySound = null;
        target.tvPageNum = null;
        target.tvContent = null;
        target.progressBar = null;
        target.tvRecordTime = null;
        target.rtvPlay = null;
        target.rtvRecord = null;
    }
}
