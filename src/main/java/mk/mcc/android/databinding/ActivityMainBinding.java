/*
 * Gives typed access to the views of the activity_main layout and holds the mainActivityViewModel
 * variable. The static inflate overloads create the views and the binding together, while the bind
 * overloads attach a binding to a view tree that is already inflated. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A subclass supplies the view
 * references through the protected constructor and implements the setter.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

/**
 * Base binding for R.layout.activity_main: the nav host, the update progress bar and the included bottom navigation, with the mainActivityViewModel variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rActivityMainLayout;
    /**
     * Binding of the included bottom_navigation layout, not a View; the bar's buttons are reached
     * through its own fields.
     */
    @NonNull
    public final mk.mcc.android.databinding.BottomNavigationBinding rMainNavigation;
    @NonNull
    public final android.widget.ProgressBar rUpdateProgressBar;
    /**
     * Holds the value that getMainActivityViewModel returns; it stays null until a setter stores
     * one.
     */
    @Bindable
    protected mk.mcc.android.viewmodel.MainActivityViewModel mMainActivityViewModel;

    /**
     * Views arrive in alphabetical order of field name; ActivityMainBindingImpl takes them from
     * slots 2, 0, 1 and 3 of its bindings array.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.fragment.app.FragmentContainerView navHostFragment,
            androidx.coordinatorlayout.widget.CoordinatorLayout rActivityMainLayout,
            mk.mcc.android.databinding.BottomNavigationBinding rMainNavigation,
            android.widget.ProgressBar rUpdateProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
        this.rActivityMainLayout = rActivityMainLayout;
        this.rMainNavigation = rMainNavigation;
        this.rUpdateProgressBar = rUpdateProgressBar;
    }

    /**
     * Accepts null; the subclass chooses whether storing a value also schedules a rebind.
     */
    public abstract void setMainActivityViewModel(@Nullable mk.mcc.android.viewmodel.MainActivityViewModel mainActivityViewModel);

    @Nullable
    public mk.mcc.android.viewmodel.MainActivityViewModel getMainActivityViewModel() {
        return mMainActivityViewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a component installed through
        // DataBindingUtil.setDefaultComponent is applied without passing it here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is detached and
        // its layout parameters are not generated from any container.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        // For a tree already inflated from activity_main; the layout id tells the mapper which
        // binding class to build for the view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_main layout.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
