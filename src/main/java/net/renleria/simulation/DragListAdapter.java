/*
 * Adapter for a list of live match records kept in three parallel lists (title, button id, colour)
 * that must stay index-aligned. Every removal and insertion therefore touches all three. The lists
 * are stored by reference, so the owner sees each change. Rows split the title into fields, and
 * only non-white rows show a delete button. A delete removes the entry, runs the activity's
 * DeleteRunnable with its id and refreshes the list. update moves an entry for drag-and-drop and
 * reports the new order through LiveRecordActivity.ChangeTimeStatus.
 */
package net.renleria.simulation;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.renleria.R;

public class DragListAdapter extends BaseAdapter {

	private View.OnClickListener btnOnClickListener;
	private ArrayList<String> arrayTitles;
	private ArrayList<Integer> arrayButtonId;
	private ArrayList<Integer> arrayColor;

	private LiveRecordActivity.DeleteRunnable deleteRun;

	private Context context;

	public DragListAdapter(Context context, ArrayList<String> uarrayTitles,
						   ArrayList<Integer> uarrayButtonId,
						   ArrayList<Integer> uarrayColor,
						   LiveRecordActivity.DeleteRunnable udeleteRun)
	{
		this.context = context;
		this.arrayTitles = uarrayTitles;
		this.arrayButtonId = uarrayButtonId;
		this.arrayColor = uarrayColor;
		this.deleteRun = udeleteRun;

		this.btnOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag is set in getView: the row's button id, or -1 for white rows.
				Integer button_id = (Integer)v.getTag();
				if (button_id != -1)
				{
					// pos is an int, so remove(pos) on the Integer lists removes by index, not by
					// value. All three lists lose the entry before deleteRun runs.
					int pos = arrayButtonId.indexOf(button_id);

					arrayTitles.remove(pos);
					arrayColor.remove(pos);
					arrayButtonId.remove(pos);

					deleteRun.init(button_id);
					deleteRun.run();
					notifyDataSetChanged();
				}
			}
		};
	}

	@Override
	public int getCount() {
		return arrayTitles.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayTitles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The button id serves as the item id, so an id stays with its record when rows are
		// reordered.
		return arrayButtonId.get(position);
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {

		// New rows are inflated and bound once; recycled views reuse their stored holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.live_record_item, null);

			ViewHolder holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();

		int tcolor = arrayColor.get(position);

		// Fields are separated by spaces. Four tokens give part, time, team and action. Three
		// tokens use a fixed action text. Otherwise the fourth token is the jersey number, the
		// middle tokens the player name and the last token the action. For example, "1 12:30 A 10
		// John Smith Goal" gives jersey "10", name " John Smith" (with a leading space) and action
		// "Goal". With five tokens the name is empty.
		String[] records = arrayTitles.get(position).split(" ");
		if (records.length == 4) {
			holder.tvPart.setText(records[0]);
			holder.tvTime.setText(records[1]);
			holder.tvTeam.setText(records[2]);
			holder.tvJersyNum.setText("");
			holder.tvPlayerName.setText("");
			holder.tvAction.setText(records[3]);
		}
		else if (records.length == 3) {
			holder.tvPart.setText(records[0]);
			holder.tvTime.setText(records[1]);
			holder.tvTeam.setText(records[2]);
			holder.tvJersyNum.setText("");
			holder.tvPlayerName.setText("");
			holder.tvAction.setText("Mtach start");
		}
		else {
			holder.tvPart.setText(records[0]);
			holder.tvTime.setText(records[1]);
			holder.tvTeam.setText(records[2]);
			holder.tvJersyNum.setText(records[3]);

			String playName = "";
			for (int i = 4; i < records.length - 1; ++i) {
				playName += " " + records[i];
			}
			holder.tvPlayerName.setText(playName);
			holder.tvAction.setText(records[records.length - 1]);
		}
		// A recycled view may still hold a listener from an earlier row. Setting the tag to -1 is
		// what makes a tap on a white row do nothing.
		if (tcolor != Color.WHITE) {
			holder.setTextColor(tcolor);
			holder.button.setVisibility(View.VISIBLE);
			holder.button.setTag(arrayButtonId.get(position));
			holder.button.setOnClickListener(btnOnClickListener);
		} else {
			holder.setTextColor(Color.BLACK);
			holder.button.setVisibility(View.INVISIBLE);
			holder.button.setTag(-1);
		}

		return convertView;
	}

	/**
	 * Removes the entry at start and then inserts it at down, with down counted after the removal.
	 * For example, start 0 and down 2 turn [a,b,c,d] into [b,c,a,d]. The new position and the
	 * reordered id list are then passed to ChangeTimeStatus.
	 */
	public void update(int start, int down){
		String title = arrayTitles.get(start);
		int button_id = arrayButtonId.get(start);
		int color = arrayColor.get(start);
		arrayTitles.remove(start);
		arrayButtonId.remove(start);
		arrayColor.remove(start);
		arrayTitles.add(down, title);
		arrayButtonId.add(down, button_id);
		arrayColor.add(down, color);
		notifyDataSetChanged();

		LiveRecordActivity.ChangeTimeStatus(down, arrayButtonId);
	}

	class ViewHolder {
		@BindView(R.id.tvPart)
		TextView tvPart;
		@BindView(R.id.tvTime)
		TextView tvTime;
		@BindView(R.id.tvTeam)
		TextView tvTeam;
		@BindView(R.id.tvJerseyNum)
		TextView tvJersyNum;
		@BindView(R.id.tvPlayerName)
		TextView tvPlayerName;
		@BindView(R.id.tvAction)
		TextView tvAction;
		@BindView(R.id.ll_records_button)
		LinearLayout button;

		public ViewHolder(View v) {
			ButterKnife.bind(this, v);
		}

		/**
		 * Gives all six text fields of the row the same colour.
		 */
		public void setTextColor(int color) {
			tvPart.setTextColor(color);
			tvTime.setTextColor(color);
			tvTeam.setTextColor(color);
			tvJersyNum.setTextColor(color);
			tvPlayerName.setTextColor(color);
			tvAction.setTextColor(color);
		}
	}
}
