package net.renleria.view.autoscrollupview;

/**
 * 描述:开启自动向上滚动的接口
 */
public interface AutoScrollData<T> {
    /**
     * 获取礼物名称或信息
     */
    String getGiftDesc(T info);

    /**
     * 获取礼物图片资源
     */
    String getGiftImageRes(T info);

}
