package net.renleria.leaguepage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.renleria.R;

/**
 * Binds each field of FeedAdapter.ViewHolder to its view in the row by id. Every lookup is
 * required, so the row layout must contain all nineteen ids or binding fails.
 */
public class FeedAdapter$ViewHolder$$ViewBinder<T extends FeedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view that finder resolves ids against. The quoted field name goes into the
   * error raised when an id is missing, or when castView finds a view whose type does not match
   * the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are looked up one at a time, so the first missing id stops binding and every later
    // field stays unset.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_nick, "field 'userNick'");
    target.userNick = finder.castView(view, R.id.user_nick, "field 'userNick'");
    view = finder.findRequiredView(source, R.id.dybanyc_time, "field 'dybanycTime'");
    target.dybanycTime = finder.castView(view, R.id.dybanyc_time, "field 'dybanycTime'");
    view = finder.findRequiredView(source, R.id.dybanyc_layout, "field 'dybanycLayout'");
    target.dybanycLayout = finder.castView(view, R.id.dybanyc_layout, "field 'dybanycLayout'");
    view = finder.findRequiredView(source, R.id.relation_static, "field 'relationStatic'");
    target.relationStatic = finder.castView(view, R.id.relation_static, "field 'relationStatic'");
    view = finder.findRequiredView(source, R.id.relation_lay, "field 'relationLay'");
    target.relationLay = finder.castView(view, R.id.relation_lay, "field 'relationLay'");
    view = finder.findRequiredView(source, R.id.user_ll, "field 'userLl'");
    target.userLl = finder.castView(view, R.id.user_ll, "field 'userLl'");
    view = finder.findRequiredView(source, R.id.hometeam_icon, "field 'hometeamIcon'");
    target.hometeamIcon = finder.castView(view, R.id.hometeam_icon, "field 'hometeamIcon'");
    view = finder.findRequiredView(source, R.id.hometeam_name, "field 'hometeamName'");
    target.hometeamName = finder.castView(view, R.id.hometeam_name, "field 'hometeamName'");
    view = finder.findRequiredView(source, R.id.awayteam_icon, "field 'awayteamIcon'");
    target.awayteamIcon = finder.castView(view, R.id.awayteam_icon, "field 'awayteamIcon'");
    view = finder.findRequiredView(source, R.id.awayteam_name, "field 'awayteamName'");
    target.awayteamName = finder.castView(view, R.id.awayteam_name, "field 'awayteamName'");
    view = finder.findRequiredView(source, R.id.hometeam_score, "field 'hometeamScore'");
    target.hometeamScore = finder.castView(view, R.id.hometeam_score, "field 'hometeamScore'");
    view = finder.findRequiredView(source, R.id.awayteam_score, "field 'awayteamScore'");
    target.awayteamScore = finder.castView(view, R.id.awayteam_score, "field 'awayteamScore'");
    view = finder.findRequiredView(source, R.id.game_static, "field 'gameStatic'");
    target.gameStatic = finder.castView(view, R.id.game_static, "field 'gameStatic'");
    view = finder.findRequiredView(source, R.id.love_number, "field 'loveNumber'");
    target.loveNumber = finder.castView(view, R.id.love_number, "field 'loveNumber'");
    view = finder.findRequiredView(source, R.id.love_layout, "field 'loveLayout'");
    target.loveLayout = finder.castView(view, R.id.love_layout, "field 'loveLayout'");
    view = finder.findRequiredView(source, R.id.comment_number, "field 'commentNumber'");
    target.commentNumber = finder.castView(view, R.id.comment_number, "field 'commentNumber'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
    view = finder.findRequiredView(source, R.id.schedule_lay, "field 'scheduleLay'");
    target.scheduleLay = finder.castView(view, R.id.schedule_lay, "field 'scheduleLay'");
  }

  /**
   * Clears every reference set in bind so the holder no longer points at views after unbinding. A
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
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
