/*
 * Exposes one ad's data, which is kept in a single string-keyed map, through typed getters. Each
 * getter reads its own key, casts the value and, for some keys, supplies a default when the key is
 * missing. getJSONObject gathers many of these values into a nested JSON object, and toString
 * prints it. The skip-button and splash getters first check a debug system property through
 * Device.getSystemProperty. A non-empty property value replaces the map value. setParams must run
 * before any getter, because every getter dereferences params.
 */
package com.norrinix.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.norrinix.common.Device;
import com.norrinix.common.ReaperJSONObject;
import com.norrinix.common.JsonSerializable;
import com.norrinix.config.AdSense;
import com.norrinix.loader.listener.AdCallBack;
import com.norrinix.loader.policy.AdRequestPolicy;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 广告信息基类，包含所有广告信息共有部分
 */
public class AdInfoBase implements JsonSerializable {

    public static final int STYLE_ONE = 1;

    public static final int STYLE_TWO = 2;

    public static final int STYLE_THREE = 3;

    public static final int STYLE_FOUR = 4;

    public static final int STYLE_FIVE = 5;

    /**
     * 默认点击行为
     */
    public static final int ACTION_TYPE_DEFAULT = 1;

    public static final int ACTION_TYPE_ALT = 2;

    /**
     * Returned by getPictureTextLayout when no "pictureTextLayout" value is present.
     */
    public static final int LAYOUT_NONE = -1;
    public static final int LAYOUT_ONE = 1;
    public static final int LAYOUT_TWO = 2;
    public static final int LAYOUT_THREE = 3;
    public static final int LAYOUT_FOUR = 4;

    /**
     * Holds every ad attribute and is the only state the getters read. It stays null until
     * setParams runs, so any getter called earlier throws NullPointerException. setParams stores
     * the caller's map by reference, so later changes the caller makes to that map show through
     * every getter.
     */
    public Map<String, Object> params;

    public AdInfoBase() {
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        // Serializes through getJSONObject, so it has the same precondition on params. It also
        // checks whether the image file exists on disk.
        ReaperJSONObject jsonBuilder = getJSONObject();
        return jsonBuilder.toJSONString();
    }

    /**
     * 获取广告 uuid
     */
    public String getUuid() {
        return (String) params.get("uuid");
    }

    /**
     * Builds the inner object from the getters and then wraps it under one "AdInfo" key. Its keys
     * are capitalized names and differ from the params keys the values come from.
     */
    public ReaperJSONObject getJSONObject() {
        ReaperJSONObject obj = new ReaperJSONObject();

        obj.put("Uuid", getUuid());
        obj.put("AdName", getAdName());
        obj.put("AdPosId", getAdPosId());
        obj.put("Title", getTitle());
        obj.put("Desc", getDesc());
        obj.put("BtnText", getBtnText());
        obj.put("AdLocalAppId", getAdLocalAppId());
        obj.put("AdLocalPosId", getAdLocalPosId());
        obj.put("ContentType", getContentType());
        obj.put("ActionType", getActionType());
        obj.put("ImgSize", getImgSize());
        obj.put("ImgFile", getImgFile());
        obj.put("ImgUrls", getImgUrls());
        obj.put("VideoUrl", getVideoUrl());
        obj.put("VideoDuration", getVideoDuration());
        // ExtText is filled from the "ad_source_text" param, not from a key with a matching name.
        obj.put("ExtText", getAdSourceText());
        obj.put("AppIconUrl", getAppIconUrl());
        obj.put("IsDeepLink", isDeepLink());
        obj.put("DeepLinkUrl", getDeepLinkUrl());
        obj.put("AppName", getAppName());
        obj.put("AppPackageName", getAppPackageName());
        obj.put("HasComponent", hasComponent());
        obj.put("ComponentName", getComponentName());

        // Callers get {"AdInfo": {...}}, not the flat inner object.
        ReaperJSONObject jsonObject = new ReaperJSONObject();
        jsonObject.put("AdInfo", obj);
        return jsonObject;
    }

    /**
     * 获取广告组件名
     *
     * @return 组件名
     */
    public String getComponentName() {
        // Unlike most keys here, this param key starts with a capital letter, so a lowercase
        // "componentName" entry is not found.
        return (String) params.get("ComponentName");
    }

