package net.renleria;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecommendActivity$$ViewBinder<T extends net.renleria.RecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rank_back, "field 'rankBack'");
    target.rankBack = (LinearLayout) finder.castView(view, R.id.rank_back, "field 'rankBack'");
    view = (View) finder.findRequiredView(source, R.id.magic_indicator2, "field 'magicIndicator2'");
    target.magicIndicator2 = (MagicIndicator) finder.castView(view, R.id.magic_indicator2, "field 'magicIndicator2'");
    view = (View) finder.findRequiredView(source, R.id.league_pager, "field 'leaguePager'");
    target.leaguePager = (ViewPager) finder.castView(view, R.id.league_pager, "field 'leaguePager'");
  }

  @Override
  public void unbind(T target) {
    target.rankBack = null;
    target.magicIndicator2 = null;
    target.leaguePager = null;
  }
}
