/*
 * Binds the puzzle cell holder's image and its container by id, casting each one to its field's
 * type and failing with the quoted field name if the layout lacks one. Unbind clears both fields.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class QuestionPuzzleAdapter$ViewHolder$$ViewBinder<T extends QuestionPuzzleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.ivPuzzle = finder.castView((View) finder.findRequiredView(source, R.id.iv_puzzle, "field 'ivPuzzle'"), R.id.iv_puzzle, "field 'ivPuzzle'");
        target.lLPuzzle = finder.castView((View) finder.findRequiredView(source, R.id.ll_puzzle, "field 'lLPuzzle'"), R.id.ll_puzzle, "field 'lLPuzzle'");
    }

    @Override
    public void unbind(T target) {
        target.ivPuzzle = null;
        target.lLPuzzle = null;
    }
}
