/*
 * Lists seasons as collapsible sections, each with a header and a three-column grid of that
 * season's prize winners. onBindViewHolder passes each PrizeShowModel, and whether it is the last
 * row, to HonorParentTitleViewHolder.bindView, which builds the inner grid and sets visibility
 * from the model's expand flag. Tapping the header flips that flag on the model, updates the views
 * directly and animates the arrow. Because the flag lives in the model, a recycled row is restored
 * to the right state without notifying the adapter.
 */
package net.renleria.leaguepage.adapter;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.R;
import net.renleria.model.PrizeShowModel;
import net.renleria.model.PrizeWinnerSub;

public class HonorGrideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<PrizeShowModel> prizeShowList;
    /**
     * Overwritten on every bind, so it only holds the value for the most recently bound position.
     */
    public boolean isLast;

    public HonorGrideAdapter(Context context, List<PrizeShowModel> prizeShowList) {
        this.context = context;
        this.prizeShowList = prizeShowList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.honor_parent_rank_title, parent, false);
        return new HonorParentTitleViewHolder(view);

    }

    @Override
    public int getItemCount() {
        return prizeShowList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PrizeShowModel prizeShowModel = prizeShowList.get(position);
        HonorParentTitleViewHolder titleViewHolder = (HonorParentTitleViewHolder) holder;
        // With three seasons only position 2 gets true, which hides the divider or bottom line
        // under the final section.
        isLast = position == prizeShowList.size() - 1;
        titleViewHolder.bindView(prizeShowModel, position, context, isLast);
    }
    public static class HonorParentTitleViewHolder extends RecyclerView.ViewHolder {
        public ImageView expandIcon;
        public TextView groupName;
        public LinearLayout container;
        public View titleDivider;
        public RecyclerView gridContent;
        public LinearLayout contentLayout;
        public View bottomLine;
        /**
         * Views are looked up by ID once, when the holder is created, and reused across binds.
         */
        public HonorParentTitleViewHolder(View view) {
            super(view);
            expandIcon = (ImageView) view.findViewById(R.id.expand_honor_icon);
            groupName = (TextView) view.findViewById(R.id.honor_group_name);
            container = (LinearLayout) view.findViewById(R.id.honor_container);
            titleDivider = view.findViewById(R.id.honro_title_diver);
            bottomLine = view.findViewById(R.id.honor_item_bottom_line);
            gridContent = (RecyclerView) view.findViewById(R.id.honor_item_grid_content);
            contentLayout = (LinearLayout) view.findViewById(R.id.honor_content_layout);
        }

        public void bindView(final PrizeShowModel viewModel, final int position, Context context, final boolean isLast) {
            String titleName = viewModel.getSeasonName();
            groupName.setText(titleName);
            List<PrizeWinnerSub> prizeList = viewModel.getPrizeList();
            // A new layout manager and GridHonorItemAdapter are made on every bind, so a recycled
            // holder always shows the current season's prize list.
            gridContent.setLayoutManager(new GridLayoutManager(context,3));
            GridHonorItemAdapter adapter = new GridHonorItemAdapter(context,prizeList);
            gridContent.setAdapter(adapter);
            // Expanded means the arrow is at 90 degrees, the grid is shown, the title divider is
            // hidden, and the bottom line is shown except under the last section; collapsed means
            // the arrow is at 0, the grid is hidden, and the title divider is shown except on the
            // last section.
            if (viewModel.isExpand()) {
                titleDivider.setVisibility(View.GONE);
                expandIcon.setRotation(90);
                contentLayout.setVisibility(View.VISIBLE);
                if (isLast) {
                    bottomLine.setVisibility(View.GONE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                if (isLast) {
                    titleDivider.setVisibility(View.GONE);
                } else {
                    titleDivider.setVisibility(View.VISIBLE);
                }
                contentLayout.setVisibility(View.GONE);
                expandIcon.setRotation(0);
            }
            // The flag is read from the model at tap time, so repeated taps alternate between the
            // two branches, and the arrow animates between the same angles the static bind uses.
            container.setOnClickListener(v -> {
                if (viewModel.isExpand()) {
                    titleDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    viewModel.setExpand(false);
                    rotationExpandIcon(90, 0);
                } else {
                    if (isLast){
                        bottomLine.setVisibility(View.GONE);
                    }else{
                        bottomLine.setVisibility(View.VISIBLE);
                    }
                    titleDivider.setVisibility(View.GONE);
                    viewModel.setExpand(true);
                    contentLayout.setVisibility(View.VISIBLE);
                    rotationExpandIcon(0, 90);
                }
            });
        }

        /**
         * 箭头旋转动画
         */
        @TargetApi(11)
        public void rotationExpandIcon(float from, float to) {
            // Rotates the arrow from one angle to the other over 150 ms with deceleration, setting
            // the rotation on each animation frame; collapsing passes 90 to 0 and expanding 0 to
            // 90.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(150);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                float value = (Float) valueAnimator1.getAnimatedValue();
                expandIcon.setRotation(value);
            });
            valueAnimator.start();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }


}
