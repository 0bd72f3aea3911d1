/*
 * Shows an order confirmation screen for buying a number of rounds for a team or a league, and
 * computes the total in yuan and the amount to pay in fen. onCreate reads the intent extras and
 * fetches the team or league. It then calls bindViews, which sets priceType, productKey, roundName
 * and the listeners, and after that it loads the price list and calls showPrices. Quantity changes
 * from the plus and minus buttons, the discount rows or typing all reprice through the shared
 * fields amount, basePrice, favorablePrice and favorableFifthPrice. The buy button hands the
 * channel, description, fen amount, product key and target id to AlipayManager, whose success
 * callback posts a sticky event and finishes with RESULT_OK.
 */
package net.renleria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import net.renleria.live.model.LeagueSchedulePrice;
import net.renleria.manager.AlipayManager;
import net.renleria.mvp.customInteface.DoubleCallBackListener;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.network.service.LeagueService;
import net.renleria.network.service.TeamService;
import net.renleria.schedulelive.db.TeamBase;
import net.renleria.schedulelive.event.EventBugSignal;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener, so every tappable view registered in bindViews is handled by the
 * single switch in onClick.
 */
public class PayActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Taken from the isTeam extra; it selects team pricing with tiers at 10 and 50 rounds instead
     * of a single league base price.
     */
    private boolean isTeam;
    private TeamBase team;
    private LeagueInfo league;
    private long leagueId;
    private TextView leagueNameText, productNameText, productPriceText, totalPriceText;
    private TextView favorableText;
    private TextView favorableTwoText, favorablePriceText, favorableTwoPriceText;
    private EditText amountText;
    private CheckBox wxCheckBox, aliCheckBox;
    private TextView toBuyButton,unitNameText;
    private ImageView amountAddButton, amountReduceButton;
    private View favorableLinear, favorableTwoLinear, favorableLine, favorableTwoLine;
    private CustomProgressDialog progressDialog;
    /**
     * Product label from the intent. Comparing it with the recharge string picks detail or simple
     * pricing and the round name.
     */
    private String product;
    //支付渠道,默认是支付宝
    private String payChannel = PAY_ALIPAY;
    public final static String PAY_WX = "wx", PAY_ALIPAY = "alipay";
    private List<LeagueSchedulePrice> schedulePrices;
    /**
     * Prices per round in whole yuan. For teams, showPrices sets them by dividing fen values by
     * 100. For leagues, loadLeaguePrices sets basePrice directly. favorablePrice applies from 10
     * rounds and favorableFifthPrice from 50.
     */
    private int basePrice, favorablePrice, favorableFifthPrice;
    /**
     * Total to pay in fen, as a decimal string, kept in step with the shown total by every
     * repricing and sent by the buy button.
     */
    private String payAmountFen;
    /**
     * The chosen quantity starts at 1. The reduce button and the text watcher never let it drop
     * below 1.
     */
    private int amount = 1, defaultAmount = 1;
    /**
     * productKey names what is bought in the payment call: a SIMPLE or DETAIL league key, or
     * BATTLE_DETAIL_KEY for a team recharge. priceType is "detail" or "simple" and is sent with
     * the team price request.
     */
    private String productKey,priceType;
    public final static String SIMPLE_3VS3 = "LEAGUE_SIMPLE3VS3";
    public final static String SIMPLE_5VS5 = "LEAGUE_SIMPLE5VS5";
    public final static String DETAIL_3VS3 = "LEAGUE_DETAIL3VS3";
    public final static String DETAIL_5VS5 = "LEAGUE_DETAIL5VS5";
    public final static String PC_SHOW = "LEAGUE_PCSHOW";
    public final static String BATTLE_DETAIL_KEY = "BATTLE_DETAIL";
    private String roundName;
    /**
     * Stays 0 when the teamId extra is absent, and 0 makes the team branch of onCreate close the
     * screen.
     */
    private Long teamId = 0L;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.text_confirm_order);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        // A missing LeagueId yields 0, which the league branch rejects below.
        leagueId = getIntent().getLongExtra("LeagueId", 0);
        String teamIdStr = getIntent().getStringExtra("teamId");
        if(teamIdStr!=null){
            // A non-numeric teamId string makes Long.valueOf throw NumberFormatException here.
            teamId = Long.valueOf(teamIdStr);
        }
        isTeam = getIntent().getBooleanExtra("isTeam",false);
        product = getIntent().getStringExtra("product");
        CustomProgressDialog dialog = CustomProgressDialog.createDialog(this, false);
        // The team is fetched before any view is bound, because bindViews reads the team name.
        if(isTeam){
            if (teamId == 0 || teamId < 0) {
                ToastUtil.makeLongText(this, getString(R.string.check_teamID));
                finish();
                return;
            }
            dialog.show();
            // bindViews must run before loadTeamPrices, because it sets priceType, which the price
            // request sends. On error the screen closes.
            TeamService.getInstance().getTeamInfo(this.teamId).subscribe(teamBase -> {
                dialog.dismiss();
                team=teamBase;
                bindViews();
                loadTeamPrices();
            },e->{
                dialog.dismiss();
                e.printStackTrace();
                finish();
            });
        }else {
            if (leagueId == 0 || leagueId < 0) {
                ToastUtil.makeLongText(this, getString(R.string.check_leaguID));
                finish();
                return;
            }
            // Same sequence for a league: bind views first, because they read the league short
            // name, then load prices; on error the screen closes.
            LeagueService.getInstance().leagueInfo(this.leagueId).subscribe(league->{
                dialog.dismiss();
                this.league=league;
                bindViews();
                loadLeaguePrices();
            },e->{
                dialog.dismiss();
                e.printStackTrace();
                finish();
            });
        }

    }
    /**
     * Picks the detail or simple price and key from the product label and the league format. Any
     * format other than 3VS3 maps to the 5VS5 keys. A null result leaves basePrice at 0 but still
     * calls showPrices, and an error disables the buy button.
     */
    private void  loadLeaguePrices(){
        LeagueService.getInstance().getLeaguePrices(""+leagueId)
                .subscribe(price->{
                    if(price != null){
                            if (this.product.equals(getString(R.string.recharge_text))) {
                                if (league.getLeagueFormat().equals("3VS3")) {
                                    productKey = DETAIL_3VS3;
                                } else {
                                    productKey = DETAIL_5VS5;
                                }
                                basePrice = price.getDetailPrice();
                            } else {
                                if (league.getLeagueFormat().equals("3VS3")) {
                                    productKey = SIMPLE_3VS3;
                                } else {
                                    productKey = SIMPLE_5VS5;
                                }
                                basePrice = price.getSimplePrice();
                            }
                    }
                    showPrices();
        },e->{
            e.printStackTrace();
            toBuyButton.setEnabled(false);
        });
    }

    /**
     * Requests the team's price list for the current priceType. A status other than 1, a null
     * response or an error disables the buy button.
     */
    private void loadTeamPrices(){
        TeamService.getInstance().getTeamPrices(""+teamId,priceType)
                .subscribe(teamPricesResponse -> {
                    if(teamPricesResponse!=null&&teamPricesResponse.getStatus()==1){
                        JsonObject message = teamPricesResponse.getMessage();
                        // leagueSchedulePrices arrives as a JSON array inside a string, so it is
                        // parsed a second time with Gson into the list that showPrices walks.
                        String priceJson = message.get("leagueSchedulePrices").getAsString();
                        schedulePrices = new Gson().fromJson(priceJson, new TypeToken<List<LeagueSchedulePrice>>() {}.getType());
                        showPrices();
                    } else {
                        toBuyButton.setEnabled(false);
                    }
                },e->{
                    e.printStackTrace();
                    toBuyButton.setEnabled(false);
                });
    }

    /**
     * Looks up the order views, sets priceType and roundName from the product label, shows the
     * discount rows and the battle key for a team recharge, and installs the text, focus and click
     * listeners. It reads team or league, so it can run only after one of them is set.
     */
    private void bindViews(){
        leagueNameText = (TextView) findViewById(R.id.pay_league_name);
        unitNameText = (TextView) findViewById(R.id.uint_name_texts);
        productNameText = (TextView) findViewById(R.id.pay_product_name);
        productPriceText = findViewById(R.id.pay_product_price);
        favorablePriceText = findViewById(R.id.pay_favorable_price);
        favorableTwoPriceText = findViewById(R.id.pay_favorable_two_price);
        favorableText = findViewById(R.id.favorable_text);
        favorableTwoText = findViewById(R.id.favorable_two_text);
        totalPriceText = findViewById(R.id.total_price);
        toBuyButton = findViewById(R.id.to_buy);
        amountText = findViewById(R.id.amount_text);
        amountText.setText(amount + "");
        amountAddButton = findViewById(R.id.amount_add);
        amountReduceButton = findViewById(R.id.amount_reduce);
        wxCheckBox = findViewById(R.id.wx_pay_checkbox);
        aliCheckBox = findViewById(R.id.ali_pay_checkbox);
        favorableLinear = findViewById(R.id.favorable_linear);
        favorableTwoLinear = findViewById(R.id.favorable_two_linear);
        favorableLine = findViewById(R.id.favorable_line);
        favorableTwoLine = findViewById(R.id.favorable_two_line);
        // favorablePrice is still 0 at this point. For teams, showPrices later rewrites this text
        // with the real ten-round price.
        favorableText.setText(getResources().getString(R.string.favorable_text) + favorablePrice + "元");
        if (product.equals(getString(R.string.recharge_text))) {
            roundName = getString(R.string.full_round);
            priceType="detail";
            if(isTeam){
                favorableLinear.setVisibility(View.VISIBLE);
                favorableLine.setVisibility(View.VISIBLE);
                favorableTwoLinear.setVisibility(View.VISIBLE);
                favorableTwoLine.setVisibility(View.VISIBLE);
                productKey = BATTLE_DETAIL_KEY;
            }
        } else {
            roundName = getString(R.string.standard_round);
            priceType="simple";
        }
        amountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text counts as 1. A typed 0 is reset to 1 and written back by
                // setupAmountView, which fires this watcher again with "1". Every change then
                // reprices through updatePriceByAmount.
                if (s.length() > 0) {
                    amount = Integer.valueOf(s.toString());
                    if (Integer.valueOf(s.toString()) == 0) {
                        amount = 1;
                        setupAmountView();
                    }
                } else {
                    amount = 1;
                }
                updatePriceByAmount();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        amountText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Posted so that moving the cursor to the end runs after the focus change has been
                // handled.
                amountText.post(() -> amountText.setSelection(amountText.length()));
            }
        });
        if (isTeam) {
            unitNameText.setText(R.string.tx_team_name);
            // Falls back to the short name when the full team name is null.
            leagueNameText.setText(team.getTeam().getTeamName() != null ? team.getTeam().getTeamName() : team.getTeam().getTeamShortName());
        } else {
            leagueNameText.setText(league.getLeagueShortName());
        }
        productNameText.setText(product);
        amountAddButton.setOnClickListener(this);
        amountText.setOnClickListener(this);
        amountReduceButton.setOnClickListener(this);
        wxCheckBox.setOnClickListener(this);
        aliCheckBox.setOnClickListener(this);
        toBuyButton.setOnClickListener(this);
        favorableLinear.setOnClickListener(this);
        favorableTwoLinear.setOnClickListener(this);
    }

    /**
     * Writes amount back into the field and reprices using the same tiers as updatePriceByAmount.
     * Setting the text also fires the watcher, which reprices again. Example for a team with
     * basePrice 20, favorablePrice 15 and amount 12: the total shows ¥180.00, the discount line
     * shows - ¥60.00, and payAmountFen is "18000".
     */
    private void setupAmountView() {
        // Replaces the focus listener from bindViews with one that behaves the same way.
        amountText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    amountText.post(new Runnable() {
                        @Override
                        public void run() {
                            amountText.setSelection(amountText.length());
                        }
                    });
                }
            }
        });
        amountText.setText(amount + "");
        if (isTeam) {
            // From 50 rounds the fifty-round price applies and only the second discount line shows
            // the saving. From 10 to 49 only the first line does, and below 10 both lines are
            // blank.
            if (amount >= 50) {
                totalPriceText.setText("¥" + favorableFifthPrice * amount + ".00");
                favorablePriceText.setText("");
                favorableTwoPriceText.setText("- ¥" + (basePrice - favorableFifthPrice) * amount + ".00");
                payAmountFen = String.valueOf(favorableFifthPrice * amount * 100);
            } else if (amount >= 10 && amount < 50) {
                totalPriceText.setText("¥" + favorablePrice * amount + ".00");
                favorableTwoPriceText.setText("");
                favorablePriceText.setText("- ¥" + (basePrice - favorablePrice) * amount + ".00");
                payAmountFen = String.valueOf(favorablePrice * amount * 100);
            } else {
                favorableTwoPriceText.setText("");
                totalPriceText.setText("¥" + basePrice * amount + ".00");
                favorablePriceText.setText("");
                payAmountFen = String.valueOf(basePrice * amount * 100);
            }
        } else {
            // League pricing has no tiers: both price types multiply basePrice by amount.
            if (priceType.equals("detail")) {
                totalPriceText.setText("¥" + basePrice * amount + ".00");
                payAmountFen = String.valueOf(basePrice * amount * 100);
            } else {
                totalPriceText.setText("¥" + basePrice * amount + ".00");
                payAmountFen = String.valueOf(basePrice * amount * 100);
            }
        }
    }

    /**
     * Reprices from the current amount without touching the text field, so the text watcher can
     * call it without re-entering itself. Example for a team with basePrice 20 and
     * favorableFifthPrice 12 at amount 50: the total shows ¥600.00, the discount shows - ¥400.00,
     * and payAmountFen is "60000".
     */
    private void updatePriceByAmount() {
        if (isTeam) {
            if (amount >= 50) {
                totalPriceText.setText("¥" + favorableFifthPrice * amount + ".00");
                favorablePriceText.setText("");
                favorableTwoPriceText.setText("- ¥" + (basePrice - favorableFifthPrice) * amount + ".00");
                payAmountFen = String.valueOf(favorableFifthPrice * amount * 100);
            } else if (amount >= 10 && amount < 50) {
                totalPriceText.setText("¥" + favorablePrice * amount + ".00");
                favorableTwoPriceText.setText("");
                favorablePriceText.setText("- ¥" + (basePrice - favorablePrice) * amount + ".00");
                payAmountFen = String.valueOf(favorablePrice * amount * 100);
            } else {
                favorableTwoPriceText.setText("");
                totalPriceText.setText("¥" + basePrice * amount + ".00");
                favorablePriceText.setText("");
                payAmountFen = String.valueOf(basePrice * amount * 100);
            }
        } else {
            if (priceType.equals("detail")) {
                totalPriceText.setText("¥" + basePrice * amount + ".00");
                payAmountFen = String.valueOf(basePrice * amount * 100);
            } else {
                totalPriceText.setText("¥" + basePrice * amount + ".00");
                payAmountFen = String.valueOf(basePrice * amount * 100);
            }
        }
    }


    /**
     * For teams, reads the base, ten-round and fifty-round prices from the entries whose
     * scheduleCount is 0, 10 or 50, and ignores other counts. Fen is converted to yuan by integer
     * division, so 1550 fen shows as 15. The total and payAmountFen are reset for a single round,
     * whatever amount currently holds.
     */
    private void showPrices() {
        if (isTeam) {
            for (LeagueSchedulePrice schedulePrice : schedulePrices) {
                if (schedulePrice.getScheduleCount() == 0) {
                    productPriceText.setText("¥" + schedulePrice.getPrice() / 100 + ".00");
                    basePrice = schedulePrice.getPrice() / 100;
                } else if (schedulePrice.getScheduleCount() == 10) {
                    favorableText.setText(getResources().getString(R.string.favorable_text) + schedulePrice.getPrice() / 100 + "元");
                    favorablePrice = schedulePrice.getPrice() / 100;
                } else if (schedulePrice.getScheduleCount() == 50) {
                    favorableTwoText.setText(getResources().getString(R.string.favorable_fifth_text) + schedulePrice.getPrice() / 100 + "元");
                    favorableFifthPrice = schedulePrice.getPrice() / 100;
                }
            }
            totalPriceText.setText("¥" + basePrice + ".00");
            payAmountFen = "" + basePrice * 100;
        } else {
            productPriceText.setText("¥" + basePrice + ".00");
            totalPriceText.setText("¥" + basePrice + ".00");
            payAmountFen = "" + basePrice * 100;
        }
    }

    /**
     * On a press outside the focused EditText, hides the keyboard and then dispatches normally.
     * Other actions go to the window first and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        // Forces fontScale to 1, so the system font size setting does not resize this screen's
        // text. The strings read in bindViews and showPrices also go through this override.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the fixed font scale when the new configuration carries a different one.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds in the window.
     * A touch exactly on an edge counts as outside. A null view or a view that is not an EditText
     * gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home-as-up item closes the screen, like the navigation icon.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.favorable_two_linear:
                // The fifty-round row applies only to teams. The ten-round row below sets 10 for
                // both team and league orders.
                if (isTeam) {
                    amount = 50;
                    setupAmountView();
                }
                break;
            case R.id.favorable_linear:
                amount = 10;
                setupAmountView();
                break;
            case R.id.wx_pay_checkbox:
                if (aliCheckBox.isChecked()) {
                    aliCheckBox.setChecked(false);
                }
                payChannel = PAY_WX;
                break;
            case R.id.ali_pay_checkbox:
                if (wxCheckBox.isChecked()) {
                    wxCheckBox.setChecked(false);
                }
                payChannel = PAY_ALIPAY;

                break;
            case R.id.amount_reduce:
                amountText.setCursorVisible(false);
                if (amount > 1) {
                    amount--;
                }
                setupAmountView();
                break;
            case R.id.amount_text:
                amountText.setCursorVisible(true);
                break;
            case R.id.amount_add:
                amountText.setCursorVisible(false);
                amount++;
                setupAmountView();
                break;
            case R.id.to_buy:
                // The description is the amount, 场 and the round name joined together.
                // payAmountFen comes from the most recent repricing.
                startPay(payChannel, amount + "场" + roundName, payAmountFen + "", productKey, amount + "");
                break;
        }
    }

    /**
     * @param currencey 支付渠道
     * @param body 商品描述
     * @param totalPriceFen 商品价格(分)
     * @param mainProductName 商品主名字
     * @param amount 总量
     */
    private void startPay(final String currencey, final String body, String totalPriceFen, final String mainProductName,
                          String amount) {
        // The target id is the team id for team orders and the league id otherwise.
        progressDialog = CustomProgressDialog.createDialog(this, true);
        progressDialog.show();
        String targetId= isTeam ? (""+teamId) : (""+leagueId);
        AlipayManager.getInstance().checkPayStatisc(body,getString(R.string.text_statistics),mainProductName,targetId,amount,this);
        // On success, posts the sticky payResult event, returns RESULT_OK and closes the screen.
        // On failure, only the dialog is dismissed, so the user stays on the order screen.
        AlipayManager.getInstance().setBackListener(new DoubleCallBackListener() {
            @Override
            public void onFail() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSucceed() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                EventBus.getDefault().postSticky(EventBugSignal.payResult);
                Intent intents = new Intent();
                setResult(Activity.RESULT_OK, intents);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page and session analytics start here and must stay paired with the matching calls in
        // onPause, which use the same page name.
        MobclickAgent.onPageStart("订单");
        MobclickAgent.onResume(this);
        //JPush Analytics 统计(开始)
        JPushInterface.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("订单");
        MobclickAgent.onPause(this);
        //JPush Analytics 统计(结束)
        JPushInterface.onPause(this);
    }
}
