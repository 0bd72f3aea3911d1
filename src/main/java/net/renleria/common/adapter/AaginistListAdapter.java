/*
 * Builds one bracket row per AgainistPlanModel for an Android list. getItemViewType turns the
 * model's item type into a layout id from 0 to 12. getView inflates that layout, caches its
 * children in the matching holder and calls that layout's set-data method on every bind. Each
 * set-data method reads one to four groups of the model: a group's first bound schedule names the
 * two teams and loads their logos, and its full schedule list goes either to showScheduleScore,
 * which calls getScroe for each score text, or to goneScheduleScore when the group has none.
 * Tapped groups go through startAtActivity, which needs the adapter's Context to be an Activity.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.util.List;
import net.renleria.R;
import net.renleria.admin.model.AgainistPlanModel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import net.renleria.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.ArrayList;
import net.renleria.mvp.db.Schedule;
import android.app.Activity;
import android.content.Intent;
import net.renleria.AtAgainistScheduleActivity;
import net.renleria.admin.model.AgainstGroup;

/**
 * Adapter that builds one row per AgainistPlanModel in teams, picking one of thirteen layouts by
 * view type 0 to 12. For each type that has a holder, the holder caches that layout's child views
 * and is stored as the row's tag. When the list hands a row back for reuse, only the data is bound
 * again and no lookups are repeated.
 *
 * Fills each row's view holder from an AgainistPlanModel. Every image request uses the shared
 * options field.
 *
 * 比赛日程Adapter
 *
 * Adapter for list rows that each show the first bound schedule of one or two groups of an
 * AgainistPlanModel. Every bind sets every view, because BaseAdapter hands back recycled row views
 * that still hold the previous row's values.
 *
 * Adapter for against-plan rows. The league, season and stage ids are passed to
 * AtAgainistScheduleActivity whenever a group is tapped.
 *
 * Every holder is a non-static inner class, so each instance keeps a reference to its adapter and
 * can only be created through an adapter instance. Their fields are private, yet any code in this
 * top-level class can read and assign them directly.
 */
public class AaginistListAdapter extends BaseAdapter{

    /**
     * Created once from the constructor's context and reused for every row. Every inflate call in
     * getView passes null as the root, so the XML root's layout_ attributes are not turned into
     * layout parameters when the view is inflated; the list supplies its own default parameters
     * when it attaches the row.
     */
    private LayoutInflater from ;

    /**
     * The caller's list object itself, not a copy, so later changes made by the caller show up
     * here, but the list view only redraws after it is told, for example through
     * notifyDataSetChanged. getCount, getItem, getItemViewType and getView all read it directly,
     * so it must not be null.
     */
    private List<AgainistPlanModel> teams;
/**
 * Read only by startAtActivity. It is used there as the Intent's package context and then cast to
 * Activity to start the schedule screen. An application or service context lets the adapter build
 * and draw rows normally, but the first tap throws ClassCastException.
 */
private Context context;
/**
 * leagueId, seasonId and stageId are never read by the adapter itself. On every tap,
 * startAtActivity copies each one unchanged into a String extra of the same name, so a null here
 * arrives as a null extra.
 */
private String leagueId;
private String seasonId;
private String stageId;
/**
 * View-type ids. getItemViewType maps each model's item type onto one of these, and
 * getViewTypeCount reports 13, so every id must stay in 0 to 12 or the list's view recycling fails
 * with an out-of-range index. They are final int fields with constant initializers. That makes
 * them constant variables, so the switches below can use them as case labels even though they are
 * not static.
 */
public final int UP_SIXTEEN = 0;
public final int UP_FOUR = 1;
public final int UP_TWO = 2;
public final int UP_ONE = 3;
public final int DOWN_ONE = 4;
public final int DOWN_TWO = 5;
public final int DOWN_FOUR = 6;
public final int DOWN_SIXTEEN = 7;
/**
 * The only id with no case of its own in getItemViewType. It is reached through the default branch
 * there, which also takes any item type outside the other twelve values.
 */
public final int CENTER_FINAL = 8;
public final int UP_TWO_ONLY = 9;
public final int DOWN_TWO_ONLY = 10;
/**
 * AGAINIST_NULL and UP_ONE are the two ids that getView handles without a holder. For both,
 * getView inflates a new view on every call and binds no model data.
 */
public final int AGAINIST_NULL = 11;
public final int TWOTEAM_ONLY = 12;

    /**
     * One instance shared by every displayImage call in the adapter. All team logos therefore get
     * the same placeholder drawable while loading, on failure and for empty URIs, and the same
     * memory and disk caching.
     */
    private DisplayImageOptions options;
/**
 * Stores the arguments and builds the image options. No inflation and no image loading happens
 * until the list starts calling getView.
 */
public AaginistListAdapter(Context context, List<AgainistPlanModel> teams, String leagueId, String seasonId, String stageId) {
    from = LayoutInflater.from(context);
    this.teams = teams;
    this.context = context;
    this.leagueId = leagueId;
    this.seasonId = seasonId;
    this.stageId = stageId;
    // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888, so a 100 by 100 logo takes 20,000
    // bytes in the memory cache instead of 40,000. The format has no alpha channel, so logo
    // transparency is not kept.
    options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.team_default) // 设置图片下载期间显示的图片
            .showImageOnFail(R.drawable.team_default) // 设置图片加载或解码过程中发生错误显示的图片
            .showImageForEmptyUri(R.drawable.team_default) // 设置图片Uri为空或是错误的时候显示的图片
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
            .bitmapConfig(Bitmap.Config.RGB_565)//设置最常用的颜色格式，大大降低内存
            .build(); // 创建配置过得DisplayImageOption对象
}
@Override
public int getCount() {
    // An empty list gives zero rows, and the list then never calls getView or getItemViewType.
    return teams.size();
}

@Override
public Object getItem(int position) {
    // Returns the model object itself. A position outside 0 to size minus 1 throws
    // IndexOutOfBoundsException from the list.
    return teams.get(position);
}

@Override
public long getItemId(int position) {
    // The position doubles as the id, so an id follows the slot rather than the model and changes
    // when rows are inserted or removed before it. hasStableIds keeps BaseAdapter's default of
    // false.
    return position;
}

@Override
public int getViewTypeCount() {
    // Must be greater than the largest value getItemViewType can return, which is TWOTEAM_ONLY at
    // 12. Adding a type id of 13 without raising this count breaks the list's view recycling.
    return 13;
}

