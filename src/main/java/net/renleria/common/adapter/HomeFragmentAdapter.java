/*
 * Binds a list of AppFeeds records to a ListView as six kinds of row, picked from each record's
 * type string: match result, blog post, photo album, video, recommended league card and divider
 * title. getView inflates a layout and builds a view holder for a new row, or reads the holder
 * back from a recycled row's tag. It then hands the record to initSchedule, blogInit, videoInit or
 * homeAlbumSetData; the recommend card is bound inline. The binders share the context, the
 * ImageLoader singleton and four DisplayImageOptions built once in the constructor. Follow and
 * dismiss taps also change the static AsyncHttpUtil listener, static counters on App, and the data
 * list itself.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.MyLeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.WebBrowserActivity;
import net.renleria.common.App;
import net.renleria.db.UserFriend;
import net.renleria.live.db.League;
import net.renleria.mvp.db.Schedule;
import net.renleria.model.AppFeeds;
import net.renleria.model.Content;
import net.renleria.util.AppUtils;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.DynamicChange;
import net.renleria.util.ToastUtil;
import net.renleria.view.CircleImageView;
import net.renleria.view.TextViewFixTouchConsume;
import net.renleria.view.imagescan.ImagePagerActivity;

/**
 * ListView hands back rows last used for other positions, so every getView call rebinds each view
 * and listener of the row from the record now at that position. A view that a binder leaves unset
 * in some branch keeps whatever the previous record put there.
 */
public class HomeFragmentAdapter extends BaseAdapter {

    /**
     * The caller's list, held by reference rather than copied. The dismiss handlers and
     * deletePattern remove entries from it directly, so whoever owns the list sees those removals
     * too. getCount and getItem read it live.
     */
    private List<AppFeeds> homeDybanuc;
    private LayoutInflater inflaters;
    /**
     * Image options per kind of picture, differing only in the placeholder shown while loading, on
     * failure and for an empty URI: options for user heads, teamOptions, leagueOptions and
     * mediaOptions for post pictures. All of them cache in memory and on disk, downsample by an
     * integer factor, and decode as RGB_565, which uses two bytes per pixel instead of four.
     */
    private DisplayImageOptions options,teamOptions,leagueOptions,mediaOptions;
    private Context context;
    private String vid;
    /**
     * View type codes returned by getItemViewType. ListView uses them as indexes into its recycle
     * bins, so they must stay within 0 to getViewTypeCount() - 1, here 0 to 5.
     */
    private final int SCHEDULEITEM = 0,BLOGITEM = 1,ALBUMITEM = 2,VIDEO = 3,RECOMEND = 4,RECOMENDTL = 5;

