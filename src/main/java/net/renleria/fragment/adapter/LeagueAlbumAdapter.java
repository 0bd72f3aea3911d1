/*
 * Shows league albums as half-screen-wide poster tiles and opens an album's web page when its tile
 * is tapped. setData swaps in a new list and redraws everything. onCreateViewHolder inflates the
 * tile, and the ViewHolder binds its poster view through ButterKnife. onBindViewHolder sizes and
 * pads each tile by position, loads the banner and attaches the click handler, which records the
 * album in ShareContentManager before starting WebBrowserActivity.
 */
package net.renleria.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.common.Constants;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.network.pojo.LeagueAlbum;
import net.renleria.util.CollectionUtil;
import net.renleria.util.DisplayUtil;
import net.renleria.util.LogoGlide;

public class LeagueAlbumAdapter extends RecyclerView.Adapter<LeagueAlbumAdapter.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<LeagueAlbum> albums;

    @Override
    public int getItemCount() {
        // Returns 0 whenever CollectionUtil.isEmpty reports the list empty, so a size is only read
        // from a populated list.
        if (!CollectionUtil.isEmpty(albums)) {
            return albums.size();
        }
        return 0;
    }

    public void setData(List<LeagueAlbum> albums) {
        // Keeps the caller's list by reference rather than copying it, then redraws every row.
        this.albums = albums;
        notifyDataSetChanged();
    }

    public LeagueAlbumAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        float l = UIUtil.dip2px(context, 10.0);
        float r = UIUtil.dip2px(context, 4.0);
        float width = DisplayUtil.getWidthInPx(context) / 2f;
        ViewGroup.LayoutParams layoutParams = holder.mPosterImageView.getLayoutParams();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
        // Even positions get 10dp on the left and 4dp on the right, odd positions the reverse, so
        // two neighbouring tiles keep 10dp at the screen edges and 8dp between them.
        if (position % 2 == 0) {//偶数
            holder.itemView.setPadding((int) l, 0, (int) r, 0);
        } else {
            holder.itemView.setPadding((int) r, 0, (int) l, 0);
        }
        // Worked example: a 1080px-wide screen at density 3 gives l=30 and r=12, so width = 540 -
        // 30 - 12 = 498px and height = (int)(498 * 0.438) = 218px.
        width = width - l - r;
        layoutParams.width = (int) width;
        layoutParams.height = (int) (width * 0.438f);
        holder.mPosterImageView.setLayoutParams(layoutParams);
        final LeagueAlbum album = albums.get(position);
        if (album != null) {
            LogoGlide.loadBase(album.getBannerUrl(), R.drawable.item_recommend_bg)
                    .into(holder.mPosterImageView);
            holder.itemView.setOnClickListener(view -> {
                // The album is stored first so ShareContentManager holds it while the detail page
                // is open; the URL is H5_BASE_URL followed by special/wechat/<id>.html.
                ShareContentManager.getInstance().setLeagueAlbum(album);
                String url = Constants.H5_BASE_URL + String.format("special/wechat/%s.html", album.getId());
                context.startActivity(WebBrowserActivity.newIntent(context, url, 1, RenleriaApplication.context().getString(R.string.album_detail)));
            });
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = this.inflater.inflate(R.layout.layout_home_league_album_item, viewGroup, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.league_album_poster_image)
        public ImageView mPosterImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
