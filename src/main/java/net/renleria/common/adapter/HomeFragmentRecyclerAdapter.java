/*
 * Feeds a RecyclerView with home news rows and mixes in native express ads: after every ten news
 * items one ad slot is inserted, so adapter positions and newsList indexes differ by the number of
 * ad slots before a position. addAll appends news and asks the ad loader for enough ads to cover
 * the new slots. onADLoaded stores the returned ad views in adViews under consecutive keys, which
 * renderAd looks up by slot number. Each news row type has its own holder, and its bind method
 * wires clicks to user, team, league, schedule, browser or photo screens. clear empties the news,
 * resets the ad count and destroys the stored ad views.
 */
package net.renleria.common.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import net.renleria.LeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.chinaSportLive.play.PlayVideoHelper;
import net.renleria.fragment.callback.IHomeCameraListAdapterCallback;
import net.renleria.live.db.League;
import net.renleria.live.db.Team;
import net.renleria.model.AlbumModel;
import net.renleria.model.Blog;
import net.renleria.model.HighLightModel;
import net.renleria.model.ScheduleLive;
import net.renleria.model.UserBaseInfo;
import net.renleria.model.VideoModel;
import net.renleria.mvp.db.Schedule;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.share.ShareManager;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.pojo.News;
import net.renleria.news.viewholder.home.HighLightViewHolder;
import net.renleria.news.viewholder.home.HomeAlbumViewHolder;
import net.renleria.news.viewholder.home.HomeBlogViewHolder;
import net.renleria.news.viewholder.home.HomeLiveViewHolder;
import net.renleria.news.viewholder.home.HomeScheduleViewHolder;
import net.renleria.news.viewholder.home.HomeVideoViewHolder;
import net.renleria.photoview.BigPhotoViewActivity;
import net.renleria.schedulelive.ScheduleLiveInfoManager;
import net.renleria.util.AppUtils;
import net.renleria.util.CLog;
import net.renleria.util.CollectionUtil;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.util.RenleriaNameFormatUtil;
import net.renleria.view.CustomProgressDialog;

public class HomeFragmentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener {

    /**
     * Context for every screen started from a click and for the save toasts.
     */
    public Activity activity;

    /**
     * View type ids. They are final int fields with constant initialisers, which is what lets them
     * serve as switch case labels in onCreateViewHolder and onBindViewHolder.
     */
    public final int typeSchedule = 0;
    public final int typeBlog = 1;
    public final int typeAlbum = 2;
    public final int typeVideo = 3;
    public final int typeLive = 4;
    public final int typeAd = 6;
    public final int typeHighLight = 7;

    /**
     * One ad slot follows every ten news items, so ads sit at every eleventh adapter position: 10,
     * 21, 32 and so on.
     */
    public static final int adInterval = 10;

    /**
     * Stored without copying, so addAll and clear change the list the caller passed in.
     */
    public List<News> newsList;

    public ScheduleLiveInfoManager scheduleLiveManager;

    public NativeExpressAD nativeAd;
    /**
     * Loaded ad views keyed by ad slot number from 0 upward; renderAd reads them back by the same
     * number.
     */
    public SparseArray<NativeExpressADView> adViews;

    /**
     * Ad slots already requested, equal to newsList.size() / adInterval after the latest addAll.
     */
    public int adBatchCount;

    public IHomeCameraListAdapterCallback callback;

    public String channelTag;

    public CustomProgressDialog progressDialog;


