/*
 * Lists LelinkServiceInfo devices in a RecyclerView, one text row each, showing name, uid and
 * types. It also records which devices the user has tapped. Each row stores its position and info
 * as view tags, and the single shared clickListener reads them back. The listener toggles the
 * device in selectInfos, updates selectInfo, then reports the tap to the registered
 * OnItemClickListener. updateDatas replaces the whole list, while setSelectInfo appends one device
 * if it is not listed yet.
 */
package cn.alsafen.liveplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;

public class BrowseAdapter extends RecyclerView.Adapter<BrowseAdapter.RecyclerHolder> {

    public final static String TAG = "BrowseAdapter";

    public Context context;
    public LayoutInflater inflater;
    public LelinkServiceInfo selectInfo;
    /**
     * Holds every tapped-on device. selectInfo is set to the most recently added one and reset to
     * null only when this list becomes empty.
     */
    public List<LelinkServiceInfo> selectInfos = new ArrayList<>();
    /**
     * Created in the constructor and never replaced, so updateDatas and setSelectInfo change it in
     * place.
     */
    public List<LelinkServiceInfo> dataList;
    public OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public LelinkServiceInfo getSelectInfo() {
        return selectInfo;
    }

    public List<LelinkServiceInfo> getSelectInfos() {
        return selectInfos;
    }

    public List<LelinkServiceInfo> getmDatas() {
        return dataList;
    }

    public interface OnItemClickListener {
        void onClick(int position, LelinkServiceInfo info);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置一个选择对象
     */
    public void setSelectInfo(LelinkServiceInfo info) {
        selectInfo = info;
        // contains relies on LelinkServiceInfo equality, so an already listed device is not added
        // twice and no refresh happens. This sets selectInfo but does not add to selectInfos.
        if (!dataList.contains(selectInfo)) {
            dataList.add(selectInfo);
            notifyDataSetChanged();
        }
    }

    public BrowseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        dataList = new ArrayList<>();
    }

    public void updateDatas(List<LelinkServiceInfo> list) {
        // A null list is ignored and keeps the current rows; an empty list clears them.
        if (null != list) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        LelinkServiceInfo info = dataList.get(position);
        // A null entry returns early, so the holder keeps the text it was last bound with.
        if (info == null) {
            return;
        }
        String name = info.getName() + " uid:" + info.getUid() + " types:" + info.getTypes();
        holder.nameView.setText(name);
        // These tags let one shared listener tell which row was tapped without a listener object
        // per row.
        holder.nameView.setTag(R.id.id_position, position);
        holder.nameView.setTag(R.id.id_info, info);
        holder.nameView.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.renleria_layout_available_device, parent, false);
        return new RecyclerHolder(itemView);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The position is the one recorded at the last bind, not looked up again.
            int position = (int) view.getTag(R.id.id_position);
            LelinkServiceInfo info = (LelinkServiceInfo) view.getTag(R.id.id_info);
            // A tap toggles the device. Example: tap A, then B gives [A, B] with selectInfo B.
            // Tapping B gives [A] with selectInfo still B. Tapping A gives [] and selectInfo
            // becomes null.
            if (selectInfos.contains(info)) {
                selectInfos.remove(info);
                if (selectInfos.size() == 0) {
                    selectInfo = null;
                }
            } else {
                selectInfos.add(info);
                selectInfo = info;
            }
            // Called after the selection is updated, so the listener sees the new getSelectInfo
            // and getSelectInfos.
            if (itemClickListener != null) {
                itemClickListener.onClick(position, info);
            }
        }
    };

    public class RecyclerHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        private RecyclerHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.available_device_name_view);
        }

    }
}
