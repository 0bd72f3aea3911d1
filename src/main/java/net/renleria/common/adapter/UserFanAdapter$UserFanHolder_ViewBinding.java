/*
 * Connects a UserFanHolder's fields to the views of one list row, and later releases them. The
 * constructor looks up each of the seven views under the given source view by resource id and
 * stores it on the holder. unbind clears them all again. unbind may run only once per binding: a
 * second call finds target already null and throws.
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

public class UserFanAdapter$UserFanHolder_ViewBinding implements Unbinder {
  public UserFanAdapter.UserFanHolder target;

  @UiThread
  public UserFanAdapter$UserFanHolder_ViewBinding(UserFanAdapter.UserFanHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type, so the layout and the field types must stay in step.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userTips = Utils.findRequiredViewAsType(source, R.id.user_tips, "field 'userTips'", TextView.class);
    target.staticImage = Utils.findRequiredViewAsType(source, R.id.static_image, "field 'staticImage'", TextView.class);
    target.addFriendLl = Utils.findRequiredViewAsType(source, R.id.add_friend_ll, "field 'addFriendLl'", LinearLayout.class);
    // diverLine is kept as a plain View, so no type is checked for it.
    target.diverLine = Utils.findRequiredView(source, R.id.diver_line, "field 'diverLine'");
    target.mAttention = Utils.findRequiredViewAsType(source, R.id.attention_icon, "field 'mAttention'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFanAdapter.UserFanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.userTips = null;
    target.staticImage = null;
    target.addFriendLl = null;
    target.diverLine = null;
    target.mAttention = null;
  }
}
