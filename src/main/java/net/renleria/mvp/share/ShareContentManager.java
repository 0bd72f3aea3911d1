/*
 * Builds the text and link for sharing many kinds of app content, with one setter per kind, and
 * hands each result to ShareManager. A single shared instance holds four public fields: title,
 * subject, url and content. Each public setter, except the two that return UMWeb, assigns some of
 * these fields and on its normal path sends all four to ShareManager.getInstance().setShareInfo
 * through pushShareInfo. A field that a setter does not assign keeps whatever the previous call
 * left. The schedule setters also pass either the schedule id or a print string to ShareManager
 * after pushing, and they reuse one StringBuilder that is cleared before each string is built.
 */
package net.renleria.mvp.share;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.ArrayList;

import net.renleria.R;
import net.renleria.allleague.FindLiveCover;
import net.renleria.biz.AccountBiz;
import net.renleria.common.Constants;
import net.renleria.db.MyTeam;
import net.renleria.model.AlbumModel;
import net.renleria.model.Blog;
import net.renleria.model.LeagueInfoModel;
import net.renleria.model.VideoModel;
import net.renleria.mvp.db.Schedule;
import net.renleria.network.pojo.LeagueAlbum;
import net.renleria.network.pojo.News;
import net.renleria.util.AppUtils;
import net.renleria.util.StringUtil;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * A lazily created singleton; its public fields always hold the data from the most recent setter,
 * so any reader sees that last share.
 */
public class ShareContentManager
{
    /**
     * Setters overwrite these four fields, and pushShareInfo sends them together; their roles vary
     * by setter, and the blog title goes into subject in setHomePageShareInfo but into title in
     * setBlogShareInfo.
     */
    public String title;
    public String url;
    public String subject;
    public String content;

    /**
     * Tail text used only by setHomePageShareInfo, which appends it to a prefix to form content;
     * its live case leaves it unchanged.
     */
    public String detail;

    /**
     * Scratch buffer shared by the schedule setters; each build begins with clearBuilder, because
     * leftover text from an earlier build would otherwise end up at the front.
     */
    public StringBuilder builder = new StringBuilder();

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized on first
     * access, and the JVM runs that initialization only once.
     */
    public static class ShareContentHolder
    {
        public static final ShareContentManager INSTANCE = new ShareContentManager();
    }

    /**
     * A private constructor keeps the holder as the only place an instance is made.
     */
    private ShareContentManager()
    {
    }

    public static ShareContentManager getInstance()
    {
        return ShareContentHolder.INSTANCE;
    }

    /**
     * An empty plateName falls back to the app name, so the subject reads 分享X的动态 with X as the
     * plate. An empty album name gives the title 分享图片. album must be non-null, since its getters
     * are called directly.
     */
    public void setAlbumShareInfo(AlbumModel album, String plateName)
    {
        if (TextUtils.isEmpty(plateName))
            plateName = "示例运动";
        subject = "分享".concat(plateName).concat("的动态");
        title = TextUtils.isEmpty(album.getAlbumName()) ? "分享图片" : album.getAlbumName();

        url = "http://www.hoops.example/feed/album?albumId=" + album.getAlbumId();

        content = "#示例运动# ".concat(TextUtils.isEmpty(plateName) ? "" : plateName).concat("，点击查看动态详情 ")
                .concat(url)
                .concat(" @示例运动");
        pushShareInfo();
    }

    /**
     * Follows the same pattern as setAlbumShareInfo, but title is the blog title exactly as
     * returned, with no fallback, and the subject ends in 的新闻.
     */
    public void setBlogShareInfo(Blog blog, String plateName)
    {
        if (TextUtils.isEmpty(plateName))
            plateName = "示例运动";
        subject = "分享".concat(plateName).concat("的新闻");
        title = blog.getTitle();
        url = "http://www.hoops.example/feed/blog?blogId=" + blog.getBlogId();

        content = "#示例运动# ".concat(TextUtils.isEmpty(plateName) ? "" : plateName).concat("，点击动态查看详情 ")
                .concat(url)
                .concat(" @示例运动");
        pushShareInfo();
    }

