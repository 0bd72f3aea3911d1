package cn.alsafen.liveplus.interfaces;

import android.view.View;

/**
 * A tap (without a drag) on the volume / brightness controller view.
 */
public interface VLClickListener {

    void onClick(View v);
}
