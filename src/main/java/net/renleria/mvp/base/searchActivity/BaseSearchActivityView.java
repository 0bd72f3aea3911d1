/*
 * Hosts a search screen made of a toolbar, a search field, pull-to-refresh, an empty-state hint
 * and a content frame. User actions flow one way: the field's text watcher, the click handler and
 * the refresh callback call the presenter, which passes them on to the hosting
 * BaseSearchStyleActivity. Display changes flow back through presenter methods that call the
 * public setters here. Views are bound in onFinishInflate, so none of the view fields can be used
 * before inflation completes. Each forwarding method checks that a presenter has been set first.
 */
package net.renleria.mvp.base.searchActivity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.util.AnimatorUtil;
import net.renleria.util.StringUtil;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

/**
 * A LinearLayout that is both the MVP view (getView returns itself) and the refresh listener of
 * its own mRefresh.
 */
public class BaseSearchActivityView extends LinearLayout implements BaseInterface, OnRefreshListener {
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.search_keyword_et)
    public EditText mSearch;

    @BindView(R.id.iv_delete_icon)
    public ImageView mDelete;

    @BindView(R.id.fab)
    public FloatingActionButton mFab;

    @BindView(R.id.my_league_hint_layout)
    public RelativeLayout mHintLayout;

    @BindView(R.id.coordinator)
    public CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.swipe_refresh)
    public DefaultRefreshLayout mRefresh;

    @BindView(R.id.empty)
    public WoaoEmptyView mWoaoEmptyView;

    @BindView(R.id.base_search_content)
    public FrameLayout mContentLayout;

    @BindView(R.id.more_hint)
    public FrameLayout mMoreHintLay;

    @BindView(R.id.save_btn)
    public Button mSaveButton;

    @BindView(R.id.add_lay)
    public LinearLayout mAddLay;

    /**
     * Set only through setPresenter. While it is null, every user action that would go to the
     * presenter is silently dropped.
     */
    public BaseSearchPresenter presenter;
    /**
     * Kept so initViews, setLayoutId and inflateMoreHint can use it. It must be an
     * AppCompatActivity, because initViews casts it to one.
     */
    public Context context;

    public BaseSearchActivityView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseSearchActivityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // ButterKnife.bind looks up BaseSearchActivityView_ViewBinding and fills every @BindView
        // field, so initViews must run after this call.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        ((AppCompatActivity) context).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> ((AppCompatActivity) context).finish());
        // A Toolbar holds one navigation listener, so this one is what runs. A tap calls
        // presenter.finish(), which reaches the activity's destroyed().
        toolbar.setNavigationOnClickListener(v -> {
            if (presenter == null) {
                return;
            }
            presenter.finish();
        });
        // Tapping the empty view clears the query. The text watcher then runs search(""), which
        // acts as a retry.
        mWoaoEmptyView.setOnClickListener(v -> mSearch.setText(""));
        mRefresh.setOnRefreshListener(this);
        // The cursor stays hidden until the field is tapped; the search_keyword_et case in onClick
        // then turns it on.
        mSearch.setCursorVisible(false);
    }


    @Override
    public void setPresenter(BasePresenter presenter) {
        // The cast throws ClassCastException if any other BasePresenter subclass is passed in.
        this.presenter = (BaseSearchPresenter) presenter;
    }


    /**
     * Stopping the refresh first keeps a pull-to-refresh spinner from staying on screen once
     * results arrive.
     */
    public void hideEmptyView() {
        stopRefresh();
        mCoordinatorLayout.setVisibility(View.VISIBLE);
        mHintLayout.setVisibility(View.GONE);
    }

    /**
     * Only shows the hint layout. The coordinator's visibility is left as it was.
     */
    public void showEmptyView() {
        mHintLayout.setVisibility(View.VISIBLE);
    }

    public void setTitle(String titleId) {
        toolbarTitle.setText(titleId);
    }


    @OnClick({R.id.add_lay, R.id.search_keyword_et,
            R.id.save_btn, R.id.iv_delete_icon, R.id.fab})
    public void onClick(View view) {
        // Each id listed in @OnClick must have a case here. An id without a case falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.add_lay:
                addLay();
                break;
            case R.id.fab:
                // The FAB hides after a delay while the scroll-to-top request goes to the activity
                // straight away.
                hideFab();
                scrollToTop();
                break;
            case R.id.iv_delete_icon:
                // Clearing the text also fires afterTextChang, which searches for the empty
                // string.
                mSearch.setText("");
                mDelete.setVisibility(View.GONE);
                break;
            case R.id.save_btn:
                save();
                break;
            case R.id.search_keyword_et:
                mSearch.setCursorVisible(true);
                break;
            default:
        }
    }

    /**
     * search
     * {@link BaseSearchActivityView#search(java.lang.String)}
     *
     * @param s
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
            value = R.id.search_keyword_et)
    public void afterTextChang(CharSequence s) {
        // Reads the field itself rather than the parameter s. The delete icon shows only while the
        // field holds text: typing "ab" shows it, and deleting both characters hides it again.
        if (TextUtils.isEmpty(mSearch.getText().toString())) {
            mDelete.setVisibility(View.GONE);
        } else {
            mDelete.setVisibility(View.VISIBLE);

        }
        // Runs on every edit, including clears. Typing "ab" calls search("a") and then
        // search("ab").
        search(mSearch.getText().toString());
    }

    /**
     * changEmptyView Height
     * {@link BaseSearchPresenter#changEmptyViewHeight(int)}
     *
     * @param margin
     */
    public void changEmptyHintLayoutHeight(int margin) {
        // The margin value is in pixels. The cast requires mHintLayout's parent to be a
        // RelativeLayout; for example, a margin of 120 moves the hint 120 px below the top.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHintLayout.getLayoutParams();
        params.topMargin = margin;
        mHintLayout.setLayoutParams(params);
    }

    /**
     * move to Top
     * {@link BaseSearchPresenter#mveToTop()}
     */
    public void scrollToTop() {
        if (presenter == null) {
            return;
        }
        presenter.mveToTop();
    }

    /**
     * Hide Fab
     * {@link BaseSearchPresenter#hideFab()}
     */
    public void hideFab() {
        // Waits 200 ms and then runs AnimatorUtil.scaleHide. The FAB is set to GONE only in
        // onAnimationEnd, so a cancelled animation leaves it visible.
        mFab.postDelayed(() -> AnimatorUtil.scaleHide(mFab, new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                try {
                    mFab.setVisibility(View.GONE);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }), 200);
    }

    /**
     * re init RenleriaEmptyView
     * {@link BaseSearchPresenter#reInit()}
     */
    public void reInit() {
        mWoaoEmptyView.reInit(context);
    }

    /**
     * re set Empty View Hint
     * {@link BaseSearchPresenter#setEmptyHint(int)}
     *
     * @param hint
     */
    public void resetHint(int hint) {
        mWoaoEmptyView.setEmptyText(StringUtil.getStringId(hint));
    }


    /**
     * refresh Finish
     * {@link BaseSearchPresenter#stopRefresh()}
     */
    public void stopRefresh() {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
        }
    }

    /**
     * set layout Id
     * {@link BaseSearchPresenter#setLayout(int)}
     *
     * @param id
     */
    public void setLayoutId(int id) {
        // The layout is attached as a child of mContentLayout. Calling this again adds a second
        // child rather than replacing the first.
        LayoutInflater.from(context).inflate(id, mContentLayout);
    }

    /**
     * after pull refresh
     * trigger search
     * {@link BaseSearchActivityView#onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout)}
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A pull does not fetch data directly. Clearing the field triggers afterTextChang, which
        // runs search(""); the spinner stops when hideEmptyView or stopRefresh is called.
        mSearch.setText("");
    }


    public void search(String searchString) {
        // The presenter's search passes the query to the activity's search, which does nothing
        // unless a subclass overrides it.
        if (presenter == null) {
            return;
        }
        presenter.search(searchString);
    }

    public void addLay() {
        if (presenter == null) {
            return;
        }
        presenter.addLay();
    }

    public void setSearchHint(int searchHint) {
        mSearch.setHint(StringUtil.getStringId(searchHint));
    }

    public void save() {
        if (presenter == null) {
            return;
        }
        presenter.save();
    }

    public void setSaveButtonText(String msg) {
        // Setting the text also makes the button visible, so one call is enough to show a labelled
        // save button.
        mSaveButton.setText(msg);
        mSaveButton.setVisibility(VISIBLE);
    }

    public void inflateMoreHint(int id) {
        mMoreHintLay.setVisibility(VISIBLE);
        // Appends to mMoreHintLay and makes it visible. Repeated calls stack further hint layouts.
        LayoutInflater.from(context).inflate(id, mMoreHintLay);
    }

    public void setSearch() {
        mSearch.setText("");
    }

    public void setLoadFail() {
        mWoaoEmptyView.setLoadFail();
    }

    public void hideLay() {
        mAddLay.setVisibility(GONE);
    }

    public void showLay() {
        mAddLay.setVisibility(VISIBLE);
    }
}
