/*
 * Typed binding for the living_right_foul layout, holding its two away-side TextViews. All static
 * inflate and bind methods resolve to ViewDataBinding's inflateInternal or bind with that layout
 * id. Overloads with no component pass DataBindingUtil's default component.
 * LivingRightFoulBindingImpl supplies the views through the constructor.
 */
package net.renleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.renleria.R;

public abstract class LivingRightFoulBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor; annotated as never null.
   */
  @NonNull
  public final TextView awayFoulText;

  @NonNull
  public final TextView awayPauseText;

  /**
   * _localFieldCount counts the observable fields tracked; the subclass passes 0.
   */
  public LivingRightFoulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awayFoulText, TextView awayPauseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayFoulText = awayFoulText;
    this.awayPauseText = awayPauseText;
  }

  @NonNull
  public static LivingRightFoulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded; with true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivingRightFoulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivingRightFoulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads name the component explicitly; the others fall through to these
    // with the default one.
    return ViewDataBinding.<LivingRightFoulBinding>inflateInternal(inflater, R.layout.living_right_foul, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LivingRightFoulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivingRightFoulBinding>inflateInternal(inflater, R.layout.living_right_foul, null, false, component);
  }

  public static LivingRightFoulBinding bind(@NonNull View view) {
    // view must be the root of an inflated living_right_foul layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingRightFoulBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view carries this layout's binding.
    return (LivingRightFoulBinding)bind(component, view, R.layout.living_right_foul);
  }
}
