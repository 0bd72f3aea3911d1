package net.renleria;

import android.view.View;

import butterknife.ButterKnife;

public class DoClaimActivity$$ViewBinder<T extends net.renleria.DoClaimActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.toolbarLine = view;
    view = finder.findRequiredView(source, R.id.claim_name_value, "field 'claimNameValue'");
    target.claimNameValue = finder.castView(view, R.id.claim_name_value, "field 'claimNameValue'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'buttonNext'");
    target.buttonNext = finder.castView(view, R.id.btnNext, "field 'buttonNext'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarLine = null;
    target.claimNameValue = null;
    target.buttonNext = null;
  }
}
