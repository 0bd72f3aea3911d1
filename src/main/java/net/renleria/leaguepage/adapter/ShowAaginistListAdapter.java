/*
 * Renders a tournament bracket in a RecyclerView. getItemViewType maps each AgainistPlanModel row
 * to one of fourteen view types, onCreateViewHolder inflates the matching layout into a
 * ButterKnife holder, and onBindViewHolder casts that holder and passes it to a bind method for
 * that layout. Most bind methods take names, logos and team-page click targets from the first
 * Schedule of each group they show. They then call showScheduleScore, which writes each game's
 * score through getScroe and colors the cells through setWinColorRed. A group with no schedules
 * goes through goneScheduleScore instead.
 */
package net.renleria.leaguepage.adapter;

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

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.admin.model.AgainistPlanModel;
import net.renleria.view.CircleImageView;
import net.renleria.admin.model.AgainstGroup;
import net.renleria.mvp.db.Schedule;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Draws each AgainistPlanModel with one of several layouts, chosen by the view-type constants
 * below.
 *
 * Adapter for the against-plan list. It binds each plan's first group into a two-team row: names,
 * logos, click-through to each team, and the score slots.
 *
 * 淘汰赛比赛条
 *
 * Adapter that draws match-plan items onto fixed view slots of a ViewHolder, four groups per item.
 * Tapping a bound team opens MyTeamActivity for that team.
 *
 * RecyclerView adapter over AgainistPlanModel rows; each row's getItemType() picks its view type.
 * The Activity-level onClick is empty, so all clicks come from per-view listeners set while
 * binding.
 *
 * Adapter for the groups of an AgainistPlanModel. A group's score slots come as one list of
 * TextViews in two rows of seven: indices 0 to 6 are the top team, 7 to 13 the bottom team, with
 * one column per game.
 *
 * The coloring helpers read context for color resources, so context must be assigned before
 * setWinColorRed runs; otherwise getResources() throws a NullPointerException.
 */
