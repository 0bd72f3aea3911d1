/*
 * Binds one mixed list of DataAll rows into a pinned-section ListView that shows a match's
 * per-period team scores, player stat tables, leader comparisons, past meetings, officials and
 * overtime scores. getItemViewType reads each row's isTitle flag and type string to pick one of
 * ten view types. getView inflates that type's layout once, caches its views in a holder stored as
 * the view tag, and rebinds through the matching init method on every reuse. Side lists passed to
 * the constructor (officials, representatives, away leaders) are looked up by indexes carried in a
 * row's result string, and two team-top rows drive per-column highlighting. setIcon and setName
 * fill fields that title, team and history rows read, so they must be called before those rows
 * bind.
 */
package net.renleria.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.db.DataAll;
import net.renleria.util.ToastUtil;
import net.renleria.view.CHOverScrollView;
import net.renleria.view.CHScrollView;
import net.renleria.view.CircleImageView;
import net.renleria.view.PinnedSectionListView;
import net.renleria.view.PinnedSectionListView.PinnedSectionListAdapter;

/**
 * Every inflate in getView passes a null parent, so the root layout_ attributes of each row layout
 * are not applied from the list; the lint warnings for that and for repeated view ids are silenced
 * here.
 */
@SuppressLint({"CutPasteId", "InflateParams"})
public class CopyListAdapter extends BaseAdapter implements PinnedSectionListAdapter, OnClickListener {
    private LayoutInflater mInflater;
    // Caller-owned list of every player-table horizontal scroller; addHViews reads its last entry
    // to seed a new row's offset and then appends to it.
    private List<CHScrollView> mHScrollViews;
    // Same role as mHScrollViews for the overtime rows' scrollers, fed by addOverHViews.
    private List<CHOverScrollView> mOverTimeHScrollViews;
    // Rows in display order; getCount, getItem and every index in getView go through it, and
    // OVERTIME rows also read the two rows before them.
    private List<DataAll> dataAll = null;
    // Used only as a message queue for posting scroll offsets in addHViews and addOverHViews.
    private PinnedSectionListView mListView;
    private Context context;
    // Set by setIcon. homeTeamIcon belongs to the team whose id is htId, which HEADTILE rows rely
    // on when picking a logo and history rows rely on when swapping icons.
    private String homeTeamIcon;
    private String awayTeamIcon;
    private String leagueUrl;
    private String leaguePurl;
    private String leagueShortName;
    // Read only by initTitle for the "home" and "away" section titles; null until setName runs.
    private String awayTeamName;
    private String homeTeamName;
    // Never null after construction: a null argument becomes "5VS5", so the "3VS3" equals checks
    // in getView never see null.
    private String leagueFormat;
    // Team id compared with each row's team id to decide which of the two icons belongs to that
    // row.
    private String htId;
    // Compared with "simple" and "detail": any value other than "simple" shows every stat column,
    // and only "detail" fills the assist leader row.
    private String statisticsType;
    // Officials indexed by the integer in a STAFF row's result string, read by refreeInit.
    private List<DataAll> finalEnginesList;
    // Packed two per OTHERSTAFF row, so the list length must cover index 2i+1 for every row i that
    // has a second person.
    private List<DataAll> otherFinalEnginesList;
    // Same packing as otherFinalEnginesList, read by representInit for REPRESENT rows.
    private List<DataAll> finalRepresentEngines;
    // Away-side leader rows read by position: 0 for the "score" leader row, 1 for "rs", 2 for "a";
    // a shorter list leaves the away side of that row blank.
    private List<DataAll> awayTops;
    // homeTeamTopData and awayTeamTopData hold each team's best value per stat column; a player's
    // cell is highlighted when it equals its own team's value.
    private DataAll homeTeamTopData;
    private DataAll awayTeamTopData;
    // Scratch slot shared by every BESTPLAYER row and its click listeners; each use assigns it
    // from awayTops first, so it only holds the latest lookup.
    private DataAll awayTopInfo;
    // When 1, refreeInit writes one unnumbered label for non-head officials; any other value adds
    // each official's sort number to the label.
    private int assitEngin;
    // options is for team logos, optionsPerson for people's heads; both are built once in the
    // constructor and shared by all rows.
    private DisplayImageOptions options;
    private DisplayImageOptions optionsPerson;
    // View type ids returned by getItemViewType; they differ from row type strings, e.g. a
    // non-title row of type "1" maps to HEADTILE (2) and type "2" to PLAYERDATA (3).
    public static final int TITLETEAM = 0;
    public static final int TITLEPLAYER = 1;
    public static final int PLAYERDATA = 3;
    public static final int HEADTILE = 2;
    public static final int HISTORY = 4;
    public static final int STAFF = 5;
    public static final int OTHERSTAFF = 6;
    public static final int BESTPLAYER = 7;
    public static final int REPRESENT = 8;
    // Fallback type for any non-title row whose type number is not 0 to 6.
    public static final int OVERTIME = 9;

