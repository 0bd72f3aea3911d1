/*
 * Hosts the league home page. The leagueId and isff extras are read once in onCreate and copied
 * into the arguments of whichever fragment is put in the container. Every touch first goes to each
 * registered MyOnTouchListener, in registration order, before normal dispatch, and the listeners'
 * return values are ignored. Pending AsyncHttpUtil requests are cancelled when the activity is
 * destroyed.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.MotionEvent;

import java.util.ArrayList;

import net.renleria.leaguepage.LeagueHomeFragment;
import net.renleria.util.AppManager;
import net.renleria.util.AsyncHttpUtil;

public class MyLeagueActivity extends AppCompatBaseActivity {
    /** Before API 11 the league tabs' lists hand their touches on to the scroll holder. */
    public static final boolean NEEDS_PROXY = android.os.Build.VERSION.SDK_INT < 11;
    private Long leagueId;
    private boolean isff;
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>(10);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AppManager.getAppManager().addActivity(this);
        // A missing extra gives 0.
        leagueId = getIntent().getLongExtra("leagueId", 0);
        // newIntent never sets isff, so it stays false unless the caller adds it.
        isff = getIntent().getBooleanExtra("isff", false);
        showParallaxFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AsyncHttpUtil.cancelAllWhenLeaveActivity();
    }

    public void showParallaxFragment() {
        showFragment(new LeagueHomeFragment());
    }

    /**
     * @param clzz 添加当前的实例
     */
    public <T extends Fragment> void showFragment(Fragment clzz) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        Bundle bundle = new Bundle();
        bundle.putLong("leagueId", leagueId);
        bundle.putBoolean("isff", isff);
        clzz.setArguments(bundle);
        if (fragment == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, clzz).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, clzz).commit();
        }
    }

    public static Intent newIntent(Context cntx, Long leagueId){
        Intent i = new Intent(cntx, MyLeagueActivity.class);
        i.putExtra("leagueId", leagueId);
        return i;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners cannot consume an event, because the super call still runs whatever they
        // return.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // Duplicates are allowed. This must not be called from inside onTouch, since
        // dispatchTouchEvent is iterating the list at that time.
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // Removes only the first matching occurrence.
        onTouchListeners.remove(myOnTouchListener);
    }

    public interface MyOnTouchListener {
        public boolean onTouch(MotionEvent ev);
    }
}
