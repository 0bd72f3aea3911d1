/*
 * Performs the view lookups behind HistoryViewHolder's @BindView fields and undoes them on unbind.
 * The constructor resolves each id from the source view and writes the result straight into the
 * holder's public fields; unbind nulls the same twelve fields. ButterKnife.bind in the holder
 * finds this class by its name, so the fields set here must match the annotated fields there.
 */
package net.renleria.mvp.scheduleIntro;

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

public class HistoryViewHolder_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null marks the bindings as already cleared.
     */
    public HistoryViewHolder target;

    @UiThread
    public HistoryViewHolder_ViewBinding(HistoryViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has the wrong type, and
        // the quoted field name appears in that exception message.
        target.mHomeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'mHomeTeamName'", TextView.class);
        target.mAwayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'mAwayTeamName'", TextView.class);
        target.mHomeTeamScore = Utils.findRequiredViewAsType(source, R.id.home_team_score, "field 'mHomeTeamScore'", TextView.class);
        target.mAwayTeamScore = Utils.findRequiredViewAsType(source, R.id.away_team_score, "field 'mAwayTeamScore'", TextView.class);
        target.mMatchTimeDetail = Utils.findRequiredViewAsType(source, R.id.match_time_detail, "field 'mMatchTimeDetail'", TextView.class);
        target.mMatchStatus = Utils.findRequiredViewAsType(source, R.id.match_status, "field 'mMatchStatus'", TextView.class);
        // The divider is kept as a plain View, so no cast is needed.
        target.mDividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'mDividerLine'");
        target.mScheduleLayout = Utils.findRequiredViewAsType(source, R.id.schedule_layout, "field 'mScheduleLayout'", LinearLayout.class);
        target.mHomeTeamIcon = Utils.findRequiredViewAsType(source, R.id.home_team_icon, "field 'mHomeTeamIcon'", CircleImageView.class);
        target.mAwayTeamIcon = Utils.findRequiredViewAsType(source, R.id.away_team_icon, "field 'mAwayTeamIcon'", CircleImageView.class);
        target.mHomeLeading = Utils.findRequiredViewAsType(source, R.id.home_leading, "field 'mHomeLeading'", ImageView.class);
        target.mAwayLeading = Utils.findRequiredViewAsType(source, R.id.away_leading, "field 'mAwayLeading'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HistoryViewHolder target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeTeamName = null;
        target.mAwayTeamName = null;
        target.mHomeTeamScore = null;
        target.mAwayTeamScore = null;
        target.mMatchTimeDetail = null;
        target.mMatchStatus = null;
        target.mDividerLine = null;
        target.mScheduleLayout = null;
        target.mHomeTeamIcon = null;
        target.mAwayTeamIcon = null;
        target.mHomeLeading = null;
        target.mAwayLeading = null;
    }
}
