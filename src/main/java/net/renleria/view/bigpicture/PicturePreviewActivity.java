package net.renleria.view.bigpicture;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import net.renleria.photoview.BigPhotoViewActivity;

/**
 * Full-screen view of one picture (a logo, an avatar, a certificate), started with its "url": the
 * photo viewer BigPhotoViewActivity showing that one image.
 */
public class PicturePreviewActivity extends BigPhotoViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ArrayList<String> urlList = new ArrayList<>();
        urlList.add(intent.getStringExtra("url"));
        intent.putStringArrayListExtra("urlList", urlList);
        super.onCreate(savedInstanceState);
    }
}
