/*
 * Binds a list of highlight models to a RecyclerView and hands both view creation and data binding
 * to HighLightViewHolder. The adapter's context, tag and callback pass through to each holder
 * unchanged.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.fragment.callback.IHomeCameraListAdapterCallback;
import net.renleria.model.HighLightModel;
import net.renleria.news.viewholder.home.HighLightViewHolder;

public class HomeHighLightVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public String tag;
    public List<HighLightModel> highLights;
    public IHomeCameraListAdapterCallback callback;

    public HomeHighLightVideoAdapter(Context context, String tag, List<HighLightModel> highLights, IHomeCameraListAdapterCallback callback){
        this.context = context;
        this.tag = tag;
        this.highLights = highLights;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses this one holder type, which is what lets onBindViewHolder cast the
        // holder without checking viewType.
        return HighLightViewHolder.newInstance(context,parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(highLights.get(position),(HighLightViewHolder)holder);
    }

    private void bindItem(HighLightModel model, HighLightViewHolder holder){
        holder.bindData(model,callback,tag);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return highLights != null ? highLights.size() : 0;
    }

}
