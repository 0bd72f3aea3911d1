/*
 * Custom LinearLayout that serves as the view for UserLeaguePresenter on the user-league screen.
 * Once inflated, it binds its children, installs the toolbar as the activity's action bar, and
 * sets up the list, the refresh layout and the search box. presenter is null until setPresenter
 * runs, and each path that reloads checks it first. Typing reloads the list with the current text,
 * and tapping the empty view reloads with a null keyword. Pull-to-refresh clears the text, which
 * reloads through the text watcher. The presenter calls the show/hide methods to switch between
 * the list area and the hint layout and to toggle the find-more button.
 */
package net.renleria.mvp.userInfo.league;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.renleria.R;
import net.renleria.common.BaseActivity;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.mvp.screeningLeague.ScreeningLeagueActivity;
import net.renleria.util.AnimatorUtil;
import net.renleria.util.StringUtil;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

/**
 * 功            能：用户联赛
 */
public class UserLeagueLat extends LinearLayout implements BaseInterface, OnRefreshListener {

    @BindView(R.id.search_keyword_et)
    public EditText mSearch;

    @BindView(R.id.swipe_refresh)
    public DefaultRefreshLayout mRefresh;

    @BindView(R.id.fab)
    public FloatingActionButton mFab;

    @BindView(R.id.my_league_list)
    public RecyclerView mRecyclerView;

    @BindView(R.id.btn_find_more)
    public Button mButtonMore;

    @BindView(R.id.empty)
    public WoaoEmptyView mWoaoEmptyView;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;

    @BindView(R.id.my_league_hint_layout)
    public RelativeLayout mHintLayout;

    @BindView(R.id.coordinator)
    public CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public LinearLayoutManager layoutManager;
    /**
     * The context given at inflation; onFinishInflate casts it to BaseActivity and Activity, so
     * this view must be inflated with an activity context or those casts throw.
     */
    public Context context;

    public UserLeaguePresenter presenter;

    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public UserLeagueLat(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Must run first: every field used below is null until ButterKnife.bind assigns it.
        ButterKnife.bind(this);

        toolbarTitle.setText(StringUtil.getStringId(R.string.title_my_league));
        // The toolbar's own title is blanked so the text appears only in toolbarTitle.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        ((BaseActivity) context).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> ((Activity) context).finish());


        layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);

        // Reloads with a null keyword, whereas afterTextChang passes the typed text; both paths
        // pass true as the second argument.
        mWoaoEmptyView.setOnClickListener(v -> {
            if (presenter != null)
                presenter.getMyLeague(null, true);
        });
        mRefresh.setOnRefreshListener(this);
        mSearch.setHint(R.string.search_league);
        // The cursor stays hidden until the box is tapped; the search_keyword_et case in onClick
        // turns it on.
        mSearch.setCursorVisible(false);

    }

    @OnClick({R.id.btn_find_more, R.id.search_keyword_et, R.id.iv_delete_icon, R.id.fab})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_find_more:
                context.startActivity(new Intent(context, ScreeningLeagueActivity.class));
                break;
            case R.id.iv_delete_icon:
                // Clearing the text fires afterTextChang, which also hides the delete icon and
                // reloads with an empty keyword.
                mSearch.setText("");
                mDelete.setVisibility(View.GONE);
                break;
            case R.id.search_keyword_et:
                mSearch.setCursorVisible(true);
                break;
            case R.id.fab:
                if (null != layoutManager) {
                    hideFab();
                    // Stopping the scroll first halts any ongoing fling, so the jump to position 0
                    // is not undone by leftover momentum.
                    mRecyclerView.stopScroll();
                    layoutManager.scrollToPosition(0);
                }
                break;
        }
    }

    @OnTextChanged(value = R.id.search_keyword_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChang(CharSequence sequence) {
        // The delete icon shows only while the box has text. Every change, including clearing the
        // box, reloads the list with the current text, so the box works as a live filter.
        if (TextUtils.isEmpty(mSearch.getText().toString())) {
            mDelete.setVisibility(View.GONE);
        } else {
            mDelete.setVisibility(View.VISIBLE);
        }
        if (null != presenter)
            presenter.getMyLeague(mSearch.getText().toString(), true);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException if any other BasePresenter is passed.
        this.presenter = (UserLeaguePresenter) presenter;
    }

    public void setLoadFail() {
        mWoaoEmptyView.setLoadFail();
    }

    public void setEmptyText(String hint) {
        if (null != mWoaoEmptyView) {
            mWoaoEmptyView.setEmptyText(hint);
        }
    }


    public DefaultRefreshLayout getRefresh() {
        return mRefresh;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    public void hideFab() {
        // The scale-out starts 200 ms later on the UI thread. Only onAnimationEnd acts: it sets
        // the FAB to GONE so the shrunk button stops taking touches and layout space.
        mFab.postDelayed(() -> AnimatorUtil.scaleHide(mFab, new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                try{
                    mFab.setVisibility(View.GONE);
                }catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }),200);
    }

    /**
     * Like hideEmptyView, it does nothing while mWoaoEmptyView is null, which is before binding
     * and after unbind.
     */
    public void showEmptyView() {
        if (null != mWoaoEmptyView) {
            mCoordinatorLayout.setVisibility(GONE);
            mHintLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Ends any running pull-to-refresh, shows the list area and hides the find-more button;
     * showMoreButton must be called after this if the button should stay visible.
     */
    public void hideEmptyView() {
        if (null != mWoaoEmptyView) {
            if (mRefresh != null) {
                mRefresh.finishRefresh();
            }
            mCoordinatorLayout.setVisibility(VISIBLE);
            mHintLayout.setVisibility(GONE);
            hideMoreButton();
        }
    }

    public void reInit(Context context) {
        mWoaoEmptyView.reInit(context);
    }

    public void showMoreButton() {
        if (null != mButtonMore) {
            mButtonMore.setVisibility(View.VISIBLE);
        }
    }

    public void hideMoreButton() {
        if (null != mButtonMore) {
            mButtonMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下啦刷新执行逻辑
        if (presenter != null) {
            mSearch.setText("");
        }
    }

    public void reSetTitle(String title) {
        toolbarTitle.setText(title);
    }
}
