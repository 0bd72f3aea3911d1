/*
 * Shows nearby teams in a pager once the device location is known, and offers a button to create a
 * team. onCreate shows a blocking progress dialog, starts the location request and looks up the
 * user's phone number, first from stored preferences and then from AccountManager if none is
 * stored. When a location arrives, the pager gets a single NearDetailTeamFragment, which is asked
 * for teams near that longitude and latitude. The fragment's isFirstIn flag keeps that fetch from
 * being repeated. Whether a phone number is known decides where the create button leads.
 */
package net.renleria.near;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.TeamCreateActivity;
import net.renleria.account.aty.PhoneNumInputAty;
import net.renleria.account.biz.AccountManager;
import net.renleria.common.App;
import net.renleria.ranklist.RankPagerAdapter;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;

public class NearAcitivity extends AppCompatBaseActivity implements AccountManager.PhoneNumReqListener {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.add_lay)
    LinearLayout addLay;
    /**
     * Page titles handed to the pager adapter together with the fragment list.
     */
    private ArrayList<String> list;
    private String latitude;
    private String longitude;
    private CustomProgressDialog dialog;
    private NearDetailTeamFragment teamDetail;
    /**
     * Index of the selected page; every path in this class sets it to 0.
     */
    public int selepostion = 0;
    /**
     * Stays null until a phone number is found in preferences or from AccountManager, and the
     * create button branches on it.
     */
    private String phoneNum;
    private String type;
    private AccountManager am;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_acitivity);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.text_team));
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        addLay.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a known phone number the user goes straight to team creation. Otherwise
                // they go to phone entry first, with extras marking that a team is being created.
                if (phoneNum != null) {
                    Intent intent = new Intent(NearAcitivity.this, TeamCreateActivity.class);
                    intent.putExtra("phone", phoneNum);
                    intent.putExtra("needResume", true);
                    startActivity(intent);
                } else {
                    Intent i = new Intent(NearAcitivity.this, PhoneNumInputAty.class);
                    i.putExtra("MODE", 1);
                    i.putExtra("leaguesCreate", true);
                    i.putExtra("createItem", "team");
                    startActivity(i);
                }
            }
        });
        // The dialog cannot be closed by touching outside it, but cancelling it, for example with
        // the back key, finishes the whole activity.
        dialog = CustomProgressDialog.createDialog(this,false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        dialog.setMessage("获取位置信息");
        dialog.show();
        list = new ArrayList<>();
        list.add("比赛");
        list.add("球队");
        locating();
        // A stored value equal to the string "null" counts as no phone number, which leaves
        // phoneNum null so that getPhone asks AccountManager.
        if (!SharedPreferencesUtil.getUserphone(this).equals("null")) {
            phoneNum = SharedPreferencesUtil.getUserphone(this);
        }
        if (phoneNum == null) {
            getPhone();
        }
        pager = (ViewPager) findViewById(R.id.pager);



        pager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change resets selepostion to 0. It fetches nearby teams only if the
                // fragment has not loaded yet, then marks the fragment as loaded.
                selepostion = 0;
                if(!teamDetail.isFirstIn){
                    teamDetail.getNearTeam(longitude, latitude);
                }
                teamDetail.isFirstIn = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Registers this activity as the listener, so the reply comes back through
     * onPhoneNumReqSuccess or onPhoneNumReqFail.
     */
    public void getPhone() {
        am = AccountManager.newInstance(this);
        am.setPhoneNumReqListener(NearAcitivity.this);
        am.requestPhoneNum();
    }

    /**
     * The fragment and the pager adapter are created only after a location arrives, so teamDetail
     * stays null until then.
     */
    private void locating() {
        App app = (App) getApplication();
        app.RequestLocation(new App.LocationListener() {
            @Override
            public void OnReceive(BDLocation location) {
                if (location!=null) {
                    try{
                        // Coordinates are kept as strings, the form in which they are passed to
                        // getNearTeam.
                        longitude = String.valueOf(location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
                        ArrayList<Fragment> fragList = new ArrayList<>();
                        teamDetail = new NearDetailTeamFragment();
                        fragList.add(teamDetail);
                        pager.setAdapter(new RankPagerAdapter(getSupportFragmentManager(), fragList, list));
                        // Skips the fetch if this fragment is already marked as loaded.
                        if(!teamDetail.isFirstIn){
                            teamDetail.getNearTeam(longitude, latitude);
                        }
                        teamDetail.isFirstIn = true;
                        pager.setCurrentItem(0);
                        selepostion = 0;


                    }catch(Exception e){
                        // Any exception while building the pager is reported to the user with the
                        // same toast as a failed location.
                        e.printStackTrace();
                        ToastUtil.locationFail(NearAcitivity.this);
                    }

                }
                // The dialog is dismissed whether or not a location was received.
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void OnFailed() {
                ToastUtil.locationFail(NearAcitivity.this);
                if (dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onRequestingPhoneNum() {

    }

    @Override
    public void onPhoneNumReqSuccess(String phoneNum) {
        // Stores the reply as given; a null reply keeps the create button on the phone-entry path.
        if (phoneNum != null) {
            this.phoneNum = phoneNum;
        } else {
            this.phoneNum = null;
        }
    }

    @Override
    public void onPhoneNumReqFail() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every queued and running call on the OkHttpUtils client's dispatcher, not only
        // the requests started by this activity.
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }
}
