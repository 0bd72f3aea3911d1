/*
 * Connects a FollowActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also attaches a text watcher to the search box and a
 * debounced click listener to each of four tab containers, and these forward to the activity's own
 * handlers. The binding keeps its own references to the views that got listeners, so unbind can
 * detach those listeners after clearing the activity's fields. Unbind may succeed only once per
 * binding.
 */
package net.renleria.account.aty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.WALanguageTextView;

/**
 * Holds the activity and the listener-bearing views between construction and unbind; a null target
 * marks a binding that has already been cleared.
 */
public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * The search box view is kept together with its watcher, because removeTextChangedListener needs
   * the exact watcher instance that was added.
   */
  private View searchKeywordView;

  private TextWatcher searchKeywordTextWatcher;

  /**
   * The four tab container views are kept only so that unbind can reset their click listeners to
   * null.
   */
  private View relTabCompView;

  private View relTabTeamView;

  private View relTabUserView;

  private View relTabSubjectView;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted description goes into that error message.
    target.baseToolbarTitle = Utils.findRequiredViewAsType(source, R.id.base_toolbar_title, "field 'baseToolbarTitle'", TextView.class);
    target.baseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'baseToolbar'", Toolbar.class);
    // Found as a plain View first, because the same instance is both cast into the activity field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.search_keyword_et, "field 'searchET' and method 'onAfterChange'");
    target.searchET = Utils.castView(view, R.id.search_keyword_et, "field 'searchET'", EditText.class);
    searchKeywordView = view;
    // Only afterTextChanged does any work: after each edit it passes the final Editable to
    // onAfterChange, while the other two callbacks stay empty.
    searchKeywordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        target.onAfterChange(p1);
      }
    };
    ((TextView) view).addTextChangedListener(searchKeywordTextWatcher);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_icon, "field 'mDelete'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mRelTabComp, "field 'mRelTabComp' and method 'onClick'");
    target.mRelTabComp = Utils.castView(view, R.id.mRelTabComp, "field 'mRelTabComp'", RelativeLayout.class);
    relTabCompView = view;
    // The debouncing listener keeps a quick double tap from reaching onClick twice; the listener
    // captures target, so it holds the activity until it is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        // All four tabs call the same onClick with the clicked view, so the activity must tell the
        // tabs apart from that view, for example by its id.
        target.onClick(p1);
      }
    });
    target.mTvTabComp = Utils.findRequiredViewAsType(source, R.id.mTvTabComp, "field 'mTvTabComp'", WALanguageTextView.class);
    // No type check is made here; the field receives whatever view carries this id.
    target.mIndicatorComp = Utils.findRequiredView(source, R.id.mIndicatorComp, "field 'mIndicatorComp'");
    view = Utils.findRequiredView(source, R.id.mRelTabTeam, "field 'mRelTabTeam' and method 'onClick'");
    target.mRelTabTeam = Utils.castView(view, R.id.mRelTabTeam, "field 'mRelTabTeam'", RelativeLayout.class);
    relTabTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.mTvTabTeam = Utils.findRequiredViewAsType(source, R.id.mTvTabTeam, "field 'mTvTabTeam'", WALanguageTextView.class);
    target.mIndicatorTeam = Utils.findRequiredView(source, R.id.mIndicatorTeam, "field 'mIndicatorTeam'");
    view = Utils.findRequiredView(source, R.id.mRelTabUser, "field 'mRelTabUser' and method 'onClick'");
    target.mRelTabUser = Utils.castView(view, R.id.mRelTabUser, "field 'mRelTabUser'", RelativeLayout.class);
    relTabUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.mTvTabUser = Utils.findRequiredViewAsType(source, R.id.mTvTabUser, "field 'mTvTabUser'", WALanguageTextView.class);
    target.mIndicatorUser = Utils.findRequiredView(source, R.id.mIndicatorUser, "field 'mIndicatorUser'");
    view = Utils.findRequiredView(source, R.id.mRelTabSubject, "field 'mRelTabSubject' and method 'onClick'");
    target.mRelTabSubject = Utils.castView(view, R.id.mRelTabSubject, "field 'mRelTabSubject'", RelativeLayout.class);
    relTabSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
    target.mTvTabSubject = Utils.findRequiredViewAsType(source, R.id.mTvTabSubject, "field 'mTvTabSubject'", WALanguageTextView.class);
    target.mIndicatorSubject = Utils.findRequiredView(source, R.id.mIndicatorSubject, "field 'mIndicatorSubject'");
    // The page containers and their recycler views get no listeners, so unbind only has to null
    // them.
    target.mRelCompPage = Utils.findRequiredViewAsType(source, R.id.mRelCompPage, "field 'mRelCompPage'", RelativeLayout.class);
    target.mCompRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCompRecyclerView, "field 'mCompRecyclerView'", RecyclerView.class);
    target.mRelTeamPage = Utils.findRequiredViewAsType(source, R.id.mRelTeamPage, "field 'mRelTeamPage'", RelativeLayout.class);
    target.mTeamRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTeamRecyclerView, "field 'mTeamRecyclerView'", RecyclerView.class);
    target.mRelUserPage = Utils.findRequiredViewAsType(source, R.id.mRelUserPage, "field 'mRelUserPage'", RelativeLayout.class);
    target.mUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.mUserRecyclerView, "field 'mUserRecyclerView'", RecyclerView.class);
    target.mRelSubjectPage = Utils.findRequiredViewAsType(source, R.id.mRelSubjectPage, "field 'mRelSubjectPage'", RelativeLayout.class);
    target.mSubjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSubjectRecyclerView, "field 'mSubjectRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the state check above sees null on any later call.
    this.target = null;

    // After these resets, any activity code that reads these fields sees null rather than a stale
    // view.
    target.baseToolbarTitle = null;
    target.baseToolbar = null;
    target.searchET = null;
    target.mDelete = null;
    target.mSwipeRefreshLayout = null;
    target.mRelTabComp = null;
    target.mTvTabComp = null;
    target.mIndicatorComp = null;
    target.mRelTabTeam = null;
    target.mTvTabTeam = null;
    target.mIndicatorTeam = null;
    target.mRelTabUser = null;
    target.mTvTabUser = null;
    target.mIndicatorUser = null;
    target.mRelTabSubject = null;
    target.mTvTabSubject = null;
    target.mIndicatorSubject = null;
    target.mRelCompPage = null;
    target.mCompRecyclerView = null;
    target.mRelTeamPage = null;
    target.mTeamRecyclerView = null;
    target.mRelUserPage = null;
    target.mUserRecyclerView = null;
    target.mRelSubjectPage = null;
    target.mSubjectRecyclerView = null;

    ((TextView) searchKeywordView).removeTextChangedListener(searchKeywordTextWatcher);
    searchKeywordTextWatcher = null;
    searchKeywordView = null;
    // Setting each listener to null releases the anonymous listeners, which hold a reference to
    // the target activity.
    relTabCompView.setOnClickListener(null);
    relTabCompView = null;
    relTabTeamView.setOnClickListener(null);
    relTabTeamView = null;
    relTabUserView.setOnClickListener(null);
    relTabUserView = null;
    relTabSubjectView.setOnClickListener(null);
    relTabSubjectView = null;
  }
}
