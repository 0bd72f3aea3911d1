/*
 * Relays UI commands from a fragment to its RefreshFragmentView, and relays user actions from that
 * view back to the fragment. Methods that act on the view read it from viewRef and return quietly
 * when it is null. reLoad, moveToTop and hideBackground do nothing until setFragment has been
 * called.
 */
package net.renleria.mvp.base.baseRefreshFragment;

import android.view.View;

import net.renleria.mvp.base.BasePresenter;

public class RFBasePresenter extends BasePresenter<RefreshFragmentView> {

    public BaseRefreshFragment fragment;

    public void setFragment(BaseRefreshFragment fragment) {
        this.fragment = fragment;
    }


    public void enableRefreshLayout(){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return;
        view.enableRefreshLayout();
    }

    public void hideRefreshLayout(){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return;
        view.hideRefreshLayout();
    }

    public void showGrayBackground(){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return;
        view.showGrayBackground();
    }

    public void hideGrayBackground(){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return;
        view.hideGrayBackground();
    }

    public void showEmptyView(){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return;
        view.showEmptyView();
    }

    public void hideEmptyView(){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return;
        view.hideEmptyView();
    }

    public void addMoreHint(int layoutId){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return;
        view.addMoreHint(layoutId);
    }

    public void hideFab(){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return;
        view.hideFab();
    }

    /**
     * Both pull-to-refresh and a tap on the empty view end here and reach the fragment's
     * refresh().
     */
    @Override
    public void reLoad(){
        if (fragment != null)
            fragment.refresh();
    }

    /**
     * Shows the empty hint area first, so the failure state set on the empty view is visible.
     */
    public void setLoadFail(){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return;
        view.showEmptyView();
        view.setLoadFail();
    }

    public void reInit(){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return;
        view.showEmptyView();
        view.reInit();
    }

    public void stopRefresh(){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return;
        view.stopRefresh();
    }

    public void moveToTop(){
        if(fragment != null){
            fragment.moveToTop();
        }
    }

    public void hideBackground(){
        if (fragment != null){
            fragment.hideBackground();
        }
    }

    /**
     * LayoutInflater.inflate with a non-null root attaches the layout and returns that root, so
     * the result is the content FrameLayout, not the inflated layout's own top view; null when no
     * view is bound.
     */
    public View addView(int layoutId){
        RefreshFragmentView view = viewRef.get();
        if(view == null) return null;
        return view.addLayoutView(layoutId);
    }

    @Override
    public void bindView(RefreshFragmentView view) {
        super.bindView(view);
    }
}
