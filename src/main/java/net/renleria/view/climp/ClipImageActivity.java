package net.renleria.view.climp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

/**
 * Cuts the square middle of a chosen picture ("picPath") for a portrait and hands it back as the
 * "data" Bitmap, the way the system crop screen does; "portraitCategory" goes back unchanged.
 */
public class ClipImageActivity extends Activity {

    private static final int OUTPUT_SIZE = 300;

    public static void startActivity(Activity activity, String picPath, int requestCode, int portraitCategory) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.putExtra("picPath", picPath);
        intent.putExtra("portraitCategory", portraitCategory);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap picture = BitmapFactory.decodeFile(getIntent().getStringExtra("picPath"));
        if (picture == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        Intent data = new Intent();
        data.putExtra("data", Bitmap.createScaledBitmap(square, OUTPUT_SIZE, OUTPUT_SIZE, true));
        data.putExtra("portraitCategory", getIntent().getIntExtra("portraitCategory", 0));
        setResult(RESULT_OK, data);
        finish();
    }
}
