/*
 * Shows a team's players whose data the current user can claim or appeal, fetched from TeamService
 * by team id. onCreateView binds the views, reads back the team arguments that newInstance packed,
 * and creates the progress dialog and the share API. getArguePlayerData switches between the list
 * and an empty placeholder depending on network state, the response and errors. It builds an
 * adapter whose button callbacks open claim or appeal screens: directly for the user's own data,
 * or through a confirmation, a real-name reminder dialog or a multi-choice selection dialog.
 * Tapping the placeholder runs the load again.
 */
package net.renleria.teampage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.renleria.BindDataOperationActivity;
import net.renleria.R;
import net.renleria.account.aty.AuthenticationIdentifyOperationActivity;
import net.renleria.account.dialog.ClaimDataSelectDialog;
import net.renleria.account.dialog.ClaimOrAppealDataRemindDialog;
import net.renleria.biz.AccountBiz;
import net.renleria.network.Account;
import net.renleria.network.pojo.PlayerWithClaimResponse;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.network.service.TeamService;
import net.renleria.teampage.dapter.TeamPlayerWithClaimAdapter;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.EmptyRecyclerView;
import net.renleria.view.WoaoEmptyView;
import net.renleria.view.dialog.OneMessageDialog;

/**
 *  认领队员界面
 */
public class TeamPlayerArgueFragment extends Fragment {

    @BindView(R.id.team_player_aruge_list)
    public EmptyRecyclerView mTeamPlayerArugeList;
    @BindView(R.id.empty)
    public NestedScrollView mEmptyNestedScrollView;
    @BindView(R.id.empty_view)
    public WoaoEmptyView mEmptyView;

    /**
     * These keys are written by newInstance and read back in onCreateView, so both sides must use
     * the same constants.
     */
    public static final String KEY_TEAM_ICON = "team_icon";
    public static final String KEY_TEAM_NAME = "team_name";
    public static final String KEY_TEAM_ID = "team_id";
    public static final String KEY_IS_SHOW_BOTTOM_LAYOUT = "isShowBottomLayout";

    public boolean loaded = false;
    /**
     * Assigned in onCreateView; onActivityResult forwards results to it so the share SDK sees the
     * outcome of screens it launched.
     */
    public com.umeng.socialize.UMShareAPI UMShareAPI = null;

    public String teamIcon;

    public String teamId;

    public String teamName;
    public ClaimOrAppealDataRemindDialog claimRemindDialog;
    public ClaimDataSelectDialog claimSelectDialog;
    /**
     * Replaced on each successful load, including by a null or empty response.
     */
    public PlayerWithClaimResponse[] playerClaimResponses;

