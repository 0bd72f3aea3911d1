/*
 * Drop-down list popup that inflates a layout holding a RecyclerView with a ChoicePopupAdapter,
 * takes items through setData and creates its PopupWindow lazily on the first show. Unlike the
 * load-more variant, it has no paging, no header/footer wrapper and no dismiss listener.
 */
package net.renleria.mvp.base;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.renleria.R;
import net.renleria.mvp.screeningLeague.ChoicePopupAdapter;
import net.renleria.mvp.screeningLeague.ChoicePopupItem;

public class BasePopupWindow {

    public PopupWindow popupWindow;
    public View rootView;
    public ChoicePopupAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public BasePopupWindow(Context context){

        initView(context);

    }

    private void initView(Context context){
        // Inflated without a parent, so the layout root's own layout params are not applied; the
        // PopupWindow size set in show governs instead.
        rootView= LayoutInflater.from(context).inflate(R.layout.choice_all__league_popup_layout,null);
        recyclerView=rootView.findViewById(R.id.all_league_list);
        layoutManager=new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter =new ChoicePopupAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void dismiss(){
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    public ChoicePopupAdapter getAdapter() {
        return adapter;
    }

    public boolean isShow(){
        if(popupWindow==null){
            return false;
        }
        return popupWindow.isShowing();
    }

    public void setData(List<ChoicePopupItem> list){
        if(adapter!=null){
            adapter.setData(list);
        }
    }

    public void show(View view){
        if(popupWindow==null){
            // Height wraps the list content, so the popup grows with the number of items instead
            // of filling the screen.
            popupWindow=new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        // Outside touches are not treated as dismissal, so the popup stays open until dismiss is
        // called.
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(view,0,0);
        if(layoutManager!=null){
            layoutManager.scrollToPosition(0);
        }

    }
}
