/*
 * Holds one page component as a serializable data object: a numeric widget code that marks what
 * kind of component it is, display text, an icon, a color string, a sort value and its list of
 * child items. Every field is a plain get/set pair with no checks, so any field stays null or zero
 * until set. getCode and getWidgetCode both return the same stored widgetCode.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;
import java.util.List;

public class ComponentEntry implements Serializable {
    /**
     * Known values for widgetCode; nothing in this class checks that a stored code matches one of
     * them.
     */
    public static final int TOP_TAB_CODE = 23802;//顶部tab;
    public static final int HOME_BANNER = 23803;//首页banner
    public static final int IMG_COMPONENT_CODE = 23804; //图片组件
    public static final int RECOMMEND_BUTTON = 23806; //推荐赛事 button
    public static final int HOME_BUTTON = 23809; //首页 button

    /**
     * These small ids are numbered separately from the widget codes above; this class only
     * declares them and never reads them.
     */
    public static final int GAME_ID = 8; //游戏 id
    public static final int INSURE_ID = 9; //保险 id
    public static final int MALL_ID = 10; //商城 id


    private int id;
    private int widgetCode;
    private String name;
    private String title;
    private String icon;
    /**
     * The getter returns this same list reference, not a copy, so changes made through it show up
     * in this entry.
     */
    private List<WidgetItemEntry> appPageWidgetItems;
    private int sort;
    private String widgetColor;


    public List<WidgetItemEntry> getAppPageWidgetItems() {
        return appPageWidgetItems;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public int getWidgetCode() {
        return widgetCode;
    }

    // The component code under the name the page screens read it by.
    public int getCode() {
        return widgetCode;
    }

    public String getWidgetColor() {
        return widgetColor;
    }

    public void setAppPageWidgetItems(List<WidgetItemEntry> appPageWidgetItems) {
        this.appPageWidgetItems = appPageWidgetItems;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidgetCode(int widgetCode) {
        this.widgetCode = widgetCode;
    }

    public void setWidgetColor(String widgetColor) {
        this.widgetColor = widgetColor;
    }

    @Override
    public String toString() {
        // sort and widgetColor are left out of the text, so two entries that differ only in those
        // fields print the same.
        return "ComponentEntry{" +
                "id=" + id +
                ", widgetCode=" + widgetCode +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", appPageWidgetItems=" + appPageWidgetItems +
                '}';
    }
}
