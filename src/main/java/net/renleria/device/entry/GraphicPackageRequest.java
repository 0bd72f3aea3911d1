/*
 * Carries a picture to overlay, with its size, a position list, an overlay index and a side given
 * at construction. timeStamp and type are not constructor parameters, so both stay 0 until
 * setTimeStamp and setType are called. Callers that need either value must set it after building
 * the object.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 图片显示
 */
public class GraphicPackageRequest implements Serializable{

    //图片
    private String image;

    //宽度
    private int width;

    //高度
    private int height;

    //图片位置拼接集合
    private List<Integer> position;

    //贴图索引，每次在前一个索引上+1
    private int index;

    //球队位置
    private int gameSide;

    //时间戳
    private long timeStamp;

    //0：恢复图片 1、图片 2、隐藏贴图
    private int type;

    /**
     * The position list is kept as the caller's reference, not copied; timeStamp and type are left
     * at their default of 0.
     */
    public GraphicPackageRequest(String image, int width, int height, List<Integer> position, int index, int gameSide) {
        this.image = image;
        this.width = width;
        this.height = height;
        this.position = position;
        this.index = index;
        this.gameSide = gameSide;
    }

    public int getGameSide() {
        return gameSide;
    }

    public int getHeight() {
        return height;
    }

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

    /**
     * Includes every field except type. The image string is printed in full, so the output grows
     * with the size of the image.
     */
    @Override
    public String toString() {
        return "GraphicPackageRequest{" +
                "image='" + image + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", position=" + position +
                ", index=" + index +
                ", gameSide=" + gameSide +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
