/*
 * Shows users linked to leagues and teams, each row with an avatar, a name, league and team
 * summaries and a claim status badge. onBindViewHolder fills the row and stores its position as
 * the item view's tag. The adapter itself is the click listener for every row and passes that tag
 * to the listener set by setOnItemClickListener. Each row has a divider under it, hidden for the
 * last row.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.renleria.R;
import net.renleria.model.UserConnectInfo;
import net.renleria.mvp.customInteface.OnViewItemClickListener;
import net.renleria.util.LogoGlide;
import net.renleria.view.CircleImageView;

public class ClaimedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements View.OnClickListener {

    public ArrayList<UserConnectInfo> users;
    public Context context;
    public OnViewItemClickListener itemClickListener;
    public ClaimedAdapter(Context context,ArrayList<UserConnectInfo> users) {
        this.users = users;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
         UserConnectInfo mUser = users.get(position);
        ((ViewHolder) holder).mUserName.setText(mUser.getUserName());
        ((ViewHolder) holder).itemView.setTag(position);
        h.itemView.setOnClickListener(this);
        String text;
        // The summary depends on the count: 0 gives "无联赛", 1 gives the single league name, and 3
        // with league name "Cup" gives "联赛：Cup等3个联赛". The team text below follows the same
        // pattern.
        if (mUser.getLeagueCount() == 0){
            text = "无联赛";
        }else if (mUser.getLeagueCount() == 1){
            text = "联赛：" + mUser.getLeagueName();
        }else{
            text = "联赛：" + mUser.getLeagueName() +"等"+mUser.getLeagueCount()+"个联赛";
        }
        ((ViewHolder) holder).mAboutLeague.setText(text);
        if (mUser.getTeamCount() == 0){
            text = "无球队";
        }else if (mUser.getTeamCount() == 1){
            text = "球队：" + mUser.getTeamName();
        }else{
            text = "球队：" + mUser.getTeamName()+"等"+mUser.getTeamCount()+"个球队";
        }
        ((ViewHolder) holder).mAboutTeam.setText(text);
        LogoGlide.user(mUser.getHeadImgUrl()).into(((ViewHolder) holder).mUserIcon);
        setClaimStatus(mUser.getStatus(),((ViewHolder) holder).mClaimStatus);
        // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
        // height as the others.
        if ((users.size() - 1) == position){
            ((ViewHolder) holder).mClaimDiverLine.setVisibility(View.INVISIBLE);
        }else {
            ((ViewHolder) holder).mClaimDiverLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Status 1 gets the claimed style and 0 the applying style, both with white text; any other
     * value leaves the badge unchanged.
     */
    private void setClaimStatus(int status,TextView mClaimStatus){

           if (status == 1){
               mClaimStatus.setBackgroundResource(R.drawable.concern_uploaded);
               mClaimStatus.setTextColor(ContextCompat.getColor(context,R.color.white));
               mClaimStatus.setText(R.string.alread_claim);
           }else if (status == 0){
               mClaimStatus.setBackgroundResource(R.drawable.concern_red);
               mClaimStatus.setTextColor(ContextCompat.getColor(context,R.color.white));
               mClaimStatus.setText(R.string.renleria_claim_status_text_apply_ing);         }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cliaimed_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Clicks are ignored while no listener is set; the tag holds the position the row had when it
     * was bound.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnViewItemClickListener listener){
        this.itemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_icon)
        public CircleImageView mUserIcon;
        @BindView(R.id.user_name)
        public TextView  mUserName;
        @BindView(R.id.about_league)
        public TextView mAboutLeague;
        @BindView(R.id.about_team)
        public TextView  mAboutTeam;
        @BindView(R.id.claim_status)
        public TextView mClaimStatus;
        @BindView(R.id.claim_diver_line)
        public View mClaimDiverLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