    /**
     * A non-empty subTile goes before the matchup, so 'Final', 'A' and 'B' give 'Final A vs B,
     * 点击进入精彩镜头详情'. content repeats title, and openState is appended as the productType query
     * value.
     */
    public void setCameraShareInfo(String shareType, String subTile, String homeTeamName, String awayTeamName, String scheduleId, String shotId,long openState)
    {
        subject = shareType;
        if (!TextUtils.isEmpty(subTile))
            title = subTile + " " + homeTeamName + " vs " + awayTeamName + ", 点击进入精彩镜头详情";
        else
            title = homeTeamName + " vs " + awayTeamName + ", 点击进入精彩镜头详情";
        url = Constants.H5_BASE_URL + "user/wonderful?" + "wonderfulShotId=" + shotId + "&scheduleId=" + scheduleId + "&productType=" + openState;

        content = title;
        pushShareInfo();
    }

    public void setCommonShareInfo(String subTile, String title, String url)
    {
        this.subject = subTile;
        this.title = title;
        this.url = url;
        this.content = "#示例运动# " + subject + "，" + this.url + " @示例运动";

        pushShareInfo();
    }

    /**
     * Unpacks the cover and sends its status as the isCenter flag to the overload, which builds
     * the live or replay texts and pushes them.
     */
    public void setFindLiveShareInfo(FindLiveCover liveModel)
    {
        int status = liveModel.getStatus();
        setFindLiveShareInfo(liveModel.getTitle(), status, liveModel.getLiveId());
    }

    /**
     * title and content both receive the title argument.
     */
    public void setH5ShareInfo(String subTile, String url, String title)
    {
        this.subject = subTile;
        this.url = url;
        this.title = this.content = title;

        pushShareInfo();
    }

    /**
     * 直播分享.
     *
     * @param context   Context
     * @param webLink   分享的链接
     * @param shareInfo 分享的title信息，为空时使用当前用户昵称
     */
    public UMWeb setHighLiveRightShareInfo(Context context, String webLink, String shareInfo)
    {
        // Builds and returns a UMWeb only; the shared fields are untouched and pushShareInfo is
        // not called, so nothing reaches ShareManager from here.
        UMWeb web = new UMWeb(webLink);
        web.setTitle(TextUtils.isEmpty(shareInfo)
                ? AccountBiz.queryCurrentUserNickName() + "的球局"
                : shareInfo);
        web.setDescription("点击进入直播详情");
        web.setThumb(new UMImage(context, R.drawable.icon_app_logo_share));
        return web;
    }

    /**
     * 视频直播分享.
     *
     * @param scheduleId 拼接在链接后的ID
     * @param subject2   分享标题
     */
    public void setHighLiveShareInfo(int scheduleId, String subject2)
    {
        // content is not assigned here, so the pushed content is whatever the previous setter
        // left.
        url = Constants.SNAP_DETAIL_URL_PREFIX + scheduleId;
        title = "点击进入直播详情";
        subject = "视频直播: " + subject2;
        pushShareInfo();
    }



