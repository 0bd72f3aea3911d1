/*
 * Shows a screen where the user types a location or taps an automatically detected one, and
 * returns the chosen text to the caller under RESULT_LOCATION_KEY. The caller fills the launch
 * intent through IntentBuilder. onCreate binds the views and then reads those extras. onResume
 * starts a location request whose callbacks write into tvAutoLoc. A result is sent from the
 * confirm menu item or by tapping tvAutoLoc, and onDestroy stops the shared location client.
 */
package net.renleria;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;

import net.renleria.manager.LocationClientManager;
import net.renleria.util.PermissionHelper;

public class CommonLocInfoAty extends BaseActivity {

    public static final String RESULT_LOCATION_KEY = "RESULT_LOCATION";

    @BindView(R.id.et_location)
    public EditText etLoc;
    @BindView(R.id.auto_location)
    public TextView tvAutoLoc;

    @BindDrawable(R.drawable.abs__ic_cab_done_holo_dark)
    public Drawable icPostive;

    @BindString(R.string.text_positive)
    public String strPostive;

    @BindString(R.string.text_locating)
    public String strLocating;

    @BindString(R.string.text_location_failed)
    public String strAutoFailed;

    private void startAutoLocate() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean permissionGranted = PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // No request is made unless fine-location permission is granted and the GPS provider is
        // on, so tvAutoLoc keeps its current text.
        if (!permissionGranted || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return;

        }
        LocationClientManager.getInstance().requestLocation(new LocationClientManager.LocationListener() {
            @Override
            public void OnReceive(BDLocation location) {
                StringBuilder sbLoc = new StringBuilder();
                String province = location.getProvince();
                String localCity = location.getCity();
                // When province and city are the same, the city is left out to avoid repeating it:
                // province "A", city "A", district "B" gives "A B" rather than "A A B".
                if (province.equals(localCity)) {
                    sbLoc.append(province)
                            .append(" ")
                            .append(location.getDistrict());
                } else {
                    sbLoc.append(province)
                            .append(" ")
                            .append(localCity)
                            .append(" ")
                            .append(location.getDistrict());
                }
                String strLoc = sbLoc.toString();
                tvAutoLoc.setText(strLoc);
            }

            @Override
            public void OnFailed() {
                tvAutoLoc.setText(strAutoFailed);
            }
        });
    }

    private void applyIntentExtras() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        String hintValue = getIntent().getStringExtra(IntentBuilder.HINT_LOCATION_KEY);

        String nowSpaceValue = getIntent().getStringExtra(IntentBuilder.NOW_SPACE_KEY);
        // A current value is written into the box as real text, and the hint is used only when
        // there is no current value.
        if (nowSpaceValue != null) {
            etLoc.setText(nowSpaceValue);
        } else if (hintValue != null) {
            etLoc.setHint(hintValue);
        }

        String title = getIntent().getStringExtra(IntentBuilder.WINDOW_TITLE_KEY);
        if (title != null) {
            setTitle(title);
        } else {
            // With no title extra, a default string resource is used.
            setTitle(getString(R.string.tx_modify_loc));
        }

    }

    private void saveLocationResult() {
        String inputedValue = etLoc.getText().toString();
        // Empty input returns RESULT_CANCELED, so the caller never gets an empty location.
        // Whitespace-only input counts as non-empty.
        if (inputedValue.length() > 0) {
            // The result intent is the launching intent with the extra added, so it also carries
            // the original extras.
            setResult(Activity.RESULT_OK, getIntent().putExtra(RESULT_LOCATION_KEY, inputedValue));
            finish();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so a new request is made each time the screen comes back to
        // the foreground.
        startAutoLocate();
    }

    @OnClick(R.id.auto_location)
    public void ResponseWithAutoLoc() {
        String text = tvAutoLoc.getText().toString();
        // The locating and failure messages are status text, not locations, so tapping while
        // either is shown does nothing.
        if (text.equals(strLocating) || text.equals(strAutoFailed)) {
            return;
        }
        setResult(Activity.RESULT_OK, getIntent().putExtra(RESULT_LOCATION_KEY, text));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loc_info_aty_layout);
        ButterKnife.bind(this);
        applyIntentExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is shared through getInstance, so it is stopped here once the screen is
        // destroyed.
        LocationClientManager.getInstance().stopLocationClient();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item gets no explicit id, so onOptionsItemSelected finds it by its title.
        MenuItem okItem = menu.add(strPostive);
        okItem.setIcon(icPostive);
        okItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // After finish the method keeps going and still checks the title below.
        if (itemId == android.R.id.home) {
            finish();
        }
        String title = item.getTitle().toString();
        if (strPostive.equals(title)) {
            saveLocationResult();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Fluent setters add the extras that applyIntentExtras reads. Each one writes into the same
     * Intent and returns this, so calls can be chained before build.
     */
    public static class IntentBuilder {
        public Intent intent;
        public static final String HINT_LOCATION_KEY = "HintLocationInputBox";
        public static final String NOW_SPACE_KEY = "NowSpace";
        public static final String WINDOW_TITLE_KEY = "WindowTitle";

        public IntentBuilder(Context context) {
            intent = new Intent(context, CommonLocInfoAty.class);
        }

        public IntentBuilder HintLocationInputBox(String value) {
            intent.putExtra(HINT_LOCATION_KEY, value);
            return this;
        }

        public IntentBuilder SpaceNow(String value) {
            intent.putExtra(NOW_SPACE_KEY, value);
            return this;
        }

        public IntentBuilder WindowTitle(String value) {
            intent.putExtra(WINDOW_TITLE_KEY, value);
            return this;
        }

        public Intent build() {
            return intent;
        }

    }

}
