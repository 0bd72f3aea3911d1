/*
 * Shows leagues split into five categories (campus, company, folk, organization and official),
 * with one LeagueFragment per category in a ViewPager and a MagicIndicator tab strip above it. The
 * rType field holds the category of the page that is showing. Selecting a page updates rType,
 * clears the search box and loads that fragment's unfiltered list the first time the page is seen.
 * A keyboard search sends the lowercased query to the fragment that matches rType. When the
 * activity is destroyed, pending network calls are cancelled.
 */
package net.renleria;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.renleria.allleague.LeagueFragment;
import net.renleria.ranklist.RankPagerAdapter;
import net.renleria.view.NetTextView;

public class RecommendActivity extends AppCompatBaseActivity {
    @BindView(R.id.rank_back)
    LinearLayout rankBack;
    @BindView(R.id.magic_indicator2)
    MagicIndicator magicIndicator2;
    @BindView(R.id.league_pager)
    ViewPager leaguePager;
    /**
     * The fragment at each position serves the tab and the category at the same position (fragment
     * 1 is campus, fragment 5 is official), and doSearch and onPageSelected both rely on this
     * order.
     */
    private LeagueFragment dayRankFragment1,dayRankFragment2,dayRankFragment3,dayRankFragment4,dayRankFragment5;
    private EditText filter;
    private NetTextView loadfail;
    /**
     * Starts as "campus" to match page 0, which onCreate loads directly; after that it is changed
     * only by onPageSelected through setrType.
     */
    private String rType = "campus";

    public String getrType() {
        return rType;
    }

    private void setrType(String rType) {
        this.rType = rType;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);


        // The order of these titles must match fragList and the position switch in onPageSelected,
        // and the list size sets how many tabs the navigator builds.
        final ArrayList<String> list=new ArrayList<>();
        list.add(getString(R.string.hot_label_campus));
        list.add(getString(R.string.hot_label_company));
        list.add(getString(R.string.hot_label_folk));
        list.add(getString(R.string.hot_label_organization));
        list.add(getString(R.string.hot_label_official));

        ArrayList<Fragment> fragList = new ArrayList<>();


        dayRankFragment1=new LeagueFragment();
        dayRankFragment2=new LeagueFragment();
        dayRankFragment3=new LeagueFragment();
        dayRankFragment4=new LeagueFragment();
        dayRankFragment5=new LeagueFragment();

        fragList.add(dayRankFragment1);
        fragList.add(dayRankFragment2);
        fragList.add(dayRankFragment3);
        fragList.add(dayRankFragment4);
        fragList.add(dayRankFragment5);


        CommonNavigator commonNavigator2 = new CommonNavigator(this);
        // Adjust mode makes the tab titles share the strip's width instead of scrolling.
        commonNavigator2.setAdjustMode(true);
        commonNavigator2.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(list.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_gray));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.cl_renleria_blue));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps to its page without animation; the page change
                        // listener below then does the loading and the rType update.
                        leaguePager.setCurrentItem(index,false);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text, drawn in one fixed color.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                List<String> colorList = new ArrayList<>();
                colorList.add("#40adb4");
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        magicIndicator2.setNavigator(commonNavigator2);

        // Fragments and titles are passed in the same index order, so page i gets fragment i and
        // title i.
        RankPagerAdapter rankPagerAdapter =new RankPagerAdapter(getSupportFragmentManager(),fragList,list);

        // Every scroll callback is forwarded to the indicator, which keeps the tab highlight and
        // underline in step with swipes.
        leaguePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator2.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator2.onPageSelected(position);
                // Clearing the box stops a query typed on one category from looking like it
                // applies to the next.
                filter.setText("");
                // For example, moving to position 2 sets rType to "folk"; if
                // dayRankFragment3.isFirstIn is false, it fetches the full list by passing a null
                // filter, then sets the flag so returning to that tab later does not fetch again.
                // A position outside 0–4 changes nothing.
                switch (position){
                    case 0:
                        setrType("campus");
                        if(!dayRankFragment1.isFirstIn){
                            dayRankFragment1.getLeague(rType,null);
                        }
                        dayRankFragment1.isFirstIn = true;
                        break;
                    case 1:
                        setrType("company");
                        if(!dayRankFragment2.isFirstIn){
                            dayRankFragment2.getLeague(rType,null);
                        }
                        dayRankFragment2.isFirstIn = true;
                        break;
                    case 2:
                        setrType("folk");
                        if(!dayRankFragment3.isFirstIn){
                            dayRankFragment3.getLeague(rType,null);
                        }
                        dayRankFragment3.isFirstIn = true;
                        break;
                    case 3:
                        setrType("organization");
                        if(!dayRankFragment4.isFirstIn){
                            dayRankFragment4.getLeague(rType,null);
                        }
                        dayRankFragment4.isFirstIn = true;
                        break;
                    case 4:
                        setrType("official");
                        if(!dayRankFragment5.isFirstIn){
                            dayRankFragment5.getLeague(rType,null);
                        }
                        dayRankFragment5.isFirstIn = true;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator2.onPageScrollStateChanged(state);
            }
        });

        // The listener is attached before the adapter is set, so page changes after setup are
        // always seen.
        leaguePager.setAdapter(rankPagerAdapter);
        // Page 0 is loaded here and flagged, so that selecting its tab later will not fetch the
        // same list a second time.
        dayRankFragment1.getLeague(rType,null);
        dayRankFragment1.isFirstIn = true;
        // Pan mode moves the window up for the keyboard instead of resizing the layout, which
        // keeps the pager's size stable while typing.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // The filter and loadfail fields are only assigned in initView, so this call has to come
        // before the hint and listener setup below, which would otherwise hit null.
        initView();
        filter.setHint(getString(R.string.search_league));
        filter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action with non-empty text is consumed. Any other
                // action, or empty text, returns false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (!TextUtils.isEmpty(filter.getText())){
                        InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before the search so the results are not covered.
                        imm.hideSoftInputFromWindow(filter.getWindowToken(), 0);
                        doSearch();
                        handled = true;
                    }
                }
                return handled;
            }
        });

        rankBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initView() {
        filter = (EditText)findViewById(R.id.searchLeague_input);
        loadfail = (NetTextView)findViewById(R.id.loadfail);
        // Tapping the load-failure message only hides it; it does not retry the request.
        loadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadfail.setVisibility(View.GONE);
            }
        });
    }


    private void doSearch() {
        String filterString = filter.getText().toString().toLowerCase(Locale.ENGLISH);
        // The query goes only to the fragment for the current rType. If rType holds any value
        // other than the five known ones, nothing is sent.
        if(rType.equals("campus")){
            dayRankFragment1.getLeague(rType, filterString);
        }
        else if(rType.equals("company")){
            dayRankFragment2.getLeague(rType, filterString);
        }
        else if(rType.equals("folk")){
            dayRankFragment3.getLeague(rType, filterString);
        }
        else if(rType.equals("organization")){
            dayRankFragment4.getLeague(rType, filterString);
        }
        else if(rType.equals("official")){
            dayRankFragment5.getLeague(rType, filterString);
        }

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels every queued and running call on the shared OkHttp client's dispatcher, not
        // just calls started by this screen, so no responses arrive for fragments that are gone.
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }


}
