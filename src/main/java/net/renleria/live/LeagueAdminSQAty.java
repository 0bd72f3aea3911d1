/*
 * Shows a screen that invites another user to administer a league by showing a QR code. onCreate
 * binds the views and reads the league id from the launching intent, then calls showInvite, which
 * sets the title and builds the code. The code encodes an authorization address whose placeholder
 * tokens are filled with the app id, the web root, the league id and the current user's id.
 * newIntent is the matching way to start the screen, and it stores the id under the same
 * "leagueId" key that onCreate reads.
 */
package net.renleria.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;

import net.renleria.BaseActivity;
import net.renleria.R;
import net.renleria.biz.AccountBiz;
import net.renleria.util.EncodingHandler;

public class LeagueAdminSQAty extends BaseActivity {

    @BindView(R.id.ivSQ)
    public ImageView ivSQ;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    public Long leagueId;

    public static Intent newIntent(Context context, Long leagueId) {
        Intent intent = new Intent(context, LeagueAdminSQAty.class);
        intent.putExtra("leagueId", leagueId);
        return intent;
    }

    public Bitmap qrCode;

    /**
     * Each placeholder token is replaced by plain text substitution; for league 42 the LEAGUE_ID
     * token becomes "42", and INVITED_BY becomes whatever AccountBiz reports as the current user
     * id.
     */
    private String buildInviteUrl() {
        String regex = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=http%3a%2f%2fWEB_ROOT%2fwx%2finviteLeagueAdmin%2fLEAGUE_ID%2fINVITED_BY&response_type=code&scope=snsapi_userinfo&state=inviteState#wechat_redirect";
        String regex1 = regex.replace("APPID", "YOUR_WECHAT_APP_ID")
                .replace("WEB_ROOT", "www.league.example")
                .replace("LEAGUE_ID", leagueId + "")
                .replace("INVITED_BY", AccountBiz.queryCurrentUserId());
        return regex1;
    }

    private void showQRCode() {
        try {
            // 600 is passed as the size argument. On WriterException the trace is printed, qrCode
            // keeps its earlier value and the image view keeps what it already showed.
            qrCode = EncodingHandler.createQRCode(buildInviteUrl(), 600);
            ivSQ.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void showInvite() {
        tvTitle.setText(R.string.tx_invite_admin);
        showQRCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.league_admin_sq_aty);
        // bind must follow setContentView, because the generated binding searches the window's
        // decor view for ivSQ and tvTitle.
        ButterKnife.bind(this);
        setTitle(getString(R.string.tx_invite_admin));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra yields 0, and that 0 is then written into the invite as the league id.
        leagueId = getIntent().getLongExtra("leagueId", 0L);
        showInvite();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen instead of navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
