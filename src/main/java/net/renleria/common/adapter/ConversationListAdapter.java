package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.model.Circle;

/**
 * The conversation list: one row per circle with its image, name and tips. A row's view id is
 * the circle id and its tag the Circle, which the list's click handlers read (circle rows have
 * ids of 0 and up, the fixed admin conversations negative ones).
 */
public class ConversationListAdapter extends BaseAdapter {

	private List<Circle> circles = new ArrayList<Circle>();
	private Context context;

	public ConversationListAdapter(Context context) {
		this.context = context;
	}

	public void addItem(Circle circle) {
		circles.add(circle);
	}

	public void setData(List<Circle> circles) {
		this.circles = circles;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return circles.size();
	}

	@Override
	public Object getItem(int position) {
		return circles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.conversation_item_new, parent, false);
		}
		Circle circle = circles.get(position);
		convertView.setId(circle.getCircleId());
		convertView.setTag(circle);
		((TextView) convertView.findViewById(R.id.conversation_name)).setText(circle.getCircleName());
		((TextView) convertView.findViewById(R.id.conversation_tips)).setText(circle.getTips());
		Glide.with(context).load(circle.getImageURL()).into((ImageView) convertView.findViewById(R.id.conversation_logo));
		return convertView;
	}
}
