/*
 * Renders the hot summary list as up to three kinds of cards, each a header with an "all" link
 * plus a nested, non-scrolling RecyclerView of HotData rows. The view type of each
 * HotSummaryResult picks the layout: 0 for schedules, 1 for competitions, 2 for subjects. Each
 * bind builds a fresh child adapter, fills it from the item's hot data, and attaches a click
 * listener that reads the clicked row back from that child adapter. The from value controls card
 * width, and the "all" links open the web hot list with a section number.
 */
package net.renleria.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.browser.WebBrowserStaticActivity;
import net.renleria.competition.CompZoneActivity;
import net.renleria.search.entry.HotData;
import net.renleria.search.entry.HotSummaryResult;
import net.renleria.util.AppUtils;
import net.renleria.view.DisableScrollLinearLayoutManager;

import support.core.config.UrlConstants;
import net.renleria.biz.AccountBiz;
import net.renleria.view.CustomProgressDialog;
import app.common.league.LeagueJumper;
import app.core.router.ShareUtils;
import app.common.manager.ScheduleJumper;

public class HotListAdapter extends BaseMultiItemQuickAdapter<HotSummaryResult, BaseViewHolder> {

    /**
     * Used for dimensions, layout managers, child adapters and every navigation call.
     */
    private Context context;
    /**
     * Compared with "search" on every bind, so it must be non-null.
     */
    private String from;

    public HotListAdapter(Context context, List<HotSummaryResult> objects, String from) {
        super(objects);
        this.context = context;
        this.from = from;
        // These keys must match the type values the items report; convert binds only 0, 1 and 2
        // and does nothing for any other type.
        addItemType(1, R.layout.item_hot_list_competition);
        addItemType(0, R.layout.item_hot_list_schedule);
        addItemType(2, R.layout.item_hot_list_subject);
    }

