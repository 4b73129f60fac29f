/*
 * Holds typed references to the date card's root and its three time inputs: move-out, take and
 * close. The inflate overloads build view_date_selection, and the bind overloads wrap a tree
 * already built. Each ends in a ViewDataBinding call keyed on that layout, whose concrete subclass
 * maps the views into slots and passes them to the protected constructor for storing. Overloads
 * without a component pass DataBindingUtil's default, so callers normally use those.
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
 * Base binding for R.layout.view_date_selection, the date card of the close form: the move-out,
 * take and close times, each a TextInputLayout and its field. No variable.
 */
public abstract class ViewDateSelectionBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The three times come as pairs named alike, a TextInputLayout and its TextInputEditText, such
     * as rCloseTime and rCloseTimeValue.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rCloseTime;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rCloseTimeValue;
    /**
     * This is the card's root view, slot 0 in ViewDateSelectionBindingImpl, rather than a view
     * found by id.
     */
    @NonNull
    public final android.widget.LinearLayout rDateCardLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rMoveTime;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rMoveTimeValue;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rTakeTime;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rTakeTimeValue;

    /**
     * Arguments are in alphabetical field order; ViewDateSelectionBindingImpl passes slots 5, 6,
     * 0, 1, 2, 3, 4 to fit it, so a new field means changing that call too.
     */
    protected ViewDateSelectionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, com.google.android.material.textfield.TextInputLayout rCloseTime, com.google.android.material.textfield.TextInputEditText rCloseTimeValue, android.widget.LinearLayout rDateCardLayout, com.google.android.material.textfield.TextInputLayout rMoveTime, com.google.android.material.textfield.TextInputEditText rMoveTimeValue, com.google.android.material.textfield.TextInputLayout rTakeTime, com.google.android.material.textfield.TextInputEditText rTakeTimeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rCloseTime = rCloseTime;
        this.rCloseTimeValue = rCloseTimeValue;
        this.rDateCardLayout = rDateCardLayout;
        this.rMoveTime = rMoveTime;
        this.rMoveTimeValue = rMoveTimeValue;
        this.rTakeTime = rTakeTime;
        this.rTakeTimeValue = rTakeTimeValue;
    }
    @NonNull
    public static ViewDateSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDateSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the card is added to root; a non-null root also supplies its
        // layout params.
        return ViewDataBinding.<ViewDateSelectionBinding>inflateInternal(inflater, R.layout.view_date_selection, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDateSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the card comes back detached.
        return ViewDataBinding.<ViewDateSelectionBinding>inflateInternal(inflater, R.layout.view_date_selection, null, false, component);
    }
    @NonNull
    public static ViewDateSelectionBinding bind(@NonNull View view) {
        // Wraps an already inflated card using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDateSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_date_selection layout.
        return (ViewDateSelectionBinding)bind(component, view, R.layout.view_date_selection);
    }
}
