/*
 * Declares the view references and the bindable IncidentTask of the incident info card, leaving
 * setIncidentTask to a subclass that performs the view updates. An instance comes either from
 * inflating card_incident_info through the static inflate overloads or from attaching to an
 * already inflated view with bind. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which do the work.
 * The view fields are final and assigned once in the constructor.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CardIncidentInfoBinding extends ViewDataBinding {
    /**
     * Holds the task last passed to setIncidentTask; getIncidentTask returns it as stored and
     * yields null before any task is set.
     */
    @Bindable
    protected mk.mcc.libmcc.response.IncidentTask mIncidentTask;
    @NonNull
    public final LinearLayout fieldIncidentTimeTime;
    @NonNull
    public final TextView fieldParentIncidentTimeValue;
    @NonNull
    public final TextView fieldParentIncidentValue;
    @NonNull
    public final MaterialButton rButtonIncidentInfo;
    @NonNull
    public final LinearLayout rIncidentDescription;
    @NonNull
    public final TextView rIncidentDescriptionValue;
    @NonNull
    public final LinearLayout rIncidentInfo;
    @NonNull
    public final TextView tasknumValue;

    /**
     * The view arguments arrive from a subclass that pulls them out of its bindings array;
     * _localFieldCount is the number of observable fields that subclass tracks.
     */
    protected CardIncidentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout fieldIncidentTimeTime, android.widget.TextView fieldParentIncidentTimeValue
        , android.widget.TextView fieldParentIncidentValue, com.google.android.material.button.MaterialButton rButtonIncidentInfo
        , android.widget.LinearLayout rIncidentDescription, android.widget.TextView rIncidentDescriptionValue
        , android.widget.LinearLayout rIncidentInfo, android.widget.TextView tasknumValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fieldIncidentTimeTime = fieldIncidentTimeTime;
        this.fieldParentIncidentTimeValue = fieldParentIncidentTimeValue;
        this.fieldParentIncidentValue = fieldParentIncidentValue;
        this.rButtonIncidentInfo = rButtonIncidentInfo;
        this.rIncidentDescription = rIncidentDescription;
        this.rIncidentDescriptionValue = rIncidentDescriptionValue;
        this.rIncidentInfo = rIncidentInfo;
        this.tasknumValue = tasknumValue;
    }
    public abstract void setIncidentTask(@Nullable mk.mcc.libmcc.response.IncidentTask incidentTask);
    @Nullable
    public mk.mcc.libmcc.response.IncidentTask getIncidentTask() {
        return mIncidentTask;
    }
    @NonNull
    public static CardIncidentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the inflated card to root, false uses
        // root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardIncidentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CardIncidentInfoBinding>inflateInternal(inflater, mk.mcc.android.R.layout.card_incident_info, root, attachToRoot, component);
    }
    @NonNull
    public static CardIncidentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardIncidentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the caller has to add the returned root
        // view to a container itself.
        return androidx.databinding.ViewDataBinding.<CardIncidentInfoBinding>inflateInternal(inflater, mk.mcc.android.R.layout.card_incident_info, null, false, component);
    }
    @NonNull
    public static CardIncidentInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardIncidentInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from card_incident_info, since bind looks the
        // binding up by that layout id.
        return (CardIncidentInfoBinding)bind(component, view, mk.mcc.android.R.layout.card_incident_info);
    }
}
