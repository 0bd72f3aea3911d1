/*
 * Holds the fields of one payment result as a mutable JavaBean of nine fields, each exposed
 * through a plain getter and setter. The amounts money and totalAmount are Strings, while the coin
 * counts and the payment and status codes are ints. Arithmetic on the amounts therefore needs
 * parsing first, for example with BigDecimal, which keeps decimal values exact.
 */
package net.renleria.network.pojo;

import java.io.Serializable;

public class UserPayResponse implements Serializable {

    /**
     * 支付金额
     */
    private String money;
    /**
     * 会员期限
     */
    private String month;
    /**
     * 支付时间
     */
    private String payTime;
    /**
     * 支付方式
     */
    private int payment;
    /**
     * 支付状态
     */
    private int status;
    /**
     * 支付总额
     */
    private String totalAmount;
    /**
     * 此次消费蜗蜗币
     */
    private int totalCoin;

    private String type;

    /**
     * woaoCoin has no description. Like totalCoin, it is an int that defaults to 0.
     */
    private int woaoCoin;

    public String getMoney() {
        return money;
    }

    public String getMonth() {
        return month;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayment() {
        return payment;
    }

    /**
     * Returns the int exactly as set. No constants interpret it here, and an unset instance
     * returns 0.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Returns the raw text; it is null if never set.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public String getType() {
        return type;
    }

    public int getWoaoCoin() {
        return woaoCoin;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWoaoCoin(int woaoCoin) {
        this.woaoCoin = woaoCoin;
    }
}
