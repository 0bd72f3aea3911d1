/*
 * Binds the title TextView of a ScheduleIntroAdapter.TitleViewHolder by id and nulls it on unbind,
 * which throws if it is called a second time.
 */
package net.renleria.mvp.scheduleIntro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class ScheduleIntroAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  public ScheduleIntroAdapter.TitleViewHolder target;

  @UiThread
  public ScheduleIntroAdapter$TitleViewHolder_ViewBinding(ScheduleIntroAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // The id carries the same common_title name as the layout that the adapter inflates for title
    // rows.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleIntroAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
