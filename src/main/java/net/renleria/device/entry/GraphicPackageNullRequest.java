/*
 * Holds a minimal graphic request that has no image field: width, height, position, index and
 * side. The single constructor takes only the side and fixes everything else to 1, with position a
 * new list [1, 1].
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GraphicPackageNullRequest implements Serializable{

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

    /**
     * Accepts any int side without checks. For example, new GraphicPackageNullRequest(2) yields
     * width 1, height 1, position [1, 1], index 1 and side 2. Each call builds its own position
     * list.
     */
    public GraphicPackageNullRequest(int gameSide) {
        List<Integer> position = new ArrayList<>();
        position.add(1);
        position.add(1);
        this.width = 1;
        this.height = 1;
        this.position = position;
        this.index = 1;
        this.gameSide = gameSide;
    }

    public int getGameSide() {
        return gameSide;
    }

    public int getHeight() {
        return height;
    }

    public int getIndex() {
        return index;
    }

    public List<Integer> getPosition() {
        return position;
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

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(List<Integer> position) {
        this.position = position;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