    /**
     * The ListView is used only to install the scroll listener; the adapter keeps no reference to
     * it afterwards.
     */
    public HomeFragmentAdapter(Context context, List<AppFeeds> homeDybanuc, ListView listview) {
        this.context = context;
        this.homeDybanuc = homeDybanuc;
        inflaters = LayoutInflater.from(context);

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)
                .showImageOnFail(R.drawable.head_default).
                        showImageForEmptyUri(R.drawable.head_default)
                .cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        teamOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default)
                .showImageOnFail(R.drawable.team_default).
                        showImageForEmptyUri(R.drawable.team_default)
                .cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        leagueOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.league_default)
                .showImageOnFail(R.drawable.league_default).
                        showImageForEmptyUri(R.drawable.league_default)
                .cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        mediaOptions= new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_media_default)
                .showImageOnFail(R.drawable.bg_media_default)
                .showImageForEmptyUri(R.drawable.bg_media_default)
                .cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Pauses ImageLoader while the list scrolls and while it flings, and resumes when
        // scrolling stops, so rows that only fly past start no downloads. setOnScrollListener
        // replaces any scroll listener the list already had.
        listview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
    }


    /**
     * Returns whatever AppUtils.isWifiOr3G gives for the context. Video covers and album pictures
     * splice this string between the image host and the picture path. It is fetched anew for every
     * URL, so each bind uses the value current at that moment.
     */
    private String getPicDefinition() {
        String definition;
        definition = AppUtils.isWifiOr3G(context);
        return definition;
    }

    @Override
    public int getCount() {
        // Read from the live list, so removals made by the dismiss handlers show up once
        // notifyDataSetChanged runs.
        return homeDybanuc.size();
    }

    @Override
    public Object getItem(int position) {
        return homeDybanuc.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever a row above is removed.
        // BaseAdapter's hasStableIds is left at its default of false.
        return position;
    }
    @Override
    public int getViewTypeCount() {
        // Must equal the number of type codes. A code at or above this count would index past the
        // end of ListView's recycle bins.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        String type = homeDybanuc.get(position).getType();
        // Chains string comparisons. Any type other than the first five, including an unknown one,
        // falls through to the divider code: "album" gives 2, while any other unlisted string
        // gives 5. A null type throws NullPointerException on the first equals call.
        return type.equals("schedule") ? SCHEDULEITEM : type.equals("blog") ? BLOGITEM : type.equals("album") ? ALBUMITEM : type.equals("video") ? VIDEO: type.equals("recomend") ? RECOMEND:RECOMENDTL;
    }

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent) {
        // The type is computed before inflating. A recycled convertView always comes from the bin
        // for this same type, which is what makes the holder casts in the recycled branch match.
        int itemKind = getItemViewType(position);
        final AppFeeds homeAppFeeds = homeDybanuc.get(position);
        // New row: each child is looked up once, the references are kept in a holder stored as the
        // view's tag, and then the row is bound. The recycled branch below binds through the same
        // helpers, so any view a helper needs must be looked up here.
        if (convertView == null) {
            switch (itemKind) {
                case SCHEDULEITEM://赛程动态
                    convertView = inflaters.inflate(R.layout.user_dybanyc_item, parent, false);
                    final ScheduleViewHolder holder = new ScheduleViewHolder();
                    holder.user_icon = (CircleImageView) convertView.findViewById(R.id.user_icon);
                    holder.hometeam_icon = (CircleImageView) convertView.findViewById(R.id.hometeam_icon);
                    holder.awayteam_icon = (CircleImageView) convertView.findViewById(R.id.awayteam_icon);
                    holder.user_nick = (TextView) convertView.findViewById(R.id.user_nick);
                    holder.hometeam_name = (TextView) convertView.findViewById(R.id.hometeam_name);
                    holder.awayteam_name = (TextView) convertView.findViewById(R.id.awayteam_name);
                    holder.dybanyc_time = (TextView) convertView.findViewById(R.id.dybanyc_time);
                    holder.love_number = (TextView) convertView.findViewById(R.id.love_number);
                    holder.comment_number = (TextView) convertView.findViewById(R.id.comment_number);
                    holder.hometeam_score = (TextView) convertView.findViewById(R.id.hometeam_score);
                    holder.awayteam_score = (TextView) convertView.findViewById(R.id.awayteam_score);
                    holder.game_static = (TextView) convertView.findViewById(R.id.game_static);
                    holder.love_layout = (LinearLayout) convertView.findViewById(R.id.love_layout);
                    holder.comment_layout = (LinearLayout) convertView.findViewById(R.id.comment_layout);
                    holder.user_ll = (LinearLayout) convertView.findViewById(R.id.user_ll);
                    holder.relation_static = (TextView) convertView.findViewById(R.id.relation_static);
                    holder.dybanyc_layout = (LinearLayout) convertView.findViewById(R.id.dybanyc_layout);
                    holder.relation_lay = (LinearLayout) convertView.findViewById(R.id.relation_lay);
                    initSchedule(homeAppFeeds,holder);
                    convertView.setTag(holder);
                    break;
                case VIDEO://视频动态
                    convertView = inflaters.inflate(R.layout.schedule_media_video, parent, false);
                    final MediaViewHolder holderMedia = new MediaViewHolder();
                    holderMedia.media_title = (TextView) convertView.findViewById(R.id.media_title);
                    holderMedia.user_ll = (LinearLayout) convertView.findViewById(R.id.user_ll);
                    holderMedia.user_nick = (TextView) convertView.findViewById(R.id.user_nick);
                    holderMedia.dybanyc_time = (TextView) convertView.findViewById(R.id.dybanyc_time);
                    holderMedia.user_icon = (CircleImageView) convertView.findViewById(R.id.user_icon);
                    holderMedia.home_null = (LinearLayout) convertView.findViewById(R.id.home_null);
                    holderMedia.home_item = (LinearLayout) convertView.findViewById(R.id.home_item);
                    holderMedia.home_user = (LinearLayout) convertView.findViewById(R.id.home_user);
                    holderMedia.pic_media_show = (RelativeLayout) convertView.findViewById(R.id.pic_media_show);
                    holderMedia.media_pic = (ImageView) convertView.findViewById(R.id.media_pic);
                    holderMedia.play_media = (ImageView) convertView.findViewById(R.id.play_media);
                    holderMedia.about_schedule = (LinearLayout) convertView.findViewById(R.id.about_schedule);
                    holderMedia.ab_home_name = (TextView) convertView.findViewById(R.id.ab_home_name);
                    holderMedia.ab_home_score = (TextView) convertView.findViewById(R.id.ab_home_score);
                    holderMedia.ab_away_score = (TextView) convertView.findViewById(R.id.ab_away_score);
                    holderMedia.ab_away_name = (TextView) convertView.findViewById(R.id.ab_away_name);
                    holderMedia.game_static_picture = (TextView) convertView.findViewById(R.id.game_static_picture);
                    videoInit(homeAppFeeds,holderMedia);
                    convertView.setTag(holderMedia);
                    break;
                case BLOGITEM://新闻啊居列表
                    convertView = inflaters.inflate(R.layout.home_bolg_tem, parent, false);
                    final BlogViewHolder bolgHolder = new BlogViewHolder();
                    bolgHolder.user_nick = (TextView) convertView.findViewById(R.id.user_nick);
                    bolgHolder.dybanyc_time = (TextView) convertView.findViewById(R.id.dybanyc_time);
                    bolgHolder.user_icon = (CircleImageView) convertView.findViewById(R.id.user_icon);
                    bolgHolder.user_ll = (LinearLayout) convertView.findViewById(R.id.user_ll);
                    bolgHolder.blog_title = (TextView) convertView.findViewById(R.id.blog_title);
                    bolgHolder.blog_content = (TextView) convertView.findViewById(R.id.blog_content);
                    bolgHolder.blog_image = (ImageView) convertView.findViewById(R.id.blog_image);
                    bolgHolder.about_schedule = (LinearLayout) convertView.findViewById(R.id.about_schedule);
                    bolgHolder.ab_home_name = (TextView) convertView.findViewById(R.id.ab_home_name);
                    bolgHolder.ab_home_score = (TextView) convertView.findViewById(R.id.ab_home_score);
                    bolgHolder.ab_away_score = (TextView) convertView.findViewById(R.id.ab_away_score);
                    bolgHolder.ab_away_name = (TextView) convertView.findViewById(R.id.ab_away_name);
                    bolgHolder.game_static_picture = (TextView) convertView.findViewById(R.id.game_static_picture);
                    blogInit(homeAppFeeds,bolgHolder);
                    convertView.setTag(bolgHolder);
                    break;
                case ALBUMITEM://相册列表
                    convertView = inflaters.inflate(R.layout.home_picture_item, parent, false);
                    final AlbumViewHolder holderAlbum = new AlbumViewHolder();
                    holderAlbum.album_title = (TextView) convertView.findViewById(R.id.album_title);
                    holderAlbum.album_content = (TextViewFixTouchConsume) convertView.findViewById(R.id.album_content);
                    holderAlbum.one_pic_one = (ImageView) convertView.findViewById(R.id.one_pic_one);
                    holderAlbum.two_pic_one = (ImageView) convertView.findViewById(R.id.two_pic_one);
                    holderAlbum.two_pic_two = (ImageView) convertView.findViewById(R.id.two_pic_two);
                    holderAlbum.three_pic_one = (ImageView) convertView.findViewById(R.id.three_pic_one);
                    holderAlbum.three_pic_two = (ImageView) convertView.findViewById(R.id.three_pic_two);
                    holderAlbum.three_pic_three = (ImageView) convertView.findViewById(R.id.three_pic_three);
                    holderAlbum.six_pic_one = (ImageView) convertView.findViewById(R.id.six_pic_one);
                    holderAlbum.six_pic_two = (ImageView) convertView.findViewById(R.id.six_pic_two);
                    holderAlbum.six_pic_three = (ImageView) convertView.findViewById(R.id.six_pic_three);
                    holderAlbum.nine_pic_one = (ImageView) convertView.findViewById(R.id.nine_pic_one);
                    holderAlbum.nine_pic_two = (ImageView) convertView.findViewById(R.id.nine_pic_two);
                    holderAlbum.nine_pic_three = (ImageView) convertView.findViewById(R.id.nine_pic_three);

                    holderAlbum.user_nick = (TextView) convertView.findViewById(R.id.user_nick);
                    holderAlbum.dybanyc_time = (TextView) convertView.findViewById(R.id.dybanyc_time);
                    holderAlbum.user_icon = (CircleImageView) convertView.findViewById(R.id.user_icon);
                    holderAlbum.user_ll = (LinearLayout) convertView.findViewById(R.id.user_ll);
                    holderAlbum.one_pic = (LinearLayout) convertView.findViewById(R.id.one_pic);
                    holderAlbum.two_pic = (LinearLayout) convertView.findViewById(R.id.two_pic);
                    holderAlbum.three_pic = (LinearLayout) convertView.findViewById(R.id.three_pic);
                    holderAlbum.six_pic = (LinearLayout) convertView.findViewById(R.id.six_pic);
                    holderAlbum.nine_pic = (LinearLayout) convertView.findViewById(R.id.nine_pic);
                    holderAlbum.about_schedule = (LinearLayout) convertView.findViewById(R.id.about_schedule);
                    holderAlbum.ab_home_name = (TextView) convertView.findViewById(R.id.ab_home_name);
                    holderAlbum.ab_home_score = (TextView) convertView.findViewById(R.id.ab_home_score);
                    holderAlbum.ab_away_score = (TextView) convertView.findViewById(R.id.ab_away_score);
                    holderAlbum.ab_away_name = (TextView) convertView.findViewById(R.id.ab_away_name);
                    holderAlbum.game_static_picture = (TextView) convertView.findViewById(R.id.game_static_picture);
                    holderAlbum.relation_static = (TextView) convertView.findViewById(R.id.relation_static);
                    holderAlbum.dybanyc_layout = (LinearLayout) convertView.findViewById(R.id.dybanyc_layout);
                    holderAlbum.relation_lay = (LinearLayout) convertView.findViewById(R.id.relation_lay);

                    UserFriend userAlbum = homeAppFeeds.getUser();

                    homeAlbumSetData(homeAppFeeds, holderAlbum, userAlbum);
                    convertView.setTag(holderAlbum);
                    break;
                case RECOMEND://头部推荐
                    convertView = inflaters.inflate(R.layout.home_recommend, parent, false);
                    final RecommendHolder  recomHolder = new RecommendHolder();
                    recomHolder.league_icon=(CircleImageView) convertView.findViewById(R.id.league_icon);
                    recomHolder.league_name=(TextView) convertView.findViewById(R.id.league_name);
                    recomHolder.relation_static=(TextView) convertView.findViewById(R.id.relation_static);
                    recomHolder.clear_recommend=(LinearLayout) convertView.findViewById(R.id.clear_recommend);
                    recomHolder.relation_lay=(LinearLayout) convertView.findViewById(R.id.relation_lay);


                    // The recommend record's content map must hold a League object under
                    // "content". Anything else fails the cast with ClassCastException, and a
                    // missing entry gives null, which the next line dereferences.
                    final League  leagues = (League) (homeAppFeeds.getContent().get("content"));
                    // The emblem URL is the image host, the literal "140_" and the emblem path,
                    // with the league placeholder while loading or on failure.
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/140_" + leagues.getEmblemUrl(), recomHolder.league_icon,leagueOptions);
                    // replaceAll removes every space, so a short name "North City" shows as
                    // "NorthCity".
                    recomHolder.league_name.setText(leagues.getLeagueShortName().replaceAll(" ",""));
                    // The record's friend flag picks between two states of the same badge. When it
                    // is false, the badge shows add_friend and a tap sends a request. When it is
                    // true, the badge shows already_added and a tap opens MyLeagueActivity.
                    if (!homeAppFeeds.getFriend()){
                        recomHolder.relation_static.setBackgroundResource(R.drawable.concern_shap_blue2);
                        recomHolder.relation_static.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
                        recomHolder.relation_static.setText(R.string.add_friend);
                        recomHolder.relation_lay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // AsyncHttpUtil keeps one static listener, so it is assigned on
                                // each tap just before addFriend. The last assignment wins: the
                                // row tapped most recently receives the result. The callback
                                // parameter named context shadows the adapter field, hence
                                // HomeFragmentAdapter.this.context below.
                                AsyncHttpUtil.requestLinstener= new AsyncHttpUtil.RequestLinstener() {
                                    @Override
                                    public void onSuccess(String context) {
                                        // Sets the flag first and restyles the badge at once.
                                        // notifyDataSetChanged then rebinds the row, which now
                                        // takes the followed branch and swaps in the listener that
                                        // opens the league page.
                                        homeAppFeeds.setFriend(true);
                                        recomHolder.relation_static.setBackgroundResource(R.drawable.concern_uploaded);
                                        recomHolder.relation_static.setTextColor(HomeFragmentAdapter.this.context.getResources().getColor(R.color.cl_home_follwed_tx));
                                        recomHolder.relation_static.setText(R.string.already_added);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(String context) {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                // Checked again at tap time because the listener was attached
                                // while the flag was false. If a request has succeeded since then,
                                // no second request is sent.
                                if (!homeAppFeeds.getFriend()){
                                    // The request is keyed on the page id, while the followed
                                    // branch opens the league by its league id. Concatenating with
                                    // "" turns the id into a String.
                                    AsyncHttpUtil.addFriend(""+leagues.getPageId());
                                }
                            }
                        });
                    }else{
                        recomHolder.relation_static.setBackgroundResource(R.drawable.concern_uploaded);
                        recomHolder.relation_static.setTextColor(context.getResources().getColor(R.color.cl_home_follwed_tx));
                        recomHolder.relation_static.setText(R.string.already_added);
                        recomHolder.relation_lay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Followed state: a tap opens MyLeagueActivity, passing this
                                // league's id as leagueId.
                                Intent intent = new Intent();
                                intent.setClass(context,MyLeagueActivity.class);
                                intent.putExtra("leagueId",leagues.getLeagueId());
                                context.startActivity(intent);

                            }
                        });
                    }
                    // Copied into a final local so the anonymous listener can use it. The listener
                    // also captures position as it was at bind time.
                    final View finalConvertView = convertView;
                    recomHolder.clear_recommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismiss rules. A card at position 2 collapses with an animation, and
                            // only that card is removed. A card at position 1 while App.RECOMEND
                            // is 1 collapses, and then both it and the row at index 0 are removed.
                            // Any other position is removed at once, without animation, and the
                            // list redraws.
                            if (position==2){
                                deletePattern(finalConvertView,position,2);
                                }
                            else {
                                // Example: App.RECOMEND is 1 and the card is at position 1. When
                                // the collapse ends, deletePattern removes index 1 and then index
                                // 0, so two rows leave the list and the former row 2 becomes row
                                // 0.
                                if (position==1&&App.RECOMEND==1)   {
                                    deletePattern(finalConvertView,position,1);
                                }
                                else {
                                    homeDybanuc.remove(position);
                                    notifyDataSetChanged();
                                }
                            }

                            // Shared bookkeeping on App. When the counter is 1, IGNORE resets to 0
                            // and NEEDSHOWRECOMEND turns off; otherwise IGNORE records the
                            // dismissed position. Example: counter 2 with the card at position 2
                            // gives IGNORE 2 and, after the decrement, RECOMEND 1.
                            if (App.RECOMEND==1){
                                App.IGNORE=0;
                                App.NEEDSHOWRECOMEND=false;
                            }else {
                                App.IGNORE=position;
                            }

                            // The counter drops right away, while an animated removal changes the
                            // list only when the 300 ms collapse ends.
                            App.RECOMEND--;
                        }
                    });
                    // Only the recommend card and the four content rows carry a tag; the divider
                    // row has none and binds no data.
                    convertView.setTag(recomHolder);
                    break;
                case RECOMENDTL://分割线
                    // Static divider layout with no holder and no data.
                    convertView=inflaters.inflate(R.layout.home_title, parent, false);
                    break;
            }

        } else {
            // Recycled row: the tag holds the holder made when this view was inflated for the same
            // type, so only the binding runs.
            switch (itemKind) {
                case SCHEDULEITEM://赛程动态
                    ScheduleViewHolder holder = (ScheduleViewHolder) convertView.getTag();
                    initSchedule(homeAppFeeds,holder);
                    break;
                case VIDEO://视频动态
                    MediaViewHolder holderMedia = (MediaViewHolder) convertView.getTag();
                    videoInit(homeAppFeeds,holderMedia);
                    break;
                case BLOGITEM://新闻啊居列表
                    BlogViewHolder bolgHolder = (BlogViewHolder) convertView.getTag();
                    blogInit(homeAppFeeds,bolgHolder);
                    break;
                case ALBUMITEM://相册列表
                    AlbumViewHolder holderAlbum = (AlbumViewHolder) convertView.getTag();
                    UserFriend userAlbum = homeAppFeeds.getUser();
                    homeAlbumSetData(homeAppFeeds, holderAlbum, userAlbum);

                    break;
                case RECOMEND://头部推荐
                    // Repeats the new-row recommend binding in full, listeners included, because
                    // the old listeners captured the previous record and position. The two copies
                    // must be changed together.
                    final RecommendHolder  recomHolder = (RecommendHolder) convertView.getTag();
                    final League  leagues = (League) (homeAppFeeds.getContent().get("content"));
                    // Builds the same emblem URL as the new-row branch, only split into two
                    // literals.
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + leagues.getEmblemUrl(), recomHolder.league_icon,leagueOptions);
                    recomHolder.league_name.setText(leagues.getLeagueShortName().replaceAll(" ",""));
                    if (!homeAppFeeds.getFriend()){
                        recomHolder.relation_static.setBackgroundResource(R.drawable.concern_shap_blue2);
                        recomHolder.relation_static.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
                        recomHolder.relation_static.setText(R.string.add_friend);
                        recomHolder.relation_lay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AsyncHttpUtil.requestLinstener= new AsyncHttpUtil.RequestLinstener() {
                                    @Override
                                    public void onSuccess(String context) {
                                        homeAppFeeds.setFriend(true);
                                        recomHolder.relation_static.setBackgroundResource(R.drawable.concern_uploaded);
                                        recomHolder.relation_static.setTextColor(HomeFragmentAdapter.this.context.getResources().getColor(R.color.cl_home_follwed_tx));
                                        recomHolder.relation_static.setText(R.string.already_added);
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(String context) {

                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                if (!homeAppFeeds.getFriend()){
                                    AsyncHttpUtil.addFriend(""+leagues.getPageId());
                                }
                            }
                        });
                    }else{
                        recomHolder.relation_static.setBackgroundResource(R.drawable.concern_uploaded);
                        recomHolder.relation_static.setTextColor(context.getResources().getColor(R.color.cl_home_follwed_tx));
                        recomHolder.relation_static.setText(R.string.already_added);
                        recomHolder.relation_lay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(context,MyLeagueActivity.class);
                                intent.putExtra("leagueId",leagues.getLeagueId());
                                context.startActivity(intent);

                            }
                        });
                    }
                    final View finalConvertView = convertView;
                    recomHolder.clear_recommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same dismiss rules as the new-row branch, applied to the position
                            // captured at this bind.
                            if (position==2){
                                deletePattern(finalConvertView,position,2);
                            }
                            else {
                                if (position==1&&App.RECOMEND==1)   {
                                    deletePattern(finalConvertView,position,1);
                                }
                                else {
                                    homeDybanuc.remove(position);
                                    notifyDataSetChanged();
                                }
                            }

                            if (App.RECOMEND==1){
                                App.IGNORE=0;
                                App.NEEDSHOWRECOMEND=false;
                            }else {
                                App.IGNORE=position;
                            }

                            App.RECOMEND--;
                        }
                    });
                    break;
                case RECOMENDTL://分割线
                    // Divider rows are inflated anew whether or not a view was passed in. They
                    // carry no tag and no data, so nothing else is done.
                    convertView=inflaters.inflate(R.layout.home_title, parent, false);
                    break;
            }
        }
        // Each of the six type codes has a case in both switches, so convertView is non-null here
        // for every type getItemViewType can return.
        return convertView;
    }

    /**
     * Fills a blog row: display name, the strip for the first bound schedule, relative time, first
     * picture, title, body, avatar by user type, and the avatar tap target.
     */
    private void blogInit(AppFeeds homeAppFeeds, final BlogViewHolder bolgHolder) {
        final UserFriend userBlog = homeAppFeeds.getUser();
        String userNick;
        // Display name rule shared by every binder: the user name when it has non-blank text after
        // trimming, else the nickname. A name made only of spaces falls back to the nickname.
        if (userBlog.getUserName() != null && userBlog.getUserName().trim().length() > 0) {
            userNick = userBlog.getUserName();
        } else {
            userNick = userBlog.getUserNickName();
        }
        // The bound schedules arrive as JSON text in the content map under Content.bingSchedules,
        // and toString on a missing entry throws. Only the first schedule of the array is shown.
        List<Schedule> bindScheduleBlogList = JSON.parseArray(homeAppFeeds.getContent().get(Content.bingSchedules).toString(), Schedule.class);
        if (bindScheduleBlogList != null && bindScheduleBlogList.size() > 0) {
            bolgHolder.about_schedule.setVisibility(View.VISIBLE);
            // Scores are objects turned into text with toString, so a null score throws
            // NullPointerException.
            String homeScore = bindScheduleBlogList.get(0).getHomeTeamScore().toString();
            String awayScore = bindScheduleBlogList.get(0).getAwayTeamScore().toString();
            String homeName = bindScheduleBlogList.get(0).getHomeTeamName();
            String awayName = bindScheduleBlogList.get(0).getAwayTeamName();
            // The four pieces read as one line. For example, "Lions ", "98:", "95" and " Hawks"
            // display as "Lions 98:95 Hawks".
            bolgHolder.ab_home_name.setText(homeName+" ");
            bolgHolder.ab_home_score.setText(homeScore+":");
            bolgHolder.ab_away_score.setText(awayScore);
            bolgHolder.ab_away_name.setText(" "+awayName);
            final Schedule dynamicSchedule = bindScheduleBlogList.get(0);
            setMatchStatus(dynamicSchedule.getMatchStatus(),bolgHolder.game_static_picture);
            // A tap opens ScheduleDetailActivity with the Schedule as the "schedule" extra. The
            // class is left unset only when the status is "on" or "before" and videoLiveStatus is
            // exactly "on". Example: status "after" always opens the page, and so does status "on"
            // with any other live status or a null one.
            bolgHolder.about_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("schedule", dynamicSchedule);
                    if (dynamicSchedule.getMatchStatus().equals("on")) {
                        if (dynamicSchedule.getVideoLiveStatus() != null) {
                            if (!dynamicSchedule.getVideoLiveStatus().equals("on")) {
                                intent.setClass(context, ScheduleDetailActivity.class);
                            }
                        } else {
                            intent.setClass(context, ScheduleDetailActivity.class);
                        }
                    } else if (dynamicSchedule.getMatchStatus().equals("before")) {
                        if (dynamicSchedule.getVideoLiveStatus() != null) {
                            if (!dynamicSchedule.getVideoLiveStatus().equals("on")) {
                                intent.setClass(context, ScheduleDetailActivity.class);
                            }
                        } else {
                            intent.setClass(context, ScheduleDetailActivity.class);
                        }
                    } else {
                        intent.setClass(context, ScheduleDetailActivity.class);
                    }
                    // An Intent with no class set has no component, so this check is what skips
                    // the start in the live-video case.
                    if (intent.getComponent() != null) {
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            // No bound schedule: the strip is hidden with GONE.
            bolgHolder.about_schedule.setVisibility(View.GONE);
        }
        bolgHolder.user_nick.setText(userNick);
        // DynamicChange turns the record's time into display text; a missing time shows the
        // just_now string instead.
        if (homeAppFeeds.getTime() != null) {
            DynamicChange dynamicChange = new DynamicChange(context, homeAppFeeds.getTime());
            String changeMatchTime = dynamicChange.changeMatchTime();
            bolgHolder.dybanyc_time.setText(changeMatchTime);
        } else {
            bolgHolder.dybanyc_time.setText(R.string.just_now);
        }

        // Title and body are cast to String, so a non-String value in the map throws
        // ClassCastException. A null value passes the cast and hides its view below.
        String blogTitle = ((String) homeAppFeeds.getContent().get(Content.title));
        String blogContent = ((String) homeAppFeeds.getContent().get(Content.content));
        // Only the first picture is shown. A path that already contains the host name is used as
        // it is; any other path gets the host prefixed. The resulting one-entry list opens the
        // image pager at index 0.
        List<String> blogPicList = JSON.parseArray(homeAppFeeds.getContent().get(Content.images).toString(), String.class);
        if (blogPicList != null && blogPicList.size() > 0) {
            bolgHolder.blog_image.setVisibility(View.VISIBLE);
            final ArrayList<String> arrayList = new ArrayList<>();
            if (blogPicList.get(0).contains("www.hoopfeed.example")) {
                ImageLoader.getInstance().displayImage(blogPicList.get(0), bolgHolder.blog_image, mediaOptions);
                arrayList.add(blogPicList.get(0));
            } else {
                ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/" + blogPicList.get(0), bolgHolder.blog_image,mediaOptions);
                arrayList.add("http://www.hoopfeed.example/" + blogPicList.get(0));
            }
            bolgHolder.blog_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imageBrower(0, arrayList);
                }
            });
        } else {
            bolgHolder.blog_image.setVisibility(View.GONE);
        }
        // Blank or whitespace-only title and body are hidden with GONE so they take no space.
        // Otherwise they are made visible again, because a recycled row may have hidden them for
        // an earlier record.
        if (blogTitle != null && blogTitle.trim().length() > 0) {
            bolgHolder.blog_title.setVisibility(View.VISIBLE);
            bolgHolder.blog_title.setText(blogTitle);
        } else {
            bolgHolder.blog_title.setVisibility(View.GONE);
        }
        if (blogContent != null && blogContent.trim().length() > 0) {
            bolgHolder.blog_content.setVisibility(View.VISIBLE);
            bolgHolder.blog_content.setText(blogContent);
        } else {
            bolgHolder.blog_content.setVisibility(View.GONE);
        }
        // "BASKETBALL" users get the blue name and the league placeholder; every other type,
        // "BASKETBALL_TEAM" included, gets the normal colour and the head placeholder. getUserType
        // must return non-null here.
        if (userBlog.getUserType().equals("BASKETBALL")) {
            bolgHolder.user_nick.setTextColor(context.getResources().getColor(R.color.cl_renleria_blue));
            ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + userBlog.getHeadPath(), bolgHolder.user_icon,leagueOptions);
        } else {
            bolgHolder.user_nick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + userBlog.getHeadPath(), bolgHolder.user_icon, options);
        }
        // Final copy of the display name, captured by the tap listener below.
        final String nick=userNick;
        //头像点击事件
        bolgHolder.user_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // "BASKETBALL" users open MyLeagueActivity, with the League parsed from the
                // Content.league JSON at tap time rather than at bind time. Anyone else opens
                // OtherUserActivity with userId, the display name and have set to true.
                if (userBlog.getUserType().equals("BASKETBALL")) {
                    League homeLeague = JSON.parseObject(homeAppFeeds.getContent().get(Content.league).toString(),League.class);
                    intent.setClass(context, MyLeagueActivity.class);
                    intent.putExtra("leagueId", homeLeague.getLeagueId());
                } else {
                    intent.setClass(context, OtherUserActivity.class);
                    intent.putExtra("userId", userBlog.getUserId());
                    intent.putExtra("userName", nick);
                    intent.putExtra("have", true);
                }
                context.startActivity(intent);

            }
        });
    }

    /**
     * Fills a video row: name, bound schedule strip, play button, fixed section visibility,
     * relative time, cover picture, title and avatar by user type.
     */
    private void videoInit(final AppFeeds homeAppFeeds, final MediaViewHolder holderMedia) {

        final UserFriend userVideo = homeAppFeeds.getUser();
        String userNick;
        if (userVideo.getUserName() != null && userVideo.getUserName().trim().length() > 0) {
            userNick = userVideo.getUserName();
        } else {
            userNick = userVideo.getUserNickName();
        }
        // Same schedule-strip binding and tap rules as blogInit.
        List<Schedule> bindScheduleVideoList = JSON.parseArray(homeAppFeeds.getContent().get(Content.bingSchedules).toString(),Schedule.class);
        if (bindScheduleVideoList != null && bindScheduleVideoList.size() > 0) {
            holderMedia.about_schedule.setVisibility(View.VISIBLE);
            String homeScore = bindScheduleVideoList.get(0).getHomeTeamScore().toString();
            String awayScore = bindScheduleVideoList.get(0).getAwayTeamScore().toString();
             final String homeName = bindScheduleVideoList.get(0).getHomeTeamName();
             final String awayName = bindScheduleVideoList.get(0).getAwayTeamName();
            holderMedia.ab_home_name.setText(homeName+" ");
            holderMedia.ab_home_score.setText(homeScore+":");
            holderMedia.ab_away_score.setText(awayScore);
            holderMedia.ab_away_name.setText(" "+awayName);
            final Schedule dynamicSchedule = bindScheduleVideoList.get(0);
            setMatchStatus(dynamicSchedule.getMatchStatus(),holderMedia.game_static_picture);
            holderMedia.about_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("schedule", dynamicSchedule);
                    if (dynamicSchedule.getMatchStatus().equals("on")) {
                        if (dynamicSchedule.getVideoLiveStatus() != null) {
                            if (!dynamicSchedule.getVideoLiveStatus().equals("on")) {
                                intent.setClass(context, ScheduleDetailActivity.class);
                            }
                        } else {
                            intent.setClass(context, ScheduleDetailActivity.class);
                        }
                    } else if (dynamicSchedule.getMatchStatus().equals("before")) {
                        if (dynamicSchedule.getVideoLiveStatus() != null) {
                            if (!dynamicSchedule.getVideoLiveStatus().equals("on")) {
                                intent.setClass(context, ScheduleDetailActivity.class);
                            }
                        } else {
                            intent.setClass(context, ScheduleDetailActivity.class);
                        }
                    } else {
                        intent.setClass(context, ScheduleDetailActivity.class);
                    }
                    if (intent.getComponent() != null) {
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            holderMedia.about_schedule.setVisibility(View.GONE);
            // A no-op listener replaces the one from this view's previous binding, which drops the
            // Schedule that listener had captured.
            holderMedia.about_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        // Play opens WebBrowserActivity on a page URL built from a fixed path on the host plus the
        // record's feed id, with type "video".
        holderMedia.play_media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("PURL", "http://www.hoopfeed.example/feed/video/" + homeAppFeeds.getFeedId());
                    intent.putExtra("type", "video");
                    intent.setClass(context, WebBrowserActivity.class);
                    context.startActivity(intent);

            }
        });

        // These three sections are set on every bind, so a recycled row cannot carry over another
        // state.
        holderMedia.home_null.setVisibility(View.VISIBLE);
        holderMedia.home_item.setVisibility(View.GONE);
        holderMedia.home_user.setVisibility(View.VISIBLE);
        holderMedia.user_nick.setText(userNick);
        if (homeAppFeeds.getTime() != null) {
            DynamicChange dynamicChange = new DynamicChange(context, homeAppFeeds.getTime());
            String changeMatchTime = dynamicChange.changeMatchTime();
            holderMedia.dybanyc_time.setText(changeMatchTime);
        } else {
            holderMedia.dybanyc_time.setText(R.string.just_now);
        }
        //图片、视频、标题
        String mediaTitle = ((String) homeAppFeeds.getContent().get(Content.title));
        // The first entry of Content.images is the cover. Its URL is the host, then the
        // getPicDefinition string, then the path. An empty array makes get(0) throw
        // IndexOutOfBoundsException.
        List<String> picList = JSON.parseArray(homeAppFeeds.getContent().get(Content.images).toString(), String.class);
        ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"  + getPicDefinition() + picList.get(0), holderMedia.media_pic, mediaOptions);
        holderMedia.play_media.setVisibility(View.VISIBLE);
        holderMedia.media_title.setText(mediaTitle);

        // Three-way avatar. "BASKETBALL" users use the league placeholder and "BASKETBALL_TEAM"
        // users the team placeholder, both with the blue name. Everyone else gets the head
        // placeholder and the normal colour.
        if (userVideo.getUserType().equals("BASKETBALL")) {
            holderMedia.user_nick.setTextColor(context.getResources().getColor(R.color.cl_renleria_blue));
            ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + userVideo.getHeadPath(), holderMedia.user_icon, leagueOptions);
        } else if (userVideo.getUserType().equals("BASKETBALL_TEAM")) {
            holderMedia.user_nick.setTextColor(context.getResources().getColor(R.color.cl_renleria_blue));
            ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + userVideo.getHeadPath(), holderMedia.user_icon, teamOptions);

        } else {
            holderMedia.user_nick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + userVideo.getHeadPath(), holderMedia.user_icon, options);

        }
        final String nick=userNick;
        //头像点击事件
        holderMedia.user_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Only "BASKETBALL" users go to the league page here; "BASKETBALL_TEAM" users fall
                // through to OtherUserActivity like every other type.
                if (userVideo.getUserType().equals("BASKETBALL")) {
                    League homeLeague = JSON.parseObject(homeAppFeeds.getContent().get(Content.league).toString(),League.class);
                    intent.setClass(context, MyLeagueActivity.class);
                    intent.putExtra("leagueId", homeLeague.getLeagueId());
                } else {
                    intent.setClass(context, OtherUserActivity.class);
                    intent.putExtra("userId", userVideo.getUserId());
                    intent.putExtra("userName", nick);
                    intent.putExtra("have", true);
                }
                context.startActivity(intent);

            }
        });
    }

    /**
     * Fills a match row. A null user skips the name, avatar and tap target, and the relation step
     * below then runs with a null name. Teams, scores, logos and status come from the Schedule
     * JSON under Content.schedule.
     */
    private void initSchedule(final AppFeeds homeAppFeeds, final ScheduleViewHolder holder) {
        final UserFriend user = homeAppFeeds.getUser();
        if (user != null) {
            String userNick;
            if (user.getUserName() != null && user.getUserName().trim().length() > 0) {
                userNick = user.getUserName();
            } else {
                userNick = user.getUserNickName();
            }
            holder.user_nick.setText(userNick);
            // Both "BASKETBALL" and "BASKETBALL_TEAM" users get the blue name; the placeholder and
            // options then depend on which of the two it is.
            if (user.getUserType().equals("BASKETBALL") || user.getUserType().equals("BASKETBALL_TEAM")) {
                holder.user_nick.setTextColor(context.getResources().getColor(R.color.cl_renleria_blue));
                if (user.getUserType().equals("BASKETBALL_TEAM")) {
                    // A head path is loaded only when it is non-null, has characters other than
                    // spaces, and does not contain "default". Otherwise the local placeholder is
                    // set directly, without an image request. Example: a path containing "default"
                    // shows team_default at once.
                    if (user.getHeadPath() != null && user.getHeadPath().replaceAll(" ", "").length() > 0 && !user.getHeadPath().contains("default")) {
                        ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + user.getHeadPath(), holder.user_icon, teamOptions);
                    } else {
                        holder.user_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.team_default));
                    }
                } else {
                    if (user.getHeadPath() != null && user.getHeadPath().replaceAll(" ", "").length() > 0 && !user.getHeadPath().contains("default")) {
                        ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + user.getHeadPath(), holder.user_icon, leagueOptions);
                    } else {
                        holder.user_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.league_default));
                    }
                }
            } else {
                holder.user_nick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
                if (user.getHeadPath() != null && user.getHeadPath().replaceAll(" ", "").length() > 0 && !user.getHeadPath().contains("default")) {
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + user.getHeadPath(), holder.user_icon, options);
                } else {
                    holder.user_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.head_default));
                }
            }
            final String nick=userNick;
            holder.user_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Tap target by user type. "BASKETBALL" opens the match's league, reading
                    // leagueId from the schedule JSON at tap time. "BASKETBALL_TEAM" opens
                    // MyTeamActivity with the user id as a String teamId and isff true. Any other
                    // type opens the user page.
                    if (user.getUserType().equals("BASKETBALL")) {
                        Schedule scheduleFeed = JSON.parseObject(homeAppFeeds.getContent().get(Content.schedule).toString(),Schedule.class);
                        intent.setClass(context, MyLeagueActivity.class);
                        intent.putExtra("leagueId", scheduleFeed.getLeagueId());
                    } else if (user.getUserType().equals("BASKETBALL_TEAM")) {
                        intent.setClass(context, MyTeamActivity.class);
                        intent.putExtra("teamId", "" + user.getUserId());
                        intent.putExtra("isff",true);
                    } else {
                        intent.setClass(context, OtherUserActivity.class);
                        intent.putExtra("userId", user.getUserId());
                        intent.putExtra("userName", nick);
                        intent.putExtra("have", true);
                    }
                    context.startActivity(intent);

                }
            });
        }
        if (homeAppFeeds.getTime() != null) {
            DynamicChange dynamicChange = new DynamicChange(context, homeAppFeeds.getTime());
            String changeMatchTime = dynamicChange.changeMatchTime();
            holder.dybanyc_time.setText(changeMatchTime);
        } else {
            holder.dybanyc_time.setText(R.string.just_now);
        }

        // The schedule JSON is parsed again on every bind; a missing entry throws on toString.
        Schedule homeSchedule = JSON.parseObject(homeAppFeeds.getContent().get(Content.schedule).toString(),Schedule.class);
        holder.hometeam_name.setText(homeSchedule.getHomeTeamName());
        holder.awayteam_name.setText(homeSchedule.getAwayTeamName());
        // The scores are unboxed to int for this call, so both must be non-null.
        setScheduleScoreColor(holder.hometeam_score, holder.awayteam_score, homeSchedule.getHomeTeamScore(), homeSchedule.getAwayTeamScore());
        // Team logos follow the same load-or-placeholder rule as heads, with ic_logo_default as
        // the fallback.
        if (homeSchedule.getHomeTeamLogoUrl() != null && homeSchedule.getHomeTeamLogoUrl().replaceAll(" ", "").length() > 0 && !homeSchedule.getHomeTeamLogoUrl().contains("default")) {
            ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + homeSchedule.getHomeTeamLogoUrl(), holder.hometeam_icon, teamOptions);
        } else {
            holder.hometeam_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_default));
        }

        if (homeSchedule.getAwayTeamLogoUrl() != null && homeSchedule.getAwayTeamLogoUrl().replaceAll(" ", "").length() > 0 && !homeSchedule.getAwayTeamLogoUrl().contains("default")) {
            ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + homeSchedule.getAwayTeamLogoUrl(), holder.awayteam_icon, teamOptions);
        } else {
            holder.awayteam_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_default));
        }
       // The relation entry is parsed as a JSON string only when it is present. Otherwise it stays
       // null, and setRelation then shows dybanyc_layout instead of relation_lay.
       String relationValue = null;
        if (homeAppFeeds.getContent().get(Content.relation) != null) {
            relationValue = JSON.parseObject(homeAppFeeds.getContent().get(Content.relation).toString(),String.class);
        }
        // With a null user, getUserName throws NullPointerException, and the catch calls
        // setRelation with a null name and a null user instead. In setRelation's followed branch,
        // a tap with that null user is caught again and shows a toast.
        try {
            String relationUsernick;
            if (user.getUserName() != null && user.getUserName().trim().length() > 0) {
                relationUsernick = user.getUserName();
            } else {
                relationUsernick = user.getUserNickName();
            }
            setRelation(homeAppFeeds, holder.relation_static, relationValue, holder.dybanyc_layout, holder.relation_lay, user, relationUsernick);
        } catch (NullPointerException e) {
            setRelation(homeAppFeeds, holder.relation_static, relationValue, holder.dybanyc_layout, holder.relation_lay, user, null);

        }

        // Status badge for the match, using the same rules as the schedule strips.
        setMatchStatus(homeSchedule.getMatchStatus(),holder.game_static);
    }

    /**
     * Styles a badge from a match status. "after" gets the uploaded look and ic_uploaded, "on" the
     * red look and ic_ing, and anything else, "before" included, gets ic_upcoming. A null status
     * throws on equals.
     */
    private void setMatchStatus(String get, TextView game_static_picture) {
        if (get.equals("after")) {
            game_static_picture.setBackgroundResource(R.drawable.concern_uploaded);
            game_static_picture.setTextColor(context.getResources().getColor(R.color.cl_home_follwed_tx));
            game_static_picture.setText(R.string.ic_uploaded);
        } else if (get.equals("on")) {
            game_static_picture.setBackgroundResource(R.drawable.concern_red);
            game_static_picture.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            game_static_picture.setText(R.string.ic_ing);
        } else {
            game_static_picture.setBackgroundResource(R.drawable.concern_uncom);
            game_static_picture.setText(R.string.ic_upcoming);
        }
    }

    /**
     * Colours the higher score with cl_win_score and the other with the normal colour; a tie gets
     * the normal colour on both. Example: 98 and 95 highlights the home score, 95 and 98 the away
     * score, 90 and 90 neither. Both are then shown as plain numbers.
     */
    private void setScheduleScoreColor(TextView home, TextView away, int homes, int aways) {
        if (homes > aways) {
            home.setTextColor(context.getResources().getColor(R.color.cl_win_score));
            away.setTextColor(context.getResources().getColor(R.color.home_normal_tx));

        } else if (homes < aways) {
            home.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            away.setTextColor(context.getResources().getColor(R.color.cl_win_score));
        } else {
            home.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            away.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
        }
        home.setText("" + homes);
        away.setText("" + aways);
    }

    /**
     * Fills a photo-album row. The relation badge comes first, then the schedule strip, name,
     * time, and body with a link chip. After that come the title, a picture grid sized by the
     * picture count, per-cell tap targets and the avatar.
     */
    private void homeAlbumSetData(AppFeeds homeAppFeeds, AlbumViewHolder holderAlbum, UserFriend userAlbum) {
        //关系处理
        String relationValue = null;
        // Same relation parsing as initSchedule. A null result hides relation_lay and shows
        // dybanyc_layout.
        if (homeAppFeeds.getContent().get(Content.relation) != null) {
            relationValue = JSON.parseObject(homeAppFeeds.getContent().get(Content.relation).toString(), String.class);
        }

        String userNick;
        if (userAlbum.getUserName() != null && userAlbum.getUserName().trim().length() > 0) {
            userNick = userAlbum.getUserName();
        } else {
            userNick = userAlbum.getUserNickName();
        }
        //视图信息设置
        setRelation(homeAppFeeds, holderAlbum.relation_static, relationValue, holderAlbum.dybanyc_layout, holderAlbum.relation_lay, userAlbum, userNick);
       // Same schedule-strip binding and tap rules as blogInit.
       List<Schedule> bindScheduleList = JSON.parseArray(homeAppFeeds.getContent().get(Content.bingSchedules).toString(),Schedule.class);
        if (bindScheduleList != null && bindScheduleList.size() > 0) {
            holderAlbum.about_schedule.setVisibility(View.VISIBLE);
            String homeScore = bindScheduleList.get(0).getHomeTeamScore().toString();
            String awayScore = bindScheduleList.get(0).getAwayTeamScore().toString();
            final  String homeName = bindScheduleList.get(0).getHomeTeamName();
            final  String awayName = bindScheduleList.get(0).getAwayTeamName();
            holderAlbum.ab_home_name.setText(homeName+" ");
            holderAlbum.ab_home_score.setText(homeScore+":");
            holderAlbum.ab_away_score.setText(awayScore);
            holderAlbum.ab_away_name.setText(" "+awayName);
            final Schedule dynamicSchedule = bindScheduleList.get(0);
            setMatchStatus(dynamicSchedule.getMatchStatus(),holderAlbum.game_static_picture);
            holderAlbum.about_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("schedule", dynamicSchedule);
                    if (dynamicSchedule.getMatchStatus().equals("on")) {
                        if (dynamicSchedule.getVideoLiveStatus() != null) {
                            if (!dynamicSchedule.getVideoLiveStatus().equals("on")) {
                                intent.setClass(context, ScheduleDetailActivity.class);
                            }
                        } else {
                            intent.setClass(context, ScheduleDetailActivity.class);
                        }
                    } else if (dynamicSchedule.getMatchStatus().equals("before")) {
                        if (dynamicSchedule.getVideoLiveStatus() != null) {
                            if (!dynamicSchedule.getVideoLiveStatus().equals("on")) {
                                intent.setClass(context, ScheduleDetailActivity.class);
                            }
                        } else {
                            intent.setClass(context, ScheduleDetailActivity.class);
                        }
                    } else {
                        intent.setClass(context, ScheduleDetailActivity.class);
                    }
                    if (intent.getComponent() != null) {
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            holderAlbum.about_schedule.setVisibility(View.GONE);
            // A no-op listener replaces the one from this view's previous binding, which drops the
            // Schedule that listener had captured.
            holderAlbum.about_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
        holderAlbum.user_nick.setText(userNick);
        if (homeAppFeeds.getTime() != null) {
            DynamicChange dynamicChange = new DynamicChange(context, homeAppFeeds.getTime());
            String changeMatchTime = dynamicChange.changeMatchTime();
            holderAlbum.dybanyc_time.setText(changeMatchTime);
        } else {
            holderAlbum.dybanyc_time.setText(R.string.just_now);
        }

     String albumTitle = ((String) homeAppFeeds.getContent().get(Content.title));
        String albumContent = ((String) homeAppFeeds.getContent().get(Content.content));
        List<String> albumPicList = JSON.parseArray(homeAppFeeds.getContent().get(Content.images).toString(), String.class);
        // A non-blank body goes through webInit, which turns its first URL into a link chip. If
        // that throws for any reason, the stack trace is printed and the raw text is shown
        // instead.
        if (albumContent != null && albumContent.trim().length() > 0) {
            holderAlbum.album_content.setVisibility(View.VISIBLE);
            try {
                webInit(albumContent, holderAlbum.album_content);
            } catch (Exception e) {
                e.printStackTrace();
                holderAlbum.album_content.setText(albumContent);
            }
        } else {
            holderAlbum.album_content.setVisibility(View.GONE);
        }
        if (albumTitle != null && albumTitle.trim().length() > 0) {
            holderAlbum.album_title.setVisibility(View.VISIBLE);
            holderAlbum.album_title.setText(albumTitle);
        } else {
            holderAlbum.album_title.setVisibility(View.GONE);
        }

        // The grid is chosen by picture count. Counts 1, 2 and 3 each use their own single row.
        // Counts 4 to 6 fill the three_pic row and add six_pic. Counts 7 and up add nine_pic too.
        // Unused rows are GONE; unused cells in the last used row are INVISIBLE, which keeps their
        // space in the row, unlike GONE.
        if (albumPicList != null && albumPicList.size() > 0) {
            switch (albumPicList.size()) {
                case 1:
                    holderAlbum.one_pic.setVisibility(View.VISIBLE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.GONE);
                    holderAlbum.six_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);

                    holderAlbum.one_pic_one.setVisibility(View.VISIBLE);

                    // Grid URLs are the host, then the getPicDefinition string, then the picture
                    // path.
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.one_pic_one,mediaOptions);
                    break;
                case 2:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic.setVisibility(View.GONE);
                    holderAlbum.six_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);

                    holderAlbum.two_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.two_pic_two.setVisibility(View.VISIBLE);

                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.two_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.two_pic_two, mediaOptions);

                    break;
                case 3:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.six_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);
                    holderAlbum.three_pic.setVisibility(View.VISIBLE);

                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);

                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);

                    break;
                case 4:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);

                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);

                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    // Four pictures: the six_pic row shows only its first cell, and the other two
                    // cells stay INVISIBLE rather than GONE.
                    holderAlbum.six_pic_two.setVisibility(View.INVISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.INVISIBLE);


                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);

                    break;
                case 5:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);

                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);

                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.INVISIBLE);

                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(4), holderAlbum.six_pic_two, mediaOptions);

                    break;
                case 6:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);
                    holderAlbum.nine_pic.setVisibility(View.GONE);

                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);

                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.VISIBLE);

                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(4), holderAlbum.six_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(5), holderAlbum.six_pic_three, mediaOptions);

                    break;
                case 7:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);

                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic.setVisibility(View.VISIBLE);

                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_two.setVisibility(View.INVISIBLE);
                    holderAlbum.nine_pic_three.setVisibility(View.INVISIBLE);

                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(4), holderAlbum.six_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(5), holderAlbum.six_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(6), holderAlbum.nine_pic_one, mediaOptions);

                    break;
                case 8:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);

                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic.setVisibility(View.VISIBLE);

                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_three.setVisibility(View.INVISIBLE);

                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(4), holderAlbum.six_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(5), holderAlbum.six_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(6), holderAlbum.nine_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(7), holderAlbum.nine_pic_two, mediaOptions);

                    break;
                // Nine or more pictures: all nine cells show pictures 0 to 8, and any tenth or
                // later picture is not displayed.
                default:
                    holderAlbum.one_pic.setVisibility(View.GONE);
                    holderAlbum.two_pic.setVisibility(View.GONE);

                    holderAlbum.three_pic.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic.setVisibility(View.VISIBLE);

                    holderAlbum.three_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.three_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.six_pic_three.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_one.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_two.setVisibility(View.VISIBLE);
                    holderAlbum.nine_pic_three.setVisibility(View.VISIBLE);

                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(0), holderAlbum.three_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(1), holderAlbum.three_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(2), holderAlbum.three_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(3), holderAlbum.six_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(4), holderAlbum.six_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(5), holderAlbum.six_pic_three, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(6), holderAlbum.nine_pic_one, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(7), holderAlbum.nine_pic_two, mediaOptions);
                    ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+getPicDefinition() + albumPicList.get(8), holderAlbum.nine_pic_three, mediaOptions);
                    break;
            }
        } else {
            // No pictures, or a null list: every grid row is hidden.
            holderAlbum.one_pic.setVisibility(View.GONE);
            holderAlbum.two_pic.setVisibility(View.GONE);
            holderAlbum.three_pic.setVisibility(View.GONE);
            holderAlbum.six_pic.setVisibility(View.GONE);
            holderAlbum.nine_pic.setVisibility(View.GONE);

            holderAlbum.one_pic_one.setVisibility(View.GONE);
        }

        // Every cell gets a tap handler with its index in the full list, whatever the count; cells
        // hidden for that count cannot be tapped. The single-picture case sits on its row
        // container. Example: six_pic_two opens the pager at index 4, the fifth picture.
        holderAlbum.one_pic.setOnClickListener(new picClick(0, albumPicList));
        holderAlbum.two_pic_one.setOnClickListener(new picClick(0, albumPicList));
        holderAlbum.two_pic_two.setOnClickListener(new picClick(1, albumPicList));
        holderAlbum.three_pic_one.setOnClickListener(new picClick(0, albumPicList));
        holderAlbum.three_pic_two.setOnClickListener(new picClick(1, albumPicList));
        holderAlbum.three_pic_three.setOnClickListener(new picClick(2, albumPicList));
        holderAlbum.six_pic_one.setOnClickListener(new picClick(3, albumPicList));
        holderAlbum.six_pic_two.setOnClickListener(new picClick(4, albumPicList));
        holderAlbum.six_pic_three.setOnClickListener(new picClick(5, albumPicList));
        holderAlbum.nine_pic_one.setOnClickListener(new picClick(6, albumPicList));
        holderAlbum.nine_pic_two.setOnClickListener(new picClick(7, albumPicList));
        holderAlbum.nine_pic_three.setOnClickListener(new picClick(8, albumPicList));

        // Same three-way avatar choice as videoInit: league placeholder, team placeholder or head
        // placeholder, by user type.
        if (userAlbum.getUserType().equals("BASKETBALL")) {
            holderAlbum.user_nick.setTextColor(context.getResources().getColor(R.color.cl_renleria_blue));
            ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + userAlbum.getHeadPath(), holderAlbum.user_icon, leagueOptions);

        } else if (userAlbum.getUserType().equals("BASKETBALL_TEAM")) {
            holderAlbum.user_nick.setTextColor(context.getResources().getColor(R.color.cl_renleria_blue));
            ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + userAlbum.getHeadPath(), holderAlbum.user_icon, teamOptions);
        } else {
            holderAlbum.user_nick.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
            ImageLoader.getInstance().displayImage("http://www.hoopfeed.example/"+"140_" + userAlbum.getHeadPath(), holderAlbum.user_icon, options);

        }
        final String nick=userNick;
        //头像点击事件
        holderAlbum.user_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same tap rules as videoInit: "BASKETBALL" users open the league from
                // Content.league, and all others open the user page.
                if (userAlbum.getUserType().equals("BASKETBALL")) {

                    League homeLeague = JSON.parseObject(homeAppFeeds.getContent().get(Content.league).toString(),League.class);
                    intent.setClass(context, MyLeagueActivity.class);
                    intent.putExtra("leagueId", homeLeague.getLeagueId());
                } else {
                    intent.setClass(context, OtherUserActivity.class);
                    intent.putExtra("userId", userAlbum.getUserId());
                    intent.putExtra("userName", nick);
                    intent.putExtra("have", true);
                }
                context.startActivity(intent);

            }
        });
    }

    /**
     * Shows either relation_lay with its badge or dybanyc_layout, depending on whether a relation
     * value exists. Not a friend: the badge reads add_friend, and a tap sends addFriend with the
     * user id. Friend: it reads already_added, and a tap opens the page for the user's type.
     */
    private void setRelation(final AppFeeds homeAppFeeds, final TextView relation_static, String relationValue, LinearLayout dybanyc_layout, LinearLayout relation_lay, final UserFriend userAlbum, final String userNick) {
        if (relationValue != null) {
            dybanyc_layout.setVisibility(View.GONE);
            relation_lay.setVisibility(View.VISIBLE);
            if (!homeAppFeeds.getFriend()) {
                relation_static.setBackgroundResource(R.drawable.concern_shap_blue2);
                relation_static.setTextColor(context.getResources().getColor(R.color.home_normal_tx));
                relation_static.setText(R.string.add_friend);
                relation_static.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same single-static-listener pattern as the recommend card. The success
                        // callback updates this badge and then rebinds the list.
                        AsyncHttpUtil.requestLinstener = new AsyncHttpUtil.RequestLinstener() {
                            @Override
                            public void onSuccess(String context) {
                                homeAppFeeds.setFriend(true);
                                relation_static.setBackgroundResource(R.drawable.concern_uploaded);
                                relation_static.setTextColor(HomeFragmentAdapter.this.context.getResources().getColor(R.color.cl_home_follwed_tx));
                                relation_static.setText(R.string.already_added);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFail(String context) {

                            }

                            @Override
                            public void onFinish() {

                            }

                        };
                        // Re-checked at tap time, so a tap after a successful request sends
                        // nothing.
                        if (!homeAppFeeds.getFriend()) {
                            AsyncHttpUtil.addFriend("" + userAlbum.getUserId());
                        }
                    }
                });
            } else {
                relation_static.setBackgroundResource(R.drawable.concern_uploaded);
                relation_static.setTextColor(context.getResources().getColor(R.color.cl_home_follwed_tx));
                relation_static.setText(R.string.already_added);
                relation_static.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A NullPointerException anywhere while building or starting the intent
                        // ends in a short toast instead of a crash. Such an exception can come
                        // from a null user passed by initSchedule or a missing schedule entry.
                        try {
                            Intent intent = new Intent();
                            // "BASKETBALL" users go to the league named in the schedule JSON,
                            // "BASKETBALL_TEAM" users to MyTeamActivity, and others to the user
                            // page.
                            if (userAlbum.getUserType().equals("BASKETBALL")) {
                                Schedule scheduleFeed = JSON.parseObject(homeAppFeeds.getContent().get(Content.schedule).toString(),Schedule.class);
                                intent.setClass(context, MyLeagueActivity.class);
                                intent.putExtra("leagueId", scheduleFeed.getLeagueId());
                            } else if (userAlbum.getUserType().equals("BASKETBALL_TEAM")) {
                                intent.setClass(context, MyTeamActivity.class);
                                intent.putExtra("teamId", "" + userAlbum.getUserId());
                                intent.putExtra("isff", true);
                            } else {
                                intent.setClass(context, OtherUserActivity.class);
                                intent.putExtra("userId", userAlbum.getUserId());
                                // A null name is sent as an empty string.
                                intent.putExtra("userName", userNick != null ? userNick : "");
                                intent.putExtra("have", true);
                            }
                            context.startActivity(intent);

                        } catch (NullPointerException e) {
                            ToastUtil.makeShortText(context, "请刷新，重新点击");
                        }
                    }
                });
            }
        } else {
            // No relation: dybanyc_layout returns and relation_lay is hidden, which undoes the
            // other branch on a recycled row.
            dybanyc_layout.setVisibility(View.VISIBLE);
            relation_lay.setVisibility(View.GONE);
        }
    }


    /**
     * Cached child views of a match row. They are filled once when the row is inflated and read
     * back from the tag when the row is recycled.
     */
    static class ScheduleViewHolder {
        CircleImageView user_icon, hometeam_icon, awayteam_icon;
        TextView user_nick, hometeam_name, awayteam_name, dybanyc_time, love_number, comment_number, hometeam_score, awayteam_score, game_static, relation_static;
       LinearLayout love_layout, comment_layout, user_ll, dybanyc_layout, relation_lay;
    }

    /**
     * Cached child views of a video row, filled once at inflation and read back from the tag.
     */
    private static class MediaViewHolder {
        private TextView user_nick,dybanyc_time,media_title;
        private TextView ab_home_name,ab_home_score,ab_away_score,ab_away_name,game_static_picture;
        private CircleImageView user_icon;
        private LinearLayout user_ll,about_schedule;
        private LinearLayout home_null,home_item,home_user;
        private RelativeLayout pic_media_show;
        private ImageView media_pic,play_media;
    }

    /**
     * Cached child views of an album row: one LinearLayout per grid row and one ImageView per
     * cell, named by row and position within it.
     */
    private static class AlbumViewHolder {
        private TextView user_nick, dybanyc_time, album_title;
        private TextViewFixTouchConsume album_content;
        private TextView ab_home_name,ab_home_score,ab_away_score,ab_away_name,game_static_picture;
        private CircleImageView user_icon;
        private LinearLayout user_ll, one_pic, two_pic, three_pic, six_pic, nine_pic,about_schedule;
        private ImageView one_pic_one, two_pic_one, two_pic_two, three_pic_one, three_pic_two, three_pic_three, six_pic_one, six_pic_two, six_pic_three, nine_pic_one, nine_pic_two, nine_pic_three;
        TextView relation_static;
       LinearLayout dybanyc_layout, relation_lay;
    }

    /**
     * Cached child views of a blog row, filled once at inflation and read back from the tag.
     */
    private static class BlogViewHolder {
        private TextView user_nick,dybanyc_time,blog_title,blog_content;
        private TextView ab_home_name,ab_home_score,ab_away_score,ab_away_name,game_static_picture;
        private CircleImageView user_icon;
        private LinearLayout user_ll,about_schedule;
        private ImageView blog_image;
    }

    /**
     * Cached child views of a recommended league card.
     */
    private static class RecommendHolder {
        private CircleImageView league_icon;
        private TextView league_name,relation_static;
        private LinearLayout clear_recommend,relation_lay;
  }

    /**
     * Tap handler for one grid cell. It holds the cell's index and the record's parsed picture
     * list, and opens the pager on that list at that index.
     */
    class picClick implements View.OnClickListener {
        private int position;
        private List<String> urls;

        picClick(int position, List<String> urls) {
            this.position = position;
            this.urls = urls;
        }

        @Override
        public void onClick(View v) {
            // Copied into an ArrayList because imageBrower takes that type and stores it in the
            // intent as a Serializable extra; the parsed list's own class is not relied on.
            ArrayList<String> arrayList = new ArrayList<>();
            for (String url : urls) {
                arrayList.add(url);
            }
            imageBrower(position, arrayList);
        }
    }

    /**
     * Opens the image pager on the given list, starting at position. blogInit passes a one-entry
     * list at index 0, and picClick passes the full picture list at the cell's index.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    /**
     * Collapses a dismissed recommend row, then removes records only when the animation ends, so
     * the row stays at its position while it shrinks. isOne 1 removes the row and index 0; any
     * other value removes just the row.
     */
    private void deletePattern(final View view, final int position, final int isOne) {
        // The layout height is saved before the collapse overwrites it with pixel values, and it
        // is put back afterwards. It may be a constant such as WRAP_CONTENT rather than a pixel
        // size.
        final int layoutHeight = view.getLayoutParams().height;
        Animation.AnimationListener collapseListener = new Animation.AnimationListener() {

            public void onAnimationEnd(Animation animation) {
                if (isOne==1){
                    homeDybanuc.remove(position);
                    // Order matters: removing position first leaves index 0 untouched. Reversed,
                    // with position 1, removing 0 first would shift the card to index 0, and the
                    // second call would take the former row 2.
                    homeDybanuc.remove(0);
                }else{
                    homeDybanuc.remove(position);
                }
                // ListView recycles this view for another record, so its height and visibility are
                // restored before notifyDataSetChanged rebinds it. Otherwise it would stay GONE at
                // its last collapsed height.
                view.getLayoutParams().height = layoutHeight;
                view.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        };

        collapse(view, collapseListener);
    }

    /**
     * Shrinks a view from its measured height to nothing over 300 ms, then hides it.
     */
    private void collapse(final View view,
                          Animation.AnimationListener animationListener) {
        // The measured height is read once, before the animation starts, as the starting size.
        final int originHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                // The last frame hides the view instead of setting its height to zero. Earlier
                // frames set the height to the origin minus the origin times progress, truncated.
                // Example: 200 px at progress 0.25 gives 200 - 50 = 150 px.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = originHeight
                            - (int) (originHeight * interpolatedTime);
                    // requestLayout makes the new height take effect on the next layout pass.
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation system that the view's bounds change on every frame.
                return true;
            }
        };

        // The listener is optional; without one, the view just collapses and stays GONE.
        if (animationListener != null) {
            animation.setAnimationListener(animationListener);
        }
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    // 网页链接样式
    private void webInit(String info, final TextViewFixTouchConsume albumText) {
        // Turns the first URL in the text into a tappable " 网页链接" label with a link icon. Every
        // copy of the matched URL is replaced by the label. The icon span covers the label's
        // leading space, and a click span covers the whole label. Example: a URL at 4 to 20 leaves
        // the five-character label at 4 to 9, the icon on 4.
        SpannableString spannableString = null;
        Map<String, Integer> map = getHttpPostion(info);
        // map is null when the text has no "http". When it has "http" but nothing matches the
        // pattern, the map is empty, the get calls below unbox null and throw, and the caller
        // catches this and shows plain text.
        if (map != null) {
            String textUrl = info.substring(map.get("start"),
                    map.get("end"));
            String s = info.replace(info.substring(map.get("start"),
                    map.get("end")), " 网页链接");
            spannableString = new SpannableString(s);

            // The label is compiled as a regex. It has no special characters, so it matches
            // literally, and its first occurrence is taken.
            Map<String, Integer> linkRange = getWebLink(s, " 网页链接");

            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_link);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            // The icon is drawn in place of the label's leading space.
            spannableString.setSpan(new ImageSpan(drawable), linkRange.get("start"), linkRange.get("start") + 1 , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ClickableSpan clickSpan = new NoLineClickSpan(s, textUrl);
            spannableString.setSpan(clickSpan, linkRange.get("start"), linkRange.get("end"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            albumText.setText(spannableString);
            // A link movement method is what lets a TextView deliver taps to a ClickableSpan; this
            // one comes from the custom TextView class.
            albumText.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod
                    .getInstance());
        } else {
            albumText.setText(info);
        }
    }
    /**
     * Click span with a fixed colour and no underline. A tap opens the stored URL in
     * WebBrowserActivity with type "album".
     */
    private class NoLineClickSpan extends ClickableSpan {
        String text;
        String textUrl;

        public  NoLineClickSpan(String text, String textUrl) {
            this.text = text;
            this.textUrl = textUrl;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // setUnderlineText(false) removes the underline that ClickableSpan draws by default.
            ds.setColor(Color.parseColor("#40adb4"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent();
            intent.putExtra("PURL", textUrl);
            intent.putExtra("type", "album");
            intent.setClass(context, WebBrowserActivity.class);
            context.startActivity(intent);
        }
    }
    /**
     * Finds the first URL in the text. Returns null when the text lacks "http" in lower case, even
     * though the pattern itself ignores case. Otherwise returns "start" and exclusive "end" of the
     * first match, or an empty map when nothing matches. The pattern allows http, https or ftp, a
     * dotted host or four-part numeric address, ports and a path.
     */
    public Map<String, Integer> getHttpPostion(String info) {
        Map<String, Integer> map = null;
        Pattern pattern = null;
        if (info.contains("http")) {
            pattern = Pattern
                    .compile(
                            "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?",
                            Pattern.CASE_INSENSITIVE);
        }
        if (pattern != null) {
            map = new HashMap<String, Integer>();
            Matcher matcher = pattern.matcher(info);
            // The loop breaks after the first match, so only the first URL is reported.
            while (matcher.find()) {
                map.put("start", matcher.start());
                map.put("end", matcher.end());
                break;
            }
        }
        return map;

    }

    /**
     * Finds the first occurrence of keyword, compiled as a regex, and returns its start and
     * exclusive end. The map is empty when the keyword is absent.
     */
    public Map<String, Integer> getWebLink(String info, String keyword) {
        Map<String, Integer> map = new HashMap<String, Integer>();
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(info);
        while (matcher.find()) {
            map.put("start", matcher.start());
            map.put("end", matcher.end());
            break;
        }
        return map;

    }


}
