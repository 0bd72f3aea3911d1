/*
 * A bottom sheet with five share options: report, schedule, team, ranking and knockout. Each
 * option's row closes the sheet first and then calls the matching abstract method, which a
 * subclass implements.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import net.renleria.R;

public abstract class ShareTypePop extends BottomPopupView {
    public ShareTypePop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_share_type;
    }

    //战报
    private void onReportClick(View view) {
        // dismissWith delays the callback until the sheet has finished closing, so what the
        // subclass opens next is not covered by the sheet. The other four handlers follow the same
        // pattern.
        dismissWith(this::report);
    }

    //赛程
    private void onScheduleClick(View view) {
        dismissWith(this::schedule);
    }

    //球队
    private void onTeamClick(View view) {
        dismissWith(this::team);
    }

    //积分排名
    private void onRankClick(View view) {
        dismissWith(this::rank);
    }

    //淘汰赛
    private void onAgainstClick(View view) {
        dismissWith(this::against);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each layout row is mapped to one handler; the five ids must exist in pop_share_type or
        // findViewById returns null here.
        findViewById(R.id.popLlReport).setOnClickListener(this::onReportClick);
        findViewById(R.id.popLlScd).setOnClickListener(this::onScheduleClick);
        findViewById(R.id.popLlTeam).setOnClickListener(this::onTeamClick);
        findViewById(R.id.popLlRank).setOnClickListener(this::onRankClick);
        findViewById(R.id.popLlAgainst).setOnClickListener(this::onAgainstClick);
    }

    /**
     * Subclass hooks, one per option, each called after the sheet has closed.
     */
    public abstract void report();

    public abstract void schedule();

    public abstract void team();

    public abstract void rank();

    public abstract void against();
}
