/*
 * Declares the views of the attachments screen, a progress bar, a RecyclerView of files, a
 * no-files text, an included toolbar and a CoordinatorLayout, together with the bindable
 * TaskAttachmentsViewModel. Instances come from the static inflate overloads for
 * fragment_attachments or from bind on an existing view. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated ones. setAttachmentsViewModel
 * is abstract, so how the model reaches the views is decided by the subclass.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAttachmentsBinding extends ViewDataBinding {
    /**
     * getAttachmentsViewModel returns this field as stored, null until a subclass's
     * setAttachmentsViewModel writes it.
     */
    @Bindable
    protected mk.mcc.android.viewmodel.TaskAttachmentsViewModel mAttachmentsViewModel;
    @NonNull
    public final ProgressBar progressFileList;
    @NonNull
    public final CoordinatorLayout rAttachmentsView;
    @NonNull
    public final RecyclerView rFileList;
    @NonNull
    public final TextView rNoFilesText;
    /**
     * The included toolbar is exposed as its own ToolbarBinding, so its views are reached through
     * this field rather than directly on this binding.
     */
    @NonNull
    public final ToolbarBinding rTaskAttachmentsToolbar;

    /**
     * Every view arrives ready-made from a subclass in this parameter order and is kept in a final
     * field for the binding's lifetime.
     */
    protected FragmentAttachmentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressFileList, androidx.coordinatorlayout.widget.CoordinatorLayout rAttachmentsView
        , androidx.recyclerview.widget.RecyclerView rFileList, android.widget.TextView rNoFilesText
        , mk.mcc.android.databinding.ToolbarBinding rTaskAttachmentsToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressFileList = progressFileList;
        this.rAttachmentsView = rAttachmentsView;
        this.rFileList = rFileList;
        this.rNoFilesText = rNoFilesText;
        this.rTaskAttachmentsToolbar = rTaskAttachmentsToolbar;
    }
    public abstract void setAttachmentsViewModel(@Nullable mk.mcc.android.viewmodel.TaskAttachmentsViewModel attachmentsViewModel);
    @Nullable
    public mk.mcc.android.viewmodel.TaskAttachmentsViewModel getAttachmentsViewModel() {
        return mAttachmentsViewModel;
    }
    @NonNull
    public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the screen to root, false uses root only
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentAttachmentsBinding>inflateInternal(inflater, mk.mcc.android.R.layout.fragment_attachments, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root view, as a fragment does by returning it.
        return androidx.databinding.ViewDataBinding.<FragmentAttachmentsBinding>inflateInternal(inflater, mk.mcc.android.R.layout.fragment_attachments, null, false, component);
    }
    @NonNull
    public static FragmentAttachmentsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAttachmentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_attachments, the layout id bind
        // uses for the lookup.
        return (FragmentAttachmentsBinding)bind(component, view, mk.mcc.android.R.layout.fragment_attachments);
    }
}
