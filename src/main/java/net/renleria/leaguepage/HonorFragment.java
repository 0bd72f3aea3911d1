/*
 * Shows a league's honors as a three-column grid grouped by season. onCreateView binds the views
 * and reads leagueId from the arguments. It then builds the adapter in initRecyclerView and
 * requests honors in loadHonors. fillHonors turns each PrizeShowModel into a header node that
 * holds item nodes for its prizes. A zero leagueId, an empty response or a failed request shows
 * the no-honor empty view instead. initRecyclerView must run before loadHonors, because both the
 * result path and every empty-view path use honorAdapter.
 */
package net.renleria.leaguepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alsafen.liveplus.util.CommonAdapterEmptyViewUtil;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.fragment.BaseFragment;
import net.renleria.leaguepage.adapter.node.HonorNodeAdapter;
import net.renleria.model.PrizeShowModel;
import net.renleria.model.PrizeWinnerSub;

import app.core.api.service.HomeApiService;
import app.core.league.node.item.HonorItemNode;
import app.core.league.node.item.HonorHeaderNode;
import net.renleria.util.CollectionUtil;

public class HonorFragment extends BaseFragment {

    private String leagueSeasonId;
    private long leagueId;
    private HonorNodeAdapter honorAdapter;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    private void loadHonors() {
        // getLong returns 0 when the key is absent, and leagueId also stays 0 when there are no
        // arguments, so in those cases no request is made.
        if (leagueId == 0L) {
            CommonAdapterEmptyViewUtil.setNoHonorEmptyView(honorAdapter);
            return;
        }
        // Collects one header node per season. It is captured by the success lambda and filled by
        // fillHonors.
        List list = new ArrayList<>();
        // The league id is sent as a decimal string. Results go to fillHonors and any error goes
        // to onHonorLoadError.
        HomeApiService.getInstance().getHonor(String.valueOf(leagueId)).subscribe(prizeShowModels -> this.fillHonors(list, prizeShowModels),
                throwable -> this.onHonorLoadError(throwable)
        );
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 3));
        honorAdapter = new HonorNodeAdapter();
        mRecyclerView.setAdapter(honorAdapter);
    }

    /**
     * Prizes with a null or empty type are dropped, but their season still gets a header, possibly
     * with no children. For example, seasons A (3 prizes, one with an empty type) and B (0 prizes)
     * give two headers, A with 2 children and B with none.
     */
    private void fillHonors(List list, List<PrizeShowModel> prizeShowModels) {
        if (!CollectionUtil.isEmpty(prizeShowModels)) {
            for(PrizeShowModel prizeShowModel : prizeShowModels) {
                List<BaseNode> childNode = new ArrayList<>();
                if (!CollectionUtil.isEmpty(prizeShowModel.getPrizeList())) {
                    for(PrizeWinnerSub prizeWinnerSub : prizeShowModel.getPrizeList()) {
                        if (prizeWinnerSub.getType() != null && !TextUtils.isEmpty(prizeWinnerSub.getType())) {
                            HonorItemNode honorItemNode = new HonorItemNode();
                            honorItemNode.setPrizeName(prizeWinnerSub.getPrizeName());
                            honorItemNode.setTeamId(prizeWinnerSub.getTeamId());
                            honorItemNode.setTeamName(prizeWinnerSub.getTeamName());
                            honorItemNode.setUrl(prizeWinnerSub.getUrl());
                            honorItemNode.setUserId(prizeWinnerSub.getUserId());
                            honorItemNode.setUserName(prizeWinnerSub.getUserName());
                            honorItemNode.setType(prizeWinnerSub.getType());
                            childNode.add(honorItemNode);
                        }
                    }
                }
                HonorHeaderNode honorHeaderNode = new HonorHeaderNode(childNode, prizeShowModel.getSeasonName());
                list.add(honorHeaderNode);
            }
            // Replaces the adapter contents with all headers in one call.
            honorAdapter.setList(list);
        } else {
            CommonAdapterEmptyViewUtil.setNoHonorEmptyView(honorAdapter);
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_honor, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            leagueId = getArguments().getLong("leagueId");
            leagueSeasonId = getArguments().getString("leagueSeasonId");
        }
        initRecyclerView();
        loadHonors();
        return view;
    }

    /**
     * The throwable is ignored, and any failure looks the same as an empty result.
     */
    private void onHonorLoadError(Throwable throwable) {
        CommonAdapterEmptyViewUtil.setNoHonorEmptyView(honorAdapter);
    }

    @Override
    public void freshFragment() {

    }
}
