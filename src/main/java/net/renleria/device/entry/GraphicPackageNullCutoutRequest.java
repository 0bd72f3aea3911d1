/*
 * Builds a request whose every field is fixed by its no-argument constructor: empty image, zero
 * size, index 0, side 0, type 2, position [0, 0] and an empty cutout list. It mirrors the fields
 * of GraphicPackageCutoutRequest but takes no caller input. The timestamp is read during
 * construction, so an instance built early and sent later carries its creation time.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GraphicPackageNullCutoutRequest implements Serializable{
    /**
     * Builds fresh position and cutout lists on each call, so changing one instance's lists leaves
     * other instances unaffected.
     */
    public GraphicPackageNullCutoutRequest() {
        List<Integer> position = new ArrayList<>();
        position.add(0);
        position.add(0);
        this.image = "";
        this.width = 0;
        this.height = 0;
        this.position = position;
        this.index = 0;
        this.gameSide = 0;//0表示全景图
        // System.currentTimeMillis gives milliseconds since the Unix epoch; two instances built
        // within the same millisecond share a timestamp.
        this.timeStamp = System.currentTimeMillis();
        this.type = 2;//隐藏贴图
        this.cutout = new ArrayList<>();
    }

    //类型 1、图片 2、比分牌
    private int type;
    //隐藏贴图
    private String image;
    //宽度
    private int width;
    //高度
    private int height;
    //隐藏贴图需要被替换的内容 全景背景
    private List<Integer> position;
    //贴图索引，每次在前一个索引上+1
    private int index;
    //隐藏贴图需要替换的部分
    private int gameSide;
    //时间戳
    private long timeStamp;
    //图片实景，将全景替换为空图
    private List<Integer> cutout;//图片实景 背景为全景，落点为0，0，左场为0，右场为1

    /**
     * Returns an empty list, not null, unless setCutout replaced it.
     */
    public List<Integer> getCutout() {
        return cutout;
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
