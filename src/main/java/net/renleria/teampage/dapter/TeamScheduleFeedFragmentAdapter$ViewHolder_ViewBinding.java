package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds the view holder's fields to views of the row layout by id. The layout must contain all
 * nineteen ids, each with a view of the field's type.
 */
public class TeamScheduleFeedFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamScheduleFeedFragmentAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType fails when an id is missing from source or when the view has another
   * type. The field name string in each call names the field in that failure.
   */
  @UiThread
  public TeamScheduleFeedFragmentAdapter$ViewHolder_ViewBinding(TeamScheduleFeedFragmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these assignments has no effect.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.userNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'userNick'", TextView.class);
    target.dybanycTime = Utils.findRequiredViewAsType(source, R.id.dybanyc_time, "field 'dybanycTime'", TextView.class);
    target.dybanycLayout = Utils.findRequiredViewAsType(source, R.id.dybanyc_layout, "field 'dybanycLayout'", LinearLayout.class);
    target.relationStatic = Utils.findRequiredViewAsType(source, R.id.relation_static, "field 'relationStatic'", TextView.class);
    target.relationLay = Utils.findRequiredViewAsType(source, R.id.relation_lay, "field 'relationLay'", LinearLayout.class);
    target.userLl = Utils.findRequiredViewAsType(source, R.id.user_ll, "field 'userLl'", LinearLayout.class);
    target.hometeamIcon = Utils.findRequiredViewAsType(source, R.id.hometeam_icon, "field 'hometeamIcon'", CircleImageView.class);
    target.hometeamName = Utils.findRequiredViewAsType(source, R.id.hometeam_name, "field 'hometeamName'", TextView.class);
    target.awayteamIcon = Utils.findRequiredViewAsType(source, R.id.awayteam_icon, "field 'awayteamIcon'", CircleImageView.class);
    target.awayteamName = Utils.findRequiredViewAsType(source, R.id.awayteam_name, "field 'awayteamName'", TextView.class);
    target.hometeamScore = Utils.findRequiredViewAsType(source, R.id.hometeam_score, "field 'hometeamScore'", TextView.class);
    target.awayteamScore = Utils.findRequiredViewAsType(source, R.id.awayteam_score, "field 'awayteamScore'", TextView.class);
    target.gameStatic = Utils.findRequiredViewAsType(source, R.id.game_static, "field 'gameStatic'", TextView.class);
    target.loveNumber = Utils.findRequiredViewAsType(source, R.id.love_number, "field 'loveNumber'", TextView.class);
    target.loveLayout = Utils.findRequiredViewAsType(source, R.id.love_layout, "field 'loveLayout'", LinearLayout.class);
    target.commentNumber = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'commentNumber'", TextView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.scheduleLay = Utils.findRequiredViewAsType(source, R.id.schedule_lay, "field 'scheduleLay'", LinearLayout.class);
  }
  
  /**
   * Clears every field that bind sets, so the holder stops referencing the views. This list must
   * stay in step with bind.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamScheduleFeedFragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userNick = null;
    target.dybanycTime = null;
    target.dybanycLayout = null;
    target.relationStatic = null;
    target.relationLay = null;
    target.userLl = null;
    target.hometeamIcon = null;
    target.hometeamName = null;
    target.awayteamIcon = null;
    target.awayteamName = null;
    target.hometeamScore = null;
    target.awayteamScore = null;
    target.gameStatic = null;
    target.loveNumber = null;
    target.loveLayout = null;
    target.commentNumber = null;
    target.commentLayout = null;
    target.scheduleLay = null;
  }
}
