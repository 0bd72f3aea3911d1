/*
 * Layout root of the refresh shell: it holds the swipe-to-refresh content area, an empty/hint
 * panel, a more-hint strip, a floating button and a gray overlay, and offers small methods that
 * toggle them. After inflation it binds its children and sends both a tap on the empty view and
 * pull-to-refresh to presenter.reLoad(). Clicks on the button and the overlay go to onClick.
 * presenter is set only through setPresenter and is null-checked at each use, so user actions do
 * nothing until it is set.
 */
package net.renleria.mvp.base.baseRefreshFragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;
import net.renleria.util.AnimatorUtil;
import net.renleria.view.SwipeRefreshLayoutStyle;
import net.renleria.view.WoaoEmptyView;

public class RefreshFragmentView extends RelativeLayout implements BaseInterface,SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    public WoaoEmptyView mWoaoEmptyView;
    @BindView(R.id.fragment_base_content)
    public FrameLayout mContentLayout;
    @BindView(R.id.fragment_more_hint)
    public FrameLayout mMoreHintLay;
    @BindView(R.id.fragment_empty_hint_layout)
    public RelativeLayout mHintLayout;
    @BindView(R.id.coordinator)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.fab)
    public FloatingActionButton mFab;
    @BindView(R.id.gray_background_layout)
    public TextView mGrayBackground;

    public RFBasePresenter presenter;

    public RefreshFragmentView(Context context) {
        super(context);
    }

    public RefreshFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after the children are inflated, so ButterKnife can find them by id; the listeners come
     * after binding because they use the bound fields.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        mWoaoEmptyView.setOnClickListener((view)->{
            if (presenter != null)
                presenter.reLoad();
        });
        SwipeRefreshLayoutStyle.uinify(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(this);
    }

    public View addLayoutView(int layoutId){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        return inflater.inflate(layoutId,mContentLayout);
    }

    /**
     * Each call inflates another copy into the strip, so two calls show the hint twice.
     */
    public void addMoreHint(int layoutId){
        mMoreHintLay.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(layoutId,mMoreHintLay);
    }

    public void enableRefreshLayout(){
        mRefreshLayout.setEnabled(true);
    }
    public void hideRefreshLayout(){
        mRefreshLayout.setEnabled(false);
    }

    public void showGrayBackground(){
        mGrayBackground.setVisibility(View.VISIBLE);
    }
    public void hideGrayBackground(){
        mGrayBackground.setVisibility(View.GONE);
    }

    /**
     * Skips the switch once mWoaoEmptyView is null, as it is after unbinding; this and
     * hideEmptyView set the content area and the hint panel to opposite visibilities.
     */
    public void showEmptyView(){
        if (mWoaoEmptyView != null) {
            mCoordinatorLayout.setVisibility(GONE);
            mHintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also stops the refresh spinner, which showEmptyView does not do.
     */
    public void hideEmptyView(){
        if (mWoaoEmptyView != null) {
            mRefreshLayout.setRefreshing(false);
            mCoordinatorLayout.setVisibility(VISIBLE);
            mHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Waits 200 ms before starting the scale-out animation, then sets the button GONE when the
     * animation ends; if mFab has been cleared by then, the NullPointerException is printed rather
     * than thrown.
     */
    public void hideFab(){
        mFab.postDelayed(()-> AnimatorUtil.scaleHide(mFab,new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                try {
                    mFab.setVisibility(GONE);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(View view) {

            }
        }),200);
    }

    /**
     * The button starts hiding itself, then asks the fragment to scroll to its top through
     * presenter.moveToTop(); the overlay hides itself and tells the fragment through
     * presenter.hideBackground().
     */
    @OnClick({R.id.fab, R.id.gray_background_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                hideFab();
                if (presenter != null)
                    presenter.moveToTop();
                break;
            case R.id.gray_background_layout:
                mGrayBackground.setVisibility(GONE);
                if (presenter != null)
                    presenter.hideBackground();
                break;
            default:
                break;
        }
    }

    /**
     * The spinner keeps running until stopRefresh or hideEmptyView is called.
     */
    @Override
    public void onRefresh() {
        if (presenter != null)
            presenter.reLoad();
    }

    public void reInit() {
        mWoaoEmptyView.reInit(getContext());
    }

    public void setLoadFail() {
        mWoaoEmptyView.setLoadFail();
    }

    public void stopRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Casts, so any presenter other than an RFBasePresenter throws ClassCastException.
     */
    @Override
    public void setPresenter(BasePresenter basePresenter) {
        presenter = (RFBasePresenter) basePresenter;
    }
}
