/*
 * Fills a list view with one row per League, showing two text lines, an emblem and an applying
 * label. The constructor keeps an inflater and builds one set of image options through
 * initListLoader. getView reuses rows through a ViewHolder tag, starts an emblem load or shows the
 * default icon, and shows the label only while the league is not passed. setList swaps the backing
 * list by reference. The list view redraws only after notifyDataSetChanged is called, which
 * setList does not do.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import net.renleria.R;
import net.renleria.live.db.League;

public class LeaguesAdapter extends BaseAdapter {


    /**
     * The backing list, read directly by getCount, getItem and getView. It is replaced only
     * through the constructor or setList.
     */
    private List<League> leagues;
    /**
     * Holds the league of the row most recently bound in getView and is overwritten on every call.
     */
    private League league;
    private LayoutInflater mInflater;
    private DisplayImageOptions options;
    private Context context;

    private ImageLoader imageLoader;

    public LeaguesAdapter(Context context, List<League> list) {
        this.leagues = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.initListLoader();
    }

    /**
     * 初始化 ImageLoader
     */
    private void initListLoader() {

        // The default league icon stands in while loading, on failure and for an empty URI. Images
        // are cached in memory and on disk and decoded as RGB_565.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_logo_default)
                .showImageOnFail(R.drawable.ic_logo_default)
                .showImageForEmptyUri(R.drawable.ic_logo_default)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        imageLoader = ImageLoader.getInstance();
    }


    /**
     * Only the reference is replaced: no copy is made and no refresh is triggered here.
     */
    public void setList(List<League> list) {

        try {
            this.leagues = list;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getCount() {
        return leagues.size();
    }

    @Override
    public Object getItem(int i) {
        return leagues.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // There is no parent at inflation, so the layout params on the root of the row layout
            // are ignored.
            convertView = mInflater.inflate(R.layout.leagues_auth_item, null);


            holder.leagueLogo = (ImageView) convertView
                    .findViewById(R.id.league_logo);
            holder.leagueApplying = (TextView) convertView
                    .findViewById(R.id.league_applying);
            holder.leagueShortName = (TextView) convertView
                    .findViewById(R.id.league_short_name);
            holder.leagueName = (TextView) convertView.findViewById(R.id.league_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        league = leagues.get(pos);
        // The short-name view shows the value of getPersonalUrl. The name view shows the short
        // name with every space removed, so "City League" becomes "CityLeague".
        holder.leagueShortName.setText(league.getPersonalUrl());
        holder.leagueName.setText(league.getLeagueShortName().replace(" ", ""));

        // checkActualViewSize is false, so the loader sizes the image without reading the view's
        // measured width and height.
        ImageAware imageAware = new ImageViewAware(holder.leagueLogo, false);
        // 加载图片
        if (league.getEmblemUrl() != null && league.getEmblemUrl().replaceAll(" ", "").length() > 0 &&
                !league.getEmblemUrl().contains("default")) {
            // Loading is skipped when the emblem path is null, is blank once spaces are removed,
            // or contains "default" anywhere. This test is broader than the full-path match used
            // for team logos. Skipped rows get the local default icon.
            imageLoader.displayImage("http://www.hoops.example/140_" + league.getEmblemUrl(), imageAware, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                // On completion the bitmap is set on the view passed back by the loader. The other
                // callbacks do nothing, leaving the placeholders from options in place.
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ((ImageView) view).setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        } else {
            // The icon is reset explicitly so a recycled row does not keep another league's
            // emblem.
            holder.leagueLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_logo_default));
        }

        // A league that is not passed shows the red applying label. A passed league hides it with
        // GONE, so it takes no space. Both branches are needed because the label view is recycled
        // along with the row.
        if (!league.getIsPass()) {
            holder.leagueApplying.setBackgroundResource(R.drawable.concern_red);
            holder.leagueApplying.setText(R.string.league_create_applying);
            holder.leagueApplying.setVisibility(View.VISIBLE);
        } else {
            holder.leagueApplying.setVisibility(View.GONE);
        }


        return convertView;
    }


    /**
     * The holder is static, so it holds no reference to the adapter. There is one per inflated
     * row, stored as that row's tag.
     */
    static class ViewHolder {
        TextView leagueApplying;
        ImageView leagueLogo;
        TextView leagueShortName;
        TextView leagueName;
    }
}
