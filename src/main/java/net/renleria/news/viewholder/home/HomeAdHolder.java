/*
 * Shows an advertisement row in the home feed. newInstance inflates the layout and the constructor
 * binds the three views. fillData copies the ad's title and description, loads its image and sets
 * a click that opens the ad's link in the in-app browser.
 */
package net.renleria.news.viewholder.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import net.renleria.R;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.mvp.db.Ad;
import net.renleria.network.pojo.News;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;

/**
 * @Description: 广告处理
 */
public class HomeAdHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.home_item_ad_name)
    public TextView mAdName;
    @BindView(R.id.home_item_ad_describe)
    public TextView mAdDescribe;
    @BindView(R.id.home_item_ad_picture)
    public ImageView mPicture;

    public HomeAdHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static HomeAdHolder newInstance(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_ad_item, parent, false);
        return new HomeAdHolder(root);
    }

    /**
     * 填充广告数据
     */
    public void fillData(News news) {

        Ad ad = news.getAd();
        Context context = itemView.getContext();
        // With no ad the method returns before touching any view. A recycled row therefore keeps
        // the text, image and click listener it showed before.
        if (ad == null) {
            return;
        }

        // TextUtils.isEmpty is true for both null and "", so either case sets an empty string and
        // the view never shows an earlier ad's text.
        mAdDescribe.setText(TextUtils.isEmpty(ad.getDescription()) ? "" : ad.getDescription());
        mAdName.setText(TextUtils.isEmpty(ad.getTitle()) ? "" : ad.getTitle());
        // originalUrl feeds the image load, while url is the click target. Both are read once, so
        // the listener captures this ad's link.
        String originalUrl = ad.getOriginalUrl();
        String url = ad.getUrl();

        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(originalUrl).dontAnimate())
                .placeholder(R.drawable.bg_media_default)).error(R.drawable.bg_media_default)).into(mPicture);
        // An empty or null link shows a short toast instead of opening the browser. Otherwise the
        // browser opens url with the blog-detail title string. The image load above shows the
        // default drawable while loading and on failure.
        itemView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(url)) {
                ToastUtil.makeShortText(context, StringUtil.getStringId(R.string.not_find_ad_web_url));
            }else {
                    context.startActivity(WebBrowserActivity.newIntent(context, url, 0, StringUtil.getStringId(R.string.title_activity_blog_detail)));
                }
        });

    }
}
