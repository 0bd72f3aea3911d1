/*
 * Shows a list of team players, each row with an avatar, a name, an editable jersey number and a
 * check box, and writes edits straight back into the shared TeamPlayer objects. getView binds a
 * new or recycled row. A per-holder MyTextWatcher copies typed numbers into the player at the
 * holder's current position, and the check box listener enforces maxCheckCount by counting checked
 * players across the whole list. selectedPosition is set when a number field gains focus, so a
 * rebind can give focus back to the same row, and the listener hears of every check change that is
 * kept.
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
import net.renleria.live.db.TeamPlayer;
import net.renleria.util.LogoGlide;
import net.renleria.util.ToastUtil;
import net.renleria.util.TypefaceUtil;
import net.renleria.view.CircleImageView;

public class ChosePlayerAdapter extends BaseAdapter{
    public LayoutInflater inflater;
    public Context context;
    public List<TeamPlayer> players;
    /**
     * Position whose number field last gained focus; -1 means none, so no row requests focus on
     * rebind.
     */
    public  Integer selectedPosition=-1;
    public final OnPlayerCheckChangedListener listener;
    public int maxCheckCount; //最大检入球员数量
    public ChosePlayerAdapter(Context context, List<TeamPlayer> players, OnPlayerCheckChangedListener listener, int maxCheckCount){
        this.context = context;
        this.players = players;
        this.listener = listener;
        this.maxCheckCount = maxCheckCount;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list, not a copy, so callers see the jersey and check edits made through
     * the rows.
     */
    public static List getPlayers(ChosePlayerAdapter adapter) {
        return adapter.players;
    }

    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public Object getItem(int i) {
        return players.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final TeamPlayer player = players.get(i);
        ViewHolder holder;
        // A holder's focus listener and watcher are attached once, when the row is created. They
        // read holder.position, which is refreshed on every bind, so they act on whichever player
        // the row shows now.
        if(view == null){
            view = inflater.inflate(R.layout.chose_teamplayer_item_new, viewGroup, false);
            holder = new ViewHolder(view);

            final ViewHolder finalHolder = holder;
            holder.mPlayerNumber.setOnFocusChangeListener((v, hasFocus) -> {
                if(hasFocus){
                    selectedPosition = finalHolder.position;
                }
            });
            finalHolder.watcher = new MyTextWatcher(finalHolder);
            holder.mPlayerNumber.addTextChangedListener(finalHolder.watcher);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        holder.position = i;
        holder.mPlayerName.setText(player.getPlayerName());

        holder.mPlayerNumber.setTypeface(TypefaceUtil.get(view.getContext()));
        holder.mPlayerNumber.setHint(player.getJerseyNumber() != null ? player.getJerseyNumber() : "0");
        // The watcher is detached while the field is cleared; otherwise setText("") would run
        // afterTextChanged and overwrite the player's jersey number with "0". The current number
        // is shown as the hint instead.
        holder.mPlayerNumber.removeTextChangedListener(holder.watcher);
        holder.mPlayerNumber.setText("");
        holder.mPlayerNumber.addTextChangedListener(holder.watcher);
        holder.mPlayerNumber.clearFocus();
        // Only the row that last had focus asks for it again, and its cursor is put at the end of
        // the text.
        if(selectedPosition == i) {
            holder.mPlayerNumber.requestFocus();
            holder.mPlayerNumber.setSelection(holder.mPlayerNumber.length());
        }


        LogoGlide.user(player.getHeadPath()).into(holder.mUserIcon);

        ViewHolder finalHolder1 = holder;
        // The old listener is removed before setChecked, so setting the recycled box to this
        // player's state neither runs the limit check nor notifies the listener.
        holder.mAtCheck.setOnCheckedChangeListener(null);
        holder.mAtCheck.setChecked(player.getChecked());
        holder.mAtCheck.setOnCheckedChangeListener((v,b) -> {
            if(b){
                // Counts the players already checked before this one. With maxCheckCount 3 and
                // three players checked, count is 3, so the box is unchecked again and a toast is
                // shown. That setChecked(false) runs this listener again with b false, which marks
                // the player unchecked and notifies the listener.
                int count = 0;
                for(TeamPlayer p : players) {
                    if(p.getChecked()) {
                        count++;
                    }
                }
                if(count >= maxCheckCount) {
                    finalHolder1.mAtCheck.setChecked(false);
                    ToastUtil.makeShortText(context, R.string.exceed_max_player_limit);
                }else {
                    player.setChecked(true);
                    if(listener != null){
                        listener.onPlayerCheckChanged(player);
                    }
                }
            }else{
                player.setChecked(false);
                if(listener != null){
                    listener.onPlayerCheckChanged(player);
                }
            }
        });
        return view;
    }

    public interface OnPlayerCheckChangedListener{
        void onPlayerCheckChanged(TeamPlayer player);
    }

    public class MyTextWatcher implements TextWatcher {

        public ViewHolder holder;


        public MyTextWatcher(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }


        @Override
        public void afterTextChanged(Editable editable) {
            // Looks up the player by the holder's current position, so the text goes to whichever
            // player the recycled row now shows.
            TeamPlayer player = (TeamPlayer) getPlayers(ChosePlayerAdapter.this).get(holder.position);
            if (!TextUtils.isEmpty(editable)) {
                try {
                    player.setJerseyNumber(editable.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                // An emptied field stores "0" as the jersey number.
                player.setJerseyNumber("0");
            }
        }
    }

    public static class ViewHolder {
        @BindView(R.id.user_icon)
        public CircleImageView mUserIcon;
        @BindView(R.id.player_name)
        public TextView mPlayerName;
        @BindView(R.id.player_number)
        public EditText mPlayerNumber;
        @BindView(R.id.at_check)
        public CheckBox mAtCheck;
        public int position;
        public MyTextWatcher watcher;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
