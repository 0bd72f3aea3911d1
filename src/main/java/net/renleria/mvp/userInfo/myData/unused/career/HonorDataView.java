/*
 * A LinearLayout holding an honor count label and the honor list, binding both from its inflated
 * children once inflation finishes. The presenter reads the list through getHonorRecycler and
 * takes the view's context as its Activity.
 */
package net.renleria.mvp.userInfo.myData.unused.career;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.renleria.R;
import net.renleria.mvp.base.BaseInterface;
import net.renleria.mvp.base.BasePresenter;

public class HonorDataView extends LinearLayout implements BaseInterface {

    @BindView(R.id.honor_data_num)
    public TextView mHonorNum;
    @BindView(R.id.honor_data_recycler)
    public RecyclerView mHonorRecycler;

    public HonorDataView(Context context) {
        super(context);
    }

    public HonorDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null until onFinishInflate has bound the views, so it only works on a view inflated
     * from a layout.
     */
    public RecyclerView getHonorRecycler() {
        return mHonorRecycler;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding follows super.onFinishInflate, so the children it looks up are already in place.
        ButterKnife.bind(this);
    }
}
