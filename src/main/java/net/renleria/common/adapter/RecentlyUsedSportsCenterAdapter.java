/*
 * Lists the sports centers stored for one league, one name per row. The constructor loads the rows
 * straight from the sports center DAO, filtered on the league id it is given. setList can later
 * swap in another list, and getCount, getItem and getView all read whichever list is current.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.SportsCenter;
import net.renleria.live.db.SportsCenterDao;

/**********************************************************
 *                近期使用的场馆adapter
 **********************************************************/

public class RecentlyUsedSportsCenterAdapter extends BaseAdapter {
    private List<SportsCenter> sportsCenters;
    private LayoutInflater inflater;
    private Long leagueId;
    private Context cntxt;
    public RecentlyUsedSportsCenterAdapter(Long leagueId,Context context){
        super();
        this.leagueId=leagueId;
        this.cntxt=context;
        this.inflater=LayoutInflater.from(context);
        // The query runs once, here. Later changes in the store are not picked up unless a new
        // list is passed to setList.
        sportsCenters= MatchBiz.sportsCenterDao.queryBuilder().where(SportsCenterDao.Properties.LeagueId.eq(leagueId)).list();
     }

     /**
      * Replaces the backing list without notifying the list view; call notifyDataSetChanged
      * afterwards so the rows are redrawn.
      */
     public void setList(List<SportsCenter> sportsCenters) {
          this.sportsCenters = sportsCenters;
     }

      /**
       * 获得场馆列表
       * @return  sportsCenter list
       */
      public List<SportsCenter> getList() {
          return this.sportsCenters;
      }
     @Override
     public int getCount() {
          return sportsCenters.size();
     }
     @Override
     public SportsCenter getItem(int position) {
          return sportsCenters.get(position);
     }
     @Override
     public long getItemId(int position) {
          // Ids are just positions, so an id does not stay with a sports center if the list
          // changes.
          return position;
     }
     @Override
     public View getView(int index, View view, ViewGroup parent) {
          // Each call inflates a fresh row with no parent; the view passed in is not reused.
          LinearLayout inflate= (LinearLayout) inflater.inflate(R.layout.common_textview_listitem, null);
          TextView tx=(TextView)inflate.findViewById(R.id.tv);
          tx.setText(sportsCenters.get(index).getSportsCenterName());
          return  inflate;
     }
}
