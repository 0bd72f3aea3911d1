/*
 * Implements each page-change callback of the banner library with an empty body, so a subclass
 * overrides only the events it needs.
 */
package net.renleria.fragment.listener;

import com.youth.banner.listener.OnPageChangeListener;

public class SimpleBannerPageChangeListener implements OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * With no override, scroll-state changes are ignored like the other events.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
