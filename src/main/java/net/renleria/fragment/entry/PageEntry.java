/*
 * Describes a page by id, name and an ordered list of ComponentEntry items, matching the JSON
 * sample below. Because it is Serializable, ComponentEntry has to be serializable too.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;
import java.util.List;

public class PageEntry implements Serializable {

    /**
     * id : 11
     * component : [{"css":"{\"backgroundColor\":\"#FFFFFF\"}","viewType":10,"height":10,"targetLink":"","targetLinkJson":"","android":"","ios":"","macaccess":"","wxgzh":"","wxxcx":"","data":[{"imgUrl":"","imgHeight":45,"targetLink":"","targetLinkJson":"","android":"","ios":"","macaccess":"","wxgzh":"","wxxcx":"","title":"简单粗暴","description":""}]}]
     * name : 0318非扣费版
     */

    public int id;
    public String name;
    /**
     * Null until it is set; the getter and setter pass the same list reference through.
     */
    public List<ComponentEntry> component;
    /** The lowest app version code that drops the items marked hidden; null when not set. */
    public Integer buildVersion;

    /**
     * buildVersion has only a getter in this class, so it is filled by direct assignment to the
     * public field or by a parser that writes fields.
     */
    public Integer getBuildVersion() {
        return buildVersion;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ComponentEntry> getComponent() {
        return component;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setComponent(List<ComponentEntry> component) {
        this.component = component;
    }

}
