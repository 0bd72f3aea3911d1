/*
 * Lets the user buy 1, 10 or 20 schedule credits for one league and credits them once payment
 * succeeds. onCreate finds the league from the LeagueId extra and picks one of two price tables by
 * its format, and initView wires the three buy buttons. A click shows the channel dialog and
 * installs a listener. Once a channel is picked, that listener records the count in freeCounts and
 * calls payInPing, which posts the order through AccountManager and, when a charge comes back,
 * starts the payment activity. onActivityResult reads its pay_result and, on success, adds
 * freeCounts to the league before returning RESULT_OK to the caller.
 */
package net.renleria;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.pingplusplus.android.PingppLog;

import java.util.List;

import net.renleria.account.biz.AccountManager;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.League;
import net.renleria.live.db.LeagueDao;
import net.renleria.live.net.Urls;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.PayDialog;
import net.renleria.view.dialog.OneMessageDialog;

public class PayConfirmActivity extends Activity implements View.OnClickListener{
    /**
     * Sent as itemType on every order placed from this screen.
     */
    private static final String LEAGUEITEM = "LeagueSchedule";
    //购买1场赛程按钮
    private TextView buyOneSchedule;
    //购买10场赛程按钮
    private TextView buyTenSchedule;
    //购买20场赛程按钮
    private TextView buyTwentySchedule;
    //微信支付渠道
    private static final String CHANNEL_WECHAT = "wx";
    //阿里支付渠道
    private static final String CHANNEL_ALIPAY = "alipay";
    private long leagueId;
    private String toBuyOne;
    private String toBuyTen;
    private String toBuyTwenty;
    private TextView oneLeaguePrice;
    private TextView tenLeaguePrice;
    private TextView twentyLeaguePrice;
    private TextView tenSavePrice;
    private TextView twentySavePrice;
    /**
     * Passed to startActivityForResult in payInPing and checked in onActivityResult; the two must
     * match for a payment result to be handled.
     */
    private int REQUEST_CODE_PAYMENT = 1;
    private PayDialog  selectPayChannel;
    private CustomProgressDialog payDialog;
    private Dialog showSelectPayDialog;
    /**
     * Count recorded by the last channel callback, and the amount onActivityResult credits; a
     * later button click before the result arrives overwrites it.
     */
    private int freeCounts;
    private boolean isThreeOrFive = false;
    private  League league;
    /**
     * Amount strings for 1, 10 and 20 items, in that order; used for any format other than 3VS3
     * and when no league row is found.
     */
    private String[] v5Prive ={"9900","88000","160000"};
    /**
     * Amount strings in the same order, used only when the league format equals 3VS3.
     */
    private String[] v3Prive ={"3900","33000","60000"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.recharge_text);
        setContentView(R.layout.activity_pay_confirm);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra yields 0, which the check below rejects along with any negative id.
        leagueId  = getIntent().getLongExtra("LeagueId",0l);
        if(leagueId==0||leagueId<0){
            ToastUtil.makeLongText(this,getString(R.string.check_leaguID));
            finish();
        }
         // Looks up the stored league by id; only the first match is used, and an empty result
         // leaves league null.
         List<League> list = MatchBiz.leagueDao.queryBuilder().where(LeagueDao.Properties.LeagueId.eq(leagueId)).list();
        league = list.isEmpty() ? null : list.get(0);
        if(league!=null){
            league.getLeagueFormat();
        // Exact, case-sensitive match: only 3VS3 selects v3Prive, so a 5VS5 league gets 9900,
        // 88000 and 160000 as its three amounts.
        if(league.getLeagueFormat().equals("3VS3")) {
            isThreeOrFive = true;
            toBuyOne = v3Prive[0];
            toBuyTen = v3Prive[1];
            toBuyTwenty =v3Prive[2];
        }else{
        this.toBuyOne = v5Prive[0];
        toBuyTen = v5Prive[1];
        toBuyTwenty =v5Prive[2];
        }
        }else{
            toBuyOne = v5Prive[0];
            toBuyTen = v5Prive[1];
            toBuyTwenty =v5Prive[2];
        }
        // Created once and reused by every click, so each click replaces the listener on this same
        // dialog.
        selectPayChannel = new PayDialog(this);
        initView();
    }

    /**
     * The layout's default price labels stay unless the league is 3VS3, the same case that selects
     * v3Prive; then the simple label strings replace them.
     */
    private void initView() {
        buyOneSchedule = (TextView) findViewById(R.id.one_buybtn);
        buyTenSchedule = (TextView) findViewById(R.id.recharge_btn_ten);
        buyTwentySchedule = (TextView) findViewById(R.id.recharge_btn_twenty);
        oneLeaguePrice = (TextView) findViewById(R.id.one_price);
        tenLeaguePrice = (TextView) findViewById(R.id.price_text_ten);
        twentyLeaguePrice = (TextView) findViewById(R.id.price_text_twenty);
        tenSavePrice = (TextView) findViewById(R.id.ime_save_ten);
        twentySavePrice = (TextView) findViewById(R.id.ime_save_twenty);
        if(league!=null)
        if(league.getLeagueFormat().equals("3VS3")){
            oneLeaguePrice.setText(R.string.one_price_simple);
            tenLeaguePrice.setText(R.string.ten_price_simple);
            twentyLeaguePrice.setText(R.string.twenty_price_simple);
            tenSavePrice.setText(R.string.immediately_save_simple);
            twentySavePrice.setText(R.string.immediately_save_twenty_simple);
        }
        // All three buttons share onClick, which tells them apart by view id.
        buyOneSchedule.setOnClickListener(this);
        buyTenSchedule.setOnClickListener(this);
        buyTwentySchedule.setOnClickListener(this);
    }
    /**
     * 此处为PING++接口。用户可以自定义此流程
     * @param channel
     * @param subject
     */
    private void payInPing(final String channel,String subject,String amount,String itemType,String itemCount) {
        // Builds the order from the given channel, subject, amount, item type and count, plus
        // fixed currency cny, the body text and this league's id as itemId.
        // Urls.wrapRequestWithCode adds to params before checkPayStatisc sends them. The progress
        // dialog is kept in a field so the success callback can dismiss it.
        payDialog  = CustomProgressDialog.createDialog(this,true);
        payDialog.show();
        PingppLog.DEBUG = true;
        AccountManager payClient = AccountManager.newInstance(this);
        RequestParams params = new RequestParams();
        params.add("amount", amount);
        params.add("currency", "cny");
        params.add("subject",subject);
        params.add("body",getString(R.string.body_pay_text));
        params.add("channel", channel);
        params.add("itemType",itemType);
        params.add("itemId",""+leagueId);
        params.add("itemCount",itemCount);
        Urls.wrapRequestWithCode(params);
        payClient.checkPayStatisc(params);
        payClient.setPayListener(new AccountManager.PayListener() {
            @Override
            public void onPaySucceed(String charge) {
                if(payDialog!=null)
                payDialog.dismiss();
                Intent payIntent = new Intent();
                String packageName = getPackageName();
                // The payment screen is addressed by an explicit component: the app's package name
                // plus .wxapi.WXPayEntryActivity, so that class must exist in this package.
                ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                payIntent.setComponent(componentName);
                // The charge string returned by the order request travels under the
                // PaymentActivity CHARGE extra key.
                payIntent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
                // The outcome returns through onActivityResult with REQUEST_CODE_PAYMENT.
                startActivityForResult(payIntent, REQUEST_CODE_PAYMENT);
            }

            @Override
            public void onPayFail() {
                ToastUtil.badNetWork(PayConfirmActivity.this);
            }
        });
    }

    /**
     * 支付结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK is inspected. Any other result code shows nothing, and so does any
            // pay_result other than success, fail and cancel, such as invalid.
            if (resultCode == Activity.RESULT_OK) {
                final String result = data.getExtras().getString("pay_result");
                /**
                 * 处理返回值
                 * "success" - pay success
                 * "fail"    - pay fail
                 * "cancel"  - pay canceled
                 * "invalid" - pay init error
                 */
                if(result.equals("success")){
                    //成功的话，更新用户的免费联赛次数;
                    if(showSelectPayDialog!=null)
                    showSelectPayDialog.dismiss();
                    // Credits freeCounts only when the league row was found; with a null league
                    // the success is neither credited nor announced.
                    if(league!=null) {
                        MatchBiz.addLeagueFreeCounts(league, freeCounts);
                        final OneMessageDialog successDialo = new OneMessageDialog(this,getString(R.string.pay_success),true);
                        successDialo.show();
                        successDialo.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                            @Override
                            public void sureBtnClick() {
                                Intent intent = new Intent();
                                // The caller gets RESULT_OK only after credits were added and the
                                // user confirms the dialog.
                                setResult(RESULT_OK,intent);
                                finish();
                            }

                            @Override
                            public void negativeClick() {

                            }
                        });
                    }
                }else if(result.equals("fail")){
                    if(showSelectPayDialog!=null)
                    showSelectPayDialog.dismiss();
                    // Failure and cancel only show a message: both dialog callbacks are empty and
                    // the activity stays open.
                    final OneMessageDialog successDialo = new OneMessageDialog(this,getString(R.string.pay_failed),true);
                    successDialo.show();
                    successDialo.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                        @Override
                        public void sureBtnClick() {

                        }

                        @Override
                        public void negativeClick() {

                        }
                    });
                }else if(result.equals("cancel")){
                    if(showSelectPayDialog!=null)
                    showSelectPayDialog.dismiss();
                    final OneMessageDialog successDialo = new OneMessageDialog(this,getString(R.string.pay_cancel),true);
                    successDialo.show();
                    successDialo.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                        @Override
                        public void sureBtnClick() {

                        }

                        @Override
                        public void negativeClick() {

                        }
                    });
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu has no entries.
        return true;
    }


    /**
     * 点击返回键关闭页面
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen; every item, matched or not, is
        // reported as handled.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        // The channel dialog opens before the id is checked, so it shows for any click; the
        // listener set below decides which amount and count the chosen channel pays for.
        showSelectPayDialog = selectPayChannel.showSelectPayDialog();
        switch (v.getId()){
            case R.id.one_buybtn:
                selectPayChannel.setOnPayClckListener(new PayDialog.payClickListener() {
                    @Override
                    public void WxPay() {
                            payInPing(CHANNEL_WECHAT, getString(R.string.one_subject_text), toBuyOne,LEAGUEITEM,"1");
                        // Set after payInPing returns, but only read in onActivityResult, which
                        // runs after the payment screen closes.
                        freeCounts=1;
                    }

                    @Override
                    public void AliPay() {
                        payInPing(CHANNEL_ALIPAY, getString(R.string.one_subject_text), toBuyOne,LEAGUEITEM,"1");
                        freeCounts=1;
                    }
                });
                break;
            case R.id.recharge_btn_ten:
                selectPayChannel.setOnPayClckListener(new PayDialog.payClickListener() {
                    @Override
                    public void WxPay() {
                        // Each case differs only in subject string, amount field and count. The
                        // count is passed both as itemCount text and as freeCounts, e.g. 10 here.
                        payInPing(CHANNEL_WECHAT, getString(R.string.ten_subject_text), toBuyTen,LEAGUEITEM,"10");
                        freeCounts=10;
                    }

                    @Override
                    public void AliPay() {
                        payInPing(CHANNEL_ALIPAY, getString(R.string.ten_subject_text), toBuyTen,LEAGUEITEM,"10");
                        freeCounts=10;
                    }
                });

                break;
            case R.id.recharge_btn_twenty:
                selectPayChannel.setOnPayClckListener(new PayDialog.payClickListener() {
                    @Override
                    public void WxPay() {
                        payInPing(CHANNEL_WECHAT, getString(R.string.twenty_subject_text), toBuyTwenty,LEAGUEITEM,"20");
                        freeCounts=20;
                    }

                    @Override
                    public void AliPay() {
                        payInPing(CHANNEL_ALIPAY, getString(R.string.twenty_subject_text), toBuyTwenty,LEAGUEITEM,"20");
                        freeCounts=20;
                    }
                });
                break;
        }
    }
}
