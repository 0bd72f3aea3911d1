package net.renleria.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a RecyclerView with a LinearLayoutManager and tells which rows enter and which leave the
 * visible range while it scrolls.
 */
public class OnItemEnterOrExitVisibleHelper {

    public interface OnScrollStatusListener {
        void onSelectEnterPosition(int position);

        void onSelectExitPosition(int position);
    }

    private OnScrollStatusListener listener;
    private int lastFirst = -1;
    private int lastLast = -1;

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.listener = listener;
    }

    public void setRecyclerScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    onVisibleRange(manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition());
                }
            }
        });
    }

    private void onVisibleRange(int first, int last) {
        if (listener != null && lastFirst >= 0) {
            for (int p = lastFirst; p <= lastLast; p++) {
                if (p < first || p > last) {
                    listener.onSelectExitPosition(p);
                }
            }
            for (int p = first; p <= last; p++) {
                if (p < lastFirst || p > lastLast) {
                    listener.onSelectEnterPosition(p);
                }
            }
        }
        lastFirst = first;
        lastLast = last;
    }
}
