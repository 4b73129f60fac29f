/*
 * Declares the typed binding for the task details screen layout: final references to its views, to
 * the bindings of its included cards and info sections, and two bindable variables, an
 * IncidentTask and a TaskDetailsViewModel. A subclass passes the found views to the protected
 * constructor in a fixed order and implements both setters, while the getters only return what was
 * last stored. The static inflate and bind methods create or attach an instance for
 * fragment_task_details, using the default binding component when none is given.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.TaskDetailsViewModel;
import mk.mcc.libmcc.response.IncidentTask;

public abstract class FragmentTaskDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView closeTaskHeader;
    @NonNull
    public final TextView headerTaskidFieldValue;
    @NonNull
    public final ImageView info;
    @NonNull
    public final CoordinatorLayout layoutDetails;
    @NonNull
    public final MaterialButton rButtonClosePartnerTask;
    /**
     * Included layouts appear as their own binding types; their views and variables are reached
     * through these objects.
     */
    @NonNull
    public final CardDatesInfoBinding rCardDatesInfo;
    @NonNull
    public final CardIncidentInfoBinding rCardIncidentInfo;
    /**
     * Plain widgets like this one are exposed because the layout gives them ids; each is set once
     * in the constructor and never replaced.
     */
    @NonNull
    public final TextInputEditText rClosingReason;
    @NonNull
    public final ScrollView rDetailsScrollView;
    @NonNull
    public final InfoTaskCloseBinding rInfoTaskClose;
    @NonNull
    public final InfoTaskMainBinding rInfoTaskMain;
    @NonNull
    public final ImageButton rItemClosePartnerPopUp;
    @NonNull
    public final LinearLayout rPartnerCloseEditLayout;
    @NonNull
    public final OpenIncidentButtonBinding rShowHistory;
    @NonNull
    public final ToolbarBinding rTaskDetailToolbar;
    @NonNull
    public final TextView rTaskTypeHint;
    @NonNull
    public final TextView rWorkServiceType;
    @NonNull
    public final TextView taskState;
    @NonNull
    public final ImageView taskStateIcon;
    @NonNull
    public final TextView taskTypeLabel;
    @NonNull
    public final ConstraintLayout textPreview;
    @NonNull
    public final TextView textView4;
    /**
     * Both variables start null and change only through the abstract setters, so the getters can
     * return null before the fragment binds data.
     */
    @Bindable
    protected IncidentTask mIncidentTask;
    @Bindable
    protected TaskDetailsViewModel mDetailsViewModel;

    /**
     * Arguments arrive sorted by field name, not in layout order, and each is stored unchanged;
     * since many share the type TextView or ImageView, a wrong order would put a view in the wrong
     * field without a type error.
     */
    protected FragmentTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView closeTaskHeader, TextView headerTaskidFieldValue, ImageView info,
            CoordinatorLayout layoutDetails, MaterialButton rButtonClosePartnerTask,
            CardDatesInfoBinding rCardDatesInfo, CardIncidentInfoBinding rCardIncidentInfo,
            TextInputEditText rClosingReason, ScrollView rDetailsScrollView,
            InfoTaskCloseBinding rInfoTaskClose, InfoTaskMainBinding rInfoTaskMain,
            ImageButton rItemClosePartnerPopUp, LinearLayout rPartnerCloseEditLayout,
            OpenIncidentButtonBinding rShowHistory, ToolbarBinding rTaskDetailToolbar,
            TextView rTaskTypeHint, TextView rWorkServiceType, TextView taskState,
            ImageView taskStateIcon, TextView taskTypeLabel, ConstraintLayout textPreview,
            TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeTaskHeader = closeTaskHeader;
        this.headerTaskidFieldValue = headerTaskidFieldValue;
        this.info = info;
        this.layoutDetails = layoutDetails;
        this.rButtonClosePartnerTask = rButtonClosePartnerTask;
        this.rCardDatesInfo = rCardDatesInfo;
        this.rCardIncidentInfo = rCardIncidentInfo;
        this.rClosingReason = rClosingReason;
        this.rDetailsScrollView = rDetailsScrollView;
        this.rInfoTaskClose = rInfoTaskClose;
        this.rInfoTaskMain = rInfoTaskMain;
        this.rItemClosePartnerPopUp = rItemClosePartnerPopUp;
        this.rPartnerCloseEditLayout = rPartnerCloseEditLayout;
        this.rShowHistory = rShowHistory;
        this.rTaskDetailToolbar = rTaskDetailToolbar;
        this.rTaskTypeHint = rTaskTypeHint;
        this.rWorkServiceType = rWorkServiceType;
        this.taskState = taskState;
        this.taskStateIcon = taskStateIcon;
        this.taskTypeLabel = taskTypeLabel;
        this.textPreview = textPreview;
        this.textView4 = textView4;
    }

    /**
     * The subclass decides whether storing the task also marks bindings dirty and requests a
     * rebind.
     */
    public abstract void setIncidentTask(@Nullable IncidentTask incidentTask);

    @Nullable
    public IncidentTask getIncidentTask() {
        return mIncidentTask;
    }

    /**
     * As with the task, what happens beyond storing the model is left to the subclass.
     */
    public abstract void setDetailsViewModel(@Nullable TaskDetailsViewModel detailsViewModel);

    @Nullable
    public TaskDetailsViewModel getDetailsViewModel() {
        return mDetailsViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTaskDetailsBinding>inflateInternal(inflater, R.layout.fragment_task_details, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root view gets no layout parameters from a container until it is
     * added to one.
     */
    @NonNull
    public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentTaskDetailsBinding>inflateInternal(inflater, R.layout.fragment_task_details, null, false, component);
    }
    /**
     * The view must already be the root of an inflated fragment_task_details layout; the layout id
     * lets the library pick the matching binding class.
     */
    public static FragmentTaskDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTaskDetailsBinding)bind(component, view, R.layout.fragment_task_details);
    }
}
