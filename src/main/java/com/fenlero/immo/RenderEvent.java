package com.fenlero.immo;

/**
 * 广告视图渲染结果事件，带渲染开始时间与耗时
 */
public class RenderEvent extends AdTraceEvent {

    public long startTime;
    public long costTime;
    public String errMsg;
    public String errCode;

    public RenderEvent(long startTime) {
        this.startTime = startTime;
    }

    public void success() {
        costTime = System.currentTimeMillis() - startTime;
        status = 1;
    }

    public void fail(String errMsg, String errCode) {
        costTime = System.currentTimeMillis() - startTime;
        status = 0;
        this.errMsg = errMsg;
        this.errCode = errCode;
    }

    public void reportSuccess() {
        success();
        report();
    }

    public void report(String errMsg, String errCode) {
        fail(errMsg, errCode);
        report();
    }

    @Override
    public void report() {
        super.report();
        Logger.debug(TAG, getName() + " costTime: " + costTime + ", errMsg: " + errMsg + ", errCode: " + errCode);
    }
}
