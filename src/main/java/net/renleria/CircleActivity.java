/*
 * Shows one circle as a four-tab pager built from the Circle passed in the "circle" intent extra,
 * and offers a menu action that opens the circle's management screen with that same Circle. The
 * Circle and the most recently created instance are kept in static fields, so the static
 * tryToRefresh can rename the stored circle and retitle the screen from another screen. From
 * onResume until onStop the screen holds MessageView.isActive at true.
 */
package net.renleria;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import net.renleria.biz.MessageBiz;
import net.renleria.common.TabViewPager;
import net.renleria.common.adapter.CirclePagerAdapter;
import net.renleria.model.Circle;
import net.renleria.view.MessageView;

public class CircleActivity extends BaseActivity {
    private TabViewPager tvp = null;
    public static CircleActivity mhandle;
    /**
     * Static, so every instance and tryToRefresh share the Circle most recently loaded in
     * onCreate.
     */
    private static Circle circle;

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem manageMenuItem = menu.add(getString(R.string.menu_manage));

        manageMenuItem.setTitleCondensed(getString(R.string.menu_manage_description));
        manageMenuItem.setIcon(R.drawable.ic_circle_mng);
        manageMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        return super.onCreateOptionsMenu(menu);
    }
    
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // The manage item is added by title only, so it is recognised by comparing its title text
        // rather than its id; the home check above does not return, so this comparison runs for
        // every item.
        String string = (String) item.getTitle();

        if (string.equals(getString(R.string.menu_manage))) {
            Intent intent = new Intent(this, CircleManageActivity.class);
            intent.putExtra("circle", circle);
            startActivity(intent);
        }

        return true;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar bar = getActionBar();
        bar.setIcon(R.drawable.ic_logo);
        circle = (Circle)getIntent().getSerializableExtra("circle");

        // Without a Circle extra the activity closes at once, and mhandle keeps whatever value it
        // had before.
        if (circle == null) {
            finish();
        } else {
            this.setTitle(circle.getCircleName());
            bar.setDisplayHomeAsUpEnabled(true);
            tvp = new TabViewPager(this);
            tvp.initTabs(new String[] {
                getString(R.string.label_tab_message),
                getString(R.string.text_battle),
                getString(R.string.label_rank),
                getString(R.string.label_achieve)
            }, 0, 18);
            tvp.setAdapter(new CirclePagerAdapter(this, circle.getCircleId()));

            setContentView(tvp);
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            
            mhandle = this;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        MessageView.isActive = false;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MessageView.isActive = true;
    }

    /**
     * Stores the new name through MessageBiz, then sets it as this screen's title; any exception,
     * such as a null circle or mhandle before any screen was created, is ignored.
     */
    public static void tryToRefresh(String name) {
        try {
            MessageBiz.updateCircleName(circle.getCircleId(), name);
            mhandle.setTitle(name);
        } catch (Exception e) {}
    }
}
