/*
 * A vertical LinearLayout that turns a BaseAdapter into a non-scrolling list, with a "load more"
 * footer kept as its last child. setAdapter clears the children, attaches a fresh footer, and then
 * calls notifyChange to build a row for each adapter position. Later calls to notifyChange only
 * append positions that are not shown yet. Each row wraps the adapter's view in its own
 * LinearLayout and reports clicks to an optional MyOnItemClickListener. The footer's look follows
 * the state field: the load methods set it, then setState redraws the footer.
 */
package net.renleria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.renleria.R;

public class DyListView extends LinearLayout {
	private View footerview;
	private TextView hintText;
	private TextView noData;
	private ProgressBar footProgress;
	public final static int STATE_NORMAL = 0;// 待加载
	public final static int STATE_READY = 1;// 释放立即刷新
	public final static int STATE_LOADING = 2;// 正在刷新...
	public final static int STATE_NODATA = 3;// 无数据
	int state = STATE_NORMAL;
	private BaseAdapter adapter;

	public DyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttr(attrs);
	}

	public DyListView(Context context) {
		super(context);
		initAttr(null);
	}

	/**
	 * Builds rows only for positions at or beyond the rows already shown, which is the child count
	 * minus the footer if it is attached. For example, 10 rows plus the footer gives 11 children
	 * and count 10; with an adapter count of 15, positions 10 to 14 are built. Existing rows are
	 * never rebuilt, so edited or removed adapter items do not show. An adapter must be set first.
	 */
	public void notifyChange() {
		int count = getChildCount();		
		if (footerview != null && footerview.getParent() == this) {
			count=count-1;
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		for (int i = count; i < adapter.getCount(); i++) {
			// A final copy of i, so each click listener reports its own position.
			final int index = i;
			final LinearLayout layout = new LinearLayout(getContext());
			layout.setLayoutParams(params);
			layout.setOrientation(LinearLayout.VERTICAL);
			// Called with no convertView and no parent, so every row is a newly created view and
			// none is recycled.
			View v = adapter.getView(i, null, null);
			v.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (onItemClickListener!=null) {
						// The item is read from the adapter when the click happens, not when the
						// row is built. The view passed on is the wrapper layout, not the clicked
						// item view.
						onItemClickListener.onItemClick(DyListView.this, layout, index, adapter.getItem(index));
					}
				}
			});
			layout.addView(v);
			// Inserting at index i puts each new row ahead of the footer, so the footer stays
			// last.
			addView(layout, i);
		}
	}

	public void initAttr(AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * 初始化底部加载更多视图
	 */
	public void initFooterView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View footView = inflater.inflate(
				R.layout.listview_footer, null);
		noData = (TextView) footView.findViewById(R.id.noData);
		hintText = (TextView) footView.findViewById(R.id.more);
		footProgress = (ProgressBar) footView.findViewById(R.id.loading);
		footerview = footView;
		setState();
		addView(footerview);
	}
	public void setFooterViewListener(View.OnClickListener onClickListener) {
		footerview.setOnClickListener(onClickListener);
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Order matters here. removeAllViews drops the old rows and footer, and initFooterView leaves
	 * exactly one child, the footer. notifyChange then sees 0 rows and builds every position.
	 */
	public void setAdapter(BaseAdapter adpater) {
		this.adapter = adpater;
		removeAllViews();
		initFooterView();
		notifyChange();
	}

	public void setOnItemClickListener(MyOnItemClickListener onClickListener) {
		this.onItemClickListener = onClickListener;
	}

	private MyOnItemClickListener onItemClickListener;

	public interface MyOnItemClickListener {
		void onItemClick(ViewGroup parent, View view, int position, Object obj);
	}

	/**
	 * Detaches the footer but keeps the reference, so later notifyChange calls count every child
	 * as a row.
	 */
	public void noMorePages() {
		if(footerview!=null){
			removeView(footerview);
		}
	}

	public void startLoadMore() {
		state = STATE_LOADING;
		setState();
	}

	public void stopLoadMore() {
		state = STATE_NORMAL;
		setState();
	}

	public void noMoreLoad() {
		state = STATE_NODATA;
		setState();
	}

	public void normalLoad() {
		state = STATE_NORMAL;
		setState();
	}

	/**
	 * Hides all three footer children first, so each branch only turns on what it shows. Any state
	 * other than LOADING or NODATA, including READY, falls to the normal hint.
	 */
	public void setState() {
		hintText.setVisibility(View.GONE);
		footProgress.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		if (state == STATE_LOADING) {
			footProgress.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.more);
		} else if (state == STATE_NODATA) {
			hintText.setVisibility(View.GONE);
			noData.setVisibility(View.VISIBLE);
		} else {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_normal);
		}
	}
}