    @Override
    public void convert(BaseViewHolder helper, HotSummaryResult item) {
        switch (helper.getItemViewType()) {
            case 0:
                ViewGroup hotScdLLRoot = (ViewGroup) helper.getView(R.id.item_hot_scd_ll_root);
                ViewGroup.LayoutParams hotScdParams = hotScdLLRoot.getLayoutParams();
                // In search the card width is fixed to the dp_280 dimension. Otherwise it is
                // ViewGroup.LayoutParams.MATCH_PARENT.
                if(from.equals("search")){
                    hotScdParams.width = (int) (context.getResources().getDimension(R.dimen.dp_280));
                }else{
                    hotScdParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                hotScdLLRoot.setLayoutParams(hotScdParams);
                // The link is rebound on every bind and opens the same page whichever item is
                // bound.
                helper.getView(R.id.item_hot_scd_tv_all).setOnClickListener(v -> onScdAllClick(v));
                RecyclerView scdRecyclerView = (RecyclerView) helper.getView(R.id.mHotScdRecyclerView);
                // A new child adapter is created on every bind, so clicks read from the list set
                // on this bind, not from a recycled holder's earlier data.
                final HotDataScdAdapter hotDataScdAdapter = new HotDataScdAdapter(context,new ArrayList<>());
                // Null or empty hot data hides the list and shows the empty image; the layout
                // manager and adapter are attached only when there is data.
                if(item.getHotData() != null && item.getHotData().size() > 0){
                    helper.setGone(R.id.item_hot_scd_iv_empty,true);
                    scdRecyclerView.setVisibility(View.VISIBLE);
                    scdRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(context));
                    scdRecyclerView.setAdapter(hotDataScdAdapter);
                    // The schedule card shows at most three rows: five matches show the first
                    // three via subList, two matches show both.
                    hotDataScdAdapter.setList(item.getHotData().size() >= 3 ? item.getHotData().subList(0,3) :  item.getHotData());
                    hotDataScdAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick( @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // The repeat-tap check comes before the login check, so a dropped tap
                            // never reaches the login step or the dialog.
                            if (AppUtils.isFastDoubleClick(300)) return;
                            // A true result ends the tap before any dialog is created.
                            if (AccountBiz.checkIfExistCurrentAccountToLogin(context)) return;
                            // The dialog cannot be dismissed by the user; only the callback passed
                            // to jumpSchedule closes it, so that callback must run on every
                            // outcome.
                            CustomProgressDialog loadingDialog = CustomProgressDialog.createDialog(context, false);
                            loadingDialog.setCanceledOnTouchOutside(false);
                            loadingDialog.setCancelable(false);
                            loadingDialog.show();
                            // The schedule id is read from the child adapter's data at the clicked
                            // position, which is the list of at most three rows.
                            ScheduleJumper.getInstance().jumpSchedule(context, hotDataScdAdapter.getData().get(position).getScheduleId(), () -> loadingDialog.dismiss());
                        }
                    });
                }else{
                    helper.setGone(R.id.item_hot_scd_iv_empty,false);
                    scdRecyclerView.setVisibility(View.GONE);
                }
                break;
            case 1:
                ViewGroup hotCompLLRoot = (ViewGroup) helper.getView(R.id.item_hot_comp_ll_root);
                ViewGroup.LayoutParams hotCompParams = hotCompLLRoot.getLayoutParams();
                if(from.equals("search")){
                    hotCompParams.width = (int) (context.getResources().getDimension(R.dimen.dp_280));
                }else{
                    hotCompParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                hotCompLLRoot.setLayoutParams(hotCompParams);
                helper.getView(R.id.item_hot_comp_tv_all).setOnClickListener(v -> onCompAllClick(v));
                RecyclerView teamRecyclerView = (RecyclerView) helper.getView(R.id.mHotCompRecyclerView);
                // Unlike the schedule card, competitions and subjects pass the whole hot data list
                // with no row limit.
                final HotDataAdapter hotCompetitionAdapter = new HotDataAdapter(new ArrayList<>(),HotDataAdapter.TYPE_COMPETITION);
                if(item.getHotData() != null && item.getHotData().size() > 0){
                    helper.setGone(R.id.item_hot_comp_iv_empty,true);
                    teamRecyclerView.setVisibility(View.VISIBLE);
                    teamRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(context));
                    teamRecyclerView.setAdapter(hotCompetitionAdapter);
                    hotCompetitionAdapter.setList(item.getHotData());
                    hotCompetitionAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick( @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // Competition taps use a 500 ms window; schedule and subject taps use
                            // 300 ms.
                            if (AppUtils.isFastDoubleClick(500)) return;
                            HotData data = hotCompetitionAdapter.getData().get(position);
                            // Navigation order: a jump site on the special relation wins, then a
                            // non-empty area id opens the competition zone, and only otherwise
                            // does the league page open by league id.
                            if(data.getSpecialRelateVO() != null && data.getSpecialRelateVO().getJumpSite() != null){
                                ShareUtils.navigate(context,data.getSpecialRelateVO().getJumpSite());
                            }else if (!TextUtils.isEmpty(data.getAreaId())){
                                // Only the area-id branch requires an account; the jump-site and
                                // league branches navigate without the login check.
                                if (AccountBiz.checkIfExistCurrentAccountToLogin(context)) return;
                                // The area id is a string parsed to long here, so it must hold a
                                // decimal number or Long.parseLong throws NumberFormatException.
                                CompZoneActivity.start(context, Long.parseLong(data.getAreaId()),false);
                            }else {
                                LeagueJumper.getInstance().jumpLeague(context,data.getLeagueId());
                            }
                        }
                    });
                }else{
                    helper.setGone(R.id.item_hot_comp_iv_empty,false);
                    teamRecyclerView.setVisibility(View.GONE);
                }
                break;
            case 2:
                ViewGroup hotSubLLRoot = (ViewGroup) helper.getView(R.id.item_hot_sub_ll_root);
                ViewGroup.LayoutParams hotSubParams = hotSubLLRoot.getLayoutParams();
                if(from.equals("search")){
                    hotSubParams.width = (int) (context.getResources().getDimension(R.dimen.dp_280));
                }else{
                    hotSubParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                hotSubLLRoot.setLayoutParams(hotSubParams);
                helper.getView(R.id.item_hot_sub_tv_all).setOnClickListener(v -> onSubAllClick(v));
                RecyclerView subRecyclerView = (RecyclerView) helper.getView(R.id.mHotSubRecyclerView);
                final HotDataAdapter hotSubAdapter = new HotDataAdapter(new ArrayList<>(),HotDataAdapter.TYPE_SUBJECT);
                if(item.getHotData() != null && item.getHotData().size() > 0){
                    helper.setGone(R.id.item_hot_sub_iv_empty,true);
                    subRecyclerView.setVisibility(View.VISIBLE);
                    subRecyclerView.setLayoutManager(new DisableScrollLinearLayoutManager(context));
                    subRecyclerView.setAdapter(hotSubAdapter);
                    hotSubAdapter.setList(item.getHotData());
                    hotSubAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick( @NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            if (AppUtils.isFastDoubleClick(300)) return;
                            if (AccountBiz.checkIfExistCurrentAccountToLogin(context)){
                                return;
                            }
                            // The subject page URL is SUBJECT_URL with the subject id appended;
                            // the trailing 2 is passed through to startWeb.
                            WebBrowserStaticActivity.startWeb(context, UrlConstants.SUBJECT_URL + hotSubAdapter.getData().get(position).getSubjectId(), 2);
                        }
                    });
                }else{
                    helper.setGone(R.id.item_hot_sub_iv_empty,false);
                    subRecyclerView.setVisibility(View.GONE);
                }
                break;
            default:break;
        }
    }

    /**
     * Opens HOT_LIST_URL with section 3; onCompAllClick uses 4 and onSubAllClick uses 5, and none
     * depends on the bound item.
     */
    private void onScdAllClick(View view) {
        WebBrowserStaticActivity.startWeb(context, UrlConstants.HOT_LIST_URL + "3");
    }

    private void onCompAllClick(View view) {
        WebBrowserStaticActivity.startWeb(context, UrlConstants.HOT_LIST_URL + "4");
    }

    private void onSubAllClick(View view) {
        WebBrowserStaticActivity.startWeb(context, UrlConstants.HOT_LIST_URL + "5");
    }
}
