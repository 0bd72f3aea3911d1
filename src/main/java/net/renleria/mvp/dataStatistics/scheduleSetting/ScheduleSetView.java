/*
 * Acts as the view for the pre-match schedule setting screen: once inflated, ButterKnife binds the
 * page indicator, the view pager and the add-player button, and clicks on back, start-live and
 * add-player are forwarded to the presenter given through setPresenter. The presenter can then
 * call back to show a one-button hint dialog or to show or hide the add-player button. Until a
 * presenter is attached, clicks do nothing.
 */
package net.renleria.mvp.dataStatistics.scheduleSetting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.StringUtil;
import net.renleria.view.StopMobileViewPager;
import net.renleria.view.dialog.OneMessageDialog;

public class ScheduleSetView extends LinearLayout implements BaseInterface {
    public Context context;
    public ScheduleSetPresenter presenter;
    @BindView(R.id.magic_indicator)
    public MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    public StopMobileViewPager mViewPager;
    @BindView(R.id.add_player)
    public View mAddPlayer;
    public OneMessageDialog messageDialog;

    public ScheduleSetView(Context context) {
        super(context);
        this.context = context;
    }


    public ScheduleSetView(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @OnClick({R.id.back, R.id.start_live, R.id.add_player})
    public void onClick(View view) {
        // Clicks that arrive before setPresenter are dropped silently rather than failing.
        if (presenter == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                presenter.onBackPressed();
                break;
            case R.id.start_live:
                presenter.prepareStartLive();
                break;
            case R.id.add_player:
                presenter.addPlayer();
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until inflation finishes, because the child views do not exist
        // before then; the bound fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The presenter must really be a ScheduleSetPresenter, otherwise this cast throws
        // ClassCastException.
        this.presenter = (ScheduleSetPresenter) presenter;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 版本升级提示dialog
     */
    public void setHintDialog() {
        // The dialog is built once and reused, so its message and button text are fixed by the
        // first call.
        if (messageDialog == null) {
            messageDialog = new OneMessageDialog(context, StringUtil.getStringId(R.string.profession_career_version_hint), StringUtil.getStringId(R.string.comfirm), true);
        }
        messageDialog.show();
        // The listener is set again on every call; confirm only dismisses the dialog and the
        // negative callback does nothing.
        messageDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
            @Override
            public void sureBtnClick() {
                messageDialog.dismiss();
            }

            @Override
            public void negativeClick() {

            }
        });
    }

    public void setPlayer() {
        String mTag = SharedPreferencesUtil.getString("LeagueHomeFragment");
        // A saved value of "record" or "refree" hides the button on every page.
        if (TextUtils.equals(mTag, "record") || TextUtils.equals(mTag, "refree")) {
            mAddPlayer.setVisibility(GONE);
        } else {
            // Otherwise the button depends on the page: on page 0 it is hidden, and on page 1 or
            // later it is shown.
            if (mViewPager.getCurrentItem() != 0) {
                ScheduleSetView.this.mAddPlayer.setVisibility(VISIBLE);
            } else {
                ScheduleSetView.this.mAddPlayer.setVisibility(GONE);
            }
        }
    }
}
