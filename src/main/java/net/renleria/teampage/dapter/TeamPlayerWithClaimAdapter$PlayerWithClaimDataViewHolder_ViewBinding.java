/*
 * Connects a player row's holder to its five child views and later detaches them. The constructor
 * looks up each view by id in the inflated row and stores it on the holder. unbind clears the
 * holder's view fields and must be called at most once per binding.
 */
package net.renleria.teampage.dapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;

public class TeamPlayerWithClaimAdapter$PlayerWithClaimDataViewHolder_ViewBinding implements Unbinder {
    public TeamPlayerWithClaimAdapter.PlayerWithClaimDataViewHolder target;

    @UiThread
    public TeamPlayerWithClaimAdapter$PlayerWithClaimDataViewHolder_ViewBinding(TeamPlayerWithClaimAdapter.PlayerWithClaimDataViewHolder target, View source) {
        this.target = target;

        // The required lookups throw when the id is absent from the row layout, and the quoted
        // field name appears in that error, so a layout change fails while the row is built.
        target.mPlayerItemContent = Utils.findRequiredView(source, R.id.player_item_content, "field 'mPlayerItemContent'");
        target.mPlayerNumber = Utils.findRequiredViewAsType(source, R.id.player_number, "field 'mPlayerNumber'", TextView.class);
        target.mPlayerImageView = Utils.findRequiredViewAsType(source, R.id.player_icon, "field 'mPlayerImageView'", CircleImageView.class);
        target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'mPlayerName'", TextView.class);
        target.mPlayerStatus = Utils.findRequiredViewAsType(source, R.id.player_status, "field 'mPlayerStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamPlayerWithClaimAdapter.PlayerWithClaimDataViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's view references, so the row views are not kept
        // alive through it.
        target.mPlayerItemContent = null;
        target.mPlayerNumber = null;
        target.mPlayerImageView = null;
        target.mPlayerName = null;
        target.mPlayerStatus = null;
    }
}
