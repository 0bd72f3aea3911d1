/*
 * Lists a team's unclaimed players and lets the signed-in user either claim one as themselves or
 * join the team as a new player. onCreate reads the team id and an optional season id from the
 * launching intent, then loads players into the adapter; the season id chooses which player query
 * runs. onResume refreshes cardStatus. Each claim-button click reads cardStatus, along with
 * whether a phone is bound, to pick between a bind-phone prompt, a verification prompt, a
 * pending-review message, or a confirm dialog that leads to the binding screen. When the account
 * has no user name, the typed name is saved through UserService before binding.
 */
package net.renleria.teampage.jointeam;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import net.renleria.BindDataOperationActivity;
import net.renleria.JoinTeamActivity;
import net.renleria.R;
import net.renleria.account.aty.AuthenticationIdentifyOperationActivity;
import net.renleria.account.aty.BindPhoneActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.live.db.Player;
import net.renleria.network.Account;
import net.renleria.network.service.AuthenticationService;
import net.renleria.network.service.PlayerService;
import net.renleria.network.service.UserService;
import net.renleria.pojo.UploadPlayer;
import net.renleria.search.adapter.BaseAdapterInterface;
import net.renleria.util.AppManager;
import net.renleria.util.CollectionUtil;
import net.renleria.util.LogoUrls;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.VerticalLayoutManager;
import net.renleria.view.dialog.ClaimedDataDialog;
import net.renleria.view.dialog.NormalDialog;

/**
 * Here you can claim yourself
 */
