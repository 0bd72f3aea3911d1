/*
 * ButterKnife binding for LiveSubjectFragment. The constructor looks up five required views and
 * casts them into the fragment's fields. It gives two of them, the root layout and the follow
 * button, debouncing listeners that both call onViewClicked with the clicked view. unbind clears
 * the fields and those two listeners once, and fails if it is called again.
 */
package cn.alsafen.liveplus.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;
import net.renleria.view.CircleImageView;
import net.renleria.view.WALanguageTextView;

public class LiveSubjectFragment_ViewBinding implements Unbinder {
  private LiveSubjectFragment target;

  private View viewSubjectLlRoot;

  private View viewSubjectTvAddFollow;

  @UiThread
  public LiveSubjectFragment_ViewBinding(final LiveSubjectFragment target, View source) {
    this.target = target;

    View view;
    // Both clickable views forward the clicked view itself, because onViewClicked tells them apart
    // by switching on its id.
    view = Utils.findRequiredView(source, R.id.subject_ll_root, "field 'subjectLlRoot' and method 'onViewClicked'");
    target.subjectLlRoot = Utils.castView(view, R.id.subject_ll_root, "field 'subjectLlRoot'", LinearLayout.class);
    viewSubjectLlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_tv_addFollow, "field 'subjectTvAddFollow' and method 'onViewClicked'");
    // Cast to WALanguageTextView because the fragment calls setLanguageText on this field.
    target.subjectTvAddFollow = Utils.castView(view, R.id.subject_tv_addFollow, "field 'subjectTvAddFollow'", WALanguageTextView.class);
    viewSubjectTvAddFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only display data, so they are looked up and cast without listeners.
    target.subjectTvName = Utils.findRequiredViewAsType(source, R.id.subject_tv_name, "field 'subjectTvName'", TextView.class);
    target.subjectTvFansCount = Utils.findRequiredViewAsType(source, R.id.subject_tv_fansCount, "field 'subjectTvFansCount'", TextView.class);
    target.subjectIvLogo = Utils.findRequiredViewAsType(source, R.id.subject_iv_logo, "field 'subjectIvLogo'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSubjectFragment target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectLlRoot = null;
    target.subjectTvAddFollow = null;
    target.subjectTvName = null;
    target.subjectTvFansCount = null;
    target.subjectIvLogo = null;

    // Only the two views given listeners need them removed; the others hold no reference back to
    // the fragment.
    viewSubjectLlRoot.setOnClickListener(null);
    viewSubjectLlRoot = null;
    viewSubjectTvAddFollow.setOnClickListener(null);
    viewSubjectTvAddFollow = null;
  }
}
