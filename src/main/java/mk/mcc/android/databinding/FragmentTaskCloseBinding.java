/*
 * Declares the typed binding for the task-closing screen layout: public final references to its
 * views and to the bindings of its included sub-layouts, plus one bindable TaskCloseViewModel
 * variable. A subclass fills these references through the protected constructor and supplies the
 * setter. The static inflate and bind methods create or attach an instance for the
 * fragment_task_close layout, passing the default binding component when none is given.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.TaskCloseViewModel;

public abstract class FragmentTaskCloseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton rCloseTaskConfirm;
    /**
     * Included layouts are held as their own bindings rather than as views, so their inner views
     * are reached through these fields.
     */
    @NonNull
    public final ToolbarBinding rCloseTaskToolbar;
    @NonNull
    public final ViewDateSelectionBinding rDateCard;
    @NonNull
    public final ScrollView rDetailsScrollView;
    @NonNull
    public final ViewSwitchBinding rFlagsCard;
    @NonNull
    public final CoordinatorLayout rLayoutClose;
    @NonNull
    public final ViewNotesBinding rNotes;
    @NonNull
    public final ViewCodeSelectionBinding rResultCard;
    @NonNull
    public final ViewTagListBinding rViewTagList;
    /**
     * Holds the last model passed to the setter; getCloseViewModel reads it back, and it stays
     * null until one is set.
     */
    @Bindable
    protected TaskCloseViewModel mCloseViewModel;

    /**
     * Takes the views already found at inflation in a fixed order and stores each in its final
     * field; the int tells the base class how many observed local fields it tracks.
     */
    protected FragmentTaskCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton rCloseTaskConfirm, ToolbarBinding rCloseTaskToolbar,
            ViewDateSelectionBinding rDateCard, ScrollView rDetailsScrollView, ViewSwitchBinding rFlagsCard,
            CoordinatorLayout rLayoutClose, ViewNotesBinding rNotes, ViewCodeSelectionBinding rResultCard,
            ViewTagListBinding rViewTagList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rCloseTaskConfirm = rCloseTaskConfirm;
        this.rCloseTaskToolbar = rCloseTaskToolbar;
        this.rDateCard = rDateCard;
        this.rDetailsScrollView = rDetailsScrollView;
        this.rFlagsCard = rFlagsCard;
        this.rLayoutClose = rLayoutClose;
        this.rNotes = rNotes;
        this.rResultCard = rResultCard;
        this.rViewTagList = rViewTagList;
    }

    /**
     * Implemented by the subclass, which decides whether setting the model marks anything for
     * rebinding.
     */
    public abstract void setCloseViewModel(@Nullable TaskCloseViewModel closeViewModel);

    @Nullable
    public TaskCloseViewModel getCloseViewModel() {
        return mCloseViewModel;
    }

    /**
     * Inflates fragment_task_close under root; with attachToRoot false the root only supplies
     * layout parameters and the caller adds the view itself.
     */
    @NonNull
    public static FragmentTaskCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTaskCloseBinding>inflateInternal(inflater, R.layout.fragment_task_close, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied to
     * the root view.
     */
    @NonNull
    public static FragmentTaskCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTaskCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentTaskCloseBinding>inflateInternal(inflater, R.layout.fragment_task_close, null, false, component);
    }
    /**
     * Attaches a binding to a view that is already the root of an inflated fragment_task_close
     * layout.
     */
    public static FragmentTaskCloseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTaskCloseBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTaskCloseBinding)bind(component, view, R.layout.fragment_task_close);
    }
}
