/*
 * Shows an about screen with the app's version name and a tappable list of three contact entries.
 * onCreate reads the version, inflates the layout, lets ButterKnife fill the view and resource
 * fields, then initViews sets the title and version text. onResume rebuilds the list each time the
 * screen comes back. Taps reach settingItemClicked through the binding's listener, and it tells
 * entries apart only by comparing the tapped item's title with the bound string resources.
 */
package net.renleria;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import net.renleria.common.adapter.SettingItemAdapter;
import net.renleria.model.SettingItem;
import net.renleria.util.ToastUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvVerName) public TextView tvVerName;
    @BindView(R.id.list) public ListView list;
    /**
     * Stays null if the package lookup below fails, and initViews then passes that null to
     * tvVerName.
     */
    public String appVersion;
    public SettingItemAdapter settingAdapter;


    @BindString(R.string.tx_about_renleria) public String aboutRenleria;
    @BindString(R.string.tx_sina_weibo) public String sinaWeibo;
    @BindString(R.string.tx_official_website) public String officialWebsite;
    @BindString(R.string.tx_wx_service_account) public String wxServiceAccount;
    @BindColor(R.color.renleria_orange) public int orange;
    @BindString(R.string.hint_wx_service_acc_copied) public String hint_wxServiceAccCopied;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version lookup needs no views, so it runs before the layout exists; a lookup failure
        // is only printed and the screen still opens.
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setContentView(R.layout.about_renleria);
        // Must run before initViews, because initViews reads tvVerName and aboutRenleria, which
        // are filled here.
        ButterKnife.bind(this);
        initViews();
    }


    public void initViews() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(aboutRenleria );
        tvVerName.setText(appVersion);
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in initViews finishes the screen, but the item is still handed to
        // the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume is safe because initSettingItems starts from a new adapter,
        // so entries are not appended twice.
        initSettingItems();
    }

    /**
     * The order of addItem fixes positions 0, 1 and 2, which settingItemClicked reads back through
     * getItem(position).
     */
    public void initSettingItems() {
        settingAdapter = new SettingItemAdapter(this);

        SettingItem wxServiceAcc = new SettingItem.Builder()
                .title(wxServiceAccount)
                .message("sample_wx_account")
                .messageColor(orange)
                .build();

        SettingItem wb = new SettingItem.Builder()
                .title(sinaWeibo)
                .message("@sample_weibo")
                .messageColor(orange)
                .build();

        SettingItem website = new SettingItem.Builder()
                .title(officialWebsite)
                .message("sample-site.example")
                .messageColor(orange)
                .build();

        settingAdapter.addItem(wxServiceAcc);
        settingAdapter.addItem(wb);
        settingAdapter.addItem(website);

        list.setAdapter(settingAdapter);
    }

    @OnItemClick(R.id.list)
    public void settingItemClicked(int position){
        SettingItem item = settingAdapter.getItem(position);
        String settingName = item.getTitle();

        // Only the first and third entries have an action; tapping the weibo entry matches neither
        // branch and does nothing.
        if(settingName.equals(wxServiceAccount)){
            ClipboardManager cmb= (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the item's message ("sample_wx_account"), not its title.
            ClipData mClipData= ClipData.newPlainText("wx", item.getMessage());
            cmb.setPrimaryClip(mClipData);
            ToastUtil.makeShortText(AboutActivity.this,hint_wxServiceAccCopied);
        }else if(settingName.equals(officialWebsite)){
            Intent intent=new Intent();
            // The opened address is written here on its own, apart from the message shown for this
            // entry.
            Uri uri = Uri.parse("http://www.sample-site.example");
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        }
    }
}
