/*
 * Connects a GameResultView to its layout. The constructor looks up each required child by id in
 * the source view, casts it and stores it in the target's public fields. It also attaches
 * debounced click listeners to the help and upload layouts that forward to target.onClick, and
 * copies string resources into the target's string fields. unbind reverses this by clearing the
 * view fields and listeners and dropping the target, so a second call throws.
 * ButterKnife.bind(this) in GameResultView reaches the single-argument constructor.
 */
package net.renleria.mvp.dataStatistics.gameResult;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.renleria.R;
import net.renleria.view.StopMobileViewPager;

public class GameResultView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  public GameResultView target;

  /**
   * Kept so that unbind can remove the click listeners it attached.
   */
  public View helpLayView;
  public View uploadLayView;

  @UiThread
  public GameResultView_ViewBinding(GameResultView view) {
    // The view is both the object whose fields are set and the tree searched for ids.
    this(view, view);
  }

  @UiThread
  public GameResultView_ViewBinding(final GameResultView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and puts the
    // description string into the message.
    target.partAndSumHome = Utils.findRequiredViewAsType(source, R.id.partAndSum_home, "field 'partAndSumHome'", LinearLayout.class);
    target.partAndSumAway = Utils.findRequiredViewAsType(source, R.id.partAndSum_away, "field 'partAndSumAway'", LinearLayout.class);
    target.homeScore = Utils.findRequiredViewAsType(source, R.id.home_score, "field 'homeScore'", TextView.class);
    target.awayScore = Utils.findRequiredViewAsType(source, R.id.away_score, "field 'awayScore'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // Found and cast in separate steps because the same View is both stored in the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.help_lay, "field 'helpLay' and method 'onClick'");
    target.helpLay = Utils.castView(view, R.id.help_lay, "field 'helpLay'", LinearLayout.class);
    helpLayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onClick cannot run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_lay_only, "field 'uploadLayOnly' and method 'onClick'");
    target.uploadLayOnly = Utils.castView(view, R.id.upload_lay_only, "field 'uploadLayOnly'", LinearLayout.class);
    uploadLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mMagicIndicator2 = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'mMagicIndicator2'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.game_result_view_pager, "field 'mViewPager'", StopMobileViewPager.class);
    target.tvHomeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_homeTeamName, "field 'tvHomeTeamName'", TextView.class);
    target.tvAwayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_awayTeamName, "field 'tvAwayTeamName'", TextView.class);
    target.titleBar_partAndSum = Utils.findRequiredViewAsType(source, R.id.partAndSum, "field 'titleBar_partAndSum'", LinearLayout.class);
    // Strings come from the source view's resources, so they follow that context's locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tx_score = res.getString(R.string.tx_score);
    target.tx_faul = res.getString(R.string.tx_faul);
    target.tx_pause = res.getString(R.string.tx_pause);
    target.part5 = res.getString(R.string.tx_part5);
    target.part6 = res.getString(R.string.tx_part6);
    target.labelSum = res.getString(R.string.label_total);
    target.HAO = res.getString(R.string.text_player_number);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameResultView target = this.target;
    // Clearing target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the string fields keep their values.
    target.partAndSumHome = null;
    target.partAndSumAway = null;
    target.homeScore = null;
    target.awayScore = null;
    target.toolbarTitle = null;
    target.helpLay = null;
    target.uploadLayOnly = null;
    target.toolbar = null;
    target.mMagicIndicator2 = null;
    target.mViewPager = null;
    target.tvHomeTeamName = null;
    target.tvAwayTeamName = null;
    target.titleBar_partAndSum = null;

    // Removing the listeners stops later clicks from reaching the detached target's onClick.
    helpLayView.setOnClickListener(null);
    helpLayView = null;
    uploadLayView.setOnClickListener(null);
    uploadLayView = null;


  }
}
