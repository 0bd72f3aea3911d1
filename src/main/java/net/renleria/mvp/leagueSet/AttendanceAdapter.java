/*
 * Shows one row per staff member, with the name on top and a per-role count line below built from
 * the member's engine statistics. Rows come from setData, which keeps the caller's list and
 * redraws everything. A long press opens a confirm dialog. Confirming passes the member's user id
 * and row position to the presenter, which must first have been set with setPresenter; otherwise
 * the delete is dropped.
 */
package net.renleria.mvp.leagueSet;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.model.EngineStatics;
import net.renleria.model.LeagueEngineModel;
import net.renleria.util.CollectionUtil;
import net.renleria.view.dialog.OneMessageDialog;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.VM> {

    public Activity activity;
    public List<LeagueEngineModel> models;
    public AttendancePresenter presenter ;

    public AttendanceAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public AttendanceAdapter.VM onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        final View v = LayoutInflater.from(context).inflate(R.layout.up_down_two_text, parent, false);
        return new VM(v);
    }

    @Override
    public void onBindViewHolder(VM holder, int position) {
        final LeagueEngineModel model = models.get(position);
        if (model != null) {

            holder.upText.setText(model.getUserName());

            // Each placeholder letter stands for one role's count: x technical delegate, y chief
            // referee, z assistant referee, A scorer's table. A matching statistic overwrites its
            // letter, and any letter left after the loop becomes 0. For example, a single 主裁 entry
            // with count 3 gives 技术代表:0场 主裁:3场 副裁:0场 记录台:0场.
            String commeanString = "技术代表:x场 主裁:y场 副裁:z场 记录台:A场";
            if (model.getEngines() != null && !model.getEngines().isEmpty()) {
                for (int i = 0; i < model.getEngines().size(); i++) {
                    EngineStatics engineStatic = model.getEngines().get(i);
                    if(engineStatic.getEngineType().equals("技术代表")){
                        commeanString = commeanString.replace("x",engineStatic.getCount());
                    }else if(engineStatic.getEngineType().equals("主裁")){
                        commeanString = commeanString.replace("y",engineStatic.getCount());
                    }else if(engineStatic.getEngineType().equals("副裁")){
                        commeanString = commeanString.replace("z",engineStatic.getCount());
                    }else if(engineStatic.getEngineType().equals("记录台")){
                        commeanString = commeanString.replace("A",engineStatic.getCount());
                    }
                }
            }
            if(commeanString.contains("x")){
                commeanString=commeanString.replace("x","0");
            }
            if(commeanString.contains("y")){
                commeanString=commeanString.replace("y","0");
            }
            if(commeanString.contains("z")){
                commeanString=commeanString.replace("z","0");
            }
            if(commeanString.contains("A")){
                commeanString=commeanString.replace("A","0");
            }

            holder.downText.setText(commeanString);
        }
        // The listener captures the position and model from this bind, and that position is what
        // the presenter later uses to find the row to remove.
        holder.itemView.setOnLongClickListener(v -> {
            OneMessageDialog dialog =new OneMessageDialog(activity, activity.getString(R.string.tx_delete_confirm_engine));
            dialog.show();
            dialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    deleteEngine(model.getUserId()+"",position);
                }

                @Override
                public void negativeClick() {

                }
            });
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }


    @Override
    public int getItemCount() {
        // models stays null until setData is first called, so an unset list and an empty list both
        // count as zero rows.
        return CollectionUtil.isEmpty(models) ? 0 : models.size();
    }



    public void setData(List<LeagueEngineModel> data){
        // The list is kept by reference, not copied, so later changes to it show up after the next
        // notify call.
        models = data;
        notifyDataSetChanged();
    }

    public void setPresenter(AttendancePresenter presenter){
        this.presenter=presenter;
    }

    //=========================ViewHolder=============

    public class VM extends RecyclerView.ViewHolder {

        @BindView(R.id.up_text)
        public TextView upText;

        @BindView(R.id.down_text)
        public TextView downText;


        public VM(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Does nothing when no presenter has been set.
     */
    private void deleteEngine(String userId, int position) {
        if(presenter!=null){
            presenter.deleteEngine(userId,position);
        }
    }

}
