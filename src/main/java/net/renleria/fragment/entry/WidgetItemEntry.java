/*
 * Describes one configurable item: title, images, link data and a target page, shaped like the
 * JSON sample below, plus string constants naming link targets. An item is built either by the
 * no-argument constructor and setters, as a parser would do, or by one of three convenience
 * constructors that fill href and a few display fields only. Every field outside a constructor
 * keeps its default, so most strings stay null and appPage and extType stay 0.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class WidgetItemEntry implements Serializable {

    /**
     * id : 828
     * title : 分享
     * thumb :
     * unSeleteImg :
     * selectImg :
     * linkCode : 0
     * alinkUrl :
     * appPage : 0
     * pageParams : {"title":"121","introduction":"div6"}
     * maccess : null
     * href :
     * secretKey :
     * androidActivity :
     * extType : 0
     */
    //前端下发的名字对应要跳转的界面
    public static final String AUTH ="net.renleria.account.aty.AuthenticationIdentifyActivity";
    /**
     * These constants are plain strings; nothing in this class loads them as classes, so moving or
     * renaming a target class needs a matching edit here.
     */
    public static final String CHILD = "net.renleria.account.aty.AuthenticationAffectionActivity";
    public static final String LEAGUE = "net.renleria.admin.CreatePrepareActivity";
    public static final String TEAM = "net.renleria.mvp.userInfo.team.UserTeamActivity";
    public static final String MATCH = "net.renleria.DatinMatchActivity";
    public static final String INSURE = "net.renleria.web.insureCenter";
    public static final String DOWNLOAD = "net.renleria.download.MyDownloadActivity";
    public static final String CLAIM = "net.renleria.account.aty.ClaimedActivity";
    public static final String FEEDBACK = "net.renleria.web.feedback";
    public static final String SERVER = "net.renleria.concatServer";
    public int id;
    public String title;
    public String thumb;
    /**
     * The field name matches the unSeleteImg key in the sample above; renaming the field would
     * break name-based JSON mapping.
     */
    public String unSeleteImg;
    public String unSelectTitle;
    public String selectImg;
    public String selectTitle;
    /**
     * Text, although the sample shows a number.
     */
    public String linkCode;
    public String alinkUrl;
    /**
     * Primitive, so an item built by a constructor that skips it reads 0.
     */
    public int appPage;
    public String pageParams;
    public String maccess;
    public String href;
    public String secretKey;
    public String androidActivity;
    public int extType;
    /** A hidden item is sent but not shown. */
    public boolean hide;
    /** Ad-tracking task of a banner item. */
    public Long advertisingDetectionTaskId;

    /**
     * hide has only a getter in this class, so it reads false unless a parser or direct assignment
     * sets the public field.
     */
    public boolean isHide() {
        return hide;
    }

    /**
     * Boxed, so it returns null when no task id came with the item.
     */
    public Long getAdvertisingDetectionTaskId() {
        return advertisingDetectionTaskId;
    }

    /**
     * Declared explicitly because the other constructors suppress Java's default one, and
     * setter-based or reflection-based construction needs it.
     */
    public WidgetItemEntry() {
    }

    // A tab of the built-in lists (AppUtils): the link it opens and its title.
    public WidgetItemEntry(String href, String title) {
        this.href = href;
        this.title = title;
    }

    // A home tab to switch to (posted on EventBus): its link and its page.
    public WidgetItemEntry(String href, int appPage) {
        this.href = href;
        this.appPage = appPage;
    }

    // A bottom tab of the built-in home list (AppUtils.getNavigationItemList): icons and titles.
    public WidgetItemEntry(String href, String unSeleteImg, String selectImg, String unSelectTitle, String selectTitle) {
        // Leaves title, id and appPage at their defaults and fills the unselected and selected
        // image and title pairs instead.
        this.href = href;
        this.unSeleteImg = unSeleteImg;
        this.selectImg = selectImg;
        this.unSelectTitle = unSelectTitle;
        this.selectTitle = selectTitle;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUnSeleteImg() {
        return unSeleteImg;
    }

    public String getUnSelectTitle() {
        return unSelectTitle;
    }

    public String getSelectImg() {
        return selectImg;
    }

    public String getSelectTitle() {
        return selectTitle;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public String getAlinkUrl() {
        return alinkUrl;
    }

    public int getAppPage() {
        return appPage;
    }

    public String getPageParams() {
        return pageParams;
    }

    public String getMaccess() {
        return maccess;
    }

    /**
     * href is the only field that all three convenience constructors set.
     */
    public String getHref() {
        return href;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getAndroidActivity() {
        return androidActivity;
    }

    public int getExtType() {
        return extType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUnSeleteImg(String unSeleteImg) {
        this.unSeleteImg = unSeleteImg;
    }

    public void setUnSelectTitle(String unSelectTitle) {
        this.unSelectTitle = unSelectTitle;
    }

    public void setSelectImg(String selectImg) {
        this.selectImg = selectImg;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public void setAlinkUrl(String alinkUrl) {
        this.alinkUrl = alinkUrl;
    }

    public void setAppPage(int appPage) {
        this.appPage = appPage;
    }

    public void setPageParams(String pageParams) {
        this.pageParams = pageParams;
    }

    public void setMaccess(String maccess) {
        this.maccess = maccess;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setAndroidActivity(String androidActivity) {
        this.androidActivity = androidActivity;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }
}
