/*
 * Declares what an adapter supplies: a page count and one icon resource id per page index.
 */
package net.renleria.indicator;

public interface IconPagerAdapter {
    
    int getIconResId(int index);

    int getCount();
}
