package net.renleria.leaguepage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

/**
 * Binds each view of a FinalViewHolder row. It reuses the down_home_N and down_away_N ids of the
 * other binders but assigns them to camel-case fields such as downHome1. The quoted error text
 * names those fields, not the ids.
 */
public class ShowAgainsitListTreeAdapter$FinalViewHolder_ViewBinding implements Unbinder {
    private ShowAgainsitListTreeAdapter.FinalViewHolder target;

    @UiThread
    public ShowAgainsitListTreeAdapter$FinalViewHolder_ViewBinding(ShowAgainsitListTreeAdapter.FinalViewHolder target, View source) {
        this.target = target;

        // line and downLine are taken as plain View with no cast, so any widget type fits those
        // ids.
        View view = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.line = view;
        // findRequiredView throws when an id is missing, so the layout for this holder needs every
        // id listed here. That includes down_six_score and final_linear, which the other binders
        // never ask for.
        view = Utils.findRequiredView(source, R.id.final_linear_up_icon, "field 'finalLinearUpIcon'");
        // final_linear_up_icon and final_linear_down_icon must be the app's CircleImageView.
        target.finalLinearUpIcon = Utils.castView(view, R.id.final_linear_up_icon, "field 'finalLinearUpIcon'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.final_linear_up_text, "field 'finalLinearUpText'");
        target.finalLinearUpText = Utils.castView(view, R.id.final_linear_up_text, "field 'finalLinearUpText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.final_one, "field 'finalOne'");
        target.finalOne = Utils.castView(view, R.id.final_one, "field 'finalOne'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_home_1, "field 'downHome1'");
        target.downHome1 = Utils.castView(view, R.id.down_home_1, "field 'downHome1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_2, "field 'downHome2'");
        target.downHome2 = Utils.castView(view, R.id.down_home_2, "field 'downHome2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_3, "field 'downHome3'");
        target.downHome3 = Utils.castView(view, R.id.down_home_3, "field 'downHome3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_4, "field 'downHome4'");
        target.downHome4 = Utils.castView(view, R.id.down_home_4, "field 'downHome4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_5, "field 'downHome5'");
        target.downHome5 = Utils.castView(view, R.id.down_home_5, "field 'downHome5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_6, "field 'downHome6'");
        target.downHome6 = Utils.castView(view, R.id.down_home_6, "field 'downHome6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_home_7, "field 'downHome7'");
        target.downHome7 = Utils.castView(view, R.id.down_home_7, "field 'downHome7'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_homescore_1, "field 'downHomescore1'");
        target.downHomescore1 = Utils.castView(view, R.id.down_homescore_1, "field 'downHomescore1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.down_away_1, "field 'downAway1'");
        target.downAway1 = Utils.castView(view, R.id.down_away_1, "field 'downAway1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_2, "field 'downAway2'");
        target.downAway2 = Utils.castView(view, R.id.down_away_2, "field 'downAway2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_3, "field 'downAway3'");
        target.downAway3 = Utils.castView(view, R.id.down_away_3, "field 'downAway3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_4, "field 'downAway4'");
        target.downAway4 = Utils.castView(view, R.id.down_away_4, "field 'downAway4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_5, "field 'downAway5'");
        target.downAway5 = Utils.castView(view, R.id.down_away_5, "field 'downAway5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_6, "field 'downAway6'");
        target.downAway6 = Utils.castView(view, R.id.down_away_6, "field 'downAway6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_away_7, "field 'downAway7'");
        target.downAway7 = Utils.castView(view, R.id.down_away_7, "field 'downAway7'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down_awayscore_1, "field 'downAwayscore1'");
        target.downAwayscore1 = Utils.castView(view, R.id.down_awayscore_1, "field 'downAwayscore1'", LinearLayout.class);
        // down_six_score is cast to LinearLayout like the per-side score rows. A different
        // container type in the layout breaks this cast.
        view = Utils.findRequiredView(source, R.id.down_six_score, "field 'downSixScore'");
        target.downSixScore = Utils.castView(view, R.id.down_six_score, "field 'downSixScore'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.final_linear_down_text, "field 'finalLinearDownText'");
        target.finalLinearDownText = Utils.castView(view, R.id.final_linear_down_text, "field 'finalLinearDownText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.final_linear_down_icon, "field 'finalLinearDownIcon'");
        target.finalLinearDownIcon = Utils.castView(view, R.id.final_linear_down_icon, "field 'finalLinearDownIcon'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.down_line, "field 'downLine'");
        target.downLine = view;
        view = Utils.findRequiredView(source, R.id.final_two, "field 'finalTwo'");
        target.finalTwo = Utils.castView(view, R.id.final_two, "field 'finalTwo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.final_linear, "field 'finalLinear'");
        target.finalLinear = Utils.castView(view, R.id.final_linear, "field 'finalLinear'", LinearLayout.class);
    }

    /**
     * Nulls every field bind assigned so the holder drops its views. A field added to bind but
     * missing here stays referenced.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShowAgainsitListTreeAdapter.FinalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.finalLinearUpIcon = null;
        target.finalLinearUpText = null;
        target.finalOne = null;
        target.downHome1 = null;
        target.downHome2 = null;
        target.downHome3 = null;
        target.downHome4 = null;
        target.downHome5 = null;
        target.downHome6 = null;
        target.downHome7 = null;
        target.downHomescore1 = null;
        target.downAway1 = null;
        target.downAway2 = null;
        target.downAway3 = null;
        target.downAway4 = null;
        target.downAway5 = null;
        target.downAway6 = null;
        target.downAway7 = null;
        target.downAwayscore1 = null;
        target.downSixScore = null;
        target.finalLinearDownText = null;
        target.finalLinearDownIcon = null;
        target.downLine = null;
        target.finalTwo = null;
        target.finalLinear = null;
    }
}
