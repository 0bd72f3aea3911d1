/*
 * Shows one home-team player row: the static factory inflates the row, and set fills in the
 * player's name, jersey number and the count from getP, colouring them by match rules, starter
 * status and team colour.
 */
package net.renleria.mvp.dataStatistics;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.schedulelive.model.MatchRules;

public class HomePlayerViewHolder extends RecyclerView.ViewHolder{

  @BindView(R.id.tv_home_player_name)public TextView mPlayerName;//球员姓名
  @BindView(R.id.home_foul_number)public TextView mHomeFoulNum;//球员犯规次数
  @BindView(R.id.home_play_number)public TextView mHomePlayNum;//球员号码


  @BindView(R.id.home_line_v)public View mLineV;
  @BindView(R.id.home_line_h)public View mLineH;

  @BindView(R.id.player_layout)public LinearLayout mLayout;

  public HomePlayerViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * Inflates with the parent for layout parameters but not attached, as RecyclerView requires.
   */
  public static HomePlayerViewHolder instand(ViewGroup context) {
    return new HomePlayerViewHolder(LayoutInflater.from(context.getContext()).inflate(R.layout.home_player_item, context, false));
  }

  public void set(PlayerStatistics player, String teamColor, int secoundRes, int firstOemNone, int firstOne, int currentPost, MatchRules matchRules) {
    mHomeFoulNum.setText(player.getP() + "");
    setFoulColor(mHomeFoulNum, player,matchRules);
    mPlayerName.setText(player.getPlayerName());
    mHomePlayNum.setText(player.getJerseyNumber() + "");
    // Starters get the firstOne background and others firstOemNone; the text colour is chosen in
    // setPlayerNumColor.
    if(player.getIsFirst()){
      setPlayerNumColor(player.getIsFirst(), mHomePlayNum, teamColor, secoundRes, firstOne);
    }else {
      setPlayerNumColor(player.getIsFirst(), mHomePlayNum, teamColor, secoundRes, firstOemNone);
    }


    setCommentView(mLineV, mLineV, currentPost);
  }

  public void setCommentView(View evenView, View unEvenView, int index) {
    unEvenView.setVisibility(View.VISIBLE);
    // The first view is hidden at odd positions and shown at even ones, e.g. position 3 hides it
    // and 4 shows it; the second view is always shown.
    if (index % 2 != 0) {
      evenView.setVisibility(View.GONE);
    } else {
      evenView.setVisibility(View.VISIBLE);
    }
  }

  public void setFoulColor(TextView view, PlayerStatistics statistics, MatchRules matchRules) {
    // Red once the count exceeds matchRules.periodCount, e.g. with a limit of 5 a count of 6 is
    // red but 5 stays black; a null count stays black.
    if(statistics.getP() != null && statistics.getP() > matchRules.periodCount){
      view.setTextColor(Color.RED);
    }else {
      view.setTextColor(ContextCompat.getColor(RenleriaApplication.context(), R.color.text_black));
    }
  }

  public void setPlayerNumColor(boolean isFirst,TextView view, String teamColor,int secondRes,int resId) {

    view.setBackgroundResource(resId);
    // A "white" team gets black text whatever the starter status; otherwise starters get white
    // text and others the secondRes colour.
    if(teamColor.equals("white")){
      view.setTextColor(ContextCompat.getColor(RenleriaApplication.context(),R.color.text_black));
    }else if(isFirst){
      view.setTextColor(ContextCompat.getColor(RenleriaApplication.context(),R.color.white));
    }else{
      view.setTextColor(ContextCompat.getColor(RenleriaApplication.context(),secondRes));
    }
  }
}
