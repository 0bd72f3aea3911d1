/*
 * Shows a league's enrollment details: organizing parties, enrollment window, team and player
 * limits, notes and an image grid. onCreateView sets up the image grid and reads leagueId and
 * leagueFormat from the arguments. getEnrollData fetches the info, handleEnrollInfo switches
 * between the empty view and the scroll view, and fillEnrollViews fills each row, hiding any row
 * whose value is empty. requestLeagueEntry shows a loading dialog, fetches entry data and opens an
 * ApplyDialog. Its confirm button opens team selection with the season id from the last loaded
 * enrollInfo, so enrollment info must have loaded before that confirm. Tapping an image opens a
 * full-screen viewer over the full URL list.
 */
package net.renleria.leaguepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alsafen.liveplus.bean.param.LeagueIdParam;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hjq.toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.leaguepage.adapter.GridImageAdapter;
import net.renleria.model.LeagueEnrollInfoEntry;
import net.renleria.model.LeagueEntry;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.photoview.BigPhotoViewActivity;
import net.renleria.teamjoinleague.ChoseSeasonTeamActivity;
import net.renleria.view.GridSpaceItemDecoration;
import net.renleria.view.WoaoEmptyView;

import app.core.api.service.HomeApiService;
import net.renleria.util.GsonUtil;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import shared.core.util.DateUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.ApplyDialog;

public class LeagueEnrollFragment extends Fragment {

    private String leagueId;
    private GridImageAdapter gridImageAdapter;
    /**
     * Static, so it is shared by every instance. It becomes true after any instance creates its
     * view, and nothing in this class resets it.
     */
    public static boolean initialized = false;
    /**
     * Null until the first successful response. The ApplyDialog confirm handler reads its season
     * id.
     */
    private LeagueEnrollInfoEntry enrollInfo;
    /**
     * Full image URLs built from the program paths, in the same order as the adapter's raw paths,
     * so a grid position indexes both lists.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Optional listener. When set, it receives each successfully loaded info object before the
     * rows are filled.
     */
    private EnrollTimeCallback enrollTimeCallback;
    /**
     * Passed unchanged to ApplyDialog.
     */
    private String leagueFormat;

