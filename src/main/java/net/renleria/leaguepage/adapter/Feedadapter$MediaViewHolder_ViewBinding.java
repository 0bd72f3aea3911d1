/*
 * Resolves the nineteen view fields of the video feed row holder by id when the holder is created,
 * and releases them on unbind. Every lookup is required, so the video row layout must contain each
 * id listed here with a matching view class. The binding holds the holder in target until unbind
 * clears it.
 */
package net.renleria.leaguepage.adapter;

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
import net.renleria.view.CircleImageView;

/**
 * Implements Unbinder so the caller of ButterKnife.bind can later detach this holder's views.
 */
public class Feedadapter$MediaViewHolder_ViewBinding implements Unbinder {
   /**
    * Set on construction and nulled by unbind; whether it is null is the only record of whether
    * unbinding has happened.
    */
   public Feedadapter.MediaViewHolder target;

   /**
    * Runs on the main thread. A missing id, or a view of another class, throws
    * IllegalStateException with the quoted field name at the moment the holder is created.
    */
   @UiThread
   public Feedadapter$MediaViewHolder_ViewBinding(Feedadapter.MediaViewHolder target, View source) {
      this.target = target;
      target.homeNull = Utils.findRequiredViewAsType(source, R.id.home_null, "field 'homeNull'", LinearLayout.class);
      target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
      target.userNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'userNick'", TextView.class);
      // Bound as a TextView here, while the album holder binds the same id as a plain View, so
      // each row layout must declare user_diver with a type that fits its own holder.
      target.userDiver = Utils.findRequiredViewAsType(source, R.id.user_diver, "field 'userDiver'", TextView.class);
      target.dybanycTime = Utils.findRequiredViewAsType(source, R.id.dybanyc_time, "field 'dybanycTime'", TextView.class);
      target.top_hint = Utils.findRequiredViewAsType(source, R.id.top_hint, "field 'top_hint'", TextView.class);
      target.userLl = Utils.findRequiredViewAsType(source, R.id.user_ll, "field 'userLl'", LinearLayout.class);
      target.homeUser = Utils.findRequiredViewAsType(source, R.id.home_user, "field 'homeUser'", LinearLayout.class);
      target.mediaTitle = Utils.findRequiredViewAsType(source, R.id.media_title, "field 'mediaTitle'", TextView.class);
      target.mediaPic = Utils.findRequiredViewAsType(source, R.id.media_pic, "field 'mediaPic'", ImageView.class);
      // play_media is the tap target that bindMedia wires up to open the video page.
      target.playMedia = Utils.findRequiredViewAsType(source, R.id.play_media, "field 'playMedia'", ImageView.class);
      // Cast to RelativeLayout rather than LinearLayout, so the video layout must declare this id
      // with that class.
      target.picMediaShow = Utils.findRequiredViewAsType(source, R.id.pic_media_show, "field 'picMediaShow'", RelativeLayout.class);
      target.abHomeName = Utils.findRequiredViewAsType(source, R.id.ab_home_name, "field 'abHomeName'", TextView.class);
      target.abHomeScore = Utils.findRequiredViewAsType(source, R.id.ab_home_score, "field 'abHomeScore'", TextView.class);
      target.abAwayScore = Utils.findRequiredViewAsType(source, R.id.ab_away_score, "field 'abAwayScore'", TextView.class);
      target.abAwayName = Utils.findRequiredViewAsType(source, R.id.ab_away_name, "field 'abAwayName'", TextView.class);
      target.gameStaticPicture = Utils.findRequiredViewAsType(source, R.id.game_static_picture, "field 'gameStaticPicture'", TextView.class);
      target.aboutSchedule = Utils.findRequiredViewAsType(source, R.id.about_schedule, "field 'aboutSchedule'", LinearLayout.class);
      target.videoLay = Utils.findRequiredViewAsType(source, R.id.video_lay, "field 'videoLay'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      Feedadapter.MediaViewHolder target = this.target;
      // A second call throws because target is already null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The binding detaches from the holder first, then nulls each view so the holder no
         // longer references the row's views.
         this.target = null;
         target.homeNull = null;
         target.userIcon = null;
         target.userNick = null;
         target.userDiver = null;
         target.dybanycTime = null;
         target.top_hint = null;
         target.userLl = null;
         target.homeUser = null;
         target.mediaTitle = null;
         target.mediaPic = null;
         target.playMedia = null;
         target.picMediaShow = null;
         target.abHomeName = null;
         target.abHomeScore = null;
         target.abAwayScore = null;
         target.abAwayName = null;
         target.gameStaticPicture = null;
         target.aboutSchedule = null;
         target.videoLay = null;
      }
   }
}
