/*
 * Lets the user pick a school from a server-searched list and hands the chosen name back to the
 * calling screen. onCreate styles the toolbar from the "act" extra, wires up the list, its footer
 * and the search box, then sends a search with an empty keyword. Each text change strips spaces
 * and calls requestSchools, which tags the request with an increasing number so only the newest
 * reply reaches onSchoolsLoaded or onSearchError. Loaded names get a fixed entry appended and
 * become the adapter's data. Tapping a row finishes with RESULT_OK and the name in the "school"
 * extra.
 */
package net.renleria;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.renleria.network.response.JsonParsingResponse;

import app.core.api.service.HomeApiService;
import net.renleria.common.adapter.SchoolAdapter;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.view.CustomProgressDialog;

public class ChooseSchoolActivity extends AppCompatBaseActivity {


    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;

    private List<String> schoolNames;
    /**
     * Points at the same list object as schoolNames once a reply loads, so item positions index it
     * directly.
     */
    private List<String> shownSchools;
    /**
     * Counts issued searches; a reply is applied only if its number still equals this value.
     */
    private int searchSeq;
    private SchoolAdapter schoolAdapter ;
    private ListView schoolList;
    private TextView schoolLabel;
    private EditText searchInput;
    private CustomProgressDialog loadingDialog3;//查询学校小菊花
    private String actionType;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_school);
        ButterKnife.bind(this);
        actionType = getIntent().getStringExtra("act");

        // The "act" extra picks a light toolbar (white background, black icon and title) or a
        // colored one with white text.
        if (actionType.equals("leagueCreate")) {

            mToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            mToolbar.setNavigationIcon(R.drawable.ic_back_black);
            mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.text_black));
        } else {
            mToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.home_tab));
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbarTitle.setTextColor(ContextCompat.getColor(this,R.color.white));
        }

        mToolbarTitle.setText(getString(R.string.league_school_search));
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        initViews();

        loadingDialog3 = CustomProgressDialog.createDialog(this, true);

        requestSchools("");

    }


    //条目点击
    private void onSchoolItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The position maps straight into shownSchools because the list has no header. The footer
        // is non-selectable, so it never reaches this listener.
        intent.putExtra("school" , shownSchools.get(position));
        setResult(RESULT_OK,intent);
        finish();
    }

    //搜索请求
    private void requestSchools(String searchSchoolName) {
        schoolNames = new ArrayList<>();
        // Typing "a" then "ab" issues numbers 1 and 2; if the reply for 1 arrives after 2 was
        // sent, 1 != 2 and it is dropped.
        final int seq = ++searchSeq;
        HomeApiService.getInstance()
                .searchSchool(searchSchoolName)
                .subscribe(result -> {
                    if (seq == searchSeq) onSchoolsLoaded(result);
                }, t -> {
                    if (seq == searchSeq) onSearchError(t);
                });
    }
    //请求成功
    private void onSchoolsLoaded(JsonParsingResponse result) {
        if (loadingDialog3 != null){
            loadingDialog3.dismiss();
        }

        // Any other status, or a null result, leaves the list shown before untouched.
        if (result != null && result.getStatus() == 1){
            schoolNames = new Gson().fromJson(result.getMessage().get("schools"),new TypeToken<List<String>>(){}.getType());
            updateSchoolList();
        }
    }
    //更新学校列表
    private void updateSchoolList(){
        schoolLabel.setVisibility(View.VISIBLE);
        // Both branches append the entry at the end, so the adapter always gets at least one row,
        // even when the server sends no schools.
        if (schoolNames.size() == 0){
            schoolNames.add("其他学校");
        }else {
            schoolNames.add(schoolNames.size(),"其他学校");
        }
        shownSchools = schoolNames;
        schoolAdapter = new SchoolAdapter(this, schoolNames);
        schoolList.setAdapter(schoolAdapter);
    }


    //初始化控件
    private void initViews() {
        searchInput = findViewById(R.id.searchLeague_input);
        schoolLabel = findViewById(R.id.schoole);
        schoolList = findViewById(R.id.school_list);

        schoolList.setOnItemClickListener(this::onSchoolItemClick);

        // Inflated without a parent, so the footer takes its layout size from the ListView it is
        // added to.
        View view = LayoutInflater.from(this).inflate(R.layout.school_foot, null);
        Button button  =view.findViewById(R.id.to_qq);
        button.setOnClickListener(this::onQqClick);

        // Added here, before updateSchoolList sets any adapter. Passing false for isSelectable
        // keeps taps on it from reaching onSchoolItemClick.
        schoolList.addFooterView(view,"",false);
        searchInput.addTextChangedListener(new SearchTextWatcher());

    }
    //加群
    private void onQqClick(View v) {
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DQQ_GROUP_KEY"));
        // The intent is sent directly to whichever app handles the scheme. If none does,
        // startActivity throws and the catch shows a toast asking the user to check that QQ is
        // installed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ChooseSchoolActivity.this.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("请检查是否安装QQ");
        }


    }
    //请求失败
    private void onSearchError(Throwable t) {

        if (loadingDialog3 != null){
            loadingDialog3.dismiss();
        }
        // Other failures pass silently apart from closing the dialog; the toast shows only when no
        // network is available.
        if(!NetWorkAvaliable.isNetworkAvailable(this)){
            ToastUtils.show(R.string.network_error_try);
        }

    }


    //搜索关键字
    public static void search(ChooseSchoolActivity activity, String searchSchoolName){
        activity.requestSchools(searchSchoolName);
    }

    //返回
    private void onBackClick(View v) {
        finish();
    }

    //键字监听
    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, so each keystroke starts a new request, and the number in
            // requestSchools keeps only the last one. Spaces are removed, so "a b" searches for
            // "ab".
            ChooseSchoolActivity.search(ChooseSchoolActivity.this,s.toString().replaceAll(" ",""));

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }
}
