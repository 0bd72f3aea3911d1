/*
 * Supplies the banner's pages: onCreateHolder builds each page as a full-size, center-cropped
 * ImageView, and onBindView loads the item's cover URL into it through LogoGlide. The
 * skipPlaceholder flag, set by the three-argument constructor and false otherwise, decides whether
 * the load shows R.drawable.ic_banner as a placeholder. Binding does nothing once the hosting
 * activity is destroyed.
 */
package net.renleria.fragment;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.renleria.R;
import net.renleria.model.FindCdContent;
import net.renleria.util.LogoGlide;

public class RecommendBannerAdapter extends BannerAdapter<FindCdContent, RecommendBannerAdapter.ImageViewHolder> {

    public Activity activity;
    public boolean skipPlaceholder;

    /**
     * Starts with an empty list, so no pages exist until data reaches the base adapter.
     */
    public RecommendBannerAdapter(Activity activity) {
        this(activity, new ArrayList<>());
    }

    public RecommendBannerAdapter(Activity activity, List<FindCdContent> data) {
        super(data);
        this.activity = activity;
    }

    public RecommendBannerAdapter(Activity activity,List<FindCdContent> mDatas,boolean skipPlaceholder) {
        super(mDatas);
        this.activity = activity;
        this.skipPlaceholder = skipPlaceholder;
    }

    @Override
    public void onBindView(ImageViewHolder holder, FindCdContent data, int position, int size) {
        // Returning early means no image load is started for a destroyed host, and the view keeps
        // whatever it last showed.
        if (activity.isDestroyed()) {
            return;
        }
        if (skipPlaceholder) {
            LogoGlide.loadBase(data.getCoverUrl()).into(holder.imageView);
        }else{
            LogoGlide.loadBase(data.getCoverUrl(),R.drawable.ic_banner).into(holder.imageView);
        }

    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and crops covers whose aspect ratio differs from the
        // banner's.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }


    /**
     * The holder's root view is the image itself, so onBindView needs no view lookup.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
