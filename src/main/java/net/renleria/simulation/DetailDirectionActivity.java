/*
 * Shows a detail screen that closes itself. Tapping the back image, tapping the whole direction
 * layout, or pressing the Back key each finish the activity with the same exit. That exit has no
 * enter animation for the screen underneath and a fade-out for this one.
 */
package net.renleria.simulation;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import net.renleria.R;

public class DetailDirectionActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_direction);
		  View backButton = findViewById(R.id.image_back);
		    backButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();
						// Called straight after finish so that this exit animation replaces the
						// default transition.
						overridePendingTransition(0, android.R.anim.fade_out);
					}
				});
		    View bakcLayout = findViewById(R.id.directon_layout);
		    bakcLayout.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						finish();
						overridePendingTransition(0, android.R.anim.fade_out);
					}
				});
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything gives an empty options menu.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking for a repeat count of 0 means a held Back key closes the screen only once.
		// Other keys get default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			overridePendingTransition(0, android.R.anim.fade_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
