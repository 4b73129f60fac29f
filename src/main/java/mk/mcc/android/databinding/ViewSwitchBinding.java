/*
 * Gives the flags card's two switches and their container layout as public final fields, along
 * with the static methods that inflate the layout or bind an existing view. All of them end in the
 * data binding runtime with this layout's id. The runtime builds the generated subclass, which
 * passes the found views to the constructor, where they are stored unchanged.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

/**
 * Base binding for R.layout.view_switch, the flags card of the close form: two switches.
 * No variable.
 */
public abstract class ViewSwitchBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each switch's state is read and set on the view itself; no field here mirrors it.
     */
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial rDepartureValue;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial rDeviceFuncValue;
    @NonNull
    public final android.widget.LinearLayout rFlagsCardLayout;

    /**
     * The parameters follow the alphabetical order of the view ids, which the subclass must keep
     * when casting its slots.
     */
    protected ViewSwitchBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, com.google.android.material.switchmaterial.SwitchMaterial rDepartureValue, com.google.android.material.switchmaterial.SwitchMaterial rDeviceFuncValue, android.widget.LinearLayout rFlagsCardLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rDepartureValue = rDepartureValue;
        this.rDeviceFuncValue = rDeviceFuncValue;
        this.rFlagsCardLayout = rFlagsCardLayout;
    }
    @NonNull
    public static ViewSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null when none is
        // registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSwitchBinding>inflateInternal(inflater, R.layout.view_switch, root, attachToRoot, component);
    }
    @NonNull
    public static ViewSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add the returned root to its
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewSwitchBinding>inflateInternal(inflater, R.layout.view_switch, null, false, component);
    }
    @NonNull
    public static ViewSwitchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_switch layout.
        return (ViewSwitchBinding)bind(component, view, R.layout.view_switch);
    }
}
