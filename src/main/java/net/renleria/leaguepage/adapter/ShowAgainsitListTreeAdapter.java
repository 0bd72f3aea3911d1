/*
 * Turns a flat list of ShowAgainstPlanModel rows into a RecyclerView bracket. getItemViewType maps
 * each row's item type to one of fourteen view types, onCreateViewHolder inflates the matching
 * layout into a ButterKnife-bound holder, and onBindViewHolder passes the row to one bind method
 * per layout. The round bind methods read groups from getAgGroupList(). For each group with
 * schedules they show schedule 0's two teams, make taps open MyTeamActivity with a teamId extra,
 * and hand fourteen score views to showScheduleScore, which fills and colours one home/away pair
 * per game; empty groups are cleared through goneScheduleScore. Title rows expand and collapse by
 * inserting into and removing from mDataSet, the caller's own list, then ask an optional
 * OnScrollToListener to scroll.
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
import net.renleria.view.CircleImageView;
import net.renleria.mvp.db.Schedule;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Binds the matchup tree rows. Each two-team-only layout is filled from schedule 0 of group 0 in
 * its ShowAgainstPlanModel.
 *
 * RecyclerView adapter for a knockout bracket. Rows are bound through BaseViewHolder subclasses
 * such as DownSixTeenViewHolder, and team taps open MyTeamActivity.
 *
 * Binds a bracket view of groups and their schedules to RecyclerView rows. The holders shown here
 * cover rounds with two groups, one group, and the final single-result row.
 *
 * 显示赛程
 *
 * RecyclerView adapter for the against-list tree. upSixSetData fills one ViewHolder's four upper
 * group slots from a single ShowAgainstPlanModel.
 *
 * Adapter whose rows can show the scores of up to seven bound games, one line of slots per team.
 *
 * RecyclerView adapter whose views are held in BaseViewHolder subclasses. The score helpers below
 * work on one flat list of TextViews: the home score views come first, then the away score views.
 *
 * These holders each look views up by R.id inside their own itemView. Because ids are global, the
 * same id (down_home_1, right, first_round_linear and others) is bound in several holders. In each
 * holder it resolves to whatever view carries that id in that holder's inflated layout.
 *
 * RecyclerView adapter whose item views are built through one of the holder types below. Each type
 * binds a different set of ids, so a layout can only be paired with the holder whose ids it
 * contains.
 */
