/*
 * Connects BaseSearchActivityView to the BaseSearchStyleActivity that hosts it. bindView stores
 * the view through the base class and takes the activity from the view's context. Display methods
 * read the view through viewRef and do nothing when it yields null. Action methods (search, save,
 * addLay, reLoad, mveToTop, finish) call the activity directly, so bindView must first have been
 * given a non-null view.
 */
package net.renleria.mvp.base.searchActivity;

import net.renleria.mvp.base.BasePresenter;
import net.renleria.util.StringUtil;

public class BaseSearchPresenter extends BasePresenter<BaseSearchActivityView> {
    /**
     * Set only in bindView. Methods that use it do not check it for null.
     */
    public BaseSearchStyleActivity activity;

    @Override
    public void bindView(BaseSearchActivityView view) {
        // The base class records the view first, so viewRef can be read even when bindView returns
        // early below.
        super.bindView(view);
        if (view == null) {
            return;
        }
        // The view must have been inflated with a BaseSearchStyleActivity context, or this cast
        // throws.
        activity = (BaseSearchStyleActivity) view.getContext();
    }

    /**
     * hide empty view
     */
    public void hideEmptyView() {
        // Each display method follows this pattern, so calls made before binding are ignored.
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.hideEmptyView();
    }

    /**
     * show empty view
     */
    public void showEmptyView() {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.showEmptyView();
    }

    /**
     * change empty view top margin
     *
     * @param verticalScrolled
     */
    public void changEmptyViewHeight(int verticalScrolled) {
        // The scroll distance is passed on unchanged as the hint layout's top margin in pixels.
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.changEmptyHintLayoutHeight(verticalScrolled);
    }

    /**
     * move to top
     */
    public void mveToTop() {
        // Reaches the activity's toTop, which does nothing unless a subclass overrides it.
        activity.toTop();
    }

    /**
     * hide fab
     */
    public void hideFab() {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.hideFab();
    }

    /**
     * re init empty view
     */
    public void reInit() {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.reInit();
    }

    /**
     * re load data
     */
    @Override
    public void reLoad() {
        // Overrides BasePresenter.reLoad and sends it to the activity's abstract reLoad, which
        // every concrete activity must implement.
        activity.reLoad();
    }

    public void resetHint(int id) {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.resetHint(id);
    }

    /**
     * search
     *
     * @param searchString
     */
    public void search(String searchString) {
        activity.search(searchString);
    }

    public void setTitleName(int id) {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        // The id is turned into text by StringUtil.getStringId before it reaches the toolbar
        // title.
        view.setTitle(StringUtil.getStringId(id));
    }

    public void setTitleName(String name) {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.setTitle(name);
    }

    public void setEmptyHint(int id) {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.resetHint(id);
    }

    public void setSearchHint(int id) {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.setSearchHint(id);
    }

    public void stopRefresh() {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.stopRefresh();
    }

    public void setLayout(int id) {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.setLayoutId(id);
    }

    public void finish() {
        activity.destroyed();
    }

    public void save() {
        activity.save();
    }

    public void hideLay() {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.hideLay();
    }

    public void showLay() {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.showLay();
    }

    public void addLay() {
        activity.addLay();
    }

    public void showSaveButton(String msg) {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.setSaveButtonText(msg);
    }

    /**
     * Has the same effect as showSaveButton: sets the text and shows the save button.
     */
    public void setTitleBarButton(String msg) {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.setSaveButtonText(msg);
    }

    public void setSearchEmpty() {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.setSearch();
    }

    public void setLoadFail() {
        BaseSearchActivityView view = viewRef.get();
        if (view == null) {
            return;
        }
        view.setLoadFail();
    }

}
