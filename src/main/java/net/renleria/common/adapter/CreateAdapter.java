/*
 * Shows a fixed menu of three creation options. Each option is a text label with an icon drawn
 * above it. A row layout is inflated only when no recycled view is passed in, and its TextView is
 * kept in a holder in the view's tag, so reused views skip the lookup.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import net.renleria.R;

public class CreateAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater from;

	public CreateAdapter(Context context) {
		this.context = context;
		from = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count is fixed at three to match cases 0 to 2 in getView. Adding an option means
		// raising this number and adding a case; otherwise the default branch leaves the label as
		// the recycled view last had it.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHoledr holder;
		if(convertView == null) {
			convertView = from.inflate(R.layout.create_item, null);
			holder = new ViewHoledr();
			holder.create_text = (TextView) convertView.findViewById(R.id.create_text);
			// Keeping the holder in the tag lets the else branch get the TextView back from a
			// recycled view without another findViewById.
			convertView.setTag(holder);
		} else {
			holder = (ViewHoledr) convertView.getTag();
		}
		switch(position) {
			case 0:
				holder.create_text.setText(context.getString(R.string.title_activity_league_create));
				Drawable image_league = context.getResources().getDrawable(R.drawable.ic_msg_league);
				// setCompoundDrawables draws at the drawable's own bounds, so they are set to its
				// minimum size first; the icon then goes in the top slot.
				image_league.setBounds(0, 0, image_league.getMinimumWidth(), image_league.getMinimumHeight());
				holder.create_text.setCompoundDrawables(null, image_league, null, null);
				break;
			case 1:
				holder.create_text.setText(context.getString(R.string.title_activity_team_create));
				Drawable iamge_team = context.getResources().getDrawable(R.drawable.ic_msg_league);
				iamge_team.setBounds(0, 0, iamge_team.getMinimumWidth(), iamge_team.getMinimumHeight());
				holder.create_text.setCompoundDrawables(null, iamge_team, null, null);
				break;
			case 2:
				holder.create_text.setText(context.getString(R.string.title_activity_schedule_create));
				Drawable image_schedule = context.getResources().getDrawable(R.drawable.ic_msg_league);
				image_schedule.setBounds(0, 0, image_schedule.getMinimumWidth(), image_schedule.getMinimumHeight());
				holder.create_text.setCompoundDrawables(null, image_schedule, null, null);
				break;
			default:
				break;
		}
		return convertView;
	}

	class ViewHoledr {
		private TextView create_text;
	}
}
