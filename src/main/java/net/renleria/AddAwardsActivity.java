/*
 * Lets the user add one award to a league, either by typing a name or by tapping an entry from a
 * preset list loaded from a string-array resource. Both paths go through submitAward to
 * saveAwards, which shows a progress dialog and calls LeagueService.setAwards with the award and
 * the leagueId taken from the launching intent. On success the screen returns RESULT_OK and
 * closes; on failure it stays open and shows a toast that depends on whether the network is
 * reachable. onResume and onPause report page start and end to analytics.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.renleria.common.adapter.PresetAdapter;
import net.renleria.network.response.Nothing;
import net.renleria.network.service.LeagueService;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.ToastUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.ToolbarStyle;

public class AddAwardsActivity extends AppCompatBaseActivity {


  /**
   * These two are looked up with findViewById in initViews instead of being bound, so they are
   * null until initViews runs.
   */
  public EditText customEdit;
  public ListView presetList;

  public ArrayList<String> presetNames;
  public String[] presetPrizes;
  public Intent intent;
  public String leagueId;
  public CustomProgressDialog progressDialog;
  @BindView(R.id.save_btn)
  public Button saveBtn;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_awards);

    ButterKnife.bind(this);

    ToolbarStyle.unify(toolbar, R.string.add_awards, this);
    saveBtn.setText(getString(R.string.menu_add));
    saveBtn.setVisibility(View.VISIBLE);

    saveBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // customEdit is only assigned in initViews at the end of onCreate, but clicks arrive after
        // onCreate returns, so it is set by then.
        String award = customEdit.getText().toString();
        // Whitespace-only input is rejected, yet the untrimmed text is sent, so "  Gold " is
        // submitted with its spaces.
        if(award.trim().length() > 0) {
          submitAward(AddAwardsActivity.this, award);
        }else{
          ToastUtil.makeShortText(AddAwardsActivity.this,"请输入奖项名称");
        }
      }
    });

    // Created before any submit can happen, since saveAwards shows it straight away.
    progressDialog = CustomProgressDialog.createDialog(this, true);

    intent = getIntent();
    // Passed to the service as is, even when the extra is absent.
    leagueId = intent.getStringExtra("leagueId");

    presetPrizes = getResources().getStringArray(R.array.preset_prize);


    presetNames = new ArrayList<>();
    for (int i = 0; i < presetPrizes.length; i++) {
      presetNames.add(presetPrizes[i]);
    }

    initViews();
  }



  private void initViews() {
    customEdit = (EditText) findViewById(R.id.custom_edit);
    presetList = (ListView) findViewById(R.id.preinstall_list);

    PresetAdapter adapter = new PresetAdapter(this,presetNames);
    presetList.setAdapter(adapter);

    presetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a preset submits at once, with no confirmation step.
        submitAward(AddAwardsActivity.this, presetNames.get(position));
      }
    });
  }

  /**
   * Only forwards to the instance method on the given activity.
   */
  public static void submitAward(AddAwardsActivity mContext, String award) {
    mContext.saveAwards(award);

  }


  private void saveAwards(String award) {
    progressDialog.show();

    LeagueService.getInstance().setAwards(award, leagueId)
            .subscribe((Nothing nothing) -> {
                           if(progressDialog !=null){
                             progressDialog.dismiss();
                           }
                           // The result carries no data; the caller learns only that an award was
                           // added.
                           setResult(RESULT_OK);
                           finish();
                       }
                    , throwable -> {
                      // Both branches show a toast and keep the screen open so the user can try
                      // again.
                      if(NetWorkAvaliable.isNetworkAvailable(this)){
                        ToastUtil.makeShortText(this,getString(R.string.add_awards_failed));
                      }else{
                        ToastUtil.badNetWork(this);
                      }

                      if(progressDialog !=null){
                      progressDialog.dismiss();
                    }
                    });
  }

  @Override
  public void onPause() {
    super.onPause();
    // The page name must match the one passed to onPageStart in onResume so the two calls pair up.
    MobclickAgent.onPageEnd("添加奖项");
    MobclickAgent.onPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("添加奖项");
    MobclickAgent.onResume(this);
  }


}
