/*
 * Lets a user attach engines to one schedule. It lists candidate engines fetched from the server.
 * Tapping one registers it with the server and stores the returned schedule–engine binding
 * locally. It also draws a QR code of a WeChat OAuth invitation link and shares that link to
 * WeChat through the Umeng share SDK, and a context menu saves the QR image. onCreate resolves the
 * intent's local schedule id to a server schedule id through MatchBiz, and only then loads bound
 * engines, the league and the QR. onResume and pull-to-refresh reload the list into a fresh
 * adapter, which chooseEngine then reads.
 */
package net.renleria.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.google.zxing.WriterException;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.renleria.AppCompatBaseActivity;
import net.renleria.R;
import net.renleria.live.biz.MatchBiz;
import net.renleria.live.db.Engine;
import net.renleria.live.db.EngineDao;
import net.renleria.network.pojo.LeagueInfo;
import net.renleria.schedulelive.db.Daos;
import net.renleria.mvp.db.Schedule;
import net.renleria.live.db.ScheduleEngine;
import net.renleria.live.db.ScheduleEngineDao;
import net.renleria.live.model.ResponseData;
import net.renleria.live.net.Urls;
import net.renleria.util.AppManager;
import net.renleria.util.AsyncHttpUtil;
import net.renleria.util.EncodingHandler;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.ShowAddEngineDialog;

