/*
 * A Serializable holder for a competition's sport project id, theme colour, name and logo.
 * getColor() normalises the colour to a '#'-prefixed string, with a fixed fallback.
 */
package net.renleria.competition;

import android.text.TextUtils;

import java.io.Serializable;

public class CompInfoDtoEntry implements Serializable {
    private long sportProjectId;  //赛事项目
    private String color; //主题色
    private String compName; //赛事名称
    private String compLogo; //赛事logo

    /**
     * The colour is trimmed and prefixed with '#' when the prefix is missing. For example, "
     * 1A2B3C " gives "#1A2B3C" and "#fff" stays "#fff". A null, empty or whitespace-only value
     * gives "#003CFF".
     */
    public String getColor() {
        if (color != null && !TextUtils.isEmpty(color.trim())
                && !color.equals(" "))
            return color.trim().startsWith("#") ? color.trim() : ("#" + color.trim());
        return "#003CFF";
    }

    public String getCompLogo() {
        return compLogo;
    }

    public String getCompName() {
        return compName;
    }

    public long getSportProjectId() {
        return sportProjectId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCompLogo(String compLogo) {
        this.compLogo = compLogo;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public void setSportProjectId(long sportProjectId) {
        this.sportProjectId = sportProjectId;
    }
}