@Override
public int getItemViewType(int position) {
    // Only a starting value: every branch of the switch below assigns it, including the default.
    int type = 0;
    AgainistPlanModel teamModel = teams.get(position);
    int itemType = teamModel.getItemType();
    // Item types 0 to 7 and 9 to 12 come back unchanged. Every other value, for example 8, 13 or
    // -1, falls to the default and becomes CENTER_FINAL. The result is therefore always one of the
    // thirteen ids, and getView's two switches always find a matching case.
    switch (itemType) {
        case UP_SIXTEEN:    type = UP_SIXTEEN;  break;
        case UP_FOUR:       type = UP_FOUR;     break;
        case UP_TWO:        type = UP_TWO;      break;
        case UP_ONE:        type = UP_ONE;      break;
        case DOWN_ONE:      type = DOWN_ONE;    break;
        case DOWN_TWO:      type = DOWN_TWO;    break;
        case DOWN_FOUR:     type = DOWN_FOUR;   break;
        case DOWN_SIXTEEN:  type = DOWN_SIXTEEN;break;
        case UP_TWO_ONLY:   type = UP_TWO_ONLY; break;
        case DOWN_TWO_ONLY: type = DOWN_TWO_ONLY; break;
        case AGAINIST_NULL: type = AGAINIST_NULL; break;
        case TWOTEAM_ONLY:  type = TWOTEAM_ONLY;break;
        default:            type = CENTER_FINAL;break;

    }

    return type;
}

    /**
     * Returns the row for position. With no view to reuse, it inflates the type's layout and
     * builds its holder; with a reused view, it reads the holder back from the tag. In both cases
     * the type's set-data method then fills the row from the model at position. The creation
     * switch and the reuse switch must stay in step: a type added to one needs the same case in
     * the other.
     */
    @Override
    public View  getView(int position, View convertView, ViewGroup parent) {

        // Fetched once and passed to the set-data method. That method's click listeners capture
        // this same object, so a tap opens the data the row was last bound with.
        AgainistPlanModel  againistPlanModel= teams.get(position);

        // Creation branch. It runs when the list has no recycled row of this type to offer, for
        // example while the first screenful of rows is being built.
        if(convertView == null){
            // getItemViewType is recomputed from the same model, so the layout inflated here
            // always matches the type the list was given. That match is what lets the reuse branch
            // cast the tag to the right holder class.
            switch (getItemViewType(position)) {
                case UP_SIXTEEN:
                    // The sixteen layout needs the most lookups: four tappable group containers,
                    // eight team names, eight logos, and four blocks of seven home plus seven away
                    // score views. The blocks use suffixes 1-7, 11-17, 21-27 and 31-37, one block
                    // per group.
                    convertView=from.inflate(R.layout.against_item_sixteen,null);
                    UpSixTeenViewHolder  upSixTeenViewHolder = new UpSixTeenViewHolder();

                    upSixTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upSixTeenViewHolder.up_sixteen_group_one = (RelativeLayout) convertView.findViewById(R.id.up_sixteen_group_one);
                    upSixTeenViewHolder.up_sixteen_group_two = (RelativeLayout) convertView.findViewById(R.id.up_sixteen_group_two);
                    upSixTeenViewHolder.up_sixteen_group_three = (RelativeLayout) convertView.findViewById(R.id.up_sixteen_group_three);
                    upSixTeenViewHolder.up_sixteen_group_four = (RelativeLayout) convertView.findViewById(R.id.up_sixteen_group_four);
                    upSixTeenViewHolder.up_sixteen_group_one_t1 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t1);
                    upSixTeenViewHolder.up_sixteen_group_one_t2 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t2);
                    upSixTeenViewHolder.up_sixteen_group_one_t3 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t3);
                    upSixTeenViewHolder.up_sixteen_group_one_t4 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t4);
                    upSixTeenViewHolder.up_sixteen_group_one_t5 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t5);
                    upSixTeenViewHolder.up_sixteen_group_one_t6 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t6);
                    upSixTeenViewHolder.up_sixteen_group_one_t7 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t7);
                    upSixTeenViewHolder.up_sixteen_group_one_t8 =(TextView) convertView.findViewById(R.id.up_sixteen_group_one_t8);

                    upSixTeenViewHolder.up_sixteen_group_one_l1 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l1);
                    upSixTeenViewHolder.up_sixteen_group_one_l2 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l2);
                    upSixTeenViewHolder.up_sixteen_group_one_l3 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l3);
                    upSixTeenViewHolder.up_sixteen_group_one_l4 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l4);
                    upSixTeenViewHolder.up_sixteen_group_one_l5 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l5);
                    upSixTeenViewHolder.up_sixteen_group_one_l6 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l6);
                    upSixTeenViewHolder.up_sixteen_group_one_l7 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l7);
                    upSixTeenViewHolder.up_sixteen_group_one_l8 =(CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l8);

                    // First score block, which upSixSetData reads as group 0's games. down_home_n
                    // and down_away_n form the pair for game n, so both members of a pair must be
                    // looked up from ids with the same number.
                    upSixTeenViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    upSixTeenViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    upSixTeenViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    upSixTeenViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    upSixTeenViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    upSixTeenViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    upSixTeenViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    upSixTeenViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    upSixTeenViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    upSixTeenViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    upSixTeenViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    upSixTeenViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    upSixTeenViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    upSixTeenViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);

                    // Second block, suffixes 11-17, used for group 1.
                    upSixTeenViewHolder.down_home_11 = (TextView) convertView.findViewById(R.id.down_home_11);
                    upSixTeenViewHolder.down_home_12 = (TextView) convertView.findViewById(R.id.down_home_12);
                    upSixTeenViewHolder.down_home_13 = (TextView) convertView.findViewById(R.id.down_home_13);
                    upSixTeenViewHolder.down_home_14 = (TextView) convertView.findViewById(R.id.down_home_14);
                    upSixTeenViewHolder.down_home_15 = (TextView) convertView.findViewById(R.id.down_home_15);
                    upSixTeenViewHolder.down_home_16 = (TextView) convertView.findViewById(R.id.down_home_16);
                    upSixTeenViewHolder.down_home_17 = (TextView) convertView.findViewById(R.id.down_home_17);
                    upSixTeenViewHolder.down_away_11 = (TextView) convertView.findViewById(R.id.down_away_11);
                    upSixTeenViewHolder.down_away_12 = (TextView) convertView.findViewById(R.id.down_away_12);
                    upSixTeenViewHolder.down_away_13 = (TextView) convertView.findViewById(R.id.down_away_13);
                    upSixTeenViewHolder.down_away_14 = (TextView) convertView.findViewById(R.id.down_away_14);
                    upSixTeenViewHolder.down_away_15 = (TextView) convertView.findViewById(R.id.down_away_15);
                    upSixTeenViewHolder.down_away_16 = (TextView) convertView.findViewById(R.id.down_away_16);
                    upSixTeenViewHolder.down_away_17 = (TextView) convertView.findViewById(R.id.down_away_17);

                    // Third block, suffixes 21-27, used for group 2.
                    upSixTeenViewHolder.down_home_21 = (TextView) convertView.findViewById(R.id.down_home_21);
                    upSixTeenViewHolder.down_home_22 = (TextView) convertView.findViewById(R.id.down_home_22);
                    upSixTeenViewHolder.down_home_23 = (TextView) convertView.findViewById(R.id.down_home_23);
                    upSixTeenViewHolder.down_home_24 = (TextView) convertView.findViewById(R.id.down_home_24);
                    upSixTeenViewHolder.down_home_25 = (TextView) convertView.findViewById(R.id.down_home_25);
                    upSixTeenViewHolder.down_home_26 = (TextView) convertView.findViewById(R.id.down_home_26);
                    upSixTeenViewHolder.down_home_27 = (TextView) convertView.findViewById(R.id.down_home_27);
                    upSixTeenViewHolder.down_away_21 = (TextView) convertView.findViewById(R.id.down_away_21);
                    upSixTeenViewHolder.down_away_22 = (TextView) convertView.findViewById(R.id.down_away_22);
                    upSixTeenViewHolder.down_away_23 = (TextView) convertView.findViewById(R.id.down_away_23);
                    upSixTeenViewHolder.down_away_24 = (TextView) convertView.findViewById(R.id.down_away_24);
                    upSixTeenViewHolder.down_away_25 = (TextView) convertView.findViewById(R.id.down_away_25);
                    upSixTeenViewHolder.down_away_26 = (TextView) convertView.findViewById(R.id.down_away_26);
                    upSixTeenViewHolder.down_away_27 = (TextView) convertView.findViewById(R.id.down_away_27);

                    // Fourth block, suffixes 31-37, used for group 3.
                    upSixTeenViewHolder.down_home_31 = (TextView) convertView.findViewById(R.id.down_home_31);
                    upSixTeenViewHolder.down_home_32 = (TextView) convertView.findViewById(R.id.down_home_32);
                    upSixTeenViewHolder.down_home_33 = (TextView) convertView.findViewById(R.id.down_home_33);
                    upSixTeenViewHolder.down_home_34 = (TextView) convertView.findViewById(R.id.down_home_34);
                    upSixTeenViewHolder.down_home_35 = (TextView) convertView.findViewById(R.id.down_home_35);
                    upSixTeenViewHolder.down_home_36 = (TextView) convertView.findViewById(R.id.down_home_36);
                    upSixTeenViewHolder.down_home_37 = (TextView) convertView.findViewById(R.id.down_home_37);
                    upSixTeenViewHolder.down_away_31 = (TextView) convertView.findViewById(R.id.down_away_31);
                    upSixTeenViewHolder.down_away_32 = (TextView) convertView.findViewById(R.id.down_away_32);
                    upSixTeenViewHolder.down_away_33= (TextView) convertView.findViewById(R.id.down_away_33);
                    upSixTeenViewHolder.down_away_34 = (TextView) convertView.findViewById(R.id.down_away_34);
                    upSixTeenViewHolder.down_away_35 = (TextView) convertView.findViewById(R.id.down_away_35);
                    upSixTeenViewHolder.down_away_36 = (TextView) convertView.findViewById(R.id.down_away_36);
                    upSixTeenViewHolder.down_away_37 = (TextView) convertView.findViewById(R.id.down_away_37);
                    // Binding inside the creation branch fills a new row before its first draw.
                    // Without it, the row would show only the layout's own defaults until the list
                    // next rebinds it.
                    upSixSetData(upSixTeenViewHolder,againistPlanModel,position);
                    // The reuse branch reads this tag back and casts it to UpSixTeenViewHolder.
                    // The holder stored here must therefore be of the class the reuse case expects
                    // for UP_SIXTEEN.
                    convertView.setTag(upSixTeenViewHolder);
                    break;
                case UP_FOUR:
                    // The four layout has two tappable groups, four team slots and two score
                    // blocks. Its second block uses suffixes 21-27, not 11-17, and upFourSetData
                    // treats that block as group 1.
                    convertView=from.inflate(R.layout.against_item_four,null);
                    UpFourTeenViewHolder  upFourTeenViewHolder = new UpFourTeenViewHolder();

                    upFourTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upFourTeenViewHolder.up_four_group_one = (LinearLayout) convertView.findViewById(R.id.up_four_group_one);
                    upFourTeenViewHolder.up_four_group_two = (LinearLayout) convertView.findViewById(R.id.up_four_group_two);

                    upFourTeenViewHolder.up_four_group_one_l1 =(CircleImageView) convertView.findViewById(R.id.up_four_group_one_l1);
                    upFourTeenViewHolder.up_four_group_one_l2 =(CircleImageView) convertView.findViewById(R.id.up_four_group_one_l2);
                    upFourTeenViewHolder.up_four_group_one_l3 =(CircleImageView) convertView.findViewById(R.id.up_four_group_one_l3);
                    upFourTeenViewHolder.up_four_group_one_l4 =(CircleImageView) convertView.findViewById(R.id.up_four_group_one_l4);
                    upFourTeenViewHolder.up_four_group_one_t1 =(TextView) convertView.findViewById(R.id.up_four_group_one_t1);
                    upFourTeenViewHolder.up_four_group_one_t2 =(TextView) convertView.findViewById(R.id.up_four_group_one_t2);
                    upFourTeenViewHolder.up_four_group_one_t3 =(TextView) convertView.findViewById(R.id.up_four_group_one_t3);
                    upFourTeenViewHolder.up_four_group_one_t4 =(TextView) convertView.findViewById(R.id.up_four_group_one_t4);

                    upFourTeenViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    upFourTeenViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    upFourTeenViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    upFourTeenViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    upFourTeenViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    upFourTeenViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    upFourTeenViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    upFourTeenViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    upFourTeenViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    upFourTeenViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    upFourTeenViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    upFourTeenViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    upFourTeenViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    upFourTeenViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);

                    upFourTeenViewHolder.down_home_21 = (TextView) convertView.findViewById(R.id.down_home_21);
                    upFourTeenViewHolder.down_home_22 = (TextView) convertView.findViewById(R.id.down_home_22);
                    upFourTeenViewHolder.down_home_23 = (TextView) convertView.findViewById(R.id.down_home_23);
                    upFourTeenViewHolder.down_home_24 = (TextView) convertView.findViewById(R.id.down_home_24);
                    upFourTeenViewHolder.down_home_25 = (TextView) convertView.findViewById(R.id.down_home_25);
                    upFourTeenViewHolder.down_home_26 = (TextView) convertView.findViewById(R.id.down_home_26);
                    upFourTeenViewHolder.down_home_27 = (TextView) convertView.findViewById(R.id.down_home_27);
                    upFourTeenViewHolder.down_away_21 = (TextView) convertView.findViewById(R.id.down_away_21);
                    upFourTeenViewHolder.down_away_22 = (TextView) convertView.findViewById(R.id.down_away_22);
                    upFourTeenViewHolder.down_away_23 = (TextView) convertView.findViewById(R.id.down_away_23);
                    upFourTeenViewHolder.down_away_24 = (TextView) convertView.findViewById(R.id.down_away_24);
                    upFourTeenViewHolder.down_away_25 = (TextView) convertView.findViewById(R.id.down_away_25);
                    upFourTeenViewHolder.down_away_26 = (TextView) convertView.findViewById(R.id.down_away_26);
                    upFourTeenViewHolder.down_away_27 = (TextView) convertView.findViewById(R.id.down_away_27);

                    upFourSetData(upFourTeenViewHolder,againistPlanModel,position);
                    convertView.setTag(upFourTeenViewHolder);
                    break;
                case UP_TWO:
                    // UP_TWO, UP_TWO_ONLY and TWOTEAM_ONLY look up the same child ids: one group
                    // container, two team slots and one score block. Each stores them in its own
                    // holder class, so a tag made for one of these types cannot be cast to
                    // another.
                    convertView=from.inflate(R.layout.against_item_two,null);
                    UpTwoViewHolder upTwoViewHolder = new UpTwoViewHolder();
                    upTwoViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upTwoViewHolder.up_two_group = (LinearLayout) convertView.findViewById(R.id.up_two_group);

                    upTwoViewHolder.up_two_group_l1 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    upTwoViewHolder.up_two_group_l2 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    upTwoViewHolder.up_two_group_t1 =(TextView) convertView.findViewById(R.id.up_two_group_t1);
                    upTwoViewHolder.up_two_group_t2 =(TextView) convertView.findViewById(R.id.up_two_group_t2);

                    upTwoViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    upTwoViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    upTwoViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    upTwoViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    upTwoViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    upTwoViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    upTwoViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    upTwoViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    upTwoViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    upTwoViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    upTwoViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    upTwoViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    upTwoViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    upTwoViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    upTwoSetData(upTwoViewHolder,againistPlanModel,position);
                    convertView.setTag(upTwoViewHolder);
                    break;
                case UP_ONE:
                    // No holder and no tag: the row shows only what the layout contains, and
                    // nothing from the model is bound to it.
                    convertView=from.inflate(R.layout.against_item_one,null);
                    break;
                case DOWN_ONE:
                    // One champion name and one icon; downOneSetData decides which team goes there
                    // from all of group 0's schedules. The icon is looked up by the id
                    // champion_team_icon and stored in the field champion_image_icon.
                    convertView=from.inflate(R.layout.down_against_item_one,null);
                    DownOneViewHolder downOneHolder = new DownOneViewHolder();
                    downOneHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downOneHolder.champion_team_text=(TextView) convertView.findViewById(R.id.champion_team_text);
                    downOneHolder.champion_image_icon=(CircleImageView)convertView.findViewById(R.id.champion_team_icon);
                    downOneSetData(downOneHolder,againistPlanModel,position);
                    convertView.setTag(downOneHolder);
                    break;
                case DOWN_TWO:
                    // Same child ids as the two-team layouts, under down_two_* names.
                    // downTwoSetData also shows or hides first_round_linear according to the match
                    // round.
                    convertView=from.inflate(R.layout.down_against_item_two,null);
                    DownTwoViewHolder downTwoViewHolder = new DownTwoViewHolder();
                    downTwoViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downTwoViewHolder.down_two_group = (LinearLayout) convertView.findViewById(R.id.down_two_group);

                    downTwoViewHolder.down_two_group_l1 =(CircleImageView) convertView.findViewById(R.id.down_two_group_l1);
                    downTwoViewHolder.down_two_group_l2 =(CircleImageView) convertView.findViewById(R.id.down_two_group_l2);
                    downTwoViewHolder.down_two_group_t1 =(TextView) convertView.findViewById(R.id.down_two_group_t1);
                    downTwoViewHolder.down_two_group_t2 =(TextView) convertView.findViewById(R.id.down_two_group_t2);

                    downTwoViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    downTwoViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    downTwoViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    downTwoViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    downTwoViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    downTwoViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    downTwoViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    downTwoViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    downTwoViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    downTwoViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    downTwoViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    downTwoViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    downTwoViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    downTwoViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    downTwoSetData(downTwoViewHolder,againistPlanModel,position);
                    convertView.setTag(downTwoViewHolder);
                    break;
                case DOWN_FOUR:
                    // Mirrors UP_FOUR with down_four_* ids: two containers, four team slots, and
                    // score blocks 1-7 and 21-27 for groups 0 and 1.
                    convertView=from.inflate(R.layout.down_against_item_four,null);
                    DownFourTeenViewHolder  downFourTeenViewHolder = new DownFourTeenViewHolder();

                    downFourTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downFourTeenViewHolder.down_four_group_one = (LinearLayout) convertView.findViewById(R.id.down_four_group_one);
                    downFourTeenViewHolder.down_four_group_two = (LinearLayout) convertView.findViewById(R.id.down_four_group_two);

                    downFourTeenViewHolder.down_four_group_one_l1 =(CircleImageView) convertView.findViewById(R.id.down_four_group_one_l1);
                    downFourTeenViewHolder.down_four_group_one_l2 =(CircleImageView) convertView.findViewById(R.id.down_four_group_one_l2);
                    downFourTeenViewHolder.down_four_group_one_l3 =(CircleImageView) convertView.findViewById(R.id.down_four_group_one_l3);
                    downFourTeenViewHolder.down_four_group_one_l4 =(CircleImageView) convertView.findViewById(R.id.down_four_group_one_l4);
                    downFourTeenViewHolder.down_four_group_one_t1 =(TextView) convertView.findViewById(R.id.down_four_group_one_t1);
                    downFourTeenViewHolder.down_four_group_one_t2 =(TextView) convertView.findViewById(R.id.down_four_group_one_t2);
                    downFourTeenViewHolder.down_four_group_one_t3 =(TextView) convertView.findViewById(R.id.down_four_group_one_t3);
                    downFourTeenViewHolder.down_four_group_one_t4 =(TextView) convertView.findViewById(R.id.down_four_group_one_t4);

                    downFourTeenViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    downFourTeenViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    downFourTeenViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    downFourTeenViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    downFourTeenViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    downFourTeenViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    downFourTeenViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    downFourTeenViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    downFourTeenViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    downFourTeenViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    downFourTeenViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    downFourTeenViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    downFourTeenViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    downFourTeenViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    downFourTeenViewHolder.down_home_21 = (TextView) convertView.findViewById(R.id.down_home_21);
                    downFourTeenViewHolder.down_home_22 = (TextView) convertView.findViewById(R.id.down_home_22);
                    downFourTeenViewHolder.down_home_23 = (TextView) convertView.findViewById(R.id.down_home_23);
                    downFourTeenViewHolder.down_home_24 = (TextView) convertView.findViewById(R.id.down_home_24);
                    downFourTeenViewHolder.down_home_25 = (TextView) convertView.findViewById(R.id.down_home_25);
                    downFourTeenViewHolder.down_home_26 = (TextView) convertView.findViewById(R.id.down_home_26);
                    downFourTeenViewHolder.down_home_27 = (TextView) convertView.findViewById(R.id.down_home_27);
                    downFourTeenViewHolder.down_away_21 = (TextView) convertView.findViewById(R.id.down_away_21);
                    downFourTeenViewHolder.down_away_22 = (TextView) convertView.findViewById(R.id.down_away_22);
                    downFourTeenViewHolder.down_away_23 = (TextView) convertView.findViewById(R.id.down_away_23);
                    downFourTeenViewHolder.down_away_24 = (TextView) convertView.findViewById(R.id.down_away_24);
                    downFourTeenViewHolder.down_away_25 = (TextView) convertView.findViewById(R.id.down_away_25);
                    downFourTeenViewHolder.down_away_26 = (TextView) convertView.findViewById(R.id.down_away_26);
                    downFourTeenViewHolder.down_away_27 = (TextView) convertView.findViewById(R.id.down_away_27);
                    downFourSetData(downFourTeenViewHolder,againistPlanModel,position);
                    convertView.setTag(downFourTeenViewHolder);
                    break;
                case DOWN_SIXTEEN:
                    // Mirrors UP_SIXTEEN with down_sixteen_* ids. Group indices 0 to 3 map to
                    // containers one to four and to score blocks 1-7, 11-17, 21-27 and 31-37.
                    convertView=from.inflate(R.layout.down_against_item_sixteen,null);
                    DownSixTeenViewHolder  downSixTeenViewHolder = new DownSixTeenViewHolder();

                    downSixTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downSixTeenViewHolder.down_sixteen_group_one = (RelativeLayout) convertView.findViewById(R.id.down_sixteen_group_one);
                    downSixTeenViewHolder.down_sixteen_group_two = (RelativeLayout) convertView.findViewById(R.id.down_sixteen_group_two);
                    downSixTeenViewHolder.down_sixteen_group_three = (RelativeLayout) convertView.findViewById(R.id.down_sixteen_group_three);
                    downSixTeenViewHolder.down_sixteen_group_four = (RelativeLayout) convertView.findViewById(R.id.down_sixteen_group_four);
                    downSixTeenViewHolder.down_sixteen_group_one_t1 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t1);
                    downSixTeenViewHolder.down_sixteen_group_one_t2 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t2);
                    downSixTeenViewHolder.down_sixteen_group_one_t3 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t3);
                    downSixTeenViewHolder.down_sixteen_group_one_t4 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t4);
                    downSixTeenViewHolder.down_sixteen_group_one_t5 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t5);
                    downSixTeenViewHolder.down_sixteen_group_one_t6 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t6);
                    downSixTeenViewHolder.down_sixteen_group_one_t7 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t7);
                    downSixTeenViewHolder.down_sixteen_group_one_t8 =(TextView) convertView.findViewById(R.id.down_sixteen_group_one_t8);

                    downSixTeenViewHolder.down_sixteen_group_one_l1 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l1);
                    downSixTeenViewHolder.down_sixteen_group_one_l2 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l2);
                    downSixTeenViewHolder.down_sixteen_group_one_l3 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l3);
                    downSixTeenViewHolder.down_sixteen_group_one_l4 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l4);
                    downSixTeenViewHolder.down_sixteen_group_one_l5 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l5);
                    downSixTeenViewHolder.down_sixteen_group_one_l6 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l6);
                    downSixTeenViewHolder.down_sixteen_group_one_l7 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l7);
                    downSixTeenViewHolder.down_sixteen_group_one_l8 =(CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l8);

                    downSixTeenViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    downSixTeenViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    downSixTeenViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    downSixTeenViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    downSixTeenViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    downSixTeenViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    downSixTeenViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    downSixTeenViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    downSixTeenViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    downSixTeenViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    downSixTeenViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    downSixTeenViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    downSixTeenViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    downSixTeenViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);

                    downSixTeenViewHolder.down_home_11 = (TextView) convertView.findViewById(R.id.down_home_11);
                    downSixTeenViewHolder.down_home_12 = (TextView) convertView.findViewById(R.id.down_home_12);
                    downSixTeenViewHolder.down_home_13 = (TextView) convertView.findViewById(R.id.down_home_13);
                    downSixTeenViewHolder.down_home_14 = (TextView) convertView.findViewById(R.id.down_home_14);
                    downSixTeenViewHolder.down_home_15 = (TextView) convertView.findViewById(R.id.down_home_15);
                    downSixTeenViewHolder.down_home_16 = (TextView) convertView.findViewById(R.id.down_home_16);
                    downSixTeenViewHolder.down_home_17 = (TextView) convertView.findViewById(R.id.down_home_17);
                    downSixTeenViewHolder.down_away_11 = (TextView) convertView.findViewById(R.id.down_away_11);
                    downSixTeenViewHolder.down_away_12 = (TextView) convertView.findViewById(R.id.down_away_12);
                    downSixTeenViewHolder.down_away_13 = (TextView) convertView.findViewById(R.id.down_away_13);
                    downSixTeenViewHolder.down_away_14 = (TextView) convertView.findViewById(R.id.down_away_14);
                    downSixTeenViewHolder.down_away_15 = (TextView) convertView.findViewById(R.id.down_away_15);
                    downSixTeenViewHolder.down_away_16 = (TextView) convertView.findViewById(R.id.down_away_16);
                    downSixTeenViewHolder.down_away_17 = (TextView) convertView.findViewById(R.id.down_away_17);
                    downSixTeenViewHolder.down_home_21 = (TextView) convertView.findViewById(R.id.down_home_21);
                    downSixTeenViewHolder.down_home_22 = (TextView) convertView.findViewById(R.id.down_home_22);
                    downSixTeenViewHolder.down_home_23 = (TextView) convertView.findViewById(R.id.down_home_23);
                    downSixTeenViewHolder.down_home_24 = (TextView) convertView.findViewById(R.id.down_home_24);
                    downSixTeenViewHolder.down_home_25 = (TextView) convertView.findViewById(R.id.down_home_25);
                    downSixTeenViewHolder.down_home_26 = (TextView) convertView.findViewById(R.id.down_home_26);
                    downSixTeenViewHolder.down_home_27 = (TextView) convertView.findViewById(R.id.down_home_27);
                    downSixTeenViewHolder.down_away_21 = (TextView) convertView.findViewById(R.id.down_away_21);
                    downSixTeenViewHolder.down_away_22 = (TextView) convertView.findViewById(R.id.down_away_22);
                    downSixTeenViewHolder.down_away_23 = (TextView) convertView.findViewById(R.id.down_away_23);
                    downSixTeenViewHolder.down_away_24 = (TextView) convertView.findViewById(R.id.down_away_24);
                    downSixTeenViewHolder.down_away_25 = (TextView) convertView.findViewById(R.id.down_away_25);
                    downSixTeenViewHolder.down_away_26 = (TextView) convertView.findViewById(R.id.down_away_26);
                    downSixTeenViewHolder.down_away_27 = (TextView) convertView.findViewById(R.id.down_away_27);

                    downSixTeenViewHolder.down_home_31 = (TextView) convertView.findViewById(R.id.down_home_31);
                    downSixTeenViewHolder.down_home_32 = (TextView) convertView.findViewById(R.id.down_home_32);
                    downSixTeenViewHolder.down_home_33 = (TextView) convertView.findViewById(R.id.down_home_33);
                    downSixTeenViewHolder.down_home_34 = (TextView) convertView.findViewById(R.id.down_home_34);
                    downSixTeenViewHolder.down_home_35 = (TextView) convertView.findViewById(R.id.down_home_35);
                    downSixTeenViewHolder.down_home_36 = (TextView) convertView.findViewById(R.id.down_home_36);
                    downSixTeenViewHolder.down_home_37 = (TextView) convertView.findViewById(R.id.down_home_37);
                    downSixTeenViewHolder.down_away_31 = (TextView) convertView.findViewById(R.id.down_away_31);
                    downSixTeenViewHolder.down_away_32 = (TextView) convertView.findViewById(R.id.down_away_32);
                    downSixTeenViewHolder.down_away_33= (TextView) convertView.findViewById(R.id.down_away_33);
                    downSixTeenViewHolder.down_away_34 = (TextView) convertView.findViewById(R.id.down_away_34);
                    downSixTeenViewHolder.down_away_35 = (TextView) convertView.findViewById(R.id.down_away_35);
                    downSixTeenViewHolder.down_away_36 = (TextView) convertView.findViewById(R.id.down_away_36);
                    downSixTeenViewHolder.down_away_37 = (TextView) convertView.findViewById(R.id.down_away_37);
                    downSixTeenSetData(downSixTeenViewHolder,againistPlanModel,position);
                    convertView.setTag(downSixTeenViewHolder);
                    break;
                case CENTER_FINAL:
                    // The final layout has one tappable container, two team slots with icons and
                    // one score block. It has no first_round_linear, so finalSetData has no round
                    // marker to toggle.
                    convertView=from.inflate(R.layout.against_item_final,null);
                    FinalViewHolder  finalViewHolder = new FinalViewHolder();

                    finalViewHolder.final_linear = (LinearLayout) convertView.findViewById(R.id.final_linear);
                    finalViewHolder.final_linear_up_icon = (CircleImageView) convertView.findViewById(R.id.final_linear_up_icon);
                    finalViewHolder.final_linear_down_icon = (CircleImageView) convertView.findViewById(R.id.final_linear_down_icon);
                    finalViewHolder.final_linear_up_text = (TextView) convertView.findViewById(R.id.final_linear_up_text);
                    finalViewHolder.final_linear_down_text = (TextView) convertView.findViewById(R.id.final_linear_down_text);

                    finalViewHolder. down_home_1 = (TextView)convertView.findViewById(R.id.down_home_1);
                    finalViewHolder. down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    finalViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    finalViewHolder.down_home_4= (TextView) convertView.findViewById(R.id.down_home_4);
                    finalViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    finalViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    finalViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    finalViewHolder.down_away_1 = (TextView)convertView.findViewById(R.id.down_away_1);
                    finalViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    finalViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    finalViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    finalViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    finalViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    finalViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);

                    finalSetData(finalViewHolder,againistPlanModel,position);
                    convertView.setTag(finalViewHolder);
                    break;
                case UP_TWO_ONLY:
                    // Same child ids as UP_TWO in a different layout file. upTwoOnlySetData binds
                    // the team slots and scores the same way as upTwoSetData but does not touch
                    // first_round_linear.
                    convertView=from.inflate(R.layout.against_item_two_only,null);
                    UpTwoOnlyViewHolder  upTwoOnlyViewHolder = new UpTwoOnlyViewHolder();

                    upTwoOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upTwoOnlyViewHolder.up_two_group = (LinearLayout) convertView.findViewById(R.id.up_two_group);

                    upTwoOnlyViewHolder.up_two_group_l1 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    upTwoOnlyViewHolder.up_two_group_l2 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    upTwoOnlyViewHolder.up_two_group_t1 =(TextView) convertView.findViewById(R.id.up_two_group_t1);
                    upTwoOnlyViewHolder.up_two_group_t2 =(TextView) convertView.findViewById(R.id.up_two_group_t2);

                    upTwoOnlyViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    upTwoOnlyViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    upTwoOnlyViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    upTwoOnlyViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    upTwoOnlyViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    upTwoOnlyViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    upTwoOnlyViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    upTwoOnlyViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    upTwoOnlyViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    upTwoOnlyViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    upTwoOnlyViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    upTwoOnlyViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    upTwoOnlyViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    upTwoOnlyViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    upTwoOnlySetData(upTwoOnlyViewHolder,againistPlanModel,position);
                    convertView.setTag(upTwoOnlyViewHolder);
                    break;
                case DOWN_TWO_ONLY:
                    // Separate layout and holder class from DOWN_TWO, with the same child ids.
                    // downTwoOnlySetData leaves out the round-marker step that downTwoSetData
                    // performs.
                    convertView=from.inflate(R.layout.down_against_item_two_only,null);
                    DownTwoOnlyViewHolder downTwoOnlyViewHolder = new DownTwoOnlyViewHolder();
                    downTwoOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downTwoOnlyViewHolder.down_two_group = (LinearLayout) convertView.findViewById(R.id.down_two_group);

                    downTwoOnlyViewHolder.down_two_group_l1 =(CircleImageView) convertView.findViewById(R.id.down_two_group_l1);
                    downTwoOnlyViewHolder.down_two_group_l2 =(CircleImageView) convertView.findViewById(R.id.down_two_group_l2);
                    downTwoOnlyViewHolder.down_two_group_t1 =(TextView) convertView.findViewById(R.id.down_two_group_t1);
                    downTwoOnlyViewHolder.down_two_group_t2 =(TextView) convertView.findViewById(R.id.down_two_group_t2);

                    downTwoOnlyViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    downTwoOnlyViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    downTwoOnlyViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    downTwoOnlyViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    downTwoOnlyViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    downTwoOnlyViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    downTwoOnlyViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    downTwoOnlyViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    downTwoOnlyViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    downTwoOnlyViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    downTwoOnlyViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    downTwoOnlyViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    downTwoOnlyViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    downTwoOnlyViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    downTwoOnlySetData(downTwoOnlyViewHolder,againistPlanModel,position);
                    convertView.setTag(downTwoOnlyViewHolder);
                    break;
                case AGAINIST_NULL:
                    // Row for an empty plan, inflated from its own layout with no holder, no tag
                    // and no binding.
                    convertView=from.inflate(R.layout.againist_null_item,null);
                    break;
                case TWOTEAM_ONLY:
                    // Uses the up_two_* ids under its own layout; TwoTeamOnlySetData fills the one
                    // group and the one score block from group 0.
                    convertView=from.inflate(R.layout.against_twoteam_only,null);
                    TwoTeamOnlyViewHolder twoTeamOnlyViewHolder = new TwoTeamOnlyViewHolder();
                    twoTeamOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    twoTeamOnlyViewHolder.up_two_group = (LinearLayout) convertView.findViewById(R.id.up_two_group);

                    twoTeamOnlyViewHolder.up_two_group_l1 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    twoTeamOnlyViewHolder.up_two_group_l2 =(CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    twoTeamOnlyViewHolder.up_two_group_t1 =(TextView) convertView.findViewById(R.id.up_two_group_t1);
                    twoTeamOnlyViewHolder.up_two_group_t2 =(TextView) convertView.findViewById(R.id.up_two_group_t2);

                    twoTeamOnlyViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    twoTeamOnlyViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    twoTeamOnlyViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    twoTeamOnlyViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    twoTeamOnlyViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    twoTeamOnlyViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    twoTeamOnlyViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    twoTeamOnlyViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    twoTeamOnlyViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    twoTeamOnlyViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    twoTeamOnlyViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    twoTeamOnlyViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    twoTeamOnlyViewHolder.down_away_6= (TextView) convertView.findViewById(R.id.down_away_6);
                    twoTeamOnlyViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    TwoTeamOnlySetData(twoTeamOnlyViewHolder,againistPlanModel,position);
                    convertView.setTag(twoTeamOnlyViewHolder);
                    break;
            }

        }else {
            // Reuse branch. The list only offers a view that was created for the same view type,
            // so the tag can be cast straight to that type's holder. Only the set-data method runs
            // here, with no inflation and no findViewById calls.
            switch (getItemViewType(position)) {
                case UP_SIXTEEN:
                    // The cast relies on the tag set in the creation branch for UP_SIXTEEN rows.
                    UpSixTeenViewHolder  upSixTeenViewHolder = (UpSixTeenViewHolder) convertView.getTag();
                    upSixSetData(upSixTeenViewHolder,againistPlanModel,position);
                    break;
                case UP_FOUR:
                    UpFourTeenViewHolder  upFourTeenViewHolder = (UpFourTeenViewHolder) convertView.getTag();
                    upFourSetData(upFourTeenViewHolder,againistPlanModel,position);
                    break;
                case UP_TWO:
                    UpTwoViewHolder upTwoViewHolder = (UpTwoViewHolder)convertView.getTag();
                    upTwoSetData(upTwoViewHolder,againistPlanModel,position);
                    break;
                case UP_ONE:
                    // The offered view is not used here. A new view is inflated on every call,
                    // since this type stores no holder to refill.
                    convertView=from.inflate(R.layout.against_item_one,null);
                    break;
                case DOWN_ONE:
                    DownOneViewHolder downOneHolder = (DownOneViewHolder) convertView.getTag();
                    downOneSetData(downOneHolder,againistPlanModel,position);
                    break;
                case DOWN_TWO:
                    DownTwoViewHolder downTwoViewHolder = (DownTwoViewHolder) convertView.getTag();
                    downTwoSetData(downTwoViewHolder,againistPlanModel,position);
                    break;
                case DOWN_FOUR:
                    DownFourTeenViewHolder  downFourTeenViewHolder = (DownFourTeenViewHolder) convertView.getTag();
                    downFourSetData(downFourTeenViewHolder,againistPlanModel,position);
                    break;
                case DOWN_SIXTEEN:
                    DownSixTeenViewHolder downSixTeenViewHolder = (DownSixTeenViewHolder)convertView.getTag();
                    downSixTeenSetData(downSixTeenViewHolder,againistPlanModel,position);
                    break;
                case CENTER_FINAL:
                    FinalViewHolder finalViewHolder = (FinalViewHolder)convertView.getTag();
                    finalSetData(finalViewHolder,againistPlanModel,position);
                    break;
                case UP_TWO_ONLY:
                    UpTwoOnlyViewHolder upTwoOnlyViewHolder = (UpTwoOnlyViewHolder)convertView.getTag();
                    upTwoOnlySetData(upTwoOnlyViewHolder,againistPlanModel,position);
                    break;
                case DOWN_TWO_ONLY:
                    DownTwoOnlyViewHolder downTwoOnlyViewHolder = (DownTwoOnlyViewHolder)convertView.getTag();
                    downTwoOnlySetData(downTwoOnlyViewHolder,againistPlanModel,position);
                    break;
                case AGAINIST_NULL:
                    // Same as UP_ONE: a new empty-plan view is inflated each time and the offered
                    // one is dropped.
                    convertView=from.inflate(R.layout.againist_null_item,null);
                    break;
                case TWOTEAM_ONLY:
                    TwoTeamOnlyViewHolder twoTeamOnlyViewHolder = (TwoTeamOnlyViewHolder)convertView.getTag();
                    TwoTeamOnlySetData(twoTeamOnlyViewHolder,againistPlanModel,position);
                    convertView.setTag(twoTeamOnlyViewHolder);
                    break;
            }
        }
        // Never null. All thirteen possible types have a case in both switches, and each case
        // either inflates a view or keeps the one the list offered.
        return convertView;
    }


    /**两队单败复活**/
    class UpTwoViewHolder {
        //左侧上面
        private LinearLayout up_two_group;
        /**
         * Children of against_item_two, looked up once in getView and refilled by upTwoSetData on
         * every bind. The binder lists the fourteen score views as down_home_1 to 7 followed by
         * down_away_1 to 7, so the two fields with the same suffix always show the two sides of
         * one game of group 0.
         */
        private CircleImageView up_two_group_l1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t1;
        private TextView up_two_group_t2;

        //右侧第一轮
        private LinearLayout first_round_linear;
        //右侧第二轮
        private TextView down_away_1;
        private TextView down_home_1;
        private TextView down_away_2;
        private TextView down_home_2;
        private TextView down_away_3;
        private TextView down_home_3;

        //右侧第三轮
        private TextView down_away_4;
        private TextView down_home_4;

        //右侧第四轮决赛
        private TextView down_away_5;
        private TextView down_home_5;


        //右侧第五轮
        private TextView down_away_6;
        private TextView down_home_6;
        //右侧决赛
        private TextView down_away_7;
        private TextView down_home_7;
    }

    /**
     * 冠军只有一队
     */
    class DownOneViewHolder {

        /**
         * Children of the champion row. downOneSetData rewrites champion_team_text and
         * champion_image_icon on every bind.
         */
        private LinearLayout first_round_linear;
        private TextView champion_team_text;
        private CircleImageView champion_image_icon;

    }

    /**
     * Children of down_against_item_two, refilled by downTwoSetData. It has the same shape as
     * UpTwoViewHolder, with the group container and team slots named down_two_* instead of
     * up_two_*.
     */
    class DownTwoViewHolder {

        private LinearLayout down_two_group;

        private TextView down_two_group_t1;

        private TextView down_two_group_t2;

        private CircleImageView down_two_group_l1;

        private CircleImageView down_two_group_l2;

        private TextView down_home_1;

        private TextView down_home_2;

        private TextView down_home_3;

        private TextView down_home_4;

        private TextView down_home_5;

        private TextView down_home_6;

        private TextView down_home_7;


        private TextView down_away_1;

        private TextView down_away_2;

        private TextView down_away_3;

        private TextView down_away_4;

        private TextView down_away_5;

        private TextView down_away_6;

        private TextView down_away_7;

        //首轮比赛标记
        private LinearLayout first_round_linear;
    }

    /**
     * Children of the final row. final_linear is the tap target for group 0. The up slot takes the
     * home team and the down slot the away team of that group's first schedule, and the fourteen
     * score views form a single block.
     */
    class FinalViewHolder {
        //总决赛
        private LinearLayout final_linear;
        private TextView final_linear_up_text;
        private CircleImageView final_linear_up_icon;
        private TextView final_linear_down_text;
        private CircleImageView final_linear_down_icon;

        /**
         * Score pair n, down_home_n with down_away_n, shows game n of group 0, for n from 1 to 7.
         */
        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;
    }

    /**两队单败 无复活赛**/
    class UpTwoOnlyViewHolder {
        //左侧上面
        private LinearLayout up_two_group;
        /**
         * Same fields as UpTwoViewHolder, one for one. upTwoOnlySetData fills the group slots and
         * the single score block from group 0 in the same order.
         */
        private CircleImageView up_two_group_l1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t1;
        private TextView up_two_group_t2;

        //右侧第一轮
        private LinearLayout first_round_linear;
        //右侧第二轮
        private TextView down_away_1;
        private TextView down_home_1;

        //右侧第三轮
        private TextView down_away_2;
        private TextView down_home_2;
        //右侧第四轮决赛
        private TextView down_away_3;
        private TextView down_home_3;


        //右侧第五轮
        private TextView down_away_4;
        private TextView down_home_4;
        //右侧决赛
        private TextView down_away_5;
        private TextView down_home_5;

        /**
         * The sixth and seventh pairs are needed too: showScheduleScore can show up to seven
         * games, and goneScheduleScore sets the visibility of all fourteen views.
         */
        private TextView down_away_6;
        private TextView down_home_6;
        private TextView down_away_7;
        private TextView down_home_7;
    }


    /**
     * Children of down_against_item_two_only, filled by downTwoOnlySetData. Same field set as
     * DownTwoViewHolder but a separate class, so its tag cannot be cast to DownTwoViewHolder.
     */
    class DownTwoOnlyViewHolder {

        private LinearLayout down_two_group;

        private TextView down_two_group_t1;

        private TextView down_two_group_t2;

        private CircleImageView down_two_group_l1;

        private CircleImageView down_two_group_l2;

        private TextView down_home_1;

        private TextView down_home_2;

        private TextView down_home_3;

        private TextView down_home_4;

        private TextView down_home_5;

        private TextView down_home_6;

        private TextView down_home_7;


        private TextView down_away_1;

        private TextView down_away_2;

        private TextView down_away_3;

        private TextView down_away_4;

        private TextView down_away_5;

        private TextView down_away_6;

        private TextView down_away_7;

        //首轮比赛标记
        private LinearLayout first_round_linear;
    }

    /**
     * Children of against_twoteam_only. TwoTeamOnlySetData fills the up_two_* slots and the
     * fourteen score views from group 0.
     */
    class TwoTeamOnlyViewHolder {
        private LinearLayout up_two_group;

        private TextView up_two_group_t1;

        private TextView up_two_group_t2;

        private CircleImageView up_two_group_l1;

        private CircleImageView up_two_group_l2;

        /**
         * Fourteen score views in total: down_home_1 to 7 and down_away_1 to 7, added to the score
         * list in that order.
         */
        private TextView down_home_1;

        private TextView down_home_2;

        private TextView down_home_3;

        private TextView down_home_4;

        private TextView down_home_5;

        private TextView down_home_6;

        private TextView down_home_7;


        private TextView down_away_1;

        private TextView down_away_2;

        private TextView down_away_3;

        private TextView down_away_4;

        private TextView down_away_5;

        private TextView down_away_6;

        private TextView down_away_7;

        //首轮比赛标记
        private LinearLayout first_round_linear;
    }

    /**
     * Binds the final row from group 0 only, so getAgGroupList() must be non-null with at least
     * one entry or get(0) throws. With schedules, both team slots come from the first schedule and
     * showScheduleScore fills the score block. Without schedules, the slots are blanked and
     * goneScheduleScore hides the block.
     */
    private void finalSetData(FinalViewHolder finalViewHolder, AgainistPlanModel againistPlanModel, int position) {
        // setOnClickListener replaces the earlier listener, so a recycled row always opens the
        // group of the model it was last bound to. The listener captures this bind's model and
        // position.
        finalViewHolder.final_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);

            }
        });
        // Null and empty schedule lists both take the else branch. That is what lets
        // showScheduleScore call get(0) without a check of its own.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            finalViewHolder.final_linear_up_text.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo URL is a fixed prefix followed by the schedule's logo path. ImageLoader
            // tracks which URI each ImageView is waiting for, so when a recycled icon gets a new
            // request, a slower result from the previous bind is not shown in it.
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), finalViewHolder.final_linear_up_icon, options);
            finalViewHolder.final_linear_down_text.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), finalViewHolder.final_linear_down_icon, options);
            // Order matters. showScheduleScore reads indices 0 to 6 as the home-side texts and 7
            // to 13 as the away-side texts of games 1 to 7, so the home views go in first, then
            // the away views, both in game order.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(finalViewHolder.down_home_1);
            textViews.add(finalViewHolder.down_home_2);
            textViews.add(finalViewHolder.down_home_3);
            textViews.add(finalViewHolder.down_home_4);
            textViews.add(finalViewHolder.down_home_5);
            textViews.add(finalViewHolder.down_home_6);
            textViews.add(finalViewHolder.down_home_7);

            textViews.add(finalViewHolder.down_away_1);
            textViews.add(finalViewHolder.down_away_2);
            textViews.add(finalViewHolder.down_away_3);
            textViews.add(finalViewHolder.down_away_4);
            textViews.add(finalViewHolder.down_away_5);
            textViews.add(finalViewHolder.down_away_6);
            textViews.add(finalViewHolder.down_away_7);
            // Index 0 makes showScheduleScore read group 0, the same group whose first schedule
            // filled the team slots above.
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            // Blank names and logo requests with only the prefix overwrite whatever a recycled row
            // may still be showing.
            finalViewHolder.final_linear_up_text.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", finalViewHolder.final_linear_up_icon, options);
            finalViewHolder.final_linear_down_text.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", finalViewHolder.final_linear_down_icon, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(finalViewHolder.down_home_1);
            textViews.add(finalViewHolder.down_home_2);
            textViews.add(finalViewHolder.down_home_3);
            textViews.add(finalViewHolder.down_home_4);
            textViews.add(finalViewHolder.down_home_5);
            textViews.add(finalViewHolder.down_home_6);
            textViews.add(finalViewHolder.down_home_7);

            textViews.add(finalViewHolder.down_away_1);
            textViews.add(finalViewHolder.down_away_2);
            textViews.add(finalViewHolder.down_away_3);
            textViews.add(finalViewHolder.down_away_4);
            textViews.add(finalViewHolder.down_away_5);
            textViews.add(finalViewHolder.down_away_6);
            textViews.add(finalViewHolder.down_away_7);
            // Hides the block while keeping the space of the first home and first away score
            // views.
            goneScheduleScore(textViews);
        }
    }

    /**
     * Binds four groups, so getAgGroupList() must hold at least four entries. Group i feeds team
     * slots t(2i+1) and t(2i+2), logos l(2i+1) and l(2i+2), and one score block; for example,
     * group 2 fills t5, t6, l5, l6 and the 21-27 block. Each group is checked on its own, so a
     * group with no schedules blanks only its own slots and block.
     */
    private void downSixTeenSetData(DownSixTeenViewHolder downSixTeenViewHolder, AgainistPlanModel againistPlanModel, int position) {
        // The round marker shows only when getMatchRound() is exactly 1. Any other value hides it
        // with GONE, so it takes no space.
        if (againistPlanModel.getMatchRound() == 1) {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // Container k opens group k-1. The indices 0 to 3 passed as type to startAtActivity select
        // the entry of getAgGroupList(), so a tap on a container opens the group whose teams that
        // container shows.
        downSixTeenViewHolder.down_sixteen_group_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);

            }
        });
        // Second container, group index 1: the group whose teams fill t3 and t4.
        downSixTeenViewHolder.down_sixteen_group_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 1);
            }
        });

        downSixTeenViewHolder.down_sixteen_group_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 2);
            }
        });
        downSixTeenViewHolder.down_sixteen_group_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 3);
            }
        });

        // Group 0: team slots t1 and t2, logos l1 and l2, score block 1-7.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l2, options);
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
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l2, options);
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
        // Group 1 fills t3, t4, l3, l4 and the 11-17 block. showScheduleScore gets index 1 so that
        // it reads the same group's schedules.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l4, options);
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
            showScheduleScore(textViews, againistPlanModel, 1);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l4, options);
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

        // Group 2 fills t5, t6, l5, l6 and the 21-27 block, with index 2 for showScheduleScore.
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_sixteen_group_one_t5.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l5, options);
            downSixTeenViewHolder.down_sixteen_group_one_t6.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l6, options);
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
            showScheduleScore(textViews, againistPlanModel, 2);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l5, options);
            downSixTeenViewHolder.down_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l6, options);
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

        // Group 3 fills t7, t8, l7, l8 and the 31-37 block, with index 3 for showScheduleScore.
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_sixteen_group_one_t7.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l7, options);
            downSixTeenViewHolder.down_sixteen_group_one_t8.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l8, options);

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

            showScheduleScore(textViews, againistPlanModel, 3);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l7, options);
            downSixTeenViewHolder.down_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_", downSixTeenViewHolder.down_sixteen_group_one_l8, options);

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
     * Two-group binder. Group 0 fills t1, t2, l1, l2 and the 1-7 score block; group 1 fills t3,
     * t4, l3, l4 and the 21-27 block. getAgGroupList() therefore needs at least two entries or
     * get(1) throws. Each group is handled on its own, so either one can be blank while the other
     * shows teams and scores.
     */
    private void downFourSetData(DownFourTeenViewHolder downFourTeenViewHolder, final AgainistPlanModel ap, final int position) {
        //赛制标识
        if (ap.getMatchRound() == 1) {
            // Round marker, shown only for match round 1 and GONE otherwise.
            downFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // Container one opens group 0 and container two opens group 1, matching the team slots
        // each container holds.
        downFourTeenViewHolder.down_four_group_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(ap, position, 0);
            }
        });

        downFourTeenViewHolder.down_four_group_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(ap, position, 1);
            }
        });
        // Group 0 fills t1, t2, l1, l2 and the 1-7 block from its first schedule.
        if (ap.getAgGroupList().get(0).getBindSchedules() != null && ap.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            downFourTeenViewHolder.down_four_group_one_t1.setText(ap.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ap.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l1, this.options);
            downFourTeenViewHolder.down_four_group_one_t2.setText(ap.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ap.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l2, this.options);
            List<TextView> textViews = new ArrayList<TextView>();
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
            showScheduleScore(textViews, ap, 0);
        } else {
            downFourTeenViewHolder.down_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downFourTeenViewHolder.down_four_group_one_l1, this.options);
            downFourTeenViewHolder.down_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downFourTeenViewHolder.down_four_group_one_l2, this.options);
            List<TextView> textViews = new ArrayList<TextView>();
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
        // Group 1 fills t3, t4, l3, l4 and uses the 21-27 block, the same suffixes
        // UpFourTeenViewHolder uses for its second group.
        if (ap.getAgGroupList().get(1).getBindSchedules() != null && ap.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            downFourTeenViewHolder.down_four_group_one_t3.setText(ap.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ap.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l3, this.options);
            downFourTeenViewHolder.down_four_group_one_t4.setText(ap.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + ap.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downFourTeenViewHolder.down_four_group_one_l4, this.options);
            List<TextView> textViews = new ArrayList<TextView>();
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
            showScheduleScore(textViews, ap, 1);
        } else {
            downFourTeenViewHolder.down_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downFourTeenViewHolder.down_four_group_one_l3, this.options);
            downFourTeenViewHolder.down_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downFourTeenViewHolder.down_four_group_one_l4, this.options);
            List<TextView> textViews = new ArrayList<TextView>();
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

    //显示四四制或四十四制的小节比分
    private void showScheduleScore(List<TextView> textViews, AgainistPlanModel ap, int index) {
        // Fills one group's score block from that group's schedules. For game k, counted from 0,
        // it writes list index k on the home side and k+7 on the away side, and sets every other
        // view to GONE. Example: with three schedules, indices 0, 1, 2 and 7, 8, 9 are shown and
        // filled, while 3 to 6 and 10 to 13 disappear. Every caller checks first that the list is
        // non-null and non-empty, since get(0) below has no guard.
        List<Schedule> bindSchedules = ap.getAgGroupList().get(index).getBindSchedules();
        // The first schedule fixes which team is shown on which side for every later game of the
        // group, even when home and away are swapped in those games.
        Schedule firstSc = bindSchedules.get(0);
        Long firstHome = firstSc.getHomeTeamId();
        Long firstAway = firstSc.getAwayTeamId();
        // One case per size from 1 to 7, each adding one more home and away pair to the if-chain
        // of the case before it. A list of more than seven schedules matches no case, so no view
        // in the block has its text or visibility changed.
        switch (bindSchedules.size()) {
            case 1:
                for (TextView textView : textViews) {
                    // Views are matched by id rather than by object, so this relies on each of the
                    // fourteen views having its own id. If two views shared an id, both would take
                    // the first matching branch.
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else {
                        // Views for games beyond the list size are set to GONE, so a recycled row
                        // that showed a longer series does not keep its extra scores.
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            // Two games: pairs (0, 7) and (1, 8) are shown.
            case 2:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            // Three games: pairs (0, 7), (1, 8) and (2, 9).
            case 3:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else if (textView.getId() == textViews.get(2).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 2, true);
                    } else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 2, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            // Four games: pairs from (0, 7) up to (3, 10).
            case 4:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else if (textView.getId() == textViews.get(2).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 2, true);
                    } else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 2, false);
                    } else if (textView.getId() == textViews.get(3).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 3, true);
                    } else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 3, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            // Five games: pairs from (0, 7) up to (4, 11).
            case 5:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else if (textView.getId() == textViews.get(2).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 2, true);
                    } else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 2, false);
                    } else if (textView.getId() == textViews.get(3).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 3, true);
                    } else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 4, true);
                    } else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 4, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            // Six games: pairs from (0, 7) up to (5, 12).
            case 6:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else if (textView.getId() == textViews.get(2).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 2, true);
                    } else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 2, false);
                    } else if (textView.getId() == textViews.get(3).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 3, true);
                    } else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 4, true);
                    } else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 4, false);
                    } else if (textView.getId() == textViews.get(5).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 5, true);
                    } else if (textView.getId() == textViews.get(12).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 5, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;
            // Seven games fill the whole block, pairs (0, 7) to (6, 13). With fourteen views that
            // all have distinct ids, the final else is never reached in this case.
            case 7:
                for (TextView textView : textViews) {
                    if (textView.getId() == textViews.get(0).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 0, true);
                    } else if (textView.getId() == textViews.get(7).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 0, false);
                    } else if (textView.getId() == textViews.get(1).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 1, true);
                    } else if (textView.getId() == textViews.get(8).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 1, false);
                    } else if (textView.getId() == textViews.get(2).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 2, true);
                    } else if (textView.getId() == textViews.get(9).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 2, false);
                    } else if (textView.getId() == textViews.get(3).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 3, true);
                    } else if (textView.getId() == textViews.get(10).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 3, false);
                    } else if (textView.getId() == textViews.get(4).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 4, true);
                    } else if (textView.getId() == textViews.get(11).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 4, false);
                    } else if (textView.getId() == textViews.get(5).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 5, true);
                    } else if (textView.getId() == textViews.get(12).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 5, false);
                    } else if (textView.getId() == textViews.get(6).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstHome, textView, bindSchedules, 6, true);
                    } else if (textView.getId() == textViews.get(13).getId()) {
                        textView.setVisibility(View.VISIBLE);
                        getScroe(firstAway, textView, bindSchedules, 6, false);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                }
                break;

            // Reached only for sizes above seven, since no caller passes an empty list.
            default:
                break;
        }
    }

    /**
     * Writes the score of one game chosen by team, not by side. firstId is the team that sat on
     * this text's side in the first game, and the method shows whichever score in game position
     * belongs to that team. Home-side texts end with " :" and away-side texts start with a space,
     * so a pair reads like "75 : 80". If firstId matches neither team of the game, the text keeps
     * its previous value.
     */
    private void getScroe(Long firstId, TextView textView, List<Schedule> bindSchedules, int position, boolean home) {
        // position here is the game index within the group's schedules, not the row position.
        // Every caller passes a value below the list size.
        Schedule schedule = bindSchedules.get(position);
        // Example: game 0 is A at home against B; in game 1, B is at home with 80 and A away with
        // 75. For the home-side text firstId is A, which matches game 1's away team, so it shows
        // "75 :". For the away-side text firstId is B, which matches the home team, so it shows "
        // 80". Long.equals compares values, so two distinct Long objects with the same id still
        // match.
        if (firstId.equals(schedule.getHomeTeamId())) {
            if (home) {
                textView.setText(schedule.getHomeTeamScore() + " :");
            } else {
                textView.setText(" " + schedule.getHomeTeamScore());
            }
        } else if (firstId.equals(schedule.getAwayTeamId())) {
            // The team played this game on the other side, so its score is taken from the away
            // fields. The text still uses the formatting of the side it is drawn on.
            if (home) {
                textView.setText(schedule.getAwayTeamScore() + " :");
            } else {
                textView.setText(" " + schedule.getAwayTeamScore());
            }
        }
    }


    /**
     * Binds a two-team row from group 0 only, so getAgGroupList() needs at least one entry. It has
     * the same steps as upTwoOnlySetData, with no round marker, and differs only in the holder
     * class it fills.
     */
    private void TwoTeamOnlySetData(TwoTeamOnlyViewHolder upTwoOnlyViewHolder,
                                    final AgainistPlanModel againistPlanModel, final int position) {


        //设置对阵内容
        upTwoOnlyViewHolder.up_two_group.setOnClickListener(new View.OnClickListener() {

            // Tapping the single group container opens group 0 with this bind's model and row
            // position.
            @Override
            public void onClick(View view) {

                startAtActivity(againistPlanModel, position, 0);

            }
        });


        // With no schedules, the else branch blanks both team slots and hides the score block, so
        // a recycled row never keeps an earlier group's teams.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            //ui
            upTwoOnlyViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The first schedule's home team goes to slot 1 and its away team to slot 2. The score
            // block below follows the same sides through showScheduleScore.
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l1, options);
            upTwoOnlyViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l2, options);


            // Home views first, then away views, each in game order, which is the order
            // showScheduleScore and goneScheduleScore index into.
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
            //ui
            upTwoOnlyViewHolder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", upTwoOnlyViewHolder.up_two_group_l1, options);
            upTwoOnlyViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", upTwoOnlyViewHolder.up_two_group_l2, options);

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
     * Binds a two-team row of the down_two family from group 0 only, so getAgGroupList() needs at
     * least one entry. Unlike downTwoSetData, it leaves first_round_linear untouched.
     */
    private void downTwoOnlySetData(DownTwoOnlyViewHolder downTwoOnlyViewHolder,
                                    final AgainistPlanModel againistPlanModel, final int position) {

        //设置对阵内容
        downTwoOnlyViewHolder.down_two_group.setOnClickListener(new View.OnClickListener() {

            // Opens group 0, the only group this row shows, with this bind's model and position.
            @Override
            public void onClick(View view) {

                startAtActivity(againistPlanModel, position, 0);

            }
        });


        // Same guard as the other binders: a null or empty schedule list leads to blank slots and
        // a hidden block.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            //ui
            downTwoOnlyViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l1, options);
            downTwoOnlyViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l2, options);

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

            showScheduleScore(textViews, againistPlanModel, 0);

        } else {

            downTwoOnlyViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", downTwoOnlyViewHolder.down_two_group_l1, options);
            downTwoOnlyViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", downTwoOnlyViewHolder.down_two_group_l2, options);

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
     * Binds the down_two row from group 0: first the round marker, then the click target, then the
     * teams and scores. getAgGroupList() must be non-null with at least one entry.
     */
    private void downTwoSetData(DownTwoViewHolder downTwoViewHolder,
                                final AgainistPlanModel againistPlanModel, final int position) {

        // Only match round 1 shows the marker; every other value hides it with GONE.
        if (againistPlanModel.getMatchRound() == 1) {
            downTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downTwoViewHolder.first_round_linear.setVisibility(View.GONE);
        }

        //设置对阵内容
        downTwoViewHolder.down_two_group.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                startAtActivity(againistPlanModel, position, 0);

            }
        });


        // Only a non-empty schedule list reaches showScheduleScore, which reads get(0) without
        // checking.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            //ui
            downTwoViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downTwoViewHolder.down_two_group_l1, options);
            downTwoViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downTwoViewHolder.down_two_group_l2, options);

            List<TextView> textViews = new ArrayList<TextView>();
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
            showScheduleScore(textViews, againistPlanModel, 0);


        } else {

            // Empty-group path: blank names, logo requests with only the prefix, and a hidden
            // score block.
            downTwoViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", downTwoViewHolder.down_two_group_l1, options);
            downTwoViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", downTwoViewHolder.down_two_group_l2, options);

            List<TextView> textViews = new ArrayList<TextView>();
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

        }
    }

    /**
     * Works out the champion from the first group's schedules, counted from the side of the first
     * schedule's home team. If the group list or its schedule list is null or empty, the holder's
     * label stays blank and the icon shows the default image.
     */
    private void downOneSetData(final DownOneViewHolder downOneHolder,
                                AgainistPlanModel againistPlanModel, int position) {


        //展示冠军
        //多场对局 win counts
        downOneHolder.champion_team_text.setText("");
        // Together with the blank label just above, this resets the row before any data is read.
        // When the group list or its schedules are missing, nothing from a recycled row is left
        // behind.
        ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_", downOneHolder.champion_image_icon, options);

        // Unlike the other binders, this one checks getAgGroupList() for null and for size before
        // calling get(0), so it accepts a model with no groups.
        if (againistPlanModel.getAgGroupList() != null
                && againistPlanModel.getAgGroupList().size() > 0) {

            // An empty or null list ends here, leaving the views blank.
            List<Schedule> bindSchedules =
                    againistPlanModel.getAgGroupList().get(0).getBindSchedules();
            if (bindSchedules != null
                    && bindSchedules.size() > 0) {

                // Counts are kept from the side of the first schedule's home team. A game that
                // team wins adds to winCounts, a game it loses adds to loseCounts, and a draw adds
                // to neither.
                int winCounts = 0;
                int loseCounts = 0;
                // firstId is compared below by its toString text, so ids match by value even when
                // the Long objects differ.
                Long firstId = bindSchedules.get(0).getHomeTeamId();
                bindSchedules.get(0).getAwayTeamId();
                // Every schedule of group 0 is counted, including the first one, so a group with a
                // single game decides the champion from that game alone.
                for (Schedule schedule : bindSchedules) {

                    // A null score counts as 0. A game with one null score goes to the side with a
                    // score above 0, and a game with both scores null or equal counts as a draw.
                    if ((schedule.getHomeTeamScore() == null ? 0 : schedule.getHomeTeamScore())
                            > (schedule.getAwayTeamScore() == null ? 0 : schedule.getAwayTeamScore())) {

                        //主队赢
                        if (firstId.toString().equals(schedule.getHomeTeamId().toString())) {
                            // The home team won and it is the first schedule's home team, so that
                            // team gains a win.
                            winCounts++;
                        } else {
                            loseCounts++;
                        }
                    } else if ((schedule.getHomeTeamScore() == null ? 0 : schedule.getHomeTeamScore())
                            < (schedule.getAwayTeamScore() == null ? 0 : schedule.getAwayTeamScore())) {

                        //客队赢
                        if (firstId.toString().equals(schedule.getHomeTeamId().toString())) {
                            // The away team won while the first schedule's home team was at home,
                            // so that team loses.
                            loseCounts++;
                        } else {
                            winCounts++;
                        }

                    }
                }


                // Example: A hosts and wins 90-80, B hosts and wins 85-70, A hosts and loses
                // 60-75. winCounts is 1 and loseCounts is 2, so the first schedule's away team, B,
                // is shown. Equal counts, including a group made only of draws, lead to the tie
                // branch.
                if (winCounts > loseCounts) {
                    //获胜就是bindSchedules主队

                    //ui
                    downOneHolder.champion_team_text.setText(bindSchedules.get(0).getHomeTeamName());
                    // The champion's name and logo come from the first schedule, because both
                    // counts are kept from that schedule's teams.
                    ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + bindSchedules.get(0).getHomeTeamLogoUrl(), downOneHolder.champion_image_icon, options);

                } else if (winCounts < loseCounts) {
                    //获胜就是bindSchedules客队

                    //ui
                    downOneHolder.champion_team_text.setText(bindSchedules.get(0).getAwayTeamName());
                    ImageLoader.getInstance().displayImage("http://www.hoopsite.example/140_" + bindSchedules.get(0).getAwayTeamLogoUrl(), downOneHolder.champion_image_icon, options);

                } else {
                    //待定

                    //ui
                    downOneHolder.champion_team_text.setText("待定");
                    // Cancelling first stops a load started by an earlier bind of this recycled
                    // icon from replacing the default drawable set on the next line.
                    ImageLoader.getInstance().cancelDisplayTask(downOneHolder.champion_image_icon);
                    // The tie state uses a local drawable instead of a URL request, so no image
                    // load is started for it.
                    downOneHolder.champion_image_icon.setImageResource(R.drawable.ic_logo_default);

                }


            }
        }


    }

    /**
     * Binds the up_two row from group 0: first the round marker, then the click target, then the
     * two team slots and the score block. getAgGroupList() must be non-null with at least one
     * entry, or get(0) throws.
     */
    private void upTwoSetData(final UpTwoViewHolder upTwoViewHolder, final AgainistPlanModel againistPlanModel,
                              final int position) {
        // The marker is visible only for match round 1.
        if(againistPlanModel.getMatchRound() == 1){
            upTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else{
            upTwoViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // The listener captures this bind's model and position and replaces any listener set by an
        // earlier bind.
        upTwoViewHolder.up_two_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);
            }
        });


        // A null or empty schedule list takes the else branch. Only the non-empty case reaches
        // showScheduleScore, which needs get(0).
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null
                && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // Slot 1 gets the first schedule's home team and slot 2 its away team, the same sides
            // the score block uses.
            upTwoViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoViewHolder.up_two_group_l1, options);

            upTwoViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoViewHolder.up_two_group_l2, options);

            List<TextView> textViews = new ArrayList<>();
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
            // Index 0 keeps the scores on the same group as the team slots above.
            showScheduleScore(textViews, againistPlanModel, 0);

        } else {
            // Empty-group path: names blanked, logo requests with only the prefix, and the score
            // block hidden by goneScheduleScore.
            upTwoViewHolder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upTwoViewHolder.up_two_group_l1, options);

            upTwoViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upTwoViewHolder.up_two_group_l2, options);

            List<TextView> textViews = new ArrayList<>();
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
        }
    }

    /**
     * Binds the up_two_only row from group 0 with the same steps as upTwoSetData, minus the round
     * marker. getAgGroupList() needs at least one entry.
     */
    private void upTwoOnlySetData(final UpTwoOnlyViewHolder upTwoOnlyViewHolder,
                                  final AgainistPlanModel againistPlanModel, final int position) {
        // A single container, so every tap opens group 0.
        upTwoOnlyViewHolder.up_two_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);
            }
        });

        // A null or empty schedule list blanks the slots and hides the block instead of reaching
        // showScheduleScore.
        if(againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0){
            upTwoOnlyViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l1, options);

            upTwoOnlyViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l2, options);
            List<TextView> textViews = new ArrayList<>();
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
            // Scores come from group 0, the group that filled the team slots.
            showScheduleScore(textViews, againistPlanModel, 0);
        }else{
            // Empty-group path, writing the same views the filled path writes so that nothing from
            // a recycled row remains.
            upTwoOnlyViewHolder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upTwoOnlyViewHolder.up_two_group_l1, options);

            upTwoOnlyViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upTwoOnlyViewHolder.up_two_group_l2, options);

            List<TextView> textViews = new ArrayList<>();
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
     * Binds two groups. Group 0 fills t1, t2, l1, l2 and the 1-7 block; group 1 fills t3, t4, l3,
     * l4 and the 21-27 block. getAgGroupList() therefore needs at least two entries. Each group is
     * guarded on its own, so one group can show teams while the other is blank.
     */
    private void upFourSetData(final UpFourTeenViewHolder upFourTeenViewHolder, final AgainistPlanModel againistPlanModel,
                               final int position) {
        // Round marker, shown only when getMatchRound() is 1.
        if(againistPlanModel.getMatchRound() == 1){
            upFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else{
            upFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // Container one opens group 0 and container two opens group 1.
        upFourTeenViewHolder.up_four_group_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);
            }
        });

        upFourTeenViewHolder.up_four_group_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 1);
            }
        });


        //第一组
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // Group 0's first schedule fills t1 and l1 with its home team and t2 and l2 with its
            // away team.
            upFourTeenViewHolder.up_four_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l1, options);

            upFourTeenViewHolder.up_four_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l2, options);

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
            // Index 0 pairs the 1-7 block with group 0's schedules.
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            upFourTeenViewHolder.up_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upFourTeenViewHolder.up_four_group_one_l1, options);

            upFourTeenViewHolder.up_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upFourTeenViewHolder.up_four_group_one_l2, options);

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
        }

        //第二组
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null &&
                againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            // Group 1's first schedule puts its home team in t3 and l3 and its away team in t4 and
            // l4.
            upFourTeenViewHolder.up_four_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l3, options);

            upFourTeenViewHolder.up_four_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l4, options);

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
            // Index 1 pairs the 21-27 block with group 1's schedules.
            showScheduleScore(textViews, againistPlanModel, 1);
        } else {
            upFourTeenViewHolder.up_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upFourTeenViewHolder.up_four_group_one_l3, options);

            upFourTeenViewHolder.up_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsimg.example/140_", upFourTeenViewHolder.up_four_group_one_l4, options);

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
        }
    }

    /**
     * Binds four groups in order 0 to 3, so getAgGroupList() needs at least four entries. With
     * fewer, get throws after the earlier groups have already been drawn. Group i fills t(2i+1),
     * t(2i+2), l(2i+1), l(2i+2) and one score block; the blocks are 1-7, 11-17, 21-27 and 31-37.
     */
    private void upSixSetData(final UpSixTeenViewHolder upSixTeenViewHolder, final AgainistPlanModel againistPlanModel, final int position) {

        // Round marker, shown only for match round 1.
        if (againistPlanModel.getMatchRound() == 1) {
            upSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            upSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }

        // Containers one to four open groups 0 to 3 in turn. Each listener captures this bind's
        // model and position and replaces the one from the last bind.
        upSixTeenViewHolder.up_sixteen_group_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 0);
            }
        });

        upSixTeenViewHolder.up_sixteen_group_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 1);
            }
        });

        upSixTeenViewHolder.up_sixteen_group_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 2);
            }
        });

        upSixTeenViewHolder.up_sixteen_group_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAtActivity(againistPlanModel, position, 3);
            }
        });


        //绑定比赛
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            // Group 0's first schedule: home team to t1 and l1, away team to t2 and l2.
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l2, options);

            /**
             * 组别一队伍进行显示
             */
            List<TextView> textViews = new ArrayList<>();
            // The 1-7 pairs, home views first, then away views.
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

            // Index 0 reads group 0's schedules into the 1-7 block.
            showScheduleScore(textViews, againistPlanModel, 0);

        } else {
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l2, options);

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

            /**
             * 组别一队伍全部移除
             */
            goneScheduleScore(textViews);
        }


        //绑定比赛
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            // Group 1's first schedule: home team to t3 and l3, away team to t4 and l4.
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l4, options);

            /**
             * 组别二队伍进行显示
             */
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

            // Index 1 reads group 1's schedules into the 11-17 block.
            showScheduleScore(textViews, againistPlanModel, 1);
        } else {
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l4, options);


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

            /**
             * 组别二队伍全部移除
             */
            goneScheduleScore(textViews);
        }


        //绑定比赛
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            // Group 2's first schedule: home team to t5 and l5, away team to t6 and l6.
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l6, options);

            /**
             * 组别三队伍进行显示
             */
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


            // Index 2 reads group 2's schedules into the 21-27 block.
            showScheduleScore(textViews, againistPlanModel, 2);
        } else {
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l6, options);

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

            /**
             * 组别三队伍全部移除
             */
            goneScheduleScore(textViews);
        }

        //绑定比赛
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            // Group 3's first schedule: home team to t7 and l7, away team to t8 and l8.
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l8, options);

            /**
             * 组别四队伍进行显示
             */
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

            // Index 3 reads group 3's schedules into the 31-37 block, the last of the four.
            showScheduleScore(textViews, againistPlanModel, 3);

        } else {
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.league-app.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l8, options);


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

            /**
             * 组别四队伍全部移除
             */
            goneScheduleScore(textViews);
        }


    }

    /**
     * Opens the schedule screen for one group. type is the index into getAgGroupList(): always 0
     * for the one-group rows, 0 or 1 for the four rows, and 0 to 3 for the sixteen rows, matching
     * the container tapped. The result comes back to the Activity behind context with request code
     * 1000.
     */
    private void startAtActivity(AgainistPlanModel againistPlanModel, int position, int type) {
        // The Intent is built without a target; setClass below sets AtAgainistScheduleActivity as
        // its explicit component.
        Intent intent = new Intent();
        intent.putExtra("leagueId", leagueId);
        // position is the row's index in teams, sent as its decimal text, so row 5 arrives as the
        // String "5".
        intent.putExtra("position", position + "");
        intent.putExtra("seasonId", seasonId);
        intent.putExtra("stageId", stageId);
        // String concatenation turns the group id into text, so the receiver reads this id extra
        // as a String, like the others.
        intent.putExtra("againstGroupId", againistPlanModel.getAgGroupList().get(type).getAgainstGroupId() + "");

        // The schedules extra is added only when the group has at least one schedule, so the
        // receiving screen has to handle the case where it is absent.
        if (againistPlanModel.getAgGroupList().get(type).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(type).getBindSchedules().size() > 0) {

            // This cast succeeds only if the model's list really is an ArrayList, otherwise it
            // throws ClassCastException.
            ArrayList<Schedule> bindSchedules = (ArrayList<Schedule>) againistPlanModel.getAgGroupList().get(type).getBindSchedules();
            // ArrayList is Serializable, so this resolves to putExtra(String, Serializable). The
            // list is serialized when the Intent is sent, which requires each Schedule in it to be
            // serializable as well.
            intent.putExtra("selectSchedules", bindSchedules);

        }
        // The Activity cast happens at tap time. A non-Activity context passes construction and
        // getView without trouble but throws ClassCastException here.
        intent.setClass(context, AtAgainistScheduleActivity.class);
        ((Activity) context).startActivityForResult(intent, 1000);
    }

    /**
     * Hides a group's score block when it has no schedules. The views at indices 0 and 7, the
     * first home and first away texts, become INVISIBLE and keep their layout space; the other
     * twelve become GONE and take none. The block therefore keeps the width of one score pair, as
     * it would with a single game. Every caller passes exactly fourteen views; fewer than eight
     * would make get(7) throw.
     */
    private void goneScheduleScore(List<TextView> textViews) {
        for (TextView textView : textViews) {
            // Matching is by id, so a view sharing an id with the first home or first away text
            // would also become INVISIBLE.
            if (textView.getId() == textViews.get(0).getId()) {
                textView.setVisibility(View.INVISIBLE);
                continue;
            }
            if (textView.getId() == textViews.get(7).getId()) {
                textView.setVisibility(View.INVISIBLE);
                continue;
            }
            // GONE also undoes the VISIBLE state that an earlier showScheduleScore call may have
            // left on a recycled row.
            textView.setVisibility(View.GONE);
        }
    }

    /** 16进4单败复活赛**/
    class DownFourTeenViewHolder {
        //左侧上面第一组
        private LinearLayout down_four_group_one;
        /**
         * Children of down_against_item_four, filled by downFourSetData. Whatever column each view
         * sits in, the binder passes the 1-7 pairs as group 0's games 1 to 7 and the 21-27 pairs
         * as group 1's games 1 to 7, in suffix order. The home and away fields with the same
         * suffix form one game.
         */
        private CircleImageView down_four_group_one_l1;
        private CircleImageView down_four_group_one_l2;
        private TextView down_four_group_one_t1;
        private TextView down_four_group_one_t2;

        //左侧下面第二组
        private LinearLayout down_four_group_two;
        private CircleImageView down_four_group_one_l3;
        private CircleImageView down_four_group_one_l4;
        private TextView down_four_group_one_t3;
        private TextView down_four_group_one_t4;

        //右侧第一轮 主场
        private LinearLayout first_round_linear;
        //右侧第二轮  左上主场
        private TextView down_away_7;
        private TextView down_home_7;
        //左侧第二轮 左下主场
        private TextView down_away_6;
        private TextView down_home_6;

        //右侧第三轮  左上客场
        private TextView down_away_5;
        private TextView down_home_5;
        //左侧第三轮 左下客场
        private TextView down_away_4;
        private TextView down_home_4;

        //右侧第四轮  左上主场
        private TextView down_away_3;
        private TextView down_home_3;
        //左侧第四轮 左下主场
        private TextView down_away_2;
        private TextView down_home_2;

        //右侧第五轮 复活赛
        private TextView down_away_1;
        private TextView down_home_1;
        //右侧第六轮 决赛
        private TextView down_away_27;
        private TextView down_home_27;
        //左侧第五轮 复活赛
        private TextView down_away_26;
        private TextView down_home_26;
        //左侧第六轮 决赛
        private TextView down_away_21;
        private TextView down_home_21;

        //右侧第七轮  决赛总
        private TextView down_away_25;
        private TextView down_home_25;
        //左侧第七轮  决赛总
        private TextView down_away_22;
        private TextView down_home_22;
        //决赛总
        private TextView down_away_24;
        private TextView down_home_24;
        private TextView down_away_23;
        private TextView down_home_23;
    }

    /** 16进4单败 无复活赛**/
    class UpFourTeenViewHolder {
        //左侧上面第一组
        private LinearLayout up_four_group_one;
        /**
         * Children of against_item_four, filled by upFourSetData with the same pairing: suffixes
         * 1-7 carry group 0's games and 21-27 carry group 1's, in suffix order. Container
         * up_four_group_one opens group 0 and up_four_group_two opens group 1.
         */
        private CircleImageView up_four_group_one_l1;
        private CircleImageView up_four_group_one_l2;
        private TextView up_four_group_one_t1;
        private TextView up_four_group_one_t2;

        //左侧下面第二组
        private LinearLayout up_four_group_two;
        private CircleImageView up_four_group_one_l3;
        private CircleImageView up_four_group_one_l4;
        private TextView up_four_group_one_t3;
        private TextView up_four_group_one_t4;

        //右侧第一轮 主场
        private LinearLayout first_round_linear;
        //右侧第二轮  左上主场
        private TextView down_away_7;
        private TextView down_home_7;
        //左侧第二轮 左下主场
        private TextView down_away_6;
        private TextView down_home_6;

        //右侧第三轮  左上客场
        private TextView down_away_5;
        private TextView down_home_5;
        //左侧第三轮 左下客场
        private TextView down_away_4;
        private TextView down_home_4;

        //右侧第四轮  左上主场
        private TextView down_away_3;
        private TextView down_home_3;
        //左侧第四轮 左下主场
        private TextView down_away_2;
        private TextView down_home_2;

        private TextView down_away_1;
        private TextView down_home_1;
        private TextView down_away_27;
        private TextView down_home_27;

        //右侧第六轮 决赛
        private TextView down_away_26;
        private TextView down_home_26;
        //左侧第六轮 决赛
        private TextView down_away_21;
        private TextView down_home_21;

        //右侧第七轮  决赛总
        private TextView down_away_25;
        private TextView down_home_25;
        //左侧第七轮  决赛总
        private TextView down_away_22;
        private TextView down_home_22;
        //决赛总
        private TextView down_away_24;
        private TextView down_home_24;
        private TextView down_away_23;
        private TextView down_home_23;
    }

    /**8进2单败复活**/
    class DownSixTeenViewHolder {
        //最左侧  第一组
        private RelativeLayout down_sixteen_group_one;
        /**
         * Children of down_against_item_sixteen, filled by downSixTeenSetData. There are four
         * score blocks, one per group: suffixes 1-7, 11-17, 21-27 and 31-37 for groups 0 to 3.
         * Suffix n of a block holds game n, and the home and away fields with the same suffix form
         * one game. Team slots 1 and 2 belong to group 0, 3 and 4 to group 1, and so on up to 7
         * and 8 for group 3.
         */
        private CircleImageView down_sixteen_group_one_l1;
        private CircleImageView down_sixteen_group_one_l2;
        private TextView down_sixteen_group_one_t1;
        private TextView down_sixteen_group_one_t2;

        private CircleImageView down_sixteen_group_one_l3;
        private CircleImageView down_sixteen_group_one_l4;
        private TextView down_sixteen_group_one_t3;
        private TextView down_sixteen_group_one_t4;

        //中间左侧  第二组
        private RelativeLayout down_sixteen_group_two;
        private CircleImageView down_sixteen_group_one_l5;
        private CircleImageView down_sixteen_group_one_l6;
        private TextView down_sixteen_group_one_t5;
        private TextView down_sixteen_group_one_t6;

        private CircleImageView down_sixteen_group_one_l7;
        private CircleImageView down_sixteen_group_one_l8;
        private TextView down_sixteen_group_one_t7;
        private TextView down_sixteen_group_one_t8;

        //中间右侧  第三组
        private RelativeLayout down_sixteen_group_three;

        //最右侧  第四组
        private RelativeLayout down_sixteen_group_four;


        //右侧第一轮 主场
        private LinearLayout first_round_linear;
        //右侧第二轮  左上主场
        private TextView down_away_1;
        private TextView down_home_1;
        private TextView down_away_11;
        private TextView down_home_11;

        //左侧第二轮 左下主场
        private TextView down_away_2;
        private TextView down_home_2;
        private TextView down_away_12;
        private TextView down_home_12;

        //right left second round
        private TextView down_away_3;
        private TextView down_home_3;
        private TextView down_away_13;
        private TextView down_home_13;

        //left right second round
        private TextView down_away_4;
        private TextView down_home_4;
        private TextView down_away_14;
        private TextView down_home_14;

        //right left third round
        private TextView down_away_5;
        private TextView down_home_5;
        private TextView down_away_15;
        private TextView down_home_15;
        private TextView down_away_25;
        private TextView down_home_25;

        //left right third round
        private TextView down_away_6;
        private TextView down_home_6;
        private TextView down_away_16;
        private TextView down_home_16;
        private TextView down_away_26;
        private TextView down_home_26;

        //left final round
        private TextView down_away_7;
        private TextView down_home_7;
        private TextView down_away_17;
        private TextView down_home_17;
        private TextView down_away_27;
        private TextView down_home_27;

        //third place
        private TextView down_away_31;
        private TextView down_home_31;
        private TextView down_away_32;
        private TextView down_home_32;
        private TextView down_away_34;
        private TextView down_home_34;

        //right final round
        private TextView down_away_33;
        private TextView down_home_33;
        private TextView down_away_36;
        private TextView down_home_36;
        private TextView down_away_37;
        private TextView down_home_37;

        //final finals
        private TextView down_away_35;
        private TextView down_home_35;

        private TextView down_away_21;
        private TextView down_home_21;
        private TextView down_away_22;
        private TextView down_home_22;
        private TextView down_away_23;
        private TextView down_home_23;
        private TextView down_away_24;
        private TextView down_home_24;
    }

    /**8进2单败无复活赛**/
    class UpSixTeenViewHolder {
        //最左侧  第一组
        private RelativeLayout up_sixteen_group_one;
        /**
         * Children of against_item_sixteen, filled by upSixSetData with the same data layout as
         * DownSixTeenViewHolder. Team slots come in pairs per group, the four containers are the
         * tap targets for groups 0 to 3, and the score blocks are 1-7, 11-17, 21-27 and 31-37.
         */
        private CircleImageView up_sixteen_group_one_l1;
        private CircleImageView up_sixteen_group_one_l2;
        private TextView up_sixteen_group_one_t1;
        private TextView up_sixteen_group_one_t2;

        private CircleImageView up_sixteen_group_one_l3;
        private CircleImageView up_sixteen_group_one_l4;
        private TextView up_sixteen_group_one_t3;
        private TextView up_sixteen_group_one_t4;

        //中间左侧  第二组
        private RelativeLayout up_sixteen_group_two;
        private CircleImageView up_sixteen_group_one_l5;
        private CircleImageView up_sixteen_group_one_l6;
        private TextView up_sixteen_group_one_t5;
        private TextView up_sixteen_group_one_t6;

        private CircleImageView up_sixteen_group_one_l7;
        private CircleImageView up_sixteen_group_one_l8;
        private TextView up_sixteen_group_one_t7;
        private TextView up_sixteen_group_one_t8;

        //中间右侧  第三组
        private RelativeLayout up_sixteen_group_three;

        //最右侧  第四组
        private RelativeLayout up_sixteen_group_four;


        //右侧第一轮 主场
        private LinearLayout first_round_linear;
        //右侧第二轮  左上主场
        private TextView down_away_1;
        private TextView down_home_1;
        private TextView down_away_11;
        private TextView down_home_11;

        //左侧第二轮 左下主场
        private TextView down_away_2;
        private TextView down_home_2;
        private TextView down_away_12;
        private TextView down_home_12;

        private TextView down_away_3;
        private TextView down_home_3;
        private TextView down_away_13;
        private TextView down_home_13;

        private TextView down_away_4;
        private TextView down_home_4;
        private TextView down_away_14;
        private TextView down_home_14;

        private TextView down_away_5;
        private TextView down_home_5;
        private TextView down_away_15;
        private TextView down_home_15;


        private TextView down_away_6;
        private TextView down_home_6;
        private TextView down_away_16;
        private TextView down_home_16;

        //左侧第六轮
        private TextView down_away_7;
        private TextView down_home_7;
        private TextView down_away_17;
        private TextView down_home_17;

        //两个三四名
        private TextView down_away_31;
        private TextView down_home_31;
        private TextView down_away_32;
        private TextView down_home_32;
        private TextView down_away_34;
        private TextView down_home_34;
        private TextView down_away_33;
        private TextView down_home_33;
        private TextView down_away_36;
        private TextView down_home_36;
        private TextView down_away_37;
        private TextView down_home_37;

        private TextView down_away_35;
        private TextView down_home_35;


        //两个第五轮
        private TextView down_away_21;
        private TextView down_home_21;
        private TextView down_away_22;
        private TextView down_home_22;

        private TextView down_away_23;
        private TextView down_home_23;
        private TextView down_away_24;
        private TextView down_home_24;
        private TextView down_away_25;
        private TextView down_home_25;
        private TextView down_away_26;
        private TextView down_home_26;
        private TextView down_away_27;
        private TextView down_home_27;
    }

    /**
     * 冠军只有一队
     */
    class UpOneViewHolder {

        private TextView champion_team_text;
        private CircleImageView champion_image_icon;

    }
}
