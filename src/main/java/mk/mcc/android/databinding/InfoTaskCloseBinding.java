/*
 * Declares the typed references to the views of the info_task_close layout and its IncidentTask
 * variable, plus static helpers that inflate or bind that layout. A concrete subclass supplies
 * setIncidentTask, which stores the task in mIncidentTask and schedules the rebind that fills
 * these views. FragmentTaskDetailsBindingImpl holds one of these as an include. It passes each
 * task into setIncidentTask and shows the include's root only when the task status is CLOSED.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;
import mk.mcc.libmcc.response.IncidentTask;

/**
 * Abstract because the binding of the variable lives in the subclass. This class only holds the
 * view references and the factory methods.
 */
public abstract class InfoTaskCloseBinding extends ViewDataBinding {

    /**
     * Each close* LinearLayout row pairs with a *Value TextView, so a whole row can be shown or
     * hidden apart from its text. closeTaskComment has an extra author TextView.
     */
    @NonNull
    public final LinearLayout closeErrorCode;

    @NonNull
    public final TextView closeErrorCodeValue;

    @NonNull
    public final LinearLayout closeFinishCode;

    @NonNull
    public final TextView closeFinishCodeValue;

    @NonNull
    public final LinearLayout closeReasonCode;

    @NonNull
    public final TextView closeReasonCodeValue;

    @NonNull
    public final LinearLayout closeResultCode;

    @NonNull
    public final TextView closeResultCodeValue;

    @NonNull
    public final LinearLayout closeSectionCode;

    @NonNull
    public final TextView closeSectionCodeValue;

    @NonNull
    public final LinearLayout closeTaskComment;

    @NonNull
    public final TextView closeTaskCommentAuthor;

    @NonNull
    public final TextView closeTaskCommentValue;

    @NonNull
    public final LinearLayout closeTransactionCode;

    @NonNull
    public final TextView closeTransactionCodeValue;

    @NonNull
    public final LinearLayout closeWorkStart;

    @NonNull
    public final TextView closeWorkStartValue;

    @Bindable
    protected IncidentTask mIncidentTask;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in this
     * exact order, because each one is assigned to the field of the same name.
     */
    protected InfoTaskCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout closeErrorCode, TextView closeErrorCodeValue, LinearLayout closeFinishCode,
        TextView closeFinishCodeValue, LinearLayout closeReasonCode, TextView closeReasonCodeValue,
        LinearLayout closeResultCode, TextView closeResultCodeValue, LinearLayout closeSectionCode,
        TextView closeSectionCodeValue, LinearLayout closeTaskComment,
        TextView closeTaskCommentAuthor, TextView closeTaskCommentValue,
        LinearLayout closeTransactionCode, TextView closeTransactionCodeValue,
        LinearLayout closeWorkStart, TextView closeWorkStartValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeErrorCode = closeErrorCode;
        this.closeErrorCodeValue = closeErrorCodeValue;
        this.closeFinishCode = closeFinishCode;
        this.closeFinishCodeValue = closeFinishCodeValue;
        this.closeReasonCode = closeReasonCode;
        this.closeReasonCodeValue = closeReasonCodeValue;
        this.closeResultCode = closeResultCode;
        this.closeResultCodeValue = closeResultCodeValue;
        this.closeSectionCode = closeSectionCode;
        this.closeSectionCodeValue = closeSectionCodeValue;
        this.closeTaskComment = closeTaskComment;
        this.closeTaskCommentAuthor = closeTaskCommentAuthor;
        this.closeTaskCommentValue = closeTaskCommentValue;
        this.closeTransactionCode = closeTransactionCode;
        this.closeTransactionCodeValue = closeTransactionCodeValue;
        this.closeWorkStart = closeWorkStart;
        this.closeWorkStartValue = closeWorkStartValue;
    }

    /**
     * Implementations store the task, mark themselves dirty and request a rebind. Null is allowed.
     */
    public abstract void setIncidentTask(@Nullable IncidentTask incidentTask);

    @Nullable
    public IncidentTask getIncidentTask() {
        return mIncidentTask;
    }

    /**
     * Uses the default DataBindingComponent. root and attachToRoot keep their LayoutInflater
     * meaning: the parent supplies layout params, and the view is added to it only when
     * attachToRoot is true.
     */
    @NonNull
    public static InfoTaskCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static InfoTaskCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.info_task_close and returns the binding created for
        // that layout, cast to this type.
        return ViewDataBinding.<InfoTaskCloseBinding>inflateInternal(inflater, R.layout.info_task_close, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so any layout params that a parent would supply
     * are not applied.
     */
    @NonNull
    public static InfoTaskCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static InfoTaskCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false matches the parentless overload above.
        return ViewDataBinding.<InfoTaskCloseBinding>inflateInternal(inflater, R.layout.info_task_close, null, false, component);
    }

    /**
     * For a view tree that already exists, such as one inflated elsewhere. No new views are
     * created.
     */
    public static InfoTaskCloseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static InfoTaskCloseBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type. The view is expected to come from info_task_close.
        return (InfoTaskCloseBinding)bind(component, view, R.layout.info_task_close);
    }
}
