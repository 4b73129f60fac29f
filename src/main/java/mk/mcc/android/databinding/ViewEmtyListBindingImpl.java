/*
 * Implements the empty-list binding by finding the layout's views once and recording pending work
 * as bits in mDirtyFlags, which the data binding runtime applies in executeBindings. Setting the
 * view model or invalidating marks a bit and asks for a rebind. The rebind pass copies and clears
 * the bits under the lock, then acts only on the full-refresh bit. Clicks on the bound text go
 * through the generated OnClickListener back into _internalCallbackOnClick.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.TaskListViewModel;

/**
 * A click on the change-filter text calls tasksViewModel.onFilterEditClick(). The listener is set
 * once, on the full refresh; it reads the view model at click time. Dirty bits: 0x1 view model,
 * 0x2 full refresh.
 */
public class ViewEmtyListBindingImpl extends ViewEmtyListBinding implements mk.mcc.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the tagged view with the click expression, so the label
        // found only by id takes slot 2 and mapBindings needs an array of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rNoTaskLabel, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ViewEmtyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewEmtyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rEmptyListLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new mk.mcc.android.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set every dirty bit, and narrows them to the full
        // refresh so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending view model bit is dropped; nothing is
                // lost, since the full-refresh pass is the only one that touches a view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the same id this class passes to notifyPropertyChanged for the view model; any
        // other id is refused with false.
        if (20 == variableId) {
            setTasksViewModel((TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTasksViewModel(@Nullable TaskListViewModel TasksViewModel) {
        this.mTasksViewModel = TasksViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A view model change alone sets only bit 0x1, which arrives here already cleared and
        // touches no view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback11);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tasksViewModel
        TaskListViewModel tasksViewModel = mTasksViewModel;
        // tasksViewModel != null
        boolean tasksViewModelJavaLangObjectNull = false;

        // With no view model set, a click does nothing.
        tasksViewModelJavaLangObjectNull = (tasksViewModel) != (null);
        if (tasksViewModelJavaLangObjectNull) {

            tasksViewModel.onFilterEditClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
