package net.renleria;

import android.app.Activity;

/**
 * Base of the older screens: a plain framework Activity (they use its action bar and fragment
 * manager); AppCompatBaseActivity is the base of the newer ones.
 */
public class BaseActivity extends Activity {
}