    /**
     * Chooses fields by news.getContentType(): 1 is a schedule, 3 an album, 4 a blog, 5 a live,
     * and any other value a video. After the switch, content is built from detail; the live case
     * and a missing video return before that step.
     */
    public void setHomePageShareInfo(News news)
    {

        // Java matches switch labels by value, so a default placed before cases 5 and 4 still
        // catches only types other than 1, 3, 4 and 5.
        switch (news.getContentType())
        {
            // 赛程.
            case 1:
                title = "点击进入，观看比赛视频、数据，参与评论~";
                url = Constants.H5_BASE_URL + "schedule/detail?scheduleId=" + news.getSchedule().getScheduleId();
                Schedule schedule = news.getSchedule();
                // getMatchStatus must be non-null. 'on' and any status other than 'before' build
                // the same score line, while 'before' leaves the scores out, e.g. 'A vs
                // B，详细数据戳链接：…'.
                if (schedule.getMatchStatus().equals("on"))
                    subject = schedule.getHomeTeamName() + " " + schedule.getHomeTeamScore() + " - " + schedule.getAwayTeamScore() + " " + schedule.getAwayTeamName() +
                            "，详细数据戳链接：" + url + "（数据来自@示例运动）";
                else if (schedule.getMatchStatus().equals("before"))
                    subject = schedule.getHomeTeamName() + " vs " + schedule.getAwayTeamName() + "，详细数据戳链接：" + url + "（数据来自@示例运动）";
                else
                    subject = schedule.getHomeTeamName() + " " + schedule.getHomeTeamScore() + " - " + schedule.getAwayTeamScore() + " " + schedule.getAwayTeamName() +
                            "，详细数据戳链接：" + url + "（数据来自@示例运动）";
                // For a schedule, detail is the whole subject line, so content later becomes the
                // prefix or a league hashtag followed by that line.
                detail = subject;
                break;


            // 相册.
            case 3:
                // A null or blank album name falls back to 分享图片. The album, blog and video cases
                // call news.getLeague() without a null check.
                title = news.getAlbum().getAlbumName() != null && news.getAlbum().getAlbumName().trim().length() > 0 ? news.getAlbum().getAlbumName() : "分享图片";
                subject = "分享" + news.getLeague().getLeagueShortName() + "的动态";
                url = "http://www.hoops.example/feed/album?albumId=" + news.getAlbum().getAlbumId();
                detail = "，点击查看动态详情 " + url + StringUtil.getStringId(R.string.index_renleria);
                break;
            // 视频.
            default:
                // Without a video nothing is set or pushed, and the fields stay as the previous
                // call left them.
                if (news.getVideo() == null)
                    return;
                title = news.getVideo().getTitle() != null && news.getVideo().getTitle().trim().length() > 0 ? news.getVideo().getTitle() : "分享视频";
                subject = "分享" + news.getLeague().getLeagueShortName() + "的动态";
                url = "http://www.hoops.example/feed/video/" + news.getVideo().getVideoId();
                detail = "，点击查看动态详情 " + url + StringUtil.getStringId(R.string.index_renleria);
                break;
            // 直播.
            case 5:
                // This case sets no detail; it pushes the content setLiveShareInfo builds and
                // returns before the content built after the switch.
                int status = news.getLive().getStatus();
                setFindLiveShareInfo(news.getLive().getTitle(), status, news.getLive().getLiveId());
                return;
            // 博客.
            case 4:
                // Here title holds the 分享…的新闻 line and subject holds the blog title, the reverse
                // of setBlogShareInfo; a blank blog title becomes 新闻.
                title = "分享" + news.getLeague().getLeagueShortName() + "的新闻";
                subject = news.getBlog().getTitle() != null && news.getBlog().getTitle().trim().length() > 0 ? news.getBlog().getTitle() : "新闻";
                url = "http://www.hoops.example/feed/blog?blogId=" + news.getBlog().getBlogId();
                detail = "，点击查看动态详情 " + url + StringUtil.getStringId(R.string.index_renleria);
                break;
        }

        // This null check guards only the content step; for types 3 and 4 and for videos,
        // getLeague() has already been dereferenced in the switch.
        String league = news.getLeague() != null ? news.getLeague().getLeagueShortName() : "";
        String mPrefixText = StringUtil.getStringId(R.string.share_weibe_prefix_text);
        // A schedule uses '#league#' when a league short name exists, and otherwise the prefix
        // string. Other types always use prefix, then league, then detail. With league 'L' and
        // type 1, content is '#L#' followed by the subject.
        if (news.getContentType() == 1)
        {
            if (TextUtils.isEmpty(league))
                content = mPrefixText + detail;
            else
                content = "#" + league + "#" + detail;
        }
        else
            content = mPrefixText + league + detail;
        pushShareInfo();
    }

    public void setInviteFriendShareInfo()
    {
        // Fixed texts; content joins subject, title, the mention and the site link in that order.
        title = "下载示例运动，免费创建联赛，轻松记录数据，实时直播比赛";
        subject = "示例运动 - 篮球赛事线上管理平台";
        url = "http://www.hoops.example";
        content = subject + title + " @示例运动  " + url;
        pushShareInfo();
    }

