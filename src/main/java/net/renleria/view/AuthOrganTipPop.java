/*
 * Centered XPopup dialog that shows a message and a list of contact people taken from a
 * SubjectStateEntry. onCreate fills the message, lists subjectState.getList() through
 * ConcatPersonAdapter with 10dp spacing, and turns a tap on a row's phone-number view into a phone
 * call. Both popupContext and subjectState are set in the constructor and read in onCreate, so
 * subjectState must be non-null before the popup is shown.
 */
package net.renleria.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import net.renleria.R;
import net.renleria.framework.ui.page.view.SpacesItemDecoration;
import net.renleria.model.PersonBean;
import net.renleria.model.SubjectStateEntry;
import net.renleria.util.AppUtils;
import net.renleria.util.DisplayUtil;
import net.renleria.view.adapter.ConcatPersonAdapter;

/**
 * Description: 认证提示弹窗
 */
public class AuthOrganTipPop extends CenterPopupView {
    public Context popupContext;
    public SubjectStateEntry subjectState;

    public AuthOrganTipPop(@NonNull Context context, SubjectStateEntry subjectState) {
        super(context);
        this.popupContext = context;
        this.subjectState = subjectState;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_auth_organ_tip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvMessage = findViewById(R.id.pop_auth_tv_message);
        TextView tvKnow = findViewById(R.id.pop_auth_tv_know);
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        // An empty alert message leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(subjectState.getAlertMessage())) {
            tvMessage.setText(subjectState.getAlertMessage());
        }
        tvKnow.setOnClickListener(v -> {
            dismiss();
        });
        //设置 RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(popupContext));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(popupContext, 10)));
        ConcatPersonAdapter adapter = new ConcatPersonAdapter(subjectState.getList());
        mRecyclerView.setAdapter(adapter);
        // Only the phone-number view is registered, so taps elsewhere in a row do not reach the
        // listener below.
        adapter.addChildClickViewIds(R.id.item_concat_tv_phoneNum);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int position) {
                // Drops a second tap that lands within AppUtils' fast-click window, so one gesture
                // does not start two calls.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                // The position comes from the adapter, so the person is read from the adapter's
                // current data rather than the list captured at construction.
                PersonBean item = adapter.getData().get(position);
                AppUtils.callPhone(popupContext, item.getPhone());
            }
        });
    }
}
