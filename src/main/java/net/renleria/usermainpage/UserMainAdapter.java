/*
 * Shows a user's main page as one RecyclerView list built from UserMainModel rows. Each row's type
 * code chooses one of five layouts: a player-info header, league or team entries, or a league or
 * team section title. Binding fills each row and stores the row's model as the view's tag. onClick
 * later reads that tag to tell the optional listener and to open the matching screen. For the
 * current user (isOther false), the player header is read from AccountBiz; for another user it is
 * read from the row's UserInfo.
 */
package net.renleria.usermainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.renleria.InformationActivity;
import net.renleria.MyLeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.common.Constants;
import net.renleria.db.TeamModel;
import net.renleria.db.UserInfo;
import net.renleria.live.db.League;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;

/**
 * The adapter is its own click handler for every player, league and team row, so a single onClick
 * serves all of them.
 */
public class UserMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

//数据集合
    private List<UserMainModel> mValues;
    private Context context;
    private DisplayImageOptions teamOptions;
    private DisplayImageOptions leagueOptions;
    /**
     * Shown after the league section title; it is passed in by the caller and not counted from
     * mValues.
     */
    private int leagueCount;
    private int teamCount;
    /**
     * Checked only when the player header is tapped; a null id gives an error toast instead of
     * navigation.
     */
    private String userId;
    /**
     * These view-type codes use the same numbers as UserMainModel.getType(), so getItemViewType
     * hands a row's type on nearly unchanged.
     */
    private final int PLAYERINFO = 0;
    private final int LEAGUEINFO = 1;
    private final int TEAMINFO = 2;
    private final int LEAGUETITLE = 3;
    private final int TEAMTITLE = 4;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    /**
     * True when the page shows another user; it picks whether profile data comes from AccountBiz
     * or from the row's UserInfo, and whether tapping the header opens the info screen.
     */
    private Boolean isOther;
    /**
     * Starts as the caller's value, but while isOther is false every bind of the player row resets
     * it from AccountBiz, and onClick forwards its latest value.
     */
    private Boolean hasCraeer;

    public UserMainAdapter(Context context, List<UserMainModel> userMainList, Boolean isOther, Boolean hasCraeer,
                           int leagueCount, int teamCount, String userId) {
        this.mValues = userMainList;
        this.context = context;
        this.isOther = isOther;
        this.hasCraeer = hasCraeer;
        this.leagueCount = leagueCount;
        this.teamCount = teamCount;
        this.userId = userId;
        // The two option sets differ only in their placeholder drawable, so a team logo and a
        // league logo each fall back to their own default image.
        teamOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default) //设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.team_default)//设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(R.drawable.team_default)//设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();//构建完成
        leagueOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.league_default) //设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.league_default)//设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(R.drawable.league_default)//设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();//构建完成
    }

    /**
     * Optional: onClick tests for null and still navigates when no listener is set.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 0 to 3 falls through to TEAMTITLE; for example, a row of type 7 is
        // drawn as the team section title.
        return mValues.get(position).getType() == 0 ? PLAYERINFO
                : mValues.get(position).getType() == 1 ? LEAGUEINFO
                : mValues.get(position).getType() == 2 ? TEAMINFO
                : mValues.get(position).getType() == 3 ? LEAGUETITLE : TEAMTITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // League and team entries inflate the same layout and differ only in their holder class;
        // the two title types also share one layout.
        if (viewType == PLAYERINFO) {
            View playView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_main_playerinfo,
                    parent, false);
            // Only the player, league and team rows get the click handler, so title rows are never
            // clickable and never reach onClick's tag cast.
            playView.setOnClickListener(this);
            holder = new PlayerInfoViewHolder(playView);
        } else if (viewType == LEAGUEINFO) {
            View leagueView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_join_league, parent, false);
            leagueView.setOnClickListener(this);
            holder = new LeagueInfoViewHolder(leagueView);
        } else if (viewType == TEAMINFO) {
            View teamView = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_join_league, parent, false);
            teamView.setOnClickListener(this);
            holder = new TeamInfoViewHolder(teamView);
        } else if (viewType == LEAGUETITLE) {
            View leagueTitle = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_title_league, parent, false);
            holder = new LeagueTitleViewHolder(leagueTitle);
        } else
            holder = new TeamTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_title_league, parent, false));
        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The model is set as the item view's tag in each entry branch, and onClick reads it back,
        // so a recycled view always carries the row it was last bound to.
        final UserMainModel userMainModel = mValues.get(position);    //数据源
        if (holder instanceof PlayerInfoViewHolder) {
            ((PlayerInfoViewHolder) holder).itemView.setTag(userMainModel);
            int userAgeData=0;
            String pHeight;
            String pWeight;
            // For the current user, the career flag comes from whether the account has a player,
            // overriding the constructor value.
            if(!isOther){
                if(AccountBiz.queryCurrentAccountHasPlayer()){
                    hasCraeer=true;
                }else{
                    hasCraeer=false;
                }
            }
            // Without a career the location line and block are hidden. With a career they are
            // shown.
            if(!hasCraeer){
                ((PlayerInfoViewHolder) holder).locationLine.setVisibility(View.GONE);
                ((PlayerInfoViewHolder) holder).locationLay.setVisibility(View.GONE);
            }else{
                ((PlayerInfoViewHolder) holder).locationLine.setVisibility(View.VISIBLE);
                ((PlayerInfoViewHolder) holder).locationLay.setVisibility(View.VISIBLE);
            }
            if(!isOther){
              try{
                  // The conditional hands on the birthday unchanged, null included; if getAge
                  // throws IllegalArgumentException, the trace is printed and userAgeData stays 0,
                  // so the age label is left alone.
                  userAgeData = Constants.getAge(AccountBiz.queryCurrentUser().getBirthday()!=null?AccountBiz.queryCurrentUser().getBirthday():null);
              }catch(IllegalArgumentException e){
                  e.printStackTrace();
              }
                // Drops a trailing ".0" of the stored value, e.g. "180.0" becomes "180" before
                // "cm" is added.
                if(AccountBiz.querryCurrentHeigth()!=null){//身高
                    pHeight = AccountBiz.querryCurrentHeigth().replaceAll("\\.0$", "");
                    ((PlayerInfoViewHolder) holder).userHeight.setText(pHeight + "cm");
                }
                if(AccountBiz.querryCurrentWeigth()!=null){//体重
                    pWeight=AccountBiz.querryCurrentWeigth().replaceAll("\\.0$", "");
                     ((PlayerInfoViewHolder) holder).userWeight.setText(pWeight+ "kg");
                }
                // Unlike the other-user branch, there is no fallback text here when no location is
                // stored.
                if(AccountBiz.querryCurrentLocation()!=null){//位置
                  ((PlayerInfoViewHolder) holder).userPosition.setText(AccountBiz.querryCurrentLocation());
                }

            }else{
                // For another user, every profile value comes from the row's own UserInfo, not
                // from the logged-in account.
                UserInfo userInfo=userMainModel.getUserInfo();
                  try{
                     userAgeData = Constants.getAge(userInfo.getBirthday()!=null?userInfo.getBirthday():null);
                   }catch(IllegalArgumentException e){
                      e.printStackTrace();
                   }
                // Drops a trailing ".0" of the toString form, e.g. 75.0 gives "75" before "kg" is
                // added.
                if(userInfo.getHeight()!=null){//身高
                    pHeight=userInfo.getHeight().toString().replaceAll("\\.0$", "");
                    ((PlayerInfoViewHolder) holder).userHeight.setText(pHeight+ "cm");
                }
                if(userInfo.getWeight()!=null){//体重
                    pWeight = userInfo.getWeight().toString().replaceAll("\\.0$", "");
                    ((PlayerInfoViewHolder) holder).userWeight.setText(pWeight+ "kg");
                }
                // Falls back to the "not set" string when there is no player or no location, so
                // the position field is never left empty here.
                if(userInfo.getPlayer()!=null&&userInfo.getPlayer().getLocation()!=null){
                    ((PlayerInfoViewHolder) holder).userPosition.setText(userInfo.getPlayer().getLocation());
                }else{
                    ((PlayerInfoViewHolder) holder).userPosition.setText(context.getString(R.string.not_setting));
                }
            }
            // A zero or negative age, such as one kept from a failed getAge call, means the age
            // label is not updated.
            if(userAgeData>0){
                try{
                    ((PlayerInfoViewHolder) holder).userAge.setText(userAgeData+ "岁");
                }catch(java.lang.Exception e){
                    e.printStackTrace();
                }
            }
        } else if (holder instanceof LeagueInfoViewHolder) {
            ((LeagueInfoViewHolder) holder).itemView.setTag(userMainModel);
            // Assumes a type-1 row carries a League, since the emblem URL and short name are read
            // without a null check.
            League leagues = userMainModel.getLeagues();
            // The emblem path is added after a fixed prefix; an empty or failed load shows the
            // league default image from leagueOptions.
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + leagues.getEmblemUrl(), ((LeagueInfoViewHolder) holder).leagueLogo, leagueOptions);
            ((LeagueInfoViewHolder) holder).leagueName.setText(leagues.getLeagueShortName().replace(" ", ""));
            //处理分割线是否绘制
            if (mValues.size() > position + 1) {
                // The divider shows only when the next row has the same type. For example, with
                // rows [league, league, team title], position 0 shows its line and position 1
                // hides it; the last row of the list always hides it.
                if (userMainModel.getType() != mValues.get(position + 1).getType()) {
                    ((LeagueInfoViewHolder) holder).diverLine.setVisibility(View.GONE);
                } else {
                    ((LeagueInfoViewHolder) holder).diverLine.setVisibility(View.VISIBLE);
                }
            } else {
                ((LeagueInfoViewHolder) holder).diverLine.setVisibility(View.GONE);
            }

        } else if (holder instanceof TeamInfoViewHolder) {
            ((TeamInfoViewHolder) holder).itemView.setTag(userMainModel);
            // Same approach as the league branch, but with the TeamModel logo, teamOptions
            // placeholders and the team short name with its spaces removed.
            TeamModel teams = userMainModel.getTeams();
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + teams.getLogoUrl(), ((TeamInfoViewHolder) holder).leagueLogo, teamOptions);
            ((TeamInfoViewHolder) holder).leagueName.setText(teams.getTeamShortName().replace(" ", ""));
            //处理分割线是否绘制
            if (mValues.size() > position + 1) {
                // Same divider rule as for leagues: a line appears only between two consecutive
                // team rows.
                if (userMainModel.getType() != mValues.get(position + 1).getType()) {
                    ((TeamInfoViewHolder) holder).diverLine.setVisibility(View.GONE);
                } else {
                    ((TeamInfoViewHolder) holder).diverLine.setVisibility(View.VISIBLE);
                }
            } else {
                ((TeamInfoViewHolder) holder).diverLine.setVisibility(View.GONE);
            }
        } else if (holder instanceof LeagueTitleViewHolder) {
            ((LeagueTitleViewHolder) holder).ttileContent.setText("联赛 - " + leagueCount);
        } else if (holder instanceof TeamTitleViewHolder) {
            ((TeamTitleViewHolder) holder).ttileContent.setText("球队 - " + teamCount);
        }

    }

    @Override
    public int getItemCount() {
        // Counts every row, titles and header included, so positions match mValues indexes one to
        // one.
        return mValues.size();
    }

    /**
     * Holds the profile header's fields; ButterKnife fills the annotated views from the inflated
     * layout when the constructor runs.
     */
    public static class PlayerInfoViewHolder extends RecyclerView.ViewHolder {

        //用户年龄
        @BindView(R.id.user_age)
        TextView userAge;
        //身高
        @BindView(R.id.user_height)
        TextView userHeight;
        //体重
        @BindView(R.id.user_weight)
        TextView userWeight;

        @BindView(R.id.location_line)
        View locationLine;

        //位置
        @BindView(R.id.user_position)
        TextView userPosition;
        //位置
        @BindView(R.id.location_lay)
        LinearLayout locationLay;

        /**
         * Bound but not read anywhere in this adapter.
         */
        @BindView(R.id.user_information)
        LinearLayout userInformation;
        public PlayerInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Wraps the shared entry layout for a league row; only the logo, name and divider are set
     * during binding.
     */
    public static class LeagueInfoViewHolder extends RecyclerView.ViewHolder {

        //联赛Logo
        @BindView(R.id.league_logo)
        CircleImageView leagueLogo;
        //联赛简称
        @BindView(R.id.league_short_name)
        TextView leagueShortName;
        //联赛名字
        @BindView(R.id.league_name)
        TextView leagueName;

        @BindView(R.id.item_lay)
        LinearLayout itemLay;
        @BindView(R.id.diver_line)
        View diverLine;

        public LeagueInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the same view ids as the league holder, because both rows inflate the same layout.
     */
    public static class TeamInfoViewHolder extends RecyclerView.ViewHolder {

        //球队Logo
        @BindView(R.id.league_logo)
        CircleImageView leagueLogo;
        //球队简称
        @BindView(R.id.league_short_name)
        TextView leagueShortName;
        //球队名字
        @BindView(R.id.league_name)
        TextView leagueName;

        @BindView(R.id.item_lay)
        LinearLayout itemLay;
        @BindView(R.id.diver_line)
        View diverLine;

        public TeamInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Title holders only get their text set in onBindViewHolder; no click handler is attached to
     * them.
     */
    public static class LeagueTitleViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.title_content)
        TextView ttileContent;

        public LeagueTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public static class TeamTitleViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.title_content)
        TextView ttileContent;


        public TeamTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * v is always a view set up in onCreateViewHolder, and its tag was set by onBindViewHolder, so
     * the cast to UserMainModel matches what binding stored.
     */
    @Override
    public void onClick(View v) {
        // The external listener is told first, and the built-in navigation below still runs
        // afterwards.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (UserMainModel) v.getTag());
        }
        // Type 0 is the player header; it opens the info screen only when a user id exists and the
        // page belongs to the current user.
        if (((UserMainModel) v.getTag()).getType() == 0) {
            if (userId == null) {
                ToastUtil.makeShortText(context, context.getString(R.string.hint_Error_User));
            } else {
                if (!isOther) {
                    Intent intenti = new Intent(context, InformationActivity.class);
                    // Passes the career flag as last set during binding, which for the current
                    // user reflects AccountBiz at that moment.
                    intenti.putExtra("careerinfo", hasCraeer);
                    context.startActivity(intenti);
                }

            }

        } else if (((UserMainModel) v.getTag()).getType() == 1) {
            // Sends the league's id as the "leagueId" extra to the league screen.
            UserMainModel leagueTag = (UserMainModel) v.getTag();
            Intent intent = new Intent();
            intent.putExtra("leagueId", leagueTag.getLeagues().getLeagueId());
            intent.setClass(context, MyLeagueActivity.class);
            context.startActivity(intent);
        } else if (((UserMainModel) v.getTag()).getType() == 2) {
            UserMainModel teamTag = (UserMainModel) v.getTag();
            Intent intent = new Intent(context, MyTeamActivity.class);
            // Adding an empty string turns the team id into a String extra, so the team screen
            // receives "teamId" as text.
            intent.putExtra("teamId", teamTag.getTeams().getTeamId() + "");
            context.startActivity(intent);
        }

    }

    // 定义点击事件的接口
    public interface OnRecyclerViewItemClickListener {
        /**
         * Gets the clicked view and the UserMainModel stored in its tag, typed here as Object.
         */
        void onItemClick(View view, Object data);
    }

}