    public HomeFragmentRecyclerAdapter(Activity activity,
                                       String channelTag,
                                       List<News> newsList,
                                       IHomeCameraListAdapterCallback callback) {
        this.activity = activity;
        this.newsList = newsList;
        this.channelTag = channelTag;
        // The ad loader reports back to this adapter through the listener methods near the end of
        // the class.
        nativeAd = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                "YOUR_AD_POSITION_ID", this);
        adViews = new SparseArray<>();
        adBatchCount = 0;
        this.callback = callback;
    }

    public void addAll(List<News> newsList) {
        this.newsList.addAll(newsList);
        // 加载广告
        int tmp = (this.newsList.size()) / adInterval;
        int requestCount = tmp - adBatchCount;
        // If the recorded count exceeds the current slot count, a request for all current slots is
        // made instead.
        if (requestCount < 0) {
            requestCount = tmp;
        }
        nativeAd.loadAD(requestCount);
        adBatchCount = tmp;
        // Redraws at once with empty ad slots; the ads appear when onADLoaded calls
        // notifyDataSetChanged again.
        notifyDataSetChanged();
    }

    public void clear() {
        if (newsList != null) {
            newsList.clear();
        }
        adBatchCount = 0;
        // Each stored ad view is destroyed before the map is emptied.
        for (int i = 0; i < adViews.size(); i++) {
            adViews.valueAt(i).destroy();
        }
        adViews.clear();
    }

    @Override
    public int getItemCount() {
        // Example: 25 news items give 25 + 2 = 27 positions, with ads at 10 and 21.
        return newsList.size() + (newsList.size() / adInterval);
    }

    /**
     * Below ten items there are no ad slots and positions map straight onto newsList.
     */
    private boolean hasAdSlots() {
        return newsList.size() / adInterval > 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A position where position + 1 is divisible by 11 is an ad slot. With fewer than ten
        // items this test is skipped, so no position is treated as an ad.
        if (hasAdSlots() && ((position + 1) % (adInterval + 1)) == 0) {
            return typeAd;
        }
        // Number of ad slots at or before this position, subtracted to get the news index:
        // position 9 maps to item 9, position 11 to item 10 (one ad at 10), and position 22 to
        // item 20.
        int slotCount = (position + 1)/(adInterval + 1);
        News news = newsList.get(position - (!hasAdSlots() ? 0 : slotCount));
        // map the news content type to a view type
        switch (news.getContentType()) {
            case 4:
                return typeBlog;
            case 3:
                return typeAlbum;
            case 1:
                return typeSchedule;
            case 5:
                return typeLive;
            case 7:
                return typeHighLight;
            default:
                return typeVideo;
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position counted as an ad has no news item of its own, so the ad is rendered and the
        // method returns before any news lookup.
        if (getItemViewType(position) == typeAd) {
            ((AdViewHolder)holder).renderAd(position);
            return;
        }
        // Same position-to-index conversion as getItemViewType.
        int slotCount = (position + 1)/(adInterval + 1);
        News news = newsList.get(position - (!hasAdSlots() ? 0 : slotCount));
        // Each case casts to the holder class that onCreateViewHolder built for that view type.
        switch (getItemViewType(position)) {
            case typeSchedule:
                bindScheduleHolder(news, (HomeScheduleViewHolder)holder);
                break;
            case typeAlbum:
                bindAlbumHolder(news, (HomeAlbumViewHolder)holder);
                break;
            case typeBlog:
                bindBlogHolder(news, (HomeBlogViewHolder)holder);
                break;
            case typeVideo:
                bindVideoHolder(news, (HomeVideoViewHolder)holder);
                break;
            case typeLive:
                bindLiveHolder(news, (HomeLiveViewHolder)holder);
                break;
            
            case typeHighLight:
                bindHighLightHolder(news,(HighLightViewHolder) holder);
                break;
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType){
            case typeSchedule:
                return HomeScheduleViewHolder.newInstance(parent);

            case typeAlbum:
                return HomeAlbumViewHolder.newInstance(parent);

            case typeBlog:
                return HomeBlogViewHolder.newInstance(parent);

            case typeVideo:
                return HomeVideoViewHolder.newInstance(parent);

            case typeLive:
                return  HomeLiveViewHolder.newInstance(parent,activity);

            case typeAd:
                // Ad rows are inflated from the ad_flow_item layout; the holder binds its views in
                // its constructor.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_flow_item, parent, false);
                return new AdViewHolder(view);

            case typeHighLight:
                return HighLightViewHolder.newInstance(activity,parent);
        }
        // Any view type not listed falls back to a video holder.
        return HomeVideoViewHolder.newInstance(parent);
    }

    private void bindHighLightHolder(News news, HighLightViewHolder holder){
        // A null item leaves the holder as it was last bound.
        if (news == null) {
            return;
        }
        // The adapter callback and channel tag are handed on to the holder along with the
        // highlight.
        holder.bindData(news.getHighlight(),callback,channelTag);
    }

    private void bindLiveHolder(News news,HomeLiveViewHolder holder){
        holder.bindData(news);
        // A click on the host area opens a page chosen by user type: "user" opens the user's home
        // page with a formatted nickname, "team" the team page, and any other value the league
        // page. The same dispatch appears in each bind method below.
        holder.hostUserLayout
                .setOnClickListener(v -> {
                    if (news.getUserType().equals("user")) {
                        UserBaseInfo userBaseInfo = news.getUser();
                        activity.startActivity(UserHomePageActivity.newIntent(activity,
                                userBaseInfo.getUserId(), RenleriaNameFormatUtil
                                        .userNickFormat(userBaseInfo.getUserNickName(),
                                                userBaseInfo.getUserName()), true));
                    } else if (news.getUserType().equals("team")) {
                        Team team = news.getTeam();
                        activity.startActivity(
                                MyTeamActivity.newIntent(activity, team.getTeamId()));
                    } else {
                        League lea = news.getLeague();
                        activity.startActivity(
                                LeagueActivity.newIntent(activity, lea.getLeagueId()));
                    }


                });

        if (news.getUserType().equals("user")) {
            news.getUser();
        } else if (news.getUserType().equals("team")) {
            news.getTeam();
        } else {
            news.getLeague();
        }

    }

    private void bindScheduleHolder(News news, HomeScheduleViewHolder holder) {
      holder.bindData(news);
        // A row click first checks whether the schedule is live before choosing which screen to
        // open.
        holder.itemView.setOnClickListener(v -> {
            // One ScheduleLiveInfoManager is created on the first row click and shared by all
            // later clicks.
            if (scheduleLiveManager == null) {
                scheduleLiveManager = new ScheduleLiveInfoManager();
            }
            // id is captured by the listener below, so the detail screen can still be opened if
            // the fetch fails.
            long id = news.getSchedule().getScheduleId();
            scheduleLiveManager.isScheduleLive(activity, String.valueOf(id),
                    new ScheduleLiveInfoManager.IScheduleLiveInfoManagerListener() {
                        @Override
                        public void onFetchLiveInfoFailed() {
                            // If live info can't be fetched, the schedule detail screen opens
                            // instead of playback.
                            activity.startActivity(
                                    ScheduleDetailActivity
                                            .newIntent(activity, String.valueOf(id)));
                        }

                        @Override
                        public void onFetchLiveInfoSuccess(Schedule schedule,
                                                           List<ScheduleLive> scheduleLiveList) {
                            // With live info, playback starts directly from the returned schedule
                            // and stream list.
                            PlayVideoHelper.watchVideo(activity, schedule, scheduleLiveList);
                        }
                    });
        });

        holder.hostUserLayout.setOnClickListener(v -> {
            if (news.getUserType().equals("user")) {
                UserBaseInfo userBaseInfo = news.getUser();
                activity.startActivity(UserHomePageActivity.newIntent(activity,
                        userBaseInfo.getUserId(),
                        RenleriaNameFormatUtil
                                .userNickFormat(userBaseInfo.getUserNickName(),
                                        userBaseInfo.getUserName()), true));
            } else if (news.getUserType().equals("team")) {
                Team team = news.getTeam();
                activity.startActivity(MyTeamActivity.newIntent(activity, team.getTeamId()));
            } else {
                League lea = news.getLeague();
                activity.startActivity(LeagueActivity.newIntent(activity, lea.getLeagueId()));
            }


        });

        if (news.getUserType().equals("user")) {
            news.getUser();
        } else if (news.getUserType().equals("team")) {
            news.getTeam();
        } else {
            news.getLeague();
        }

    }

    private void bindBlogHolder(News news, HomeBlogViewHolder holder) {
        holder.bindData(news);
        holder.itemView.setOnClickListener(view -> {
            Blog blog = news.getBlog();
            // Share info for the blog, with the league short name, is set on the shared
            // ShareContentManager before the browser opens.
            ShareContentManager.getInstance().setBlogShareInfo(blog,
                    news.getLeague().getLeagueShortName());
            // The page address is built from the blog id plus a channel parameter and opened in
            // the in-app browser with mode 3 and the blog detail title.
            String url =
                    "http://www.hoopsfeed.example/feed/blog?blogId=" +
                            blog.getBlogId() + "&" + "chanel=app";
            activity.startActivity(WebBrowserActivity.newIntent(activity, url,
                    3,
                    StringUtil.getStringId(R.string.title_activity_blog_detail)));
        });

        holder.hostUserLayout.setOnClickListener(view -> {
            if (news.getUserType().equals("user")) {
                UserBaseInfo userBaseInfo = news.getUser();
                activity.startActivity(UserHomePageActivity.newIntent(activity,
                        userBaseInfo.getUserId(),
                        RenleriaNameFormatUtil.userNickFormat(userBaseInfo.getUserNickName(),
                                userBaseInfo.getUserName()), true));
            } else if (news.getUserType().equals("team")) {
                Team team = news.getTeam();
                activity.startActivity(MyTeamActivity.newIntent(activity, team.getTeamId()));
            } else {
                League league = news.getLeague();
                activity.startActivity(LeagueActivity.newIntent(activity, league.getLeagueId()));
            }
        });
        // The related-schedule button is wired only when the item has bound schedules, and it
        // opens the first one.
        if (!CollectionUtil.isEmpty(news.getBindSchedules())) {
            holder.bAboutSchedule.setOnClickListener(view -> activity.startActivity(
                    ScheduleDetailActivity.newIntent(activity,
                            "" + news.getBindSchedules().get(0).getScheduleId())));
        }
    }

    private void bindAlbumHolder(News news, HomeAlbumViewHolder holder) {

        holder.bindData(news);
        holder.itemView.setOnClickListener(view -> {
            AlbumModel albumModel = news.getAlbum();
            ShareContentManager.getInstance().setAlbumShareInfo(albumModel,
                    news.getLeague().getLeagueShortName());
            String url =
                    "http://www.hoopsfeed.example/feed/album?albumId=" +
                            albumModel.getAlbumId() + "&" + "chanel=app";
            activity.startActivity(WebBrowserActivity.newIntent(activity,
                    url, 3,
                    StringUtil.getStringId(R.string.title_activity_blog_detail)));
        });
        holder.hostUserLayout.setOnClickListener(v -> {
            if (news.getUserType().equals("user")) {
                UserBaseInfo userBaseInfo = news.getUser();
                activity.startActivity(UserHomePageActivity.newIntent(activity,
                        userBaseInfo.getUserId(),
                        RenleriaNameFormatUtil.userNickFormat(userBaseInfo.getUserNickName(),
                                userBaseInfo.getUserName()), true));
            } else if (news.getUserType().equals("team")) {
                Team team = news.getTeam();
                activity.startActivity(MyTeamActivity.newIntent(activity, team.getTeamId()));
            } else {
                League lea = news.getLeague();
                activity.startActivity(LeagueActivity.newIntent(activity, lea.getLeagueId()));
            }
        });

        if (!CollectionUtil.isEmpty(news.getBindSchedules())) {
            holder.bAboutSchedule.setOnClickListener(view -> activity.startActivity(
                    ScheduleDetailActivity.newIntent(activity,
                            "" + news.getBindSchedules().get(0).getScheduleId())));
        }

        // Each picture button carries a fixed index from 0 to 8, which becomes the starting
        // position in the full-screen viewer over holder.photoUrls.
        holder.bThreePicOne.setOnClickListener(new picClick(0, holder.photoUrls, holder.imageViews));
        holder.bThreePicTwo.setOnClickListener(new picClick(1, holder.photoUrls, holder.imageViews));
        holder.bThreePicThree.setOnClickListener(new picClick(2, holder.photoUrls, holder.imageViews));

        holder.bSixPicOne.setOnClickListener(new picClick(3, holder.photoUrls, holder.imageViews));
        holder.bSixPicTwo.setOnClickListener(new picClick(4, holder.photoUrls, holder.imageViews));
        holder.bSixPicThree.setOnClickListener(new picClick(5, holder.photoUrls, holder.imageViews));

        holder.bNinePicOne.setOnClickListener(new picClick(6, holder.photoUrls, holder.imageViews));
        holder.bNinePicTwo.setOnClickListener(new picClick(7, holder.photoUrls, holder.imageViews));
        holder.bNinePicThree.setOnClickListener(new picClick(8, holder.photoUrls, holder.imageViews));

    }

    private void bindVideoHolder(News news, HomeVideoViewHolder holder) {
        holder.bindData(news);
        holder.itemView.setOnClickListener(view -> {
            VideoModel videoModel = news.getVideo();
            // Video pages put the video id in the path, while blog and album pages pass the id as
            // a query parameter.
            String url =
                    "http://www.hoopsfeed.example/feed/video/" +
                            videoModel.getVideoId() + "?" + "chanel=app";
            // Share info is set after the address is built but before the browser starts.
            ShareContentManager.getInstance().setVideoShareInfo(videoModel,
                    news.getLeague().getLeagueShortName());

            activity.startActivity(WebBrowserActivity.newIntent(activity, url,
                    3,
                    StringUtil.getStringId(R.string.title_activity_blog_detail)));
        });
        holder.hostUserLayout.setOnClickListener(v -> {
            if (news.getUserType().equals("user")) {

                UserBaseInfo userBaseInfo = news.getUser();
                activity.startActivity(UserHomePageActivity.newIntent(
                        activity,
                        userBaseInfo.getUserId(),
                        RenleriaNameFormatUtil.userNickFormat(userBaseInfo.getUserNickName(),
                                userBaseInfo.getUserName()), true));
            } else if (news.getUserType().equals("team")) {
                Team team = news.getTeam();
                activity.startActivity(MyTeamActivity.newIntent(activity, team.getTeamId()));
            } else {
                League lea = news.getLeague();
                activity.startActivity(LeagueActivity.newIntent(activity, lea.getLeagueId()));
            }
        });
        if (!CollectionUtil.isEmpty(news.getBindSchedules())) {
            holder.bAboutSchedule.setOnClickListener(view -> activity.startActivity(
                    ScheduleDetailActivity.newIntent(activity,
                            "" + news.getBindSchedules().get(0).getScheduleId())));
        }
    }


    private void shareNews(News news, Activity activity) {
        String imgPath = AppUtils.GetandSaveCurrentImage(activity);
        UMImage image = new UMImage(activity, BitmapFactory.decodeFile(imgPath));
        ShareManager.getInstance().initShare(activity, null, image);
        ShareContentManager.getInstance().setHomePageShareInfo(news);
        ShareManager.getInstance().showShareWindow(0);
    }

    /**
     * Click listener for one picture in an album row. It rebuilds the full list of picture
     * addresses on each click.
     */
    public class picClick implements View.OnClickListener {


        public int position;
        public List<String> imageUrls;
        public List<ImageView> imageViews;

        public picClick(int position, List<String> imageUrls, List<ImageView> imageViews) {
            this.position = position;
            this.imageUrls = imageUrls;
            this.imageViews = imageViews;

        }

        @Override
        public void onClick(View v) {

            ArrayList<String> picUrls = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                // Each stored name becomes a full address through a fixed prefix; the viewer gets
                // every picture, not only the one clicked.
                picUrls.add("https://gatewayapi.hoopsimages.example/official/960_" + imageUrls.get(i));
            }

            Intent intent = new Intent(activity, BigPhotoViewActivity.class);

            // The clicked index goes under "position", and the address list, as a serializable
            // ArrayList, goes under "urlList".
            intent.putExtra("position", position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("urlList", picUrls);
            intent.putExtras(bundle);

            activity.startActivity(intent);
        }
    }


    /**
     * Holder for an ad slot; ButterKnife.bind fills its four views through the matching view
     * binding class.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_flow_container)
        public FrameLayout mAdFlowContainer;

        @BindView(R.id.divider_wider_line)
        public View mWiderLine;
        @BindView(R.id.divider_finer_top_line)
        public View mTopFinerLine;
        @BindView(R.id.divider_finer_bottom_line)
        public View mBottomFinerLine;

        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void renderAd(int position) {
            // Ad rows show the wide divider and hide the two fine ones.
            mWiderLine.setVisibility(View.VISIBLE);
            mTopFinerLine.setVisibility(View.GONE);
            mBottomFinerLine.setVisibility(View.GONE);
            // Slot number of this ad: position 10 gives 0 and position 21 gives 1, matching the
            // keys onADLoaded assigns.
            int index = (position + 1) / (adInterval + 1) - 1;
            // Holders are recycled, so any ad from an earlier slot is removed first.
            if (mAdFlowContainer.getChildCount() > 0) {
                mAdFlowContainer.removeAllViews();
            }
            // While no ads have loaded, the container stays empty.
            if ((index < 0 && adViews == null) || adViews.size() == 0) {
                return;
            }
            NativeExpressADView adView = adViews.get(index);
            // fewer ads may have loaded than there are ad slots
            if (adView == null) {
                // Fewer ads than slots may have arrived, so a slot without an ad stays empty.
                return;
            }
            adView.render();
            // An ad view may still be attached to the holder that showed it before. It is detached
            // first because a view can have only one parent, and addView would throw otherwise.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            mAdFlowContainer.addView(adView);
        }
    }


    /**
     * Handles picture-save results. Both messages dismiss the progress dialog if one is set and
     * then show a toast; the success toast appends msg.obj to its text. The no-argument Handler
     * constructor ties it to the looper of the thread that creates the adapter.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgSaveSuccess:
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    ToastUtil.makeShortText(activity, activity.getString(R.string.save_picture_success) + msg.obj);
                    break;

                case msgSaveFailed:
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    ToastUtil.makeShortText(activity, activity.getString(R.string.save_picture_failed));
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Must stay a final int with a constant value to be usable as a case label in messageHandler.
     */
    public final int msgSaveSuccess = 1000;

    public final int msgSaveFailed = 1001;


    @Override public void onADLoaded(List<NativeExpressADView> adList) {
        // New ads take keys after those already stored, so with two ads held, a batch of one is
        // stored at key 2, which is the third ad slot.
        int offset = adViews.size();
        for (int i = 0; i < adList.size(); i++) {
            adViews.put(offset + i, adList.get(i));
        }
        // Redraw so that ad slots already on screen can render their newly arrived ads.
        notifyDataSetChanged();
    }

    /**
     * The remaining listener methods only log or do nothing.
     */
    @Override public void onRenderFail(NativeExpressADView adView) {
        CLog.d("adtest", "Ad render failed");
    }

    @Override public void onRenderSuccess(NativeExpressADView adView) {
        CLog.d("adtest", "Ad render success");
    }

    @Override public void onADExposure(NativeExpressADView adView) {
        CLog.d("adtest", "onADExposure");
    }

    @Override public void onADClicked(NativeExpressADView adView) {
    }

    @Override public void onADClosed(NativeExpressADView adView) {
    }

    @Override public void onADLeftApplication(NativeExpressADView adView) {
    }

    @Override public void onNoAD(AdError error) {
        CLog.d("adtest",
                "onNoAd callback ErrCode: " + error.getErrorCode() + " ErrorMsg: "
                        + error.getErrorMsg());
    }

    /**
     * Returns the index in newsList of the first item whose highlight has the same id, or -1 for
     * an empty list, a null model or no match. This is a news index, not an adapter position, so
     * it differs from the position once ad slots come before the item.
     */
    public int indexOfHighLightModel(HighLightModel highLightModel) {
        if(CollectionUtil.isEmpty(newsList)){
            return -1;
        }
        if (highLightModel == null)
            return -1;

        for (int i = 0; i < newsList.size(); i++) {
            News news = newsList.get(i);

            if (news != null && news.getHighlight() != null &&
                    news.getHighlight().getHighlightId() == highLightModel.getHighlightId()) {
                return i;
            }
        }
        return -1;
    }
}
