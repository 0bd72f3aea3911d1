package net.renleria.woaomember;
import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.ListenerRemover;
import com.lxj.xpopup.core.BasePopupView;
import java.util.Map;

/**
 * Bridges native code and Flutter pages through FlutterBoost. It opens pages, sends events to
 * Flutter and listens for events coming from Flutter.
 */
public class WAMemberFlutterManager {

    public String cameraId;
    private BasePopupView confirmPopup;
    private ListenerRemover eventListenerHandle;

    public void removeListener() {
        // eventListenerHandle must have been set before this call. A null handle here throws
        // NullPointerException.
        eventListenerHandle.remove();
    }

    //向Flutter发送消息
    public void setEventToFlutter(String event, Map<Object, Object> arguments){
        // Arguments go to Flutter unchanged. Event names must match the ones the Flutter side
        // listens for.
        FlutterBoost.instance().sendEventToFlutter(event, arguments);
    }

    //事件监听
    public void setMethodChannelNew() {
        // One listener serves every event registered below, so the code that handles an event has
        // to tell events apart by name. Adding a name here only subscribes to it. What happens for
        // that name depends on logAndSendEvent.
        EventListener eventListener = (name, arguments) -> {
            logAndSendEvent(name,arguments);
        };

        // Event names are keys shared with the Flutter side and must match it character for
        // character. Keep mixed-case names such as open_follow_Page as written.
        registerEventListener("appointment_schedule", eventListener); //跳转赛事赛程页

        registerEventListener("show_schedule_detail", eventListener); //跳转赛事详情页

        registerEventListener("show_league_detail", eventListener); //跳转赛事详情页

        registerEventListener("show_player_detail", eventListener); //跳转球员详情页

        registerEventListener("show_team_detail", eventListener); //跳转球队详情页

        registerEventListener("request_page_ad", eventListener); //请求跳转广告页

        registerEventListener("request_page_module", eventListener);

        registerEventListener("push_page_href", eventListener); //广告页跳转其他页面

        registerEventListener("get_address_form_native", eventListener); //跳转地址列表

        registerEventListener("get_pic_url_form_native", eventListener); //获取图片

        registerEventListener("close_page_games", eventListener); //关闭验证页

        registerEventListener("share_url", eventListener);

        registerEventListener("consultation_service", eventListener); //咨询客服

        registerEventListener("get_league_name_form_native", eventListener);

        registerEventListener("get_select_subject_form_native", eventListener); //获取任务数据

        registerEventListener("jump_other_app", eventListener); //跳转到其他app

        registerEventListener("show_match_detail", eventListener); //跳转比赛详情页

        registerEventListener("show_competition_area_detail", eventListener); //跳转赛场详情页

        registerEventListener("jump_to_team_home", eventListener); //跳转球队详情页

        registerEventListener("video_download", eventListener); //下载视频

        registerEventListener("video_download_notify", eventListener); //查看下载通知视频

        registerEventListener("selectedLanguage", eventListener); //刷新水印语言

        registerEventListener("refresh_subject_list", eventListener); //刷新首页任务列表

        registerEventListener("get_user_location", eventListener); //获取位置

        registerEventListener("selected_location", eventListener); //返回位置

        registerEventListener("selected_location_h5", eventListener); //返回位置

        registerEventListener("open_auth_location", eventListener);

        registerEventListener("share_wx_program", eventListener); //分享微信小程序

        registerEventListener("call_phone", eventListener); //拨打电话

        registerEventListener("navigate_to_address", eventListener); //导航到球馆

        registerEventListener("jump_to_claim_data", eventListener); //跳转个人信息页

        registerEventListener("ballgame_match_refresh", eventListener); //刷新赛程列表

        registerEventListener("exchange_career_account", eventListener); //切换个人和机构账户

        registerEventListener("live_room_schedule_click", eventListener); //直播间赛程点击事件

        registerEventListener("live_room_replay_play", eventListener); //直播间回放视频事件

        registerEventListener("show_alert_action", eventListener); //展示系统弹窗

        registerEventListener("live_room_share_action", eventListener); //直播间分享

        registerEventListener("refresh_authentication", eventListener); //刷新认证消息

        registerEventListener("stadium_service_payment", eventListener); //跳转球馆支付订单

        registerEventListener("send_score_info_to_ry", eventListener); //记分数据传给云端

        registerEventListener("mini_match_device_preview", eventListener); //展示蓝牙设备实时直播

        registerEventListener("ry_device_preview", eventListener); //展示球机实时直播

        registerEventListener("device_config", eventListener); //Ank设备配置页面

        registerEventListener("ank_device_mark_event", eventListener); //Ank设备打点

        registerEventListener("device_preview_image_url", eventListener); //球机预览图片网络地址

        // Everything from here to the end of the method is registered with the same listener as
        // the events above.
        registerEventListener("prompt_set_network", eventListener); //提醒配网

        //蓝牙设备
        registerEventListener("search_ry_device", eventListener); //搜索球机

        registerEventListener("ry_device_scan", eventListener); //扫码连接球机

        registerEventListener("ry_device_connect", eventListener); //连接球机

        registerEventListener("ry_device_disconnect", eventListener); //断开设备

        registerEventListener("ry_device_info", eventListener); //获取球机信息

        registerEventListener("ry_device_config", eventListener); //获取球机配置

        registerEventListener("ry_device_status", eventListener);

        registerEventListener("ry_device_network_info", eventListener); //获取球机网络配置

        registerEventListener("ry_device_def_config", eventListener); //获取球机默认配置

        registerEventListener("ry_device_video_color", eventListener); //应用视频色彩

        registerEventListener("ry_device_video_color_config", eventListener); //获取视频色彩配置

        registerEventListener("ry_device_ota", eventListener); //应用球机升级

        registerEventListener("ry_device_connect_woao_socket_to_ota", eventListener); //连接别人的设备升级

        registerEventListener("ry_device_video_encode", eventListener); //应用视频编码

        registerEventListener("ry_device_video_encode_config", eventListener); //获取视频编码配置

        registerEventListener("ry_device_mode_config", eventListener); //球机模式设置

        registerEventListener("ry_device_connect_woao_socket", eventListener); //蓝牙辅助直播设置

        registerEventListener("ry_device_auto_maintain", eventListener); //设置自动维护

        registerEventListener("ry_device_auto_maintain_config", eventListener); //获取自动维护配置

        registerEventListener("ry_device_reboot", eventListener); //重启设备

        registerEventListener("ry_device_factory_reset", eventListener); //恢复出厂设置

        registerEventListener("ry_device_pre_video_mute", eventListener); //预览视频是否静音

        registerEventListener("ry_device_socket_retry", eventListener);//重连设备

        registerEventListener("ry_device_only_pre", eventListener);//只预览，断开live2

        registerEventListener("ry_device_speed_test", eventListener);//设备网络测速

        registerEventListener("phone_network_info", eventListener);//获取手机网络信息

        registerEventListener("ry_device_save_picture", eventListener); //设备存储照片

        registerEventListener("ry_device_record", eventListener); //开启录屏

        registerEventListener("get_device_video_list", eventListener); //获取本地得vodLiveVideo list 数据

        registerEventListener("update_record_config", eventListener); //数据分析配置参数

        registerEventListener("get_record_config", eventListener); //获取数据分析配置参数

        registerEventListener("video_delete", eventListener); //删除视频

        registerEventListener("video_free_download", eventListener); //免费保存视频

        //未成年人模式
        registerEventListener("teenagers_model_no_prompt", eventListener);

        //未成年人模式
        registerEventListener("teenagers_model_status", eventListener);

        registerEventListener("open_private_setting_page", eventListener); //跳转隐私设置页面

        //打开重置密码
        registerEventListener("open_reset_password_page", eventListener); //打开修改密码页面

        //打开微信登录
        registerEventListener("login_with_wechat", eventListener); //打开微信登录

        //打开qq登录
        registerEventListener("login_with_qq", eventListener); //打开qq登录

        registerEventListener("phone_login_code_select", eventListener); //手机登录选择国家

        //手机验证码登陆成功
        registerEventListener("loc_phone_login_suc", eventListener);

        //手机号未注册
        registerEventListener("loc_phone_unregister", eventListener);

        //登陆授权拓展
        registerEventListener("woao_authorization_ext", eventListener);

        //访问相册
        registerEventListener("show_image", eventListener);

        //同城页
        registerEventListener("open_follow_Page", eventListener);

        //好友页
        registerEventListener("open_friends_Page", eventListener);

        //绑定微信
        registerEventListener("bind_wechat_Page", eventListener);

        //请求通知权限
        registerEventListener("request_notify_authority", eventListener);

        //跳转系统通知页面
        registerEventListener("open_notify_authority", eventListener);

        //跳转系统设置页面
        registerEventListener("open_sysManager_page", eventListener);

        //打开设置页面
        registerEventListener("open_account_setting_page", eventListener);

        //下载页面
        registerEventListener("open_download_page", eventListener);

        //语言页面
        registerEventListener("open_language_page", eventListener);

        //邀请好友
        registerEventListener("inviteFriends", eventListener);

        //刷新缓存
        registerEventListener("refreshCache", eventListener);

        //清除缓存
        registerEventListener("clearCache", eventListener);

        //关于我们
        registerEventListener("aboutUS", eventListener);

        //注销账号
        registerEventListener("logoff", eventListener);

        //注销登录
        registerEventListener("logout", eventListener);

        //位置页面
        registerEventListener("open_location_Page", eventListener);

        //人物页面
        registerEventListener("open_personal_Page", eventListener);

        //给我们评价
        registerEventListener("goToEvaluate", eventListener);

        //功能分享
        registerEventListener("open_func_Page", eventListener);

        //首页分享
        registerEventListener("share_homePage", eventListener);

        //上传视频
        registerEventListener("upload_feed_video", eventListener);

        //搜索
        registerEventListener("tx_poi_search", eventListener);

        //打开精彩时刻
        registerEventListener("open_highlight_Page", eventListener);

        //分享精彩时刻
        registerEventListener("share_highlight_Page", eventListener);

        //下载精彩时刻
        registerEventListener("download_highlight_Page", eventListener);

        //h5分享功能
        registerEventListener("share_h5_page", eventListener);

        //展示多图
        registerEventListener("show_image_list", eventListener);

        //刷新消息数量
        registerEventListener("refresh_message_count", eventListener);

        //用户登录状态
        registerEventListener("user_login_state", eventListener);

        //获取相机权限
        registerEventListener("get_camera_permission", eventListener);

        //隐私政策
        registerEventListener("withdraw_privacyPolicy", eventListener);

        //视频发布获取默认视频数量
        registerEventListener("get_video_form_native", eventListener);

        //切换tab到希望页
        registerEventListener("exchange_tab_to_career", eventListener);

        //更新用户头像
        registerEventListener("update_personal_headPath", eventListener);

        //打开搜索
        registerEventListener("open_search", eventListener);

        //广告事件
        registerEventListener("add_ad_event", eventListener);

        //触发微信公众号相关操作
        registerEventListener("service_wechat_action", eventListener);

        //非篮球-分享
        registerEventListener("schedule_not_basketball_share", eventListener);

        //投射
        registerEventListener("schedule_detail_dlna", eventListener);

        //画中画
        registerEventListener("schedule_detail_pip", eventListener);

        // These two events are registered without their own comment. They use the same shared
        // listener as all the others.
        registerEventListener("ballgame_record_statistics_next", eventListener);

        registerEventListener("ballgame_next_finish_delay", eventListener);
    }

