package net.renleria.scrollayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import net.renleria.usermainpage.MyFragmentPagerAdapter;

/**
 * Pager of a league's home: the fixed page list with one title per page, plus whether the league
 * has passed review.
 */
public class LeagueFragmentPagerAdapter extends MyFragmentPagerAdapter {
    private Boolean isPass;

    public LeagueFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles, Boolean isPass) {
        super(fm, fragments, titles);
        this.isPass = isPass;
    }
}
