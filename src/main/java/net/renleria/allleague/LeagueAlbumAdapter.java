/*
 * Shows league albums as a list of cover images. Each row's image is loaded with Glide from a
 * fixed image host plus the album's banner path. Tapping a row hands the album to the share
 * manager and opens the in-app browser on a page built from the album id. The album list is used
 * as passed in, and getItemCount treats a null list as empty.
 */
package net.renleria.allleague;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.network.pojo.LeagueAlbum;

public class LeagueAlbumAdapter extends RecyclerView.Adapter<LeagueAlbumAdapter.VH> {

    private final List<LeagueAlbum> albums;

    private final Context context;

    LeagueAlbumAdapter(List<LeagueAlbum> albums, Context context) {
        this.albums = albums;
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false, because RecyclerView attaches the row itself. The
        // parent is still passed so the row's layout params take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.item_league_album, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        // Needs no null check here: a null list gives a count of 0, so no position is ever bound.
        LeagueAlbum album = albums.get(position);

        // dontAnimate turns off Glide's transition, so a recycled row shows its new cover without
        // a fade.
        Glide.with(context)
                .load("http://img.hoops.example/" + album.getBannerUrl())
                .dontAnimate()
                .into(holder.cover);

        // The listener is set again on each bind, so a recycled row opens the album it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener(view -> openAlbumDetail(album, view));
    }

    private void openAlbumDetail(LeagueAlbum album, View view) {
        ShareContentManager.getInstance().setLeagueAlbum(album);
        // For example, an album id of 42 gives the path special/wechat/42.html on the mobile host.
        String url = "http://m.hoops.example/" + String.format("special/wechat/%s.html", album.getId());
        context.startActivity(WebBrowserActivity.newIntent(context, url,
                1, RenleriaApplication.context().getString(R.string.album_detail)));
    }

    @Override
    public int getItemCount() {

        if (null == albums) {
            return 0;
        }
        return albums.size();
    }

    static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.cover)
        ImageView cover;

        VH(View itemView) {
            super(itemView);
            // Fills the cover field through the matching view binding, which looks the image up by
            // id in this row.
            ButterKnife.bind(this, itemView);
        }
    }
}
