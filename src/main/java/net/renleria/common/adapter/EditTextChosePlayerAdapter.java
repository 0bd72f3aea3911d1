/*
 * Shows team players as rows with an avatar, a name, an editable jersey number field and an apply
 * checkbox. Edits to the field store the player's lucky number through MyTextWatcher. Checking the
 * box marks the player applied unless max players already are, and each check change is reported
 * to the listener. The adapter tracks which row's field holds focus so that focus returns to it
 * when ListView rebinds rows.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.network.pojo.TeamApplicationInfo;
import net.renleria.util.LogoGlide;
import net.renleria.util.ToastUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

public class EditTextChosePlayerAdapter extends BaseAdapter {

    /**
     * Position of the row whose jersey field last gained focus; -1 means none.
     */
    public int selectedPosition = -1;

    /** True while getView clears a jersey field. */
    private boolean bindingJersey;

    public final List<TeamApplicationInfo.Player> players;
    public final Context context;
    /**
     * Upper limit on how many players can be marked applied at once.
     */
    public int max;

    public interface OnPlayerCheckChangedListener {
        void onPlayerCheckChanged(TeamApplicationInfo.Player player);
    }

    public final OnPlayerCheckChangedListener listener;

    public EditTextChosePlayerAdapter(
            Context context,
            List<TeamApplicationInfo.Player> players,
            OnPlayerCheckChangedListener listener,int max) {
        this.context = context;
        this.players = players;
        this.listener = listener;
        this.max=max;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamPlayerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chose_teamplayer_item_new, parent, false);
            holder = new TeamPlayerViewHolder(convertView);
            // The focus and text listeners are attached once per inflated view and read
            // holder.position, which getView updates on every bind, so they act on the row the
            // view shows now.
            final TeamPlayerViewHolder holderForFocus = holder;
            holder.jersey.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    selectedPosition = holderForFocus.position;
                }
            });
            holder.jersey.addTextChangedListener(new MyTextWatcher(holder));
            convertView.setTag(holder);
        } else {
            holder = (TeamPlayerViewHolder) convertView.getTag();
        }
        final TeamApplicationInfo.Player player = players.get(position);
        holder.position = position;
        holder.name.setText(player.getPlayerName());
        holder.jersey.setTypeface(TypefaceUtil.get(convertView.getContext()));
        // A null lucky number shows the hint "0".
        holder.jersey.setHint(player.getLuckyNumber() != null ? player.getLuckyNumber().toString() : "0");
        // Clears text left over from the row this view showed before, so the hint shows this
        // player's number.
        bindingJersey = true;
        holder.jersey.setText("");
        bindingJersey = false;
        // Clearing focus first keeps a recycled view from carrying focus into another player's
        // row; only the row at selectedPosition gets focus back, with the cursor at the end of its
        // text.
        holder.jersey.clearFocus();
        if (selectedPosition == position) {
            holder.jersey.requestFocus();
            holder.jersey.setSelection(holder.jersey.length());
        }
        LogoGlide.user(player.getHeadPath()).into(holder.icon);
        // Detaching the old listener before setChecked keeps the restored state from firing a
        // listener bound to the previous player.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(player.getIsapply());
        final TeamPlayerViewHolder holderForCheck = holder;
        holder.check.setOnCheckedChangeListener((view, checked) -> {
            if (checked) {
                int number= 0;
                // The count is taken before this player is marked. For example, max 3 with 3
                // players already applied gives 3 >= 3, so the box is unchecked again and a toast
                // shows.
                for (TeamApplicationInfo.Player player1 : players) {
                    if (player1.getIsapply()){
                        number++;
                    }
                }
                if (number>=max){
                    // Unchecking re-enters this listener with checked false, which sets isapply to
                    // false and notifies the listener.
                    holderForCheck.check.setChecked(false);
                    ToastUtil.makeShortText(context,R.string.exceed_max_player_limit);
                }else {
                    player.setIsapply(true);
                    if (listener != null) {
                        listener.onPlayerCheckChanged(player);
                    }
                }

            } else {
                player.setIsapply(false);
                if(listener != null) {
                    listener.onPlayerCheckChanged(player);
                }
            }
        });
        return convertView;
    }

    public static class TeamPlayerViewHolder {

        public final View itemView;
        @BindView(R.id.user_icon)
        public CircleImageView icon;
        @BindView(R.id.player_name)
        public TextView name;
        @BindView(R.id.player_number)
        public EditText jersey;
        @BindView(R.id.at_check)
        public CheckBox check;

        public int position;

        public TeamPlayerViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this,itemView);
        }

    }



    public class MyTextWatcher implements TextWatcher {

        public TeamPlayerViewHolder holder;

        private MyTextWatcher(TeamPlayerViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skips the clearing that getView does while binding.
            if (bindingJersey) {
                return;
            }
            TeamApplicationInfo.Player player = players.get(holder.position);
            // Non-numeric or out-of-range text such as "12a" throws NumberFormatException, which
            // is logged and leaves the stored number unchanged; empty text stores 0.
            if (!TextUtils.isEmpty(s)) {
                try {
                    player.setLuckyNumber(Integer.valueOf(s.toString()));
                } catch(NumberFormatException e) {
                    e.printStackTrace();
                }

            } else {
                player.setLuckyNumber(0);
            }
        }
    }

}
