/*
 * Gives typed access to the views of the bottom_sheet layout: title and hint texts, a chip group,
 * a search EditText and a RecyclerView for items. Callers get an instance from an inflate
 * overload, which creates the views, or from bind on a tree already inflated from this layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). A subclass resolves
 * the views and passes them to the protected constructor, and since the layout declares no
 * variables there are no setters.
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
 * Base binding for R.layout.bottom_sheet: title, hint, selected chips, search field and item list of BottomDialog.
 */
public abstract class BottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.chip.ChipGroup rBottomSheetChips;
    @NonNull
    public final android.widget.TextView rBottomSheetHint;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rBottomSheetItems;
    @NonNull
    public final android.widget.TextView rBottomSheetTitle;
    @NonNull
    public final android.widget.EditText rSearchText;

    /**
     * Parameters come in alphabetical order of field name, not in the view slot order used by
     * BottomSheetBindingImpl.
     */
    protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.chip.ChipGroup rBottomSheetChips,
            android.widget.TextView rBottomSheetHint,
            androidx.recyclerview.widget.RecyclerView rBottomSheetItems,
            android.widget.TextView rBottomSheetTitle,
            android.widget.EditText rSearchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rBottomSheetChips = rBottomSheetChips;
        this.rBottomSheetHint = rBottomSheetHint;
        this.rBottomSheetItems = rBottomSheetItems;
        this.rBottomSheetTitle = rBottomSheetTitle;
        this.rSearchText = rSearchText;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new root is added to root; the returned binding still refers
        // to the inflated views.
        return ViewDataBinding.<BottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet, root, attachToRoot, component);
    }
    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the caller places the returned root itself.
        return ViewDataBinding.<BottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet, null, false, component);
    }
    public static BottomSheetBinding bind(@NonNull View view) {
        // For a view already inflated from bottom_sheet; the layout id selects the binding class
        // built for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a bottom_sheet layout.
        return (BottomSheetBinding)bind(component, view, R.layout.bottom_sheet);
    }
}
