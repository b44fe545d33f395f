/*
 * Binds and clears ViewHolderHead's single tvTitle field; findRequiredView throws if the inflated
 * view has no R.id.tvTitle.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class StorySpeakAudioListAdapter$ViewHolderHead$$ViewBinder<T extends StorySpeakAudioListAdapter.ViewHolderHead>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'"));
  }
  
  public void unbind(T target)
  {
    target.tvTitle = null;
  }
}
