package net.renleria.fragment.entry;

import java.io.Serializable;

/**
 * One video row of the career page; the list shows its description.
 */
public class CareerMyVideoEntry implements Serializable {

    public String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
