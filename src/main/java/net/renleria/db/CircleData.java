package net.renleria.db;

/**
 * A circle the user belongs to, kept for the circle list (pinned and blocked flags null when unset).
 */
public class CircleData implements java.io.Serializable {

    private Integer circleId;
    private String circleName;
    private String tips;
    private Integer member;
    private Integer level;
    private Boolean isPinned;
    private Boolean isBlock;

    public CircleData() {
    }

    public CircleData(Integer circleId, String circleName, String tips, Integer member, Integer level, Boolean isPinned, Boolean isBlock) {
        this.circleId = circleId;
        this.circleName = circleName;
        this.tips = tips;
        this.member = member;
        this.level = level;
        this.isPinned = isPinned;
        this.isBlock = isBlock;
    }

    public Integer getCircleId() {
        return circleId;
    }

    public void setCircleId(Integer circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Integer getMember() {
        return member;
    }

    public void setMember(Integer member) {
        this.member = member;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Boolean getIsPinned() {
        return isPinned;
    }

    public void setIsPinned(Boolean isPinned) {
        this.isPinned = isPinned;
    }

    public Boolean getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(Boolean isBlock) {
        this.isBlock = isBlock;
    }
}
