/*
 * Client-side facade over the remote endpoints declared in IAccountService: each public method
 * gathers its arguments, calls the shared proxy accountApi and hands back an rx Observable, mostly
 * passed through Obs.uiWorker or Obs.listDataOrErrAsyncRestCode. Many calls append
 * AccountBiz.queryCurrentCode(), Account.token() or the stored device number, each read at the
 * moment the method runs. String payloads meant as JSON are wrapped into UTF-8 RequestBody objects
 * first. bindSocialAccount, bindWeChat and unbindSocialAccount subscribe by themselves and report
 * through callback interfaces. bindSocialAccount, thirdRegister and mergeAccountData first pass
 * third-party profile maps through fillPlatformParams.
 */
package net.renleria.network.service;

import android.annotation.SuppressLint;

import cn.alsafen.liveplus.bean.AdvertEntry;
import cn.alsafen.liveplus.bean.RecordsBean;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;

import net.renleria.mvp.login.country.model.CountryHeadEntry;
import java.util.Map;

import net.renleria.biz.AccountBiz;
import net.renleria.fragment.entry.CareerEntry;
import net.renleria.fragment.entry.GameLinkEntry;
import net.renleria.high.model.HighLiveDto;
import net.renleria.high.model.HighLiveEntry;
import net.renleria.high.model.HighLivePlayerEntry;
import net.renleria.high.model.HighLiveRecordsEntry;
import net.renleria.high.model.MarkEntry;
import net.renleria.high.model.PullStreamInfoEntry;
import net.renleria.high.model.PushStreamEntry;
import net.renleria.high.model.VerifyStatusEntry;
import net.renleria.high.model.VerifyTokenEntry;
import net.renleria.live.model.ResponseData;
import net.renleria.model.HonorWallEntry;
import net.renleria.model.PublicNoticeEntry;
import net.renleria.model.UserBaseInfo;
import net.renleria.model.UserMemberStatusEntry;
import net.renleria.network.Account;
import net.renleria.network.Obs;
import net.renleria.network.SwitchMapUtil;
import net.renleria.network.pojo.BindUserInfo;
import net.renleria.network.pojo.BodyRes;
import net.renleria.network.pojo.SocialUserInfo;
import net.renleria.network.pojo.UserPayListResponse;
import net.renleria.network.pojo.authentication.AccountWithAuthStatus;
import net.renleria.network.response.RESTResponse;
import net.renleria.network.response.RestCodeResponse;
import net.renleria.pojo.PayWxParams;
import net.renleria.util.MD5Util;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.woaobi.entry.AoBiProductEntry;
import net.renleria.woaobi.entry.WalletInfoEntry;
import net.renleria.woaobi.entry.WithdrawRecordsEntry;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountService {

    /**
     * Returns whatever the static instance field holds at the time of the call; that field is
     * filled when the class loads and is public and non-final, so an assignment elsewhere changes
     * what every later caller gets.
     */
    public static AccountService getInstance() {
        return instance;
    }

    public static AccountService instance = new AccountService();

    /**
     * One proxy shared by every AccountService object and every method below, built once during
     * class initialization by HttpHelper.createService; an exception thrown there surfaces when
     * this class is first used.
     */
    public static IAccountService accountApi = HttpHelper.createService(IAccountService.class);

    /**
     * Each constant carries two identifiers: path is used when binding, and platFormId when
     * unbinding.
     */
    public enum PLATFORM {
        WEIXIN("weixin", "1"),
        QQ("qq", "2"),
        WEIBO("weibo", "3");
        /**
         * Path segment passed to the bind endpoint by bindSocialAccount and bindWeChat, e.g.
         * WEIXIN sends "weixin".
         */
        public final String path;
        /**
         * Id sent only by unbindSocialAccount: WEIXIN sends "1", QQ "2" and WEIBO "3".
         */
        public final String platFormId;

        PLATFORM(String path, String platFormId) {
            this.path = path;
            this.platFormId = platFormId;
        }

    }

    /**
     * 绑定第三方账号
     */
    @SuppressLint("CheckResult")
    public void bindSocialAccount(PLATFORM platform, Map<String, String> thirdUser, BindSocialAccountCallback callback) {

        // A fresh map for each call, so the request carries only the keys fillPlatformParams
        // writes for this platform.
        Map<String, String> param = new HashMap<>();
        fillPlatformParams(platform, thirdUser, param);

        // The request runs on the RxJava io scheduler and both lambdas run on the Android main
        // thread, so the callbacks may touch UI. The method returns before any result arrives. The
        // Subscription is not kept, so nothing here unsubscribes it.
        accountApi.bindSocialAccount(platform.path, param,
                AccountBiz.queryCurrentCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Server state decides the callback: -2 calls onBindFail with the returned
                    // object, -1 calls onSocialAccountOccupied with the returned object, and 1
                    // calls onBindSuccess. Any other value, e.g. 0, calls onBindFail(platform,
                    // null).
                    switch (res.getState()) {
                        case -2:
                            callback.onBindFail(platform, res.getObject());
                            break;
                        case -1:
                            callback.onSocialAccountOccupied(platform, res.getObject());
                            break;
                        case 1:
                            // Only a WeChat binding records the local bound flag; QQ and Weibo
                            // successes leave it as it was.
                            if (platform == PLATFORM.WEIXIN) {
                                SharedPreferencesUtil.markWeixinBound(true);
                            }
                            // The flag is written before the callback runs, so code in
                            // onBindSuccess already reads the updated value.
                            callback.onBindSuccess(platform);
                            break;
                        default:
                            callback.onBindFail(platform, null);
                    }

                }, throwable -> {
                    // A failed request or mapping error also ends in onBindFail, with no user
                    // data.
                    callback.onBindFail(platform, null);
                });
    }

    /**
     * 绑定第三方账号的回调
     */
    public interface BindSocialAccountCallback {
        /**
         * 绑定第三方账号失败
         *
         * @param platform 覆盖哪个第三方账号
         * @param object   可以为null
         */
        void onBindFail(PLATFORM platform, UserBaseInfo object);

        /**
         * 绑定第三方账号成功
         *
         * @param platform 覆盖哪个第三方账号
         */
        void onBindSuccess(PLATFORM platform);

        /**
         * 第三方账号已有对应账号
         *
         * @param platform 准备覆盖第三方账号
         * @param object   原绑定数据
         * @see {@link UserBaseInfo}
         */
        void onSocialAccountOccupied(PLATFORM platform, UserBaseInfo object);
    }

    /**
     * Unlike most calls here, no current code, token or device number is added; the request takes
     * no arguments from this class.
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> getLoginOff() {
        return Obs.uiWorker(accountApi.getLoginOff());
    }

    public Observable<ResponseData> requestPhoneNum() {
        // Sends only the current account code from AccountBiz.
        return Obs.uiWorker(accountApi.requestPhoneNum(AccountBiz.queryCurrentCode()));
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseData> changePhonePsd(String psd) {
        // The password is MD5-hashed with MD5Util before it is sent, so the plain text never
        // reaches the request.
        return Obs.uiWorker(accountApi.changePhonePsd(new MD5Util().getMD5ofStr(psd), AccountBiz.queryCurrentCode()));
    }

    /**
     * 检查
     */
    @SuppressLint("CheckResult")
    public Observable<ResponseData> checkPayStatisc(String price, String playerId, String roomNumber, String appid, String sign_key) {
        // All five values go through unchanged, sign_key included, followed by the current code.
        return Obs.uiWorker(accountApi.checkPayStatisc(price, playerId, roomNumber, appid, sign_key, AccountBiz.queryCurrentCode()));
    }

    /**
     * 校验密码
     */
    @SuppressLint("CheckResult")
    public Observable<ResponseData> verifyPsd(String psd) {
        // Hashes psd with MD5Util before sending, as changePhonePsd does.
        return Obs.uiWorker(accountApi.verifyPsd(new MD5Util().getMD5ofStr(psd), AccountBiz.queryCurrentCode()));
    }

    /**
     * 绑定手机号
     */
    @SuppressLint("CheckResult")
    public Observable<ResponseData> bindPhone(String phone, String psd, String erratum, String tokenId) {
        // Here psd is forwarded unchanged rather than passed through MD5Util, so callers supply it
        // in whatever form this endpoint expects.
        return Obs.uiWorker(accountApi.bindPhone(phone, psd, erratum, tokenId, AccountBiz.queryCurrentCode()));
    }

    /**
     * 绑定新手机号
     */
    @SuppressLint("CheckResult")
    public Observable<ResponseData> changePhoneNum(String phone) {

        // Only the new number and the current code are sent; no SMS code or token goes with it.
        return Obs.uiWorker(accountApi.changePhoneNum(phone, AccountBiz.queryCurrentCode()));
    }

    @SuppressLint("CheckResult")
    public Observable<ResponseData> bindPhoneRetrievePw(String phone, String psd, String erratum, String tokenId) {
        // Same four arguments as bindPhone, but without the current code.
        return Obs.uiWorker(accountApi.bindPhoneRetrievePw(phone, psd, erratum, tokenId));
    }


    /**
     * 获取球员列表
     */
    @SuppressLint("CheckResult")
    public Observable<List<HighLivePlayerEntry>> getHighLivePlayer(int roomId, boolean isAll) {
        // Uses Obs.listDataOrErrAsyncRestCode instead of uiWorker; the declared result is the
        // payload list itself rather than a RestCodeResponse envelope, so subscribers get the data
        // directly.
        return Obs.listDataOrErrAsyncRestCode(accountApi.getHighLivePlayer(roomId, isAll));
    }


    /**
     * 增加球员
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse<HighLivePlayerEntry>> addHighLivePlayer(String params) {
        // params must already be a JSON string; it is encoded as UTF-8 and labelled
        // application/json. Every method in this class that turns a String into a RequestBody
        // wraps it the same way.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.addHighLivePlayer(body));
    }


    /**
     * 删除球员
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> deleteHighLivePlayer(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.deleteHighLivePlayer(body));
    }


    /**
     * 高清直播详情
     */
    @SuppressLint("CheckResult")
    public Observable<HighLiveEntry> getHighLiveDetail(int roomId) {
        // Same unwrapping helper as getHighLivePlayer, so subscribers receive one HighLiveEntry
        // and no envelope.
        return Obs.listDataOrErrAsyncRestCode(accountApi.getHighLiveDetail(roomId));
    }


    /**
     * 获取记录
     *
     * @param page     当前页数
     * @param pagesize 每页显示的条数
     */
    @SuppressLint("CheckResult")
    public Observable<RecordsBean<HighLiveRecordsEntry>> getLiveRecords(int page, int pagesize) {
        // page and pagesize go straight to the endpoint without range checks, so the page base and
        // size limits are whatever the server accepts.
        return Obs.listDataOrErrAsyncRestCode(accountApi.getLiveRecords(page, pagesize));
    }


    /**
     * 删除
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> deleteLive(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.deleteLive(body));
    }

    /**
     * 高清直播内容
     */
    @SuppressLint("CheckResult")
    public Observable<HighLiveDto> getHighLiveContent() {
        // No arguments; the result is unwrapped to a HighLiveDto by the same helper as
        // getHighLiveDetail.
        return Obs.listDataOrErrAsyncRestCode(accountApi.getHighLiveContent());
    }


    /**
     * 保存发布/修改信息
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> saveHighLive(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.saveHighLive(body));
    }


    /**
     * 创建直播 / 再次发起直播
     *
     * @param params params
     * @return Observable Observable
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> startLive(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.startLive(body));
    }

    /**
     * 稍后直播
     *
     * @param roomNumb roomNumb
     * @return Observable
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> liveLater(int roomNumb) {
        // The room number is an int here, while getCareerData takes it as a String.
        return Obs.uiWorker(accountApi.liveLater(roomNumb));
    }

    /**
     * 结束直播
     *
     * @param roomNum 房间号
     * @return Observable
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> endLive(int roomNum) {
        return Obs.uiWorker(accountApi.endLive(roomNum));
    }

    /**
     * 直播中心 直播数据
     *
     * @param roomNumb 房间号
     * @return Observable
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse<CareerEntry>> getCareerData(String roomNumb) {

        // roomNumb is forwarded as a String with no conversion or check.
        return Obs.uiWorker(accountApi.getCareerData(roomNumb));
    }


    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> jVerLogin(String url) {
        // Adds the device number stored through SharedPreferencesUtil; ssoAuth sends it the same
        // way.
        return Obs.uiWorker(accountApi.jVerLogin(url, SharedPreferencesUtil.getDeviceNumber()));
    }

    /**
     * 修改手机号
     */
    @SuppressLint("CheckResult")
    public Observable<RESTResponse> modifyPhoneNumber(String phoneNo, String smsCode, String deviceNo) {
        // Account.token() is evaluated when this method runs, not when the Observable is
        // subscribed, so the request carries the token that was current at call time.
        return Obs.uiWorker(accountApi.modifyPhoneNumber(Account.token(), phoneNo, smsCode, deviceNo));
    }

    /**
     * 发送信息
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> clickAdvert(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.clickAdvert(body));
    }

    /**
     * 获取广告
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse<List<AdvertEntry>>> getAdvert(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.getAdvert(body));
    }

    /**
     * 获取公告
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse<PublicNoticeEntry>> getPublicNotice() {
        // The timestamp is in whole seconds: integer division drops the remainder, so 1234567 ms
        // becomes 1234. getAnchorProtocol, serviceControl and the three country requests compute
        // it the same way.
        return Obs.uiWorker(accountApi.getPublicNotice(System.currentTimeMillis() / 1000));
    }

    /**
     * 获取主播协议
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> getAnchorProtocol() {
        return Obs.uiWorker(accountApi.getAnchorProtocol(System.currentTimeMillis() / 1000));
    }

    /**
     * 手机号登录
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> loginByPhone(String params) {

        // params is passed as a plain String, not wrapped into a JSON body as phoneLogin(String)
        // does.
        return Obs.uiWorker(accountApi.loginByPhone(params));
    }

    /**
     * 获取单点登录
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> ssoAuth(String uuid) {

        // Sends uuid together with the stored device number.
        return Obs.uiWorker(accountApi.ssoAuth(uuid, SharedPreferencesUtil.getDeviceNumber()));
    }

    /**
     * 是否显示入口
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse<Boolean>> isShowEnter() {

        // Takes no arguments and adds no timestamp, unlike serviceControl.
        return Obs.uiWorker(accountApi.isShowEnter());
    }

    /**
     * 业务管控
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse<Boolean>> serviceControl() {
        return Obs.uiWorker(accountApi.serviceControl(System.currentTimeMillis() / 1000));
    }

    /**
     * 国家/地区区号
     */
    public Observable<Object> getCountryLanguageJson() {
        // Declared as Observable<Object>, so subscribers must inspect or cast the payload
        // themselves.
        return Obs.uiWorker(accountApi.getCountryLanguageJson(System.currentTimeMillis() / 1000));
    }

    public Observable<RestCodeResponse<List<CountryHeadEntry>>> getCountryJson() {
        return Obs.uiWorker(accountApi.getCountryJson(System.currentTimeMillis() / 1000));
    }

    /**
     * Same shape as getCountryJson but calls the separate getCountryJsonEn endpoint.
     */
    public Observable<RestCodeResponse<List<CountryHeadEntry>>> getCountryJsonEn() {
        return Obs.uiWorker(accountApi.getCountryJsonEn(System.currentTimeMillis() / 1000));
    }

    /**
     * 获取游戏直播链接问题
     */
    @SuppressLint("CheckResult")
    public Observable<GameLinkEntry> getGameUrlLink(String liveId) {
        // The result is a bare GameLinkEntry rather than a RestCodeResponse envelope.
        return Obs.uiWorker(accountApi.getGameUrlLink(liveId));
    }

    /**
     * 获取新的access_token
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> getNewToken() {

        return Obs.uiWorker(accountApi.getNewToken());
    }

    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> exchangeToken() {
        return Obs.uiWorker(accountApi.exchangeToken());
    }

    /**
     * true calls exchangeToken and false calls getNewToken, so a newly registered user gets the
     * same request as exchangeToken().
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> getNewTokenOrExchangeToken(boolean isNewRegisterUser){
        if(isNewRegisterUser){
            return Obs.uiWorker(accountApi.exchangeToken());
        }
        return Obs.uiWorker(accountApi.getNewToken());
    }

    /**
     * 根据用户ID，获取手机号
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> getMyselfPhone(String userId) {
        return Obs.uiWorker(accountApi.getMyselfPhone(userId));
    }

    /**
     * 绑定手机号，并注册
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> bindPhoneAndRegister(String param) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param);
        return Obs.uiWorker(accountApi.bindPhoneAndRegister(body));
    }

    /**
     * 高清直播心跳上传
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> highLiveHeartbeat(String param) {
        // param goes as a plain String, not as a JSON RequestBody.
        return Obs.uiWorker(accountApi.highLiveHeartbeat(param));
    }

    /**
     * 获取服务器分配的高清直播拉流地址
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse<PullStreamInfoEntry>> getPullStreamInfo(int roomId) {
        // roomId is the only argument; the response carries a PullStreamInfoEntry.
        return Obs.uiWorker(accountApi.getPullStreamInfo(roomId));
    }

    /**
     * 获取服务器推送直播地址
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse<PushStreamEntry>> getPushStreamInfo(int roomId) {
        // Same room argument as getPullStreamInfo, but the typed result is a PushStreamEntry.
        return Obs.uiWorker(accountApi.getPushStreamInfo(roomId));
    }

    /**
     * 获取数美Token
     */
    public Observable<RestCodeResponse<VerifyTokenEntry>> getVerifyToken() {
        return Obs.uiWorker(accountApi.getVerifyToken());
    }

    /**
     * 获取实名认证信息
     */
    public Observable<RestCodeResponse<VerifyStatusEntry>> getVerifyStatus() {
        return Obs.uiWorker(accountApi.getVerifyStatus());
    }

    /**
     * 获取认证结果
     */
    public Observable<RestCodeResponse> getVerifyResult(String verifyParam) {
        return Obs.uiWorker(accountApi.getVerifyResult(verifyParam));
    }

    public Observable<RestCodeResponse<Boolean>> isWeiXinBindUser(String unionId) {
        // unionId is the only argument; no token or current code is added.
        return Obs.uiWorker(accountApi.isWeiXinBindUser(unionId));
    }

    /**
     * 第三方登录
     */
    @SuppressLint("CheckResult")
    public Observable<RESTResponse> thirdLogin(String route, Map<String, String> param) {
        // route selects the endpoint and param is sent as given, with no mapping through
        // fillPlatformParams.
        return Obs.uiWorker(accountApi.thirdLogin(route, param));
    }

    /**
     * 第三方注册，生成账号
     */
    @SuppressLint("CheckResult")
    public Observable<RESTResponse> thirdRegister(PLATFORM platform, Map<String, String> thirdUser, Map<String, String> param, String userName) {
        // Writes the platform's fields into the caller's own param map before sending, replacing
        // any entries with the same keys, so the caller's map stays changed after this returns.
        fillPlatformParams(platform, thirdUser, param);
        return Obs.uiWorker(accountApi.thirdRegister(userName, param));
    }

    /**
     * 微信注册，参数直接提交
     */
    @SuppressLint("CheckResult")
    public Observable<RESTResponse> weChatRegister(Map<String, String> param, String userName) {
        // Sends param untouched, skipping fillPlatformParams, so the caller must already use the
        // server's field names.
        return Obs.uiWorker(accountApi.thirdRegister(userName, param));
    }

    /**
     * 将第三方param，填充到统一的字段map
     *
     * @param thirdUser 第三方账号如 weixin的包括 <br/>openid<br/>
     *                  unionid<br/>
     *                  screen_name<br/>
     *                  profile_image_url<br/>
     *                  gender<br/>
     *                  city<br/>
     *                  province<br/>
     *                  country<br/>
     *                  qq<br/>
     *                  openid screen_name profile_image_url gender<br/>
     *                  weibo<br/>
     *                  uid screen_name location profile_image_url gender <br/>
     *                  <br/>
     * @param param     集合如<br/>
     *                  openId openid<br/>
     *                  unionId unionid<br/>
     *                  nickName screen_name<br/>
     *                  headImgUrl profile_image_url<br/>
     *                  sex gender<br/>
     *                  city city<br/>
     *                  province province<br/>
     *                  country country<br/>
     */
    private void fillPlatformParams(PLATFORM platform, Map<String, String> thirdUser, Map<String, String> param) {
        // Each branch copies only the keys its platform supplies: WEIXIN writes eight fields, QQ
        // four with no unionId, and WEIBO six. A key absent from a standard map comes back from
        // get as null and is stored as null. A null platform throws NullPointerException at this
        // switch.
        switch (platform) {
            case WEIXIN:
                param.put("openId", thirdUser.get("openid"));
                param.put("unionId", thirdUser.get("unionid"));
                param.put("nickName", thirdUser.get("screen_name"));
                param.put("headImgUrl", thirdUser.get("profile_image_url"));
                param.put("sex", thirdUser.get("gender"));
                param.put("city", thirdUser.get("city"));
                param.put("province", thirdUser.get("province"));
                param.put("country", thirdUser.get("country"));
                break;
            case QQ:
                param.put("openId", thirdUser.get("openid"));
                param.put("nickName", thirdUser.get("screen_name"));
                param.put("headImgUrl", thirdUser.get("profile_image_url"));
                param.put("sex", thirdUser.get("gender"));
                break;
            case WEIBO:
                // Weibo supplies no openid: uid fills unionId, screen_name fills both nickName and
                // showName, and location is sent instead of city, province and country.
                param.put("unionId", thirdUser.get("uid"));
                param.put("nickName", thirdUser.get("screen_name"));
                param.put("showName", thirdUser.get("screen_name"));
                param.put("location", thirdUser.get("location"));
                param.put("headImgUrl", thirdUser.get("profile_image_url"));
                param.put("sex", thirdUser.get("gender"));
                break;
        }
    }

    /**
     * 获取请求验证码
     */
    @SuppressLint("CheckResult")
    public Observable<RESTResponse> requestCode(String platform, String deviceNo) {
        return Obs.uiWorker(accountApi.requestCode(platform, deviceNo));
    }

    /**
     * 发起登录
     */
    @SuppressLint("CheckResult")
    public Observable<RESTResponse> phoneLogin(String url, String param) {
        // This overload takes a full URL and a raw String and calls accountApi.login, returning
        // RESTResponse; the one-argument overload below posts a JSON body to a different API
        // method.
        return Obs.uiWorker(accountApi.login(url, param));
    }

    /**
     * 手机号登录，参数以JSON提交
     */
    @SuppressLint("CheckResult")
    public Observable<RestCodeResponse> phoneLogin(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.phoneLogin(body));
    }

    /**
     * 获取手机验证码
     */
    @SuppressLint("CheckResult")
    public Observable<RESTResponse> requestSmsCode(String platform, String usersn, String phone) {
        // platform, usersn and phone are forwarded unchanged, with no token or current code.
        return Obs.uiWorker(accountApi.requestSmsCode(platform, usersn, phone));
    }

    /**
     * 验证并获取token信息
     */
    @SuppressLint("CheckResult")
    public Observable<RESTResponse> verifySmsCode(String code, String platform, String usersn) {
        // The code is sent together with the same platform and usersn values used when requesting
        // it.
        return Obs.uiWorker(accountApi.verifySmsCode(code, platform, usersn));
    }

    /**
     * 迁移账号
     */
    @SuppressLint("CheckResult")
    public Observable<RESTResponse<AccountWithAuthStatus>> mergeAccountData(PLATFORM platform, Map<String, String> thirdUser, Map<String, String> param, String userName) {
        // Fills param in place exactly as thirdRegister does, then adds the current
        // Account.token() ahead of userName.
        fillPlatformParams(platform, thirdUser, param);
        return Obs.uiWorker(accountApi.mergeAccountData(Account.token(), userName, param));
    }


    /**
     * 获取账号信息
     */
    public Observable<RESTResponse<BindUserInfo>> fetchIsMergeAccount(String deviceNo,String unionId,String phoneNo,String type){
        // Case-insensitive type mapping: "WeiXin" gives 1 and "QQ" gives 2. Anything else gives 3,
        // including null, because equalsIgnoreCase(null) returns false.
        int iType = 3;
        if("weixin".equalsIgnoreCase(type)){
            iType  =  1;
        } else if("qq".equalsIgnoreCase(type)){
            iType = 2;
        } else{
            iType  =  3;
        }
        return Obs.uiWorker(accountApi.fetchIsMergeAccount(Account.token(), deviceNo, unionId,phoneNo,iType));
    }

    /**
     * 无验证信息获取AuthCode
     */
    public Observable<RESTResponse> fetchAuthCodeWithoutCheck(String deviceNo, String unionId,String openId){
        // Sends only deviceNo, unionId and openId; no token or current code is added.
        return Obs.uiWorker(accountApi.fetchAuthCodeWithoutCheck(deviceNo, unionId,openId));
    }

    /**
     * 登录接口
     */
    public Observable<RestCodeResponse> loginThird(String params){
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.loginThird(body));
    }


    /**
     * 申请提现
     */
    public Observable<RestCodeResponse> launchWithdraw(String params){
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.launchWithdraw(body));
    }


    /**
     * 获取提现信息
     */
    public Observable<RestCodeResponse<WalletInfoEntry>> getWalletInfo(){
        return Obs.uiWorker(accountApi.getWalletInfo());
    }


    /**
     * 获取提现记录
     */
    public Observable<RestCodeResponse<RecordsBean<WithdrawRecordsEntry>>> getWithdrawRecords(int page, int size ,String params){
        // page and size travel as separate arguments, apart from the JSON in params.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.getWithdrawRecords(page,size,body));
    }

    /**
     * 获取设备唯一识别码
     */
    public Observable<RestCodeResponse<String>> getDeviceNumber(String imei){
        // Token and imei go as two separate arguments; putDeviceNumber sends the same pair wrapped
        // in one BodyRes.
        return Obs.uiWorker(accountApi.getDeviceNumber(Account.token(),imei));
    }

    public Observable<RestCodeResponse<String>> putDeviceNumber(String imei){
        // The token is read at call time and packed with imei into a BodyRes object that serves as
        // the request payload.
        return Obs.uiWorker(accountApi.putDeviceNumber(new BodyRes(Account.token(),imei)));
    }

    /**
     * 当前用户可认领的球员数据
     */
    public Observable<RestCodeResponse<List>> getUserAthleteList(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.getUserAthleteList(body));
    }

    /**
     * 当前用户是否已关注对方，data 为 Boolean
     */
    public Observable<RestCodeResponse> isFollowed(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.isFollowed(body));
    }

    /**
     * 大会员上次购买时间
     */
    public Observable<RestCodeResponse> getBuyVipTime(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.getBuyVipTime(body));
    }

    public Observable<RestCodeResponse> updateBuyVipTime(String params) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.updateBuyVipTime(body));
    }

    public Observable<RestCodeResponse<AoBiProductEntry>> getAoBiProductList(){
        return Obs.uiWorker(accountApi.getAoBiProductList());
    }

    public Observable<RestCodeResponse<UserPayListResponse>> getUserRechargeRecord(String imei,int page , int pageSize){
        return Obs.uiWorker(accountApi.getUserRechargeRecord(Account.token(),imei,page,pageSize));
    }

    /**
     * Same arguments as getUserRechargeRecord, but calls the separate fetchUserRechargeRecord API
     * method.
     */
    public Observable<RestCodeResponse<UserPayListResponse>> fetchUserRechargeRecord(String imei,int page , int pageSize){
        return Obs.uiWorker(accountApi.fetchUserRechargeRecord(Account.token(),imei,page,pageSize));
    }

    /**
     * Same token, imei and paging arguments as the recharge record calls, sent to the consume
     * record endpoint.
     */
    public Observable<RestCodeResponse<UserPayListResponse>> getUserConsumeRecord(String imei,int page , int pageSize){
        return Obs.uiWorker(accountApi.getUserConsumeRecord(Account.token(),imei,page,pageSize));
    }

    /**
     * 获取用户奥币值
     */
    public Observable<RestCodeResponse> getUserAoBi(){
       return Obs.uiWorker(accountApi.getUserAoBi());
    }

    /**
     * 创建奥币充值订单
     */
    public Observable<RestCodeResponse<PayWxParams>> createAoBiOrder(String params){
        // params must be a JSON string; the typed response carries PayWxParams for the created
        // order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.createAoBiOrder(body));
    }

    /**
     * 退出登陆
     */
    public Observable<RestCodeResponse> logoffAccount(String params){

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.logoffAccount(body));
    }

    /**
     * 可自选绑定或解绑第三方
     */
    public Observable<RestCodeResponse> getWeChatUserInfo(String user , int flag){

        // user and flag are passed straight through; this class does not interpret flag.
        return Obs.uiWorker(accountApi.getWeChatUserInfo(user,flag));

    }

    /**
     * 绑定手机
     */
    public Observable<RestCodeResponse> bindUserPhone(String param){
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param);
        return Obs.uiWorker(accountApi.bindUserPhone(body));
    }

    /**
     * 修改手机号
     */
    public Observable<RestCodeResponse> changePhone(String param){
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param);
        return Obs.uiWorker(accountApi.changePhone(body));
    }

    public Observable<RestCodeResponse> bindPhoneDirect(String params){
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.bindPhoneDirect(body));
    }


    public Observable<RestCodeResponse> getSmsCode(String params){
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.getSmsCode(body));
    }

    public Observable<RestCodeResponse> findPwd(String params){
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);

        return Obs.uiWorker(accountApi.findPwd(body));

    }

    /**
     * 高清直播 用户标记
     */
    public Observable<RestCodeResponse<MarkEntry>> mark(String params){
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.mark(body));
    }

    /**
     * 高清直播 删除标记
     */
    public Observable<RestCodeResponse> deleteMark(String params){
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.deleteMark(body));
    }

    /**
     * 用户是否会员信息
     */
    public Observable<RestCodeResponse<UserMemberStatusEntry>> getWAMemberStatus(long user){
        // The user id is passed as a long, with no token or current code added.
        return Obs.uiWorker(accountApi.getWAMemberStatus(user));
    }

    /**
     * 用户是购买会员套餐
     */
    public Observable<RestCodeResponse<PayWxParams>> waMemberCreateOrder(String params){
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), params);
        return Obs.uiWorker(accountApi.waMemberCreateOrder(body));
    }

    /**
     * 用户荣誉墙接口
     */
    public Observable<RestCodeResponse<RecordsBean<HonorWallEntry>>> getUserHonor(String userId, int page , int pageSize){
        // The userId string itself becomes the whole request body under the JSON content type,
        // while page and pageSize go as separate arguments.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), userId);
        return Obs.uiWorker(accountApi.getUserHonor(page,pageSize,body));
    }


    /**
     * 取消绑定的 第三方账号
     */
    @SuppressLint("CheckResult")
    public void unbindSocialAccount(PLATFORM platform, String userName, UnBindSocialAccountCallback callback) {
        // Identifies the platform by platFormId rather than path, e.g. QQ sends "2". Threading
        // matches bindSocialAccount: the work runs on io and the callbacks run on the main thread.
        accountApi.unbindSocialAccount(platform.platFormId,
                userName, AccountBiz.queryCurrentCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Only state 1 counts as success; every other state and any error lead to
                    // onUnbindFail.
                    if (res.getState() == 1) {
                        //微信解绑时，记录一下本地状态
                        if (platform == PLATFORM.WEIXIN) {
                            SharedPreferencesUtil.markWeixinBound(false);
                        }
                        // The WeChat flag is cleared before this callback runs, so the callback
                        // already sees the unbound state.
                        callback.onUnbindSuccess(platform);
                    } else {
                        callback.onUnbindFail(platform);

                    }
                }, throwable -> {
                    callback.onUnbindFail(platform);
                });
    }

    /**
     * 解绑第三方账号 回调
     */
    public interface UnBindSocialAccountCallback {
        /**
         * 解绑第三方账号失败
         *
         * @param platform 哪个第三方
         */
        void onUnbindFail(PLATFORM platform);

        /**
         * 解绑第三方账号成功
         *
         * @param platform 哪个第三方
         */
        void onUnbindSuccess(PLATFORM platform);
    }


    /**
     * 获取已绑定的第三方帐号信息
     */
    @SuppressLint("CheckResult")
    public Observable<SocialUserInfo> getSocialUserInfo() {
        // SwitchMapUtil.dataOrError unwraps the response on the io thread, because switchMap comes
        // before observeOn; only then are items moved to the main thread. This method does not go
        // through Obs.
        return accountApi.getBindedSocialAccountInfo(AccountBiz.queryCurrentCode())
                .subscribeOn(Schedulers.io())
                .switchMap(SwitchMapUtil::dataOrError)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *  绑定微信账号
     */
    @SuppressLint("CheckResult")
    public void bindWeChat(PLATFORM platform, Map<String, String> thirdUser, BindSocialAccountCallback callback) {
        // thirdUser is sent as the request map directly, without fillPlatformParams, so it must
        // already hold the server's field names. A success here does not call markWeixinBound,
        // unlike bindSocialAccount.
        accountApi.bindSocialAccount(platform.path, thirdUser,
                AccountBiz.queryCurrentCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Same state codes and callbacks as bindSocialAccount: -2 and unknown states
                    // fail, -1 reports an occupied account, and 1 succeeds.
                    switch (res.getState()) {
                        case -2:
                            callback.onBindFail(platform, res.getObject());
                            break;
                        case -1:
                            callback.onSocialAccountOccupied(platform, res.getObject());
                            break;
                        case 1:
                            callback.onBindSuccess(platform);
                            break;
                        default:
                            callback.onBindFail(platform, null);
                    }

                }, throwable -> {
                    callback.onBindFail(platform, null);
                });
    }


    /**
     * Maps the share SDK's WEIXIN, QQ and SINA to WEIXIN, QQ and WEIBO. Any other value returns
     * null, so callers must check for null, and a null argument throws NullPointerException at the
     * switch.
     */
    public static PLATFORM mapPlatform(SHARE_MEDIA share_media) {
        PLATFORM platform = null;
        switch (share_media) {
            case WEIXIN:
                platform = PLATFORM.WEIXIN;
                break;
            case QQ:
                platform = PLATFORM.QQ;
                break;
            case SINA:
                platform = PLATFORM.WEIBO;
                break;
        }
        return platform;
    }

    public Observable<ResponseBody> jiguangDeleteAlias(String url) {
        // url is passed whole, so the caller builds the full request address.
        return Obs.uiWorker(accountApi.jiguangDeleteAlias(url));
    }
}
