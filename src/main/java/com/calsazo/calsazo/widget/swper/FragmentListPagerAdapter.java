/*
 * Serves a fixed list of fragments and optional titles to a view pager, one page per list entry.
 */
package com.calsazo.calsazo.widget.swper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

  private List<Fragment> fragments;
  private String[] titles;

  public FragmentListPagerAdapter(FragmentManager manager, List<Fragment> fragments, String [] titles) {
    super(manager);
    this.fragments = fragments;
    this.titles = titles;
  }

  @Override public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override public int getCount() {
    // A null list yields zero pages rather than failing.
    return (fragments != null ? fragments.size() : 0);
  }

  @Override public CharSequence getPageTitle(int position) {
    // Missing titles, or a titles array shorter than the fragment list, give an empty title
    // instead of an index error.
    return titles == null || titles.length <= position ? "" : titles[position];
  }
}
