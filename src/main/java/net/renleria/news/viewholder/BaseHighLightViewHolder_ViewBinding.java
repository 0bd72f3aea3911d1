/*
 * Copies view references from an inflated highlight item into the public fields of a
 * BaseHighLightViewHolder, and later clears them. The constructor looks up each id inside the
 * source view with Utils.findRequiredViewAsType. That call fails with an exception naming the
 * field if the id is absent or the view has a different class, so the holder is never left with a
 * missing required view. unbind hands every reference back by nulling it, and it can succeed only
 * once per binding.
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

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import net.renleria.R;

public class BaseHighLightViewHolder_ViewBinding implements Unbinder {
  /**
   * Points at the bound holder until unbind runs; a null here is how unbind detects that the
   * bindings were already cleared.
   */
  public BaseHighLightViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches only the source view's subtree, and the quoted
   * text is the field name that the failure message reports.
   */
  @UiThread
  public BaseHighLightViewHolder_ViewBinding(BaseHighLightViewHolder target, View source) {
    this.target = target;

    target.bMediaPic = Utils.findRequiredViewAsType(source, R.id.media_pic, "field 'bMediaPic'", ImageView.class);
    target.bPlayMedia = Utils.findRequiredViewAsType(source, R.id.play_media, "field 'bPlayMedia'", ImageView.class);
    target.bPicMediaShow = Utils.findRequiredViewAsType(source, R.id.pic_media_show, "field 'bPicMediaShow'", RelativeLayout.class);
    target.bVideoLay = Utils.findRequiredViewAsType(source, R.id.video_lay, "field 'bVideoLay'", LinearLayout.class);
    // The view at premium_player_view is cast to JCVideoPlayerStandard, so the layout must declare
    // that player class there or this lookup throws.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.premium_player_view, "field 'mPlayer'", JCVideoPlayerStandard.class);
    target.mHasBuy = Utils.findRequiredViewAsType(source, R.id.tv_has_buy, "field 'mHasBuy'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.ll_schedule_info = Utils.findRequiredViewAsType(source, R.id.ll_schedule_info, "field 'll_schedule_info'", LinearLayout.class);
    target.tv_home_name = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tv_home_name'", TextView.class);
    target.tv_home_score = Utils.findRequiredViewAsType(source, R.id.tv_home_score, "field 'tv_home_score'", TextView.class);
    target.tv_away_name = Utils.findRequiredViewAsType(source, R.id.tv_away_name, "field 'tv_away_name'", TextView.class);
    target.tv_away_score = Utils.findRequiredViewAsType(source, R.id.tv_away_score, "field 'tv_away_score'", TextView.class);
    target.ll_buy_cover = Utils.findRequiredViewAsType(source, R.id.ll_buy_cover, "field 'll_buy_cover'", LinearLayout.class);
    target.item_base_high_iv_icon = Utils.findRequiredViewAsType(source, R.id.item_base_high_iv_icon, "field 'item_base_high_iv_icon'", ImageView.class);
    target.layout  = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.baseItemTvOpenMember  = Utils.findRequiredViewAsType(source, R.id.base_item_tv_open_member, "field 'baseItemTvOpenMember'", TextView.class);
    target.fragment_playback_cover_buy_money_info_view =   Utils.findRequiredViewAsType(source, R.id.fragment_playback_cover_buy_money_info_view, "field 'fragment_playback_cover_buy_money_info_view'", TextView.class);

    target.item_base_high_tv_type =   Utils.findRequiredViewAsType(source, R.id.item_base_high_tv_type, "field 'item_base_high_tv_type'", TextView.class);

      target.itemBaseHighLlSingle = Utils.findRequiredViewAsType(source, R.id.item_base_high_ll_single, "field 'itemBaseHighLlSingle'", LinearLayout.class);
  }

  /**
   * Nulls this.target before touching any field, so a second call hits the null check and throws
   * IllegalStateException instead of clearing again. Subclasses that override must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseHighLightViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each field lets the item's views be released along with the holder. Any field added
    // to the constructor needs a matching line in this list.
    target.bMediaPic = null;
    target.bPlayMedia = null;
    target.bPicMediaShow = null;
    target.bVideoLay = null;
    target.mPlayer = null;
    target.mHasBuy = null;
    target.tv_desc = null;
    target.tv_share = null;
    target.tv_download = null;
    target.ll_schedule_info = null;
    target.tv_home_name = null;
    target.tv_home_score = null;
    target.tv_away_name = null;
    target.tv_away_score = null;
    target.ll_buy_cover = null;
    target.item_base_high_iv_icon = null;
    target.layout = null;
    target.baseItemTvOpenMember = null;
    target.fragment_playback_cover_buy_money_info_view= null;
    target.item_base_high_tv_type= null;
      target.itemBaseHighLlSingle = null;
  }
}
