/*
 * Fills the eleven view fields of a BaseVideoViewHolder from an inflated video row and clears them
 * on unbind. The constructor resolves each id with Utils lookups, which throw with the quoted
 * field name if a required view is missing or has the wrong class. unbind nulls target first and
 * then each field, so a second call fails with IllegalStateException.
 */
package net.renleria.news.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class BaseVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; that null is what rejects a repeated unbind.
   */
  public BaseVideoViewHolder target;

  /**
   * Must run on the UI thread, and only the source view's subtree is searched.
   */
  @UiThread
  public BaseVideoViewHolder_ViewBinding(BaseVideoViewHolder target, View source) {
    this.target = target;

    target.bMediaTitle = Utils.findRequiredViewAsType(source, R.id.media_title, "field 'bMediaTitle'", TextView.class);
    target.bMediaPic = Utils.findRequiredViewAsType(source, R.id.media_pic, "field 'bMediaPic'", ImageView.class);
    target.bPlayMedia = Utils.findRequiredViewAsType(source, R.id.play_media, "field 'bPlayMedia'", ImageView.class);
    target.bPicMediaShow = Utils.findRequiredViewAsType(source, R.id.pic_media_show, "field 'bPicMediaShow'", RelativeLayout.class);
    target.bAbHomeName = Utils.findRequiredViewAsType(source, R.id.ab_home_name, "field 'bAbHomeName'", TextView.class);
    target.bAbHomeScore = Utils.findRequiredViewAsType(source, R.id.ab_home_score, "field 'bAbHomeScore'", TextView.class);
    target.bAbAwayScore = Utils.findRequiredViewAsType(source, R.id.ab_away_score, "field 'bAbAwayScore'", TextView.class);
    target.bAbAwayName = Utils.findRequiredViewAsType(source, R.id.ab_away_name, "field 'bAbAwayName'", TextView.class);
    target.bAboutSchedule = Utils.findRequiredViewAsType(source, R.id.about_schedule, "field 'bAboutSchedule'", LinearLayout.class);
    target.bVideoLay = Utils.findRequiredViewAsType(source, R.id.video_lay, "field 'bVideoLay'", LinearLayout.class);
    // mBottomView is a plain View, so findRequiredView is used without a type cast and any view
    // class is accepted at bottom_view.
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
  }

  /**
   * Overriding subclasses must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each constructor assignment has a matching null here; a new field needs both lines.
    target.bMediaTitle = null;
    target.bMediaPic = null;
    target.bPlayMedia = null;
    target.bPicMediaShow = null;
    target.bAbHomeName = null;
    target.bAbHomeScore = null;
    target.bAbAwayScore = null;
    target.bAbAwayName = null;
    target.bAboutSchedule = null;
    target.bVideoLay = null;
    target.mBottomView = null;
  }
}
