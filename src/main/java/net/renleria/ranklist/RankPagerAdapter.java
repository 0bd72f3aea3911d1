package net.renleria.ranklist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import net.renleria.usermainpage.MyFragmentPagerAdapter;

/**
 * Pager of the rank and recommend screens: the fixed page list with one title per page.
 */
public class RankPagerAdapter extends MyFragmentPagerAdapter {

    public RankPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm, fragments, titles);
    }
}
