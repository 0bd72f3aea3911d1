/*
 * Hosts the attendance list and a season selector above it. A click on the selector toggles a
 * season popup and switches the label and arrow between an orange open look and a gray closed
 * look. setChoiceSeasonInfo then shows the chosen season and passes its id to the presenter. Child
 * views are bound in onFinishInflate, so they are null until inflation completes.
 */
package net.renleria.mvp.leagueSet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.renleria.R;
import net.renleria.leaguepage.ChoiceSeasonWindow;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;

public class AttendanceView extends LinearLayout implements BaseInterface {

    @BindView(R.id.worker_league)
    public RecyclerView mRecyclerView;
    @BindView(R.id.choice_season_layout)
    public LinearLayout mSeasonLayout;
    @BindView(R.id.choice_all_season)
    public TextView mSeasonName;
    @BindView(R.id.season_icon)
    public ImageView mSeasonIcon;
    public Context context;
    public AttendancePresenter presenter;
    public ChoiceSeasonWindow seasonWindow;
    /**
     * Tracks whether the season popup is open; setChoiceSeasonInfo resets it to false.
     */
    public boolean seasonWindowShown;

    public AttendanceView(Context context) {
        super(context);
        this.context = context;
    }

    public AttendanceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (AttendancePresenter) presenter;
    }

    @Override
    public View getView() {
        return this;
    }

    private void setSeasonLayout(String name) {
        mSeasonLayout.setVisibility(VISIBLE);
        mSeasonName.setText(name);
        mSeasonName.setTextColor(getResources().getColor(R.color.text_head2));
        mSeasonIcon.setImageResource(R.drawable.ic_triangle__gray_down);
    }

    public void initSeason(String leagueId) {
        // The popup gets whatever presenter is held at this moment, so setPresenter has to run
        // before initSeason for the popup to reach it.
        seasonWindow = new ChoiceSeasonWindow(context);
        seasonWindow.setPresenter(presenter);
        seasonWindow.initLoadSeasons(leagueId);

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // ButterKnife.bind(this) uses the view itself as the source for the id lookups.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.choice_season_layout})
    public void onClick(View v) {
        if (v.getId() == R.id.choice_season_layout) {
            //没有赛季列表
            if (mSeasonIcon.getVisibility() == GONE) {
                return;
            }
            // 赛季列表已经打开  隐藏
            if (seasonWindowShown) {
                // The flag is cleared only when there is a popup to dismiss.
                if (seasonWindow != null) {
                    seasonWindow.dismiss();
                    restoreSeasonLayout();
                    seasonWindowShown = false;
                }
            } else { // 展开赛季列表
                mSeasonName.setTextColor(getResources().getColor(R.color.cl_renleria_orange));
                mSeasonIcon.setImageResource(R.drawable.ic_triangle__orange_top);
                // The open look is applied even when no popup exists, and in that case the flag
                // stays false.
                if (seasonWindow != null) {
                    seasonWindow.show(mSeasonLayout);
                    seasonWindowShown = true;
                }
            }
        }
    }

    public void restoreSeasonLayout() {
        mSeasonName.setTextColor(getResources().getColor(R.color.text_head2));
        mSeasonIcon.setImageResource(R.drawable.ic_triangle__gray_down);
    }

    public void setChoiceSeasonInfo(String name, int code, int num) {
        seasonWindowShown = false;
        //没有选中赛季
        if (TextUtils.isEmpty(name)) {
            // With no name the selector is hidden and seasonId is left as it was.
            mSeasonLayout.setVisibility(GONE);
        } else {
            setSeasonLayout(name);
            if (num > 1) {
                mSeasonIcon.setVisibility(View.VISIBLE);
            } else {// 赛季数不足两个时隐藏图标，点击无效
                mSeasonIcon.setVisibility(View.GONE);
            }
            if (presenter != null) {
                //选择全部赛季
                if (code == 0) {
                    presenter.setSeasonId(null);
                } else {
                    // A nonzero code is sent as its decimal string; for example, 12 becomes "12".
                    presenter.setSeasonId(code + "");
                }
            }
        }
    }


}
