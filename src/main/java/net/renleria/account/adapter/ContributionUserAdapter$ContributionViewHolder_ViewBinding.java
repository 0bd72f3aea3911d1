/*
 * Wires a ContributionUserAdapter.ContributionViewHolder to its item layout. The constructor looks
 * up each view by id and stores it in one of the holder's public fields. It then reads three
 * colors and one format string from the item view's context. unbind later sets the view fields to
 * null, but the color and string fields keep their values. The holder's bindPosition depends on
 * every field set here, so the ids and types must match the layout and the holder's declarations.
 */
package net.renleria.account.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Fills the holder's view fields by id and resolves its colors and format string once per holder.
 * findRequiredView throws if the inflated layout lacks one of these ids, so they must match
 * renleria_layout_contribution_list_item.
 */
public class ContributionUserAdapter$ContributionViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private ContributionUserAdapter.ContributionViewHolder target;

  /**
   * Runs once per holder, through ButterKnife.bind in the holder constructor.
   * findRequiredViewAsType also casts each view, so it fails when an id is missing or its view has
   * another type.
   */
  @UiThread
  public ContributionUserAdapter$ContributionViewHolder_ViewBinding(ContributionUserAdapter.ContributionViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.mRankView = Utils.findRequiredViewAsType(source, R.id.contribution_item_rank_text_view, "field 'mRankView'", TextView.class);
    target.mRankUserIconView = Utils.findRequiredViewAsType(source, R.id.contribution_item_user_icon_view, "field 'mRankUserIconView'", CircleImageView.class);
    target.mContributionFirstIconView = Utils.findRequiredViewAsType(source, R.id.contribution_item_user_first_icon_view, "field 'mContributionFirstIconView'", ImageView.class);
    target.mRankUserNameView = Utils.findRequiredViewAsType(source, R.id.contribution_item_user_name_view, "field 'mRankUserNameView'", TextView.class);
    target.mGiftMessageContainer = Utils.findRequiredView(source, R.id.contribution_item_gift_message_container, "field 'mGiftMessageContainer'");
    target.mRankGiftMessageView = Utils.findRequiredViewAsType(source, R.id.contribution_item_gift_message, "field 'mRankGiftMessageView'", TextView.class);
    target.mGiftNumberView = Utils.findRequiredViewAsType(source, R.id.contribution_item_gift_number, "field 'mGiftNumberView'", TextView.class);
    target.mPlayerTeamNumberView = Utils.findRequiredViewAsType(source, R.id.contribution_item_player_number_view, "field 'mPlayerTeamNumberView'", TextView.class);
    target.mPlayerNumberContainerView = Utils.findRequiredView(source, R.id.contribution_player_number_container, "field 'mPlayerNumberContainerView'");
    target.mPlayerSupportNumberView = Utils.findRequiredViewAsType(source, R.id.contribution_player_supported_number, "field 'mPlayerSupportNumberView'", TextView.class);
    target.mBottomDividerLine = Utils.findRequiredView(source, R.id.contribution_item_bottom_divider, "field 'mBottomDividerLine'");

    // Colors go through ContextCompat so they resolve against the item view's context on every API
    // level. The string is read directly from Resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mSupportRedColor = ContextCompat.getColor(context, R.color.renleria_common_color_red);
    target.mSupportBlueColor = ContextCompat.getColor(context, R.color.renleria_common_color_blue);
    target.mSupportWhiteColor = ContextCompat.getColor(context, R.color.renleria_common_color_white);
    target.mSupportFormatDesc = res.getString(R.string.renleria_common_support_foramt_text);
  }

  /**
   * Clears only the view references. Call it once, because a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContributionUserAdapter.ContributionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the null check above.
    this.target = null;

    target.layout = null;
    target.mRankView = null;
    target.mRankUserIconView = null;
    target.mContributionFirstIconView = null;
    target.mRankUserNameView = null;
    target.mGiftMessageContainer = null;
    target.mRankGiftMessageView = null;
    target.mGiftNumberView = null;
    target.mPlayerTeamNumberView = null;
    target.mPlayerNumberContainerView = null;
    target.mPlayerSupportNumberView = null;
    target.mBottomDividerLine = null;
  }
}
