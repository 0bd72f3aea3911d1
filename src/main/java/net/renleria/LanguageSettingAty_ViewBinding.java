/*
 * Binds LanguageSettingAty's views from its layout and connects the Chinese and English rows to
 * choseCh and choseEn. The one-argument constructor searches the window's decor view. The two
 * clickable rows are also kept in this binding's own fields so that unbind can remove their
 * listeners after nulling the activity's fields. unbind may run only once.
 */
package net.renleria;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageSettingAty_ViewBinding implements Unbinder {
    public LanguageSettingAty target;

    @UiThread
    public LanguageSettingAty_ViewBinding(LanguageSettingAty target) {
        // The decor view is the window root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LanguageSettingAty_ViewBinding(final LanguageSettingAty target, View source) {
        this.target = target;

        // A temporary reused for both clickable rows; each block reads it straight after assigning
        // it.
        View view;
        // Finds the row once, casts it for the field, and keeps the uncast view for the listener.
        // The message names both the field and choseCh so a missing id reports both.
        target.chineseBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_chinese, "field 'chineseBtn' and method 'choseCh'"),
                R.id.ll_chinese, "field 'chineseBtn'", LinearLayout.class);
        // Stored so unbind can clear the listener after the activity's field is nulled.
        chineseBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Debounced, so a rapid double tap does not apply the language twice.
                target.choseCh();
            }
        });
        target.engBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_english, "field 'engBtn' and method 'choseEn'"),
                R.id.ll_english, "field 'engBtn'", LinearLayout.class);
        engBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choseEn();
            }
        });
        // These views are bound as fields only and get no click handling.
        target.chClick = Utils.findRequiredViewAsType(source, R.id.chinese_click, "field 'chClick'", ImageView.class);
        target.enClick = Utils.findRequiredViewAsType(source, R.id.english_click, "field 'enClick'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
        target.hintText = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintText'", TextView.class);
      }

      @Override
      @CallSuper
      public void unbind() {
            LanguageSettingAty target = this.target;
            // A second unbind throws here instead of failing on the nulled listener fields below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.chineseBtn = null;
            target.engBtn = null;
            target.chClick = null;
            target.enClick = null;
            target.toolbarTitle = null;
            target.toolbar = null;
            target.toolbarLine = null;
            target.hintText = null;

            // The fields are set in the constructor, so they are non-null whenever the check above
            // has passed.
            chineseBtnView.setOnClickListener(null);
            chineseBtnView = null;
            engBtnView.setOnClickListener(null);
            engBtnView = null;
      }

      /**
       * These two fields hold the rows whose listeners unbind clears; they are not fields of the
       * activity.
       */
      public View chineseBtnView ;
      public View engBtnView ;

}
