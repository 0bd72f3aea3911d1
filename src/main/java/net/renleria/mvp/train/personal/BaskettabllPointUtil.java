/*
 * Classifies a point given in court units (14 wide, 15 high), not pixels. IsPenaltyArea tests the
 * half circle BasketballView draws at the key, and getFalg separates the two-point area from the
 * three-point area.
 */
package net.renleria.mvp.train.personal;

public class BaskettabllPointUtil {

    /**
     * 判断当前点是不是在禁区内
     * 判断当前点和圆心点的距离是不是小于禁区半径
     * 篮球场高为15M
     * 篮球场宽为14M
     * 禁区圆心点x   5.8 ,y  7.5
     * 禁区半圆半径  1.8
     * x,y为百分比换算好的距离
     */
    public static boolean IsPenaltyArea(float x, float y) {
        // The box keeps only the right half of the circle; for x 6.5, y 7.5 the sum is 0.49 - 3.24
        // < 0, so true.
        if (x > 5.8 && x < 7.6) {
            if (y > 5.7 && y < 9.3) {
                double v = Math.pow((x - 5.8), 2) + Math.pow(y - 7.5, 2) - Math.pow(1.8, 2);
                if (v <= 0) return true;
            }
        }
        return false;
    }

    /*球区flag*/
    private final static int THREEPOINTSHOOTING_AREA = 3;
    private final static int TWOPOINTSHOOTING_AREA = 2;

    /**
     * 判定是在2分区还是3分球区内
     * 首先排除边框外的坐标
     * x不大于3时,y在0.9和14.1之间为两分区,否则为三分区
     * x大于3时,判断这个点到三分弧圆心的距离
     * 圆心点x  1.575 y 7.5
     * 半径 6.75
     * 坐标比例是根据绘制比例确定的
     * x,y为百分比换算好的距离
     */
    public static int getFalg(float x, float y) {
        // Points outside the 14 by 15 court give -1.
        if (x < 0 || y < 0 || x > 14 || y > 15) return -1;
        if (y >= 0.9 && y <= 14.1 && x < 3) {
            return TWOPOINTSHOOTING_AREA;
        } else {
            // Also reached when x is exactly 3; then a y between 0.9 and 14.1 falls through to two
            // points.
            if (x <= 3) {
                if (!(y >= 0.9 && y <= 14.1))
                    return THREEPOINTSHOOTING_AREA;//如果y轴坐标不在0.9和14.1之间，肯定是三分区域
            } else {
                //如果x轴坐标>3, 根据到三分弧圆心的距离判断
                double v = Math.pow(x - 1.575, 2) + Math.pow(y - 7.5, 2) - Math.pow(6.75, 2);
                if (Double.valueOf(v) > 0) return THREEPOINTSHOOTING_AREA;
            }
        }
        return TWOPOINTSHOOTING_AREA;
    }
}
