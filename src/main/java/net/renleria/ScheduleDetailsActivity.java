/*
 * Shows one match's details. The header is filled from Intent extras with team icons, names,
 * league and a score whose winning side is coloured red. A three-page ViewPager serves the
 * fragments held in a static list, which the adapter reads by position. Two touch listeners share
 * the DownX/DownY fields and the up flag: an upward drag slides the bottom panel up by as much as
 * 88 dp, and on release it snaps there, shows the vs bar and detaches both listeners. A tap on
 * that bar restores the panel and reattaches them, and LivingFragment can push new scores back
 * through onArticleSelected.
 */
package net.renleria;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.collection.SparseArrayCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.renleria.util.DisplayUtil;
import net.renleria.fragment.LivingFragment;
import net.renleria.fragment.ScheduleDataFragment;
import net.renleria.fragment.ScheduleMediaFragment;
import net.renleria.hb.views.CircleImageView;
import net.renleria.pullview.ScrollTabHolder;
import net.renleria.pullview.ScrollTabHolderFragment;
import net.renleria.view.PagerSlidingTabStrip;

public class ScheduleDetailsActivity extends FragmentActivity implements ScrollTabHolder, ViewPager.OnPageChangeListener, LivingFragment.OnArticleSelectedListener{

	
	private PagerSlidingTabStrip mPagerSlidingTabStrip;
	private ViewPager mViewPager;
	private PagerAdapter mPagerAdapter;
	private String scheduleId;
	/**
	 * Static so PagerAdapter.getItem can read it. It holds the three fragments created in
	 * onCreate, indexed like TITLES, and is emptied in onDestroy.
	 */
	public static ArrayList<Fragment> fragments;
	/**
	 * Set by an upward drag and read on ACTION_UP to decide whether to snap the panel up. It is
	 * cleared after snapping or by a downward drag.
	 */
	private boolean up = false;
	
	private TextView homeTeamNameView;
	private TextView awayTeamNameView;
	private TextView scheduleScroeView;
	private TextView topScore;
	private String homeTeamName;
	private String awayTeamName;
	private String homeTeamIcon;
	private String awayTeamIcon;
	private String homeScore;
	private String awayScore;
	private CircleImageView topAway;
	private CircleImageView topHome;
	private CircleImageView homeTeamIconView;
	private CircleImageView awayTeamIconView;
	private TextView leagueNameView;
	private String leageName;
	private String leagueUrl;
	private String leaguePurl;
	private ImageView scheduleStatic;
	private RelativeLayout bottomRela;
	private String matchStatus;
	private String statisticsType;
	private String leagueFormat;
	private long leagueId;
	private View back;
	private View fram;
	private LinearLayout vsLayout;

	private AlphaAnimation fadeout;
	private AlphaAnimation fadein;
	private View viewContain;
	