    public void setLeagueAlbum(LeagueAlbum album)
    {
        subject = album.getName();
        title = album.getDescription();
        // String.format puts the album id into the path special/wechat/<id>.html under
        // H5_BASE_URL.
        url = Constants.H5_BASE_URL + String.format("special/wechat/%s.html", album.getId());
        content = StringUtil.getStringId(R.string.share_weibe_prefix_text) + " " + album.getName() + StringUtil.getStringId(R.string.check_hint) +
                StringUtil.getStringId(R.string.league_album) + " " + url + StringUtil.getStringId(R.string.index_renleria);
        pushShareInfo();
    }

    public void setLeagueHomeShareInfo(LeagueInfoModel model)
    {
        // As in setHighLiveShareInfo, content is left as the previous setter set it.
        title = "点击进入联赛主页";
        subject = model.getLeague().getLeagueShortName();
        url = Constants.H5_BASE_URL + "league?leagueId=" + model.getLeague().getLeagueId();
        pushShareInfo();
    }

    public void setMemberShareInfo(String url)
    {
        // content is not assigned, so the previous value is pushed along with the member texts.
        this.url = url;
        subject = AccountBiz.queryCurrentUserNickName() + " 邀请你一起加入示例大会员";
        title = "开通示例大会员，全平台所有赛事免费观看（不包含付费直播）";

        pushShareInfo();
    }

    /**
     * Sets placeholder fields, then fetches the page on a new thread. Nothing is pushed until that
     * thread finishes, so right after this method returns the fields still hold the placeholders.
     */
    public void setNews(String url)
    {
        title = "";
        subject = "示例运动";
        content = "示例运动http://www.hoops.example";
        this.url = url;

        // 在后台抓取网页的标题和描述作为分享内容
        new Thread()
        {
            @Override
            public void run()
            {
                super.run();

                Connection connection = Jsoup.connect(url);
                Document document;
                try
                {
                    // connection.get() performs a blocking HTTP GET and parses the HTML; an
                    // IOException jumps to the catch and leaves the placeholders in place.
                    document = connection.get();
                    ArrayList<Element> titles = document.head().select("title");
                    // The text of the first <title> element becomes both subject and title; a page
                    // without one keeps 示例运动 as the subject.
                    if (titles.size() > 0)
                        subject = titles.get(0).text();
                    title = subject;

                    content = StringUtil.getStringId(R.string.share_weibe_prefix_text) + " " +
                            subject + StringUtil.getStringId(R.string.check_hint) +
                            StringUtil.getStringId(R.string.title_activity_blog_detail) + " "
                            + ShareContentManager.this.url + StringUtil.getStringId(R.string.index_renleria);
                    Elements elements = document.head().select("meta");
                    // The first meta element carrying name=description replaces title with its
                    // content attribute and ends the loop; without such an element, title stays
                    // equal to subject.
                    for (Element element : elements)
                    {
                        ArrayList<Element> titles2 = element.getElementsByAttributeValue("name", "description");
                        if (titles2.size() > 0)
                        {
                            title = titles2.get(0).attr("content");
                            break;
                        }
                    }

                } catch (IOException e)
                {
                    e.printStackTrace();
                }
                // Runs after success and after an IOException, so a failed fetch still pushes the
                // placeholder share; any other exception ends the thread before this call.
                pushShareInfo();
            }
        }.start();
    }

    public void setOpenLeagueMemberShareInfo(String url)
    {
        title = "";
        subject = "示例运动 - 开通联赛会员";
        this.url = url;
        // title was just set to an empty string, so content is the subject, the mention and the
        // url.
        content = subject + title + " @示例运动  " + this.url;
        pushShareInfo();
    }

    /**
     * Sends all four fields to ShareManager as empty strings.
     */
    public void setPlayerPosterShareInfo()
    {
        subject = "";
        title = "";
        url = "";
        content = "";

        pushShareInfo();
    }

