/*
 * View contract that accepts its presenter and exposes the Android View it displays.
 */
package net.renleria.mvp.base;

import android.view.View;

public interface BaseInterface {

    void setPresenter(BasePresenter presenter);

    /**
     * 获取视图
     *
     */
    View getView();
}