public class ShowAaginistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * View-type codes. getItemViewType returns them, and both onCreateViewHolder and
     * onBindViewHolder switch on them, so a new code must be added to all three switches. Codes 0
     * to 7 and 9 to 13 equal the AgainistPlanModel item type they come from. They are final ints
     * with constant initializers, so they qualify as case labels even though they are instance
     * fields rather than static ones.
     */
    public final int UP_SIXTEEN = 0;
    public final int UP_FOUR = 1;
    public final int UP_TWO = 2;
    public final int UP_ONE = 3;
    /**
     * The DOWN_* codes select the lower-half layouts, whose bind methods mirror the UP_* ones but
     * write to their own sets of view ids.
     */
    public final int DOWN_ONE = 4;
    public final int DOWN_TWO = 5;
    public final int DOWN_FOUR = 6;
    public final int DOWN_SIXTEEN = 7;
    /**
     * Code 8 has no explicit case in getItemViewType. It and every item type outside 0 to 13 fall
     * through to the default there, so the final layout doubles as the fallback for unexpected
     * data.
     */
    public final int CENTER_FINAL = 8;
    /**
     * The *_TWO_ONLY codes use layouts with a single pairing, bound by upTwoOnlySetData and
     * downTwoOnlySetData from group 0 alone.
     */
    public final int UP_TWO_ONLY = 9;
    public final int DOWN_TWO_ONLY = 10;
    /**
     * Header row. Its only bound content is the combined stage and season label written in
     * onBindViewHolder.
     */
    public final int AGAINIST_TITLE = 11;
    /**
     * Placeholder row. onCreateViewHolder builds a NullViewHolder for it, and onBindViewHolder
     * leaves the inflated layout unchanged.
     */
    public final int AGAINIST_NULL = 12;
    /**
     * Single-pairing row drawn with TwoTeamOnlyViewHolder and filled by TwoTeamOnlySetData from
     * group 0.
     */
    public final int TWOTEAM_ONLY  = 13;

    private LayoutInflater from;
    /**
     * Backing rows, held by reference. getItemCount, getItemViewType and onBindViewHolder all
     * index into this list, so after a caller changes it the adapter must be notified before
     * RecyclerView asks for those positions again.
     */
    private List<AgainistPlanModel> teams;

    
    /**
     * Used to start MyTeamActivity from the click listeners and to resolve the two score colors in
     * setPositionTextColor and setgrayTextColor.
     */
    private Context context;

    /**
     * Keeps the context and the row list and builds the one DisplayImageOptions that every logo
     * load in this adapter shares.
     */
    public ShowAaginistListAdapter(Context context,List<AgainistPlanModel> teams) {
        from = LayoutInflater.from(context);
        this.teams = teams;
        this.context = context;
        // team_default is shown while a logo loads, when loading fails and when the URI is empty.
        // Bitmaps are cached in memory and on disk, so a logo repeated across rows is fetched
        // once. RGB_565 decodes at two bytes per pixel instead of the four of ARGB_8888, which
        // halves bitmap memory at the cost of alpha.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default)
                .showImageForEmptyUri(R.drawable.team_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    /**
     * Returns the adapter position as the item id. An id therefore names a slot in the list, not a
     * particular plan, and shifts when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One row per plan entry. An empty list shows nothing and never calls the bind path.
     */
    @Override
    public int getItemCount() {
        return teams.size();
    }


    /**
     * Inflates the layout for a view type and wraps it in the matching holder class. Each case
     * must pair with the cast done in onBindViewHolder for the same code, or binding throws
     * ClassCastException.
     */
    @Override
    
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
            // Each layout is inflated with the parent but with attachToRoot false. The root's
            // layout params then come from the RecyclerView, while attaching the view is left to
            // the RecyclerView.
            switch (viewType) {
                case UP_SIXTEEN: {
                    // UP_SIXTEEN uses the class simply named ViewHolder, the holder that carries
                    // four upper-bracket pairings and their four score-cell series.
                    View baseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_sixteen, parent, false);
                    holder = new ViewHolder(baseView);
                    break;
                }
                // UP_FOUR pairs with upFourTeenViewHolder, whose lowercase name is used as it
                // stands.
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
                // The lower-half cases mirror the upper ones with down_* layouts and their own
                // holder classes.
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
                // The title layout holds a single TextView, filled in onBindViewHolder from the
                // stage and season names.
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

    /**
     * Looks up the row, recomputes its view type and hands the cast holder to the bind method for
     * that layout. Holders are recycled, so the group bind methods set listeners, texts, images
     * and visibility on both the present and the absent branch. Skipping one of these would leave
     * another row's team showing.
     */
    @Override
    
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AgainistPlanModel againistPlanModel = teams.get(position);
        // The view type is recomputed from the row rather than read from the holder. The cast
        // matches the holder built in onCreateViewHolder only while the row's item type stays as
        // it was when the holder was created.
        switch (getItemViewType(position)){
            case UP_SIXTEEN: {
                // Each cast must name the same class that onCreateViewHolder built for this code.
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
            case UP_ONE : {
                break;
            }
            // the final item and any unknown view type
            default: {
                // A default label placed in the middle of a switch still runs only when no case
                // matches, so the cases written after it are reached normally. Only CENTER_FINAL
                // arrives here.
                FinalViewHolder finalViewHolder = (FinalViewHolder) holder;
                finalSetData(finalViewHolder, againistPlanModel, position);
                break;
            }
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
                // A null stage or season name is replaced by fixed fallback text, and the two
                // parts are joined with a hyphen. For example, stage "A" with a null season gives
                // "A-" followed by the season fallback.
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


    /**
     * Binds the final's single pairing from group 0's first schedule: the home team goes in the
     * upper slot and the away team in the lower one, and each slot opens MyTeamActivity.
     * getAgGroupList() must hold at least one group, because get(0) is called before any check.
     */
    private void finalSetData(FinalViewHolder finalViewHolder, final AgainistPlanModel againistPlanModel,int position) {
        // One Intent serves both listeners. Each click overwrites the teamId extra before
        // starting, so the activity opens the side that was just tapped.
        final Intent intent = new Intent();
        // The non-empty check guards each get(0) below. It is also the precondition
        // showScheduleScore relies on when it reads schedules.get(0).
        if ( againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            finalViewHolder.finalOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is turned into a string by concatenation, so MyTeamActivity receives
                    // a String extra under teamId rather than a long.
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
            // Names and logos both come from schedule 0, so a series of several games shows the
            // two teams of its first game.
            finalViewHolder.finalLinearUpText.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // A logo URL is a fixed prefix followed by the stored logo path. The shared options
            // supply the placeholder and the caching.
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), finalViewHolder.finalLinearUpIcon, options);
            finalViewHolder.finalLinearDownText.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), finalViewHolder.finalLinearDownIcon, options);
            // The order in which cells are added defines the indices that showScheduleScore and
            // setWinColorRed read. Adding them in another order would pair a home cell with the
            // wrong away cell.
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
            // The 0 tells showScheduleScore to draw group 0's games into these cells.
            showScheduleScore(textViews, againistPlanModel, 0);
        }else {
            // Clearing the listeners keeps a recycled holder from opening the team of the row it
            // showed before.
            finalViewHolder.finalOne.setOnClickListener(null);
            finalViewHolder.finalTwo.setOnClickListener(null);
            finalViewHolder.finalLinearUpText.setText("");
            // Only the bare prefix is passed as the URI, so this request replaces any logo load
            // still pending for the view. team_default from the options covers loading and
            // failure.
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
            // With no games the score cells are hidden but their texts are not cleared. A later
            // bind with games rewrites every cell that becomes visible.
            goneScheduleScore(textViews);
        }
    }

    /**
     * Binds the standalone two-team layout the same way finalSetData binds the final. The
     * parameter name upTwoOnlyViewHolder is kept even though its type is TwoTeamOnlyViewHolder. At
     * least one group must be present.
     */
    private void TwoTeamOnlySetData(TwoTeamOnlyViewHolder upTwoOnlyViewHolder,  final AgainistPlanModel againistPlanModel, int position) {
        final Intent intent = new Intent();
        // Both branches touch the same views, filling them when a game exists and resetting them
        // otherwise, because the holder may still show an earlier row.
        if ( againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // agaTwoOne opens the home team and agaTwoTwo the away team of group 0's first game.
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

            // Home fills the first name and logo slots (T1/L1) and away the second (T2/L2),
            // matching the order of the click targets above.
            upTwoOnlyViewHolder.upTwoGroupT1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.upTwoGroupL1, options);
            upTwoOnlyViewHolder.upTwoGroupT2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.sportsleague.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.upTwoGroupL2, options);
            // The cells use the same fourteen-slot shape as every score list in this adapter:
            // seven home cells, then seven away cells.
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
            // Group 0 is the only group this layout has.
            showScheduleScore(textViews, againistPlanModel, 0);
        }else {
            // Listeners are removed together with the names and logos so a recycled row can
            // neither show nor open another plan's team.
            upTwoOnlyViewHolder.agaTwoOne.setOnClickListener(null);
            upTwoOnlyViewHolder.agaTwoTwo.setOnClickListener(null);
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

    /**
     * Header holder. stageSeasonName receives the hyphen-joined label built in onBindViewHolder.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stage_season_name)
        TextView stageSeasonName;

        TitleViewHolder(View view) {
            super(view);
            // ButterKnife fills every @BindView field from the inflated view by id. Required
            // bindings fail at bind time if an id is absent from the layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the placeholder row. nullLay is bound but never written by the adapter.
     */
    static class NullViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.null_lay)
        LinearLayout nullLay;

        NullViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class UpOneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.imageView6)
        CircleImageView imageView6;


        UpOneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the single-winner layout filled by downOneSetData, which writes only the champion
     * name and logo.
     */
    static class DownOneViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;
        /**
         * The field name champion_image_icon differs from its id champion_team_icon.
         * downOneSetData loads the winner's logo or the default drawable into it.
         */
        @BindView(R.id.champion_team_icon)
        CircleImageView champion_image_icon;
        @BindView(R.id.champion_team_text)
        TextView champion_team_text;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.down_one)
        LinearLayout down_one;

        /**
         * Binding resolves all five fields at once. Each id must exist in down_against_item_one.
         */
        DownOneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    
    /**
     * Built once in the constructor and passed to every displayImage call, so all logos share the
     * same placeholders and cache policy.
     */
    private DisplayImageOptions options;

    /**
     * Binds the upper two-only layout from group 0's first game. up_tow_onlly_one opens the home
     * team and up_tow_onlly_two the away team. At least one group is required, because get(0) on
     * the group list is unconditional.
     */
    private void upTwoOnlySetData(UpTwoOnlyViewHolder upTwoOnlyViewHolder, final AgainistPlanModel againistPlanModel, int position) {
        final Intent intent = new Intent();
        // A null or empty schedule list takes the reset branch, so get(0) on the schedules runs
        // only when a game exists.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            upTwoOnlyViewHolder.up_tow_onlly_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh string is built at click time from the current row object captured
                    // by the listener, so the id reflects that row even if the holder is later
                    // reused with a new listener.
                    intent.putExtra("teamId", "" +
                            againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            upTwoOnlyViewHolder.up_tow_onlly_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",""+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            // Home name and logo go to t1/l1, away to t2/l2.
            upTwoOnlyViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // This method builds logos from its own fixed URL prefix; only the stored logo path is
            // appended.
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" +
                    againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l1, options);
            upTwoOnlyViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" +
                    againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l2, options);
            // Home cells first, then away, so index 7 is the first away cell that
            // showScheduleScore pairs with index 0.
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(upTwoOnlyViewHolder.down_home_1);
            textViews.add(upTwoOnlyViewHolder.down_home_2);
            textViews.add(upTwoOnlyViewHolder.down_home_3);
            textViews.add(upTwoOnlyViewHolder.down_home_4);
            textViews.add(upTwoOnlyViewHolder.down_home_5);
            textViews.add(upTwoOnlyViewHolder.down_home_6);
            textViews.add(upTwoOnlyViewHolder.down_home_7);
            textViews.add(upTwoOnlyViewHolder.down_away_1);
            textViews.add(upTwoOnlyViewHolder.down_away_2);
            textViews.add(upTwoOnlyViewHolder.down_away_3);
            textViews.add(upTwoOnlyViewHolder.down_away_4);
            textViews.add(upTwoOnlyViewHolder.down_away_5);
            textViews.add(upTwoOnlyViewHolder.down_away_6);
            textViews.add(upTwoOnlyViewHolder.down_away_7);
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            // Clearing listeners, names and logos together keeps a recycled row from showing or
            // opening a team that belongs to another plan.
            upTwoOnlyViewHolder.up_tow_onlly_one.setOnClickListener(null);
            upTwoOnlyViewHolder.up_tow_onlly_two.setOnClickListener(null);
            upTwoOnlyViewHolder.up_two_group_t1.setText("");
            // Passing only the prefix resets the image through the loader, which shows
            // team_default instead of a previous row's logo.
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upTwoOnlyViewHolder.up_two_group_l1, options);
            upTwoOnlyViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upTwoOnlyViewHolder.up_two_group_l2, options);
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(upTwoOnlyViewHolder.down_home_1);
            textViews.add(upTwoOnlyViewHolder.down_home_2);
            textViews.add(upTwoOnlyViewHolder.down_home_3);
            textViews.add(upTwoOnlyViewHolder.down_home_4);
            textViews.add(upTwoOnlyViewHolder.down_home_5);
            textViews.add(upTwoOnlyViewHolder.down_home_6);
            textViews.add(upTwoOnlyViewHolder.down_home_7);
            textViews.add(upTwoOnlyViewHolder.down_away_1);
            textViews.add(upTwoOnlyViewHolder.down_away_2);
            textViews.add(upTwoOnlyViewHolder.down_away_3);
            textViews.add(upTwoOnlyViewHolder.down_away_4);
            textViews.add(upTwoOnlyViewHolder.down_away_5);
            textViews.add(upTwoOnlyViewHolder.down_away_6);
            textViews.add(upTwoOnlyViewHolder.down_away_7);
            goneScheduleScore(textViews);

        }
    }

    /**
     * Mirror of upTwoOnlySetData for the lower-half two-only layout. down_two_only_one and
     * down_two_only_two are the home and away click targets, and at least one group is required.
     */
    private void downTwoOnlySetData(DownTwoOnlyViewHolder downTwoOnlyViewHolder, final AgainistPlanModel againistPlanModel, int position) {
        final Intent intent = new Intent();
        // The same guard as the other bind methods: a missing or empty list skips every get(0) on
        // the schedules.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            downTwoOnlyViewHolder.down_two_only_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" +
                            againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            downTwoOnlyViewHolder.down_two_only_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",""+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // Home name and logo go to t1/l1, away to t2/l2, the same order as the click targets.
            downTwoOnlyViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" +
                    againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l1, options);
            downTwoOnlyViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" +
                    againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l2, options);
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(downTwoOnlyViewHolder.down_home_1);
            textViews.add(downTwoOnlyViewHolder.down_home_2);
            textViews.add(downTwoOnlyViewHolder.down_home_3);
            textViews.add(downTwoOnlyViewHolder.down_home_4);
            textViews.add(downTwoOnlyViewHolder.down_home_5);
            textViews.add(downTwoOnlyViewHolder.down_home_6);
            textViews.add(downTwoOnlyViewHolder.down_home_7);
            textViews.add(downTwoOnlyViewHolder.down_away_1);
            textViews.add(downTwoOnlyViewHolder.down_away_2);
            textViews.add(downTwoOnlyViewHolder.down_away_3);
            textViews.add(downTwoOnlyViewHolder.down_away_4);
            textViews.add(downTwoOnlyViewHolder.down_away_5);
            textViews.add(downTwoOnlyViewHolder.down_away_6);
            textViews.add(downTwoOnlyViewHolder.down_away_7);
            // Scores are drawn from group 0 into the single set of cells this layout has.
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            // The reset branch clears exactly the views the present branch sets, so the two states
            // never mix on a reused holder.
            downTwoOnlyViewHolder.down_two_only_one.setOnClickListener(null);
            downTwoOnlyViewHolder.down_two_only_two.setOnClickListener(null);
            downTwoOnlyViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", downTwoOnlyViewHolder.down_two_group_l1, options);
            downTwoOnlyViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", downTwoOnlyViewHolder.down_two_group_l2, options);
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(downTwoOnlyViewHolder.down_home_1);
            textViews.add(downTwoOnlyViewHolder.down_home_2);
            textViews.add(downTwoOnlyViewHolder.down_home_3);
            textViews.add(downTwoOnlyViewHolder.down_home_4);
            textViews.add(downTwoOnlyViewHolder.down_home_5);
            textViews.add(downTwoOnlyViewHolder.down_home_6);
            textViews.add(downTwoOnlyViewHolder.down_home_7);
            textViews.add(downTwoOnlyViewHolder.down_away_1);
            textViews.add(downTwoOnlyViewHolder.down_away_2);
            textViews.add(downTwoOnlyViewHolder.down_away_3);
            textViews.add(downTwoOnlyViewHolder.down_away_4);
            textViews.add(downTwoOnlyViewHolder.down_away_5);
            textViews.add(downTwoOnlyViewHolder.down_away_6);
            textViews.add(downTwoOnlyViewHolder.down_away_7);
            goneScheduleScore(textViews);
        }
    }
    
    /**
     * Binds the four groups of the round of sixteen: team names, logos,
     * team page click handlers and score views.
     */
    private void downSixTeenSetData(DownSixTeenViewHolder downSixTeenViewHolder, final AgainistPlanModel againistPlanModel, int position) {
        // One Intent is shared by all eight team listeners created below. Each click rewrites the
        // teamId extra, so the team just tapped is the one opened.
        final Intent intent = new Intent();
        // Round 1 shows first_round_linear, and any other round hides it with GONE so the row
        // collapses. The visibility is set on every bind because recycled holders keep whatever
        // was set last.
        if (againistPlanModel.getMatchRound() == 1) {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
            
        } else {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
            
        }
        // The four groups are handled independently: a group with games is bound and an empty one
        // is reset, so a partly filled bracket shows some pairings and blanks. At least four
        // groups are required, since get(1), get(2) and get(3) are called unconditionally.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // down_six_one and down_six_two are the home and away targets of group 0.
            downSixTeenViewHolder.down_six_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            
            // t1/l1 receive group 0's home team and t2/l2 its away team. The later groups continue
            // the same pattern through t8/l8.
            downSixTeenViewHolder.down_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l2, options);
            // Cells numbered 1 to 7 belong to group 0. Groups 1, 2 and 3 use the 11 to 17, 21 to
            // 27 and 31 to 37 series, each added home first and away second.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_1);
            textViews.add(downSixTeenViewHolder.down_home_2);
            textViews.add(downSixTeenViewHolder.down_home_3);
            textViews.add(downSixTeenViewHolder.down_home_4);
            textViews.add(downSixTeenViewHolder.down_home_5);
            textViews.add(downSixTeenViewHolder.down_home_6);
            textViews.add(downSixTeenViewHolder.down_home_7);
            textViews.add(downSixTeenViewHolder.down_away_1);
            textViews.add(downSixTeenViewHolder.down_away_2);
            textViews.add(downSixTeenViewHolder.down_away_3);
            textViews.add(downSixTeenViewHolder.down_away_4);
            textViews.add(downSixTeenViewHolder.down_away_5);
            textViews.add(downSixTeenViewHolder.down_away_6);
            textViews.add(downSixTeenViewHolder.down_away_7);
            // The group index passed here must match the group whose names were just bound, or the
            // scores would come from a different pairing.
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            // Resetting group 0 leaves the other three groups alone; each is decided by its own
            // check below.
            downSixTeenViewHolder.down_six_one.setOnClickListener(null);
            downSixTeenViewHolder.down_six_two.setOnClickListener(null);
            downSixTeenViewHolder.down_sixteen_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l2, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_1);
            textViews.add(downSixTeenViewHolder.down_home_2);
            textViews.add(downSixTeenViewHolder.down_home_3);
            textViews.add(downSixTeenViewHolder.down_home_4);
            textViews.add(downSixTeenViewHolder.down_home_5);
            textViews.add(downSixTeenViewHolder.down_home_6);
            textViews.add(downSixTeenViewHolder.down_home_7);
            textViews.add(downSixTeenViewHolder.down_away_1);
            textViews.add(downSixTeenViewHolder.down_away_2);
            textViews.add(downSixTeenViewHolder.down_away_3);
            textViews.add(downSixTeenViewHolder.down_away_4);
            textViews.add(downSixTeenViewHolder.down_away_5);
            textViews.add(downSixTeenViewHolder.down_away_6);
            textViews.add(downSixTeenViewHolder.down_away_7);
            goneScheduleScore(textViews);
        }
        
        // Group 1 drives the second pairing. Its 11 to 17 cells are gathered into a list of the
        // same fourteen-slot shape, so showScheduleScore treats every group alike.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // The second pairing's home and away teams go to t3/l3 and t4/l4.
            downSixTeenViewHolder.down_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l4, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_11);
            textViews.add(downSixTeenViewHolder.down_home_12);
            textViews.add(downSixTeenViewHolder.down_home_13);
            textViews.add(downSixTeenViewHolder.down_home_14);
            textViews.add(downSixTeenViewHolder.down_home_15);
            textViews.add(downSixTeenViewHolder.down_home_16);
            textViews.add(downSixTeenViewHolder.down_home_17);
            textViews.add(downSixTeenViewHolder.down_away_11);
            textViews.add(downSixTeenViewHolder.down_away_12);
            textViews.add(downSixTeenViewHolder.down_away_13);
            textViews.add(downSixTeenViewHolder.down_away_14);
            textViews.add(downSixTeenViewHolder.down_away_15);
            textViews.add(downSixTeenViewHolder.down_away_16);
            textViews.add(downSixTeenViewHolder.down_away_17);
            
            // Passing 1 makes showScheduleScore read group 1's schedules for these cells.
            showScheduleScore(textViews, againistPlanModel, 1);
        } else {
            downSixTeenViewHolder.down_six_three.setOnClickListener(null);
            downSixTeenViewHolder.down_six_four.setOnClickListener(null);
            downSixTeenViewHolder.down_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l4, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_11);
            textViews.add(downSixTeenViewHolder.down_home_12);
            textViews.add(downSixTeenViewHolder.down_home_13);
            textViews.add(downSixTeenViewHolder.down_home_14);
            textViews.add(downSixTeenViewHolder.down_home_15);
            textViews.add(downSixTeenViewHolder.down_home_16);
            textViews.add(downSixTeenViewHolder.down_home_17);
            textViews.add(downSixTeenViewHolder.down_away_11);
            textViews.add(downSixTeenViewHolder.down_away_12);
            textViews.add(downSixTeenViewHolder.down_away_13);
            textViews.add(downSixTeenViewHolder.down_away_14);
            textViews.add(downSixTeenViewHolder.down_away_15);
            textViews.add(downSixTeenViewHolder.down_away_16);
            textViews.add(downSixTeenViewHolder.down_away_17);
            goneScheduleScore(textViews);
        }
        
        // Group 2 binds the third pairing into t5/l5, t6/l6 and the 21 to 27 cells, with
        // down_six_five and down_six_six as targets.
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_sixteen_group_one_t5.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l5, options);
            downSixTeenViewHolder.down_sixteen_group_one_t6.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l6, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_21);
            textViews.add(downSixTeenViewHolder.down_home_22);
            textViews.add(downSixTeenViewHolder.down_home_23);
            textViews.add(downSixTeenViewHolder.down_home_24);
            textViews.add(downSixTeenViewHolder.down_home_25);
            textViews.add(downSixTeenViewHolder.down_home_26);
            textViews.add(downSixTeenViewHolder.down_home_27);
            textViews.add(downSixTeenViewHolder.down_away_21);
            textViews.add(downSixTeenViewHolder.down_away_22);
            textViews.add(downSixTeenViewHolder.down_away_23);
            textViews.add(downSixTeenViewHolder.down_away_24);
            textViews.add(downSixTeenViewHolder.down_away_25);
            textViews.add(downSixTeenViewHolder.down_away_26);
            textViews.add(downSixTeenViewHolder.down_away_27);
            // Index 2 selects group 2's games for this cell list.
            showScheduleScore(textViews, againistPlanModel, 2);
        } else {
            downSixTeenViewHolder.down_six_five.setOnClickListener(null);
            downSixTeenViewHolder.down_six_six.setOnClickListener(null);
            downSixTeenViewHolder.down_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l5, options);
            downSixTeenViewHolder.down_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l6, options);
            
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_21);
            textViews.add(downSixTeenViewHolder.down_home_22);
            textViews.add(downSixTeenViewHolder.down_home_23);
            textViews.add(downSixTeenViewHolder.down_home_24);
            textViews.add(downSixTeenViewHolder.down_home_25);
            textViews.add(downSixTeenViewHolder.down_home_26);
            textViews.add(downSixTeenViewHolder.down_home_27);
            textViews.add(downSixTeenViewHolder.down_away_21);
            textViews.add(downSixTeenViewHolder.down_away_22);
            textViews.add(downSixTeenViewHolder.down_away_23);
            textViews.add(downSixTeenViewHolder.down_away_24);
            textViews.add(downSixTeenViewHolder.down_away_25);
            textViews.add(downSixTeenViewHolder.down_away_26);
            textViews.add(downSixTeenViewHolder.down_away_27);
            goneScheduleScore(textViews);
        }
        // Group 3 binds the fourth pairing into t7/l7, t8/l8 and the 31 to 37 cells. Its away
        // target field is named down_six_eigth.
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_eigth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_sixteen_group_one_t7.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l7, options);
            downSixTeenViewHolder.down_sixteen_group_one_t8.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_"
                    + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l8, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_31);
            textViews.add(downSixTeenViewHolder.down_home_32);
            textViews.add(downSixTeenViewHolder.down_home_33);
            textViews.add(downSixTeenViewHolder.down_home_34);
            textViews.add(downSixTeenViewHolder.down_home_35);
            textViews.add(downSixTeenViewHolder.down_home_36);
            textViews.add(downSixTeenViewHolder.down_home_37);
            textViews.add(downSixTeenViewHolder.down_away_31);
            textViews.add(downSixTeenViewHolder.down_away_32);
            textViews.add(downSixTeenViewHolder.down_away_33);
            textViews.add(downSixTeenViewHolder.down_away_34);
            textViews.add(downSixTeenViewHolder.down_away_35);
            textViews.add(downSixTeenViewHolder.down_away_36);
            textViews.add(downSixTeenViewHolder.down_away_37);
            // Index 3 selects the last group. Its list uses the 31 series, so no cell is shared
            // with another group.
            showScheduleScore(textViews, againistPlanModel, 3);
        } else {
            downSixTeenViewHolder.down_six_seven.setOnClickListener(null);
            downSixTeenViewHolder.down_six_eigth.setOnClickListener(null);
            downSixTeenViewHolder.down_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l7, options);
            downSixTeenViewHolder.down_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.leaguehub.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l8, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downSixTeenViewHolder.down_home_31);
            textViews.add(downSixTeenViewHolder.down_home_32);
            textViews.add(downSixTeenViewHolder.down_home_33);
            textViews.add(downSixTeenViewHolder.down_home_34);
            textViews.add(downSixTeenViewHolder.down_home_35);
            textViews.add(downSixTeenViewHolder.down_home_36);
            textViews.add(downSixTeenViewHolder.down_home_37);
            textViews.add(downSixTeenViewHolder.down_away_31);
            textViews.add(downSixTeenViewHolder.down_away_32);
            textViews.add(downSixTeenViewHolder.down_away_33);
            textViews.add(downSixTeenViewHolder.down_away_34);
            textViews.add(downSixTeenViewHolder.down_away_35);
            textViews.add(downSixTeenViewHolder.down_away_36);
            textViews.add(downSixTeenViewHolder.down_away_37);
            goneScheduleScore(textViews);
        }
    }

    /**
     * Binds the two-group lower-four layout: group 0 into the 1 to 7 cells and group 1 into the 21
     * to 27 cells, each with home and away team targets. At least two groups are required, because
     * get(1) is called unconditionally.
     */
    private void downFourSetData(DownFourViewHolder downFourTeenViewHolder, final AgainistPlanModel againistPlanModel, final int position) {


        // A single Intent serves all four listeners, and each click overwrites teamId before
        // startActivity.
        final Intent intent = new Intent();
        // Round 1 reveals first_round_linear. Other rounds remove it from the layout with GONE.
        if (againistPlanModel.getMatchRound() == 1) {
            downFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }


        // Each group is checked for a non-null, non-empty schedule list before any get(0) on it.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            // down_four_one and down_four_two open group 0's home and away teams; down_four_three
            // and down_four_four do the same for group 1.
            downFourTeenViewHolder.down_four_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);

                    context.startActivity(intent);
                }
            });

            downFourTeenViewHolder.down_four_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);

                    context.startActivity(intent);
                }
            });


            // Names and logos for group 0 fill t1/l1 (home) and t2/l2 (away).
            downFourTeenViewHolder.down_four_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l1, options);
            downFourTeenViewHolder.down_four_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l2, options);

            // The same home-then-away order is used here, because showScheduleScore compares cell
            // k with cell k+7.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(downFourTeenViewHolder.down_home_1);
            textViews.add(downFourTeenViewHolder.down_home_2);
            textViews.add(downFourTeenViewHolder.down_home_3);
            textViews.add(downFourTeenViewHolder.down_home_4);
            textViews.add(downFourTeenViewHolder.down_home_5);
            textViews.add(downFourTeenViewHolder.down_home_6);
            textViews.add(downFourTeenViewHolder.down_home_7);
            textViews.add(downFourTeenViewHolder.down_away_1);
            textViews.add(downFourTeenViewHolder.down_away_2);
            textViews.add(downFourTeenViewHolder.down_away_3);
            textViews.add(downFourTeenViewHolder.down_away_4);
            textViews.add(downFourTeenViewHolder.down_away_5);
            textViews.add(downFourTeenViewHolder.down_away_6);
            textViews.add(downFourTeenViewHolder.down_away_7);

            showScheduleScore(textViews, againistPlanModel, 0);


        } else {
            downFourTeenViewHolder.down_four_one.setOnClickListener(null);
            downFourTeenViewHolder.down_four_two.setOnClickListener(null);
            downFourTeenViewHolder.down_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downFourTeenViewHolder.down_four_group_one_l1, options);
            downFourTeenViewHolder.down_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downFourTeenViewHolder.down_four_group_one_l2, options);


            List<TextView> textViews = new ArrayList<>();
            textViews.add(downFourTeenViewHolder.down_home_1);
            textViews.add(downFourTeenViewHolder.down_home_2);
            textViews.add(downFourTeenViewHolder.down_home_3);
            textViews.add(downFourTeenViewHolder.down_home_4);
            textViews.add(downFourTeenViewHolder.down_home_5);
            textViews.add(downFourTeenViewHolder.down_home_6);
            textViews.add(downFourTeenViewHolder.down_home_7);
            textViews.add(downFourTeenViewHolder.down_away_1);
            textViews.add(downFourTeenViewHolder.down_away_2);
            textViews.add(downFourTeenViewHolder.down_away_3);
            textViews.add(downFourTeenViewHolder.down_away_4);
            textViews.add(downFourTeenViewHolder.down_away_5);
            textViews.add(downFourTeenViewHolder.down_away_6);
            textViews.add(downFourTeenViewHolder.down_away_7);

            goneScheduleScore(textViews);

        }


        // Group 1 uses the 21 to 27 cells. This holder has no 11 series, so the second pairing
        // goes straight to the 21 ids.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            downFourTeenViewHolder.down_four_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);

                    context.startActivity(intent);
                }
            });

            downFourTeenViewHolder.down_four_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);

                    context.startActivity(intent);
                }
            });

            // The second pairing's home and away teams go to t3/l3 and t4/l4.
            downFourTeenViewHolder.down_four_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l3, options);
            downFourTeenViewHolder.down_four_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l4, options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(downFourTeenViewHolder.down_home_21);
            textViews.add(downFourTeenViewHolder.down_home_22);
            textViews.add(downFourTeenViewHolder.down_home_23);
            textViews.add(downFourTeenViewHolder.down_home_24);
            textViews.add(downFourTeenViewHolder.down_home_25);
            textViews.add(downFourTeenViewHolder.down_home_26);
            textViews.add(downFourTeenViewHolder.down_home_27);
            textViews.add(downFourTeenViewHolder.down_away_21);
            textViews.add(downFourTeenViewHolder.down_away_22);
            textViews.add(downFourTeenViewHolder.down_away_23);
            textViews.add(downFourTeenViewHolder.down_away_24);
            textViews.add(downFourTeenViewHolder.down_away_25);
            textViews.add(downFourTeenViewHolder.down_away_26);
            textViews.add(downFourTeenViewHolder.down_away_27);

            // Index 1 makes showScheduleScore read group 1's games for the 21-series cells.
            showScheduleScore(textViews, againistPlanModel, 1);

        } else {
            // Clearing group 1 does not touch group 0, which was settled by the check above.
            downFourTeenViewHolder.down_four_three.setOnClickListener(null);
            downFourTeenViewHolder.down_four_four.setOnClickListener(null);
            downFourTeenViewHolder.down_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downFourTeenViewHolder.down_four_group_one_l3, options);
            downFourTeenViewHolder.down_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downFourTeenViewHolder.down_four_group_one_l4, options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(downFourTeenViewHolder.down_home_21);
            textViews.add(downFourTeenViewHolder.down_home_22);
            textViews.add(downFourTeenViewHolder.down_home_23);
            textViews.add(downFourTeenViewHolder.down_home_24);
            textViews.add(downFourTeenViewHolder.down_home_25);
            textViews.add(downFourTeenViewHolder.down_home_26);
            textViews.add(downFourTeenViewHolder.down_home_27);
            textViews.add(downFourTeenViewHolder.down_away_21);
            textViews.add(downFourTeenViewHolder.down_away_22);
            textViews.add(downFourTeenViewHolder.down_away_23);
            textViews.add(downFourTeenViewHolder.down_away_24);
            textViews.add(downFourTeenViewHolder.down_away_25);
            textViews.add(downFourTeenViewHolder.down_away_26);
            textViews.add(downFourTeenViewHolder.down_away_27);

            goneScheduleScore(textViews);

        }


    }

    /**
     * Binds the lower two-team layout from group 0 only. The holder parameter name
     * downRenleriaViewHolder is used as it stands.
     */
    private void downTwoSetData(DownTwoViewHolder downRenleriaViewHolder, final AgainistPlanModel againistPlanModel, final int position) {

        final Intent intent = new Intent();
        // The round flag is applied before the group binding, so it updates even when the group
        // has no games.
        if (againistPlanModel.getMatchRound() == 1) {
            downRenleriaViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downRenleriaViewHolder.first_round_linear.setVisibility(View.GONE);
        }


        // A null or empty schedule list takes the reset branch. Otherwise down_two_one and
        // down_two_two become the home and away targets.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            downRenleriaViewHolder.down_two_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);

                    context.startActivity(intent);
                }
            });
            downRenleriaViewHolder.down_two_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // Home name and logo go to t1/l1, away to t2/l2, both taken from the first game.
            downRenleriaViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules()
                    .get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel
                    .getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downRenleriaViewHolder.down_two_group_l1, options);
            downRenleriaViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules()
                    .get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + againistPlanModel
                    .getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downRenleriaViewHolder.down_two_group_l2, options);


            List<TextView> textViews = new ArrayList<>();
            textViews.add(downRenleriaViewHolder.down_home_1);
            textViews.add(downRenleriaViewHolder.down_home_2);
            textViews.add(downRenleriaViewHolder.down_home_3);
            textViews.add(downRenleriaViewHolder.down_home_4);
            textViews.add(downRenleriaViewHolder.down_home_5);
            textViews.add(downRenleriaViewHolder.down_home_6);
            textViews.add(downRenleriaViewHolder.down_home_7);
            textViews.add(downRenleriaViewHolder.down_away_1);
            textViews.add(downRenleriaViewHolder.down_away_2);
            textViews.add(downRenleriaViewHolder.down_away_3);
            textViews.add(downRenleriaViewHolder.down_away_4);
            textViews.add(downRenleriaViewHolder.down_away_5);
            textViews.add(downRenleriaViewHolder.down_away_6);
            textViews.add(downRenleriaViewHolder.down_away_7);

            // Scores come from group 0, the only group this layout shows.
            showScheduleScore(textViews,againistPlanModel,0);


        } else {
            // The reset branch clears listeners, names and logos and hides the score cells, the
            // same four things the present branch sets.
            downRenleriaViewHolder.down_two_one.setOnClickListener(null);
            downRenleriaViewHolder.down_two_two.setOnClickListener(null);
            downRenleriaViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downRenleriaViewHolder.down_two_group_l1, options);
            downRenleriaViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_",
                    downRenleriaViewHolder.down_two_group_l2, options);


            List<TextView> textViews = new ArrayList<>();
            textViews.add(downRenleriaViewHolder.down_home_1);
            textViews.add(downRenleriaViewHolder.down_home_2);
            textViews.add(downRenleriaViewHolder.down_home_3);
            textViews.add(downRenleriaViewHolder.down_home_4);
            textViews.add(downRenleriaViewHolder.down_home_5);
            textViews.add(downRenleriaViewHolder.down_home_6);
            textViews.add(downRenleriaViewHolder.down_home_7);
            textViews.add(downRenleriaViewHolder.down_away_1);
            textViews.add(downRenleriaViewHolder.down_away_2);
            textViews.add(downRenleriaViewHolder.down_away_3);
            textViews.add(downRenleriaViewHolder.down_away_4);
            textViews.add(downRenleriaViewHolder.down_away_5);
            textViews.add(downRenleriaViewHolder.down_away_6);
            textViews.add(downRenleriaViewHolder.down_away_7);

            goneScheduleScore(textViews);
        }

    }


    /**
     * Decides the winner of group 0's series by counting each side's game wins, then shows that
     * team's name and logo, or fixed placeholder text and the default icon on a tie. Unlike the
     * other bind methods, it checks the group list for null and emptiness before reading it.
     */
    private void downOneSetData(DownOneViewHolder downOneHolder, final AgainistPlanModel againistPlanModel, int position) {
        // With no groups, or no schedules in group 0, the label stays blank and the icon shows the
        // default image.
        downOneHolder.champion_team_text.setText("");
        ImageLoader.getInstance().displayImage("http://img.example/140_", downOneHolder.champion_image_icon, options);
        if (againistPlanModel.getAgGroupList() != null && againistPlanModel.getAgGroupList().size() > 0) {
            List<Schedule> schedulesDownOne = againistPlanModel.getAgGroupList().get(0).getBindSchedules();
            if (schedulesDownOne != null && schedulesDownOne.size() > 0) {
                // The sides are fixed by the first game: the first counter belongs to schedule 0's
                // home team and the second to its away team, whichever side they play on in later
                // games.
                int first_win_counts = 0;
                int second_win_counts = 0;
                Long firstId = schedulesDownOne.get(0).getHomeTeamId();
                schedulesDownOne.get(0).getAwayTeamId();
                for (Schedule schedule : schedulesDownOne) {
                    // A null score counts as 0, so a game with no recorded scores is a 0 to 0 draw
                    // and adds to neither counter.
                    if ((schedule.getHomeTeamScore() != null ? schedule.getHomeTeamScore() : 0) >
                            (schedule.getAwayTeamScore() != null ? schedule.getAwayTeamScore() : 0)) {
                        // Ids are compared through their string forms. A home win is credited to
                        // the first side only when the home team is schedule 0's home team.
                        if (firstId.toString().equals(schedule.getHomeTeamId().toString())) {
                            first_win_counts++;
                        } else {
                            second_win_counts++;
                        }
                    } else if ((schedule.getHomeTeamScore() != null ? schedule.getHomeTeamScore() : 0) <
                            (schedule.getAwayTeamScore() != null ? schedule.getAwayTeamScore() : 0)) {
                        // An away win credits the opposite side. Example: A at home 90 to 80
                        // (first 1), B at home 70 to 85 (A wins away, first 2), A at home 60 to 70
                        // (second 1), giving 2 to 1, so A is shown.
                        if (firstId.toString().equals(schedule.getHomeTeamId().toString())) {
                            second_win_counts++;
                        } else {
                            first_win_counts++;
                        }
                    }

                }
                // The name and logo are read from schedule 0, matching the side each counter
                // tracks.
                if (first_win_counts > second_win_counts) {
                    downOneHolder.champion_team_text.setText(schedulesDownOne.get(0).getHomeTeamName());
                    ImageLoader.getInstance().displayImage("http://img.example/140_" + schedulesDownOne.get(0)
                            .getHomeTeamLogoUrl(), downOneHolder.champion_image_icon, options);
                } else if (first_win_counts < second_win_counts) {
                    downOneHolder.champion_team_text.setText(schedulesDownOne.get(0).getAwayTeamName());
                    ImageLoader.getInstance().displayImage("http://img.example/140_" + schedulesDownOne.get(0)
                            .getAwayTeamLogoUrl(), downOneHolder.champion_image_icon, options);
                } else {
                    // Equal counts, including a series where no game was decided, show fixed
                    // placeholder text instead of a team.
                    downOneHolder.champion_team_text.setText("待定");
                    // Cancelling the pending display task first stops an earlier logo request from
                    // landing on this view after the default drawable is set.
                    ImageLoader.getInstance().cancelDisplayTask(downOneHolder.champion_image_icon);
                    downOneHolder.champion_image_icon.setImageResource(R.drawable.ic_logo_default);
                }
            }

        }
    }


    /**
     * Binds the upper two-team layout from group 0's first game. up_two_one opens the home team
     * and up_two_two the away team. At least one group must exist, because get(0) is
     * unconditional.
     */
    private void upTwoSetData(final UpTwoViewHolder holder, final AgainistPlanModel againistPlanModel, int position) {
        final Intent intent = new Intent();
        // first_round_linear is shown only when the match round is 1 and collapsed with GONE
        // otherwise.
        if (againistPlanModel.getMatchRound() == 1) {
            holder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            holder.first_round_linear.setVisibility(View.GONE);
        }
        // The present branch runs only when group 0 has a game, which also satisfies the
        // precondition of showScheduleScore.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            holder.up_two_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(0)
                            .getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            holder.up_two_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""
                            + againistPlanModel.getAgGroupList().get(0)
                            .getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // Home name and logo fill t1/l1, and the away team fills t2/l2.
            holder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0)
                    .getBindSchedules().get(0).getHomeTeamName());
            // Logos use this method's own URL prefix plus the stored logo path.
            ImageLoader.getInstance().displayImage(
                    "http://images.example/140_"
                            + againistPlanModel.getAgGroupList().get(0)
                            .getBindSchedules().get(0).getHomeTeamLogoUrl(),
                    holder.up_two_group_l1, options);
            holder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0)
                    .getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage(
                    "http://images.example/140_"
                            + againistPlanModel.getAgGroupList().get(0)
                            .getBindSchedules().get(0).getAwayTeamLogoUrl(),
                    holder.up_two_group_l2, options);
            // The cells are added home then away, which gives the index layout that setWinColorRed
            // depends on.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(holder.down_home_1);
            textViews.add(holder.down_home_2);
            textViews.add(holder.down_home_3);
            textViews.add(holder.down_home_4);
            textViews.add(holder.down_home_5);
            textViews.add(holder.down_home_6);
            textViews.add(holder.down_home_7);
            textViews.add(holder.down_away_1);
            textViews.add(holder.down_away_2);
            textViews.add(holder.down_away_3);
            textViews.add(holder.down_away_4);
            textViews.add(holder.down_away_5);
            textViews.add(holder.down_away_6);
            textViews.add(holder.down_away_7);
            showScheduleScore(textViews, againistPlanModel,0);
        } else {
            // A group with no games clears both click targets, both names and both logos, then
            // hides the scores.
            holder.up_two_one.setOnClickListener(null);
            holder.up_two_two.setOnClickListener(null);
            holder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_",
                    holder.up_two_group_l1, options);
            holder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_",
                    holder.up_two_group_l2, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(holder.down_home_1);
            textViews.add(holder.down_home_2);
            textViews.add(holder.down_home_3);
            textViews.add(holder.down_home_4);
            textViews.add(holder.down_home_5);
            textViews.add(holder.down_home_6);
            textViews.add(holder.down_home_7);
            textViews.add(holder.down_away_1);
            textViews.add(holder.down_away_2);
            textViews.add(holder.down_away_3);
            textViews.add(holder.down_away_4);
            textViews.add(holder.down_away_5);
            textViews.add(holder.down_away_6);
            textViews.add(holder.down_away_7);
            goneScheduleScore(textViews);
        }
    }

    /**
     * Binds the four groups of one match-plan item: team names, logos, click targets
     * and score rows. Groups without a bound schedule are cleared.
     */
    private void upSixSetData(ViewHolder upSixTeenViewHolder, AgainistPlanModel againistPlanModel, int position) {
        // A single Intent is captured by all eight listeners. Since every click rewrites teamId,
        // reusing it across teams is harmless.
        final Intent intent = new Intent();
        // Round 1 shows first_round_linear. Any other round hides it, which also undoes a visible
        // state left by a previous row.
        if (againistPlanModel.getMatchRound() == 1) {
            //预赛
            upSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);

        } else {
            // GONE rather than INVISIBLE, so the hidden header takes no space in later rounds.
            upSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);

        }


        // Group 0 binds the first pairing into t1/t2, l1/l2 and the 1 to 7 cells. Four groups must
        // be present, since get(3) is called later without a check.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            // up_eight_one and up_eight_two open the home and away teams of group 0.
            upSixTeenViewHolder.up_eight_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            upSixTeenViewHolder.up_eight_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            // Home team into t1/l1 and away team into t2/l2, both from the first game of the
            // group.
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_"+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l1,options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_"+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l2,options);

            // Cell order home 1 to 7, then away 1 to 7; showScheduleScore pairs index k with k+7.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_1);
            textViews.add(upSixTeenViewHolder.down_home_2);
            textViews.add(upSixTeenViewHolder.down_home_3);
            textViews.add(upSixTeenViewHolder.down_home_4);
            textViews.add(upSixTeenViewHolder.down_home_5);
            textViews.add(upSixTeenViewHolder.down_home_6);
            textViews.add(upSixTeenViewHolder.down_home_7);
            textViews.add(upSixTeenViewHolder.down_away_1);
            textViews.add(upSixTeenViewHolder.down_away_2);
            textViews.add(upSixTeenViewHolder.down_away_3);
            textViews.add(upSixTeenViewHolder.down_away_4);
            textViews.add(upSixTeenViewHolder.down_away_5);
            textViews.add(upSixTeenViewHolder.down_away_6);
            textViews.add(upSixTeenViewHolder.down_away_7);
            // The 0 selects group 0's schedules for the cells just gathered.
            showScheduleScore(textViews,againistPlanModel,0);
        } else {
            // The reset keeps the first score cells as spacers so an empty pairing takes the same
            // height as a filled one.
            upSixTeenViewHolder.up_eight_one.setOnClickListener(null);
            upSixTeenViewHolder.up_eight_two.setOnClickListener(null);
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l1,options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l2,options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_1);
            textViews.add(upSixTeenViewHolder.down_home_2);
            textViews.add(upSixTeenViewHolder.down_home_3);
            textViews.add(upSixTeenViewHolder.down_home_4);
            textViews.add(upSixTeenViewHolder.down_home_5);
            textViews.add(upSixTeenViewHolder.down_home_6);
            textViews.add(upSixTeenViewHolder.down_home_7);
            textViews.add(upSixTeenViewHolder.down_away_1);
            textViews.add(upSixTeenViewHolder.down_away_2);
            textViews.add(upSixTeenViewHolder.down_away_3);
            textViews.add(upSixTeenViewHolder.down_away_4);
            textViews.add(upSixTeenViewHolder.down_away_5);
            textViews.add(upSixTeenViewHolder.down_away_6);
            textViews.add(upSixTeenViewHolder.down_away_7);
            goneScheduleScore(textViews);
        }
        // Group 1 is the second pairing, using t3/t4, l3/l4, up_eight_three/four and the 11 to 17
        // cells.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {

            // The listeners read from the row captured when bound, so a tap opens a team of the
            // plan this holder showed at that time.
            upSixTeenViewHolder.up_eight_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            upSixTeenViewHolder.up_eight_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            // Home of group 1 fills t3/l3 and away fills t4/l4.
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_"+againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l3,options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_"+againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l4,options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_11);
            textViews.add(upSixTeenViewHolder.down_home_12);
            textViews.add(upSixTeenViewHolder.down_home_13);
            textViews.add(upSixTeenViewHolder.down_home_14);
            textViews.add(upSixTeenViewHolder.down_home_15);
            textViews.add(upSixTeenViewHolder.down_home_16);
            textViews.add(upSixTeenViewHolder.down_home_17);
            textViews.add(upSixTeenViewHolder.down_away_11);
            textViews.add(upSixTeenViewHolder.down_away_12);
            textViews.add(upSixTeenViewHolder.down_away_13);
            textViews.add(upSixTeenViewHolder.down_away_14);
            textViews.add(upSixTeenViewHolder.down_away_15);
            textViews.add(upSixTeenViewHolder.down_away_16);
            textViews.add(upSixTeenViewHolder.down_away_17);
            // Index 1 reads group 1's games for the 11-series cells.
            showScheduleScore(textViews,againistPlanModel,1);
        } else {
            upSixTeenViewHolder.up_eight_three.setOnClickListener(null);
            upSixTeenViewHolder.up_eight_four.setOnClickListener(null);
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l3,options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l4,options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_11);
            textViews.add(upSixTeenViewHolder.down_home_12);
            textViews.add(upSixTeenViewHolder.down_home_13);
            textViews.add(upSixTeenViewHolder.down_home_14);
            textViews.add(upSixTeenViewHolder.down_home_15);
            textViews.add(upSixTeenViewHolder.down_home_16);
            textViews.add(upSixTeenViewHolder.down_home_17);
            textViews.add(upSixTeenViewHolder.down_away_11);
            textViews.add(upSixTeenViewHolder.down_away_12);
            textViews.add(upSixTeenViewHolder.down_away_13);
            textViews.add(upSixTeenViewHolder.down_away_14);
            textViews.add(upSixTeenViewHolder.down_away_15);
            textViews.add(upSixTeenViewHolder.down_away_16);
            textViews.add(upSixTeenViewHolder.down_away_17);
            goneScheduleScore(textViews);
        }


        // Group 2 is the third pairing, drawn into t5/t6, l5/l6 and the 21 to 27 cells.
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {

            // up_eight_five and up_eight_six open group 2's home and away teams.
            upSixTeenViewHolder.up_eight_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            upSixTeenViewHolder.up_eight_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            upSixTeenViewHolder.up_sixteen_group_one_t5.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_"+againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l5,options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_"+againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l6,options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_21);
            textViews.add(upSixTeenViewHolder.down_home_22);
            textViews.add(upSixTeenViewHolder.down_home_23);
            textViews.add(upSixTeenViewHolder.down_home_24);
            textViews.add(upSixTeenViewHolder.down_home_25);
            textViews.add(upSixTeenViewHolder.down_home_26);
            textViews.add(upSixTeenViewHolder.down_home_27);
            textViews.add(upSixTeenViewHolder.down_away_21);
            textViews.add(upSixTeenViewHolder.down_away_22);
            textViews.add(upSixTeenViewHolder.down_away_23);
            textViews.add(upSixTeenViewHolder.down_away_24);
            textViews.add(upSixTeenViewHolder.down_away_25);
            textViews.add(upSixTeenViewHolder.down_away_26);
            textViews.add(upSixTeenViewHolder.down_away_27);
            // Index 2 keeps these 21-series cells tied to group 2.
            showScheduleScore(textViews,againistPlanModel,2);
        } else {
            upSixTeenViewHolder.up_eight_five.setOnClickListener(null);
            upSixTeenViewHolder.up_eight_six.setOnClickListener(null);
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l5,options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l6,options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_21);
            textViews.add(upSixTeenViewHolder.down_home_22);
            textViews.add(upSixTeenViewHolder.down_home_23);
            textViews.add(upSixTeenViewHolder.down_home_24);
            textViews.add(upSixTeenViewHolder.down_home_25);
            textViews.add(upSixTeenViewHolder.down_home_26);
            textViews.add(upSixTeenViewHolder.down_home_27);
            textViews.add(upSixTeenViewHolder.down_away_21);
            textViews.add(upSixTeenViewHolder.down_away_22);
            textViews.add(upSixTeenViewHolder.down_away_23);
            textViews.add(upSixTeenViewHolder.down_away_24);
            textViews.add(upSixTeenViewHolder.down_away_25);
            textViews.add(upSixTeenViewHolder.down_away_26);
            textViews.add(upSixTeenViewHolder.down_away_27);
            goneScheduleScore(textViews);
        }

        // Group 3 is the fourth pairing, drawn into t7/t8, l7/l8 and the 31 to 37 cells.
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            // up_eight_seven and up_eight_eight open group 3's home and away teams.
            upSixTeenViewHolder.up_eight_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            upSixTeenViewHolder.up_eight_eight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            upSixTeenViewHolder.up_sixteen_group_one_t7.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_"+againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l7,options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_"+againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l8,options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_31);
            textViews.add(upSixTeenViewHolder.down_home_32);
            textViews.add(upSixTeenViewHolder.down_home_33);
            textViews.add(upSixTeenViewHolder.down_home_34);
            textViews.add(upSixTeenViewHolder.down_home_35);
            textViews.add(upSixTeenViewHolder.down_home_36);
            textViews.add(upSixTeenViewHolder.down_home_37);
            textViews.add(upSixTeenViewHolder.down_away_31);
            textViews.add(upSixTeenViewHolder.down_away_32);
            textViews.add(upSixTeenViewHolder.down_away_33);
            textViews.add(upSixTeenViewHolder.down_away_34);
            textViews.add(upSixTeenViewHolder.down_away_35);
            textViews.add(upSixTeenViewHolder.down_away_36);
            textViews.add(upSixTeenViewHolder.down_away_37);
            // Index 3 reads the last group's games into the 31-series cells.
            showScheduleScore(textViews,againistPlanModel,3);
        } else {
            // An empty fourth group is blanked without affecting the three pairings above it.
            upSixTeenViewHolder.up_eight_seven.setOnClickListener(null);
            upSixTeenViewHolder.up_eight_eight.setOnClickListener(null);
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l7,options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-images.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l8,options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(upSixTeenViewHolder.down_home_31);
            textViews.add(upSixTeenViewHolder.down_home_32);
            textViews.add(upSixTeenViewHolder.down_home_33);
            textViews.add(upSixTeenViewHolder.down_home_34);
            textViews.add(upSixTeenViewHolder.down_home_35);
            textViews.add(upSixTeenViewHolder.down_home_36);
            textViews.add(upSixTeenViewHolder.down_home_37);
            textViews.add(upSixTeenViewHolder.down_away_31);
            textViews.add(upSixTeenViewHolder.down_away_32);
            textViews.add(upSixTeenViewHolder.down_away_33);
            textViews.add(upSixTeenViewHolder.down_away_34);
            textViews.add(upSixTeenViewHolder.down_away_35);
            textViews.add(upSixTeenViewHolder.down_away_36);
            textViews.add(upSixTeenViewHolder.down_away_37);
            goneScheduleScore(textViews);
        }
    }


    /**
     * Binds the two-group upper-four layout: group 0 into the 1 to 7 cells and group 1 into the 21
     * to 27 cells, with up_four_one to up_four_four as targets. At least two groups are required.
     */
    private void upFourSetData(final upFourTeenViewHolder holder, final AgainistPlanModel againistPlanModel, int position) {

        // The Intent is shared by all four listeners, and each click sets teamId afresh.
        final Intent intent = new Intent();

        // The round-1 header is shown or collapsed on every bind so a recycled holder reflects
        // this row.
        if (againistPlanModel.getMatchRound() == 1) {
            holder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            holder.first_round_linear.setVisibility(View.GONE);
        }

        // Group 0 binds only when its schedule list is non-null and non-empty, which makes every
        // get(0) below valid.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            // up_four_one and up_four_two open group 0's home and away teams.
            holder.up_four_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            holder.up_four_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            // Group 0's home fills t1/l1 and its away fills t2/l2.
            holder.up_four_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.up_four_group_one_l1, options);
            holder.up_four_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.up_four_group_one_l2, options);

            // Home cells before away cells, as showScheduleScore expects.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(holder.down_home_1);
            textViews.add(holder.down_home_2);
            textViews.add(holder.down_home_3);
            textViews.add(holder.down_home_4);
            textViews.add(holder.down_home_5);
            textViews.add(holder.down_home_6);
            textViews.add(holder.down_home_7);
            textViews.add(holder.down_away_1);
            textViews.add(holder.down_away_2);
            textViews.add(holder.down_away_3);
            textViews.add(holder.down_away_4);
            textViews.add(holder.down_away_5);
            textViews.add(holder.down_away_6);
            textViews.add(holder.down_away_7);

            //上4组队1
            showScheduleScore(textViews, againistPlanModel, 0);

        } else {
            holder.up_four_one.setOnClickListener(null);
            holder.up_four_two.setOnClickListener(null);
            holder.up_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_", holder.up_four_group_one_l1, options);
            holder.up_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_", holder.up_four_group_one_l2, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(holder.down_home_1);
            textViews.add(holder.down_home_2);
            textViews.add(holder.down_home_3);
            textViews.add(holder.down_home_4);
            textViews.add(holder.down_home_5);
            textViews.add(holder.down_home_6);
            textViews.add(holder.down_home_7);
            textViews.add(holder.down_away_1);
            textViews.add(holder.down_away_2);
            textViews.add(holder.down_away_3);
            textViews.add(holder.down_away_4);
            textViews.add(holder.down_away_5);
            textViews.add(holder.down_away_6);
            textViews.add(holder.down_away_7);
            goneScheduleScore(textViews);

        }

        // Group 1 binds into t3/t4, l3/l4 and the 21-series cells. As in the lower four layout,
        // there is no 11 series here.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            // up_four_three and up_four_four open group 1's home and away teams.
            holder.up_four_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            holder.up_four_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // The second pairing's home goes to t3/l3 and its away to t4/l4.
            holder.up_four_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.up_four_group_one_l3, options);
            holder.up_four_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.up_four_group_one_l4, options);

            // The 21 to 27 cells form the second fourteen-slot list.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(holder.down_home_21);
            textViews.add(holder.down_home_22);
            textViews.add(holder.down_home_23);
            textViews.add(holder.down_home_24);
            textViews.add(holder.down_home_25);
            textViews.add(holder.down_home_26);
            textViews.add(holder.down_home_27);
            textViews.add(holder.down_away_21);
            textViews.add(holder.down_away_22);
            textViews.add(holder.down_away_23);
            textViews.add(holder.down_away_24);
            textViews.add(holder.down_away_25);
            textViews.add(holder.down_away_26);
            textViews.add(holder.down_away_27);

            // Index 1 selects group 1's games for these cells.
            showScheduleScore(textViews, againistPlanModel, 1);

        } else {
            // Resetting group 1 leaves group 0's binding in place.
            holder.up_four_three.setOnClickListener(null);
            holder.up_four_four.setOnClickListener(null);
            holder.up_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_", holder.up_four_group_one_l3, options);
            holder.up_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.pics.example/140_", holder.up_four_group_one_l4, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(holder.down_home_21);
            textViews.add(holder.down_home_22);
            textViews.add(holder.down_home_23);
            textViews.add(holder.down_home_24);
            textViews.add(holder.down_home_25);
            textViews.add(holder.down_home_26);
            textViews.add(holder.down_home_27);
            textViews.add(holder.down_away_21);
            textViews.add(holder.down_away_22);
            textViews.add(holder.down_away_23);
            textViews.add(holder.down_away_24);
            textViews.add(holder.down_away_25);
            textViews.add(holder.down_away_26);
            textViews.add(holder.down_away_27);
            goneScheduleScore(textViews);

        }

    }

    /**
     * Maps the row's item type to a view-type code: 0 to 7 and 9 to 13 pass through unchanged, and
     * 8 or any other value becomes 8, CENTER_FINAL. For example, an item type of 42 yields the
     * final layout.
     */
    @Override
    public int getItemViewType(int position) {
        AgainistPlanModel againist = teams.get(position);
        // The item type comes straight from the model. Codes 0 to 13 must keep the same meaning
        // there as the constants above.
        int t = againist.getItemType();
        int r;
        switch (t) {
            case 0:
                r = 0;
                break;
            case 1:
                r = 1;
                break;
            case 2:
                r = 2;
                break;
            case 3:
                r = 3;
                break;
            case 4:
                r = 4;
                break;
            case 5:
                r = 5;
                break;
            case 6:
                r = 6;
                break;
            case 7:
                r = 7;
                break;
            case 9:
                r = 9;
                break;
            case 10:
                r = 10;
                break;
            case 11:
                r = 11;
                break;
            case 12:
                r = 12;
                break;

            case 13:
                r = 13;
                break;


            // Values outside the listed cases, such as 8, 14 or a negative number, land here.
            default:
                r = 8;
        }
        return r;
    }


    @Override
    public void onClick(View v) {
    }


    //设置比分
    private void showScheduleScore(List<TextView> viewList, AgainistPlanModel planModel, int position) {
        // Fetches the group chosen by position and reads the team ids from its first game. Callers
        // reach this only after checking that the schedule list is non-empty, so get(0) succeeds.
        AgainstGroup againstGroup = planModel.getAgGroupList().get(position);
        List<Schedule> schedules = againstGroup.getBindSchedules();
        Schedule schedule = schedules.get(0);
        // These ids pin each row to a team. The top cells show homeTeamId's score and the bottom
        // cells awayTeamId's, even in games where the two teams swap home and away.
        Long homeTeamId = schedule.getHomeTeamId();
        Long awayTeamId = schedule.getAwayTeamId();
        // The number of games sets how many columns show, from one to seven, and column k uses
        // cell k for the top team and cell k+7 for the bottom. A list longer than seven matches no
        // case, so the cells stay as they were.
        switch (schedules.size()) {
            case 1: {
                // Cells are identified by comparing view ids with the reference cells in the list,
                // so the ids within one list must be distinct. Every cell that is not matched is
                // set GONE.
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                // setWinColorRed reads back the texts just written, so it must run after the loop
                // has filled them.
                setWinColorRed(1, viewList);
            }
            break;

            // Two games: columns 0 and 1 show, using cells 0/7 and 1/8. The other ten cells are
            // hidden.
            case 2: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(2, viewList);
            }
            break;

            // Three games show cells 0 to 2 on top and 7 to 9 below; the remaining eight are set
            // GONE.
            case 3: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else if (textView.getId() == viewList.get(2).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 2, true);
                    } else if (textView.getId() == viewList.get(9).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 2, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(3, viewList);
            }
            break;

            // Four games add the pair (3, 10) to the visible columns.
            case 4: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else if (textView.getId() == viewList.get(2).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 2, true);
                    } else if (textView.getId() == viewList.get(9).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 2, false);
                    } else if (textView.getId() == viewList.get(3).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 3, true);
                    } else if (textView.getId() == viewList.get(10).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 3, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(4, viewList);
            }
            break;

            // Five games add the pair (4, 11).
            case 5: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else if (textView.getId() == viewList.get(2).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 2, true);
                    } else if (textView.getId() == viewList.get(9).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 2, false);
                    } else if (textView.getId() == viewList.get(3).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 3, true);
                    } else if (textView.getId() == viewList.get(10).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 3, false);
                    } else if (textView.getId() == viewList.get(4).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 4, true);
                    } else if (textView.getId() == viewList.get(11).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 4, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(5, viewList);
            }
            break;

            // Six games add the pair (5, 12), leaving only cells 6 and 13 hidden.
            case 6: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else if (textView.getId() == viewList.get(2).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 2, true);
                    } else if (textView.getId() == viewList.get(9).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 2, false);
                    } else if (textView.getId() == viewList.get(3).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 3, true);
                    } else if (textView.getId() == viewList.get(10).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 3, false);
                    } else if (textView.getId() == viewList.get(4).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 4, true);
                    } else if (textView.getId() == viewList.get(11).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 4, false);
                    } else if (textView.getId() == viewList.get(5).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 5, true);
                    } else if (textView.getId() == viewList.get(12).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 5, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(6, viewList);
            }
            break;

            // Seven games fill every cell, so no branch reaches GONE.
            case 7: {
                for (TextView textView : viewList) {
                    if (textView.getId() == viewList.get(0).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 0, true);
                    } else if (textView.getId() == viewList.get(7).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 0, false);
                    } else if (textView.getId() == viewList.get(1).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 1, true);
                    } else if (textView.getId() == viewList.get(8).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 1, false);
                    } else if (textView.getId() == viewList.get(2).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 2, true);
                    } else if (textView.getId() == viewList.get(9).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 2, false);
                    } else if (textView.getId() == viewList.get(3).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 3, true);
                    } else if (textView.getId() == viewList.get(10).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 3, false);
                    } else if (textView.getId() == viewList.get(4).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 4, true);
                    } else if (textView.getId() == viewList.get(11).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 4, false);
                    } else if (textView.getId() == viewList.get(5).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 5, true);
                    } else if (textView.getId() == viewList.get(12).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 5, false);
                    } else if (textView.getId() == viewList.get(6).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(homeTeamId, textView, schedules, 6, true);
                    } else if (textView.getId() == viewList.get(13).getId()) {
                        textView.setVisibility(VISIBLE);
                        getScroe(awayTeamId, textView, schedules, 6, false);
                    } else {
                        textView.setVisibility(GONE);
                    }
                }
                setWinColorRed(7, viewList);
            }
            break;
        }
    }

    // Writes the given team's score in one game; the top row ends with " :", the bottom row starts with a space
    private void getScroe(Long teamId, TextView view, List<Schedule> schedules, int posi, boolean isHome) {
        // posi selects the game. The team is looked up in that game by id rather than assumed to
        // be on the home or away side.
        Schedule agSchedule = schedules.get(posi);
        // Example: game 0 is A at home against B, and game 1 is B at home scoring 80 against A
        // away scoring 75. For the top row with A, A matches game 1's away id, so the cell reads
        // "75 :". For the bottom row with B, B matches the home id, giving " 80".
        if (teamId.equals(agSchedule.getHomeTeamId())) {
            if (isHome) {
                // Top-row text is the number followed by " :", for example "3 :". setWinColorRed
                // reads the number back as the first token after splitting on a space.
                view.setText(agSchedule.getHomeTeamScore() + " :");
            } else {
                // Bottom-row text is a space followed by the number, for example " 2". Splitting
                // on a space yields an empty first token, which is why setWinColorRed reads index
                // 1 for these cells.
                view.setText(" " + agSchedule.getHomeTeamScore());
            }
        } else if (teamId.equals(agSchedule.getAwayTeamId())) {
            // Used when the team played away in this game. If the id matches neither side, nothing
            // is written and the cell keeps its previous text.
            if (isHome) {
                view.setText(agSchedule.getAwayTeamScore() + " :");
            } else {
                view.setText(" " + agSchedule.getAwayTeamScore());
            }
        }
    }

    /**
     * Holder for the final layout. Its fourteen score cells use the same down_home and down_away
     * ids as the other score layouts, and final_one and final_two are the home and away click
     * targets.
     */
    static class FinalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.down_home_1)
        TextView downHome1;
        @BindView(R.id.down_away_1)
        TextView downAway1;
        @BindView(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
        @BindView(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @BindView(R.id.down_home_2)
        TextView downHome2;
        @BindView(R.id.down_home_3)
        TextView downHome3;
        @BindView(R.id.down_home_4)
        TextView downHome4;
        @BindView(R.id.down_home_5)
        TextView downHome5;
        @BindView(R.id.down_away_2)
        TextView downAway2;
        @BindView(R.id.down_away_3)
        TextView downAway3;
        @BindView(R.id.down_away_4)
        TextView downAway4;
        @BindView(R.id.down_away_5)
        TextView downAway5;

        @BindView(R.id.down_home_6)
        TextView downHome6;

        @BindView(R.id.down_home_7)
        TextView downHome7;
        @BindView(R.id.down_away_6)
        TextView downAway6;
        @BindView(R.id.down_away_7)
        TextView downAway7;
        /**
         * final_linear_up_* hold the home team and final_linear_down_* the away team, as
         * finalSetData fills them.
         */
        @BindView(R.id.final_linear_down_icon)
        CircleImageView finalLinearDownIcon;
        @BindView(R.id.final_linear_down_text)
        TextView finalLinearDownText;
        @BindView(R.id.final_linear_up_icon)
        CircleImageView finalLinearUpIcon;
        @BindView(R.id.final_linear_up_text)
        TextView finalLinearUpText;
        @BindView(R.id.final_linear)
        LinearLayout finalLinear;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.down_six_score)
        LinearLayout downSixScore;
        @BindView(R.id.down_line)
        View downLine;
        /**
         * finalOne opens the home team and finalTwo the away team. Both listeners are removed when
         * the final has no games.
         */
        @BindView(R.id.final_one)
        LinearLayout finalOne;
        @BindView(R.id.final_two)
        LinearLayout finalTwo;
        FinalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Colors each visible column by comparing the numbers getScroe wrote: the higher score's cell
     * gets home_add_normal and the other text_gray, and a tie grays both. size must equal the
     * number of columns written, since it sets how many pairs (0,7), (1,8) and so on are compared.
     */
    private void setWinColorRed(int size, List<TextView> textViews) {
        switch (size) {
            case 1:
                // A top cell such as "3 :" splits into ["3", ":"], so the score is token 0.
                // Parsing assumes each visible cell holds an integer score, because
                // Integer.parseInt throws NumberFormatException otherwise.
                String homeScore1 = textViews.get(0).getText().toString();
                String[] split = homeScore1.split(" ");

                // A bottom cell such as " 2" splits into ["", "2"], so the score is token 1.
                String awayScore1 = textViews.get(7).getText().toString();
                String[] split1 = awayScore1.split(" ");
                // Example: "3 :" against " 2" gives 3 > 2, so cell 0 is highlighted and cell 7
                // grayed. "2 :" against " 2" takes the tie branch and grays both.
                if (Integer.parseInt(split[0]) > Integer.parseInt(split1[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split[0]) < Integer.parseInt(split1[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                break;

            // Each column is colored on its own, so a split series shows one highlighted cell in
            // each row.
            case 2:
                String homeScore21 = textViews.get(0).getText().toString();
                String[] split20 = homeScore21.split(" ");

                String awayScore21 = textViews.get(7).getText().toString();
                String[] split200 = awayScore21.split(" ");


                String homeScore22 = textViews.get(1).getText().toString();
                String[] split21 = homeScore22.split(" ");

                String awayScore22 = textViews.get(8).getText().toString();
                String[] split201 = awayScore22.split(" ");


                // Column 0 compares cell 0 with cell 7. The winning index is always passed first
                // to setPositionTextColor.
                if (Integer.parseInt(split20[0]) > Integer.parseInt(split200[1])) {//第一节
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split20[0]) < Integer.parseInt(split200[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }
                // Column 1 compares cells 1 and 8 with the same three outcomes.
                if (Integer.parseInt(split21[0]) > Integer.parseInt(split201[1])) {//第二节
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(split21[0]) < Integer.parseInt(split201[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }


                break;


            // Three columns compare the pairs (0,7), (1,8) and (2,9).
            case 3:

                String homeScore31 = textViews.get(0).getText().toString();
                String[] split30 = homeScore31.split(" ");

                String awayScore31 = textViews.get(7).getText().toString();
                String[] split300 = awayScore31.split(" ");


                String homeScore32 = textViews.get(1).getText().toString();
                String[] split31 = homeScore32.split(" ");

                String awayScore32 = textViews.get(8).getText().toString();
                String[] split301 = awayScore32.split(" ");

                String homeScore33 = textViews.get(2).getText().toString();
                String[] split32 = homeScore33.split(" ");

                String awayScore33 = textViews.get(9).getText().toString();
                String[] split302 = awayScore33.split(" ");
                // Every comparison is repeated in the else-if rather than stored, so each score is
                // parsed up to twice.
                if (Integer.parseInt(split30[0]) > Integer.parseInt(split300[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split30[0]) < Integer.parseInt(split300[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(split31[0]) > Integer.parseInt(split301[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(split31[0]) < Integer.parseInt(split301[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                // The third column uses cells 2 and 9.
                if (Integer.parseInt(split32[0]) > Integer.parseInt(split302[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(split32[0]) < Integer.parseInt(split302[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }
                break;


            // Four columns add the pair (3,10) to the three before.
            case 4:
                String homeScore41 = textViews.get(0).getText().toString();
                String[] split40 = homeScore41.split(" ");

                String awayScore41 = textViews.get(7).getText().toString();
                String[] split400 = awayScore41.split(" ");


                String homeScore42 = textViews.get(1).getText().toString();
                String[] split41 = homeScore42.split(" ");

                String awayScore42 = textViews.get(8).getText().toString();
                String[] split401 = awayScore42.split(" ");


                String homeScore43 = textViews.get(2).getText().toString();
                String[] split42 = homeScore43.split(" ");

                String awayScore43 = textViews.get(9).getText().toString();
                String[] split402 = awayScore43.split(" ");


                String homeScore44 = textViews.get(3).getText().toString();
                String[] split43 = homeScore44.split(" ");

                String awayScore44 = textViews.get(10).getText().toString();
                String[] split403 = awayScore44.split(" ");


                if (Integer.parseInt(split40[0]) > Integer.parseInt(split400[1])) {//第一节
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split40[0]) < Integer.parseInt(split400[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(split41[0]) > Integer.parseInt(split401[1])) {//第二节
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(split41[0]) < Integer.parseInt(split401[1])) {
                    setPositionTextColor(textViews, 8, 1);

                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(split42[0]) > Integer.parseInt(split402[1])) {//第三节
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(split42[0]) < Integer.parseInt(split402[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                // The fourth column compares cells 3 and 10.
                if (Integer.parseInt(split43[0]) > Integer.parseInt(split403[1])) {//第四节
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(split43[0]) < Integer.parseInt(split403[1])) {
                    setPositionTextColor(textViews, 10, 3);
                } else {
                    setgrayTextColor(textViews, 3, 10);
                }


                break;


            // Five columns add the pair (4,11).
            case 5:


                String homeScore51 = textViews.get(0).getText().toString();
                String[] split50 = homeScore51.split(" ");

                String awayScore51 = textViews.get(7).getText().toString();
                String[] split500 = awayScore51.split(" ");


                String homeScore52 = textViews.get(1).getText().toString();
                String[] split51 = homeScore52.split(" ");

                String awayScore52 = textViews.get(8).getText().toString();
                String[] split501 = awayScore52.split(" ");


                String homeScore53 = textViews.get(2).getText().toString();
                String[] split52 = homeScore53.split(" ");

                String awayScore53 = textViews.get(9).getText().toString();
                String[] split502 = awayScore53.split(" ");


                String homeScore54 = textViews.get(3).getText().toString();
                String[] split53 = homeScore54.split(" ");

                String awayScore54 = textViews.get(10).getText().toString();
                String[] split503 = awayScore54.split(" ");


                String homeScore55 = textViews.get(4).getText().toString();
                String[] split54 = homeScore55.split(" ");

                String awayScore55 = textViews.get(11).getText().toString();
                String[] split504 = awayScore55.split(" ");

                if (Integer.parseInt(split50[0]) > Integer.parseInt(split500[1])) {//第一节
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split50[0]) < Integer.parseInt(split500[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(split51[0]) > Integer.parseInt(split501[1])) {//第二节
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(split51[0]) < Integer.parseInt(split501[1])) {
                    setPositionTextColor(textViews, 8, 1);

                } else {
                    setgrayTextColor(textViews, 1, 8);
                }


                if (Integer.parseInt(split52[0]) > Integer.parseInt(split502[1])) {//第三节
                    setPositionTextColor(textViews, 2, 9);

                } else if (Integer.parseInt(split52[0]) < Integer.parseInt(split502[1])) {
                    setPositionTextColor(textViews, 9, 2);

                } else {
                    setgrayTextColor(textViews, 2, 9);
                }


                if (Integer.parseInt(split53[0]) > Integer.parseInt(split503[1])) {//第四节
                    setPositionTextColor(textViews, 3, 10);

                } else if (Integer.parseInt(split53[0]) < Integer.parseInt(split503[1])) {
                    setPositionTextColor(textViews, 10, 3);

                } else {
                    setgrayTextColor(textViews, 3, 10);
                }


                // The fifth column compares cells 4 and 11.
                if (Integer.parseInt(split54[0]) > Integer.parseInt(split504[1])) {//加时
                    setPositionTextColor(textViews, 4, 11);

                } else if (Integer.parseInt(split54[0]) < Integer.parseInt(split504[1])) {
                    setPositionTextColor(textViews, 11, 4);

                } else {
                    setgrayTextColor(textViews, 4, 11);
                }

                break;


            // Six columns add the pair (5,12).
            case 6:

                String homeScore61 = textViews.get(0).getText().toString();
                String[] split60 = homeScore61.split(" ");

                String awayScore61 = textViews.get(7).getText().toString();
                String[] split600 = awayScore61.split(" ");


                String homeScore62 = textViews.get(1).getText().toString();
                String[] split61 = homeScore62.split(" ");

                String awayScore62 = textViews.get(8).getText().toString();
                String[] split601 = awayScore62.split(" ");


                String homeScore63 = textViews.get(2).getText().toString();
                String[] split62 = homeScore63.split(" ");

                String awayScore63 = textViews.get(9).getText().toString();
                String[] split602 = awayScore63.split(" ");


                String homeScore64 = textViews.get(3).getText().toString();
                String[] split63 = homeScore64.split(" ");

                String awayScore64 = textViews.get(10).getText().toString();
                String[] split603 = awayScore64.split(" ");


                String homeScore65 = textViews.get(4).getText().toString();
                String[] split64 = homeScore65.split(" ");

                String awayScore65 = textViews.get(11).getText().toString();
                String[] split604 = awayScore65.split(" ");


                String homeScore66 = textViews.get(5).getText().toString();
                String[] split65 = homeScore66.split(" ");

                String awayScore66 = textViews.get(12).getText().toString();
                String[] split605 = awayScore66.split(" ");

                if (Integer.parseInt(split60[0]) > Integer.parseInt(split600[1])) {//第一节
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split60[0]) < Integer.parseInt(split600[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(split61[0]) > Integer.parseInt(split601[1])) {//第二节
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(split61[0]) < Integer.parseInt(split601[1])) {
                    setPositionTextColor(textViews, 8, 1);

                } else {
                    setgrayTextColor(textViews, 1, 8);
                }


                if (Integer.parseInt(split62[0]) > Integer.parseInt(split602[1])) {//第三节
                    setPositionTextColor(textViews, 2, 9);

                } else if (Integer.parseInt(split62[0]) < Integer.parseInt(split602[1])) {
                    setPositionTextColor(textViews, 9, 2);

                } else {
                    setgrayTextColor(textViews, 2, 9);
                }


                if (Integer.parseInt(split63[0]) > Integer.parseInt(split603[1])) {//第四节
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(split63[0]) < Integer.parseInt(split603[1])) {
                    setPositionTextColor(textViews, 10, 3);

                } else {
                    setgrayTextColor(textViews, 3, 10);
                }


                if (Integer.parseInt(split64[0]) > Integer.parseInt(split604[1])) {//加时
                    setPositionTextColor(textViews, 4, 11);
                } else if (Integer.parseInt(split64[0]) < Integer.parseInt(split604[1])) {
                    setPositionTextColor(textViews, 11, 4);

                } else {
                    setgrayTextColor(textViews, 4, 11);
                }


                // The sixth column compares cells 5 and 12.
                if (Integer.parseInt(split65[0]) > Integer.parseInt(split605[1])) {//加时
                    setPositionTextColor(textViews, 5, 12);

                } else if (Integer.parseInt(split65[0]) < Integer.parseInt(split605[1])) {
                    setPositionTextColor(textViews, 12, 5);
                } else {
                    setgrayTextColor(textViews, 5, 12);
                }

                break;


            // Seven columns use all fourteen cells, and the last pair is (6,13).
            case 7:

                String homeScore71 = textViews.get(0).getText().toString();
                String[] split70 = homeScore71.split(" ");

                String awayScore71 = textViews.get(7).getText().toString();
                String[] split700 = awayScore71.split(" ");


                String homeScore72 = textViews.get(1).getText().toString();
                String[] split71 = homeScore72.split(" ");

                String awayScore72 = textViews.get(8).getText().toString();
                String[] split701 = awayScore72.split(" ");


                String homeScore73 = textViews.get(2).getText().toString();
                String[] split72 = homeScore73.split(" ");

                String awayScore73 = textViews.get(9).getText().toString();
                String[] split702 = awayScore73.split(" ");


                String homeScore74 = textViews.get(3).getText().toString();
                String[] split73 = homeScore74.split(" ");

                String awayScore74 = textViews.get(10).getText().toString();
                String[] split703 = awayScore74.split(" ");


                String homeScore75 = textViews.get(4).getText().toString();
                String[] split74 = homeScore75.split(" ");

                String awayScore75 = textViews.get(11).getText().toString();
                String[] split704 = awayScore75.split(" ");


                String homeScore76 = textViews.get(5).getText().toString();
                String[] split75 = homeScore76.split(" ");

                String awayScore76 = textViews.get(12).getText().toString();
                String[] split705 = awayScore76.split(" ");


                String homeScore77 = textViews.get(6).getText().toString();
                String[] split76 = homeScore77.split(" ");

                String awayScore77 = textViews.get(13).getText().toString();
                String[] split706 = awayScore77.split(" ");


                if (Integer.parseInt(split70[0]) > Integer.parseInt(split700[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split70[0]) < Integer.parseInt(split700[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(split71[0]) > Integer.parseInt(split701[1])) {
                    setPositionTextColor(textViews, 1, 8);

                } else if (Integer.parseInt(split71[0]) < Integer.parseInt(split701[1])) {
                    setPositionTextColor(textViews, 8, 1);

                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(split72[0]) > Integer.parseInt(split702[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(split72[0]) < Integer.parseInt(split702[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                if (Integer.parseInt(split73[0]) > Integer.parseInt(split703[1])) {
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(split73[0]) < Integer.parseInt(split703[1])) {
                    setPositionTextColor(textViews, 10, 3);

                } else {
                    setgrayTextColor(textViews, 3, 10);
                }

                if (Integer.parseInt(split74[0]) > Integer.parseInt(split704[1])) {
                    setPositionTextColor(textViews, 4, 11);

                } else if (Integer.parseInt(split74[0]) < Integer.parseInt(split704[1])) {
                    setPositionTextColor(textViews, 11, 4);

                } else {
                    setgrayTextColor(textViews, 4, 11);
                }

                if (Integer.parseInt(split75[0]) > Integer.parseInt(split705[1])) {
                    setPositionTextColor(textViews, 5, 12);

                } else if (Integer.parseInt(split75[0]) < Integer.parseInt(split705[1])) {
                    setPositionTextColor(textViews, 12, 5);

                } else {
                    setgrayTextColor(textViews, 5, 12);

                }


                // The final column compares the seventh top cell with the seventh bottom cell.
                if (Integer.parseInt(split76[0]) > Integer.parseInt(split706[1])) {
                    setPositionTextColor(textViews, 6, 13);

                } else if (Integer.parseInt(split76[0]) < Integer.parseInt(split706[1])) {
                    setPositionTextColor(textViews, 13, 6);

                } else {
                    setgrayTextColor(textViews, 6, 13);
                }
                break;

        }
    }
/**
 * The first index gets home_add_normal and the second text_gray, so callers pass the winner's cell
 * first. Both colors are resolved from context resources on each call.
 */
private void setPositionTextColor(List<TextView> textViews, int redPo, int grayPo) {
        textViews.get(redPo).setTextColor(context.getResources().getColor(R.color.home_add_normal));
    textViews.get(grayPo).setTextColor(context.getResources().getColor(R.color.text_gray));

}

/**
 * Grays both cells of a tied column, which overwrites any highlight a recycled cell kept from an
 * earlier row.
 */
private void setgrayTextColor(List<TextView> textViews, int redPo, int grayPo) {
        textViews.get(redPo).setTextColor(context.getResources().getColor(R.color.text_gray));
    textViews.get(grayPo).setTextColor(context.getResources().getColor(R.color.text_gray));

}

    /*
    *  Keeps the first home and away score cells as invisible placeholders and hides the rest.
    * */
    private void goneScheduleScore(List<TextView> textViews) {
        for (TextView textView : textViews) {
            // Matching is by id against the list's first home cell (index 0) and first away cell
            // (index 7). INVISIBLE keeps their space so the row height matches a row with scores,
            // while GONE removes the other twelve.
            if (textView.getId() == textViews.get(0).getId()) {
                textView.setVisibility(View.INVISIBLE);
            } else if (textView.getId() == textViews.get(7).getId()) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for the standalone pairing. agaTwoOne and agaTwoTwo are the home and away click
     * targets, and upTwoGroupT1/L1 and T2/L2 hold the names and logos.
     */
    static class TwoTeamOnlyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.up_two_group_t1)
        TextView upTwoGroupT1;
        @BindView(R.id.up_two_group_t2)
        TextView upTwoGroupT2;
        @BindView(R.id.up_two_group_l1)
        CircleImageView upTwoGroupL1;
        @BindView(R.id.up_two_group_l2)
        CircleImageView upTwoGroupL2;
        @BindView(R.id.up_two_group)
        LinearLayout upTwoGroup;
        @BindView(R.id.aga_two_one)
        LinearLayout agaTwoOne;
        @BindView(R.id.down_away_1)
        TextView downAway1;
        @BindView(R.id.down_away_2)
        TextView downAway2;
        @BindView(R.id.down_away_3)
        TextView downAway3;
        @BindView(R.id.down_away_4)
        TextView downAway4;
        @BindView(R.id.down_away_5)
        TextView downAway5;
        @BindView(R.id.down_away_6)
        TextView downAway6;
        @BindView(R.id.down_away_7)
        TextView downAway7;
        @BindView(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
        /**
         * The downHome1 to downHome7 and downAway1 to downAway7 fields are gathered into the score
         * list by TwoTeamOnlySetData.
         */
        @BindView(R.id.down_home_1)
        TextView downHome1;
        @BindView(R.id.down_home_2)
        TextView downHome2;
        @BindView(R.id.down_home_3)
        TextView downHome3;
        @BindView(R.id.down_home_4)
        TextView downHome4;
        @BindView(R.id.down_home_5)
        TextView downHome5;
        @BindView(R.id.down_home_6)
        TextView downHome6;
        @BindView(R.id.down_home_7)
        TextView downHome7;
        @BindView(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @BindView(R.id.aga_two_two)
        LinearLayout agaTwoTwo;
        @BindView(R.id.first_round_linear)
        LinearLayout firstRoundLinear;

        TwoTeamOnlyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the lower two-only layout. down_two_only_one and down_two_only_two are the click
     * targets, and down_two_group_t1/l1 and t2/l2 hold the two teams.
     */
    static class DownTwoOnlyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.down_two_only_one)
        LinearLayout down_two_only_one;
        @BindView(R.id.down_away_1)
        TextView down_away_1;
        @BindView(R.id.down_away_2)
        TextView down_away_2;
        @BindView(R.id.down_away_3)
        TextView down_away_3;
        @BindView(R.id.down_away_4)
        TextView down_away_4;
        @BindView(R.id.down_away_5)
        TextView down_away_5;
        @BindView(R.id.down_away_6)
        TextView down_away_6;
        @BindView(R.id.down_away_7)
        TextView down_away_7;
        @BindView(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;
        @BindView(R.id.down_home_1)
        TextView down_home_1;
        @BindView(R.id.down_home_2)
        TextView down_home_2;
        @BindView(R.id.down_home_3)
        TextView down_home_3;
        @BindView(R.id.down_home_4)
        TextView down_home_4;
        @BindView(R.id.down_home_5)
        TextView down_home_5;
        @BindView(R.id.down_home_6)
        TextView down_home_6;
        @BindView(R.id.down_home_7)
        TextView down_home_7;
        @BindView(R.id.down_homescore_1)
        LinearLayout down_homescore_1;
        @BindView(R.id.down_two_only_two)
        LinearLayout down_two_only_two;
        @BindView(R.id.down_two_group_t1)
        TextView down_two_group_t1;
        @BindView(R.id.down_two_group_t2)
        TextView down_two_group_t2;
        @BindView(R.id.down_two_group_l1)
        CircleImageView down_two_group_l1;
        @BindView(R.id.down_two_group_l2)
        CircleImageView down_two_group_l2;
        @BindView(R.id.down_two_group)
        LinearLayout down_two_group;
        @BindView(R.id.right)
        ImageView right;
        @BindView(R.id.right_line)
        View right_line;

        @BindView(R.id.right1)
        ImageView right1;
        @BindView(R.id.right1_line)
        View right1_line;

        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;
        /**
         * Every listed id must exist in down_against_item_two_only for the bind to succeed.
         */
        DownTwoOnlyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the upper two-only layout. Field names such as up_tow_onlly_one follow their
     * layout ids exactly, and the bind method uses them as the home and away targets.
     */
    static class UpTwoOnlyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.down_away_1)
        TextView down_away_1;
        @BindView(R.id.down_away_2)
        TextView down_away_2;
        @BindView(R.id.down_away_3)
        TextView down_away_3;
        @BindView(R.id.down_away_4)
        TextView down_away_4;
        @BindView(R.id.down_away_5)
        TextView down_away_5;
        @BindView(R.id.down_away_6)
        TextView down_away_6;
        @BindView(R.id.down_away_7)
        TextView down_away_7;
        @BindView(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;
        @BindView(R.id.down_home_1)
        TextView down_home_1;
        @BindView(R.id.down_home_2)
        TextView down_home_2;
        @BindView(R.id.down_home_3)
        TextView down_home_3;
        @BindView(R.id.down_home_4)
        TextView down_home_4;
        @BindView(R.id.down_home_5)
        TextView down_home_5;
        @BindView(R.id.down_home_6)
        TextView down_home_6;
        @BindView(R.id.down_home_7)
        TextView down_home_7;
        @BindView(R.id.down_homescore_1)
        LinearLayout down_homescore_1;
        @BindView(R.id.up_tow_onlly_one)
        LinearLayout up_tow_onlly_one;
        @BindView(R.id.up_tow_onlly_two)
        LinearLayout up_tow_onlly_two;

        /**
         * up_two_group_t1/l1 take the home team and t2/l2 the away team of group 0.
         */
        @BindView(R.id.up_two_group_t1)
        TextView up_two_group_t1;
        @BindView(R.id.up_two_group_t2)
        TextView up_two_group_t2;
        @BindView(R.id.up_two_group_l1)
        CircleImageView up_two_group_l1;
        @BindView(R.id.up_two_group_l2)
        CircleImageView up_two_group_l2;
        @BindView(R.id.up_two_group)
        LinearLayout up_two_group;
        @BindView(R.id.right)
        ImageView right;
        @BindView(R.id.right_line)
        View rightLine;

        @BindView(R.id.right1)
        ImageView right1;
        @BindView(R.id.right1_line)
        View right1Line;

        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;

        UpTwoOnlyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The only holder declared without static, so each instance also keeps a reference to the
     * adapter that created it. Its fields cover four pairings, with score cells in the 1, 11, 21
     * and 31 series.
     */
    class DownSixTeenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.down_sixteen_group_one)
        RelativeLayout down_sixteen_group_one;
        /**
         * Names t1 to t8 and logos l1 to l8 are filled in pairs, two per group, by
         * downSixTeenSetData.
         */
        @BindView(R.id.down_sixteen_group_one_t1)
        TextView down_sixteen_group_one_t1;
        @BindView(R.id.down_sixteen_group_one_t2)
        TextView down_sixteen_group_one_t2;
        @BindView(R.id.down_sixteen_group_one_l1)
        CircleImageView down_sixteen_group_one_l1;
        @BindView(R.id.down_sixteen_group_one_l2)
        CircleImageView down_sixteen_group_one_l2;
        @BindView(R.id.down_sixteen_group_one_t3)
        TextView down_sixteen_group_one_t3;
        @BindView(R.id.down_sixteen_group_one_t4)
        TextView down_sixteen_group_one_t4;
        @BindView(R.id.down_sixteen_group_one_l3)
        CircleImageView down_sixteen_group_one_l3;
        @BindView(R.id.down_sixteen_group_one_l4)
        CircleImageView down_sixteen_group_one_l4;

        @BindView(R.id.down_sixteen_group_one_t5)
        TextView down_sixteen_group_one_t5;
        @BindView(R.id.down_sixteen_group_one_t6)
        TextView down_sixteen_group_one_t6;
        @BindView(R.id.down_sixteen_group_one_l5)
        CircleImageView down_sixteen_group_one_l5;
        @BindView(R.id.down_sixteen_group_one_l6)
        CircleImageView down_sixteen_group_one_l6;

        @BindView(R.id.down_sixteen_group_one_t7)
        TextView down_sixteen_group_one_t7;
        @BindView(R.id.down_sixteen_group_one_t8)
        TextView down_sixteen_group_one_t8;
        @BindView(R.id.down_sixteen_group_one_l7)
        CircleImageView down_sixteen_group_one_l7;
        @BindView(R.id.down_sixteen_group_one_l8)
        CircleImageView down_sixteen_group_one_l8;


        @BindView(R.id.down_away_1)
        TextView down_away_1;
        @BindView(R.id.down_away_2)
        TextView down_away_2;
        @BindView(R.id.down_away_3)
        TextView down_away_3;
        @BindView(R.id.down_away_4)
        TextView down_away_4;
        @BindView(R.id.down_away_5)
        TextView down_away_5;
        @BindView(R.id.down_away_6)
        TextView down_away_6;
        @BindView(R.id.down_away_7)
        TextView down_away_7;
        @BindView(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;
        @BindView(R.id.down_home_1)
        TextView down_home_1;
        @BindView(R.id.down_home_2)
        TextView down_home_2;
        @BindView(R.id.down_home_3)
        TextView down_home_3;
        @BindView(R.id.down_home_4)
        TextView down_home_4;
        @BindView(R.id.down_home_5)
        TextView down_home_5;
        @BindView(R.id.down_home_6)
        TextView down_home_6;
        @BindView(R.id.down_home_7)
        TextView down_home_7;
        @BindView(R.id.down_homescore_1)
        LinearLayout down_homescore_1;

        @BindView(R.id.down_sixteen_group_two)
        RelativeLayout down_sixteen_group_two;

        /**
         * The 11 series holds group 1's scores, the 21 series group 2's and the 31 series group
         * 3's.
         */
        @BindView(R.id.down_awayscore_11)
        LinearLayout down_awayscore_11;
        @BindView(R.id.down_away_11)
        TextView down_away_11;
        @BindView(R.id.down_away_12)
        TextView down_away_12;
        @BindView(R.id.down_away_13)
        TextView down_away_13;
        @BindView(R.id.down_away_14)
        TextView down_away_14;
        @BindView(R.id.down_away_15)
        TextView down_away_15;
        @BindView(R.id.down_away_16)
        TextView down_away_16;
        @BindView(R.id.down_away_17)
        TextView down_away_17;
        @BindView(R.id.down_home_11)
        TextView down_home_11;
        @BindView(R.id.down_home_12)
        TextView down_home_12;
        @BindView(R.id.down_home_13)
        TextView down_home_13;
        @BindView(R.id.down_home_14)
        TextView down_home_14;
        @BindView(R.id.down_home_15)
        TextView down_home_15;
        @BindView(R.id.down_home_16)
        TextView down_home_16;
        @BindView(R.id.down_home_17)
        TextView down_home_17;
        @BindView(R.id.down_homescore_11)
        LinearLayout down_homescore_11;

        @BindView(R.id.down_sixteen_group_three)
        RelativeLayout down_sixteen_group_three;

        @BindView(R.id.down_awayscore_21)
        LinearLayout down_awayscore_21;
        @BindView(R.id.down_away_21)
        TextView down_away_21;
        @BindView(R.id.down_away_22)
        TextView down_away_22;
        @BindView(R.id.down_away_23)
        TextView down_away_23;
        @BindView(R.id.down_away_24)
        TextView down_away_24;
        @BindView(R.id.down_away_25)
        TextView down_away_25;
        @BindView(R.id.down_away_26)
        TextView down_away_26;
        @BindView(R.id.down_away_27)
        TextView down_away_27;
        @BindView(R.id.down_home_21)
        TextView down_home_21;
        @BindView(R.id.down_home_22)
        TextView down_home_22;
        @BindView(R.id.down_home_23)
        TextView down_home_23;
        @BindView(R.id.down_home_24)
        TextView down_home_24;
        @BindView(R.id.down_home_25)
        TextView down_home_25;
        @BindView(R.id.down_home_26)
        TextView down_home_26;
        @BindView(R.id.down_home_27)
        TextView down_home_27;
        @BindView(R.id.down_homescore_21)
        LinearLayout down_homescore_21;

        @BindView(R.id.down_sixteen_group_four)
        RelativeLayout down_sixteen_group_four;


        @BindView(R.id.down_awayscore_31)
        LinearLayout downAwayscore31;
        @BindView(R.id.down_away_31)
        TextView down_away_31;
        @BindView(R.id.down_away_32)
        TextView down_away_32;
        @BindView(R.id.down_away_33)
        TextView down_away_33;
        @BindView(R.id.down_away_34)
        TextView down_away_34;
        @BindView(R.id.down_away_35)
        TextView down_away_35;
        @BindView(R.id.down_away_36)
        TextView down_away_36;
        @BindView(R.id.down_away_37)
        TextView down_away_37;
        @BindView(R.id.down_home_31)
        TextView down_home_31;
        @BindView(R.id.down_home_32)
        TextView down_home_32;
        @BindView(R.id.down_home_33)
        TextView down_home_33;
        @BindView(R.id.down_home_34)
        TextView down_home_34;
        @BindView(R.id.down_home_35)
        TextView down_home_35;
        @BindView(R.id.down_home_36)
        TextView down_home_36;
        @BindView(R.id.down_home_37)
        TextView down_home_37;
        @BindView(R.id.down_homescore_31)
        LinearLayout down_homescore_31;

        @BindView(R.id.left)
        View left;
        @BindView(R.id.right)
        View right;
        @BindView(R.id.left1)
        View left1;
        @BindView(R.id.right1)
        View right1;
        @BindView(R.id.line_lay1)
        RelativeLayout line_lay1;

        @BindView(R.id.hor_line1)
        View hor_line1;
        @BindView(R.id.down_six_score)
        LinearLayout down_six_score;
        @BindView(R.id.down_six_six)
        RelativeLayout down_six_six;
        @BindView(R.id.down_six_seven)
        RelativeLayout down_six_seven;
        @BindView(R.id.to_line1)
        View toLine1;

        @BindView(R.id.down3_hor_line1)
        View down3HorLine1;
        @BindView(R.id.down_six_score_1)
        LinearLayout down_six_score_1;
        /**
         * down_six_one and down_six_two are group 0's home and away targets. three/four, five/six
         * and seven/eigth follow for groups 1 to 3.
         */
        @BindView(R.id.down_six_one)
        RelativeLayout down_six_one;
        @BindView(R.id.down_six_two)
        RelativeLayout down_six_two;
        @BindView(R.id.down3_left)
        View down3Left;
        @BindView(R.id.down3_right)
        View down3Right;
        @BindView(R.id.down3_to_line1)
        View down3ToLine1;
        @BindView(R.id.down3_line_lay1)
        RelativeLayout down3_line_lay1;

        @BindView(R.id.down_six_score_2)
        LinearLayout down_six_score_2;
        @BindView(R.id.down_six_three)
        RelativeLayout down_six_three;
        @BindView(R.id.down_six_four)
        RelativeLayout down_six_four;
        @BindView(R.id.down4_left)
        View down4Left;
        @BindView(R.id.down4_right)
        View down4Right;
        @BindView(R.id.down4_to_line1)
        View down4ToLine1;
        @BindView(R.id.down4_line_lay1)
        RelativeLayout down4_line_lay1;

        @BindView(R.id.down_six_score_3)
        LinearLayout down_six_score_3;
        @BindView(R.id.down_six_five)
        RelativeLayout down_six_five;
        /**
         * Bound to id down_six_eight under the field name down_six_eigth; downSixTeenSetData uses
         * it as group 3's away target.
         */
        @BindView(R.id.down_six_eight)
        RelativeLayout down_six_eigth;
        @BindView(R.id.down4_hor_line1)
        View down4_hor_line1;

        /**
         * Shown only for round 1 by downSixTeenSetData.
         */
        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;

        @BindView(R.id.hor_line01)
        View hor_line01;
        @BindView(R.id.to_line01)
        View toLine01;
        @BindView(R.id.line_lay01)
        RelativeLayout lineLay01;

        DownSixTeenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the lower-four layout: two pairings with names t1 to t4, logos l1 to l4, targets
     * down_four_one to down_four_four, and score cells in the 1 and 21 series.
     */
    static class DownFourViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.down_four_group_one)
        LinearLayout down_four_group_one;
        @BindView(R.id.down_four_group_one_t1)
        TextView down_four_group_one_t1;
        @BindView(R.id.down_four_group_one_t2)
        TextView down_four_group_one_t2;
        @BindView(R.id.down_four_group_one_l1)
        CircleImageView down_four_group_one_l1;
        @BindView(R.id.down_four_group_one_l2)
        CircleImageView down_four_group_one_l2;
        @BindView(R.id.down_four_group_one_t3)
        TextView down_four_group_one_t3;
        @BindView(R.id.down_four_group_one_t4)
        TextView down_four_group_one_t4;
        @BindView(R.id.down_four_group_one_l3)
        CircleImageView down_four_group_one_l3;
        @BindView(R.id.down_four_group_one_l4)
        CircleImageView down_four_group_one_l4;
        @BindView(R.id.down_away_1)
        TextView down_away_1;
        @BindView(R.id.down_away_2)
        TextView down_away_2;
        @BindView(R.id.down_away_3)
        TextView down_away_3;
        @BindView(R.id.down_away_4)
        TextView down_away_4;
        @BindView(R.id.down_away_5)
        TextView down_away_5;
        @BindView(R.id.down_away_6)
        TextView down_away_6;
        @BindView(R.id.down_away_7)
        TextView down_away_7;
        @BindView(R.id.down_home_1)
        TextView down_home_1;
        @BindView(R.id.down_home_2)
        TextView down_home_2;
        @BindView(R.id.down_home_3)
        TextView down_home_3;
        @BindView(R.id.down_home_4)
        TextView down_home_4;
        @BindView(R.id.down_home_5)
        TextView down_home_5;
        @BindView(R.id.down_home_6)
        TextView down_home_6;
        @BindView(R.id.down_home_7)
        TextView down_home_7;
        @BindView(R.id.down_homescore_1)
        LinearLayout down_homescore_1;
        /**
         * down_four_one and down_four_two open group 0's home and away teams.
         */
        @BindView(R.id.down_four_one)
        RelativeLayout down_four_one;
        @BindView(R.id.down_four_group_two)
        LinearLayout down_four_group_two;

        @BindView(R.id.down_away_21)
        TextView down_away_21;
        @BindView(R.id.down_away_22)
        TextView down_away_22;
        @BindView(R.id.down_away_23)
        TextView down_away_23;
        @BindView(R.id.down_away_24)
        TextView down_away_24;
        @BindView(R.id.down_away_25)
        TextView down_away_25;
        @BindView(R.id.down_away_26)
        TextView down_away_26;
        @BindView(R.id.down_away_27)
        TextView down_away_27;
        @BindView(R.id.down_home_21)
        TextView down_home_21;
        @BindView(R.id.down_home_22)
        TextView down_home_22;
        @BindView(R.id.down_home_23)
        TextView down_home_23;
        @BindView(R.id.down_home_24)
        TextView down_home_24;
        @BindView(R.id.down_home_25)
        TextView down_home_25;
        @BindView(R.id.down_home_26)
        TextView down_home_26;
        @BindView(R.id.down_home_27)
        TextView down_home_27;

        @BindView(R.id.down_four_two)
        RelativeLayout down_four_two;

        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.hor_line1)
        View hor_line1;
        @BindView(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
        @BindView(R.id.down_homescore_21)
        LinearLayout downHomescore21;
        @BindView(R.id.down_awayscore_21)
        LinearLayout downAwayscore21;
        @BindView(R.id.down_four_three)
        RelativeLayout down_four_three;
        @BindView(R.id.down_four_four)
        RelativeLayout down_four_four;
        @BindView(R.id.left)
        ImageView left;
        @BindView(R.id.right)
        ImageView right;
        @BindView(R.id.left1)
        ImageView left1;
        @BindView(R.id.right1)
        ImageView right1;

        /**
         * downFourSetData toggles this header by match round.
         */
        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;

        @BindView(R.id.left1_line)
        View left1Line;
        @BindView(R.id.right1_line)
        View right1Line;

        DownFourViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the lower two-team layout: targets down_two_one and down_two_two, names and logos
     * t1/l1 and t2/l2, and one fourteen-cell score set.
     */
    static class DownTwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @BindView(R.id.right)
        ImageView right;
        @BindView(R.id.down_two_one)
        LinearLayout down_two_one;
        @BindView(R.id.down_two_two)
        LinearLayout down_two_two;
        @BindView(R.id.down_two_group)
        LinearLayout down_two_group;
        @BindView(R.id.right_line)
        View right_line;
        @BindView(R.id.down_two_group_t1)
        TextView down_two_group_t1;
        @BindView(R.id.down_two_group_t2)
        TextView down_two_group_t2;
        @BindView(R.id.down_two_group_l1)
        CircleImageView down_two_group_l1;
        @BindView(R.id.down_two_group_l2)
        CircleImageView down_two_group_l2;
        @BindView(R.id.down_homescore_1)
        LinearLayout down_homescore_1;
        @BindView(R.id.down_home_1)
        TextView down_home_1;
        @BindView(R.id.down_home_2)
        TextView down_home_2;
        @BindView(R.id.down_home_3)
        TextView down_home_3;
        @BindView(R.id.down_home_4)
        TextView down_home_4;
        @BindView(R.id.down_home_5)
        TextView down_home_5;
        @BindView(R.id.down_home_6)
        TextView down_home_6;
        @BindView(R.id.down_home_7)
        TextView down_home_7;
        @BindView(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;
        @BindView(R.id.right1)
        ImageView right1;
        @BindView(R.id.right1_line)
        View right1Line;
        @BindView(R.id.down_away_1)
        TextView down_away_1;
        @BindView(R.id.down_away_2)
        TextView down_away_2;
        @BindView(R.id.down_away_3)
        TextView down_away_3;
        @BindView(R.id.down_away_4)
        TextView down_away_4;
        @BindView(R.id.down_away_5)
        TextView down_away_5;
        @BindView(R.id.down_away_6)
        TextView down_away_6;
        @BindView(R.id.down_away_7)
        TextView down_away_7;

        DownTwoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Holder for the upper two-team layout read by upTwoSetData. up_two_one and up_two_two are the
     * click targets for group 0's home and away teams.
     */
    static class UpTwoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @BindView(R.id.up_two_one)
        LinearLayout up_two_one;
        @BindView(R.id.up_two_two)
        LinearLayout up_two_two;
        @BindView(R.id.down_home_1)
        TextView down_home_1;
        @BindView(R.id.down_home_2)
        TextView down_home_2;
        @BindView(R.id.down_home_3)
        TextView down_home_3;
        @BindView(R.id.down_home_4)
        TextView down_home_4;
        @BindView(R.id.down_home_5)
        TextView down_home_5;
        @BindView(R.id.down_home_6)
        TextView down_home_6;
        @BindView(R.id.down_home_7)
        TextView down_home_7;
        @BindView(R.id.down_away_1)
        TextView down_away_1;
        @BindView(R.id.down_away_2)
        TextView down_away_2;
        @BindView(R.id.down_away_3)
        TextView down_away_3;
        @BindView(R.id.down_away_4)
        TextView down_away_4;
        @BindView(R.id.down_away_5)
        TextView down_away_5;
        @BindView(R.id.down_away_6)
        TextView down_away_6;
        @BindView(R.id.down_away_7)
        TextView down_away_7;
        @BindView(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @BindView(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;
        @BindView(R.id.up_two_group)
        LinearLayout up_two_group;
        @BindView(R.id.right)
        ImageView right;
        @BindView(R.id.right_line)
        View rightLine;
        @BindView(R.id.up_two_group_t1)
        TextView up_two_group_t1;
        @BindView(R.id.up_two_group_t2)
        TextView up_two_group_t2;
        @BindView(R.id.up_two_group_l1)
        CircleImageView up_two_group_l1;
        @BindView(R.id.up_two_group_l2)
        CircleImageView up_two_group_l2;
        @BindView(R.id.right1)
        ImageView right1;
        @BindView(R.id.right1_line)
        View right1Line;


        UpTwoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the upper-four layout: two pairings with targets up_four_one to up_four_four,
     * names t1 to t4, logos l1 to l4, and score cells in the 1 and 21 series.
     */
    static class upFourTeenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @BindView(R.id.up_four_four)
        RelativeLayout up_four_four;
        @BindView(R.id.down_home_1)
        TextView down_home_1;
        @BindView(R.id.down_home_2)
        TextView down_home_2;
        @BindView(R.id.down_home_3)
        TextView down_home_3;
        @BindView(R.id.down_home_4)
        TextView down_home_4;
        @BindView(R.id.down_home_5)
        TextView down_home_5;
        @BindView(R.id.down_home_6)
        TextView down_home_6;
        @BindView(R.id.down_home_7)
        TextView down_home_7;

        @BindView(R.id.down_away_1)
        TextView down_away_1;
        @BindView(R.id.down_away_2)
        TextView down_away_2;
        @BindView(R.id.down_away_3)
        TextView down_away_3;
        @BindView(R.id.down_away_4)
        TextView down_away_4;
        @BindView(R.id.down_away_5)
        TextView down_away_5;
        @BindView(R.id.down_away_6)
        TextView down_away_6;
        @BindView(R.id.down_away_7)
        TextView down_away_7;

        @BindView(R.id.down_home_21)
        TextView down_home_21;
        @BindView(R.id.down_home_22)
        TextView down_home_22;
        @BindView(R.id.down_home_23)
        TextView down_home_23;
        @BindView(R.id.down_home_24)
        TextView down_home_24;
        @BindView(R.id.down_home_25)
        TextView down_home_25;
        @BindView(R.id.down_home_26)
        TextView down_home_26;
        @BindView(R.id.down_home_27)
        TextView down_home_27;

        @BindView(R.id.down_away_21)
        TextView down_away_21;
        @BindView(R.id.down_away_22)
        TextView down_away_22;
        @BindView(R.id.down_away_23)
        TextView down_away_23;
        @BindView(R.id.down_away_24)
        TextView down_away_24;
        @BindView(R.id.down_away_25)
        TextView down_away_25;
        @BindView(R.id.down_away_26)
        TextView down_away_26;
        @BindView(R.id.down_away_27)
        TextView down_away_27;

        @BindView(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @BindView(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;

        /**
         * up_four_one is group 0's home target; up_four_two, up_four_three and up_four_four follow
         * as group 0 away, group 1 home and group 1 away.
         */
        @BindView(R.id.up_four_one)
        RelativeLayout up_four_one;
        @BindView(R.id.up_four_group_one)
        LinearLayout up_four_group_one;
        @BindView(R.id.left_line)
        View leftLine;
        @BindView(R.id.left)
        ImageView left;
        @BindView(R.id.up_four_group_one_t1)
        TextView up_four_group_one_t1;
        @BindView(R.id.up_four_group_one_t2)
        TextView up_four_group_one_t2;
        @BindView(R.id.up_four_group_one_l1)
        CircleImageView up_four_group_one_l1;
        @BindView(R.id.up_four_group_one_l2)
        CircleImageView up_four_group_one_l2;
        @BindView(R.id.up_four_three)
        RelativeLayout up_four_three;
        @BindView(R.id.up_four_group_two)
        LinearLayout up_four_group_two;
        @BindView(R.id.left1)
        ImageView left1;
        @BindView(R.id.left1_line)
        View left1Line;
        @BindView(R.id.up_four_group_one_t3)
        TextView up_four_group_one_t3;
        @BindView(R.id.up_four_group_one_t4)
        TextView up_four_group_one_t4;
        @BindView(R.id.up_four_group_one_l3)
        CircleImageView up_four_group_one_l3;
        @BindView(R.id.up_four_group_one_l4)
        CircleImageView up_four_group_one_l4;

        @BindView(R.id.up_four_two)
        RelativeLayout up_four_two;
        @BindView(R.id.right_line)
        View rightLine;
        @BindView(R.id.right)
        ImageView right;
        @BindView(R.id.right1_line)
        View right1Line;
        @BindView(R.id.right1)
        ImageView right1;

        @BindView(R.id.down_awayscore_21)
        LinearLayout down_awayscore_21;
        @BindView(R.id.down_homescore_21)
        LinearLayout downHomescore21;


        upFourTeenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holder for UP_SIXTEEN: four pairings with names t1 to t8 and logos l1 to l8, and score cells
     * in the 1, 11, 21 and 31 series. upSixSetData takes these in that order, one series per
     * group.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @BindView(R.id.up_sixteen_group_one)
        RelativeLayout up_sixteen_group_one;
        @BindView(R.id.up_sixteen_group_two)
        RelativeLayout up_sixteen_group_two;
        @BindView(R.id.up_sixteen_group_three)
        RelativeLayout up_sixteen_group_three;
        @BindView(R.id.up_sixteen_group_four)
        RelativeLayout up_sixteen_group_four;

        /**
         * Odd-numbered name and logo fields take a group's home team and even-numbered ones its
         * away team.
         */
        @BindView(R.id.up_sixteen_group_one_t1)
        TextView up_sixteen_group_one_t1;
        @BindView(R.id.up_sixteen_group_one_t2)
        TextView up_sixteen_group_one_t2;
        @BindView(R.id.up_sixteen_group_one_t3)
        TextView up_sixteen_group_one_t3;
        @BindView(R.id.up_sixteen_group_one_t4)
        TextView up_sixteen_group_one_t4;
        @BindView(R.id.up_sixteen_group_one_t5)
        TextView up_sixteen_group_one_t5;
        @BindView(R.id.up_sixteen_group_one_t6)
        TextView up_sixteen_group_one_t6;
        @BindView(R.id.up_sixteen_group_one_t7)
        TextView up_sixteen_group_one_t7;
        @BindView(R.id.up_sixteen_group_one_t8)
        TextView up_sixteen_group_one_t8;
        @BindView(R.id.up_sixteen_group_one_l1)
        CircleImageView up_sixteen_group_one_l1;
        @BindView(R.id.up_sixteen_group_one_l2)
        CircleImageView up_sixteen_group_one_l2;
        @BindView(R.id.up_sixteen_group_one_l3)
        CircleImageView up_sixteen_group_one_l3;
        @BindView(R.id.up_sixteen_group_one_l4)
        CircleImageView up_sixteen_group_one_l4;
        @BindView(R.id.up_sixteen_group_one_l5)
        CircleImageView up_sixteen_group_one_l5;
        @BindView(R.id.up_sixteen_group_one_l6)
        CircleImageView up_sixteen_group_one_l6;
        @BindView(R.id.up_sixteen_group_one_l7)
        CircleImageView up_sixteen_group_one_l7;
        @BindView(R.id.up_sixteen_group_one_l8)
        CircleImageView up_sixteen_group_one_l8;

        @BindView(R.id.down_home_1)
        TextView down_home_1;
        @BindView(R.id.down_home_2)
        TextView down_home_2;
        @BindView(R.id.down_home_3)
        TextView down_home_3;
        @BindView(R.id.down_home_4)
        TextView down_home_4;
        @BindView(R.id.down_home_5)
        TextView down_home_5;
        @BindView(R.id.down_home_6)
        TextView down_home_6;
        @BindView(R.id.down_home_7)
        TextView down_home_7;

        @BindView(R.id.down_away_1)
        TextView down_away_1;
        @BindView(R.id.down_away_2)
        TextView down_away_2;
        @BindView(R.id.down_away_3)
        TextView down_away_3;
        @BindView(R.id.down_away_4)
        TextView down_away_4;
        @BindView(R.id.down_away_5)
        TextView down_away_5;
        @BindView(R.id.down_away_6)
        TextView down_away_6;
        @BindView(R.id.down_away_7)
        TextView down_away_7;

        @BindView(R.id.down_home_21)
        TextView down_home_21;
        @BindView(R.id.down_home_22)
        TextView down_home_22;
        @BindView(R.id.down_home_23)
        TextView down_home_23;
        @BindView(R.id.down_home_24)
        TextView down_home_24;
        @BindView(R.id.down_home_25)
        TextView down_home_25;
        @BindView(R.id.down_home_26)
        TextView down_home_26;
        @BindView(R.id.down_home_27)
        TextView down_home_27;

        @BindView(R.id.down_away_21)
        TextView down_away_21;
        @BindView(R.id.down_away_22)
        TextView down_away_22;
        @BindView(R.id.down_away_23)
        TextView down_away_23;
        @BindView(R.id.down_away_24)
        TextView down_away_24;
        @BindView(R.id.down_away_25)
        TextView down_away_25;
        @BindView(R.id.down_away_26)
        TextView down_away_26;
        @BindView(R.id.down_away_27)
        TextView down_away_27;

        @BindView(R.id.down_home_31)
        TextView down_home_31;
        @BindView(R.id.down_home_32)
        TextView down_home_32;
        @BindView(R.id.down_home_33)
        TextView down_home_33;
        @BindView(R.id.down_home_34)
        TextView down_home_34;
        @BindView(R.id.down_home_35)
        TextView down_home_35;
        @BindView(R.id.down_home_36)
        TextView down_home_36;
        @BindView(R.id.down_home_37)
        TextView down_home_37;

        @BindView(R.id.down_away_31)
        TextView down_away_31;
        @BindView(R.id.down_away_32)
        TextView down_away_32;
        @BindView(R.id.down_away_33)
        TextView down_away_33;
        @BindView(R.id.down_away_34)
        TextView down_away_34;
        @BindView(R.id.down_away_35)
        TextView down_away_35;
        @BindView(R.id.down_away_36)
        TextView down_away_36;
        @BindView(R.id.down_away_37)
        TextView down_away_37;

        /**
         * The 11 series is group 1's score cells, even though it is declared after the 21 and 31
         * series.
         */
        @BindView(R.id.down_home_11)
        TextView down_home_11;
        @BindView(R.id.down_home_12)
        TextView down_home_12;
        @BindView(R.id.down_home_13)
        TextView down_home_13;
        @BindView(R.id.down_home_14)
        TextView down_home_14;
        @BindView(R.id.down_home_15)
        TextView down_home_15;
        @BindView(R.id.down_home_16)
        TextView down_home_16;
        @BindView(R.id.down_home_17)
        TextView down_home_17;

        @BindView(R.id.down_away_11)
        TextView down_away_11;
        @BindView(R.id.down_away_12)
        TextView down_away_12;
        @BindView(R.id.down_away_13)
        TextView down_away_13;
        @BindView(R.id.down_away_14)
        TextView down_away_14;
        @BindView(R.id.down_away_15)
        TextView down_away_15;
        @BindView(R.id.down_away_16)
        TextView down_away_16;
        @BindView(R.id.down_away_17)
        TextView down_away_17;

        @BindView(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
        @BindView(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @BindView(R.id.down_awayscore_11)
        LinearLayout downAwayscore11;
        @BindView(R.id.down_homescore_11)
        LinearLayout downHomescore11;
        @BindView(R.id.down_awayscore_21)
        LinearLayout downAwayscore21;
        @BindView(R.id.down_homescore_21)
        LinearLayout down_homescore_21;
        @BindView(R.id.down_homescore_31)
        LinearLayout downHomescore31;
        @BindView(R.id.right)
        View right;
        @BindView(R.id.right1)
        View right1;
        @BindView(R.id.right2)
        View right2;

        /**
         * Odd-numbered up_eight targets open a pairing's home team and even-numbered ones its away
         * team. Declaration order does not matter, since binding is by id.
         */
        @BindView(R.id.up_eight_one)
        RelativeLayout up_eight_one;
        @BindView(R.id.up_eight_two)
        RelativeLayout up_eight_two;
        @BindView(R.id.up_eight_three)
        RelativeLayout up_eight_three;
        @BindView(R.id.up_eight_four)
        RelativeLayout up_eight_four;
        @BindView(R.id.up_eight_six)
        RelativeLayout up_eight_six;
        @BindView(R.id.up_eight_eight)
        RelativeLayout up_eight_eight;
        @BindView(R.id.up_eight_seven)
        RelativeLayout up_eight_seven;
        @BindView(R.id.up_eight_five)
        RelativeLayout up_eight_five;
        @BindView(R.id.right3)
        View right3;

        @BindView(R.id.down_awayscore_31)
        LinearLayout down_awayscore_31;

        @BindView(R.id.down_six_score)
        LinearLayout down_six_score;
        @BindView(R.id.down_six_score_1)
        LinearLayout downSixScore1;
        @BindView(R.id.down_six_score_2)
        LinearLayout downSixScore2;
        @BindView(R.id.down_six_score_3)
        LinearLayout down_six_score_3;
        @BindView(R.id.hor_line1)
        View horLine1;
        @BindView(R.id.hor_line2)
        View horLine2;
        @BindView(R.id.hor_line3)
        View horLine3;
        @BindView(R.id.hor_line4)
        View horLine4;
        @BindView(R.id.left)
        View left;
        @BindView(R.id.left1)
        View left1;
        @BindView(R.id.left2)
        View left2;
        @BindView(R.id.left3)
        View left3;
        @BindView(R.id.to_line1)
        View toLine1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
