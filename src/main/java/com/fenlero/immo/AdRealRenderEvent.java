package com.fenlero.immo;

/**
 * 广告真实渲染（视图已上屏）事件
 */
public class AdRealRenderEvent extends RenderEvent {

    public AdRealRenderEvent(long startTime) {
        super(startTime);
    }
}
