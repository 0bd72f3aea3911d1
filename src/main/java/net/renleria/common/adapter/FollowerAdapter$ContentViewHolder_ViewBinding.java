/*
 * Connects a follower row holder to its eight views and later releases them. The constructor looks
 * up each id in the source view and assigns the view to the matching holder field, checking its
 * class wherever a concrete class is named. unbind nulls the same fields so the holder no longer
 * holds on to the views.
 */
package net.renleria.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class FollowerAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  public FollowerAdapter.ContentViewHolder target;

  @UiThread
  public FollowerAdapter$ContentViewHolder_ViewBinding(FollowerAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup also casts the view, and fails with an error naming the field if the id is
    // absent or the view has another class.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userTips = Utils.findRequiredViewAsType(source, R.id.user_tips, "field 'userTips'", TextView.class);
    target.staticImage = Utils.findRequiredViewAsType(source, R.id.static_image, "field 'staticImage'", TextView.class);
    target.addFriendLl = Utils.findRequiredViewAsType(source, R.id.add_friend_ll, "field 'addFriendLl'", LinearLayout.class);
    target.userFfLay = Utils.findRequiredViewAsType(source, R.id.user_ff_lay, "field 'userFfLay'", LinearLayout.class);
    // The divider needs no cast, so it is looked up as a plain View.
    target.diverLine = Utils.findRequiredView(source, R.id.diver_line, "field 'diverLine'");
    target.mAttention = Utils.findRequiredViewAsType(source, R.id.attention_icon, "field 'mAttention'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowerAdapter.ContentViewHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.userTips = null;
    target.staticImage = null;
    target.addFriendLl = null;
    target.userFfLay = null;
    target.diverLine = null;
    target.mAttention = null;
  }
}
