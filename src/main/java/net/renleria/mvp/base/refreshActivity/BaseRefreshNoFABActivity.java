/*
 * Base activity that pins the font scale to 1, loads a shared refresh layout, creates the
 * presenter and hands it the title, content layout and empty hint that subclasses supply.
 */
package net.renleria.mvp.base.refreshActivity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import net.renleria.R;

public abstract class BaseRefreshNoFABActivity extends AppCompatActivity {

    public BaseNoFABPresenter presenter;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration config = resources.getConfiguration();
        // Resets any system font scale to 1 on each call, so text sizes ignore the user's
        // font-size setting; a scale of 1.3, for example, is rewritten to 1 before the resources
        // are returned.
        if (config.fontScale != 1)
        {
            config.fontScale = 1f;
            resources.updateConfiguration(config, resources.getDisplayMetrics() );
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    public BaseNoFABPresenter getBasePresenter() {
        return presenter;
    }

    public abstract int getTitleId();

    public abstract int getLayoutId();

    public abstract int getEmptyHintId();

    /**
     * Empty hooks for subclasses to override; the presenter calls them for save, scroll-to-top,
     * back navigation and reload.
     */
    public void save() {}

    public void toTop(){}

    public void destroyed() {}

    public void reLoad(){}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_no_fab_refresh_layout);
        RefreshNoFABActivityView view = (RefreshNoFABActivityView)findViewById(R.id.base_refresh_activity_layout);
        presenter = new BaseNoFABPresenter();
        // Binding must come before the three setters below, because they reach the view through
        // the presenter.
        presenter.bindView(view);
        presenter.setTitleName(getTitleId());
        presenter.setLayout(getLayoutId());
        presenter.setEmptyHint(getEmptyHintId());
    }

}
