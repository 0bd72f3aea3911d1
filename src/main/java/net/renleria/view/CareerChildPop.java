/*
 * A bottom popup that offers the user's own entry plus a list of child entries. Tapping either
 * closes the popup, and only after that is the abstract itemClick called with the chosen entry's
 * user id as a string, its name and its head path. Cancel closes the popup without a callback.
 */
package net.renleria.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import net.renleria.R;
import net.renleria.fragment.adapter.CareerChildAdapter;
import net.renleria.network.pojo.authentication.AuthenticationAffectionItem;

public abstract class CareerChildPop extends BottomPopupView {

    private Context context;
    private AuthenticationAffectionItem oneself;
    private List<AuthenticationAffectionItem> data;

    public CareerChildPop(@NonNull Context context, AuthenticationAffectionItem oneself, List<AuthenticationAffectionItem> data) {
        super(context);
        this.context = context;
        this.oneself = oneself;
        this.data = data;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSelfClick(View view) {
        // dismissWith runs the callback after the popup has closed, so itemClick is called on a
        // popup that is already gone.
        dismissWith(() -> notifySelfSelected());
    }

    /**
     * The chosen row is read from CareerChildAdapter's own data at the clicked index. The library
     * adapter argument is ignored.
     */
    private void onChildItemClick(CareerChildAdapter adapter, BaseQuickAdapter adapter1, View view, int i) {
        dismissWith(() -> clickChildItem(adapter, i));
    }

    /**
     * oneself must be non-null, because its name is shown as the first option.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.pop_child_tv_cancel).setOnClickListener(this::onCancelClick);
        RecyclerView mChildRecyclerView = findViewById(R.id.mChildRecyclerView);

        TextView pop_child_tv_myself = findViewById(R.id.pop_child_tv_myself);
        pop_child_tv_myself.setText(oneself.getName());
        pop_child_tv_myself.setOnClickListener(this::onSelfClick);

        mChildRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        CareerChildAdapter adapter = new CareerChildAdapter(data);
        mChildRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onChildItemClick(adapter, adapter1, view, position));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_career_choose_child;
    }


    private void notifySelfSelected() {
        itemClick(String.valueOf(oneself.getUserId()), oneself.getName(), oneself.getHeadPath());
    }

    private void clickChildItem(CareerChildAdapter adapter, int i) {
        itemClick(String.valueOf(adapter.getData().get(i).getUserId()), adapter.getData().get(i).getName(), adapter.getData().get(i).getHeadPath());
    }

    /**
     * authenticationId is the selected entry's numeric user id passed through String.valueOf.
     */
    public abstract void itemClick(String authenticationId, String sportName, String iconUrl);
}
