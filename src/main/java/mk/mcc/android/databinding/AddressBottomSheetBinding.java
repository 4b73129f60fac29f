/*
 * Gives typed access to the four text views of the address_bottom_sheet layout. Views are created
 * and bound together through the inflate overloads, or attached to an existing tree through bind;
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). A subclass
 * resolves the views and hands them to the protected constructor. The layout declares no
 * variables, so there are no setters.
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
 * Base binding for R.layout.address_bottom_sheet: the city, address, place and schedule of an incident's device.
 */
public abstract class AddressBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView rItemAddress;
    @NonNull
    public final android.widget.TextView rItemCity;
    @NonNull
    public final android.widget.TextView rItemPlace;
    @NonNull
    public final android.widget.TextView rItemSchedule;

    /**
     * Argument order is alphabetical by field (address, city, place, schedule), which differs from
     * the view slots the Impl uses: city 1, address 2, place 3, schedule 4.
     */
    protected AddressBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView rItemAddress,
            android.widget.TextView rItemCity,
            android.widget.TextView rItemPlace,
            android.widget.TextView rItemSchedule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rItemAddress = rItemAddress;
        this.rItemCity = rItemCity;
        this.rItemPlace = rItemPlace;
        this.rItemSchedule = rItemSchedule;
    }

    @NonNull
    public static AddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root, and the returned binding
        // still refers to the newly inflated views.
        return ViewDataBinding.<AddressBottomSheetBinding>inflateInternal(inflater, R.layout.address_bottom_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static AddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the root comes back detached for the caller to
        // place.
        return ViewDataBinding.<AddressBottomSheetBinding>inflateInternal(inflater, R.layout.address_bottom_sheet, null, false, component);
    }
    public static AddressBottomSheetBinding bind(@NonNull View view) {
        // For a tree already inflated from address_bottom_sheet; the layout id selects the binding
        // class built for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddressBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a address_bottom_sheet layout.
        return (AddressBottomSheetBinding)bind(component, view, R.layout.address_bottom_sheet);
    }
}
