/*
 * Each method switches a BaseQuickAdapter to one empty-state layout, either a loading view or a
 * screen-specific empty message. It clears the adapter's data list in place, sets that layout as
 * the empty view, then notifies the adapter so the list redraws showing only the empty view.
 */
package cn.alsafen.liveplus.util;

import com.chad.library.adapter.base.BaseQuickAdapter;

import net.renleria.R;

/**
 * 统一adapter空布局
 */

public class CommonAdapterEmptyViewUtil {

    public static void setLoadingView(BaseQuickAdapter commonAdapter){
        // The list returned by getData is emptied in place, so any caller still holding it sees it
        // empty too. Clearing before the notify is what lets the empty view appear.
        commonAdapter.getData().clear();
        commonAdapter.setEmptyView(R.layout.layout_adapter_loading_view);
        commonAdapter.notifyDataSetChanged();
    }


    public static void setNoCareerScdDataEmptyView(BaseQuickAdapter commonAdapter){
        commonAdapter.getData().clear();
        commonAdapter.setEmptyView(R.layout.layout_empty_career_scd_view);
        commonAdapter.notifyDataSetChanged();
    }

    public static void setNoPlayerRankDataEmptyView(BaseQuickAdapter commonAdapter){
        commonAdapter.getData().clear();
        commonAdapter.setEmptyView(R.layout.layout_empty_player_rank_view);
        commonAdapter.notifyDataSetChanged();
    }

    public static void setNoPlayerRankDataHasTextEmptyView(BaseQuickAdapter commonAdapter){
        commonAdapter.getData().clear();
        commonAdapter.setEmptyView(R.layout.layout_empty_player_rank_has_text_view);
        commonAdapter.notifyDataSetChanged();
    }

    public static void setNoHonorEmptyView(BaseQuickAdapter commonAdapter){
        commonAdapter.getData().clear();
        commonAdapter.setEmptyView(R.layout.layout_empty_honor_view);
        commonAdapter.notifyDataSetChanged();
    }

    public static void setNoDataEmptyView(BaseQuickAdapter commonAdapter){
        commonAdapter.getData().clear();
        commonAdapter.setEmptyView(R.layout.layout_empty_data_view);
        commonAdapter.notifyDataSetChanged();
    }

}