public class AddEngineAty extends AppCompatBaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Blocking, non-cancelable progress dialog shown while an add request is in flight; it is
     * created in initView, so initView must run before any list tap.
     */
    private CustomProgressDialog dialog;
    /**
     * Handed to the static Umeng Config.dialog in onCreate and released again in onDestroy.
     */
    private CustomProgressDialog shareDialog;

    /**
     * Local schedule row loaded by the intent id; its league and season ids feed both the invite
     * links and the engine query.
     */
    private Schedule schedule;

    /**
     * Local schedule id from the intent; 0 means the extra was absent. The server id is looked up
     * from it whenever a request needs it.
     */
    private Long scheduleId;

    /**
     * Container that receives the QR ImageView at runtime; it is also the click target for sharing
     * and the context-menu target for saving.
     */
    @BindView(R.id.ivSQ)
    LinearLayout ivSQ;

    @BindView(R.id.add_engine_swip)
    SwipeRefreshLayout addEngineSwip;

    @BindView(R.id.share_lay)
    LinearLayout shareLay;

    /**
     * Shows one row per engine with only its user name; the list is held by reference, so
     * chooseEngine can remove an entry and then call notifyDataSetChanged.
     */
    class EngineAdapter extends BaseAdapter{
        List<Engine> engines;
        LayoutInflater inf;
        public EngineAdapter(Context cntx,List<Engine> engines){
            this.engines=engines;
            inf=LayoutInflater.from(cntx);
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
            // The row position doubles as the id, so ids shift whenever an entry is removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the ListView supplies one and inflates a new one only
            // otherwise.
            if(convertView==null){
                convertView=inf.inflate(R.layout.common_textview_listitem, parent, false);
            }
            TextView tvName= (TextView) convertView.findViewById(R.id.tv);
            tvName.setText(engines.get(position).getUserName());
            return convertView;
        }
    }
    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.first_in_lay)
    LinearLayout firstInLay;

    @BindView(R.id.tvScan)
    TextView tvScan;

    @BindView(R.id.list)
    ListView engineList;

    @BindView(R.id.tvDescribe)TextView tvDescribe;

    private EngineAdapter adapter;
    /**
     * Read from the intent. When true, already-bound engines are not loaded and onResume skips the
     * server list.
     */
    private boolean isBattle;
    /**
     * Engines already bound to this schedule; isEngineInLocal checks taps against it. It stays
     * empty when isBattle is true or the server id is missing, so then every tap is sent to the
     * server.
     */
    private List<Engine> localEngines=new ArrayList<Engine>();
    /**
     * Null when no league row exists; that choice, not isBattle, picks league-style or
     * battle-style invite links.
     */
    private LeagueInfo league;
    private Bitmap SQBitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_engine_aty);
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);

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

        // Both panels start hidden here and nothing in this class shows them again.
        firstInLay.setVisibility(View.GONE);
        shareLay.setVisibility(View.GONE);
        addEngineSwip.setOnRefreshListener(this);
        addEngineSwip.setColorSchemeResources(R.color.cl_renleria_blue);
        scheduleId=getIntent().getLongExtra("scheduleId", 0L);
        isBattle=getIntent().getBooleanExtra("isBattle", false);
        // A missing id makes getLongExtra return the 0L default, so the screen reports invalid
        // data and closes.
        if(scheduleId.equals(0L)){
            ToastUtil.makeShortText(this, getString(R.string.hint_invalid_data));
            this.finish();
        }
        schedule= Daos.scd.load(scheduleId);
        initView();

        // All of the setup below, including localEngines and the QR code,
        // happens only when the local schedule maps to a server schedule id.
        Long serverScheduleId=MatchBiz.getServerScheduleId(scheduleId);
        if(serverScheduleId!=null){
            // Collects the engine ids bound to the server schedule id, keeping each id once, then
            // loads those engines sorted by user name.
            if(!isBattle){
                List<ScheduleEngine> scheduleEngines= MatchBiz.scheduleEngineDao.
                    queryBuilder().where(ScheduleEngineDao.Properties.ScheduleId.eq(serverScheduleId)).list();
                List<Long> engineIds=new ArrayList<Long>(scheduleEngines.size());
                for(ScheduleEngine se:scheduleEngines){
                    if(!engineIds.contains(se.getEngineId())){
                        engineIds.add(se.getEngineId());
                    }
                }
                localEngines= MatchBiz.engineDao.queryBuilder().
                        where(EngineDao.Properties.EngineId.in(engineIds)).
                        orderAsc(EngineDao.Properties.UserName).list();
            }
            league= Daos.leagueInfoDao.load(schedule.getLeagueId());
            showSQ();
            // Registers the QR container for a long-press menu, which triggers
            // onCreateContextMenu.
            registerForContextMenu(ivSQ);
            //微信分享添加
            shareDialog=CustomProgressDialog.createDialog(this, false);
            // Config.dialog is a static field shared across the app, which is why onDestroy clears
            // it.
            Config.dialog=shareDialog;

        }

    }
    @BindString(R.string.tx_add_stuff) String addStuff;
    @BindString(R.string.tx_wx_SQ_scan) String wxScan;
    @BindString(R.string.tx_choose_exist_stuff) String chooseExistStuff;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu has a single entry; onContextItemSelected matches it by its title text.
        menu.add(getString(R.string.tx_store_in_phone));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        String action=item.toString();


        // Compares the item's title with the same string resource, because the menu item was added
        // without an id.
        if(getString(R.string.tx_store_in_phone).equals(action)){
            saveImage();
        }

        return true;
    }
    private void initView() {
        // INVISIBLE rather than GONE keeps the description's space in the layout until a non-empty
        // list makes it visible.
        tvDescribe.setVisibility(View.INVISIBLE);
        dialog=CustomProgressDialog.createDialog(this, false);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.tx_adding_stuff));
    }

    private void saveImage(){
        // Captures what ivSQ currently renders, so the saved PNG contains the QR view plus its
        // padding, not the raw SQBitmap.
        ivSQ.setDrawingCacheEnabled(true);
        ivSQ.buildDrawingCache();
        Bitmap bmp =ivSQ.getDrawingCache();

        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Only one directory level is created, under the public Pictures folder.
        File appDir1=new File(appDir.getAbsolutePath() + File.separator + "Hoops");
        if (!appDir1.exists()) {
            appDir1.mkdir();
        }

        // The file is named after the current millisecond time plus .png, so saves seconds apart
        // never overwrite each other.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(appDir1, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            ToastUtil.makeShortText(this, getString(R.string.hint_SQ_saved) + file.getParent() + "/" + file.getName());
            // The media-scanner broadcast makes the new file visible to gallery apps without
            // waiting for a rescan.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            String mCurrentPhotoPath = file.getAbsolutePath();
            File f = new File(mCurrentPhotoPath);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
    private void showSQ() {
        try {
            // With a league row, the QR encodes the league invite; otherwise it encodes the battle
            // invite. 600 is passed to EncodingHandler as the code size.
            if(league!=null){
                SQBitmap= EncodingHandler.createQRCode(generateLink(),600);
            }else{
                SQBitmap= EncodingHandler.createQRCode(generateBattleHyperLinkShareContent(),600);
            }
            // A new ImageView is added on each call, so each call adds one more image to ivSQ;
            // onCreate makes the only call.
            ImageView imageViewbutton=new ImageView(this);
            imageViewbutton.setPadding(0,10,0,0);
            imageViewbutton.setImageBitmap(SQBitmap);
            // When encoding throws, nothing is added and the container stays empty.
            ivSQ.addView(imageViewbutton);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private String generateBattleHyperLinkShareContent(){

        String link="https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=renleriaState#wechat_redirect";
        link=link.replace("APPID", "YOUR_WECHAT_APP_ID").replace("WEB_ROOT", "www.hoops.example");
        String targetUrl="__wx__battle__inviteEngine__SCHEDULE_ID";
        // TARGET_URL must be substituted before SCHEDULE_ID, because that token exists only inside
        // targetUrl. For server schedule 88 the redirect path ends in
        // __wx__battle__inviteEngine__88/1.
        link=link.replace("INFO_TYPE", "1").replace("TARGET_URL", targetUrl);
        Long serverScheduleId=MatchBiz.getServerScheduleId(scheduleId);
        if(serverScheduleId==null){
            ToastUtil.makeLongText(this,getString(R.string.tx_schedule_out_of_sync));
            // A local schedule with no server id yields an empty string, and a toast reports that
            // the schedule is out of sync.
            link="";
        }else{
            link=link.replace("SCHEDULE_ID",""+serverScheduleId);
        }
        return link;
    }

    private String generateLink(){

        String link="https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=renleriaState#wechat_redirect";
        link=link.replace("APPID", "YOUR_WECHAT_APP_ID").replace("WEB_ROOT", "www.hoops.example");
        // League and season ids come from the local schedule, and the schedule id from the server
        // mapping. For league 5, season 2 and server schedule 88, the path becomes
        // __wx__inviteEngine__5__2__88.
        String targetUrl="__wx__inviteEngine__LEAGUE_ID__SEASON_ID__SCHEDULE_ID";
        link=link.replace("INFO_TYPE", "1").replace("TARGET_URL", targetUrl);
        link=link.replace("LEAGUE_ID",""+schedule.getLeagueId());
        link=link.replace("SEASON_ID",""+schedule.getSeasonId());
        Long serverScheduleId=MatchBiz.getServerScheduleId(scheduleId);
        if(serverScheduleId==null){
            ToastUtil.makeLongText(this,getString(R.string.tx_schedule_out_of_sync));
            link="";
        }else{
            link=link.replace("SCHEDULE_ID",""+serverScheduleId);
        }
        return link;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads candidates on every resume, for example after returning from the scan dialog,
        // except in battle mode.
        if(!isBattle){
            initEngineList();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared static only if it still holds this screen's dialog, so a dialog set
        // later by another screen is left in place.
        if(Config.dialog==shareDialog){
            Config.dialog=null;
        }
        super.onDestroy();
    }

    private void initEngineList() {
        // Without a network the list keeps its previous content, and it starts empty.
        if(NetWorkAvaliable.isNetworkAvailable(this)){
            loadServerEngine();
        }
    }

    private void loadServerEngine() {
        RequestParams p=new RequestParams();
        Urls.wrapRequestWithCode(p);
        p.put("leagueId", ""+schedule.getLeagueId());
        // Sends the local schedule id from the intent, while chooseEngine sends the mapped server
        // id.
        p.put("scheduleId", ""+scheduleId);
        p.put("seasonId", ""+schedule.getSeasonId());
        AsyncHttpUtil.post("https://www.hoops.example/m/queryLeagueEngine", p,new TextHttpResponseHandler(){

            @Override
            public void onSuccess(int statusCode, Header[] headers,String response) {
                ResponseData data= JSON.parseObject(response,ResponseData.class);
                // Status 1 marks success; the message field then carries a JSON array of engines,
                // which replaces the adapter wholesale.
                if(data.getStatus()==1){
                    List<Engine> engs=JSON.parseArray(data.getMessage(), Engine.class);

                    adapter=new EngineAdapter(AddEngineAty.this, engs);
                    engineList.setAdapter(adapter);
                    addEngineSwip.setRefreshing(false);
                    if(!engs.isEmpty()){
                        tvDescribe.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
                throwable.printStackTrace();
            }
            @Override
            public void onFinish() {
                // Runs after success or failure, so the refresh spinner always stops even when
                // parsing yields a non-1 status.
                super.onFinish();
                addEngineSwip.setRefreshing(false);
            }
        });
    }

    /**
     * Lists engines in the schedule's league and season that are not yet bound to the given
     * schedule id, then reveals the description unconditionally.
     */
    private void loadLocalEngine(){
        List<Long> usedEnginesId=getUsedEngineId(scheduleId);
        //get all Engine which match the scheduleId league And season except current Schedule 's engines
        List<Engine> engs=MatchBiz.engineDao.queryBuilder().where(EngineDao.Properties.LeagueId.
                eq(schedule.getLeagueId()),EngineDao.Properties.SeasonId.eq(schedule.getSeasonId()),
                EngineDao.Properties.EngineId.notIn(usedEnginesId)).list();
        adapter=new EngineAdapter(this, engs);
        engineList.setAdapter(adapter);
        tvDescribe.setVisibility(View.VISIBLE);
    }

    /**
     * Returns an empty list rather than null when nothing is bound, so the notIn condition still
     * receives a list.
     */
    private List<Long> getUsedEngineId(Long scheduleId) {
        //获取scheduleId对应的已选择的engineId
        List<ScheduleEngine> ses=MatchBiz.scheduleEngineDao.queryBuilder().
                where(ScheduleEngineDao.Properties.ScheduleId.eq(scheduleId)).list();
        List<Long> usedEngineId;
        if(ses.isEmpty()){
            usedEngineId=new ArrayList<Long>();
        }else{
            usedEngineId=new ArrayList<Long>(ses.size());
            for(ScheduleEngine se:ses){
                usedEngineId.add(se.getEngineId());
            }
        }
        return usedEngineId;
    }

    @OnClick(R.id.ivSQ)
    void inviteEngine(){
        String link;
        // With a league, the share carries the league's emblem and short name; without one, it
        // uses the bundled logo and a generic title.
        if(league!=null){
            link=generateHyperLinkShareContent();
        }else{
            link=generateBattleHyperLinkShareContent();
        }
        if(league!=null){
            Bitmap mBitmap = null;
            UMImage localImage = null;
            // Falls back to the bundled logo when the emblem URL is null or blank, or when
            // building the remote image throws a RuntimeException.
            if(league.getEmblemUrl() != null && !league.getEmblemUrl().trim().isEmpty()){
                try {
                    localImage=new UMImage(this, "http://www.hoops.example/140_" + league.getEmblemUrl());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
                    localImage=new UMImage(this,mBitmap);
                }
            }else {
                mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
                localImage=new UMImage(this,mBitmap);
            }
            // The share outcome arrives through umShareListener, which only shows a toast for
            // success, error or cancel.
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                    .withText(getString(R.string.engine_content_new))
                    .withTitle("点击成为「" + league.getLeagueShortName() + "」工作人员 - Hoops")
                    .withMedia(localImage)
                    .withTargetUrl(link)
                    .share();
        } else {
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
            UMImage localImage=new UMImage(this,mBitmap);
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                    .withText(getString(R.string.engine_content_new))
                    .withTitle("点击成为工作人员 - Hoops")
                    .withMedia(localImage)
                    .withTargetUrl(link)
                    .share();
        }
    }

    private String generateHyperLinkShareContent(){

        // Produces the same link as generateLink; it is used as the share target, while
        // generateLink feeds the QR code.
        String link="https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http://WEB_ROOT/wx/entry/oauth/TARGET_URL/INFO_TYPE&response_type=code&scope=snsapi_userinfo&state=renleriaState#wechat_redirect";
        link=link.replace("APPID", "YOUR_WECHAT_APP_ID").replace("WEB_ROOT", "www.hoops.example");
        String targetUrl="__wx__inviteEngine__LEAGUE_ID__SEASON_ID__SCHEDULE_ID";
        link=link.replace("INFO_TYPE", "1").replace("TARGET_URL", targetUrl);
        link=link.replace("LEAGUE_ID",""+schedule.getLeagueId());
        link=link.replace("SEASON_ID",""+schedule.getSeasonId());
        Long serverScheduleId=MatchBiz.getServerScheduleId(scheduleId);
        if(serverScheduleId==null){
            ToastUtil.makeLongText(this,getString(R.string.tx_schedule_out_of_sync));
            link="";
        }else{
            link=link.replace("SCHEDULE_ID",""+serverScheduleId);
        }
        return link;
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(AddEngineAty.this, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(AddEngineAty.this, " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(AddEngineAty.this, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @OnClick(R.id.tvScan)
    void tvScanClicked(){
        // Opens a dialog for adding an engine to this local schedule id.
        ShowAddEngineDialog addDialgo=new ShowAddEngineDialog(this,scheduleId);
        addDialgo.showAddEngine();
    }

    @OnItemClick(R.id.list)
    void chooseEngine(AdapterView<?> parent, View view, final int position, long id){
        final Engine eng=adapter.getItem(position);
        // Engines whose user id matches one already bound are rejected with a toast and no
        // request.
        if(!isEngineInLocal(eng)){
            dialog.show();
            // Saves the engine locally before contacting the server, so the row exists even if the
            // add request later fails.
            MatchBiz.engineDao.insertOrReplace(eng);
            RequestParams p=new RequestParams();
            Urls.wrapRequestWithCode(p);
            Long serverScheduleId=MatchBiz.getServerScheduleId(scheduleId);
            // Without a server schedule id the request cannot be addressed, so the dialog is
            // closed right away and the add is reported as failed.
            if(serverScheduleId==null){
                dialog.dismiss();
                ToastUtil.makeShortText(this,getString(R.string.hint_add_stuff_fail_because_schedule_is_out_of_sync));
            }else{
                p.put("scheduleId", "" + serverScheduleId);
                p.put("engineId", "" + eng.getEngineId());
                AsyncHttpUtil.post("https://www.hoops.example/m/requestAddScheduleEngine",p,new TextHttpResponseHandler(){

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,String response) {
                        ResponseData data= JSON.parseObject(response,ResponseData.class);
                        if(data.getStatus()==1){
                            //本地双向绑定schedule engine
                            ScheduleEngine se=JSON.parseObject(data.getMessage(),ScheduleEngine.class);
                            // Stores the binding the server returns, so later lookups by server
                            // schedule id see this engine.
                            MatchBiz.scheduleEngineDao.insertOrReplace(se);
                            // Removes the chosen engine from the list.
                            adapter.engines.remove(eng);
                            adapter.notifyDataSetChanged();
                        }else{
                            ToastUtil.makeShortText(getApplicationContext(), getString(R.string.hint_add_stuff_fail));
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers,String responseString, Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtil.makeShortText(getApplicationContext(), getString(R.string.hint_add_stuff_fail));
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Dismisses the progress dialog on both success and failure.
                        dialog.dismiss();
                    }
                });
            }
        }else{
            ToastUtil.makeShortText(this, R.string.add_engineisin);
        }
    }

    private boolean isEngineInLocal(Engine eng){
        for(Engine localEng:localEngines){
            // Matches by user id rather than engine id, comparing the string forms so two equal
            // Long values in different objects still match.
            if(eng.getUserId().toString().equals(localEng.getUserId().toString())) return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen; the navigation click listener set in
        // onCreate does the same.
        if(item.getItemId()==android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets only scheduleId, so screens started this way use the default of isBattle, which is
     * false.
     */
    public static Intent newIntent(Context cntx,Long scheduleId){
        Intent i=new Intent(cntx,AddEngineAty.class);
        i.putExtra("scheduleId", scheduleId);
        return i;
    }

    @Override
    public void onRefresh() {
        // Unlike onResume, pull-to-refresh skips the network check and the isBattle check.
        loadServerEngine();
    }
}
