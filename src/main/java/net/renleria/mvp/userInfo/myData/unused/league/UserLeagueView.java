/*
 * A LinearLayout header with a league tab and a season tab, each opening its own UserLeagueWindow
 * popup, and an EnergyView shown below them. setPresenter must run before the tabs are tapped,
 * because it stores the UserLeaguePresenter and creates both popups, which choiceType and initList
 * use. Each tab's state is kept in leagueCollapsed or seasonCollapsed. An open tab has orange text
 * and an up-triangle, and a closed tab has the gray down-triangle. The reset methods dismiss a
 * popup and restore the closed look. A click on either tab closes the other one, so after a click
 * at most one popup remains open.
 */
package net.renleria.mvp.userInfo.myData.unused.league;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.renleria.R;
import net.renleria.model.DataPair;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePopupWindow;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.screeningLeague.ChoicePopupItem;
import net.renleria.util.StringUtil;

public class UserLeagueView extends LinearLayout implements BaseInterface {


    @BindView(R.id.league_icon)
    public ImageView mLeagueIcon;
    @BindView(R.id.season_icon)
    public ImageView mSeasonIcon;
    @BindView(R.id.fragment_user_league_name)
    public TextView mLeagueName;
    @BindView(R.id.fragment_user_season_name)
    public TextView mSeasonName;
    @BindView(R.id.fragment_user_league_filter_name)
    public LinearLayout mLeagueNameLayout;
    @BindView(R.id.fragment_user_season_filter_name)
    public LinearLayout mSeasonNameLayout;
    @BindView(R.id.fragment_energy_view)
    public EnergyView mEnergyView;

    /**
     * Kept so setPresenter can build the two popup windows with it.
     */
    public Context context;

    public UserLeagueWindow leagueWindow;
    public UserLeagueWindow seasonWindow;
    /**
     * True means the popup is closed. Both flags start true, so the first tap on a tab opens it.
     */
    public boolean leagueCollapsed = true;
    public boolean seasonCollapsed = true;
    /**
     * Null until setPresenter runs, and the gray-background helpers skip their calls while it is
     * null.
     */
    public UserLeaguePresenter presenter;



    public UserLeagueView(Context context) {
        super(context);
        this.context = context;
    }

    public UserLeagueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The @BindView fields and the click handler are wired only here. Until then the view
        // fields are null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.fragment_user_league_filter_name, R.id.fragment_user_season_filter_name})
    public void choiceType(View view) {
        switch (view.getId()) {
            case R.id.fragment_user_league_filter_name:
                // The league branch only ever hides the gray background. Only the season branch
                // shows it.
                hideGrayBackground();
                if (leagueCollapsed) { //已收起，展开
                    mLeagueName.setTextColor(getResources().getColor(R.color.cl_renleria_orange));
                    leagueCollapsed = false;
                    mLeagueIcon.setImageResource(R.drawable.ic_triangle__orange_top);
                    // leagueWindow exists only after setPresenter. Before that, this call throws a
                    // NullPointerException.
                    leagueWindow.show(mLeagueNameLayout);
                } else { //已展开，收起

                    resetLeagueSelection();
                }
                // The season tab is closed whether the league tab opened or closed.
                resetSeasonSelection();
                break;
            case R.id.fragment_user_season_filter_name:
                if (seasonCollapsed) { //已收起，展开
                    mSeasonName.setTextColor(getResources().getColor(R.color.cl_renleria_orange));
                    mSeasonIcon.setImageResource(R.drawable.ic_triangle__orange_top);
                    seasonCollapsed = false;
                    showGrayBackground();
                    // The season popup is anchored to the league tab's layout, the same anchor the
                    // league popup uses.
                    seasonWindow.show(mLeagueNameLayout);
                } else { //已展开，收起
                    resetSeasonSelection();
                }
                // Mirrors the league branch: the league tab is always closed after a season click.
                resetLeagueSelection();
                break;
        }
    }

    /**
     * Closes whichever popup is showing and resets its tab. A window that has not been created yet
     * is skipped.
     */
    public void hideWindow() {
        if (leagueWindow != null && leagueWindow.isShow()) {
            resetLeagueSelection();
        }
        if (seasonWindow != null && seasonWindow.isShow()) {
            resetSeasonSelection();
        }
    }

    /**
     * Puts both labels in the closed style. The season label starts as the all-season hint.
     */
    public void initTitle(String leagueName){
        resetLeagueName(leagueName);
        resetSeasonName(StringUtil.getStringId(R.string.all_season_hint));
    }

    /**
     * Before setPresenter both windows are null, and the lists are not stored anywhere.
     */
    public void initList(List<ChoicePopupItem>leagueList,List<ChoicePopupItem>seasonList){
        if (this.leagueWindow != null) {
            leagueWindow.setData(leagueList);
        }
        if (this.seasonWindow != null) {
            seasonList.size();
            seasonWindow.setData(seasonList);
        }
    }

    /**
     * Unlike resetSeasonSelection, this does not dismiss the popup or hide the gray background. It
     * only restores the closed look and sets the label.
     */
    public void resetSeasonName(String seasonName) {
        mSeasonName.setTextColor(getResources().getColor(R.color.text_head2));
        mSeasonIcon.setImageResource(R.drawable.ic_triangle__gray_down);
        seasonCollapsed = true;
        mSeasonName.setText(seasonName);
    }

    public void resetLeagueName(String leagueName) {
        mLeagueName.setTextColor(getResources().getColor(R.color.text_head2));
        mLeagueIcon.setImageResource(R.drawable.ic_triangle__gray_down);
        hideGrayBackground();
        leagueCollapsed = true;
        mLeagueName.setText(leagueName);
    }

    /**
     * Restores the closed look but leaves the label text as it was.
     */
    private void resetLeagueSelection() {
        if (leagueWindow != null)
            leagueWindow.dismiss();
        mLeagueName.setTextColor(getResources().getColor(R.color.text_head2));
        mLeagueIcon.setImageResource(R.drawable.ic_triangle__gray_down);
        leagueCollapsed = true;
    }

    private void resetSeasonSelection() {
        if (seasonWindow != null)
            seasonWindow.dismiss();
        mSeasonName.setTextColor(getResources().getColor(R.color.text_head2));
        mSeasonIcon.setImageResource(R.drawable.ic_triangle__gray_down);
        hideGrayBackground();
        seasonCollapsed = true;
    }

    private void hideGrayBackground() {
        if (presenter == null)
            return;
        presenter.hideGrayBackground();
    }

    private void showGrayBackground() {
        if (presenter == null)
            return;
        presenter.showGrayBackground();
    }


    /**
     * The 3v3 flag is on only when type equals exactly "3VS3", and off for any other type.
     */
    public void setEnergy(List<DataPair> orangeData, List<DataPair> blueData, String type) {
        mEnergyView.setData(orangeData);
        mEnergyView.set3V3(TextUtils.equals(type, "3VS3"));
        mEnergyView.setBlueData(blueData);
    }

    public void showEnergyView() {
        mEnergyView.setVisibility(VISIBLE);
    }

    public void hideEnergyView() {
        mEnergyView.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException for any other BasePresenter. The windows are built
        // only once, so a later call changes this.presenter while both windows keep the first
        // presenter.
        this.presenter = (UserLeaguePresenter) presenter;
        if (leagueWindow == null) {
            leagueWindow = new UserLeagueWindow(context);
            leagueWindow.setPresenter(this.presenter);
        }
        if (seasonWindow == null) {
            seasonWindow = new UserLeagueWindow(context);
            seasonWindow.setPresenter(this.presenter);
        }
    }


}
