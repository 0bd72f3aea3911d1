/*
 * Abstract centered tip popup: tapping its next button dismisses it, and the subclass's next()
 * runs once the dismissal finishes.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;

public abstract class AthleteTipPop extends CenterPopupView {

    public AthleteTipPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {

        return R.layout.pop_athlete_tip;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.popTvNext).setOnClickListener(view -> {
            onNextClick(view);
        });
    }

    private void onNextClick(View view) {

        // dismissWith defers next() until the dismiss completes, rather than calling it while the
        // popup is still closing.
        dismissWith(this::next);
    }

    public abstract void next();
}
