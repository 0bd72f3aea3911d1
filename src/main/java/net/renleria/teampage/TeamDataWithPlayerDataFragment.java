/*
 * Hosts two child fragments, team statistics and player ranking, in one container and switches
 * between them with two tabs, keeping only the current one shown. onCreateView reads the team
 * details and flags from the arguments and reuses or adds the children. It then colours the tabs
 * and applies the hide or show state for currentTab. The tab click handlers change currentTab and
 * repeat those last two steps. getTeamDataOrPlayerData reloads whichever child belongs to the
 * current tab.
 */
package net.renleria.teampage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renleria.R;

public class TeamDataWithPlayerDataFragment extends Fragment {
    /**
     * Argument keys that newInstance writes and onCreateView reads.
     */
    public static final String KEY_TEAM_ICON = "team_icon";
    public static final String KEY_TEAM_NAME = "team_name";
    public static final String KEY_TEAM_ID = "team_id";
    public static final String KEY_IS_ADMIN = "is_admin";
    public static final String KEY_IS_SHOW_BOTTOM_LAYOUT = "is_show_bottom_layout";
    /**
     * Values for currentTab. The same strings serve as the child fragment tags used with
     * findFragmentByTag.
     */
    public static final String TAB_TEAM = "team";
    public static final String TAB_PLAYER = "player";


    public FragmentManager childFragmentManager;
    public TeamDataFragment teamDataFragment;
    public TeamPlayerFragment teamPlayerFragment;
    public boolean initialized = false;
    public String teamName;
    public String teamId;
    public String teamIcon;
    public boolean isAdmin,isShowBottomLayout;
    public String currentTab;//数据 or 球员 显示


    @BindView(R.id.radio_tab_player)
    public RadioButton mTabPlayerRadioButton;
    @BindView(R.id.radio_tab_team)
    public RadioButton mTabTeamRadioButton;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_with_player_data, container, false);
        ButterKnife.bind(this, view);
        childFragmentManager = getChildFragmentManager();
        teamIcon = getArguments().getString(KEY_TEAM_ICON);
        teamName = getArguments().getString(KEY_TEAM_NAME);
        teamId = getArguments().getString(KEY_TEAM_ID);
        isAdmin = getArguments().getBoolean(KEY_IS_ADMIN);
        isShowBottomLayout = getArguments().getBoolean(KEY_IS_SHOW_BOTTOM_LAYOUT);
        // Reset on every view creation, so a rebuilt view always starts on the team tab.
        currentTab = TAB_TEAM;
        // The children must be added before showCurrentFragment, which reads their hidden state.
        // They are added once: the child manager keeps them and gives them views in a rebuilt view.
        if (teamDataFragment == null) {
            // Finds the children by the tags that addFragments gives them, for the case where the
            // fields are null but the child manager already holds the children.
            teamDataFragment = (TeamDataFragment) childFragmentManager.findFragmentByTag(TAB_TEAM);
            teamPlayerFragment = (TeamPlayerFragment) childFragmentManager.findFragmentByTag(TAB_PLAYER);
        }
        if (teamDataFragment == null) addFragments();
        updateTabColors();
        showCurrentFragment();
        return view;
    }

    /**
     * Adds both children to the same container in one transaction. Neither starts hidden, and the
     * showCurrentFragment call that follows hides the child for the other tab.
     */
    private void addFragments() {
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        teamDataFragment = TeamDataFragment.newInstance(teamId,isAdmin,isShowBottomLayout);
        transaction.add(R.id.frame_content_container, teamDataFragment, TAB_TEAM);

        teamPlayerFragment = TeamPlayerFragment.newInstance(teamIcon,teamName,teamId,isShowBottomLayout);
        transaction.add(R.id.frame_content_container, teamPlayerFragment, TAB_PLAYER);
        transaction.commit();
    }

    @OnClick(R.id.layout_tab_player)
    public void onClickPlayerTab() {
        currentTab = TAB_PLAYER;
        updateTabColors();
        showCurrentFragment();
    }

    @OnClick(R.id.layout_tab_team)
    public void onClickTeamTab() {
        currentTab = TAB_TEAM;
        updateTabColors();
        showCurrentFragment();
    }


    /**
     * The current tab's label is black and the other tab's label is gray.
     */
    private void updateTabColors() {
        if (TAB_PLAYER.equals(currentTab)) {
            mTabTeamRadioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray));
            mTabPlayerRadioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
        } else {
            mTabTeamRadioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black));
            mTabPlayerRadioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_gray));
        }
    }

    /**
     * Adds a hide or show only where a child's hidden state differs from the wanted one. Showing
     * the team child this way calls its onHiddenChanged(false), which reloads the team data. Both
     * children must be non-null, which onCreateView ensures.
     */
    private void showCurrentFragment() {
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (TextUtils.equals(TAB_PLAYER, currentTab)) {
            if (!teamDataFragment.isHidden()) {
                transaction.hide(teamDataFragment);
            }
            if (teamPlayerFragment.isHidden()) {
                transaction.show(teamPlayerFragment);
            }
        } else {
            if (teamDataFragment.isHidden()) {
                transaction.show(teamDataFragment);
            }
            if (!teamPlayerFragment.isHidden()) {
                transaction.hide(teamPlayerFragment);
            }
        }
        transaction.commit();
    }

    /**
     * The bundle keys must match the reads in onCreateView. teamIcon and teamName are passed on
     * only to the player child.
     */
    public static TeamDataWithPlayerDataFragment newInstance(String teamIcon, String teamName,String teamId,boolean isAdmin,boolean showBottomLayout) {
        TeamDataWithPlayerDataFragment teamDataFragment = new TeamDataWithPlayerDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TEAM_ICON, teamIcon);
        bundle.putString(KEY_TEAM_NAME, teamName);
        bundle.putString(KEY_TEAM_ID, teamId);
        bundle.putBoolean(KEY_IS_ADMIN, isAdmin);
        bundle.putBoolean(KEY_IS_SHOW_BOTTOM_LAYOUT, showBottomLayout);
        teamDataFragment.setArguments(bundle);
        return teamDataFragment;
    }

    /**
     * The null checks cover calls made before onCreateView has created the children.
     */
    public void getTeamDataOrPlayerData() {
        if(TeamDataWithPlayerDataFragment.TAB_PLAYER.equals(currentTab)){
            if(teamPlayerFragment!=null){
                teamPlayerFragment.getPlayerRank("sum","score");
            }
        }else{
            if(teamDataFragment!=null){
                teamDataFragment.getTeamData();
            }
        }


    }
}
