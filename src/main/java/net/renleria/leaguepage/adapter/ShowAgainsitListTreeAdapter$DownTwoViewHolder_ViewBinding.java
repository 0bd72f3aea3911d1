package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds each view of a DownTwoViewHolder row to a field of the holder. Most ids are shared with
 * the DownTwoOnlyViewHolder binder, so the same layout rules apply to them.
 */
public class ShowAgainsitListTreeAdapter$DownTwoViewHolder_ViewBinding implements Unbinder {
    private ShowAgainsitListTreeAdapter.DownTwoViewHolder target;

    @UiThread
    public ShowAgainsitListTreeAdapter$DownTwoViewHolder_ViewBinding(ShowAgainsitListTreeAdapter.DownTwoViewHolder target, View source) {
        this.target = target;

        // If any id below is absent from the row, findRequiredView throws and the later fields are
        // never assigned.
        View view = Utils.findRequiredView(source, R.id.right, "field 'right'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.right_line, "field 'right_line'");
        target.right_line = view;
        view = Utils.findRequiredView(source, R.id.down_home_1, "field 'down_home_1'");
        target.down_home_1 = Utils.castView(view, R.id.down_home_1, "field 'down_home_1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_2, "field 'down_home_2'");
        target.down_home_2 = Utils.castView(view, R.id.down_home_2, "field 'down_home_2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_3, "field 'down_home_3'");
        target.down_home_3 = Utils.castView(view, R.id.down_home_3, "field 'down_home_3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_4, "field 'down_home_4'");
        target.down_home_4 = Utils.castView(view, R.id.down_home_4, "field 'down_home_4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_5, "field 'down_home_5'");
        target.down_home_5 = Utils.castView(view, R.id.down_home_5, "field 'down_home_5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_6, "field 'down_home_6'");
        target.down_home_6 = Utils.castView(view, R.id.down_home_6, "field 'down_home_6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_7, "field 'down_home_7'");
        target.down_home_7 = Utils.castView(view, R.id.down_home_7, "field 'down_home_7'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'down_homescore_1'");
        target.down_homescore_1 = Utils.castView(view, R.id.down_homescore_1, "field 'down_homescore_1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.right1, "field 'right1'");
        target.right1 = Utils.castView(view, R.id.right1, "field 'right1'", ImageView.class);
        // The id is right1_line but the field is right1Line. The quoted text follows the field
        // name, so errors for this view name right1Line.
        view = Utils.findRequiredView(source, R.id.right1_line, "field 'right1Line'");
        target.right1Line = view;
        view = Utils.findRequiredView(source, R.id.down_away_1, "field 'down_away_1'");
        target.down_away_1 = Utils.castView(view, R.id.down_away_1, "field 'down_away_1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_2, "field 'down_away_2'");
        target.down_away_2 = Utils.castView(view, R.id.down_away_2, "field 'down_away_2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_3, "field 'down_away_3'");
        target.down_away_3 = Utils.castView(view, R.id.down_away_3, "field 'down_away_3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_4, "field 'down_away_4'");
        target.down_away_4 = Utils.castView(view, R.id.down_away_4, "field 'down_away_4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_5, "field 'down_away_5'");
        target.down_away_5 = Utils.castView(view, R.id.down_away_5, "field 'down_away_5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_6, "field 'down_away_6'");
        target.down_away_6 = Utils.castView(view, R.id.down_away_6, "field 'down_away_6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_7, "field 'down_away_7'");
        target.down_away_7 = Utils.castView(view, R.id.down_away_7, "field 'down_away_7'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_awayscore_1, "field 'down_awayscore_1'");
        target.down_awayscore_1 = Utils.castView(view, R.id.down_awayscore_1, "field 'down_awayscore_1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_two_group_t1, "field 'down_two_group_t1'");
        target.down_two_group_t1 = Utils.castView(view, R.id.down_two_group_t1, "field 'down_two_group_t1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_two_group_l1, "field 'down_two_group_l1'");
        target.down_two_group_l1 = Utils.castView(view, R.id.down_two_group_l1, "field 'down_two_group_l1'", CircleImageView.class);
        // This holder needs down_two_one and down_two_two where the DownTwoOnly binder needs
        // down_two_only_one and down_two_only_two. A layout missing these ids fails at this point.
        view = Utils.findRequiredView(source, R.id.down_two_one, "field 'down_two_one'");
        target.down_two_one = Utils.castView(view, R.id.down_two_one, "field 'down_two_one'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_two_group_t2, "field 'down_two_group_t2'");
        target.down_two_group_t2 = Utils.castView(view, R.id.down_two_group_t2, "field 'down_two_group_t2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_two_group_l2, "field 'down_two_group_l2'");
        // down_two_group_l1 and down_two_group_l2 must be the app's CircleImageView, or castView
        // throws.
        target.down_two_group_l2 = Utils.castView(view, R.id.down_two_group_l2, "field 'down_two_group_l2'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.down_two_two, "field 'down_two_two'");
        target.down_two_two = Utils.castView(view, R.id.down_two_two, "field 'down_two_two'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_two_group, "field 'down_two_group'");
        target.down_two_group = Utils.castView(view, R.id.down_two_group, "field 'down_two_group'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
        target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
    }

    /**
     * Clears everything bind set, including right1Line under its field name. Keep this list
     * matched to bind when fields change.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShowAgainsitListTreeAdapter.DownTwoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.right = null;
        target.right_line = null;
        target.down_home_1 = null;
        target.down_home_2 = null;
        target.down_home_3 = null;
        target.down_home_4 = null;
        target.down_home_5 = null;
        target.down_home_6 = null;
        target.down_home_7 = null;
        target.down_homescore_1 = null;
        target.right1 = null;
        target.right1Line = null;
        target.down_away_1 = null;
        target.down_away_2 = null;
        target.down_away_3 = null;
        target.down_away_4 = null;
        target.down_away_5 = null;
        target.down_away_6 = null;
        target.down_away_7 = null;
        target.down_awayscore_1 = null;
        target.down_two_group_t1 = null;
        target.down_two_group_l1 = null;
        target.down_two_one = null;
        target.down_two_group_t2 = null;
        target.down_two_group_l2 = null;
        target.down_two_two = null;
        target.down_two_group = null;
        target.first_round_linear = null;
    }
}
