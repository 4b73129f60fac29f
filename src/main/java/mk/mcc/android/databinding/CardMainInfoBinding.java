/*
 * Holds the four views of the main info card and the IncidentTask assigned to it, with static
 * factories that either inflate card_main_info or wrap a view already inflated from it. The
 * inflate and bind overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one. Storing the task is left to the subclass
 * through setIncidentTask.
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

public abstract class CardMainInfoBinding extends ViewDataBinding {
    /**
     * getIncidentTask returns this field as stored, null until a subclass's setIncidentTask writes
     * it.
     */
    @Bindable
    protected mk.mcc.libmcc.response.IncidentTask mIncidentTask;
    @NonNull
    public final MaterialButton btnMainInfo;
    @NonNull
    public final LinearLayout rTaskInfo;
    @NonNull
    public final TextView taskCategoryValue;
    @NonNull
    public final TextView taskIdValue;

    /**
     * Views are passed in superclass parameter order from the subclass's bindings array and kept
     * in final fields for the binding's lifetime.
     */
    protected CardMainInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnMainInfo, android.widget.LinearLayout rTaskInfo
        , android.widget.TextView taskCategoryValue, android.widget.TextView taskIdValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMainInfo = btnMainInfo;
        this.rTaskInfo = rTaskInfo;
        this.taskCategoryValue = taskCategoryValue;
        this.taskIdValue = taskIdValue;
    }
    public abstract void setIncidentTask(@Nullable mk.mcc.libmcc.response.IncidentTask incidentTask);
    @Nullable
    public mk.mcc.libmcc.response.IncidentTask getIncidentTask() {
        return mIncidentTask;
    }
    @NonNull
    public static CardMainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the card to root, false uses root only
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardMainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<CardMainInfoBinding>inflateInternal(inflater, mk.mcc.android.R.layout.card_main_info, root, attachToRoot, component);
    }
    @NonNull
    public static CardMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardMainInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return androidx.databinding.ViewDataBinding.<CardMainInfoBinding>inflateInternal(inflater, mk.mcc.android.R.layout.card_main_info, null, false, component);
    }
    @NonNull
    public static CardMainInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardMainInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from card_main_info, the layout id used for the
        // lookup.
        return (CardMainInfoBinding)bind(component, view, mk.mcc.android.R.layout.card_main_info);
    }
}
