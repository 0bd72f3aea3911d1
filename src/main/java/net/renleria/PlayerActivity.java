/*
 * Empty Activity subclass that adds no behaviour of its own.
 */
package net.renleria;

import android.app.Activity;

public class PlayerActivity extends Activity {
}
