/*
 * Builds list-item views for a bracket-style match display from AgainistPlanModel rows.
 * getItemViewType maps each row's item type to one of fourteen layouts, and getView either
 * inflates that layout and fills a new holder or takes the holder back from a recycled view's tag.
 * The set-data methods read team names, ids and logos from the first bound Schedule of a group and
 * pass that group's fourteen score cells to showScheduleScore. showScheduleScore writes up to
 * seven per-schedule scores through getScroe, and setWinColorRed then parses those texts back to
 * color the higher score of each pair red. Tapping a team tile starts MyTeamActivity with that
 * team's id, and logos load through the shared ImageLoader with the options built in the
 * constructor.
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
import android.content.Intent;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.ArrayList;
import net.renleria.MyTeamActivity;
import net.renleria.admin.model.AgainstGroup;
import net.renleria.mvp.db.Schedule;

/**
 * Each AgainistPlanModel row is drawn with one of fourteen view types, chosen from the model's
 * item type.
 *
 * Adapter for a list of AgainistPlanModel rows, each drawn by one of fourteen view types numbered
 * 0 to 13. Each type pairs one layout with one holder class stored as the view's tag, and the
 * reuse branch of getView depends on that pairing.
 *
 * List adapter for against-plan rows. The binding here fills one down-sixteen row from four
 * groups, each showing two teams, two logos and fourteen score cells.
 *
 * List adapter for AgainistPlanModel rows. In the four-team round robin layout it shows two
 * groups, each with the teams of its first bound game and up to seven scores per side.
 *
 * Adapter rows for an against plan. Each row type has its own holder and set-data method. Each
 * method reads only the first group of the model's group list and the first schedule bound to it.
 *
 * List adapter for against-plan rows. Each layout variant has its own view holder and its own fill
 * method. Every fill method reads only the first bound Schedule of each AgainstGroup; any later
 * schedules in a group never reach the row.
 */
public class ShowAaginistListAdapter extends BaseAdapter{
    /**
     * Inflater created once from the constructor's context. getView passes null as the parent on
     * every inflate, so each row root is created without a parent to resolve its layout params
     * against.
     */
    private LayoutInflater from;
    /**
     * View-type ids returned by getItemViewType. They must stay within 0 to 13, because
     * getViewTypeCount reports 14 and the list keeps one recycle pool per id.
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
     * CENTER_FINAL is also what getItemViewType returns for item type 8 and for any item type its
     * switch does not list.
     */
    public final int CENTER_FINAL = 8;
    public final int UP_TWO_ONLY = 9;
    public final int DOWN_TWO_ONLY = 10;
    public final int AGAINIST_TITLE = 11;
    public final int AGAINIST_NULL = 12;

    /**
     * Used by the click handlers to start MyTeamActivity and by the two color helpers to read
     * color resources. The handlers call startActivity on it without adding intent flags.
     */
    private Context context;
    /**
     * One set of display options shared by every logo load in the adapter; it is built once in the
     * constructor and never replaced.
     */
    private DisplayImageOptions options;
    /**
     * TWOTEAM_ONLY is the largest view-type id, which is why getViewTypeCount must return 14
     * rather than 13.
     */
    public final int TWOTEAM_ONLY = 13;

    /**
     * The adapter keeps the caller's list reference rather than a copy. getCount, getItem and
     * getView all read it directly, so later changes to that list appear after
     * notifyDataSetChanged.
     */
    private List<AgainistPlanModel> teams;

