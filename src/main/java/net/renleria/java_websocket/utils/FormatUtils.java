/*
 * Builds the styled text for a live room's danmu overlay and chat list, and a few helpers around
 * it. Each builder joins coloured pieces from colorText, often after an icon prefix from
 * buildImageSpan, and returns a SpannableStringBuilder. getDanMuSpan picks one of the danmu
 * builders from the sender's role code. assembleUserMessageEntry turns raw sender info into the
 * UserMessageEntry that most builders read. Everything is static and stateless, so calls can
 * happen in any order.
 */
package net.renleria.java_websocket.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import net.renleria.util.EncryptUtil;

import net.renleria.java_websocket.RoundBackgroundSpan;
import net.renleria.java_websocket.VerticalImageSpan;
import net.renleria.java_websocket.param.MessageExtendInfoParam;
import net.renleria.java_websocket.param.MessageParam;
import net.renleria.java_websocket.param.MessageSenderInfoParam;
import net.renleria.java_websocket.param.UserMessageEntry;

public class FormatUtils {


    /**
     * Gives the whole string one foreground colour and returns a mutable builder so callers can
     * chain further pieces. The span is exclusive at both ends, so text appended later does not
     * take this colour and keeps its own span.
     */
    public static SpannableStringBuilder colorText(String str, int color){
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        builder.setSpan(new ForegroundColorSpan(color), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  builder;
    }


    /**
     * 获取球员label
     * @param extendInfo
     * @return
     */
    public static String getPlayerLabel(MessageExtendInfoParam extendInfo){
        StringBuilder sb = new StringBuilder();
        // An empty jersey number falls back to "0号" and an empty name to "球员". For example, number
        // "10" with no name gives "10号球员".
        sb.append(TextUtils.isEmpty(extendInfo.getJerseyNumber()) ? "0号" : extendInfo.getJerseyNumber() +"号")
                .append(TextUtils.isEmpty(extendInfo.getPlayerName()) ? "球员" : extendInfo.getPlayerName());
       return sb.toString();
    }

    /**
     * 数据播报-统计
     * @param msg
     * @return
     */
    public static SpannableStringBuilder setDataNoticeDanMu(UserMessageEntry msg){
        SpannableStringBuilder builder=new SpannableStringBuilder(msg.getMsg());
        // A single RoundBackgroundSpan covers the entire message, using white and the translucent
        // #50000000 colour with no icon or nickname. The message string is read twice, so getMsg
        // must return the same text both times for the span range to match.
        RoundBackgroundSpan span = new RoundBackgroundSpan(Color.parseColor("#FFFFFF"), Color.parseColor("#50000000"), 25);
        builder.setSpan(span,0,msg.getMsg().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 房间通知-文字弹幕
     * @param icon
     * @return
     */
    public static SpannableStringBuilder setRoomNoticeDanMu(Drawable icon, String content){
        SpannableStringBuilder builder=buildImageSpan(icon);
        // The notice text is green and follows the icon. No nickname is shown, so this also serves
        // role 200 in getDanMuSpan.
        return builder.append(colorText(content, Color.parseColor("#3CFD9C")));
    }

    /**
     * 普通用户-文字弹幕
     * @param msg
     * @return
     */
    public static SpannableStringBuilder setNormalUserDanMu(UserMessageEntry msg){
        // The nickname colour depends on isMyself, so the user's own danmu stands out from others.
        // The message itself is white to suit the overlay.
        return colorText(msg.getNickName() + ": ", Color.parseColor(msg.isMyself() ? "#5283F0" : "#8196C1"))
                .append(colorText(msg.getMsg(), Color.parseColor("#FFFFFF")));
    }

    /**
     * 管理员-文字弹幕
     * @param icon
     * @return
     */
    public static SpannableStringBuilder setManagerDanMu(Drawable icon,UserMessageEntry msg){
        SpannableStringBuilder builder=buildImageSpan(icon);
        builder.append(colorText(msg.getNickName() + ": " , Color.parseColor("#3CCAFD")))
                .append(colorText(msg.getMsg(), Color.parseColor("#FFFFFF")));
        return builder;
    }

    /**
     * 会员-文字弹幕
     * @param icon
     * @return
     */
    public static SpannableStringBuilder setMemberDanMu(Drawable icon,UserMessageEntry msg){
        SpannableStringBuilder builder=buildImageSpan(icon);
        builder.append(colorText(msg.getNickName() + ": ", Color.parseColor("#E4AC5D")))
                .append(colorText(msg.getMsg(), Color.parseColor("#FFFFFF")));
        return builder;
    }

    /**
     * 主播-文字弹幕
     * @param icon
     * @return
     */
    public static SpannableStringBuilder setAnchorDanMu(Drawable icon,UserMessageEntry msg){
        SpannableStringBuilder builder=buildImageSpan(icon);
        builder.append(colorText(msg.getNickName() + ": ", Color.parseColor("#FF6221")) )
                .append(colorText(msg.getMsg(), Color.parseColor("#FFFFFF")));
        return  builder;
    }


    /** 会员*/
    public static SpannableStringBuilder setWAMember(Drawable icon,UserMessageEntry msg) {
        // Unlike the white-text danmu variants above, these chat-list builders put the message in
        // dark #222222. The exception is setManager, which uses light blue.
        SpannableStringBuilder builder=buildImageSpan(icon);
        // The nickname is used as stored on the entry.
        builder.append(colorText(msg.getNickName() + ": ", Color.parseColor("#FFAD10")))
                .append(colorText(msg.getMsg(), Color.parseColor("#222222")));
        return builder;
    }
    /** 主播*/
    public static SpannableStringBuilder setAnchor(Drawable icon,UserMessageEntry msg) {
        SpannableStringBuilder builder=buildImageSpan(icon);
        builder.append(colorText(msg.getNickName() + ": ", Color.parseColor("#FF6221")) )
                .append(colorText(msg.getMsg(), Color.parseColor("#222222")));
        return  builder;
    }
    /** 管理员*/
    public static SpannableStringBuilder setManager(Drawable icon,UserMessageEntry msg) {
        SpannableStringBuilder builder=buildImageSpan(icon);
        builder.append(colorText(msg.getNickName() + ": ", Color.parseColor("#56A2FF")))
                .append(colorText(msg.getMsg(), Color.parseColor("#3CCAFD")));
        return builder;
    }
    /** 平台公告*/
    public static SpannableStringBuilder setPlatformNotice(Drawable icon,String text) {
        SpannableStringBuilder builder=buildImageSpan(icon);
        builder.append(colorText( "平台公告: " , Color.parseColor("#8296C1")))
                .append(colorText(text, Color.parseColor("#666666")));
        return builder;
    }

    /** 平台公告, with the given (translated) label in place of the icon and fixed label */
    public static SpannableStringBuilder setPlatformNotice(String label, String text) {
        // Same layout as the icon overload, but with no image prefix and with the caller's label
        // text in place of the fixed "平台公告".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(colorText(label + ": ", Color.parseColor("#8296C1")))
                .append(colorText(text, Color.parseColor("#666666")));
        return builder;
    }

    /** 按角色生成弹幕, 未知角色返回 null */
    public static SpannableStringBuilder getDanMuSpan(Drawable noticeIcon, Drawable memberIcon, Drawable managerIcon, UserMessageEntry msg) {
        // Maps only the exact codes 1, 200, 300 and 400. Codes such as 201 or 401, which isAnchor
        // and isManager accept, fall to default and give null, so callers must check the result.
        // Role 200 is drawn as a room notice here, not as an anchor danmu.
        switch (msg.getRole()){
            case 1:
                return setNormalUserDanMu(msg);
            case 200:
                return setRoomNoticeDanMu(noticeIcon, msg.getMsg());
            case 300:
                return setMemberDanMu(memberIcon, msg);
            case 400:
                return setManagerDanMu(managerIcon, msg);
            default:
                return null;
        }
    }

    public static String formatTextMessage(MessageParam msg) {
        // A null message gives an empty string. Only extend-info type 1 yields the message text,
        // and every other type yields "".
        if(msg == null)
            return "";
         if(msg.getExtendInfo().getType() == 1)
            return msg.getMsg();
         return "";
    }

    /**
     * 礼物描述展示
     */
    public static String getGiftDesc(MessageExtendInfoParam giftParam){
        // Picks the recipient label by support type: 1 is the team, 2 the player label, 3 the
        // league and 4 the host. Any other value gives "". For example, type 4 with host "Ann"
        // gives "Ann (主播)", and an empty host gives just "(主播)".
        if(giftParam.getSupportType() == 1){//球队
           return giftParam.getTeamName();
        }else if(giftParam.getSupportType() == 2){//球员
            return getPlayerLabel(giftParam);
        }else if(giftParam.getSupportType() == 3){//赛事
            return giftParam.getLeagueName();
        }else if(giftParam.getSupportType() == 4){//主播
            return TextUtils.isEmpty(giftParam.getHostUserName()) ? "(主播)" : giftParam.getHostUserName() + " (主播)";
        }
        return "";
    }

    public static SpannableStringBuilder getGiftSpanOnComboEnd(String userName, String giftDesc,String giftName,int giftNum){
        //显示玩家送礼结束
        SpannableStringBuilder builder = colorText(userName, Color.parseColor("#FD6B3C"));
        builder.append(colorText(" 送给 ", Color.parseColor("#222222")));
        // The description, gift name and count are joined into one orange run. For example,
        // "Team", "Ball" and 3 give "Team Ball x3".
        String giftDemo = giftDesc + " " + giftName + " x" + giftNum;
        builder.append(colorText(giftDemo, Color.parseColor("#FD6B3C")));
        return builder;
    }

    public static SpannableStringBuilder formatSpanMessage(UserMessageEntry msg){
        return colorText(msg.getNickName() + ": ", Color.parseColor(msg.isMyself() ? "#5283F0" : "#8196C1"))
                 .append(colorText(msg.getMsg(), Color.parseColor("#222222")));
    }

    public static SpannableStringBuilder formatSpanDataStatisticsMessage(Drawable icon,UserMessageEntry msg){
        SpannableStringBuilder builder = colorText("数据播报: ", Color.parseColor("#FF6221"));
        // The three trailing spaces keep the icon that follows from touching the message. Here the
        // icon is appended after the text instead of being a prefix.
        builder.append(colorText(msg.getMsg() + "   ", Color.parseColor("#222222")));
        SpannableStringBuilder spannableStringBuilder = buildImageSpan(icon);
        builder.append(spannableStringBuilder);
        return builder;
    }

    public static SpannableStringBuilder formatSpanDataNoticeMessage(UserMessageEntry msg){
        SpannableStringBuilder builder = colorText("数据播报: ", Color.parseColor("#FF6221"));
        // Each literal "<br/>" becomes a space, because the tag would otherwise show as raw text
        // in a plain span.
        builder.append(colorText(msg.getMsg().replace("<br/>", " "), Color.parseColor("#222222")));
        return builder;
    }

    /**
     * 判断是否为主播
     * @param role
     * @return
     */
    public static boolean isAnchor(int role) {
        return role == 200
                || role == 201
                || role == 202
                || role == 203;
    }

    /**
     * 判断是否为管理员
     * @param role
     * @return
     */
    public static boolean isManager(int role) {
        return role == 400
                || role == 401
                || role == 402
                || role == 403;
    }

    public static SpannableStringBuilder buildImageSpan(Drawable icon) {
        // The image span covers only the first of the two spaces. The second space stays as a gap
        // between the icon and whatever text is appended next.
        SpannableStringBuilder builder=new SpannableStringBuilder("  ");
        // An ImageSpan draws at the drawable's bounds, so they are set here to its minimum size.
        // This changes the caller's Drawable, so a shared instance keeps these bounds.
        icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
        VerticalImageSpan imgSpan=new VerticalImageSpan(icon);
        builder.setSpan(imgSpan,0,1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static UserMessageEntry assembleUserMessageEntry(String msg, MessageSenderInfoParam senderInfoParam){
        UserMessageEntry entry = new UserMessageEntry();
        // The logo is URL-decoded only when present, otherwise the entry keeps its default logo.
        // The nickname is decoded unconditionally, while the message text is stored as given.
        if(!TextUtils.isEmpty(senderInfoParam.getLogo())){
            entry.setLogo(EncryptUtil.urlDecode(senderInfoParam.getLogo()));
        }
        entry.setNickName(EncryptUtil.urlDecode(senderInfoParam.getNickName()));
        entry.setUserId(senderInfoParam.getUserId());
        entry.setRole(senderInfoParam.getRole());
        entry.setMsg(msg);
        return entry;
    }
}
