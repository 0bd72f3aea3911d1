package net.renleria.common;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.renleria.R;

/**
 * A row of tab titles above a ViewPager. A tap on a title shows its page, and the title of the
 * page on screen is highlighted. initTabs(titles, padding, textSize): padding in px on both ends
 * of the tab row (which gathers few tabs toward the middle), textSize in sp.
 */
public class TabViewPager extends LinearLayout implements ViewPager.OnPageChangeListener {

	private LinearLayout tabRow;
	private ViewPager viewPager;
	private TextView[] tabs = new TextView[0];

	public TabViewPager(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tabRow = new LinearLayout(context);
		tabRow.setOrientation(HORIZONTAL);
		addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		viewPager = new ViewPager(context);
		viewPager.setId(View.generateViewId());
		viewPager.addOnPageChangeListener(this);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void initTabs(String[] titles, int padding, int textSize) {
		tabRow.removeAllViews();
		tabRow.setPadding(padding, 0, padding, 0);
		tabs = new TextView[titles.length];
		for (int i = 0; i < titles.length; i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(titles[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			int vertical = (int) (textSize * getResources().getDisplayMetrics().density / 2);
			tab.setPadding(0, vertical, 0, vertical);
			tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
			tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			tabs[i] = tab;
		}
		onPageSelected(viewPager.getCurrentItem());
	}

	public void setAdapter(PagerAdapter adapter) {
		viewPager.setAdapter(adapter);
		onPageSelected(viewPager.getCurrentItem());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTextColor(ContextCompat.getColor(getContext(),
					i == position ? R.color.renleria_orange : R.color.text_gray));
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
