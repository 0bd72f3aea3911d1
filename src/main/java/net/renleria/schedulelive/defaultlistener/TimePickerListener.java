/*
 * Both dialog callbacks are empty, so an instance can be passed as is, or subclassed to override
 * only negativeClick or sureBtnClick.
 */
package net.renleria.schedulelive.defaultlistener;

import net.renleria.view.dialog.CutomTimePickerDialog;

/**
 * timePickerDialog监听器的默认实现
 */

public class TimePickerListener implements CutomTimePickerDialog.dialogClickListener {
    @Override
    public void negativeClick() {

    }

    @Override
    public void sureBtnClick(String time) {

    }
}
