/*
 * Builds and drives a four-page team pager (feed, schedule, data, members) on a team home screen
 * hosted by TeamHomeFragmentFragment. initFragmentPager creates the page fragments once, wires the
 * adapter, tabs and listeners, opens on the schedule page and sets up the bottom action bar. Each
 * page selection loads that page's data at most once per pager setup, guarded by a flag on the
 * page fragment, then reshapes the bottom bar. Admins get new-match, member-management and share
 * actions, while other users get a join or claim flow chosen by userStatus. The page fields and
 * the two layouts are set by initFragmentPager and read by every later handler, so it must run
 * first.
 */
package net.renleria.scrollayout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.renleria.JoinTeamActivity;
import net.renleria.R;
import net.renleria.TeamMemberActivity;
import net.renleria.biz.AccountBiz;
import net.renleria.db.TeamModel;
import net.renleria.fragment.BaseFragment;
import net.renleria.live.AddTeamScheduleAty;
import net.renleria.mvp.scheduleIntro.dynamicWebView.ScheduleDataWebFragment;
import net.renleria.network.error.ErrorUtil;
import net.renleria.network.service.PlayerService;
import net.renleria.teampage.TeamDataWithPlayerDataFragment;
import net.renleria.teampage.TeamFeedFragment;
import net.renleria.teampage.TeamHomeFragmentFragment;
import net.renleria.teampage.TeamPlayerArgueFragment;
import net.renleria.teampage.TeamScheduleFragment;
import net.renleria.teampage.jointeam.TeamPlayerNotClaimed;
import net.renleria.util.CollectionUtil;
import net.renleria.view.CustomProgressDialog;
import net.renleria.view.dialog.OneMessageDialog;
import net.renleria.usermainpage.MyFragmentPagerAdapter;

public abstract class TeamBasePagerFragment extends BaseFragment {
    /**
     * Pages in tab order; the same list is handed to the adapter, so its indexes are the pager
     * positions.
     */
    public ArrayList<Fragment> fragments;
    public MyFragmentPagerAdapter pagerAdapter;
    /**
     * Last selected page, written by the page listener and set to 1 (schedule) at setup.
     */
    public int currentPage = 0;
    public TeamFeedFragment feedFragment;
    public OneMessageDialog messageDialog2;

    public TeamScheduleFragment scheduleFragment;
    public TeamDataWithPlayerDataFragment dataFragment;
    public TeamPlayerArgueFragment argueFragment;
    /**
     * Bottom action bar; its visibility, label and click action are replaced each time a tab is
     * selected.
     */
    public LinearLayout actionLayout;
    public ScheduleDataWebFragment webFragment;
    /**
     * Admin member-management entry, shown only when the admin selects page 3.
     */
    public LinearLayout memberLayout;


