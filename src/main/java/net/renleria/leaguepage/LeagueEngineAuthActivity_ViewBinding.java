package net.renleria.leaguepage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.renleria.R;

public class LeagueEngineAuthActivity_ViewBinding implements Unbinder {
    private LeagueEngineAuthActivity target;

    @UiThread
    public LeagueEngineAuthActivity_ViewBinding(LeagueEngineAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeagueEngineAuthActivity_ViewBinding(final LeagueEngineAuthActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.add_engine_swip, "field 'addEngineSwip'");
		target.addEngineSwip = Utils.castView(view, R.id.add_engine_swip, "field 'addEngineSwip'", SwipeRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.engine_share_lay, "field 'shareLay' and method 'inviteEngine'");
		target.shareLay = Utils.castView(view, R.id.engine_share_lay, "field 'shareLay'", LinearLayout.class);
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.inviteEngine();
			}
		});
		view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
		target.toolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		view = Utils.findRequiredView(source, R.id.tvScan, "field 'tvScan'");
		target.tvScan = Utils.castView(view, R.id.tvScan, "field 'tvScan'", TextView.class);
		view = Utils.findRequiredView(source, R.id.list, "field 'engineList' and method 'chooseEngine'");
		target.engineList = Utils.castView(view, R.id.list, "field 'engineList'", ListView.class);
		((android.widget.AdapterView<?>)view).setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override public void onItemClick(
				android.widget.AdapterView<?> p0, View p1, int p2, long p3
			) {
				target.chooseEngine(((android.widget.AdapterView<?>) p0), p1, p2, p3);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvDescribe, "field 'tvDescribe'");
		target.tvDescribe = Utils.castView(view, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
		Context context = source.getContext();
		Resources res = context.getResources();
			target.addStuff = res.getString(R.string.tx_league_engine_setting);
			target.wxScan = res.getString(R.string.tx_wx_SQ_scan);
			target.chooseExistStuff = res.getString(R.string.tx_choose_exist_stuff);
    }

    @Override
    @CallSuper
    public void unbind() {
		LeagueEngineAuthActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.addEngineSwip = null;
		target.shareLay = null;
		target.toolbarTitle = null;
		target.toolbar = null;
		target.tvScan = null;
		target.engineList = null;
		target.tvDescribe = null;
    }
}