    /**
     * Stores the list and context and prepares the logo options. The team default drawable appears
     * while loading, on a failed load and for an empty URI. Decoded bitmaps are cached in memory
     * and on disk, and RGB_565 uses two bytes per pixel instead of the four of ARGB_8888.
     */
    public ShowAaginistListAdapter(Context context, List<AgainistPlanModel> teams) {
        this.from = LayoutInflater.from(context);
        this.teams = teams;
        this.context = context;
        // The failure image matters for the empty-group branches of the set-data methods, which
        // request the bare logo prefix with no file name appended.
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
     * The row count is the list size, so the list passed to the constructor must not be null.
     */
    @Override
    public int getCount() {
        return teams.size();
    }

    /**
     * Returns the model itself. getView reads the same list by position and does not go through
     * this method.
     */
    @Override
    public Object getItem(int i) {
        return teams.get(i);
    }

    /**
     * The position doubles as the id, so an id follows the slot in the list rather than the row's
     * content.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

	/**
	 * This must be at least one more than the largest id getItemViewType can return. The largest
	 * is TWOTEAM_ONLY, which is 13, so the count is 14.
	 */
	@Override
	public int getViewTypeCount() {
		return 14;
	}

	/**
	 * Item types 0 to 7 and 9 to 13 map to the view-type id of the same number. Item type 8, and
	 * any other value such as -1 or 20, reaches CENTER_FINAL through the default branch.
	 */
	@Override
	public int getItemViewType(int position) {
		// The row is read again by position, so position must lie within 0 to getCount() minus 1.
		AgainistPlanModel againist = teams.get(position);
		int type;
		switch (againist.getItemType()) {
		case 0:
			type = UP_SIXTEEN;
			break;
		case 1:
			type = UP_FOUR;
			break;
		case 2:
			type = UP_TWO;
			break;
		case 3:
			type = UP_ONE;
			break;
		case 4:
			type = DOWN_ONE;
			break;
		case 5:
			type = DOWN_TWO;
			break;
		case 6:
			type = DOWN_FOUR;
			break;
		case 7:
			type = DOWN_SIXTEEN;
			break;
		case 9:
			type = UP_TWO_ONLY;
			break;
		case 10:
			type = DOWN_TWO_ONLY;
			break;
		case 11:
			type = AGAINIST_TITLE;
			break;
		case 12:
			type = AGAINIST_NULL;
			break;
		case 13:
			type = TWOTEAM_ONLY;
			break;
		// There is no case for 8. Type 8 and every unlisted value fall through to here and get the
		// final layout.
		default:
			type = CENTER_FINAL;
			break;
		}
		return type;
	}

    /**
     * Holder for the AGAINIST_TITLE row. Its single text view shows the stage name and the season
     * name joined by a dash.
     */
    class TitleViewHolder {
        private TextView stage_season_name;
    }

    /**
     * 只有两队
     */
    class TwoTeamOnlyViewHolder {

        /**
         * Filled in getView's TWOTEAM_ONLY branch from against_twoteam_only. aga_two_one and
         * aga_two_two are the tap targets that TwoTeamOnlySetData wires to the home and the away
         * team of group 0's first schedule.
         */
        private LinearLayout first_round_linear;
        /**
         * Logo and name pairs: l1 and t1 show the first schedule's home team, and l2 and t2 show
         * its away team.
         */
        private CircleImageView up_two_group_l1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t1;
        private TextView up_two_group_t2;
        private LinearLayout aga_two_one;
        private LinearLayout aga_two_two;
        private LinearLayout up_two_group;
        /**
         * down_home_1 to 7 become indexes 0 to 6 of the list passed to showScheduleScore.
         * down_away_1 to 7 follow as indexes 7 to 13, and the scoring code addresses the cells
         * only by those indexes.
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

    /**
     * Holder for UP_TWO_ONLY rows built from against_item_two_only. up_tow_onlly_one and
     * up_tow_onlly_two are the tap areas that upTwoOnlySetData wires to the home and the away
     * team.
     */
    class UpTwoOnlyViewHolder {

        private LinearLayout first_round_linear;
        private LinearLayout up_tow_onlly_one;
        private LinearLayout up_tow_onlly_two;
        private CircleImageView up_two_group_l1;
        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t1;
        private TextView up_two_group_t2;
        /**
         * Score cells. Home cells 1 to 7 are listed before away cells 1 to 7 when upTwoOnlySetData
         * builds its fourteen-cell list.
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

    /**
     * Holder for DOWN_TWO_ONLY rows built from down_against_item_two_only. down_two_only_one and
     * down_two_only_two carry the click handlers, and the two logo and name pairs show group 0's
     * first schedule.
     */
    class DownTwoOnlyViewHolder
    {
        private LinearLayout first_round_linear;

        private LinearLayout down_two_only_one;
        private LinearLayout down_two_only_two;

        private CircleImageView down_two_group_l1;
        private TextView down_two_group_t1;

        private CircleImageView down_two_group_l2;
        private TextView down_two_group_t2;

        /**
         * The away cells are declared before the home cells here. The list built in
         * downTwoOnlySetData still puts the seven home cells first, at indexes 0 to 6, and that
         * list order decides which cell shows which schedule.
         */
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;

        private LinearLayout down_two_group;

    }

    /**
     * Holder for CENTER_FINAL rows built from against_item_final. final_one and final_two are the
     * tap targets. The up pair shows the home team of group 0's first schedule and the down pair
     * shows its away team.
     */
    class FinalViewHolder
    {
        private LinearLayout final_one;
        private LinearLayout final_two;

        private TextView final_linear_up_text;
        private CircleImageView final_linear_up_icon;

        private TextView final_linear_down_text;
        private CircleImageView final_linear_down_icon;

        /**
         * In finalSetData these cells are listed as home 1 to 7 and then away 1 to 7, making
         * indexes 0 to 13 for the scoring helpers.
         */
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;


        /**
         * final_linear is looked up in getView, but finalSetData sets neither its visibility nor
         * its content, and this holder has no first-round view.
         */
        private LinearLayout final_linear;
    }

    /**
     * Holder for DOWN_TWO rows. The fields interleave home and away cells, but downTwoSetData
     * lists all seven home cells before the away cells, and only that list order matters to the
     * scoring helpers.
     */
    class DownTwoViewHolder {
        private LinearLayout first_round_linear;
        private LinearLayout down_two_group;
        private LinearLayout down_two_one;
        private LinearLayout down_two_two;
        private CircleImageView down_two_group_l1;
        private TextView down_two_group_t1;
        private CircleImageView down_two_group_l2;
        private TextView down_two_group_t2;
        private TextView down_home_1;
        private TextView down_away_1;
        private TextView down_home_2;
        private TextView down_away_2;
        private TextView down_home_3;
        private TextView down_away_3;
        private TextView down_home_4;
        private TextView down_away_4;
        private TextView down_home_5;
        private TextView down_away_5;
        private TextView down_home_6;
        private TextView down_away_6;
        private TextView down_home_7;
        private TextView down_away_7;
    }

    /**
     * Holder for UP_TWO rows built from against_item_two. upTwoSetData wires up_two_one and
     * up_two_two to the two teams and shows first_round_linear only for match round 1.
     */
    class UpTwoViewHolder
    {
        private LinearLayout first_round_linear;

        private LinearLayout up_two_one;
        private LinearLayout up_two_two;

        private CircleImageView up_two_group_l1;
        private TextView up_two_group_t1;

        private CircleImageView up_two_group_l2;
        private TextView up_two_group_t2;

        /**
         * These cells become indexes 7 to 13 of upTwoSetData's list, after the seven home cells,
         * regardless of being declared first.
         */
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;
    }

    /**
     * 冠军队伍的布局
     */
    class DownOneViewHolder {
        /**
         * first_round_linear and down_one are looked up in getView. downOneSetData writes only the
         * champion name and icon.
         */
        private LinearLayout first_round_linear;
        private LinearLayout down_one;
        /**
         * Receives the team with more wins over group 0's schedules, or a constant placeholder
         * text when the win counts are equal.
         */
        private TextView champion_team_text;
        /**
         * getView fills this field from the layout id champion_team_icon, so the field name and
         * the id differ.
         */
        private CircleImageView champion_image_icon;
    }

    /**
     * 按条目类型加载布局并绑定数据，类型 3 和 12 只加载布局
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The model is fetched before the branch because both paths bind it. A new row is
        // inflated, its children are found once into a holder, the holder is bound and then stored
        // as the tag. A recycled row is only rebound through the holder in its tag, and the cast
        // is valid because the list hands back only views created for the same view type.
        AgainistPlanModel againistPlanModel = teams.get(position);
        // A null convertView means no recycled row of this type is available, so the layout and
        // its holder have to be built.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                // Four-group layout with eight RelativeLayout tap targets, two per group. It has
                // eight name and logo pairs and four sets of fourteen score cells, numbered 1–7,
                // 11–17, 21–27 and 31–37 on each side.
                case UP_SIXTEEN: {
                    convertView = from.inflate(R.layout.against_item_sixteen, null);
                    UpSixTeenViewHolder upSixTeenViewHolder = new UpSixTeenViewHolder();
                    upSixTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upSixTeenViewHolder.up_eight_one = (RelativeLayout) convertView.findViewById(R.id.up_eight_one);
                    upSixTeenViewHolder.up_eight_two = (RelativeLayout) convertView.findViewById(R.id.up_eight_two);
                    upSixTeenViewHolder.up_eight_three = (RelativeLayout) convertView.findViewById(R.id.up_eight_three);
                    upSixTeenViewHolder.up_eight_four = (RelativeLayout) convertView.findViewById(R.id.up_eight_four);
                    upSixTeenViewHolder.up_eight_five = (RelativeLayout) convertView.findViewById(R.id.up_eight_five);
                    upSixTeenViewHolder.up_eight_six = (RelativeLayout) convertView.findViewById(R.id.up_eight_six);
                    upSixTeenViewHolder.up_eight_seven = (RelativeLayout) convertView.findViewById(R.id.up_eight_seven);
                    upSixTeenViewHolder.up_eight_eight = (RelativeLayout) convertView.findViewById(R.id.up_eight_eight);
                    // t1 to t8 and l1 to l8 hold two names and two logos per group. Group 0 uses 1
                    // and 2, group 1 uses 3 and 4, group 2 uses 5 and 6, and group 3 uses 7 and 8.
                    upSixTeenViewHolder.up_sixteen_group_one_t1 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t1);
                    upSixTeenViewHolder.up_sixteen_group_one_t2 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t2);
                    upSixTeenViewHolder.up_sixteen_group_one_t3 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t3);
                    upSixTeenViewHolder.up_sixteen_group_one_t4 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t4);
                    upSixTeenViewHolder.up_sixteen_group_one_t5 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t5);
                    upSixTeenViewHolder.up_sixteen_group_one_t6 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t6);
                    upSixTeenViewHolder.up_sixteen_group_one_t7 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t7);
                    upSixTeenViewHolder.up_sixteen_group_one_t8 = (TextView) convertView.findViewById(R.id.up_sixteen_group_one_t8);
                    upSixTeenViewHolder.up_sixteen_group_one_l1 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l1);
                    upSixTeenViewHolder.up_sixteen_group_one_l2 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l2);
                    upSixTeenViewHolder.up_sixteen_group_one_l3 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l3);
                    upSixTeenViewHolder.up_sixteen_group_one_l4 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l4);
                    upSixTeenViewHolder.up_sixteen_group_one_l5 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l5);
                    upSixTeenViewHolder.up_sixteen_group_one_l6 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l6);
                    upSixTeenViewHolder.up_sixteen_group_one_l7 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l7);
                    upSixTeenViewHolder.up_sixteen_group_one_l8 = (CircleImageView) convertView.findViewById(R.id.up_sixteen_group_one_l8);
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
                    upSixTeenViewHolder.down_home_31 = (TextView) convertView.findViewById(R.id.down_home_31);
                    upSixTeenViewHolder.down_home_32 = (TextView) convertView.findViewById(R.id.down_home_32);
                    upSixTeenViewHolder.down_home_33 = (TextView) convertView.findViewById(R.id.down_home_33);
                    upSixTeenViewHolder.down_home_34 = (TextView) convertView.findViewById(R.id.down_home_34);
                    upSixTeenViewHolder.down_home_35 = (TextView) convertView.findViewById(R.id.down_home_35);
                    upSixTeenViewHolder.down_home_36 = (TextView) convertView.findViewById(R.id.down_home_36);
                    upSixTeenViewHolder.down_home_37 = (TextView) convertView.findViewById(R.id.down_home_37);
                    upSixTeenViewHolder.down_away_31 = (TextView) convertView.findViewById(R.id.down_away_31);
                    upSixTeenViewHolder.down_away_32 = (TextView) convertView.findViewById(R.id.down_away_32);
                    upSixTeenViewHolder.down_away_33 = (TextView) convertView.findViewById(R.id.down_away_33);
                    upSixTeenViewHolder.down_away_34 = (TextView) convertView.findViewById(R.id.down_away_34);
                    upSixTeenViewHolder.down_away_35 = (TextView) convertView.findViewById(R.id.down_away_35);
                    upSixTeenViewHolder.down_away_36 = (TextView) convertView.findViewById(R.id.down_away_36);
                    upSixTeenViewHolder.down_away_37 = (TextView) convertView.findViewById(R.id.down_away_37);
                    // The holder is bound before setTag. The recycled branch casts getTag to
                    // UpSixTeenViewHolder, so this type must always store its holder here.
                    upSixSetData(upSixTeenViewHolder, againistPlanModel, position);
                    convertView.setTag(upSixTeenViewHolder);
                    break;
                }
                // Two-group layout with four tap targets and four name and logo pairs. Its score
                // cells are 1–7 and 21–27 per side; it has no 11–17 set.
                case UP_FOUR: {
                    convertView = from.inflate(R.layout.against_item_four, null);
                    UpFourTeenViewHolder upFourTeenViewHolder = new UpFourTeenViewHolder();
                    upFourTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upFourTeenViewHolder.up_four_one = (RelativeLayout) convertView.findViewById(R.id.up_four_one);
                    upFourTeenViewHolder.up_four_two = (RelativeLayout) convertView.findViewById(R.id.up_four_two);
                    upFourTeenViewHolder.up_four_three = (RelativeLayout) convertView.findViewById(R.id.up_four_three);
                    upFourTeenViewHolder.up_four_four = (RelativeLayout) convertView.findViewById(R.id.up_four_four);
                    upFourTeenViewHolder.up_four_group_one_l1 = (CircleImageView) convertView.findViewById(R.id.up_four_group_one_l1);
                    upFourTeenViewHolder.up_four_group_one_l2 = (CircleImageView) convertView.findViewById(R.id.up_four_group_one_l2);
                    upFourTeenViewHolder.up_four_group_one_l3 = (CircleImageView) convertView.findViewById(R.id.up_four_group_one_l3);
                    upFourTeenViewHolder.up_four_group_one_l4 = (CircleImageView) convertView.findViewById(R.id.up_four_group_one_l4);
                    upFourTeenViewHolder.up_four_group_one_t1 = (TextView) convertView.findViewById(R.id.up_four_group_one_t1);
                    upFourTeenViewHolder.up_four_group_one_t2 = (TextView) convertView.findViewById(R.id.up_four_group_one_t2);
                    upFourTeenViewHolder.up_four_group_one_t3 = (TextView) convertView.findViewById(R.id.up_four_group_one_t3);
                    upFourTeenViewHolder.up_four_group_one_t4 = (TextView) convertView.findViewById(R.id.up_four_group_one_t4);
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
                    // Binding fills the group-0 and group-1 blocks; upFourSetData stops after
                    // clearing group 1 when that group has no schedules.
                    upFourSetData(upFourTeenViewHolder, againistPlanModel, position);
                    convertView.setTag(upFourTeenViewHolder);
                    break;
                }
                // Single-group layout whose holder keeps first_round_linear, so upTwoSetData can
                // toggle the round header.
                case UP_TWO: {
                    convertView = from.inflate(R.layout.against_item_two, null);
                    UpTwoViewHolder upTwoViewHolder = new UpTwoViewHolder();
                    upTwoViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upTwoViewHolder.up_two_one = (LinearLayout) convertView.findViewById(R.id.up_two_one);
                    upTwoViewHolder.up_two_two = (LinearLayout) convertView.findViewById(R.id.up_two_two);
                    upTwoViewHolder.up_two_group_l1 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    upTwoViewHolder.up_two_group_l2 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    upTwoViewHolder.up_two_group_t1 = (TextView) convertView.findViewById(R.id.up_two_group_t1);
                    upTwoViewHolder.up_two_group_t2 = (TextView) convertView.findViewById(R.id.up_two_group_t2);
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
                    upTwoSetData(upTwoViewHolder, againistPlanModel, position);
                    convertView.setTag(upTwoViewHolder);
                    break;
                }
                // UP_ONE gets only the layout. No holder, no tag and no data binding are set, so
                // the row shows whatever static content the layout defines.
                case UP_ONE:
                    convertView = from.inflate(R.layout.against_item_one, null);
                    break;
                // Champion row. The holder is built like the others, and the icon is found under
                // the id champion_team_icon.
                case DOWN_ONE: {
                    convertView = from.inflate(R.layout.down_against_item_one, null);
                    DownOneViewHolder downOneHolder = new DownOneViewHolder();
                    downOneHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downOneHolder.down_one = (LinearLayout) convertView.findViewById(R.id.down_one);
                    downOneHolder.champion_team_text = (TextView) convertView.findViewById(R.id.champion_team_text);
                    downOneHolder.champion_image_icon = (CircleImageView) convertView.findViewById(R.id.champion_team_icon);
                    // downOneSetData may return without writing anything when group 0 has no
                    // schedules, leaving the layout's own content visible.
                    downOneSetData(downOneHolder, againistPlanModel, position);
                    convertView.setTag(downOneHolder);
                    break;
                }
                // Single-group layout. down_two_one and down_two_two are the tap targets wired in
                // downTwoSetData.
                case DOWN_TWO: {
                    convertView = from.inflate(R.layout.down_against_item_two, null);
                    DownTwoViewHolder downTwoViewHolder = new DownTwoViewHolder();
                    downTwoViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downTwoViewHolder.down_two_group = (LinearLayout) convertView.findViewById(R.id.down_two_group);
                    downTwoViewHolder.down_two_one = (LinearLayout) convertView.findViewById(R.id.down_two_one);
                    downTwoViewHolder.down_two_two = (LinearLayout) convertView.findViewById(R.id.down_two_two);
                    downTwoViewHolder.down_two_group_l1 = (CircleImageView) convertView.findViewById(R.id.down_two_group_l1);
                    downTwoViewHolder.down_two_group_l2 = (CircleImageView) convertView.findViewById(R.id.down_two_group_l2);
                    downTwoViewHolder.down_two_group_t1 = (TextView) convertView.findViewById(R.id.down_two_group_t1);
                    downTwoViewHolder.down_two_group_t2 = (TextView) convertView.findViewById(R.id.down_two_group_t2);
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
                    downTwoSetData(downTwoViewHolder, againistPlanModel, position);
                    convertView.setTag(downTwoViewHolder);
                    break;
                }
                // Two-group layout mirroring UP_FOUR. The score cells are 1–7 for group 0 and
                // 21–27 for group 1, on both the home and the away side.
                case DOWN_FOUR: {
                    convertView = from.inflate(R.layout.down_against_item_four, null);
                    DownFourTeenViewHolder downFourTeenViewHolder = new DownFourTeenViewHolder();
                    downFourTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downFourTeenViewHolder.down_four_one = (RelativeLayout) convertView.findViewById(R.id.down_four_one);
                    downFourTeenViewHolder.down_four_two = (RelativeLayout) convertView.findViewById(R.id.down_four_two);
                    downFourTeenViewHolder.down_four_three = (RelativeLayout) convertView.findViewById(R.id.down_four_three);
                    downFourTeenViewHolder.down_four_four = (RelativeLayout) convertView.findViewById(R.id.down_four_four);
                    downFourTeenViewHolder.down_four_group_one_l1 = (CircleImageView) convertView.findViewById(R.id.down_four_group_one_l1);
                    downFourTeenViewHolder.down_four_group_one_l2 = (CircleImageView) convertView.findViewById(R.id.down_four_group_one_l2);
                    downFourTeenViewHolder.down_four_group_one_l3 = (CircleImageView) convertView.findViewById(R.id.down_four_group_one_l3);
                    downFourTeenViewHolder.down_four_group_one_l4 = (CircleImageView) convertView.findViewById(R.id.down_four_group_one_l4);
                    downFourTeenViewHolder.down_four_group_one_t1 = (TextView) convertView.findViewById(R.id.down_four_group_one_t1);
                    downFourTeenViewHolder.down_four_group_one_t2 = (TextView) convertView.findViewById(R.id.down_four_group_one_t2);
                    downFourTeenViewHolder.down_four_group_one_t3 = (TextView) convertView.findViewById(R.id.down_four_group_one_t3);
                    downFourTeenViewHolder.down_four_group_one_t4 = (TextView) convertView.findViewById(R.id.down_four_group_one_t4);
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
                    downFourSetData(downFourTeenViewHolder, againistPlanModel, position);
                    convertView.setTag(downFourTeenViewHolder);
                    break;
                }
                // Four-group layout mirroring UP_SIXTEEN, with eight tap targets named
                // down_six_one to down_six_eigth.
                case DOWN_SIXTEEN: {
                    convertView = from.inflate(R.layout.down_against_item_sixteen, null);
                    DownSixTeenViewHolder downSixTeenViewHolder = new DownSixTeenViewHolder();
                    downSixTeenViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downSixTeenViewHolder.down_six_one = (RelativeLayout) convertView.findViewById(R.id.down_six_one);
                    downSixTeenViewHolder.down_six_two = (RelativeLayout) convertView.findViewById(R.id.down_six_two);
                    downSixTeenViewHolder.down_six_three = (RelativeLayout) convertView.findViewById(R.id.down_six_three);
                    downSixTeenViewHolder.down_six_four = (RelativeLayout) convertView.findViewById(R.id.down_six_four);
                    downSixTeenViewHolder.down_six_five = (RelativeLayout) convertView.findViewById(R.id.down_six_five);
                    downSixTeenViewHolder.down_six_six = (RelativeLayout) convertView.findViewById(R.id.down_six_six);
                    downSixTeenViewHolder.down_six_seven = (RelativeLayout) convertView.findViewById(R.id.down_six_seven);
                    // The field is spelled down_six_eigth while the layout id is down_six_eight.
                    // Both spellings have to be kept as they are to compile and to find the view.
                    downSixTeenViewHolder.down_six_eigth = (RelativeLayout) convertView.findViewById(R.id.down_six_eight);
                    downSixTeenViewHolder.down_sixteen_group_one_t1 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t1);
                    downSixTeenViewHolder.down_sixteen_group_one_t2 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t2);
                    downSixTeenViewHolder.down_sixteen_group_one_t3 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t3);
                    downSixTeenViewHolder.down_sixteen_group_one_t4 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t4);
                    downSixTeenViewHolder.down_sixteen_group_one_t5 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t5);
                    downSixTeenViewHolder.down_sixteen_group_one_t6 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t6);
                    downSixTeenViewHolder.down_sixteen_group_one_t7 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t7);
                    downSixTeenViewHolder.down_sixteen_group_one_t8 = (TextView) convertView.findViewById(R.id.down_sixteen_group_one_t8);
                    downSixTeenViewHolder.down_sixteen_group_one_l1 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l1);
                    downSixTeenViewHolder.down_sixteen_group_one_l2 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l2);
                    downSixTeenViewHolder.down_sixteen_group_one_l3 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l3);
                    downSixTeenViewHolder.down_sixteen_group_one_l4 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l4);
                    downSixTeenViewHolder.down_sixteen_group_one_l5 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l5);
                    downSixTeenViewHolder.down_sixteen_group_one_l6 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l6);
                    downSixTeenViewHolder.down_sixteen_group_one_l7 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l7);
                    downSixTeenViewHolder.down_sixteen_group_one_l8 = (CircleImageView) convertView.findViewById(R.id.down_sixteen_group_one_l8);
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
                    downSixTeenViewHolder.down_away_33 = (TextView) convertView.findViewById(R.id.down_away_33);
                    downSixTeenViewHolder.down_away_34 = (TextView) convertView.findViewById(R.id.down_away_34);
                    downSixTeenViewHolder.down_away_35 = (TextView) convertView.findViewById(R.id.down_away_35);
                    downSixTeenViewHolder.down_away_36 = (TextView) convertView.findViewById(R.id.down_away_36);
                    downSixTeenViewHolder.down_away_37 = (TextView) convertView.findViewById(R.id.down_away_37);
                    downSixTeenSetData(downSixTeenViewHolder, againistPlanModel, position);
                    convertView.setTag(downSixTeenViewHolder);
                    break;
                }
                // Reached for item type 8 and for every unlisted item type. This holder has no
                // first_round_linear, so finalSetData makes no round check.
                case CENTER_FINAL: {
                    convertView = from.inflate(R.layout.against_item_final, null);
                    FinalViewHolder finalViewHolder = new FinalViewHolder();
                    finalViewHolder.final_linear = (LinearLayout) convertView.findViewById(R.id.final_linear);
                    finalViewHolder.final_one = (LinearLayout) convertView.findViewById(R.id.final_one);
                    finalViewHolder.final_two = (LinearLayout) convertView.findViewById(R.id.final_two);
                    finalViewHolder.final_linear_up_icon = (CircleImageView) convertView.findViewById(R.id.final_linear_up_icon);
                    finalViewHolder.final_linear_down_icon = (CircleImageView) convertView.findViewById(R.id.final_linear_down_icon);
                    finalViewHolder.final_linear_up_text = (TextView) convertView.findViewById(R.id.final_linear_up_text);
                    finalViewHolder.final_linear_down_text = (TextView) convertView.findViewById(R.id.final_linear_down_text);
                    finalViewHolder.down_home_1 = (TextView) convertView.findViewById(R.id.down_home_1);
                    finalViewHolder.down_home_2 = (TextView) convertView.findViewById(R.id.down_home_2);
                    finalViewHolder.down_home_3 = (TextView) convertView.findViewById(R.id.down_home_3);
                    finalViewHolder.down_home_4 = (TextView) convertView.findViewById(R.id.down_home_4);
                    finalViewHolder.down_home_5 = (TextView) convertView.findViewById(R.id.down_home_5);
                    finalViewHolder.down_home_6 = (TextView) convertView.findViewById(R.id.down_home_6);
                    finalViewHolder.down_home_7 = (TextView) convertView.findViewById(R.id.down_home_7);
                    finalViewHolder.down_away_1 = (TextView) convertView.findViewById(R.id.down_away_1);
                    finalViewHolder.down_away_2 = (TextView) convertView.findViewById(R.id.down_away_2);
                    finalViewHolder.down_away_3 = (TextView) convertView.findViewById(R.id.down_away_3);
                    finalViewHolder.down_away_4 = (TextView) convertView.findViewById(R.id.down_away_4);
                    finalViewHolder.down_away_5 = (TextView) convertView.findViewById(R.id.down_away_5);
                    finalViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    finalViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    finalSetData(finalViewHolder, againistPlanModel, position);
                    convertView.setTag(finalViewHolder);
                    break;
                }
                // Single-group layout without a round header; upTwoOnlySetData binds only team
                // data and scores.
                case UP_TWO_ONLY: {
                    convertView = from.inflate(R.layout.against_item_two_only, null);
                    UpTwoOnlyViewHolder upTwoOnlyViewHolder = new UpTwoOnlyViewHolder();
                    upTwoOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    upTwoOnlyViewHolder.up_tow_onlly_one = (LinearLayout) convertView.findViewById(R.id.up_tow_onlly_one);
                    upTwoOnlyViewHolder.up_tow_onlly_two = (LinearLayout) convertView.findViewById(R.id.up_tow_onlly_two);
                    upTwoOnlyViewHolder.up_two_group_l1 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    upTwoOnlyViewHolder.up_two_group_l2 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    upTwoOnlyViewHolder.up_two_group_t1 = (TextView) convertView.findViewById(R.id.up_two_group_t1);
                    upTwoOnlyViewHolder.up_two_group_t2 = (TextView) convertView.findViewById(R.id.up_two_group_t2);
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
                    upTwoOnlySetData(upTwoOnlyViewHolder, againistPlanModel, position);
                    convertView.setTag(upTwoOnlyViewHolder);
                    break;
                }
                // Single-group layout. down_two_group is looked up but not bound;
                // downTwoOnlySetData uses down_two_only_one and down_two_only_two as tap targets.
                case DOWN_TWO_ONLY: {
                    convertView = from.inflate(R.layout.down_against_item_two_only, null);
                    DownTwoOnlyViewHolder downTwoOnlyViewHolder = new DownTwoOnlyViewHolder();
                    downTwoOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    downTwoOnlyViewHolder.down_two_group = (LinearLayout) convertView.findViewById(R.id.down_two_group);
                    downTwoOnlyViewHolder.down_two_only_one = (LinearLayout) convertView.findViewById(R.id.down_two_only_one);
                    downTwoOnlyViewHolder.down_two_only_two = (LinearLayout) convertView.findViewById(R.id.down_two_only_two);
                    downTwoOnlyViewHolder.down_two_group_l1 = (CircleImageView) convertView.findViewById(R.id.down_two_group_l1);
                    downTwoOnlyViewHolder.down_two_group_l2 = (CircleImageView) convertView.findViewById(R.id.down_two_group_l2);
                    downTwoOnlyViewHolder.down_two_group_t1 = (TextView) convertView.findViewById(R.id.down_two_group_t1);
                    downTwoOnlyViewHolder.down_two_group_t2 = (TextView) convertView.findViewById(R.id.down_two_group_t2);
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
                    downTwoOnlySetData(downTwoOnlyViewHolder, againistPlanModel, position);
                    convertView.setTag(downTwoOnlyViewHolder);
                    break;
                }
                // The title row has its own holder but no set-data method. Its text is written
                // inline here and again in the recycled branch, and the two copies must stay the
                // same.
                case AGAINIST_TITLE: {
                    convertView = from.inflate(R.layout.againist_title, null);
                    TitleViewHolder titleViewHolder = new TitleViewHolder();
                    titleViewHolder.stage_season_name = (TextView) convertView.findViewById(R.id.stage_season_name);
                    // The text is the stage name, a dash and the season name, and a null name is
                    // replaced by its own constant fallback text. For example, stage "Spring" with
                    // season "A" gives "Spring-A", and a null season gives "Spring-" followed by
                    // the season fallback.
                    titleViewHolder.stage_season_name.setText(new StringBuilder()
                            .append(againistPlanModel.getStageName() != null ? againistPlanModel.getStageName()
                            : "\u5b63\u540e\u8d5b").append("-")
                            .append(againistPlanModel.getSeasonName() != null ? againistPlanModel.getSeasonName()
                            : "\u5206\u7ec4").toString());
                    convertView.setTag(titleViewHolder);
                    break;
                }
                // Placeholder row with no holder, no tag and no data.
                case AGAINIST_NULL:
                    convertView = from.inflate(R.layout.againist_null_item, null);
                    break;
                // Single-group layout. The tap targets aga_two_one and aga_two_two are wired in
                // TwoTeamOnlySetData.
                case TWOTEAM_ONLY: {
                    convertView = from.inflate(R.layout.against_twoteam_only, null);
                    TwoTeamOnlyViewHolder twoTeamOnlyViewHolder = new TwoTeamOnlyViewHolder();
                    twoTeamOnlyViewHolder.first_round_linear = (LinearLayout) convertView.findViewById(R.id.first_round_linear);
                    twoTeamOnlyViewHolder.up_two_group = (LinearLayout) convertView.findViewById(R.id.up_two_group);
                    twoTeamOnlyViewHolder.aga_two_one = (LinearLayout) convertView.findViewById(R.id.aga_two_one);
                    twoTeamOnlyViewHolder.aga_two_two = (LinearLayout) convertView.findViewById(R.id.aga_two_two);
                    twoTeamOnlyViewHolder.up_two_group_l1 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l1);
                    twoTeamOnlyViewHolder.up_two_group_l2 = (CircleImageView) convertView.findViewById(R.id.up_two_group_l2);
                    twoTeamOnlyViewHolder.up_two_group_t1 = (TextView) convertView.findViewById(R.id.up_two_group_t1);
                    twoTeamOnlyViewHolder.up_two_group_t2 = (TextView) convertView.findViewById(R.id.up_two_group_t2);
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
                    twoTeamOnlyViewHolder.down_away_6 = (TextView) convertView.findViewById(R.id.down_away_6);
                    twoTeamOnlyViewHolder.down_away_7 = (TextView) convertView.findViewById(R.id.down_away_7);
                    TwoTeamOnlySetData(twoTeamOnlyViewHolder, againistPlanModel, position);
                    convertView.setTag(twoTeamOnlyViewHolder);
                    break;
                }
                // getItemViewType returns only the fourteen ids listed above, so this branch is
                // not taken with the shown mapping. If it were taken, convertView would stay null.
                default:
                    break;
            }
        } else {
            switch (getItemViewType(position)) {
                case UP_SIXTEEN: {
                    UpSixTeenViewHolder upSixTeenViewHolder = (UpSixTeenViewHolder) convertView.getTag();
                    upSixSetData(upSixTeenViewHolder, againistPlanModel, position);
                    break;
                }
                case UP_FOUR: {
                    UpFourTeenViewHolder upFourTeenViewHolder = (UpFourTeenViewHolder) convertView.getTag();
                    upFourSetData(upFourTeenViewHolder, againistPlanModel, position);
                    break;
                }
                case UP_TWO: {
                    UpTwoViewHolder upTwoViewHolder = (UpTwoViewHolder) convertView.getTag();
                    upTwoSetData(upTwoViewHolder, againistPlanModel, position);
                    break;
                }
                // UP_ONE rows store no tag, so the recycled view is not reused. A new copy of the
                // layout is inflated and returned in its place.
                case UP_ONE:
                    convertView = from.inflate(R.layout.against_item_one, null);
                    break;
                case DOWN_ONE: {
                    DownOneViewHolder downOneHolder = (DownOneViewHolder) convertView.getTag();
                    downOneSetData(downOneHolder, againistPlanModel, position);
                    break;
                }
                case DOWN_TWO: {
                    DownTwoViewHolder downTwoViewHolder = (DownTwoViewHolder) convertView.getTag();
                    downTwoSetData(downTwoViewHolder, againistPlanModel, position);
                    break;
                }
                case DOWN_FOUR: {
                    DownFourTeenViewHolder downFourTeenViewHolder = (DownFourTeenViewHolder) convertView.getTag();
                    downFourSetData(downFourTeenViewHolder, againistPlanModel, position);
                    break;
                }
                case DOWN_SIXTEEN: {
                    DownSixTeenViewHolder downSixTeenViewHolder = (DownSixTeenViewHolder) convertView.getTag();
                    downSixTeenSetData(downSixTeenViewHolder, againistPlanModel, position);
                    break;
                }
                case CENTER_FINAL: {
                    FinalViewHolder finalViewHolder = (FinalViewHolder) convertView.getTag();
                    finalSetData(finalViewHolder, againistPlanModel, position);
                    break;
                }
                case UP_TWO_ONLY: {
                    UpTwoOnlyViewHolder upTwoOnlyViewHolder = (UpTwoOnlyViewHolder) convertView.getTag();
                    upTwoOnlySetData(upTwoOnlyViewHolder, againistPlanModel, position);
                    break;
                }
                case DOWN_TWO_ONLY: {
                    DownTwoOnlyViewHolder downTwoOnlyViewHolder = (DownTwoOnlyViewHolder) convertView.getTag();
                    downTwoOnlySetData(downTwoOnlyViewHolder, againistPlanModel, position);
                    break;
                }
                // The text is rebuilt exactly as in the inflate branch, so a recycled title row
                // never keeps the previous row's stage or season.
                case AGAINIST_TITLE: {
                    TitleViewHolder titleViewHolder = (TitleViewHolder) convertView.getTag();
                    titleViewHolder.stage_season_name.setText(new StringBuilder()
                            .append(againistPlanModel.getStageName() != null ? againistPlanModel.getStageName()
                            : "\u5b63\u540e\u8d5b").append("-")
                            .append(againistPlanModel.getSeasonName() != null ? againistPlanModel.getSeasonName()
                            : "\u5206\u7ec4").toString());
                    break;
                }
                // As with UP_ONE, a new placeholder layout is inflated instead of returning the
                // recycled view.
                case AGAINIST_NULL:
                    convertView = from.inflate(R.layout.againist_null_item, null);
                    break;
                case TWOTEAM_ONLY: {
                    TwoTeamOnlyViewHolder twoTeamOnlyViewHolder = (TwoTeamOnlyViewHolder) convertView.getTag();
                    TwoTeamOnlySetData(twoTeamOnlyViewHolder, againistPlanModel, position);
                    // This stores the same holder object that getTag just returned, so the tag
                    // does not change.
                    convertView.setTag(twoTeamOnlyViewHolder);
                    break;
                }
                default:
                    break;
            }
        }
        // Returns the inflated or recycled row. For UP_ONE and AGAINIST_NULL it returns the
        // freshly inflated replacement.
        return convertView;
    }

    /**
     * Fills the final row from group 0 only. When that group has a bound schedule, its first
     * schedule supplies both names, both logos, both click targets and the score perspective.
     * Otherwise the names are blanked, the logos are requested with the bare prefix and the score
     * cells are hidden. The group list needs at least one entry, because get(0) is called without
     * a size check.
     */
    private void finalSetData(FinalViewHolder finalViewHolder, AgainistPlanModel group, int position){
        // One Intent is shared by both click handlers of this bind. Each click puts teamId again
        // before starting, and putExtra replaces the earlier value under the same key, so the
        // started screen receives the tapped team.
        Intent intent = new Intent();
        // A null schedule list and an empty one both go to the else branch. get(0) on the group
        // list itself is not guarded.
        if(group.getAgGroupList().get(0).getBindSchedules() != null && group.getAgGroupList().get(0).getBindSchedules().size() > 0) {
           finalViewHolder.final_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Concatenation turns the id into a String, so a null id becomes the text
                    // "null". The handler reads the model when clicked, not when bound, so the id
                    // sent reflects the model at tap time.
                    intent.putExtra("teamId", "" + group.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            finalViewHolder.final_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + group.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // Names and logos come from the first schedule only. Later schedules in the group
            // affect only the score cells.
            finalViewHolder.final_linear_up_text.setText(group.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // Each logo URL is the constant prefix followed by the logo name from the schedule.
            ImageLoader.getInstance()
                    .displayImage("http://www.teamlogos.example/140_" + group.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), finalViewHolder.final_linear_up_icon, options);
            finalViewHolder.final_linear_down_text.setText(group.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance()
                    .displayImage("http://www.teamlogos.example/140_" + group.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), finalViewHolder.final_linear_down_icon, options);
            // Order matters. Indexes 0 to 6 are the first team's cells and 7 to 13 the second
            // team's, which is how showScheduleScore and setWinColorRed address them.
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
            // Group index 0 must match the group whose first schedule was read above, because
            // showScheduleScore takes its team ids from that same schedule.
            showScheduleScore(textViews,group,0);
        }else {
            // Names are cleared so that a recycled row does not show the previous row's teams.
            finalViewHolder.final_linear_up_text.setText("");
            // Only the bare prefix is requested here. If that request fails, the failure image
            // configured in the constructor shows the team default drawable.
            ImageLoader.getInstance()
                    .displayImage("http://www.teamlogos.example/140_", finalViewHolder.final_linear_up_icon, options);
            finalViewHolder.final_linear_down_text.setText("");
            ImageLoader.getInstance()
                    .displayImage("http://www.teamlogos.example/140_", finalViewHolder.final_linear_down_icon, options);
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
            // Cells 0 and 7 become INVISIBLE and the rest GONE, so an empty final still reserves
            // the width of one score column.
            goneScheduleScore(textViews);
        }
    }

    

    /**
     * Binds one down-sixteen row: fills team names, logos, click handlers and score cells for each group.
     */
    private void downSixTeenSetData(DownSixTeenViewHolder downSixTeenViewHolder, AgainistPlanModel againistPlanModel, int position) {
        // One Intent is shared by the eight handlers created below. Each handler writes teamId
        // just before starting, so the tapped team's id is the one that arrives.
        final Intent intent = new Intent();
        // The round header is shown only when getMatchRound() returns 1. Both branches set
        // visibility so that a recycled row does not keep the previous row's state.
        if(againistPlanModel.getMatchRound() == 1) {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            downSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // Group 0 feeds tap targets one and two, name and logo pairs 1 and 2, and score cells 1–7.
        // The group list must have at least four entries, because groups 1, 2 and 3 are read below
        // without a size check.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The home team id of group 0's first schedule is read at click time and sent
                    // as a String.
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern for the away team; it targets the second tile of the group.
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // Pair 1 shows the home team and pair 2 the away team of group 0's first schedule.
            downSixTeenViewHolder.down_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l2, options);
            // The cells are listed home 1–7 and then away 1–7, so the first team's scores land in
            // indexes 0 to 6 and the second team's in 7 to 13.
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
            // The group index passed here must be the one the names were read from; for this block
            // it is 0.
            showScheduleScore(textViews, againistPlanModel, 0);
        } else {
            // No schedules: pairs 1 and 2 are blanked and the logos are requested with the bare
            // prefix, so the failure image takes over.
            downSixTeenViewHolder.down_sixteen_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l1, options);
            downSixTeenViewHolder.down_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l2, options);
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
            // Only group 0's cells are hidden here. The other three groups are decided separately
            // below.
            goneScheduleScore(textViews);
        }

        // Group 1 feeds tap targets three and four, pairs 3 and 4, and the 11–17 score cells. A
        // null or empty schedule list blanks only this group.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            // Names and logos again come only from the first schedule of group 1.
            downSixTeenViewHolder.down_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());

            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), downSixTeenViewHolder.down_sixteen_group_one_l4, options);
            List<TextView> textViews = new ArrayList<>();
            // Cells 11 to 17 are the group-1 home column and 11 to 17 on the away side the group-1
            // away column. They map to indexes 0–6 and 7–13 in the same way as group 0.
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
            // Group index 1 matches the group whose first schedule filled pairs 3 and 4.
            showScheduleScore(textViews, againistPlanModel, 1);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l3, options);
            downSixTeenViewHolder.down_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l4, options);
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
            // An empty group 1 keeps down_home_11 and down_away_11 INVISIBLE and collapses the
            // other twelve cells.
            goneScheduleScore(textViews);
        }

        // Group 2 feeds tap targets five and six, pairs 5 and 6, and the 21–27 cells.
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            downSixTeenViewHolder.down_six_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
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
            // showScheduleScore re-reads group 2's schedule list and takes its first schedule as
            // the reference teams.
            showScheduleScore(textViews, againistPlanModel, 2);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l5, options);
            downSixTeenViewHolder.down_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l6, options);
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
            // An empty group 2 hides its cells; cells 21 on each side keep their space.
            goneScheduleScore(textViews);
        }

        // Group 3 feeds tap targets seven and eight, pairs 7 and 8, and the 31–37 cells. get(3) is
        // what requires at least four groups in the model.
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {
            downSixTeenViewHolder.down_six_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // down_six_eigth is the eighth tile. It holds the view found by the id down_six_eight
            // in getView.
            downSixTeenViewHolder.down_six_eigth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", ""+againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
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
            // Group index 3 closes the four-group binding. Each group is checked and bound
            // independently, so one empty group does not stop the others.
            showScheduleScore(textViews, againistPlanModel, 3);
        } else {
            downSixTeenViewHolder.down_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l7, options);
            downSixTeenViewHolder.down_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.sportsapp.example/140_" , downSixTeenViewHolder.down_sixteen_group_one_l8, options);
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
            // An empty group 3 keeps cells 31 on each side INVISIBLE and collapses the rest.
            goneScheduleScore(textViews);
        }
    }


    /**
     * 四队循环赛
     *
     * @param viewHolder
     * @param agid
     * @param position
     */
    private void downFourSetData(final ShowAaginistListAdapter.DownFourTeenViewHolder viewHolder, final AgainistPlanModel agid, final int position) {
        // Binds the two-group DOWN_FOUR row. Group 0 goes to targets one and two, pairs 1 and 2,
        // and cells 1–7; group 1 goes to targets three and four, pairs 3 and 4, and cells 21–27.
        // The group list needs at least two entries, and this Intent is shared by the four
        // handlers.
        Intent intent = new Intent();
        // Round 1 shows the round header and any other round hides it. Setting both states keeps
        // recycled rows correct.
        if(agid.getMatchRound() == 1){
            viewHolder.first_round_linear.setVisibility(View.VISIBLE);
        }else {
            viewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // A null or empty schedule list sends group 0 to the blanking branch below; otherwise its
        // first schedule is used.
        if(agid.getAgGroupList().get(0).getBindSchedules() != null && agid.getAgGroupList().get(0).getBindSchedules().size() > 0){
            viewHolder.down_four_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id comes first and the empty string second here. The resulting String
                    // equals the one built the other way round elsewhere.
                    intent.putExtra("teamId", agid.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId() + "");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            viewHolder.down_four_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", agid.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            /**
             * 显示双方队名和logo
             */
            viewHolder.down_four_group_one_t1.setText(agid.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // Logo URL is the constant prefix plus the home team's logo name from group 0's first
            // schedule.
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_" + agid.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(),
                viewHolder.down_four_group_one_l1, options);
            viewHolder.down_four_group_one_t2.setText(agid.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_" + agid.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),
                viewHolder.down_four_group_one_l2, options);

            // List order of home 1–7 and then away 1–7 gives the index layout the scoring helpers
            // expect.
            List<TextView> textViews = new ArrayList<>();
            textViews.add(viewHolder.down_home_1);
            textViews.add(viewHolder.down_home_2);
            textViews.add(viewHolder.down_home_3);
            textViews.add(viewHolder.down_home_4);
            textViews.add(viewHolder.down_home_5);
            textViews.add(viewHolder.down_home_6);
            textViews.add(viewHolder.down_home_7);
            textViews.add(viewHolder.down_away_1);
            textViews.add(viewHolder.down_away_2);
            textViews.add(viewHolder.down_away_3);
            textViews.add(viewHolder.down_away_4);
            textViews.add(viewHolder.down_away_5);
            textViews.add(viewHolder.down_away_6);
            textViews.add(viewHolder.down_away_7);


            /**
             * 显示组1的比分
             */
            showScheduleScore(textViews,agid,0);
        }else {
            // Empty group 0: names are cleared and logos fall back to the default image if the
            // bare-prefix request fails.
            viewHolder.down_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",
                viewHolder.down_four_group_one_l1, options);
            viewHolder.down_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",
                viewHolder.down_four_group_one_l2, options);
            List<TextView> textViews = new ArrayList<>();
            textViews.add(viewHolder.down_home_1);
            textViews.add(viewHolder.down_home_2);
            textViews.add(viewHolder.down_home_3);
            textViews.add(viewHolder.down_home_4);
            textViews.add(viewHolder.down_home_5);
            textViews.add(viewHolder.down_home_6);
            textViews.add(viewHolder.down_home_7);
            textViews.add(viewHolder.down_away_1);
            textViews.add(viewHolder.down_away_2);
            textViews.add(viewHolder.down_away_3);
            textViews.add(viewHolder.down_away_4);
            textViews.add(viewHolder.down_away_5);
            textViews.add(viewHolder.down_away_6);
            textViews.add(viewHolder.down_away_7);
            // Cells 1 on each side stay INVISIBLE and the others become GONE.
            goneScheduleScore(textViews);
        }

        // Group 1 is checked on its own, so an empty group 0 does not stop group 1 from being
        // shown.
        if(agid.getAgGroupList().get(1).getBindSchedules() != null && agid.getAgGroupList().get(1).getBindSchedules().size() > 0) {

            viewHolder.down_four_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends group 1's first home team id; the value is read from the model when
                    // the tile is tapped.
                    intent.putExtra("teamId", agid.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId() + "");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            viewHolder.down_four_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.putExtra("teamId", agid.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId() + "");
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });

            /**
             * 显示组2
             */
            viewHolder.down_four_group_one_t3.setText(agid.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_" + agid.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(),
                viewHolder.down_four_group_one_l3, options);
            viewHolder.down_four_group_one_t4.setText(agid.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_" + agid.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(),
                viewHolder.down_four_group_one_l4, options);

            /**
             * 显示组2的比分
             */
            List<TextView> textViews = new ArrayList<>();
            // Group 1 uses cell numbers 21–27, not 11–17, because this layout has only two score
            // blocks.
            textViews.add(viewHolder.down_home_21);
            textViews.add(viewHolder.down_home_22);
            textViews.add(viewHolder.down_home_23);
            textViews.add(viewHolder.down_home_24);
            textViews.add(viewHolder.down_home_25);
            textViews.add(viewHolder.down_home_26);
            textViews.add(viewHolder.down_home_27);
            textViews.add(viewHolder.down_away_21);
            textViews.add(viewHolder.down_away_22);
            textViews.add(viewHolder.down_away_23);
            textViews.add(viewHolder.down_away_24);
            textViews.add(viewHolder.down_away_25);
            textViews.add(viewHolder.down_away_26);
            textViews.add(viewHolder.down_away_27);
            // Group index 1 pairs with the 21–27 cells listed above.
            showScheduleScore(textViews,agid,1);
        }else {
            // Empty group 1 blanks pairs 3 and 4; the bare-prefix logo request relies on the
            // configured failure image.
            viewHolder.down_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",
                viewHolder.down_four_group_one_l3, options);
            viewHolder.down_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamlogos.example/140_",
                viewHolder.down_four_group_one_l4, options);

            List<TextView> textViews = new ArrayList<>();
            textViews.add(viewHolder.down_home_21);
            textViews.add(viewHolder.down_home_22);
            textViews.add(viewHolder.down_home_23);
            textViews.add(viewHolder.down_home_24);
            textViews.add(viewHolder.down_home_25);
            textViews.add(viewHolder.down_home_26);
            textViews.add(viewHolder.down_home_27);
            textViews.add(viewHolder.down_away_21);
            textViews.add(viewHolder.down_away_22);
            textViews.add(viewHolder.down_away_23);
            textViews.add(viewHolder.down_away_24);
            textViews.add(viewHolder.down_away_25);
            textViews.add(viewHolder.down_away_26);
            textViews.add(viewHolder.down_away_27);
            // Hides group 1's cells, keeping the two 21 cells INVISIBLE so the block holds its
            // width.
            goneScheduleScore(textViews);

        }

    }

    /**
     * 按该组已绑定的比赛场数显示比分，前7个为主队比分，后7个为客队比分，多余的隐藏
     */
    private void showScheduleScore(List<TextView> textViews, AgainistPlanModel agid, int groupNum){
        // The schedule list is read fresh from the model. Callers invoke this only after checking
        // that the list is non-null and non-empty, and get(0) below relies on that.
        List<Schedule> bindSchedules = agid.getAgGroupList().get(groupNum).getBindSchedules();
        // The first schedule decides the row's two teams. Its home id owns cells 0 to 6 and its
        // away id owns cells 7 to 13 for every later schedule too, even when those two teams swap
        // home and away.
        Schedule toGetTeamId = bindSchedules.get(0);
        Long firstHome = toGetTeamId.getHomeTeamId();
        Long firstAway = toGetTeamId.getAwayTeamId();
        // The count decides how many cell pairs are shown. Only 1 to 7 have cases, so with 8 or
        // more schedules nothing below runs, and the cells keep their previous text, color and
        // visibility.
        int scheduleCnt = bindSchedules.size();

        switch (scheduleCnt){
            // One schedule: cell 0 gets the first team's score and cell 7 the second team's, and
            // cells 1 to 6 and 8 to 13 become GONE.
            case 1: //只有1场比赛
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    // Cells are matched by view id instead of loop index. Every cell in the list
                    // comes from a distinct R.id, so comparing with textViews.get(0).getId() is
                    // the same as checking that i is 0.
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        // getScroe writes the first team's score in schedule 0 with a trailing
                        // separator; for example, 2 becomes "2 :".
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        // The second team's score gets a leading space; for example, 1 becomes "
                        // 1". setWinColorRed depends on that space to find the number.
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }
                    // GONE rather than INVISIBLE, so unplayed slots take no width in the row.
                    text.setVisibility(View.GONE);
                }
                // Coloring has to run after all the texts are written, because it parses the
                // numbers back out of the cells.
                setWinColorRed(scheduleCnt,textViews);
                break;
            // Two schedules: pairs (0,7) and (1,8). For example, schedule 0 is A at home beating B
            // 3–1 and schedule 1 is B at home beating A 2–0. A was the first home team, so cell 1
            // shows A's away score "0 :" and cell 8 shows B's home score " 2".
            case 2: //只有2场比赛
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    // Cell 1 holds the first team's score in schedule 1, whichever side that team
                    // played on.
                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    // Cell 8 holds the second team's score in schedule 1, written with a leading
                    // space.
                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                // The count passed must equal the number of pairs written above, so that
                // setWinColorRed parses only cells that hold scores.
                setWinColorRed(scheduleCnt,textViews);

                break;
            // Three schedules: pairs (0,7), (1,8) and (2,9) are shown, and cells 3 to 6 and 10 to
            // 13 are collapsed.
            case 3:
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    // Cell 2 is the first team's score in schedule 2; cell 9 below is the second
                    // team's.
                    if (text.getId() == textViews.get(2).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 2, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(9).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 2, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                // Colors three pairs. A tie in a pair turns both of its cells gray.
                setWinColorRed(scheduleCnt,textViews);
                break;
            // Four schedules: pairs (0,7) through (3,10) are shown, and cells 4 to 6 and 11 to 13
            // are hidden.
            case 4:
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(2).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 2, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(9).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 2, false);
                        continue;
                    }
                    // Schedule 3 fills the fourth pair, cells 3 and 10.
                    if (text.getId() == textViews.get(3).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 3, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(10).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 3, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                // Colors four pairs; the pair for schedule k is always cell k and cell k+7.
                setWinColorRed(scheduleCnt,textViews);
                break;
            // Five schedules: pairs (0,7) through (4,11) are visible, and cells 5, 6, 12 and 13
            // are collapsed.
            case 5:
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(2).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 2, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(9).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 2, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(3).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 3, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(10).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 3, false);
                        continue;
                    }
                    // Schedule 4 fills cells 4 and 11.
                    if (text.getId() == textViews.get(4).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 4, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(11).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 4, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                // Colors five pairs from the texts just written.
                setWinColorRed(scheduleCnt,textViews);
                break;
            // Six schedules: pairs (0,7) through (5,12) are visible, and only cells 6 and 13 are
            // collapsed.
            case 6:
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(2).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 2, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(9).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 2, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(3).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 3, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(10).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 3, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(4).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 4, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(11).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 4, false);
                        continue;
                    }
                    // Schedule 5 fills cells 5 and 12.
                    if (text.getId() == textViews.get(5).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 5, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(12).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 5, false);
                        continue;
                    }
                    text.setVisibility(View.GONE);
                }
                // Colors six pairs.
                setWinColorRed(scheduleCnt,textViews);
                break;
            // Seven schedules, the most the layout has room for. Pair k is (k, k+7) for k from 0
            // to 6, and all fourteen cells are shown.
            case 7:
                for (int i = 0; i < textViews.size(); i++) {
                    TextView text = textViews.get(i);
                    if (text.getId() == textViews.get(0).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 0, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(7).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 0, false);
                        continue;
                    }

                    if (text.getId() == textViews.get(1).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 1, true);
                        continue;
                    }

                    if (text.getId() == textViews.get(8).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 1, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(2).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 2, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(9).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 2, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(3).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 3, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(10).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 3, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(4).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 4, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(11).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 4, false);
                        continue;
                    }
                    if (text.getId() == textViews.get(5).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 5, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(12).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 5, false);
                        continue;
                    }
                    // Schedule 6 fills the last pair, cells 6 and 13.
                    if (text.getId() == textViews.get(6).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstHome, text, bindSchedules, 6, true);
                        continue;
                    }
                    if (text.getId() == textViews.get(13).getId()) {
                        text.setVisibility(View.VISIBLE);
                        getScroe(firstAway, text, bindSchedules, 6, false);
                        continue;
                    }
                    // With a fourteen-cell list of distinct cells this line is not reached,
                    // because every index from 0 to 13 matches one of the checks above.
                    text.setVisibility(View.GONE);
                }
                // Colors all seven pairs.
                setWinColorRed(scheduleCnt,textViews);
                break;
        }
    }

    /**
     * Colors each shown pair by comparing numbers parsed from the cell texts. size must equal the
     * schedule count used in showScheduleScore, and the texts must keep getScroe's format, because
     * the home number is read at split index 0 and the away number at split index 1. The larger
     * side turns red and the other gray, and a tie turns both gray.
     */
    private void setWinColorRed(int size, List<TextView> textViews) {
        switch (size) {
            // One pair: cells 0 and 7.
            case 1:
                String homeScore1 = textViews.get(0).getText().toString();
                // For example, "3 :" splits on spaces into "3" and ":", so split[0] is 3.
                String[] split = homeScore1.split(" ");
                String awayScore1 = textViews.get(7).getText().toString();
                // For example, " 1" splits into "" and "1" because of the leading space, so the
                // away number sits at index 1.
                String[] split2 = awayScore1.split(" ");
                // With 3 and 1, cell 0 turns red and cell 7 gray; with 1 and 3 it is the reverse;
                // with 2 and 2 both turn gray. A text without an integer in that place, such as
                // "null :", makes parseInt throw NumberFormatException.
                if (Integer.parseInt(split[0]) > Integer.parseInt(split2[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(split[0]) < Integer.parseInt(split2[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }
                break;
            // Two pairs are parsed up front, then compared in order (0,7) and then (1,8).
            case 2:
                String homeScore21 = textViews.get(0).getText().toString();
                String[] homesp21 = homeScore21.split(" ");
                String awayScore21 = textViews.get(7).getText().toString();
                String[] awaysp21 = awayScore21.split(" ");

                String homeScore22 = textViews.get(1).getText().toString();
                String[] homesp22 = homeScore22.split(" ");
                String awayScore22 = textViews.get(8).getText().toString();
                String[] awaysp22 = awayScore22.split(" ");

                // The first pair: if the home-side number is larger, index 0 is red; if smaller,
                // index 7 is red.
                if (Integer.parseInt(homesp21[0]) > Integer.parseInt(awaysp21[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp21[0]) < Integer.parseInt(awaysp21[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                // The second pair is decided on its own, so the two pairs can have different
                // winners, for example cell 0 red and cell 8 red.
                if (Integer.parseInt(homesp22[0]) > Integer.parseInt(awaysp22[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp22[0]) < Integer.parseInt(awaysp22[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }
                break;
            // Three pairs: (0,7), (1,8) and (2,9).
            case 3:
                String homeScore31 = textViews.get(0).getText().toString();
                String[] homesp31 = homeScore31.split(" ");
                String awayScore31 = textViews.get(7).getText().toString();
                String[] awaysp31 = awayScore31.split(" ");

                String homeScore32 = textViews.get(1).getText().toString();
                String[] homesp32 = homeScore32.split(" ");
                String awayScore32 = textViews.get(8).getText().toString();
                String[] awaysp32 = awayScore32.split(" ");

                String homeScore33 = textViews.get(2).getText().toString();
                String[] homesp33 = homeScore33.split(" ");
                String awayScore33 = textViews.get(9).getText().toString();
                String[] awaysp33 = awayScore33.split(" ");

                if (Integer.parseInt(homesp31[0]) > Integer.parseInt(awaysp31[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp31[0]) < Integer.parseInt(awaysp31[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(homesp32[0]) > Integer.parseInt(awaysp32[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp32[0]) < Integer.parseInt(awaysp32[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                // The third pair. For example, "1 :" against " 1" is a tie, so both cells 2 and 9
                // turn gray.
                if (Integer.parseInt(homesp33[0]) > Integer.parseInt(awaysp33[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(homesp33[0]) < Integer.parseInt(awaysp33[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }
                break;
            // Four pairs, ending with (3,10).
            case 4:
                String homeScore41 = textViews.get(0).getText().toString();
                String[] homesp41 = homeScore41.split(" ");
                String awayScore41 = textViews.get(7).getText().toString();
                String[] awaysp41 = awayScore41.split(" ");

                String homeScore42 = textViews.get(1).getText().toString();
                String[] homesp42 = homeScore42.split(" ");
                String awayScore42 = textViews.get(8).getText().toString();
                String[] awaysp42 = awayScore42.split(" ");

                String homeScore43 = textViews.get(2).getText().toString();
                String[] homesp43 = homeScore43.split(" ");
                String awayScore43 = textViews.get(9).getText().toString();
                String[] awaysp43 = awayScore43.split(" ");

                String homeScore44 = textViews.get(3).getText().toString();
                String[] homesp44 = homeScore44.split(" ");
                String awayScore44 = textViews.get(10).getText().toString();
                String[] awaysp44 = awayScore44.split(" ");

                if (Integer.parseInt(homesp41[0]) > Integer.parseInt(awaysp41[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp41[0]) < Integer.parseInt(awaysp41[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(homesp42[0]) > Integer.parseInt(awaysp42[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp42[0]) < Integer.parseInt(awaysp42[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(homesp43[0]) > Integer.parseInt(awaysp43[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(homesp43[0]) < Integer.parseInt(awaysp43[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                // The fourth pair compares cell 3's leading number with cell 10's trailing number.
                if (Integer.parseInt(homesp44[0]) > Integer.parseInt(awaysp44[1])) {
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(homesp44[0]) < Integer.parseInt(awaysp44[1])) {
                    setPositionTextColor(textViews, 10, 3);
                } else {
                    setgrayTextColor(textViews, 3, 10);
                }

                break;
            // Five pairs, ending with (4,11).
            case 5:
                String homeScore51 = textViews.get(0).getText().toString();
                String[] homesp51 = homeScore51.split(" ");
                String awayScore51 = textViews.get(7).getText().toString();
                String[] awaysp51 = awayScore51.split(" ");

                String homeScore52 = textViews.get(1).getText().toString();
                String[] homesp52 = homeScore52.split(" ");
                String awayScore52 = textViews.get(8).getText().toString();
                String[] awaysp52 = awayScore52.split(" ");

                String homeScore53 = textViews.get(2).getText().toString();
                String[] homesp53 = homeScore53.split(" ");
                String awayScore53 = textViews.get(9).getText().toString();
                String[] awaysp53 = awayScore53.split(" ");

                String homeScore54 = textViews.get(3).getText().toString();
                String[] homesp54 = homeScore54.split(" ");
                String awayScore54 = textViews.get(10).getText().toString();
                String[] awaysp54 = awayScore54.split(" ");

                String homeScore55 = textViews.get(4).getText().toString();
                String[] homesp55 = homeScore55.split(" ");
                String awayScore55 = textViews.get(11).getText().toString();
                String[] awaysp55 = awayScore55.split(" ");

                if (Integer.parseInt(homesp51[0]) > Integer.parseInt(awaysp51[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp51[0]) < Integer.parseInt(awaysp51[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(homesp52[0]) > Integer.parseInt(awaysp52[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp52[0]) < Integer.parseInt(awaysp52[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(homesp53[0]) > Integer.parseInt(awaysp53[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(homesp53[0]) < Integer.parseInt(awaysp53[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                if (Integer.parseInt(homesp54[0]) > Integer.parseInt(awaysp54[1])) {
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(homesp54[0]) < Integer.parseInt(awaysp54[1])) {
                    setPositionTextColor(textViews, 10, 3);
                } else {
                    setgrayTextColor(textViews, 3, 10);
                }

                // The fifth pair. If cell 11 reads " 4" and cell 4 reads "2 :", then 2 is less
                // than 4, so setPositionTextColor(11, 4) makes cell 11 red.
                if (Integer.parseInt(homesp55[0]) > Integer.parseInt(awaysp55[1])) {
                    setPositionTextColor(textViews, 4, 11);
                } else if (Integer.parseInt(homesp55[0]) < Integer.parseInt(awaysp55[1])) {
                    setPositionTextColor(textViews, 11, 4);
                } else {
                    setgrayTextColor(textViews, 4, 11);
                }

                break;
            // Six pairs, ending with (5,12).
            case 6:
                String homeScore61 = textViews.get(0).getText().toString();
                String[] homesp61 = homeScore61.split(" ");
                String awayScore61 = textViews.get(7).getText().toString();
                String[] awaysp61 = awayScore61.split(" ");

                String homeScore62 = textViews.get(1).getText().toString();
                String[] homesp62 = homeScore62.split(" ");
                String awayScore62 = textViews.get(8).getText().toString();
                String[] awaysp62 = awayScore62.split(" ");

                String homeScore63 = textViews.get(2).getText().toString();
                String[] homesp63 = homeScore63.split(" ");
                String awayScore63 = textViews.get(9).getText().toString();
                String[] awaysp63 = awayScore63.split(" ");

                String homeScore64 = textViews.get(3).getText().toString();
                String[] homesp64 = homeScore64.split(" ");
                String awayScore64 = textViews.get(10).getText().toString();
                String[] awaysp64 = awayScore64.split(" ");

                String homeScore65 = textViews.get(4).getText().toString();
                String[] homesp65 = homeScore65.split(" ");
                String awayScore65 = textViews.get(11).getText().toString();
                String[] awaysp65 = awayScore65.split(" ");

                String homeScore66 = textViews.get(5).getText().toString();
                String[] homesp66 = homeScore66.split(" ");
                String awayScore66 = textViews.get(12).getText().toString();
                String[] awaysp66 = awayScore66.split(" ");


                if (Integer.parseInt(homesp61[0]) > Integer.parseInt(awaysp61[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp61[0]) < Integer.parseInt(awaysp61[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(homesp62[0]) > Integer.parseInt(awaysp62[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp62[0]) < Integer.parseInt(awaysp62[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(homesp63[0]) > Integer.parseInt(awaysp63[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(homesp63[0]) < Integer.parseInt(awaysp63[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                if (Integer.parseInt(homesp64[0]) > Integer.parseInt(awaysp64[1])) {
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(homesp64[0]) < Integer.parseInt(awaysp64[1])) {
                    setPositionTextColor(textViews, 10, 3);
                } else {
                    setgrayTextColor(textViews, 3, 10);
                }

                if (Integer.parseInt(homesp65[0]) > Integer.parseInt(awaysp65[1])) {
                    setPositionTextColor(textViews, 4, 11);
                } else if (Integer.parseInt(homesp65[0]) < Integer.parseInt(awaysp65[1])) {
                    setPositionTextColor(textViews, 11, 4);
                } else {
                    setgrayTextColor(textViews, 4, 11);
                }

                // The sixth pair uses cells 5 and 12.
                if (Integer.parseInt(homesp66[0]) > Integer.parseInt(awaysp66[1])) {
                    setPositionTextColor(textViews, 5, 12);
                } else if (Integer.parseInt(homesp66[0]) < Integer.parseInt(awaysp66[1])) {
                    setPositionTextColor(textViews, 12, 5);
                } else {
                    setgrayTextColor(textViews, 5, 12);
                }

                break;
            // Seven pairs, which covers every cell of a fourteen-cell list.
            case 7:
                String homeScore71 = textViews.get(0).getText().toString();
                String[] homesp71 = homeScore71.split(" ");
                String awayScore71 = textViews.get(7).getText().toString();
                String[] awaysp71 = awayScore71.split(" ");

                String homeScore72 = textViews.get(1).getText().toString();
                String[] homesp72 = homeScore72.split(" ");
                String awayScore72 = textViews.get(8).getText().toString();
                String[] awaysp72 = awayScore72.split(" ");

                String homeScore73 = textViews.get(2).getText().toString();
                String[] homesp73 = homeScore73.split(" ");
                String awayScore73 = textViews.get(9).getText().toString();
                String[] awaysp73 = awayScore73.split(" ");

                String homeScore74 = textViews.get(3).getText().toString();
                String[] homesp74 = homeScore74.split(" ");
                String awayScore74 = textViews.get(10).getText().toString();
                String[] awaysp74 = awayScore74.split(" ");

                String homeScore75 = textViews.get(4).getText().toString();
                String[] homesp75 = homeScore75.split(" ");
                String awayScore75 = textViews.get(11).getText().toString();
                String[] awaysp75 = awayScore75.split(" ");

                String homeScore76 = textViews.get(5).getText().toString();
                String[] homesp76 = homeScore76.split(" ");
                String awayScore76 = textViews.get(12).getText().toString();
                String[] awaysp76 = awayScore76.split(" ");

                String homeScore77 = textViews.get(6).getText().toString();
                String[] homesp77 = homeScore77.split(" ");
                String awayScore77 = textViews.get(13).getText().toString();
                String[] awaysp77 = awayScore77.split(" ");


                if (Integer.parseInt(homesp71[0]) > Integer.parseInt(awaysp71[1])) {
                    setPositionTextColor(textViews, 0, 7);
                } else if (Integer.parseInt(homesp71[0]) < Integer.parseInt(awaysp71[1])) {
                    setPositionTextColor(textViews, 7, 0);
                } else {
                    setgrayTextColor(textViews, 0, 7);
                }

                if (Integer.parseInt(homesp72[0]) > Integer.parseInt(awaysp72[1])) {
                    setPositionTextColor(textViews, 1, 8);
                } else if (Integer.parseInt(homesp72[0]) < Integer.parseInt(awaysp72[1])) {
                    setPositionTextColor(textViews, 8, 1);
                } else {
                    setgrayTextColor(textViews, 1, 8);
                }

                if (Integer.parseInt(homesp73[0]) > Integer.parseInt(awaysp73[1])) {
                    setPositionTextColor(textViews, 2, 9);
                } else if (Integer.parseInt(homesp73[0]) < Integer.parseInt(awaysp73[1])) {
                    setPositionTextColor(textViews, 9, 2);
                } else {
                    setgrayTextColor(textViews, 2, 9);
                }

                if (Integer.parseInt(homesp74[0]) > Integer.parseInt(awaysp74[1])) {
                    setPositionTextColor(textViews, 3, 10);
                } else if (Integer.parseInt(homesp74[0]) < Integer.parseInt(awaysp74[1])) {
                    setPositionTextColor(textViews, 10, 3);
                } else {
                    setgrayTextColor(textViews, 3, 10);
                }

                if (Integer.parseInt(homesp75[0]) > Integer.parseInt(awaysp75[1])) {
                    setPositionTextColor(textViews, 4, 11);
                } else if (Integer.parseInt(homesp75[0]) < Integer.parseInt(awaysp75[1])) {
                    setPositionTextColor(textViews, 11, 4);
                } else {
                    setgrayTextColor(textViews, 4, 11);
                }

                if (Integer.parseInt(homesp76[0]) > Integer.parseInt(awaysp76[1])) {
                    setPositionTextColor(textViews, 5, 12);
                } else if (Integer.parseInt(homesp76[0]) < Integer.parseInt(awaysp76[1])) {
                    setPositionTextColor(textViews, 12, 5);
                } else {
                    setgrayTextColor(textViews, 5, 12);
                }

                // The last pair, cells 6 and 13; after this every shown cell has had its color set
                // for this bind.
                if (Integer.parseInt(homesp77[0]) > Integer.parseInt(awaysp77[1])) {
                    setPositionTextColor(textViews, 6, 13);
                } else if (Integer.parseInt(homesp77[0]) < Integer.parseInt(awaysp77[1])) {
                    setPositionTextColor(textViews, 13, 6);
                } else {
                    setgrayTextColor(textViews, 6, 13);
                }

                break;
        }
    }

    /**
     * Sets the first index to R.color.red and the second to R.color.text_gray. Callers pass the
     * winner first, for example (7, 0) when the second team's number is larger.
     */
    private void setPositionTextColor(List<TextView> textViews, int redPo, int grayPo) {
        textViews.get(redPo).setTextColor(context.getResources().getColor(R.color.red));
        textViews.get(grayPo).setTextColor(context.getResources().getColor(R.color.text_gray));
    }

    /**
     * Sets both indexes to text_gray despite the first parameter's name. Ties use it so that
     * neither cell keeps a red color from an earlier bind of a recycled row.
     */
    private void setgrayTextColor(List<TextView> textViews, int redPo, int grayPo) {
        textViews.get(redPo).setTextColor(context.getResources().getColor(R.color.text_gray));
        textViews.get(grayPo).setTextColor(context.getResources().getColor(R.color.text_gray));
    }

    /**
     * Hides a group that has no schedules. The first home cell and the first away cell, at indexes
     * 0 and 7, become INVISIBLE and keep their space, and every other cell becomes GONE. Texts and
     * colors are left unchanged.
     */
    private void goneScheduleScore(List<TextView> textViews) {
        for (TextView textView : textViews) {
            // Like showScheduleScore, this matches by view id, which equals matching indexes 0 and
            // 7 for a list of distinct cells. The list needs at least eight cells for get(7).
            if (textView.getId() == textViews.get(0).getId()) {
                textView.setVisibility(View.INVISIBLE);
                continue;
            }
            if (textView.getId() == textViews.get(7).getId()) {
                textView.setVisibility(View.INVISIBLE);
                continue;
            }

            // Cells other than the two anchors collapse completely.
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes one team's score from one schedule into one cell. firstId names the team (the first
     * schedule's home or away id), position picks the schedule, and homeOrAway picks the format:
     * "score :" for the left column and " score" for the right. The team is matched against the
     * schedule's home id and then its away id, so the score follows the team when it plays away.
     */
    private void getScroe(Long firstId, TextView textView, List<Schedule> bindSchedules, int position, boolean homeOrAway) {
        Schedule schedule = bindSchedules.get(position);
        // Long.equals compares values. If the team is in neither slot, the cell text is not
        // touched and keeps its previous content.
        if (firstId.equals(schedule.getHomeTeamId())) {
            if (homeOrAway) {
                // For example, a home score of 4 written to the left column becomes "4 :"; a null
                // score would become "null :".
                textView.setText(schedule.getHomeTeamScore() + " :");
            } else {
                // The right column gets a leading space, for example " 4", which is why
                // setWinColorRed reads index 1 after splitting.
                textView.setText(" " + schedule.getHomeTeamScore());
            }
        } else if (firstId.equals(schedule.getAwayTeamId())) {
            if (homeOrAway) {
                textView.setText(schedule.getAwayTeamScore() + " :");
            } else {
                textView.setText(" " + schedule.getAwayTeamScore());
            }
        }
    }
	/**
	 * Decides the champion by counting wins over group 0's schedules. When the group list or the
	 * schedule list is null or empty nothing is written, so the views keep what they showed
	 * before.
	 */
	private void downOneSetData(DownOneViewHolder downOneHolder,AgainistPlanModel againistPlanModel,final int position){

		if(againistPlanModel.getAgGroupList() !=null && againistPlanModel.getAgGroupList().size() > 0){
			// Only group 0 is read; any further groups in the list play no part in the result.
			final List<Schedule> schedules = againistPlanModel.getAgGroupList().get(0).getBindSchedules();
			if(schedules !=null && schedules.size()>0){


				// Count the wins of both teams; the team with more wins is shown as champion
				int firstWinCounts = 0;
				// The counters start at zero, so a group whose schedules are all draws ends in the
				// tie branch.
				int secondWinCounts = 0;
				// The first schedule's home team is counted as the first team and its away team as
				// the second. Any schedule whose home team is not the first team is counted with
				// the second team at home.
				Long firstId = schedules.get(0).getHomeTeamId();
				Long secondId = schedules.get(0).getAwayTeamId();

				for(Schedule schedule : schedules){
					// A null score counts as 0, so a schedule with scores null and 2 is scored 0–2
					// and the away side wins.
					int homeScore = schedule.getHomeTeamScore() !=null ? schedule.getHomeTeamScore().intValue() : 0;
					int awayScore = schedule.getAwayTeamScore() !=null ? schedule.getAwayTeamScore().intValue() : 0;

					if(homeScore > awayScore){

						// Ids are compared through their strings, so equal values match even when
						// the two Long objects are different instances.
						if(firstId.toString().equals(schedule.getHomeTeamId().toString())){
							firstWinCounts++;
						}else {
							secondWinCounts++;
						}
					}else if(homeScore < awayScore){

						// The away side won, so the win goes to whichever team was not at home:
						// the second team if the first team was at home, the first team otherwise.
						if(firstId.toString().equals(schedule.getHomeTeamId().toString())){
							secondWinCounts++;
						}else {
							firstWinCounts++;
						}
					}else {
						// A draw adds to neither count. The continue has the same effect as
						// reaching the end of the loop body.
						continue;
					}

				}

				// For example, A–B 2:1, then B–A 0:3, then A–B 1:1 gives first 2 and second 0, so
				// A wins with schedule 0's home name and logo. A–B 2:1 followed by B–A 3:0 gives 1
				// and 1, so the tie branch runs.
				if(firstWinCounts > secondWinCounts){
					downOneHolder.champion_team_text.setText(schedules.get(0).getHomeTeamName());
					// The champion logo URL is the constant prefix plus the home team's logo name
					// from the first schedule.
					ImageLoader.getInstance().displayImage("http://www.league.example/140_"+schedules.get(0).getHomeTeamLogoUrl(),downOneHolder.champion_image_icon,options);
				}else if(firstWinCounts < secondWinCounts){
					// The second team wins, and its name and logo come from the first schedule's
					// away slot.
					downOneHolder.champion_team_text.setText(schedules.get(0).getAwayTeamName());
					ImageLoader.getInstance().displayImage("http://www.league.example/140_"+schedules.get(0).getAwayTeamLogoUrl(),downOneHolder.champion_image_icon,options);
				}else {
					// Equal counts, including a group with no decided schedule, show a constant
					// placeholder text. The ic_logo_default drawable is set directly, without the
					// image loader.
					downOneHolder.champion_team_text.setText("待定");
					downOneHolder.champion_image_icon.setImageResource(R.drawable.ic_logo_default);
				}



			}
		}

	}

	/**
	 * Binds the single-group DOWN_TWO row from group 0: round header, two click targets, both
	 * names and logos, and up to seven score pairs. The group list must have at least one entry.
	 */
	private void downTwoSetData(DownTwoViewHolder downTwoViewHolder,final AgainistPlanModel againistPlanModel,final int position){

		// One Intent per bind, shared by the two handlers below; each handler overwrites teamId
		// before starting.
		final Intent intent = new Intent();

		// Shows the round header only for match round 1, and hides it in both directions so that
		// recycled rows reset.
		if(againistPlanModel.getMatchRound()==1){
			downTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
		}else {
			downTwoViewHolder.first_round_linear.setVisibility(View.GONE);
		}

		// A null or empty schedule list takes the blanking branch instead of reading get(0).
		if(againistPlanModel.getAgGroupList().get(0).getBindSchedules() !=null &&  againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0){
			downTwoViewHolder.down_two_one.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the first schedule's home team id as a String, read when the tile is
					// tapped.
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});
			downTwoViewHolder.down_two_two.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the away team id of the same first schedule.
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});

			// Names come from the first schedule; scores of later schedules still appear through
			// showScheduleScore.
			downTwoViewHolder.down_two_group_t1.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
			// The logo URL is built from the constant prefix and the home team's logo name.
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(),
					downTwoViewHolder.down_two_group_l1,
					options);

			downTwoViewHolder.down_two_group_t2.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),
					downTwoViewHolder.down_two_group_l2,
					options);

			// Home cells 1–7 and then away cells 1–7 make indexes 0 to 13, despite the interleaved
			// field order in DownTwoViewHolder.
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

			// Scores group 0 with the same team perspective as the names above.
			showScheduleScore(textViews,againistPlanModel,0);

		}else {
			// No schedules: names are blanked and logos fall back to the failure image configured
			// in the constructor.
			downTwoViewHolder.down_two_group_t1.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",downTwoViewHolder.down_two_group_l1, options);
			downTwoViewHolder.down_two_group_t2.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",downTwoViewHolder.down_two_group_l2, options);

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

			// Cells 1 on each side stay INVISIBLE to hold the column's width; the rest collapse.
			goneScheduleScore(textViews);
		}
	}

	/**
	 * Binds UP_TWO_ONLY rows from group 0. Unlike upTwoSetData, it has no round-header toggle
	 * because this holder's header is never set here. The group list must have at least one entry.
	 */
	private void upTwoOnlySetData(UpTwoOnlyViewHolder upTwoOnlyViewHolder,final AgainistPlanModel againistPlanModel,final int position){
		final Intent intent = new Intent();

		// A null or empty schedule list goes to the blanking branch at the end of the method.
		if(againistPlanModel.getAgGroupList().get(0).getBindSchedules() !=null &&  againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0){
			upTwoOnlyViewHolder.up_tow_onlly_one.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The home team id of group 0's first schedule, read at tap time and sent as a
					// String.
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});
			upTwoOnlyViewHolder.up_tow_onlly_two.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});

			// Pair 1 shows the home team of the first schedule and pair 2 its away team.
			upTwoOnlyViewHolder.up_two_group_t1.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(),
					upTwoOnlyViewHolder.up_two_group_l1,
					options);

			upTwoOnlyViewHolder.up_two_group_t2.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),
					upTwoOnlyViewHolder.up_two_group_l2,
					options);



			// The fourteen-cell list in home-then-away order that the scoring helpers index by
			// position.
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

			// Scores are taken from group 0, matching the names above.
			showScheduleScore(textViews,againistPlanModel,0);


		}else {
			// Clears the names so that a recycled row does not show old teams; logos use the bare
			// prefix and the failure image.
			upTwoOnlyViewHolder.up_two_group_t1.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",upTwoOnlyViewHolder.up_two_group_l1, options);
			upTwoOnlyViewHolder.up_two_group_t2.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",upTwoOnlyViewHolder.up_two_group_l2, options);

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

			// Hides the score cells, keeping the two first cells' space.
			goneScheduleScore(textViews);
		}

	}

	/**
	 * Binds UP_TWO rows: the round header for round 1, then group 0's first schedule for the tap
	 * targets, names and logos, and its full schedule list for the scores. The group list must
	 * have at least one entry.
	 */
	private void upTwoSetData(UpTwoViewHolder upTwoViewHolder,final AgainistPlanModel againistPlanModel,final int position){
        final Intent intent = new Intent();
		// Both visibility states are set so that a recycled row never keeps the previous row's
		// header state.
		if(againistPlanModel.getMatchRound()==1){
			upTwoViewHolder.first_round_linear.setVisibility(View.VISIBLE);
		}else {
			upTwoViewHolder.first_round_linear.setVisibility(View.GONE);
		}
        // A null or empty schedule list sends the row to the blanking branch.
        if(againistPlanModel.getAgGroupList().get(0).getBindSchedules() !=null &&  againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0){
			upTwoViewHolder.up_two_one.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping up_two_one sends the home team id, read from the model when clicked.
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});
			upTwoViewHolder.up_two_two.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping up_two_two sends the away team id.
					intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
					intent.setClass(context,MyTeamActivity.class);
					context.startActivity(intent);
				}
			});


			// Names and logos reflect only the first schedule of group 0.
			upTwoViewHolder.up_two_group_t1.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(),
					upTwoViewHolder.up_two_group_l1,
					options);

			upTwoViewHolder.up_two_group_t2.setText(
					againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
			ImageLoader.getInstance().displayImage("http://www.league.example/140_"+
							againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),
					upTwoViewHolder.up_two_group_l2,
					options);

			// The list order is home 1–7 and then away 1–7, giving the index layout
			// showScheduleScore expects.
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

			// Writes up to seven score pairs and colors them.
			showScheduleScore(textViews,againistPlanModel,0);


		}else {
			// Blanks both names; the bare-prefix logo request relies on the configured failure
			// image.
			upTwoViewHolder.up_two_group_t1.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",upTwoViewHolder.up_two_group_l1, options);
			upTwoViewHolder.up_two_group_t2.setText("");
			ImageLoader.getInstance().displayImage("http://www.league.example/140_",upTwoViewHolder.up_two_group_l2, options);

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

			// Empty group: cells 0 and 7 INVISIBLE, the rest GONE.
			goneScheduleScore(textViews);
		}
	}

    /**
     * Binds TWOTEAM_ONLY rows from group 0, with the empty case handled first and returning early.
     * There is no round-header toggle. The group list must have at least one entry.
     */
    private void TwoTeamOnlySetData(final TwoTeamOnlyViewHolder upTwoOnlyViewHolder, final AgainistPlanModel againistPlanModel, final int position) {
        final Intent intent = new Intent();
        // The inverted check returns early for a null or empty list, so the code after the return
        // can read get(0) freely.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() == null || againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() <= 0) {
            upTwoOnlyViewHolder.up_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upTwoOnlyViewHolder.up_two_group_l1, this.options);
            upTwoOnlyViewHolder.up_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upTwoOnlyViewHolder.up_two_group_l2, this.options);
            // The cell list is built the same way as in the filled case, so goneScheduleScore
            // hides cells 0 and 7 consistently.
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
            // The return skips the click wiring; tap targets keep whatever handlers an earlier
            // bind left on a recycled row.
            return;
        }
        // aga_two_one opens the home team of group 0's first schedule.
        upTwoOnlyViewHolder.aga_two_one.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                // ShowAaginistListAdapter.this.context is the same field the other methods reach
                // as context; the qualified form is only needed inside the anonymous class syntax
                // here.
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        // aga_two_two opens the away team of the same schedule.
        upTwoOnlyViewHolder.aga_two_two.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        // Names and logos come from the first schedule; the logo URL is the constant prefix plus
        // the logo name.
        upTwoOnlyViewHolder.up_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l1, this.options);
        upTwoOnlyViewHolder.up_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upTwoOnlyViewHolder.up_two_group_l2, this.options);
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
        // Scores group 0, the group whose first schedule set the names.
        showScheduleScore(textViews, againistPlanModel, 0);
    }
    
    /**
     * Binds the two-group UP_FOUR row. Group 0 goes to the one/two tiles, pairs 1 and 2, and cells
     * 1–7; group 1 goes to the three/four tiles, pairs 3 and 4, and cells 21–27. The group list
     * needs at least two entries because get(1) is read without a size check.
     */
    private void upFourSetData(final UpFourTeenViewHolder upFourTeenViewHolder, final AgainistPlanModel againistPlanModel, final int position) {
        final Intent intent = new Intent();
        // The round header is visible only when the match round is 1.
        if (againistPlanModel.getMatchRound() == 1) {
            upFourTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {
            upFourTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // An empty group 0 is blanked, but the method continues, so group 1 is still bound.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() == null || againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() <= 0) {
            upFourTeenViewHolder.up_four_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upFourTeenViewHolder.up_four_group_one_l1, this.options);
            upFourTeenViewHolder.up_four_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upFourTeenViewHolder.up_four_group_one_l2, this.options);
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
            // Hides group 0's cells while keeping cells 1 on each side INVISIBLE.
            goneScheduleScore(textViews);
        } else {
            // up_four_one opens the home team of group 0's first schedule, read when tapped.
            upFourTeenViewHolder.up_four_one.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                    ShowAaginistListAdapter.this.context.startActivity(intent);
                }
            });
            // up_four_two opens the away team of the same schedule.
            upFourTeenViewHolder.up_four_two.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                    ShowAaginistListAdapter.this.context.startActivity(intent);
                }
            });
            // Pair 1 shows the home team name and logo, pair 2 the away team.
            upFourTeenViewHolder.up_four_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l1, this.options);
            upFourTeenViewHolder.up_four_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l2, this.options);
            // Cells 1–7 for group 0, home before away, giving indexes 0 to 13.
            List<TextView> textViews2 = new ArrayList<>();
            textViews2.add(upFourTeenViewHolder.down_home_1);
            textViews2.add(upFourTeenViewHolder.down_home_2);
            textViews2.add(upFourTeenViewHolder.down_home_3);
            textViews2.add(upFourTeenViewHolder.down_home_4);
            textViews2.add(upFourTeenViewHolder.down_home_5);
            textViews2.add(upFourTeenViewHolder.down_home_6);
            textViews2.add(upFourTeenViewHolder.down_home_7);
            textViews2.add(upFourTeenViewHolder.down_away_1);
            textViews2.add(upFourTeenViewHolder.down_away_2);
            textViews2.add(upFourTeenViewHolder.down_away_3);
            textViews2.add(upFourTeenViewHolder.down_away_4);
            textViews2.add(upFourTeenViewHolder.down_away_5);
            textViews2.add(upFourTeenViewHolder.down_away_6);
            textViews2.add(upFourTeenViewHolder.down_away_7);
            // Writes and colors group 0's score pairs.
            showScheduleScore(textViews2, againistPlanModel, 0);
        }
        // Group 1 is checked independently of group 0. A null or empty list blanks pairs 3 and 4
        // and hides the 21–27 cells.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() == null || againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() <= 0) {
            upFourTeenViewHolder.up_four_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upFourTeenViewHolder.up_four_group_one_l3, this.options);
            upFourTeenViewHolder.up_four_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", upFourTeenViewHolder.up_four_group_one_l4, this.options);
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
            // The return only skips group 1's wiring, since nothing follows it in the method.
            return;
        }
        // up_four_three opens the home team of group 1's first schedule.
        upFourTeenViewHolder.up_four_three.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        // up_four_four opens the away team of group 1's first schedule.
        upFourTeenViewHolder.up_four_four.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        // Pairs 3 and 4 show group 1's first schedule; the logo URL is the constant prefix plus
        // the logo name.
        upFourTeenViewHolder.up_four_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l3, this.options);
        upFourTeenViewHolder.up_four_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), upFourTeenViewHolder.up_four_group_one_l4, this.options);
        // Group 1 uses cells 21–27, listed home first, so its scores use the same index layout as
        // group 0's.
        List<TextView> textViews3 = new ArrayList<>();
        textViews3.add(upFourTeenViewHolder.down_home_21);
        textViews3.add(upFourTeenViewHolder.down_home_22);
        textViews3.add(upFourTeenViewHolder.down_home_23);
        textViews3.add(upFourTeenViewHolder.down_home_24);
        textViews3.add(upFourTeenViewHolder.down_home_25);
        textViews3.add(upFourTeenViewHolder.down_home_26);
        textViews3.add(upFourTeenViewHolder.down_home_27);
        textViews3.add(upFourTeenViewHolder.down_away_21);
        textViews3.add(upFourTeenViewHolder.down_away_22);
        textViews3.add(upFourTeenViewHolder.down_away_23);
        textViews3.add(upFourTeenViewHolder.down_away_24);
        textViews3.add(upFourTeenViewHolder.down_away_25);
        textViews3.add(upFourTeenViewHolder.down_away_26);
        textViews3.add(upFourTeenViewHolder.down_away_27);
        // Group index 1 must match the group whose first schedule filled pairs 3 and 4.
        showScheduleScore(textViews3, againistPlanModel, 1);
    }

    /**
     * Binds DOWN_TWO_ONLY rows from group 0, handling the empty case first with an early return.
     * There is no round-header toggle. The group list must have at least one entry.
     */
    private void downTwoOnlySetData(final DownTwoOnlyViewHolder downTwoOnlyViewHolder, final AgainistPlanModel againistPlanModel, final int position) {
        final Intent intent = new Intent();
        // The inverted check sends a null or empty list to the blanking code, and the return keeps
        // the code below from calling get(0) on an empty list.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() == null || againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() <= 0) {
            downTwoOnlyViewHolder.down_two_group_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downTwoOnlyViewHolder.down_two_group_l1, this.options);
            downTwoOnlyViewHolder.down_two_group_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_", downTwoOnlyViewHolder.down_two_group_l2, this.options);
            List<TextView> textViews = new ArrayList<>();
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
            // Leaves the method after hiding the cells, so no click handlers are set for an empty
            // group.
            return;
        }
        // down_two_only_one opens the home team of the first schedule, read at tap time.
        downTwoOnlyViewHolder.down_two_only_one.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        // down_two_only_two opens the away team of the same schedule.
        downTwoOnlyViewHolder.down_two_only_two.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                intent.setClass(ShowAaginistListAdapter.this.context, MyTeamActivity.class);
                ShowAaginistListAdapter.this.context.startActivity(intent);
            }
        });
        // Names and logos come from the first schedule of group 0.
        downTwoOnlyViewHolder.down_two_group_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l1, this.options);
        downTwoOnlyViewHolder.down_two_group_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
        ImageLoader.getInstance().displayImage("http://www.teamsite.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), downTwoOnlyViewHolder.down_two_group_l2, this.options);
        // Home cells 1–7 come first even though DownTwoOnlyViewHolder declares the away cells
        // first.
        List<TextView> textViews = new ArrayList<>();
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
        // Scores group 0 from the first schedule's team perspective.
        showScheduleScore(textViews, againistPlanModel, 0);
    }

    /**
     * Binds the four-group UP_SIXTEEN row, each group independently. Group g goes to tiles 2g+1
     * and 2g+2, pairs 2g+1 and 2g+2, and one block of fourteen score cells (1–7, 11–17, 21–27,
     * 31–37). The group list must have at least four entries, because get(3) is called without a
     * size check.
     */
    private void upSixSetData(final UpSixTeenViewHolder upSixTeenViewHolder, final AgainistPlanModel againistPlanModel, final int position) {
        final Intent intent = new Intent();
        // Shows the round header only for round 1, and both states are set so that recycled rows
        // reset.
        if (againistPlanModel.getMatchRound() == 1) {

            upSixTeenViewHolder.first_round_linear.setVisibility(View.VISIBLE);
        } else {

            upSixTeenViewHolder.first_round_linear.setVisibility(View.GONE);
        }
        // Group 0: a non-empty schedule list wires up_eight_one and up_eight_two and fills pairs 1
        // and 2.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(0).getBindSchedules().size() > 0) {

            upSixTeenViewHolder.up_eight_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends group 0's first home team id as a String, read when the tile is
                    // tapped.
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // Pair 1 is the home team of group 0's first schedule and pair 2 its away team.
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            // The logo URL is the constant prefix plus the home team's logo name.
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l2, options);
            // Cells 1–7 on each side, home first, give the index layout used by the scoring
            // helpers.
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
            // Writes and colors group 0's score pairs.
            showScheduleScore(textViews, againistPlanModel, 0);


        } else {

            // An empty group 0 is blanked without affecting groups 1 to 3.
            upSixTeenViewHolder.up_sixteen_group_one_t1.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l1, options);
            upSixTeenViewHolder.up_sixteen_group_one_t2.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l2, options);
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
            // Keeps the two first cells of group 0 INVISIBLE and collapses the rest.
            goneScheduleScore(textViews);
        }
        // Group 1 feeds up_eight_three and up_eight_four, pairs 3 and 4, and the 11–17 cells.
        if (againistPlanModel.getAgGroupList().get(1).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(1).getBindSchedules().size() > 0) {

            upSixTeenViewHolder.up_eight_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends group 1's first home team id.
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // Pairs 3 and 4 show group 1's first schedule.
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText(againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(1).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l4, options);
            // Cells 11–17, home first, hold group 1's scores.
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
            // Group index 1 pairs with the 11–17 cells.
            showScheduleScore(textViews, againistPlanModel, 1);
        } else {

            // An empty group 1 clears pairs 3 and 4; logos fall back to the failure image.
            upSixTeenViewHolder.up_sixteen_group_one_t3.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l3, options);
            upSixTeenViewHolder.up_sixteen_group_one_t4.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l4, options);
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
            // Cells 11 on each side stay INVISIBLE and the rest collapse.
            goneScheduleScore(textViews);
        }
        // Group 2 feeds up_eight_five and up_eight_six, pairs 5 and 6, and the 21–27 cells.
        if (againistPlanModel.getAgGroupList().get(2).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(2).getBindSchedules().size() > 0) {

            upSixTeenViewHolder.up_eight_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends group 2's first home team id.
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // Pairs 5 and 6 show group 2's first schedule.
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText(againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(2).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l6, options);
            // Cells 21–27, home first, hold group 2's scores.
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
            // Group index 2 pairs with the 21–27 cells.
            showScheduleScore(textViews, againistPlanModel, 2);
        } else {

            // An empty group 2 clears pairs 5 and 6.
            upSixTeenViewHolder.up_sixteen_group_one_t5.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l5, options);
            upSixTeenViewHolder.up_sixteen_group_one_t6.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l6, options);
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
            // Cells 21 on each side stay INVISIBLE and the rest collapse.
            goneScheduleScore(textViews);
        }
        // Group 3 feeds up_eight_seven and up_eight_eight, pairs 7 and 8, and the 31–37 cells;
        // get(3) is what requires four groups.
        if (againistPlanModel.getAgGroupList().get(3).getBindSchedules() != null && againistPlanModel.getAgGroupList().get(3).getBindSchedules().size() > 0) {

            upSixTeenViewHolder.up_eight_seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends group 3's first home team id.
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            upSixTeenViewHolder.up_eight_eight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent.putExtra("teamId", "" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamId());
                    intent.setClass(context, MyTeamActivity.class);
                    context.startActivity(intent);
                }
            });
            // Pairs 7 and 8 show group 3's first schedule.
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getHomeTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText(againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_" + againistPlanModel.getAgGroupList().get(3).getBindSchedules().get(0).getAwayTeamLogoUrl(), upSixTeenViewHolder.up_sixteen_group_one_l8, options);
            // Cells 31–37, home first, hold group 3's scores.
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
            // Group index 3 pairs with the 31–37 cells and completes the row.
            showScheduleScore(textViews, againistPlanModel, 3);
        } else {

            // An empty group 3 clears pairs 7 and 8.
            upSixTeenViewHolder.up_sixteen_group_one_t7.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l7, options);
            upSixTeenViewHolder.up_sixteen_group_one_t8.setText("");
            ImageLoader.getInstance().displayImage("http://www.sample-host.example/140_", upSixTeenViewHolder.up_sixteen_group_one_l8, options);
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
            // Cells 31 on each side stay INVISIBLE and the rest collapse.
            goneScheduleScore(textViews);
        }

    }

    /**
     * Pairs a round logo with a team name. getView's UP_ONE branch creates no holder, and no code
     * shown here assigns these fields.
     */
    class UpOneViewHolder
    {
        private CircleImageView champion_image_icon;
        private TextView champion_team_text;
    }

    /**
     * Holder for UP_FOUR rows from against_item_four. up_four_one to up_four_four are the
     * RelativeLayout tap targets, two per group, wired in upFourSetData.
     */
    class UpFourTeenViewHolder
    {
        private LinearLayout first_round_linear;

        private RelativeLayout up_four_one;
        private RelativeLayout up_four_two;
        private RelativeLayout up_four_three;
        private RelativeLayout up_four_four;

        /**
         * l1/t1 and l2/t2 show group 0's first schedule, and l3/t3 and l4/t4 show group 1's.
         */
        private CircleImageView up_four_group_one_l1;
        private TextView up_four_group_one_t1;

        private CircleImageView up_four_group_one_l2;
        private TextView up_four_group_one_t2;

        private CircleImageView up_four_group_one_l3;
        private TextView up_four_group_one_t3;

        private CircleImageView up_four_group_one_l4;
        private TextView up_four_group_one_t4;

        /**
         * Cells 1–7 belong to group 0, listed after the home cells as indexes 7 to 13.
         */
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;

        /**
         * Cells 21–27 belong to group 1. There is no 11–17 block in this two-group holder.
         */
        private TextView down_away_21;
        private TextView down_away_22;
        private TextView down_away_23;
        private TextView down_away_24;
        private TextView down_away_25;
        private TextView down_away_26;
        private TextView down_away_27;

        private TextView down_home_21;
        private TextView down_home_22;
        private TextView down_home_23;
        private TextView down_home_24;
        private TextView down_home_25;
        private TextView down_home_26;
        private TextView down_home_27;
    }


    /**
     * Holder for DOWN_FOUR rows from down_against_item_four. It mirrors UpFourTeenViewHolder, with
     * tap targets down_four_one to down_four_four wired in downFourSetData.
     */
    class DownFourTeenViewHolder
    {
        private LinearLayout first_round_linear;

        private RelativeLayout down_four_one;
        private RelativeLayout down_four_two;
        private RelativeLayout down_four_three;
        private RelativeLayout down_four_four;

        /**
         * l1/t1 and l2/t2 show group 0's first schedule, and l3/t3 and l4/t4 show group 1's.
         */
        private CircleImageView down_four_group_one_l1;
        private TextView down_four_group_one_t1;

        private CircleImageView down_four_group_one_l2;
        private TextView down_four_group_one_t2;

        private CircleImageView down_four_group_one_l3;
        private TextView down_four_group_one_t3;

        private CircleImageView down_four_group_one_l4;
        private TextView down_four_group_one_t4;

        /**
         * The away cells 1–7 and 21–27 are declared before the home cells, but the lists in
         * downFourSetData put home first, and only that order matters.
         */
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_away_21;
        private TextView down_away_22;
        private TextView down_away_23;
        private TextView down_away_24;
        private TextView down_away_25;
        private TextView down_away_26;
        private TextView down_away_27;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;

        private TextView down_home_21;
        private TextView down_home_22;
        private TextView down_home_23;
        private TextView down_home_24;
        private TextView down_home_25;
        private TextView down_home_26;
        private TextView down_home_27;
    }

    /**
     * Holder for UP_SIXTEEN rows from against_item_sixteen, with eight tiles, eight name and logo
     * pairs and four fourteen-cell score blocks. upSixSetData binds group g to tiles and pairs
     * 2g+1 and 2g+2.
     */
    class UpSixTeenViewHolder
    {
        private LinearLayout first_round_linear;
        /**
         * up_eight_one to up_eight_eight are the tap targets, two per group in order.
         */
        private RelativeLayout up_eight_one;
        private RelativeLayout up_eight_two;
        private RelativeLayout up_eight_three;
        private RelativeLayout up_eight_four;
        private RelativeLayout up_eight_five;
        private RelativeLayout up_eight_six;
        private RelativeLayout up_eight_seven;
        private RelativeLayout up_eight_eight;

        private CircleImageView up_sixteen_group_one_l1;
        private TextView up_sixteen_group_one_t1;

        private CircleImageView up_sixteen_group_one_l2;
        private TextView up_sixteen_group_one_t2;

        private CircleImageView up_sixteen_group_one_l3;
        private TextView up_sixteen_group_one_t3;

        private CircleImageView up_sixteen_group_one_l4;
        private TextView up_sixteen_group_one_t4;

        private CircleImageView up_sixteen_group_one_l5;
        private TextView up_sixteen_group_one_t5;

        private CircleImageView up_sixteen_group_one_l6;
        private TextView up_sixteen_group_one_t6;

        private CircleImageView up_sixteen_group_one_l7;
        private TextView up_sixteen_group_one_t7;

        private CircleImageView up_sixteen_group_one_l8;
        private TextView up_sixteen_group_one_t8;

        /**
         * The cell blocks 1–7, 11–17, 21–27 and 31–37 belong to groups 0 to 3 in that order, each
         * with a home and an away side.
         */
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;


        private TextView down_away_11;
        private TextView down_away_12;
        private TextView down_away_13;
        private TextView down_away_14;
        private TextView down_away_15;
        private TextView down_away_16;
        private TextView down_away_17;

        private TextView down_home_11;
        private TextView down_home_12;
        private TextView down_home_13;
        private TextView down_home_14;
        private TextView down_home_15;
        private TextView down_home_16;
        private TextView down_home_17;


        private TextView down_away_21;
        private TextView down_away_22;
        private TextView down_away_23;
        private TextView down_away_24;
        private TextView down_away_25;
        private TextView down_away_26;
        private TextView down_away_27;

        private TextView down_home_21;
        private TextView down_home_22;
        private TextView down_home_23;
        private TextView down_home_24;
        private TextView down_home_25;
        private TextView down_home_26;
        private TextView down_home_27;

        private TextView down_away_31;
        private TextView down_away_32;
        private TextView down_away_33;
        private TextView down_away_34;
        private TextView down_away_35;
        private TextView down_away_36;
        private TextView down_away_37;

        private TextView down_home_31;
        private TextView down_home_32;
        private TextView down_home_33;
        private TextView down_home_34;
        private TextView down_home_35;
        private TextView down_home_36;
        private TextView down_home_37;
    }

    /**
     * Holder for DOWN_SIXTEEN rows from down_against_item_sixteen. It mirrors UpSixTeenViewHolder
     * and is bound by downSixTeenSetData.
     */
    class DownSixTeenViewHolder
    {
        private LinearLayout first_round_linear;
        private RelativeLayout down_six_one;
        private RelativeLayout down_six_two;
        private RelativeLayout down_six_three;
        private RelativeLayout down_six_four;
        private RelativeLayout down_six_five;
        private RelativeLayout down_six_six;
        private RelativeLayout down_six_seven;
        /**
         * Spelled down_six_eigth; getView fills it from the id down_six_eight, so a rename must
         * update both the field and that assignment.
         */
        private RelativeLayout down_six_eigth;

        private CircleImageView down_sixteen_group_one_l1;
        private TextView down_sixteen_group_one_t1;

        private CircleImageView down_sixteen_group_one_l2;
        private TextView down_sixteen_group_one_t2;

        private CircleImageView down_sixteen_group_one_l3;
        private TextView down_sixteen_group_one_t3;

        private CircleImageView down_sixteen_group_one_l4;
        private TextView down_sixteen_group_one_t4;

        private CircleImageView down_sixteen_group_one_l5;
        private TextView down_sixteen_group_one_t5;

        private CircleImageView down_sixteen_group_one_l6;
        private TextView down_sixteen_group_one_t6;

        private CircleImageView down_sixteen_group_one_l7;
        private TextView down_sixteen_group_one_t7;

        private CircleImageView down_sixteen_group_one_l8;
        private TextView down_sixteen_group_one_t8;

        /**
         * As in the other four-group holder, the blocks 1–7, 11–17, 21–27 and 31–37 hold the
         * scores of groups 0 to 3, and the set-data method lists the home side of each block
         * first.
         */
        private TextView down_away_1;
        private TextView down_away_2;
        private TextView down_away_3;
        private TextView down_away_4;
        private TextView down_away_5;
        private TextView down_away_6;
        private TextView down_away_7;

        private TextView down_home_1;
        private TextView down_home_2;
        private TextView down_home_3;
        private TextView down_home_4;
        private TextView down_home_5;
        private TextView down_home_6;
        private TextView down_home_7;


        private TextView down_away_11;
        private TextView down_away_12;
        private TextView down_away_13;
        private TextView down_away_14;
        private TextView down_away_15;
        private TextView down_away_16;
        private TextView down_away_17;

        private TextView down_home_11;
        private TextView down_home_12;
        private TextView down_home_13;
        private TextView down_home_14;
        private TextView down_home_15;
        private TextView down_home_16;
        private TextView down_home_17;


        private TextView down_away_21;
        private TextView down_away_22;
        private TextView down_away_23;
        private TextView down_away_24;
        private TextView down_away_25;
        private TextView down_away_26;
        private TextView down_away_27;

        private TextView down_home_21;
        private TextView down_home_22;
        private TextView down_home_23;
        private TextView down_home_24;
        private TextView down_home_25;
        private TextView down_home_26;
        private TextView down_home_27;

        private TextView down_away_31;
        private TextView down_away_32;
        private TextView down_away_33;
        private TextView down_away_34;
        private TextView down_away_35;
        private TextView down_away_36;
        private TextView down_away_37;

        private TextView down_home_31;
        private TextView down_home_32;
        private TextView down_home_33;
        private TextView down_home_34;
        private TextView down_home_35;
        private TextView down_home_36;
        private TextView down_home_37;

    }
}
