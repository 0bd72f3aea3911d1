package net.renleria.leaguepage.adapter;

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
 * Binds each field of FeedAdapter.ViewHolder to its view in the row by id. Every lookup is
 * required, so the row layout must contain all nineteen ids or binding fails.
 */
public class FeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.ViewHolder target;

  /**
   * source is the row view that the ids are resolved against. The quoted field name goes into the
   * error raised when an id is missing, or when castView finds a view whose type does not match
   * the field's declared type.
   */
  @UiThread
  public FeedAdapter$ViewHolder_ViewBinding(final FeedAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Fields are looked up one at a time, so the first missing id stops binding and every later
    // field stays unset.
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = Utils.castView(view, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.user_nick, "field 'userNick'");
    target.userNick = Utils.castView(view, R.id.user_nick, "field 'userNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dybanyc_time, "field 'dybanycTime'");
    target.dybanycTime = Utils.castView(view, R.id.dybanyc_time, "field 'dybanycTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dybanyc_layout, "field 'dybanycLayout'");
    target.dybanycLayout = Utils.castView(view, R.id.dybanyc_layout, "field 'dybanycLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relation_static, "field 'relationStatic'");
    target.relationStatic = Utils.castView(view, R.id.relation_static, "field 'relationStatic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relation_lay, "field 'relationLay'");
    target.relationLay = Utils.castView(view, R.id.relation_lay, "field 'relationLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_ll, "field 'userLl'");
    target.userLl = Utils.castView(view, R.id.user_ll, "field 'userLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hometeam_icon, "field 'hometeamIcon'");
    target.hometeamIcon = Utils.castView(view, R.id.hometeam_icon, "field 'hometeamIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.hometeam_name, "field 'hometeamName'");
    target.hometeamName = Utils.castView(view, R.id.hometeam_name, "field 'hometeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.awayteam_icon, "field 'awayteamIcon'");
    target.awayteamIcon = Utils.castView(view, R.id.awayteam_icon, "field 'awayteamIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.awayteam_name, "field 'awayteamName'");
    target.awayteamName = Utils.castView(view, R.id.awayteam_name, "field 'awayteamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hometeam_score, "field 'hometeamScore'");
    target.hometeamScore = Utils.castView(view, R.id.hometeam_score, "field 'hometeamScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.awayteam_score, "field 'awayteamScore'");
    target.awayteamScore = Utils.castView(view, R.id.awayteam_score, "field 'awayteamScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_static, "field 'gameStatic'");
    target.gameStatic = Utils.castView(view, R.id.game_static, "field 'gameStatic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.love_number, "field 'loveNumber'");
    target.loveNumber = Utils.castView(view, R.id.love_number, "field 'loveNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.love_layout, "field 'loveLayout'");
    target.loveLayout = Utils.castView(view, R.id.love_layout, "field 'loveLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_number, "field 'commentNumber'");
    target.commentNumber = Utils.castView(view, R.id.comment_number, "field 'commentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentLayout = Utils.castView(view, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.schedule_lay, "field 'scheduleLay'");
    target.scheduleLay = Utils.castView(view, R.id.schedule_lay, "field 'scheduleLay'", LinearLayout.class);
  }

  /**
   * Clears every reference set in bind so the holder no longer points at views after unbinding. A
   * field added to bind needs a matching line here.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedAdapter.ViewHolder target = this.target;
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
