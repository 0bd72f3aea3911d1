/*
 * Typed binding for the living_left_foul layout, holding its two home-side TextViews. Every static
 * inflate and bind method ends in ViewDataBinding's inflateInternal or bind with that layout id.
 * The overloads that take no component pass DataBindingUtil's default component.
 * LivingLeftFoulBindingImpl supplies the actual views through the constructor.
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

public abstract class LivingLeftFoulBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; annotated as never null.
   */
  @NonNull
  public final TextView homeFoulText;

  @NonNull
  public final TextView homePauseText;

  /**
   * _localFieldCount is the number of observable fields this binding tracks; the subclass passes
   * 0.
   */
  public LivingLeftFoulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeFoulText, TextView homePauseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeFoulText = homeFoulText;
    this.homePauseText = homePauseText;
  }

  @NonNull
  public static LivingLeftFoulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; when it is true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivingLeftFoulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivingLeftFoulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the binding component explicitly; the others route here with
    // the default one.
    return ViewDataBinding.<LivingLeftFoulBinding>inflateInternal(inflater, R.layout.living_left_foul, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LivingLeftFoulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivingLeftFoulBinding>inflateInternal(inflater, R.layout.living_left_foul, null, false, component);
  }

  public static LivingLeftFoulBinding bind(@NonNull View view) {
    // view must be the root of an inflated living_left_foul layout for the cast in the overload
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingLeftFoulBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivingLeftFoulBinding)bind(component, view, R.layout.living_left_foul);
  }
}
