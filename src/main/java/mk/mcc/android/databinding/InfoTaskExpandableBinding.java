package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mk.mcc.android.R;

/**
 * A generated base class to be extended by the data bound ViewDataBinding subclass if the layout
 * contains information which doesn't have a need to be updated, but is important for binding
 * generation.
 */
public abstract class InfoTaskExpandableBinding extends ViewDataBinding {
  @NonNull
  public final TextView rInfoTaskComment;

  @NonNull
  public final MaterialButton rTaskInfoExpand;

  /**
   * Stores the views that mapBindings located. _localFieldCount is how many observable fields the
   * subclass tracks. This layout declares no bindable variable, so there is no setter.
   */
  protected InfoTaskExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rInfoTaskComment, MaterialButton rTaskInfoExpand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rInfoTaskComment = rInfoTaskComment;
    this.rTaskInfoExpand = rTaskInfoExpand;
  }

  @NonNull
  public static InfoTaskExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. You should use {@link #inflate(LayoutInflater, ViewGroup,
   * boolean)}.
   */
  @NonNull
  @Deprecated
  public static InfoTaskExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.info_task_expandable and returns its binding. The type argument must match
    // the binding class of that layout.
    return ViewDataBinding.<InfoTaskExpandableBinding>inflateInternal(inflater, R.layout.info_task_expandable, root, attachToRoot, component);
  }

  @NonNull
  public static InfoTaskExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. You should use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static InfoTaskExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_* attributes are not applied and the view is not
    // attached.
    return ViewDataBinding.<InfoTaskExpandableBinding>inflateInternal(inflater, R.layout.info_task_expandable, null, false, component);
  }

  @NonNull
  public static InfoTaskExpandableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. You should use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static InfoTaskExpandableBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an info_task_expandable layout, because the result is cast to
    // this class.
    return (InfoTaskExpandableBinding)bind(component, view, R.layout.info_task_expandable);
  }
}
