/*
 * Connects the views in ShareImgWebActivity's layout to its fields and sends clicks on the close,
 * save and share views to the activity's onClick. The constructor looks up each view by id inside
 * the source view and fails if a view is missing or has the wrong type. It keeps the three
 * clickable views so that unbind can remove their listeners. unbind nulls every field and
 * listener, and it works only once.
 */
package net.renleria.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;

import net.renleria.R;
import net.renleria.view.WoaoEmptyView;

public class ShareImgWebActivity_ViewBinding implements Unbinder {
  private ShareImgWebActivity target;

  private View closePageView;

  private View bottomSaveView;

  private View bottomShareView;

  @UiThread
  public ShareImgWebActivity_ViewBinding(ShareImgWebActivity target) {
    // The one-argument form searches the activity's whole decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareImgWebActivity_ViewBinding(final ShareImgWebActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mActionView = Utils.findRequiredViewAsType(source, R.id.action_lay, "field 'mActionView'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.webview_empty, "field 'mEmptyView'", WoaoEmptyView.class);
    view = Utils.findRequiredView(source, R.id.ll_close_page, "field 'mLlClose' and method 'onClick'");
    target.mLlClose = Utils.castView(view, R.id.ll_close_page, "field 'mLlClose'", LinearLayout.class);
    closePageView = view;
    // Each listener goes through DebouncingOnClickListener before calling target.onClick, which
    // then applies its own 500 ms check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mViewSpace is bound as a plain View, so no type cast is checked for it.
    target.mViewSpace = Utils.findRequiredView(source, R.id.mViewSpace, "field 'mViewSpace'");
    target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.mShadowLayout, "field 'mShadowLayout'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_save, "field 'mLlBottomSave' and method 'onClick'");
    target.mLlBottomSave = Utils.castView(view, R.id.ll_bottom_save, "field 'mLlBottomSave'", LinearLayout.class);
    bottomSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_share, "field 'mLlBottomShare' and method 'onClick'");
    target.mLlBottomShare = Utils.castView(view, R.id.ll_bottom_share, "field 'mLlBottomShare'", LinearLayout.class);
    bottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareImgWebActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mActionView = null;
    target.webView = null;
    target.toolbarTitle = null;
    target.mEmptyView = null;
    target.mLlClose = null;
    target.mViewSpace = null;
    target.mShadowLayout = null;
    target.mLlBottomSave = null;
    target.mLlBottomShare = null;

    // Listeners are removed through the views saved here, since the target's fields were already
    // nulled above.
    closePageView.setOnClickListener(null);
    closePageView = null;
    bottomSaveView.setOnClickListener(null);
    bottomSaveView = null;
    bottomShareView.setOnClickListener(null);
    bottomShareView = null;
  }
}