    /**
     * 获得与广告，组件关联的应用包名
     *
     * @return 应用包名
     */
    public String getAppPackageName() {
        return (String) params.get("appPackageName");
    }

    /**
     * 广告是否带组件的
     *
     * @return true 带组件
     */
    public boolean hasComponent() {
        // A missing key gives false. A present value must be a Boolean, or the cast throws.
        Object o = params.get("hasComponent");
        return o != null && (boolean) o;
    }

    /**
     * 获取广告名
     *
     * @return 广告名
     */
    public String getAdName() {
        return (String) params.get("adName");
    }

    /**
     * 获取广告位 id
     *
     * @return 广告位 id
     */
    public String getAdPosId() {
        return (String) params.get("adPosId");
    }

    /**
     * 拿到广告的标题
     *
     * @return title 标题
     */
    public String getTitle() {
        return (String) params.get("title");
    }

    /**
     * 拿到广告描述
     *
     * @return Desc 广告描述
     */
    public String getDesc() {
        return (String) params.get("desc");
    }

    /**
     * 拿到广告按钮文本内容
     *
     * @return BtnText 广告按钮文本内容
     */
    public String getBtnText() {
        return (String) params.get("btnText");
    }

    /**
     * 拿到广告来源应用 id
     *
     * @return 广告来源应用 id
     */
    public String getAdLocalAppId() {
        return (String) params.get("adLocalAppId");
    }

    /**
     * 拿到广告来源广告位 id
     *
     * @return 广告来源广告位 id
     */
    public String getAdLocalPosId() {
        return (String) params.get("adLocalPosId");
    }

    /**
     * 拿到广告内容类型
     *
     * @return 广告内容类型，未设置时为 0
     */
    public int getContentType() {
        // The unboxing cast needs an Integer. A missing key gives 0.
        Object o = params.get("contentType");
        return o == null ? 0 : (int) o;
    }

    /**
     * 拿到广告点击行为
     *
     * @return 广告点击行为，未设置时为 ACTION_TYPE_DEFAULT
     */
    public int getActionType() {
        Object o = params.get("actionType");
        return o == null ? ACTION_TYPE_DEFAULT : (int) o;
    }

    /**
     * 获取图片尺寸
     *
     * @return 图片尺寸
     */
    public String getImgSize() {
        return (String) params.get("imgSize");
    }

    /**
     * 获取视频时长
     *
     * @return 视频时长，未设置时为 0
     */
    public int getVideoDuration() {
        Object o = params.get("videoDuration");
        return o == null ? 0 : (int) o;
    }

    /**
     * 拿到缓存的创建时间
     */
    public long getConstructTime() {
        // The cast needs a Long, so a timestamp stored as an Integer throws ClassCastException. A
        // missing key gives 0.
        Object o = params.get("adCacheStartTime");
        return o == null ? 0 : (long) o;
    }

    /**
     * 广告是否是深度链接
     *
     * @return 广告是否是深度链接
     */
    public boolean isDeepLink() {
        Object o = params.get("isDeepLink");
        return o != null && (boolean) o;
    }

    /**
     * 拿到深度链接地址
     *
     * @return 深度链接地址
     */
    public String getDeepLinkUrl() {
        return (String) params.get("deepLinkUrl");
    }

    /**
     * 拿到视频地址
     *
     * @return 视频地址
     */
    public String getVideoUrl() {
        return (String) params.get("videoUrl");
    }

    /**
     * 获取图片高度
     *
     * @return 图片高度，未设置时为 0
     */
    public int getImageHeight() {
        // The containsKey check decides the 0 default. A key that is present but mapped to null
        // still yields 0, through getIntValue.
        if (params.containsKey("imgHeight")) {
            return getIntValue("imgHeight");
        } else {
            return 0;
        }
    }

    /**
     * 获取图片宽度
     *
     * @return 图片宽度，未设置时为 0
     */
    public int getImageWidth() {
        if (params.containsKey("imgWidth")) {
            return getIntValue("imgWidth");
        } else {
            return 0;
        }
    }

    /**
     * 获取广告来源文本
     *
     * @return 广告来源文本
     */
    public String getAdSourceText() {
        return (String) params.get("ad_source_text");
    }

    public String getAdTo() {
        return (String) params.get("ad_to");
    }

    public String getCmTo() {
        return (String) params.get("cm_to");
    }

    /**
     * 获取广告来源Logo url
     *
     * @return 广告来源Logo url
     */
    public String getAdSourceLogoUrl() {
        return (String) params.get("adSourceUrl");
    }

