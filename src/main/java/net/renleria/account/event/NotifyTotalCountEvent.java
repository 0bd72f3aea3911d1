/*
 * Reports a total count, tagged by type as either TYPE_NOT_BUY (1) or TYPE_HAS_BUY (2), together
 * with a selectType value that is passed through unchanged. The two factories differ only in which
 * type constant they set. getmSelectType and setmSelectType read and write the selectType field.
 */
package net.renleria.account.event;

public class NotifyTotalCountEvent {
    /**
     * The factories set only these two values, but the public constructor and setType accept any
     * int.
     */
    public static final int TYPE_NOT_BUY = 1;
    public static final int TYPE_HAS_BUY = 2;
    public int type;
    public int totalCount;
    public int selectType;

    public NotifyTotalCountEvent(int type,int totalCount,int selectType) {
        this.type = type;
        this.totalCount = totalCount;
        this.selectType = selectType;
    }

    public static NotifyTotalCountEvent getHasBuyTotalCountInstance(int totalCount, int selectType){
        return new NotifyTotalCountEvent(TYPE_HAS_BUY,totalCount,selectType);
    }

    public static NotifyTotalCountEvent getNotBuyTotalCountInstance(int totalCount,int selectType){
        return new NotifyTotalCountEvent(TYPE_NOT_BUY,totalCount,selectType);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getType() {
        return type;
    }

    public int getmSelectType() {
        return selectType;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmSelectType(int selectType) {
        this.selectType = selectType;
    }
}
