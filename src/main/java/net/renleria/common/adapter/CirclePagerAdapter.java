package net.renleria.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import net.renleria.view.AchieveView;
import net.renleria.view.BattleView;
import net.renleria.view.MessageView;
import net.renleria.view.RankView;

/**
 * The four pages of a circle, in the order of CircleActivity's tabs: messages, battles, rank and
 * achievements. Each page is built once and kept.
 */
public class CirclePagerAdapter extends PagerAdapter {

	private View[] pages;

	public CirclePagerAdapter(Context context, Integer circleId) {
		pages = new View[] {
				new MessageView(context, circleId),
				new BattleView(context, circleId),
				new RankView(context, circleId),
				new AchieveView(context, circleId)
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
