package net.renleria.leaguepage.adapter;

/**
 * Item Data 点击
 * 包含一级和二级条目
 */
public interface ItemDataClickListener{

    /**
     * 一级条目展开
     */
    void onExpandChildren(Object data, int position);

    /**
     * 一级条目隐藏
     */
    void onHideChildren(Object data, int position);
}
