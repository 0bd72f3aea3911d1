package net.renleria.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import net.renleria.view.BattleCareerView;
import net.renleria.view.MainPageView;

/**
 * The two pages of a user's main page, in the order of MainPageActivity's tabs: the main page and
 * the battle career (which can be pulled to refresh). Each page is built once and kept.
 */
public class MainPagerAdapter extends PagerAdapter {

	private View[] pages;

	public MainPagerAdapter(Context context, Long userId) {
		pages = new View[] {
				new MainPageView(context, userId),
				new BattleCareerView(context, userId, true)
		};
	}

	@Override
	public int getCount() {
		return pages.length;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		container.addView(pages[position]);
		return pages[position];
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}
}
