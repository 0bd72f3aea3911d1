/*
 * Button ids for onButtonClick: positive and first share 1, negative and second share 2, and none
 * is 0.
 */
package com.norrinix.loader.listener;

/**
 * dialog 点击事件回调接口
 */
public interface AppDialogClickListener {

    int BUTTON_NONE = 0;
    int BUTTON_POSITIVE = 1;
    int BUTTON_NEGATIVE = 2;
    int BUTTON_FIRST = 1;
    int BUTTON_SECOND = 2;

    /**
     * 点击回调
     *
     * @param which dialog点击回调Id
     */
    void onButtonClick(int which);
}
