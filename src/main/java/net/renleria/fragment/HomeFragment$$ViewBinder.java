package net.renleria.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;

/**
 * ButterKnife binder for HomeFragment. findRequiredView fails if the layout lacks either id.
 * unbind clears both fields.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.magic_indicator2, "field 'magic_indicator'");
        target.magic_indicator = finder.castView(view, R.id.magic_indicator2, "field 'magic_indicator'");
    }

    @Override
    public void unbind(T target) {
        target.pager = null;
        target.magic_indicator = null;
    }
}
