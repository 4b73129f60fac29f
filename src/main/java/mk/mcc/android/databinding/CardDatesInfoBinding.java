/*
 * Gives typed access to the views of the card_dates_info layout and holds a bindable IncidentTask.
 * Most fields pair a LinearLayout row with the TextView that shows its value, such as
 * fieldMoveoutTime with fieldMoveoutTimeValue; the open time and ETA appear only as value texts.
 * Instances come from the inflate overloads or from bind on an inflated tree, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent(). A subclass passes the views to
 * the constructor and implements setIncidentTask.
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

/**
 * Base for the dates card binding. It holds the views that code can reach and the bound
 * IncidentTask. The subclass decides how the task is written to the views.
 */
public abstract class CardDatesInfoBinding extends ViewDataBinding {
    /**
     * getIncidentTask reads this field; it stays null until a subclass's setIncidentTask stores a
     * value.
     */
    @Bindable
    protected mk.mcc.libmcc.response.IncidentTask mIncidentTask;
    @NonNull
    public final TextView fieldEtaValue;
    /**
     * Row containers are fields separate from their value texts, so code can act on a whole row
     * apart from its text.
     */
    @NonNull
    public final LinearLayout fieldMoveoutTime;
    @NonNull
    public final TextView fieldMoveoutTimeValue;
    @NonNull
    public final TextView fieldOpenTimeValue;
    @NonNull
    public final LinearLayout fieldPftTime;
    @NonNull
    public final TextView fieldPftTimeValue;
    @NonNull
    public final LinearLayout fieldStartTime;
    @NonNull
    public final TextView fieldStartTimeValue;
    @NonNull
    public final LinearLayout rCloseTime;
    @NonNull
    public final TextView rCloseTimeValue;
    /**
     * Has no matching value text. It is passed last because the parameters follow alphabetical
     * order of field name.
     */
    @NonNull
    public final LinearLayout rTaskInfo;

    /**
     * Takes eleven views in alphabetical order of field name. A subclass must keep this order,
     * since adjacent TextView or LinearLayout parameters accept swapped arguments without a
     * compile error.
     */
    protected CardDatesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fieldEtaValue, android.widget.LinearLayout fieldMoveoutTime
        , android.widget.TextView fieldMoveoutTimeValue, android.widget.TextView fieldOpenTimeValue
        , android.widget.LinearLayout fieldPftTime, android.widget.TextView fieldPftTimeValue
        , android.widget.LinearLayout fieldStartTime, android.widget.TextView fieldStartTimeValue
        , android.widget.LinearLayout rCloseTime, android.widget.TextView rCloseTimeValue
        , android.widget.LinearLayout rTaskInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fieldEtaValue = fieldEtaValue;
        this.fieldMoveoutTime = fieldMoveoutTime;
        this.fieldMoveoutTimeValue = fieldMoveoutTimeValue;
        this.fieldOpenTimeValue = fieldOpenTimeValue;
        this.fieldPftTime = fieldPftTime;
        this.fieldPftTimeValue = fieldPftTimeValue;
        this.fieldStartTime = fieldStartTime;
        this.fieldStartTimeValue = fieldStartTimeValue;
        this.rCloseTime = rCloseTime;
        this.rCloseTimeValue = rCloseTimeValue;
        this.rTaskInfo = rTaskInfo;
    }
    public abstract void setIncidentTask(@Nullable mk.mcc.libmcc.response.IncidentTask incidentTask);
    @Nullable
    public mk.mcc.libmcc.response.IncidentTask getIncidentTask() {
        return mIncidentTask;
    }
    @NonNull
    public static CardDatesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardDatesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the full name mk.mcc.android.R because this file imports no R class. With
        // attachToRoot true the new root is added to root.
        return androidx.databinding.ViewDataBinding.<CardDatesInfoBinding>inflateInternal(inflater, mk.mcc.android.R.layout.card_dates_info, root, attachToRoot, component);
    }
    @NonNull
    public static CardDatesInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardDatesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root comes back detached.
        return androidx.databinding.ViewDataBinding.<CardDatesInfoBinding>inflateInternal(inflater, mk.mcc.android.R.layout.card_dates_info, null, false, component);
    }
    @NonNull
    public static CardDatesInfoBinding bind(@NonNull View view) {
        // For a tree already inflated from card_dates_info; the layout id picks the binding class,
        // and this overload is annotated @NonNull.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardDatesInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardDatesInfoBinding)bind(component, view, mk.mcc.android.R.layout.card_dates_info);
    }
}
