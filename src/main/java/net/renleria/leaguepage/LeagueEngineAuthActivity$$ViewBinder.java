package net.renleria.leaguepage;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import net.renleria.R;

public class LeagueEngineAuthActivity$$ViewBinder<T extends net.renleria.leaguepage.LeagueEngineAuthActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.add_engine_swip, "field 'addEngineSwip'");
		target.addEngineSwip = (android.support.v4.widget.SwipeRefreshLayout) finder.castView(view, R.id.add_engine_swip, "field 'addEngineSwip'");
		view = (View) finder.findRequiredView(source, R.id.engine_share_lay, "field 'shareLay' and method 'inviteEngine'");
		target.shareLay = (android.widget.LinearLayout) finder.castView(view, R.id.engine_share_lay, "field 'shareLay'");
		((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.inviteEngine();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
		target.toolbarTitle = (android.widget.TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
		view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = (android.support.v7.widget.Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = (View) finder.findRequiredView(source, R.id.tvScan, "field 'tvScan'");
		target.tvScan = (android.widget.TextView) finder.castView(view, R.id.tvScan, "field 'tvScan'");
		view = (View) finder.findRequiredView(source, R.id.list, "field 'engineList' and method 'chooseEngine'");
		target.engineList = (android.widget.ListView) finder.castView(view, R.id.list, "field 'engineList'");
		((android.widget.AdapterView<?>)view).setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override public void onItemClick(
				android.widget.AdapterView<?> p0, View p1, int p2, long p3
			) {
				target.chooseEngine(((android.widget.AdapterView<?>) p0), p1, p2, p3);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tvDescribe, "field 'tvDescribe'");
		target.tvDescribe = (android.widget.TextView) finder.castView(view, R.id.tvDescribe, "field 'tvDescribe'");
		Context context = finder.getContext(source);
		Resources res = context.getResources();
			target.addStuff = res.getString(R.string.tx_league_engine_setting);
			target.wxScan = res.getString(R.string.tx_wx_SQ_scan);
			target.chooseExistStuff = res.getString(R.string.tx_choose_exist_stuff);
    }

    @Override
    public void unbind(T target) {
		target.addEngineSwip = null;
		target.shareLay = null;
		target.toolbarTitle = null;
		target.toolbar = null;
		target.tvScan = null;
		target.engineList = null;
		target.tvDescribe = null;
    }
}
