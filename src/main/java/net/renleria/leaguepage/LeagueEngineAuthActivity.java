/*
 * Shows the staff members ("engines") of one league's current season, lets the user delete one
 * from a long-press menu, and shares a WeChat invitation to become staff. Loading runs as a chain:
 * onResume calls initEngineList, LoadSeasonIntro fetches the league and its season into league and
 * lastSeason, and only then does loadServerEngine fetch the staff list into engs and a fresh
 * EngineAdapter. Deleting, sharing and pull-to-refresh all depend on the fields that this chain
 * fills. The long-press menu records its target in deletePosition and deleteEngineItem before the
 * delete request reads them.
 */
package net.renleria.leaguepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.live.db.Engine;
import net.renleria.live.db.League;
import net.renleria.live.db.Season;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AppManager;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LeagueEngineAuthActivity extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rebuilt on every successful staff load; it wraps the same list object as engs, so removing
     * from engs and calling notifyDataSetChanged updates the rows.
     */
    private EngineAdapter adapter;
    private List<Engine> engs;
    @SuppressWarnings("unused")
    @BindView(R.id.list)
    ListView engineList;
    @SuppressWarnings("unused")
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @SuppressWarnings("unused")
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @SuppressWarnings("unused")
    @BindString(R.string.tx_league_engine_setting)
    String addStuff;
    @SuppressWarnings("unused")
    @BindString(R.string.tx_choose_exist_stuff)
    String chooseExistStuff;
    @SuppressWarnings("unused")
    @BindString(R.string.tx_wx_SQ_scan)
    String wxScan;
    /**
     * Loading dialog from LoadSeasonIntro; it is dismissed by that request's failure paths or by
     * loadServerEngine's onFinish.
     */
    private CustomProgressDialog createDialog;
    @SuppressWarnings("unused")
    @BindView(R.id.add_engine_swip)
    SwipeRefreshLayout addEngineSwip;
    @SuppressWarnings("unused")
    @BindView(R.id.tvScan)
    TextView tvScan;
    private String leagueId;
    /**
     * Stays null until a season is parsed; onRefresh uses null to decide whether to rerun the
     * whole chain.
     */
    private Season lastSeason;
    private League league;
    /**
     * Both fields are written when the context menu opens, before the user confirms deletion.
     */
    private int deletePosition;
    private Engine deleteEngineItem;
    private CustomProgressDialog dialog;
    /**
     * Handed to the share SDK through its static Config.dialog field, so onDestroy must release
     * it.
     */
    private CustomProgressDialog shareDialog;
    @SuppressWarnings("unused")
    @BindView(R.id.engine_share_lay)
    LinearLayout shareLay;

    /**
     * Gives the user one toast per share outcome: success, failure or cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(LeagueEngineAuthActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {
            Toast.makeText(LeagueEngineAuthActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LeagueEngineAuthActivity.this, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_engine_auth);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        // Supplied by newIntent; without that extra it is null and is later sent as the text
        // "null".
        leagueId = getIntent().getStringExtra("leagueId");
        toolbarTitle.setText(addStuff);

        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addEngineSwip.setOnRefreshListener(this);
        addEngineSwip.setColorSchemeResources(R.color.cl_renleria_blue);
        initView();
        shareDialog = CustomProgressDialog.createDialog(this, false);
        Config.dialog = shareDialog;
        // Registering makes a long press on a row call onCreateContextMenu.
        registerForContextMenu(engineList);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu position indexes engs directly because the adapter shows that same list in
        // order.
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int position = adapterContextMenuInfo.position;
        deletePosition = position;
        deleteEngineItem = engs.get(position);
        // A single item; onContextItemSelected recognises it by comparing this title.
        menu.add(getString(R.string.text_delete));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The action is matched by title text, not by item id; any other title does nothing but
        // still reports the event as handled.
        String action = item.toString();
        if (getString(R.string.text_delete).equals(action)) {
            OneMessageDialog deleteAuthDialog = new OneMessageDialog(this, getString(R.string.tx_delete_confirm_engine));
            deleteAuthDialog.show();
            // The listener is attached after show(); only the confirm button sends the delete
            // request.
            deleteAuthDialog.setOnDialogClckListener(new OneMessageDialog.dialogClickListener() {
                @Override
                public void sureBtnClick() {
                    deleteEngine();
                }
                @Override
                public void negativeClick() {
                }

            });

        }
        return true;
    }

    /**
     * Posts one staff member's user id for the loaded season; lastSeason and deleteEngineItem must
     * already be set.
     */
    private void deleteEngine() {
        Map<String, String> params = new HashMap<String, String>();
        Urls.wrapRequestWithCodeOkhttp(params);
        params.put("leagueId", this.leagueId);
        params.put("seasonId",lastSeason.getSeasonId().toString());
        // Captured in a final local so that opening the menu on another row during the request
        // does not change which item is removed when it succeeds.
        final Engine deleteTarget = deleteEngineItem;
        params.put("userIds",deleteTarget.getUserId()+"");
        OkHttpUtils.post("http://www.league-app.example/m/league/engine/batchDelete").params(params).execute(new StringCallback() {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                if (response.isSuccessful()) {
                    ResponseData data = JSON.parseObject(s, ResponseData.class);
                    int status = data.getStatus();
                    // Status 1 removes the captured Engine from the shared list and refreshes the
                    // rows without reloading from the server.
                    if (status == 1){
                        engs.remove(deleteTarget);
                        adapter.notifyDataSetChanged();
                    }
                    else if (status == -1){
                        ToastUtil.makeShortText(LeagueEngineAuthActivity.this,"该工作人员已被关联赛程，请先删除或修改赛程");
                    }
                    else{
                        ToastUtil.deleteFail(LeagueEngineAuthActivity.this);
                    }
                }
            }

            // A transport failure shows the same delete-failed toast as an unrecognised status.
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                ToastUtil.deleteFail(LeagueEngineAuthActivity.this);
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable String s, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, s, call, response, e);
            }

        });

    }

    /**
     * The description stays hidden until a load returns at least one staff member; the "adding"
     * dialog is only prepared here.
     */
    private void initView() {
        tvDescribe.setVisibility(View.INVISIBLE);
        dialog = CustomProgressDialog.createDialog(this, false);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.tx_adding_stuff));

    }

    /**
     * Reloading on every resume keeps the list current after returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initEngineList();

    }

    @Override
    protected void onDestroy() {
        // The static slot is cleared only if it still holds this activity's dialog, so a dialog
        // set by another screen is kept.
        if (Config.dialog == shareDialog) {
            Config.dialog = null;
        }
        super.onDestroy();
    }

    /**
     * With no network nothing happens, with no dialog or toast.
     */
    private void initEngineList() {
        if (NetWorkAvaliable.isNetworkAvailable(this))
            LoadSeasonIntro();
    }

    /**
     * Always sends scheduleId "0", which asks for season-level staff instead of staff for one
     * schedule.
     */
    private void loadServerEngine() {
        RequestParams p = new RequestParams();
        Urls.wrapRequestWithCode(p);
        p.put("leagueId", leagueId);
        p.put("scheduleId", "0");
        p.put("seasonId", "" + lastSeason.getSeasonId());
        AsyncHttpUtil.post("http://www.league-app.example/m/queryLeagueEngine", p, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ResponseData data = JSON.parseObject(responseString, ResponseData.class);
                if (data.getStatus() == 1) {
                    // The message field holds a JSON array of Engine objects, which replaces engs
                    // completely.
                    engs = JSON.parseArray(data.getMessage(), Engine.class);
                    adapter = new EngineAdapter(LeagueEngineAuthActivity.this, engs);
                    engineList.setAdapter(adapter);
                    addEngineSwip.setRefreshing(false);
                    if (!engs.isEmpty()) {
                        // Only ever made visible here; a later empty result leaves it as it was.
                        tvDescribe.setVisibility(View.VISIBLE);
                    }

                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                // Failure only logs, and onFinish still stops both spinners.
                e.printStackTrace();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                addEngineSwip.setRefreshing(false);
                if (createDialog != null)
                    createDialog.dismiss();
            }
        });
    }

    /**
     * Displays each Engine's user name in a simple text row, reading straight from the list it was
     * given.
     */
    class EngineAdapter extends BaseAdapter {
        List<Engine> engines;
        LayoutInflater inf;

        public EngineAdapter(Context cntx, List<Engine> engines) {
            this.engines = engines;
            inf = LayoutInflater.from(cntx);
        }

        @Override
        public int getCount() {
            return engines.size();
        }

        @Override
        public Engine getItem(int position) {
            return engines.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the id, so ids change when items are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is offered and only resets its text.
            if (convertView == null)
                convertView = inf.inflate(R.layout.common_textview_listitem, parent, false);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv);
            tvName.setText(engines.get(position).getUserName());
            return convertView;
        }

    }

    /**
     * Row taps are bound but deliberately do nothing; deletion goes through the long-press menu.
     */
    @SuppressWarnings("unused")
    @OnItemClick(R.id.list)
    void chooseEngine(AdapterView<?> parent, View view, int position, long id) {

    }


    /**
     * Builds the start intent; the extra key must match the one read in onCreate.
     */
    public static Intent newIntent(Context cntx, String leagueId) {
        Intent i = new Intent(cntx, LeagueEngineAuthActivity.class);
        i.putExtra("leagueId", leagueId);
        return i;
    }


    /**
     * If no season is loaded yet, the swipe spinner stops at once and the full chain reruns behind
     * its own dialog; otherwise only the staff list is fetched.
     */
    @Override
    public void onRefresh() {
        if (lastSeason == null) {
            addEngineSwip.setRefreshing(false);
            initEngineList();
            return;
        }
        loadServerEngine();

    }

    /**
     * 客户端获取当前赛季信息
     */
    private void LoadSeasonIntro() {
        // Cancelable with the back key but not by touching outside it.
        createDialog = CustomProgressDialog.createDialog(this, true);
        createDialog.setCanceledOnTouchOutside(false);
        createDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("leagueId", "" + leagueId);
        Urls.wrapRequestWithCodeOkhttp(map);

        OkHttpUtils.post("http://www.league-app.example/m/league").params(map).execute(new StringCallback() {
            @Override
            public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                if (response.isSuccessful()) {
                    try {
                        ResponseData data = JSON.parseObject(s.toString(), ResponseData.class);
                        if (data.getStatus() == 1) {
                            String message = data.getMessage();
                            if (message != null) {
                                // The message is expected to be a two-element array, league at
                                // index 0 and season at index 1; a shorter array throws and is
                                // caught below.
                                JSONArray jsonArray = JSON.parseArray(message);
                                league = JSON.parseObject(jsonArray.get(0).toString(), League.class);
                                lastSeason = JSON.parseObject(jsonArray.get(1).toString(), Season.class);
                            }
                        }
                    } catch (Exception e) {
                        //服务器返回json解析异常，继续把后续执行完
                        e.printStackTrace();
                    }
                    // Checked even after a parse failure, so a season from an earlier load is
                    // reused to fetch staff.
                    if (lastSeason != null) {
                        loadServerEngine();
                    } else if (createDialog != null) {
                        // No season means loadServerEngine will not run, so its onFinish cannot
                        // close the dialog and it is closed here instead.
                        createDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Network errors only close the dialog; the list keeps whatever it showed before.
                super.onError(isFromCache, call, response, e);
                if (createDialog != null)
                    createDialog.dismiss();
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable String s, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, s, call, response, e);
            }
        });

    }

    /**
     * Sharing needs league, and generateHyperLinkShareContent also reads lastSeason; a tap before
     * loading finishes does nothing.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.engine_share_lay)
    void inviteEngine() {
        if (league != null) {
            String link = generateHyperLinkShareContent();
            UMImage localImage;
            // Uses the league emblem, with a "140_" prefix on its stored name, and falls back to
            // the bundled logo when the name is blank or the image cannot be built.
            if (league.getEmblemUrl() != null && !league.getEmblemUrl().trim().isEmpty()) {
                try {
                    localImage = new UMImage(this, "http://www.league-app.example/140_" + league.getEmblemUrl());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
                    localImage = new UMImage(this, mBitmap);
                }
            } else {
                Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
                localImage = new UMImage(this, mBitmap);
            }


            // Shares to WeChat with a title built around the league's short name and the generated
            // authorisation link as the target.
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener)
                    .withText(getString(R.string.engine_content_new))
                    .withTitle("点击成为「" + league.getLeagueShortName() + "」工作人员 - 示例篮球")
                    .withMedia(localImage)
                    .withTargetUrl(link)
                    .share();
        }

    }

    /**
     * Fills a WeChat OAuth link by plain text replacement; every occurrence is replaced, and
     * matching is case-sensitive, so the lowercase "appid=" key is left alone.
     */
    private String generateHyperLinkShareContent() {
        String link = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=renleriaState#wechat_redirect"
                .replace("APPID", "YOUR_WX_APP_ID")
                .replace("WEB_ROOT", "www.league-app.example");
        String targetUrl = "__wx__inviteEngine__LEAGUE_ID__SEASON_ID__SCHEDULE_ID";
        link = link.replace("INFO_TYPE", "1");
        // TARGET_URL must be replaced before the id tokens, because the inserted text contains
        // them. With league 12 and season 3 the path segment becomes
        // "__wx__inviteEngine__12__3__0".
        link = link.replace("TARGET_URL", targetUrl);
        link = link.replace("LEAGUE_ID", "" + league.getLeagueId());
        link = link.replace("SEASON_ID", "" + lastSeason.getSeasonId());
        link = link.replace("SCHEDULE_ID", "0");

        return link;
    }

}
