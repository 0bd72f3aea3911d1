/*
 * Shows a list of action codes as tiles in a four-column grid, labelling each with
 * matchRules.getBtnLabelStr for the current statistics type. stData must run first: it sets the
 * list and the type together, then redraws every tile. Each bind sets the tile's colours, touch
 * feedback, listeners and grid lines again, because holders are recycled. A set of codes gets the
 * highlight colours. Only "pause" shows a hint and reacts to long press. Tile clicks and long
 * presses are passed to the registered listeners with the tile's position.
 */
package net.renleria.mvp.dataStatistics.panel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.customInteface.OnViewItemClickListener;
import net.renleria.mvp.customInteface.OnViewItemLongClick;
import net.renleria.schedulelive.model.MatchRules;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;

public class PanelAdapter extends RecyclerView.Adapter {
    /**
     * While a finger is down or moving, the tile shows the pressed colour; any other action, such
     * as up or cancel, restores the normal colour. It returns false, so the touch still reaches
     * the click and long-click listeners.
     */
    public View.OnTouchListener normalTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(ContextCompat.getColor(context, R.color.live_touch_color));
                    break;
                default:
                    v.setBackgroundColor(ContextCompat.getColor(context, R.color.find_golfer_color));
                    break;
            }
            return false;
        }
    };

    /**
     * Same pressed and released behaviour as normalTouchListener, with the highlight tile's pair
     * of colours.
     */
    public View.OnTouchListener highlightTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_login_pressed_old));
                    break;
                default:
                    v.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_renleria_blue_old));
                    break;
            }
            return false;
        }
    };

    public Context context;
    /**
     * Null until stData is called; getItemCount reports 0 then, so onBindViewHolder is not reached
     * with a null list.
     */
    public List<String> items;
    /**
     * An ordinal of MatchRules.StatisticsType, chosen by stData and passed to getBtnLabelStr for
     * the label.
     */
    public int statisticsType;
    public OnViewItemClickListener itemClickListener;
    public OnViewItemLongClick longClickListener;
    public MatchRules matchRules;

    public PanelAdapter(Context context, MatchRules rules) {
        this.context = context;
        this.matchRules = rules;
    }

    @Override
    public int getItemCount() {
        return !CollectionUtil.isEmpty(items) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String data = items.get(position);
        if (holder instanceof ActionViewHolder) {
            ActionViewHolder actionHolder = (ActionViewHolder) holder;
            actionHolder.mActionName.setText(matchRules.getBtnLabelStr(data, statisticsType));
            // These actions are drawn in the highlight colour
            if (TextUtils.equals(data, "r") || TextUtils.equals(data, "a") || TextUtils.equals(data, "b")
                    || TextUtils.equals(data, "s") || TextUtils.equals(data, "pause") || TextUtils.equals(data, "y")
                    || TextUtils.equals(data, "y3") || TextUtils.equals(data, "y1") || TextUtils.equals(data, "r0")) {
                // The listener and the colour are both set on every bind. Otherwise a recycled
                // holder would keep the colours of the code it showed before.
                actionHolder.mBackground.setOnTouchListener(highlightTouchListener);
                actionHolder.mBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_renleria_blue_old));
            } else {
                actionHolder.mBackground.setOnTouchListener(normalTouchListener);
                actionHolder.mBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.find_golfer_color));
            }
            if (TextUtils.equals(data, "pause")) {
                actionHolder.mActionHint.setVisibility(View.VISIBLE);
                // The lambda captures the position at bind time, and that value is what the
                // long-click listener receives.
                actionHolder.mBackground.setOnLongClickListener(v -> {
                    if (longClickListener != null) {
                        longClickListener.onLongClick(v, position);
                    }
                    return false;
                });
            } else {
                actionHolder.mActionHint.setVisibility(View.GONE);
                // Cleared so that a recycled holder that once showed "pause" does not keep its
                // long-press behaviour.
                actionHolder.mBackground.setOnLongClickListener(null);
            }
            // Only the first column gets a left line: positions 0, 4, 8 and so on in a four-wide
            // grid.
            if (position % 4 == 0) {
                actionHolder.mLeft.setVisibility(View.VISIBLE);
            } else {
                actionHolder.mLeft.setVisibility(View.GONE);
            }
            // Positions 0 to 3 form the first row, and only they show a top line.
            if (position > 3) {
                actionHolder.mLineTop.setVisibility(View.GONE);
            } else {
                actionHolder.mLineTop.setVisibility(View.VISIBLE);
            }
            // The click listener is replaced on every bind so that it reports this holder's
            // current position.
            actionHolder.mBackground.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            });
            setBottomLineHeight(actionHolder.mLineBottom, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.panel_click_item_layout, parent, false);
        return new ActionViewHolder(view);
    }

    public void setBottomLineHeight(View line, int position) {
        int dip1 = DisplayUtil.dip2px(context, 2.0f);
        int dip2 = DisplayUtil.dip2px(context, 4.0f);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();

        // Items in the last row of the 4-column grid get the thicker bottom line
        if (items.size() % 4 == 0) {
            // A full last row starts one row back. With 8 items the threshold is (8/4-1)*4 = 4, so
            // positions 4 to 7 get 4dp.
            if (position >= ((items.size() / 4 - 1) * 4)) {
                params.height = dip2;
            } else {
                params.height = dip1;
            }
        } else {
            // A partial last row starts after the last full row. With 10 items the threshold is
            // (10/4)*4 = 8, so positions 8 and 9 get 4dp.
            if (position >= ((items.size() / 4) * 4)) {
                params.height = dip2;
            } else {
                params.height = dip1;
            }
        }
        line.setLayoutParams(params);
        line.requestLayout();
    }

    public void setItemListener(OnViewItemClickListener itemListener) {
        this.itemClickListener = itemListener;
    }

    public void setLongClick(OnViewItemLongClick longClick) {
        this.longClickListener = longClick;
    }

    /**
     * Only "detail_path" selects DETAIL; any other path, null included, selects SIMPLE. The list
     * is stored as given and is not copied, so later changes to it show up here.
     */
    public void stData(List<String> item, String statisticsPath) {
        if (TextUtils.equals(statisticsPath, "detail_path")) {
            statisticsType = MatchRules.StatisticsType.DETAIL.ordinal();
        } else {
            statisticsType = MatchRules.StatisticsType.SIMPLE.ordinal();
        }
        this.items = item;
        notifyDataSetChanged();
    }

    /**
     * Inner class, so each holder belongs to an adapter instance; the constructor fills the fields
     * from the item view.
     */
    public class ActionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.panel_background)
        public LinearLayout mBackground;
        @BindView(R.id.panel_action_name)
        public TextView mActionName;
        @BindView(R.id.panel_line_right)
        public View mLineRight;
        @BindView(R.id.panel_line_left)
        public View mLeft;
        @BindView(R.id.panel_line_bottom)
        public View mLineBottom;
        @BindView(R.id.panel_line_top)
        public View mLineTop;
        @BindView(R.id.panel_action_hint)
        public TextView mActionHint;

        public ActionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