    public void setQRCShareInfo(int type, String clickType, String url)
    {
        this.url = url;

        // Types 1 and 2 build the same title using the text_browse_league string, and any other
        // type uses team_home. content is not set here.
        if (type == 1)
            title = StringUtil.getStringId(R.string.share_weibe_prefix_text) + " " + clickType + StringUtil.getStringId(R.string.check_hint) +
                    StringUtil.getStringId(R.string.text_browse_league) + " " + this.url + StringUtil.getStringId(R.string.index_renleria);
        else if (type == 2)
            title = StringUtil.getStringId(R.string.share_weibe_prefix_text) + " " + clickType + StringUtil.getStringId(R.string.check_hint) +
                    StringUtil.getStringId(R.string.text_browse_league) + " " + this.url + StringUtil.getStringId(R.string.index_renleria);
        else
        {
            title = StringUtil.getStringId(R.string.share_weibe_prefix_text) + " " + clickType + StringUtil.getStringId(R.string.check_hint) +
                    StringUtil.getStringId(R.string.team_home) + " " + this.url + StringUtil.getStringId(R.string.index_renleria);
        }

        subject = clickType + " - 示例运动";

        pushShareInfo();
    }

    /**
     * Builds subject from quarterStatus, pushes, then passes ShareManager either a print string
     * (when flag is true) or only scheduleId. A start time without a dash is first converted with
     * ymdHmsEngFormat; a null or empty one becomes "".
     */
    public void setScheduleShareInfo(int quarterStatus, String scheduleId, String homeTeamName, String awayTeamName,
                                     String score1, String score2, String startTimeStr, boolean flag)
    {
        this.url = Constants.H5_BASE_URL + "schedule/detail?scheduleId=" + scheduleId;
        this.title = "点击进入比赛详情";
        if (!TextUtils.isEmpty(startTimeStr))
        {
            if (!startTimeStr.contains("-"))
                startTimeStr = AppUtils.ymdHmsEngFormat(startTimeStr);
        }
        else
            startTimeStr = "";

        //region subject
        clearBuilder();

        // Status 1 gives the date plus the matchup, as '<date> A vs B'. Statuses 2 to 5 put a
        // label before the score line, so status 2 with scores 3 and 1 gives '视频直播: A 3:1 B'. Any
        // other value adds no label and gives 'A 3:1 B'.
        if (quarterStatus == 1)
        {
            //		分享标题规则：开赛日期+主队名称+"vs"+客队名称
            builder.append(AppUtils.getMdHDate(startTimeStr));
            builder.append(" ");
            builder.append(homeTeamName);
            builder.append(" ");
            builder.append("vs");
            builder.append(" ");
            builder.append(awayTeamName);
            this.subject = builder.toString();
        }
        else
        {
            if (quarterStatus == 2)
                builder.append("视频直播: ");
            else if (quarterStatus == 3)
                builder.append("文字直播: ");
            else if (quarterStatus == 4)
                builder.append("直播回放: ");
            else if (quarterStatus == 5)
                builder.append("已结束: ");

            builder.append(homeTeamName);
            builder.append(" ");
            builder.append(score1);
            builder.append(":");
            builder.append(score2);
            builder.append(" ");
            builder.append(awayTeamName);
            this.subject = builder.toString();
        }
        //endregion

        pushShareInfo();

        // The print string is the score line. When a start time exists, it is prefixed by the
        // formatted date with its dots removed and an underscore: if ymdDianFormat returned
        // 'a.b.c', the result is 'abc_A 3:1 B'.
        if (flag)
        {
            //region printStr
            String _printStr;
            clearBuilder();
            if (TextUtils.isEmpty(startTimeStr))
            {
                builder.append(homeTeamName);
                builder.append(" ");
                builder.append(score1);
                builder.append(":");
                builder.append(score2);
                builder.append(" ");
                builder.append(awayTeamName);
                _printStr = builder.toString();
            }
            else
            {
                String shareStr = AppUtils.ymdDianFormat(startTimeStr);
                shareStr = shareStr.replace(".", "");
                builder.append(shareStr);
                builder.append("_");
                builder.append(homeTeamName);
                builder.append(" ");
                builder.append(score1);
                builder.append(":");
                builder.append(score2);
                builder.append(" ");
                builder.append(awayTeamName);
                _printStr = builder.toString();
            }
            //endregion

            ShareManager.getInstance().setPrintInfo(scheduleId, _printStr);
        }
        else
            ShareManager.getInstance().setScheduleId(scheduleId);
    }

