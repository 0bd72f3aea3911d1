/*
 * Single-method view callback that shows or hides the add-player button.
 */
package net.renleria.schedulelive.view;

public interface ScdSettingView {
    void showAddPlayerBtn(boolean isShow);
}
