/*
 * Opens content from an incoming link. It URL-decodes the "url" extra and, for type "live", reads
 * the liveId query parameter, fetches that live's info, records share data and opens the live feed
 * page in the in-app browser; any other type opens the decoded address as a news page. The
 * activity finishes after launching the browser or after any failure.
 */
package net.renleria;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.net.URLDecoder;

import net.renleria.allleague.FindLiveCover;
import net.renleria.browser.WebBrowserActivity;
import net.renleria.mvp.share.ShareContentManager;
import net.renleria.network.service.LiveService;
import net.renleria.util.CLog;
import net.renleria.util.StringUtil;

import rx.functions.Action1;

/**
 *邻域跳转目标页面
 */
public class MLinkIntentActivity extends AppCompatBaseActivity {


    /**
     * Both extras are read back by onCreate; url is expected URL-encoded since it is decoded
     * there.
     */
    public static void startMyLinkIntentActivity(Context context, String type, String url) {

        Intent intent = new Intent(context, MLinkIntentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String type = getIntent().getStringExtra("type");
        final String url = getIntent().getStringExtra("url");
        CLog.d("mlinktest","URL:"+url);
        // An empty url makes no call and does not finish, leaving this activity open.
        if (!TextUtils.isEmpty(url)) {

            try {
                // Decoding turns escapes such as %3D back into characters, so the live id can then
                // be read as a query parameter.
                String newUrl = URLDecoder.decode(url, "utf-8");

                // A null type throws here and is caught below, which finishes the activity.
                if (type.equals("live")) {
                    final String liveId = Uri.parse(newUrl).getQueryParameter("liveId");
                    LiveService.getInstance().getLiveInfo(liveId).subscribe(new Action1<FindLiveCover>() {
                        @Override
                        public void call(FindLiveCover findLiveCover) {
                            // A null result neither opens the browser nor finishes.
                            if (findLiveCover != null) {
                                ShareContentManager.getInstance().setFindLiveShareInfo(findLiveCover.getTitle(), 1, findLiveCover.getLiveId());
                                // The feed address is rebuilt from the id plus a channel parameter
                                // rather than reusing the incoming link; browser mode 3 is used
                                // here and mode 2 for news below.
                                String url = "http://www.league.example/feed/live?liveId={LIVEID}".replace("{LIVEID}", liveId + "") + "&chanel=app";
                                startActivity(WebBrowserActivity.newIntent(MLinkIntentActivity.this, url, 3,
                                        StringUtil.getStringId(R.string.title_activity_blog_detail)));
                                finish();
                            }
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        finish();
                    });
                }else {
                    ShareContentManager.getInstance().setNews(newUrl);
                    startActivity(WebBrowserActivity.newIntent(MLinkIntentActivity.this, newUrl, 2,
                            StringUtil.getStringId(R.string.title_activity_blog_detail)));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }
}
