package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.view.CircleImageView;

/**
 * Draws each AgainistPlanModel with one of several layouts, chosen by the view-type constants
 * below.
 */
public class ShowAaginistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * View-type ids. They must stay distinct, since both onCreateViewHolder and onBindViewHolder
     * switch on them.
     */
    public final int UP_SIXTEEN = 0;
    public final int UP_FOUR = 1;
    public final int UP_TWO = 2;
    public final int UP_ONE = 3;
    public final int DOWN_ONE = 4;
    public final int DOWN_TWO = 5;
    public final int DOWN_FOUR = 6;
    public final int DOWN_SIXTEEN = 7;
    public final int CENTER_FINAL = 8;
    public final int UP_TWO_ONLY = 9;
    public final int DOWN_TWO_ONLY = 10;
    public final int AGAINIST_TITLE = 11;
    public final int AGAINIST_NULL = 12;
    public final int TWOTEAM_ONLY  = 13;

    private LayoutInflater from;
    private List<AgainistPlanModel> teams;
    private Context context;

    public ShowAaginistListAdapter(Context context,List<AgainistPlanModel> teams) {
        from = LayoutInflater.from(context);
        this.teams = teams;
        this.context = context;
        // These options are shared by every image in the list. team_default stands in while
        // loading, on failure and for an empty URI. RGB_565 drops alpha and uses 2 bytes per pixel
        // instead of 4.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default)
                .showImageForEmptyUri(R.drawable.team_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // The list is read live and must not be null. An empty list shows no rows.
        return teams.size();
    }


    @Override
    
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
            // Each type inflates its own layout with attachToRoot false, because RecyclerView
            // attaches the row itself.
            switch (viewType) {
                case UP_SIXTEEN: {
                    View baseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_sixteen, parent, false);
                    holder = new ViewHolder(baseView);
                    break;
                }
                case UP_FOUR: {
                    View upFourView = LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_four, parent, false);
                    upFourTeenViewHolder upFourTeenViewHolder1 = new upFourTeenViewHolder(upFourView);
                    holder = upFourTeenViewHolder1;
                    break;
                }
                case UP_TWO: {
                    View upTwoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_two, parent, false);
                    UpTwoViewHolder upTwoViewHolder = new UpTwoViewHolder(upTwoView);
                    holder = upTwoViewHolder;
                    break;
                }
                case UP_ONE: {
                    View upOneView = LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_one, parent, false);
                    UpOneViewHolder upOneViewHolder = new UpOneViewHolder(upOneView);
                    holder = upOneViewHolder;
                    break;
                }
                case CENTER_FINAL: {
                    View againstFinalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_final, parent, false);
                    FinalViewHolder finalViewHolder = new FinalViewHolder(againstFinalView);
                    holder = finalViewHolder;
                    break;
                }
                case DOWN_SIXTEEN: {
                    View downSixTeenView = LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_sixteen, parent, false);
                    DownSixTeenViewHolder downSixTeenViewHolder = new DownSixTeenViewHolder(downSixTeenView);
                    holder = downSixTeenViewHolder;
                    break;
                }
                case DOWN_FOUR: {
                    View downFourView = LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_four, parent, false);
                    DownFourViewHolder downFourViewHolder = new DownFourViewHolder(downFourView);
                    holder = downFourViewHolder;
                    break;
                }
                case DOWN_ONE: {
                    View downOneView = LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_one, parent, false);
                    DownOneViewHolder downOneViewHolder = new DownOneViewHolder(downOneView);
                    holder = downOneViewHolder;
                    break;
                }
                case DOWN_TWO: {
                    View downTwoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_two, parent, false);
                    DownTwoViewHolder downTwoViewHolder = new DownTwoViewHolder(downTwoView);
                    holder = downTwoViewHolder;
                    break;
                }
                case UP_TWO_ONLY:{
                    View upTwoOnlyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_two_only, parent, false);
                    UpTwoOnlyViewHolder upTwoOnlyViewHolder = new UpTwoOnlyViewHolder(upTwoOnlyView);
                    holder = upTwoOnlyViewHolder;
                    break;
                }
                case DOWN_TWO_ONLY : {
                    View downTwoOnlyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_two_only, parent, false);
                    DownTwoOnlyViewHolder downTwoOnlyViewHolder = new DownTwoOnlyViewHolder(downTwoOnlyView);
                    holder = downTwoOnlyViewHolder;
                    break;
                }
                case AGAINIST_TITLE : {
                    View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.againist_title, parent, false);
                    TitleViewHolder titleViewHolder = new TitleViewHolder(titleView);
                    holder = titleViewHolder;
                    break;
                }case AGAINIST_NULL : {
                    View nullView = LayoutInflater.from(parent.getContext()).inflate(R.layout.againist_null_item, parent, false);
                    NullViewHolder nullViewHolder = new NullViewHolder(nullView);
                    holder = nullViewHolder;
                    break;
                }case TWOTEAM_ONLY :{
                    View twoTemOnlyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.against_twoteam_only, parent, false);
                    TwoTeamOnlyViewHolder twoTeamViewHolder = new TwoTeamOnlyViewHolder(twoTemOnlyView);
                    holder = twoTeamViewHolder;
                    break;
                }default : {
                    View againstFinalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_final, parent, false);
                    FinalViewHolder finalViewHolder = new FinalViewHolder(againstFinalView);
                    holder = finalViewHolder;
                    break;
                }
            }
            return holder;
    }

    @Override
    
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AgainistPlanModel againistPlanModel = teams.get(position);
        // Each case casts to the holder class that onCreateViewHolder made for the same type. If
        // the create and bind cases for a type disagree, binding fails with ClassCastException.
        switch (getItemViewType(position)){
            case UP_SIXTEEN: {
                ViewHolder upSixViewHolder = (ViewHolder) holder;
                upSixSetData(upSixViewHolder,againistPlanModel,position);
                break;
            }
            case UP_FOUR: {
                upFourTeenViewHolder upFourViewHolder = (upFourTeenViewHolder) holder;
                upFourSetData(upFourViewHolder, againistPlanModel,position);
                break;
            }
            case DOWN_FOUR: {
                DownFourViewHolder downFourViewHolder = (DownFourViewHolder) holder;
                downFourSetData(downFourViewHolder, againistPlanModel, position);
                break;
            }
            case DOWN_SIXTEEN: {
                DownSixTeenViewHolder downSixTeenViewHolder = (DownSixTeenViewHolder) holder;
                downSixTeenSetData(downSixTeenViewHolder, againistPlanModel, position);
                break;
            }
            case DOWN_TWO: {
                DownTwoViewHolder downTwoViewHolder = (DownTwoViewHolder) holder;
                downTwoSetData(downTwoViewHolder, againistPlanModel, position);
                break;
            }
            case DOWN_ONE: {
                DownOneViewHolder downOneHolder = (DownOneViewHolder) holder;
                downOneSetData(downOneHolder, againistPlanModel, position);
                break;
            }
            case UP_TWO : {
                UpTwoViewHolder upTwoViewHolder = (UpTwoViewHolder) holder;
                upTwoSetData(upTwoViewHolder, againistPlanModel, position);
                break;
            }
            // UP_ONE and AGAINIST_NULL rows get no data, so what they show comes from the layout
            // alone.
            case UP_ONE : {
                break;
            }
            // the final item and any unknown view type
            default: {
                // Every view type without its own case lands here. The default in
                // onCreateViewHolder also builds a FinalViewHolder, so this cast holds for unknown
                // types too. Keep the two defaults in step, or the cast throws ClassCastException.
                FinalViewHolder finalViewHolder = (FinalViewHolder) holder;
                finalSetData(finalViewHolder, againistPlanModel, position);
                break;
            }
            // The default sits mid-switch, but Java matches by label, not by position, so the
            // cases after it are still reached.
            case UP_TWO_ONLY:{
                UpTwoOnlyViewHolder upTwoOnlyViewHolder = (UpTwoOnlyViewHolder) holder;
                upTwoOnlySetData(upTwoOnlyViewHolder,againistPlanModel,position);
                break;
            }
            case DOWN_TWO_ONLY:{
                DownTwoOnlyViewHolder downTwoOnlyViewHolder = (DownTwoOnlyViewHolder) holder;
                downTwoOnlySetData(downTwoOnlyViewHolder,againistPlanModel,position);
                break;
            }
            case AGAINIST_TITLE:{
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // A null stage name falls back to "季后赛" and a null season name to "分组". For
                // example, stage "A" with no season reads "A-分组".
                titleViewHolder.stageSeasonName.setText((againistPlanModel.getStageName()!= null ?againistPlanModel.getStageName():"季后赛") + "-"+(againistPlanModel.getSeasonName() != null ? againistPlanModel.getSeasonName() : "分组"));
                break;
            }
            case AGAINIST_NULL:{
                break;
            }
            case TWOTEAM_ONLY:{
                TwoTeamOnlyViewHolder twoTeamOnlyViewHolder = (TwoTeamOnlyViewHolder)holder;
                TwoTeamOnlySetData(twoTeamOnlyViewHolder,againistPlanModel, position);
                break;
            }
        }
    }


    private void finalSetData(FinalViewHolder finalViewHolder, final AgainistPlanModel againistPlanModel,int position) {
        // Both click listeners share one Intent. Each click overwrites the "teamId" extra before
        // starting the activity, so each click carries only its own team's id.
        final Intent intent = new Intent();
        // Only the first group and its first schedule are shown. getAgGroupList() must hold at
        // least one group, since get(0) on an empty list throws IndexOutOfBoundsException. A null
        // or empty schedule list takes the else branch instead.
        if ( againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            finalViewHolder.finalOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Appending "" turns the id into a String, so a null id would be sent as
                    // "null".
                    intent.putExtra("teamId",againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId()+"");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            finalViewHolder.finalTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId",againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId()+"");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            finalViewHolder.finalLinearUpText.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo URL is the fixed prefix plus the stored name, so "abc.png" gives
            // ".../140_abc.png". A null name is appended as "null".
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), finalViewHolder.finalLinearUpIcon, options);
            finalViewHolder.finalLinearDownText.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), finalViewHolder.finalLinearDownIcon, options);
            // The order is home 1 to 7, then away 1 to 7, with schedule index 0. Both branches
            // build the list the same way, so the same fourteen views are either filled or hidden.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(finalViewHolder.downHome1);
            textViews.add(finalViewHolder.downHome2);
            textViews.add(finalViewHolder.downHome3);
            textViews.add(finalViewHolder.downHome4);
            textViews.add(finalViewHolder.downHome5);
            textViews.add(finalViewHolder.downHome6);
            textViews.add(finalViewHolder.downHome7);
            textViews.add(finalViewHolder.downAway1);
            textViews.add(finalViewHolder.downAway2);
            textViews.add(finalViewHolder.downAway3);
            textViews.add(finalViewHolder.downAway4);
            textViews.add(finalViewHolder.downAway5);
            textViews.add(finalViewHolder.downAway6);
            textViews.add(finalViewHolder.downAway7);
            showScheduleScore(textViews, againistPlanModel, 0);
        }else {
            finalViewHolder.finalLinearUpText.setText("");
            // The bare prefix is not an empty URI, so showImageForEmptyUri does not apply.
            // team_default shows while loading and if the load fails.
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" , finalViewHolder.finalLinearUpIcon, options);
            finalViewHolder.finalLinearDownText.setText("");
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" , finalViewHolder.finalLinearDownIcon, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(finalViewHolder.downHome1);
            textViews.add(finalViewHolder.downHome2);
            textViews.add(finalViewHolder.downHome3);
            textViews.add(finalViewHolder.downHome4);
            textViews.add(finalViewHolder.downHome5);
            textViews.add(finalViewHolder.downHome6);
            textViews.add(finalViewHolder.downHome7);
            textViews.add(finalViewHolder.downAway1);
            textViews.add(finalViewHolder.downAway2);
            textViews.add(finalViewHolder.downAway3);
            textViews.add(finalViewHolder.downAway4);
            textViews.add(finalViewHolder.downAway5);
            textViews.add(finalViewHolder.downAway6);
            textViews.add(finalViewHolder.downAway7);
            goneScheduleScore(textViews);
        }
    }

    /**
     * Same steps as finalSetData on the two-team-only layout. The home team goes to the first slot
     * and the away team to the second.
     */
    private void TwoTeamOnlySetData(TwoTeamOnlyViewHolder upTwoOnlyViewHolder,  final AgainistPlanModel againistPlanModel, int position) {
        final Intent intent = new Intent();
        if ( againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            upTwoOnlyViewHolder.agaTwoOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId",againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId()+"");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            upTwoOnlyViewHolder.agaTwoTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId",againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId()+"");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            upTwoOnlyViewHolder.upTwoGroupT1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.upTwoGroupL1, options);
            upTwoOnlyViewHolder.upTwoGroupT2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.upTwoGroupL2, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upTwoOnlyViewHolder.downHome1);
            textViews.add(upTwoOnlyViewHolder.downHome2);
            textViews.add(upTwoOnlyViewHolder.downHome3);
            textViews.add(upTwoOnlyViewHolder.downHome4);
            textViews.add(upTwoOnlyViewHolder.downHome5);
            textViews.add(upTwoOnlyViewHolder.downHome6);
            textViews.add(upTwoOnlyViewHolder.downHome7);
            textViews.add(upTwoOnlyViewHolder.downAway1);
            textViews.add(upTwoOnlyViewHolder.downAway2);
            textViews.add(upTwoOnlyViewHolder.downAway3);
            textViews.add(upTwoOnlyViewHolder.downAway4);
            textViews.add(upTwoOnlyViewHolder.downAway5);
            textViews.add(upTwoOnlyViewHolder.downAway6);
            textViews.add(upTwoOnlyViewHolder.downAway7);
            showScheduleScore(textViews, againistPlanModel, 0);
        }else {
            upTwoOnlyViewHolder.upTwoGroupT1.setText("");
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" , upTwoOnlyViewHolder.upTwoGroupL1, options);
            upTwoOnlyViewHolder.upTwoGroupT2.setText("");
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" , upTwoOnlyViewHolder.upTwoGroupL2, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upTwoOnlyViewHolder.downHome1);
            textViews.add(upTwoOnlyViewHolder.downHome2);
            textViews.add(upTwoOnlyViewHolder.downHome3);
            textViews.add(upTwoOnlyViewHolder.downHome4);
            textViews.add(upTwoOnlyViewHolder.downHome5);
            textViews.add(upTwoOnlyViewHolder.downHome6);
            textViews.add(upTwoOnlyViewHolder.downHome7);
            textViews.add(upTwoOnlyViewHolder.downAway1);
            textViews.add(upTwoOnlyViewHolder.downAway2);
            textViews.add(upTwoOnlyViewHolder.downAway3);
            textViews.add(upTwoOnlyViewHolder.downAway4);
            textViews.add(upTwoOnlyViewHolder.downAway5);
            textViews.add(upTwoOnlyViewHolder.downAway6);
            textViews.add(upTwoOnlyViewHolder.downAway7);
            goneScheduleScore(textViews);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.stage_season_name)
        TextView stageSeasonName;
        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class NullViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.null_lay)
        LinearLayout nullLay;
        NullViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Its fields are bound, but the UP_ONE case in onBindViewHolder sets none of them.
     */
    static class UpOneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.imageView6)
        CircleImageView imageView6;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.text2)
        TextView text2;
        UpOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    static class DownOneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.champion_team_icon)
        CircleImageView champion_image_icon;
        @Bind(R.id.champion_team_text)
        TextView champion_team_text;
        @Bind(R.id.down_one)
        LinearLayout down_one;
        @Bind(R.id.line)
        View line;
        DownOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Assigned once in the constructor and reused for every image load.
     */
    private DisplayImageOptions options;
}
