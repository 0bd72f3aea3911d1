package net.renleria.model;

import java.io.Serializable;
import java.util.List;

public class PrizeShowModel implements Serializable {
    /**
     * No named constants exist for typeFlag here. An unset value reads 0.
     */
    public int typeFlag;
    public String seasonId;
    public String seasonName;
    public boolean current;
    /**
     * The field is named isExpand, but the accessors are isExpand() and setExpand(), so bean tools
     * see a property called "expand". Field-based mappers see "isExpand".
     */
    public boolean isExpand;
    public List<PrizeWinnerSub> prizeList;

    public boolean getCurrent() {
        return current;
    }

    public List<PrizeWinnerSub> getPrizeList() {
        return prizeList;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public int getTypeFlag() {
        return typeFlag;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setPrizeList(List<PrizeWinnerSub> prizeList) {
        this.prizeList = prizeList;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }


    public void setTypeFlag(int typeFlag) {
        this.typeFlag = typeFlag;
    }


}