    // Stores references to the caller's lists without copying them, so later changes by the caller
    // appear on the next getView; the caller still has to call notifyDataSetChanged for the list
    // to redraw.
    public CopyListAdapter(Context context, List<CHScrollView> hsv, PinnedSectionListView listview,
                           List<DataAll> dataAll, List<DataAll> finalEnginesList, List<DataAll> otherFinalEnginesList
            , List<DataAll> finalRepresentEngines, String leagueShortName, String leagueUrl, String statisticsType
            , List<DataAll> awayTops, String leagueFormat, String leaguePurl, String hteamId, DataAll homeTeamTopData, DataAll awayTeamTopData, int assitEngin,
                           List<CHOverScrollView> ochs) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mListView = listview;
        mHScrollViews = hsv;
        mOverTimeHScrollViews = ochs;
        this.leagueUrl = leagueUrl;
        this.dataAll = dataAll;
        this.awayTops = awayTops;
        this.leaguePurl = leaguePurl;
        this.finalEnginesList = finalEnginesList;
        this.otherFinalEnginesList = otherFinalEnginesList;
        this.finalRepresentEngines = finalRepresentEngines;
        this.leagueShortName = leagueShortName;
        this.statisticsType = statisticsType;
        this.htId = hteamId;
        this.homeTeamTopData = homeTeamTopData;
        this.awayTeamTopData = awayTeamTopData;
        this.assitEngin = assitEngin;
        this.leagueFormat = leagueFormat == null ? "5VS5" : leagueFormat;
        // Logo placeholder while loading, on failure and for an empty URI, cached in memory and on
        // disk. RGB_565 uses 2 bytes per pixel instead of 4, so a 100×100 image takes 20,000 bytes
        // rather than 40,000.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_logo_default)
                .showImageOnFail(R.drawable.ic_logo_default)
                .showImageForEmptyUri(R.drawable.ic_logo_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Same caching with the head placeholder; BESTPLAYER recycling relies on its empty-URI
        // image to blank the away avatar.
        optionsPerson = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)
                .showImageOnFail(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    // Both fields stay null until this runs; call it before team-score and history rows bind,
    // since they build image paths and intent extras from these values.
    public void setIcon(String homeIcon, String awayIcon) {
        homeTeamIcon = homeIcon;
        awayTeamIcon = awayIcon;
    }

    // Rows already bound keep their old title text until they are rebound.
    public void setName(String homeTeamName, String awayTeamName) {
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
    }

    @Override
    public int getCount() {
        // Counts every row, title rows included; the list must not be null.
        return dataAll.size();
    }

    @Override
    public DataAll getItem(int position) {
        return dataAll.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Position doubles as the id, so ids are not stable when rows are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every value from getItemViewType to be below this count; the types
        // here run from 0 to 9.
        return 11;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: a title row of type "2" gives TITLEPLAYER (1) and any other title row TITLETEAM
        // (0); a plain row of type "3" gives HISTORY (4), and type "7" falls through to OVERTIME
        // (9). A non-numeric type on a plain row throws NumberFormatException.
        DataAll data = dataAll.get(position);
        int type = TITLEPLAYER;
        if (data.getIsTitle()) {
            if (data.getType().equals("2")) {
                type = TITLEPLAYER;
            } else {
                type = TITLETEAM;
            }
        } else {
            type = (Integer.parseInt(data.getType()) == 0 ? BESTPLAYER : (Integer.parseInt(data.getType()) == 1 ? HEADTILE :
                    (Integer.parseInt(data.getType()) == 2 ? PLAYERDATA : (Integer.parseInt(data.getType()) == 3 ? HISTORY : (Integer.parseInt(data.getType()) == 4 ? STAFF :
                            (Integer.parseInt(data.getType()) == 5 ? OTHERSTAFF : (Integer.parseInt(data.getType()) == 6 ? REPRESENT : OVERTIME)))))));
        }
        return type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // One local per holder type; only the one matching this row's type is assigned in either
        // branch.
        ViewHolder holderPlayerTitle;
        TitleViewHolder holder;
        PlayerViewHolder holderPlayer;
        TeamDataViewHolder teamDataHolder;
        TopViewHolder topsHolder;
        HistoryViewHolder historyHolder;
        RefreeViewHolder refreeHolder;
        EngiensViewHolder otherEnginesHolder;
        EngiensViewHolder presentEnginesHolder;
        OverTtimeViewHolder overTtimeViewHolder;
        // data is final so the click listeners created below capture this row's DataAll; that is
        // why every listener is set again on each rebind.
        final DataAll data = dataAll.get(position);
        // ListView only hands back a convertView created for the same type, so the holder casts in
        // the reuse branch match the tag set at first bind.
        int type = getItemViewType(position);
        // First use inflates, builds the holder and binds; the else branch only fetches the holder
        // from the tag and rebinds.
        if (convertView == null) {
            switch (type) {
                case TITLETEAM:
                    // One layout carries three alternate sections (period header, section title,
                    // history win/lose line); initTitle decides which ones are visible.
                    convertView = mInflater.inflate(R.layout.living_data_content, null);
                    holder = new TitleViewHolder();
                    holder.lving_data_second = (LinearLayout) convertView.findViewById(R.id.lving_data_second);
                    holder.team_name_second = (TextView) convertView.findViewById(R.id.team_name_second);
                    holder.part_1_2 = (TextView) convertView.findViewById(R.id.part_1_2);
                    holder.part_2_2 = (TextView) convertView.findViewById(R.id.part_2_2);
                    holder.part_3_2 = (TextView) convertView.findViewById(R.id.part_3_2);
                    holder.part_4_2 = (TextView) convertView.findViewById(R.id.part_4_2);
                    holder.part_5_2 = (TextView) convertView.findViewById(R.id.part_5_2);
                    holder.part_6_2 = (TextView) convertView.findViewById(R.id.part_6_2);
                    holder.part_7_2 = (TextView) convertView.findViewById(R.id.part_7_2);
                    holder.part_8_2 = (TextView) convertView.findViewById(R.id.part_8_2);
                    holder.part_9_2 = (TextView) convertView.findViewById(R.id.part_9_2);
                    holder.part_10_2 = (TextView) convertView.findViewById(R.id.part_10_2);
                    holder.part_all_second = (TextView) convertView.findViewById(R.id.part_all_second);
                    holder.title_content = (TextView) convertView.findViewById(R.id.title_content);
                    holder.history_title = (LinearLayout) convertView.findViewById(R.id.history_title);
                    holder.team_diver_line = convertView.findViewById(R.id.team_diver_line);
                    holder.team_title_null = convertView.findViewById(R.id.team_title_null);
                    holder.history_win_lose = (LinearLayout) convertView.findViewById(R.id.history_win_lose);
                    holder.home_outcome = (TextView) convertView.findViewById(R.id.home_outcome);
                    holder.away_outcome = (TextView) convertView.findViewById(R.id.away_outcome);
                    initTitle(data, holder);
                    convertView.setTag(holder);
                    break;
                case TITLEPLAYER:
                    holderPlayerTitle = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.list_item, null);
                    // Registering the scroller while inflating lets the new row start at the
                    // offset of the most recently registered scroller.
                    addHViews((CHScrollView) convertView.findViewById(R.id.item_scroll));
                    holderPlayerTitle.list_item_layout = (LinearLayout) convertView.findViewById(R.id.list_item_layout);
                    holderPlayerTitle.item_title = (TextView) convertView.findViewById(R.id.item_title);
                    holderPlayerTitle.item_data1 = (TextView) convertView.findViewById(R.id.item_data1);
                    holderPlayerTitle.item_data2 = (TextView) convertView.findViewById(R.id.item_data2);
                    holderPlayerTitle.item_data3 = (TextView) convertView.findViewById(R.id.item_data3);
                    holderPlayerTitle.item_data4 = (TextView) convertView.findViewById(R.id.item_data4);
                    holderPlayerTitle.item_data5 = (TextView) convertView.findViewById(R.id.item_data5);
                    holderPlayerTitle.item_data6 = (TextView) convertView.findViewById(R.id.item_data6);
                    holderPlayerTitle.item_data7 = (TextView) convertView.findViewById(R.id.item_data7);
                    holderPlayerTitle.item_data8 = (TextView) convertView.findViewById(R.id.item_data8);
                    holderPlayerTitle.item_data9 = (TextView) convertView.findViewById(R.id.item_data9);
                    holderPlayerTitle.item_data10 = (TextView) convertView.findViewById(R.id.item_data10);
                    holderPlayerTitle.item_data11 = (TextView) convertView.findViewById(R.id.item_data11);
                    holderPlayerTitle.item_data12 = (TextView) convertView.findViewById(R.id.item_data12);
                    holderPlayerTitle.item_data13 = (TextView) convertView.findViewById(R.id.item_data13);
                    // Simple mode hides columns 3 to 7, 11 and 13, the same set playerDataInit
                    // hides on data rows, so each header stays over its values.
                    if (statisticsType.equals("simple")) {
                        holderPlayerTitle.item_data3.setVisibility(View.GONE);
                        holderPlayerTitle.item_data4.setVisibility(View.GONE);
                        holderPlayerTitle.item_data5.setVisibility(View.GONE);
                        holderPlayerTitle.item_data6.setVisibility(View.GONE);
                        holderPlayerTitle.item_data7.setVisibility(View.GONE);
                        holderPlayerTitle.item_data11.setVisibility(View.GONE);
                        holderPlayerTitle.item_data13.setVisibility(View.GONE);
                    }
                    data.getResult();
                    holderPlayerTitle.item_data1.setText(R.string.label_score);
                    holderPlayerTitle.item_data2.setText(R.string.label_rebound_all);
                    // 3VS3 relabels columns 8 and 9; playerDataInit fills those columns from the
                    // same getters in either format.
                    if (leagueFormat.equals("3VS3")) {
                        holderPlayerTitle.item_data8.setText(R.string.label_1pt);
                        holderPlayerTitle.item_data9.setText(R.string.label_2pt);
                    } else {
                        holderPlayerTitle.item_data8.setText(R.string.label_2pt);
                        holderPlayerTitle.item_data9.setText(R.string.label_threepoint);
                    }
                    holderPlayerTitle.item_data10.setText(R.string.label_freethrow);
                    holderPlayerTitle.item_data12.setText(R.string.text_foul);
                    holderPlayerTitle.item_data3.setText(R.string.text_assist);
                    holderPlayerTitle.item_data4.setText(R.string.text_steal);
                    holderPlayerTitle.item_data5.setText(R.string.text_blockshot);
                    holderPlayerTitle.item_data6.setText(R.string.label_rebound_offensive);
                    holderPlayerTitle.item_data7.setText(R.string.label_rebound_defensive);
                    holderPlayerTitle.item_data11.setText(R.string.text_turnover);
                    holderPlayerTitle.item_data13.setText(R.string.label_efficiency);
                    convertView.setTag(holderPlayerTitle);
                    break;
                case HEADTILE:
                    // HEADTILE rows use a layout whose team cell is an image view, not the text
                    // cell of the title layout.
                    convertView = mInflater.inflate(R.layout.living_data_content_new, null);
                    teamDataHolder = new TeamDataViewHolder();
                    teamDataHolder.lving_data_second = (LinearLayout) convertView.findViewById(R.id.lving_data_second);
                    teamDataHolder.team_name_second = (CircleImageView) convertView.findViewById(R.id.team_name_second);
                    teamDataHolder.part_1_2 = (TextView) convertView.findViewById(R.id.part_1_2);
                    teamDataHolder.part_2_2 = (TextView) convertView.findViewById(R.id.part_2_2);
                    teamDataHolder.part_3_2 = (TextView) convertView.findViewById(R.id.part_3_2);
                    teamDataHolder.part_4_2 = (TextView) convertView.findViewById(R.id.part_4_2);
                    teamDataHolder.part_5_2 = (TextView) convertView.findViewById(R.id.part_5_2);
                    teamDataHolder.part_6_2 = (TextView) convertView.findViewById(R.id.part_6_2);
                    teamDataHolder.part_7_2 = (TextView) convertView.findViewById(R.id.part_7_2);
                    teamDataHolder.part_8_2 = (TextView) convertView.findViewById(R.id.part_8_2);
                    teamDataHolder.part_9_2 = (TextView) convertView.findViewById(R.id.part_9_2);
                    teamDataHolder.part_10_2 = (TextView) convertView.findViewById(R.id.part_10_2);
                    teamDataHolder.part_all_second = (TextView) convertView.findViewById(R.id.part_all_second);

                    // homeTeamIcon belongs to team htId, so a row for any other team id gets
                    // awayTeamIcon; the stored file name is appended to a fixed image path prefix.
                    if (data.getTeamId().equals(htId)) {
                        ImageLoader.getInstance().displayImage("http://img.example/140_" + homeTeamIcon, teamDataHolder.team_name_second, options);
                    } else {
                        ImageLoader.getInstance().displayImage("http://img.example/140_" + awayTeamIcon, teamDataHolder.team_name_second, options);
                    }
                    int part = data.getPart();
                    // Which cells appear and how the total is worked out depend on the period
                    // count from getPart; see initDataContent.
                    initDataContent(teamDataHolder, part, data);
                    convertView.setTag(teamDataHolder);
                    break;
                case PLAYERDATA:
                    try {
                        convertView = mInflater.inflate(R.layout.list_data_item, null);
                        addHViews((CHScrollView) convertView.findViewById(R.id.item_scroll));
                        holderPlayer = new PlayerViewHolder();
                        holderPlayer.list_item_layout = (LinearLayout) convertView.findViewById(R.id.list_item_layout);
                        holderPlayer.item_title = (TextView) convertView.findViewById(R.id.item_title);
                        holderPlayer.player_number = (TextView) convertView.findViewById(R.id.player_number);
                        holderPlayer.item_data1 = (TextView) convertView.findViewById(R.id.item_data1);
                        holderPlayer.item_data2 = (TextView) convertView.findViewById(R.id.item_data2);
                        holderPlayer.item_data3 = (TextView) convertView.findViewById(R.id.item_data3);
                        holderPlayer.item_data4 = (TextView) convertView.findViewById(R.id.item_data4);
                        holderPlayer.item_data5 = (TextView) convertView.findViewById(R.id.item_data5);
                        holderPlayer.item_data6 = (TextView) convertView.findViewById(R.id.item_data6);
                        holderPlayer.item_data7 = (TextView) convertView.findViewById(R.id.item_data7);
                        holderPlayer.item_data8 = (TextView) convertView.findViewById(R.id.item_data8);
                        holderPlayer.item_data9 = (TextView) convertView.findViewById(R.id.item_data9);
                        holderPlayer.item_data10 = (TextView) convertView.findViewById(R.id.item_data10);
                        holderPlayer.item_data11 = (TextView) convertView.findViewById(R.id.item_data11);
                        holderPlayer.item_data12 = (TextView) convertView.findViewById(R.id.item_data12);
                        holderPlayer.item_data13 = (TextView) convertView.findViewById(R.id.item_data13);

                        // The tag is set before playerDataInit so the holder is attached even when
                        // binding throws and the exception is caught below.
                        convertView.setTag(holderPlayer);
                        playerDataInit(data, holderPlayer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case HISTORY:

                    // History rows show one past meeting and open its schedule detail screen when
                    // tapped.
                    convertView = mInflater.inflate(R.layout.living_history_item, null);
                    historyHolder = new HistoryViewHolder();
                    historyHolder.living_history_ll = (LinearLayout) convertView.findViewById(R.id.living_history_ll);
                    historyHolder.home_team_name = (TextView) convertView.findViewById(R.id.home_team_name);
                    historyHolder.team_score = (TextView) convertView.findViewById(R.id.team_score);
                    historyHolder.schedule_time = (TextView) convertView.findViewById(R.id.schedule_time);
                    historyHolder.away_team_name = (TextView) convertView.findViewById(R.id.away_team_name);

                    historyHolder.home_team_name.setText(data.getHomeTeamName());
                    historyHolder.away_team_name.setText(data.getAwayTeamName());
                    // Needs a match time string of at least 16 characters, otherwise substring
                    // throws.
                    historyHolder.schedule_time.setText(data.getMatchTime().substring(0, 16));
                    // Example: scores "78" and "65" give "78:65".
                    String scheduleScore = data.getHomeTeamScore() + (":") + data.getAwayTeamScore();
                    // Each score's text is compiled as a regex and matched against the joined
                    // string, so every match of the winning side's text gets the highlight.
                    Pattern hs = Pattern.compile(data.getHomeTeamScore());
                    Pattern as = Pattern.compile(data.getAwayTeamScore());
                    SpannableString spstring = new SpannableString(scheduleScore);
                    // Home ahead: style and color spans go over each match of the home score, e.g.
                    // "78" at 0 to 2 in "78:65". Away ahead: the same for the away score. A tie
                    // adds no spans. Non-numeric scores throw here.
                    if (Integer.parseInt(data.getHomeTeamScore()) > Integer.parseInt(data.getAwayTeamScore())) {
                        Matcher hsmc = hs.matcher(spstring.toString());
                        while (hsmc.find()) {
                            spstring.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), hsmc.start(), hsmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.home_add_normal)), hsmc.start(), hsmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    } else if (Integer.parseInt(data.getHomeTeamScore()) < Integer.parseInt(data.getAwayTeamScore())) {
                        Matcher asmc = as.matcher(spstring.toString());
                        while (asmc.find()) {
                            spstring.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), asmc.start(), asmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.home_add_normal)), asmc.start(), asmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                    historyHolder.team_score.setText(spstring);
                    historyHolder.living_history_ll.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("scheduleId", data.getScheduleId());
                            // homeTeamIcon belongs to team htId; when that team is the row's away
                            // side the two icons swap so each stays with its own team on the
                            // detail screen.
                            if (htId.equals(data.getHomeTeamId())) {
                                intent.putExtra("homeTeamIcon", homeTeamIcon);
                                intent.putExtra("awayTeamIcon", awayTeamIcon);
                            } else {
                                intent.putExtra("homeTeamIcon", awayTeamIcon);
                                intent.putExtra("awayTeamIcon", homeTeamIcon);
                            }
                            intent.putExtra("homeTeamName", data.getHomeTeamName());
                            intent.putExtra("awayTeamName", data.getAwayTeamName());
                            intent.putExtra("leagueName", leagueShortName);
                            intent.putExtra("leagueUrl", leagueUrl);
                            intent.putExtra("leaguePurl", leaguePurl);
                            intent.putExtra("homeScore", "" + data.getHomeTeamScore());
                            intent.putExtra("awayScore", "" + data.getAwayTeamScore());
                            intent.putExtra("matchStatus", data.getMatchStatus());
                            // leagueId must be numeric text, as Long.valueOf throws otherwise.
                            intent.putExtra("leagueId", Long.valueOf(data.getLeagueId()));
                            intent.putExtra("statisticsType", data.getStatisticsType());
                            intent.putExtra("leagueFormat", leagueFormat);
                            intent.putExtra("homeTeamId", data.getHomeTeamId());
                            intent.putExtra("awayTeamId", data.getAwayTeamId());
                            intent.putExtra("matcheTime", data.getMatchTime());
                            intent.putExtra("sportsCenterName", data.getSportsCenterName() != null ? data.getSportsCenterName() : "");
                            intent.setClass(context, ScheduleDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });
                    convertView.setTag(historyHolder);

                    break;
                case STAFF:
                    convertView = mInflater.inflate(R.layout.refree_schedule_data, null);
                    refreeHolder = new RefreeViewHolder();
                    refreeHolder.first_layout = (LinearLayout) convertView.findViewById(R.id.first_layout);
                    refreeHolder.first_refree = (CircleImageView) convertView.findViewById(R.id.first_refree);
                    refreeHolder.first_refree_name = (TextView) convertView.findViewById(R.id.first_refree_name);
                    refreeHolder.first_sign = (TextView) convertView.findViewById(R.id.first_sign);

                    // STAFF rows pass the position rather than the DataAll, and refreeInit reads
                    // dataAll again at that index.
                    refreeInit(refreeHolder, position);

                    convertView.setTag(refreeHolder);
                    break;
                case OTHERSTAFF:
                    convertView = mInflater.inflate(R.layout.engines_item, null);
                    // ButterKnife fills the holder's annotated fields from the inflated view
                    // inside the constructor.
                    otherEnginesHolder = new EngiensViewHolder(convertView);

                    enginesInit(otherEnginesHolder, data);
                    convertView.setTag(otherEnginesHolder);
                    break;
                case BESTPLAYER:
                    // The home side comes from this row itself, the away side from awayTops by
                    // position.
                    convertView = mInflater.inflate(R.layout.schedule_top_item, null);
                    topsHolder = new TopViewHolder();
                    topsHolder.home_top_score_usericon = (CircleImageView) convertView.findViewById(R.id.home_top_score_usericon);
                    topsHolder.away_top_score_usericon = (CircleImageView) convertView.findViewById(R.id.away_top_score_usericon);
                    topsHolder.home_top_score_username = (TextView) convertView.findViewById(R.id.home_top_score_username);
                    topsHolder.away_top_score_username = (TextView) convertView.findViewById(R.id.away_top_score_username);
                    topsHolder.home_top_score = (TextView) convertView.findViewById(R.id.home_top_score);
                    topsHolder.away_top_score = (TextView) convertView.findViewById(R.id.away_top_score);
                    topsHolder.top_name = (TextView) convertView.findViewById(R.id.top_name);
                    topsHolder.home_player = (LinearLayout) convertView.findViewById(R.id.home_player);
                    topsHolder.away_player = (LinearLayout) convertView.findViewById(R.id.away_player);

                    // Opens the leader's profile unless the leader is the signed-in user, in which
                    // case the click does nothing.
                    topsHolder.home_player.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, OtherUserActivity.class);
                            intent.putExtra("userId", data.getStp().getUserId());
                            if (!data.getStp().getUserId().toString().equals(AccountBiz.queryCurrentUserId())) {
                                intent.putExtra("userName", data.getPlayerName());
                                intent.putExtra("have", true);
                                context.startActivity(intent);
                            }
                        }
                    });
                    // result picks the stat: "score" pairs with awayTops index 0 and "rs" with
                    // index 1; in detail mode "a" pairs with index 2. The away index is stored as
                    // the away view's tag for its click listener.
                    if (data.getResult().equals("score")) {
                        ImageLoader.getInstance().displayImage("http://img.example/140_" + data.getStp().getHeadPath(), topsHolder.home_top_score_usericon, optionsPerson);
                        topsHolder.home_top_score_username.setText(data.getPlayerName());
                        topsHolder.home_top_score.setText(data.getScore());
                        topsHolder.top_name.setText(context.getString(R.string.leader_score));
                        // When awayTops is too short, the away side is left unset and its tag
                        // stays null, so a tap shows a toast instead of a profile.
                        if (awayTops != null && awayTops.size() > 0) {
                            awayTopInfo = awayTops.get(0);
                            ImageLoader.getInstance().displayImage("http://img.example/140_" + awayTopInfo.getStp().getHeadPath(), topsHolder.away_top_score_usericon, optionsPerson);
                            topsHolder.away_top_score_username.setText(awayTopInfo.getPlayerName());
                            topsHolder.away_top_score.setText(awayTopInfo.getScore());
                            topsHolder.away_player.setTag(0);
                        }
                    } else if (data.getResult().equals("rs")) {
                        ImageLoader.getInstance().displayImage("http://img.example/140_" + data.getStp().getHeadPath(), topsHolder.home_top_score_usericon, optionsPerson);
                        topsHolder.home_top_score_username.setText(data.getPlayerName());
                        topsHolder.home_top_score.setText(data.getRs());
                        topsHolder.top_name.setText(context.getString(R.string.text_rebound));
                        if (awayTops != null && awayTops.size() > 1) {
                            awayTopInfo = awayTops.get(1);
                            ImageLoader.getInstance().displayImage("http://img.example/140_" + awayTopInfo.getStp().getHeadPath(), topsHolder.away_top_score_usericon, optionsPerson);
                            topsHolder.away_top_score_username.setText(awayTopInfo.getPlayerName());
                            topsHolder.away_top_score.setText(awayTopInfo.getRs());
                            topsHolder.away_player.setTag(1);
                        }
                    }
                    // The assist leader row is filled only in detail mode; in other modes an "a"
                    // row keeps the layout's default content.
                    if (statisticsType.equals("detail")) {
                        if (data.getResult().equals("a")) {
                            ImageLoader.getInstance().displayImage("http://img.example/140_" + data.getStp().getHeadPath(), topsHolder.home_top_score_usericon, optionsPerson);
                            topsHolder.home_top_score_username.setText(data.getPlayerName());
                            topsHolder.home_top_score.setText(data.getA());
                            topsHolder.top_name.setText(context.getString(R.string.text_assist));
                            if (awayTops != null && awayTops.size() > 2) {
                                awayTopInfo = awayTops.get(2);
                                ImageLoader.getInstance().displayImage("http://img.example/140_" + awayTopInfo.getStp().getHeadPath(), topsHolder.away_top_score_usericon, optionsPerson);
                                topsHolder.away_top_score_username.setText(awayTopInfo.getPlayerName());
                                topsHolder.away_top_score.setText(awayTopInfo.getA());
                                topsHolder.away_player.setTag(2);
                            }
                        }
                    }
                    // The index is read from the tag and awayTops is looked up again at click
                    // time, because awayTopInfo is overwritten by whichever row bound last.
                    topsHolder.away_player.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() != null) {
                                awayTopInfo = awayTops.get((Integer) v.getTag());
                                Intent intent = new Intent(context, OtherUserActivity.class);
                                intent.putExtra("userId", awayTopInfo.getStp().getUserId());
                                if (!awayTopInfo.getStp().getUserId().toString().equals(AccountBiz.queryCurrentUserId())) {
                                    intent.putExtra("userName", awayTopInfo.getPlayerName());
                                    intent.putExtra("have", true);
                                    context.startActivity(intent);
                                }

                            } else {
                                // With no tag, a short toast with a fixed message appears instead
                                // of opening a profile.
                                ToastUtil.makeShortText(context, "暂无最佳信息");
                            }

                        }
                    });
                    convertView.setTag(topsHolder);
                    break;
                case REPRESENT:
                    convertView = mInflater.inflate(R.layout.engines_item, null);
                    presentEnginesHolder = new EngiensViewHolder(convertView);

                    representInit(presentEnginesHolder, data);
                    convertView.setTag(presentEnginesHolder);
                    break;
                case OVERTIME:
                    // All three overtime scrollers join the shared overtime list so they start at
                    // the latest registered offset.
                    convertView = mInflater.inflate(R.layout.over_time_item, null);
                    overTtimeViewHolder = new OverTtimeViewHolder(convertView);
                    addOverHViews(overTtimeViewHolder.itemScroll);
                    addOverHViews(overTtimeViewHolder.homeOver);
                    addOverHViews(overTtimeViewHolder.awayOver);
                    // An OVERTIME row must sit at least two rows in: the row just before supplies
                    // the away scores and the one before that the home scores. At position 0 or 1
                    // this throws.
                    DataAll awayData = dataAll.get(position - 1);
                    DataAll homeData = dataAll.get(position - 2);
                    initDataContent(overTtimeViewHolder, data.getPart(), awayData, homeData);
                    convertView.setTag(overTtimeViewHolder);
                    break;
            }
        } else {
            switch (type) {
                case TITLETEAM:
                    holder = (TitleViewHolder) convertView.getTag();
                    initTitle(data, holder);
                    break;
                case TITLEPLAYER:
                    // Reuse repeats the header setup so a recycled header keeps the 3VS3 labels
                    // and the hidden simple-mode columns.
                    holderPlayerTitle = (ViewHolder) convertView.getTag();

                    if (statisticsType.equals("simple")) {
                        holderPlayerTitle.item_data3.setVisibility(View.GONE);
                        holderPlayerTitle.item_data4.setVisibility(View.GONE);
                        holderPlayerTitle.item_data5.setVisibility(View.GONE);
                        holderPlayerTitle.item_data6.setVisibility(View.GONE);
                        holderPlayerTitle.item_data7.setVisibility(View.GONE);
                        holderPlayerTitle.item_data11.setVisibility(View.GONE);
                        holderPlayerTitle.item_data13.setVisibility(View.GONE);
                    }
                    data.getResult();
                    holderPlayerTitle.item_data1.setText(R.string.label_score);
                    holderPlayerTitle.item_data2.setText(R.string.label_rebound_all);
                    holderPlayerTitle.item_data3.setText(R.string.text_assist);
                    holderPlayerTitle.item_data4.setText(R.string.text_steal);
                    holderPlayerTitle.item_data5.setText(R.string.text_blockshot);
                    holderPlayerTitle.item_data6.setText(R.string.label_rebound_offensive);
                    holderPlayerTitle.item_data7.setText(R.string.label_rebound_defensive);
                    if (leagueFormat.equals("3VS3")) {
                        holderPlayerTitle.item_data8.setText(R.string.label_1pt);
                        holderPlayerTitle.item_data9.setText(R.string.label_2pt);
                    } else {
                        holderPlayerTitle.item_data8.setText(R.string.label_2pt);
                        holderPlayerTitle.item_data9.setText(R.string.label_threepoint);
                    }
                    holderPlayerTitle.item_data10.setText(R.string.label_freethrow);
                    holderPlayerTitle.item_data11.setText(R.string.text_turnover);
                    holderPlayerTitle.item_data12.setText(R.string.text_foul);
                    holderPlayerTitle.item_data13.setText(R.string.label_efficiency);
                    break;
                case HEADTILE:
                    // The logo is chosen again because a recycled row may belong to the other
                    // team.
                    teamDataHolder = (TeamDataViewHolder) convertView.getTag();
                    if (data.getTeamId().equals(htId)) {
                        ImageLoader.getInstance().displayImage("http://img.example/140_" + homeTeamIcon, teamDataHolder.team_name_second, options);
                    } else {
                        ImageLoader.getInstance().displayImage("http://img.example/140_" + awayTeamIcon, teamDataHolder.team_name_second, options);
                    }
                    int part = data.getPart();
                    initDataContent(teamDataHolder, part, data);
                    break;
                case PLAYERDATA:
                    holderPlayer = (PlayerViewHolder) convertView.getTag();
                    playerDataInit(data, holderPlayer);

                    break;
                case HISTORY:

                    // The tag was set at first bind, so reuse only reruns the text and score
                    // formatting.
                    historyHolder = (HistoryViewHolder) convertView.getTag();
                    historyHolder.home_team_name.setText(data.getHomeTeamName());
                    historyHolder.away_team_name.setText(data.getAwayTeamName());
                    historyHolder.schedule_time.setText(data.getMatchTime().substring(0, 16));
                    String scheduleScore = data.getHomeTeamScore() + (":") + data.getAwayTeamScore();
                    Pattern hs = Pattern.compile(data.getHomeTeamScore());
                    Pattern as = Pattern.compile(data.getAwayTeamScore());
                    SpannableString spstring = new SpannableString(scheduleScore);
                    if (Integer.parseInt(data.getHomeTeamScore()) > Integer.parseInt(data.getAwayTeamScore())) {
                        Matcher hsmc = hs.matcher(spstring.toString());
                        while (hsmc.find()) {
                            spstring.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), hsmc.start(), hsmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.home_add_normal)), hsmc.start(), hsmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    } else if (Integer.parseInt(data.getHomeTeamScore()) < Integer.parseInt(data.getAwayTeamScore())) {
                        Matcher asmc = as.matcher(spstring.toString());
                        while (asmc.find()) {
                            spstring.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), asmc.start(), asmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spstring.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.home_add_normal)), asmc.start(), asmc.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                    historyHolder.team_score.setText(spstring);
                    // The new listener replaces the old one, which captured the previous row's
                    // data.
                    historyHolder.living_history_ll.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("scheduleId", data.getScheduleId());
                            if (htId.equals(data.getHomeTeamId())) {
                                intent.putExtra("homeTeamIcon", homeTeamIcon);
                                intent.putExtra("awayTeamIcon", awayTeamIcon);
                            } else {
                                intent.putExtra("homeTeamIcon", awayTeamIcon);
                                intent.putExtra("awayTeamIcon", homeTeamIcon);
                            }
                            intent.putExtra("homeTeamName", data.getHomeTeamName());
                            intent.putExtra("awayTeamName", data.getAwayTeamName());
                            intent.putExtra("leagueName", leagueShortName);
                            intent.putExtra("leagueUrl", leagueUrl);
                            intent.putExtra("leaguePurl", leaguePurl);
                            intent.putExtra("homeScore", "" + data.getHomeTeamScore());
                            intent.putExtra("awayScore", "" + data.getAwayTeamScore());
                            intent.putExtra("matchStatus", data.getMatchStatus());
                            intent.putExtra("leagueId", Long.valueOf(data.getLeagueId()));
                            intent.putExtra("statisticsType", data.getStatisticsType());
                            intent.putExtra("leagueFormat", leagueFormat);
                            intent.putExtra("homeTeamId", data.getHomeTeamId());
                            intent.putExtra("awayTeamId", data.getAwayTeamId());
                            intent.putExtra("matcheTime", data.getMatchTime());
                            intent.putExtra("sportsCenterName", data.getSportsCenterName() != null ? data.getSportsCenterName() : "");
                            intent.setClass(context, ScheduleDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });

                    break;
                case STAFF:
                    refreeHolder = (RefreeViewHolder) convertView.getTag();

                    refreeInit(refreeHolder, position);
                    break;
                case OTHERSTAFF:

                    otherEnginesHolder = (EngiensViewHolder) convertView.getTag();
                    enginesInit(otherEnginesHolder, data);

                    break;
                case BESTPLAYER:
                    // The away side is cleared before rebinding because the branches below fill it
                    // only when awayTops is long enough; without this a recycled row would keep
                    // another row's leader and click index.
                    topsHolder = (TopViewHolder) convertView.getTag();
                    topsHolder.away_player.setTag(null);
                    topsHolder.away_top_score_username.setText("");
                    topsHolder.away_top_score.setText("");
                    // A null URI falls to optionsPerson's empty-URI image, blanking the away
                    // avatar.
                    ImageLoader.getInstance().displayImage(null, topsHolder.away_top_score_usericon, optionsPerson);
                    topsHolder.home_player.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, OtherUserActivity.class);
                            intent.putExtra("userId", data.getStp().getUserId());
                            if (!data.getStp().getUserId().toString().equals(AccountBiz.queryCurrentUserId())) {
                                intent.putExtra("userName", data.getPlayerName());
                                intent.putExtra("have", true);
                                context.startActivity(intent);
                            }
                        }
                    });
                    if (data.getResult().equals("score")) {
                        ImageLoader.getInstance().displayImage("http://img.example/140_" + data.getStp().getHeadPath(), topsHolder.home_top_score_usericon, optionsPerson);
                        topsHolder.home_top_score_username.setText(data.getPlayerName());
                        topsHolder.home_top_score.setText(data.getScore());
                        topsHolder.top_name.setText(context.getString(R.string.leader_score));
                        if (awayTops != null && awayTops.size() > 0) {
                            awayTopInfo = awayTops.get(0);
                            ImageLoader.getInstance().displayImage("http://img.example/140_" + awayTopInfo.getStp().getHeadPath(), topsHolder.away_top_score_usericon, optionsPerson);
                            topsHolder.away_top_score_username.setText(awayTopInfo.getPlayerName());
                            topsHolder.away_top_score.setText(awayTopInfo.getScore());
                            topsHolder.away_player.setTag(0);
                        }
                    } else if (data.getResult().equals("rs")) {
                        ImageLoader.getInstance().displayImage("http://img.example/140_" + data.getStp().getHeadPath(), topsHolder.home_top_score_usericon, optionsPerson);
                        topsHolder.home_top_score_username.setText(data.getPlayerName());
                        topsHolder.home_top_score.setText(data.getRs());
                        topsHolder.top_name.setText(context.getString(R.string.text_rebound));
                        if (awayTops != null && awayTops.size() > 1) {
                            awayTopInfo = awayTops.get(1);
                            ImageLoader.getInstance().displayImage("http://img.example/140_" + awayTopInfo.getStp().getHeadPath(), topsHolder.away_top_score_usericon, optionsPerson);
                            topsHolder.away_top_score_username.setText(awayTopInfo.getPlayerName());
                            topsHolder.away_top_score.setText(awayTopInfo.getRs());
                            topsHolder.away_player.setTag(1);
                        }
                    }
                    if (statisticsType.equals("detail")) {
                        if (data.getResult().equals("a")) {
                            ImageLoader.getInstance().displayImage("http://img.example/140_" + data.getStp().getHeadPath(), topsHolder.home_top_score_usericon, optionsPerson);
                            topsHolder.home_top_score_username.setText(data.getPlayerName());
                            topsHolder.home_top_score.setText(data.getA());
                            topsHolder.top_name.setText(context.getString(R.string.text_assist));
                            if (awayTops != null && awayTops.size() > 2) {
                                awayTopInfo = awayTops.get(2);
                                ImageLoader.getInstance().displayImage("http://img.example/140_" + awayTopInfo.getStp().getHeadPath(), topsHolder.away_top_score_usericon, optionsPerson);
                                topsHolder.away_top_score_username.setText(awayTopInfo.getPlayerName());
                                topsHolder.away_top_score.setText(awayTopInfo.getA());
                                topsHolder.away_player.setTag(2);
                            }
                        }
                    }
                    topsHolder.away_player.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() != null) {
                                awayTopInfo = awayTops.get((Integer) v.getTag());
                                Intent intent = new Intent(context, OtherUserActivity.class);
                                intent.putExtra("userId", awayTopInfo.getStp().getUserId());
                                if (!awayTopInfo.getStp().getUserId().toString().equals(AccountBiz.queryCurrentUserId())) {
                                    intent.putExtra("userName", awayTopInfo.getPlayerName());
                                    intent.putExtra("have", true);
                                    context.startActivity(intent);
                                }

                            } else {
                                ToastUtil.makeShortText(context, "暂无最佳信息");
                            }

                        }
                    });
                    break;
                case REPRESENT:
                    presentEnginesHolder = (EngiensViewHolder) convertView.getTag();
                    representInit(presentEnginesHolder, data);
                    break;
                case OVERTIME:
                    // Neighbour rows are read again on reuse because the recycled view may have
                    // been bound to another overtime row.
                    overTtimeViewHolder = (OverTtimeViewHolder) convertView.getTag();
                    DataAll awayData = dataAll.get(position - 1);
                    DataAll homeData = dataAll.get(position - 2);
                    initDataContent(overTtimeViewHolder, data.getPart(), awayData, homeData);
                    break;
            }
        }
        return convertView;
    }

    // Sets click, colors, visibility and text for one player row. Order matters: setTextColors
    // resets every cell first, then the top-row checks recolor single cells; swapping them would
    // wipe the highlights.
    public void playerDataInit(final DataAll data, PlayerViewHolder holderPlayer) {
        holderPlayer.list_item_layout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rows whose name contains either marker string are summary rows; tapping them
                // does nothing.
                if (data.getPlayerName().contains("其他") || data.getPlayerName().contains("总计")) {

                } else {
                    Intent intent = new Intent(context, OtherUserActivity.class);
                    // userId arrives as text and Long.valueOf needs it numeric; the profile opens
                    // only for someone other than the signed-in user.
                    intent.putExtra("userId", Long.valueOf(data.getUserId()));
                    if (!data.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                        intent.putExtra("userName", data.getPlayerName());
                        intent.putExtra("have", true);
                        context.startActivity(intent);
                    }
                }
            }
        });
        // Summary rows are grey with the jersey number INVISIBLE, which keeps the cell's width so
        // the names still line up.
        if (data.getPlayerName().contains("其他") || data.getPlayerName().contains("总计")) {
            setTextColors(holderPlayer, context.getResources().getColor(R.color.text_gray));
            holderPlayer.player_number.setVisibility(View.INVISIBLE);
        } else {
            setTextColors(holderPlayer, context.getResources().getColor(R.color.home_normal_tx));
            holderPlayer.player_number.setText(data.getJerseyNumber());
            holderPlayer.player_number.setVisibility(View.VISIBLE);
        }
        // Hides the same columns as the header and shows getY, getY3 and getY1 as plain values.
        if (statisticsType.equals("simple")) {
            holderPlayer.item_data3.setVisibility(View.GONE);
            holderPlayer.item_data4.setVisibility(View.GONE);
            holderPlayer.item_data5.setVisibility(View.GONE);
            holderPlayer.item_data6.setVisibility(View.GONE);
            holderPlayer.item_data7.setVisibility(View.GONE);
            holderPlayer.item_data11.setVisibility(View.GONE);
            holderPlayer.item_data13.setVisibility(View.GONE);
            holderPlayer.item_data8.setText(data.getY());
            holderPlayer.item_data9.setText(data.getY3());
            holderPlayer.item_data10.setText(data.getY1());
            if (data.getPlayerName().contains("其他") || data.getPlayerName().contains("总计")) {

            } else {
                // getHpOrap picks which team's top row the player is compared with: true uses
                // homeTeamTopData, false awayTeamTopData.
                if (data.getHpOrap()) {
                    simPlayerTop(homeTeamTopData, data, holderPlayer);
                } else {
                    simPlayerTop(awayTeamTopData, data, holderPlayer);
                }
            }
        } else {
            if (data.getPlayerName().contains("其他") || data.getPlayerName().contains("总计")) {

            } else {
                if (data.getHpOrap()) {
                    detailPlayerTop(homeTeamTopData, data, holderPlayer);
                } else {
                    detailPlayerTop(awayTeamTopData, data, holderPlayer);
                }
            }
            // Each shooting cell shows getY over getX plus getY, counting a null part as 0 in the
            // sum. Example: Y "5" and X "3" give "5/8"; X null and Y "5" give "5/5".
            holderPlayer.item_data8.setText(data.getY() + "/" + (Integer.parseInt(data.getX() == null ? "0" : data.getX()) + Integer.parseInt(data.getY() == null ? "0" : data.getY())));
            holderPlayer.item_data9.setText(data.getY3() + "/" + (Integer.parseInt(data.getX3() == null ? "0" : data.getX3()) + Integer.parseInt(data.getY3() == null ? "0" : data.getY3())));
            holderPlayer.item_data10.setText(data.getY1() + "/" + (Integer.parseInt(data.getX1() == null ? "0" : data.getX1()) + Integer.parseInt(data.getY1() == null ? "0" : data.getY1())));
        }

        // isFirst is a nullable Boolean and null counts as false; true colors the jersey number
        // with the highlight color.
        if (data.getIsFirst() != null && data.getIsFirst()) {
            holderPlayer.player_number.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.player_number.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        // Name, score, getRs and getP are shown as given; the other columns fall back to "0" when
        // null.
        holderPlayer.item_title.setText(data.getPlayerName());
        holderPlayer.item_data1.setText(data.getScore());
        holderPlayer.item_data2.setText(data.getRs());

        holderPlayer.item_data3.setText(data.getA() != null ? data.getA() : "0");
        holderPlayer.item_data4.setText(data.getS() != null ? data.getS() : "0");
        holderPlayer.item_data5.setText(data.getB() != null ? data.getB() : "0");
        holderPlayer.item_data6.setText(data.getR0() != null ? data.getR0() : "0");
        holderPlayer.item_data7.setText(data.getR() != null ? data.getR() : "0");


        holderPlayer.item_data11.setText(data.getT() != null ? data.getT() : "0");
        holderPlayer.item_data12.setText(data.getP());
        holderPlayer.item_data13.setText(data.getEfficiency() != null ? data.getEfficiency() : "0");
    }
    /*
    * 头部标题
    * */

    public void initTitle(DataAll data, TitleViewHolder holder) {

        // Type "1" shows the period header and hides the section title; type "0" shows the
        // best-player section title; every other type shows the section title with text chosen by
        // getResult.
        if (data.getType().equals("1")) {
            holder.history_title.setVisibility(View.GONE);
            holder.team_title_null.setVisibility(View.VISIBLE);
            holder.lving_data_second.setVisibility(View.VISIBLE);
            holder.team_diver_line.setVisibility(View.VISIBLE);
            int partnum = data.getPart();

            // partnum is passed along, but the header always shows the same four period labels
            // plus total.
            initDataTitle(holder, partnum);
        } else if (data.getType().equals("0")) {
            holder.history_title.setVisibility(View.VISIBLE);
            holder.lving_data_second.setVisibility(View.GONE);
            holder.title_content.setText(R.string.best_player);
            holder.history_win_lose.setVisibility(View.GONE);
            holder.team_title_null.setVisibility(View.GONE);
            holder.team_diver_line.setVisibility(View.GONE);
        } else {
            holder.history_title.setVisibility(View.VISIBLE);
            holder.lving_data_second.setVisibility(View.GONE);
            holder.team_title_null.setVisibility(View.GONE);
            holder.team_diver_line.setVisibility(View.GONE);
            // history_win_lose is hidden first and shown again only for "history", so a recycled
            // title from a history section does not keep the team names.
            holder.history_win_lose.setVisibility(View.GONE);
            if (data.getResult().equals("referee")) {
                holder.title_content.setText(R.string.label_referee);
            } else if (data.getResult().equals("history")) {
                holder.history_win_lose.setVisibility(View.VISIBLE);
                holder.home_outcome.setText(data.getHomeTeamName());
                holder.away_outcome.setText(data.getAwayTeamName());
                holder.title_content.setText(context.getString(R.string.history_beat));
            } else if (data.getResult().equals("home")) {
                holder.title_content.setText(homeTeamName);
            } else if (data.getResult().equals("away")) {
                holder.title_content.setText(awayTeamName);
            } else if (data.getResult().equals("represent")) {
                holder.title_content.setText(context.getString(R.string.represent));
            } else {
                // Any result value not matched above gets this default title.
                holder.title_content.setText(R.string.title_mytech);
            }
        }
    }

    /*
    * 主裁
    * */

    public void refreeInit(RefreeViewHolder refreeHolder, int position) {

        // The row's result string is an index into finalEnginesList, e.g. "2" shows the third
        // official; non-numeric or out-of-range values throw.
        String result = dataAll.get(position).getResult();
        dataAll.get(position).getSort();

        DataAll dataAll1 = finalEnginesList.get(Integer.parseInt(result));
        // The DataAll goes into the tag and this adapter is the listener; onClick reads the tag
        // under its first_layout case.
        refreeHolder.first_layout.setTag(dataAll1);
        refreeHolder.first_layout.setOnClickListener(this);

        ImageLoader.getInstance().displayImage("http://img.example/140_" + dataAll1.getHeadPath(), refreeHolder.first_refree, optionsPerson);
        refreeHolder.first_refree_name.setText(dataAll1.getUserName());
        // An engine type equal to the head marker shows that marker in parentheses. Others get a
        // single label when assitEngin is 1, otherwise a label built around getSort, e.g. sort "2"
        // puts 2 between the two fixed text pieces.
        if (dataAll1.getEngineType().equals("主裁")) {
            refreeHolder.first_sign.setText("(主裁)");
        } else {
            if (assitEngin == 1) {
                refreeHolder.first_sign.setText("(副裁)");
            } else {
                refreeHolder.first_sign.setText("(第" + (dataAll1.getSort()) + "副裁)");
            }
        }

    }

    /*
    * 裁委
    * */

    public void representInit(EngiensViewHolder presentEnginesHolder, DataAll data) {
        // getSort is "no" when the row has a second person, and getResult is the row number.
        // Example: result "3" uses entries 6 and 7, so with "no" the list must hold at least 8.
        String hasSingle = data.getSort();
        String line = data.getResult();
        int i = Integer.parseInt(line);
        DataAll dataAll1 = finalRepresentEngines.get(i * 2);
        presentEnginesHolder.enginesOne.setTag(dataAll1);
        // A new otherClickOne per bind; it reads the person from the view tag when tapped.
        presentEnginesHolder.enginesOne.setOnClickListener(new otherClickOne());

        if (hasSingle.equals("no")) {
            presentEnginesHolder.engiensIcon2.setVisibility(View.VISIBLE);
            presentEnginesHolder.diverEngine.setVisibility(View.VISIBLE);
            presentEnginesHolder.engiensName2.setVisibility(View.VISIBLE);
            DataAll dataAll2 = finalRepresentEngines.get(i * 2 + 1);
            presentEnginesHolder.enginesTwo.setTag(dataAll2);
            presentEnginesHolder.enginesTwo.setOnClickListener(new otherClickOne());

            presentEnginesHolder.engiensName2.setText(dataAll2.getUserName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + dataAll2.getHeadPath(), presentEnginesHolder.engiensIcon2, optionsPerson);
        } else {
            // Hides the second slot's icon, divider and name and removes its listener so a
            // recycled row cannot open the person bound there before.
            presentEnginesHolder.engiensIcon2.setVisibility(View.GONE);
            presentEnginesHolder.diverEngine.setVisibility(View.GONE);
            presentEnginesHolder.engiensName2.setVisibility(View.GONE);
            presentEnginesHolder.enginesTwo.setOnClickListener(null);
        }
        presentEnginesHolder.engiensName1.setText(dataAll1.getUserName());
        ImageLoader.getInstance().displayImage("http://img.example/140_" + dataAll1.getHeadPath(), presentEnginesHolder.engiensIcon1, optionsPerson);
    }

    // Uses the same two-per-row packing as representInit, over otherFinalEnginesList. Like
    // representInit, it also shows and hides the second name.
    public void enginesInit(EngiensViewHolder presentEnginesHolder, DataAll data) {
        String hasSingle = data.getSort();
        String line = data.getResult();
        int i = Integer.parseInt(line);
        // Example: result "0" reads entries 0 and 1 of otherFinalEnginesList; a non-numeric result
        // throws NumberFormatException.
        DataAll dataAll1 = otherFinalEnginesList.get(i * 2);
        presentEnginesHolder.enginesOne.setTag(dataAll1);
        presentEnginesHolder.enginesOne.setOnClickListener(new otherClickOne());

        if (hasSingle.equals("no")) {
            presentEnginesHolder.engiensIcon2.setVisibility(View.VISIBLE);
            presentEnginesHolder.diverEngine.setVisibility(View.VISIBLE);
            presentEnginesHolder.engiensName2.setVisibility(View.VISIBLE);
            DataAll dataAll2 = otherFinalEnginesList.get(i * 2 + 1);
            presentEnginesHolder.enginesTwo.setTag(dataAll2);
            presentEnginesHolder.enginesTwo.setOnClickListener(new otherClickOne());
            presentEnginesHolder.engiensName2.setText(dataAll2.getUserName());
            ImageLoader.getInstance().displayImage("http://img.example/140_" + dataAll2.getHeadPath(), presentEnginesHolder.engiensIcon2, optionsPerson);
        } else {
            presentEnginesHolder.engiensIcon2.setVisibility(View.GONE);
            presentEnginesHolder.diverEngine.setVisibility(View.GONE);
            presentEnginesHolder.engiensName2.setVisibility(View.GONE);
            // The second slot keeps its old tag, but with no listener a tap on it opens nobody.
            presentEnginesHolder.enginesTwo.setOnClickListener(null);
        }
        presentEnginesHolder.engiensName1.setText(dataAll1.getUserName());
        ImageLoader.getInstance().displayImage("http://img.example/140_" + dataAll1.getHeadPath(), presentEnginesHolder.engiensIcon1, optionsPerson);
    }

    // The first parameter is whichever team's top row playerDataInit passes. Each of the thirteen
    // stat cells is highlighted when its text equals the top row's text; a top value of "0" never
    // highlights, so players without stats do not all light up. Example: top "24" and player "24"
    // highlight; top "0" and player "0" do not.
    public void detailPlayerTop(DataAll homeTeamTopData, DataAll data, PlayerViewHolder holderPlayer) {
        if ((homeTeamTopData.getScore().equals(data.getScore())) && (!homeTeamTopData.getScore().equals("0"))) {
            holderPlayer.item_data1.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data1.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getRs().equals(data.getRs())) && (!homeTeamTopData.getRs().equals("0"))) {
            holderPlayer.item_data2.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data2.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getA().equals(data.getA())) && (!homeTeamTopData.getA().equals("0"))) {
            holderPlayer.item_data3.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data3.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getS().equals(data.getS())) && (!homeTeamTopData.getS().equals("0"))) {
            holderPlayer.item_data4.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data4.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getB().equals(data.getB())) && (!homeTeamTopData.getB().equals("0"))) {
            holderPlayer.item_data5.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data5.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getR0().equals(data.getR0())) && (!homeTeamTopData.getR0().equals("0"))) {
            holderPlayer.item_data6.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data6.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getR().equals(data.getR())) && (!homeTeamTopData.getR().equals("0"))) {
            holderPlayer.item_data7.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data7.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getY().equals(data.getY())) && (!homeTeamTopData.getY().equals("0"))) {
            holderPlayer.item_data8.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data8.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getY3().equals(data.getY3())) && (!homeTeamTopData.getY3().equals("0"))) {
            holderPlayer.item_data9.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data9.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getY1().equals(data.getY1())) && (!homeTeamTopData.getY1().equals("0"))) {
            holderPlayer.item_data10.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data10.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getT().equals(data.getT())) && (!homeTeamTopData.getT().equals("0"))) {
            holderPlayer.item_data11.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data11.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getEfficiency().equals(data.getEfficiency())) && (!homeTeamTopData.getEfficiency().equals("0"))) {
            holderPlayer.item_data13.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data13.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getP().equals(data.getP())) && (!homeTeamTopData.getP().equals("0"))) {
            holderPlayer.item_data12.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data12.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
    }

    // Checks only columns 1, 2, 8, 9, 10 and 12, the ones simple mode leaves visible, with the
    // same equality and non-"0" rule as detailPlayerTop.
    public void simPlayerTop(DataAll homeTeamTopData, DataAll data, PlayerViewHolder holderPlayer) {
        if ((homeTeamTopData.getScore().equals(data.getScore())) && (!homeTeamTopData.getScore().equals("0"))) {
            holderPlayer.item_data1.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data1.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getRs().equals(data.getRs())) && (!homeTeamTopData.getRs().equals("0"))) {
            holderPlayer.item_data2.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data2.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getY().equals(data.getY())) && (!homeTeamTopData.getY().equals("0"))) {
            holderPlayer.item_data8.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data8.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getY3().equals(data.getY3())) && (!homeTeamTopData.getY3().equals("0"))) {
            holderPlayer.item_data9.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data9.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getY1().equals(data.getY1())) && (!homeTeamTopData.getY1().equals("0"))) {
            holderPlayer.item_data10.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data10.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        if ((homeTeamTopData.getP().equals(data.getP())) && (!homeTeamTopData.getP().equals("0"))) {
            holderPlayer.item_data12.setTextColor(context.getResources().getColor(R.color.home_add_normal));
        } else {
            holderPlayer.item_data12.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
    }

    // Views of the title layout; initTitle toggles its period header, section title and win/lose
    // sections.
    private class TitleViewHolder {
        private LinearLayout lving_data_second;
        private TextView team_name_second;
        private TextView part_1_2;
        private TextView part_2_2;
        private TextView part_3_2;
        private TextView part_4_2;
        private TextView part_5_2;
        private TextView part_6_2;
        private TextView part_7_2;
        private TextView part_8_2;
        private TextView part_9_2;
        private TextView part_10_2;
        private TextView part_all_second;
        private TextView title_content;
        private LinearLayout history_title;
        private LinearLayout part_ll_second;
        private LinearLayout history_win_lose;
        private View team_title_null;
        private TextView home_outcome;
        private TextView away_outcome;
        private View team_diver_line;
    }

    // Team logo plus per-period score cells and total, filled by initDataContent.
    private class TeamDataViewHolder {
        private LinearLayout lving_data_second;
        private CircleImageView team_name_second;
        private TextView part_1_2;
        private TextView part_2_2;
        private TextView part_3_2;
        private TextView part_4_2;
        private TextView part_5_2;
        private TextView part_6_2;
        private TextView part_7_2;
        private TextView part_8_2;
        private TextView part_9_2;
        private TextView part_10_2;
        private TextView part_all_second;
        private LinearLayout part_ll_second;
    }

    // Home leader on one side, away leader on the other; away_player's tag holds the awayTops
    // index or null.
    private class TopViewHolder {
        private CircleImageView home_top_score_usericon;
        private CircleImageView away_top_score_usericon;
        private TextView home_top_score_username;
        private TextView away_top_score_username;
        private TextView home_top_score;
        private TextView away_top_score;
        private TextView top_name;
        private LinearLayout home_player;
        private LinearLayout away_player;
    }

    // Team names, score and time of one past meeting; living_history_ll takes the click.
    private class HistoryViewHolder {
        private TextView home_team_name;
        private TextView team_score;
        private TextView schedule_time;
        private TextView away_team_name;
        private LinearLayout living_history_ll;

    }

    // first_layout carries the official's DataAll as its tag for onClick.
    private class RefreeViewHolder {
        private LinearLayout first_layout;
        private CircleImageView first_refree;
        private TextView first_refree_name;
        private TextView first_sign;

    }

    // item_data1 to item_data13 follow the header's column order; player_number is the jersey
    // cell.
    private class PlayerViewHolder {
        private LinearLayout list_item_layout;
        private TextView item_title;
        private TextView item_data1;
        private TextView item_data2;
        private TextView item_data3;
        private TextView item_data4;
        private TextView item_data5;
        private TextView item_data6;
        private TextView item_data7;
        private TextView item_data8;
        private TextView item_data9;
        private TextView item_data10;
        private TextView item_data11;
        private TextView item_data12;
        private TextView item_data13;
        private TextView player_number;
    }

    // Header row views in the same column order as PlayerViewHolder, without a jersey cell.
    private class ViewHolder {
        private LinearLayout list_item_layout;
        private TextView item_title;
        private TextView item_data1;
        private TextView item_data2;
        private TextView item_data3;
        private TextView item_data4;
        private TextView item_data5;
        private TextView item_data6;
        private TextView item_data7;
        private TextView item_data8;
        private TextView item_data9;
        private TextView item_data10;
        private TextView item_data11;
        private TextView item_data12;
        private TextView item_data13;
    }

    // Fields are package-private because ButterKnife's generated binder assigns them directly;
    // binding happens once, in the constructor.
    static class EngiensViewHolder {
        @BindView(R.id.engiens_name_1)
        TextView engiensName1;
        @BindView(R.id.engiens_name_2)
        TextView engiensName2;
        @BindView(R.id.engiens_icon_1)
        CircleImageView engiensIcon1;
        @BindView(R.id.engiens_icon_2)
        CircleImageView engiensIcon2;
        @BindView(R.id.diver_engine)
        View diverEngine;
        @BindView(R.id.engines_one)
        LinearLayout enginesOne;
        @BindView(R.id.engines_two)
        LinearLayout enginesTwo;

        EngiensViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    // p5Title and p6Title are toggled by the period count; the three CHOverScrollView fields are
    // registered in the overtime scroll list.
    static class OverTtimeViewHolder {
        @BindView(R.id.p5_title)
        TextView p5Title;
        @BindView(R.id.p6_title)
        TextView p6Title;
        @BindView(R.id.p1_title)
        TextView p1Title;
        @BindView(R.id.p2_title)
        TextView p2Title;
        @BindView(R.id.p3_title)
        TextView p3Title;
        @BindView(R.id.p4_title)
        TextView p4Title;
        @BindView(R.id.home_part_5)
        TextView homePart5;
        @BindView(R.id.away_part_5)
        TextView awayPart5;
        @BindView(R.id.home_part_6)
        TextView homePart6;
        @BindView(R.id.away_part_6)
        TextView awayPart6;
        @BindView(R.id.home_part_7)
        TextView homePart7;
        @BindView(R.id.away_part_7)
        TextView awayPart7;
        @BindView(R.id.home_part_8)
        TextView homePart8;
        @BindView(R.id.away_part_8)
        TextView awayPart8;
        @BindView(R.id.home_part_9)
        TextView homePart9;
        @BindView(R.id.away_part_9)
        TextView awayPart9;
        @BindView(R.id.home_part_10)
        TextView homePart10;
        @BindView(R.id.away_part_10)
        TextView awayPart10;
        @BindView(R.id.home_over)
        CHOverScrollView homeOver;

        @BindView(R.id.home_score)
        TextView homeScore;
        @BindView(R.id.away_over)
        CHOverScrollView awayOver;

        @BindView(R.id.away_score)
        TextView awayScore;
        @BindView(R.id.item_scroll)
        CHOverScrollView itemScroll;

        OverTtimeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //节次标题
    private void initDataTitle(TitleViewHolder holder, int partnum) {
        // Resets the four period labels and the total to visible grey text, so a recycled title
        // row shows the same header every time.
        holder.part_1_2.setVisibility(View.VISIBLE);
        holder.part_2_2.setVisibility(View.VISIBLE);
        holder.part_3_2.setVisibility(View.VISIBLE);
        holder.part_4_2.setVisibility(View.VISIBLE);
        holder.part_all_second.setVisibility(View.VISIBLE);
        holder.part_1_2.setText("1st");
        holder.part_2_2.setText("2nd");
        holder.part_3_2.setText("3rd");
        holder.part_4_2.setText("4th");
        holder.part_1_2.setTextColor(context.getResources().getColor(R.color.text_gray));
        holder.part_2_2.setTextColor(context.getResources().getColor(R.color.text_gray));
        holder.part_3_2.setTextColor(context.getResources().getColor(R.color.text_gray));
        holder.part_4_2.setTextColor(context.getResources().getColor(R.color.text_gray));
        holder.part_all_second.setTextColor(context.getResources().getColor(R.color.text_gray));
    }

    //各节比分
    private void initDataContent(TeamDataViewHolder holder, int partnum, DataAll data) {
        // partnum 1 to 3 show that many periods with getScore as total; 4 shows four and sums
        // them; any other value shows four, "-" for null parts, and sums only when all four exist.
        // Example: "20", "18", "22", "15" give 75. No branch hides a view.
        switch (partnum) {
            case 1:
                holder.part_1_2.setVisibility(View.VISIBLE);
                holder.part_all_second.setVisibility(View.VISIBLE);
                holder.part_1_2.setText(data.getPart1());
                holder.part_all_second.setText(data.getScore());
                break;
            case 2:
                holder.part_1_2.setVisibility(View.VISIBLE);
                holder.part_2_2.setVisibility(View.VISIBLE);
                holder.part_all_second.setVisibility(View.VISIBLE);
                holder.part_1_2.setText(data.getPart1());
                holder.part_2_2.setText(data.getPart2());
                holder.part_all_second.setText(data.getScore());
                break;
            case 3:
                holder.part_1_2.setVisibility(View.VISIBLE);
                holder.part_2_2.setVisibility(View.VISIBLE);
                holder.part_3_2.setVisibility(View.VISIBLE);
                holder.part_all_second.setVisibility(View.VISIBLE);
                holder.part_1_2.setText(data.getPart1());
                holder.part_2_2.setText(data.getPart2());
                holder.part_3_2.setText(data.getPart3());
                holder.part_all_second.setText(data.getScore());
                break;
            case 4:
                holder.part_1_2.setVisibility(View.VISIBLE);
                holder.part_2_2.setVisibility(View.VISIBLE);
                holder.part_3_2.setVisibility(View.VISIBLE);
                holder.part_4_2.setVisibility(View.VISIBLE);
                holder.part_all_second.setVisibility(View.VISIBLE);
                holder.part_1_2.setText(data.getPart1());
                holder.part_2_2.setText(data.getPart2());
                holder.part_3_2.setText(data.getPart3());
                holder.part_4_2.setText(data.getPart4());
                // All four parts must be numeric text here; parseInt throws on null or anything
                // else.
                holder.part_all_second.setText("" + (Integer.parseInt(data.getPart1()) + Integer.parseInt(data.getPart2()) + Integer.parseInt(data.getPart3()) + Integer.parseInt(data.getPart4())));
                break;
            default:
                holder.part_1_2.setVisibility(View.VISIBLE);
                holder.part_2_2.setVisibility(View.VISIBLE);
                holder.part_3_2.setVisibility(View.VISIBLE);
                holder.part_4_2.setVisibility(View.VISIBLE);
                holder.part_all_second.setVisibility(View.VISIBLE);
                holder.part_1_2.setText(data.getPart1() != null ? data.getPart1() : "-");
                holder.part_2_2.setText(data.getPart2() != null ? data.getPart2() : "-");
                holder.part_3_2.setText(data.getPart3() != null ? data.getPart3() : "-");
                holder.part_4_2.setText(data.getPart4() != null ? data.getPart4() : "-");
                if (data.getPart1() != null && data.getPart2() != null && data.getPart3() != null && data.getPart4() != null) {
                    holder.part_all_second.setText("" + (Integer.parseInt(data.getPart1()) + Integer.parseInt(data.getPart2()) + Integer.parseInt(data.getPart3()) + Integer.parseInt(data.getPart4())));
                } else if (data.getScore() != null && data.getScore() != null) {
                    holder.part_all_second.setText(data.getScore());
                } else {
                    holder.part_all_second.setText("-");
                }
                break;
        }
    }

    //加时比分
    private void initDataContent(OverTtimeViewHolder holder, int partnum, DataAll awayData, DataAll homeData) {
        // partnum 5 to 10 show overtime cells from 5 up to partnum for both sides, e.g. 7 shows 5,
        // 6 and 7. p5Title is hidden for 5 to 8 and shown from 9; p6Title is hidden for 5 to 8,
        // left as is at 9 and shown at 10. Any other value changes nothing.
        switch (partnum) {
            case 5:
                holder.homePart5.setVisibility(View.VISIBLE);
                holder.awayPart5.setVisibility(View.VISIBLE);
                holder.p5Title.setVisibility(View.GONE);
                holder.p6Title.setVisibility(View.GONE);
                holder.homePart5.setText(homeData.getPart5());
                holder.awayPart5.setText(awayData.getPart5());
                // Totals come from each side's getScore, not from adding up the parts.
                holder.homeScore.setText(homeData.getScore());
                holder.awayScore.setText(awayData.getScore());
                break;
            case 6:
                holder.homePart5.setVisibility(View.VISIBLE);
                holder.awayPart5.setVisibility(View.VISIBLE);
                holder.homePart6.setVisibility(View.VISIBLE);
                holder.awayPart6.setVisibility(View.VISIBLE);
                holder.p5Title.setVisibility(View.GONE);
                holder.p6Title.setVisibility(View.GONE);
                holder.homePart5.setText(homeData.getPart5());
                holder.awayPart5.setText(awayData.getPart5());
                holder.homePart6.setText(homeData.getPart6());
                holder.awayPart6.setText(awayData.getPart6());
                holder.homeScore.setText(homeData.getScore());
                holder.awayScore.setText(awayData.getScore());
                break;
            case 7:
                holder.homePart5.setVisibility(View.VISIBLE);
                holder.awayPart5.setVisibility(View.VISIBLE);
                holder.homePart6.setVisibility(View.VISIBLE);
                holder.awayPart6.setVisibility(View.VISIBLE);
                holder.homePart7.setVisibility(View.VISIBLE);
                holder.awayPart7.setVisibility(View.VISIBLE);
                holder.p5Title.setVisibility(View.GONE);
                holder.p6Title.setVisibility(View.GONE);
                holder.homePart5.setText(homeData.getPart5());
                holder.awayPart5.setText(awayData.getPart5());
                holder.homePart6.setText(homeData.getPart6());
                holder.awayPart6.setText(awayData.getPart6());
                holder.homePart7.setText(homeData.getPart7());
                holder.awayPart7.setText(awayData.getPart7());
                holder.homeScore.setText(homeData.getScore());
                holder.awayScore.setText(awayData.getScore());
                break;
            case 8:
                holder.homePart5.setVisibility(View.VISIBLE);
                holder.awayPart5.setVisibility(View.VISIBLE);
                holder.homePart6.setVisibility(View.VISIBLE);
                holder.awayPart6.setVisibility(View.VISIBLE);
                holder.homePart7.setVisibility(View.VISIBLE);
                holder.awayPart7.setVisibility(View.VISIBLE);
                holder.homePart8.setVisibility(View.VISIBLE);
                holder.awayPart8.setVisibility(View.VISIBLE);
                holder.p5Title.setVisibility(View.GONE);
                holder.p6Title.setVisibility(View.GONE);
                holder.homePart5.setText(homeData.getPart5());
                holder.awayPart5.setText(awayData.getPart5());
                holder.homePart6.setText(homeData.getPart6());
                holder.awayPart6.setText(awayData.getPart6());
                holder.homePart7.setText(homeData.getPart7());
                holder.awayPart7.setText(awayData.getPart7());
                holder.homePart8.setText(homeData.getPart8());
                holder.awayPart8.setText(awayData.getPart8());
                holder.homeScore.setText(homeData.getScore());
                holder.awayScore.setText(awayData.getScore());
                break;
            case 9:
                holder.homePart5.setVisibility(View.VISIBLE);
                holder.awayPart5.setVisibility(View.VISIBLE);
                holder.homePart6.setVisibility(View.VISIBLE);
                holder.awayPart6.setVisibility(View.VISIBLE);
                holder.homePart7.setVisibility(View.VISIBLE);
                holder.awayPart7.setVisibility(View.VISIBLE);
                holder.homePart8.setVisibility(View.VISIBLE);
                holder.awayPart8.setVisibility(View.VISIBLE);
                holder.homePart9.setVisibility(View.VISIBLE);
                holder.awayPart9.setVisibility(View.VISIBLE);
                holder.p5Title.setVisibility(View.VISIBLE);
                holder.homePart5.setText(homeData.getPart5());
                holder.awayPart5.setText(awayData.getPart5());
                holder.homePart6.setText(homeData.getPart6());
                holder.awayPart6.setText(awayData.getPart6());
                holder.homePart7.setText(homeData.getPart7());
                holder.awayPart7.setText(awayData.getPart7());
                holder.homePart8.setText(homeData.getPart8());
                holder.awayPart8.setText(awayData.getPart8());
                holder.homePart9.setText(homeData.getPart9());
                holder.awayPart9.setText(awayData.getPart9());
                holder.homeScore.setText(homeData.getScore());
                holder.awayScore.setText(awayData.getScore());
                break;
            case 10:
                holder.homePart5.setVisibility(View.VISIBLE);
                holder.awayPart5.setVisibility(View.VISIBLE);
                holder.homePart6.setVisibility(View.VISIBLE);
                holder.awayPart6.setVisibility(View.VISIBLE);
                holder.homePart7.setVisibility(View.VISIBLE);
                holder.awayPart7.setVisibility(View.VISIBLE);
                holder.homePart8.setVisibility(View.VISIBLE);
                holder.awayPart8.setVisibility(View.VISIBLE);
                holder.homePart9.setVisibility(View.VISIBLE);
                holder.awayPart9.setVisibility(View.VISIBLE);
                holder.homePart10.setVisibility(View.VISIBLE);
                holder.awayPart10.setVisibility(View.VISIBLE);
                holder.p5Title.setVisibility(View.VISIBLE);
                holder.p6Title.setVisibility(View.VISIBLE);
                holder.homePart5.setText(homeData.getPart5());
                holder.awayPart5.setText(awayData.getPart5());
                holder.homePart6.setText(homeData.getPart6());
                holder.awayPart6.setText(awayData.getPart6());
                holder.homePart7.setText(homeData.getPart7());
                holder.awayPart7.setText(awayData.getPart7());
                holder.homePart8.setText(homeData.getPart8());
                holder.awayPart8.setText(awayData.getPart8());
                holder.homePart9.setText(homeData.getPart9());
                holder.awayPart9.setText(awayData.getPart9());
                holder.homePart10.setText(homeData.getPart10());
                holder.awayPart10.setText(awayData.getPart10());
                holder.homeScore.setText(homeData.getScore());
                holder.awayScore.setText(awayData.getScore());
                break;
        }
    }

    // Applies one color to the name and all thirteen stat cells; playerDataInit uses it as the
    // base before per-cell highlights.
    private void setTextColors(PlayerViewHolder pvh, int color) {
        pvh.item_title.setTextColor(color);
        pvh.item_data1.setTextColor(color);
        pvh.item_data2.setTextColor(color);
        pvh.item_data3.setTextColor(color);
        pvh.item_data4.setTextColor(color);
        pvh.item_data5.setTextColor(color);
        pvh.item_data6.setTextColor(color);
        pvh.item_data7.setTextColor(color);
        pvh.item_data8.setTextColor(color);
        pvh.item_data9.setTextColor(color);
        pvh.item_data10.setTextColor(color);
        pvh.item_data11.setTextColor(color);
        pvh.item_data12.setTextColor(color);
        pvh.item_data13.setTextColor(color);
    }

    // Reads the last registered scroller's offset; when it is nonzero, the new scroller is moved
    // there by a Runnable posted to the list view, which runs after the current getView returns.
    // Example: last offset 240 puts the new row at x=240, while offset 0 posts nothing.
    public void addHViews(final CHScrollView hScrollView) {
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            CHScrollView scrollView = mHScrollViews.get(size - 1);
            final int scrollX = scrollView.getScrollX();
            if (scrollX != 0) {
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        // Appended after the read, so a new scroller never copies its own offset; this adapter
        // only ever appends to the list.
        mHScrollViews.add(hScrollView);
    }

    // Same seeding as addHViews, applied to the overtime scroll list.
    public void addOverHViews(final CHOverScrollView hScrollView) {
        if (!mOverTimeHScrollViews.isEmpty()) {
            int size = mOverTimeHScrollViews.size();
            CHOverScrollView scrollView = mOverTimeHScrollViews.get(size - 1);
            final int scrollX = scrollView.getScrollX();
            if (scrollX != 0) {
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        mOverTimeHScrollViews.add(hScrollView);
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // PinnedSectionListView asks this for each view type; only the player-table header type
        // answers true.
        return viewType == TITLEPLAYER;
    }

    // Each case reads the DataAll tag set during binding and opens that person's profile with id,
    // name and head path, unless it is the signed-in user. Ids without a case do nothing.
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, OtherUserActivity.class);
        DataAll tagOne;
        switch (v.getId()) {
            case R.id.engines_one:
                tagOne = (DataAll) v.getTag();
                // getUserId is compared as text with the current user id and parsed with
                // Long.valueOf for the extra, so it must be numeric.
                if (!tagOne.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                    intent.putExtra("userId", Long.valueOf(tagOne.getUserId()));
                    intent.putExtra("userName", tagOne.getUserName());
                    intent.putExtra("userIcon", tagOne.getHeadPath());
                    intent.putExtra("have", true);
                    context.startActivity(intent);
                }
                break;
            case R.id.engines_two:
                tagOne = (DataAll) v.getTag();
                if (!tagOne.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                    intent.putExtra("userId", Long.valueOf(tagOne.getUserId()));
                    intent.putExtra("userName", tagOne.getUserName());
                    intent.putExtra("userIcon", tagOne.getHeadPath());
                    intent.putExtra("have", true);
                    context.startActivity(intent);
                }
                break;
            case R.id.first_layout:
                DataAll firsttagOne = (DataAll) v.getTag();
                if (!firsttagOne.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                    intent.putExtra("userId", Long.valueOf(firsttagOne.getUserId()));
                    intent.putExtra("userName", firsttagOne.getUserName());
                    intent.putExtra("userIcon", firsttagOne.getHeadPath());
                    intent.putExtra("have", true);
                    context.startActivity(intent);
                }
                break;

        }
    }

    // Opens the tagged person's profile with the same extras and signed-in check as otherClickOne.
    private class otherClickSix implements OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, OtherUserActivity.class);
            DataAll tagOne = (DataAll) v.getTag();
            if (!tagOne.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                intent.putExtra("userId", Long.valueOf(tagOne.getUserId()));
                intent.putExtra("userName", tagOne.getUserName());
                intent.putExtra("userIcon", tagOne.getHeadPath());
                intent.putExtra("have", true);
                context.startActivity(intent);
            }
        }
    }

    // Same behavior as otherClickOne: profile of the tagged DataAll unless it is the signed-in
    // user.
    private class otherClickFive implements OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, OtherUserActivity.class);
            DataAll tagOne = (DataAll) v.getTag();
            if (!tagOne.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                intent.putExtra("userId", Long.valueOf(tagOne.getUserId()));
                intent.putExtra("userName", tagOne.getUserName());
                intent.putExtra("userIcon", tagOne.getHeadPath());
                intent.putExtra("have", true);
                context.startActivity(intent);
            }
        }
    }

    // Same behavior as otherClickOne, reading the person from the clicked view's tag.
    private class otherClickFour implements OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, OtherUserActivity.class);
            DataAll tagOne = (DataAll) v.getTag();
            if (!tagOne.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                intent.putExtra("userId", Long.valueOf(tagOne.getUserId()));
                intent.putExtra("userName", tagOne.getUserName());
                intent.putExtra("userIcon", tagOne.getHeadPath());
                intent.putExtra("have", true);
                context.startActivity(intent);
            }
        }
    }

    // Same behavior as otherClickOne; the tag must be a DataAll with a numeric user id.
    private class otherClickThree implements OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, OtherUserActivity.class);
            DataAll tagOne = (DataAll) v.getTag();
            if (!tagOne.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                intent.putExtra("userId", Long.valueOf(tagOne.getUserId()));
                intent.putExtra("userName", tagOne.getUserName());
                intent.putExtra("userIcon", tagOne.getHeadPath());
                intent.putExtra("have", true);
                context.startActivity(intent);
            }
        }
    }

    // Same behavior as otherClickOne, skipping the signed-in user.
    private class otherClickTwo implements OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, OtherUserActivity.class);
            DataAll tagOne = (DataAll) v.getTag();
            if (!tagOne.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                intent.putExtra("userId", Long.valueOf(tagOne.getUserId()));
                intent.putExtra("userName", tagOne.getUserName());
                intent.putExtra("userIcon", tagOne.getHeadPath());
                intent.putExtra("have", true);
                context.startActivity(intent);
            }
        }
    }

    // Used by representInit and enginesInit for both person slots; the view's tag must be a
    // DataAll with a numeric user id, or the cast or Long.valueOf throws.
    private class otherClickOne implements OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, OtherUserActivity.class);
            DataAll tagOne = (DataAll) v.getTag();
            if (!tagOne.getUserId().equals(AccountBiz.queryCurrentUserId())) {
                intent.putExtra("userId", Long.valueOf(tagOne.getUserId()));
                intent.putExtra("userName", tagOne.getUserName());
                intent.putExtra("userIcon", tagOne.getHeadPath());
                intent.putExtra("have", true);
                context.startActivity(intent);
            }
        }
    }
}
