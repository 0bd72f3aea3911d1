package cn.alsafen.liveplus.view.input;

/**
 * Contract for the bottom view that InputLayoutParent creates and drives.
 */
public interface IBottom {
    /**
     * The emoji panel, the only type that ChatBottom.showPannel acts on.
     */
    public final static int DEFAULT_PANEL_TYPE = 1; // 表情面板

    void showSoftKeyboard();

    void hideSoftkeyboard();

    /**
     * 
     * @param type 按照{@link #DEFAULT_PANEL_TYPE}等默认标准用来控制显示不同的面板视图
     */
    void showPannel(int type);

    /**
     * 
     * @param type 按照{@link #DEFAULT_PANEL_TYPE}等默认标准用来控制显示不同的面板视图
     */
    void hidePannel(int type);

    void hideAllPannel();
}
