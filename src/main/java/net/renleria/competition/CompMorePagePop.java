/*
 * A drop-down popup with four menu entries: info, team, honours and season switch. Each click
 * builds a page URL carrying the competition id and, when it is set, the season id. It then passes
 * a fixed index and that URL to the abstract switchPage, so the subclass decides what to load, and
 * finally dismisses itself.
 */
package net.renleria.competition;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;

import net.renleria.R;

import support.core.config.UrlConstants;

public abstract class CompMorePagePop extends PartShadowPopupView {
    private long competitionId;
    private long compSeasonId;

    public CompMorePagePop(@NonNull Context context, long competitionId, long compSeasonId) {
        super(context);
        this.competitionId = competitionId;
        this.compSeasonId = compSeasonId;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The rows are looked up in onCreate, after super.onCreate has inflated the layout
        // returned by getImplLayoutId.
        findViewById(R.id.mLlMoreInfo).setOnClickListener(this::onInfoClicked);
        findViewById(R.id.mLlMoreTeam).setOnClickListener(this::onTeamClicked);
        findViewById(R.id.mLlMoreHonor).setOnClickListener(this::onHonorClicked);
        findViewById(R.id.mLlMoreSwitch).setOnClickListener(this::onSwitchClicked);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_comp_more_page;
    }


    private void onInfoClicked(View view) {
        switchPage(0 /*INFO*/, buildPageUrl(UrlConstants.INFO_URL));
        // switchPage runs before dismiss, so the subclass acts while the popup is still showing.
        dismiss();
    }

    private void onTeamClicked(View view) {
        switchPage(1 /*TEAM*/, buildPageUrl(UrlConstants.TEAM_URL));
        dismiss();
    }

    private void onHonorClicked(View view) {
        switchPage(2 /*HONOR*/, buildPageUrl(UrlConstants.HONOR_URL));
        dismiss();
    }

    private void onSwitchClicked(View view) {
        switchPage(3 /*SWITCH*/, buildPageUrl(UrlConstants.SWITCH_URL));
        dismiss();
    }

    /**
     * from is 0 for info, 1 for team, 2 for honours and 3 for season switch, matching
     * CompMoreFragment's secondSource mapping.
     */
    public abstract void switchPage(int from, String url);

    /**
     * Parameters are appended straight onto startUrl, so each constant must already end in a query
     * separator. For example, competitionId 12 with season 0 appends "competitionId=12", and
     * season 5 appends "competitionId=12&compSeasonId=5".
     */
    private String buildPageUrl(String startUrl) {
        return startUrl + "competitionId=" + competitionId + (compSeasonId == 0 ? "" : ("&compSeasonId=" + compSeasonId));
    }

}
