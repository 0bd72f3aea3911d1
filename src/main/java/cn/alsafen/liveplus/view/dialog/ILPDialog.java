/*
 * Declares the three views a dialog supplies: header, content and footer.
 */
package cn.alsafen.liveplus.view.dialog;

import android.view.View;

public interface ILPDialog {
    View createHeaderView();

    View createContentView();

    View createFooterView();
}
