/*
 * Declares an empty subclass of the Umeng Weibo share callback activity.
 */
package net.renleria;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
