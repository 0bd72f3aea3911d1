/*
 * Renders match cover images from inflated layouts or scroll views into bitmaps and writes them to
 * one shared file under the public Pictures directory. The layout-based builders fill in the time
 * and team text, pick a random background from coverBackgroundIds, then measure and lay out the
 * detached view before drawing it. The getCoverFile and getCutCoverFile overloads pass those
 * bitmaps, or one supplied by the caller, to either the full-quality writer or the size-limited
 * writer. Every save targets the same Woao/cover.png, so each call replaces the previous image.
 */
package net.renleria.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import net.renleria.R;
import net.renleria.application.RenleriaApplication;

public class CoverManager {


    /**
     * Holds eight background drawables, and getDrawableId picks one at random for each schedule
     * cover.
     */
    public int[] coverBackgroundIds = {R.drawable.ic_live_cover_bg_a, R.drawable.ic_live_cover_bg_b,
            R.drawable.ic_live_cover_bg_c, R.drawable.ic_live_cover_bg_d, R.drawable.ic_live_cover_bg_e,
            R.drawable.ic_live_cover_bg_f, R.drawable.ic_live_cover_bg_g, R.drawable.ic_live_cover_bg_h};

    public static CoverManager instance;


    /**
     * Creates the shared instance on first use; synchronization stops two threads from each
     * building their own.
     */
    public static synchronized CoverManager getInstance() {
        if (instance == null) {
            instance = new CoverManager();
        }
        return instance;
    }

    @NonNull
    private File saveCoverPng(Bitmap bitmap) {
        // mkdir creates only the last folder, and a write failure is only printed, so the returned
        // File may be missing or incomplete.
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File renleRia = new File(root.getAbsolutePath() + File.separator + "Woao");
        if (!renleRia.exists()) {
            renleRia.mkdir();
        }
        File cover = new File(renleRia, "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cover;
    }

    @NonNull
    private File saveCompressedCover(Bitmap bitmap) {
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File renleRia = new File(root.getAbsolutePath() + File.separator + "Woao");
        if (!renleRia.exists()) {
            renleRia.mkdir();
        }
        File cover = new File(renleRia, "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
            long length = out.getChannel().size();
            // The channel size is what the PNG pass has written; above 102400 bytes, a second
            // stream reopens the same file, truncating it, and rewrites it as JPEG at quality 50
            // while it keeps its .png name.
            if (length > 1024 * 100L) {
                try (FileOutputStream jpgStream = new FileOutputStream(cover)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, jpgStream);
                    jpgStream.flush();
                }
            }
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cover;
    }

    /**
     * 压缩图片
     **/
    public Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

        int options = 100;
        // Sizes are truncated to whole kilobytes, so 100.9 KB counts as 100 and ends the loop;
        // passes run at quality 100 again, then 90, 80 and on down to 0, after which options
        // becomes -10 and the loop stops whatever the size.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        // Decoding the shrunken JPEG bytes yields a new bitmap with the same pixel dimensions but
        // lower quality.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
    }

    public Bitmap getBitmapByViewCache(View view) {
        // An inflated view that is not attached to a window has no size, so it is measured with
        // UNSPECIFIED specs to take its natural size and laid out at the origin before its drawing
        // cache is built.
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public Bitmap getBitmapFromLayout(String time, String left, String right) {
        View cover = LayoutInflater.from(RenleriaApplication.context()).inflate(R.layout.cover_layout, null);
        TextView gameTime = cover.findViewById(R.id.cover_game_time);
        TextView coverA = cover.findViewById(R.id.cover_game_a);
        TextView coverB = cover.findViewById(R.id.cover_game_b);
        LinearLayout coverBg = cover.findViewById(R.id.cover_bg);
        ButterKnife.bind(cover);
        gameTime.setText(time);
        coverA.setText(left);
        coverB.setText(right);
        coverBg.setBackgroundResource(getDrawableId());
        Bitmap bitmap = null;
        // This is the same measure-and-layout step as getBitmapByViewCache, and it is needed so
        // that getWidth and getHeight below are not zero; the bitmap uses RGB_565, which has no
        // alpha channel.
        cover.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cover.layout(0, 0, cover.getMeasuredWidth(), cover.getMeasuredHeight());
        //创建一个bitmap
        bitmap = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(), Bitmap.Config.RGB_565);
        // 利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        // 把view中的内容绘制在画布上
        cover.draw(canvas);
        return bitmap;
    }


    public Bitmap getCacheFromScheduleLayout(String time, String left, String right) {
        View cover = LayoutInflater.from(RenleriaApplication.context()).inflate(R.layout.cover_layout, null);
        TextView gameTime = cover.findViewById(R.id.cover_game_time);
        // Sets a condensed font on the time text; otherwise this matches getBitmapFromLayout but
        // captures the view through its drawing cache instead of a new canvas.
        gameTime.setTypeface(TypefaceUtil.get(RenleriaApplication.context(), "futura_condensed.otf"));
        TextView coverA = cover.findViewById(R.id.cover_game_a);
        TextView coverB = cover.findViewById(R.id.cover_game_b);
        LinearLayout coverBg = cover.findViewById(R.id.cover_bg);
        ButterKnife.bind(cover);
        gameTime.setText(time);
        coverA.setText(left);
        coverB.setText(right);
        coverBg.setBackgroundResource(getDrawableId());
        return getBitmapByViewCache(cover);
    }

    public Bitmap getCacheFromTeamOrLeague(String time, String left, Bitmap bg) {
        View cover = LayoutInflater.from(RenleriaApplication.context()).inflate(R.layout.cover_team_or_league_layout, null);
        TextView gameTime = cover.findViewById(R.id.cover_game_time);
        gameTime.setTypeface(TypefaceUtil.get(RenleriaApplication.context(), "futura_condensed.otf"));
        TextView coverA = cover.findViewById(R.id.cover_game_a);
        ImageView coverBackground = cover.findViewById(R.id.cover_background);
        coverBackground.setImageBitmap(bg);
        // TextUtils.isEmpty is true for null as well as "", so a null time also shows as blank.
        if (TextUtils.isEmpty(time)) {
            gameTime.setText("");
        } else {
            gameTime.setText(time);
        }
        coverA.setText(left);
        return getBitmapByViewCache(cover);
    }

    public File getCoverFile(String time, String left, String right) {
        // Writes the schedule cover at full PNG quality into the shared cover.png.
        return saveCoverPng(getCacheFromScheduleLayout(time, left, right));
    }

    public File getCoverFile(Bitmap bitmap) {
        return saveCoverPng(bitmap);
    }


    public File getCutCoverFile(Bitmap bitmap) {
        return saveCompressedCover(bitmap);
    }


    public File getCutCoverFile(String time, String left, String right) {
        // Renders the same layout as getCoverFile, then passes it through the writer that falls
        // back to JPEG above 100 KB.
        return saveCompressedCover(getCacheFromScheduleLayout(time, left, right));
    }


    public int getDrawableId() {
        Random random = new Random();
        // nextInt(length) returns 0 to 7, so every background can be picked and the index stays
        // inside the array.
        return coverBackgroundIds[random.nextInt(coverBackgroundIds.length)];
    }

    public Bitmap getPosterBitmapByView(ScrollView scrollView) {
        // Height is the sum of the children's current heights, which covers the whole scrolled
        // content; the view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        int h = 0;
        Bitmap bitmap = null;
        // get the actual height of scrollview
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();

        }
        DisplayUtil.dip2px(RenleriaApplication.context(), 100.0F);
        // create bitmap with the actual height of scrollview
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
}
