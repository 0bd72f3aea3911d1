/*
 * Fills the fourteen view fields of a TeamStaticticsViewHolder from its item layout and clears
 * them all on unbind(). The fields cover four record and count texts, six average texts, two row
 * layouts, a divider and the mPoint label. The constructor stores the holder, which unbind() later
 * reads, nulls and then strips of its views, so unbind() can succeed only once.
 */
package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class TeamDataAdapter$TeamStaticticsViewHolder_ViewBinding implements Unbinder {

    public TeamDataAdapter.TeamStaticticsViewHolder holder;

    @UiThread
    public TeamDataAdapter$TeamStaticticsViewHolder_ViewBinding(TeamDataAdapter.TeamStaticticsViewHolder holder, View source) {
        this.holder = holder;
        // Each findRequiredViewAsType call checks that the id exists in source and casts to the
        // given class, throwing if either fails, so a layout change that drops or retypes one of
        // these views breaks construction.
        holder.dataRecord = Utils.findRequiredViewAsType(source, R.id.data_record, "field 'dataRecord'", TextView.class);
        holder.winCount = Utils.findRequiredViewAsType(source, R.id.win_count, "field 'winCount'", TextView.class);
        holder.loseCount = Utils.findRequiredViewAsType(source, R.id.lose_count, "field 'loseCount'", TextView.class);
        holder.drawCount = Utils.findRequiredViewAsType(source, R.id.draw_count, "field 'drawCount'", TextView.class);
        holder.averScore = Utils.findRequiredViewAsType(source, R.id.aver_score, "field 'averScore'", TextView.class);
        holder.averRebounds = Utils.findRequiredViewAsType(source, R.id.aver_rebounds, "field 'averRebounds'", TextView.class);
        holder.averAssist = Utils.findRequiredViewAsType(source, R.id.aver_assist, "field 'averAssist'", TextView.class);
        holder.averDataLl = Utils.findRequiredViewAsType(source, R.id.aver_data_ll, "field 'averDataLl'", LinearLayout.class);
        // fiveLine is taken as a plain View with no cast, so only a missing id can make it throw.
        holder.fiveLine = Utils.findRequiredView(source, R.id.five_line, "field 'fiveLine'");
        holder.averSteal = Utils.findRequiredViewAsType(source, R.id.aver_steal, "field 'averSteal'", TextView.class);
        holder.averBlockshot = Utils.findRequiredViewAsType(source, R.id.aver_blockshot, "field 'averBlockshot'", TextView.class);
        holder.averThreepoint = Utils.findRequiredViewAsType(source, R.id.aver_threepoint, "field 'averThreepoint'", TextView.class);
        holder.averDataLlDown = Utils.findRequiredViewAsType(source, R.id.aver_data_ll_down, "field 'averDataLlDown'", LinearLayout.class);
        // mPoint is read from the courtyard_three_point id, not an id matching its field name; the
        // description string names the field for error messages.
        holder.mPoint = Utils.findRequiredViewAsType(source, R.id.courtyard_three_point, "field 'mPoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamDataAdapter.TeamStaticticsViewHolder teamStaticticsViewHolder = this.holder;
        if (teamStaticticsViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // holder is cleared first so a repeated unbind() throws rather than nulling the fields
        // twice.
        this.holder = null;
        teamStaticticsViewHolder.dataRecord = null;
        teamStaticticsViewHolder.winCount = null;
        teamStaticticsViewHolder.loseCount = null;
        teamStaticticsViewHolder.drawCount = null;
        teamStaticticsViewHolder.averScore = null;
        teamStaticticsViewHolder.averRebounds = null;
        teamStaticticsViewHolder.averAssist = null;
        teamStaticticsViewHolder.averDataLl = null;
        teamStaticticsViewHolder.fiveLine = null;
        teamStaticticsViewHolder.averSteal = null;
        teamStaticticsViewHolder.averBlockshot = null;
        teamStaticticsViewHolder.averThreepoint = null;
        teamStaticticsViewHolder.averDataLlDown = null;
        teamStaticticsViewHolder.mPoint = null;
    }
}
