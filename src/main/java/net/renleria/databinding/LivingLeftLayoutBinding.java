/*
 * Typed binding for the living_left_layout layout: the home team's panel, with a name text, an
 * overflow icon, a divider, a scrolling player list and two add-player buttons. Each static
 * inflate or bind method resolves to ViewDataBinding's inflateInternal or bind with that one
 * layout id. The overloads that take no component use DataBindingUtil's default component.
 * LivingLeftLayoutBindingImpl hands the eight views to the constructor, in the order of its
 * parameters.
 */
package net.renleria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.renleria.R;

public abstract class LivingLeftLayoutBinding extends ViewDataBinding {
  /**
   * The eight view fields are final, annotated non-null, and assigned only in the constructor.
   */
  @NonNull
  public final AppCompatImageView addHomePlayerButton;

  @NonNull
  public final ImageButton addNewHomePlayerButton;

  @NonNull
  public final ImageView overflowIcon;

  /**
   * Presumably the container inside playerScrollView that holds the player rows; only the layout
   * defines the nesting.
   */
  @NonNull
  public final LinearLayout playerListLayout;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final ScrollView playerScrollView;

  @NonNull
  public final TextView teamNameText;

  @NonNull
  public final View dividingView;

  /**
   * LivingLeftLayoutBindingImpl casts its array slots in exactly this parameter order, so
   * reordering the parameters needs a matching change there.
   */
  public LivingLeftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addHomePlayerButton, ImageButton addNewHomePlayerButton,
      ImageView overflowIcon, LinearLayout playerListLayout, RelativeLayout backgroundLayout,
      ScrollView playerScrollView, TextView teamNameText, View dividingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addHomePlayerButton = addHomePlayerButton;
    this.addNewHomePlayerButton = addNewHomePlayerButton;
    this.overflowIcon = overflowIcon;
    this.playerListLayout = playerListLayout;
    this.backgroundLayout = backgroundLayout;
    this.playerScrollView = playerScrollView;
    this.teamNameText = teamNameText;
    this.dividingView = dividingView;
  }

  @NonNull
  public static LivingLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through; with true, the inflated panel is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivingLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LivingLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads name the binding component explicitly; the non-deprecated ones fill
    // in the default.
    return ViewDataBinding.<LivingLeftLayoutBinding>inflateInternal(inflater, R.layout.living_left_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LivingLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent here means the root's layout params are not resolved against any container.
    return ViewDataBinding.<LivingLeftLayoutBinding>inflateInternal(inflater, R.layout.living_left_layout, null, false, component);
  }

  public static LivingLeftLayoutBinding bind(@NonNull View view) {
    // Expects view to be the root of an inflated living_left_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivingLeftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view carrying this layout's binding.
    return (LivingLeftLayoutBinding)bind(component, view, R.layout.living_left_layout);
  }
}
