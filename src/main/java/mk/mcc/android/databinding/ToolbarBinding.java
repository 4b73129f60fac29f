/*
 * Gives a screen typed, final references to the ten views of the toolbar layout, so it can reach
 * them without looking each one up by id. A binding comes either from an inflate overload, which
 * builds a new view tree, or from a bind overload, which wraps a tree that is already inflated.
 * Both routes end in a ViewDataBinding call keyed on R.layout.toolbar, which returns a concrete
 * subclass. That subclass collects the views and passes them to the protected constructor, which
 * only stores them. The overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated ones.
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
 * Base binding for R.layout.toolbar, included by most screens: the toolbar, the greeting and count, the attachment buttons and the tabs.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button rFileUploadButton;
    @NonNull
    public final android.widget.Button rTakePhotoButton;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar rToolbar;
    @NonNull
    public final android.widget.LinearLayout rToolbarAttachments;
    /**
     * The AppBarLayout is the layout's root view; ToolbarBindingImpl fills it from slot 0, not
     * from its id table.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout rToolbarLayout;
    @NonNull
    public final android.widget.LinearLayout rToolbarMessage;
    @NonNull
    public final com.google.android.material.tabs.TabLayout rToolbarTabs;
    @NonNull
    public final android.widget.TextView rToolbarTasksCount;
    @NonNull
    public final android.widget.TextView rToolbarWelcome;
    @NonNull
    public final android.widget.Button rUploadButton;

    /**
     * Arguments come in alphabetical field order, and ToolbarBindingImpl casts each one from its
     * own slot index to fit that order, so a change here means changing that call too.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button rFileUploadButton,
            android.widget.Button rTakePhotoButton,
            com.google.android.material.appbar.MaterialToolbar rToolbar,
            android.widget.LinearLayout rToolbarAttachments,
            com.google.android.material.appbar.AppBarLayout rToolbarLayout,
            android.widget.LinearLayout rToolbarMessage,
            com.google.android.material.tabs.TabLayout rToolbarTabs,
            android.widget.TextView rToolbarTasksCount,
            android.widget.TextView rToolbarWelcome,
            android.widget.Button rUploadButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rFileUploadButton = rFileUploadButton;
        this.rTakePhotoButton = rTakePhotoButton;
        this.rToolbar = rToolbar;
        this.rToolbarAttachments = rToolbarAttachments;
        this.rToolbarLayout = rToolbarLayout;
        this.rToolbarMessage = rToolbarMessage;
        this.rToolbarTabs = rToolbarTabs;
        this.rToolbarTasksCount = rToolbarTasksCount;
        this.rToolbarWelcome = rToolbarWelcome;
        this.rUploadButton = rUploadButton;
    }

    /**
     * This is the usual entry point; it differs from the deprecated four-argument form only in
     * supplying the default component.
     */
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; when root is given it also
        // supplies the layout params of the tree's top view.
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
    }
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree comes back detached and the caller adds it where it
        // wants.
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
    }
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a toolbar layout.
        return (ToolbarBinding)bind(component, view, R.layout.toolbar);
    }
}