    //打开Flutter页面，附带公共参数
    public void startFlutterPage(String pageName, Map<String, Object> arguments) {
        // Stores pageName in cameraId. Only this overload writes cameraId, so opening a page
        // through the four-argument overload leaves the previous value in place.
        this.cameraId = pageName;
        // The common parameters are merged into the caller's own map, so arguments must be
        // non-null and mutable. An immutable map such as Map.of() throws on putAll. Any key that
        // commonParam also returns overwrites the caller's value for that key. The caller sees the
        // merged map after this returns.
        arguments.putAll(commonParam());
        FlutterBoost.instance().open(
                new FlutterBoostRouteOptions.Builder()
                        .pageName(pageName)
                        .arguments(arguments)
                        .build()
        );
    }

    /**
     * This overload does not add commonParam and does not touch cameraId. Any of arguments,
     * uniqueId and requestCode may be null, and a null one is simply left off the route options.
     */
    public void startFlutterPage(String pageName, Map<String, Object> arguments, String uniqueId, Integer requestCode) {
        FlutterBoostRouteOptions.Builder request = new FlutterBoostRouteOptions.Builder().pageName(pageName);

        // Null arguments are skipped rather than passed to the builder, so the page opens with the
        // builder's default arguments.
        if (arguments != null) {
            request.arguments(arguments);
        }

        // The uniqueId is set only when the caller supplies one. Otherwise the builder's default
        // applies.
        if (uniqueId != null) { //唯一码
            request.uniqueId(uniqueId);
        }

        if (requestCode != null) {
            // requestCode is boxed so that null can mean "no request code". Passing 0 still sets a
            // code of 0.
            request.requestCode(requestCode);
        }

        // Opening happens once all optional fields are applied. Nothing is set on the builder
        // after build().
        FlutterBoost.instance().open(request.build());
    }

}
