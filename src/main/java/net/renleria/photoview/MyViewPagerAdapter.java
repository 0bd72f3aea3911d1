/*
 * Pager adapter that shows one zoomable PhotoView per URL. Each page loads a smaller variant first
 * as a thumbnail and then the full image. Taps and long presses are passed to the listener
 * interfaces that the owner sets, together with the page index.
 */
package net.renleria.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import net.renleria.R;

public class MyViewPagerAdapter extends PagerAdapter {
    private ArrayList<String> urls;
    private Context context;
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;

    public MyViewPagerAdapter(Context context, ArrayList<String> urls) {
        this.urls = urls;
        this.context=context;
    }

    @Override
    public int getCount() {
        // One page per URL; the list is used as given, not copied.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page's key object is its view, as returned by instantiateItem.
        return arg0 ==arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A new view is built each time a page is created, because destroyItem removes the old
        // one.
        PhotoView view = new PhotoView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = urls.get(position);
        loadImage(context, view, url);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener must be set before a tap, since it is called without a null check.
                clickListener.onClick(position);
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false reports the long press as not consumed.
                longClickListener.onLongClick(position, v);
                return false;
            }
        });


        container.addView(view);

        // The view is returned as the page key, matching isViewFromObject.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // 设置长点击接口
    public void setOnLongClickListener(OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    // 对外暴露点击接口
    public interface OnClickListener {
        void onClick(int position);
    }

    // 对外暴露长点击接口
    public interface OnLongClickListener {
        void onLongClick(int position, View v);
    }


    private void loadImage(Context context, final ImageView view, final String url) {

        // Every "960_" in the URL becomes "140_", e.g. "a/960_p.jpg" gives "a/140_p.jpg"; a URL
        // without that text loads twice, unchanged.
        String overrideUrl = url.replace("960_","140_");

        RequestBuilder<Drawable> thumbnailRequest = Glide
            .with(context)
            .load(overrideUrl);


        // The placeholder shows until the thumbnail arrives, and the full image replaces the
        // thumbnail once it has loaded.
        Glide
            .with(context)
            .load(url)
            .thumbnail(thumbnailRequest)
            .placeholder(R.drawable.ic_photo_default)
            .into(view);
    }


}
