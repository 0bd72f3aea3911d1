/*
 * Shows a test screen with one EnergyView fed two series of eight labelled fractions. It also pins
 * the font scale to 1, so the screen's text ignores the system font-size setting. getResources
 * does the pinning on every call, and onConfigurationChanged calls it again whenever a new
 * configuration carries a different scale.
 */
package net.renleria;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import net.renleria.model.DataPair;
import net.renleria.mvp.userInfo.myData.unused.league.EnergyView;

public class TestUIActivity extends Activity {

    public EnergyView energyView;
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Updating only when the scale differs avoids pushing a configuration on each of the
        // frequent getResources calls; for example, a user scale of 1.3 is reset to 1 once here.
        if (config.fontScale != 1) {
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The returned value is ignored; the call is made for its side effect of resetting the
        // configuration before the superclass handles the change.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_text_ui);

        energyView = (EnergyView) findViewById(R.id.energy_view);

        // First series, passed to setData; each value is a fraction between 0 and 1, for example
        // 1f/3 is about 0.333.
        List<DataPair> values = new ArrayList<>();
        values.add(new DataPair(getString(R.string.text_assist),  1f/3));
        values.add(new DataPair(getString(R.string.text_steal),  1f/2));
        values.add(new DataPair(getString(R.string.text_blockshot),  1f/5));
        values.add(new DataPair(getString(R.string.label_rebound_defensive),  2f/3));
        values.add(new DataPair(getString(R.string.label_rebound_offensive),  1f/6));
        values.add(new DataPair(getString(R.string.label_freethrow),  1f/5));
        values.add(new DataPair(getString(R.string.label_fieldgoal),  0.76666665f));
        values.add(new DataPair(getString(R.string.label_threepoint),  0.3f));

        energyView.setData(values);

        // Second series, passed to setBlueData, reuses the same eight labels in the same order as
        // the first.
        List<DataPair> values1 = new ArrayList<>();
        values1.add(new DataPair(getString(R.string.text_assist),  0.8f));
        values1.add(new DataPair(getString(R.string.text_steal),  1f/2));
        values1.add(new DataPair(getString(R.string.text_blockshot),  0.32f));
        values1.add(new DataPair(getString(R.string.label_rebound_defensive),  0.4f));
        values1.add(new DataPair(getString(R.string.label_rebound_offensive),  1f/5));
        values1.add(new DataPair(getString(R.string.label_freethrow),  0.96f));
        values1.add(new DataPair(getString(R.string.label_fieldgoal),  0.16f));
        values1.add(new DataPair(getString(R.string.label_threepoint),  0.7f));
        energyView.setBlueData(values1);
    }
}
