/*
 * Shows a picture post in the home feed with a poster header above it. bindData runs the base
 * album binding and fills the header through TopHostInit. It then resizes the square image slots
 * so that three fit across the screen width. The slots (bThreePic*, bSixPic*, bNinePic* and
 * mbNinePicThreeContainer) are not declared here, so they come from the base class and its
 * binding.
 */
package net.renleria.news.viewholder.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.renleria.R;
import net.renleria.application.RenleriaApplication;
import net.renleria.network.pojo.News;
import net.renleria.news.viewholder.BaseAlbumViewHolder;
import net.renleria.util.DisplayUtil;
import net.renleria.view.CircleImageView;

/**
 *
 * 图片
 */
public class HomeAlbumViewHolder extends BaseAlbumViewHolder {

    @BindView(R.id.host_user_icon)
    public CircleImageView hostUserIcon;
    @BindView(R.id.host_user_name)
    public TextView hostUserName;
    @BindView(R.id.host_user_layout)
    public LinearLayout hostUserLayout;
    @BindView(R.id.blog_layout)
    public LinearLayout blogLayout;



    public RecyclerView.ViewHolder viewHolder;

    public HomeAlbumViewHolder(View itemView) {
        super(itemView);
        // Binding after super fills the four header and layout fields declared here.
        ButterKnife.bind(this, itemView);
    }

    public static HomeAlbumViewHolder newInstance(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_album_item, parent, false);
        return new HomeAlbumViewHolder(root);
    }

    @Override
    public void bindData(News news) {
        // The base binding runs first. The slot size is then recomputed on every bind from the
        // current screen width.
        super.bindData(news);
        TopHostInit.initHostData(itemView.getContext(), hostUserIcon, hostUserName, news);
        // padding is in dp and is converted to pixels below.
        int padding = 10;
        // Despite its name, screenWidth holds the side of one square slot. It is the screen width
        // minus four padding widths, divided by three. Example: a 1080 px screen where dip2px(10)
        // gives 30 yields (1080 - 120) / 3.0 = 320.0, which is truncated to 320 px when applied.
        float screenWidth = (DisplayUtil.getWidthInPx(RenleriaApplication.context()) - UIUtil.dip2px(RenleriaApplication.context(), padding) * 4) / 3.0f;
        // Width and height get the same value, which makes each slot square. The cast throws
        // ClassCastException if the slot's parent params are not RelativeLayout params.
        RelativeLayout.LayoutParams bThreePicOneLayout = (RelativeLayout.LayoutParams) bThreePicOne.getLayoutParams();
        bThreePicOneLayout.width = (int) screenWidth;
        bThreePicOneLayout.height = (int) screenWidth;
        // The params are set again so the view picks up the changed size on its next layout.
        bThreePicOne.setLayoutParams(bThreePicOneLayout);

        RelativeLayout.LayoutParams bThreePicTwoLayout = (RelativeLayout.LayoutParams) bThreePicTwo.getLayoutParams();
        bThreePicTwoLayout.width = (int) screenWidth;
        bThreePicTwoLayout.height = (int) screenWidth;
        bThreePicTwo.setLayoutParams(bThreePicTwoLayout);

        RelativeLayout.LayoutParams bThreePicThreeLayout = (RelativeLayout.LayoutParams) bThreePicThree.getLayoutParams();
        bThreePicThreeLayout.width = (int) screenWidth;
        bThreePicThreeLayout.height = (int) screenWidth;
        bThreePicThree.setLayoutParams(bThreePicThreeLayout);


        // The six-picture slots get the same square size as the three-picture ones.
        RelativeLayout.LayoutParams bSixPicOneLayout = (RelativeLayout.LayoutParams) bSixPicOne.getLayoutParams();
        bSixPicOneLayout.width = (int) screenWidth;
        bSixPicOneLayout.height = (int) screenWidth;
        bSixPicOne.setLayoutParams(bSixPicOneLayout);

        RelativeLayout.LayoutParams bSixPicTwoLayout = (RelativeLayout.LayoutParams) bSixPicTwo.getLayoutParams();
        bSixPicTwoLayout.width = (int) screenWidth;
        bSixPicTwoLayout.height = (int) screenWidth;
        bSixPicTwo.setLayoutParams(bSixPicTwoLayout);

        RelativeLayout.LayoutParams bSixPicThreeLayout = (RelativeLayout.LayoutParams) bSixPicThree.getLayoutParams();
        bSixPicThreeLayout.width = (int) screenWidth;
        bSixPicThreeLayout.height = (int) screenWidth;
        bSixPicThree.setLayoutParams(bSixPicThreeLayout);


        // Only the first two nine-picture slots are image views sized directly. The third position
        // is sized through its container, mbNinePicThreeContainer, further down.
        RelativeLayout.LayoutParams bNinePicOneLayout = (RelativeLayout.LayoutParams) bNinePicOne.getLayoutParams();
        bNinePicOneLayout.width = (int) screenWidth;
        bNinePicOneLayout.height = (int) screenWidth;
        bNinePicOne.setLayoutParams(bNinePicOneLayout);

        RelativeLayout.LayoutParams bNinePicTwoLayout = (RelativeLayout.LayoutParams) bNinePicTwo.getLayoutParams();
        bNinePicTwoLayout.width = (int) screenWidth;
        bNinePicTwoLayout.height = (int) screenWidth;
        bNinePicTwo.setLayoutParams(bNinePicTwoLayout);

        // The container gets the same square size as the other slots.
        RelativeLayout.LayoutParams bNinePicThreeContainerLayout = (RelativeLayout.LayoutParams) mbNinePicThreeContainer.getLayoutParams();
        bNinePicThreeContainerLayout.width = (int) screenWidth;
        bNinePicThreeContainerLayout.height = (int) screenWidth;
        mbNinePicThreeContainer.setLayoutParams(bNinePicThreeContainerLayout);
    }
}
