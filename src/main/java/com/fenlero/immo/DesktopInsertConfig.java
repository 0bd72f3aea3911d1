package com.fenlero.immo;

import java.util.List;

/**
 * 桌面插屏配置：样式、每日一句与缓存标记
 */
public class DesktopInsertConfig extends BaseConfig {

    public List<InsertStyle> styles;

    public List<DailyQuote> quotes;

    public String cacheFlag;

    public void setStyles(List<InsertStyle> styles) {
        this.styles = styles;
    }

    public void setQuotes(List<DailyQuote> quotes) {
        this.quotes = quotes;
    }

    public void setCacheFlag(String cacheFlag) {
        this.cacheFlag = cacheFlag;
    }
}
