/*
 * Click callback that receives the dialog together with the clicked view.
 */
package cn.alsafen.liveplus.view.dialog;

import android.view.View;

public interface OnCommonListener {
    public void onClick(LPBaseDialog dialog,View v);
}
