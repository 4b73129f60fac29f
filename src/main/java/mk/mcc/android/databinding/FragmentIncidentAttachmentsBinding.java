/*
 * Declares the typed handle for the incident attachments layout: the file list, the included
 * toolbar binding and a bindable view-model field. Callers get an instance from the static inflate
 * or bind factories, which pass the layout id to the data-binding runtime. The concrete subclass
 * that the runtime creates fills the view fields through the protected constructor and implements
 * the abstract setter. The view-model field is protected so that subclass can store it, and
 * getIncidentAttachmentsViewModel reads it back.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

/**
 * Base binding for R.layout.fragment_incident_attachments: the file list and the included toolbar,
 * with the incident attachments view model whose loading and empty flags the subclass binds.
 */
public abstract class FragmentIncidentAttachmentsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set once in the constructor; the subclass passes the view it mapped to slot 4 by id.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rFileList;
    /**
     * A nested binding, not a view. The subclass forwards invalidation, the lifecycle owner and
     * each executeBindings pass to it.
     */
    @NonNull
    public final mk.mcc.android.databinding.ToolbarBinding rIncidentAttachmentsToolbar;
    /**
     * Only the subclass setter writes this field, so it is null until a model is set.
     */
    @Bindable
    protected mk.mcc.android.viewmodel.IncidentAttachmentsViewModel mIncidentAttachmentsViewModel;

    /**
     * _localFieldCount is the number of observed fields the runtime tracks; the subclass passes 3.
     */
    protected FragmentIncidentAttachmentsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rFileList, mk.mcc.android.databinding.ToolbarBinding rIncidentAttachmentsToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rFileList = rFileList;
        this.rIncidentAttachmentsToolbar = rIncidentAttachmentsToolbar;
    }
    public abstract void setIncidentAttachmentsViewModel(@Nullable mk.mcc.android.viewmodel.IncidentAttachmentsViewModel incidentAttachmentsViewModel);
    @Nullable
    public mk.mcc.android.viewmodel.IncidentAttachmentsViewModel getIncidentAttachmentsViewModel() {
        return mIncidentAttachmentsViewModel;
    }
    @NonNull
    public static FragmentIncidentAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncidentAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged; with false, root only supplies layout params
        // and the caller adds the view itself.
        return ViewDataBinding.<FragmentIncidentAttachmentsBinding>inflateInternal(inflater, R.layout.fragment_incident_attachments, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentIncidentAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncidentAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back unattached and the caller must add it to a
        // view tree.
        return ViewDataBinding.<FragmentIncidentAttachmentsBinding>inflateInternal(inflater, R.layout.fragment_incident_attachments, null, false, component);
    }
    @NonNull
    public static FragmentIncidentAttachmentsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncidentAttachmentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_incident_attachments layout.
        return (FragmentIncidentAttachmentsBinding)bind(component, view, R.layout.fragment_incident_attachments);
    }
}
