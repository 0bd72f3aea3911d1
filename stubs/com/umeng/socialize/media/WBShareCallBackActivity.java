// Stand-in for Umeng share (com.umeng.socialize, not served), a share and social sign-in service: the Weibo callback screen;
// it has nothing to receive here and closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
