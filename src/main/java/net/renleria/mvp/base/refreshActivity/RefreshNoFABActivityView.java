/*
 * Container view holding a toolbar, a pull-to-refresh area, an empty or failed-load view, a
 * progress overlay, a save button and an add row, which routes user actions to its presenter.
 * After XML inflation, onFinishInflate binds the child views and wires the listeners. The back
 * arrow, empty-view taps, pull-to-refresh and the save button reach the presenter only after
 * setPresenter has supplied one, and do nothing before that. Content and extra hint layouts are
 * inflated into its frames on request.
 */
package net.renleria.mvp.base.refreshActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.util.StringUtil;
import net.renleria.view.DefaultRefreshLayout;
import net.renleria.view.WoaoEmptyView;

public class RefreshNoFABActivityView extends LinearLayout implements BaseInterface,OnRefreshListener {

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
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
    @BindView(R.id.base_refresh_activity_progress_bar)
    public RelativeLayout mProgressBar;
    public BaseNoFABPresenter presenter;
    /**
     * Kept from the constructor and cast to AppCompatActivity in setupToolbar, so this view must
     * sit inside such an activity.
     */
    public Context context;


    public RefreshNoFABActivityView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        this.presenter = (BaseNoFABPresenter) presenter;
    }

    public void setTitle(String title){
        toolbarTitle.setText(title);
    }

    private void setupToolbar() {
        // Clearing the built-in title leaves the toolbarTitle text as the title shown.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        ((AppCompatActivity)context).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            if (presenter != null) {
                presenter.finish();
            }
        });
        mWoaoEmptyView.setOnClickListener(view -> {
            if (presenter != null) {
                presenter.reLoad();
                hideProgressBar();
            }
        });
        mRefresh.setOnRefreshListener(this);
    }


    public void scrollToTop() {
        if (this.presenter != null) {
            this.presenter.mveToTop();
        }
    }

    public void reInit() {
        mWoaoEmptyView.reInit(context);
    }

    /**
     * 重置空视图文本
     */
    public void resetHint(int stringId){
        // stringId is converted with StringUtil.getStringId before it is shown as the empty text.
        mWoaoEmptyView.setEmptyText(StringUtil.getStringId(stringId));
    }

    public void hideEmptyView(){
        if (mWoaoEmptyView != null){
            // Ends any running refresh animation before swapping the hint layout out for the
            // content.
            stopRefresh();
            mCoordinatorLayout.setVisibility(VISIBLE);
            mHintLayout.setVisibility(GONE);
        }
    }

    public void showEmptyView(){
        if (mWoaoEmptyView != null){
            mCoordinatorLayout.setVisibility(GONE);
            mHintLayout.setVisibility(VISIBLE);
        }
    }

    public void setLayoutId(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing mContentLayout as root attaches the inflated layout to it, so each call adds
        // another child instead of replacing the previous one.
        inflater.inflate(layoutId, mContentLayout);
    }

    public void setLoadFail() {
        mWoaoEmptyView.setLoadFail();
    }

    public void stopRefresh() {
        if (mRefresh != null) {
            mRefresh.finishRefresh();
        }
    }

    public void showSaveButton(String content) {
        mSaveButton.setText(content);
        mSaveButton.setVisibility(VISIBLE);
    }

    public void showLay() {
        mAddLay.setVisibility(VISIBLE);
    }

    public void hideLay() {
        mAddLay.setVisibility(GONE);
    }

    public void showProgressBar() {
        mProgressBar.setVisibility(VISIBLE);
    }

    public void hideProgressBar() {
        mProgressBar.setVisibility(GONE);
    }

    public void onSave(){
        if (presenter != null) {
            presenter.save();
        }
    }

    /**
     * Empty, so a tap on the add row does nothing unless a subclass overrides this.
     */
    public void onAddClick() {}

    public void showMoreHint(int layoutId) {
        mMoreHintLay.setVisibility(VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Same attach behaviour as setLayoutId: repeated calls stack layouts inside mMoreHintLay.
        inflater.inflate(layoutId, mMoreHintLay);
    }

    /**
     * Constructor used when the view is inflated from XML, which is how BaseRefreshNoFABActivity
     * obtains it through findViewById.
     */
    public RefreshNoFABActivityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @OnClick({R.id.save_btn, R.id.add_lay})
    public void onClick(View view) {
        // Dispatches by view id; only the save button and the add row are wired to this method.
        switch (view.getId()) {
            case R.id.save_btn:
                onSave();
                break;
            case R.id.add_lay:
                onAddClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before setupToolbar, which uses the bound fields.
        ButterKnife.bind(this);
        setupToolbar();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
            // Pull-to-refresh goes through the presenter to the activity's reLoad hook.
            presenter.reLoad();
        }
    }
}