    @BindView(R.id.enroll_tv_enrollLeague)
    public TextView enrollTvEnrollLeague;
    @BindView(R.id.enroll_tv_sponsor)
    public TextView enrollTvSponsor;
    @BindView(R.id.enroll_ll_sponsor)
    public LinearLayout enrollLlSponsor;
    @BindView(R.id.enroll_tv_contractor)
    public TextView enrollTvContractor;
    @BindView(R.id.enroll_ll_contractor)
    public LinearLayout enrollLlContractor;
    @BindView(R.id.enroll_tv_organizer)
    public TextView enrollTvOrganizer;
    @BindView(R.id.enroll_ll_organizer)
    public LinearLayout enrollLlOrganizer;
    @BindView(R.id.enroll_tv_executableUnit)
    public TextView enrollTvExecutableUnit;
    @BindView(R.id.enroll_ll_executableUnit)
    public LinearLayout enrollLlExecutableUnit;
    @BindView(R.id.enroll_tv_officialOperator)
    public TextView enrollTvOfficialOperator;
    @BindView(R.id.enroll_ll_officialOperator)
    public LinearLayout enrollLlOfficialOperator;
    @BindView(R.id.enroll_tv_patron)
    public TextView enrollTvPatron;
    @BindView(R.id.enroll_ll_patron)
    public LinearLayout enrollLlPatron;
    @BindView(R.id.enroll_tv_startTime)
    public TextView enrollTvStartTime;
    @BindView(R.id.enroll_ll_startTime)
    public LinearLayout enrollLlStartTime;
    @BindView(R.id.enroll_tv_endTime)
    public TextView enrollTvEndTime;
    @BindView(R.id.enroll_ll_endTime)
    public LinearLayout enrollLlEndTime;
    @BindView(R.id.enroll_tv_teamCount)
    public TextView enrollTvTeamCount;
    @BindView(R.id.enroll_ll_teamCount)
    public LinearLayout enrollLlTeamCount;
    @BindView(R.id.enroll_tv_playerCount)
    public TextView enrollTvPlayerCount;
    @BindView(R.id.enroll_rel_playerCount)
    public RelativeLayout enrollRelPlayerCount;
    @BindView(R.id.enroll_tv_notes)
    public TextView enrollTvNotes;
    @BindView(R.id.enroll_ll_notes)
    public LinearLayout enrollLlNotes;
    @BindView(R.id.enroll_ll_img)
    public LinearLayout enrollLlImg;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mEmptyView)
    public WoaoEmptyView mEmptyView;
    @BindView(R.id.mScrollView)
    public NestedScrollView mScrollView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_league_enroll, container, false);
        ButterKnife.bind(this, view);

        mRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        // Spacing of 6dp horizontally and vertically, converted to pixels for the current display.
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DisplayUtil.dip2px(requireActivity(), 6), DisplayUtil.dip2px(requireActivity(), 6)));
        gridImageAdapter = new GridImageAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            onImageItemClick(baseQuickAdapter, view1, i);
        });

        // Without arguments no request is made, and the views keep their layout defaults.
        if (getArguments() != null) {
            leagueId = getArguments().getString("leagueId");
            leagueFormat = getArguments().getString("leagueFormat");
            getEnrollData();
        }

        initialized = true;
        return view;
    }

    /**
     * Public so a host can reload the info. The request body is the JSON form of LeagueIdParam
     * wrapping leagueId.
     */
    public void getEnrollData() {
        HomeApiService.getInstance().getLeagueEnrollInfo(GsonUtil.toJson(new LeagueIdParam(leagueId)))
                .subscribe(response -> handleEnrollInfo(response), throwable -> onEnrollInfoError(throwable));
    }

    /**
     * Only code 200 with non-null data counts as success, and the data is cast to
     * LeagueEnrollInfoEntry. Any other code, or null data, shows the empty view and leaves
     * enrollInfo at its previous value.
     */
    private void handleEnrollInfo(RestCodeResponse response) {
        if (response.getCode() == 200 && response.getData() != null) {
            mEmptyView.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            enrollInfo = (LeagueEnrollInfoEntry) response.getData();
            fillEnrollViews();
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike handleEnrollInfo, this checks the bound views for null, so it does not fail if the
     * error arrives while they are unset.
     */
    private void onEnrollInfoError(Throwable throwable) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }

        if (mScrollView != null) {
            mScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * The tapped position is passed with the whole URL list, so the viewer can open at that image.
     * If imageUrls is empty, a toast appears and no viewer opens.
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (CollectionUtil.isEmpty(imageUrls)) {
            ToastUtils.show(R.string.data_error_try);
            return;
        }
        Intent intent = new Intent(requireActivity(), BigPhotoViewActivity.class);
        intent.putExtra("position", position);
        Bundle bundle = new Bundle();
        // The cast holds because imageUrls is always the ArrayList created at construction, which
        // is Serializable.
        bundle.putSerializable("urlList", (Serializable) imageUrls);
        intent.putExtras(bundle);
        requireActivity().startActivity(intent);
    }

    /**
     * The loading dialog cannot be dismissed by touching outside it. On success showTimeDialog
     * closes it. On error it is closed here and an error toast is shown.
     */
    private void requestLeagueEntry() {
        CustomProgressDialog loadingDialog = CustomProgressDialog.createDialog(requireActivity(), false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        HomeApiService.getInstance().leagueEntry(leagueId).subscribe(leagueEntry -> {
            showTimeDialog(loadingDialog, leagueEntry);
        }, throwable -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.show("获取报名信息出错");
        });
    }

    @OnClick(R.id.enroll_tv_enrollLeague)
    public void onViewClicked() {
    }

    /**
     * Stores both values as string arguments under the keys that onCreateView reads back.
     */
    public static LeagueEnrollFragment newInstance(String leagueId, String leagueFormat) {
        LeagueEnrollFragment fragment = new LeagueEnrollFragment();
        Bundle bundle = new Bundle();
        bundle.putString("leagueId", leagueId);
        bundle.putString("leagueFormat", leagueFormat);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets a host react to freshly loaded enrollment info, for example its time window.
     */
    public interface EnrollTimeCallback {
        void updateTime(LeagueEnrollInfoEntry model);
    }

    public void setOnEnrollTimeCallback(EnrollTimeCallback callback) {
        this.enrollTimeCallback = callback;
    }

    /**
     * 显示时间弹框
     */
    private void showTimeDialog(CustomProgressDialog loadingDialog, LeagueEntry leagueEntry) {
        loadingDialog.dismiss();
        if (leagueEntry != null) {
            ApplyDialog dialog = new ApplyDialog(requireActivity(), leagueEntry, leagueFormat);
            dialog.showTimeDialog();
            dialog.setOnDialogClckListener(new ApplyDialog.dialogClickListener() {
                @Override
                public void negativeClick() {

                }

                @Override
                public void sureBtnClick(boolean isCanEnroll, int teamPlayers) {
                    if (isCanEnroll) {
                        Intent intent = new Intent(requireActivity(), ChoseSeasonTeamActivity.class);
                        intent.putExtra("maxCount", teamPlayers);
                        intent.putExtra("leagueId", leagueId);
                        intent.putExtra("seasonId", enrollInfo.getLeagueSeasonId());
                        startActivity(intent);
                    } else {
                        ToastUtils.show("报名未开始或已结束");
                    }
                }
            });
        }
    }

    /**
     * Each row follows one rule: show it with the text when the value is non-empty, otherwise set
     * it to GONE. This means rows reflect only the latest load.
     */
    private void fillEnrollViews() {
        if (enrollTimeCallback != null) {
            enrollTimeCallback.updateTime(enrollInfo);
        }

        if (!TextUtils.isEmpty(enrollInfo.getSponsor())) {
            enrollTvSponsor.setText(enrollInfo.getSponsor());
            enrollLlSponsor.setVisibility(View.VISIBLE);
        } else {
            enrollLlSponsor.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(enrollInfo.getContractor())) {
            enrollTvContractor.setText(enrollInfo.getContractor());
            enrollLlContractor.setVisibility(View.VISIBLE);
        } else {
            enrollLlContractor.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(enrollInfo.getOrganizer())) {
            enrollTvOrganizer.setText(enrollInfo.getOrganizer());
            enrollLlOrganizer.setVisibility(View.VISIBLE);
        } else {
            enrollLlOrganizer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(enrollInfo.getExecutableUnit())) {
            enrollTvExecutableUnit.setText(enrollInfo.getExecutableUnit());
            enrollLlExecutableUnit.setVisibility(View.VISIBLE);
        } else {
            enrollLlExecutableUnit.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(enrollInfo.getOfficialOperator())) {
            enrollTvOfficialOperator.setText(enrollInfo.getOfficialOperator());
            enrollLlOfficialOperator.setVisibility(View.VISIBLE);
        } else {
            enrollLlOfficialOperator.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(enrollInfo.getPatron())) {
            enrollTvPatron.setText(enrollInfo.getPatron());
            enrollLlPatron.setVisibility(View.VISIBLE);
        } else {
            enrollLlPatron.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(enrollInfo.getEnrollStartTime())) {
            // Start and end times are passed through DateUtils.ymdhmDianFormat before display.
            enrollTvStartTime.setText(DateUtils.ymdhmDianFormat(enrollInfo.getEnrollStartTime()));
            enrollLlStartTime.setVisibility(View.VISIBLE);
        } else {
            enrollLlStartTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(enrollInfo.getEnrollEndTime())) {
            enrollTvEndTime.setText(DateUtils.ymdhmDianFormat(enrollInfo.getEnrollEndTime()));
            enrollLlEndTime.setVisibility(View.VISIBLE);
        } else {
            enrollLlEndTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(enrollInfo.getMaxTeamCount())) {
            // The maximum team count string is substituted into the team-count format resource.
            enrollTvTeamCount.setText(String.format(StringUtil.getStringId(R.string.league_enroll_team_count), enrollInfo.getMaxTeamCount()));
            enrollLlTeamCount.setVisibility(View.VISIBLE);
        } else {
            enrollLlTeamCount.setVisibility(View.GONE);
        }

        // Both limits are needed. With min "5" and max "12", both are substituted into the format
        // in that order. If either is empty, the whole row is hidden.
        if (!TextUtils.isEmpty(enrollInfo.getMinTeamPlayerCount()) && !TextUtils.isEmpty(enrollInfo.getMaxTeamPlayerCount())) {
            enrollTvPlayerCount.setText(String.format(StringUtil.getStringId(R.string.league_enroll_team_player_count), enrollInfo.getMinTeamPlayerCount(), enrollInfo.getMaxTeamPlayerCount()));
            enrollRelPlayerCount.setVisibility(View.VISIBLE);
        } else {
            enrollRelPlayerCount.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(enrollInfo.getRemark())) {
            enrollTvNotes.setText(enrollInfo.getRemark());
            enrollLlNotes.setVisibility(View.VISIBLE);
        } else {
            enrollLlNotes.setVisibility(View.GONE);
        }

        // Each program path gets a fixed image base URL prefixed for the viewer, while the adapter
        // receives the raw paths. For ["a.jpg", "b.jpg"], imageUrls gets two prefixed entries in
        // the same order. When programs is empty, only the row is hidden, and imageUrls keeps its
        // earlier entries.
        if (!CollectionUtil.isEmpty(enrollInfo.getPrograms())) {
            imageUrls.clear();
            for (String url : enrollInfo.getPrograms()) {
                imageUrls.add("https://image.cdn.example/" + url);
            }
            gridImageAdapter.setList(enrollInfo.getPrograms());
            enrollLlImg.setVisibility(View.VISIBLE);
        } else {
            enrollLlImg.setVisibility(View.GONE);
        }
    }
}
