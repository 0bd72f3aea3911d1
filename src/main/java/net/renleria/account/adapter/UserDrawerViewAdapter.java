/*
 * Feeds a drawer list in which row 0 shows the signed-in user's own item and each later row shows
 * one entry of the child array, with a highlight on any row whose user id equals selectedUserId.
 * getView recycles row views through a ViewHolder kept in the view tag. The holder reads the
 * adapter's fields at bind time, so the setters affect rows only as they are next bound. The
 * constructor needs a non-null selfItem, whose id becomes the first selection.
 */
package net.renleria.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;
import net.renleria.util.LogoUrls;
import net.renleria.view.CircleImageView;

public class UserDrawerViewAdapter extends BaseAdapter {

    public Context context;

    public AuthenticationAffectionItem selfItem;
    public AuthenticationAffectionItem[] selfChildArray;
    /**
     * Compared against each row's user id in bind; rows whose id equals it get the highlight, and
     * if none match, no row is highlighted.
     */
    public long selectedUserId ;// 当前选择的用户id
    public long getCurrentSelectedUserId(){
        return selectedUserId;
    }
    public void setSelectedUserId(long selectedUserId) {
        this.selectedUserId = selectedUserId;
    }

    /**
     * May be null; getCount then reports only the self row.
     */
    public void setSelfChildArray(AuthenticationAffectionItem[] selfChildArray) {
        this.selfChildArray = selfChildArray;
    }

    public void setSelfItem(AuthenticationAffectionItem selfItem) {
        this.selfItem = selfItem;
    }

    public UserDrawerViewAdapter(Context c,AuthenticationAffectionItem selfItem,AuthenticationAffectionItem[] selfChildArray){
        this.context = c;
        this.selfItem = selfItem;
        this.selfChildArray = selfChildArray;
        this.selectedUserId = selfItem.getUserId();
    }

    @Override
    public int getCount(){
        // One extra row is added for selfItem: a child array of length 2 gives 3 rows, and a null
        // array gives 1.
        return ((selfChildArray==null)?0 : selfChildArray.length)+1;
    }

    @Override
    public Object getItem(int position){
        if(position == 0){
            return selfItem;
        }else {
            // Rows after the first are shifted by one, so position 2 returns selfChildArray[1].
            return selfChildArray[position-1];
        }
    }

    @Override
    public long getItemId(int position){
        // The id is the row position, not a user id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; a recycled view already
        // carries its holder in the tag.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.layout_home_drawer_list_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    public class ViewHolder{
        public View itemView;
        public View borderView;
        public CircleImageView iconView;
        public TextView nameText;


        public ViewHolder(View view){
            this.itemView = view;
            borderView = view.findViewById(R.id.home_drawer_list_user_icon_border);
            iconView = view.findViewById(R.id.home_drawer_list_user_icon);
            nameText = view.findViewById(R.id.home_drawer_list_user_name_text);
        }

        public void bind(int position){
            if(position == 0){// 自己，数据来源于AuthenticationAffectionItem
                // Falls back to the nickname when the name is null or empty.
                nameText.setText(
                        TextUtils.isEmpty(selfItem.getName())
                                ? selfItem.getNickName()
                                : selfItem.getName()
                );
                // Uses the application context; the default circle head drawable is shown while
                // loading and when the load fails.
                Glide.with(RenleriaApplication.context()).load(
                        LogoUrls.compress140_OrDef(selfItem.getHeadPath(),R.drawable.head_default_circle)
                ).dontAnimate().placeholder(R.drawable.head_default_circle).error(R.drawable.head_default_circle).into(iconView);

                if(selfItem.getUserId() == selectedUserId){// 当前显示的即是当前选中的
                    nameText.setBackgroundResource(R.drawable.rect_trans_orange_12_radius);
                    borderView.setVisibility(View.VISIBLE);
                }else {
                    // Both branches set the background and the border, so a recycled row that was
                    // highlighted for another user is cleared here.
                    nameText.setBackgroundColor(Color.TRANSPARENT);
                    borderView.setVisibility(View.GONE);
                }
            }else {
                // Child rows show the name with no nickname fallback and load the head path
                // directly with the adapter's context.
                nameText.setText(selfChildArray[position-1].getName());
                Glide.with(context).load(selfChildArray[position-1].getHeadPath()).placeholder(R.drawable.head_default_circle).error(R.drawable.head_default_circle).dontAnimate().into(iconView);

                if(selfChildArray[position-1].getUserId() == selectedUserId){// 当前显示的即是当前选中的
                    nameText.setBackgroundResource(R.drawable.rect_trans_orange_12_radius);
                    borderView.setVisibility(View.VISIBLE);
                }else {
                    nameText.setBackgroundColor(Color.TRANSPARENT);
                    borderView.setVisibility(View.GONE);
                }
            }
        }
    }
}