    public CustomProgressDialog progressDialog;
    public boolean showBottomLayout;
    // 分享用到
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //share start
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getActivity(), " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // A NullPointerException here, such as one caused by a null context after the fragment
            // has detached, is logged instead of crashing.
            try {
                Toast.makeText(getActivity(), " 分享取消", Toast.LENGTH_SHORT).show();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Values go into the arguments Bundle rather than fields because arguments survive fragment
     * re-creation; onCreateView reads them back.
     */
    public static TeamPlayerArgueFragment newInstance(String icon, String name, String teamId, boolean isShowBottomLayout) {
        TeamPlayerArgueFragment fragment = new TeamPlayerArgueFragment();
        Bundle b = new Bundle();
        b.putString(KEY_TEAM_ICON, icon);
        b.putString(KEY_TEAM_NAME, name);
        b.putString(KEY_TEAM_ID, teamId);
        b.putBoolean(KEY_IS_SHOW_BOTTOM_LAYOUT, isShowBottomLayout);
        fragment.setArguments(b);
        return fragment;
    }

    public void getArguePlayerData() {
        // When offline, shows the placeholder, hides the list and dismisses any progress dialog,
        // then returns without making a request.
        if (!NetWorkAvaliable.isNetworkAvailable(getActivity())) {
            mTeamPlayerArugeList.setVisibility(View.GONE);
            mEmptyNestedScrollView.setVisibility(View.VISIBLE);
            mEmptyView.reInit(getActivity());
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ToastUtil.shortText(StringUtil.getStringId(R.string.pull_to_refresh_network_error));
            return;
        }
        // progressDialog is created in onCreateView, so this method is meant to run after the view
        // exists.
        progressDialog.show();
        // A null or empty teamId becomes 0, and "12" becomes 12. A non-numeric id throws
        // NumberFormatException here, before any request is sent.
        int team_int_id = TextUtils.isEmpty(teamId) ? 0 : Integer.parseInt(teamId);
        TeamService.getInstance().fetchPlayerWithClaim(team_int_id).subscribe(monitorResponse -> {
            playerClaimResponses = monitorResponse.getObject();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Null and zero length both count as "no players" and show the placeholder. The
            // adapter from an earlier load stays set on the hidden list.
            if (playerClaimResponses == null || playerClaimResponses.length == 0) {
                mTeamPlayerArugeList.setVisibility(View.GONE);
                mEmptyNestedScrollView.setVisibility(View.VISIBLE);
                mEmptyView.reInit(getActivity());
                return;
            } else {
                mEmptyNestedScrollView.setVisibility(View.GONE);
                mTeamPlayerArugeList.setVisibility(View.VISIBLE);
            }
            // A new adapter is built on every successful load, holding the fresh array and the
            // callbacks below.
            TeamPlayerWithClaimAdapter teamPlayerWithClaimAdapter = new TeamPlayerWithClaimAdapter(getActivity(), playerClaimResponses, new TeamPlayerWithClaimAdapter.OnAdapterItemBtnClick() {
                @Override
                public void onOperationBtnClick(String dataName, long currentPlayerId, boolean isAppeal) {
                    // Matching the logged-in user's name means the data is treated as the user's
                    // own, and the bind screen opens without confirmation. With isAppeal true the
                    // appeal screen gets the player id as a long; with false the auth screen gets
                    // it narrowed to int. The uid is narrowed to int in both cases.
                    if (TextUtils.equals(AccountBiz.queryCurrentUserName(), dataName)) {
                        if (isAppeal) {
                            BindDataOperationActivity.startBindDataAppealActivity(getContext(), (int) Account.uid(),currentPlayerId);
                        } else {
                            BindDataOperationActivity.startBindDataAuthActivity(getContext(), (int)Account.uid(), (int) currentPlayerId);
                        }
                        return;
                    }
                    //弹出dialog 跳队员认领 或者 申诉界面
                    String titleOpera = getResources().getString(isAppeal ? R.string.renleria_authentication_appeal: R.string.claim_text);
                    String btnText = getResources().getString(isAppeal ? R.string.renleria_player_appeal_data_continue_btn_text: R.string.renleria_player_claim_data_continue_btn_text);
                    // The hint format takes three string arguments in order: the operation title
                    // twice, then the button label.
                    String showText = String.format(getResources().getString(R.string.renleria_player_bind_data_hint_title),titleOpera,titleOpera,btnText);
                    // The positive button shows btnText and the negative button shows the shared
                    // cancel text.
                    OneMessageDialog dialog = new OneMessageDialog(getContext(), showText, btnText, getResources().getString(R.string.renleria_common_cancel_text));
                    dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                        @Override
                        public void negativeClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void sureBtnClick() {
                            // Opens the same screens as the own-data branch above, now only after
                            // the user confirms.
                            if (isAppeal) {
                                BindDataOperationActivity.startBindDataAppealActivity(getContext(), (int) Account.uid(),currentPlayerId);
                            } else {
                                BindDataOperationActivity.startBindDataAuthActivity(getContext(), (int)Account.uid(), (int) currentPlayerId);
                            }
                        }
                    });
                    dialog.show();
                }

                @Override
                public void onPopupDoAuthDialog(boolean isAppeal) {
                    //展示申述或者申请的弹窗 isAppeal 是否是申述弹窗
                    if (claimRemindDialog != null && claimRemindDialog.isShowing()) {
                        // Any reminder still on screen is closed before a new one replaces it, so
                        // at most one is shown.
                        claimRemindDialog.dismiss();
                    }
                    claimRemindDialog = null;
                    claimRemindDialog = new ClaimOrAppealDataRemindDialog(getContext(), isAppeal, new ClaimOrAppealDataRemindDialog.OnDialogBtnClick() {
                        @Override
                        public void onPositiveBtnClick() {
                            // The positive button opens identity authentication with 0 as its
                            // second argument; the cancel button does nothing.
                            AuthenticationIdentifyOperationActivity.startAuthenticationIdentifyOperationActivity(getContext(), 0);
                        }

                        @Override
                        public void onCancelBtnClick() {
                            //不实名
                        }
                    });
                    claimRemindDialog.show();
                }

                @Override
                public void onPopupMultiChooseDialog(String dataName, long currentPlayerId, boolean isAppeal, int teamType, AuthenticationAffectionItem currentAffectionItem, AuthenticationAffectionItem[] allAffectionItem) {
                    //展示多个可选择的 list
                    if (claimSelectDialog != null && claimSelectDialog.isShowing()) {
                        // Same rule as the reminder: a visible earlier selection dialog is closed
                        // before it is replaced.
                        claimSelectDialog.dismiss();
                        claimSelectDialog = null;
                    }
                    //data 来源 allAffectionItem
                    claimSelectDialog = new ClaimDataSelectDialog(getContext(), dataName, (int) currentPlayerId, 0, isAppeal ? 1 : 0, teamType,currentAffectionItem,allAffectionItem);
                    claimSelectDialog.show();
                }
            });
            // setAdapter replaces the previous adapter, so reloading does not stack rows.
            mTeamPlayerArugeList.setAdapter(teamPlayerWithClaimAdapter);

        }, throwable -> {
            // On failure the list is hidden and the placeholder shown, the same as an empty
            // response, so a tap on it retries.
            throwable.printStackTrace();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            mTeamPlayerArugeList.setVisibility(View.GONE);
            mEmptyNestedScrollView.setVisibility(View.VISIBLE);
            mEmptyView.reInit(getActivity());
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI is only assigned in onCreateView, so this forwarding relies on the view
        // having been created.
        UMShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_team_player_argue, container, false);
        // Binding must come before mEmptyView is used below.
        ButterKnife.bind(this, view);

        teamId = getArguments().getString(KEY_TEAM_ID);
        teamIcon = getArguments().getString(KEY_TEAM_ICON);
        teamName = getArguments().getString(KEY_TEAM_NAME);
        // getBoolean returns false when the key is absent.
        showBottomLayout = getArguments().getBoolean(KEY_IS_SHOW_BOTTOM_LAYOUT);

        UMShareAPI = com.umeng.socialize.UMShareAPI.get(getActivity());
        // Tapping the placeholder reloads the list, which is how the screen recovers from the
        // offline, empty and error states.
        mEmptyView.setOnClickListener(v -> getArguePlayerData());
        // Created once per view. setCanceledOnTouchOutside(false) stops taps outside the dialog
        // from closing it while data loads.
        progressDialog = CustomProgressDialog.createDialog(getActivity(), true);
        progressDialog.setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loading dialog goes with the view (a rebuilt view makes a new one).
        progressDialog.dismiss();
    }

}
