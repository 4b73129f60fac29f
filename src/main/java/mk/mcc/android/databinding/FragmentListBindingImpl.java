/*
 * Binds R.layout.fragment_list, whose root coordinator layout holds an included toolbar and a
 * ViewPager2. The constructor maps the inflated views into a three-slot array, passes them to
 * FragmentListBinding, links the toolbar as a contained binding and schedules a first pass. After
 * that, invalidation, pending checks and the lifecycle owner are all forwarded to the toolbar.
 * executeBindings only clears this binding's flags and runs the toolbar's pass.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import mk.mcc.android.R;

/**
 * No expression of fragment_list reads tasksViewModel; the included toolbar is refreshed with this binding.
 */
public class FragmentListBindingImpl extends FragmentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the toolbar binding built from R.layout.toolbar and
        // included inside the view in slot 0, and 2 the view pager.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rTaskListViewPager, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array, so these slot numbers must agree
        // with the indices read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, and onFieldChange handles it as id 0, the toolbar.
        super(bindingComponent, root, 1
            , (mk.mcc.android.databinding.ToolbarBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar to this binding so that its rebind requests are routed through this
        // binding.
        setContainedBinding(this.rTaskListToolbar);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh; toolbar changes set 0x1 instead.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full refresh reaches its views.
        rTaskListToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because its pass runs inside this
        // binding's pass.
        if (rTaskListToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the only id accepted; any other id returns false, telling the caller that the
        // variable is not part of this layout.
        if (20 == variableId) {
            setTasksViewModel((mk.mcc.android.viewmodel.TaskListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTasksViewModel(@Nullable mk.mcc.android.viewmodel.TaskListViewModel TasksViewModel) {
        // No expression of this layout reads tasksViewModel, so the value is only stored.
        this.mTasksViewModel = TasksViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the toolbar's bindings observe with the same owner as this binding.
        rTaskListToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRTaskListToolbar((mk.mcc.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRTaskListToolbar(mk.mcc.android.databinding.ToolbarBinding RTaskListToolbar, int fieldId) {
        // Only field id 0 sets the toolbar bit and requests a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, because the only work here, the toolbar's
            // pass, runs whatever was dirty.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rTaskListToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
