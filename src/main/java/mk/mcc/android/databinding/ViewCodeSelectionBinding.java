/*
 * Holds typed references to the sixteen views of the code card, built either by inflating
 * view_code_selection or by wrapping a tree already inflated. All inflate and bind overloads end
 * in a ViewDataBinding call keyed on that layout. The concrete subclass that call yields maps the
 * views into slots and passes them, reordered, to the protected constructor, which only stores
 * them. The fields come in pairs named alike, a TextInputLayout and a TextInputEditText for each
 * code, and the finish code has a second pair marked UT. Overloads without a component pass
 * DataBindingUtil's default.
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
 * Base binding for R.layout.view_code_selection, the result card of the close form: one
 * TextInputLayout and its field for each code. No variable.
 */
public abstract class ViewCodeSelectionBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Paired with rErrorCodeValue: the TextInputLayout carries the hint and error display, and the
     * edit text carries the typed value.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rErrorCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rErrorCodeValue;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rFinishCode;
    /**
     * This pair is separate from rFinishCode and rFinishCodeValue; the two finish-code inputs
     * share no view.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rFinishCodeUT;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rFinishCodeValue;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rFinishCodeValueUT;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rLocationCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rLocationCodeValue;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rReasonCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rReasonCodeValue;
    /**
     * rResultCode is slot 1, the first pair in ViewCodeSelectionBindingImpl's id table.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rResultCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rResultCodeValue;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rSectionCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rSectionCodeValue;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rTransactionCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rTransactionCodeValue;

    /**
     * Sixteen views arrive in alphabetical field order, and ViewCodeSelectionBindingImpl reads its
     * slots out of order to fit it, so adding or renaming a field means changing that call in
     * step.
     */
    protected ViewCodeSelectionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, com.google.android.material.textfield.TextInputLayout rErrorCode, com.google.android.material.textfield.TextInputEditText rErrorCodeValue, com.google.android.material.textfield.TextInputLayout rFinishCode, com.google.android.material.textfield.TextInputLayout rFinishCodeUT, com.google.android.material.textfield.TextInputEditText rFinishCodeValue, com.google.android.material.textfield.TextInputEditText rFinishCodeValueUT, com.google.android.material.textfield.TextInputLayout rLocationCode, com.google.android.material.textfield.TextInputEditText rLocationCodeValue, com.google.android.material.textfield.TextInputLayout rReasonCode, com.google.android.material.textfield.TextInputEditText rReasonCodeValue, com.google.android.material.textfield.TextInputLayout rResultCode, com.google.android.material.textfield.TextInputEditText rResultCodeValue, com.google.android.material.textfield.TextInputLayout rSectionCode, com.google.android.material.textfield.TextInputEditText rSectionCodeValue, com.google.android.material.textfield.TextInputLayout rTransactionCode, com.google.android.material.textfield.TextInputEditText rTransactionCodeValue) {
        // The local field count comes from the subclass; ViewCodeSelectionBindingImpl passes 0, as
        // the layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.rErrorCode = rErrorCode;
        this.rErrorCodeValue = rErrorCodeValue;
        this.rFinishCode = rFinishCode;
        this.rFinishCodeUT = rFinishCodeUT;
        this.rFinishCodeValue = rFinishCodeValue;
        this.rFinishCodeValueUT = rFinishCodeValueUT;
        this.rLocationCode = rLocationCode;
        this.rLocationCodeValue = rLocationCodeValue;
        this.rReasonCode = rReasonCode;
        this.rReasonCodeValue = rReasonCodeValue;
        this.rResultCode = rResultCode;
        this.rResultCodeValue = rResultCodeValue;
        this.rSectionCode = rSectionCode;
        this.rSectionCodeValue = rSectionCodeValue;
        this.rTransactionCode = rTransactionCode;
        this.rTransactionCodeValue = rTransactionCodeValue;
    }
    @NonNull
    public static ViewCodeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the usual entry point; it differs from the deprecated four-argument form only in
        // supplying the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCodeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the card is added to root; a non-null root also supplies the
        // layout params of the card's top view.
        return ViewDataBinding.<ViewCodeSelectionBinding>inflateInternal(inflater, R.layout.view_code_selection, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCodeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The card comes back with no parent, and the caller attaches it.
        return ViewDataBinding.<ViewCodeSelectionBinding>inflateInternal(inflater, R.layout.view_code_selection, null, false, component);
    }
    @NonNull
    public static ViewCodeSelectionBinding bind(@NonNull View view) {
        // Wraps a tree that is already inflated, using the default component; no new views are
        // created.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCodeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_code_selection layout.
        return (ViewCodeSelectionBinding)bind(component, view, R.layout.view_code_selection);
    }
}
