package net.renleria.ranklist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;

/**
 * ButterKnife binder for RankActivity. findRequiredView fails when radio_lay, rank_back or
 * magic_indicator2 is missing from activity_rank.
 */
public class RankActivity$$ViewBinder<T extends RankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_lay, "field 'radioLay'");
    target.radioLay = finder.castView(view, R.id.radio_lay, "field 'radioLay'");
    // The description names both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.rank_back, "field 'rankBack' and method 'onClick'");
    target.rankBack = finder.castView(view, R.id.rank_back, "field 'rankBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps on back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.magic_indicator2, "field 'magicIndicator2'");
    target.magicIndicator2 = finder.castView(view, R.id.magic_indicator2, "field 'magicIndicator2'");
  }

  /**
   * Only the fields are cleared. The click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.radioLay = null;
    target.rankBack = null;
    target.magicIndicator2 = null;
  }
}
