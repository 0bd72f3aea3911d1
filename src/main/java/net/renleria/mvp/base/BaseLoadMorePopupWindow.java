/*
 * Abstract drop-down list popup whose RecyclerView loads more items as the user scrolls. The
 * constructor inflates the layout, wraps a ChoicePopupAdapter for header/footer support and hands
 * both to a ListenerRecyclerViewUtil. The util's load-more callback is routed to the subclass's
 * loadMore2, which hands results back through setData. The PopupWindow is created lazily on the
 * first show and reused afterwards.
 */
package net.renleria.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.screeningLeague.ChoicePopupAdapter;
import net.renleria.mvp.screeningLeague.ChoicePopupItem;
import net.renleria.util.ListenerRecyclerViewUtil;

public abstract class BaseLoadMorePopupWindow {

    public PopupWindow popupWindow;
    public Context context;
    public View rootView;
    public ChoicePopupAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public ListenerRecyclerViewUtil viewUtil;
    /**
     * Read only once, when initView passes it to ListenerRecyclerViewUtil during construction.
     * Field initializers run before the constructor body, so 20 is in place at that point, but
     * changing pageSize afterwards does not reach the util.
     */
    public int pageSize=20;
    public BaseLoadMorePopupWindow(Context context){
        this.context = context;
        initView();
    }

    private void initView(){
        rootView= LayoutInflater.from(context).inflate(R.layout.choice_base_popup_layout ,null);
        recyclerView=rootView.findViewById(R.id.all_league_list);
        layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter =new ChoicePopupAdapter();
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter=new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        // Casts context to Activity, so constructing this popup with a non-Activity Context, such
        // as the application context, throws ClassCastException.
        viewUtil = new ListenerRecyclerViewUtil((Activity) context,recyclerView,headerAndFooterRecyclerViewAdapter,pageSize);
        viewUtil.setOnScrollListener(new ListenerRecyclerViewUtil.MoveListener() {
            @Override
            public void loadMore(boolean noMore) {
                // Every load-more event is forwarded to the subclass; the noMore argument is not
                // passed on.
                loadMore2();
            }

            @Override
            public void hide() {

            }

            @Override
            public void onScrolled() {

            }

            @Override
            public void stopRefresh() {

            }
        });
    }

    public ListenerRecyclerViewUtil getViewUtil() {
        return viewUtil;
    }

    //加载更多回调
    public abstract void loadMore2();

    public void dismiss(){
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    public ChoicePopupAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns false before the first show, because the PopupWindow is not created until then.
     */
    public boolean isShow(){
        if(popupWindow==null){
            return false;
        }
        return popupWindow.isShowing();
    }


    public void setData(List<ChoicePopupItem> list){
        if(adapter!=null){
            adapter.setData(list);
            viewUtil.showNormal();
        }
    }

    public void show(View view){
        if(popupWindow==null){
            // Created once with full width and height and then kept, so later shows reuse the same
            // window and rootView.
            popupWindow=new PopupWindow(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // A non-null background lets PopupWindow dismiss on outside touches when outside-touchable
        // is true; setFocusable(false) leaves key input with the window underneath.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view,0,0);
        if(layoutManager!=null){
            // Each show starts the list at the top, whatever position it was scrolled to before.
            layoutManager.scrollToPosition(0);
        }

        popupWindow.setOnDismissListener(() -> dismiss());
    }
}
