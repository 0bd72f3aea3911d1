/*
 * Carries a request to place a graphic, holding its size, a position list, an overlay index, a
 * side, a type, a timestamp and a cutout list. The constructor fills every field except image,
 * which stays an empty string until setImage is called. Both lists are kept as the references the
 * caller passed.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 图片显示
 */
public class GraphicPackageCutoutRequest implements Serializable{

    //图片
    private String image = "";

    //宽度
    private int width;

    //高度
    private int height;

    /**
     * 图片实景
     * 背景为全景，落点为0，0，左场为0，右场为1。
     * 位置固定大小  [1 ，1]  图片调出坐标 [0, 0]  图片居中[0]  落点居中[2]  全景贴图[3]
     */
    private List<Integer> position;

    //贴图索引，每次在前一个索引上+1
    private int index;

    //球队位置
    private int gameSide;

    //类型 1、图片 2、比分牌
    private int type;

    //时间戳
    private long timeStamp;

    /**
     * Stored as given and not copied, so a caller that later changes its list also changes this
     * request.
     */
    private List<Integer> cutout;//图片实景 背景为全景，落点为0，0，左场为0，右场为1

    /**
     * Parameters put timeStamp before type and cutout last, which differs from the order of the
     * field declarations. Callers passing arguments by position must follow the parameter order,
     * because swapping type and another int would still compile.
     */
    public GraphicPackageCutoutRequest(int width, int height, List<Integer> position, int index, int gameSide, long timeStamp, int type, List<Integer> cutout) {
        this.width = width;
        this.height = height;
        this.position = position;
        this.index = index;
        this.gameSide = gameSide;
        this.timeStamp = timeStamp;
        this.type = type;
        this.cutout = cutout;
    }

    public List<Integer> getCutout() {
        return cutout;
    }

    public int getGameSide() {
        return gameSide;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns an empty string rather than null when setImage was never called, unless
     * setImage(null) was used.
     */
    public String getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public List<Integer> getPosition() {
        return position;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setCutout(List<Integer> cutout) {
        this.cutout = cutout;
    }

    public void setGameSide(int gameSide) {
        this.gameSide = gameSide;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(List<Integer> position) {
        this.position = position;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
