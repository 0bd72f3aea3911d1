/*
 * Lists selectable players in a RecyclerView, one row per SelectPlayer. The row whose id equals
 * selectedPlayerId gets orange text and a visible select icon, and every other row gets black text
 * and a hidden icon. Each row's inflated view is bound through ButterKnife. A tap on the row panel
 * hands that player to the PlayerSelectListener, and the adapter itself never changes
 * selectedPlayerId.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.listener.PlayerSelectListener;
import net.renleria.model.SelectPlayer;
import net.renleria.util.CollectionUtil;

public class BeautyCameraPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SelectPlayer> players;
    /**
     * Set only in the constructor, so the highlighted row changes only when a new adapter is built
     * with another id.
     */
    private long selectedPlayerId;
    private PlayerSelectListener listener;
    private Context context;

    public BeautyCameraPlayerAdapter(Context context, List<SelectPlayer> players, long selectedPlayerId, PlayerSelectListener listener) {
        this.context = context;
        this.players = players;
        this.selectedPlayerId = selectedPlayerId;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // When CollectionUtil.isEmpty reports players empty, no rows exist, so bindPlayer never
        // indexes into the list.
        return CollectionUtil.isEmpty(players) ? 0 : players.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row comes from onCreateViewHolder as this adapter's ViewHolder, so the cast holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindPlayer(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_beauty_camera_select_player, parent, false);
        return new ViewHolder(itemView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.rl_panel_layout)
        RelativeLayout mPanelLayout;
        @BindView(R.id.tv_player_name)
        TextView mPlayerName;
        @BindView(R.id.iv_select)
        ImageView mSelectIcon;
        @BindColor(R.color.cl_renleria_orange)
        int mOrangeColor;
        @BindColor(R.color.text_black)
        int mBlackColor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindPlayer(int position) {
            SelectPlayer player = players.get(position);
            mPlayerName.setText(player.getPlayerName());
            if (selectedPlayerId == player.getPlayerId()) {
                mPlayerName.setTextColor(mOrangeColor);
                mSelectIcon.setVisibility(View.VISIBLE);
            } else {
                mPlayerName.setTextColor(mBlackColor);
                mSelectIcon.setVisibility(View.GONE);
            }

            // The listener is reassigned on every bind and captures this row's player, so a
            // recycled view reports the player it now shows. A null listener makes the tap do
            // nothing.
            mPanelLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPlayerSelect(player);
                }
            });
        }
    }
}
