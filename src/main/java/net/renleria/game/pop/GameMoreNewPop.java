/*
 * Shows a settings drawer for a game session: microphone on/off, camera switch, live status, and
 * whether scoring picks the statistic item or the player first. The constructor flags decide which
 * rows are visible. Each user action is forwarded to an abstract callback that the subclass
 * implements. The order choice is also stored under the preference key game_action_type.
 * GameMorePop reads and writes that key with the same meaning, true for statistics first.
 */
package net.renleria.game.pop;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.DrawerPopupView;

import net.renleria.R;
import net.renleria.util.AppUtils;

import app.core.util.PreferenceUtils;

public abstract class GameMoreNewPop extends DrawerPopupView {
    private boolean onlyLive;
    private boolean localRecord;
    private boolean mute;

    public GameMoreNewPop(@NonNull Context context,boolean onlyLive,boolean localRecord,boolean mute) {
        super(context);
        this.onlyLive = onlyLive;
        this.localRecord = localRecord;
        this.mute = mute;
    }

    private void onLiveStatusClick(View view) {
        showLiveStatus();
    }

    public abstract void showLiveStatus();

    /**
     * Marks statistics-first as chosen: it stores true, restyles both options, then calls
     * updateActionType with false. The callback's argument is the opposite of the stored value, so
     * the subclass receives false for statistics first and true for player first.
     */
    private void setStatisticsFirstTab(TextView mTvFirstStatistics, TextView mTvFirstPlayer, RelativeLayout mRelFirstStatistics, RelativeLayout mRelFirstPlayer, ImageView mCboxFirstStatistics, ImageView mCboxFirstPlayer, View view) {
        PreferenceUtils.put("game_action_type",true);
        mTvFirstStatistics.setTextColor(AppUtils.getColor(R.color.colorWhite));
        mTvFirstPlayer.setTextColor(AppUtils.getColor(R.color.color_999999));
        mRelFirstStatistics.setBackgroundResource(R.drawable.shape_30f7f7f7_4);
        mRelFirstPlayer.setBackgroundResource(R.drawable.shape_10white_4);
        mCboxFirstStatistics.setImageResource(R.drawable.icon_game_more_check);
        mCboxFirstPlayer.setImageResource(R.drawable.icon_game_more_uncheck);
        updateActionType(false);
    }

    private void setPlayerFirstTab(TextView mTvFirstStatistics, TextView mTvFirstPlayer, RelativeLayout mRelFirstStatistics, RelativeLayout mRelFirstPlayer, ImageView mCboxFirstStatistics, ImageView mCboxFirstPlayer, View view) {
        PreferenceUtils.put("game_action_type",false);
        mTvFirstStatistics.setTextColor(AppUtils.getColor(R.color.color_999999));
        mTvFirstPlayer.setTextColor(AppUtils.getColor(R.color.colorWhite));
        mRelFirstStatistics.setBackgroundResource(R.drawable.shape_10white_4);
        mRelFirstPlayer.setBackgroundResource(R.drawable.shape_30f7f7f7_4);
        mCboxFirstStatistics.setImageResource(R.drawable.icon_game_more_uncheck);
        mCboxFirstPlayer.setImageResource(R.drawable.icon_game_more_check);
        updateActionType(true);
    }

    /**
     * isPressed filters out changes that did not come from a touch, so the subclass hears only
     * about user toggles. Checked means the mic is on, so the callback gets the inverse: turning
     * the switch off calls microphoneMute(true).
     */
    private void onMicCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(!compoundButton.isPressed()){
            return;
        }
        microphoneMute(!b);
    }

    public abstract void microphoneMute(boolean mute);

    public abstract void updateActionType(boolean actionTypeFirst);

    private void onCameraClick(View view) {
        switchCamera();
    }

    public abstract void switchCamera();

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout mLlActionSetting = findViewById(R.id.mLlActionSetting);
        RelativeLayout mRelCamera = findViewById(R.id.mRelCamera);
        RelativeLayout mRelLiveStatus = findViewById(R.id.mRelLiveStatus);
        RelativeLayout mRelFirstStatistics = findViewById(R.id.mRelFirstStatistics);
        TextView mTvFirstStatistics = findViewById(R.id.mTvFirstStatistics);
        ImageView mCboxFirstStatistics = findViewById(R.id.mCheckBoxFirstStatistics);
        RelativeLayout mRelFirstPlayer = findViewById(R.id.mRelFirstPlayer);
        TextView mTvFirstPlayer= findViewById(R.id.mTvFirstPlayer);
        ImageView mCboxFirstPlayer= findViewById(R.id.mCheckBoxFirstPlayer);
        Switch mMicSwitch= findViewById(R.id.mMicSwitch);
        // The switch starts as the inverse of mute. This runs before the listener is attached, so
        // it triggers no callback.
        mMicSwitch.setChecked(!mute);
        // The order setting appears only when onlyLive is false. The camera and live-status rows
        // appear only when onlyLive is true and localRecord is false. For example, onlyLive=true
        // with localRecord=true hides both rows, and onlyLive=false hides them whatever
        // localRecord is.
        mLlActionSetting.setVisibility(onlyLive?View.GONE:View.VISIBLE);
        mRelCamera.setVisibility(localRecord||!onlyLive?View.GONE:View.VISIBLE);
        mRelLiveStatus.setVisibility(localRecord||!onlyLive?View.GONE:View.VISIBLE);
        mRelCamera.setOnClickListener((view)->onCameraClick(view));
        mRelLiveStatus.setOnClickListener((view)->onLiveStatusClick(view));
        mRelFirstStatistics.setOnClickListener((view)->setStatisticsFirstTab(mTvFirstStatistics, mTvFirstPlayer, mRelFirstStatistics, mRelFirstPlayer, mCboxFirstStatistics, mCboxFirstPlayer,view));
        mRelFirstPlayer.setOnClickListener((view)->setPlayerFirstTab(mTvFirstStatistics, mTvFirstPlayer, mRelFirstStatistics, mRelFirstPlayer, mCboxFirstStatistics, mCboxFirstPlayer,view));
        mMicSwitch.setOnCheckedChangeListener((compoundButton, b) -> onMicCheckedChanged(compoundButton, b));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_game_more_new;
    }

}
