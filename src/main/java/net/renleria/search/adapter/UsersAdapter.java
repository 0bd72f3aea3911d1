/*
 * Backs a RecyclerView with a caller-supplied list of UserBaseInfo, building each row from
 * BaseUserViewHolder and binding it by position. The add, addAll and clearAll methods edit that
 * list directly and send no change notice, so callers must notify the adapter afterwards.
 */
package net.renleria.search.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.model.UserBaseInfo;
import net.renleria.search.viewholder.BaseUserViewHolder;

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseAdapterInterface<UserBaseInfo> {

    public List<UserBaseInfo> users;

    /**
     * The list is kept by reference, so it must not be null, and later edits by the caller change
     * what the adapter shows.
     */
    public UsersAdapter(List<UserBaseInfo> users){
        this.users = users;
    }
    @Override
    public void add(UserBaseInfo item) {
        users.add(item);
    }

    @Override
    public void add(int position, UserBaseInfo item) {
        users.add(position,item);
    }

    @Override
    public void addAll(List<UserBaseInfo> allMember) {
        users.addAll(allMember);
    }

    @Override
    public void clearAll() {
        users.clear();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BaseUserViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder, which returns only
        // BaseUserViewHolder.
        BaseUserViewHolder baseUserViewHolder = (BaseUserViewHolder) holder;
        baseUserViewHolder.bindData(users.get(position));
    }
}
