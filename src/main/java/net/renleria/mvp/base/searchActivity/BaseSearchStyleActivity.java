/*
 * Base screen for search-style activities. onCreate inflates the shared layout, colours the status
 * bar white with dark icons, and creates and binds a BaseSearchPresenter. It then fills the title,
 * content layout and hints from abstract getters. Subclasses receive user actions through
 * overridable methods that do nothing by default.
 */
package net.renleria.mvp.base.searchActivity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.util.AppUtils;
import net.renleria.util.StatusBarUtil;

/**
 * The presenter calls search, destroyed, toTop, save and addLay back on this activity. The
 * toolbar's back tap has no effect unless destroyed is overridden.
 */
public abstract class BaseSearchStyleActivity extends AppCompatBaseActivity {

    public BaseSearchPresenter presenter;

    /**
     * @return 返回LayoutId
     */
    public abstract int getLayoutId();

    /**
     * @return 返回 TitleId
     */
    public abstract int getTitleId();

    /**
     * @return search hint ID
     */
    public abstract int getSearchHintId();

    /**
     * @return empty hint ID
     */
    public abstract int getEmptyHintId();

    /**
     * re load data
     */
    public abstract void reLoad();

    public BaseSearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_search_layout);
        StatusBarUtil.setColor(BaseSearchStyleActivity.this, AppUtils.getColor(R.color.colorWhite));
        StatusBarUtil.setDarkMode(this);
        BaseSearchActivityView view = findViewById(R.id.base_search_style_layout);
        presenter = new BaseSearchPresenter();
        // Binding must come before the setters below. Each of them reads viewRef and would do
        // nothing without a bound view.
        presenter.bindView(view);

        // The subclass getters are read here, so they must return valid resource ids by the time
        // super.onCreate returns.
        presenter.setTitleName(getTitleId());
        presenter.setLayout(getLayoutId());
        presenter.setEmptyHint(getEmptyHintId());
        presenter.setSearchHint(getSearchHintId());
    }

    /**
     * search
     *
     * @param string
     */
    public void search(String string) {

    }

    /**
     * destroy activity
     */
    public void destroyed() {

    }

    /**
     * move to top
     */
    public void toTop() {

    }

    /**
     * save
     */
    public void save() {

    }

    /**
     * Called when the add layout is tapped, after the view's click handler and the presenter
     * forward it.
     */
    public void addLay(){

    }
}
