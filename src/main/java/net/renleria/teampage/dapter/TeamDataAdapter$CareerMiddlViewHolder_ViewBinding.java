/*
 * Fills the eight view fields of a CareerMiddlViewHolder from its item layout and clears them
 * again on unbind(). Construction and unbind() share the holder field: the constructor sets it,
 * and unbind() reads it, nulls it and then nulls every view field, so a second unbind() call
 * fails.
 */
package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class TeamDataAdapter$CareerMiddlViewHolder_ViewBinding implements Unbinder {

    public TeamDataAdapter.CareerMiddlViewHolder holder;

    @UiThread
    public TeamDataAdapter$CareerMiddlViewHolder_ViewBinding(TeamDataAdapter.CareerMiddlViewHolder holder, View source) {
        this.holder = holder;
        holder.honorText = Utils.findRequiredViewAsType(source, R.id.honor_text, "field 'honorText'", TextView.class);
        // userIcon must be a CircleImageView in the layout; findRequiredViewAsType casts to the
        // given class and throws if the view is absent or of another type.
        holder.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
        holder.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        holder.userTips = Utils.findRequiredViewAsType(source, R.id.user_tips, "field 'userTips'", TextView.class);
        holder.teamHonrName = Utils.findRequiredViewAsType(source, R.id.team_honr_name, "field 'teamHonrName'", TextView.class);
        holder.honorImage = Utils.findRequiredViewAsType(source, R.id.honor_image, "field 'honorImage'", AppCompatImageView.class);
        holder.userFfLay = Utils.findRequiredViewAsType(source, R.id.user_ff_lay, "field 'userFfLay'", LinearLayout.class);
        // diverLine is taken as a plain View, so any widget type under that id fits; only a
        // missing id makes this throw.
        holder.diverLine = Utils.findRequiredView(source, R.id.diver_line, "field 'diverLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamDataAdapter.CareerMiddlViewHolder careerMiddlViewHolder = this.holder;
        // A null holder means unbind() already ran, and the exception stops a second clearing.
        if (careerMiddlViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        careerMiddlViewHolder.honorText = null;
        careerMiddlViewHolder.userIcon = null;
        careerMiddlViewHolder.userName = null;
        careerMiddlViewHolder.userTips = null;
        careerMiddlViewHolder.teamHonrName = null;
        careerMiddlViewHolder.honorImage = null;
        careerMiddlViewHolder.userFfLay = null;
        careerMiddlViewHolder.diverLine = null;
    }
}
