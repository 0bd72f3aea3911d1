/*
 * Header row of an expandable RecyclerView list, showing a season name and an arrow that points
 * sideways when the group is closed and is turned 90 degrees when it is open. bindView first draws
 * the stored state from data.isExpand(). A tap then flips that flag, asks the listener to hide or
 * insert the child rows, and animates the arrow between 0 and 90 degrees over 150 ms. The divider
 * is shown only while the group is closed, and the count label is hidden in both states.
 */
package net.renleria.leaguepage.adapter;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;

public class AgainstParentViewHolder extends BaseViewHolder {


    @BindView(R.id.expand) public ImageView expand;
    @BindView(R.id.group_name) public TextView text;
    @BindView(R.id.container) public RelativeLayout relativeLayout;
    @BindView((R.id.count)) public TextView count;
    @BindView(R.id.title_diver) public View titleDiver;

    public AgainstParentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(ShowAgainstPlanModel data, int index, AgainstItemDataClickListener listener){
        text.setText(data.getSeasonName());
        if (data.isExpand()){
            titleDiver.setVisibility(View.GONE);
            expand.setRotation(90f);
            count.setVisibility(View.GONE);
        }else{
            titleDiver.setVisibility(View.VISIBLE);
            expand.setRotation(0f);
            count.setVisibility(View.GONE);
        }
        // The click listener is set again on every bind because holders are reused, so it must
        // capture this bind's data and listener.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing; the flag is not flipped and the arrow does
                // not move.
                if (listener != null){
                    if (data.isExpand()){
                      titleDiver.setVisibility(View.VISIBLE);
                        // The listener runs before the flag changes, so it still sees isExpand()
                        // as true here and as false in the other branch.
                        listener.onHideChildren(data);
                        data.setExpand(false);
                        animateExpandIcon(AgainstParentViewHolder.this, 90f, 0f);
                        count.setVisibility(View.GONE);
                    }else{
                        titleDiver.setVisibility(View.GONE);
                        listener.onExpandChildren(data);
                        data.setExpand(true);
                        animateExpandIcon(AgainstParentViewHolder.this, 0f, 90f);
                        count.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    public static void animateExpandIcon(AgainstParentViewHolder parentViewHolder, float start, float end) {
        parentViewHolder.rotationExpandIcon(start, end);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void rotationExpandIcon(float from, float to){
        // Animates from the current angle to the target angle. For example, closing goes from 90
        // to 0, and each frame sets the arrow's rotation, slowing down toward the end.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(150L);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            float rotation =(Float) valueAnimator1.getAnimatedValue();
            expand.setRotation(rotation);
        });
        valueAnimator.start();
    }
}
