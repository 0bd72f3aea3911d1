/*
 * Shows a bottom-anchored dialog listing the players of one team in one schedule whose statistics
 * row has IsPlaying false. Tapping a row passes that PlayerStatistics and the home/away type to
 * the registered listener, then closes the dialog. The argument constructor stores the ids and
 * fills the adapter from the schedulelive DAO. setPlayerList later re-runs the same filter,
 * against one of two DAOs chosen by DataStatisticsActivity.dataInterfaceType, and swaps the result
 * into the adapter. The click handler calls the listener with no null check, so setListener must
 * be called before the user can tap a row.
 */
package net.renleria.schedulelive.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.live.biz.MatchBiz;
import net.renleria.mvp.dataStatistics.DataStatisticsActivity;
import net.renleria.mvp.db.PlayerStatistics;
import net.renleria.schedulelive.db.Daos;
import net.renleria.schedulelive.db.PlayerStatisticsDao;

public class AddNotPlayerFragment extends DialogFragment {

    public long scheduleId;
    public long teamId;
    public static final int TYPE_HOME = 0;
    public static final int TYPE_AWAY = 1;
    /**
     * Stays -1 until setup runs. The click handler only tests for TYPE_HOME, so -1 or any other
     * value is reported as TYPE_AWAY.
     */
    public int type = -1;
    public AddNotPlayerFragment.onPSItemClickListener listener;
    public MyAdapter adapter;
    public ListView listView;

    public AddNotPlayerFragment() {
    }

    /**
     * The three where conditions are ANDed by the greenDAO query builder, so a row must match the
     * schedule, the team and IsPlaying false. The list is queried once, here, and is not refreshed
     * until setPlayerList runs.
     */
    private void setup(int type, long scheduleId, long teamId, Context context) {

        this.type = type;
        this.teamId = teamId;
        this.scheduleId = scheduleId;

        adapter = new MyAdapter(context, Daos.pssDao.queryBuilder()
                .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                        PlayerStatisticsDao.Properties.TeamId.eq(teamId),
                        PlayerStatisticsDao.Properties.IsPlaying.eq(false)).list());

    }

    /**
     * The ids live only in fields, not in an arguments Bundle; the lint suppression covers this
     * non-default constructor. The application context is used because the fragment has no context
     * of its own yet.
     */
    @SuppressLint("ValidFragment")
    public AddNotPlayerFragment(int type, long scheduleId, long teamId) {
        setup(type, scheduleId, teamId, RenleriaApplication.context());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cast requires the root of quick_add_notplaying_frag to be a RelativeLayout.
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.quick_add_notplaying_frag, container);
        listView = rootView.findViewById(R.id.list_player);
        listView.setAdapter(adapter);
        // The row position indexes straight into the adapter's current list, so the item passed on
        // is the one drawn at that row.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (type == TYPE_HOME) {
                listener.onPSItemClick(adapter.getItem(position), TYPE_HOME);
            } else {
                listener.onPSItemClick(adapter.getItem(position), TYPE_AWAY);
            }
            dismiss();
        });
        // Runs inside onCreateView, before DialogFragment installs the returned view as the dialog
        // content; the no-title request only takes effect if made before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Sizes the window to its content and pins it to the bottom edge of the screen.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(attributes);
        return rootView;
    }

    public void setListener(AddNotPlayerFragment.onPSItemClickListener listener) {

        this.listener = listener;
    }


    public class MyAdapter extends BaseAdapter {
        public Context context;
        public List<PlayerStatistics> items;
        public LayoutInflater inflater;

        public MyAdapter(Context context, List<PlayerStatistics> items) {

            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public PlayerStatistics getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions, so they are not stable across setData calls.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {

                // Inflates only when there is no recycled row. Passing a null parent means the
                // item root's layout_ attributes are ignored.
                convertView = inflater.inflate(R.layout.quick_add_item_layout, null);
            }
            TextView tv_playerName = convertView.findViewById(R.id.tv_playerName);
            TextView tv_jerseyNum = convertView.findViewById(R.id.tv_jerseyNum);
            // A null entry is skipped, so a recycled row keeps whatever text it showed before.
            if (items.get(position) != null) {

                tv_playerName.setText(items.get(position).getPlayerName());
                // Appending "" turns the number into a String, so setText(CharSequence) is called
                // rather than the setText(int) overload that expects a resource id.
                tv_jerseyNum.setText(items.get(position).getJerseyNumber() + "");
            }
            return convertView;
        }

        /**
         * The list reference is replaced here, then notifyDataSetChanged is issued.
         */
        public void setData(List<PlayerStatistics> list) {

            // The caller's list is kept by reference, not copied.
            this.items = list;
            notifyDataSetChanged();
        }
    }

    public interface onPSItemClickListener {
        /**
         * Type carries TYPE_HOME or TYPE_AWAY.
         */
        void onPSItemClick(PlayerStatistics playerStatistics, int Type);
    }

    public void setPlayerList() {

        List<PlayerStatistics> list;
        // A dataInterfaceType of 1 selects the schedulelive DAO. Any other value uses MatchBiz's
        // DAO from the mvp.db package, with the same three filters.
        if (DataStatisticsActivity.dataInterfaceType == 1) {
            list = Daos.pssDao.queryBuilder()
                    .where(PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                            PlayerStatisticsDao.Properties.TeamId.eq(teamId),
                            PlayerStatisticsDao.Properties.IsPlaying.eq(false)).list();
        } else {
            list = MatchBiz.playerStatisticsDao.queryBuilder()
                    .where(net.renleria.mvp.db.PlayerStatisticsDao.Properties.ScheduleId.eq(scheduleId),
                            net.renleria.mvp.db.PlayerStatisticsDao.Properties.TeamId.eq(teamId),
                            net.renleria.mvp.db.PlayerStatisticsDao.Properties.IsPlaying.eq(false)).list();
        }
        // Uses the adapter built in setup, so the fragment must have been created through the
        // argument constructor.
        adapter.setData(list);
    }
}
