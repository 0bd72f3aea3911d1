/*
 * Shows a drawer with a microphone switch and a two-page setting for scoring order, that is,
 * whether players or statistic items are picked first. The normal page shows the current order,
 * and tapping the setting row swaps in the option page. Choosing an option stores it under
 * game_action_type, updates the summary text and returns to the normal page. Mic toggles go to the
 * abstract microphoneMute.
 */
package net.renleria.game.pop;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.DrawerPopupView;

import net.renleria.R;
import net.renleria.util.AppUtils;

import app.core.util.PreferenceUtils;

public abstract class GameMorePop extends DrawerPopupView {
    private boolean mute;

    public GameMorePop(@NonNull Context context,boolean mute) {
        super(context);
        this.mute = mute;
    }

    /**
     * Only touch-driven changes reach the callback. The switch shows the mic as on, so unchecking
     * it sends mute = true.
     */
    private void onMicCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(!compoundButton.isPressed()){
            return;
        }
        microphoneMute(!b);
    }

    public abstract void microphoneMute(boolean mute);

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout pop_ll_normal_page = findViewById(R.id.pop_ll_normal_page);
        LinearLayout pop_ll_action_page = findViewById(R.id.pop_ll_action_page);
        TextView pop_tv_action_type = findViewById(R.id.pop_tv_action_type);
        Switch pop_more_switch = findViewById(R.id.pop_more_switch);
        pop_more_switch.setChecked(!mute);
        pop_more_switch.setOnCheckedChangeListener((compoundButton, b) -> onMicCheckedChanged(compoundButton, b));


        findViewById(R.id.pop_rel_action_setting).setOnClickListener((view)->{
            pop_ll_normal_page.setVisibility(View.GONE);
            pop_ll_action_page.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.pop_rel_back).setOnClickListener((view)->{
            pop_ll_normal_page.setVisibility(View.VISIBLE);
            pop_ll_action_page.setVisibility(View.GONE);
        });

        TextView pop_tv_player_first = findViewById(R.id.pop_tv_player_first);
        TextView pop_tv_action_first = findViewById(R.id.pop_tv_action_first);
        // The stored value decides which option gets the orange color and what summary text is
        // shown, with true meaning statistics first. These colors are set only at creation; the
        // click handlers below change the text and the page but not the colors.
        if(PreferenceUtils.getBoolean("game_action_type")){
            pop_tv_player_first.setTextColor(AppUtils.getColor(R.color.colorWhite));
            pop_tv_action_first.setTextColor(AppUtils.getColor(R.color.color_FF6221));
            pop_tv_action_type.setText("先技统项 再球员");
        }else{
            pop_tv_player_first.setTextColor(AppUtils.getColor(R.color.color_FF6221));
            pop_tv_action_first.setTextColor(AppUtils.getColor(R.color.colorWhite));
            pop_tv_action_type.setText("先球员 再技统项");
        }
        // Both option handlers write the preference before updating the label, so the next popup
        // created reads the new choice.
        pop_tv_player_first.setOnClickListener((view)->{
            PreferenceUtils.put("game_action_type",false);
            pop_tv_action_type.setText("先球员 再技统项");
            pop_ll_normal_page.setVisibility(View.VISIBLE);
            pop_ll_action_page.setVisibility(View.GONE);
        });
        pop_tv_action_first.setOnClickListener((view)->{
            PreferenceUtils.put("game_action_type",true);
            pop_tv_action_type.setText("先技统项 再球员");
            pop_ll_normal_page.setVisibility(View.VISIBLE);
            pop_ll_action_page.setVisibility(View.GONE);
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_game_more;
    }

}