public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Context from the constructor. It starts MyTeamActivity on taps, reads the two score colours
     * from resources and inflates the title layout; the other layouts are inflated from
     * parent.getContext() instead.
     */
    private Context mContext;
    /**
     * Rows shown by the RecyclerView, indexed by adapter position. The adapter holds the caller's
     * list itself, not a copy, so addAll and removeAll change that list too. Each change is
     * followed by the matching notifyItemRange call so positions stay in step with the view.
     */
    private List<ShowAgainstPlanModel> mDataSet;

    /**
     * One set of image options shared by every logo load in this adapter. It is built once in the
     * constructor, so binds do not rebuild it for each row.
     */
    private DisplayImageOptions options;
    /**
     * Each constant is a view type equal to the item type that getItemViewType passes through for
     * it: UP_SIXTEEN is item type 0 and TWOTEAM_ONLY is item type 13. They are instance fields,
     * but as final ints with constant initialisers they are still constant expressions, which lets
     * both switch statements below use them as case labels.
     */
    public final int UP_SIXTEEN = 0x0;      //上16强
    public final int UP_FOUR = 0x1;    //上四强
    public final int UP_TWO = 0x2;    //上二强
    public final int UP_ONE = 0x3;
    public final int DOWN_ONE = 0x4;
    public final int DOWN_TWO = 0x5;
    public final int DOWN_FOUR = 0x6;
    public final int DOWN_SIXTEEN = 0x7;
    /**
     * Value 8 is also the fallback. getItemViewType maps item type 8 and any unknown item type,
     * such as 14 or -1, to it, and onCreateViewHolder inflates the final layout for it.
     */
    public final int CENTER_FINAL = 0x8;
    /**
     * The remaining types continue the numbering at 9 to 13, leaving 8 to CENTER_FINAL. Each has
     * its own case in both switches.
     */
    public final int UP_TWO_ONLY=0x09;
    public final int DOWN_TWO_ONLY=0x0A;
    public final int AGAINIST_TITLE=0x0B;
    public final int AGAINIST_NULL=0x0C;
    public final int TWOTEAM_ONLY=0x0D;
    private List<ShowAgainstPlanModel> list;
    /**
     * Optional. When no listener is set, expanding or collapsing a title row still changes the
     * list, but no scroll request is made, because both handlers check for null first.
     */
    public void setOnScrollToListener(OnScrollToListener onScrollToListener) {
        this.onScrollToListener = onScrollToListener;
    }

    private OnScrollToListener onScrollToListener;
    /**
     * Stores both lists by reference and builds the shared image options. mDataSet is read on
     * every bind and count, so later changes to the caller's list show up only after a notify
     * call.
     */
    public ShowAgainsitListTreeAdapter(Context context, List<ShowAgainstPlanModel> mDataSet,List<ShowAgainstPlanModel> list) {
        mContext = context;
        this.mDataSet = mDataSet;
        this.list=list;
        // The same team_default drawable stands in while a logo loads, when loading or decoding
        // fails, and for an empty URI. Memory and disk caching let recycled rows reuse logos
        // already fetched. RGB_565 decodes at two bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default) //设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.team_default)  //设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(R.drawable.team_default)//设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true)  //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)  //设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .build();
    }
    /**
     * Handed to each title row through bindView; the row calls back with its own model when the
     * user expands or collapses it. Expansion splices the model's child rows into mDataSet right
     * after the title, and collapse removes the same number of rows. Calls for one title are
     * expected to alternate: two expansions in a row would insert the children twice.
     */
    private AgainstItemDataClickListener imageClickListener = new AgainstItemDataClickListener() {
        @Override
        public void onExpandChildren(ShowAgainstPlanModel itemData) {
            // The title is looked up by uuid at tap time, because expansions above it may have
            // shifted its index since it was bound. If no row matches, position is -1 and the
            // children are inserted at index 0.
            int position = getCurrentPosition(itemData.getUuid());
            List<ShowAgainstPlanModel> children = itemData.getAgGroupList();
            // A title whose child list is null changes nothing and requests no scroll.
            if (children != null) {
                // Example: a title at position 4 with three children puts them at positions 5, 6
                // and 7, and the row that was at 5 moves to 8.
                addAll(children, position + 1);
                itemData.setAgGroupList(children);
                if (onScrollToListener != null) {
                    // Scrolls to the first inserted child so the expanded block comes into view.
                    onScrollToListener.scrollTo(position+1);
                }
            }
        }

        @Override
        public void onHideChildren(ShowAgainstPlanModel itemData) {
            // Position is looked up again rather than kept from the expand call, since rows above
            // the title may have been added or removed in between.
            int position = getCurrentPosition(itemData.getUuid());
            List<ShowAgainstPlanModel> children = itemData.getAgGroupList();
            if (children != null) {
                // Removes children.size() rows starting just below the title. This assumes those
                // rows are still the children that onExpandChildren inserted and that the child
                // list has not changed size since. Example: a title at 4 with three children
                // removes positions 5 to 7.
                removeAll(position + 1, children.size());
                if (onScrollToListener != null) {
                    // Scrolls back to the title itself, because the rows below it are gone.
                    onScrollToListener.scrollTo(position);
                }
            }
        }
    };
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case UP_FOUR:
                // Every inflate passes attachToRoot false. RecyclerView attaches item views
                // itself, while parent still supplies the layout parameters.
                View upFourView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_four, parent, false);
                upFourTeenViewHolder upFourTeenViewHolder1 = new upFourTeenViewHolder(upFourView);
                holder = upFourTeenViewHolder1;
                break;
            // UP_SIXTEEN rows use the generic ViewHolder class, which upSixSetData fills.
            case UP_SIXTEEN:
                View baseView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_sixteen, parent, false);
                ViewHolder  upSixTeenViewHolder = new ViewHolder(baseView);
                holder = upSixTeenViewHolder;
                break;
            case UP_TWO:
                View upTwoView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_two, parent, false);
                UpTwoViewHolder upTwoViewHolder = new UpTwoViewHolder(upTwoView);
                holder = upTwoViewHolder;
                break;
            case UP_ONE:
                View upOneView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_one, parent, false);
                UpOneViewHolder upOneViewHolder = new UpOneViewHolder(upOneView);
                holder = upOneViewHolder;
                break;
            case DOWN_ONE:
                View downOneView= LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_one, parent, false);
                DownOneViewHolder downOneViewHolder = new DownOneViewHolder(downOneView);
                holder = downOneViewHolder;
                break;
            case DOWN_TWO:
                View downTwoView= LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_two, parent, false);
                DownTwoViewHolder downTwoViewHolder = new DownTwoViewHolder(downTwoView);
                holder = downTwoViewHolder;
                break;
            case DOWN_FOUR:
                View downFourView= LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_four, parent, false);
                DownFourViewHolder downFourViewHolder = new DownFourViewHolder(downFourView);
                holder = downFourViewHolder;
                break;
            case DOWN_SIXTEEN:
                View downSixTeenView= LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_sixteen, parent, false);
                DownSixTeenViewHolder downSixTeenViewHolder = new DownSixTeenViewHolder(downSixTeenView);
                holder = downSixTeenViewHolder;
                break;
            // default sits in the middle of the switch. Java still tries every case label first,
            // so DOWN_TWO_ONLY through TWOTEAM_ONLY below remain reachable, and only CENTER_FINAL
            // and values without a label get the final layout. The break keeps this branch from
            // falling through into DOWN_TWO_ONLY.
            case CENTER_FINAL:
            default:
                View againstFinalView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_final, parent, false);
                FinalViewHolder finalViewHolder = new FinalViewHolder(againstFinalView);
                holder=finalViewHolder;
                break;
            case DOWN_TWO_ONLY:
                View downTwoOnlyView= LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_two_only, parent, false);
                DownTwoOnlyViewHolder downTwoOnlyViewHolder = new DownTwoOnlyViewHolder(downTwoOnlyView);
                holder = downTwoOnlyViewHolder;
                break;
            case UP_TWO_ONLY:
                View upTwoOnlyView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_two_only, parent, false);
                UpTwoOnlyViewHolder upTwoOnlyViewHolder = new UpTwoOnlyViewHolder(upTwoOnlyView);
                holder = upTwoOnlyViewHolder;
                break;
            case AGAINIST_TITLE:
                // The title layout is inflated with the adapter's stored context rather than the
                // parent's; it gets the same parent and attachToRoot false as the others.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_parent, parent, false);
                // Title rows use AgainstParentViewHolder, whose bindView receives the
                // expand/collapse listener in onBindViewHolder.
                holder = new AgainstParentViewHolder(view);
                break;
            case AGAINIST_NULL:
                View nullView= LayoutInflater.from(parent.getContext()).inflate(R.layout.againist_null_item, parent, false);
                // The empty-row holder binds only null_lay, and onBindViewHolder leaves it as
                // inflated.
                NullViewHolder nullViewHolder = new NullViewHolder(nullView);
                holder = nullViewHolder;
                break;
            case TWOTEAM_ONLY:
                // The two-team layout gets its own holder; TwoTeamOnlySetData fills it from a
                // single group.
                View twoTemOnlyView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_twoteam_only, parent, false);
                TwoTeamOnlyViewHolder twoTeamViewHolder = new TwoTeamOnlyViewHolder(twoTemOnlyView);
                holder = twoTeamViewHolder;
                break;
        }
        // Never null for values from getItemViewType: every type has a label here, and any other
        // value reaches the default branch.
        return holder;
    }

    /**
     * Recomputes the view type from position and casts the holder to the class onCreateViewHolder
     * made for that type; each branch then gives the row's model to one bind method. The bind
     * methods rewrite or clear every name, logo, score and listener they own, because the holder
     * may be a recycled one still showing another row.
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case UP_SIXTEEN:
                ViewHolder upSixTeenViewHolder = (ViewHolder) holder;
                upSixSetData(upSixTeenViewHolder,mDataSet.get(position),position);
                break;
            case UP_FOUR:
                upFourTeenViewHolder upFourTeenViewHolder1 = (upFourTeenViewHolder) holder;
               upFourSetData(upFourTeenViewHolder1,mDataSet.get(position),position);
                break;
            case UP_TWO:
                UpTwoViewHolder upTwoViewHolder = (UpTwoViewHolder) holder;
                upTwoSetData(upTwoViewHolder,mDataSet.get(position),position);
                break;
            // Empty rows and UP_ONE rows bind nothing, so they show exactly what their layouts
            // contain.
            case AGAINIST_NULL:
            case UP_ONE:
                break;
            case DOWN_ONE:
                DownOneViewHolder downOneViewHolder1 = (DownOneViewHolder) holder;
                downOneSetData(downOneViewHolder1,mDataSet.get(position),position);
                break;
            case DOWN_TWO:
                DownTwoViewHolder downTwoViewHolder = (DownTwoViewHolder) holder;
                downTwoSetData(downTwoViewHolder,mDataSet.get(position),position);
                break;
            case DOWN_FOUR:
                DownFourViewHolder downFourViewHolder = (DownFourViewHolder) holder;
                downFourSetData(downFourViewHolder,mDataSet.get(position),position);
                break;
            case DOWN_SIXTEEN:
                DownSixTeenViewHolder downSixTeenViewHolder = (DownSixTeenViewHolder) holder;
                downSixTeenSetData(downSixTeenViewHolder,mDataSet.get(position),position);
                break;
            case CENTER_FINAL:
                FinalViewHolder finalViewHolder = (FinalViewHolder) holder;
                finalSetData(finalViewHolder,mDataSet.get(position),position);
                break;
            case DOWN_TWO_ONLY:
                DownTwoOnlyViewHolder downTwoOnlyViewHolder = (DownTwoOnlyViewHolder) holder;
                downTwoOnlySetData(downTwoOnlyViewHolder,mDataSet.get(position),position);
                break;
            case UP_TWO_ONLY:
                UpTwoOnlyViewHolder upTwoOnlyViewHolder = (UpTwoOnlyViewHolder) holder;
                upTwoOnlySetData(upTwoOnlyViewHolder,mDataSet.get(position),position);
                break;
            case AGAINIST_TITLE:
                AgainstParentViewHolder imageViewHolder = (AgainstParentViewHolder) holder;
                // Title rows bind themselves. They receive the row's position and
                // imageClickListener, which changes mDataSet when the title is expanded or
                // collapsed.
                imageViewHolder.bindView(mDataSet.get(position), position, imageClickListener);
                break;
            case TWOTEAM_ONLY:
                TwoTeamOnlyViewHolder twoTeamViewHolder = (TwoTeamOnlyViewHolder) holder;
                TwoTeamOnlySetData(twoTeamViewHolder,mDataSet.get(position),position);
                break;
            default:
                FinalViewHolder finalViewHolder1 = (FinalViewHolder) holder;
                finalSetData(finalViewHolder1,mDataSet.get(position),position);
                break;
        }
    }
    /**
     * Binds the final's single match from schedule 0 of group 0. Unlike the round binds it has no
     * first_round_linear to toggle. getAgGroupList() must hold at least one group, or get(0)
     * throws before anything is shown.
     */
    private void finalSetData(FinalViewHolder finalViewHolder, final ShowAgainstPlanModel againistPlanModel, int position){
        // One Intent is shared by both tap listeners. Each tap overwrites the teamId extra before
        // starting the activity, so the extra always carries the team just tapped.
        final Intent intent=new Intent();
        // With no schedule bound (null or empty list), names are cleared, logos are reloaded from
        // the bare prefix, scores are hidden and taps are disabled. The null test comes first, so
        // size() is never called on null.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules()==null||againistPlanModel.getAgGroupList().get(0).getBindSchedules().size()<=0){
            finalViewHolder.finalLinearUpText.setText("");
            // Loading the bare prefix still issues an ImageLoader request for this view, which
            // takes over from any logo load a recycled holder had; the shared options decide what
            // is shown while it loads or if it fails.
            ImageLoader.getInstance().displayImage("http://img.leaguehost.example/140_", finalViewHolder.finalLinearUpIcon,options);
            finalViewHolder.finalLinearDownText.setText("");
            ImageLoader.getInstance().displayImage("http://img.leaguehost.example/140_",finalViewHolder.finalLinearDownIcon,options);
            // Home score views go in slots 0 to 6 and away views in slots 7 to 13.
            // goneScheduleScore keys on slots 0 and 7, so the order of these adds matters.
            List<TextView> textViews = new ArrayList<TextView>();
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
            // Removing the listeners keeps a recycled holder from opening the team of the row it
            // showed before.
            finalViewHolder.finalOne.setOnClickListener(null);
            finalViewHolder.finalTwo.setOnClickListener(null);
        }else {
            // The listener reads schedule 0 when tapped, not when bound, through the captured
            // model. The home team's id goes out as the teamId extra.
            finalViewHolder.finalOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The id is turned into a String by concatenation: a Long of 42 becomes
                        // "42", and a null id becomes "null".
                        intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                        intent.setClass(mContext, MyTeamActivity.class);
                        mContext.startActivity(intent);
                }
            });
            finalViewHolder.finalTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        intent.putExtra("teamId",""+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                        intent.setClass(mContext,MyTeamActivity.class);
                        mContext.startActivity(intent);
                }
            });
            // The upper slot shows schedule 0's home team and the lower slot its away team, each
            // logo URL appended to the fixed prefix.
            finalViewHolder.finalLinearUpText.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.leaguehost.example/140_"+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), finalViewHolder.finalLinearUpIcon,options);
            finalViewHolder.finalLinearDownText.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.leaguehost.example/140_"+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),finalViewHolder.finalLinearDownIcon,options);
            // Same fourteen-slot order as the empty branch, since showScheduleScore writes game
            // n's home score to slot n and its away score to slot n + 7.
            List<TextView> textViews = new ArrayList<TextView>();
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
            // Group index 0 tells showScheduleScore which group's schedules to read. It is the
            // group checked above, so its schedule list is known to be non-empty, which the get(0)
            // in showScheduleScore needs.
            showScheduleScore(textViews,againistPlanModel,0);
        }
    }
    /**
     * Holder for AGAINIST_NULL rows. It binds only the null_lay container, and onBindViewHolder
     * never writes to it.
     */
    static class NullViewHolder extends BaseViewHolder {
        @BindView(R.id.null_lay)
        LinearLayout nullLay;

        NullViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for UP_ONE rows. It binds a line, a text and an image, but onBindViewHolder binds no
     * data for this type, so the layout's own content stays.
     */
    static class  UpOneViewHolder extends BaseViewHolder{
        @BindView(R.id.line)
        View line;

        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.imageView6)
        CircleImageView imageView6;
        UpOneViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind( this,inflate );
        }
    }

    /**
     * Holder for DOWN_ONE rows; downOneSetData writes the winner's name into champion_team_text
     * and the logo into champion_image_icon. The field champion_image_icon is bound from the id
     * champion_team_icon, since ButterKnife goes by the annotation, not the field name.
     */
    static class DownOneViewHolder extends BaseViewHolder {
        @BindView(R.id.down_one)
        LinearLayout down_one;
        @BindView(R.id.champion_team_text)
        TextView champion_team_text;
        @BindView(R.id.champion_team_icon)
        CircleImageView champion_image_icon;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;

        DownOneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Binds a one-match row, read from schedule 0 of group 0, onto the two-team layout. The
     * parameter is named like the up-two-only holder, but its type is TwoTeamOnlyViewHolder with
     * camel-case fields. First-round visibility is not changed here.
     */
    private void TwoTeamOnlySetData(final TwoTeamOnlyViewHolder upTwoOnlyViewHolder,
                                    final ShowAgainstPlanModel againistPlanModel, final int position) {
        final Intent intent = new Intent();

        // Non-null is checked before size, so size() is never called on null; group 0 itself must
        // exist or get(0) throws.
        if (null != againistPlanModel.getAgGroupList().get(0).getBindSchedules()
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            // agaTwoOne and agaTwoTwo are the tap targets for the home and away teams, and both
            // listeners share the Intent built above.
            upTwoOnlyViewHolder.agaTwoOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upTwoOnlyViewHolder.agaTwoTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            // The home team goes to the first name and logo slot, the away team to the second.
            upTwoOnlyViewHolder.upTwoGroupT1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.upTwoGroupL1, options);

            upTwoOnlyViewHolder.upTwoGroupT2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.upTwoGroupL2, options);

            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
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
            // Fills the score pairs from group 0's schedules. Reaching this branch guarantees at
            // least one schedule, which showScheduleScore needs for its get(0).
            showScheduleScore(textViews, againistPlanModel, 0);

        } else {
            // Resets the slots for a group without schedules so that a recycled holder shows no
            // leftover names or logos.
            upTwoOnlyViewHolder.upTwoGroupT1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", upTwoOnlyViewHolder.upTwoGroupL1, options);
            upTwoOnlyViewHolder.upTwoGroupT2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", upTwoOnlyViewHolder.upTwoGroupL2, options);

            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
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
            // Hides all score views except the space held by slots 0 and 7, then drops the
            // listeners so taps do nothing.
            goneScheduleScore(textViews);
            upTwoOnlyViewHolder.agaTwoOne.setOnClickListener(null);
            upTwoOnlyViewHolder.agaTwoTwo.setOnClickListener(null);

        }
    }

    /**
     * Binds DOWN_TWO_ONLY rows. It follows the same steps as the two-team bind but writes to the
     * down_two_* ids and uses down_two_only_one and down_two_only_two as tap targets.
     * first_round_linear keeps its inflated visibility.
     */
    private void downTwoOnlySetData(final DownTwoOnlyViewHolder downTwoOnlyViewHolder,
                                    final ShowAgainstPlanModel againistPlanModel, final int position) {
        final Intent intent = new Intent();
        // Only group 0 is consulted, so any further groups in getAgGroupList() are ignored by this
        // layout.
        if (null != againistPlanModel.getAgGroupList().get(0).getBindSchedules()
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // Tapping the first team slot starts MyTeamActivity with schedule 0's home team id as
            // a String extra named teamId.
            downTwoOnlyViewHolder.down_two_only_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            downTwoOnlyViewHolder.down_two_only_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Names and logos come from the same schedule 0 whose ids the listeners send, so what
            // is shown and what a tap opens match.
            downTwoOnlyViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l1, options);

            downTwoOnlyViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l2, options);

            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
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
            // With three bound schedules, for instance, slots 0 to 2 and 7 to 9 become visible and
            // the other eight views are set GONE.
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            // Without schedules, names are blanked before the logos are reloaded, so nothing from
            // the previous row stays visible in these slots.
            downTwoOnlyViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", downTwoOnlyViewHolder.down_two_group_l1, options);

            downTwoOnlyViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", downTwoOnlyViewHolder.down_two_group_l2, options);

            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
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
            downTwoOnlyViewHolder.down_two_only_one.setOnClickListener(null);
            downTwoOnlyViewHolder.down_two_only_two.setOnClickListener(null);
        }

    }

    /**
     * Binds UP_TWO_ONLY rows from schedule 0 of group 0 onto the up_two_* slots. The tap targets
     * are up_tow_onlly_one and up_tow_onlly_two, named as spelt in the layout.
     */
    private void upTwoOnlySetData(final UpTwoOnlyViewHolder upTwoOnlyViewHolder,
                                  final ShowAgainstPlanModel againistPlanModel, final int position) {
        final Intent intent = new Intent();

        // The same null-then-size check as the other binds; group 0 must exist or get(0) throws
        // IndexOutOfBoundsException.
        if (null != againistPlanModel.getAgGroupList().get(0).getBindSchedules()
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            // Both listeners look schedule 0 up again when tapped, so they follow whatever the
            // captured model holds at that moment.
            upTwoOnlyViewHolder.up_tow_onlly_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upTwoOnlyViewHolder.up_tow_onlly_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // The home team's name and logo fill the first slot, the away team's the second.
            upTwoOnlyViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l1, options);

            upTwoOnlyViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l2, options);

            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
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
            // Scores for group 0. The down_home_* and down_away_* views here are this holder's
            // own, even though other layouts use the same ids.
            showScheduleScore(textViews, againistPlanModel, 0);

        } else {
            // Empty group: blank names, prefix-only logo loads, hidden scores and no listeners.
            upTwoOnlyViewHolder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", upTwoOnlyViewHolder.up_two_group_l1, options);

            upTwoOnlyViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sports-app.example/140_", upTwoOnlyViewHolder.up_two_group_l2, options);

            List<TextView> textViews = new ArrayList();

            /**
             * 收集比分TextView
             */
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
            upTwoOnlyViewHolder.up_tow_onlly_one.setOnClickListener(null);
            upTwoOnlyViewHolder.up_tow_onlly_two.setOnClickListener(null);
        }

    }

    // Fills the four round-of-sixteen groups; groups without a bound schedule are cleared.
    private void downSixTeenSetData(DownSixTeenViewHolder holder, ShowAgainstPlanModel model, int position) {

        // A single Intent serves all eight team listeners of this row. Every tap sets teamId
        // before starting, so the extra never carries an earlier tap's team.
        final Intent intent = new Intent();

        // first_round_linear is visible only when the model's match round is 1. Any other round, 0
        // included, sets it GONE, so it takes no space.
        if (model.getMatchRound() == 1) {
            holder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            holder.first_round_linear.setVisibility(View.GONE);
        }
        // The four groups are bound one after another and independently, so one group may show
        // teams while its neighbour is blank. getAgGroupList() must hold at least four entries,
        // since get(3) is reached even when the earlier groups are empty.
        if (model.getAgGroupList().get(0).getBindSchedules() != null && model.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // down_six_one and down_six_two are group 0's home and away tap targets.
            holder.down_six_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    intent.putExtra("teamId", "" + model.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);

                }
            });
            holder.down_six_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    intent.putExtra("teamId", "" + model.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Group 0 fills name and logo slots 1 and 2; groups 1 to 3 use slots 3-4, 5-6 and 7-8.
            holder.down_sixteen_group_one_t1.setText(model.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.down_sixteen_group_one_l1, options);
            holder.down_sixteen_group_one_t2.setText(model.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.down_sixteen_group_one_l2, options);

            // Group 0's scores live in down_home_1..7 and down_away_1..7. Groups 1, 2 and 3 use
            // the 11, 21 and 31 series, so each group has its own fourteen views.
            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_1);
            scoretexts.add(holder.down_home_2);
            scoretexts.add(holder.down_home_3);
            scoretexts.add(holder.down_home_4);
            scoretexts.add(holder.down_home_5);
            scoretexts.add(holder.down_home_6);
            scoretexts.add(holder.down_home_7);

            scoretexts.add(holder.down_away_1);
            scoretexts.add(holder.down_away_2);
            scoretexts.add(holder.down_away_3);
            scoretexts.add(holder.down_away_4);
            scoretexts.add(holder.down_away_5);
            scoretexts.add(holder.down_away_6);
            scoretexts.add(holder.down_away_7);

            // The last argument selects group 0. It must match the group whose views were
            // collected, or one group's scores would be written into another group's views.
            showScheduleScore(scoretexts, model, 0);
        } else {

            // Group 0 without schedules: both slots are cleared and group 0's score views hidden.
            holder.down_sixteen_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l1, options);

            holder.down_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l2, options);

            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_1);
            scoretexts.add(holder.down_home_2);
            scoretexts.add(holder.down_home_3);
            scoretexts.add(holder.down_home_4);
            scoretexts.add(holder.down_home_5);
            scoretexts.add(holder.down_home_6);
            scoretexts.add(holder.down_home_7);

            scoretexts.add(holder.down_away_1);
            scoretexts.add(holder.down_away_2);
            scoretexts.add(holder.down_away_3);
            scoretexts.add(holder.down_away_4);
            scoretexts.add(holder.down_away_5);
            scoretexts.add(holder.down_away_6);
            scoretexts.add(holder.down_away_7);

            // Group 0's listeners are removed so a recycled row cannot open teams from the row it
            // showed before.
            goneScheduleScore(scoretexts);
            holder.down_six_one.setOnClickListener(null);
            holder.down_six_two.setOnClickListener(null);
        }
        // Group 1 feeds name slots 3 and 4, tap targets down_six_three and down_six_four, and the
        // 11 to 17 score views.
        if (model.getAgGroupList().get(1).getBindSchedules() != null && model.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            holder.down_six_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + model.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.down_six_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    intent.putExtra("teamId", "" + model.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            holder.down_sixteen_group_one_t3.setText(model.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.down_sixteen_group_one_l3, options);

            holder.down_sixteen_group_one_t4.setText(model.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.down_sixteen_group_one_l4, options);

            // Home 11..17 first, then away 11..17, so index 7 of this list is down_away_11.
            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_11);
            scoretexts.add(holder.down_home_12);
            scoretexts.add(holder.down_home_13);
            scoretexts.add(holder.down_home_14);
            scoretexts.add(holder.down_home_15);
            scoretexts.add(holder.down_home_16);
            scoretexts.add(holder.down_home_17);

            scoretexts.add(holder.down_away_11);
            scoretexts.add(holder.down_away_12);
            scoretexts.add(holder.down_away_13);
            scoretexts.add(holder.down_away_14);
            scoretexts.add(holder.down_away_15);
            scoretexts.add(holder.down_away_16);
            scoretexts.add(holder.down_away_17);

            // Index 1 pairs group 1's schedules with the views collected just above.
            showScheduleScore(scoretexts, model, 1);

        } else {

            holder.down_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l3, options);

            holder.down_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l4, options);

            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_11);
            scoretexts.add(holder.down_home_12);
            scoretexts.add(holder.down_home_13);
            scoretexts.add(holder.down_home_14);
            scoretexts.add(holder.down_home_15);
            scoretexts.add(holder.down_home_16);
            scoretexts.add(holder.down_home_17);

            scoretexts.add(holder.down_away_11);
            scoretexts.add(holder.down_away_12);
            scoretexts.add(holder.down_away_13);
            scoretexts.add(holder.down_away_14);
            scoretexts.add(holder.down_away_15);
            scoretexts.add(holder.down_away_16);
            scoretexts.add(holder.down_away_17);
            goneScheduleScore(scoretexts);
            holder.down_six_three.setOnClickListener(null);
            holder.down_six_four.setOnClickListener(null);
        }

        // Group 2 feeds name slots 5 and 6, tap targets down_six_five and down_six_six, and the 21
        // to 27 score views.
        if (model.getAgGroupList().get(2).getBindSchedules() != null && model.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            holder.down_six_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + model.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.down_six_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + model.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.down_sixteen_group_one_t5.setText(model.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.down_sixteen_group_one_l5, options);

            holder.down_sixteen_group_one_t6.setText(model.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.down_sixteen_group_one_l6, options);

            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_21);
            scoretexts.add(holder.down_home_22);
            scoretexts.add(holder.down_home_23);
            scoretexts.add(holder.down_home_24);
            scoretexts.add(holder.down_home_25);
            scoretexts.add(holder.down_home_26);
            scoretexts.add(holder.down_home_27);

            scoretexts.add(holder.down_away_21);
            scoretexts.add(holder.down_away_22);
            scoretexts.add(holder.down_away_23);
            scoretexts.add(holder.down_away_24);
            scoretexts.add(holder.down_away_25);
            scoretexts.add(holder.down_away_26);
            scoretexts.add(holder.down_away_27);

            // Group 2 scores; in the collected list, slot 0 is down_home_21 and slot 7 is
            // down_away_21.
            showScheduleScore(scoretexts, model, 2);
        } else {
            holder.down_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l5, options);

            holder.down_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l6, options);

            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_21);
            scoretexts.add(holder.down_home_22);
            scoretexts.add(holder.down_home_23);
            scoretexts.add(holder.down_home_24);
            scoretexts.add(holder.down_home_25);
            scoretexts.add(holder.down_home_26);
            scoretexts.add(holder.down_home_27);

            scoretexts.add(holder.down_away_21);
            scoretexts.add(holder.down_away_22);
            scoretexts.add(holder.down_away_23);
            scoretexts.add(holder.down_away_24);
            scoretexts.add(holder.down_away_25);
            scoretexts.add(holder.down_away_26);
            scoretexts.add(holder.down_away_27);
            goneScheduleScore(scoretexts);
            holder.down_six_five.setOnClickListener(null);
            holder.down_six_six.setOnClickListener(null);
        }

        // Group 3 feeds name slots 7 and 8 and the 31 to 37 score views; its away tap target is
        // the field down_six_eigth.
        if (model.getAgGroupList().get(3).getBindSchedules() != null && model.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            holder.down_six_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", "" + model.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            holder.down_six_eigth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    intent.putExtra("teamId", "" + model.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            holder.down_sixteen_group_one_t7.setText(model.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(), holder.down_sixteen_group_one_l7, options);

            holder.down_sixteen_group_one_t8.setText(model.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + model.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(), holder.down_sixteen_group_one_l8, options);

            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_31);
            scoretexts.add(holder.down_home_32);
            scoretexts.add(holder.down_home_33);
            scoretexts.add(holder.down_home_34);
            scoretexts.add(holder.down_home_35);
            scoretexts.add(holder.down_home_36);
            scoretexts.add(holder.down_home_37);

            scoretexts.add(holder.down_away_31);
            scoretexts.add(holder.down_away_32);
            scoretexts.add(holder.down_away_33);
            scoretexts.add(holder.down_away_34);
            scoretexts.add(holder.down_away_35);
            scoretexts.add(holder.down_away_36);
            scoretexts.add(holder.down_away_37);

            // Group 3 is the last one read; no fifth group is consulted even if the model holds
            // more.
            showScheduleScore(scoretexts, model, 3);
        } else {
            holder.down_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l7, options);

            holder.down_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://img.example/140_", holder.down_sixteen_group_one_l8, options);

            List<TextView> scoretexts = new ArrayList<>();
            scoretexts.add(holder.down_home_31);
            scoretexts.add(holder.down_home_32);
            scoretexts.add(holder.down_home_33);
            scoretexts.add(holder.down_home_34);
            scoretexts.add(holder.down_home_35);
            scoretexts.add(holder.down_home_36);
            scoretexts.add(holder.down_home_37);

            scoretexts.add(holder.down_away_31);
            scoretexts.add(holder.down_away_32);
            scoretexts.add(holder.down_away_33);
            scoretexts.add(holder.down_away_34);
            scoretexts.add(holder.down_away_35);
            scoretexts.add(holder.down_away_36);
            scoretexts.add(holder.down_away_37);
            // With group 3 empty, its first-game pair stays as invisible space and the other
            // twelve views collapse.
            goneScheduleScore(scoretexts);
            holder.down_six_seven.setOnClickListener(null);
            holder.down_six_eigth.setOnClickListener(null);
        }

    }

    /**
     * Binds DOWN_FOUR rows: two groups, read from indexes 0 and 1 of getAgGroupList(), so that
     * list needs at least two entries. Group 0 uses the 1 to 7 score views and group 1 the 21 to
     * 27 series; this layout binds no 11 series.
     */
    private void downFourSetData(final DownFourViewHolder downFourTeenViewHolder,final ShowAgainstPlanModel againistPlanModel,int position) {
        final Intent intent = new Intent();

        // Round 1 shows first_round_linear; any other round hides it.
        if(againistPlanModel.getMatchRound()==1){
            downFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else{
            downFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }

        // Group 0 uses tap targets down_four_one and down_four_two and name and logo slots 1 and
        // 2.
        if(againistPlanModel.getAgGroupList().get(0).getBindSchedules()!=null&&againistPlanModel.getAgGroupList().get(0).getBindSchedules().size()>0){

            downFourTeenViewHolder.down_four_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",  "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            downFourTeenViewHolder.down_four_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",  "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });


            downFourTeenViewHolder.down_four_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l1, options);


            downFourTeenViewHolder.down_four_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l2, options);

            // Home views first, then away, so slot 7 is down_away_1, the view that
            // goneScheduleScore and setWinColorRed treat as game one's away score.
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
            // Group 0 is the same group whose schedules were checked above.
            showScheduleScore(textViews, againistPlanModel,0);
        }else{
            downFourTeenViewHolder.down_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downFourTeenViewHolder.down_four_group_one_l1, options);


            downFourTeenViewHolder.down_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downFourTeenViewHolder.down_four_group_one_l2, options);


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
            downFourTeenViewHolder.down_four_one.setOnClickListener(null);
            downFourTeenViewHolder.down_four_two.setOnClickListener(null);
        }

        // Group 1 uses down_four_three and down_four_four for taps and name slots 3 and 4.
        if(againistPlanModel.getAgGroupList().get(1).getBindSchedules()!=null&&againistPlanModel.getAgGroupList().get(1).getBindSchedules().size()>0){

            downFourTeenViewHolder.down_four_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            downFourTeenViewHolder.down_four_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            downFourTeenViewHolder.down_four_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l3, options);

            downFourTeenViewHolder.down_four_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l4, options);

            // Group 1's fourteen views come from the 21 series, matching the ids
            // DownFourViewHolder binds.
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
            // Index 1 reads group 1's schedules into the 21-series views.
            showScheduleScore(textViews, againistPlanModel,1);
        }else{
            downFourTeenViewHolder.down_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downFourTeenViewHolder.down_four_group_one_l3, options);


            downFourTeenViewHolder.down_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downFourTeenViewHolder.down_four_group_one_l4, options);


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
            downFourTeenViewHolder.down_four_three.setOnClickListener(null);
            downFourTeenViewHolder.down_four_four.setOnClickListener(null);
        }
    }

    /**
     * Binds DOWN_TWO rows: one group at index 0, tap targets down_two_one and down_two_two, and
     * the 1 to 7 score views.
     */
    private void downTwoSetData(final DownTwoViewHolder downTwoViewHolder, final ShowAgainstPlanModel againistPlanModel, int position) {

        final Intent intent = new Intent();

        // Only round 1 shows first_round_linear; the check runs on every bind, so a recycled
        // holder is reset too.
        if(againistPlanModel.getMatchRound()==1){
            downTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else{
            downTwoViewHolder.first_round_linear.setVisibility(View.GONE);
        }

        // A group without schedules takes the else branch, which clears this row for reuse.
        if(againistPlanModel.getAgGroupList().get(0).getBindSchedules()!=null&&againistPlanModel.getAgGroupList().get(0).getBindSchedules().size()>0){

            downTwoViewHolder.down_two_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",  "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            downTwoViewHolder.down_two_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId",  "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });


            downTwoViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downTwoViewHolder.down_two_group_l1, options);


            downTwoViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downTwoViewHolder.down_two_group_l2, options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(downTwoViewHolder.down_home_1);
            textViews.add(downTwoViewHolder.down_home_2);
            textViews.add(downTwoViewHolder.down_home_3);
            textViews.add(downTwoViewHolder.down_home_4);
            textViews.add(downTwoViewHolder.down_home_5);
            textViews.add(downTwoViewHolder.down_home_6);
            textViews.add(downTwoViewHolder.down_home_7);

            textViews.add(downTwoViewHolder.down_away_1);
            textViews.add(downTwoViewHolder.down_away_2);
            textViews.add(downTwoViewHolder.down_away_3);
            textViews.add(downTwoViewHolder.down_away_4);
            textViews.add(downTwoViewHolder.down_away_5);
            textViews.add(downTwoViewHolder.down_away_6);
            textViews.add(downTwoViewHolder.down_away_7);
            // Scores for group 0, the only group this layout shows.
            showScheduleScore(textViews, againistPlanModel,0);
        }else{
            downTwoViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downTwoViewHolder.down_two_group_l1, options);


            downTwoViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://images.example/140_", downTwoViewHolder.down_two_group_l2, options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(downTwoViewHolder.down_home_1);
            textViews.add(downTwoViewHolder.down_home_2);
            textViews.add(downTwoViewHolder.down_home_3);
            textViews.add(downTwoViewHolder.down_home_4);
            textViews.add(downTwoViewHolder.down_home_5);
            textViews.add(downTwoViewHolder.down_home_6);
            textViews.add(downTwoViewHolder.down_home_7);

            textViews.add(downTwoViewHolder.down_away_1);
            textViews.add(downTwoViewHolder.down_away_2);
            textViews.add(downTwoViewHolder.down_away_3);
            textViews.add(downTwoViewHolder.down_away_4);
            textViews.add(downTwoViewHolder.down_away_5);
            textViews.add(downTwoViewHolder.down_away_6);
            textViews.add(downTwoViewHolder.down_away_7);
            goneScheduleScore(textViews);
            downTwoViewHolder.down_two_one.setOnClickListener(null);
            downTwoViewHolder.down_two_two.setOnClickListener(null);

        }
    }

    /**
     * Picks the champion by counting wins across every schedule of group 0. If the group list or
     * its schedules are null or empty, the label stays blank and the icon shows the default image.
     */
    private void downOneSetData(DownOneViewHolder downOneHolder,ShowAgainstPlanModel againistPlanModel,int position){
        // Clears the label and starts a prefix-only logo load before any checks, so a row whose
        // group list or schedules are missing ends up blank rather than showing a recycled winner.
        downOneHolder.champion_team_text.setText("");
        ImageLoader.getInstance().displayImage("http://images.example/140_", downOneHolder.champion_image_icon, options);
        // Unlike the other bind methods, this one checks the group list for null and emptiness
        // itself before reading group 0.
        if(againistPlanModel.getAgGroupList()!=null&&againistPlanModel.getAgGroupList().size()>0){
            List<Schedule> schedules = againistPlanModel.getAgGroupList().get(0).getBindSchedules();
            if(schedules!=null&&schedules.size()>0){
                // wins of the first schedule's home team against wins of its away team
                int homeWinCounts=0;
                int awayWinCounts=0;
                // Wins are counted relative to schedule 0's home team id. A game won by that team
                // counts as a home win and a game won by the other side as an away win, whichever
                // team hosted it.
                Long firstId = schedules.get(0).getHomeTeamId();
                schedules.get(0).getAwayTeamId();
                // Example: A hosts B and wins 3-1, B hosts A and wins 2-0, A hosts B and wins 1-0.
                // Game one: the host wins and is A, so homeWinCounts is 1. Game two: the host B
                // wins and is not A, so awayWinCounts is 1. Game three makes homeWinCounts 2, so A
                // is shown.
                for(Schedule schedule:schedules){
                    // A missing score is read as 0. A game with one null score counts as a win for
                    // the other side if it scored; with both null it is a draw.
                    int home_score = (schedule.getHomeTeamScore()!=null?schedule.getHomeTeamScore():0);
                    int away_score = (schedule.getAwayTeamScore()!=null?schedule.getAwayTeamScore():0);

                    if(home_score > away_score){
                        // Ids are compared through toString(), so two Long objects with the same
                        // value match even when they are different objects. A null home team id
                        // here would throw NullPointerException.
                        if(firstId.toString().equals(schedule.getHomeTeamId().toString())){
                            homeWinCounts++;
                        }else {
                            awayWinCounts++;
                        }
                    }else if(home_score < away_score){
                        // The host lost. If the host was schedule 0's home team the win goes to
                        // the away count, otherwise to the home count. Equal scores reach neither
                        // branch and count for no one.
                        if(firstId.toString().equals(schedule.getHomeTeamId().toString())){
                            awayWinCounts++;
                        }else {
                            homeWinCounts++;
                        }
                    }
                }
                // The name and logo shown are always schedule 0's: its home side for more home
                // wins, its away side for more away wins.
                if(homeWinCounts>awayWinCounts){
                    downOneHolder.champion_team_text.setText(schedules.get(0).getHomeTeamName());
                    ImageLoader.getInstance().displayImage("http://images.example/140_" + schedules.get(0).getHomeTeamLogoUrl(), downOneHolder.champion_image_icon, options
                            );

                }else if(homeWinCounts<awayWinCounts){
                    downOneHolder.champion_team_text.setText(schedules.get(0).getAwayTeamName());
                    ImageLoader.getInstance().displayImage("http://images.example/140_" + schedules.get(0).getAwayTeamLogoUrl(), downOneHolder.champion_image_icon, options);
                }else{
                    // Equal counts, including when no game has a winner yet, show the fixed 待定
                    // label.
                    downOneHolder.champion_team_text.setText("待定");
                    // The load started at the top of the method is cancelled first; otherwise it
                    // could finish later and overwrite the drawable set on the next line.
                    ImageLoader.getInstance().cancelDisplayTask(downOneHolder.champion_image_icon);
                    // This uses ic_logo_default, not the team_default placeholder from the image
                    // options.
                    downOneHolder.champion_image_icon.setImageResource(R.drawable.ic_logo_default);
                }
            }
        }
    }

    /**
     * Binds UP_TWO rows. It matches downTwoSetData step for step but uses the up_two_* ids, with
     * up_two_one and up_two_two as tap targets.
     */
    private void upTwoSetData(UpTwoViewHolder upTwoViewHolder, final ShowAgainstPlanModel againistPlanModel, int position) {
        final Intent intent = new Intent();
        // matchRound is compared with 1 on every bind, so a recycled holder has its first-round
        // block reset as well.
        if (againistPlanModel.getMatchRound() == 1) {
            upTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            upTwoViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // Group 0 must exist; its schedules decide between the filled and the cleared branch.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            upTwoViewHolder.up_two_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appending "" after the id gives the same String as the "" + id form the
                    // other binds use; 7 becomes "7".
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upTwoViewHolder.up_two_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upTwoViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoViewHolder.up_two_group_l1, options);
            upTwoViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.images.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoViewHolder.up_two_group_l2, options);
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(upTwoViewHolder.down_home_1);
            textViews.add(upTwoViewHolder.down_home_2);
            textViews.add(upTwoViewHolder.down_home_3);
            textViews.add(upTwoViewHolder.down_home_4);
            textViews.add(upTwoViewHolder.down_home_5);
            textViews.add(upTwoViewHolder.down_home_6);
            textViews.add(upTwoViewHolder.down_home_7);
            textViews.add(upTwoViewHolder.down_away_1);
            textViews.add(upTwoViewHolder.down_away_2);
            textViews.add(upTwoViewHolder.down_away_3);
            textViews.add(upTwoViewHolder.down_away_4);
            textViews.add(upTwoViewHolder.down_away_5);
            textViews.add(upTwoViewHolder.down_away_6);
            textViews.add(upTwoViewHolder.down_away_7);
            // Up to seven schedules of group 0 are shown, one game per column.
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            upTwoViewHolder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.images.example/140_", upTwoViewHolder.up_two_group_l1, options);
            upTwoViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.images.example/140_", upTwoViewHolder.up_two_group_l2, options);
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(upTwoViewHolder.down_home_1);
            textViews.add(upTwoViewHolder.down_home_2);
            textViews.add(upTwoViewHolder.down_home_3);
            textViews.add(upTwoViewHolder.down_home_4);
            textViews.add(upTwoViewHolder.down_home_5);
            textViews.add(upTwoViewHolder.down_home_6);
            textViews.add(upTwoViewHolder.down_home_7);
            textViews.add(upTwoViewHolder.down_away_1);
            textViews.add(upTwoViewHolder.down_away_2);
            textViews.add(upTwoViewHolder.down_away_3);
            textViews.add(upTwoViewHolder.down_away_4);
            textViews.add(upTwoViewHolder.down_away_5);
            textViews.add(upTwoViewHolder.down_away_6);
            textViews.add(upTwoViewHolder.down_away_7);
            goneScheduleScore(textViews);
            upTwoViewHolder.up_two_one.setOnClickListener(null);
            upTwoViewHolder.up_two_two.setOnClickListener(null);
        }
    }

    /**
     * Binds the four upper group slots: team names, logos, click handlers that open
     * each team's page, and the score text views of each group.
     */
    private void upSixSetData(ViewHolder upSixTeenViewHolder, ShowAgainstPlanModel againistPlanModel, int position){
        // Shared by all eight team listeners of this row; each tap writes its own teamId before
        // starting MyTeamActivity.
        final Intent intent=new Intent();
        // first_round_linear is shown for round 1 only and set GONE otherwise, so the check runs
        // on every bind of a recycled holder.
        if (againistPlanModel.getMatchRound()==1){
            upSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else {
            upSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // Groups 0 to 3 are bound in turn with the same pattern, so getAgGroupList() needs at
        // least four entries even if all of them are empty.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // up_eight_one and up_eight_two are group 0's tap targets; groups 1 to 3 use
            // up_eight_three to up_eight_eight in pairs.
            upSixTeenViewHolder.up_eight_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Group g fills name and logo slots 2g+1 and 2g+2: group 0 uses t1/l1 and t2/l2, group
            // 3 uses t7/l7 and t8/l8.
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l2, options);
            // Group 0's score views are down_home_1..7 and then down_away_1..7; each later group
            // uses its own series (11, 21, 31).
            List<TextView> textViews=new ArrayList<>();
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
            showScheduleScore(textViews,againistPlanModel,0);
        }else {
            // Blank slots for group 0; the logos still get a load request so stale images are
            // replaced.
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l2, options);
            List<TextView> textViews=new ArrayList<>();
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
            upSixTeenViewHolder.up_eight_one.setOnClickListener(null);
            upSixTeenViewHolder.up_eight_two.setOnClickListener(null);
        }
        // Group 1: taps on up_eight_three and up_eight_four, names in t3 and t4, scores in the 11
        // series.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            upSixTeenViewHolder.up_eight_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l4, options);
            List<TextView> textViews=new ArrayList<>();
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
            // The index passed must agree with the group tested above; here both are 1.
            showScheduleScore(textViews,againistPlanModel,1);
        }else {
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l4, options);
            List<TextView> textViews=new ArrayList<>();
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
            upSixTeenViewHolder.up_eight_three.setOnClickListener(null);
            upSixTeenViewHolder.up_eight_four.setOnClickListener(null);
        }
        // Group 2: taps on up_eight_five and up_eight_six, names in t5 and t6, scores in the 21
        // series.
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            upSixTeenViewHolder.up_eight_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l6, options);
            List<TextView> textViews=new ArrayList<>();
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
            showScheduleScore(textViews,againistPlanModel,2);
        }else {
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l6, options);
            List<TextView> textViews=new ArrayList<>();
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
            upSixTeenViewHolder.up_eight_five.setOnClickListener(null);
            upSixTeenViewHolder.up_eight_six.setOnClickListener(null);
        }

        // Group 3: taps on up_eight_seven and up_eight_eight, names in t7 and t8, scores in the 31
        // series.
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            upSixTeenViewHolder.up_eight_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_eight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamId()+"");
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_"+againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(),upSixTeenViewHolder.up_sixteen_group_one_l8, options);
            List<TextView> textViews=new ArrayList<>();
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
            // With three schedules in group 3, home and away views 31 to 33 show scores and views
            // 34 to 37 on both sides are set GONE.
            showScheduleScore(textViews,againistPlanModel,3);
        } else {
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",upSixTeenViewHolder.up_sixteen_group_one_l8, options);
            List<TextView> textViews=new ArrayList<>();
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
            upSixTeenViewHolder.up_eight_seven.setOnClickListener(null);
            upSixTeenViewHolder.up_eight_eight.setOnClickListener(null);
        }
    }

    // Binds the two upper groups of four teams; a group without a bound schedule is shown empty.
    private void upFourSetData(final upFourTeenViewHolder upFourTeenViewHolder, final ShowAgainstPlanModel againistPlanModel, final int position) {
        // Shared Intent for the four listeners; only the teamId extra changes between taps.
        final Intent intent = new Intent();


        if (againistPlanModel.getMatchRound() == 1) {
            upFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else {
            upFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }

        // Group 0 fills slots 1 and 2 and tap targets up_four_one and up_four_two; group 1 below
        // fills slots 3 and 4. getAgGroupList() must hold at least two entries.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {


            upFourTeenViewHolder.up_four_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            upFourTeenViewHolder.up_four_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });


            upFourTeenViewHolder.up_four_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l1, options);

            upFourTeenViewHolder.up_four_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l2, options);

            // Fourteen views in home-then-away order. A view's position in this list decides which
            // game it shows.
            List<TextView> textViews = new ArrayList<>();

            textViews.add(upFourTeenViewHolder.down_home_1);
            textViews.add(upFourTeenViewHolder.down_home_2);
            textViews.add(upFourTeenViewHolder.down_home_3);
            textViews.add(upFourTeenViewHolder.down_home_4);
            textViews.add(upFourTeenViewHolder.down_home_5);
            textViews.add(upFourTeenViewHolder.down_home_6);
            textViews.add(upFourTeenViewHolder.down_home_7);
            textViews.add(upFourTeenViewHolder.down_away_1);
            textViews.add(upFourTeenViewHolder.down_away_2);
            textViews.add(upFourTeenViewHolder.down_away_3);
            textViews.add(upFourTeenViewHolder.down_away_4);
            textViews.add(upFourTeenViewHolder.down_away_5);
            textViews.add(upFourTeenViewHolder.down_away_6);
            textViews.add(upFourTeenViewHolder.down_away_7);

            showScheduleScore(textViews, againistPlanModel,0);

        } else {
            upFourTeenViewHolder.up_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upFourTeenViewHolder.up_four_group_one_l1, options);

            upFourTeenViewHolder.up_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upFourTeenViewHolder.up_four_group_one_l2, options);

            List<TextView> textViews = new ArrayList<>();

            textViews.add(upFourTeenViewHolder.down_home_1);
            textViews.add(upFourTeenViewHolder.down_home_2);
            textViews.add(upFourTeenViewHolder.down_home_3);
            textViews.add(upFourTeenViewHolder.down_home_4);
            textViews.add(upFourTeenViewHolder.down_home_5);
            textViews.add(upFourTeenViewHolder.down_home_6);
            textViews.add(upFourTeenViewHolder.down_home_7);
            textViews.add(upFourTeenViewHolder.down_away_1);
            textViews.add(upFourTeenViewHolder.down_away_2);
            textViews.add(upFourTeenViewHolder.down_away_3);
            textViews.add(upFourTeenViewHolder.down_away_4);
            textViews.add(upFourTeenViewHolder.down_away_5);
            textViews.add(upFourTeenViewHolder.down_away_6);
            textViews.add(upFourTeenViewHolder.down_away_7);

            goneScheduleScore(textViews);
            upFourTeenViewHolder.up_four_one.setOnClickListener(null);
            upFourTeenViewHolder.up_four_two.setOnClickListener(null);

        }


        // Group 1 uses the 21 series, as in DOWN_FOUR, not an 11 series.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {

            upFourTeenViewHolder.up_four_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            upFourTeenViewHolder.up_four_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(mContext, MyTeamActivity.class);
                    mContext.startActivity(intent);
                }
            });

            upFourTeenViewHolder.up_four_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l3, options);

            upFourTeenViewHolder.up_four_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l4, options);


            List<TextView> textViews = new ArrayList<>();

            textViews.add(upFourTeenViewHolder.down_home_21);
            textViews.add(upFourTeenViewHolder.down_home_22);
            textViews.add(upFourTeenViewHolder.down_home_23);
            textViews.add(upFourTeenViewHolder.down_home_24);
            textViews.add(upFourTeenViewHolder.down_home_25);
            textViews.add(upFourTeenViewHolder.down_home_26);
            textViews.add(upFourTeenViewHolder.down_home_27);
            textViews.add(upFourTeenViewHolder.down_away_21);
            textViews.add(upFourTeenViewHolder.down_away_22);
            textViews.add(upFourTeenViewHolder.down_away_23);
            textViews.add(upFourTeenViewHolder.down_away_24);
            textViews.add(upFourTeenViewHolder.down_away_25);
            textViews.add(upFourTeenViewHolder.down_away_26);
            textViews.add(upFourTeenViewHolder.down_away_27);

            // Group index 1 selects the second group's schedules for the 21-series views.
            showScheduleScore(textViews, againistPlanModel,1);


        } else {

            upFourTeenViewHolder.up_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upFourTeenViewHolder.up_four_group_one_l3, options);

            upFourTeenViewHolder.up_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.league.example/140_", upFourTeenViewHolder.up_four_group_one_l4, options);

            List<TextView> textViews = new ArrayList<>();

            textViews.add(upFourTeenViewHolder.down_home_21);
            textViews.add(upFourTeenViewHolder.down_home_22);
            textViews.add(upFourTeenViewHolder.down_home_23);
            textViews.add(upFourTeenViewHolder.down_home_24);
            textViews.add(upFourTeenViewHolder.down_home_25);
            textViews.add(upFourTeenViewHolder.down_home_26);
            textViews.add(upFourTeenViewHolder.down_home_27);
            textViews.add(upFourTeenViewHolder.down_away_21);
            textViews.add(upFourTeenViewHolder.down_away_22);
            textViews.add(upFourTeenViewHolder.down_away_23);
            textViews.add(upFourTeenViewHolder.down_away_24);
            textViews.add(upFourTeenViewHolder.down_away_25);
            textViews.add(upFourTeenViewHolder.down_away_26);
            textViews.add(upFourTeenViewHolder.down_away_27);

            goneScheduleScore(textViews);
            upFourTeenViewHolder.up_four_three.setOnClickListener(null);
            upFourTeenViewHolder.up_four_four.setOnClickListener(null);
        }
    }


    @Override
    public int getItemCount() {
        // Counts every row in mDataSet, including child rows currently expanded under a title.
        return mDataSet.size();
    }

    /**
     * Removes itemCount items starting at position.
     */
    protected void removeAll(int position, int itemCount) {
        // Removes at the same index each time, because each removal shifts the following rows up:
        // position 5 with itemCount 3 removes the rows originally at 5, 6 and 7. If the range runs
        // past the end, remove throws IndexOutOfBoundsException partway through.
        for (int i = 0; i < itemCount; i++) {
            mDataSet.remove(position);
        }
        // One range notification after the loop tells the RecyclerView which positions vanished,
        // so it can animate them instead of redrawing every row.
        notifyItemRangeRemoved(position, itemCount);
    }

    /**
     * Linear search that returns the first row whose uuid matches, or -1. uuid must not be null,
     * since equalsIgnoreCase is called on it.
     */
    protected int getCurrentPosition(String uuid) {
        for (int i = 0; i < mDataSet.size(); i++) {
            // Case is ignored, so "AB12" matches "ab12"; a row with a null uuid simply does not
            // match.
            if (uuid.equalsIgnoreCase(mDataSet.get(i).getUuid()))
                return i;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the row at position, so the view type follows the model's current item type
        // whenever the row is rebound.
        ShowAgainstPlanModel againist = mDataSet.get(position);
        int i;
        // Item types 0 to 7 and 9 to 13 pass through unchanged, each equal to one of the constants
        // above; 8 and every other value become 8, which is CENTER_FINAL.
        switch (againist.getItemType()) {
            case 0:
                i = 0;
                break;
            case 1:
                i = 1;
                break;
            case 2:
                i = 2;
                break;
            case 3:
                i = 3;
                break;
            case 4:
                i = 4;
                break;
            case 5:
                i = 5;
                break;
            case 6:
                i = 6;
                break;
            case 7:
                i = 7;
                break;
            case 9:
                i = 9;
                break;
            case 10:
                i = 10;
                break;
            case 11:
                i = 11;
                break;
            case 12:
                i = 12;
                break;
            case 13:
                i = 13;
                break;
            // Example: item type 14 or -3 returns 8, so an unknown row is drawn with the final
            // layout and bound by finalSetData.
            default:
                i = 8;
                break;
        }
        return i;
    }

    /**
     * Inserts the given rows at position, shifting later rows down. position must be between 0 and
     * the current size, or List.addAll throws IndexOutOfBoundsException.
     */
    public void addAll(List<ShowAgainstPlanModel> list, int position) {
        mDataSet.addAll(position, list);
        // The argument list is unchanged by the insert, so its size is the number of rows added.
        notifyItemRangeInserted(position, list.size());
    }


    // textViews 0..6 hold the home scores of each game, 7..13 the matching away scores
    private void showScheduleScore(List<TextView> textViews, ShowAgainstPlanModel againistPlanModel, int position) {
        // Reads the group at index position, a group index and not an adapter position, and its
        // bound schedules. Callers reach this only after checking that list is non-null and
        // non-empty.
        ShowAgainstPlanModel model = againistPlanModel.getAgGroupList().get(position);
        List<Schedule> bindSchedules = model.getBindSchedules();
        // Schedule 0 fixes which team each column follows: the home column shows schedule 0's home
        // team and the away column its away team in every game, even where the two swap sides.
        Schedule firstSchedule = bindSchedules.get(0);
        Long homeId = firstSchedule.getHomeTeamId();
        Long awayTeamId = firstSchedule.getAwayTeamId();
        // The switch covers one to seven games. A size above seven matches no case, so visibility,
        // text and colour keep whatever the holder showed before; size zero cannot get here
        // because get(0) above would already have thrown.
        switch (bindSchedules.size()) {
            // One game: only slots 0 and 7 are shown; slots 1 to 6 and 8 to 13 are set GONE.
            case 1:
                for (TextView textView : textViews) {
                    // Views are matched by id against the views at fixed list positions. The
                    // fourteen views in each list carry fourteen different R.id values, so each
                    // test picks exactly one view.
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }
                    else {
                        textView.setVisibility(View.GONE);
                    }
                }
                // Colouring runs after the texts are written, because setWinColorRed reads the
                // numbers back from the views.
                setWinColorRed(1,textViews);
                break;
            // Two games. Example: A hosts B and wins 3-1, then B hosts A and wins 2-0. Slot 0 gets
            // "3 :" and slot 7 " 1". In game two A is away, so slot 1 gets A's "0 :" and slot 8
            // B's " 2".
            case 2:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);

                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                setWinColorRed(2,textViews);
                break;
            // Three games: slots 0-2 and 7-9 are visible and the rest GONE. Each further case adds
            // one home slot and the away slot seven places after it.
            case 3:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);
                    }else if (textView.getId() == textViews.get(2).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 2, true);
                    }  else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 2, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                setWinColorRed(3,textViews);
                break;
            // Four games add slots 3 and 10.
            case 4:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);
                    }else if (textView.getId() == textViews.get(2).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 2, true);
                    }  else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 2, false);
                    }else if (textView.getId() == textViews.get(3).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 3, true);
                    }  else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 3, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                setWinColorRed(4,textViews);
                break;
            // Five games add slots 4 and 11.
            case 5:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);
                    }else if (textView.getId() == textViews.get(2).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 2, true);
                    }  else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 2, false);
                    }else if (textView.getId() == textViews.get(3).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 3, true);
                    }  else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 4, true);
                    }  else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 4, false);
                    }  else {
                        textView.setVisibility(View.GONE);
                    }
                }
                setWinColorRed(5,textViews);
                break;
            // Six games add slots 5 and 12.
            case 6:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);
                    }else if (textView.getId() == textViews.get(2).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 2, true);
                    }  else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 2, false);
                    }else if (textView.getId() == textViews.get(3).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 3, true);
                    }  else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 4, true);
                    }  else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 4, false);
                    }  else if (textView.getId() == textViews.get(5).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 5, true);
                    }  else if (textView.getId() == textViews.get(12).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 5, false);
                    }else {
                        textView.setVisibility(View.GONE);
                    }
                }
                setWinColorRed(6,textViews);
                break;
            // Seven games use all fourteen views, so none is set GONE.
            case 7:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 0, false);
                    }else if (textView.getId() == textViews.get(1).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 1, true);
                    }  else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 1, false);
                    }else if (textView.getId() == textViews.get(2).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 2, true);
                    }  else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 2, false);
                    }else if (textView.getId() == textViews.get(3).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 3, true);
                    }  else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 4, true);
                    }  else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 4, false);
                    }  else if (textView.getId() == textViews.get(5).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 5, true);
                    }  else if (textView.getId() == textViews.get(12).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 5, false);
                    }else if (textView.getId() == textViews.get(6).getId()){
                        textView.setVisibility(View.VISIBLE);
                        getScroe(homeId, textView, bindSchedules, 6, true);
                    }  else if (textView.getId() == textViews.get(13).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(awayTeamId, textView, bindSchedules, 6, false);
                    }  else {
                        textView.setVisibility(View.GONE);
                    }
                }
                // setWinColorRed gets the same game count as the case, so it reads exactly the
                // slots just filled.
                setWinColorRed(7,textViews);
                break;

        }

    }

    /**
     * Writes one team's score for one game into textView. The team is looked up on both sides of
     * the schedule, so the score shown is the one that team scored, wherever it played. The
     * iteamId flag picks the format: true gives "score :" for the home column, false gives "
     * score" for the away column.
     */
    private void getScroe(Long teamId, TextView textView, List<Schedule> bindSchedules, int index, boolean iteamId) {
        Schedule schedule = bindSchedules.get(index);
        // equals on Long compares by value. If teamId matches neither side, nothing is written and
        // the view keeps its earlier text, which setWinColorRed then reads.
        if (teamId.equals(schedule.getHomeTeamId())) {
            if (iteamId) {
                // Example: a score of 3 gives "3 :", which split(" ") turns into ["3", ":"], so
                // setWinColorRed reads index 0. A null score gives "null :".
                textView.setText(schedule.getHomeTeamScore() + " :");
            } else {
                // Example: a score of 1 gives " 1". split(" ") keeps the leading empty string and
                // gives ["", "1"], so setWinColorRed reads index 1.
                textView.setText(" " + schedule.getHomeTeamScore());
            }
        }
        else if (teamId.equals(schedule.getAwayTeamId())) {
            // Same two formats when the team was the away side of this game.
            if (iteamId) {
                textView.setText(schedule.getAwayTeamScore() + " :");
            } else {
                textView.setText(" " + schedule.getAwayTeamScore());
            }
        }
    }

    /**
     * 决赛，
     * 按已进行的场数（1-7）比较每场主客队比分，胜方标红，负方或平局置灰。
     * 主队比分在 0-6 位，对应客队比分在 7-13 位。
     *
     * @param state 已进行的场数
     * @param textViewList 主客队比分文本
     */
    private void setWinColorRed(int state, List<TextView> textViewList) {
        // Scores are recovered from the views' text as getScroe wrote it, so a change of format
        // there must be matched by the parsing here. Text that is not a number in the expected
        // place, such as "null :" from a missing score, makes Integer.parseInt throw
        // NumberFormatException.
        switch (state) {
            case 1: {
                // Example for game one: slot 0 reads "3 :" and slot 7 reads " 1", giving 3 against
                // 1.
                String homeScore1 = textViewList.get(0).getText().toString();
                String[] homesp1 = homeScore1.split(" ");
                String awayScore1 = textViewList.get(7).getText().toString();
                String[] awaysp1 = awayScore1.split(" ");
                // 3 > 1, so slot 0 gets home_add_normal and slot 7 text_gray. With 1 against 3 the
                // colours swap, and with 2 against 2 both turn gray.
                if (Integer.parseInt(homesp1[0]) > Integer.parseInt(awaysp1[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp1[0]) < Integer.parseInt(awaysp1[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }

            }
            break;
            // Both games are parsed before either is coloured, but each pair is judged on its own.
            case 2: {

                String homeScore2 = textViewList.get(0).getText().toString();
                String[] homesp2 = homeScore2.split(" ");
                String awayScore2 = textViewList.get(7).getText().toString();
                String[] awaysp2 = awayScore2.split(" ");

                String homeScore22 = textViewList.get(1).getText().toString();
                String[] homesp22 = homeScore22.split(" ");
                String awayScore22 = textViewList.get(8).getText().toString();
                String[] awaysp22 = awayScore22.split(" ");

                if (Integer.parseInt(homesp2[0]) > Integer.parseInt(awaysp2[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp2[0]) < Integer.parseInt(awaysp2[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp22[0]) > Integer.parseInt(awaysp22[1])) {
                    setPositionTextColor(textViewList, 1, 8);

                } else if (Integer.parseInt(homesp22[0]) < Integer.parseInt(awaysp22[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }

            }
            break;
            // Three games: pairs (0,7), (1,8) and (2,9).
            case 3: {


                String homeScore3 = textViewList.get(0).getText().toString();
                String[] homesp3 = homeScore3.split(" ");
                String awayScore3 = textViewList.get(7).getText().toString();
                String[] awaysp3 = awayScore3.split(" ");

                String homeScore32 = textViewList.get(1).getText().toString();
                String[] homesp32 = homeScore32.split(" ");
                String awayScore32 = textViewList.get(8).getText().toString();
                String[] awaysp32 = awayScore32.split(" ");

                String homeScore33 = textViewList.get(2).getText().toString();
                String[] homesp33 = homeScore33.split(" ");
                String awayScore33 = textViewList.get(9).getText().toString();
                String[] awaysp33 = awayScore33.split(" ");

                if (Integer.parseInt(homesp3[0]) > Integer.parseInt(awaysp3[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp3[0]) < Integer.parseInt(awaysp3[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp32[0]) > Integer.parseInt(awaysp32[1])) {
                    setPositionTextColor(textViewList, 1, 8);
                } else if (Integer.parseInt(homesp32[0]) < Integer.parseInt(awaysp32[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }
                if (Integer.parseInt(homesp33[0]) > Integer.parseInt(awaysp33[1])) {
                    setPositionTextColor(textViewList, 2, 9);

                } else if (Integer.parseInt(homesp33[0]) < Integer.parseInt(awaysp33[1])) {
                    setPositionTextColor(textViewList, 9, 2);
                } else {
                    setgrayTextColor(textViewList, 2, 9);
                }
            }
            break;
            // Four games add the pair (3,10).
            case 4: {


                String homeScore4 = textViewList.get(0).getText().toString();
                String[] homesp4 = homeScore4.split(" ");
                String awayScore4 = textViewList.get(7).getText().toString();
                String[] awaysp4 = awayScore4.split(" ");

                String homeScore42 = textViewList.get(1).getText().toString();
                String[] homesp42 = homeScore42.split(" ");
                String awayScore42 = textViewList.get(8).getText().toString();
                String[] awaysp42 = awayScore42.split(" ");

                String homeScore43 = textViewList.get(2).getText().toString();
                String[] homesp43 = homeScore43.split(" ");
                String awayScore43 = textViewList.get(9).getText().toString();
                String[] awaysp43 = awayScore43.split(" ");

                String homeScore44 = textViewList.get(3).getText().toString();
                String[] homesp44 = homeScore44.split(" ");
                String awayScore44 = textViewList.get(10).getText().toString();
                String[] awaysp44 = awayScore44.split(" ");

                if (Integer.parseInt(homesp4[0]) > Integer.parseInt(awaysp4[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp4[0]) < Integer.parseInt(awaysp4[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp42[0]) > Integer.parseInt(awaysp42[1])) {
                    setPositionTextColor(textViewList, 1, 8);
                } else if (Integer.parseInt(homesp42[0]) < Integer.parseInt(awaysp42[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }
                if (Integer.parseInt(homesp43[0]) > Integer.parseInt(awaysp43[1])) {
                    setPositionTextColor(textViewList, 2, 9);
                } else if (Integer.parseInt(homesp43[0]) < Integer.parseInt(awaysp43[1])) {
                    setPositionTextColor(textViewList, 9, 2);
                } else {
                    setgrayTextColor(textViewList, 2, 9);
                }
                if (Integer.parseInt(homesp44[0]) > Integer.parseInt(awaysp44[1])) {
                    setPositionTextColor(textViewList, 3, 10);

                } else if (Integer.parseInt(homesp44[0]) < Integer.parseInt(awaysp44[1])) {
                    setPositionTextColor(textViewList, 10, 3);
                } else {
                    setgrayTextColor(textViewList, 3, 10);
                }
            }

            break;
            // Five games add the pair (4,11).
            case 5: {


                String homeScore5 = textViewList.get(0).getText().toString();
                String[] homesp5 = homeScore5.split(" ");
                String awayScore5 = textViewList.get(7).getText().toString();
                String[] awaysp5 = awayScore5.split(" ");

                String homeScore52 = textViewList.get(1).getText().toString();
                String[] homesp52 = homeScore52.split(" ");
                String awayScore52 = textViewList.get(8).getText().toString();
                String[] awaysp52 = awayScore52.split(" ");

                String homeScore53 = textViewList.get(2).getText().toString();
                String[] homesp53 = homeScore53.split(" ");
                String awayScore53 = textViewList.get(9).getText().toString();
                String[] awaysp53 = awayScore53.split(" ");

                String homeScore54 = textViewList.get(3).getText().toString();
                String[] homesp54 = homeScore54.split(" ");
                String awayScore54 = textViewList.get(10).getText().toString();
                String[] awaysp54 = awayScore54.split(" ");

                String homeScore55 = textViewList.get(4).getText().toString();
                String[] homesp55 = homeScore55.split(" ");
                String awayScore55 = textViewList.get(11).getText().toString();
                String[] awaysp55 = awayScore55.split(" ");

                if (Integer.parseInt(homesp5[0]) > Integer.parseInt(awaysp5[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp5[0]) < Integer.parseInt(awaysp5[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp52[0]) > Integer.parseInt(awaysp52[1])) {
                    setPositionTextColor(textViewList, 1, 8);
                } else if (Integer.parseInt(homesp52[0]) < Integer.parseInt(awaysp52[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }
                if (Integer.parseInt(homesp53[0]) > Integer.parseInt(awaysp53[1])) {
                    setPositionTextColor(textViewList, 2, 9);
                } else if (Integer.parseInt(homesp53[0]) < Integer.parseInt(awaysp53[1])) {
                    setPositionTextColor(textViewList, 9, 2);
                } else {
                    setgrayTextColor(textViewList, 2, 9);
                }
                if (Integer.parseInt(homesp54[0]) > Integer.parseInt(awaysp54[1])) {
                    setPositionTextColor(textViewList, 3, 10);
                } else if (Integer.parseInt(homesp54[0]) < Integer.parseInt(awaysp54[1])) {
                    setPositionTextColor(textViewList, 10, 3);
                } else {
                    setgrayTextColor(textViewList, 3, 10);
                }
                if (Integer.parseInt(homesp55[0]) > Integer.parseInt(awaysp55[1])) {
                    setPositionTextColor(textViewList, 4, 11);

                } else if (Integer.parseInt(homesp55[0]) < Integer.parseInt(awaysp55[1])) {
                    setPositionTextColor(textViewList, 11, 4);
                } else {
                    setgrayTextColor(textViewList, 4, 11);
                }
            }
            break;
            // Six games add the pair (5,12).
            case 6: {


                String homeScore6 = textViewList.get(0).getText().toString();
                String[] homesp6 = homeScore6.split(" ");
                String awayScore6 = textViewList.get(7).getText().toString();
                String[] awaysp6 = awayScore6.split(" ");

                String homeScore62 = textViewList.get(1).getText().toString();
                String[] homesp62 = homeScore62.split(" ");
                String awayScore62 = textViewList.get(8).getText().toString();
                String[] awaysp62 = awayScore62.split(" ");

                String homeScore63 = textViewList.get(2).getText().toString();
                String[] homesp63 = homeScore63.split(" ");
                String awayScore63 = textViewList.get(9).getText().toString();
                String[] awaysp63 = awayScore63.split(" ");

                String homeScore64 = textViewList.get(3).getText().toString();
                String[] homesp64 = homeScore64.split(" ");
                String awayScore64 = textViewList.get(10).getText().toString();
                String[] awaysp64 = awayScore64.split(" ");

                String homeScore65 = textViewList.get(4).getText().toString();
                String[] homesp65 = homeScore65.split(" ");
                String awayScore65 = textViewList.get(11).getText().toString();
                String[] awaysp65 = awayScore65.split(" ");

                String homeScore66 = textViewList.get(5).getText().toString();
                String[] homesp66 = homeScore66.split(" ");
                String awayScore66 = textViewList.get(12).getText().toString();
                String[] awaysp66 = awayScore66.split(" ");

                if (Integer.parseInt(homesp6[0]) > Integer.parseInt(awaysp6[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp6[0]) < Integer.parseInt(awaysp6[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp62[0]) > Integer.parseInt(awaysp62[1])) {
                    setPositionTextColor(textViewList, 1, 8);
                } else if (Integer.parseInt(homesp62[0]) < Integer.parseInt(awaysp62[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }
                if (Integer.parseInt(homesp63[0]) > Integer.parseInt(awaysp63[1])) {
                    setPositionTextColor(textViewList, 2, 9);
                } else if (Integer.parseInt(homesp63[0]) < Integer.parseInt(awaysp63[1])) {
                    setPositionTextColor(textViewList, 9, 2);
                } else {
                    setgrayTextColor(textViewList, 2, 9);
                }
                if (Integer.parseInt(homesp64[0]) > Integer.parseInt(awaysp64[1])) {
                    setPositionTextColor(textViewList, 3, 10);
                } else if (Integer.parseInt(homesp64[0]) < Integer.parseInt(awaysp64[1])) {
                    setPositionTextColor(textViewList, 10, 3);
                } else {
                    setgrayTextColor(textViewList, 3, 10);
                }
                if (Integer.parseInt(homesp65[0]) > Integer.parseInt(awaysp65[1])) {
                    setPositionTextColor(textViewList, 4, 11);
                } else if (Integer.parseInt(homesp65[0]) < Integer.parseInt(awaysp65[1])) {
                    setPositionTextColor(textViewList, 11, 4);
                } else {
                    setgrayTextColor(textViewList, 4, 11);
                }
                if (Integer.parseInt(homesp66[0]) > Integer.parseInt(awaysp66[1])) {
                    setPositionTextColor(textViewList, 5, 12);

                } else if (Integer.parseInt(homesp66[0]) < Integer.parseInt(awaysp66[1])) {
                    setPositionTextColor(textViewList, 12, 5);
                } else {
                    setgrayTextColor(textViewList, 5, 12);
                }
            }

            break;
            // Seven games add the pair (6,13), covering all fourteen slots.
            case 7: {


                String homeScore7 = textViewList.get(0).getText().toString();
                String[] homesp7 = homeScore7.split(" ");
                String awayScore7 = textViewList.get(7).getText().toString();
                String[] awaysp7 = awayScore7.split(" ");

                String homeScore72 = textViewList.get(1).getText().toString();
                String[] homesp72 = homeScore72.split(" ");
                String awayScore72 = textViewList.get(8).getText().toString();
                String[] awaysp72 = awayScore72.split(" ");

                String homeScore73 = textViewList.get(2).getText().toString();
                String[] homesp73 = homeScore73.split(" ");
                String awayScore73 = textViewList.get(9).getText().toString();
                String[] awaysp73 = awayScore73.split(" ");

                String homeScore74 = textViewList.get(3).getText().toString();
                String[] homesp74 = homeScore74.split(" ");
                String awayScore74 = textViewList.get(10).getText().toString();
                String[] awaysp74 = awayScore74.split(" ");

                String homeScore75 = textViewList.get(4).getText().toString();
                String[] homesp75 = homeScore75.split(" ");
                String awayScore75 = textViewList.get(11).getText().toString();
                String[] awaysp75 = awayScore75.split(" ");

                String homeScore76 = textViewList.get(5).getText().toString();
                String[] homesp76 = homeScore76.split(" ");
                String awayScore76 = textViewList.get(12).getText().toString();
                String[] awaysp76 = awayScore76.split(" ");

                String homeScore77 = textViewList.get(6).getText().toString();
                String[] homesp77 = homeScore77.split(" ");
                String awayScore77 = textViewList.get(13).getText().toString();
                String[] awaysp77 = awayScore77.split(" ");

                if (Integer.parseInt(homesp7[0]) > Integer.parseInt(awaysp7[1])) {
                    setPositionTextColor(textViewList, 0, 7);
                } else if (Integer.parseInt(homesp7[0]) < Integer.parseInt(awaysp7[1])) {
                    setPositionTextColor(textViewList, 7, 0);
                } else {
                    setgrayTextColor(textViewList, 0, 7);
                }
                if (Integer.parseInt(homesp72[0]) > Integer.parseInt(awaysp72[1])) {
                    setPositionTextColor(textViewList, 1, 8);
                } else if (Integer.parseInt(homesp72[0]) < Integer.parseInt(awaysp72[1])) {
                    setPositionTextColor(textViewList, 8, 1);
                } else {
                    setgrayTextColor(textViewList, 1, 8);
                }
                if (Integer.parseInt(homesp73[0]) > Integer.parseInt(awaysp73[1])) {
                    setPositionTextColor(textViewList, 2, 9);
                } else if (Integer.parseInt(homesp73[0]) < Integer.parseInt(awaysp73[1])) {
                    setPositionTextColor(textViewList, 9, 2);
                } else {
                    setgrayTextColor(textViewList, 2, 9);
                }
                if (Integer.parseInt(homesp74[0]) > Integer.parseInt(awaysp74[1])) {
                    setPositionTextColor(textViewList, 3, 10);
                } else if (Integer.parseInt(homesp74[0]) < Integer.parseInt(awaysp74[1])) {
                    setPositionTextColor(textViewList, 10, 3);
                } else {
                    setgrayTextColor(textViewList, 3, 10);
                }
                if (Integer.parseInt(homesp75[0]) > Integer.parseInt(awaysp75[1])) {
                    setPositionTextColor(textViewList, 4, 11);
                } else if (Integer.parseInt(homesp75[0]) < Integer.parseInt(awaysp75[1])) {
                    setPositionTextColor(textViewList, 11, 4);
                } else {
                    setgrayTextColor(textViewList, 4, 11);
                }
                if (Integer.parseInt(homesp76[0]) > Integer.parseInt(awaysp76[1])) {
                    setPositionTextColor(textViewList, 5, 12);
                } else if (Integer.parseInt(homesp76[0]) < Integer.parseInt(awaysp76[1])) {
                    setPositionTextColor(textViewList, 12, 5);
                } else {
                    setgrayTextColor(textViewList, 5, 12);
                }
                if (Integer.parseInt(homesp77[0]) > Integer.parseInt(awaysp77[1])) {
                    setPositionTextColor(textViewList, 6, 13);

                } else if (Integer.parseInt(homesp77[0]) < Integer.parseInt(awaysp77[1])) {
                    setPositionTextColor(textViewList, 13, 6);
                } else {
                    setgrayTextColor(textViewList, 6, 13);
                }
            }
            break;
            // Any other count colours nothing; showScheduleScore passes only 1 to 7.
            default:
                break;


        }

    }

    /**
     * The first index gets the highlight colour and the second gets gray. Callers pass the winner
     * first, so argument order decides who is highlighted.
     */
    private void setPositionTextColor(List<TextView> textViewList, int redPosition, int grayPosition) {


        // Colours are read from resources through the stored context on every call.
        textViewList.get(redPosition).setTextColor(mContext.getResources().getColor(R.color.home_add_normal));
        textViewList.get(grayPosition).setTextColor(mContext.getResources().getColor(R.color.text_gray));


    }

    /**
     * Both views get text_gray whatever their parameter names say; it is used for drawn games.
     */
    private void setgrayTextColor(List<TextView> textViewList, int redPosition, int grayPosition) {

        textViewList.get(redPosition).setTextColor(mContext.getResources().getColor(R.color.text_gray));
        textViewList.get(grayPosition).setTextColor(mContext.getResources().getColor(R.color.text_gray));

    }

    /**
     * 隐藏比分：首个主队（0 位）和客队（7 位）比分不可见但占位，其余比分隐藏
     * @param textViewList
     */
    private void goneScheduleScore(List<TextView> textViewList) {
        // Picks out slots 0 and 7 by id, as showScheduleScore does. Only visibility changes; text
        // and colours stay until a later bind with schedules overwrites them.
        for (TextView te : textViewList) {
            if (te.getId() == textViewList.get(0).getId()) {
                te.setVisibility(View.INVISIBLE);

            } else if (te.getId() == textViewList.get(7).getId()) {
                te.setVisibility(View.INVISIBLE);

            }
            else {

                te.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for CENTER_FINAL rows and unknown item types. finalSetData fills the up slot from the
     * home team and the down slot from the away team, with final_one and final_two as tap targets.
     * ButterKnife needs every bound id to exist in the inflated layout.
     */
    static class FinalViewHolder extends BaseViewHolder {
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
        @BindView(R.id.final_one)
        LinearLayout finalOne;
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
        @BindView(R.id.down_six_score)
        LinearLayout downSixScore;
        @BindView(R.id.final_two)
        LinearLayout finalTwo;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.down_line)
        View downLine;

        FinalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    static class TitleViewHolder extends BaseViewHolder {
        @BindView(R.id.stage_season_name)
        TextView stageSeasonName;

        TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for DOWN_TWO_ONLY rows. Besides the views downTwoOnlySetData writes, it binds arrow
     * images, line views, the group container and first_round_linear.
     */
    static class DownTwoOnlyViewHolder extends BaseViewHolder {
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

        @BindView(R.id.right)
        ImageView right;

        @BindView(R.id.right1)
        ImageView right1;

        @BindView(R.id.down_two_group_l1)
        CircleImageView down_two_group_l1;

        @BindView(R.id.down_two_group_t1)
        TextView down_two_group_t1;

        @BindView(R.id.down_two_group_l2)
        CircleImageView down_two_group_l2;
        @BindView(R.id.down_two_group_t2)
        TextView down_two_group_t2;

        @BindView(R.id.down_two_group)
        LinearLayout down_two_group;
        @BindView(R.id.right_line)
        View right_line;

        @BindView(R.id.right1_line)
        View right1_line;

        @BindView(R.id.down_two_only_one)
        LinearLayout down_two_only_one;

        @BindView(R.id.down_two_only_two)
        LinearLayout down_two_only_two;

        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;

        DownTwoOnlyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for UP_TWO_ONLY rows. Its tap targets carry the ids up_tow_onlly_one and
     * up_tow_onlly_two, spelt that way in both the layout and the field names.
     */
    static class UpTwoOnlyViewHolder extends BaseViewHolder {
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

        @BindView(R.id.right)
        ImageView right;

        @BindView(R.id.right1)
        ImageView right1;

        @BindView(R.id.up_two_group_l1)
        CircleImageView up_two_group_l1;

        @BindView(R.id.up_two_group_t1)
        TextView up_two_group_t1;

        @BindView(R.id.up_two_group_l2)
        CircleImageView up_two_group_l2;
        @BindView(R.id.up_two_group_t2)
        TextView up_two_group_t2;

        @BindView(R.id.up_two_group)
        LinearLayout up_two_group;
        @BindView(R.id.right_line)
        View rightLine;

        @BindView(R.id.right1_line)
        View right1Line;

        @BindView(R.id.up_tow_onlly_one)
        LinearLayout up_tow_onlly_one;

        @BindView(R.id.up_tow_onlly_two)
        LinearLayout up_tow_onlly_two;

        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;

        UpTwoOnlyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for DOWN_FOUR rows. Fields are declared in no fixed order; ButterKnife binds each by
     * its annotation's id, so reordering them changes nothing. Group 0 uses the 1 to 7 series and
     * group 1 the 21 to 27 series.
     */
    static class DownFourViewHolder extends BaseViewHolder {
        @BindView(R.id.down_home_1)
        TextView down_home_1;
        @BindView(R.id.down_away_1)
        TextView down_away_1;
        @BindView(R.id.down_home_2)
        TextView down_home_2;
        @BindView(R.id.down_away_2)
        TextView down_away_2;
        @BindView(R.id.down_four_one)
        RelativeLayout down_four_one;
        @BindView(R.id.down_four_two)
        RelativeLayout down_four_two;
        @BindView(R.id.down_four_group_one_l1)
        CircleImageView down_four_group_one_l1;
        @BindView(R.id.down_four_group_one_t1)
        TextView down_four_group_one_t1;
        @BindView(R.id.down_four_group_one_l2)
        CircleImageView down_four_group_one_l2;
        @BindView(R.id.down_four_group_one_t2)
        TextView down_four_group_one_t2;
        @BindView(R.id.down_four_group_one_l3)
        CircleImageView down_four_group_one_l3;
        @BindView(R.id.down_four_group_one_t3)
        TextView down_four_group_one_t3;
        @BindView(R.id.down_four_group_one_l4)
        CircleImageView down_four_group_one_l4;
        @BindView(R.id.down_four_group_one_t4)
        TextView down_four_group_one_t4;
        @BindView(R.id.down_four_group_one)
        LinearLayout down_four_group_one;
        @BindView(R.id.down_four_group_two)
        LinearLayout down_four_group_two;
        @BindView(R.id.down_four_three)
        RelativeLayout down_four_three;
        @BindView(R.id.down_four_four)
        RelativeLayout down_four_four;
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
        @BindView(R.id.hor_line1)
        View hor_line1;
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
        LinearLayout downAwayscore1;


        @BindView(R.id.left)
        ImageView left;

        @BindView(R.id.right)
        ImageView right;
        @BindView(R.id.right1)
        ImageView right1;
        @BindView(R.id.left1)
        ImageView left1;

        @BindView(R.id.left1_line)
        View left1Line;

        @BindView(R.id.right1_line)
        View right1Line;

        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @BindView(R.id.down_home_21)
        TextView down_home_21;
        @BindView(R.id.down_homescore_21)
        LinearLayout downHomescore21;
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
        @BindView(R.id.down_awayscore_21)
        LinearLayout downAwayscore21;
        @BindView(R.id.view1)
        View view1;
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

        DownFourViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for DOWN_SIXTEEN rows. Unlike every other holder here it is declared without static,
     * so each instance keeps a reference to the enclosing adapter. It binds four groups of name
     * and logo slots, eight tap targets and the 1-7, 11-17, 21-27 and 31-37 score series.
     */
    class DownSixTeenViewHolder extends BaseViewHolder {

        @BindView(R.id.down_sixteen_group_one)
        RelativeLayout down_sixteen_group_one;
        @BindView(R.id.down_sixteen_group_one_l1)
        CircleImageView down_sixteen_group_one_l1;
        @BindView(R.id.down_sixteen_group_one_t1)
        TextView down_sixteen_group_one_t1;
        @BindView(R.id.down_sixteen_group_one_l2)
        CircleImageView down_sixteen_group_one_l2;
        @BindView(R.id.down_sixteen_group_one_t2)
        TextView down_sixteen_group_one_t2;
        @BindView(R.id.down_sixteen_group_one_l3)
        CircleImageView down_sixteen_group_one_l3;
        @BindView(R.id.down_sixteen_group_one_t3)
        TextView down_sixteen_group_one_t3;
        @BindView(R.id.down_sixteen_group_one_l4)
        CircleImageView down_sixteen_group_one_l4;
        @BindView(R.id.down_sixteen_group_one_t4)
        TextView down_sixteen_group_one_t4;
        @BindView(R.id.down_sixteen_group_one_l5)
        CircleImageView down_sixteen_group_one_l5;
        @BindView(R.id.down_sixteen_group_one_t5)
        TextView down_sixteen_group_one_t5;
        @BindView(R.id.down_sixteen_group_one_l6)
        CircleImageView down_sixteen_group_one_l6;
        @BindView(R.id.down_sixteen_group_one_t6)
        TextView down_sixteen_group_one_t6;
        @BindView(R.id.down_sixteen_group_one_l7)
        CircleImageView down_sixteen_group_one_l7;
        @BindView(R.id.down_sixteen_group_one_t7)
        TextView down_sixteen_group_one_t7;
        @BindView(R.id.down_sixteen_group_one_l8)
        CircleImageView down_sixteen_group_one_l8;
        @BindView(R.id.down_sixteen_group_one_t8)
        TextView down_sixteen_group_one_t8;
        @BindView(R.id.down_sixteen_group_two)
        RelativeLayout down_sixteen_group_two;
        @BindView(R.id.down_sixteen_group_three)
        RelativeLayout down_sixteen_group_three;
        @BindView(R.id.down_sixteen_group_four)
        RelativeLayout down_sixteen_group_four;
        @BindView(R.id.down_six_one)
        RelativeLayout down_six_one;
        @BindView(R.id.down_six_two)
        RelativeLayout down_six_two;
        @BindView(R.id.down_six_three)
        RelativeLayout down_six_three;
        @BindView(R.id.down_six_four)
        RelativeLayout down_six_four;
        @BindView(R.id.down_six_five)
        RelativeLayout down_six_five;
        @BindView(R.id.down_six_six)
        RelativeLayout down_six_six;
        @BindView(R.id.down_six_seven)
        RelativeLayout down_six_seven;
        /**
         * The field is spelt down_six_eigth but is bound from R.id.down_six_eight;
         * downSixTeenSetData uses it as group 3's away tap target.
         */
        @BindView(R.id.down_six_eight)
        RelativeLayout down_six_eigth;

        @BindView(R.id.to_line1)
        View toLine1;
        @BindView(R.id.hor_line1)
        View hor_line1;
        @BindView(R.id.right1)
        View right1;
        @BindView(R.id.left1)
        View left1;

        @BindView(R.id.right)
        View right;
        @BindView(R.id.left)
        View left;
        @BindView(R.id.line_lay1)
        RelativeLayout line_lay1;
        @BindView(R.id.hor_line01)
        View hor_line01;
        @BindView(R.id.to_line01)
        View toLine01;
        @BindView(R.id.line_lay01)
        RelativeLayout lineLay01;
        @BindView(R.id.down3_left)
        View down3Left;
        @BindView(R.id.down3_hor_line1)
        View down3HorLine1;
        @BindView(R.id.down3_right)
        View down3Right;
        @BindView(R.id.down3_to_line1)
        View down3ToLine1;
        @BindView(R.id.down3_line_lay1)
        RelativeLayout down3_line_lay1;
        @BindView(R.id.down4_left)
        View down4Left;
        @BindView(R.id.down4_hor_line1)
        View down4_hor_line1;
        @BindView(R.id.down4_right)
        View down4Right;
        @BindView(R.id.down4_to_line1)
        View down4ToLine1;
        @BindView(R.id.down4_line_lay1)
        RelativeLayout down4_line_lay1;
        @BindView(R.id.down_six_score)
        LinearLayout down_six_score;
        @BindView(R.id.down_six_score_1)
        LinearLayout down_six_score_1;
        @BindView(R.id.down_six_score_2)
        LinearLayout down_six_score_2;
        @BindView(R.id.down_six_score_3)
        LinearLayout down_six_score_3;
        @BindView(R.id.down_home_1)
        TextView down_home_1;
        @BindView(R.id.down_away_1)
        TextView down_away_1;
        @BindView(R.id.down_home_11)
        TextView down_home_11;
        @BindView(R.id.down_away_11)
        TextView down_away_11;
        @BindView(R.id.down_home_21)
        TextView down_home_21;
        @BindView(R.id.down_away_21)
        TextView down_away_21;
        @BindView(R.id.down_home_31)
        TextView down_home_31;
        @BindView(R.id.down_away_31)
        TextView down_away_31;
        @BindView(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;
        @BindView(R.id.down_homescore_1)
        LinearLayout down_homescore_1;

        @BindView(R.id.down_home_2)
        TextView down_home_2;

        @BindView(R.id.down_away_2)
        TextView down_away_2;

        @BindView(R.id.down_home_12)
        TextView down_home_12;

        @BindView(R.id.down_away_12)
        TextView down_away_12;

        @BindView(R.id.down_home_22)
        TextView down_home_22;

        @BindView(R.id.down_away_22)
        TextView down_away_22;
        @BindView(R.id.down_home_32)
        TextView down_home_32;

        @BindView(R.id.down_away_32)
        TextView down_away_32;

        @BindView(R.id.down_awayscore_11)
        LinearLayout down_awayscore_11;
        @BindView(R.id.down_homescore_11)
        LinearLayout down_homescore_11;

        @BindView(R.id.down_home_3)
        TextView down_home_3;

        @BindView(R.id.down_away_3)
        TextView down_away_3;

        @BindView(R.id.down_home_13)
        TextView down_home_13;

        @BindView(R.id.down_away_13)
        TextView down_away_13;

        @BindView(R.id.down_home_23)
        TextView down_home_23;

        @BindView(R.id.down_away_23)
        TextView down_away_23;
        @BindView(R.id.down_home_33)
        TextView down_home_33;

        @BindView(R.id.down_away_33)
        TextView down_away_33;
        @BindView(R.id.down_awayscore_21)
        LinearLayout down_awayscore_21;
        @BindView(R.id.down_homescore_21)
        LinearLayout down_homescore_21;

        @BindView(R.id.down_home_4)
        TextView down_home_4;

        @BindView(R.id.down_away_4)
        TextView down_away_4;
        @BindView(R.id.down_home_14)
        TextView down_home_14;

        @BindView(R.id.down_away_14)
        TextView down_away_14;

        @BindView(R.id.down_home_24)
        TextView down_home_24;

        @BindView(R.id.down_away_24)
        TextView down_away_24;
        @BindView(R.id.down_home_34)
        TextView down_home_34;

        @BindView(R.id.down_away_34)
        TextView down_away_34;
        @BindView(R.id.down_awayscore_31)
        LinearLayout downAwayscore31;
        @BindView(R.id.down_homescore_31)
        LinearLayout down_homescore_31;

        @BindView(R.id.down_home_5)
        TextView down_home_5;

        @BindView(R.id.down_away_5)
        TextView down_away_5;
        @BindView(R.id.down_home_15)
        TextView down_home_15;

        @BindView(R.id.down_away_15)
        TextView down_away_15;

        @BindView(R.id.down_home_25)
        TextView down_home_25;

        @BindView(R.id.down_away_25)
        TextView down_away_25;
        @BindView(R.id.down_home_35)
        TextView down_home_35;

        @BindView(R.id.down_away_35)
        TextView down_away_35;
        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @BindView(R.id.down_home_6)
        TextView down_home_6;
        @BindView(R.id.down_away_6)
        TextView down_away_6;
        @BindView(R.id.down_home_16)
        TextView down_home_16;
        @BindView(R.id.down_away_16)
        TextView down_away_16;
        @BindView(R.id.down_home_26)
        TextView down_home_26;
        @BindView(R.id.down_away_26)
        TextView down_away_26;
        @BindView(R.id.down_home_36)
        TextView down_home_36;
        @BindView(R.id.down_away_36)
        TextView down_away_36;
        @BindView(R.id.down_home_7)
        TextView down_home_7;
        @BindView(R.id.down_away_7)
        TextView down_away_7;
        @BindView(R.id.down_home_17)
        TextView down_home_17;
        @BindView(R.id.down_away_17)
        TextView down_away_17;
        @BindView(R.id.down_home_27)
        TextView down_home_27;
        @BindView(R.id.down_away_27)
        TextView down_away_27;
        @BindView(R.id.down_home_37)
        TextView down_home_37;
        @BindView(R.id.down_away_37)
        TextView down_away_37;


        DownSixTeenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TWOTEAM_ONLY rows. It binds the up_two_group ids under camel-case names and uses
     * aga_two_one and aga_two_two as tap targets; TwoTeamOnlySetData fills it from one group.
     */
    static class TwoTeamOnlyViewHolder extends BaseViewHolder {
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
        @BindView(R.id.up_two_group_l1)
        CircleImageView upTwoGroupL1;
        @BindView(R.id.up_two_group_t1)
        TextView upTwoGroupT1;
        @BindView(R.id.up_two_group_l2)
        CircleImageView upTwoGroupL2;
        @BindView(R.id.up_two_group_t2)
        TextView upTwoGroupT2;
        @BindView(R.id.up_two_group)
        LinearLayout upTwoGroup;


        @BindView(R.id.aga_two_one)
        LinearLayout agaTwoOne;
        @BindView(R.id.aga_two_two)
        LinearLayout agaTwoTwo;
        @BindView(R.id.first_round_linear)
        LinearLayout firstRoundLinear;

        TwoTeamOnlyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * Holder for DOWN_TWO rows: one group with tap targets down_two_one and down_two_two, the 1 to
     * 7 score series and first_round_linear, which downTwoSetData toggles by round.
     */
    static class DownTwoViewHolder  extends BaseViewHolder {
        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @BindView(R.id.down_awayscore_1)
        LinearLayout down_awayscore_1;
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
        @BindView(R.id.down_two_one)
        LinearLayout down_two_one;
        @BindView(R.id.down_two_two)
        LinearLayout down_two_two;
        @BindView(R.id.right_line)
        View right_line;
        @BindView(R.id.down_two_group_l1)
        CircleImageView down_two_group_l1;
        @BindView(R.id.down_two_group_l2)
        CircleImageView down_two_group_l2;
        @BindView(R.id.down_two_group_t1)
        TextView down_two_group_t1;
        @BindView(R.id.down_two_group_t2)
        TextView down_two_group_t2;
        @BindView(R.id.down_two_group)
        LinearLayout down_two_group;
        @BindView(R.id.right)
        ImageView right;
        @BindView(R.id.right1)
        ImageView right1;
        @BindView(R.id.right1_line)
        View right1Line;
        DownTwoViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind( this,inflate );
        }
    }

    /**
     * Holder for UP_TWO rows, the mirror of DownTwoViewHolder on the up_two_* ids; upTwoSetData
     * writes the names, logos, scores and tap targets.
     */
    static class UpTwoViewHolder extends BaseViewHolder {
        @BindView(R.id.up_two_group_l1)
        CircleImageView up_two_group_l1;
        @BindView(R.id.up_two_group_l2)
        CircleImageView up_two_group_l2;
        @BindView(R.id.up_two_group_t1)
        TextView up_two_group_t1;
        @BindView(R.id.up_two_group_t2)
        TextView up_two_group_t2;
        @BindView(R.id.up_two_one)
        LinearLayout up_two_one;
        @BindView(R.id.up_two_two)
        LinearLayout up_two_two;
        @BindView(R.id.up_two_group)
        LinearLayout up_two_group;
        @BindView(R.id.right)
        ImageView right;
        @BindView(R.id.right1)
        ImageView right1;
        @BindView(R.id.right1_line)
        View right1Line;
        @BindView(R.id.right_line)
        View rightLine;
        @BindView(R.id.down_homescore_1)
        LinearLayout downHomescore1;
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
        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;

        UpTwoViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind( this, inflate );
        }
    }



    /**
     * Holder for UP_FOUR rows; the class name starts with a lower-case letter. As in
     * DownFourViewHolder, group 0 scores use the 1 to 7 series and group 1 the 21 to 27 series.
     */
    static class upFourTeenViewHolder extends BaseViewHolder{
        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @BindView(R.id.up_four_one)
        RelativeLayout up_four_one;
        @BindView(R.id.up_four_two)
        RelativeLayout up_four_two;
        @BindView(R.id.up_four_three)
        RelativeLayout up_four_three;
        @BindView(R.id.up_four_four)
        RelativeLayout up_four_four;
        @BindView(R.id.up_four_group_one_l1)
        CircleImageView up_four_group_one_l1;
        @BindView(R.id.up_four_group_one_l2)
        CircleImageView up_four_group_one_l2;
        @BindView(R.id.up_four_group_one_l3)
        CircleImageView up_four_group_one_l3;
        @BindView(R.id.up_four_group_one_l4)
        CircleImageView up_four_group_one_l4;
        @BindView(R.id.up_four_group_one_t1)
        TextView up_four_group_one_t1;
        @BindView(R.id.up_four_group_one_t2)
        TextView up_four_group_one_t2;
        @BindView(R.id.up_four_group_one_t3)
        TextView up_four_group_one_t3;
        @BindView(R.id.up_four_group_one_t4)
        TextView up_four_group_one_t4;
        @BindView(R.id.up_four_group_one)
        LinearLayout up_four_group_one;
        @BindView(R.id.up_four_group_two)
        LinearLayout up_four_group_two;
        @BindView(R.id.right_line)
        View rightLine;
        @BindView(R.id.right)
        ImageView right;
        @BindView(R.id.right1)
        ImageView right1;
        @BindView(R.id.right1_line)
        View right1Line;
        @BindView(R.id.left_line)
        View leftLine;
        @BindView(R.id.left)
        ImageView left;
        @BindView(R.id.left1)
        ImageView left1;
        @BindView(R.id.left1_line)
        View left1Line;
        @BindView(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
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
        @BindView(R.id.down_homescore_21)
        LinearLayout downHomescore21;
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
        upFourTeenViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind( this,inflate );
        }
    }


    /**
     * Holder for UP_SIXTEEN rows, filled by upSixSetData: eight name and logo slots, tap targets
     * up_eight_one to up_eight_eight, and the score series 1-7, 11-17, 21-27 and 31-37.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @BindView(R.id.up_sixteen_group_four)
        RelativeLayout up_sixteen_group_four;
        @BindView(R.id.up_sixteen_group_three)
        RelativeLayout up_sixteen_group_three;
        @BindView(R.id.up_sixteen_group_two)
        RelativeLayout up_sixteen_group_two;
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
        @BindView(R.id.hor_line1)
        View horLine1;
        @BindView(R.id.left)
        View left;
        @BindView(R.id.left1)
        View left1;
        @BindView(R.id.left2)
        View left2;
        @BindView(R.id.left3)
        View left3;
        @BindView(R.id.hor_line2)
        View horLine2;
        @BindView(R.id.hor_line3)
        View horLine3;
        @BindView(R.id.hor_line4)
        View horLine4;
        @BindView(R.id.right)
        View right;
        @BindView(R.id.right1)
        View right1;
        @BindView(R.id.right2)
        View right2;
        @BindView(R.id.right3)
        View right3;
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
        @BindView(R.id.up_sixteen_group_one)
        RelativeLayout up_sixteen_group_one;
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
        @BindView(R.id.to_line1)
        View toLine1;
        @BindView(R.id.down_homescore_1)
        LinearLayout downHomescore1;
        @BindView(R.id.down_awayscore_1)
        LinearLayout downAwayscore1;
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

        @BindView(R.id.up_eight_eight)
        RelativeLayout up_eight_eight;
        @BindView(R.id.up_eight_one)
        RelativeLayout up_eight_one;
        @BindView(R.id.up_eight_two)
        RelativeLayout up_eight_two;
        @BindView(R.id.up_eight_three)
        RelativeLayout up_eight_three;
        @BindView(R.id.up_eight_four)
        RelativeLayout up_eight_four;
        @BindView(R.id.up_eight_five)
        RelativeLayout up_eight_five;
        @BindView(R.id.up_eight_six)
        RelativeLayout up_eight_six;
        @BindView(R.id.up_eight_seven)
        RelativeLayout up_eight_seven;
        @BindView(R.id.down_awayscore_11)
        LinearLayout downAwayscore11;
        @BindView(R.id.down_away_11)
        TextView down_away_11;
        @BindView(R.id.down_away_12)
        TextView down_away_12;
        @BindView(R.id.down_away_13)
        TextView down_away_13;
        @BindView(R.id.down_awayscore_21)
        LinearLayout downAwayscore21;
        @BindView(R.id.down_away_14)
        TextView down_away_14;
        @BindView(R.id.down_away_15)
        TextView down_away_15;
        @BindView(R.id.down_awayscore_31)
        LinearLayout down_awayscore_31;
        @BindView(R.id.down_away_16)
        TextView down_away_16;
        @BindView(R.id.down_away_17)
        TextView down_away_17;
        @BindView(R.id.down_homescore_11)
        LinearLayout downHomescore11;
        @BindView(R.id.down_home_11)
        TextView down_home_11;
        @BindView(R.id.down_home_12)
        TextView down_home_12;
        @BindView(R.id.down_home_13)
        TextView down_home_13;
        @BindView(R.id.down_homescore_21)
        LinearLayout down_homescore_21;
        @BindView(R.id.down_home_14)
        TextView down_home_14;
        @BindView(R.id.down_home_15)
        TextView down_home_15;
        @BindView(R.id.down_homescore_31)
        LinearLayout downHomescore31;
        @BindView(R.id.down_home_16)
        TextView down_home_16;
        @BindView(R.id.down_home_17)
        TextView down_home_17;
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
        @BindView(R.id.down_six_score_1)
        LinearLayout downSixScore1;
        @BindView(R.id.down_six_score_2)
        LinearLayout downSixScore2;
        @BindView(R.id.down_six_score_3)
        LinearLayout down_six_score_3;
        @BindView(R.id.down_six_score)
        LinearLayout down_six_score;
        /**
         * ButterKnife fills the fields once per holder, and RecyclerView then reuses the holder
         * for many rows, which is why each bind method resets every slot it owns.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind( this,itemView );
        }
    }
}
