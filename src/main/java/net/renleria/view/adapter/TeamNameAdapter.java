/*
 * Lists team names with one selected row drawn on a red gradient and all other rows on a blue
 * gradient.
 */
package net.renleria.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.renleria.R;

public class TeamNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int teamMode;
    /**
     * Position 0 starts selected; selectTeamName moves the selection and rebinds all rows, so only
     * one row stays red.
     */
    public int selectedPosition = 0;//默认第一个被选中

    public TeamNameAdapter(List<String> data, int teamMode) {
        super(R.layout.item_team_name, data);
        this.teamMode = teamMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.item_tv_teamName,item);
        // Compares the row's current layout position with selectedPosition to choose the red or
        // blue background.
        if(selectedPosition == holder.getLayoutPosition()){
            holder.setBackgroundResource(R.id.item_tv_teamName,R.drawable.shape_gradient_red_bg);
        }else{
            holder.setBackgroundResource(R.id.item_tv_teamName,R.drawable.shape_gradient_blue_bg);
        }
    }

    public void selectTeamName(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
