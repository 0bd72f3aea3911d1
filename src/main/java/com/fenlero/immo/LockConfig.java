package com.fenlero.immo;

import java.util.List;

/**
 * 锁屏配置：标题与每日一句
 */
public class LockConfig extends BaseConfig {

    public String title;

    public List<DailyQuote> quotes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuotes(List<DailyQuote> quotes) {
        this.quotes = quotes;
    }
}
