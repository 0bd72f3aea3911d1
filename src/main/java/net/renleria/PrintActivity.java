package net.renleria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.renleria.common.Constants;

/**
 * Prints a schedule's data statistics (the share window's print entry): loads the schedule's
 * statistics page and hands it to the system print service as a job named printName.
 */
public class PrintActivity extends Activity {

    private boolean printed;

    public static Intent newIntent(Context context, String scheduleId, String printName) {
        Intent intent = new Intent(context, PrintActivity.class);
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("printName", printName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String printName = getIntent().getStringExtra("printName");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                if (printManager != null && !printed) {
                    printed = true;
                    printManager.print(printName, view.createPrintDocumentAdapter(printName), null);
                }
            }
        });
        setContentView(webView);
        webView.loadUrl(Constants.SCHEDULE_STATISTICS_URL_PREFIX + getIntent().getStringExtra("scheduleId"));
    }
}
