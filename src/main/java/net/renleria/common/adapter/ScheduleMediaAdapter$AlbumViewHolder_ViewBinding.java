/*
 * Fills the public view fields of a ScheduleMediaAdapter.AlbumViewHolder from its inflated item
 * view, and clears them again on unbind. ButterKnife.bind(this, itemView) in the holder's
 * constructor creates this binder. The constructor looks up every id under source and stores the
 * result in the matching holder field. unbind() undoes that by dropping the holder reference and
 * nulling each field, and it can run only once per binder. The ids and field types here must stay
 * in step with the @BindView declarations in AlbumViewHolder and with the album item layout.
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
import net.renleria.view.TextViewFixTouchConsume;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the returned binder can release the holder's
 * views.
 */
public class ScheduleMediaAdapter$AlbumViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binder owns. It becomes null once unbind() has run, and that null
   * is how a second unbind is detected.
   */
  public ScheduleMediaAdapter.AlbumViewHolder target;

  /**
   * Runs on the UI thread because it reads views from the inflated hierarchy. Every lookup
   * searches the whole tree under source, not only its direct children.
   */
  @UiThread
  public ScheduleMediaAdapter$AlbumViewHolder_ViewBinding(
      ScheduleMediaAdapter.AlbumViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent, and a typed lookup also fails when the view has another class. A layout missing any
    // of these ids therefore stops the holder from being built.
    target.homeNull = Utils.findRequiredViewAsType(source, R.id.home_null, "field 'homeNull'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'userNick'", TextView.class);
    // userDiver is looked up without a cast because AlbumViewHolder declares it as a plain View.
    // The media binder casts the same id to TextView.
    target.userDiver = Utils.findRequiredView(source, R.id.user_diver, "field 'userDiver'");
    target.dybanycTime = Utils.findRequiredViewAsType(source, R.id.dybanyc_time, "field 'dybanycTime'", TextView.class);
    target.top_hint = Utils.findRequiredViewAsType(source, R.id.top_hint, "field 'top_hint'", TextView.class);
    target.dybanycLayout = Utils.findRequiredViewAsType(source, R.id.dybanyc_layout, "field 'dybanycLayout'", LinearLayout.class);
    target.relationStatic = Utils.findRequiredViewAsType(source, R.id.relation_static, "field 'relationStatic'", TextView.class);
    target.relationLay = Utils.findRequiredViewAsType(source, R.id.relation_lay, "field 'relationLay'", LinearLayout.class);
    target.userLl = Utils.findRequiredViewAsType(source, R.id.user_ll, "field 'userLl'", LinearLayout.class);
    target.homeUser = Utils.findRequiredViewAsType(source, R.id.home_user, "field 'homeUser'", LinearLayout.class);
    target.albumTitle = Utils.findRequiredViewAsType(source, R.id.album_title, "field 'albumTitle'", TextView.class);
    // albumContent must be a TextViewFixTouchConsume, because the adapter sets that class's link
    // movement method on album descriptions.
    target.albumContent = Utils.findRequiredViewAsType(source, R.id.album_content, "field 'albumContent'", TextViewFixTouchConsume.class);
    target.three_pic_one = Utils.findRequiredViewAsType(source, R.id.three_pic_one, "field 'three_pic_one'", ImageView.class);
    target.three_pic_two = Utils.findRequiredViewAsType(source, R.id.three_pic_two, "field 'three_pic_two'", ImageView.class);
    target.three_pic_three = Utils.findRequiredViewAsType(source, R.id.three_pic_three, "field 'three_pic_three'", ImageView.class);
    target.three_pic = Utils.findRequiredViewAsType(source, R.id.three_pic, "field 'three_pic'", LinearLayout.class);
    target.six_pic_one = Utils.findRequiredViewAsType(source, R.id.six_pic_one, "field 'six_pic_one'", ImageView.class);
    target.six_pic_two = Utils.findRequiredViewAsType(source, R.id.six_pic_two, "field 'six_pic_two'", ImageView.class);
    target.six_pic_three = Utils.findRequiredViewAsType(source, R.id.six_pic_three, "field 'six_pic_three'", ImageView.class);
    target.six_pic = Utils.findRequiredViewAsType(source, R.id.six_pic, "field 'six_pic'", LinearLayout.class);
    target.nine_pic_one = Utils.findRequiredViewAsType(source, R.id.nine_pic_one, "field 'nine_pic_one'", ImageView.class);
    target.nine_pic_two = Utils.findRequiredViewAsType(source, R.id.nine_pic_two, "field 'nine_pic_two'", ImageView.class);
    target.nine_pic_three = Utils.findRequiredViewAsType(source, R.id.nine_pic_three, "field 'nine_pic_three'", ImageView.class);
    target.nine_pic = Utils.findRequiredViewAsType(source, R.id.nine_pic, "field 'nine_pic'", LinearLayout.class);
    target.two_pic_one = Utils.findRequiredViewAsType(source, R.id.two_pic_one, "field 'two_pic_one'", ImageView.class);
    target.two_pic_two = Utils.findRequiredViewAsType(source, R.id.two_pic_two, "field 'two_pic_two'", ImageView.class);
    target.two_pic = Utils.findRequiredViewAsType(source, R.id.two_pic, "field 'two_pic'", LinearLayout.class);
    target.one_pic_one = Utils.findRequiredViewAsType(source, R.id.one_pic_one, "field 'one_pic_one'", ImageView.class);
    target.one_pic = Utils.findRequiredViewAsType(source, R.id.one_pic, "field 'one_pic'", LinearLayout.class);
    target.abHomeName = Utils.findRequiredViewAsType(source, R.id.ab_home_name, "field 'abHomeName'", TextView.class);
    target.abHomeScore = Utils.findRequiredViewAsType(source, R.id.ab_home_score, "field 'abHomeScore'", TextView.class);
    target.abAwayScore = Utils.findRequiredViewAsType(source, R.id.ab_away_score, "field 'abAwayScore'", TextView.class);
    target.abAwayName = Utils.findRequiredViewAsType(source, R.id.ab_away_name, "field 'abAwayName'", TextView.class);
    target.gameStaticPicture = Utils.findRequiredViewAsType(source, R.id.game_static_picture, "field 'gameStaticPicture'", TextView.class);
    target.aboutSchedule = Utils.findRequiredViewAsType(source, R.id.about_schedule, "field 'aboutSchedule'", LinearLayout.class);
    target.albumLay = Utils.findRequiredViewAsType(source, R.id.album_lay, "field 'albumLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMediaAdapter.AlbumViewHolder target = this.target;
    // A second call finds the reference already null and throws, so each binder can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder switches to the unbound state before any holder field is touched.
    this.target = null;

    // After this runs the holder no longer references its views, and any code that reads these
    // fields gets null.
    target.homeNull = null;
    target.userIcon = null;
    target.userNick = null;
    target.userDiver = null;
    target.dybanycTime = null;
    target.top_hint = null;
    target.dybanycLayout = null;
    target.relationStatic = null;
    target.relationLay = null;
    target.userLl = null;
    target.homeUser = null;
    target.albumTitle = null;
    target.albumContent = null;
    target.three_pic_one = null;
    target.three_pic_two = null;
    target.three_pic_three = null;
    target.three_pic = null;
    target.six_pic_one = null;
    target.six_pic_two = null;
    target.six_pic_three = null;
    target.six_pic = null;
    target.nine_pic_one = null;
    target.nine_pic_two = null;
    target.nine_pic_three = null;
    target.nine_pic = null;
    target.two_pic_one = null;
    target.two_pic_two = null;
    target.two_pic = null;
    target.one_pic_one = null;
    target.one_pic = null;
    target.abHomeName = null;
    target.abHomeScore = null;
    target.abAwayScore = null;
    target.abAwayName = null;
    target.gameStaticPicture = null;
    target.aboutSchedule = null;
    target.albumLay = null;
  }
}
