/*
 * Base fragment whose view is a shared refresh shell: onCreateView inflates the shell, binds a new
 * RFBasePresenter to its RefreshFragmentView, then inflates the subclass's getLayoutId() layout
 * into the shell's content area.
 */
package net.renleria.mvp.base.baseRefreshFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.renleria.R;

public abstract class BaseRefreshFragment extends Fragment{
    public RFBasePresenter presenter;

    public abstract int getLayoutId();

    /**
     * Valid only after onCreateView has run, because presenter is null before then.
     */
    public void addMoreHint(int layoutId){
        presenter.addMoreHint(layoutId);
    }

    /**
     * The presenter calls this on pull-to-refresh or a tap on the empty view; it does nothing by
     * default.
     */
    public void refresh(){}

    public void moveToTop(){}

    public void hideBackground(){}

    public RFBasePresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=  inflater.inflate(R.layout.fragment_base_refresh_layout,container,false);
        RefreshFragmentView view1=view.findViewById(R.id.refresh_fragment);
        presenter = new RFBasePresenter();
        presenter.bindView(view1);
        presenter.addView(getLayoutId());
        presenter.setFragment(this);
        return view;
    }

}