	/**
	 * Starting page handed to the tab strip: 0, or 1 when the match status is "after".
	 */
	private int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_details);
		// The layout supplies its own back view, wired to finish() in initView.
		getActionBar().hide();
		// Views must be bound before initData writes into them. The fade animations created next
		// exist before any click on the vs bar can use them.
		initView();
		fadeout = new AlphaAnimation(1.0f, 0.0f);
		fadein = new AlphaAnimation(0.0f, 1.0f);
		
		scheduleId = getIntent().getStringExtra("scheduleId");
		homeTeamIcon = getIntent().getStringExtra("homeTeamIcon");
		awayTeamIcon = getIntent().getStringExtra("awayTeamIcon");
		homeTeamName = getIntent().getStringExtra("homeTeamName");
		awayTeamName = getIntent().getStringExtra("awayTeamName");
		leageName = getIntent().getStringExtra("leagueName");
		leagueUrl = getIntent().getStringExtra("leagueUrl");
		leaguePurl = getIntent().getStringExtra("leaguePurl");
		homeScore = getIntent().getStringExtra("homeScore");
		awayScore = getIntent().getStringExtra("awayScore");
		// Defaults to 0 when the extra is absent.
		leagueId = getIntent().getLongExtra("leagueId", 0);
		matchStatus = getIntent().getStringExtra("matchStatus");
		statisticsType = getIntent().getStringExtra("statisticsType");
		leagueFormat = getIntent().getStringExtra("leagueFormat");
		// Needs both the views bound in initView and the extras just read.
		initData();
		
		mPagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		mPagerSlidingTabStrip.setUnderlineColorResource(R.color.white);
		mPagerSlidingTabStrip.setIndicatorColorResource(R.color.renleria_orange);
		mPagerSlidingTabStrip.setTextColorResource(R.color.text_gray_main);
		mPagerSlidingTabStrip.setTextChangeResource(R.color.renleria_orange);
		
		fragments = new ArrayList<Fragment>();
		// The order fixes page positions (LivingFragment 0, ScheduleDataFragment 1,
		// ScheduleMediaFragment 2) and must match TITLES in PagerAdapter.
		fragments.add(new LivingFragment(scheduleId,matchStatus));
		fragments.add(new ScheduleDataFragment(scheduleId,homeTeamIcon,awayTeamIcon, leageName,leagueUrl,statisticsType,leagueFormat,leaguePurl));
		fragments.add(new ScheduleMediaFragment(scheduleId, leageName, leagueUrl));
		
		mViewPager = (ViewPager) findViewById(R.id.pager);
		// Keeps one page on each side of the current one alive, so from the middle page all three
		// stay created.
		mViewPager.setOffscreenPageLimit(1);
		mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
		// The adapter passes this activity to each fragment it hands out as its ScrollTabHolder;
		// adjustScroll and onScroll here are empty.
		mPagerAdapter.setTabHolderScrollingContent(this);
		mViewPager.setAdapter(mPagerAdapter);
		
		// A finished match opens on the second page, and index is set as well so the tab strip
		// highlights the same tab.
		if(matchStatus.equals("after")){
			mViewPager.setCurrentItem(1);
			index = 1;
		}
		mPagerSlidingTabStrip.setViewPager(mViewPager,index);
		mPagerSlidingTabStrip.setOnPageChangeListener(this);
	}
	
	/**
	 * Binds header and top-bar views and wires the gestures: both touch listeners start attached,
	 * and the vsLayout click undoes a snapped-up state.
	 */
	private void initView() {
		mPagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		mViewPager = (ViewPager) findViewById(R.id.pager);
		homeTeamNameView = (TextView) findViewById(R.id.home_team_name);
		homeTeamIconView = (CircleImageView) findViewById(R.id.home_team_icon);
		awayTeamNameView = (TextView) findViewById(R.id.away_team_name);
		awayTeamIconView = (CircleImageView) findViewById(R.id.away_team_icon);
		leagueNameView = (TextView) findViewById(R.id.league_name);
		scheduleScroeView = (TextView) findViewById(R.id.schedule_scroe);
		scheduleStatic = (ImageView) findViewById(R.id.schedule_static);
		topHome = (CircleImageView) findViewById(R.id.top_homeicon);
		topAway = (CircleImageView) findViewById(R.id.top_awayicon);
		topScore = (TextView) findViewById(R.id.top_score);
		back = findViewById(R.id.image_back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		fram = findViewById(R.id.in_top_fram);
		vsLayout = (LinearLayout) findViewById(R.id.vslayout);
		bottomRela = (RelativeLayout) findViewById(R.id.rela_layout);
		
		viewContain = findViewById(R.id.bottom_layout);
		viewContain.setEnabled(false);
		
		bottomRela.setOnTouchListener(new layoutArea());
		fram.setOnTouchListener(new buttonArea());
		
		vsLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the vs bar fades it out, puts the panel back at y 0 and hides the bar (8
				// is View.GONE). It then installs fresh touch listeners, because ACTION_UP removed
				// them when it snapped the panel up.
				fadeout.setDuration(500);
				vsLayout.startAnimation(fadeout);
				bottomRela.setY(0);
				vsLayout.setVisibility(8);
				bottomRela.setOnTouchListener(new layoutArea());
				fram.setOnTouchListener(new buttonArea());
			}
		});
	}

	/**
	 * Fills the header and top bar. Images load through Universal Image Loader, with the default
	 * logo shown while loading, on failure and for empty URIs, cached in memory and on disk and
	 * decoded as RGB_565.
	 */
	private void initData() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_logo_default)
				.showImageOnFail(R.drawable.ic_logo_default)
				.showImageForEmptyUri(R.drawable.ic_logo_default)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		
		// The icon extra is appended to a fixed URL prefix, and each team's image is shown in both
		// the header and the top bar.
		ImageLoader.getInstance().displayImage("http://www.sports.example/140_"+homeTeamIcon, homeTeamIconView,options);
		ImageLoader.getInstance().displayImage("http://www.sports.example/140_"+awayTeamIcon, awayTeamIconView,options);
		ImageLoader.getInstance().displayImage("http://www.sports.example/140_"+homeTeamIcon, topHome,options);
		ImageLoader.getInstance().displayImage("http://www.sports.example/140_"+awayTeamIcon, topAway,options);
		// Spaces are removed from team names, so "A B" shows as "AB".
		homeTeamNameView.setText(homeTeamName.replace(" ", ""));
		awayTeamNameView.setText(awayTeamName.replace(" ", ""));
		leagueNameView.setText(leageName);
		String scheduleScore = homeScore + ":" + awayScore;
		// Each score string is compiled as a regex and searched for in "home:away" to find the
		// range to colour.
		Pattern hs = Pattern.compile(homeScore);  
		Pattern as = Pattern.compile(awayScore); 
		SpannableString spstring = new SpannableString(scheduleScore);  
   	 // Only the higher score is marked, in normal style with red text. For home "3" and away "1"
   	 // the text is "3:1", the pattern "3" matches at 0..1 and that range turns red; on a draw no
   	 // span is set. parseInt throws NumberFormatException for a null or non-numeric score.
   	 if(Integer.parseInt(homeScore) > Integer.parseInt(awayScore)){
   		 Matcher hsmc = hs.matcher(spstring.toString());  
   		         while (hsmc.find()) {  
   		            spstring.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), hsmc.start(), hsmc.end(),  
   		                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
   		            spstring.setSpan(new ForegroundColorSpan(Color.RED), hsmc.start(), hsmc.end(),  
   		                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
   		         }  
   	 }else if(Integer.parseInt(homeScore) < Integer.parseInt(awayScore)){
   		 // For "2:12" the pattern "12" matches only at 2..4, so only the away side is coloured.
   		 Matcher asmc = as.matcher(spstring.toString());  
   		         while (asmc.find()) {  
   		             spstring.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), asmc.start(), asmc.end(),  
   		            		 Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
   		             spstring.setSpan(new ForegroundColorSpan(Color.RED), asmc.start(), asmc.end(),  
   		            		 Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
   		         }  
   		          
   	 }
   	 scheduleScroeView.setText(spstring);
   	 // The same spans are applied again to the same spannable before it goes to the top bar, so
   	 // both views show the red winner.
   	 if(Integer.parseInt(homeScore) > Integer.parseInt(awayScore)){
  		 Matcher hsmc = hs.matcher(spstring.toString());  
  		         while (hsmc.find()) {  
  		            spstring.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), hsmc.start(), hsmc.end(),  
  		                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
  		            spstring.setSpan(new ForegroundColorSpan(Color.RED), hsmc.start(), hsmc.end(),  
  		                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
  		         }  
  	 }else if(Integer.parseInt(homeScore) < Integer.parseInt(awayScore)){
  		 Matcher asmc = as.matcher(spstring.toString());  
  		         while (asmc.find()) {  
  		             spstring.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), asmc.start(), asmc.end(),  
  		            		 Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
  		             spstring.setSpan(new ForegroundColorSpan(Color.RED), asmc.start(), asmc.end(),  
  		            		 Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
  		         }  
  		          
  	 }
   	 topScore.setText(spstring);
   	 
		// Status icon: null and "after" share the uploaded icon, "before" has its own, and any
		// other value counts as in progress.
		if(matchStatus == null){
			scheduleStatic.setBackgroundResource(R.drawable.ic_uploaded);
		} else if(matchStatus.equals("after")){
			scheduleStatic.setBackgroundResource(R.drawable.ic_uploaded);
		} else if(matchStatus.equals("before")){
			scheduleStatic.setBackgroundResource(R.drawable.ic_before);
		} else {
			scheduleStatic.setBackgroundResource(R.drawable.ic_ing);
		}
	}

	/**
	 * ScrollTabHolder callback left empty, so scroll reports from the fragments do not move the
	 * header.
	 */
	@Override
	public void adjustScroll(int scrollHeight) {

	}

	/**
	 * Shared by both touch listeners: the last touch-down point and the latest move point,
	 * overwritten by whichever listener receives the gesture.
	 */
	private float DownX;
	private float DownY;
	private float x2;
	private float y2;
	
	/**
	 * Serves the fragments from the static list by position and records each one as a
	 * ScrollTabHolder.
	 */
	public class PagerAdapter extends FragmentPagerAdapter {

		/**
		 * One title per fragment in the list. getCount uses this length, so the list must hold at
		 * least this many fragments.
		 */
		private final String[] TITLES = {"文字直播", "数据","媒体"};
		private ScrollTabHolder mListener;
		private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;

		public PagerAdapter(FragmentManager fm) {
			super(fm);
			mScrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();
		}

		public void setTabHolderScrollingContent(ScrollTabHolder listener) {
			mListener = listener;
		}

		@Override
		public CharSequence getPageTitle(int position) {
				return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public Fragment getItem(int position) {
			// The cast requires every fragment in the list to be a ScrollTabHolderFragment;
			// otherwise getItem throws ClassCastException.
			ScrollTabHolderFragment fragment = (ScrollTabHolderFragment) fragments.get(position);
			// Remembered by position for getScrollTabHolders. The listener is attached only if
			// setTabHolderScrollingContent ran first.
			mScrollTabHolders.put(position, fragment);
			if (mListener != null) {
				fragment.setScrollTabHolder(mListener);
			}
			return fragment;
		}

		public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
			return mScrollTabHolders;
		}

	}

	/**
	 * Empty ScrollTabHolder callback, so list scrolling inside the fragments moves nothing here.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
							int pagePosition) {

	}
	/**
	 * Drag handler for the top frame. Returning true consumes each event, so MOVE and UP keep
	 * arriving after DOWN.
	 */
	private class buttonArea implements View.OnTouchListener {
		private int bottom;
		private float fragmentscrollY;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				DownX = event.getRawX();
				DownY = event.getRawY();
				bottom = bottomRela.getBottom();
				break;
			case MotionEvent.ACTION_MOVE:
				x2 = event.getRawX();
				y2 = event.getRawY();
				  
		         // The panel position is read fresh on each move: y 0 is its rest place, and a
		         // negative value means it is dragged up.
		         fragmentscrollY = bottomRela.getY();
				// Direction is judged against the touch-down point, not against the previous move.
				if (DownY - y2 > 0) {
					vsLayout.setVisibility(8);
					up = true;
					// 上滑动
					float moveY = event.getRawY() - DownY;
					// The panel follows the finger only while it is at or above rest and the pull
					// is shorter than 88 dp. If 88 dp is 176 px, a 100 px pull gives moveY -100
					// and setY(-100); a 200 px pull fails the check, and the panel stays where the
					// last move put it.
					if(moveY < 0 && fragmentscrollY<=0) {
						if(moveY>-DisplayUtil.dip2px(ScheduleDetailsActivity.this, 88)) {
							bottomRela.setY((int)moveY);
						}
				}
					
				} else if (y2 - DownY > 0) {
					vsLayout.setVisibility(8);
					up = false;
					// 下滑动
					float moveY = event.getRawY() - DownY;
					// Pulling down moves the panel only while it sits below rest; at rest or
					// above, it stays put.
					if(fragmentscrollY > 0) {
						bottomRela.setY((int)moveY);
					}
					
				} else if (DownX - x2 > 50) {
				}
				break;

			case MotionEvent.ACTION_UP:
				// If the last direction was up, the panel snaps to -88 dp and the vs bar fades in
				// (0 is View.VISIBLE). Both listeners are then removed, so the panel stays up
				// until the vs bar is tapped.
				if(up){
					fadein.setDuration(500);
					vsLayout.startAnimation(fadein);
					bottomRela.setY(-DisplayUtil.dip2px(ScheduleDetailsActivity.this, 88));
					vsLayout.setVisibility(0);
					up = false;
					bottomRela.setOnTouchListener(null);
					fram.setOnTouchListener(null);
				}
				break;
			default:
				break;
			}
			return true;
		}
	}
	
	/**
	 * Same drag logic as buttonArea, attached to the bottom panel itself; it also reads the panel
	 * position at touch-down.
	 */
	class layoutArea implements View.OnTouchListener {
		private float fragmentscrollY;
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				DownX = event.getRawX();
				DownY = event.getRawY();
				fragmentscrollY = bottomRela.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				x2 = event.getRawX();
				y2 = event.getRawY();
				
				fragmentscrollY = bottomRela.getY();
				
			
				
				if (DownY - y2 > 0) {
					vsLayout.setVisibility(8);
					up = true;
					// 上滑动
					float moveY = event.getRawY() - DownY;
					if(moveY < 0 && fragmentscrollY<=0) {
						if(moveY>-DisplayUtil.dip2px(ScheduleDetailsActivity.this, 88)) {
							bottomRela.setY((int)moveY);
						}
					}
					
				} else if(y2 - DownY > 0 ){
					vsLayout.setVisibility(8);
					up = false;
					// 下滑动
					float moveY = event.getRawY() - DownY;
					if(fragmentscrollY > 0) {
						bottomRela.setY((int)moveY);
					}
					
				} else if (DownX - x2 > 50) {
				}
				
				break;

			case MotionEvent.ACTION_UP:
				
				if(up){
					fadein.setDuration(500);
					vsLayout.startAnimation(fadein);
					bottomRela.setY(-DisplayUtil.dip2px(ScheduleDetailsActivity.this, 88));
					vsLayout.setVisibility(0);
					up = false;
					bottomRela.setOnTouchListener(null);
					fram.setOnTouchListener(null);
				}
				break;
			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Page-change callbacks are empty; the tab strip gets this listener, but nothing here reacts
	 * to a page change.
	 */
	@Override
	public void onPageSelected(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float position, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	

	/**
	 * Returning true lets the menu show, but no items are inflated into it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The list is static, so it is emptied when this activity is destroyed; the next instance
		// refills it in onCreate.
		fragments.clear();
	}

	/**
	 * Called back from LivingFragment with fresh scores and status. It recolours the winner the
	 * same way as initData, but only the header score view and the status icon change, not the top
	 * bar.
	 */
	@Override
	public void onArticleSelected(String homeScore, String awayScore, String matchStatus) {

		String scheduleScore = homeScore + ":" + awayScore;
		Pattern hs = Pattern.compile(homeScore);  
		Pattern as = Pattern.compile(awayScore); 
		SpannableString spstring = new SpannableString(scheduleScore);  
   	 if(Integer.parseInt(homeScore) > Integer.parseInt(awayScore)){
   		 Matcher hsmc = hs.matcher(spstring.toString());  
   		         while (hsmc.find()) {  
   		            spstring.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), hsmc.start(), hsmc.end(),  
   		                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
   		            spstring.setSpan(new ForegroundColorSpan(Color.RED), hsmc.start(), hsmc.end(),  
   		                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
   		         }  
   	 }else if(Integer.parseInt(homeScore) < Integer.parseInt(awayScore)){
   		 Matcher asmc = as.matcher(spstring.toString());  
   		         while (asmc.find()) {  
   		             spstring.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), asmc.start(), asmc.end(),  
   		            		 Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
   		             spstring.setSpan(new ForegroundColorSpan(Color.RED), asmc.start(), asmc.end(),  
   		            		 Spanned.SPAN_INCLUSIVE_INCLUSIVE);  
   		         }  
   		          
   	 }
   	 scheduleScroeView.setText(spstring);
		if(matchStatus == null){
			scheduleStatic.setBackgroundResource(R.drawable.ic_uploaded);
		} else if(matchStatus.equals("after")){
			scheduleStatic.setBackgroundResource(R.drawable.ic_uploaded);
		} else if(matchStatus.equals("before")){
			scheduleStatic.setBackgroundResource(R.drawable.ic_before);
		} else {
			scheduleStatic.setBackgroundResource(R.drawable.ic_ing);
		}
	}

}
