/*
 * Header row of an expandable list of team-rank groups, showing the group title, an arrow and,
 * while open, a child count. The arrow rests at 90 degrees when open and 0 when closed. bindView
 * sets this state from the data's expand flag, and a click on the container flips the flag, tells
 * the listener and animates the arrow.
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
import net.renleria.db.SeasonTeamRank;

public class ParentViewHolder extends BaseViewHolder {

    @BindView(R.id.expand)
    public ImageView expand;
    @BindView(R.id.group_name)
    public TextView text;
    @BindView(R.id.container)
    public RelativeLayout relativeLayout;
    @BindView(R.id.count)
    public TextView count;
    @BindView(R.id.title_diver)
    public View titleDiver;

    public ParentViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Static entry point that lets code holding a holder start the arrow rotation; it only
     * delegates to the instance method.
     */
    public static void animateExpandIcon(ParentViewHolder holder, float from, float to) {
        holder.rotationExpandIcon(from, to);
    }

    @TargetApi(11)
    private void rotationExpandIcon(float from, float to) {
        // On versions older than Honeycomb nothing happens, so the arrow keeps its current angle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            // Rotation runs from the given start angle to the end angle over 150 ms, slowing
            // toward the end.
            valueAnimator.setDuration(150);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    expand.setRotation(value);
                }
            });
            valueAnimator.start();
        }
    }

    public void bindView(final SeasonTeamRank data, final int position, final ItemDataClickListener listener) {
        text.setText(data.getTileName());
        if (data.isExpand()) {
            titleDiver.setVisibility(View.GONE);
            expand.setRotation(90);
            if (data.getChildren() != null) {
                // The count shown is one less than the number of children, e.g. 5 children display
                // "(4)"; with no children list the previous text is kept.
                count.setText(String.format("(%s)", data.getChildren().size() - 1));
            }
            count.setVisibility(View.VISIBLE);
        } else {
            titleDiver.setVisibility(View.VISIBLE);
            expand.setRotation(0);
            count.setVisibility(View.GONE);
        }
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing without a listener. The listener is called before setExpand,
                // so during the callback the data still reports its old expand state.
                if (listener != null) {
                    if (data.isExpand()) {
                        titleDiver.setVisibility(View.VISIBLE);
                        listener.onHideChildren(data, position);
                        data.setExpand(false);
                        ParentViewHolder.animateExpandIcon(ParentViewHolder.this, 90f, 0f);
                        count.setVisibility(View.GONE);
                    } else {
                        titleDiver.setVisibility(View.GONE);
                        listener.onExpandChildren(data, position);
                        data.setExpand(true);
                        ParentViewHolder.animateExpandIcon(ParentViewHolder.this, 0f, 90f);
                        if (data.getChildren() != null) {
                            count.setText(String.format("(%s)", data.getChildren().size() - 1));
                        }
                        count.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
