/*
 * Gives typed, non-null handles to the seven named views of the notes card, plus the static
 * methods that build or attach the binding. Inflation and binding both pass this layout's id to
 * the data binding runtime, which creates the generated subclass. That subclass hands the found
 * views to the constructor, which only stores them. No view model flows through here: code that
 * holds the binding reads and writes the views directly.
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
 * Base binding for R.layout.view_notes, the notes card of the close form: the tags row (its
 * button, the chips of the chosen tags and the clear button), the labels and the comment field.
 * No variable.
 */
public abstract class ViewNotesBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The fields follow the alphabetical order of their ids rather than the layout order, and the
     * constructor parameters keep that same order.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton rClearTagsButton;
    @NonNull
    public final android.widget.TextView rCloseReasonText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rCommentsValue;
    @NonNull
    public final android.widget.TextView rResultCode;
    @NonNull
    public final com.google.android.material.chip.ChipGroup rSelectedChipGroup;
    @NonNull
    public final com.google.android.material.button.MaterialButton rShowTagViewButton;
    @NonNull
    public final android.widget.LinearLayout rTagsCard;

    /**
     * Each argument is stored as given; the generated subclass supplies the casts from its slot
     * array, so a parameter added here must be matched there.
     */
    protected ViewNotesBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, com.google.android.material.button.MaterialButton rClearTagsButton, android.widget.TextView rCloseReasonText, com.google.android.material.textfield.TextInputEditText rCommentsValue, android.widget.TextView rResultCode, com.google.android.material.chip.ChipGroup rSelectedChipGroup, com.google.android.material.button.MaterialButton rShowTagViewButton, android.widget.LinearLayout rTagsCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rClearTagsButton = rClearTagsButton;
        this.rCloseReasonText = rCloseReasonText;
        this.rCommentsValue = rCommentsValue;
        this.rResultCode = rResultCode;
        this.rSelectedChipGroup = rSelectedChipGroup;
        this.rShowTagViewButton = rShowTagViewButton;
        this.rTagsCard = rTagsCard;
    }
    @NonNull
    public static ViewNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewNotesBinding>inflateInternal(inflater, R.layout.view_notes, root, attachToRoot, component);
    }
    @NonNull
    public static ViewNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the binding's root view has no parent until the
        // caller adds it.
        return ViewDataBinding.<ViewNotesBinding>inflateInternal(inflater, R.layout.view_notes, null, false, component);
    }
    @NonNull
    public static ViewNotesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNotesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_notes layout.
        return (ViewNotesBinding)bind(component, view, R.layout.view_notes);
    }
}
