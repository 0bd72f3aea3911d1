/*
 * Holds a page's HTML together with share, comment and root-comment permission values, as a
 * payload that can sit in HqResponseData's data field because it extends HqCommonData.
 */
package net.renleria.common.util;

public class HqData extends HqCommonData {
    private String html;
    /**
     * The three permission values are boxed Integers and stay null until set; the one-argument
     * constructor sets only html.
     */
    private Integer allowShare;
    private Integer allowComment;
    private Integer allowRootComment;

    public HqData() {
    }

    public HqData(String html) {
        this.html = html;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public Integer getAllowShare() {
        return allowShare;
    }

    public void setAllowShare(Integer allowShare) {
        this.allowShare = allowShare;
    }

    public Integer getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(Integer allowComment) {
        this.allowComment = allowComment;
    }

    public Integer getAllowRootComment() {
        return allowRootComment;
    }

    public void setAllowRootComment(Integer allowRootComment) {
        this.allowRootComment = allowRootComment;
    }
}
