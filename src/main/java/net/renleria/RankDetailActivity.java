/*
 * Shows one statistic ranking for a league and season on two swipeable pages. The first page is
 * built by MoreRankFragment and the second by MoreAllRankFragment, and each gets the same league
 * id, season id, type and format from the starting intent. The type code also picks the toolbar
 * title. Tapping either header layout or swiping changes the page, and onPageScrolled keeps the
 * radio buttons and underline colours in step.
 */
package net.renleria;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.renleria.common.adapter.PagerAdapter;
import net.renleria.fragment.MoreAllRankFragment;
import net.renleria.fragment.MoreRankFragment;

public class RankDetailActivity extends AppCompatBaseActivity implements ViewPager.OnPageChangeListener ,View.OnClickListener{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Intent intent;
    private ViewPager viewPager;
    private RadioGroup tabRadioGroup;
    private RadioButton rightButton;//单赛季榜单
    private RadioButton allButton;//全赛季大榜单
    private TextView radioLine0;
    private TextView radioLine1;
    private View allSeason;
    private View rightSeason;
    private View layout1;
    private View layout2;
    private ArrayList<Fragment> fragmentList;//viewpager的页面列表
    private PagerAdapter adapter;
    private String seasonId;
    private String leagueId;
    private String type;
    private String leagueFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail);
        ButterKnife.bind(this);
        intent = getIntent();
        // All four extras are read as strings. type must be present, and leagueFormat too when
        // type is 6, because getTypeTitle calls equals on them.
        seasonId =  intent.getStringExtra("seasonId");
        leagueId =  intent.getStringExtra("leagueId");
        type = intent.getStringExtra("type");
        leagueFormat = intent.getStringExtra("leagueFormat");
        toolbarTitle.setText(getTypeTitle(type));
        // Clears the toolbar's own title; the heading is shown in toolbarTitle instead.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();

    }

    /**
     * Maps codes 1 to 7 to titles for points, rebounds, assists, steals, blocks, shooting and
     * efficiency rankings. Code 6 reads three-point for a 5VS5 league and two-point for any other
     * format. Any other code is returned unchanged as the title, so "8" is shown as 8.
     */
    private String getTypeTitle(String type) {
        if(type.equals("1"))
            type = "得分排行";
        else if(type.equals("2"))
            type = "篮板排行";
        else if(type.equals("3"))
            type = "助攻排行";
        else if(type.equals("4"))
            type = "抢断排行";
        else if(type.equals("5"))
            type = "盖帽排行";
        else if(type.equals("6")){
            if(leagueFormat.equals("5VS5"))
            type = "三分排行";
            else
            type = "二分排行";
        }else if(type.equals("7"))
            type = "效率排行";
        return type;
    }

    private void initView() {
        tabRadioGroup = (RadioGroup) findViewById(R.id.me_tab_radio);
        rightButton = (RadioButton) findViewById(R.id.radio0);
        allButton = (RadioButton) findViewById(R.id.radio1);
        radioLine0 = (TextView) findViewById(R.id.radio0_line);
        radioLine1 = (TextView) findViewById(R.id.radio1_line);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        rightSeason = findViewById(R.id.concern_linearlay);
        allSeason = findViewById(R.id.fans_linearlay);

        // Initial underline colour before any scroll callback; once onPageScrolled runs, the blue
        // and background colours take over.
        radioLine0.setBackgroundColor(getResources().getColor(R.color.renleria_orange));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        fragmentList = new ArrayList<>();
        // Page order matters: position 0 pairs with rightButton and layout1, position 1 with
        // allButton and layout2.
        fragmentList.add(new MoreRankFragment(leagueId,seasonId,type,leagueFormat));
        fragmentList.add(new MoreAllRankFragment(leagueId,seasonId,type,leagueFormat));

        adapter = new PagerAdapter(getSupportFragmentManager(),
                fragmentList);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // arg0 is the position of the leftmost visible page. While dragging from the first page to
        // the second it stays 0, so tab 0 stays highlighted until the second page is fully in
        // place and arg0 becomes 1.
        if (arg0 == 0) {
            rightButton.setChecked(true);
            allButton.setChecked(false);
            radioLine0.setBackgroundColor(getResources().getColor(R.color.cl_renleria_blue));
            radioLine1.setBackgroundColor(getResources().getColor(R.color.cl_main_bg));
        } else {
            allButton.setChecked(true);
            rightButton.setChecked(false);
            radioLine1.setBackgroundColor(getResources().getColor(R.color.cl_renleria_blue));
            radioLine0.setBackgroundColor(getResources().getColor(R.color.cl_main_bg));
        }
    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onClick(View view) {
        // Header taps only select the page; the tab highlight then follows through onPageScrolled
        // rather than being set here.
        switch (view.getId()){
            case R.id.layout1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.layout2:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
