/*
 * Describes one statistics column: the column it maps to, its display label, a parameter name, a
 * sort value, a result type code and an order type. It can be built empty and filled by setters,
 * or built in one call by the six-argument constructor, whose argument order matches the field
 * order.
 */
package net.renleria.model;

import java.io.Serializable;

/**
 * 联赛统计项实体
 */

public class LeagueStatistics implements Serializable {
    public String columnNam;// 列名
    public String showName;// 显示名
    public String paramName;// 参数名
    public int order;// 排序值
    /**
     * resultColumnType is an int code whose values are not defined here, and an unset instance
     * holds 0.
     */
    public int resultColumnType;
    /**
     * orderType is a String that is null until set, whereas order is an int that defaults to 0.
     */
    public String orderType;

    public LeagueStatistics() {
    }

    public String getColumnNam() {
        return columnNam;
    }

    public int getOrder() {
        return order;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getParamName() {
        return paramName;
    }

    public int getResultColumnType() {
        return resultColumnType;
    }

    public String getShowName() {
        return showName;
    }

    public void setColumnNam(String columnNam) {
        this.columnNam = columnNam;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setResultColumnType(int resultColumnType) {
        this.resultColumnType = resultColumnType;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public LeagueStatistics(String columnNam, String showName, String paramName, int order, int resultColumnType, String orderType) {
        this.columnNam = columnNam;
        this.showName = showName;
        this.paramName = paramName;
        this.order = order;
        this.resultColumnType = resultColumnType;
        this.orderType = orderType;
    }
}
