/*
 * Declares the typed handle for the incident chat layout. It holds public final references to the
 * comment RecyclerView, the send button, the message input row, its Material text field and edit
 * text, plus the included toolbar binding. The static inflate and bind factories pass
 * R.layout.fragment_incident_chat to the data-binding runtime, which builds the concrete subclass.
 * That subclass hands each mapped view to the protected constructor and implements
 * setChatViewModel, and getChatViewModel returns whatever was stored.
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
 * Base binding for R.layout.fragment_incident_chat: the incident's comment list, the message
 * input row and the included toolbar, with the incident chat view model.
 */
public abstract class FragmentIncidentChatBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView idChatIncidentRecyclerView;
    /**
     * No expression binds to this button; the subclass only finds it by id at slot 6.
     */
    @NonNull
    public final android.widget.ImageButton rButtonSend;
    /**
     * A nested binding, not a view. The subclass forwards invalidation, the lifecycle owner and
     * its pass to it.
     */
    @NonNull
    public final mk.mcc.android.databinding.ToolbarBinding rIncidentChatToolbar;
    @NonNull
    public final android.widget.LinearLayout rMessageInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout rMessageInputLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rMessageText;
    /**
     * Null until setChatViewModel runs. The subclass stores the value here without setting a dirty
     * bit or requesting a rebind.
     */
    @Bindable
    protected mk.mcc.android.viewmodel.IncidentChatViewModel mChatViewModel;

    /**
     * Every view field is final and assigned once here; the subclass passes 1 as _localFieldCount,
     * for the toolbar.
     */
    protected FragmentIncidentChatBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView idChatIncidentRecyclerView, android.widget.ImageButton rButtonSend, mk.mcc.android.databinding.ToolbarBinding rIncidentChatToolbar, android.widget.LinearLayout rMessageInput, com.google.android.material.textfield.TextInputLayout rMessageInputLayout, com.google.android.material.textfield.TextInputEditText rMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idChatIncidentRecyclerView = idChatIncidentRecyclerView;
        this.rButtonSend = rButtonSend;
        this.rIncidentChatToolbar = rIncidentChatToolbar;
        this.rMessageInput = rMessageInput;
        this.rMessageInputLayout = rMessageInputLayout;
        this.rMessageText = rMessageText;
    }
    /**
     * Implementations decide whether a new model triggers a rebind; the shown subclass only stores
     * it.
     */
    public abstract void setChatViewModel(@Nullable mk.mcc.android.viewmodel.IncidentChatViewModel chatViewModel);
    @Nullable
    public mk.mcc.android.viewmodel.IncidentChatViewModel getChatViewModel() {
        return mChatViewModel;
    }
    @NonNull
    public static FragmentIncidentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncidentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged; with false, root only supplies layout params.
        return ViewDataBinding.<FragmentIncidentChatBinding>inflateInternal(inflater, R.layout.fragment_incident_chat, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentIncidentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncidentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root comes back unattached and the caller must add it to a
        // view tree.
        return ViewDataBinding.<FragmentIncidentChatBinding>inflateInternal(inflater, R.layout.fragment_incident_chat, null, false, component);
    }
    @NonNull
    public static FragmentIncidentChatBinding bind(@NonNull View view) {
        // Uses the default binding component; bind throws if the view is not the root of this
        // layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIncidentChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_incident_chat layout.
        return (FragmentIncidentChatBinding)bind(component, view, R.layout.fragment_incident_chat);
    }
}
