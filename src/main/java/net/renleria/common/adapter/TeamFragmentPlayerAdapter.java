/*
 * Shows a team's players, one row per TeamPlayer, reusing row views through a holder stored as
 * each view's tag. Each bind sets the header strip, name, avatar, click target and status label
 * from the player at that position. Every one of these is set in both directions, so a recycled
 * view carries nothing over from its previous player. Tapping a row opens the other-user screen
 * for that player, and avatars come from the shared image loader using options built once in the
 * constructor.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.live.db.TeamPlayer;
import net.renleria.view.CircleImageView;

public class TeamFragmentPlayerAdapter extends BaseAdapter {
    private Context context;
    private List<TeamPlayer> teamPlayers;
    /**
     * Inflater obtained once from the context and reused for every new row.
     */
    private LayoutInflater from;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    public TeamFragmentPlayerAdapter(Context context,List<TeamPlayer> teamPlayers){
        this.context = context;
        this.teamPlayers = teamPlayers;
        from = LayoutInflater.from(context);
        /*
        初始化头像
         */
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)
                .showImageOnFail(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The options above show the default head while loading, on failure and for an empty URI.
        // They cache in memory and on disk, and decode as RGB_565, two bytes per pixel instead of
        // four.
        imageLoader = ImageLoader.getInstance();
    }
    @Override
    public int getCount() {
        return teamPlayers.size();
    }

    @Override
    public Object getItem(int position) {
        return teamPlayers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids hold only while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final TeamPlayer teamPlayer = teamPlayers.get(position);
        TeamPlayerViewHolder holder;
        // A new view does its child lookups once and stores them in the tag; a recycled view reads
        // them back, which avoids findViewById on each bind.
        if (convertView == null){
            convertView = from.inflate(R.layout.team_fragment_item,null);
            holder = new TeamPlayerViewHolder();
            //球员头像
            holder.player_icon = (CircleImageView) convertView.findViewById(R.id.player_icon);
            //队长/禁赛
            holder.team_captain = (TextView) convertView.findViewById(R.id.team_captain);
            //球员名字
            holder.player_name = (TextView) convertView.findViewById(R.id.player_name);
            //如果是第一个位置，显示该区域
            holder.first_position = (LinearLayout) convertView.findViewById(R.id.first_position);
            //点击item
            holder.player_item = (LinearLayout) convertView.findViewById(R.id.player_item);

            convertView.setTag(holder);
        }else {
            holder = (TeamPlayerViewHolder) convertView.getTag();
        }
        //如果是第一个位置，显示该区域
        if (position == 0){
            holder.first_position.setVisibility(View.VISIBLE);
        }else {
            holder.first_position.setVisibility(View.GONE);
        }
        //设置球员姓名
        holder.player_name.setText(teamPlayer.getPlayerName());
        // A head path counts as present only when something other than spaces remains. Present
        // paths get the "140_" prefix before loading, while blank ones set the default drawable
        // directly instead of going through the loader.
        if (teamPlayer.getHeadPath() != null&&teamPlayer.getHeadPath().replaceAll(" ","").length()>0){
            imageLoader.displayImage("http://www.courtside.example/140_"+teamPlayer.getHeadPath(),holder.player_icon,options);
        }else {
            holder.player_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.head_default));
        }
        // A fresh listener is set on every bind so the click uses this position's player, not the
        // one the recycled view showed before.
        holder.player_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, OtherUserActivity.class);
                intent.putExtra("userId",Long.valueOf(teamPlayer.getUserId()));
                intent.putExtra("userName",teamPlayer.getPlayerName());
                intent.putExtra("have",true);
                context.startActivity(intent);
            }
        });
        // Leader status takes precedence over state, so a suspended leader shows only the captain
        // label. Otherwise "retired" and "suspended" each get their own label, and any other state
        // hides the label, clearing one left by a recycled row.
        if (teamPlayer.getIsLeader() !=null && teamPlayer.getIsLeader() == 1){
            holder.team_captain.setVisibility(View.VISIBLE);
            holder.team_captain.setText(context.getString(R.string.tx_team_caption));
        }else {
            if(teamPlayer.getState().equals("retired")){
                holder.team_captain.setVisibility(View.VISIBLE);
                holder.team_captain.setText(context.getString(R.string.tx_team_player_state_retired));
            }else if(teamPlayer.getState().equals("suspended")){
                holder.team_captain.setVisibility(View.VISIBLE);
                holder.team_captain.setText(context.getString(R.string.tx_team_player_state_suspended));
            }else{
                holder.team_captain.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    /**
     * Holds one row's child views so getView can reach them without repeating the lookups.
     */
    class TeamPlayerViewHolder {
        //球员头像
        private CircleImageView player_icon;
        //队长/禁赛
        private TextView team_captain;
        //球员名字
        private TextView player_name;
        //如果是第一个位置，显示该区域
        private LinearLayout first_position;
        //点击item
        private LinearLayout player_item;
    }
}
