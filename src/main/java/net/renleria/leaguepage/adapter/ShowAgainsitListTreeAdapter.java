package net.renleria.leaguepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.R;
import net.renleria.view.CircleImageView;

public class ShowAgainsitListTreeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<ShowAgainistPlanModel> mDataSet;
    private DisplayImageOptions options;
    /**
     * Every view type must be distinct and handled in both onCreateViewHolder and
     * onBindViewHolder.
     */
    public final int UP_SIXTEEN = 0x0;      //上16强
    public final int UP_FOUR = 0x1;    //上四强
    public final int UP_TWO = 0x2;    //上二强
    public final int UP_ONE = 0x3;
    public final int DOWN_ONE = 0x4;
    public final int DOWN_TWO = 0x5;
    public final int DOWN_FOUR = 0x6;
    public final int DOWN_SIXTEEN = 0x7;
    public final int CENTER_FINAL = 0x8;
    public final int UP_TWO_ONLY=0x09;
    public final int DOWN_TWO_ONLY=0x0A;
    public final int AGAINIST_TITLE=0x0B;
    public final int AGAINIST_NULL=0x0C;
    public final int TWOTEAM_ONLY=0x0D;
    private List<ShowAgainistPlanModel> list;
    /**
     * Optional; while it is null, expand and collapse still run but do not scroll.
     */
    public void setOnScrollToListener(OnScrollToListener onScrollToListener) {
        this.onScrollToListener = onScrollToListener;
    }

    private OnScrollToListener onScrollToListener;
    /**
     * mDataSet is the flat row list the adapter indexes by position. Expanding and collapsing
     * insert into and remove from it.
     */
    public ShowAgainsitListTreeAdapter(Context context, List<ShowAgainistPlanModel> mDataSet,List<ShowAgainistPlanModel> list) {
        mContext = context;
        this.mDataSet = mDataSet;
        this.list=list;
        // Loading, failed and empty-URI images all show team_default. RGB_565 uses two bytes per
        // pixel instead of four and has no alpha.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.team_default) //设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.team_default)  //设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(R.drawable.team_default)//设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true)  //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)  //设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .build();
    }
    /**
     * Handed to every title row so it can expand or collapse its own group within mDataSet.
     */
    private AgainstItemDataClickListener imageClickListener = new AgainstItemDataClickListener() {
        @Override
        public void onExpandChildren(ShowAgainistPlanModel itemData) {
            // The row is found by uuid instead of the bound position, because earlier expands and
            // collapses shift positions after binding.
            int position = getCurrentPosition(itemData.getUuid());
            List<ShowAgainistPlanModel> children = itemData.getAgGroupList();
            if (children != null) {
                // Children are inserted directly below their parent at position + 1.
                addAll(children, position + 1);
                itemData.setAgGroupList(children);
                if (onScrollToListener != null) {
                    // Scrolls to the first inserted child.
                    onScrollToListener.scrollTo(position+1);
                }
            }
        }

        @Override
        public void onHideChildren(ShowAgainistPlanModel itemData) {
            int position = getCurrentPosition(itemData.getUuid());
            List<ShowAgainistPlanModel> children = itemData.getAgGroupList();
            if (children != null) {
                // Collapse removes exactly as many rows as the group has children, starting just
                // after the parent. The child list must have the same size it had when expanded,
                // or the wrong rows are removed.
                removeAll(position + 1, children.size());
                if (onScrollToListener != null) {
                    // After collapse, scrolls back to the parent row.
                    onScrollToListener.scrollTo(position);
                }
            }
        }
    };
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case UP_FOUR:
                View upFourView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_four, parent, false);
                upFourTeenViewHolder upFourTeenViewHolder1 = new upFourTeenViewHolder(upFourView);
                holder = upFourTeenViewHolder1;
                break;
            case UP_SIXTEEN:
                View baseView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_sixteen, parent, false);
                ViewHolder  upSixTeenViewHolder = new ViewHolder(baseView);
                holder = upSixTeenViewHolder;
                break;
            case UP_TWO:
                View upTwoView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_two, parent, false);
                UpTwoViewHolder upTwoViewHolder = new UpTwoViewHolder(upTwoView);
                holder = upTwoViewHolder;
                break;
            case UP_ONE:
                View upOneView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_one, parent, false);
                UpOneViewHolder upOneViewHolder = new UpOneViewHolder(upOneView);
                holder = upOneViewHolder;
                break;
            case DOWN_ONE:
                View downOneView= LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_one, parent, false);
                DownOneViewHolder downOneViewHolder = new DownOneViewHolder(downOneView);
                holder = downOneViewHolder;
                break;
            case DOWN_TWO:
                View downTwoView= LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_two, parent, false);
                DownTwoViewHolder downTwoViewHolder = new DownTwoViewHolder(downTwoView);
                holder = downTwoViewHolder;
                break;
            case DOWN_FOUR:
                View downFourView= LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_four, parent, false);
                DownFourViewHolder downFourViewHolder = new DownFourViewHolder(downFourView);
                holder = downFourViewHolder;
                break;
            case DOWN_SIXTEEN:
                View downSixTeenView= LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_sixteen, parent, false);
                DownSixTeenViewHolder downSixTeenViewHolder = new DownSixTeenViewHolder(downSixTeenView);
                holder = downSixTeenViewHolder;
                break;
            case CENTER_FINAL:
            // The default label shares the CENTER_FINAL body, so any unknown view type gets the
            // final layout; the cases listed below it still match their own values.
            default:
                View againstFinalView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_final, parent, false);
                FinalViewHolder finalViewHolder = new FinalViewHolder(againstFinalView);
                holder=finalViewHolder;
                break;
            case DOWN_TWO_ONLY:
                View downTwoOnlyView= LayoutInflater.from(parent.getContext()).inflate(R.layout.down_against_item_two_only, parent, false);
                DownTwoOnlyViewHolder downTwoOnlyViewHolder = new DownTwoOnlyViewHolder(downTwoOnlyView);
                holder = downTwoOnlyViewHolder;
                break;
            case UP_TWO_ONLY:
                View upTwoOnlyView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_item_two_only, parent, false);
                UpTwoOnlyViewHolder upTwoOnlyViewHolder = new UpTwoOnlyViewHolder(upTwoOnlyView);
                holder = upTwoOnlyViewHolder;
                break;
            case AGAINIST_TITLE:
                // Unlike the other cases, this one inflates with the adapter's context instead of
                // the parent's.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_parent, parent, false);
                holder = new AgainstParentViewHolder(view);
                break;
            case AGAINIST_NULL:
                View nullView= LayoutInflater.from(parent.getContext()).inflate(R.layout.againist_null_item, parent, false);
                NullViewHolder nullViewHolder = new NullViewHolder(nullView);
                holder = nullViewHolder;
                break;
            case TWOTEAM_ONLY:
                View twoTemOnlyView= LayoutInflater.from(parent.getContext()).inflate(R.layout.against_twoteam_only, parent, false);
                TwoTeamOnlyViewHolder twoTeamViewHolder = new TwoTeamOnlyViewHolder(twoTemOnlyView);
                holder = twoTeamViewHolder;
                break;
        }
        // The default branch always assigns a holder, so this never returns null.
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // The type is read again from the position, so it must give the same value it gave when
        // this holder was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case UP_SIXTEEN:
                ViewHolder upSixTeenViewHolder = (ViewHolder) holder;
                upSixSetData(upSixTeenViewHolder,mDataSet.get(position),position);
                break;
            case UP_FOUR:
                upFourTeenViewHolder upFourTeenViewHolder1 = (upFourTeenViewHolder) holder;
               upFourSetData(upFourTeenViewHolder1,mDataSet.get(position),position);
                break;
            case UP_TWO:
                UpTwoViewHolder upTwoViewHolder = (UpTwoViewHolder) holder;
                upTwoSetData(upTwoViewHolder,mDataSet.get(position),position);
                break;
            // These types show only their static layout and bind no row data.
            case AGAINIST_NULL:
            case UP_ONE:
                break;
            case DOWN_ONE:
                DownOneViewHolder downOneViewHolder1 = (DownOneViewHolder) holder;
                downOneSetData(downOneViewHolder1,mDataSet.get(position),position);
                break;
            case DOWN_TWO:
                DownTwoViewHolder downTwoViewHolder = (DownTwoViewHolder) holder;
                downTwoSetData(downTwoViewHolder,mDataSet.get(position),position);
                break;
            case DOWN_FOUR:
                DownFourViewHolder downFourViewHolder = (DownFourViewHolder) holder;
                downFourSetData(downFourViewHolder,mDataSet.get(position),position);
                break;
            case DOWN_SIXTEEN:
                DownSixTeenViewHolder downSixTeenViewHolder = (DownSixTeenViewHolder) holder;
                downSixTeenSetData(downSixTeenViewHolder,mDataSet.get(position),position);
                break;
            case CENTER_FINAL:
                FinalViewHolder finalViewHolder = (FinalViewHolder) holder;
                finalSetData(finalViewHolder,mDataSet.get(position),position);
                break;
            case DOWN_TWO_ONLY:
                DownTwoOnlyViewHolder downTwoOnlyViewHolder = (DownTwoOnlyViewHolder) holder;
                downTwoOnlySetData(downTwoOnlyViewHolder,mDataSet.get(position),position);
                break;
            case UP_TWO_ONLY:
                UpTwoOnlyViewHolder upTwoOnlyViewHolder = (UpTwoOnlyViewHolder) holder;
                upTwoOnlySetData(upTwoOnlyViewHolder,mDataSet.get(position),position);
                break;
            case AGAINIST_TITLE:
                AgainstParentViewHolder imageViewHolder = (AgainstParentViewHolder) holder;
                imageViewHolder.bindView(mDataSet.get(position), position, imageClickListener);
                break;
            case TWOTEAM_ONLY:
                TwoTeamOnlyViewHolder twoTeamViewHolder = (TwoTeamOnlyViewHolder) holder;
                TwoTeamOnlySetData(twoTeamViewHolder,mDataSet.get(position),position);
                break;
            // Unknown types were built as FinalViewHolder in onCreateViewHolder, so this cast
            // matches; a new type needs a case in both switches.
            default:
                FinalViewHolder finalViewHolder1 = (FinalViewHolder) holder;
                finalSetData(finalViewHolder1,mDataSet.get(position),position);
                break;
        }
    }
    private void finalSetData(FinalViewHolder finalViewHolder, final ShowAgainistPlanModel againistPlanModel, int position){
        // Both click listeners share this one Intent; each click overwrites the "teamId" extra
        // before starting the activity.
        final Intent intent=new Intent();
        // This requires getAgGroupList() to be non-null and to hold at least one group, or the
        // read throws. Only its first group's first schedule feeds this row.
        if (againistPlanModel.getAgGroupList().get(0).getBindSchedules()==null||againistPlanModel.getAgGroupList().get(0).getBindSchedules().size()<=0){
            // With no schedule, every field a recycled holder might still show from an earlier row
            // is reset.
            finalViewHolder.finalLinearUpText.setText("");
            ImageLoader.getInstance().displayImage("http://img.leaguehost.example/140_", finalViewHolder.finalLinearUpIcon,options);
            finalViewHolder.finalLinearDownText.setText("");
            ImageLoader.getInstance().displayImage("http://img.leaguehost.example/140_",finalViewHolder.finalLinearDownIcon,options);
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(finalViewHolder.downHome1);
            textViews.add(finalViewHolder.downHome2);
            textViews.add(finalViewHolder.downHome3);
            textViews.add(finalViewHolder.downHome4);
            textViews.add(finalViewHolder.downHome5);
            textViews.add(finalViewHolder.downHome6);
            textViews.add(finalViewHolder.downHome7);
            textViews.add(finalViewHolder.downAway1);
            textViews.add(finalViewHolder.downAway2);
            textViews.add(finalViewHolder.downAway3);
            textViews.add(finalViewHolder.downAway4);
            textViews.add(finalViewHolder.downAway5);
            textViews.add(finalViewHolder.downAway6);
            textViews.add(finalViewHolder.downAway7);
            goneScheduleScore(textViews);
        }else {
            finalViewHolder.finalOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The id is concatenated onto an empty string, so the extra goes in as a
                        // String, not a number.
                        intent.putExtra("teamId","" + againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamId());
                        intent.setClass(mContext, MyTeamActivity.class);
                        mContext.startActivity(intent);
                }
            });
            finalViewHolder.finalTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        intent.putExtra("teamId",""+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamId());
                        intent.setClass(mContext,MyTeamActivity.class);
                        mContext.startActivity(intent);
                }
            });
            // The home team goes in the upper slot and the away team in the lower one, matching
            // the finalOne and finalTwo click targets.
            finalViewHolder.finalLinearUpText.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamName());
            ImageLoader.getInstance().displayImage("http://img.leaguehost.example/140_"+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getHomeTeamLogoUrl(), finalViewHolder.finalLinearUpIcon,options);
            finalViewHolder.finalLinearDownText.setText(againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamName());
            ImageLoader.getInstance().displayImage("http://img.leaguehost.example/140_"+againistPlanModel.getAgGroupList().get(0).getBindSchedules().get(0).getAwayTeamLogoUrl(),finalViewHolder.finalLinearDownIcon,options);
            // The order is home 1 to 7, then away 1 to 7, the same as in the empty branch, so both
            // helpers get the same list layout.
            List<TextView> textViews = new ArrayList<TextView>();
            textViews.add(finalViewHolder.downHome1);
            textViews.add(finalViewHolder.downHome2);
            textViews.add(finalViewHolder.downHome3);
            textViews.add(finalViewHolder.downHome4);
            textViews.add(finalViewHolder.downHome5);
            textViews.add(finalViewHolder.downHome6);
            textViews.add(finalViewHolder.downHome7);
            textViews.add(finalViewHolder.downAway1);
            textViews.add(finalViewHolder.downAway2);
            textViews.add(finalViewHolder.downAway3);
            textViews.add(finalViewHolder.downAway4);
            textViews.add(finalViewHolder.downAway5);
            textViews.add(finalViewHolder.downAway6);
            textViews.add(finalViewHolder.downAway7);
            // Index 0 picks the first bound schedule, the same one used for names and logos above.
            showScheduleScore(textViews,againistPlanModel,0);
        }
    }
    /**
     * Views are injected by ButterKnife from the ids below; each id must exist in the inflated
     * layout.
     */
    static class NullViewHolder extends BaseViewHolder {
        @Bind(R.id.null_lay)
        LinearLayout nullLay;

        NullViewHolder(View view) {
            super(view);
            // Binding runs after super(view) so the fields are filled from the row view that this
            // holder wraps.
            ButterKnife.bind(this, view);
        }
    }

    static class UpOneViewHolder extends BaseViewHolder {
        @Bind(R.id.text2)
        TextView text2;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.imageView6)
        CircleImageView imageView6;

        UpOneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class DownOneViewHolder extends BaseViewHolder {
        @Bind(R.id.line)
        View line;
        @Bind(R.id.first_round_linear)
        LinearLayout first_round_linear;
        @Bind(R.id.down_one)
        LinearLayout down_one;
        @Bind(R.id.champion_team_icon)
        CircleImageView champion_image_icon;
        @Bind(R.id.champion_team_text)
        TextView champion_team_text;

        DownOneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
