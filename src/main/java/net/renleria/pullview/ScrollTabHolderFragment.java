/*
 * Base fragment for ScrollTabHolder pages that also keep another holder, set through
 * setScrollTabHolder, for receiving scroll events.
 */
package net.renleria.pullview;

import androidx.fragment.app.Fragment;

public abstract class ScrollTabHolderFragment extends Fragment implements ScrollTabHolder {

    protected ScrollTabHolder  mScrollTabHolder;


    public void setScrollTabHolder(ScrollTabHolder tabHolder) {
        this.mScrollTabHolder = tabHolder;
    }

}