    /**
     *  获取广告来源Logo bitmap
     *
     * @return Bitmap 广告来源logo
     */
    public Bitmap getAdSourceLogoBitmap() {
        return (Bitmap) params.get("adSourceBitmap");
    }

    /**
     * 获取广告标记logo URL
     *
     * @return 广告标记logo URL
     */
    public String getAdFlagLogoUrl() {
        return (String) params.get("adLogUrl");
    }

    /**
     * 获取应用图标的url
     *
     * @return 应用图标的url
     */
    public String getAppIconUrl() {
        return (String) params.get("appIconUrl");
    }

    /**
     * 根据 key 获取 int 类型的值
     */
    public int getIntValue(String key) {
        // Returns 0 for a missing key or a null value. Any other value must be an Integer.
        int value = 0;
        Object o = params.get(key);
        if (o != null) {
            value = (int) o;
        }

        return value;
    }

    /**
     * 根据 key 获得参数
     *
     * @return 获得的Object参数
     */
    public Object getExtra(String key) {
        return params.get(key);
    }

    public int getAppVersionCode() {
        if (!params.containsKey("appVersionCode")) {
            return 0;
        } else {
            return (int) params.get("appVersionCode");
        }
    }

    /**
     * 获取应用名
     */
    public String getAppName() {
        return (String) params.get("appName");
    }

    public long getAppSize() {
        long appSize = 0;
        // Takes either boxed width. For example, Integer 2048 becomes 2048L, while a value of any
        // other type, such as a String, leaves the result at 0.
        if (params.containsKey("appSize")) {
            Object o = params.get("appSize");
            if (o instanceof Integer) {
                appSize = (int) o;
            } else if (o instanceof Long) {
                appSize = (long) o;
            }
        }

        return appSize;
    }

    /**
     * 获取广告是否可用
     *
     * @return true 可用 false 不可用
     */
    public boolean isAvailable() {
        // The ad counts as available unless "isAvail" is present. When present, the value must be
        // a Boolean.
        if (params.containsKey("isAvail")) {
            return (boolean) params.get("isAvail");
        } else {
            return true;
        }
    }

    /**
     * Returns null, not an empty list, when "imageList" is missing or empty. Each element must be
     * a Map, which is turned into an Image one by one in list order.
     */
    public List<Image> getImages() {
        List<Image> images = null;
        List list = (List) params.get("imageList");
        if (list != null && !list.isEmpty()) {
            images = new ArrayList<>();
            for (Iterator it = list.iterator(); it.hasNext();) {
                Map map = (Map) it.next();
                Image image = Image.fromMap(map);
                images.add(image);
            }
        }
        return images;
    }

    /**
     * 图片信息
     */
    public static class Image {
        public static final int TYPE_UNKNOWN = -1;
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_SPLASH = 1;
        public static final int TYPE_BANNER = 2;

        public int type = TYPE_UNKNOWN;
        public String url;
        public String md5;
        public File file;
        public int width;
        public int height;

        /**
         * Passes the raw map on to parseMap, which reads it as string-keyed.
         */
        public static Image fromMap(Map map) {
            return parseMap(map);
        }

