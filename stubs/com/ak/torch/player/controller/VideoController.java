package com.ak.torch.player.controller;

import android.content.Context;
import android.view.View;

/** Stand-in for the Torch ad SDK's player controls (com.ak.torch.player.controller.VideoController). */
public class VideoController {
    public final int style;
    public View.OnClickListener clickListener;

    private VideoController(int style) {
        this.style = style;
    }

    public static VideoController create(Context context, int style) {
        return new VideoController(style);
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
