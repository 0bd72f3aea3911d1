/*
 * Base holder that the group and child rows extend; it adds nothing itself.
 */
package net.renleria.leaguepage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
