/*
 * Lists the names of affection relation items in a ListView, one text row per item. Recycled rows
 * are reused through a holder kept in the view tag.
 */
package net.renleria.account.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;

public class ClaimDataChildAdapter extends BaseAdapter {

    public Context context;

    public List<AuthenticationAffectionItem> items;

    public ClaimDataChildAdapter(Context context , List<AuthenticationAffectionItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return null == items ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed; every position returns null.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ClaimDataChildViewHolder claimDataChildViewHolder = null;
        // Only a newly inflated view gets a new holder; a recycled view already carries one in its
        // tag.
        if (null == convertView){
            convertView = View.inflate(context, R.layout.layout_claim_data_dialog_list_view_item, null);
            claimDataChildViewHolder = new ClaimDataChildViewHolder(convertView);
            convertView.setTag(claimDataChildViewHolder);
        } else {
            claimDataChildViewHolder = (ClaimDataChildViewHolder) convertView.getTag();
        }
        claimDataChildViewHolder.bindName(i);
        return convertView;
    }


    public class ClaimDataChildViewHolder {

        public TextView nameText;

        public ClaimDataChildViewHolder(View itemView) {
            nameText = (TextView)itemView.findViewById(R.id.claim_data_dialog_item_child_name);
        }

        /**
         * Reads the name from items at the given position on each bind, so the row reflects the
         * list as it is when shown.
         */
        public void bindName(int index) {
            String name = items.get(index).getName();
            nameText.setText(name);
        }

    }

}
