/*
 * Turns raw live-room chat data into styled Android text. The parsers split control strings of the
 * form "t=N&...c=..." into a user id, an "id,flag" pair or an IMMessageBean. The formatters build
 * plain text holding placeholder tokens such as "#vip " or "#level ", wrap it in a
 * SpannableStringBuilder and then add image, colour and clickable spans at positions found with
 * indexOf on the same plain text. The icon and colour helpers share that contract, so text and
 * indices must stay in step. Callers should run initChatTextHeight or initPhoneChatTextHeight
 * before reading the static chatTextHeight; the two chat formatters take the height as an argument
 * instead.
 */
package cn.alsafen.liveplus.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alsafen.liveplus.LiveSDK;
import cn.alsafen.liveplus.bean.playroom.IMMessageBean;
import cn.alsafen.liveplus.emoji.EmojiUtil;
import cn.alsafen.liveplus.view.ImageSpanCenter;
import cn.alsafen.liveplus.view.ImageSpanNet;
import cn.alsafen.liveplus.view.RadiusBackgroundSpan;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.renleria.R;
import net.renleria.framework.utils.KLog;
import net.renleria.util.AppUtils;
import net.renleria.view.VerticalImageSpan;

/**
 * Stateless apart from chatTextHeight; every member is static, so nothing needs an instance.
 */
public class ChatFormatUtil {
    /**
     * Pixel height of one chat text line, from font metrics. It is 0 until initChatTextHeight or
     * initPhoneChatTextHeight runs, and whichever of the two ran last decides the value returned
     * by getChatTextHeight.
     */
    public static int chatTextHeight;

    /**
     * Only ids of one to five characters get brackets: "1234" gives "[1234]", while "123456", null
     * or "" give "". Callers use the empty result to leave the room number out of the text and to
     * skip colouring it.
     */
    public static String wrapInBrackets(String roomId) {
        if (!TextUtils.isEmpty(roomId) && roomId.length() < 6) {
            return "[" + roomId + "]";
        }
        return "";
    }

    /**
     * 添加分享图片
     */
    public static void addShareIcon(Context mContext, int chatTextHeight, SpannableStringBuilder spanData, String allData, String shareType, boolean isForPhone) {

        // Scales the share drawable to chatTextHeight, keeping its aspect ratio. Unlike the other
        // icon helpers, the span covers the whole shareType token, trailing characters included,
        // and only its first occurrence in allData. allData must be the text spanData was built
        // from, or the indices land on the wrong characters.
        Drawable d = mContext.getResources().getDrawable(R.drawable.l_chat_share);
        int sH2 = chatTextHeight;
        // Width follows height: an intrinsic 30x20 drawable at a height of 40 gets 40*30/20 = 60
        // px of width. Integer division rounds down.
        int sW2 = (sH2 * d.getIntrinsicWidth()) / d.getIntrinsicHeight();
        d.setBounds(0, 0, sW2, sH2);
        spanData.setSpan(new ImageSpanCenter(mContext, d,
                        DynamicDrawableSpan.ALIGN_BASELINE), allData.indexOf(shareType),
                allData.indexOf(shareType) + shareType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Handles only flag "t=4": the flag is the text before the first '&', the payload is the text
     * after the last '=', and the id is whatever follows the first '-' in that payload. For
     * example, "t=4&c=abc-123" gives "123". Any other flag, or empty data, gives "".
     */
    public static String kickOutEvent(String data) {
        String kickedOutUserId = "";
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("t=")) {
                if (data.contains("c=")) {
                    int kickoutFlagIndex = data.indexOf("&");
                    String kickoutFlag = data.substring(0, kickoutFlagIndex);
                    if (kickoutFlag.equals("t=4")) {
                        // Uses the last '=' so earlier key=value pairs are skipped. An '=' inside
                        // the payload itself would cut the payload at that point.
                        int kickoutUserIdIndex = data.lastIndexOf("=");
                        String kickoutData = data.substring(kickoutUserIdIndex + 1);
                        // With no '-' in the payload, indexOf returns -1, and substring(0) returns
                        // the whole payload as the id.
                        int kickoutUserId = kickoutData.indexOf("-");
                        kickedOutUserId = kickoutData.substring(kickoutUserId + 1);
                    }
                }
            }
        }
        return kickedOutUserId;
    }

