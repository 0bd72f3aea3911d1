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
 * Binds each view of a DownTwoOnlyViewHolder row to a field of the holder. Fields are assigned
 * directly, so they must be visible from this package. Each field's declared type must match the
 * widget in the layout.
 */
public class ShowAgainsitListTreeAdapter$DownTwoOnlyViewHolder_ViewBinding implements Unbinder {
    private ShowAgainsitListTreeAdapter.DownTwoOnlyViewHolder target;

    @UiThread
    public ShowAgainsitListTreeAdapter$DownTwoOnlyViewHolder_ViewBinding(ShowAgainsitListTreeAdapter.DownTwoOnlyViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not in the row, which stops binding at that point.
        // Fields assigned before it keep their views and the rest stay unset. The quoted text
        // names the field in the error message.
        View view = Utils.findRequiredView(source, R.id.right, "field 'right'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", ImageView.class);
        // right_line has no cast, so any widget type under this id is accepted. right1_line below
        // works the same way.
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
        // The score rows are cast to LinearLayout. Changing the layout to another container type
        // makes castView throw here.
        view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'down_homescore_1'");
        target.down_homescore_1 = Utils.castView(view, R.id.down_homescore_1, "field 'down_homescore_1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.right1, "field 'right1'");
        target.right1 = Utils.castView(view, R.id.right1, "field 'right1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.right1_line, "field 'right1_line'");
        target.right1_line = view;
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
        // The layout must declare the app's CircleImageView under this id. A plain ImageView fails
        // the cast.
        view = Utils.findRequiredView(source, R.id.down_two_group_l1, "field 'down_two_group_l1'");
        target.down_two_group_l1 = Utils.castView(view, R.id.down_two_group_l1, "field 'down_two_group_l1'", CircleImageView.class);
        // down_two_only_one and down_two_only_two are the ids that set this binder apart from the
        // DownTwoViewHolder one. A layout given to this holder needs these two ids, not
        // down_two_one and down_two_two.
        view = Utils.findRequiredView(source, R.id.down_two_only_one, "field 'down_two_only_one'");
        target.down_two_only_one = Utils.castView(view, R.id.down_two_only_one, "field 'down_two_only_one'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_two_group_t2, "field 'down_two_group_t2'");
        target.down_two_group_t2 = Utils.castView(view, R.id.down_two_group_t2, "field 'down_two_group_t2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_two_group_l2, "field 'down_two_group_l2'");
        target.down_two_group_l2 = Utils.castView(view, R.id.down_two_group_l2, "field 'down_two_group_l2'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.down_two_only_two, "field 'down_two_only_two'");
        target.down_two_only_two = Utils.castView(view, R.id.down_two_only_two, "field 'down_two_only_two'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_two_group, "field 'down_two_group'");
        target.down_two_group = Utils.castView(view, R.id.down_two_group, "field 'down_two_group'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.first_round_linear, "field 'first_round_linear'");
        target.first_round_linear = Utils.castView(view, R.id.first_round_linear, "field 'first_round_linear'", LinearLayout.class);
    }

    /**
     * Sets every field that bind assigned back to null, so the holder stops referencing its views.
     * This list must stay in step with bind. A field added there but left out here keeps its view
     * reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShowAgainsitListTreeAdapter.DownTwoOnlyViewHolder target = this.target;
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
        target.right1_line = null;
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
        target.down_two_only_one = null;
        target.down_two_group_t2 = null;
        target.down_two_group_l2 = null;
        target.down_two_only_two = null;
        target.down_two_group = null;
        target.first_round_linear = null;
    }
}
