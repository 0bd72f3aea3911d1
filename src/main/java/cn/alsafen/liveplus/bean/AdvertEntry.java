/*
 * Holds one advert record as public fields with matching getters and setters. The type field is
 * meant to carry one of the TYPE_* codes, 26101 to 26109, and slideshowAdvs holds the banner
 * entries of a sliding advert. Because the class is Serializable, the list and each banner entry
 * in it must be serializable too, or writing an entry fails.
 */
package cn.alsafen.liveplus.bean;

import java.io.Serializable;
import java.util.List;

import net.renleria.high.model.HighLiveAdBannerEntry;

/**
 * 广告
 */
public class AdvertEntry implements Serializable {

	/*
	 第三方广告
	 * 
	 */
	public static final int TYPE_TENCENT_SPLASH = 26106;
	/**
	 * 类型：图片
	 */
	public static final int TYPE_IMG = 26101;
	/**
	 * 类型：弹框
	 */
	public static final int TYPE_POP = 26102;
	/**
	 * 类型：浮窗
	 */
	public static final int TYPE_FLOAT = 26103;
	/*
 	第三方广告（腾讯）
	 * 
	 */
	public static final int TYPE_TENCENT = 26104;
	/*
	 banner页面的广告
	 */
	public static final int TYPE_BANNER = 26107;
	/**
	 * 腾讯第三方模仿广告--顶踩
	 */
	public static final int TYPE_TENCENT_BANNER = 26105;

	/**
	 * 蛙海广告
	 */
	public static final int TYPE_WH_AD = 26108;
	/**
	 * 第三方闪屏广告
	 */
    public static final int TYPE_ADSCOPE_SPLASH = 26109;
	/**
	 * ID： 唯一标识
	 */
	public int id;
	
	/**
	 * 时间
	 */
	public int minTime;
	
	/**
	 * 时间
	 */
	public int maxTime;

	/**
	 * 广告类型，取值见 TYPE_* 常量
	 */
	public int type;
	
	/**
	 * 源文件
	 */
	public String sourceUrl;
	
	/**
	 * 手动锁页
	 */
	public int manualLock;
	
	/**
	 * 跳转地址
	 */
	public String href;
	/**
	 * 是否显示取消
	 */
	public int showCancel;
	/**
	 * 广告位置
	 */
	public int location;
	/**
	 * 源文件配置
	 */
	public String sourceConfig;

	/**
	 * 页面滑动广告
	 */
	public List<HighLiveAdBannerEntry> slideshowAdvs;

	/**
	 * The ad-detection task that exposures and clicks are reported under.
	 */
	public Long advertisingDetectionTaskId;
	
	/**
	 * Returns the boxed value, so it is null when no task id was stored, and unboxing that into a
	 * long throws a NullPointerException. There is no setter; the value gets in only through the
	 * public field or Java deserialization.
	 */
	public Long getAdvertisingDetectionTaskId() {
		return advertisingDetectionTaskId;
	}
	public String getHref() {
		return href;
	}
	public int getId() {
		return id;
	}
	public int getLocation() {
		return location;
	}
	public int getManualLock() {
		return manualLock;
	}
	public int getMaxTime() {
		return maxTime;
	}
	public int getMinTime() {
		return minTime;
	}
	public int getShowCancel() {
		return showCancel;
	}

	/**
	 * Hands back the stored list itself, not a copy, so a caller that edits it changes this entry;
	 * it is null until set.
	 */
	public List<HighLiveAdBannerEntry> getSlideshowAdvs() {
		return slideshowAdvs;
	}

	public String getSourceConfig() {
		return sourceConfig;
	}
	

	public String getSourceUrl() {
		return sourceUrl;
	}
	/**
	 * Compare with the TYPE_* codes above; a value outside 26101 to 26109 matches none of them.
	 */
	public int getType() {
		return type;
	}
	public void setHref(String href) {
		this.href = href;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLocation(int location) {
		this.location = location;
	}
	public void setManualLock(int manualLock) {
		this.manualLock = manualLock;
	}
	public void setMaxTime(int maxTime) {
		this.maxTime = maxTime;
	}
	public void setMinTime(int minTime) {
		this.minTime = minTime;
	}
	public void setShowCancel(int showCancel) {
		this.showCancel = showCancel;
	}
	public void setSlideshowAdvs(List<HighLiveAdBannerEntry> slideshowAdvs) {
		this.slideshowAdvs = slideshowAdvs;
	}
	public void setSourceConfig(String sourceConfig) {
		this.sourceConfig = sourceConfig;
	}
	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	
}