public class TeamPlayerNotClaimed extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.new_join)
    public Button mNewJoin;

    /**
     * This wrapper is what the RecyclerView holds, so data changes are announced on it rather than
     * on playerAdapter.
     */
    public HeaderAndFooterRecyclerViewAdapter headerAdapter;
    public ClaimPlayerAdapter playerAdapter;

    /**
     * loadingDialog covers the player-list load; submitDialog covers the user-name update inside
     * the claim flow and shows a submitting message.
     */
    public CustomProgressDialog loadingDialog, submitDialog;

    /**
     * Identity verification status from the last fetch. It stays -1 until a response arrives, so a
     * click before then falls into the verification-prompt branch, since -1 is neither 3 nor 1.
     */
    public int cardStatus = -1;

    public static final String TEAM_ID_KEY = "teamId";
    public static final String SEASON_ID_KEY = "seasonId";

    /**
     * Both are read from the intent in onCreate and are 0 when the extra is absent; seasonId 0
     * means no season.
     */
    public long teamId, seasonId;


    /**
     * Only the team id is set, so seasonId reads as 0 and the unclaimed-team-players query is
     * used.
     */
    public static Intent newIntent(Context packageContext, long teamId) {
        Intent intent = new Intent(packageContext, TeamPlayerNotClaimed.class);
        intent.putExtra(TEAM_ID_KEY, teamId);
        return intent;
    }

    /**
     * A season id makes loadNotClaimedPlayers use the league team query, passing both ids as
     * strings.
     */
    public static Intent newIntent(Context packageContext, long teamId, long seasonId) {
        Intent intent = new Intent(packageContext, TeamPlayerNotClaimed.class);
        intent.putExtra(TEAM_ID_KEY, teamId);
        intent.putExtra(SEASON_ID_KEY, seasonId);
        return intent;
    }

    private void readIntentExtras() {
        teamId = getIntent().getLongExtra(TEAM_ID_KEY, 0);
        seasonId = getIntent().getLongExtra(SEASON_ID_KEY, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player_not_claimed);
        // Binding must follow setContentView so the annotated views exist when they are looked up.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        mToolbarTitle.setText(R.string.apply_to_team);
        // The toolbar's own title is blanked because the visible title is shown in mToolbarTitle.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        mRecyclerView.setLayoutManager(new VerticalLayoutManager(TeamPlayerNotClaimed.this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with an empty list, which the load callbacks fill through addAll.
        playerAdapter = new ClaimPlayerAdapter(TeamPlayerNotClaimed.this, new ArrayList<>());
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(playerAdapter);
        mRecyclerView.setAdapter(headerAdapter);
        loadingDialog = CustomProgressDialog.createDialog(TeamPlayerNotClaimed.this, true);
        submitDialog = CustomProgressDialog.createDialog(TeamPlayerNotClaimed.this, false);
        submitDialog.setMessage("提交中");
        // Extras must be read before loading, because loadNotClaimedPlayers branches on seasonId
        // and sends teamId.
        readIntentExtras();
        loadNotClaimedPlayers();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so a status that changed while another screen was open, such
        // as the verification screen, is seen on return.
        fetchIdentifyStatus2();
    }

    private void fetchIdentifyStatus2() {
        AuthenticationService.getInstance().fetchIdentifyStatus().subscribe(response -> {
            // A null response or a missing object leaves cardStatus unchanged; errors are only
            // printed.
            if (response != null && response.getObject() != null) {
                cardStatus = response.getObject().getCardStatus();
            }
        }, Throwable::printStackTrace);
    }

    private void loadNotClaimedPlayers() {
        loadingDialog.show();
        if (seasonId == 0) {
            PlayerService.getInstance().getNotClaimedTeamPlayers(teamId).subscribe(players -> {
                loadingDialog.dismiss();
                // Results are appended rather than replacing the list; this load runs once per
                // onCreate.
                playerAdapter.addAll(players);
                headerAdapter.notifyDataSetChanged();
            }, throwable -> {
                loadingDialog.dismiss();
                throwable.printStackTrace();
            });
        } else {
            PlayerService.getInstance().getClaimedLeagueTeamPlayer(teamId + "", seasonId + "").subscribe(players -> {
                loadingDialog.dismiss();
                // For the league query, only a non-empty result is added and announced.
                if (!CollectionUtil.isEmpty(players)) {
                    playerAdapter.addAll(players);
                    headerAdapter.notifyDataSetChanged();
                }
            }, throwable -> {
                loadingDialog.dismiss();
                throwable.printStackTrace();
            });
        }
    }

    public class ClaimPlayerAdapter extends RecyclerView.Adapter<ClaimPlayerAdapter.PlayerClaimVH>
            implements BaseAdapterInterface<Player> {

        public Typeface typeface;

        /**
         * Font asset for the jersey number text; it is loaded once in the constructor rather than
         * per row.
         */
        public final String fontPath = "fonts/futura_condensed.otf";

        public List<Player> players;

        /**
         * The given list is kept as the backing list, so addAll and the other mutators change it
         * directly.
         */
        public ClaimPlayerAdapter(Context context, List<Player> people) {
            this.players = people;
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        }

        @Override
        public PlayerClaimVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_claim_item, parent, false);
            return new PlayerClaimVH(view);
        }

        @Override
        public void onBindViewHolder(PlayerClaimVH holder, int position) {
            Player player = players.get(position);
            // The label is the lucky number followed by 号; for example, 7 shows as 7号.
            holder.mPlayerNumber.setText(player.getLuckyNumber() + "号");
            holder.mPlayerNumber.setTypeface(typeface);
            // The default circle head image is shown while the image loads and when loading fails.
            Glide.with(holder.itemView.getContext())
                    .load(LogoUrls.userOrDef(player.getHeadPath()))
                    .dontAnimate()
                    .placeholder(R.drawable.head_default_circle)
                    .error(R.drawable.head_default_circle)
                    .into(holder.mPlayerIcon);
            holder.mPlayerName.setText(player.getPlayerName());
            // The listener is replaced on every bind, so a recycled holder always acts on the
            // player for its current position.
            holder.mClaimButton.setOnClickListener(view -> {
                // 点击声明为自己
                if (AccountBiz.queryCurrentPhone() != null) {
                    if (cardStatus == 3) {
                        ClaimedDataDialog dialog = new ClaimedDataDialog(TeamPlayerNotClaimed.this, StringUtil.getStringId(R.string.claimed_data_dialog_hint),
                                StringUtil.getStringId(R.string.confirm_data), StringUtil.getStringId(R.string.renleria_common_cancel_text));
                        final String userName = AccountBiz.queryCurrentUser().getUserName();
                        if (!TextUtils.isEmpty(userName)) {
                            // The flag is true only when the account has no user name;
                            // sureBtnClick makes the same split on userName.
                            dialog.setUserName(userName, false);
                        } else {
                            dialog.setUserName(userName, true);
                        }
                        dialog.showOneMessageDialog();
                        dialog.setOnDialogClckListener(new ClaimedDataDialog.dialogClickListener() {
                            @Override
                            public void sureBtnClick(String name) {
                                if (!TextUtils.isEmpty(userName)) {
                                    // With an existing user name, confirming goes straight to the
                                    // binding screen.
                                    bindPlayer(player);
                                    dialog.dismissDialog();
                                } else {
                                    // Without one, the typed name is saved as both user name and
                                    // player name. Binding happens only if the update reports
                                    // state 1; a failed request just hides the progress dialog. An
                                    // empty typed name shows a hint toast and leaves the dialog
                                    // open.
                                    if (!TextUtils.isEmpty(name)) {
                                        UploadPlayer uploadPlayer = new UploadPlayer();
                                        uploadPlayer.setUserId(AccountBiz.queryCurrentUserId());
                                        uploadPlayer.setUserName(name);
                                        uploadPlayer.setPlayerName(name);
                                        submitDialog.show();
                                        UserService.getInstance().updateUserInfo(uploadPlayer).subscribe(accountRESTResponse -> {
                                            submitDialog.dismiss();
                                            if (accountRESTResponse != null && accountRESTResponse.getState() == 1) {
                                                bindPlayer(player);
                                            }
                                        }, throwable -> {
                                            submitDialog.dismiss();
                                        });
                                        // The dialog closes right away while the update request is
                                        // still running.
                                        dialog.dismissDialog();
                                    } else {
                                        ToastUtil.makeShortText(TeamPlayerNotClaimed.this, StringUtil.getStringId(R.string.real_player_hint_name));
                                    }
                                }
                            }

                            @Override
                            public void negativeClick() {

                            }
                        });
                    } else if (cardStatus == 1) {
                        ToastUtil.makeShortText(TeamPlayerNotClaimed.this, "实名认证正在审核中，请耐心等待");
                    } else {
                        // 跳转到实名认证
                        showCertifyDialog();
                    }
                } else {
                    // 未绑定手机号 提示去绑定
                    showBindPhoneDialog();
                }
            });
        }

        /**
         * Opens the binding screen with the current account uid and the chosen player's user id,
         * both narrowed to int.
         */
        private void bindPlayer(Player player) {
            BindDataOperationActivity.startBindDataAuthActivity(
                    TeamPlayerNotClaimed.this,
                    (int) Account.uid(),
                    player.getUserId().intValue());
        }

        @Override
        public void addAll(List<Player> players) {
            this.players.addAll(players);
        }


        @Override
        public void clearAll() {
            players.clear();
        }

        @Override
        public boolean isEmpty() {
            return players.isEmpty();
        }

        @Override
        public void add(Player item) {
            players.add(item);
        }

        @Override
        public void add(int position, Player item) {
            players.add(position, item);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the item id.
            return position;
        }

        @Override
        public int getItemCount() {
            return players.size();
        }

        public class PlayerClaimVH extends RecyclerView.ViewHolder {

            @BindView(R.id.player_number)
            public TextView mPlayerNumber;
            @BindView(R.id.player_name)
            public TextView mPlayerName;
            @BindView(R.id.player_icon)
            public CircleImageView mPlayerIcon;
            @BindView(R.id.claim_button)
            public Button mClaimButton;

            public PlayerClaimVH(View view) {
                super(view);
                // Fills the four annotated fields from this row's view.
                ButterKnife.bind(PlayerClaimVH.this, view);
            }
        }
    }

    /**
     * On confirm, opens BindPhoneActivity with the extra createItem set to userBottom, sliding in
     * from the bottom.
     */
    private void showBindPhoneDialog() {
        NormalDialog dialog = new NormalDialog(this, StringUtil.getStringId(R.string.bind_phone_hint),
                StringUtil.getStringId(R.string.go_bind_phone_hint));
        dialog.showTimeDialog();
        dialog.setOnDialogClckListener(new NormalDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                Intent intent = new Intent();
                intent.putExtra("createItem", "userBottom");
                intent.setClass(TeamPlayerNotClaimed.this, BindPhoneActivity.class);
                startActivity(intent);
                TeamPlayerNotClaimed.this.overridePendingTransition(R.anim.slide_in_from_bottom, -1);
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    private void showCertifyDialog() {
        // On confirm, opens the identity verification screen with argument 0.
        NormalDialog dialog = new NormalDialog(TeamPlayerNotClaimed.this, "认领数据必须通过实名认证", "去认证");
        dialog.showTimeDialog();
        dialog.setOnDialogClckListener(new NormalDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                AuthenticationIdentifyOperationActivity
                        .startAuthenticationIdentifyOperationActivity(TeamPlayerNotClaimed.this, 0);
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale triggers getResources, which resets that scale to 1 before the
        // superclass handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @OnClick(R.id.new_join)
    public void newJoin() {
        Intent intent = new Intent(TeamPlayerNotClaimed.this, JoinTeamActivity.class);
        intent.putExtra("teamId", teamId + "");
        if (0 != seasonId) {
            intent.putExtra("seasonId", seasonId);
        }
        startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(-1, R.anim.slide_out_to_bottom);
    }
}
