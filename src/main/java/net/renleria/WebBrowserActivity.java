/*
 * Shows a web page in a ProgressWebView, choosing the address from the launching intent's "type"
 * and "PURL" extras, and lets the user share it. onCreate copies every extra into fields, loads
 * the chosen URL and wires a share button that is shown only for the "qq_live" and "album" types.
 * For "qq_live" the share title, text and link are built from the match extras at once. For other
 * types a worker thread fetches the page with Jsoup and posts its meta description to mhandler,
 * which fills the share fields on the main thread. initSharePop binds each platform button to a
 * Umeng ShareAction that reads those fields when tapped, and onStart/onStop pair App Indexing
 * start and end calls with connecting and disconnecting the GoogleApiClient.
 */
package net.renleria;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;

import net.renleria.live.net.Urls;
import net.renleria.publicalbum.FileUtils;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ProgressWebView;
import net.renleria.view.SharePopWindow;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebBrowserActivity extends AppCompatBaseActivity {
	
	@BindView(R.id.toolbar_title)TextView toolbarTitle;
	@BindView(R.id.toolbar)Toolbar toolbar;
	@BindView(R.id.share_lay)LinearLayout shareLay;
	/**
	 * Built in onCreate, connected in onStart and disconnected in onStop, so it is only live
	 * between those two callbacks.
	 */
	private GoogleApiClient client;
	/**
	 * Holds the raw PURL extra. The "album" branch may prefix a scheme to it, and it is both the
	 * Jsoup fetch target and the share link that mhandler sets.
	 */
	private String url;
	private String type;
	private String userId;
	private ProgressWebView webview;
	private TextView title;
	/**
	 * shareContent, shareTitle and shareLink are filled either by the qq_live branch or by
	 * mhandler, and are read only when a share button is tapped.
	 */
	private String shareContent;
	private UMImage localImage;
	private String shareLink;

	private String homeTeamName;

	private String awayTeamName;

	private String homeScore;

	private String awayScore;

	private String scheduleId;

	private String matchStatus;

	private String leageName;

	private String leaguePurl;



	private LinearLayout web_main;

	
	private SharePopWindow sharePop;
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every extra is read before the layout is inflated. type later decides both which URL is
		// loaded and how sharing behaves.
		url =  getIntent().getStringExtra("PURL");
		userId = getIntent().getStringExtra("userId");
		type = getIntent().getStringExtra("type");
		homeTeamName = getIntent().getStringExtra("homeTeamName");
		awayTeamName = getIntent().getStringExtra("awayTeamName");
		homeScore     = getIntent().getStringExtra("homeScore");
		awayScore = getIntent().getStringExtra("awayScore");
		scheduleId     = getIntent().getStringExtra("scheduleId");
		matchStatus = getIntent().getStringExtra("matchStatus");
		leageName = getIntent().getStringExtra("leageName");
		leaguePurl = getIntent().getStringExtra("leaguePurl");
		setContentView(R.layout.web_view_activity);
		ButterKnife.bind(this);
		toolbar.setNavigationIcon(R.drawable.ic_back);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		webview = (ProgressWebView) findViewById(R.id.webview);
		// The toolbar title view is handed to the ProgressWebView. The share code later takes the
		// page title from its getTitleH5.
		webview.setActionBar(toolbarTitle);
		web_main = (LinearLayout) findViewById(R.id.web_main);
		WebSettings settings = webview.getSettings();
		//设置webview支持javascript脚本
		settings.setJavaScriptEnabled(true);
		//开启 Application Caches 功能
		settings.setAppCacheEnabled(true);
		//设置是否允许webview使用缩放的功能
		settings.setBuiltInZoomControls(false);
		settings.setSaveFormData(false);
		// A wide viewport combined with overview mode lets pages laid out for a wider width zoom
		// out to fit the screen.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

		// "user", "league" and any unlisted type pass userId and url to a Urls builder. The other
		// listed types load url directly with plugins turned on.
		if(type.equals("user")){
			webview.loadUrl(Urls.getUserLeaguePageURL(userId, url));
		}else if(type.equals("league")){
			webview.loadUrl(Urls.getLeaguePageURL(userId, url));
		}else if(type.equals("album")){
			webview.getSettings().setPluginState(WebSettings.PluginState.ON);
			if(!url.contains("http")){
				url = "http://"+url;
			}
			webview.loadUrl(url);
		}else if (type.equals("video")) {
			webview.getSettings().setPluginState(WebSettings.PluginState.ON);
			webview.loadUrl(url);
		} else if (type.equals("user_service")) {
			webview.getSettings().setPluginState(WebSettings.PluginState.ON);
			webview.loadUrl(url);
		} else if (type.equals("user_privacy")) {
			webview.getSettings().setPluginState(WebSettings.PluginState.ON);
			webview.loadUrl(url);
		}else if (type.equals("qq_live")) {
			webview.getSettings().setPluginState(WebSettings.PluginState.ON);
			webview.loadUrl(url);
		} else{
			webview.loadUrl(Urls.getSchedulePageURL(userId, url));
		}
		// Loading the URL in the same view and returning true keeps every link navigation inside
		// this WebView.
		webview.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
			        // 在当前webview内打开链接
			        view.loadUrl(url);
			        return true;
			}
		});
		if(type.equals("qq_live") || type.equals("album")){
			shareLay.setVisibility(View.VISIBLE);
		}else{
			shareLay.setVisibility(View.GONE);
		}
		shareLay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(type.equals("qq_live")){
					shareContent = "点击进入，观看比赛视频、数据、参与评论~";
					// Status "on" and "before" give live-style titles. Any other status puts the
					// score in the title: home A, away B, scores 2 and 1 give "A 2-1 B" plus the
					// suffix.
					if(matchStatus.equals("on")){
						shareTitle = homeTeamName+" vs "+awayTeamName+" - 示例体育正在直播";
					}else if(matchStatus.equals("before")){
						shareTitle = homeTeamName+" vs "+awayTeamName+" - 示例体育为您直播";
					}else{
						shareTitle = homeTeamName+" "+homeScore+"-"+awayScore+" "+awayTeamName+" - 示例体育";
					}
					// An empty league name selects the general match-result path, otherwise
					// leaguePurl is put into the path. Status "on" adds type=live, and every other
					// status adds type=data.
					if(leageName.equals("")){
						if(matchStatus.equals("on")){
							shareLink = "http://www.sports.example/battle/matchResult?scid="+scheduleId+"&type=live";
						}else{
							shareLink = "http://www.sports.example/battle/matchResult?scid="+scheduleId+"&type=data";
						}
					}else{
						if(matchStatus.equals("on")){
							shareLink = "http://www.sports.example/"+leaguePurl+"/wx/matchResult?scid="+scheduleId+"&type=live";
						}else{
							shareLink = "http://www.sports.example/"+leaguePurl+"/wx/matchResult?scid="+scheduleId+"&type=data";
						}
					}
				}else{
					// 从网页的 meta description 中获取分享描述
					getDescription = CustomProgressDialog.createDialog(WebBrowserActivity.this,true);
					getDescription.setCanceledOnTouchOutside(false);
					getDescription.setCancelable(false);
					getDescription.show();
					// Jsoup's get blocks on the network, so it runs off the main thread. Results
					// return only through mhandler, which touches the views.
					new Thread(){
						public void run() {
							super.run();
							Connection conn = Jsoup.connect(url) ;
							try {
								Document doc = conn.get();
								Elements headEles = doc.head().select("meta");
								// The first meta tag with name="description" wins, and the loop
								// stops after posting its content.
								for (Element element : headEles) {
									Elements elements = element.getElementsByAttributeValue("name",
										"description");
									if (elements.size() > 0) {
										Element element2 = elements.get(0);
										String content = element2.attr("content");
										Message msg = Message.obtain();
										msg.what = DESCRIPTION;
										msg.obj = content;
										mhandler.sendMessage(msg);
										findDes = true;
										break;
									}
								}
								
								// When no description is found, or on the IOException below, a
								// DESCRIPTION message with a null obj is still sent. The dialog is
								// then dismissed and the page title is used as the share text.
								if (! findDes) {
									Message msg = Message.obtain();
									msg.what = DESCRIPTION;
									mhandler.sendMessage(msg);
								}
								
							} catch (IOException e) {
								e.printStackTrace();
								Message msg = Message.obtain();
								msg.what = DESCRIPTION;
								mhandler.sendMessage(msg);
							}
						};
					}.start();
				}
				// The popup is created and shown straight away. Its buttons read the share fields
				// when tapped, not now.
				sharePop = new SharePopWindow(WebBrowserActivity.this);
				sharePop.setTitle("分享");
				sharePop.showPopupWindow(web_main);
				localImage = new UMImage(WebBrowserActivity.this, R.drawable.logo_share);
				initSharePop();
			}
		});
		// Umeng's Config.dialog is given this dialog. onDestroy clears it only if it still points
		// here, so a dialog set later elsewhere is kept.
		customProgressDialog = CustomProgressDialog.createDialog(this,false);

		Config.dialog = customProgressDialog;

		client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
	}

	private CustomProgressDialog customProgressDialog;
	private CustomProgressDialog getDescription;
	private String shareTitle;
	private final int DESCRIPTION = 1000;
	/**
	 * A Handler created without a Looper binds to the thread that builds the activity, so
	 * handleMessage runs on that thread and may update views.
	 */
	private Handler mhandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case DESCRIPTION:
				if (getDescription != null) {
					getDescription.dismiss();
				}
				// A null obj means no description was found, so the page title stands in. The
				// title and link are always the page title and url.
				if (msg.obj != null) {
					shareContent = (String) msg.obj;
				}else{
					shareContent = webview.getTitleH5();
				}
				shareTitle = webview.getTitleH5();
				shareLink = url;
				break;
			}
		}
	};

	private UMShareListener umShareListener;
	private boolean findDes = false;
	
	/**
	 * One listener is shared by all five platform buttons: success shows a toast and calls
	 * FileUtils.deleteShorDir, error shows a toast, and cancel does nothing.
	 */
	private void initSharePop(){
		umShareListener = new UMShareListener(){

			@Override
			public void onResult(SHARE_MEDIA platform) {
				Toast.makeText(WebBrowserActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
				FileUtils.deleteShorDir();
			}

			@Override
			public void onError(SHARE_MEDIA platform, Throwable t) {
				Toast.makeText(WebBrowserActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
				
			}
		};
		sharePop.setOnWxFriClickListener(new SharePopWindow.WxFriendClickListenr() {
				@Override
				public void onWxFriClick() {
					new ShareAction(WebBrowserActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
							.withText(shareContent)
							.withTitle(shareTitle)
							.withMedia(localImage).withTargetUrl(shareLink).share();
				}
		});
		sharePop.setOnWxCircleClickListener(new SharePopWindow.WxCircleClickListenr() {
			@Override
			public void onWxCircleClick() {
				new ShareAction(WebBrowserActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
						.withText(shareContent)
						.withTitle(shareTitle)
						.withMedia(localImage).withTargetUrl(shareLink).share();
			}
		});
		sharePop.setOnQqClickListener(new SharePopWindow.QqClickListenr() {
			@Override
			public void onQqClick() {
				new ShareAction(WebBrowserActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
						.withText(shareContent)
						.withTitle(shareTitle)
						.withMedia(localImage).withTargetUrl(shareLink).share();
			}
		});
		sharePop.setOnWbClickListener(new SharePopWindow.WbClickListenr() {
			private UMImage sinaLocalImage;
			@Override
			public void onWbClick() {
				// The SINA action puts the link and team names inside the text and sets no title
				// or target URL, unlike the other four platforms.
				new ShareAction(WebBrowserActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
				.withText("#比赛数据#"+homeTeamName+" vs "+awayTeamName+"，点击查看 "+shareLink+" @示例体育")
				.withMedia(localImage).share();

			}
		});
		sharePop.setOnQqZoneClickListener(new SharePopWindow.QqZoneClickListenr() {
			@Override
			public void onQqZoneClick() {
				new ShareAction(WebBrowserActivity.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
						.withText(shareContent)
						.withTitle(shareTitle)
						.withMedia(localImage).withTargetUrl(shareLink).share();
			}
		});
	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history. With no history left it finishes the activity and
		// still passes the event on to super.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (webview.canGoBack())
			{
				webview.goBack();
				return true;
			} else
			{
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	
	}
	
	@Override
	protected void onPause() {
		// The current page is reloaded every time the activity pauses.
		webview.reload();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy so its resources are released while the
		// activity still exists.
		if (webview!=null){
			webview.destroy();
		}
		if (Config.dialog == customProgressDialog) {
			Config.dialog = null;
		}
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The client must be connected before the view action starts. onStop ends the same action
		// before disconnecting, in the reverse order.
		client.connect();
		Action viewAction = Action.newAction(
				Action.TYPE_VIEW,
				"WebBrowser Page",
				Uri.parse("http://host/path"),
				Uri.parse("android-app://net.renleria/http/host/path")
		);
		AppIndex.AppIndexApi.start(client, viewAction);
	}
		
	@Override
	public void onStop() {
		super.onStop();
		Action viewAction = Action.newAction(
				Action.TYPE_VIEW,
				"WebBrowser Page",
				Uri.parse("http://host/path"),
				Uri.parse("android-app://net.renleria/http/host/path")
		);
		AppIndex.AppIndexApi.end(client, viewAction);
		client.disconnect();
	}

}
