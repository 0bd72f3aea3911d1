/*
 * Backs a ListView that mixes section titles, the user's own teams, an expand row and season teams
 * that can be joined, and picks each row's layout from its TeamModel type. getView inflates a
 * layout and a matching holder the first time a row kind is needed, and rebinds that same holder
 * when the list recycles a row, so both branches must set the same widgets. Tapping a season team
 * row shows a progress dialog, asks PlayerService for that team's claimed players in the season,
 * and opens PerfectionInfoActivity or TeamPlayerNotClaimed. showProgressDialog and
 * dismissProgressDialog share the single progressDialog field.
 */
package net.renleria.teamjoinleague;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import net.renleria.R;
import net.renleria.model.TeamModel;
import net.renleria.network.error.BadResponseError;
import net.renleria.network.service.PlayerService;
import net.renleria.teampage.jointeam.TeamPlayerNotClaimed;
import net.renleria.util.CollectionUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.CustomProgressDialog;

public class ChoseSeasonTeamAdapter extends BaseAdapter{
    /**
     * Row kind constants. The values 0 to 3 must stay inside the range that getViewTypeCount
     * declares, because ListView sorts recycled views by these numbers.
     */
    public final int TYPE_TITLE = 0;
    public final int TYPE_MY_TEAM = 1;
    public final int TYPE_EXPAND = 2;
    public final int TYPE_SEASON_TEAM = 3;
    /**
     * Rows in display order. The adapter reads this list live, and each model's getType picks the
     * row kind.
     */
    public List<TeamModel> teamList;

    public LayoutInflater inflater;
    public Activity activity;
    /**
     * Set only in the constructor here. It picks the label and icon of the expand row.
     */
    public boolean expanded;
    /**
     * Holds the dialog from the most recent showProgressDialog call. dismissProgressDialog acts
     * only on this reference.
     */
    public CustomProgressDialog progressDialog;
    public ChoseSeasonTeamAdapter(List<TeamModel> teams, Activity activity, boolean expan){
        this.inflater = LayoutInflater.from(activity);
        this.teamList = teams;
        this.activity = activity;
        this.expanded = expan;
    }

