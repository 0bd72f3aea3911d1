package net.renleria.scrollayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import net.renleria.util.CollectionUtil;

/**
 * Pages of a schedule screen: the given fragments in list order. A null or empty list gives zero
 * pages.
 */
public class ScheduleFragmentPagerAdapter extends FragmentPagerAdapter {

  public List<? extends Fragment> fragments;

  public ScheduleFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  public ScheduleFragmentPagerAdapter(FragmentManager fm, int behavior, List<? extends Fragment> fragments) {
    super(fm, behavior);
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
