/*
 * Builds the find screen: a custom action bar and rows that open the search, league,
 * team-management and recommendation screens. Once the view exists, it sets up the action bar and
 * the rows, then asks AccountManager for the phone number. The listener callbacks store the answer
 * in phoneNum, and the plus button's click handler reads it to choose between league creation and
 * phone entry. Each onResume shows or hides the league row, its divider line and the teams row
 * from the current account's super and team-admin flags, and recomputes the badge from stored
 * preferences.
 */
package net.renleria.fragment;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.renleria.R;
import net.renleria.RecommendActivity;
import net.renleria.SearchActivity;
import net.renleria.TeamsManageActivity;
import net.renleria.account.aty.PhoneNumInputAty;
import net.renleria.account.biz.AccountManager;
import net.renleria.admin.LeagueCreateActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.live.LeaguesActivity;
import net.renleria.util.NetWorkAvaliable;
import net.renleria.util.SharedPreferencesUtil;
import net.renleria.util.ToastUtil;

public class FindFragment extends BaseFragment implements View.OnClickListener,AccountManager.PhoneNumReqListener {
	private LinearLayout pleaguesBtn;
	private ImageView bageImage;
	private TextView searchEdit;
	private LinearLayout hotBtn;
	private LinearLayout teamsLayout;
	private LinearLayout plusBtn;
	private TextView actionbarText;
	private View leagues_layout_line;
    private AccountManager am=null;
    /**
     * Stays null until onPhoneNumReqSuccess delivers a number; the plus button treats null as
     * unknown.
     */
    private String phoneNum=null;
	public FindFragment() {
		
	}
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                             Bundle savedInstanceState) {
	        return inflater.inflate(R.layout.find_fragment, container, false);
	    }
	
	 @Override
	    public void onViewCreated(View view, Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	        // The action bar and the rows are bound before the phone request starts, so the
	        // callbacks find the fields in place.
	        initActionBar();
	        initView(view);
	        am=AccountManager.newInstance(getActivity());
			// The listener is registered before requestPhoneNum so that the reply reaches this
			// fragment's callbacks.
			am.setPhoneNumReqListener(this);
			am.requestPhoneNum();
	 }
	   
	 private void initActionBar() {
	        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
	                ActionBar.LayoutParams.MATCH_PARENT,
	                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	        View viewTitleBar = getActivity().getLayoutInflater().inflate(
	                R.layout.actionbar_login, null);
	        getActivity().getActionBar().setCustomView(viewTitleBar, lp);
	        getActivity().getActionBar().setDisplayShowHomeEnabled(false);
	        getActivity().getActionBar().setDisplayShowTitleEnabled(false);
	        // setDisplayOptions replaces the whole option set with only DISPLAY_SHOW_CUSTOM, so
	        // the custom title view is the only thing drawn.
	        getActivity().getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	        getActivity().getActionBar().setDisplayShowCustomEnabled(true);

	        // The shared actionbar_login layout carries a register link that this screen hides.
	        getActivity().getActionBar().getCustomView().findViewById(R.id.tv_register).setVisibility(View.GONE);
	        actionbarText=(TextView)getActivity().getActionBar().getCustomView().findViewById(R.id.title_action);
	        actionbarText.setText(getString(R.string.find_text));
	        plusBtn=(LinearLayout)getActivity().getActionBar().getCustomView().findViewById(R.id.im_plus);
			// The button starts hidden, and its listener is bound anyway, so it acts only when
			// shown.
			plusBtn.setVisibility(View.GONE);
			plusBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Offline, it shows the bad-network toast. With a known number, it opens league
				// creation with phone and needResume. Otherwise it opens phone entry with MODE 1
				// and leaguesCreate set, so that screen knows the flow leads to league creation.
				if (NetWorkAvaliable.isNetworkAvailable(getActivity())) {
					if(phoneNum!=null){
						Intent intent = new Intent(getActivity(), LeagueCreateActivity.class);
						intent.putExtra("phone", phoneNum);
						intent.putExtra("needResume", true);
						startActivity(intent);
					}else{
						Intent i=new Intent(getActivity(),PhoneNumInputAty.class);
						i.putExtra("MODE", 1);
						i.putExtra("leaguesCreate", true);
						startActivity(i);
					}

				}else{
					ToastUtil.badNetWork(getActivity());
				}

			}
		});
	    }

	 private void initView(View view) {
		pleaguesBtn = (LinearLayout) view.findViewById(R.id.leagues_layout);
		teamsLayout = (LinearLayout) view.findViewById(R.id.teams_layout);
		hotBtn = (LinearLayout) view.findViewById(R.id.recommend_layout);
		leagues_layout_line=view.findViewById(R.id.leagues_layout_line);
		searchEdit=(TextView)view.findViewById(R.id.searchLeague_input);
		bageImage=(ImageView)view.findViewById(R.id.bage_layout);
		searchEdit.setOnClickListener(this);
		teamsLayout.setOnClickListener(this);
		pleaguesBtn.setOnClickListener(this);
		hotBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; ids not listed fall through with no action.
		switch (v.getId()) {
		case R.id.searchLeague_input:
			getActivity().startActivity(new Intent(getActivity(),SearchActivity.class));
			break;
		case R.id.leagues_layout:
			getActivity().startActivity(new Intent(getActivity(),LeaguesActivity.class));
			// Records in preferences that the leagues entry was opened; guideDot reads the related
			// flags on the next resume.
			SharedPreferencesUtil.findClicked(getActivity());
			SharedPreferencesUtil.adminFirstFinish(getActivity());
			break;

		case R.id.teams_layout:
			getActivity().startActivity(new Intent(getActivity(),TeamsManageActivity.class));
			break;

		case R.id.recommend_layout:
			getActivity().startActivity(new Intent(getActivity(),RecommendActivity.class));
			break;
		}
	}

	/**
	 * Worked cases: a super account that is also team admin shows the leagues row, the line and
	 * the teams row. A team admin alone hides the leagues row and the line but shows the teams
	 * row. An account with neither flag hides all three.
	 */
	public void onResume() {
		super.onResume();
		guideDot();
		if(!AccountBiz.queryCurrentAccountIsSuper()){
			pleaguesBtn.setVisibility(View.GONE);
			leagues_layout_line.setVisibility(View.GONE);
		}else{
			pleaguesBtn.setVisibility(View.VISIBLE);
			// Without team admin, the line is not touched in this branch.
			if(AccountBiz.queryCurrentAccountIsTeamAdmin())
				leagues_layout_line.setVisibility(View.VISIBLE);
		}
		if(!AccountBiz.queryCurrentAccountIsTeamAdmin()){
			teamsLayout.setVisibility(View.GONE);
		}else{
			teamsLayout.setVisibility(View.VISIBLE);
			if(!AccountBiz.queryCurrentAccountIsSuper())
				leagues_layout_line.setVisibility(View.GONE);
		}
	}

	/**
	 * Both checks set the same badge, and the second runs last, so the final state follows
	 * getAdminFirst alone.
	 */
	private void guideDot() {
		boolean firstFind=SharedPreferencesUtil.getFirstFind(getActivity());
		if(firstFind){
			bageImage.setVisibility(View.VISIBLE);
		}else{
			bageImage.setVisibility(View.GONE);
		}
		// The Boolean is unboxed by the if test below.
		Boolean adminFirst=SharedPreferencesUtil.getAdminFirst(getActivity(),AccountBiz.queryCurrentAccountIsSuper());
		if(adminFirst){
			bageImage.setVisibility(View.VISIBLE);
		}else{
			bageImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void freshFragment() {
		initActionBar();
	}

	@Override
	public void onRequestingPhoneNum() {
		new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
		
	}
	@Override
	public void onPhoneNumReqSuccess(String phoneNum) {
		if(phoneNum!=null){
			this.phoneNum=phoneNum;
		}else {
			this.phoneNum=null;
		}
	}
	@Override
	public void onPhoneNumReqFail() {


	}
}
