/*
 * Gives typed access to the views of the bottom_navigation layout: the root ConstraintLayout, the
 * buttons' background container, the close button, the NextStateButtonLayout and the
 * BottomNavigationView. Instances come from the inflate overloads or from bind on an already
 * inflated tree, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 * activity_main also includes this layout and exposes its binding as
 * ActivityMainBinding.rMainNavigation. A subclass supplies the views through the protected
 * constructor; the layout declares no variables.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

/**
 * Base binding for R.layout.bottom_navigation: the bottom bar of the activity with the close and next-state buttons over the navigation view.
 */
public abstract class BottomNavigationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rBottomButtonsBackground;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView rBottomNavigation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rBottomNavigationLayout;
    @NonNull
    public final android.widget.Button rCloseTask;
    /**
     * Custom view type; the subclass's cast throws ClassCastException if the layout declares
     * another class at this id.
     */
    @NonNull
    public final mk.mcc.android.model.layout.NextStateButtonLayout rNextState;

    /**
     * Parameters follow alphabetical order of field name, not the slot order used by
     * BottomNavigationBindingImpl.
     */
    protected BottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout rBottomButtonsBackground,
            com.google.android.material.bottomnavigation.BottomNavigationView rBottomNavigation,
            androidx.constraintlayout.widget.ConstraintLayout rBottomNavigationLayout,
            android.widget.Button rCloseTask,
            mk.mcc.android.model.layout.NextStateButtonLayout rNextState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rBottomButtonsBackground = rBottomButtonsBackground;
        this.rBottomNavigation = rBottomNavigation;
        this.rBottomNavigationLayout = rBottomNavigationLayout;
        this.rCloseTask = rCloseTask;
        this.rNextState = rNextState;
    }

    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; the returned binding still
        // covers the inflated views.
        return ViewDataBinding.<BottomNavigationBinding>inflateInternal(inflater, R.layout.bottom_navigation, root, attachToRoot, component);
    }
    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with attachToRoot false returns the root detached, so the caller decides
        // where it goes.
        return ViewDataBinding.<BottomNavigationBinding>inflateInternal(inflater, R.layout.bottom_navigation, null, false, component);
    }
    public static BottomNavigationBinding bind(@NonNull View view) {
        // For a view tree inflated from bottom_navigation; the layout id selects the binding class
        // built for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a bottom_navigation layout.
        return (BottomNavigationBinding)bind(component, view, R.layout.bottom_navigation);
    }
}
