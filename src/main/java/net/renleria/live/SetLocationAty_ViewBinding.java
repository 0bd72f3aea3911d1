package net.renleria.live;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.renleria.R;

/**
 * Binds the views, listeners and resources of SetLocationAty. The field and method names used here
 * must match the annotated members there.
 */
public class SetLocationAty_ViewBinding implements Unbinder {
  private SetLocationAty target;

  @UiThread
  public SetLocationAty_ViewBinding(SetLocationAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetLocationAty_ViewBinding(final SetLocationAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails the binding when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.auto_location, "field 'tv_autoLoc' and method 'useAotoLoc'");
    target.tv_autoLoc = Utils.castView(view, R.id.auto_location, "field 'tv_autoLoc'", TextView.class);
    // Debouncing makes a quick double tap call useAotoLoc only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.useAotoLoc(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_location, "field 'et_location' and method 'filte'");
    target.et_location = Utils.castView(view, R.id.et_location, "field 'et_location'", EditText.class);
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before,
                                int count) {
        // filte runs on every edit, so each keystroke queries the venues again.
        target.filte(text);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = Utils.findRequiredView(source, R.id.list_recentlyUsedSportCenter, "field 'list_recentlyUsedSportCenter' and method 'useRecentSportsCenter'");
    target.list_recentlyUsedSportCenter = Utils.castView(view, R.id.list_recentlyUsedSportCenter, "field 'list_recentlyUsedSportCenter'", ListView.class);
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.useRecentSportsCenter(position);
      }
    });

    Resources res = source.getContext().getResources();
    target.div = res.getDrawable(R.drawable.divider1);
    target.locating = res.getString(R.string.text_locating);
    target.locating_failed = res.getString(R.string.text_location_failed);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetLocationAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are cleared; the drawable and strings stay set on the target.
    target.tv_autoLoc = null;
    target.et_location = null;
    target.list_recentlyUsedSportCenter = null;
  }
}