    /**
     * The null check covers the case where no join request has been started yet.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public int getCount() {
        return this.teamList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.teamList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow rows by place rather than by team.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Model types 0 and 3 both map to TYPE_TITLE, while 1 and 2 map to their own kinds. Every
        // other value, for example 4 or -1, falls through to TYPE_SEASON_TEAM.
        int type = teamList.get(position).getType();
        switch (type){
            case 0:return TYPE_TITLE;
            case 1:return TYPE_MY_TEAM;
            case 2:return TYPE_EXPAND;
            // type 3 is the header of the section of teams not yet in the season
            case 3: return TYPE_TITLE;
            default: return TYPE_SEASON_TEAM;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType can return, which is 0 to 3.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamModel teamModel = teamList.get(position);
        int type = getItemViewType(position);
        // No recycled row, so inflate by kind and store a holder in the view tag for the else
        // branch to cast back. ListView only hands back views of the same kind, which keeps those
        // casts valid.
        if (convertView == null){
            switch (type){
                case TYPE_TITLE:
                    convertView = inflater.inflate(R.layout.title_white, parent, false);
                    TitleViewHolder titleViewHolder = new TitleViewHolder();
                    titleViewHolder.titleContent = (TextView) convertView.findViewById(R.id.title_content);
                    // One title layout serves two headers, told apart by the raw model type: 0
                    // gives the my-team header and 3 the not-in-season header.
                    if (teamModel.getType() == 0) {
                        titleViewHolder.titleContent.setText(activity.getString(R.string.chose_my_team));
                    }else {
                        titleViewHolder.titleContent.setText(activity.getString(R.string.tx_team_notInSeason_exist_join));
                    }
                    convertView.setTag(titleViewHolder);
                    break;
                case TYPE_MY_TEAM:
                    convertView = inflater.inflate(R.layout.chose_team_item, parent, false);
                    MyTeamHolder holder = new MyTeamHolder();
                    holder.itemLay = (LinearLayout) convertView.findViewById(R.id.item_lay);
                    holder.teamLogo = (CircleImageView) convertView.findViewById(R.id.team_logo);
                    holder.teamName = (TextView) convertView.findViewById(R.id.team_name);
                    holder.teamInfo = (TextView) convertView.findViewById(R.id.team_info);
                    holder.choseTeam = (CheckBox) convertView.findViewById(R.id.chose_team);
                    initMyTeam(teamModel, holder);
                    convertView.setTag(holder);
                    break;
                case TYPE_EXPAND:
                    convertView = inflater.inflate(R.layout.excl_item, parent, false);
                    ExclViewHolder exclViewHolder = new ExclViewHolder();
                    exclViewHolder.exclLayout = (LinearLayout) convertView.findViewById(R.id.excl_layout);
                    exclViewHolder.exclText = (TextView) convertView.findViewById(R.id.excl_text);
                    exclViewHolder.exclImage = (ImageView) convertView.findViewById(R.id.excl_image);
                    // expanded only chooses a label and the ic_pick_up or ic_expan icon. This
                    // adapter does not hide or show any rows.
                    if (expanded) {
                        exclViewHolder.exclText.setText("收起");
                        exclViewHolder.exclImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_pick_up));
                    }else {
                        exclViewHolder.exclText.setText("展开");
                        exclViewHolder.exclImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_expan));
                    }
                    convertView.setTag(exclViewHolder);
                    break;
                case TYPE_SEASON_TEAM:
                    convertView = inflater.inflate(R.layout.join_season_team, parent, false);
                    ViewHolder viewHolder = new ViewHolder();
                    viewHolder.homeRecommend = (TextView) convertView.findViewById(R.id.home_recommend);
                    viewHolder.teamIcon = (CircleImageView) convertView.findViewById(R.id.team_icon);
                    viewHolder.teamName = (TextView) convertView.findViewById(R.id.team_name);
                    viewHolder.gameStatic = (TextView) convertView.findViewById(R.id.game_static);
                    viewHolder.joinSeasonTeamLay = (LinearLayout) convertView.findViewById(R.id.join_season_team_lay);
                    initSeasonTeam(viewHolder, teamModel);
                    convertView.setTag(viewHolder);
                    break;
            }
        }else {
            // Recycled row: the holder from the tag is reused, and every model-dependent widget is
            // set again so the row does not show the previous team's data.
            switch (type){
                case TYPE_TITLE:
                    TitleViewHolder titleViewHolder = (TitleViewHolder) convertView.getTag();
                    if (teamModel.getType() == 0) {
                        titleViewHolder.titleContent.setText(activity.getString(R.string.chose_my_team));
                    }else {
                        titleViewHolder.titleContent.setText(activity.getString(R.string.tx_team_notInSeason_exist_join));
                    }
                    break;
                case TYPE_MY_TEAM:
                    MyTeamHolder myTeamHolder = (MyTeamHolder) convertView.getTag();
                    initMyTeam(teamModel, myTeamHolder);
                    break;
                case TYPE_EXPAND:
                    ExclViewHolder exclViewHolder = (ExclViewHolder) convertView.getTag();
                    if (expanded) {
                        exclViewHolder.exclText.setText("收起");
                        exclViewHolder.exclImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_pick_up));
                    }else {
                        exclViewHolder.exclText.setText("展开");
                        exclViewHolder.exclImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_expan));
                    }
                    break;
                case TYPE_SEASON_TEAM:
                    ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                    initSeasonTeam(viewHolder, teamModel);
                    break;
            }
        }
        return convertView;
    }

    /**
     * Binds a season team row: name, logo and a click listener. The listener captures this model,
     * so it is attached again on every bind and follows the recycled row's current team.
     */
    public void initSeasonTeam(ViewHolder holder, TeamModel model){
        holder.teamName.setText(model.getSeasonTeamName());
        // The logo address is a fixed host prefix, then 140_, then the model's logo path. Memory
        // and disk caching are both skipped, so each bind loads the image again, and team_default
        // is shown if the load fails.
        Glide.with(activity).load("https://gatewayapi.example/official/140_" + model.getLogoUrl())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.team_default)
                .into(holder.teamIcon);
        holder.joinSeasonTeamLay.setOnClickListener(v -> {
            long teamId = model.getTeamId();
            long seasonId = model.getSeasonId();
            showProgressDialog();
            // Ids are sent as decimal strings. An empty or null result opens
            // PerfectionInfoActivity with teamId and seasonId as string extras; otherwise
            // TeamPlayerNotClaimed gets them as longs. The dialog is dismissed after the new
            // activity starts.
            PlayerService.getInstance().getClaimedLeagueTeamPlayer(teamId + "",
                    seasonId + "").subscribe(list -> {
                 if (CollectionUtil.isEmpty(list)){
                     Intent intent = new Intent();
                     intent.putExtra("teamId",  teamId + "");
                     intent.putExtra("seasonId", "" + seasonId);
                     intent.setClass(activity, PerfectionInfoActivity.class);
                     activity.startActivity(intent);
                 }else {
                     activity.startActivity(TeamPlayerNotClaimed.newIntent(activity, teamId, seasonId));
                 }
                 dismissProgressDialog();
            }, e -> {
                // A BadResponseError shows the server's message. Any other error shows retry text
                // when the device reports a network, and the bad-network text when it does not.
                dismissProgressDialog();
                if (e instanceof BadResponseError) {
                    ToastUtil.makeShortText(activity, e.getMessage());
                } else
                if (NetWorkAvaliable.isNetworkAvailable(activity))
                    ToastUtil.tryAgainError(activity);
                 else
                ToastUtil.badNetWork(activity);
            });
        });
    }

    /**
     * Creates a new dialog on every call, and outside taps do not dismiss it while the request
     * runs.
     */
    private void showProgressDialog() {

        progressDialog = CustomProgressDialog.createDialog(activity, true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

    }

    /**
     * Binds an own-team row. The checkbox in this layout is always hidden here, so the row only
     * displays data.
     */
    public void initMyTeam(TeamModel model, MyTeamHolder holder){
        Glide.with(activity).load("https://gatewayapi.example/official/140_" + model.getLogoUrl())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.team_default)
                .into(holder.teamLogo);
        holder.teamName.setText(model.getTeamName());
        // The info line is the city plus a space (or a lone space when the city is null), then the
        // player count (0 when null), then a suffix. For example, city X with 12 players gives "X
        // 12" before the suffix; no city and no count gives " 0".
        holder.teamInfo.setText((model.getCity() != null ? model.getCity() + " " : " ") +
                (model.getPlayerCount() != null ? model.getPlayerCount() : 0) + "人");
        holder.choseTeam.setVisibility(View.GONE);
    }

    /**
     * Holders cache the view lookups for each row kind. Their private constructors limit creation
     * to this adapter.
     */
    public static class MyTeamHolder{
        public CircleImageView teamLogo;
        public TextView teamName;
        public TextView teamInfo;
        public CheckBox choseTeam;
        public LinearLayout itemLay;

        private MyTeamHolder() {}
    }

    public static class TitleViewHolder {
        public TextView titleContent;

        private TitleViewHolder() {}
    }

    public static class ExclViewHolder{
        public LinearLayout exclLayout;
        public TextView exclText;
        public ImageView exclImage;

        private ExclViewHolder() {}
    }

    /**
     * Holder for TYPE_SEASON_TEAM rows, built from join_season_team.
     */
    public static class ViewHolder{
        public TextView homeRecommend;
        public CircleImageView teamIcon;
        public TextView teamName;
        public TextView gameStatic;
        public LinearLayout joinSeasonTeamLay;

        private ViewHolder() {}
    }
}
