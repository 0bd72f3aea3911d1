/*
 * Shows the leagues and teams a user manages, with each group headed by a title row, and handles
 * taps and deletions on those rows. The kind of each row comes from the item's leader id: the
 * marker values -100 and -101 give title rows, and any other value gives a content row whose
 * league or team data fills the icon, name and summary text. Tapping a league row opens a guide
 * dialog, and tapping a team row starts the team screen with that team's id. deleteAuth asks for
 * confirmation, calls the team or league service, and on success removes the row at the given
 * index, with one shared progress dialog covering the request.
 */
package net.renleria.mvp.homePage;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.live.db.League;
import net.renleria.model.LeagueAndTeam;
import net.renleria.network.response.StatusResponse;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.TeamService;
import net.renleria.pojo.SearchTeam;
import net.renleria.util.AppUtils;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

public class ManageAdapter extends RecyclerView
        .Adapter {

    /**
     * Held by reference as passed to setData, so changes made here also change the caller's list.
     * It may be null until setData runs, and getItemCount treats that as empty.
     */
    public List<LeagueAndTeam> items;
    /**
     * The two view types returned by getItemViewType and matched in onCreateViewHolder.
     */
    public final int TYPE_TITLE = 0;
    public final int TYPE_CONTENT = 1;
    /**
     * Created once in the constructor and reused to cover every delete request.
     */
    public CustomProgressDialog progressDialog;
    public Context context;

    public ManageAdapter(Context context) {
        this.context = context;
        progressDialog = CustomProgressDialog.createDialog(this.context, true);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose leader id is "-100" or "-101" gets TYPE_TITLE, while "57" or a
        // null id gets TYPE_CONTENT.
        String leaderId = items.get(position).getLeaderId();
        if (leaderId != null)
            if (leaderId.equals("-100") || leaderId.equals("-101")) {
                return TYPE_TITLE;
            }
        return TYPE_CONTENT;
    }

    public void clean() {
        // The list is cleared in place rather than replaced, so the list the caller passed to
        // setData is emptied too.
        if (!CollectionUtil.isEmpty(items)) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return !CollectionUtil.isEmpty(items) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LeagueAndTeam team = items.get(position);
        if (team != null) {
            if (holder instanceof TitleVm) {
                TitleVm titleVm = (TitleVm) holder;
                titleVm.itemView.setTag(2);
                // "-100" heads the league group; any other title marker heads the team group.
                if (team.getLeaderId().equals("-100")) {
                    titleVm.name.setText(context.getString(R.string.my_admin_leagues));
                    titleVm.itemView.setContentDescription(context.getString(R.string.my_admin_leagues));
                } else {
                    titleVm.name.setText(context.getString(R.string.my_admin_teams));
                    titleVm.itemView.setContentDescription(context.getString(R.string.my_admin_teams));
                }
            } else {
                ContentVm contentVm = (ContentVm) holder;
                contentVm.itemView.setTag(3);
                // A row is a league row when its item carries a League and a team row otherwise;
                // the same flag drives both the text binding and the click action.
                if (team.getLeague() != null) {
                    bindLeagueInfo(position, contentVm, true);
                    bindItemClick(true, contentVm, position);
                    contentVm.itemView.setContentDescription(context.getString(R.string.my_admin_leagues));
                } else {
                    bindLeagueInfo(position, contentVm, false);
                    bindItemClick(false, contentVm, position);
                    contentVm.itemView.setContentDescription(context.getString(R.string.my_admin_teams));
                }
                // Only the final row shows the bottom layout, so it appears once, below the last
                // item.
                if (position == items.size() - 1) {
                    contentVm.mBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    contentVm.mBottomLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    private void bindItemClick(final boolean isLeague, ContentVm contentVm, final int position) {
        // The listener reads the item at tap time, using the position captured when the row was
        // bound.
        contentVm.itemView.setOnClickListener(v -> {
            if (isLeague) {
                showGuideDialog();
            } else {
                Intent intent = new Intent();
                // The team id is sent as a String extra, built by concatenation, together with
                // isff set to false.
                intent.putExtra("teamId", "" + items.get(position).getSearchTeam().getTeamId());
                intent.putExtra("isff", false);
                intent.setClass(context, MyTeamActivity.class);
                context.startActivity(intent);
            }
        });
    }

    private void bindLeagueInfo(int position, ContentVm contentVm, boolean isLeague) {
        contentVm.leagueInfo.setVisibility(View.VISIBLE);
        // For team rows this is null, and it is read only in the league branch.
        League league = items.get(position).getLeague();
        StringBuilder basicInfo = new StringBuilder();
        if (isLeague) {

            // Worked example: 12 schedules, 8 teams and a null fan count give "12比赛 8球队 0粉丝"; each
            // null count is shown as 0.
            basicInfo.append(league.getScheduleCount() != null ?
                    league.getScheduleCount() + "比赛" : "0比赛")
                    .append(" ")
                    .append(league.getTeamCount() != null ?
                            league.getTeamCount() + "球队" : "0球队")
                    .append(" ")
                    .append(league.getFansCount() != null ?
                            league.getFansCount() + "粉丝" : "0粉丝");
            // The emblem load below shows the default league drawable while loading and on
            // failure, and dontAnimate sets the image without a transition.
            contentVm.leagueInfo.setText(basicInfo.toString());

            //load url
            Glide.with(context)
                    .load("https://gatewayapi.hoops-app.example/official/140_" + league.getEmblemUrl())
                    .error(R.drawable.league_default)
                    .placeholder(R.drawable.league_default)
                    .dontAnimate()
                    .into(contentVm.leagueIcon);
            // The short name is used when present, and the full league name is the fallback.
            if (league.getLeagueShortName() != null) {
                contentVm.leagueName.setText(league.getLeagueShortName());
            } else {
                contentVm.leagueName.setText(league.getLeagueName());
            }
            contentVm.leagueStatus.setVisibility(View.GONE);

        } else {
            contentVm.leagueStatus.setVisibility(View.GONE);
            final SearchTeam searchTeam = items.get(position).getSearchTeam();
            // The team summary is the formatted location followed by the player count, for example
            // the location then "5人", or "0人" when the count is null.
            String locationText = RenleriaNameFormatUtil.locationFormat(searchTeam.getProvince(),
                    searchTeam.getCity(), searchTeam.getDistrict());

            basicInfo.append(locationText)
                    .append(" ").append(searchTeam.getPlayerCount() != null ? searchTeam.getPlayerCount() + "人" : "0人");
            contentVm.leagueInfo.setText(basicInfo.toString());
            contentVm.leagueName.setText(searchTeam.getTeamName());

            // The team logo uses the default team drawable as both placeholder and error image.
            Glide.with(context)
                    .load("https://gatewayapi.hoops-app.example/official/140_" + searchTeam.getLogoUrl())
                    .error(R.drawable.team_default)
                    .placeholder(R.drawable.team_default)
                    .dontAnimate()
                    .into(contentVm.leagueIcon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two known view types produce a holder; any other value returns null.
        if (viewType == TYPE_TITLE) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.home_title, parent, false);
            return new TitleVm(v);
        } else if (viewType == TYPE_CONTENT) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.home_manager_list, parent, false);
            return new ContentVm(v);
        }
        return null;
    }

    /**
     * Swaps in the caller's list without copying it and redraws every row.
     */
    public void setData(List<LeagueAndTeam> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Nothing is deleted until the user confirms the dialog. isTeam chooses the team or league
     * service, id names the entry to delete, and index is the row removed from items when the
     * request succeeds.
     */
    public void deleteAuth(final boolean isTeam, String message,
                    final String id, final int index) {


        OneMessageDialog oneMessageDialog = new OneMessageDialog(context, message);
        oneMessageDialog.show();
        oneMessageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                // The progress dialog shown here is dismissed both in delete and in
                // showDeleteFailedToast, so it closes on success, on a refused status and on
                // error.
                if (progressDialog != null) {
                    progressDialog.show();
                }

                if (isTeam) {
                    // Both service branches send the response to delete and any error to
                    // showDeleteFailedToast.
                    TeamService.getInstance().deleMyTeam(id).subscribe(
                            statusResponse -> delete(statusResponse, index),
                            event -> showDeleteFailedToast());
                } else {
                    LeagueService.getInstance().deleMyLeague(id).subscribe(
                            statusResponse -> delete(statusResponse, index),
                            event -> showDeleteFailedToast());
                }

            }

            @Override
            public void negativeClick() {

            }
        });
    }

    /**
     * Error path of a delete request: shows a retry toast and hides the progress dialog.
     */
    private void showDeleteFailedToast() {
        ToastUtil.makeShortText(context, "删除失败，请重试");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void delete(StatusResponse response, int index) {
        // Status 1 removes the row. Status -1 shows a toast saying the creator cannot remove their
        // own admin rights. A null response or any other status shows the retry toast.
        if (response != null && response.getStatus() == 1) {

            items.remove(index);
            // A full redraw follows the removal, so the positions captured by the click listeners
            // are rebound for the rows that shifted.
            notifyDataSetChanged();
        } else if (response != null && response.getStatus() == -1) {
            ToastUtil.makeShortText(context, "创建者不可以删除自己的管理权限");
        } else {
            ToastUtil.makeShortText(context, "删除失败，请重试");
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Holder for a league or team row; ButterKnife.bind fills the annotated fields through the
     * generated binding class.
     */
    public class ContentVm extends RecyclerView.ViewHolder {

        @BindView(R.id.league_applying)
        public TextView leagueStatus;
        @BindView(R.id.league_icon)
        public CircleImageView leagueIcon;
        @BindView(R.id.league_name)
        public TextView leagueName;
        @BindView(R.id.league_fan_schedule)
        public TextView leagueInfo;
        @BindView(R.id.bottom_diver_layout)
        public TextView mBottomLayout;

        public ContentVm(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a group title row, with one text field.
     */
    public class TitleVm extends RecyclerView.ViewHolder {

        @BindView(R.id.title_content)
        public TextView name;

        public TitleVm(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Kept in a field so that dismissGuideDialog can close it from outside; each tap on a league
     * row replaces it with a new dialog.
     */
    public OneMessageDialog guideDialog;

    public void dismissGuideDialog() {
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
    }

    private void showGuideDialog() {
        // The message, confirm and cancel texts all come from string resources through StringUtil.
        guideDialog = new OneMessageDialog(context, StringUtil.getStringId(R.string.renleria_guide_assistant_hint_message),
                StringUtil.getStringId(R.string.renleria_common_quick_download_text), StringUtil.getStringId(R.string.renleria_common_cancel_text));
        guideDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                guideDialog.dismiss();
                // If AppUtils reports the assistant app as installed, its splash activity is
                // started by explicit component; otherwise a download page opens in the in-app
                // browser.
                if (AppUtils.isRenleriaAssistantHasInstalled()) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("net.renleria.assistant",
                            "net.renleria.assistant.activity.SplashActivity"));
                    // NEW_TASK lets the start succeed even when context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    WebBrowserStaticActivity.startWeb(context, "产品下载",
                            "http://www.hoops-app.example/app");

                }
            }

            @Override
            public void negativeClick() {
                guideDialog.dismiss();
            }
        });
        guideDialog.show();
    }
}
