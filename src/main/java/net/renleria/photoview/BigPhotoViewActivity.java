/*
 * Full-screen pager for viewing a list of images passed in the intent, starting at a given index.
 * A row of dots below the pager marks the current page, and `position` tracks which dot is lit. A
 * tap on any image closes the screen. A long press offers to save the image: the save runs on a
 * background thread and reports back to a main-thread Handler by message code, which closes the
 * progress dialog and shows a toast.
 */
package net.renleria.photoview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import net.renleria.R;
import net.renleria.util.AppManager;
import net.renleria.util.AppUtils;
import net.renleria.util.StringUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

/**
 * @description 图片浏览控件
 */
public class BigPhotoViewActivity extends AppCompatActivity
{
    /**
     * Image URLs from the intent; their count sets both the number of pages and the number of
     * dots.
     */
    private ArrayList<String> urlList;
    private LinearLayout pointsLayout;
    private ViewPager viewPager;
    private MyViewPagerAdapter adapter;
    /**
     * Index of the dot currently drawn white; the page listener reads it to blank the old dot
     * before lighting the new one.
     */
    private int position;

    private CustomProgressDialog progressDialog;

    /**
     * Message codes handed to AppUtils.saveImage; the handler below tells success from failure by
     * them.
     */
    private final int saveSuccessWhat = 1000;

    private final int saveFailWhat = 1001;


    /**
     * Created on the main thread, so handleMessage runs there even when the save thread sends the
     * message, and the dialog and toast can be touched safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case saveFailWhat:
                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                    ToastUtil.makeShortText(BigPhotoViewActivity.this, getString(R.string.save_picture_failed));

                    break;
                case saveSuccessWhat:
                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                    // On success, msg.obj is appended to the success text as it stands.
                    ToastUtil.makeShortText(BigPhotoViewActivity.this, getString(R.string.save_picture_success) + msg.obj);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_photo_view);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        // With no "position" extra the viewer opens on the first image.
        position = getIntent().getIntExtra("position", 0);
        // The extras must contain "urlList"; every later step calls urlList.size().
        urlList = getIntent().getExtras().getStringArrayList("urlList");
        initViews();
        initListeners();

    }

    private void initViews()
    {

        viewPager = (ViewPager) findViewById(R.id.viewpager);


        adapter = new MyViewPagerAdapter(this, urlList);
        viewPager.setAdapter(adapter);

        pointsLayout = (LinearLayout) findViewById(R.id.points);

        //小圆点
        for (int i = 0; i < urlList.size(); i++)
        {
            // Each dot is 20×20 pixels with a 10-pixel left margin, and all start blank.
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.drawable.point_blank);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 10;
            imageView.setLayoutParams(params);
            pointsLayout.addView(imageView);
        }

        // The position must lie inside the list, since getChildAt returns null for an index beyond
        // the last dot.
        pointsLayout.getChildAt(position).setBackgroundResource(R.drawable.point_white);
        //当只有一个点的时候隐藏小圆点
        if (urlList.size() == 1)
        {
            // With a single image there is nothing to page through, so the dot row is hidden.
            pointsLayout.setVisibility(View.GONE);
        } else
        {
            pointsLayout.setVisibility(View.VISIBLE);
        }

        //初始化跳转到特定页
        viewPager.setCurrentItem(position);
    }


    private void initListeners()
    {
        //滑动切换适配器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // ViewPager reports the index of the leftmost visible page here; taking it modulo
                // the list size keeps it within the dots, e.g. 2 % 5 = 2.
                int realSize = position % urlList.size();
                // The field is qualified because the parameter shadows it; it holds the previously
                // lit dot.
                pointsLayout.getChildAt(BigPhotoViewActivity.this.position).setBackgroundResource(R.drawable.point_blank);
                pointsLayout.getChildAt(realSize).setBackgroundResource(R.drawable.point_white);
                BigPhotoViewActivity.this.position = realSize;
            }

            @Override
            public void onPageSelected(int position)
            {

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });


        // A single tap on any page closes the viewer, whatever its index.
        adapter.setOnClickListener(position -> finish());


        //处理长点击事件
        adapter.setOnLongClickListener(new MyViewPagerAdapter.OnLongClickListener()
        {
            @Override
            public void onLongClick(int position, View v)
            {
                // The dialog has one item, the "store in phone" text, so any choice starts a save.
                AlertDialog.Builder builder = new AlertDialog.Builder(BigPhotoViewActivity.this, R.style.WHITdialog);
                final String[] langs = new String[] {StringUtil.getStringId(R.string.tx_store_in_phone)};

                builder.setItems(langs, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The progress dialog is created as not cancelable and stays until the
                        // handler dismisses it.
                        progressDialog = CustomProgressDialog.createDialog(BigPhotoViewActivity.this,
                            false);
                        progressDialog.setMessage("正在保存");// 内容
                        progressDialog.show();
                        // The save runs off the main thread; its outcome comes back only through
                        // the handler and the two message codes.
                        new Thread()
                        {
                            @Override
                            public void run()
                            {
                                super.run();
                                // v is the PhotoView that the adapter created for this page, so
                                // the cast to ImageView holds.
                                ImageView imageView = (ImageView) v;

                                AppUtils.saveImage(imageView, BigPhotoViewActivity.this, handler, saveSuccessWhat, saveFailWhat);
                            }
                        }.start();
                    }
                });
                builder.show();
            }
        });
    }
}
