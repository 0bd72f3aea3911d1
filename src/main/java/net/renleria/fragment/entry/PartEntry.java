/*
 * Pairs an int part with a string form of it; the constructor and setters store each value as
 * given, so nothing keeps the two in agreement.
 */
package net.renleria.fragment.entry;

import java.io.Serializable;

public class PartEntry implements Serializable {

    private int part;
    private String partStr;

    public PartEntry(int part,String partStr){
        this.part = part;
        this.partStr = partStr;
    }

    public int getPart() {
        return part;
    }

    public String getPartStr() {
        return partStr;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setPartStr(String partStr) {
        this.partStr = partStr;
    }
}
