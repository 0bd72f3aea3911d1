/*
 * Screen where the user picks how many extra teams to add to a league, sees the price and starts
 * an Alipay payment. Pressing and holding the add or reduce button starts a background thread that
 * posts a message to the main-thread handler every 200 ms, and the handler changes selectedCount
 * and refreshes the count and price text. The threads and the touch handling share the running
 * flag and the plusThread and miusThread references, and a thread keeps looping only while both
 * still allow it. The buy button reads payAmount, which is recalculated on every change to
 * selectedCount, and a successful payment returns RESULT_OK and closes the screen.
 */
package net.renleria.leaguepage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import net.renleria.R;
import net.renleria.manager.AlipayManager;
import net.renleria.mvp.customInteface.DoubleCallBackListener;
import net.renleria.util.AppUtils;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

/**
 * 选择球队数量界面
 */
public class TeamCountActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.amount_add)
    public LinearLayout mAmountAdd;
    @BindView(R.id.amount_text)
    public TextView mAmountText;
    @BindView(R.id.amount_reduce)
    public LinearLayout mAmountReduce;
    @BindView(R.id.total_price)
    public TextView mTotalPrice;
    @BindView(R.id.to_buy)
    public TextView mToBuy;
    @BindView(R.id.schedule_count)
    public RelativeLayout mScheduleCount;
    /**
     * Extra teams to buy. It starts at 0 and changes only on the main thread through the handler,
     * which never lets it drop below 0.
     */
    public int selectedCount = 0; // 购买队伍数量
    /**
     * Teams the league already has. The displayed total is this plus selectedCount.
     */
    public int currentTeamCount; // 当前队伍数量
    public int pricePerTeam = 9 ; // 每支队伍的单价,单位为元
    public int extraCount ;

    public int stepSize = 1;
    public long leagueId; // 联赛id
    public CustomProgressDialog progressDialog;
    public String payAmount; // 当前支付金额,单位为分,2900代表29

    /**
     * The add thread currently allowed to run. A PlusThread stops once this no longer refers to
     * it.
     */
    public PlusThread plusThread;
    public MiusThread miusThread;
    /**
     * Shared by both directions. Touch down and move set it to true, and touch up or cancel set it
     * to false, which ends the current thread's loop at its next check.
     */
    public boolean running;

    /*
	 * 此方法可以使app的字体大小不随系统大小改变
	 * @see android.app.Activity#getResources()
	 */
    @Override
    public Resources getResources() {
        //领取资源
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        //将字体大小按比例固定
        if (config.fontScale != 1.0F) {
            // Changing the configuration object alone is not enough; updateConfiguration applies
            // the scale to the resources so later text lookups use it.
            config.fontScale = 1.0F;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        return res;
    }

    /*
	 * 当系统的字体调整的时候,当管理activity的资源时，我们的fontscale不会被置成1,导致显示混乱。
	 * 此方法控制资源管理不乱调整
	 * @param newConfig
	 * @see android.app.Activity#onConfigurationChanged(android.content.res.Configuration)
	 */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1.0F)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_team_count);

        ButterKnife.bind(this);

        mToolbarTitle.setText(R.string.text_confirm_order);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(v -> finish());

        // Defaults to 8 teams and league id 0 when the caller does not pass them.
        currentTeamCount = getIntent().getIntExtra("currentTeamCount",8);
        leagueId = getIntent().getLongExtra("leagueId",0l);
        mAmountText.setText(currentTeamCount + "");
        // Touch listeners are used instead of click listeners so that press, move and release can
        // start and stop the repeating thread.
        mAmountAdd.setOnTouchListener(new CompentOnTouch());
        mAmountReduce.setOnTouchListener(new CompentOnTouch());
    }

    @OnClick(R.id.to_buy)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_buy:
                if (selectedCount > 0) {
                    // The title shows the new total. For example, 8 current teams and 2 selected
                    // gives "升级至10支球队", and the goods number sent is "2".
                    startPayment("alipay", "升级至" + (selectedCount + currentTeamCount) + "支球队", payAmount + "",
                            AppUtils.OrderType.LEAGUE_TEAM.toString(), selectedCount + "");
                } else {
                    ToastUtil.makeShortText(getActivity(), "请选择购买的球队数量");
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        JPushInterface.onResume(this);
    }

    /**
     * Returns true for every event so that the view keeps receiving move, up and cancel events
     * after the initial down.
     */
    public class CompentOnTouch implements View.OnTouchListener{
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (view.getId()) {
                case R.id.amount_add:
                    controlThread(TeamCountActivity.this, "plus", event.getAction());
                    break;
                case R.id.amount_reduce:
                    controlThread(TeamCountActivity.this, "mius", event.getAction());
                    break;
            }
            return true;
        }
    }

    private void updateAmountText() {
        mAmountText.setText((selectedCount + currentTeamCount) + "");
        updateTotalPrice();
    }

    private void updateTotalPrice() {
        // The price is shown in yuan and stored in cents. For example, 3 teams at 9 yuan shows
        // "¥27.00" and sets payAmount to "2700".
        mTotalPrice.setText("¥" + (selectedCount * pricePerTeam) +".00");
        payAmount = selectedCount * pricePerTeam * 100+"";
    }

    /**
     * 支付操作
     *
     * @param payType     选择支付的方式
     * @param orderName   支付订单标题
     * @param orderAmount 支付金额
     */
    private void startPayment(String payType, String orderName, String orderAmount, String orderType, String goodsNo) {
        // The dialog is kept in a field so that the payment callbacks can dismiss it later.
        progressDialog = CustomProgressDialog.createDialog(getActivity(), true);
        progressDialog.show();
        // The order name is passed as both the first and second argument, together with the league
        // id and the number of teams bought.
        AlipayManager.getInstance().checkPayStatisc(orderName, orderName, orderType, leagueId + "", goodsNo, this);
        AlipayManager.getInstance().setBackListener(new DoubleCallBackListener() {
            @Override
            public void onSucceed() {
                if (getProgressDialog(TeamCountActivity.this) != null) {
                    getProgressDialog(TeamCountActivity.this).dismiss();
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail() {
                if (getProgressDialog(TeamCountActivity.this) != null) {
                    getProgressDialog(TeamCountActivity.this).dismiss();
                }
            }
        });
    }

    public static void controlThread(TeamCountActivity activity, String position, int action) {
        activity.updateThreadState(position, action);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 1:
                    // Message 1 decreases the count, and this check stops it at 0.
                    if (getSelectedCount(TeamCountActivity.this) > 0){
                        decrementSelectedCount(TeamCountActivity.this);
                        refreshAmount(TeamCountActivity.this);
                    }
                    break;
                // Message 2 increases the count. There is no upper limit.
                case 2:
                    incrementSelectedCount(TeamCountActivity.this);
                    refreshAmount(TeamCountActivity.this);
                    break;
            }
        }
    };

    public static int getSelectedCount(TeamCountActivity activity) {
        return activity.selectedCount;
    }

    public static int incrementSelectedCount(TeamCountActivity activity) {
        // Returns the value from before the increase; callers ignore it.
        return activity.selectedCount++;
    }

    public static int decrementSelectedCount(TeamCountActivity activity) {
        return activity.selectedCount--;
    }

    public static void refreshAmount(TeamCountActivity activity) {
        activity.updateAmountText();
    }

    public static CustomProgressDialog getProgressDialog(TeamCountActivity activity) {
        return activity.progressDialog;
    }

    public class PlusThread extends Thread {

        @Override
        public void run() {
            // The thread exits when touch up clears running or when a new press replaces
            // plusThread.
            while (isRunning(TeamCountActivity.this) && plusThread == this) {
                try {
                    // The sleep comes before the send, so the first step happens 200 ms after the
                    // press. A quick tap still changes the count by exactly one: the thread wakes,
                    // sends once, and then sees that running is false.
                    Thread.sleep(200);
                    handler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    public class MiusThread extends Thread {
        @Override
        public void run() {
            while (isRunning(TeamCountActivity.this) && miusThread == this) {
                try {
                    Thread.sleep(200);
                    handler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    // action: 0 按下, 1 抬起, 2 移动
    private void updateThreadState(String position, int action) {
        if ("mius".equals(position)) {
            if (action == MotionEvent.ACTION_DOWN) {
                // A new thread is created for every press. Setting the other direction's reference
                // to null makes any thread still running in that direction exit at its next check.
                miusThread = new MiusThread();
                plusThread = null;
                running = true;
                miusThread.start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (null != miusThread) {
                    // Only clears the shared flag. The thread finishes the sleep it is in before
                    // it stops.
                    running = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (null != miusThread) {
                    // A move keeps the repeat going, including after a cancel has cleared the
                    // flag.
                    running = true;
                }
            }
        } else if ("plus".equals(position)) {
            if (action == MotionEvent.ACTION_DOWN) {
                plusThread = new PlusThread();
                miusThread = null;
                running = true;
                plusThread.start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (null != plusThread) {
                    running = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (null != plusThread) {
                    running = true;
                }
            }
        }
    }

    public static boolean isRunning(TeamCountActivity activity) {
        return activity.running;
    }

    /**
     * Gives the toast and dialog helpers an Activity reference.
     */
    private Activity getActivity() {
        return this;
    }
}
