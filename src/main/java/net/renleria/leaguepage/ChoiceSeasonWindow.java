/*
 * Popup list of a league's seasons, loaded page by page from StageService, that reports choices to
 * an AttendancePresenter. initLoadSeasons stores the league and loads the first page, and
 * loadMore2 fetches later pages by offset. On the first page the first season is preselected and
 * reported, and when at least two seasons arrive an "all seasons" row with id 0 is put at the
 * head. Tapping a row reports its name, id and the list size, then dismisses. Every dismiss asks
 * the presenter to restore its season layout.
 */
package net.renleria.leaguepage;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.base.BaseLoadMorePopupWindow;
import net.renleria.mvp.leagueSet.AttendancePresenter;
import net.renleria.mvp.screeningLeague.ChoicePopupAdapter;
import net.renleria.mvp.screeningLeague.ChoicePopupItem;
import net.renleria.network.service.StageService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.ListenerRecyclerViewUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

public class ChoiceSeasonWindow extends BaseLoadMorePopupWindow {

    /**
     * A response shorter than this marks the list as fully loaded.
     */
    private int pageSize = 15;
    private String leagueId;
    /**
     * Counts only seasons already fetched from the server, never the id-0 "all seasons" row.
     */
    private int loadOffset;
    private ChoicePopupAdapter adapter;
    private ListenerRecyclerViewUtil viewUtil;
    private AttendancePresenter presenter;
    private List<ChoicePopupItem> items;
    private Context context;

    public ChoiceSeasonWindow(Context context) {
        super(context);
        this.context = context;
        adapter = getAdapter();
        viewUtil = getViewUtil();
        // position indexes items, which holds the "all seasons" row at 0 when present, so it must
        // match the list given to setData.
        adapter.setOnItemClick((view, position) -> {
            if (!CollectionUtil.isEmpty(items)) {
                ChoicePopupItem item = items.get(position);
                if (presenter != null) presenter.choiceItem(item.getName(), item.getId(), items.size());
                adapter.setChoiceSeasonItem(position);
                dismiss();
            }
        });
        // Created here so loadSeasons can clear it, count it and append to it.
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    @Override
    public void loadMore2() {
        loadSeasons(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (presenter != null) presenter.restoreSeasonLayout();
    }

    public void initLoadSeasons(String leagueId) {
        this.leagueId = leagueId;
        loadSeasons(true);
    }

    @Override
    public boolean isShow() {
        return super.isShow();
    }

    public void setPresenter(AttendancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void show(View parentView) {
        super.show(parentView);
    }

    private void loadSeasons(boolean refresh) {
        // Without a network, the popup is dismissed and a toast is shown, and no request is sent.
        if (!NetWorkAvaliable.isNetworkAvailable(RenleriaApplication.context())) {
            dismiss();
            ToastUtil.badNetWork(context);
        } else {
            if (refresh) {
                loadOffset = 0;
                items.clear();
                if (adapter != null) {
                    viewUtil.showNormal();
                }
            } else {
                // The synthetic head row is subtracted. For example, 16 items with "all seasons"
                // at index 0 give offset 15, so the next page starts after the 15 seasons already
                // shown.
                loadOffset = items.size();
                if (!items.isEmpty() && items.get(0).getId() == 0) loadOffset--;
            }
            viewUtil.showNormal();
            StageService.getInstance().getSeasonList(leagueId, loadOffset, pageSize).subscribe(
                    seasonBeanList -> {
                        if (!CollectionUtil.isEmpty(seasonBeanList)) {
                            if (seasonBeanList.size() < pageSize) {
                                viewUtil.setLoadEnd(true);
                            } else {
                                viewUtil.setLoadEnd(false);

                            }
                            for (int i = 0; i < seasonBeanList.size(); i++) {
                                // Only the first row of the first page is marked chosen and
                                // reported; the count passed is this page's size, not the list
                                // size.
                                if (i == 0 && loadOffset == 0) {
                                    //默认选中第一个
                                    seasonBeanList.get(i).setChoice(true);
                                    if (presenter != null)
                                        presenter.choiceItem(seasonBeanList.get(i).getName(), seasonBeanList.get(i).getId(), seasonBeanList.size());
                                } else {
                                    seasonBeanList.get(i).setChoice(false);
                                }
                                seasonBeanList.get(i).setType(4);
                            }

                            // With a single season on the first page, no "all seasons" row is
                            // added.
                            if (loadOffset == 0 && seasonBeanList.size() > 1) {
                                ChoicePopupItem item = new ChoicePopupItem();
                                item.setType(4);
                                item.setChoice(false);
                                item.setName(StringUtil.getStringId(R.string.all_season_hint));
                                item.setId(0);
                                items.add(item);
                            }
                            items.addAll(seasonBeanList);
                        }

                        // When nothing was ever loaded, the presenter gets a null name, id 0 and
                        // count 0, and setData is not called.
                        if (CollectionUtil.isEmpty(items)) {
                            if (presenter != null) presenter.choiceItem(null, 0, 0);
                        } else {
                            setData(items);
                        }
                    }, throwable -> {
                        // Request errors close the popup; no message is shown to the user.
                        dismiss();
                        throwable.printStackTrace();
                    });
        }
    }
}
