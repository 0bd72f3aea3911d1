package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds the view holder's fields to views of the row layout by id. The layout must contain all
 * nineteen ids, each with a view of the field's type.
 */
public class TeamScheduleFeedFragmentAdapter$ViewHolder$$ViewBinder<T extends TeamScheduleFeedFragmentAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView fails when an id is missing from source, and castView fails when the view has
   * another type. The field name string in each call names the field in that failure.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup is independent, so the order of these assignments has no effect.
    target.userIcon = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'"), R.id.user_icon, "field 'userIcon'"));
    target.userNick = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.user_nick, "field 'userNick'"), R.id.user_nick, "field 'userNick'"));
    target.dybanycTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.dybanyc_time, "field 'dybanycTime'"), R.id.dybanyc_time, "field 'dybanycTime'"));
    target.dybanycLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.dybanyc_layout, "field 'dybanycLayout'"), R.id.dybanyc_layout, "field 'dybanycLayout'"));
    target.relationStatic = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.relation_static, "field 'relationStatic'"), R.id.relation_static, "field 'relationStatic'"));
    target.relationLay = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.relation_lay, "field 'relationLay'"), R.id.relation_lay, "field 'relationLay'"));
    target.userLl = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.user_ll, "field 'userLl'"), R.id.user_ll, "field 'userLl'"));
    target.hometeamIcon = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.hometeam_icon, "field 'hometeamIcon'"), R.id.hometeam_icon, "field 'hometeamIcon'"));
    target.hometeamName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.hometeam_name, "field 'hometeamName'"), R.id.hometeam_name, "field 'hometeamName'"));
    target.awayteamIcon = ((CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.awayteam_icon, "field 'awayteamIcon'"), R.id.awayteam_icon, "field 'awayteamIcon'"));
    target.awayteamName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.awayteam_name, "field 'awayteamName'"), R.id.awayteam_name, "field 'awayteamName'"));
    target.hometeamScore = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.hometeam_score, "field 'hometeamScore'"), R.id.hometeam_score, "field 'hometeamScore'"));
    target.awayteamScore = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.awayteam_score, "field 'awayteamScore'"), R.id.awayteam_score, "field 'awayteamScore'"));
    target.gameStatic = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.game_static, "field 'gameStatic'"), R.id.game_static, "field 'gameStatic'"));
    target.loveNumber = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.love_number, "field 'loveNumber'"), R.id.love_number, "field 'loveNumber'"));
    target.loveLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.love_layout, "field 'loveLayout'"), R.id.love_layout, "field 'loveLayout'"));
    target.commentNumber = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.comment_number, "field 'commentNumber'"), R.id.comment_number, "field 'commentNumber'"));
    target.commentLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'"), R.id.comment_layout, "field 'commentLayout'"));
    target.scheduleLay = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.schedule_lay, "field 'scheduleLay'"), R.id.schedule_lay, "field 'scheduleLay'"));
  }
  
  /**
   * Clears every field that bind sets, so the holder stops referencing the views. This list must
   * stay in step with bind.
   */
  public void unbind(T target)
  {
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
