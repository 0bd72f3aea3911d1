/*
 * Routes in-app link strings to screens. navigate is the entry point: it parses the string as a
 * Uri and takes the first branch that applies, in this order: a jumpType query parameter, then a
 * linkCode query parameter, then a host equal to the native-page marker, and otherwise plain link
 * handling. navigateByUri and navigateToUrl carry out the id-based and web or flutter cases that
 * several of those branches share. fromWeChatNavActivity separately dispatches strings of the form
 * prefix?key=value, using the extract helpers to pull values out by position, and it finishes the
 * calling activity on every path. All query parameter names are read from the one static
 * navigateModel.
 */
package net.renleria.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.renleria.LeagueActivity;
import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.ScheduleDetailActivity;
import net.renleria.WelcomeActivity;
import net.renleria.application.RenleriaApplication;
import net.renleria.biz.AccountBiz;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.browser.WebGameActivity;
import net.renleria.common.Constants;
import net.renleria.framework.utils.KLog;
import net.renleria.high.activity.WebLiveDetailActivity;
import net.renleria.model.NavigateModel;
import net.renleria.mvp.homePage.HomeActivity;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.mvp.userInfo.league.UserLeagueActivity;
import net.renleria.mvp.userInfo.team.UserTeamActivity;
import net.renleria.usermainpage.MyDataActivity;
import net.renleria.usermainpage.MyGameActivity;
import net.renleria.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigateManager {
    /**
     * Single shared instance whose fields are read only as query-parameter names and as the native
     * host name. Every method here reads it, so changing its values changes how all links are
     * parsed.
     */
    public static NavigateModel navigateModel=new NavigateModel();


    /**
     * Branch order matters. A link carrying both jumpType and linkCode is routed by jumpType only,
     * and the native-host check is reached only when neither parameter is present.
     */
    public static void navigate(final Context context, String url, String entry, String name) {
        Uri uri = Uri.parse(url);
        String jumpType=uri.getQueryParameter(navigateModel.jumpType);
        if(jumpType!=null){
            // Value "1" goes to id-based routing and "3" opens a mini program. Any other non-null
            // value falls back to treating the whole link as a URL.
            switch (jumpType){
                case "1":
                    navigateByUri(context,uri);
                    break;
                case "3":
                    String username = uri.getQueryParameter(navigateModel.userName);
                    String path=uri.getQueryParameter(navigateModel.path);
                    String decodePath=null;
                    // Decoding runs only for a non-empty path; a decode failure leaves decodePath
                    // null.
                    if(!TextUtils.isEmpty(path)){
                        try {
                            decodePath=URLDecoder.decode(path,"utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // Picks the path: an empty or missing path gives "", otherwise the decoded
                    // text is used, or the raw text when decoding produced nothing. For path=a%2Fb
                    // the mini program gets a/b.
                    path=(TextUtils.isEmpty(path))?"": (TextUtils.isEmpty(decodePath))?path:decodePath;
                    // A missing or empty type becomes 0, while a non-numeric one makes
                    // Integer.parseInt throw NumberFormatException out of navigate.
                    String type=uri.getQueryParameter(navigateModel.miniProgramType);
                    WxMiniProgramManager.launchWxMiniProgram(context, username,
                            path,
                            TextUtils.isEmpty(type)?0:Integer.parseInt(type));
                    break;
                default:
                    navigateToUrl(context, url, entry, name);
                    break;
            }
        }else if(uri.getQueryParameter(navigateModel.linkCode)!=null){ // linkCode 存在 queryParameter 中的跳转
            // Only the four listed codes act; any other linkCode value does nothing.
            String linkCode = uri.getQueryParameter(navigateModel.linkCode);
            if(linkCode!=null){
                switch (linkCode){
                    case "24010":
                        navigateByUri(context,uri);
                        break;
                    case "24011":
                        // The mini-program type is fixed at 0 here. The app id and path are passed
                        // as read, without the URL decoding done for jumpType 3.
                        WxMiniProgramManager.launchWxMiniProgram(context,uri.getQueryParameter(navigateModel.miniAppId),
                                uri.getQueryParameter(navigateModel.miniPath),0);
                        break;
                    case "24012":
                        // The whole link is decoded before the target is cut out, so an encoded
                        // target keeps its own query string. For
                        // page?linkCode=24012&aLinkUrl=target%3Fa%3D1 the target becomes
                        // target?a=1. It is opened with empty entry and name, so navigateToUrl
                        // takes its static-browser path for an http target.
                        if(url.contains("aLinkUrl=")){
                            try {
                                url = URLDecoder.decode(url,"utf-8");
                                navigateToUrl(context,extractLinkUrl(url),"","");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "24013":
                        if(url.contains("aLinkUrl=")){
                            try {
                                url=URLDecoder.decode(url,"utf-8");
                                // Same decode and cut as the previous case, but the target is
                                // handed to the game web screen as the gameUrl extra instead of to
                                // the generic browser.
                                Intent webGameIntent=new Intent(context, WebGameActivity.class);
                                webGameIntent.putExtra("gameUrl",extractLinkUrl(url)); //parsing the linkUrl
                                context.startActivity(webGameIntent);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        }else if(uri.getHost()!=null&&uri.getHost().equals(navigateModel.toNative)){   // 跳转原生页面
            KLog.e("zzz","uri.getHost()="+uri.getHost());
            // Only the league and schedule page styles are handled; any other pageStyle, or none,
            // leaves this branch without starting anything.
            String pageStyle=uri.getQueryParameter(navigateModel.pageStyle);
            KLog.e("zzz","pageStyle="+pageStyle);
            if(TextUtils.equals(pageStyle,"league")){
                String leagueSerial=uri.getQueryParameter("leagueId");
                // A missing leagueId becomes 0, while a non-numeric one makes Long.valueOf throw.
                context.startActivity(LeagueActivity.newIntent(context, Long.valueOf(TextUtils.isEmpty(leagueSerial)?"0":leagueSerial)));
            }else if(TextUtils.equals(pageStyle,"schedule")){
                String scheduleId=uri.getQueryParameter("scheduleId");
                // A missing scheduleId is passed on as the string "0".
                context.startActivity(net.renleria.ScheduleDetailActivity.newIntent(context, TextUtils.isEmpty(scheduleId)?"0":scheduleId));
            }
        }else{  //处理link字段跳转
            // Reached when the link has neither parameter and a different or absent host, so
            // ordinary web and flutter links land here.
            navigateToUrl(context, url, entry, name);
        }
    }

    /**
     * Has two routes. The id-based one runs when linkType is present and enable is true; otherwise
     * an explicit activity action is used when androidActivity is set. With neither, nothing
     * starts.
     */
    public static void navigateByUri(Context context, Uri uri) {
        String type=uri.getQueryParameter(navigateModel.linkType);
        // enable must parse as true. When it is absent or any false value, the code skips to the
        // androidActivity route even if linkType is set.
        if(type!=null&&uri.getBooleanQueryParameter(navigateModel.enable,false)){
            // The id is parsed before the switch, so a missing or non-numeric id throws
            // NumberFormatException whatever the linkType.
            long id=Long.parseLong(uri.getQueryParameter(navigateModel.id));
            switch (type){
                // default is written first but still matches only types other than league, team
                // and user. Those other types open the schedule detail screen with the id as text.
                default:
                    context.startActivity(net.renleria.ScheduleDetailActivity.newIntent(context, String.valueOf(id)));
                    break;
                case "league":
                    context.startActivity(LeagueActivity.newIntent(context, Long.valueOf(id)));
                    break;
                case "team":
                    context.startActivity(MyTeamActivity.newIntent(context, id));
                    break;
                case "user":
                    context.startActivity(UserHomePageActivity.newIntent(context, id,"",true));
                    break;
            }
        }else if(uri.getQueryParameter(navigateModel.androidActivity)!=null){
            String androidActivity=uri.getQueryParameter(navigateModel.androidActivity);
            // The literal text "null" is handled like an absent value.
            if(androidActivity!=null&& !androidActivity.equals("null")){
                Intent intent=new Intent(androidActivity);
                // Restricting the implicit intent to this app's package keeps the action from
                // resolving to another app's activity.
                intent.setPackage(context.getPackageName());
                if(uri.getQueryParameter(navigateModel.pageParams)!=null){
                    String params=uri.getQueryParameter(navigateModel.pageParams);
                    JSONObject paramsJson;
                    if(params!=null){
                        try {
                            paramsJson=new JSONObject(params);
                            // Every JSON value becomes a long extra through its string form, so
                            // {"teamId":5} gives a long extra teamId = 5. A non-numeric value
                            // stops the loop with NumberFormatException; extras added before it
                            // remain, and the activity is still started.
                            Iterator<String> keys=paramsJson.keys();
                            while (keys.hasNext()){
                                String key=keys.next();
                                Object value=paramsJson.get(key);
                                intent.putExtra(key,Long.parseLong(String.valueOf(value)));
                            }
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * Only links starting with http are opened in a browser. A link starting with flutter may open
     * a flutter page, and anything else is ignored.
     */
    public static void navigateToUrl(Context context, String url, String entry, String name){
        if (url.startsWith("http") || url.startsWith("https")) {
            // Without an entry the link opens in the static browser titled with name. With one,
            // the entry is first reported as the bannerID attribute of event C0203 and the URL is
            // set as the share content; then the full browser opens in mode 2 with the blog-detail
            // title.
            if (android.text.TextUtils.isEmpty(entry)) {
                WebBrowserStaticActivity.startWeb(context, name, url, true);
            }else{
                final String bannerEntry = entry;
                HashMap<String, String> params = new HashMap<>();
                params.put("bannerID", bannerEntry);
                UmengManager.getInstance().onEvent(context, UmengManager.UMENG_EVENT_C0203, params);
                ShareContentManager.getInstance().setNews(url);
                context.startActivity(WebBrowserActivity.newIntent(context, url,
                        2,
                        StringUtil.getStringId(R.string.title_activity_blog_detail)));
            }
        }else {
            if (url.startsWith("flutter")) {
                // When this check returns true the method returns at once and no flutter page
                // opens.
                boolean hasLogin = AccountBiz.checkIfExistCurrentAccountToLogin(context);
                if (hasLogin){
                    return;
                }
                Uri uri = Uri.parse(url);
                // Only the WAMember host is routed, using the app's common flutter arguments;
                // other flutter hosts do nothing.
                if (!TextUtils.isEmpty(uri.getHost()) && uri.getHost().equals("WAMember")){
                    Map<String,Object> arguments = RenleriaApplication.getInstance()
                            .flutterManager.commonParam();
                    RenleriaApplication.getInstance().flutterManager.startFlutterPage("WAMember",arguments
                            ,null,null);
                }
            }
        }
    }

    /**
     * 从微信传递过来的数据，对其进行分发处理
     * @param url 前面代表跳转页面的大类型： "userRecord?userId=xxx&userSex=xxx"
     */
    public static void fromWeChatNavActivity(Activity activity, String url) {
        // The prefix before the first '?' selects the screen, so userRecord?userId=12&userSex=m
        // gives userRecord. A string without '?' is its own prefix.
        if (!TextUtils.isEmpty(url)) {//  取得前缀
            String schema = url.indexOf("?") < 0 ? url : url.substring(0, url.indexOf("?"));
            String userId, userSex;
            Uri uri = Uri.parse(url);
            switch (schema) {
                case "userTeam"://  用户个人中心 - 球队主页
                    activity.startActivity(UserTeamActivity.newInstance(activity, extractUserId(url), extractUserSex(url)));
                    break;
                case "userLeague"://  用户个人中心 - 联赛主页
                    activity.startActivity(UserLeagueActivity.newInstance(activity, extractUserId(url), extractUserSex(url)));
                    break;
                case "userRecord"://  用户个人中心 - 记录主页
                    userId = extractUserId(url);
                    userSex = extractUserSex(url);
                    // userId is appended to the query without encoding.
                    String str = Constants.H5_BASE_URL + "user/record.html" + "?userId=" + userId;
                    String title;
                    // Title rule: the current user's own page gets the me_data text. Other users
                    // get userSex when it is present, or else the ta_data text. The choice is then
                    // placed into the record title format.
                    if (TextUtils.equals(userId, AccountBiz.queryCurrentUserId())) {//  当前用户
                        title = StringUtil.getStringId(R.string.me_data);
                    } else {//  查看他人
                        if (TextUtils.isEmpty(userSex)) {
                            title = StringUtil.getStringId(R.string.ta_data);
                        } else {
                            title = userSex;
                        }
                    }
                    title = String.format(StringUtil.getStringId(R.string.renleria_common_user_record_title), title);
                    activity.startActivity(WebBrowserActivity.newIntent(activity,
                            str, 3, title));
                    break;
                case "userReferee":
                    userId = extractUserId(url);
                    userSex = extractUserSex(url);
                    // Same title rule as userRecord, applied to the referee page and its title
                    // format.
                    String refereeUrl = Constants.H5_BASE_URL + "user/referee.html" + "?userId=" + userId;
                    String refereeTitle;
                    if (TextUtils.equals(userId, AccountBiz.queryCurrentUserId())) {//  当前用户
                        refereeTitle = StringUtil.getStringId(R.string.me_data);
                    } else {//  查看他人
                        if (TextUtils.isEmpty(userSex)) {
                            refereeTitle = StringUtil.getStringId(R.string.ta_data);
                        } else {
                            refereeTitle = userSex;
                        }
                    }
                    refereeTitle = String.format(StringUtil.getStringId(R.string.renleria_common_user_referee_title), refereeTitle);
                    activity.startActivity(WebBrowserActivity.newIntent(activity,
                            refereeUrl, 3, refereeTitle));
                    break;
                case "snap"://  集锦
                    String snapId = uri.getQueryParameter("snapId");
                    if(!TextUtils.isEmpty(snapId)){
                        // An empty snapId skips the launch, while a non-numeric one throws from
                        // Integer.parseInt.
                        WebLiveDetailActivity.startWebLiveDetailActivity(activity, Integer.parseInt(snapId));
                    }
                    break;
                case "league"://  联赛
                    String leagueId = uri.getQueryParameter("leagueId");
                    activity.startActivity(LeagueActivity.newIntent(activity, Long.valueOf(TextUtils.isEmpty(leagueId) ? "0" : leagueId)));
                    break;
                case "team"://  球队
                    String teamId = uri.getQueryParameter("teamId");
                    activity.startActivity(MyTeamActivity.newIntent(activity, TextUtils.isEmpty(teamId) ? 0 : Long.parseLong(teamId)));
                    break;
                case "schedule"://  比赛
                    String scheduleId = uri.getQueryParameter("scheduleId");
                    activity.startActivity(net.renleria.ScheduleDetailActivity.newIntent(activity, scheduleId));
                    break;
                case "userData"://  用户个人中心 - 数据主页
                    activity.startActivity(MyDataActivity.newInstance(activity, extractUserId(url), extractUserSex(url)));
                    break;
                case "userSchedule"://  用户个人中心 - 赛程主页
                    int isJoined;
                    int isFollow;
                    // Values are read by position, not by name: the segments must be userId,
                    // userSex, isJoined, isFollow in that order, each value taken after its first
                    // '='. userSchedule?userId=5&userSex=m&isJoined=1&isFollow=0 gives 5, m, 1, 0.
                    // Fewer than four segments throws ArrayIndexOutOfBoundsException.
                    String[] tempStrings = url.split("&");
                    userId = tempStrings[0].substring(tempStrings[0].indexOf("=") + 1);
                    userSex = tempStrings[1].substring(tempStrings[1].indexOf("=") + 1);
                    isJoined = Integer.parseInt(tempStrings[2].substring(tempStrings[2].indexOf("=") + 1));
                    isFollow = Integer.parseInt(tempStrings[3].substring(tempStrings[3].indexOf("=") + 1));
                    activity.startActivity(MyGameActivity.newInstance(
                            activity, userId, userSex,
                            isJoined, isFollow));
                    break;
                case "me":// "我"的页面
                    activity.startActivity(HomeActivity.newIntent(activity,0,null));
                    break;
                default://  进入欢迎页
                    // Any unrecognised prefix opens the welcome screen.
                    activity.startActivity(new Intent(activity, WelcomeActivity.class));
                    break;
            }
        }else{
            // For an empty string the welcome screen opens only if the home screen is not already
            // alive.
            if(!Constants.isHomeActivityAlive){
                activity.startActivity(new Intent(activity, WelcomeActivity.class));
            }
        }

        // Runs on every path, so the calling activity always closes after dispatching, even when
        // nothing was started.
        activity.finish();
    }

    public static String extractUserId(String url) {
        // Takes the text between the first '=' and the first '&', so
        // userRecord?userId=12&userSex=m gives 12. If there is no '&', or it comes before the
        // first '=', substring throws StringIndexOutOfBoundsException.
        return url.substring(url.indexOf("=") + 1, url.indexOf("&"));
    }


    /**
     * @param url "userRecord?userId=xxx&userSex=xxx"
     * @return sex info
     */
    public static String extractUserSex(String url) {
        // Returns everything after the first userSex=, up to a second occurrence if there is one,
        // so any parameters after userSex stay in the result. Without userSex=, or with nothing
        // after it (split drops the trailing empty piece), index 1 is out of bounds and
        // ArrayIndexOutOfBoundsException is thrown.
        String[] tempStrings = url.split("userSex=");
        return tempStrings[1];
    }

    public static String extractLinkUrl(String url){
        // Keeps the text after the first aLinkUrl=, including every later parameter, and removes
        // any further aLinkUrl= markers, so page?aLinkUrl=target?a=1 gives target?a=1. Callers
        // check contains first, because indexOf would return -1 and substring would then throw.
        int indexStart= url.indexOf("aLinkUrl=");
        return url.substring(indexStart).replace("aLinkUrl=","");
    }
}
