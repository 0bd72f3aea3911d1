/*
 * A popup panel that lets the user pick a match action from a four-column grid. The constructor
 * builds the view and adapter and loads the default action list for the statistics path. A tap on
 * "back" reloads that default list. A tap on any other action sends it to the presenter's doAction
 * and closes the panel. A long press on "pause" swaps in the alternate list. The actions field and
 * the adapter always hold the same list, so the positions the adapter reports index into actions.
 * The PopupWindow is created on the first show and reused after that.
 */
package net.renleria.mvp.dataStatistics.panel;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.dataStatistics.StatisticsPresenter;
import net.renleria.schedulelive.model.MatchAction;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.util.CollectionUtil;

public class PanelWindow {
    public View panelView;
    public Context context;
    public RecyclerView recyclerView;
    public PanelAdapter adapter;
    public MatchRules matchRules;
    public String statisticsPath;
    public List<String> actions;
    public StatisticsPresenter presenter;
    public PopupWindow popupWindow;

    public PanelWindow(Context context, MatchRules matchRules, String statisticsPath) {
        this.matchRules = matchRules;
        this.context = context;
        this.statisticsPath = statisticsPath;
        // Runs initLayout here, so the adapter and the action list exist before show or
        // setPresenter is called.
        initLayout();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void initLayout() {
        // Inflated with no parent, so the root's layout_* attributes are not applied. The
        // PopupWindow supplies the width and height later, in show.
        panelView = LayoutInflater.from(RenleriaApplication.context()).inflate(R.layout.detail_panel_layout, null);
        recyclerView = panelView.findViewById(R.id.panel_action_recycler);
        // Four columns, which matches the adapter's position % 4 and position > 3 grid-line rules.
        RecyclerView.LayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
        adapter = new PanelAdapter(context, matchRules);
        adapter.setItemListener((view, position) -> {
            if (CollectionUtil.isEmpty(actions)) return;
            // Indexes the same list the adapter is showing, whether the default or the switched
            // one.
            String action = actions.get(position);
            if (TextUtils.equals(action, "back")) {
                setData();
            } else {
                if (presenter != null) {
                    presenter.doAction(action, position);
                }
                // Closes the panel even when no presenter is set and the action goes nowhere.
                dismiss();
            }
        });

        // Long press on "pause" switches the panel to the alternate action list
        adapter.setLongClick((view, position) -> {
            // Replaces both actions and the adapter's list, so later taps index into the switched
            // list until "back" reloads the default.
            if (TextUtils.equals(statisticsPath, "detail_path")) {
                actions = Arrays.asList(MatchAction.DETAIL_SWITCHED_ACTIONS);
            } else {
                actions = Arrays.asList(MatchAction.SIMPLE_SWITCHED_ACTIONS);
            }
            adapter.stData(actions, statisticsPath);
        });

        // A tap on the panel's own background rather than a tile closes the popup.
        panelView.setOnClickListener(v -> dismiss());
        recyclerView.setAdapter(adapter);
        setData();
    }

    public boolean isShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setData() {
        if (TextUtils.equals(statisticsPath, "detail_path")) {
            actions = Arrays.asList(MatchAction.DETAIL_ACTIONS);
        } else {
            actions = Arrays.asList(MatchAction.SIMPLE_ACTIONS);
        }
        adapter.stData(actions, statisticsPath);
    }

    public void setPresenter(StatisticsPresenter presenter) {
        this.presenter = presenter;
    }

    public void show(View view) {
        adapter.notifyDataSetChanged();
        if (popupWindow == null) {
            // Full width and wrapped height; created once and shown again on later calls.
            popupWindow = new PopupWindow(panelView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A background drawable and outside-touchable together let a touch outside the popup
        // dismiss it. Being non-focusable leaves key focus with the window underneath.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PanelStyle);
        // Shown directly below the anchor view with no offset.
        popupWindow.showAsDropDown(view, 0, 0);
    }
}
