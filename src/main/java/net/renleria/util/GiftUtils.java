/*
 * Supplies drawable-id frame lists for gift and video-playing animations, and builds the text
 * shown for paid gifts and for gift banners. Product codes 2006 to 2009 each pick one of four
 * frame sequences. startProductAnimation hands the picked sequence to a FrameSurfaceView and
 * starts it. The text helpers match product codes against a list of gift infos by linear search
 * and use a fixed fallback name when nothing matches. Every method is static and holds no state
 * between calls.
 */
package net.renleria.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.renleria.R;
import net.renleria.pojo.BannerRecordResponse;
import net.renleria.pojo.GiftInfoResponse;
import net.renleria.view.autoscrollupview.GiftBannerInfo;
import net.renleria.view.framesurfaceview.FrameSurfaceView;

public class GiftUtils {

    /**
     * 27 distinct frames, 00000 to 00026, then 10 more copies of the last frame: 37 entries in
     * all. The copies hold the final image on screen for ten extra frame times. Each call builds a
     * new fixed-size list, so callers cannot add or remove entries.
     */
    private static List<Integer> zanFrameIds() {
        List<Integer> zanFrames = Arrays.asList(
                R.drawable.zan_00000,
                R.drawable.zan_00001,
                R.drawable.zan_00002,
                R.drawable.zan_00003,
                R.drawable.zan_00004,
                R.drawable.zan_00005,
                R.drawable.zan_00006,
                R.drawable.zan_00007,
                R.drawable.zan_00008,
                R.drawable.zan_00009,
                R.drawable.zan_00010,
                R.drawable.zan_00011,
                R.drawable.zan_00012,
                R.drawable.zan_00013,
                R.drawable.zan_00014,
                R.drawable.zan_00015,
                R.drawable.zan_00016,
                R.drawable.zan_00017,
                R.drawable.zan_00018,
                R.drawable.zan_00019,
                R.drawable.zan_00020,
                R.drawable.zan_00021,
                R.drawable.zan_00022,
                R.drawable.zan_00023,
                R.drawable.zan_00024,
                R.drawable.zan_00025,
                R.drawable.zan_00026,
                //补帧: 重复最后一帧
                R.drawable.zan_00026,
                R.drawable.zan_00026,
                R.drawable.zan_00026,
                R.drawable.zan_00026,
                R.drawable.zan_00026,
                R.drawable.zan_00026,
                R.drawable.zan_00026,
                R.drawable.zan_00026,
                R.drawable.zan_00026,
                R.drawable.zan_00026
        );
        return zanFrames;
    }

    /**
     * 45 distinct frames, 00000 to 00044, plus 5 copies of the last frame: 50 entries in all.
     */
    private static List<Integer> keleFrameIds() {

        List<Integer> keleFrames = Arrays.asList(
                R.drawable.kele_00000,
                R.drawable.kele_00001,
                R.drawable.kele_00002,
                R.drawable.kele_00003,
                R.drawable.kele_00004,
                R.drawable.kele_00005,
                R.drawable.kele_00006,
                R.drawable.kele_00007,
                R.drawable.kele_00008,
                R.drawable.kele_00009,
                R.drawable.kele_00010,
                R.drawable.kele_00011,
                R.drawable.kele_00012,
                R.drawable.kele_00013,
                R.drawable.kele_00014,
                R.drawable.kele_00015,
                R.drawable.kele_00016,
                R.drawable.kele_00017,
                R.drawable.kele_00018,
                R.drawable.kele_00019,
                R.drawable.kele_00020,
                R.drawable.kele_00021,
                R.drawable.kele_00022,
                R.drawable.kele_00023,
                R.drawable.kele_00024,
                R.drawable.kele_00025,
                R.drawable.kele_00026,
                R.drawable.kele_00027,
                R.drawable.kele_00028,
                R.drawable.kele_00029,
                R.drawable.kele_00030,
                R.drawable.kele_00031,
                R.drawable.kele_00032,
                R.drawable.kele_00033,
                R.drawable.kele_00034,
                R.drawable.kele_00035,
                R.drawable.kele_00036,
                R.drawable.kele_00037,
                R.drawable.kele_00038,
                R.drawable.kele_00039,
                R.drawable.kele_00040,
                R.drawable.kele_00041,
                R.drawable.kele_00042,
                R.drawable.kele_00043,
                R.drawable.kele_00044,
                //补帧: 重复最后一帧
                R.drawable.kele_00044,
                R.drawable.kele_00044,
                R.drawable.kele_00044,
                R.drawable.kele_00044,
                R.drawable.kele_00044
        );

        return keleFrames;
    }

