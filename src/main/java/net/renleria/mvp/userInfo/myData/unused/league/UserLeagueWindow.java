/*
 * A popup list of ChoicePopupItem rows built on BasePopupWindow's adapter. A row click marks the
 * row as chosen and passes league or season details to the presenter. setData gives the list to
 * the base class and also keeps it in items, which the click handler indexes by position. Clicks
 * do nothing while items is null or empty. With a null presenter the row is still marked, but the
 * window stays open.
 */
package net.renleria.mvp.userInfo.myData.unused.league;

import android.content.Context;
import android.view.View;

import java.util.List;

import net.renleria.mvp.base.BasePopupWindow;
import net.renleria.mvp.screeningLeague.ChoicePopupAdapter;
import net.renleria.mvp.screeningLeague.ChoicePopupItem;
import net.renleria.util.CollectionUtil;

public class UserLeagueWindow extends BasePopupWindow {
    public List<ChoicePopupItem> items;
    public UserLeaguePresenter presenter;

    /**
     * Field initializers run after super(), so the base adapter exists by the time the constructor
     * body registers the click handler.
     */
    public ChoicePopupAdapter adapter3 = getAdapter();

    public UserLeagueWindow(Context context) {
        super(context);
        adapter3.setOnItemClick((view, position) -> {
            if (!CollectionUtil.isEmpty(items)) {
                ChoicePopupItem item = items.get(position);
                adapter3.setChoiceItem(position);
                if(presenter == null) return;
                // Type 3 rows supply league id, name and format, and type 4 rows supply season id
                // and name. Any other type marks the row and closes the window without telling the
                // presenter.
                if (item.getType() == 3) {
                    presenter.setLeagueInfo(item.getLeagueId(), item.getLeagueName(), item.getLeagueFormat());
                } else if (item.getType() == 4) {
                    presenter.setSeasonInfo(item.getSeasonId(), item.getSeasonName());
                }
                dismiss();
            }
        });
    }

    @Override
    public void setData(List<ChoicePopupItem> items) {
        super.setData(items);
        this.items = items;
    }


    public void setPresenter(UserLeaguePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void show(View parentView) {
        super.show(parentView);
    }

    @Override
    public boolean isShow() {
        return super.isShow();
    }
}
