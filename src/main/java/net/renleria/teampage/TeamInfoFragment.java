/*
 * Shows a team's honors in a two-column grid, plus a panel with the team's creation time and
 * leader name. onCreateView binds the views, reads the team id from the arguments, sets up the
 * grid and starts loading; freshFragment runs the same load again. loadTeamInfo pairs the honor
 * and leader-info requests, and renderTeamInfo switches each of the two sections between its
 * content and its empty placeholder. The one pending request is held in loadSubscription, which
 * each new load and onDestroyView cancel.
 */
package net.renleria.teampage;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.Collection;

import net.renleria.R;
import net.renleria.fragment.BaseFragment;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.teampage.dapter.TeamHonorAdapter;
import net.renleria.teampage.entry.TeamInfoEntry;
import net.renleria.view.DisableScrollGridLayoutManager;
import net.renleria.view.GridSpaceItemDecoration;

import app.common.api.service.TeamService;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import shared.core.util.DateUtils;

import rx.Observable;
import rx.Subscription;

public class TeamInfoFragment extends BaseFragment {
    /**
     * Read from the "teamId" argument in onCreateView, and null when no arguments were set; it is
     * passed unchanged to both requests.
     */
    private String teamId;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.mRelTopEmpty)
    public RelativeLayout mRelTopEmpty;

    @BindView(R.id.mLlTeamInfo)
    public LinearLayout mLlTeamInfo;

    @BindView(R.id.mLlTeamInfoTime)
    public LinearLayout mLlTeamInfoTime;

    @BindView(R.id.mLlTeamInfoLeader)
    public LinearLayout mLlTeamInfoLeader;

    @BindView(R.id.mTvTeamCreateTime)
    public TextView mTvTeamCreateTime;

    @BindView(R.id.mTvTeamLeaderName)
    public TextView mTvTeamLeaderName;

    @BindView(R.id.mRelBottomEmpty)
    public RelativeLayout mRelBottomEmpty;


    /**
     * Created with an empty list in setupRecyclerView, which must run before any load because
     * renderTeamInfo calls setList on it.
     */
    private TeamHonorAdapter honorAdapter;

    /**
     * Holds the one load in progress; each call to loadTeamInfo replaces it.
     */
    private Subscription loadSubscription;

    private void loadTeamInfo() {
        // zip emits only after both requests succeed. If either fails, the error is printed
        // and both empty placeholders are shown.
        if (loadSubscription != null) {
            // Cancelling the earlier load keeps a slower earlier response from overwriting a newer
            // render when freshFragment is called repeatedly.
            loadSubscription.unsubscribe();
        }
        // Pair::create puts the honor response in first and the leader-info response in second,
        // the order renderTeamInfo's casts rely on.
        loadSubscription = Observable.zip(TeamService.getInstance().getTeamHonor(teamId),
                TeamService.getInstance().getTeamLeaderInfo(teamId),
                Pair::create)
                .subscribe(pair -> renderTeamInfo(pair), throwable -> {
                    throwable.printStackTrace();
                    mRecyclerView.setVisibility(View.GONE);
                    mRelTopEmpty.setVisibility(View.VISIBLE);
                    mLlTeamInfo.setVisibility(View.GONE);
                    mRelBottomEmpty.setVisibility(View.VISIBLE);
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps a late response from touching views of a destroyed hierarchy, and
        // clearing the field lets the next load start fresh.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
        super.onDestroyView();
    }

    private void setupRecyclerView() {
        // Two columns with 9dp gaps, converted to pixels for the screen's density.
        mRecyclerView.setLayoutManager(new DisableScrollGridLayoutManager(requireActivity(), 2));
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2,
                XPopupUtils.dp2px(requireActivity(), 9.0F), XPopupUtils.dp2px(requireActivity(), 9.0F)));
        honorAdapter = new TeamHonorAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(honorAdapter);
    }


    // first: honor list response, second: team info response; shows empty placeholders when missing
    private void renderTeamInfo(Pair pair) {

        // The grid shows only for code 200 with a non-empty list; code 200 with an empty list
        // still shows the top placeholder.
        if (((RestCodeResponse) pair.first).getCode() == 200
                && !CollectionUtil.isEmpty((Collection) ((RestCodeResponse) pair.first).getData())) {
            honorAdapter.setList((Collection) ((RestCodeResponse) pair.first).getData());
            mRecyclerView.setVisibility(View.VISIBLE);
            mRelTopEmpty.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mRelTopEmpty.setVisibility(View.VISIBLE);
        }

        // The panel is shown for any code-200 response with data, even when both rows hide; for
        // example, an empty createTime and an empty leaderName leave a visible panel with no rows
        // and the bottom placeholder hidden.
        if (((RestCodeResponse) pair.second).getCode() == 200 && ((RestCodeResponse) pair.second).getData() != null) {
            if (StringUtil.isEmpty(((TeamInfoEntry) ((RestCodeResponse) pair.second).getData()).getCreateTime())) {
                mLlTeamInfoTime.setVisibility(View.GONE);
            } else {
                mLlTeamInfoTime.setVisibility(View.VISIBLE);
                mTvTeamCreateTime.setText(DateUtils.ymdCNFormat2(
                        ((TeamInfoEntry) ((RestCodeResponse) pair.second).getData()).getCreateTime()));
            }

            if (StringUtil.isEmpty(((TeamInfoEntry) ((RestCodeResponse) pair.second).getData()).getLeaderName())) {
                mLlTeamInfoLeader.setVisibility(View.GONE);
            } else {
                mLlTeamInfoLeader.setVisibility(View.VISIBLE);
                mTvTeamLeaderName.setText(((TeamInfoEntry) ((RestCodeResponse) pair.second).getData()).getLeaderName());
            }
            mLlTeamInfo.setVisibility(View.VISIBLE);
            mRelBottomEmpty.setVisibility(View.GONE);
        } else {
            mLlTeamInfo.setVisibility(View.GONE);
            mRelBottomEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stores the id under the same "teamId" key that onCreateView reads, so it survives when the
     * system recreates the fragment from its arguments.
     */
    public static TeamInfoFragment newInstance(String teamId) {

        TeamInfoFragment fragment = new TeamInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teamId", teamId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void freshFragment() {
        // Reloads both sections, cancelling any load still running.
        loadTeamInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_team_info, container, false);
        // Binding must come before setupRecyclerView and loadTeamInfo, since both use the bound
        // views.
        ButterKnife.bind(this, layout);
        if (getArguments() != null) {
            teamId = getArguments().getString("teamId");
        }
        setupRecyclerView();
        loadTeamInfo();
        return layout;
    }
}
