/*
 * Presenter that passes UI requests to the bound RefreshNoFABActivityView and passes save,
 * scroll-to-top, finish and reload to the hosting BaseRefreshNoFABActivity. bindView must run
 * first, since it stores the view and also takes the activity from the view's context. View-bound
 * methods return silently when viewRef yields null, while the activity-bound ones call straight
 * through.
 */
package net.renleria.mvp.base.refreshActivity;

import net.renleria.mvp.base.BasePresenter;
import net.renleria.util.StringUtil;

public class BaseNoFABPresenter extends BasePresenter<RefreshNoFABActivityView> {

    /**
     * Set only in bindView and null until then, so save, mveToTop, finish and reLoad need a bound
     * view first.
     */
    public BaseRefreshNoFABActivity activity;

    public void save(){
        activity.save();
    }

    public void mveToTop(){
        activity.toTop();
    }

    public void finish() {
        activity.destroyed();
    }

    /**
     * Does the same as showSaveButton: sets the button text and makes the button visible.
     */
    public void setTitleBarButton(String title){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        view.showSaveButton(title);
    }

    public void hideEmptyView(){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        view.hideEmptyView();
    }

    public void reInit(){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        view.reInit();
    }

    public void hideProgressBar(){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        view.hideProgressBar();
    }

    public void showEmptyView(){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        view.showEmptyView();
    }

    public void stopRefresh(){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        view.stopRefresh();
    }

    @Override
    public void reLoad() {
        // Hands the reload to the activity hook, which the view's pull-to-refresh and empty-view
        // tap reach through this presenter.
        activity.reLoad();
    }

    public void showProgressBar(){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        view.showProgressBar();
    }

    public void setEmptyHint(int stringId){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        view.resetHint(stringId);
    }

    public void setLayout(int layoutId){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        view.setLayoutId(layoutId);
    }

    public void setTitleName(int titleRes){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        // titleRes is turned into text by StringUtil.getStringId before it reaches the toolbar
        // title.
        view.setTitle(StringUtil.getStringId(titleRes));
    }

    public void setLoadFail(){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        view.setLoadFail();
    }

    public void showSaveButton(String content){
        RefreshNoFABActivityView view = viewRef.get();
        if (view == null){
            return;
        }
        view.showSaveButton(content);
    }

    @Override
    public void bindView(RefreshNoFABActivityView view) {
        super.bindView(view);
        if(view != null){
            // The view's context must be a BaseRefreshNoFABActivity or this cast throws
            // ClassCastException; a null view leaves activity unchanged.
            activity = (BaseRefreshNoFABActivity) view.getContext();
        }
    }
}