    /**
     * 42 distinct frames plus 8 copies of kiss_00042: 50 entries in all. Gift sequences are not
     * all the same length: zan has 37 entries, and the other three have 50.
     */
    private static List<Integer> kissFrameIds() {

        List<Integer> kissFrames = Arrays.asList(
                R.drawable.kiss_00000,
                R.drawable.kiss_00001,
                R.drawable.kiss_00002,
                R.drawable.kiss_00003,
                R.drawable.kiss_00004,
                R.drawable.kiss_00005,
                R.drawable.kiss_00006,
                R.drawable.kiss_00007,
                R.drawable.kiss_00008,
                R.drawable.kiss_00009,
                R.drawable.kiss_00010,
                R.drawable.kiss_00011,
                R.drawable.kiss_00012,
                R.drawable.kiss_00013,
                R.drawable.kiss_00014,
                R.drawable.kiss_00015,
                R.drawable.kiss_00016,
                R.drawable.kiss_00017,
                R.drawable.kiss_00018,
                R.drawable.kiss_00019,
                R.drawable.kiss_00020,
                R.drawable.kiss_00021,
                R.drawable.kiss_00022,
                R.drawable.kiss_00023,
                R.drawable.kiss_00024,
                R.drawable.kiss_00025,
                R.drawable.kiss_00026,
                R.drawable.kiss_00027,
                R.drawable.kiss_00028,
                R.drawable.kiss_00029,
                R.drawable.kiss_00030,
                R.drawable.kiss_00031,
                R.drawable.kiss_00032,
                R.drawable.kiss_00034,
                R.drawable.kiss_00035,
                R.drawable.kiss_00036,
                R.drawable.kiss_00037,
                R.drawable.kiss_00038,
                R.drawable.kiss_00039,
                R.drawable.kiss_00040,
                R.drawable.kiss_00041,
                R.drawable.kiss_00042,
                //补帧: 重复最后一帧
                R.drawable.kiss_00042,
                R.drawable.kiss_00042,
                R.drawable.kiss_00042,
                R.drawable.kiss_00042,
                R.drawable.kiss_00042,
                R.drawable.kiss_00042,
                R.drawable.kiss_00042,
                R.drawable.kiss_00042
        );

        return kissFrames;
    }

    /**
     * 41 distinct frames, 00000 to 00040, plus 9 copies of the last frame: 50 entries in all.
     */
    private static List<Integer> goodFrameIds() {

        List<Integer> goodFrames = Arrays.asList(
                R.drawable.good_00000,
                R.drawable.good_00001,
                R.drawable.good_00002,
                R.drawable.good_00003,
                R.drawable.good_00004,
                R.drawable.good_00005,
                R.drawable.good_00006,
                R.drawable.good_00007,
                R.drawable.good_00008,
                R.drawable.good_00009,
                R.drawable.good_00010,
                R.drawable.good_00011,
                R.drawable.good_00012,
                R.drawable.good_00013,
                R.drawable.good_00014,
                R.drawable.good_00015,
                R.drawable.good_00016,
                R.drawable.good_00017,
                R.drawable.good_00018,
                R.drawable.good_00019,
                R.drawable.good_00020,
                R.drawable.good_00021,
                R.drawable.good_00022,
                R.drawable.good_00023,
                R.drawable.good_00024,
                R.drawable.good_00025,
                R.drawable.good_00026,
                R.drawable.good_00027,
                R.drawable.good_00028,
                R.drawable.good_00029,
                R.drawable.good_00030,
                R.drawable.good_00031,
                R.drawable.good_00032,
                R.drawable.good_00033,
                R.drawable.good_00034,
                R.drawable.good_00035,
                R.drawable.good_00036,
                R.drawable.good_00037,
                R.drawable.good_00038,
                R.drawable.good_00039,
                R.drawable.good_00040,
                //补帧: 重复最后一帧
                R.drawable.good_00040,
                R.drawable.good_00040,
                R.drawable.good_00040,
                R.drawable.good_00040,
                R.drawable.good_00040,
                R.drawable.good_00040,
                R.drawable.good_00040,
                R.drawable.good_00040,
                R.drawable.good_00040
        );
        return goodFrames;
    }

    /**
     * Unlike the gift sequences, these 28 frames have no repeated tail and are public for direct
     * use.
     */
    public static List<Integer> getVideoIsPlayingAnim() {

        return Arrays.asList(
                R.drawable.highlight_video_play_00000,
                R.drawable.highlight_video_play_00001,
                R.drawable.highlight_video_play_00002,
                R.drawable.highlight_video_play_00003,
                R.drawable.highlight_video_play_00004,
                R.drawable.highlight_video_play_00005,
                R.drawable.highlight_video_play_00006,
                R.drawable.highlight_video_play_00007,
                R.drawable.highlight_video_play_00008,
                R.drawable.highlight_video_play_00009,
                R.drawable.highlight_video_play_00010,
                R.drawable.highlight_video_play_00011,
                R.drawable.highlight_video_play_00012,
                R.drawable.highlight_video_play_00013,
                R.drawable.highlight_video_play_00014,
                R.drawable.highlight_video_play_00015,
                R.drawable.highlight_video_play_00016,
                R.drawable.highlight_video_play_00017,
                R.drawable.highlight_video_play_00018,
                R.drawable.highlight_video_play_00019,
                R.drawable.highlight_video_play_00020,
                R.drawable.highlight_video_play_00021,
                R.drawable.highlight_video_play_00022,
                R.drawable.highlight_video_play_00023,
                R.drawable.highlight_video_play_00024,
                R.drawable.highlight_video_play_00025,
                R.drawable.highlight_video_play_00026,
                R.drawable.highlight_video_play_00027);
    }

