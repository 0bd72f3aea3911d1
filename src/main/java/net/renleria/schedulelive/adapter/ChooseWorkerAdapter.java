/*
 * Lists users in a RecyclerView and lets the user pick up to ten of them, recording the picks in a
 * set of user ids that the caller supplies. Each row shows the user's name and a marker whose
 * visibility mirrors membership in that set. Tapping a row toggles membership and the marker in
 * place, so the caller reads the set afterwards as the result.
 */
package net.renleria.schedulelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Set;

import net.renleria.R;
import net.renleria.network.pojo.User;
import net.renleria.util.ToastUtil;

public class ChooseWorkerAdapter extends RecyclerView.Adapter<ChooseWorkerAdapter.VH> {
    public final Context context;
    public final List<User> users;
    /**
     * Shared with the caller and changed directly by row clicks; the reference is stored as given,
     * so the caller sees every change.
     */
    public final Set<Long> selectedUserIds; // result

    public ChooseWorkerAdapter(Context context, List<User> users, Set<Long> selectedUserIds) {
        this.context = context;
        this.users = users;
        this.selectedUserIds = selectedUserIds;
    }

    private User getItem(int position) {
        return users.get(position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        User user = getItem(position);
        holder.name.setText(user.getUserName());
        boolean selected = selectedUserIds.contains(user.getUserId());
        holder.selected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // The listener is replaced on every bind, so a recycled holder always acts on the user it
        // now shows.
        holder.itemView.setOnClickListener(v -> {
            if (selectedUserIds.contains(user.getUserId())) {
                selectedUserIds.remove(user.getUserId());
                holder.selected.setVisibility(View.INVISIBLE);
            } else {
                // Only additions are capped: with ten ids already selected, tapping an eleventh
                // user shows a hint and changes nothing, while tapping a selected user still
                // removes it.
                if (selectedUserIds.size() >= 10) { // restrict only 10 workers
                    ToastUtil.makeShortText(context, R.string.hint_max_worker);
                    return;
                } else {
                    selectedUserIds.add(user.getUserId());
                    holder.selected.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_scd_worker, parent, false));
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.itemview)
        public View root;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.selected)
        public View selected;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