    /**
     * 禁言
     */
    public static String banChat(String data) {
        // Same parsing as kickOutEvent but for flag "t=2": "t=2&c=x-55" gives "55", and any other
        // input gives "".
        String banChatUserId = "";
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("t=")) {
                if (data.contains("c=")) {
                    int banChatFlagIndex = data.indexOf("&");
                    String banChatFlag = data.substring(0, banChatFlagIndex);
                    if (banChatFlag.equals("t=2")) {
                        int banChatUserIdIndex = data.lastIndexOf("=");
                        String banChatData = data.substring(banChatUserIdIndex + 1);
                        int cannotChatUserId = banChatData.indexOf("-");
                        banChatUserId = banChatData.substring(cannotChatUserId + 1);
                    }
                }
            }
        }
        return banChatUserId;
    }

    /**
     * 禁言解禁
     */
    public static String releaseBanChat(String data) {
        // Same parsing as kickOutEvent for flag "t=3": "t=3&c=x-9" gives "9", and any other input
        // gives "".
        String releasedUserId = "";
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("t=")) {
                if (data.contains("c=")) {
                    int removeBanChatFlagIndex = data.indexOf("&");
                    String removeBanChatFlag = data.substring(0, removeBanChatFlagIndex);
                    if (removeBanChatFlag.equals("t=3")) {
                        int removeBanChatIndex = data.lastIndexOf("=");
                        String removeBanChatData = data.substring(removeBanChatIndex + 1);
                        int removeBanChatUserId = removeBanChatData.indexOf("-");
                        releasedUserId = removeBanChatData.substring(removeBanChatUserId + 1);
                    }
                }
            }
        }
        return releasedUserId;
    }

    /**
     * 设置IM服务器消息
     */
    public static IMMessageBean setRoomNotice(String data) {
        // For flag "t=1" it returns a new bean whose message is everything after the last '=' and
        // whose roomNotice field holds the fixed marker "roomNotice". For example, "t=1&c=hello"
        // gives msg "hello". Every other input returns null, so callers must null-check.
        IMMessageBean noticeBean;
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("t=")) {
                if (data.contains("c=")) {
                    int roomNoticeFlagIndex = data.indexOf("&");
                    String roomNoticeFlag = data.substring(0, roomNoticeFlagIndex);
                    if (roomNoticeFlag.equals("t=1")) {
                        int roomNoticeIndex = data.lastIndexOf("=");
                        String roomNotice = data.substring(roomNoticeIndex + 1);
                        noticeBean = new IMMessageBean();
                        // The marker is a constant string, not the notice text; the notice itself
                        // goes into msg on the next line.
                        noticeBean.setRoomNotice("roomNotice");
                        noticeBean.setMsg(roomNotice);
                        return noticeBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 解析 t=5 / t=6 消息中的用户ID，返回 "用户ID,标识"
     */
    public static String getUserIdByActionMonitor(String data) {
        // Accepts flags "t=5" and "t=6" only. It returns the id after the first '-' of the
        // payload, then a comma, then the flag itself, so "t=6&c=a-42" gives "42,t=6". Callers can
        // split on the comma to get both parts back. Anything else gives "".
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("t=")) {
                if (data.contains("c=")) {
                    int actionFlagIndex = data.indexOf("&");
                    String actionFlag = data.substring(0, actionFlagIndex);
                    // The flag is read before the payload, so other event types return early
                    // without touching the payload.
                    if (!actionFlag.equals("t=5") && !actionFlag.equals("t=6")) {
                        return "";
                    }
                    int actionDataIndex = data.lastIndexOf("=");
                    String actionData = data.substring(actionDataIndex + 1);
                    int actionUserId = actionData.indexOf("-");
                    return actionData.substring(actionUserId + 1) + "," + actionFlag;
                }
            }
        }
        return "";
    }

    /**
     * Wraps non-empty data in a bean tagged "gift" and returns null for null or empty data.
     */
    public static IMMessageBean setGiftMsg(String data) {
        if (!TextUtils.isEmpty(data)) {
            IMMessageBean giftBean = new IMMessageBean();
            giftBean.setGiftType("gift");
            giftBean.setMsg(data);
            return giftBean;
        }
        return null;
    }

    /**
     * Unlike setGiftMsg, it has no empty check, so a bean tagged "welcome" is built even for null
     * or empty data.
     */
    public static IMMessageBean setWelcomeMessage(String data) {
        IMMessageBean welcomeBean = new IMMessageBean();
        welcomeBean.setWelcomeType("welcome");
        welcomeBean.setMsg(data);
        return welcomeBean;
    }


    /**
     * 格式化聊天室消息（聊天、送礼等）
     *
     * @return SpannableStringBuilder
     */

    public static SpannableStringBuilder chatMessageFormat(Context mContext, final IMMessageBean messageBean, int chatTextHeight, ClickTextCallback clickBack) {
        // Chooses a layout by getType(). Each case first builds a plain string and then places
        // spans by searching that same string, so a case that changes the text must also change
        // its searches. Types with no case here (1, 6, 9 and any other value) return null.
        SpannableStringBuilder spannable = null;
        // Cases 0, 2 and 3 cover the usual chat, gift and broadcast lines; the remaining cases
        // mostly colour a single message.
        switch (messageBean.getType()) {
            case 0: {
                final int manager_level = messageBean.getManager_level();// 普通关注者0     管理员2     超管3   od5
                // vipType and richLevel decide which tokens go at the front of the line; the icons
                // that replace those tokens come later in this case.
                final int vipType = messageBean.getVip_type();
                final int richLevel = messageBean.getRichlevel();
                String vipFlag = "";
                String mySuperManagerFlag = "";// 超管
                String myManagerFlag = "";// 管理员
                String clientTypeFlag = "";// 手机标识
                String[] gift = messageBean.getRegal();// 礼物
                List<String> giftFlags = null;
                boolean isSaved = false;
                // Any vip type of 0 or more adds the token, so only negative values leave it out.
                if (vipType >= 0) // 贵族
                    vipFlag = "#vip ";
                if (3 == manager_level) {// 超级管理员
                    mySuperManagerFlag = "#smanager ";
                } else if (2 == manager_level) {// 管理员
                    myManagerFlag = "#manager ";
                }

                // On this display only client type 1 gets the phone token; chatPhoneMessageFormat
                // also accepts type 2.
                if (1 == messageBean.getClienttype()){// 判断是否是手机
                    clientTypeFlag = "#phone ";
                }
                // Each gift becomes "#" + name + index + " ". Regal ["xin","rose"] gives "#xin0
                // #rose1 ". The index keeps repeated names apart, so indexOf finds a separate
                // token for each one. A "xin" entry also sets isSaved, which later turns the
                // message body red.
                StringBuilder giftTempStr = new StringBuilder();
                if(gift != null){// 礼物
                    int len = gift.length;
                    giftFlags = new ArrayList<String>();
                    for (int i = 0; i < len; i++) {
                        if("xin".equals(gift[i])){
                            isSaved = true;
                        }
                        // giftFlags holds the same tokens, built in the same order, so item i of
                        // giftFlags matches gift[i] in the loop below.
                        giftFlags.add("#" + gift[i] + i + " ");
                        giftTempStr.append("#");
                        giftTempStr.append(gift[i]);
                        giftTempStr.append(i);
                        giftTempStr.append(" ");
                    }

                }
                String levelFlag = "";
                // A level-5 manager always gets the level slot, even with richLevel 0; anyone else
                // gets it only when richLevel is non-zero.
                if(5 == (manager_level) || richLevel!=0){// od 或者 rich 不为0 时显示等级
                    levelFlag = "#level ";
                }

                // Token order is level, vip, super manager, manager, phone, gifts, name, room,
                // then the message. For example, richLevel 3, vip 0, client 1, user "Tom", room
                // "88" and msg "hi" give "#level #vip #phone Tom[88]: hi".
                String chatMessage = levelFlag + vipFlag + mySuperManagerFlag + myManagerFlag + clientTypeFlag+  giftTempStr.toString() + messageBean.getFromUser() + ChatFormatUtil.wrapInBrackets(messageBean.getRoom_num()) + ": " + messageBean.getMsg();
                spannable = new SpannableStringBuilder(chatMessage);
                spannable.clearSpans();
                // Emoji spans go in first and use a taller box (text height + 4dp) than the icons
                // that follow.
                EmojiUtil.textToEmoji(mContext, chatMessage, chatTextHeight + DensityUtil.dip2px(4), spannable);// 替换emoji表情

                // The "#level " slot holds one icon: a level-5 manager gets the od icon even with
                // a non-zero rich level, and anyone else with the token gets the rich icon.
                if (5 == (manager_level)) {
                    addOdIcon(mContext, chatTextHeight, spannable, chatMessage, levelFlag, false);
                }else if(!TextUtils.isEmpty(levelFlag)){
                    addRichLevelIcon(mContext, chatTextHeight, spannable, chatMessage, levelFlag, messageBean.getRichlevel(), false);
                }
                if (!TextUtils.isEmpty(vipFlag)) {// 贵族
                    // The end index leaves out the trailing space: "#vip " has length 5, so the
                    // image covers "#vip" and the space stays visible as a gap.
                    spannable.setSpan(new ImageSpanCenter(mContext, R.drawable.lp_room_char_guest, DynamicDrawableSpan.ALIGN_BASELINE), chatMessage.indexOf(vipFlag),
                            chatMessage.indexOf(vipFlag) + vipFlag.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // At most one manager token is set, so these branches add at most one manager
                // icon.
                if (!TextUtils.isEmpty(mySuperManagerFlag)) {// 超管
                    addManagerIcon(mContext, chatTextHeight, spannable, chatMessage, mySuperManagerFlag, true,false);
                } else if (!TextUtils.isEmpty(myManagerFlag)) {// 管理员
                    addManagerIcon(mContext, chatTextHeight, spannable, chatMessage, myManagerFlag, false,false);
                }
                // The token is only set for client type 1, and addClientTypeIcon picks the
                // drawable again from the client type.
                if (!TextUtils.isEmpty(clientTypeFlag)) {
                    addClientTypeIcon(mContext, chatTextHeight, messageBean.getClienttype(), spannable, chatMessage, clientTypeFlag);
                }
                // Each gift image is looked up in the ImageLoader cache under a key built from the
                // URL with size 0x0 and CENTER_INSIDE. A bitmap stored under any other key is
                // missed, and the network span is used instead.
                if(!TextUtils.isEmpty(giftTempStr.toString()) && giftFlags!=null)
                    for (int i = 0; i < giftFlags.size(); i++) { // 判断显示礼物

                        // The picture URL is the fixed gift-image path, then the gift name, then
                        // ".png".
                        String picUrl = "http://www.live-gift.example/images/gift/" + gift[i] + ".png";
                        String key = ImageLoader.getCacheKey(picUrl, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
                        Bitmap cachedBitmap = ImageLoader.getInstance().getCache()
                                .getBitmap(key);
                        // On a cache hit the bitmap is drawn right away. On a miss, ImageSpanNet
                        // gets the URL and the target height instead of a drawable.
                        if (null != cachedBitmap) {// 缓存中存在图片

                            Drawable d = new BitmapDrawable(cachedBitmap);
                            int gH = chatTextHeight + DensityUtil.dip2px(2);
                            // For example, a 60x40 cached bitmap at gH 42 gets a width of 42*60/40
                            // = 63 px.
                            int gW = (gH * d.getIntrinsicWidth()) / d.getIntrinsicHeight();
                            d.setBounds(0, 0, gW, gH);
                            ImageSpanCenter span = new ImageSpanCenter(mContext, d,
                                    DynamicDrawableSpan.ALIGN_BASELINE);

                            String fl = giftFlags.get(i);
                            if (!TextUtils.isEmpty(fl)) {
                                // The token is always in chatMessage, because it was appended from
                                // the same loop; the check only protects against a later change to
                                // the text.
                                if (chatMessage.contains(fl)) {
                                    spannable.setSpan(span,
                                            chatMessage.indexOf(fl),
                                            chatMessage.indexOf(fl) + fl.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        } else {
                            String fl = giftFlags.get(i);
                            ImageSpanNet noticeSpan = new ImageSpanNet(mContext, null,
                                    DynamicDrawableSpan.ALIGN_BASELINE, picUrl, chatTextHeight, null);
                            spannable.setSpan(noticeSpan,
                                    chatMessage.indexOf(fl),
                                    chatMessage.indexOf(fl) + fl.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                // The clickable span covers the first occurrence of the sender name.
                // updateDrawState removes the default underline, and onClick passes the original
                // bean to clickBack when it is non-null. As with any ClickableSpan, clicks only
                // arrive if the TextView has a link-handling movement method.
                spannable.setSpan(new ClickableSpan() {

                                      // Calling super first keeps the default link colour; only
                                      // the underline is turned off.
                                      @Override
                                      public void updateDrawState(TextPaint ds) {
                                          super.updateDrawState(ds);
                                          LogUtil.infoTag("0229", "---------------------");
                                          ds.setUnderlineText(false);
                                      }

                                      @Override
                                      public void onClick(View view) {
                                          // The callback gets the whole original bean, so it can
                                          // read the sender and room fields.
                                          LogUtil.infoTag("0229", "---------------------" + messageBean.getFromUser());
                                          if (clickBack != null)
                                              clickBack.onClick(messageBean);
                                      }
                                  },
                        chatMessage.indexOf(messageBean.getFromUser()),
                        chatMessage.indexOf(messageBean.getFromUser())
                                + messageBean.getFromUser().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置聊天内容用户名和房间号的颜色
                setForegroundColorToFromName(spannable, chatMessage, messageBean.getFromUser(), false);
                // Does nothing when wrapInBrackets gives "", that is, when the room id is empty or
                // six or more characters long.
                setForegroundColorToRoomId(spannable, chatMessage, messageBean.getRoom_num(), false);
                // lastIndexOf is used because the body sits at the end of the line, so a name or
                // token that happens to contain the same words is skipped.
                if (isSaved){
                    setForegroundColorToMsg(spannable, chatMessage, messageBean.getMsg(), false);
                }
                // This colour comes from the server and is set after the red colour on the same
                // range. Color.parseColor throws IllegalArgumentException for strings it cannot
                // parse.
                if (!TextUtils.isEmpty(messageBean.getMsgColor())){
                    setServerColorToMsg(spannable, chatMessage, messageBean.getMsg(), messageBean.getMsgColor());
                }
                break;
            }
            // This case has no braces, so its local variables belong to the whole switch block.
            // The cases after it can't reuse these names, and they declare theirs inside braces.
            case 2:// 礼物消息

                // A mystery sender hides the level, vip and phone tokens and the name, and a fixed
                // label is shown in their place.
                final boolean isMysteryMessage = messageBean.is_mystery();// 是否是神秘人信息
                final int m_Vip_type = messageBean.getVip_type();
                String m_ClientTypeFlag = "";// 手机标识
                String m_VipFlag = "";// 贵族标识
                String m_LevelFlag = "";
                String m_Manager_levelFlag = "";
                String m_MysteryManFlag = "";
                String m_FromUser = "";
                String m_RoomName = "";
                String m_GiftUrl = ""; 	//	礼物url
                // For a non-mystery sender the level token starts on, but it is cleared further
                // down when the rich level is 0.
                if (!isMysteryMessage) {// 不是神秘人
                    m_LevelFlag = "#level ";
                    if (m_Vip_type >= 0)// 是贵族
                    {
                        m_VipFlag = "#vip ";
                    }
                } else {
                    m_VipFlag = "";
                    m_LevelFlag = "";
                }
                if (!isMysteryMessage &&  3 == messageBean.getManager_level()) {// 如果是超管
                    m_Manager_levelFlag = "";
                } else if (!isMysteryMessage &&  2 == messageBean.getManager_level()) {// 如果是管理员
                    m_Manager_levelFlag = "";
                }
                // On this gift line, both client types 1 and 2 get the phone token.
                if (!isMysteryMessage && (1 == messageBean.getClienttype() ||2==messageBean.getClienttype())) {// 判断是否是手机

                    m_ClientTypeFlag = "#phone ";
                }
                if (isMysteryMessage) {// 神秘人

                    m_MysteryManFlag = "神秘人";
                }

                if (!isMysteryMessage) {// 显示名字

                    m_FromUser = messageBean.getFromUser();// 用户名
                } else {
                    m_FromUser = "";
                }

                // For a mystery anchor the real name comes back, wrapped in parentheses, and is
                // made clickable below.
                if (isMysteryMessage && messageBean.isAnchor())// 针对主播，括号名字
                    m_FromUser = "(" + messageBean.getFromUser() + ")";


                // 房间号 以及房间
                if (TextUtils.isEmpty(messageBean.getRoom_username()))
                    m_RoomName = "";
                else
                    m_RoomName = messageBean.getRoom_username();

                String m_GiftUrlFlag = "";
                String m_GiftUrlNoFlag = "";
                String m_GiftNumFlag = "";
                // Only type_enter 3 builds a gift description; for other values the text ends in
                // the name followed by a space, and no gift icon is added.
                if (messageBean.getType_enter() ==3) { // 送礼物
                    m_GiftUrlFlag = "送给主播";
                    m_GiftUrlFlag += m_RoomName;
                    // The count is followed by a fixed unit character and then the gift name.
                    m_GiftUrlFlag += messageBean.getGiftCount() + "个";
                    m_GiftUrlFlag += messageBean.getGiftName();

                    // The picture token is "#" plus the full image URL, so one image span can
                    // cover the whole URL text.
                    m_GiftUrlNoFlag = "http://www.live-gift.example/images/gift/" + messageBean.getGiftPic()
                            + ".png";
                    m_GiftUrl = m_GiftUrlNoFlag;
                    m_GiftUrlNoFlag = "#" + m_GiftUrlNoFlag;
                    // For example, a count of 5 gives " x 5", which is later coloured with the
                    // gift-number colour.
                    m_GiftNumFlag = " x " + messageBean.getGiftCount();
                }
                // The level token is cleared here when the rich level is 0, even if it was set
                // above for a non-mystery sender.
                if(messageBean.getRichlevel()==0)
                    m_LevelFlag = "";

                // Example: rich level 2, vip 1, client 2, user "Tom", count 3 and gift "Rose" give
                // "#level #vip #phone Tom " + the fixed gift text + "3" + unit + "Rose" + "#<url>"
                // + " x 3".
                String giftChatMessage = m_LevelFlag + m_VipFlag + m_ClientTypeFlag+ m_MysteryManFlag + m_FromUser + " " + m_GiftUrlFlag + m_GiftUrlNoFlag
                        + m_GiftNumFlag;
                spannable = new SpannableStringBuilder(giftChatMessage);

                // Icons are added only for non-mystery senders, since for mystery senders those
                // tokens are empty.
                if(!isMysteryMessage){
                    if (!TextUtils.isEmpty(m_LevelFlag)) {// rich
                        addRichLevelIcon(mContext, chatTextHeight, spannable, giftChatMessage, m_LevelFlag, messageBean.getRichlevel(), false);
                    }
                    if (!TextUtils.isEmpty(m_VipFlag)) {// 贵族#vip 图标
                        spannable.setSpan(new ImageSpanCenter(mContext, R.drawable.lp_room_char_guest, DynamicDrawableSpan.ALIGN_BASELINE), giftChatMessage.indexOf(m_VipFlag),
                                giftChatMessage.indexOf(m_VipFlag) + m_VipFlag.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (!TextUtils.isEmpty(m_Manager_levelFlag)) {// 超管

                        addManagerIcon(mContext, chatTextHeight, spannable, giftChatMessage, m_Manager_levelFlag, true,false);
                    } else if (!TextUtils.isEmpty(m_Manager_levelFlag)) {// 普通
                        addManagerIcon(mContext, chatTextHeight, spannable, giftChatMessage, m_Manager_levelFlag, false,false);
                    }
                    if(!TextUtils.isEmpty(m_ClientTypeFlag)){
                        addClientTypeIcon(mContext, chatTextHeight, messageBean.getClienttype(), spannable, giftChatMessage,m_ClientTypeFlag);

                    }
                }

                // Mystery senders who are not anchors have an empty m_FromUser, so this block is
                // only entered when there is a name to click.
                if (!isMysteryMessage || (isMysteryMessage && messageBean.isAnchor()))
                {
                    spannable.setSpan(new ClickableSpan() {

                                          @Override
                                          public void updateDrawState(TextPaint ds) {
                                              super.updateDrawState(ds);
                                              ds.setUnderlineText(false);
                                          }

                                          @Override
                                          public void onClick(View view) {


                                              LogUtil.infoTag("0229", "---------------------" + messageBean.getFromUser());
                                              if (clickBack != null)
                                                  clickBack.onClick(messageBean);
                                          }
                                      },
                            giftChatMessage.indexOf(m_FromUser),
                            giftChatMessage.indexOf(m_FromUser) + m_FromUser.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置送礼人用户名的颜色
                    setForegroundColorToFromName(spannable, giftChatMessage, m_FromUser, false);
                }
                // Colours the fixed mystery label; for non-mystery senders the label is "" and
                // this is skipped.
                if(isMysteryMessage)
                    setForegroundColorToFromMystery(spannable, giftChatMessage, m_MysteryManFlag, false);

                // m_GiftUrlFlag is non-empty only for type_enter 3, so the picture token and count
                // exist whenever this block runs.
                if (!TextUtils.isEmpty(m_GiftUrlFlag)) {// 礼物图标
                    // A gift picture id of "0" uses a bundled drawable in place of a URL. Here gW
                    // holds the height (text height + 1dp) and gH the width worked out from it, so
                    // setBounds(0, 0, gH, gW) is still width by height.
                    if("0".equals(messageBean.getGiftPic())){
                        Drawable drawable = mContext.getResources().getDrawable(
                                R.drawable.jiayou);
                        int gW = chatTextHeight + DensityUtil.dip2px(1);
                        int gH = (gW * drawable.getIntrinsicWidth())
                                / drawable.getIntrinsicHeight();
                        drawable.setBounds(0, 0, gH, gW);
                        spannable.setSpan(new ImageSpanCenter(mContext, drawable,
                                        DynamicDrawableSpan.ALIGN_BASELINE),
                                giftChatMessage.indexOf(m_GiftUrlNoFlag),
                                giftChatMessage.indexOf(m_GiftUrlNoFlag)
                                        + m_GiftUrlNoFlag.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // In this branch the count is coloured without an empty check, because
                        // type_enter 3 always sets the count token.
                        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_tv_lp_room_chat_gift_number_color)),
                                giftChatMessage.indexOf(m_GiftNumFlag)
                                , giftChatMessage.indexOf(m_GiftNumFlag)
                                        + m_GiftNumFlag.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{

                        // Same cache-key rule as for the gift tokens on plain chat lines: size 0x0
                        // and CENTER_INSIDE.
                        String key2 = ImageLoader.getCacheKey(m_GiftUrl, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
                        Bitmap cachedBitmap = ImageLoader.getInstance().getCache().getBitmap(key2);
                        if (null != cachedBitmap) {// 存在图片
                            Drawable d = new BitmapDrawable(cachedBitmap);
                            // For example, a text height of 40 with 2dp as 4 px gives gH2 = 44; a
                            // 50x50 bitmap is then 44x44.
                            int gH2 = chatTextHeight + DensityUtil.dip2px(2);
                            int gW2 = (gH2 * d.getIntrinsicWidth())
                                    / d.getIntrinsicHeight();
                            d.setBounds(0, 0, gW2, gH2);
                            LogUtil.infoTag("0324", "PC   fontHeight = "+chatTextHeight);
                            LogUtil.infoTag("0324", "PC  gW2 = "+gW2 +"; gH2 = "+ gH2);
                            ImageSpanCenter span2 = new ImageSpanCenter(mContext, d,
                                    DynamicDrawableSpan.ALIGN_BASELINE);
                            spannable.setSpan(span2,
                                    giftChatMessage.indexOf(m_GiftUrlNoFlag),
                                    giftChatMessage.indexOf(m_GiftUrlNoFlag)
                                            + m_GiftUrlNoFlag.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if(!TextUtils.isEmpty(m_GiftNumFlag))
                                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_tv_lp_room_chat_gift_number_color)),
                                        giftChatMessage.indexOf(m_GiftNumFlag)
                                        , giftChatMessage.indexOf(m_GiftNumFlag)
                                                + m_GiftNumFlag.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // On a miss, ImageSpanNet gets the URL and the text height, and the
                            // count is coloured as in the cached branch.
                            ImageSpanNet span2 = new ImageSpanNet(mContext, null,
                                    DynamicDrawableSpan.ALIGN_BASELINE, m_GiftUrl, chatTextHeight, null);
                            spannable.setSpan(span2,
                                    giftChatMessage.indexOf(m_GiftUrlNoFlag),
                                    giftChatMessage.indexOf(m_GiftUrlNoFlag)
                                            + m_GiftUrlNoFlag.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if(!TextUtils.isEmpty(m_GiftNumFlag))
                                spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.live_tv_lp_room_chat_gift_number_color)),
                                        giftChatMessage.indexOf(m_GiftNumFlag)
                                        , giftChatMessage.indexOf(m_GiftNumFlag)
                                                + m_GiftNumFlag.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }


                }
                break;
            // Message, then a space, then an optional end token. Guest-flag 1 (getJiabin) adds
            // "#endImage", which becomes an icon.
            case 3: {//全房间广播 瞬间接收的信息
                final String chatMessage = messageBean.getMsg();
                String gifI = messageBean.getJiabin() == 1 ? "#endImage" : "";

                // The space is added even when gifI is empty, so the text always ends with at
                // least one space.
                String endMessage = chatMessage + " " + gifI;
                spannable = new SpannableStringBuilder(endMessage);

                if (messageBean.isWelcomeBar()){//欢迎提示
                    // endMessage starts with chatMessage, so indexOf gives 0 and the colour covers
                    // exactly the message part.
                    spannable.setSpan(
                            new ForegroundColorSpan(mContext.getResources().getColor(
                                    R.color.live_tv_lp_room_chat_welcome_color)),
                            endMessage.indexOf(chatMessage),
                            endMessage.indexOf(chatMessage) + chatMessage.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    spannable.setSpan(
                            new ForegroundColorSpan(mContext.getResources().getColor(
                                    R.color.live_tv_lp_room_chat_text_color)),
                            endMessage.indexOf(chatMessage),
                            endMessage.indexOf(chatMessage) + chatMessage.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The name is coloured at its first occurrence in the text, and only when the bean
                // has a sender.
                if(!TextUtils.isEmpty(messageBean.getFromUser())){
                    // 设置用户名颜色
                    setForegroundColorToFromName(spannable, endMessage, messageBean.getFromUser(), false);
                }

                // Colours a fixed five-character phrase at its first occurrence, if the text
                // contains it.
                setBrowserTextForegroundColor(spannable, endMessage);

                if (!TextUtils.isEmpty(gifI)) {// 结尾图标
                    // Wealth flag 1 resolves a drawable by name from the rich level: level 4 looks
                    // up "host4". Any other value uses the guest drawable.
                    if(messageBean.getIsHosterWealth() == 1){
                        spannable.setSpan(
                                new ImageSpanCenter(mContext, ResourceUtil.getDrawableId(mContext, "host"+messageBean.getRichlevel()),
                                        DynamicDrawableSpan.ALIGN_BASELINE), endMessage.indexOf(gifI),
                                endMessage.indexOf(gifI) + gifI.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else {
                        spannable.setSpan(
                                new ImageSpanCenter(mContext, R.drawable.lp_room_char_guest,
                                        DynamicDrawableSpan.ALIGN_BASELINE), endMessage.indexOf(gifI),
                                endMessage.indexOf(gifI) + gifI.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            }
            // Share line: client type 1 puts the sender name and a space before the message; other
            // types show the message alone, which may already contain the name.
            case 5: {

                // 分享
                final String shareMessage = messageBean.getMsg();
                String shareStr = messageBean.getFromUser();
                String allData = "";
                if(messageBean.getClienttype() == 1){
                    allData = shareStr + " " + shareMessage;
                }else
                    allData = shareMessage;
                spannable = new SpannableStringBuilder(allData);
                // The name colour is applied only when the name is non-empty and actually appears
                // in the text.
                if (null != shareStr && allData.contains(shareStr) && !TextUtils.isEmpty(shareStr)) {
                    // 设置用户名颜色
                    spannable.setSpan(
                            new ForegroundColorSpan(mContext.getResources().getColor(
                                    R.color.live_tv_lp_room_chat_username_color)),
                            allData.indexOf(shareStr),
                            allData.indexOf(shareStr) + shareStr.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // For a non-phone client with a name, the share colour runs from the end of the
                // name to the end of the text. For example, "Tom shared it" with name "Tom"
                // colours 3..13. Otherwise only the message range is coloured.
                if (messageBean.getClienttype() != 1 && !TextUtils.isEmpty(shareStr)) {// 不是手机
                    // 分享内容赋值颜色
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                                    R.color.live_tv_lp_room_chat_share_color)),
                            allData.indexOf(shareStr) + shareStr.length(),
                            allData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                                    R.color.live_tv_lp_room_chat_share_color)), allData.indexOf(shareMessage),
                            allData.indexOf(shareMessage) + shareMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }
            // Prize notice: name, room name with bracketed number, and gift name, all joined by
            // fixed words. Each of the three parts is coloured at its first occurrence with the
            // user-name colour.
            case 13: {
                // 中奖通知
                String inform = messageBean.getFromUser() + "在" + messageBean.getRoom_username() + "["
                        + messageBean.getRoom_num() + "]" + "房间获得了"
                        + messageBean.getGiftName();
                spannable = new SpannableStringBuilder(inform);
                setForegroundColorToFromName(spannable, inform, messageBean.getFromUser(), false);
                setForegroundColorToFromName(spannable, inform, messageBean.getRoom_username() + "["
                        + messageBean.getRoom_num() + "]", false);
                setForegroundColorToFromName(spannable, inform, messageBean.getGiftName(), false);

                break;
            }
            // Wealth-level line: the message plus " #level", where the token becomes the icon
            // named "rich" + level.
            case 4: {// 财务等级


                final String rich = messageBean.getMsg();
                String endTag = "";
                // Any level of 0 or more adds the token, so only negative levels leave it out.
                if (messageBean.getRichlevel() >= 0)
                    endTag = " #level";
                final String richChatMessage = rich + endTag;
                spannable = new SpannableStringBuilder(richChatMessage);

                if (!TextUtils.isEmpty(rich)) {// 设置消息颜色
                    spannable.setSpan(
                            new ForegroundColorSpan(mContext.getResources().getColor(
                                    R.color.live_tv_lp_room_chat_text_color)),
                            richChatMessage.indexOf(rich),
                            richChatMessage.indexOf(rich) + rich.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(endTag)) {// 设置等级，
                    // ResourceUtil turns a name into a drawable id: level 7 looks up "rich7".
                    int rich2 = ResourceUtil.getDrawableId(mContext, "rich" + messageBean.getRichlevel());
                    Drawable richDrawable = mContext.getResources().getDrawable(rich2);
                    // For example, a text height of 40 with 4dp as 8 px gives 32; a 50x25 drawable
                    // then gets a width of 32*50/25 = 64.
                    int gH2 = chatTextHeight - DensityUtil.dip2px(4);
                    int gW2 = (gH2 * richDrawable.getIntrinsicWidth()) / richDrawable.getIntrinsicHeight();
                    richDrawable.setBounds(0, 0, gW2, gH2);
                    // The +1 skips the leading space of " #level", so the icon covers the six
                    // characters "#level" and the space stays as a gap.
                    spannable.setSpan(new ImageSpanCenter(mContext, richDrawable,
                                    DynamicDrawableSpan.ALIGN_BASELINE), richChatMessage.indexOf(endTag)+ 1,
                            richChatMessage.indexOf(endTag) + endTag.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                break;
            }
            // All styling is done in buildWelcomeMessage, with isForPhone false.
            case 10: {// 欢迎消息
                spannable = buildWelcomeMessage(mContext, messageBean, chatTextHeight, false);
                break;
            }
            // Builds the red-packet line in a shared helper, with the click callback attached to
            // the room number.
            case 11: {// 发红包

                spannable = buildRedPacketMessage(mContext, messageBean, chatTextHeight, false, clickBack);
                break;
            }
            // Operation notices are shown as is, in the error colour over the whole message.
            case 8:{// 操作提示相关消息
                String message = messageBean.getMsg();
                spannable = new SpannableStringBuilder(message);
                ForegroundColorSpan sEcolor = new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.live_tv_lp_room_chat_error_color));
                spannable.setSpan(sEcolor, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            case 7:{// service返回 带链接的
                String msg = messageBean.getMsg();
                // matches() must match the whole string, and '.' does not cross line breaks by
                // default. A message with a newline therefore goes to the plain branch even if it
                // contains a link.
                if(msg.matches(".*?<a [^>]*>.*?</a>.*?")){// 包含标签
                    spannable = setHTML(mContext, messageBean, clickBack);
                }else{
                    // Messages without a link get the fixed system prefix and are coloured as a
                    // whole.
                    msg = "系统: " + msg;
                    spannable = new SpannableStringBuilder(msg);
                    ForegroundColorSpan sEcolor = new ForegroundColorSpan(mContext.getResources()
                            .getColor(R.color.live_tv_lp_room_chat_error_color));
                    spannable.setSpan(sEcolor, 0, msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }
            // Request-failure notices are shown as is, in the error colour over the whole message.
            case 12:{// 请求直播失败
                String message = messageBean.getMsg();
                spannable = new SpannableStringBuilder(message);
                ForegroundColorSpan sEcolor = new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.live_tv_lp_room_chat_error_color));
                spannable.setSpan(sEcolor, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
        }
        // Null when the type has no case above.
        return spannable;
    }

    /**
     * The second display's version of the formatter. It uses the phone colours (isForPhone true),
     * handles types 0, 2-13, and returns null for any other type.
     */
    public static SpannableStringBuilder chatPhoneMessageFormat(Context mContext, final IMMessageBean messageBean, int chatTextHeight, ClickTextCallback clickBack) {
        SpannableStringBuilder spannable = null;
        switch (messageBean.getType()) {
            case 0: {
                // Writes a rich level of 0 back into the caller's bean before reading it, so
                // richLevel here is 0 and later readers of the bean also see 0.
                messageBean.setRichlevel(0);
                final int manager_level = messageBean.getManager_level();// 普通关注者0     管理员2     超管3
                final int richLevel = messageBean.getRichlevel();
                String mySuperManagerFlag = "";// 超管
                String myManagerFlag = "";// 管理员

                String clientTypeFlag = "";// 手机标识
                String[] gift = messageBean.getRegal();// 礼物
                List<String> giftFlags = null;
                boolean isSaved = false;
                if (3 == manager_level) {// 超级管理员
                    mySuperManagerFlag = "#smanager ";
                } else if (2 == manager_level) {// 管理员
                    myManagerFlag = "#manager ";
                }

                // Here both client types 1 and 2 get the phone token.
                if ( 1 == messageBean.getClienttype() || 2 == messageBean.getClienttype()){// 判断是否是手机
                    clientTypeFlag = "#phone ";
                }

                // Gift tokens are built as in chatMessageFormat: "#" + name + index + " ", with
                // "xin" setting isSaved.
                StringBuilder giftTempStr = new StringBuilder();// 礼物
                if(gift != null){
                    int len = gift.length;
                    giftFlags = new ArrayList<String>();
                    for (int i = 0; i < len; i++) {
                        if("xin".equals(gift[i])){
                            isSaved = true;
                        }
                        giftFlags.add("#" + gift[i] + i + " ");
                        giftTempStr.append("#");
                        giftTempStr.append(gift[i]);
                        giftTempStr.append(i);
                        giftTempStr.append(" ");
                    }

                }

                String levelFlag = "";
                // richLevel was read just after setRichlevel(0), so this check decides the level
                // token from that value.
                if(richLevel!=0)// rich 不为0 时显示等级
                    levelFlag = "#level ";
                // Same layout as the other display but without the vip token: level, managers,
                // phone, gifts, name, room, ": ", then the message.
                String chatMessage = levelFlag + mySuperManagerFlag + myManagerFlag + clientTypeFlag + giftTempStr.toString() + messageBean.getFromUser() + ChatFormatUtil.wrapInBrackets(messageBean.getRoom_num()) + ": " + messageBean.getMsg();
                spannable = new SpannableStringBuilder(chatMessage);
                spannable.clearSpans();
                EmojiUtil.textToEmoji(mContext, chatMessage, chatTextHeight + DensityUtil.dip2px(4), spannable);// 替换emoji表情

                // The gift images work as in chatMessageFormat: a cache hit gives a scaled bitmap,
                // and a miss gives a network span of text height.
                if(!TextUtils.isEmpty(giftTempStr.toString()) && giftFlags!=null)
                    for (int i = 0; i < giftFlags.size(); i++) { // 判断显示礼物

                        String picUrl = "http://www.live-gift.example/images/gift/" + gift[i] + ".png";
                        String key = ImageLoader.getCacheKey(picUrl, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
                        Bitmap cachedBitmap = ImageLoader.getInstance().getCache()
                                .getBitmap(key);
                        if (null != cachedBitmap) {// 缓存中存在图片

                            Drawable d = new BitmapDrawable(cachedBitmap);
                            int gH = chatTextHeight + DensityUtil.dip2px(2);
                            int gW = (gH * d.getIntrinsicWidth()) / d.getIntrinsicHeight();
                            d.setBounds(0, 0, gW, gH);
                            ImageSpanCenter span = new ImageSpanCenter(mContext, d,
                                    DynamicDrawableSpan.ALIGN_BASELINE);

                            String fl = giftFlags.get(i);
                            if (!TextUtils.isEmpty(fl)) {
                                if (chatMessage.contains(fl)) {
                                    spannable.setSpan(span,
                                            chatMessage.indexOf(fl),
                                            chatMessage.indexOf(fl) + fl.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        } else {
                            String fl = giftFlags.get(i);
                            ImageSpanNet noticeSpan = new ImageSpanNet(mContext, null,
                                    DynamicDrawableSpan.ALIGN_BASELINE, picUrl, chatTextHeight, null);
                            spannable.setSpan(noticeSpan,
                                    chatMessage.indexOf(fl),
                                    chatMessage.indexOf(fl) + fl.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                // Clickable sender name with no underline; the original bean goes to clickBack
                // when it is non-null.
                spannable.setSpan(new ClickableSpan() {

                                      @Override
                                      public void updateDrawState(TextPaint ds) {
                                          super.updateDrawState(ds);
                                          ds.setUnderlineText(false);
                                      }

                                      @Override
                                      public void onClick(View view) {

                                          LogUtil.infoTag("0229", "---------------------" + messageBean.getFromUser());
                                          if (clickBack != null)
                                              clickBack.onClick(messageBean);
                                      }
                                  },
                        chatMessage.indexOf(messageBean.getFromUser()),
                        chatMessage.indexOf(messageBean.getFromUser())
                                + messageBean.getFromUser().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置聊天内容用户名和房间号的颜色
                setForegroundColorToFromName(spannable, chatMessage, messageBean.getFromUser(), true);
                // Uses the phone room-id colour; skipped when the room id gets no brackets.
                setForegroundColorToRoomId(spannable, chatMessage, messageBean.getRoom_num(), true);

                // A "xin" gift turns the body red. lastIndexOf targets the body at the end of the
                // line.
                if (isSaved){
                    setForegroundColorToMsg(spannable, chatMessage, messageBean.getMsg(), true);
                }
                if (!TextUtils.isEmpty(messageBean.getMsgColor())){
                    setServerColorToMsg(spannable, chatMessage, messageBean.getMsg(), messageBean.getMsgColor());
                }

                break;
            }
            case 2:// 礼物消息

                // The phone gift line follows the other display, except there is no level icon and
                // the clickable name has the phone colour.
                final boolean isMysteryMessage = messageBean.is_mystery();// 是否是神秘人信息
                final int m_Vip_type = messageBean.getVip_type();
                String m_LevelFlag = "";
                String m_ClientTypeFlag = "";
                String m_VipFlag = "";// 贵族标识
                String m_MysteryManFlag = "";
                String m_FromUser = "";
                String m_RoomName = "";
                String m_GiftUrl = "";  //	礼物url
                if (!isMysteryMessage) {// 不是神秘人

                    m_LevelFlag = "#level ";
                    if (m_Vip_type >= 0)// 是贵族
                    {
                        m_VipFlag = "#vip ";
                    }
                } else {
                    m_VipFlag = "";
                    m_LevelFlag = "";
                }

                if (!isMysteryMessage &&  3 == messageBean.getManager_level()) {// 如果是超管
                } else if (!isMysteryMessage &&  2 == messageBean.getManager_level()) {// 如果是管理员
                }
                // Phone token for client types 1 and 2; mystery senders get none.
                if (!isMysteryMessage && (1 == messageBean.getClienttype() ||2==messageBean.getClienttype())) {// 判断是否是手机

                    m_ClientTypeFlag = "#phone ";
                }
                if (isMysteryMessage) {// 神秘人

                    m_MysteryManFlag = "神秘人";
                }

                if (!isMysteryMessage) {// 显示名字

                    m_FromUser = messageBean.getFromUser();// 用户名
                } else {
                    m_FromUser = "";
                }
                if (isMysteryMessage && messageBean.isAnchor())// 针对主播，括号名字
                    m_FromUser = "(" + messageBean.getFromUser() + ")";


                // 房间号 以及房间
                if (TextUtils.isEmpty(messageBean.getRoom_username()))
                    m_RoomName = "";
                else
                    m_RoomName = messageBean.getRoom_username();

                String m_GiftUrlFlag = "";
                String m_GiftUrlNoFlag = "";
                String m_GiftNumFlag = "";
                // Only type_enter 3 adds gift text, picture token and count; the count is not
                // coloured on this display.
                if (messageBean.getType_enter() ==3) { // 送礼物
                    m_GiftUrlFlag = "送给主播";
                    m_GiftUrlFlag += m_RoomName;
                    m_GiftUrlFlag += messageBean.getGiftCount() + "个";
                    m_GiftUrlFlag += messageBean.getGiftName();
                    m_GiftUrlNoFlag = "http://www.live-gift.example/images/gift/" + messageBean.getGiftPic()
                            + ".png";
                    m_GiftUrl = m_GiftUrlNoFlag;
                    m_GiftUrlNoFlag = "#" + m_GiftUrlNoFlag;
                    m_GiftNumFlag = " x " + messageBean.getGiftCount();
                }
                if(messageBean.getRichlevel()==0)
                    m_LevelFlag = "";
                // Same order as the other display: level, vip, phone, mystery label, name, space,
                // gift text, picture token, count.
                String giftChatMessage = m_LevelFlag + m_VipFlag + m_ClientTypeFlag + m_MysteryManFlag + m_FromUser + " " + m_GiftUrlFlag + m_GiftUrlNoFlag
                        + m_GiftNumFlag;
                spannable = new SpannableStringBuilder(giftChatMessage);
                if(!isMysteryMessage){
                    if (!TextUtils.isEmpty(m_LevelFlag)) {// 手机端不显示等级图标
                    }
                    // The vip image leaves out the token's trailing space, covering 4 of its 5
                    // characters.
                    if (!TextUtils.isEmpty(m_VipFlag)) {// 贵族#vip 图标
                        spannable.setSpan(new ImageSpanCenter(mContext, R.drawable.lp_room_char_guest, DynamicDrawableSpan.ALIGN_BASELINE), giftChatMessage.indexOf(m_VipFlag),
                                giftChatMessage.indexOf(m_VipFlag) + m_VipFlag.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                if (!isMysteryMessage || (isMysteryMessage && messageBean.isAnchor()))
                {
                    // Besides removing the underline, updateDrawState paints the clickable name in
                    // the phone colour itself, so the ForegroundColorSpan set right after it also
                    // competes for that range.
                    spannable.setSpan(new ClickableSpan() {

                                          @Override
                                          public void updateDrawState(TextPaint ds) {
                                              super.updateDrawState(ds);
                                              ds.setColor(mContext.getResources().getColor(
                                                      R.color.live_tv_lp_room_chat_phone_color));
                                              ds.setUnderlineText(false);
                                          }

                                          @Override
                                          public void onClick(View view) {

                                              LogUtil.infoTag("0229", "---------------------" + messageBean.getFromUser());
                                              if (clickBack != null)
                                                  clickBack.onClick(messageBean);
                                          }
                                      },
                            giftChatMessage.indexOf(m_FromUser),
                            giftChatMessage.indexOf(m_FromUser) + m_FromUser.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置送礼人用户名的颜色
                    setForegroundColorToFromName(spannable, giftChatMessage, m_FromUser, true);
                }
                if(isMysteryMessage)
                    setForegroundColorToFromMystery(spannable, giftChatMessage, m_MysteryManFlag, true);

                if (!TextUtils.isEmpty(m_GiftUrlFlag)) {// 礼物图标
                    // The bundled drawable is used for picture id "0", at text height - 2dp; all
                    // other ids go through the image cache.
                    if("0".equals(messageBean.getGiftPic())){
                        Drawable d = mContext.getResources().getDrawable(
                                R.drawable.jiayou);
                        int gH2 = chatTextHeight - DensityUtil.dip2px(2);
                        int gW2 = (gH2 * d.getIntrinsicWidth())
                                / d.getIntrinsicHeight();
                        d.setBounds(0, 0, gW2, gH2);
                        spannable.setSpan(new ImageSpanCenter(mContext, d,
                                        DynamicDrawableSpan.ALIGN_BASELINE),
                                giftChatMessage.indexOf(m_GiftUrlNoFlag),
                                giftChatMessage.indexOf(m_GiftUrlNoFlag)
                                        + m_GiftUrlNoFlag.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        String key2 = ImageLoader.getCacheKey(m_GiftUrl, 0, 0, ImageView.ScaleType.CENTER_INSIDE);
                        Bitmap cachedBitmap = ImageLoader.getInstance().getCache().getBitmap(key2);
                        if (null != cachedBitmap) {
                            Drawable d = new BitmapDrawable(cachedBitmap);
                            // Cached bitmaps are scaled to text height + 2dp, keeping their aspect
                            // ratio.
                            int gH2 = chatTextHeight + DensityUtil.dip2px(2);
                            int gW2 = (gH2 * d.getIntrinsicWidth())
                                    / d.getIntrinsicHeight();
                            d.setBounds(0, 0, gW2, gH2);
                            ImageSpanCenter span2 = new ImageSpanCenter(mContext, d,
                                    DynamicDrawableSpan.ALIGN_BASELINE);
                            spannable.setSpan(span2,
                                    giftChatMessage.indexOf(m_GiftUrlNoFlag),
                                    giftChatMessage.indexOf(m_GiftUrlNoFlag)
                                            + m_GiftUrlNoFlag.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            ImageSpanNet span2 = new ImageSpanNet(mContext, null,
                                    DynamicDrawableSpan.ALIGN_BASELINE, m_GiftUrl, chatTextHeight, null);
                            spannable.setSpan(span2,
                                    giftChatMessage.indexOf(m_GiftUrlNoFlag),
                                    giftChatMessage.indexOf(m_GiftUrlNoFlag)
                                            + m_GiftUrlNoFlag.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }


                }
                break;
            // Phone broadcast: message, a space, and the optional "#endImage" token, as on the
            // other display.
            case 3: {//全房间广播 瞬间接收的信息
                final String chatMessage = messageBean.getMsg();
                String gifI = messageBean.getJiabin()==1?"#endImage":"";
                String endMessage = chatMessage + " " + gifI;
                spannable = new SpannableStringBuilder(endMessage);
                ForegroundColorSpan mColor = null;
                // One of three colours is chosen: welcome takes priority over notice, and anything
                // else gets the default phone colour.
                if (messageBean.isWelcomeBar())// 欢迎提示
                    mColor = new ForegroundColorSpan(mContext.getResources().getColor(
                            R.color.live_tv_lp_room_chat_phone_welcome_color));
                else if (messageBean.isNotice())// 公告
                    mColor = new ForegroundColorSpan(mContext.getResources().getColor(
                            R.color.live_tv_lp_room_chat_phone_notice_color));
                else
                    mColor = new ForegroundColorSpan(mContext.getResources().getColor(
                            R.color.live_tv_lp_room_chat_phone_color));


                // Skipping an empty message also avoids setting a zero-length span.
                if (!TextUtils.isEmpty(chatMessage)) {
                    spannable.setSpan(mColor,
                            endMessage.indexOf(chatMessage),
                            endMessage.indexOf(chatMessage) + chatMessage.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // 设置用户名颜色
                String fromuser = messageBean.getFromUser();
                // The name is coloured only when present and found in the text.
                if (!TextUtils.isEmpty(fromuser)) {
                    if (endMessage.contains(fromuser)) {
                        setForegroundColorToFromName(spannable, endMessage, fromuser, true);
                    }
                }
                setBrowserTextForegroundColor(spannable, endMessage);
                if (!TextUtils.isEmpty(gifI)) {
                    // Same end-icon choice as the other display: a "host" + level drawable for
                    // wealth flag 1, otherwise the guest drawable.
                    if(messageBean.getIsHosterWealth() == 1){
                        spannable.setSpan(
                                new ImageSpanCenter(mContext, ResourceUtil.getDrawableId(mContext, "host" + messageBean.getRichlevel()),
                                        DynamicDrawableSpan.ALIGN_BASELINE), endMessage.indexOf(gifI),
                                endMessage.indexOf(gifI) + gifI.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else {
                        spannable.setSpan(
                                new ImageSpanCenter(mContext, R.drawable.lp_room_char_guest,
                                        DynamicDrawableSpan.ALIGN_BASELINE), endMessage.indexOf(gifI),
                                endMessage.indexOf(gifI) + gifI.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            }
            // Phone share line, built as on the other display: client type 1 puts the name and a
            // space before the message.
            case 5: {

                // 分享
                final String shareMessage = messageBean.getMsg();
                String shareStr = messageBean.getFromUser();
                String allData = "";
                if(messageBean.getClienttype() == 1){
                    allData = shareStr + " " + shareMessage;
                }else
                    allData = shareMessage;
                spannable = new SpannableStringBuilder(allData);

                if (allData.contains(shareStr)) {
                    spannable.setSpan(
                            new ForegroundColorSpan(mContext.getResources().getColor(
                                    R.color.live_tv_lp_room_chat_username_color)),
                            allData.indexOf(shareStr),
                            allData.indexOf(shareStr) + shareStr.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // Client type 1 colours the message range. Other types colour from the end of the
                // name's first occurrence to the end of the text.
                if (messageBean.getClienttype() == 1) {// 是否是手机
                    // 分享内容赋值颜色
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                                    R.color.live_tv_lp_room_chat_share_color)), allData.indexOf(shareMessage),
                            allData.indexOf(shareMessage) + shareMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                                    R.color.live_tv_lp_room_chat_share_color)),
                            allData.indexOf(shareStr) + shareStr.length(),
                            allData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }

            // Speaker line: "name:" + message + " #color". The icon is the drawable named
            // "live_tv_" + the bean's colour value.
            case 9: {
                // 喇叭

                final String siren = messageBean.getMsg();
                final String siUser = messageBean.getFromUser() + ":";
                String sirenMess = siUser + siren + " #color";
                SpannableStringBuilder sirenSpannable = new SpannableStringBuilder(sirenMess);

                // siUser includes the colon, so the colon is coloured together with the name.
                setForegroundColorToFromName(sirenSpannable, sirenMess, siUser, true);

                int soundPicId = ResourceUtil.getDrawableId(mContext, "live_tv_" + messageBean.getColor());
                Drawable soundDrawable = mContext.getResources().getDrawable(soundPicId);
                // spannable is assigned only inside this block, so the case returns null when the
                // drawable is null.
                if (soundDrawable != null) {
                    int gH = chatTextHeight;
                    int gW = (gH * soundDrawable.getIntrinsicWidth()) / soundDrawable.getIntrinsicHeight();
                    soundDrawable.setBounds(0, 0, gW, gH);
                    // The range starts one past the space and is 6 long, so it covers "#color".
                    // For example, "Tom:hi #color" has " #color" at 6, giving a span of 7..13.
                    sirenSpannable.setSpan(new ImageSpanCenter(mContext, soundDrawable,
                            DynamicDrawableSpan.ALIGN_BASELINE), sirenMess.indexOf(" #color")+1, sirenMess.indexOf(" #color") + 7,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable = sirenSpannable;
                }
                break;
            }
            // System broadcast: the fixed prefix plus the message, with one system colour over the
            // whole text.
            case 6: {// 系统广播消息 话题
                final String broadCast = messageBean.getMsg();
                String broadCastMessage = "导播消息: " + broadCast;
                spannable = new SpannableStringBuilder(broadCastMessage);
                ForegroundColorSpan broadcastColor = new ForegroundColorSpan(mContext
                        .getResources().getColor(R.color.live_tv_lp_room_chat_phone_system_color));
                spannable.setSpan(broadcastColor, 0, broadCastMessage.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }

            // The same red-packet helper as the other display, still called with isPhoneChat
            // false.
            case 11: {// 发红包

                spannable = buildRedPacketMessage(mContext, messageBean, chatTextHeight, false, clickBack);
                break;

            }

            // Wealth-level line as on the other display, but in the phone text colour; it also
            // colours the sender name when the text contains it.
            case 4: {// 财务等级


                final String rich = messageBean.getMsg();
                String endTag = "";
                if (messageBean.getRichlevel() >= 0)
                    endTag = " #level";
                final String richChatMessage = rich + endTag;
                spannable = new SpannableStringBuilder(richChatMessage);

                if (!TextUtils.isEmpty(rich)) {// 设置消息颜色
                    spannable.setSpan(
                            new ForegroundColorSpan(mContext.getResources().getColor(
                                    R.color.live_tv_lp_room_chat_phone_color)),
                            richChatMessage.indexOf(rich),
                            richChatMessage.indexOf(rich) + rich.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(endTag)) {// 设置等级，
                    int rich2 = ResourceUtil.getDrawableId(mContext, "rich" + messageBean.getRichlevel());
                    Drawable richDrawable = mContext.getResources().getDrawable(rich2);
                    int gH2 = chatTextHeight - DensityUtil.dip2px(4);
                    int gW2 = (gH2 * richDrawable.getIntrinsicWidth()) / richDrawable.getIntrinsicHeight();
                    richDrawable.setBounds(0, 0, gW2, gH2);
                    spannable.setSpan(new ImageSpanCenter(mContext, richDrawable,
                                    DynamicDrawableSpan.ALIGN_BASELINE), richChatMessage.indexOf(endTag)+ 1,
                            richChatMessage.indexOf(endTag) + endTag.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                String fromuser = messageBean.getFromUser();
                if (!TextUtils.isEmpty(fromuser)) {
                    if (richChatMessage.contains(fromuser)) {
                        setForegroundColorToFromName(spannable, richChatMessage, fromuser, true);
                    }
                }
                break;

            }
            // This display has no link handling: any anchor tags stay as plain text behind the
            // system prefix.
            case 7: {
                String system = "系统: " + messageBean.getMsg();
                spannable = new SpannableStringBuilder(system);
                ForegroundColorSpan sEcolor = new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.live_tv_lp_room_chat_error_color));
                spannable.setSpan(sEcolor, 0, system.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }

            // Welcome line with phone colours and phone icon sizes.
            case 10: {// 欢迎消息
                // 设置普通用户名颜色 以及房间号颜色
                spannable = buildWelcomeMessage(mContext, messageBean, chatTextHeight, true);
                break;
            }
            case 8:{// 操作错误的消息
                String message = messageBean.getMsg();
                spannable = new SpannableStringBuilder(message);
                ForegroundColorSpan sEcolor = new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.live_tv_lp_room_chat_error_color));
                spannable.setSpan(sEcolor, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            case 12:{// 请求直播失败
                String message = messageBean.getMsg();
                spannable = new SpannableStringBuilder(message);
                ForegroundColorSpan sEcolor = new ForegroundColorSpan(mContext.getResources()
                        .getColor(R.color.live_tv_lp_room_chat_error_color));
                spannable.setSpan(sEcolor, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            // Prize notice with the three parts coloured in the phone user-name colour.
            case 13: {
                // 中奖通知
                String inform = messageBean.getFromUser() + "在" + messageBean.getRoom_username() + "["
                        + messageBean.getRoom_num() + "]" + "房间获得了"
                        + messageBean.getGiftName();
                spannable = new SpannableStringBuilder(inform);
                setForegroundColorToFromName(spannable, inform, messageBean.getFromUser(), true);
                setForegroundColorToFromName(spannable, inform, messageBean.getRoom_username() + "["
                        + messageBean.getRoom_num() + "]", true);
                setForegroundColorToFromName(spannable, inform, messageBean.getGiftName(), true);

                break;
            }
        }
        return spannable;
    }

    /** 设置用来链接的text数据显示 类型7*/
    public static SpannableStringBuilder setHTML(final Context context, final IMMessageBean message, final ClickTextCallback clickBack){
        // Turns anchor tags into clickable link text. Anchors become markers, the plain text
        // between them is replaced to isolate each anchor, the inner texts are put back, and spans
        // are then placed in order. Example: "see <a href=u>here</a> now" shows as the prefix plus
        // "see here now", where "here" is clickable with url "u".
        String realMessage = message.getMsg();
        // For the example, tempS is "see label# now" and splitting it gives the plain parts ["see
        // ", " now"].
        String tempS = realMessage.replaceAll("<a [^>]*>.*?</a>","label#");
        String tempRealMessage = realMessage;
        // split drops trailing empty strings, so a message ending in an anchor yields one plain
        // part fewer.
        String tempLabel[] = tempS.split("label#");
        // Each plain segment is swapped for the marker in the raw message, so only the anchors
        // stay between markers. The example becomes "label#<a href=u>here</a>label#". Each
        // segment is quoted before replaceFirst, so it matches literally.
        for (int i=0;i<tempLabel.length;i++){
            if(!TextUtils.isEmpty(tempLabel[i]))
                tempRealMessage = tempRealMessage.replaceFirst(Pattern.quote(tempLabel[i]),"label#");
        }
        // For the example this gives ["", "<a href=u>here</a>"]: an empty leading part, skipped by
        // the checks below, then each anchor in order.
        tempLabel = tempRealMessage.split("label#");
        // Each marker in tempS is replaced by the next anchor's inner text, so the shown text
        // keeps the links in their original order.
        String showMessage = tempS;
        for (int i=0;i<tempLabel.length;i++){
            if(!TextUtils.isEmpty(tempLabel[i]))
                showMessage = showMessage.replaceFirst("label#",tempLabel[i].replaceAll("<a [^>]*>","").replaceAll("</a>",""));
        }

        String msg = "系统: " + showMessage;
        SpannableStringBuilder spanHelp = new SpannableStringBuilder(msg);
        // lastend is a position in msg, prefix included. Each search starts there, so link text
        // that repeats maps to its next occurrence instead of an earlier one.
        int lastend = 0;
        for(int i=0;i<tempLabel.length;i++){
            if(!TextUtils.isEmpty(tempLabel[i])){
                // Removes "<a href=" and then everything from the first '>' to "</a>": "<a
                // href=u>here</a>" gives "u". Quotes around the href value are kept as part of
                // url.
                String url = tempLabel[i].replaceAll("<a href=","").replaceAll(">.*?</a>","");
                String text = tempLabel[i].replaceAll("<a [^>]*>","").replaceAll("</a>","");
                // The prefix colour runs from the end of the previous link to the start of this
                // link. The link's own range then gets the highlight colour and a clickable span.
                spanHelp.setSpan(new ForegroundColorSpan(context.getResources().getColor(
                                R.color.live_tv_lp_room_chat_error_color)), lastend,
                        msg.indexOf(text,lastend), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanHelp.setSpan(new ForegroundColorSpan(context.getResources().getColor(
                                R.color.live_tv_lp_room_chat_gift_number_color)), msg.indexOf(text,lastend),
                        msg.indexOf(text,lastend)+text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The link text is underlined, unlike the sender-name spans elsewhere.
                spanHelp.setSpan(new ClickableSpan() {

                                     @Override
                                     public void updateDrawState(TextPaint ds) {
                                         super.updateDrawState(ds);
                                         ds.setUnderlineText(true);
                                     }

                                     @Override
                                     public void onClick(View view) {

                                         if (clickBack != null) {
                                             // The callback gets a new bean holding only the
                                             // message type and the link url, not the original
                                             // message.
                                             IMMessageBean messageBean = new  IMMessageBean();
                                             messageBean.setType(message.getType());
                                             messageBean.setUrl(url);
                                             clickBack.onClick(messageBean);
                                         }
                                     }
                                 },
                        msg.indexOf(text,lastend),
                        msg.indexOf(text,lastend)
                                + text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Moves lastend past this link, so the next prefix colour starts right after it.
                lastend = msg.indexOf(text,lastend)+text.length();
            }
        }
        // Colours the text after the last link; if the message ends in a link, nothing is left to
        // colour.
        if(msg.length()>lastend)
            spanHelp.setSpan(new ForegroundColorSpan(context.getResources().getColor(
                            R.color.live_tv_lp_room_chat_error_color)), lastend,
                    msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanHelp;
    }

    /**
     * Layout is icon, then "name: " in the highlight colour, then the data in dark text. Returns
     * null when the bean has no sender, and the data is then dropped.
     */
    public static SpannableStringBuilder buildWaVipMessage(IMMessageBean message, String data) {
        SpannableStringBuilder spannable;
        SpannableStringBuilder spTtitle = buildIconSpan(AppUtils.getDrawable(R.drawable.icon_chat_wa_vip));
        SpannableStringBuilder spData = ChatFormatUtil.colorText(data, AppUtils.getColor(R.color.color_222222));
        if (!TextUtils.isEmpty(message.getFromUser())) {
            SpannableStringBuilder spUserName = ChatFormatUtil
                    .colorText(AppUtils.subWoaoUserName(message.getFromUser()) + ": ", AppUtils.getColor(R.color.color_E4AC5D));
            // append changes spTtitle and returns it, so the result is the icon builder with the
            // name and data added.
            spannable = spTtitle.append(spUserName).append(spData);
            return spannable;
        }
        return null;
    }

    /**
     * Same layout as buildWaVipMessage, with a different icon and white data text; also null
     * without a sender.
     */
    public static SpannableStringBuilder buildLeagueVipMessage(IMMessageBean message, String data) {
        SpannableStringBuilder spannable;
        SpannableStringBuilder spTtitle = buildIconSpan(AppUtils.getDrawable(R.drawable.icon_chat_league_vip));
        SpannableStringBuilder spData = ChatFormatUtil.colorText(data, AppUtils.getColor(R.color.colorWhite));
        if (!TextUtils.isEmpty(message.getFromUser())) {
            SpannableStringBuilder spUserName = ChatFormatUtil
                    .colorText(AppUtils.subWoaoUserName(message.getFromUser()) + ": ", AppUtils.getColor(R.color.color_E4AC5D));
            spannable = spTtitle.append(spUserName).append(spData);
            return spannable;
        }
        return null;
    }

    /**
     * Manager line: manager icon, name in one blue, data in white; null without a sender.
     */
    public static SpannableStringBuilder buildManagerMessage(IMMessageBean message, String data) {
        SpannableStringBuilder spannable;
        SpannableStringBuilder spTtitle = buildIconSpan(AppUtils.getDrawable(R.drawable.icon_chat_manager));
        SpannableStringBuilder spData = ChatFormatUtil.colorText(data, AppUtils.getColor(R.color.colorWhite));
        if (!TextUtils.isEmpty(message.getFromUser())) {
            SpannableStringBuilder spUserName = ChatFormatUtil
                    .colorText(AppUtils.subWoaoUserName(message.getFromUser()) + ": ", AppUtils.getColor(R.color.color_3CCAFD));
            spannable = spTtitle.append(spUserName).append(spData);
            return spannable;
        }
        return null;
    }

    /**
     * Manager notice: same icon as buildManagerMessage, but the data uses the blue and the name
     * the greyer colour; null without a sender.
     */
    public static SpannableStringBuilder buildManagerNoticeMessage(IMMessageBean message, String data) {
        SpannableStringBuilder spannable;
        SpannableStringBuilder spTtitle = buildIconSpan(AppUtils.getDrawable(R.drawable.icon_chat_manager));
        SpannableStringBuilder spData = ChatFormatUtil.colorText(data, AppUtils.getColor(R.color.color_3CCAFD));
        if (!TextUtils.isEmpty(message.getFromUser())) {
            SpannableStringBuilder spUserName = ChatFormatUtil
                    .colorText(AppUtils.subWoaoUserName(message.getFromUser()) + ": ", AppUtils.getColor(R.color.color_8196C1));
            spannable = spTtitle.append(spUserName).append(spData);
            return spannable;
        }
        return null;
    }

    /**
     * No sender is needed: the icon followed by the data in white.
     */
    public static SpannableStringBuilder buildNoticeMessage(String data) {
        SpannableStringBuilder spannable;
        SpannableStringBuilder spTtitle = buildIconSpan(AppUtils.getDrawable(R.drawable.icon_chat_notice));
        spannable = spTtitle.append(ChatFormatUtil.colorText(data, AppUtils.getColor(R.color.colorWhite)));
        return spannable;
    }

    /**
     * Two spaces with the image on the first one only; the second stays as a gap before any text
     * appended later. Bounds use the drawable's minimum size, its natural size rather than a size
     * scaled to the text.
     */
    public static SpannableStringBuilder buildIconSpan(Drawable drawable) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("  ");
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        // INCLUSIVE_EXCLUSIVE lets the start of the span grow over text inserted at index 0; text
        // appended after the gap is not covered.
        ssb.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 给文本追加颜色
     * @param text 目标文本
     * @param colorId 颜色值
     */
    public static SpannableStringBuilder colorText(String text, int colorId){
        // colorId is an already-resolved colour value, not a resource id; callers pass results of
        // AppUtils.getColor.
        SpannableStringBuilder spanbuil = new SpannableStringBuilder(text);
        spanbuil.setSpan(new ForegroundColorSpan(colorId), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanbuil;
    }

    /**
     * 给文本背景
     *
     * @param text 目标文本*/

    public static SpannableStringBuilder backgroundText(String text, int backgroundColor, int dp){
        // One RadiusBackgroundSpan over the whole text, built from the colour, the dp value and a
        // fixed 4.
        SpannableStringBuilder spanbuil = new SpannableStringBuilder(text);
        RadiusBackgroundSpan radiusBackgroundSpan =
                new RadiusBackgroundSpan(backgroundColor, dp,4);
        spanbuil.setSpan(radiusBackgroundSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanbuil;
    }

    /**
     * 欢迎消息，设置用户名颜色和房间号颜色 类型10
     */
    public static SpannableStringBuilder buildWelcomeMessage(Context mContext, final IMMessageBean messageBean, int chatTextHeight, boolean isForPhone) {
        // With no sender, a fixed guest sentence is used. Otherwise the text is a fixed welcome
        // word, "#od " for manager level 5, the name, the bracketed room id and a fixed ending.
        String content = "";
        String dataOD = "";
        if (TextUtils.isEmpty(messageBean.getFromUser())) {// 游客进入
            content = "一名游客进入直播间";
        } else {
            if (messageBean.getManager_level() == 5)
                dataOD = "#od ";

            content = "欢迎 " + dataOD + messageBean.getFromUser() + wrapInBrackets(messageBean.getRoom_num()) + " 进入直播间";
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);

        // The od icon goes on before the base colour; the image covers "#od" and leaves the space
        // as a gap.
        if (!TextUtils.isEmpty(dataOD))
            addOdIcon(mContext, chatTextHeight, spannable, content, dataOD,isForPhone);

        // The base colour covers the whole sentence; the name and room colours set after it cover
        // their own parts of it.
        if (!TextUtils.isEmpty(content))
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                            isForPhone ? R.color.live_tv_lp_room_chat_phone_color : R.color.live_tv_lp_room_chat_text_color ))
                    , 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置普通用户名颜色
        if (!TextUtils.isEmpty(messageBean.getFromUser()) && content.contains(messageBean.getFromUser())) {
            setForegroundColorToFromName(spannable, content, messageBean.getFromUser(), isForPhone);
        }

        // 设置房间号的颜色
        setForegroundColorToRoomId(spannable, content, messageBean.getRoom_num(), isForPhone);
        return spannable;
    }

    /**
     * 用于设置服务器给的聊天内容颜色
     * @param spanData
     * @param allData
     * @param chatMessage
     */
    public static void setServerColorToMsg(SpannableStringBuilder spanData, String allData, String chatMessage, String color) {
        // lastIndexOf finds the body at the end of allData, so for name "hi" and body "hi" in "hi:
        // hi" it colours 4..6. Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and a set of
        // colour names, and throws IllegalArgumentException for anything else.
        spanData.setSpan(new ForegroundColorSpan(Color.parseColor(color)), allData.lastIndexOf(chatMessage), allData.lastIndexOf(chatMessage) + chatMessage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /******************发红包*/

    public static SpannableStringBuilder buildRedPacketMessage(Context mContext, IMMessageBean messageBean, int chatTextHeight, boolean isPhoneChat, ClickTextCallback clickBack) {
        // "1".equals is null-safe, so a null or unknown red type gets the second label. The room
        // number is always bracketed, so a null room number shows as "[null]".
        String type = "1".equals(messageBean.getRedType()) ? "现金红包." : "播币红包.";
        String eventName = "[" + messageBean.getRoom_num() + "]";// 房间号
        // The text is "#red " + name + fixed words + room name + fixed words + "[room]" + fixed
        // word + label. The icon replaces "#red", and the room bracket becomes the clickable part.
        String allData = "#red " + messageBean.getFromUser() + " 正在 " + messageBean.getRoom_username() + " 直播间" + eventName + "发" + type;
        SpannableStringBuilder spanData = new SpannableStringBuilder(allData);

        Drawable d = mContext.getResources().getDrawable(
                R.drawable.l_chat_red);
        // For example, a text height of 40 with 5dp as 10 px gives 30; a 20x30 drawable then gets
        // a width of 20.
        int sH2 = chatTextHeight - DensityUtil.dip2px(5);
        int sW2 = (sH2 * d.getIntrinsicWidth()) / d.getIntrinsicHeight();
        d.setBounds(0, 0, sW2, sH2);

        // "#red " starts at 0, so the range is 0..4: the image covers "#red" and the space stays
        // as a gap.
        spanData.setSpan(new ImageSpanCenter(mContext, d,
                        DynamicDrawableSpan.ALIGN_BASELINE), allData.indexOf("#red "), allData.indexOf("#red ") + 5 - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Two name-colour spans cover the text before and after the bracketed room number, leaving
        // the room range for its own colour.
        spanData.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                R.color.live_tv_lp_room_chat_notify_red_name)), allData.indexOf("#red "), allData.indexOf(eventName), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanData.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(
                R.color.live_tv_lp_room_chat_notify_red_name))
                , allData.indexOf(eventName) + eventName.length(), allData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 设置房间号的颜色
        if (allData.contains(eventName)) {
            final int index = allData.indexOf(eventName);
            final int len = index + eventName.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(
                    R.color.live_tv_lp_room_chat_notify_red_room));

            // The room bracket gets a clickable span with no underline, which passes the original
            // bean to clickBack when it is non-null. The room colour is then set over the same
            // range.
            spanData.setSpan(new ClickableSpan() {

                                 @Override
                                 public void updateDrawState(TextPaint ds) {
                                     super.updateDrawState(ds);
                                     ds.setUnderlineText(false);
                                 }

                                 @Override
                                 public void onClick(View view) {

                                     if (clickBack != null) {
                                         clickBack.onClick(messageBean);
                                     }
                                 }
                             },
                    index, len,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanData.setSpan(colorSpan, index, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanData;

    }


    /******************添加财务等级*/
    public static void addRichLevelIcon(Context mContext, int chatTextHeight, SpannableStringBuilder spanData, String allData, String levelFlag, int richlevel, boolean isForPhone) {
        // The drawable is named "rich" + level, so level 12 looks up "rich12". Its height is the
        // text height minus 7dp for phone or 6dp otherwise, and the image leaves out the flag's
        // trailing space.
        int rich2 = ResourceUtil.getDrawableId(mContext, "rich" + richlevel);
        Drawable richDrawable = mContext.getResources().getDrawable(rich2);

        int gH2 = chatTextHeight - DensityUtil.dip2px(isForPhone?7:6);
        int gW2 = (gH2 * richDrawable.getIntrinsicWidth()) / richDrawable.getIntrinsicHeight();
        richDrawable.setBounds(0, 0, gW2, gH2);
        spanData.setSpan(new ImageSpanCenter(mContext, richDrawable,
                        DynamicDrawableSpan.ALIGN_BASELINE), allData.indexOf(levelFlag),
                allData.indexOf(levelFlag) + levelFlag.length() - 1 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }
    /******************添加od*/
    public static void addOdIcon(Context mContext, int chatTextHeight, SpannableStringBuilder spanData, String allData, String levelFlag, boolean isForPhone) {
        // The od icon is a fixed drawable at text height minus 6dp for phone or 5dp otherwise.
        // Like the other icons, it covers the token without its last character.
        Drawable odDrawable = mContext.getResources().getDrawable(
                R.drawable.lp_od_icon);
        int gH = chatTextHeight - DensityUtil.dip2px(isForPhone?6:5);
        int gW = (gH * odDrawable.getIntrinsicWidth()) / odDrawable.getIntrinsicHeight();
        odDrawable.setBounds(0, 0, gW, gH);

        spanData.setSpan(new ImageSpanCenter(mContext, odDrawable,
                        DynamicDrawableSpan.ALIGN_BASELINE), allData.indexOf(levelFlag),
                allData.indexOf(levelFlag) + levelFlag.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }


    /******************manager*/
    public static void addManagerIcon(Context mContext, int chatTextHeight, SpannableStringBuilder spanData, String allData, String mySupManagerFlag, boolean isSuperManger, boolean isForPhone) {
        // Super managers get a different drawable; the height is the text height minus 5dp
        // whichever value isForPhone has, because both arms of the conditional are 5.
        Drawable d = null;
        if (isSuperManger) {
            d = mContext.getResources().getDrawable(
                    R.drawable.lp_chat_smanager);
        } else {
            d = mContext.getResources().getDrawable(
                    R.drawable.lp_chat_manager);
        }

        int gH = chatTextHeight - DensityUtil.dip2px(isForPhone?5:5);
        int gW = (gH * d.getIntrinsicWidth()) / d.getIntrinsicHeight();
        d.setBounds(0, 0, gW, gH);

        spanData.setSpan(new ImageSpanCenter(mContext, d,
                        DynamicDrawableSpan.ALIGN_BASELINE), allData.indexOf(mySupManagerFlag),
                allData.indexOf(mySupManagerFlag) + mySupManagerFlag.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /******************phone*/
    public static void addClientTypeIcon(Context mContext, int chatTextHeight,int clientType, SpannableStringBuilder spanData, String allData, String mySupManagerFlag) {
        // Client type 2 gets the second drawable; type 1 and every other value get the first. The
        // token to cover comes in as mySupManagerFlag and, as elsewhere, its last character is
        // left out.
        Drawable d = null;
        if( 1 == clientType){ // 安卓手机
            d = mContext.getResources().getDrawable(
                    R.drawable.lp_chat_android);
        }else if( 2 == clientType){
            d = mContext.getResources().getDrawable(
                    R.drawable.lp_chat_iphone);
        }else
            d =  mContext.getResources().getDrawable(
                    R.drawable.lp_chat_android);
        int gH = chatTextHeight - DensityUtil.dip2px(5);
        int gW = (gH * d.getIntrinsicWidth()) / d.getIntrinsicHeight();
        d.setBounds(0, 0, gW, gH);

        spanData.setSpan(new ImageSpanCenter(mContext, d,
                        DynamicDrawableSpan.ALIGN_BASELINE), allData.indexOf(mySupManagerFlag),
                allData.indexOf(mySupManagerFlag) + mySupManagerFlag.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * 获取控件所需高度
     *
     * @param textView 控件
     */
    public static int getFontHeight(TextView textView) {
        // bottom - top covers the font's full extent rather than only ascent to descent, and ceil
        // rounds up: top -38.2 and bottom 9.7 give 47.9, which becomes 48.
        Paint.FontMetrics fm = textView.getPaint().getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    /**
     * 获取给定字号在当前机器上所需的高度 单位 px
     *
     * @param size 字号
     */

    public static int getTextHeight(int size) {
        // size goes straight to Paint.setTextSize, so it is in pixels; the default typeface is
        // measured.
        Paint paint = new Paint();
        paint.setTextSize(size);
        return getFontHeight(paint);
    }

    /**
     * 获取所需高度 单位 px
     */
    public static int getFontHeight(Paint paint) {
        // Same measure as the TextView version, for a bare Paint.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    public static void setBrowserTextForegroundColor(SpannableStringBuilder spanData, String allData) {
        // Returns early when the fixed phrase is missing. The 5 is the phrase's length, and only
        // its first occurrence is coloured.
        if(!allData.contains("直播浏览器"))
            return;
        spanData.setSpan(
                new ForegroundColorSpan(LiveSDK.application.getResources().getColor(
                        R.color.live_tv_lp_room_chat_browser_name_color)),
                allData.indexOf("直播浏览器"),
                allData.indexOf("直播浏览器") + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    /**
     * Colours only the first occurrence of fromUser and returns without effect when it is missing.
     * The colour comes from LiveSDK.application's resources, so no Context is passed, but that
     * application must already be set.
     */
    public static void setForegroundColorToFromName(SpannableStringBuilder spanData, String allData, String fromUser, boolean isForPhone) {
        if(!allData.contains(fromUser))
            return;
        if(isForPhone)
            spanData.setSpan(
                    new ForegroundColorSpan(LiveSDK.application.getResources().getColor(
                            R.color.live_tv_lp_room_chat_phone_username_color)),
                    allData.indexOf(fromUser),
                    allData.indexOf(fromUser) + fromUser.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        else
            spanData.setSpan(
                    new ForegroundColorSpan(LiveSDK.application.getResources().getColor(
                            R.color.live_tv_lp_room_chat_username_color)),
                    allData.indexOf(fromUser),
                    allData.indexOf(fromUser) + fromUser.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Same rule as setForegroundColorToFromName, with the mystery-name colours.
     */
    public static void setForegroundColorToFromMystery(SpannableStringBuilder spanData, String allData, String myString, boolean isForPhone) {
        if(!allData.contains(myString))
            return;
        if(isForPhone)
            spanData.setSpan(
                    new ForegroundColorSpan(LiveSDK.application.getResources().getColor(
                            R.color.live_tv_lp_room_chat_phone_mystery_username_color)),
                    allData.indexOf(myString),
                    allData.indexOf(myString) + myString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        else
            spanData.setSpan(
                    new ForegroundColorSpan(LiveSDK.application.getResources().getColor(
                            R.color.live_tv_lp_room_chat_mystery_username_color)),
                    allData.indexOf(myString),
                    allData.indexOf(myString) + myString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    /*设置房间号等*/
    public static void setForegroundColorToRoomId(SpannableStringBuilder spanData, String allData, String roomNumer, boolean isForPhone) {
        // Brackets the id through wrapInBrackets, so the search matches the text the formatters
        // built. Ids of six or more characters, or empty ones, are skipped.
        String room_id = wrapInBrackets(roomNumer);
        if (TextUtils.isEmpty(room_id)  || !allData.contains(wrapInBrackets(roomNumer)))
            return;
        if(isForPhone)
            spanData.setSpan(
                    new ForegroundColorSpan(LiveSDK.application.getResources().getColor(
                            R.color.live_tv_lp_room_chat_beautiful_room_id_phone)),
                    allData.indexOf(room_id),
                    allData.indexOf(room_id) + room_id.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        else
            spanData.setSpan(
                    new ForegroundColorSpan(LiveSDK.application.getResources().getColor(
                            R.color.live_tv_lp_room_chat_beautiful_room_id)),
                    allData.indexOf(room_id),
                    allData.indexOf(room_id) + room_id.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    /** 将消息内容设置为红色*/
    public static void setForegroundColorToMsg(SpannableStringBuilder spanData, String allData, String chatMessage, boolean isForPhone) {
        // Both branches use the same red colour, so isForPhone has no effect. lastIndexOf targets
        // the body at the end of the line.
        if (isForPhone)
            spanData.setSpan(
                    new ForegroundColorSpan(LiveSDK.application.getResources().getColor(
                            R.color.live_tv_lp_room_chat_red_msg_color)),
                    allData.lastIndexOf(chatMessage),
                    allData.lastIndexOf(chatMessage) + chatMessage.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        else
            spanData.setSpan(
                    new ForegroundColorSpan(LiveSDK.application.getResources().getColor(
                            R.color.live_tv_lp_room_chat_red_msg_color)),
                    allData.lastIndexOf(chatMessage),
                    allData.lastIndexOf(chatMessage) + chatMessage.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * formatMessage calls it synchronously for "t=0" messages, after the gift fields have been
     * written into the same bean.
     */
    public static interface GiftInfoCallback{
        void onGiftInfo(IMMessageBean bean);
    }

    /**
     * Gets the original bean for sender-name and room clicks, and, from setHTML, a new bean
     * holding only the type and the link url.
     */
    public static interface ClickTextCallback{
        void onClick(IMMessageBean bean);
    }

    /**
     * textSize is a dimension resource id, not a size: getDimensionPixelSize turns it into pixels,
     * then the font height is measured for that size.
     */
    public static int measureFontHeight(Context mContext, int textSize){
        int size = mContext.getResources().getDimensionPixelSize(textSize);
        Paint paint = new Paint();
        paint.setTextSize(size);
        return getFontHeight(paint);
    }
    /**
     * Sizes chat lines for the regular chat text dimension and overwrites any earlier value.
     */
    public static void initChatTextHeight(Context mContext) {
        chatTextHeight = measureFontHeight(mContext, R.dimen.live_tv_room_chat_text_size);
        LogUtil.infoTag("0407", "mChatTextSize=" + chatTextHeight);
    }


    /**
     * Same as initChatTextHeight but with the phone dimension; both write the same static field.
     */
    public static void initPhoneChatTextHeight(Context mContext) {
        chatTextHeight = measureFontHeight(mContext, R.dimen.live_tv_room_phone_chat_text_size);
        LogUtil.infoTag("0407", "mChatTextSize=" + chatTextHeight);
    }


    public static int getChatTextHeight() {
        return chatTextHeight;
    }

    /**
     * For "t=" data it needs both '&' and "c="; the flag is the text before the first '&' and the
     * payload the text after the last '='. "t=0" only fills the bean and calls back, returning
     * null. "t=8" and "t=9" build styled lines, and other flags give null. Plain data gets an
     * optional coloured name prefix.
     */
    public static SpannableStringBuilder formatMessage(IMMessageBean message, GiftInfoCallback callback) {
        SpannableStringBuilder spannable = null;
        String data = message.getMsg();
        KLog.e("zzz", "msgBean.getMsg()="+data);
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("t=")) {
                if (data.contains("&") && data.contains("c=")) {
                    int dataFlagIndex = data.indexOf("&");
                    String dataFlag = data.substring(0, dataFlagIndex);
                    int dataIndex = data.lastIndexOf("=");
                    String finalData = data.substring(dataIndex + 1);
                    switch (dataFlag) {
                        case "t=0":
                            // The payload is split on '>'; fewer than four parts stop the case
                            // with no callback and a null result.
                            String[] giftInfo = finalData.split(">");
                            if (giftInfo.length < 4) {
                                break;
                            }
                            // The first three parts go through AppUtils.decodeHex, and the fourth
                            // is stored unchanged.
                            String giftCode = AppUtils.decodeHex(giftInfo[0]);
                            String playerId = AppUtils.decodeHex(giftInfo[1]);
                            String timestamp = AppUtils.decodeHex(giftInfo[2]);
                            String playerDesc = giftInfo[3];
                            message.setGiftCode(giftCode);
                            message.setPlayerId(playerId);
                            message.setTimestamp(timestamp);
                            message.setPlayerDesc(playerDesc);
                            KLog.e("zzz","giftCode="+giftCode+", playerId="+playerId+", timestamp="+timestamp+", playerDesc="+playerDesc);
                            // callback must be non-null for "t=0" messages; it is used without a
                            // check.
                            callback.onGiftInfo(message);
                            break;
                        case "t=8":
                            spannable = buildManagerNoticeMessage(message, finalData);
                            break;
                        case "t=9":
                            spannable = buildWaVipMessage(message, finalData);
                            break;
                    }
                }
            } else if (!TextUtils.isEmpty(message.getFromUser())) {
                SpannableStringBuilder spUserName = ChatFormatUtil
                        .colorText(
                                AppUtils.subWoaoUserName(message.getFromUser()) + ": ",
                                AppUtils.getColor(message.isMyself() ? R.color.color_5283F0 : R.color.color_8196C1));
                SpannableStringBuilder spData = ChatFormatUtil
                        .colorText(
                                data,
                                AppUtils.getColor(R.color.color_222222));
                spannable = spUserName.append(spData);
            } else {
                spannable = ChatFormatUtil
                        .colorText(
                                data,
                                AppUtils.getColor(R.color.color_222222));
            }
        }
        KLog.e("zzz","spannable="+(spannable != null ? spannable.toString() : "null"));
        return spannable;
    }

    /**
     * 弹幕样式
     * @param message
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder formatDanMuText(IMMessageBean message) {
        // Danmaku styling: "t=1" is a notice, "t=8" a manager line and "t=9" a league vip line.
        // Plain data is shown only with a sender, as "name: " plus white text; without one, and
        // for other flags, the result is null.
        SpannableStringBuilder spannable = null;
        String data = message.getMsg();
        KLog.e("zzz","DanMuText="+data);
        if (!TextUtils.isEmpty(data)) {
            if (data.startsWith("t=")) {
                if (data.contains("&") && data.contains("c=")) {
                    int dataFlagIndex = data.indexOf("&");
                    String dataFlag = data.substring(0, dataFlagIndex);
                    int dataIndex = data.lastIndexOf("=");
                    String finalData = data.substring(dataIndex + 1);
                    switch (dataFlag) {
                        case "t=1":
                            spannable = buildNoticeMessage(finalData);
                            break;
                        case "t=8":
                            spannable = buildManagerMessage(message, finalData);
                            break;
                        case "t=9":
                            spannable = buildLeagueVipMessage(message, finalData);
                            break;
                    }
                }
            } else if (!TextUtils.isEmpty(message.getFromUser())) {
                SpannableStringBuilder spUserName = ChatFormatUtil
                        .colorText(
                                AppUtils.subWoaoUserName(message.getFromUser()) + ": ",
                                AppUtils.getColor(R.color.color_8196C1));
                SpannableStringBuilder spData = ChatFormatUtil
                        .colorText(
                                data,
                                AppUtils.getColor(R.color.colorWhite));
                spannable = spUserName.append(spData);
            }
        }
        return spannable;
    }

    /**
     * A notice icon followed by the data in grey; there is no null or empty check on data.
     */
    public static SpannableStringBuilder setPlatformNotice(String data) {
        SpannableStringBuilder spTitle = buildIconSpan(AppUtils.getDrawable(R.drawable.icon_chat_notice));
        SpannableStringBuilder spData = ChatFormatUtil
                .colorText(data, AppUtils.getColor(R.color.color_666666));
        return spTitle.append(spData);
    }

}
