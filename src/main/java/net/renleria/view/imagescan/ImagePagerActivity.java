package net.renleria.view.imagescan;

import android.content.Intent;
import android.os.Bundle;

import net.renleria.photoview.BigPhotoViewActivity;

/**
 * The image pager (swipe through a post's images) under the name the feeds use: it is
 * BigPhotoViewActivity, started with "image_urls" (ArrayList of String) and "image_index".
 */
public class ImagePagerActivity extends BigPhotoViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putStringArrayListExtra("urlList", intent.getStringArrayListExtra("image_urls"));
        intent.putExtra("position", intent.getIntExtra("image_index", 0));
        super.onCreate(savedInstanceState);
    }
}
