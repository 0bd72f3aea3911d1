// Stand-in for Umeng share (com.umeng.socialize, not served), a share and social sign-in service: the progress dialog the
// SDK would show.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static Dialog dialog;
}
