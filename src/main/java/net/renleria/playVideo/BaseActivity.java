package net.renleria.playVideo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the video screens: shows getContentViewId's layout, then looks up its views
 * (findViews) and starts the screen (init).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getContentViewId();

    protected abstract void findViews();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        findViews();
        init();
    }
}
