/*
 * Shows each TeamApplicationInfo.Player as a row with avatar, name and jersey number, and opens
 * that player's home page on tap. Views are bound through ButterKnife in VH, which is stored as
 * the row's tag and reused when the list recycles a row.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.userInfo.home.UserHomePageActivity;
import net.renleria.network.pojo.TeamApplicationInfo;
import net.renleria.util.LogoGlide;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

public class ApplyDetailPlayerAdapter extends BaseAdapter {

    public Context context;
    public List<TeamApplicationInfo.Player> players;
    public LayoutInflater inflater;

    public ApplyDetailPlayerAdapter(Context context, List<TeamApplicationInfo.Player> players) {
        this.context = context;
        this.players = players;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public Object getItem(int position) {
        return players.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        VH vh ;
        final TeamApplicationInfo.Player player = players.get(position);
        if (view == null) {
            // Inflated against parent with attach set to false, so the list's layout parameters
            // apply while the list itself adds the row.
            view = inflater.inflate(R.layout.team_fragment_item,parent,false);
            vh = new VH(view);
            view.setTag(vh);
        }else {

            vh = (VH) view.getTag();
        }
        vh.name.setText(player.getPlayerName());
        vh.jersey.setTypeface(TypefaceUtil.get(view.getContext()));
        // The jersey text comes from the jersey_fmt string resource with the lucky number as
        // argument, drawn in the typeface from TypefaceUtil.
        vh.jersey.setText(context.getString(R.string.jersey_fmt,player.getLuckyNumber()));
        LogoGlide.user(player.getHeadPath()).into(vh.icon);

        // A new listener replaces the old one on each call, so a recycled row opens the player it
        // now shows; taps do nothing when userId is null.
        vh.player_item.setOnClickListener(view1 -> {
            if (context != null && player.getUserId()!=null) {
                context.startActivity(UserHomePageActivity.newIntent(context,player.getUserId(),player.getPlayerName(),true));
            }
        });

        return view;
    }

    public static class VH {
        @BindView(R.id.player_icon)
        public CircleImageView icon;
        @BindView(R.id.player_name)
        public TextView name;
        @BindView(R.id.player_number)
        public TextView jersey;

        @BindView(R.id.player_item)
        public LinearLayout player_item;

        /**
         * Kept alongside the bound fields, which ButterKnife.bind fills from this same view.
         */
        public final View itemView;

        public VH(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