    /**
     * As the form above; the league and stage names, when given, describe the card.
     */
    public void setScheduleShareInfo(int quarterStatus, String scheduleId, String homeTeamName, String awayTeamName,
                                     String score1, String score2, String startTimeStr, String leagueName, String stageName, boolean flag)
    {
        // The base method has already pushed once. With a league name, title is replaced and
        // pushed again, so ShareManager gets two setShareInfo calls. League 'L' and stage 'S' give
        // 'L S'; an empty league keeps 点击进入比赛详情.
        setScheduleShareInfo(quarterStatus, scheduleId, homeTeamName, awayTeamName, score1, score2, startTimeStr, flag);
        if (!TextUtils.isEmpty(leagueName))
        {
            this.title = TextUtils.isEmpty(stageName) ? leagueName : leagueName + " " + stageName;
            pushShareInfo();
        }
    }

    /**
     * Chooses subject and content by matchStatus, which must be non-null: 'on', 'before', or any
     * other value treated as finished. title is always the date-and-matchup line set after the
     * branches.
     */
    public void setScheduleShareInfoNew(int quarterStatus, String scheduleId, String matchStatus, String homeTeamName, String awayTeamName,
                                        String score1, String score2, String leagueName, String startTimeStr, boolean flag)
    {
        this.url = Constants.H5_BASE_URL + "schedule/detail?scheduleId=" + scheduleId;

        // A hashtag header for content, ending in a newline; an empty league name uses the app
        // hashtag instead.
        String leagueNameStr = TextUtils.isEmpty(leagueName) ? "#示例运动#" + "\n" : "#" + leagueName + "#" + "\n";

        if (!TextUtils.isEmpty(startTimeStr))
        {
            if (!startTimeStr.contains("-"))
                startTimeStr = AppUtils.ymdHmsEngFormat(startTimeStr);
        }
        else
            startTimeStr = "";

        //region subject
        clearBuilder();

        //直播
        if (matchStatus.equals("on"))
        {
            String text;
            // Status 3 gets the text-live label; every other status gets the video-live label.
            if (quarterStatus == 3)
            {
                text = "文字直播：";
            }
            else
            {
                text = "视频直播：";
            }
            //		分享标题规则：直播状态+主队名称+比分+客队名称
            builder.append(text);
            builder.append(homeTeamName);
            builder.append(" ");
            builder.append(score1);
            builder.append(":");
            builder.append(score2);
            builder.append(" ");
            builder.append(awayTeamName);
            this.subject = builder.toString();
            clearBuilder();

            builder.append(text);
            builder.append(homeTeamName);
            builder.append(" ");
            builder.append(score1);
            builder.append(":");
            builder.append(score2);
            builder.append(" ");
            builder.append(awayTeamName);
            builder.append("，详情戳链接：");
            builder.append(url);
            builder.append("（via @示例运动）");
            content = builder.toString();
        }
        //赛前
        else if (matchStatus.equals("before"))
        {
            String text;
            // Before the match, statuses 1 and 2 show the video-live label in place of the date.
            if (quarterStatus == 1 || quarterStatus == 2)
            {
                text = "视频直播: ";
            }
            else
            {
                // Drops the first five characters of the start time. An empty or null start time
                // has become "" above and leaves no date.
                text = TextUtils.isEmpty(startTimeStr) ? "" : startTimeStr.substring(5);
            }
            clearBuilder();

            //		分享标题规则：直播状态或开赛日期+主队名称+"vs"+客队名称
            builder.append(text);
            builder.append(" ");
            builder.append(homeTeamName);
            builder.append(" vs ");
            builder.append(awayTeamName);
            this.subject = builder.toString();
            clearBuilder();

            // The finished branch also has this leading newline, but the 'on' branch does not, so
            // these two contents get one more line break after the date.
            builder.append("\n");
            builder.append(text);
            builder.append(" ");
            builder.append(homeTeamName);
            builder.append(" vs ");
            builder.append(awayTeamName);
            builder.append("，详情戳链接：");
            builder.append(url);
            builder.append("（via @示例运动）");
            content = builder.toString();
        }
        //赛后
        else
        {
            clearBuilder();
            builder.append("已结束：");
            builder.append(homeTeamName);
            builder.append(" ");
            builder.append(score1);
            builder.append(":");
            builder.append(score2);
            builder.append(" ");
            builder.append(awayTeamName);
            this.subject = builder.toString();

            clearBuilder();
            builder.append("\n");
            builder.append("已结束：");
            builder.append(homeTeamName);
            builder.append(" ");
            builder.append(score1);
            builder.append(":");
            builder.append(score2);
            builder.append(" ");
            builder.append(awayTeamName);
            builder.append("，详情戳链接：");
            builder.append(url);
            builder.append("（via @示例运动）");
            content = builder.toString();
        }

        this.title = AppUtils.getMdHDate(startTimeStr) + " " + homeTeamName + " vs " + awayTeamName + "，点击进入比赛详情";
        // The final content stacks header, date and body: with league 'L' it starts '#L#\n\n',
        // then the strToDateLong result, a newline, and the branch text.
        content = leagueNameStr + "\n" + AppUtils.strToDateLong(startTimeStr) + "\n" + content;
        //endregion

        pushShareInfo();

        // Follows the same print-string rule as setScheduleShareInfo.
        if (flag)
        {
            //region printStr
            String _printStr;
            clearBuilder();
            if (TextUtils.isEmpty(startTimeStr))
            {
                builder.append(homeTeamName);
                builder.append(" ");
                builder.append(score1);
                builder.append(":");
                builder.append(score2);
                builder.append(" ");
                builder.append(awayTeamName);
                _printStr = builder.toString();
            }
            else
            {
                String shareStr = AppUtils.ymdDianFormat(startTimeStr);
                shareStr = shareStr.replace(".", "");
                builder.append(shareStr);
                builder.append("_");

                builder.append(homeTeamName);
                builder.append(" ");
                builder.append(score1);
                builder.append(":");
                builder.append(score2);
                builder.append(" ");
                builder.append(awayTeamName);
                _printStr = builder.toString();
            }
            //endregion

            ShareManager.getInstance().setPrintInfo(scheduleId, _printStr);
        }
        else
            ShareManager.getInstance().setScheduleId(scheduleId);
    }

