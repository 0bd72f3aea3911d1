/*
 * Shows a splash image loaded from the adUrl extra, using the local splash drawable while it
 * loads, on failure, or for an empty URL. A background thread sleeps 1.5 seconds, then starts
 * LoginActivity from the application context and finishes this screen. If the activity is
 * destroyed first, the thread is interrupted during its sleep, so LoginActivity is not started.
 */
package net.renleria;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class NetWelCome extends BaseActivity {

    @BindView(R.id.net_wel_img)
    ImageView netWelImg;
    private Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_net_wel_come);
        ButterKnife.bind(this);

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.splash)          //设置图片在下载期间显示的图片
                .showImageOnFail(R.drawable.splash)             //设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(R.drawable.splash)        //设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true)                            //设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)                              //设置下载的图片是否缓存在SD卡中
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)            //设置图片的解码类型
                .build(); 
        String adUrl = this.getIntent().getStringExtra("adUrl");
        ImageLoader.getInstance().displayImage(adUrl,netWelImg,options);
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the start is made from the application
        // context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        splashThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Waits 1500 ms before leaving the splash screen.
                    Thread.sleep(1500);
                    getApplicationContext().startActivity(intent);
                    NetWelCome.this.finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });
        splashThread.start();

    }

    @Override
    protected void onDestroy() {
        if (splashThread != null) {
            splashThread.interrupt();
        }
        super.onDestroy();
    }
}
