package net.renleria;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rank_back, "field 'rankBack'");
    target.rankBack = Utils.castView(view, R.id.rank_back, "field 'rankBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.magic_indicator2, "field 'magicIndicator2'");
    target.magicIndicator2 = Utils.castView(view, R.id.magic_indicator2, "field 'magicIndicator2'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.league_pager, "field 'leaguePager'");
    target.leaguePager = Utils.castView(view, R.id.league_pager, "field 'leaguePager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankBack = null;
    target.magicIndicator2 = null;
    target.leaguePager = null;
  }
}