    /**
     * The team URL uses teamId directly; the overload below takes the id as a string and the name
     * from teamModel.getTeam().
     */
    public void setTeamHomeShareInfo(String teamName, long teamId)
    {
        title = "点击进入球队主页";
        subject = teamName;
        url = "http://www.hoops.example/mb/team/" + teamId;
        content = teamName + "，球队主页戳链接：" + url + "（via @示例运动）";
        pushShareInfo();
    }

    public void setTeamHomeShareInfo(MyTeam teamModel, String id)
    {
        title = "点击进入球队主页";
        subject = teamModel.getTeam().getTeamName();
        url = "http://www.hoops.example/mb/team/" + id;
        content = teamModel.getTeam().getTeamName() + "，球队主页戳链接：" + url + "（via @示例运动）";
        pushShareInfo();
    }

    public void setUserHomeShareInfo(long userId, String userName)
    {
        // userId goes into the user/detail query, and userName fills content, title and subject.
        url = Constants.H5_BASE_URL + "user/detail?userId=" + userId;

        content = userName + "的个人主页：" + url + "（via @示例运动）";
        title = "点击进入 " + userName + " 的个人主页";
        subject = userName + " 的个人主页";

        pushShareInfo();
    }

    /**
     * Follows the same pattern as setAlbumShareInfo, with 分享视频 as the fallback title and a
     * path-style video URL.
     */
    public void setVideoShareInfo(VideoModel video, String plateName)
    {
        if (TextUtils.isEmpty(plateName))
            plateName = "示例运动";
        subject = "分享".concat(plateName).concat("的动态");
        title = TextUtils.isEmpty(video.getTitle()) ? "分享视频" : video.getTitle();

        url = "http://www.hoops.example/feed/video/" + video.getVideoId();

        content = "#示例运动# ".concat(TextUtils.isEmpty(plateName) ? "" : plateName).concat("，点击查看动态详情 ")
                .concat(url)
                .concat(" @示例运动");
        pushShareInfo();
    }

