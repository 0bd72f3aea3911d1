/*
 * Connects StatisticsBottomView's annotated fields to their layout widgets and routes six
 * clickable widgets to its onClick. Each listener is a DebouncingOnClickListener, so rapid
 * repeated taps are dropped. The clickable views are kept in fields so that unbind can detach
 * their listeners and clear every bound reference. After unbind, a second call is refused.
 */
package net.renleria.mvp.dataStatistics.bottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;


public class StatisticsBottomView_ViewBinding implements Unbinder {
    public StatisticsBottomView target;

    public View lastRecordView;
    public View deleteView;
    public View addNewHomePlayerView;
    public View addHomePlayerView;
    public View addNewAwayPlayerView;
    public View addAwayPlayerView;

    @UiThread
    public StatisticsBottomView_ViewBinding(StatisticsBottomView target) {
        // The view serves as its own root, so every id is looked up inside its own hierarchy.
        this(target, target);
    }

    @UiThread
    public StatisticsBottomView_ViewBinding(final StatisticsBottomView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_last_record, "field 'mBottomRecordLay' and method 'onClick'");
        // The same view is both the mBottomRecordLay field and a click target, so it is cast as
        // well as given a listener.
        target.mBottomRecordLay = Utils.castView(view, R.id.tv_last_record, "field 'mBottomRecordLay'", RelativeLayout.class);
        lastRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTeamName = Utils.findRequiredViewAsType(source, R.id.tv_record_team_name, "field 'mTeamName'", TextView.class);
        target.mPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_record_player_num, "field 'mPlayerNum'", TextView.class);
        target.mActionName = Utils.findRequiredViewAsType(source, R.id.tv_record_content_name, "field 'mActionName'", TextView.class);
        target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_record_play_name, "field 'mPlayerName'", TextView.class);
        target.mPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_record_happen_time, "field 'mPlayTime'", TextView.class);
        target.mTvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_noRecord, "field 'mTvNoRecord'", TextView.class);
        target.mAddPlayerLayout = Utils.findRequiredViewAsType(source, R.id.data_statistics_add_player_layout, "field 'mAddPlayerLayout'", LinearLayout.class);
        // The delete and four player buttons are click targets only and get no field on the view.
        view = Utils.findRequiredView(source, R.id.ll_record_delete, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_new_home_player, "method 'onClick'");
        addNewHomePlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_home_player, "method 'onClick'");
        addHomePlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_new_away_player, "method 'onClick'");
        addNewAwayPlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_away_player, "method 'onClick'");
        addAwayPlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsBottomView target = this.target;
        // A second unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBottomRecordLay = null;
        target.mTeamName = null;
        target.mPlayerNum = null;
        target.mActionName = null;
        target.mPlayerName = null;
        target.mPlayTime = null;
        target.mTvNoRecord = null;
        target.mAddPlayerLayout = null;

        // Removing the listeners breaks their references back to the view before the stored views
        // are dropped.
        lastRecordView.setOnClickListener(null);
        lastRecordView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        addNewHomePlayerView.setOnClickListener(null);
        addNewHomePlayerView = null;
        addHomePlayerView.setOnClickListener(null);
        addHomePlayerView = null;
        addNewAwayPlayerView.setOnClickListener(null);
        addNewAwayPlayerView = null;
        addAwayPlayerView.setOnClickListener(null);
        addAwayPlayerView = null;
    }
}
