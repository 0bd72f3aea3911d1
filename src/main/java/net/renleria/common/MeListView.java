package net.renleria.common;

import android.content.Context;
import android.widget.ListView;

/**
 * The menu list of the "me" page (rows of a MeListAdapter).
 */
public class MeListView extends ListView {

    public MeListView(Context context) {
        super(context);
    }
}
