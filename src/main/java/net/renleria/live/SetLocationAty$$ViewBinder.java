package net.renleria.live;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.renleria.R;

/**
 * Binds the views, listeners and resources of SetLocationAty. The field and method names used here
 * must match the annotated members there.
 */
public class SetLocationAty$$ViewBinder<T extends SetLocationAty> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source
  ) {
    View view;
    // findRequiredView fails the binding when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.auto_location, "field 'tv_autoLoc' and method 'useAotoLoc'");
    target.tv_autoLoc = finder.castView(view, R.id.auto_location, "field 'tv_autoLoc'");
    // Debouncing makes a quick double tap call useAotoLoc only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.useAotoLoc(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_location, "field 'et_location' and method 'filte'");
    target.et_location = finder.castView(view, R.id.et_location, "field 'et_location'");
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
    view = finder.findRequiredView(source, R.id.list_recentlyUsedSportCenter, "field 'list_recentlyUsedSportCenter' and method 'useRecentSportsCenter'");
    target.list_recentlyUsedSportCenter = finder.castView(view, R.id.list_recentlyUsedSportCenter, "field 'list_recentlyUsedSportCenter'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.useRecentSportsCenter(position);
      }
    });

    Resources res = finder.getContext(source).getResources();
    target.div = res.getDrawable(R.drawable.divider1);
    target.locating = res.getString(R.string.text_locating);
    target.locating_failed = res.getString(R.string.text_location_failed);
  }

  @Override
  public void unbind(T target) {
    // Only the views are cleared; the drawable and strings stay set on the target.
    target.tv_autoLoc = null;
    target.et_location = null;
    target.list_recentlyUsedSportCenter = null;
  }
}
