/*
 * Binds QuestionConnect2Activity's annotated fields to views in its layout and clears them on
 * unbind. After the base binding, each id is fetched with findRequiredView, which throws if the
 * view is absent, and is cast to the field's type. rlBack and iv_sound also get
 * DebouncingOnClickListener instances that forward to onClick.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calsazo.calsazo.R;

public class QuestionConnect2Activity$$ViewBinder<T extends com.calsazo.calsazo.view.activity.QuestionConnect2Activity>
					extends BaseActivity$$ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder,
			final T target, Object source) {
		super.bind(finder, target, source);

		target.tvTitle = finder.castView(
				(View) finder.findRequiredView(source, R.id.tvTitle,
						"field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
		// The one lookup serves both the field and the click listener.
		View view = (View) finder.findRequiredView(source,
				R.id.rlBack, "field 'rlBack' and method 'onClick'");
		target.rlBack = finder.castView(view, R.id.rlBack, "field 'rlBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		target.llv_lines = finder.castView(
				(View) finder.findRequiredView(source, R.id.llv_lines,
						"field 'llv_lines'"), R.id.llv_lines, "field 'llv_lines'");

		view = (View) finder.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'onClick'");
		target.iv_sound = finder.castView(view, R.id.iv_sound, "field 'iv_sound'");
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});

		// iv_sound_fake and tv_question only fill fields; clicks on them are not routed to
		// onClick.
		target.iv_sound_fake = finder.castView(
				(View) finder.findRequiredView(source, R.id.iv_sound_fake,
						"field 'iv_sound_fake'"), R.id.iv_sound_fake, "field 'iv_sound_fake'");
		target.tv_question = finder.castView(
				(View) finder.findRequiredView(source, R.id.tv_question,
						"field 'tv_question'"), R.id.tv_question, "field 'tv_question'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);

		// Every field set in bind is cleared here, so none keeps a destroyed view.
		target.tvTitle = null;
		target.rlBack = null;
		target.llv_lines = null;
		target.iv_sound = null;
		target.iv_sound_fake = null;
		target.tv_question = null;
	}
}
