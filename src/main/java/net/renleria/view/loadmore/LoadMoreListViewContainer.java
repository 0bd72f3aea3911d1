/*
 * Load-more container whose first child must be a ListView. It supplies that list and its footer
 * handling to LoadMoreContainerBase.
 */
package net.renleria.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListViewContainer extends LoadMoreContainerBase {

    public ListView listView;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public AbsListView getListView() {
        listView = (ListView) getChildAt(0);
        return listView;
    }

    @Override
    public void removeFooterView(View view) {
        // listView is assigned only in getListView, so that method must run before either footer
        // call.
        listView.removeFooterView(view);
    }

    @Override
    public void addFooterView(View view) {
        listView.addFooterView(view);
    }
}