    /**
     * teamId must parse as a long and team must be non-null, since both are used while building
     * the pages. textView is the bottom bar's label, viewById is disabled while the pager is
     * dragged, and isAdmin picks both the tab handler and the bottom bar.
     */
    public void initFragmentPager(final ViewPager viewPager, final View viewById, final String teamId, final TeamModel team, final String oppoTeam, final boolean isAdmin, final TextView textView, final Button applyMyTeam, final String userStatus, final TeamHomeFragmentFragment fragment, TabLayout tabLayout, final LinearLayout joinTeamViewGroup,
                                   final TextView joinTeamText, LinearLayout actionLayout, LinearLayout layout, final boolean showBottonLayout) {
        this.actionLayout = actionLayout;
        memberLayout = layout;
        fragments = new ArrayList<>();
        // The pager keeps the pages it made first (found again by its own tags), so they are made
        // once: pages made again on a later start would never show, and their teamId stays null.
        if (scheduleFragment == null) {
            feedFragment = TeamFeedFragment.newInstance(teamId, isAdmin);
            scheduleFragment = TeamScheduleFragment.newInstance(teamId, isAdmin, showBottonLayout);
            dataFragment = TeamDataWithPlayerDataFragment.newInstance(team.getLogoUrl(), team.getTeamName(), teamId, isAdmin, showBottonLayout);
            argueFragment = TeamPlayerArgueFragment.newInstance(team.getLogoUrl(), team.getTeamName(), teamId, showBottonLayout);
            // Long.valueOf throws NumberFormatException if teamId is not a decimal number.
            webFragment = ScheduleDataWebFragment.newInstance(Long.valueOf(teamId), 5);
        }
        // Kept pages get new, empty views from the new adapter: they load again as new pages do.
        feedFragment.hasLoadedOnce = scheduleFragment.dataLoaded = dataFragment.initialized = argueFragment.loaded = false;
        // This add order fixes positions 0 to 3 for every position switch in this class and must
        // match the label order below.
        fragments.add(feedFragment);
        fragments.add(scheduleFragment);

        fragments.add(dataFragment);
        fragments.add(argueFragment);
        final List<String> groupTabLabelList = new ArrayList<>();
        groupTabLabelList.add(getString(R.string.label_myaction));
        groupTabLabelList.add(getString(R.string.lable_schedule));
        groupTabLabelList.add(getString(R.string.label_data));
        groupTabLabelList.add(getString(R.string.label_member));
        // Uses the child fragment manager, so the pages are nested inside this fragment.
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, groupTabLabelList);
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 3 keeps every page attached; from page 0, pages 1, 2 and 3
        // are all within reach.
        viewPager.setOffscreenPageLimit(3);
        // The tabs take their titles from the adapter's label list.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page while scrolling; for admins, pages 0 and 2
                // hide the hint. In any other case the hint is shown only if showBottonLayout is
                // true, and otherwise left as it was.
                if (isAdmin && position == 0) {
                    TeamHomeFragmentFragment.applyHintView.setVisibility(View.GONE);
                } else if (isAdmin && position == 2) {
                    TeamHomeFragmentFragment.applyHintView.setVisibility(View.GONE);
                } else if (showBottonLayout) {
                    TeamHomeFragmentFragment.applyHintView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Tells the host which tab is shown; position 0 maps to tab1selected, and so on up
                // to 3.
                if (position == 0) {
                    fragment.tab1selected();
                } else if (position == 1) {
                    fragment.tab2selected();
                } else if (position == 2) {
                    fragment.tab3selected();
                } else if (position == 3) {
                    fragment.tab4selected();
                }
                // Admins get the management bar and everyone else gets the join bar; both handlers
                // also load the page's data on first visit.
                if (isAdmin) {
                    onTabSelected(TeamBasePagerFragment.this, position, textView, teamId, team, joinTeamText);
                } else {
                    onTabSelectedWithBottom(TeamBasePagerFragment.this, position, textView, teamId, team, applyMyTeam, userStatus, joinTeamViewGroup);
                }
            }
        });

        // Turns viewById off while a finger moves across the pager and back on at up or cancel.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        viewById.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_UP:
                        viewById.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        viewById.setEnabled(true);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the touch unconsumed, so the pager still swipes.
                return false;
            }
        });
        // Opens on the schedule page, which fires onPageSelected(1) if the pager was on another
        // page.
        currentPage = 1;
        viewPager.setCurrentItem(currentPage);
        // If that selection already ran the tab handler, dataLoaded is true and this skips a
        // second schedule request.
        if (!scheduleFragment.dataLoaded) {
            scheduleFragment.initTeamSchedule();
        }
        scheduleFragment.dataLoaded = true;
        // Non-admins get the bar for their userStatus; admins get the new-match action that page 1
        // would show.
        if (!isAdmin) {
            UserInTeamBottom(teamId, textView, applyMyTeam, userStatus, joinTeamViewGroup);
        } else {
            actionLayout.setVisibility(View.VISIBLE);
            textView.setText(R.string.title_newmach);
            actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("teamId", teamId);
                    // Falls back to the short name, then to an empty string, so the extra is never
                    // null.
                    String teamName = "";

                    if (team.getTeamName() != null) {
                        teamName = team.getTeamName();
                    } else if (team.getTeamShortName() != null) {
                        teamName = team.getTeamShortName();
                    }
                    intent.putExtra("teamName", teamName);
                    intent.setClass(getActivity(), AddTeamScheduleAty.class);
                    startActivity(intent);
                }
            });
            // The admin branch also calls tab2selected directly, so the host is told page 1 is
            // shown in this branch.
            viewPager.setCurrentItem(currentPage);
            fragment.tab2selected();

        }
    }

    /**
     * userStatus must be non-null, since equals is called on it. "0" shows the join group, "1" and
     * "-2" show the already-in-team button, and any other value arms the action bar with the join
     * or claim flow.
     */
    public void UserInTeamBottom(final String teamId, final TextView joinTeamText, Button applyTeamBtn, String userStatus, final LinearLayout joinTeamViewGroup) {
        // The label is set to the apply text whatever the status.
        joinTeamText.setText(getString(R.string.apply_to_team));
        if (userStatus.equals("0")) {
            // For status "0", the action bar and button are hidden in favour of joinTeamViewGroup.
            actionLayout.setVisibility(View.GONE);
            applyTeamBtn.setVisibility(View.GONE);
            joinTeamViewGroup.setVisibility(View.VISIBLE);
        } else if (userStatus.equals("1")) {
            actionLayout.setVisibility(View.GONE);
            applyTeamBtn.setVisibility(View.VISIBLE);
            applyTeamBtn.setText(getString(R.string.already_inteam));
        } else if (userStatus.equals("-2")) {
            actionLayout.setVisibility(View.GONE);
            applyTeamBtn.setVisibility(View.VISIBLE);
            applyTeamBtn.setText(getString(R.string.already_inteam));
        } else {
            // Only the click action is set here; the bar's visibility is left as the caller made
            // it.
            actionLayout.setOnClickListener(v -> {
                // The request runs only when the account check returns false.
                if (!AccountBiz.checkIfExistCurrentAccountToLogin(getActivity())) {
                    CustomProgressDialog customProgressDialog = CustomProgressDialog.createDialog(getActivity(), true);
                    customProgressDialog.show();

                    // Asks for players of this team not yet claimed by an account; teamId must
                    // parse as a long.
                    PlayerService.getInstance().getNotClaimedTeamPlayers(Long.valueOf(teamId))
                            .subscribe(teamPlayers -> {
                                // The progress dialog is dismissed on both success and error, so
                                // it cannot stay on screen.
                                customProgressDialog.dismiss();
                                // Any unclaimed player sends the user to claim one; an empty or
                                // null list sends them to apply.
                                if (!CollectionUtil.isEmpty(teamPlayers)) {
                                    //去认领
                                    startActivity(TeamPlayerNotClaimed.newIntent(getActivity(), Long.valueOf(teamId)));
                                } else {
                                    //去申请
                                    Intent intent = new Intent(getActivity(), JoinTeamActivity.class);
                                    intent.putExtra("teamId", teamId + "");
                                    startActivity(intent);

                                }
                            }, e -> {
                                customProgressDialog.dismiss();
                                ErrorUtil.toast(e);
                            });

                }

            });
        }

    }

    /**
     * These static entry points let the listeners reach private instance methods of the given
     * fragment.
     */
    public static void onTabSelected(TeamBasePagerFragment fragment, int position, TextView textView, String teamId, TeamModel team, TextView teamManage) {
        fragment.selectTab(position, textView, teamId, team, teamManage);
    }

    public static void onTabSelectedWithBottom(TeamBasePagerFragment fragment, int position, TextView textView, String teamId, TeamModel team, Button button, String userStatus, LinearLayout joinTeamViewGroup) {
        fragment.selectTabWithBottom(position, textView, teamId, team, button, userStatus, joinTeamViewGroup);
    }

    public static void shareJoinTeam(TeamBasePagerFragment fragment, UMImage umImage, String url, String teamName) {
        fragment.shareTeam(umImage, url, teamName);
    }

    /**
     * Builds a web share card for the team page and sends it to the WEIXIN platform.
     */
    private void shareTeam(UMImage mUMImage, String url, String teamName) {
        UMWeb web = new UMWeb(url);
        // Title is the current share name, the join text, the team name and a trailing team
        // suffix.
        web.setTitle(AccountBiz.queryCurrentShareName() + getString(R.string.join_team_content) + teamName + "队");
        web.setDescription(getString(R.string.share_join_team_text));
        web.setThumb(mUMImage);
        // Results go to argueFragment's listener, so the pages must already have been created.
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(argueFragment.shareListener).withMedia(web).share();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the list is cleared; the page fields stay set.
        if (null != fragments) {
            fragments.clear();
        }
    }

    /**
     * Non-admin tab handler: loads the page on first visit, then rebuilds the join bar.
     */
    private void selectTabWithBottom(int position, TextView textView, String teamId, TeamModel team, Button applyMyTeam, String userStatus, LinearLayout joinTeamViewGroup) {
        textView.setText(getString(R.string.apply_to_team));
        if (position == 0) {
            // The flag is set after the call whether or not it loaded; selecting page 0 twice
            // requests the feed only once.
            if (!feedFragment.hasLoadedOnce) {
                feedFragment.getTeamFeed(true);
            }
            feedFragment.hasLoadedOnce = true;

        } else if (position == 1) {
            if (!scheduleFragment.dataLoaded) {

                scheduleFragment.initTeamSchedule();
            }
            scheduleFragment.dataLoaded = true;

        } else if (position == 2) {
            if (!dataFragment.initialized) {
                dataFragment.getTeamDataOrPlayerData();
            }
            dataFragment.initialized = true;
            // The data page always hides the apply hint, whatever showBottonLayout is.
            TeamHomeFragmentFragment.applyHintView.setVisibility(View.GONE);

        } else if (position == 3) {
            if (!argueFragment.loaded) {
                argueFragment.getArguePlayerData();
            }
            argueFragment.loaded = true;

        }
        // Rebuilt on every selection because the same bar serves all tabs.
        UserInTeamBottom(teamId, textView, applyMyTeam, userStatus, joinTeamViewGroup);


    }

    /**
     * Admin tab handler: hides the action bar, loads the page once, then shows the action that
     * page needs.
     */
    private void selectTab(int position, TextView textView, String teamId, TeamModel team, TextView teamManage) {
        // Pages 0 and 2 leave the action bar hidden; only pages 1 and 3 show it again below.
        actionLayout.setVisibility(View.GONE);
        if (position == 0) {
            if (!feedFragment.hasLoadedOnce) {
                feedFragment.getTeamFeed(true);
            }
            feedFragment.hasLoadedOnce = true;
        } else if (position == 1) {
            if (!scheduleFragment.dataLoaded) {
                scheduleFragment.initTeamSchedule();
            }
            scheduleFragment.dataLoaded = true;
            // On the schedule page the member entry is hidden and the bar offers a new match.
            memberLayout.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
            textView.setText(R.string.title_newmach);
            actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("teamId", teamId);
                    // Unlike the setup path, this passes getTeamName with no short-name fallback.
                    intent.putExtra("teamName", team.getTeamName());
                    intent.setClass(getActivity(), AddTeamScheduleAty.class);
                    startActivity(intent);
                }
            });

        } else if (position == 2) {
            if (!dataFragment.initialized) {
                dataFragment.getTeamDataOrPlayerData();
            }
            dataFragment.initialized = true;
            TeamHomeFragmentFragment.applyHintView.setVisibility(View.GONE);
        } else if (position == 3) {
            if (!argueFragment.loaded) {
                argueFragment.getArguePlayerData();
            }
            argueFragment.loaded = true;
            // On the member page, admins get both member management and an add-player share
            // action.
            memberLayout.setVisibility(View.VISIBLE);
            teamManage.setText(R.string.manage_team_player);
            memberLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("teamId", team.getTeamId() + "");
                    intent.putExtra("doType", "member");
                    intent.putExtra("logoUrl", team.getLogoUrl());
                    intent.putExtra("teamName", team.getTeamName());
                    intent.setClass(getActivity(), TeamMemberActivity.class);
                    startActivity(intent);
                }
            });
            // The action bar's click is replaced by a share of the team page.
            actionLayout.setVisibility(View.VISIBLE);
            textView.setText(R.string.label_add_player_btn);
            actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share link built from teamId.
                    String url = "http://www.teamsite.example/mb/team/" + teamId;
                    // Loads the team logo as a bitmap, skipping the disk and memory caches, with
                    // logo_share as the error image.
                    Glide.with(getContext()).asBitmap().load("https://gatewayapi.teamsite.example/official/140_" + team.getLogoUrl()).centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .error(R.drawable.logo_share)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onDestroy() {
                                    super.onDestroy();
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    UMImage mUMImage = new UMImage(getContext(), R.drawable.logo_share);
                                    shareJoinTeam(TeamBasePagerFragment.this, mUMImage, url, team.getTeamName());
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    UMImage mUMImage = new UMImage(getContext(), resource);
                                    shareJoinTeam(TeamBasePagerFragment.this, mUMImage, url, team.getTeamName());
                                }
                            });
                }
            });
        }

    }
}
