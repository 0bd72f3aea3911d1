package net.renleria;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/**
 * The guide of the simple data statistician's screen, the counterpart of
 * simulation.DetailDirectionActivity: a tap anywhere or the back key closes it with a fade-out.
 */
public class SimpleDirectionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_direction);
        View.OnClickListener close = v -> close();
        findViewById(R.id.image_back).setOnClickListener(close);
        findViewById(R.id.directon_layout).setOnClickListener(close);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void close() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }
}
