/*
 * Pages through a fixed list of fragments. getCount reports the list size, or 0 when
 * CollectionUtil finds the list empty, and getItem returns the fragment at the requested page
 * index.
 */
package net.renleria.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import net.renleria.util.CollectionUtil;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {

  public List<Fragment> fragments;

  public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public int getCount() {
    return CollectionUtil.isEmpty(fragments) ? 0 : fragments.size();
  }

  @Override
  public Fragment getItem(int i) {
    return fragments.get(i);
  }
}
