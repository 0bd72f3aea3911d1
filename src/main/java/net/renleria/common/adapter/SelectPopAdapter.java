/*
 * Shows a mixed list of StageLeagueGroup entries in a ListView, where each entry's type string
 * chooses between a heading row and a selectable content row. getItemViewType classifies the
 * entry, getView inflates or reuses a row of that type, and intiTitle or initContent fill its
 * holder. Content rows show a stage or league group name with a marker when the entry is selected;
 * heading rows show one of two fixed labels.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.renleria.R;
import net.renleria.model.StageLeagueGroup;

public class SelectPopAdapter extends BaseAdapter {
    /**
     * Type values returned by getItemViewType; both are below getViewTypeCount, as ListView
     * requires.
     */
    public final int TYPE_TITLE=0;
    public final int TYPE_CONTENT=1;

    public Context context;
    public List<StageLeagueGroup> groups;
    public LayoutInflater inflater;


    public SelectPopAdapter(Context context, List<StageLeagueGroup> groups) {
        this.context = context;
        this.groups = groups;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep heading and content rows in separate recycle pools, so the tag cast in
        // getView matches the row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        StageLeagueGroup stageLeagueGroup = groups.get(position);
        // Only "stage" and "leagueGroup" are content; every other type string, "stagetitle"
        // included, is a heading.
        if(stageLeagueGroup.getType().equals("stage")||stageLeagueGroup.getType().equals("leagueGroup"))
         type =TYPE_CONTENT;
          else
        type =TYPE_TITLE;
            return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The type is decided per position before inflating, so a new row gets the layout and
            // holder class matching its entry.
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_TITLE:

                    convertView = inflater.inflate(R.layout.title_20, null);
                    ViewHolder holder = new ViewHolder(convertView);
                    intiTitle(position, holder);
                    convertView.setTag(holder);
                    break;

                case TYPE_CONTENT:

                    convertView = inflater.inflate(R.layout.common_textview_listitem, null);
                    ContentViewHolder holder2 = new ContentViewHolder(convertView);
                    initContent(position, holder2);
                    convertView.setTag(holder2);
                    break;

                default:
            }
        } else {
            // A recycled row is rebound through the holder in its tag, cast to the class that this
            // type's branch created.
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_TITLE:
                    ViewHolder holder = (ViewHolder) convertView.getTag();
                    intiTitle(position, holder);
                    break;

                case TYPE_CONTENT:
                    ContentViewHolder holder2 = (ContentViewHolder) convertView.getTag();
                    initContent(position, holder2);
                    break;

                default:
            }
        }
        return convertView;
    }

    public void initContent(int position, ContentViewHolder holder2) {
        StageLeagueGroup stageLeagueGroup = groups.get(position);
        // Visibility is set in both branches so a recycled row does not keep another entry's
        // marker.
        if (stageLeagueGroup.isSelected()) {
            holder2.selectImage.setVisibility(View.VISIBLE);
        } else {
            holder2.selectImage.setVisibility(View.GONE);
        }
        // A "stage" entry shows its stage name; a "leagueGroup" entry shows its league group name.
        if (stageLeagueGroup.getType().equals("stage")) {

            holder2.tv.setText(stageLeagueGroup.getStageName());
        } else {
            holder2.tv.setText(stageLeagueGroup.getLeagueGroupName());
        }

    }

    public void intiTitle(int position, ViewHolder holder) {
        StageLeagueGroup stageLeagueGroup = groups.get(position);
        // "stagetitle" gets one label; any other heading type gets the other.
        if (stageLeagueGroup.getType().equals("stagetitle")) {
            holder.groupName.setText("阶段");
        } else {
            holder.groupName.setText("分组");
        }
    }

    public static class ViewHolder {

        @BindView(R.id.group_name)
        public TextView groupName;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);

        }


    }

    public static class ContentViewHolder {

        @BindView(R.id.tv)
        public TextView tv;
        @BindView(R.id.select_image)
        public ImageView selectImage;

        public ContentViewHolder(View view) {

            ButterKnife.bind(this, view);

        }
    }
}