    /**
     * Picks a frame list by product code and plays it on the given view. For example, 2007 plays
     * the 50-entry kele sequence, which ends with five copies of its last frame.
     */
    public static void startProductAnimation(FrameSurfaceView GiftImageView, int productCode) {

        // Starts as null, and a code other than 2006 to 2009 leaves it null because the switch has
        // no default.
        List<Integer> frameIds = null;
        switch (productCode) {
            case 2006:
                frameIds = GiftUtils.zanFrameIds();
                break;
            case 2007:
                frameIds = GiftUtils.keleFrameIds();
                break;
            case 2008:
                frameIds = GiftUtils.kissFrameIds();
                break;
            case 2009:
                frameIds = GiftUtils.goodFrameIds();
                break;
        }
        if (CollectionUtil.isEmpty(frameIds)) {
            return;
        }
        // The frames are set before start, so the view plays the newly chosen sequence rather than
        // an earlier one.
        GiftImageView.setBitmapIds(frameIds);
        GiftImageView.start();
    }

    /**
     * Fills the success message with the name of the first gift whose code equals productCode.
     * giftInfoResponses must not be null, because size() is called on it directly.
     */
    public static String getPaySuccessString(Context context,int productCode,List<GiftInfoResponse> giftInfoResponses){

        String giftFormat = context.getResources().getString(R.string.renleria_common_gift_support_success);

        // Stays null when the list is empty or has no matching code, which selects the fallback
        // name below.
        GiftInfoResponse currentGift = null;
        for (int i = 0; i < giftInfoResponses.size(); i++) {
            if(giftInfoResponses.get(i).getCode()== productCode){
                currentGift = giftInfoResponses.get(i);
                break;
            }
        }
        // For example, code 2008 with a matching gift named Rose fills the format with Rose. With
        // no match, the fixed fallback word is used instead.
        return String.format(giftFormat,currentGift==null?"礼物":currentGift.getName());
    }

    /**
     * Builds one banner line from four values: sender, a fixed connective word, recipient and gift
     * name.
     */
    private static String buildBannerText(Context context, String userName,
                                          String playerName, String teamName,String giftName) {

        // An empty or null sender becomes a single space rather than being left out. The recipient
        // is the player, or the team when the player name is empty. For example, sender "", player
        // null and team Lions fill the format with " ", the connective, Lions and the gift name.
        String formatString = context.getResources().getString(R.string.renleria_common_support_banner_foramt_text);
        //格式化 banner文字
        return String.format(formatString, TextUtils.isEmpty(userName) ? " " : userName,
                "给", TextUtils.isEmpty(playerName) ? teamName : playerName, giftName);

    }

    /**
     * Turns each banner record into a GiftBannerInfo with its text and icon. The result has the
     * same size and order as the records. Each record scans the whole gift list, so the cost grows
     * as records times gifts. Neither list may be null.
     */
    public static ArrayList<GiftBannerInfo> bindGiftBannerList(Context context,
                                                               List<BannerRecordResponse> bannerRecordResponses,
                                                               List<GiftInfoResponse> giftInfoResponses) {
        ArrayList<GiftBannerInfo> bannerInfoList;
        bannerInfoList = new ArrayList<>();
        for (BannerRecordResponse item : bannerRecordResponses) {
            //找礼物ResId  eg: 点赞  banner前面的图标
            int paramsProductCode = item.getProductId();
            // Reset to null for each record, so a gift matched for an earlier record never carries
            // over to a later one.
            GiftInfoResponse infoResponse = null;
            for (int i = 0; i < giftInfoResponses.size(); i++) {
                if(giftInfoResponses.get(i).getCode() == paramsProductCode) {
                    infoResponse = giftInfoResponses.get(i);
                    break;
                }
            }
            //生成banner的文案
            String bannernText = buildBannerText(context, item.getUserName(), item.getPlayerName(), item.getTeamName(),
                    infoResponse==null?"礼物":infoResponse.getName());
            // An unmatched record still gets a banner, with the fallback gift name and a null
            // icon, so GiftBannerInfo must accept a null icon.
            bannerInfoList.add(new GiftBannerInfo(bannernText, infoResponse==null?null:infoResponse.getIcon()));
        }

        return bannerInfoList;
    }
}
