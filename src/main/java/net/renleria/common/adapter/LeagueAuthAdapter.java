/*
 * Supplies rows for an AdapterView from a list of league admins. Each row shows the admin's user
 * name and a display name that StringUtil derives from the admin type. Rows are recycled through a
 * ViewHolder stored in the view's tag.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.live.model.LeagueAdmin;
import net.renleria.util.StringUtil;

public class LeagueAuthAdapter extends BaseAdapter {

    public List<LeagueAdmin> admins;

    public Context context;

    public LayoutInflater inflater;

    /**
     * Caches the two TextViews of a row so that recycled rows skip findViewById.
     */
    public static class ViewHolder{

        public TextView nameView;

        public TextView authTypeView;
    }


    public LeagueAuthAdapter(List<LeagueAdmin> admins, Context context) {
        this.admins = admins;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return admins.size();
    }

    @Override
    public Object getItem(int position) {
        return admins.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only stays stable while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeagueAdmin leagueAdmins = admins.get(position);
        ViewHolder holder;
        View view;
        // A fresh row is inflated and its holder attached with setTag. A recycled row already
        // carries that holder, and the cast in the else branch relies on every row having come
        // through this branch first.
        if(convertView == null){
            view = inflater.inflate(R.layout.common_textview_listitem,null);
            holder = new ViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv);
            holder.authTypeView = (TextView) view.findViewById(R.id.auth_type);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.nameView.setText(leagueAdmins.getUserName());
        holder.authTypeView.setText(StringUtil.getAdminTypeName(leagueAdmins.getAdminType()));
        return view;
    }

}
