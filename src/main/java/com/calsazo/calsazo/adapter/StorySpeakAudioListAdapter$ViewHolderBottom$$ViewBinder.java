/*
 * Binds and clears the footer holder's single llItemBottom field; the footer layout item_nomore,
 * inflated by the adapter, must contain that id or findRequiredView throws.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calsazo.calsazo.R;

public class StorySpeakAudioListAdapter$ViewHolderBottom$$ViewBinder<T extends StorySpeakAudioListAdapter.ViewHolderBottom>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.llItemBottom = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llItemBottom, "field 'llItemBottom'"), R.id.llItemBottom, "field 'llItemBottom'"));
  }
  
  public void unbind(T target)
  {
    target.llItemBottom = null;
  }
}
