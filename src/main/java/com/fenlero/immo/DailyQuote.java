package com.fenlero.immo;

/**
 * 每日一句：内容与出处
 */
public class DailyQuote {

    public String content;

    public String source;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
