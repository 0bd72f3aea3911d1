/*
 * Looks up each view of a CareerAdapter.CareerBottomViewHolder row by its resource ID and stores
 * it in the holder's matching public field, then clears those fields again on unbind.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding, so the class name must follow the nested class name. Construction and unbind form
 * a one-shot pair: the target is set once and nulled on the first unbind.
 */
package net.renleria.usermainpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class CareerAdapter$CareerBottomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null once unbind has run, which is how a repeated unbind is detected.
   */
  public CareerAdapter.CareerBottomViewHolder target;

  @UiThread
  public CareerAdapter$CareerBottomViewHolder_ViewBinding(CareerAdapter.CareerBottomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the quoted field when the ID is
    // absent from the row layout, or, for the typed form, when the view found there is of another
    // class.
    target.mycareerTitle = Utils.findRequiredViewAsType(source, R.id.mycareer_title, "field 'mycareerTitle'", TextView.class);
    target.refereeCount = Utils.findRequiredViewAsType(source, R.id.referee_count, "field 'refereeCount'", TextView.class);
    target.refereeLay = Utils.findRequiredViewAsType(source, R.id.referee_lay, "field 'refereeLay'", LinearLayout.class);
    target.refereeLine = Utils.findRequiredView(source, R.id.referee_line, "field 'refereeLine'");
    target.techCount = Utils.findRequiredViewAsType(source, R.id.tech_count, "field 'techCount'", TextView.class);
    target.techLay = Utils.findRequiredViewAsType(source, R.id.tech_lay, "field 'techLay'", LinearLayout.class);
    target.mycareerMybattledata = Utils.findRequiredViewAsType(source, R.id.mycareer_mybattledata, "field 'mycareerMybattledata'", LinearLayout.class);
    target.toWxFriend = Utils.findRequiredViewAsType(source, R.id.to_wx_friend, "field 'toWxFriend'", LinearLayout.class);
    target.toWxCircle = Utils.findRequiredViewAsType(source, R.id.to_wx_circle, "field 'toWxCircle'", LinearLayout.class);
    target.toQq = Utils.findRequiredViewAsType(source, R.id.to_qq, "field 'toQq'", LinearLayout.class);
    target.toWb = Utils.findRequiredViewAsType(source, R.id.to_wb, "field 'toWb'", LinearLayout.class);
    target.topDiver = Utils.findRequiredView(source, R.id.top_diver, "field 'topDiver'");
    // The down_diver ID is stored in the field spelled downDive.
    target.downDive = Utils.findRequiredView(source, R.id.down_diver, "field 'downDive'");
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.career_share_layout, "field 'mShareLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerAdapter.CareerBottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mycareerTitle = null;
    target.refereeCount = null;
    target.refereeLay = null;
    target.refereeLine = null;
    target.techCount = null;
    target.techLay = null;
    target.mycareerMybattledata = null;
    target.toWxFriend = null;
    target.toWxCircle = null;
    target.toQq = null;
    target.toWb = null;
    target.topDiver = null;
    target.downDive = null;
    target.mShareLayout = null;
  }
}
