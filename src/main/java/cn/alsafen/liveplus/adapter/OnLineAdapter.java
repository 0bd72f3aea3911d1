/*
 * RecyclerView adapter for the avatars of users online in a live room. onCreateViewHolder inflates
 * each row, caches the root and avatar views, and attaches the shared click listener to the root
 * once. onBindViewHolder tags the root with the user object so the listener can read the tapped
 * user from the clicked view. It then loads the avatar image from a fixed host prefix plus the
 * user's path, followed by the user's pendant.
 */
package cn.alsafen.liveplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.alsafen.liveplus.bean.playroom.IMOnlineUsers;
import cn.alsafen.liveplus.view.AvatarImageView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import net.renleria.R;

/**
 * 直播间 在线用户 RecyclerView adapter
 */
public class OnLineAdapter extends RecyclerView.Adapter<OnLineAdapter.VHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<IMOnlineUsers> users;
    public View.OnClickListener clickListener;

    public OnLineAdapter(Context context, List<IMOnlineUsers> users, View.OnClickListener clickListener){
        this.context = context;
        this.clickListener = clickListener;
        this.users = users;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class VHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public AvatarImageView avatar;

        public VHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null user list counts as empty instead of failing.
        if(users == null) {
            return 0;
        }else {
            return users.size();
        }
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        IMOnlineUsers u = users.get(position);
        // The user supplies only an image path, and the fixed host prefix is joined in front of
        // it.
        String avatar = "http://www.images.example" + u.getUser_head_img();
        // The tag is reset on every bind because holders are recycled, which keeps the click
        // listener's getTag pointing at the user now shown.
        holder.rootView.setTag(u);
        ImageLoader.getInstance().loadImage(avatar, holder.avatar, R.drawable.lp_defult_avatar, true);
        holder.avatar.loadPendant(u.getPendant());
    }

    @Override
    public VHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.lp_recycler_item_online_users, null);
        VHolder holder = new VHolder(view);
        holder.rootView = view.findViewById(R.id.root);
        holder.avatar = (AvatarImageView) view.findViewById(R.id.avatar);
        // One listener is set per holder at creation rather than per bind; it identifies the user
        // through the tag.
        holder.rootView.setOnClickListener(clickListener);
        return holder;
    }
}
