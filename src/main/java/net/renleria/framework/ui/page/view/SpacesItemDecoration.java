/*
 * Adds fixed spacing between items of a linear RecyclerView list. In vertical mode the space goes
 * below every item; in any other orientation it goes to the right of every item except the last.
 */
package net.renleria.framework.ui.page.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int orientation = LinearLayoutManager.VERTICAL;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    public SpacesItemDecoration(int space, int orientation){
        this.space = space;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = space;
        } else {
            // With 5 items, positions 0–3 get right spacing and position 4 gets none. NO_POSITION
            // (-1) is also less than 4, so it gets spacing too.
            if (position < state.getItemCount() - 1) {
                outRect.right = space;
            }
        }
    }
}
