/*
 * Supplies Role rows to a RecyclerView, rendering each through RoleViewHolder. The roleType fixed
 * at construction is passed to every row. setData replaces the whole list and redraws everything.
 * A null or empty list yields zero items.
 */
package net.renleria.mvp.scheduleIntro;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.util.CollectionUtil;

public class RoleAdapter extends RecyclerView.Adapter {
    public int roleType;
    public List<Role> roles;

    public RoleAdapter(int roleType) {
        this.roleType = roleType;
    }

    @Override
    public int getItemCount() {
        if (!CollectionUtil.isEmpty(roles)) {
            return roles.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped, so the recycled holder keeps whatever it showed last.
        Role role = roles.get(position);
        if (role != null) {
            ((RoleViewHolder) holder).setInfo(role,roleType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single view type is used; viewType is ignored.
        return RoleViewHolder.instance(parent);
    }

    public void setData(List<Role> roles) {
        this.roles = roles;
        notifyDataSetChanged();
    }
}