        public static Image parseMap(Map<String, Object> map) {
            // Any key that is missing or null keeps the field default: type TYPE_UNKNOWN, width
            // and height 0, and url, md5 and file null. Present values must already have the
            // matching type (String, File, Integer).
            Image result = new Image();
            Object url = map.get("url");
            if (url != null) {
                result.url = (String) url;
            }
            Object md5 = map.get("md5");
            if (md5 != null) {
                result.md5 = (String) md5;
            }
            Object file = map.get("file");
            if (file != null) {
                result.file = (File) file;
            }
            Object width = map.get("width");
            if (width != null) {
                result.width = (int) width;
            }
            Object height = map.get("height");
            if (height != null) {
                result.height = (int) height;
            }
            Object type = map.get("type");
            if (type != null) {
                result.type = (int) type;
            }
            return result;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public File getFile() {
            return file;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getMd5() {
            return md5;
        }
    }

    public List<String> getImgUrls() {
        return (List<String>) params.get("imgUrls");
    }

    public String getImgUrl() {
        return (String) params.get("imgUrl");
    }

    public List<File> getImgFiles() {
        return (List<File>) params.get("imgFiles");
    }

    public File getImgFile() {
        // The param holds a path string. A File is returned only if that path exists when the
        // method is called, so the result can change between calls as the disk changes.
        File imgFile = null;
        String fileName = (String) params.get("imgFile");
        if (fileName != null) {
            File file = new File(fileName);
            if (file.exists()) {
                imgFile = file;
            }
        }
        return imgFile;
    }

    public int getPictureTextLayout() {
        Object o = params.get("pictureTextLayout");
        return o == null ? LAYOUT_NONE : (int) o;
    }

    public AdRequestPolicy getAdRequestPolicy() {
        return (AdRequestPolicy) params.get("AdRequestPolicy");
    }

    public AdSense getAdSense() {
        Object o = params.get("reaper_ad_sense");
        if (o != null) {
            return (AdSense) o;
        } else {
            return null;
        }
    }

    public AdCallBack getAdCallBack() {
        Object o = params.get("ad_callback");
        // Uses an instanceof check, so a value of the wrong type yields null instead of throwing.
        if (o instanceof AdCallBack) {
            return (AdCallBack) o;
        }
        return null;
    }

    public String getAdsAdvType() {
        return (String) params.get("ads_adv_type");
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * 获取跳过按钮的位置，调试属性优先于广告参数
     */
    public String getSkipBtnPos() {
        // A non-empty debug property overrides the ad. An empty or unset property falls back to
        // the "skip_btn_pos" param.
        String skipPos = Device.getSystemProperty("debug.reaper.skip.pos", "");
        if (!TextUtils.isEmpty(skipPos)) {
            return skipPos;
        }
        return (String) params.get("skip_btn_pos");
    }

    /**
     * 获取跳过按钮的尺寸，调试属性优先于广告参数
     */
    public String getSkipBtnSize() {
        String skipSize = Device.getSystemProperty("debug.reaper.skip.size", "");
        if (!TextUtils.isEmpty(skipSize)) {
            return skipSize;
        }
        return (String) params.get("skip_btn_size");
    }

    /**
     * 是否显示倒计时
     * @return 只有配置为 "2" 时返回 false
     */
    public boolean showSkipCountDown() {
        // Traced cases: "1" gives true, "2" gives false, and null or any other string, such as
        // "3", gives true.
        String skipCountDown = getSkipCountDown();
        if ("1".equals(skipCountDown)) {
            return true;
        } else if ("2".equals(skipCountDown)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取跳过按钮倒计时的配置，调试属性优先于广告参数
     */
    public String getSkipCountDown() {
        // The debug property name and the fallback param key ("show_open_cd") do not match each
        // other.
        String skipShowCount = Device.getSystemProperty("debug.reaper.skip_show_count", "");
        if (!TextUtils.isEmpty(skipShowCount)) {
            return skipShowCount;
        }
        return (String) params.get("show_open_cd");
    }

    /**
     * 开屏悬浮球图标的位置
     */
    public String getSplashFloatIconPos() {
        String floatIconPos = Device.getSystemProperty("debug.reaper.splash.float_icon_pos", "");
        if (!TextUtils.isEmpty(floatIconPos)) {
            return floatIconPos;
        }
        return (String) params.get("icon_pos");
    }

    /**
     * 开屏悬浮球图标的样式
     */
    public String getSplashFloatIconStyle() {
        // Same override order as the other debug-backed getters, falling back to the "icon_style"
        // param.
        String floatIconSize = Device.getSystemProperty("debug.reaper.splash.float_icon_style", "");
        if (!TextUtils.isEmpty(floatIconSize)) {
            return floatIconSize;
        }
        return (String) params.get("icon_style");
    }

    /**
     * 开屏悬浮球图标的尺寸
     */
    public String getSplashFloatIconSize() {
        String floatIconSize = Device.getSystemProperty("debug.reaper.splash.float_icon_size", "");
        if (!TextUtils.isEmpty(floatIconSize)) {
            return floatIconSize;
        }
        return (String) params.get("icon_size");
    }

    /**
     * 开屏展示类型
     */
    public String getSplashShowType() {
        // Falls back to the short "ost" param key when the debug property is empty.
        String splashShowType = Device.getSystemProperty("debug.reaper.splash.show_type", "");
        if (!TextUtils.isEmpty(splashShowType)) {
            return splashShowType;
        }
        return (String) params.get("ost");
    }

}
