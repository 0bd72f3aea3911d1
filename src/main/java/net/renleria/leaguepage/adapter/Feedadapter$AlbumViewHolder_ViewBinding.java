/*
 * Resolves every view field of the album feed row holder from its inflated row layout by id, then
 * releases those references on unbind. The constructor runs when ButterKnife.bind is called in the
 * holder's constructor and assigns each field in turn. unbind reverses this by dropping every
 * reference. The only state is target, which is non-null from construction until unbind clears it.
 */
package net.renleria.leaguepage.adapter;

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
 * Implements Unbinder so that whoever gets the binding back from ButterKnife.bind can later detach
 * the views; one instance serves exactly one holder.
 */
public class Feedadapter$AlbumViewHolder_ViewBinding implements Unbinder {
   /**
    * The holder whose fields were filled; unbind sets it to null, and that null is how a second
    * unbind call is detected.
    */
   public Feedadapter.AlbumViewHolder target;

   /**
    * Must run on the main thread. Each required lookup searches the source view's subtree by id
    * and throws IllegalStateException naming the quoted field when the id is absent or the view
    * has another type. A layout missing any of these ids therefore fails when the holder is
    * created, not later during binding.
    */
   @UiThread
   public Feedadapter$AlbumViewHolder_ViewBinding(Feedadapter.AlbumViewHolder target, View source) {
      this.target = target;
      // The quoted description only feeds the exception message; the lookup itself uses the id and
      // the target class.
      target.homeNull = Utils.findRequiredViewAsType(source, R.id.home_null, "field 'homeNull'", LinearLayout.class);
      target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
      target.userNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'userNick'", TextView.class);
      // Plain findRequiredView with no cast, because the album holder declares userDiver as a bare
      // View; the video holder binds the same id as a TextView.
      target.userDiver = Utils.findRequiredView(source, R.id.user_diver, "field 'userDiver'");
      target.dybanycTime = Utils.findRequiredViewAsType(source, R.id.dybanyc_time, "field 'dybanycTime'", TextView.class);
      target.top_hint = Utils.findRequiredViewAsType(source, R.id.top_hint, "field 'top_hint'", TextView.class);
      target.dybanycLayout = Utils.findRequiredViewAsType(source, R.id.dybanyc_layout, "field 'dybanycLayout'", LinearLayout.class);
      target.relationStatic = Utils.findRequiredViewAsType(source, R.id.relation_static, "field 'relationStatic'", TextView.class);
      target.relationLay = Utils.findRequiredViewAsType(source, R.id.relation_lay, "field 'relationLay'", LinearLayout.class);
      target.userLl = Utils.findRequiredViewAsType(source, R.id.user_ll, "field 'userLl'", LinearLayout.class);
      target.homeUser = Utils.findRequiredViewAsType(source, R.id.home_user, "field 'homeUser'", LinearLayout.class);
      target.albumTitle = Utils.findRequiredViewAsType(source, R.id.album_title, "field 'albumTitle'", TextView.class);
      // Bound as the custom TextView subclass, so the album layout must declare album_content with
      // that class or the type check throws.
      target.albumContent = Utils.findRequiredViewAsType(source, R.id.album_content, "field 'albumContent'", TextViewFixTouchConsume.class);
      // The grid cells come in three rows of three (the three_, six_ and nine_ prefixes) plus
      // separate two-cell and one-cell rows; bindAlbum decides which rows show from the photo
      // count.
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
      // Match-summary views, bound by the same ids that the blog and video holders use.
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
      Feedadapter.AlbumViewHolder target = this.target;
      // A second unbind finds target already null and throws rather than silently succeeding.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The binding drops its holder reference first, then nulls each view field. Afterwards
         // any code that touches these holder fields gets null.
         this.target = null;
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
}
