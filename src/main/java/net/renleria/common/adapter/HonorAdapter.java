/*
 * Feeds a ListView with honor rows built from a list of PrizeShowModel entries. Each row is one of
 * three kinds: a group heading, a fixed prize header, or a winner row. getItemViewType picks the
 * kind from the model's isTitle and isPrizeTitle flags. getView then either inflates a fresh
 * layout and stores a holder in its tag, or rebinds a recycled view through that tag. Winner rows
 * load a user avatar or team logo through the shared ImageLoader and open a team or user screen on
 * tap. The list is held by reference, so the caller owns it and must notify the adapter after
 * changing it.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import net.renleria.MyTeamActivity;
import net.renleria.OtherUserActivity;
import net.renleria.R;
import net.renleria.hb.views.CircleImageView;
import net.renleria.model.PrizeShowModel;

public class HonorAdapter extends BaseAdapter {

    /**
     * Built once from the constructor's context and used to inflate every row layout.
     */
    private LayoutInflater from;
    private List<PrizeShowModel> prizeShow;
    private Context context;
    /**
     * Both option sets cache in memory and on disk and decode as RGB_565. They differ only in
     * placeholder: options shows the default head for user avatars, and teamOptions shows the
     * default logo for team logos.
     */
    private DisplayImageOptions teamOptions;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * These are the view type codes returned by getItemViewType. getView switches on the literals
     * 0, 1 and 2, so these values must stay equal to those cases and stay below getViewTypeCount.
     */
    private int TITLE = 0;
    private int PRIZETITLE = 1;
    private int UNIT = 2;

    public HonorAdapter(Context context, List<PrizeShowModel> prizeShow) {
        from = LayoutInflater.from(context);
        this.context = context;
        this.prizeShow = prizeShow;

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.head_default)
                .showImageOnFail(R.drawable.head_default)
                .showImageForEmptyUri(R.drawable.head_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        teamOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_logo_default)
                .showImageOnFail(R.drawable.ic_logo_default)
                .showImageForEmptyUri(R.drawable.ic_logo_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();

    }

    @Override
    public int getCount() {
        return prizeShow.size();
    }

    @Override
    public Object getItem(int position) {
        return prizeShow.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a fixed entry once the
        // list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return. ListView only hands
        // back a convertView of the same type, which is what keeps the getTag casts in getView
        // valid.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        PrizeShowModel prizeShowModel = prizeShow.get(position);
        // isTitle is checked first, so a model with both flags set is a TITLE row, and one with
        // neither flag set is a UNIT winner row.
        return prizeShowModel.isTitle() ? TITLE : (prizeShowModel.isPrizeTitle() ? PRIZETITLE : UNIT);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrizeShowModel prizeShowModel = prizeShow.get(position);
        // A null convertView means no recycled row of this type is available. The layout is
        // inflated here and its holder stored in the tag for later reuse.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case 0:
                    HonorTitleViewHolder titleHolder = new HonorTitleViewHolder();
                    convertView = from.inflate(R.layout.rank_title, null);
                    titleHolder.group_name = (TextView) convertView.findViewById(R.id.group_name);
                    titleHolder.group_name.setText(prizeShowModel.getPriceName());
                    convertView.setTag(titleHolder);
                    break;
                // The prize header carries no per-row data, so no holder or tag is kept for it.
                case 1:
                    convertView = from.inflate(R.layout.price_content_title, null);
                    break;
                case 2:
                    final HonorViewHolder holder = new HonorViewHolder();
                    convertView = from.inflate(R.layout.honor_content, null);
                    holder.icon = (CircleImageView) convertView.findViewById(R.id.icon);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.prze_name = (TextView) convertView.findViewById(R.id.prze_name);
                    holder.honor_content = (LinearLayout) convertView.findViewById(R.id.honor_content);

                    // Only type "person" shows the winning user; any other type reads the winning
                    // team. The head path is appended to a fixed image URL prefix, and the
                    // matching placeholder set is passed along.
                    if (prizeShowModel.getType().equals("person")) {
                        ImageLoader.getInstance().displayImage("http://www.sportsclub.example/140_" + prizeShowModel.getpWinUser().getHeadPath(), holder.icon, options);
                        holder.name.setText(prizeShowModel.getpWinUser().getUserName());
                        holder.prze_name.setText(prizeShowModel.getpWinUser().getPrizeName());
                    } else {
                        ImageLoader.getInstance().displayImage("http://www.sportsclub.example/140_" + prizeShowModel.getpWinTeam().getHeadPath(), holder.icon, teamOptions);
                        holder.name.setText(prizeShowModel.getpWinTeam().getTeamName());
                        holder.prze_name.setText(prizeShowModel.getpWinTeam().getPrizeName());
                    }
                    // The click picks its target by testing for "team", so any type other than
                    // "team" opens the user screen with that user's details.
                    holder.honor_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            if (prizeShowModel.getType().equals("team")) {
                                intent.putExtra("teamId", prizeShowModel.getpWinTeam().getTeamId());
                                intent.setClass(context, MyTeamActivity.class);
                            } else {
                                intent.setClass(context, OtherUserActivity.class);
                                // A null user id falls back to "0", which gives 0L. A non-numeric
                                // id makes Long.valueOf throw NumberFormatException at tap time.
                                intent.putExtra("userId", Long.valueOf(prizeShowModel.getpWinUser().getUserId() != null ? prizeShowModel.getpWinUser().getUserId() : "0"));
                                intent.putExtra("userName", prizeShowModel.getpWinUser().getUserName());
                                intent.putExtra("have", true);
                            }
                            context.startActivity(intent);
                        }
                    });
                    convertView.setTag(holder);
                    break;
            }
        } else {
            // Recycled path: the view already carries the holder for this type, so only its text,
            // image and listener are rebound.
            switch (getItemViewType(position)) {
                case 0:
                    HonorTitleViewHolder titleHolder = (HonorTitleViewHolder) convertView.getTag();
                    titleHolder.group_name.setText(prizeShowModel.getPriceName());
                    break;
                case 1:
                    // A new prize header is inflated here instead of reusing convertView, and the
                    // returned view has no tag.
                    convertView = from.inflate(R.layout.price_content_title, null);
                    break;
                case 2:
                    final HonorViewHolder holder = (HonorViewHolder) convertView.getTag();
                    if (prizeShowModel.getType().equals("person")) {
                        ImageLoader.getInstance().displayImage("http://www.sportsclub.example/140_" + prizeShowModel.getpWinUser().getHeadPath(), holder.icon, options);
                        holder.name.setText(prizeShowModel.getpWinUser().getUserName());
                        holder.prze_name.setText(prizeShowModel.getpWinUser().getPrizeName());
                    } else {
                        ImageLoader.getInstance().displayImage("http://www.sportsclub.example/140_" + prizeShowModel.getpWinTeam().getHeadPath(), holder.icon, teamOptions);
                        holder.name.setText(prizeShowModel.getpWinTeam().getTeamName());
                        holder.prze_name.setText(prizeShowModel.getpWinTeam().getPrizeName());
                    }
                    // The listener is set again on each reuse, so a recycled row opens the entry
                    // now shown at this position rather than the one it was first built for.
                    holder.honor_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            if (prizeShowModel.getType().equals("team")) {
                                intent.putExtra("teamId", prizeShowModel.getpWinTeam().getTeamId());
                                intent.setClass(context, MyTeamActivity.class);
                            } else {
                                intent.setClass(context, OtherUserActivity.class);
                                intent.putExtra("userId", Long.valueOf(prizeShowModel.getpWinUser().getUserId() != null ? prizeShowModel.getpWinUser().getUserId() : "0"));
                                intent.putExtra("userName", prizeShowModel.getpWinUser().getUserName());
                                intent.putExtra("have", true);
                            }
                            context.startActivity(intent);
                        }
                    });
                    break;
            }
        }
        return convertView;
    }

    /**
     * Caches the winner row's subviews so that rebinding a recycled row skips findViewById.
     */
    class HonorViewHolder {
        private TextView prze_name;
        private CircleImageView icon;
        private TextView name;
        private LinearLayout honor_content;
    }

    class HonorTitleViewHolder {
        private TextView group_name;
    }
}
