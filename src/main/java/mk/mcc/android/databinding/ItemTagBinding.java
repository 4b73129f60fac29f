/*
 * Holds the views of a tag item as public final fields: the chip, its description, a text input
 * layout with its edit text, and a hint. It also gives the static ways to inflate or bind that
 * layout. The overloads without a component pass DataBindingUtil's default one to the deprecated
 * overloads. Those hand R.layout.item_tag to inflateInternal or bind, so every path returns a
 * binding of this type for the same layout.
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
 * Base binding for R.layout.item_tag: the tag chip, its description, and the comment field
 * with its hint. TagItemAdapter looks these views up by id. No variable.
 */
public abstract class ItemTagBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView itemTagDescription;
    /**
     * Each field is final and set once in the constructor, so it refers to the same view for the
     * life of the binding.
     */
    @NonNull
    public final com.google.android.material.chip.Chip itemTagName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rTagDescription;
    @NonNull
    public final android.widget.LinearLayout rTagDescriptionLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rTagDescriptionText;
    @NonNull
    public final android.widget.TextView rTagHint;

    /**
     * The subclass passes the views it found in the order of these parameters, and they are stored
     * as given.
     */
    protected ItemTagBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, android.widget.TextView itemTagDescription, com.google.android.material.chip.Chip itemTagName, com.google.android.material.textfield.TextInputLayout rTagDescription, android.widget.LinearLayout rTagDescriptionLayout, com.google.android.material.textfield.TextInputEditText rTagDescriptionText, android.widget.TextView rTagHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTagDescription = itemTagDescription;
        this.itemTagName = itemTagName;
        this.rTagDescription = rTagDescription;
        this.rTagDescriptionLayout = rTagDescriptionLayout;
        this.rTagDescriptionText = rTagDescriptionText;
        this.rTagHint = rTagHint;
    }
    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through data binding, so the result is the binding
        // registered for item_tag.
        return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the view takes no layout params until it is added to a
        // parent.
        return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, null, false, component);
    }
    @NonNull
    public static ItemTagBinding bind(@NonNull View view) {
        // Wraps views that already exist instead of creating new ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTagBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_tag layout.
        return (ItemTagBinding)bind(component, view, R.layout.item_tag);
    }
}
