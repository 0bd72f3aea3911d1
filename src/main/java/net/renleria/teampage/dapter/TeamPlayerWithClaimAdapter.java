/*
 * Shows a team's players as rows with a jersey number, avatar, name and a status button whose
 * label, colour and action come from a numeric claim status. Tapping a row opens that player's
 * home page. Tapping an active button first requires a logged-in account. It then asks the
 * authentication service for the identity status, then for the account's own and child records.
 * Depending on the result, it shows a toast or hands off to the OnAdapterItemBtnClick listener
 * supplied in the constructor.
 */
package net.renleria.teampage.dapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.manager.LoginManager;
import net.renleria.manager.UmengManager;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.pojo.PlayerWithClaimResponse;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.network.service.AuthenticationService;
import net.renleria.util.LogoGlide;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;

public class TeamPlayerWithClaimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PlayerWithClaimResponse[] mPlayers;
    public Context mContext;
    public OnAdapterItemBtnClick mListener;

    public TeamPlayerWithClaimAdapter(Context context, PlayerWithClaimResponse[] playerResponses, OnAdapterItemBtnClick onAdapterItemBtnClick) {
        this.mContext = context;
        this.mPlayers = playerResponses;
        this.mListener = onAdapterItemBtnClick;
    }

    @Override
    public int getItemCount() {
        // A null player array is treated as an empty list rather than failing.
        return mPlayers == null ? 0 : mPlayers.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayerWithClaimResponse playerResponse = mPlayers[position];
        PlayerWithClaimDataViewHolder dataViewHolder = (PlayerWithClaimDataViewHolder) holder;

        dataViewHolder.mPlayerNumber.setText(String.valueOf(playerResponse.getJerseyNumber()));
        dataViewHolder.mPlayerName.setText(playerResponse.getPlayerName());
        bindStatusButton(dataViewHolder.mPlayerStatus, playerResponse);

        LogoGlide.player(playerResponse.getHeadPath()).into(dataViewHolder.mPlayerImageView);

        // The listener is set again on every bind, so a recycled row always opens the player it
        // currently shows.
        dataViewHolder.mPlayerItemContent.setOnClickListener(view -> {
            mContext.startActivity(UserHomePageActivity.newIntent
                    (mContext, playerResponse.getUserId(), playerResponse.getPlayerName(), true));
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_team_player_with_claim, parent, false);

            // Every row uses the same holder and layout, whatever viewType is passed in.
            return new PlayerWithClaimDataViewHolder(view);

    }

    // status: 1 claim, 2 in review, 3 apply, 4 applying, 6 already bound
    private void bindStatusButton(TextView statusView, PlayerWithClaimResponse playerResponse) {
        // recycled views may have been hidden by the default branch
        statusView.setVisibility(View.VISIBLE);
        // Only statuses 1 and 3 get working buttons: status 1 starts action 1 (claim) and status 3
        // starts action 2 (apply). Statuses 2, 4 and 6 show grey text on a transparent background.
        switch (playerResponse.getStatus()) {
            case 1:

                statusView.setText(mContext.getResources().getString(R.string.renleria_claim_status_text_do_claim));
                statusView.setTextColor(mContext.getResources().getColor(R.color.renleria_common_color_white));
                statusView.setBackgroundResource(R.drawable.common_orange_btn_selector);

                statusView.setOnClickListener(v -> {
                    UmengManager.getInstance().onEvent(mContext,"A0901");
                    handleClaimAction(1, playerResponse.getPlayerName(), playerResponse.getUserId());
                });

                break;
            case 2:

                statusView.setText(mContext.getResources().getString(R.string.renleria_claim_status_text_review));
                statusView.setTextColor(mContext.getResources().getColor(R.color.renleria_common_color_grey));
                statusView.setBackgroundColor(Color.TRANSPARENT);
                // An empty listener replaces any claim or apply handler left behind by the row's
                // previous player.
                statusView.setOnClickListener(v ->{});

                break;
            case 3:

                statusView.setText(mContext.getResources().getString(R.string.renleria_claim_status_text_apply));
                statusView.setTextColor(mContext.getResources().getColor(R.color.renleria_common_color_white));
                statusView.setBackgroundResource(R.drawable.drak_blue_rect_btn);

                statusView.setOnClickListener(v -> {
                    UmengManager.getInstance().onEvent(mContext,"A0902");
                    handleClaimAction(2, playerResponse.getPlayerName(), playerResponse.getUserId());
                });

                break;
            case 4:

                statusView.setText(mContext.getResources().getString(R.string.renleria_claim_status_text_apply_ing));
                statusView.setTextColor(mContext.getResources().getColor(R.color.renleria_common_color_grey));
                statusView.setBackgroundColor(Color.TRANSPARENT);
                statusView.setOnClickListener(v -> {});

                break;

            case 6:

                statusView.setText(mContext.getResources().getString(R.string.renleria_has_bind_data_label_text));
                statusView.setTextColor(mContext.getResources().getColor(R.color.renleria_common_color_grey));
                statusView.setBackgroundColor(Color.TRANSPARENT);
                statusView.setOnClickListener(v -> {});

                break;

            default:

                // INVISIBLE rather than GONE keeps the button's space, so unknown statuses do not
                // shift the row's layout.
                statusView.setVisibility(View.INVISIBLE);

                break;
        }
    }

    // action: 1 claim, 2 apply
    private void handleClaimAction(int action, String name, long userId) {
        // Without a current account, the login flow starts and no network request is made.
        if (!AccountBiz.checkIfExistCurrentAccount()) {
            LoginManager.getInstance().toLogin(mContext);
            return;
        }

        AuthenticationService.getInstance().fetchIdentifyStatus()
                .subscribe(response -> {
                    // A missing response object counts as status 0, so it leads to the
                    // authenticate dialog. Failures of either request are only printed to the log,
                    // and the user gets no feedback.
                    int status = response.getObject() == null ? 0 : response.getObject().getCardStatus();

                    dispatchClaimResult(name, userId, action, status);
                }, error -> {
                    error.printStackTrace();
                });
    }

    // status: 0 not authenticated, 1 authentication in review, 3 authenticated
    private void dispatchClaimResult(String name, long userId, int action, int status) {
        // The child-info request starts only after the identity status has arrived. Each tap
        // therefore issues two requests in sequence.
        AuthenticationService.getInstance().getChildInfo()
                .subscribe(childResponse -> {
                    // A failed or empty child-info response ends the flow silently, even for
                    // statuses 0 and 1, which do not use the child data.
                    if (childResponse.getCode() != 200 || childResponse.getData() == null) {
                        return;
                    }
                    AuthenticationAffectionItem oneself = childResponse.getData().getOneself();
                    AuthenticationAffectionItem[] items = childResponse.getData().getChilds();
                    if (mListener == null) {
                        return;
                    }
                    // Action 2 maps to isApply true. For example, an apply tap with status 3 and
                    // no child records calls onOperationBtnClick(name, userId, true). The same tap
                    // with child records opens the multi-choose dialog with the account's own
                    // record and the children. Any other status, such as 2, does nothing.
                    if (status == 1) {
                        ToastUtil.shortText(StringUtil.getStringId(R.string.renleria_authentication_is_review_hint));
                    } else if (status == 0) {
                        mListener.onPopupDoAuthDialog(action == 2);
                    } else if (status == 3 &&
                            (items == null || items.length == 0)) {
                        mListener.onOperationBtnClick(name,
                                userId,
                                action == 2);
                    }else if (status == 3){
                        mListener.onPopupMultiChooseDialog(name,userId,action == 2,status,oneself,items);
                    }

                }, error -> {
                    error.printStackTrace();
                });
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it follows the position and not the player shown there.
        return position;
    }


    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor and stay null until
     * that call returns.
     */
    public static class PlayerWithClaimDataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.player_number)
        public TextView mPlayerNumber;
        @BindView(R.id.player_icon)
        public CircleImageView mPlayerImageView;
        @BindView(R.id.player_name)
        public TextView mPlayerName;
        @BindView(R.id.player_status)
        public TextView mPlayerStatus;
        @BindView(R.id.player_item_content)
        public View mPlayerItemContent;

        public PlayerWithClaimDataViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks made after the login and authentication checks pass. isApply is true when the tap
     * came from an apply button and false for a claim.
     */
    public interface OnAdapterItemBtnClick {

        void onOperationBtnClick(String name,long userId,boolean isApply);

        void onPopupDoAuthDialog(boolean isApply);

        void onPopupMultiChooseDialog(String name, long userId, boolean isApply, int status, AuthenticationAffectionItem oneself, AuthenticationAffectionItem[] items);
    }

    public static final int VIEW_TYPE_PLAYER = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

}
