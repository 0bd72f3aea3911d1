/*
 * Shows the signed-in user's portrait by inflating the layout first, so the ImageView exists, then
 * having App load the image from AccountBiz's current user id and profile URL.
 */
package net.renleria;

import android.os.Bundle;
import android.widget.ImageView;

import net.renleria.biz.AccountBiz;
import net.renleria.common.App;

public class PortraitChangeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.portrait_change_layout);
		ImageView iv = (ImageView) findViewById(R.id.ivPortrait);
		App.LoadRenleriaPortrait(iv, AccountBiz.queryCurrentUserId(), AccountBiz.queryCurrentProfileImageUrl(), 0);
	}
}