    /**
     * 邀请微信好友.
     *
     * @param context   context.
     * @param args1     邀请的链接
     * @param inletCode 分享的title，为空时使用当前用户昵称
     * @param inletUrl  未使用
     */
    public UMWeb setWxInviteShareInfo(Context context, String args1, String inletCode, String inletUrl)
    {
        // Like setHighLiveRightShareInfo, this only returns a UMWeb, with an invite description
        // instead.
        UMWeb web = new UMWeb(args1);
        web.setTitle(TextUtils.isEmpty(inletCode)
                ? AccountBiz.queryCurrentUserNickName() + "的球局"
                : inletCode);
        web.setDescription("邀请你参加比赛");
        web.setThumb(new UMImage(context, R.drawable.icon_app_logo_share));
        return web;
    }

    /**
     * 正在直播、视频回放，两种状态分享.
     *
     * @param subTile     分享主题
     * @param isCenter    是否视频直播
     * @param liveCenterRoomid 直播ID
     */
    private void setLiveShareInfo(String subTile, int isCenter, int liveCenterRoomid)
    {
        // Only isCenter == 1 counts as live; every other value, including 0, produces the replay
        // texts. An empty subTile falls back to the app name.
        if (isCenter == 1)
        {
            title = "点击进入视频直播";
            if (!TextUtils.isEmpty(subTile))
                subject = "视频直播：" + subTile;
            else
                subject = "视频直播：示例运动";
        }
        else
        {
            title = "点击查看视频回放";
            if (!TextUtils.isEmpty(subTile))
                subject = "直播回放：" + subTile;
            else
                subject = "直播回放：示例运动";
        }

        // The placeholder is replaced by the id, so id 42 gives …liveId=42. This method does not
        // push; setFindLiveShareInfo does that.
        url = "http://www.hoops.example/feed/live?liveId={LIVEID}".replace("{LIVEID}", "" + liveCenterRoomid);
        content = "#示例运动# " + subject + "，点击查看动态详情 " + url + " @示例运动";
    }

    /**
     * 正在直播、视频回放，两种状态分享.
     *
     * @param subTile     分享主题
     * @param isCenter    是否视频直播
     * @param liveCenterRoomid 直播ID
     */
    public void setFindLiveShareInfo(String subTile, int isCenter, int liveCenterRoomid)
    {
        // Call order matters: the fields must be filled before pushShareInfo reads them.
        setLiveShareInfo(subTile, isCenter, liveCenterRoomid);
        pushShareInfo();
    }

    public void setNonMatchLiveShare(String name, String liveId)
    {
        // Unlike setLiveShareInfo, name has no fallback and the id is already a string; a null
        // liveId makes String.replace throw.
        this.subject = "视频直播：" + name;
        this.title = "点击进入视频直播";
        this.url = "http://www.hoops.example/feed/live?liveId={LIVEID}".replace("{LIVEID}", liveId);
        this.content = "#示例运动# " + subject + "，点击查看动态详情 " + url + " @示例运动";
        pushShareInfo();
    }

    public void setLiveRoomShareInfo(String title, String step, String url)
    {
        // subject and the start of content both come from the title argument, while title holds
        // step.
        this.subject = title;
        this.title = step;
        this.url = url;
        this.content = title + "，" + url + "（via @示例运动）";
        pushShareInfo();
    }

    public void setCompHomeShareInfo(String url, String title)
    {
        this.subject = title;
        this.title = "点击进入赛事主页";
        this.url = url;
        this.content = title + "，赛事主页戳链接：" + url + "（via @示例运动）";
        pushShareInfo();
    }

    public void setFlutterShareInfo(String url, String title, String content)
    {
        // title and content both get the content argument, and subject gets title.
        this.subject = title;
        this.title = this.content = content;
        this.url = url;
        pushShareInfo();
    }

    public void setFlutterScheduleShareInfo(String url, String title, String des)
    {
        this.subject = title;
        this.title = des;
        this.url = url;
        // Joins title, des and url, so 'T', 'D' and 'u' give 'T，D u（via @示例运动）'.
        this.content = title + "，" + des + " " + url + "（via @示例运动）";
        pushShareInfo();
    }

    private void clearBuilder()
    {
        // Resets the length to zero while keeping the buffer's capacity.
        builder.delete(0, builder.length());
    }

    private void pushShareInfo()
    {
        // The only path to ShareManager from the setters; arguments go in the order title,
        // subject, url, content.
        ShareManager.getInstance().setShareInfo(title, subject, url, content);
    }
}
