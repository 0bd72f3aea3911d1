/*
 * Holds per-room options: a cooperation board value, an outbound site link and a flag for the
 * red-packet snatch feature. The flag is an int that reads 0 until set, which under its codes
 * means the feature is off.
 */
package cn.alsafen.liveplus.bean.playroom;

public class RoomParamsBean {

    public String videoAd; //合作板
    public String videoAdUrlOut;  //网站链接
    public int snatchNum;  //是否具备红包夺宝功能，1为具备，0为不具备


    public int getSnatchNum() {
        return snatchNum;
    }

    public void setSnatchNum(int snatchNum) {
        this.snatchNum = snatchNum;
    }

    public String getVideoAd() {
        return videoAd;
    }

    public void setVideoAd(String videoAd) {
        this.videoAd = videoAd;
    }

    public String getVideoAdUrlOut() {
        return videoAdUrlOut;
    }

    public void setVideoAdUrlOut(String videoAdUrlOut) {
        this.videoAdUrlOut = videoAdUrlOut;
    }
}
