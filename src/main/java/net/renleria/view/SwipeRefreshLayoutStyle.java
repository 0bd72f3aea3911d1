/*
 * Applies the app's orange spinner colour and main background colour to a given
 * SwipeRefreshLayout, so refresh indicators share one look.
 */
package net.renleria.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.renleria.R;

public class SwipeRefreshLayoutStyle {

    public static void uinify(SwipeRefreshLayout swipeRefreshLayout){
        swipeRefreshLayout.setColorSchemeResources(R.color.cl_renleria_orange);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.cl_main_bg);
    }

}
