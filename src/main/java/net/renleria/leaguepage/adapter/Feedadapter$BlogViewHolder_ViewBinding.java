/*
 * Fills the thirteen view fields of the blog feed row holder by id from its row layout, and clears
 * them again on unbind. The lookups happen once per holder, in the constructor. unbind can run
 * only once; after it, target is null.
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

public class Feedadapter$BlogViewHolder_ViewBinding implements Unbinder {
   /**
    * Non-null only between construction and unbind.
    */
   public Feedadapter.BlogViewHolder target;

   /**
    * Each required lookup throws IllegalStateException naming the field when the id is missing
    * under source or the view has the wrong type. These field names carry an m prefix, unlike the
    * album and video holders, but the ids they bind are the same.
    */
   @UiThread
   public Feedadapter$BlogViewHolder_ViewBinding(Feedadapter.BlogViewHolder target, View source) {
      this.target = target;
      target.mHomeNull = Utils.findRequiredViewAsType(source, R.id.home_null, "field 'mHomeNull'", LinearLayout.class);
      target.mDybanycTime = Utils.findRequiredViewAsType(source, R.id.dybanyc_time, "field 'mDybanycTime'", TextView.class);
      target.mTopHint = Utils.findRequiredViewAsType(source, R.id.top_hint, "field 'mTopHint'", TextView.class);
      target.mBlogTitle = Utils.findRequiredViewAsType(source, R.id.blog_title, "field 'mBlogTitle'", TextView.class);
      // blog_image is an ImageView that bindBlog hides when the blog has no content path, while
      // blog_img is a TextView; swapping the two ids would fail the type check.
      target.mBlogImage = Utils.findRequiredViewAsType(source, R.id.blog_image, "field 'mBlogImage'", ImageView.class);
      target.mAbHomeName = Utils.findRequiredViewAsType(source, R.id.ab_home_name, "field 'mAbHomeName'", TextView.class);
      target.mAbHomeScore = Utils.findRequiredViewAsType(source, R.id.ab_home_score, "field 'mAbHomeScore'", TextView.class);
      target.mAbAwayScore = Utils.findRequiredViewAsType(source, R.id.ab_away_score, "field 'mAbAwayScore'", TextView.class);
      target.mAbAwayName = Utils.findRequiredViewAsType(source, R.id.ab_away_name, "field 'mAbAwayName'", TextView.class);
      target.mGameStaticPicture = Utils.findRequiredViewAsType(source, R.id.game_static_picture, "field 'mGameStaticPicture'", TextView.class);
      target.mAboutSchedule = Utils.findRequiredViewAsType(source, R.id.about_schedule, "field 'mAboutSchedule'", LinearLayout.class);
      target.mBlogLay = Utils.findRequiredViewAsType(source, R.id.blog_lay, "field 'mBlogLay'", LinearLayout.class);
      target.mBlogImg = Utils.findRequiredViewAsType(source, R.id.blog_img, "field 'mBlogImg'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      Feedadapter.BlogViewHolder target = this.target;
      // Guards against a double unbind, because the first call nulls target.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The binding detaches from the holder before clearing the views, so from here on the
         // holder keeps no references to its row views.
         this.target = null;
         target.mHomeNull = null;
         target.mDybanycTime = null;
         target.mTopHint = null;
         target.mBlogTitle = null;
         target.mBlogImage = null;
         target.mAbHomeName = null;
         target.mAbHomeScore = null;
         target.mAbAwayScore = null;
         target.mAbAwayName = null;
         target.mGameStaticPicture = null;
         target.mAboutSchedule = null;
         target.mBlogLay = null;
         target.mBlogImg = null;
      }
   }
}
