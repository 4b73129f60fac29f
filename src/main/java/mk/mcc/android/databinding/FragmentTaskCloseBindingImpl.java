/*
 * Implements the task-closing screen binding: on construction it locates the layout's views and
 * six included sub-layout bindings in one pass, stores them, and marks everything for a first
 * bind. The screen itself binds no expressions, so its work is to relay state to the included
 * bindings: invalidation, pending checks, lifecycle owner and execution all fan out to the same
 * six children. A change reported by a child sets that child's bit in mDirtyFlags under the
 * instance lock, and executeBindings clears the flags before running each child's bindings.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.TaskCloseViewModel;

public class FragmentTaskCloseBindingImpl extends FragmentTaskCloseBinding {

    /**
     * Tells mapBindings which slots the included layouts fill: includes inside the root (slot 0)
     * go to slots 2 and 7, and those inside the LinearLayout at slot 1 go to slots 3 to 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "view_tag_list"},
            new int[] {2, 7},
            new int[] {R.layout.toolbar, R.layout.view_tag_list});
        sIncludes.setIncludes(1, 
            new String[] {"view_date_selection", "view_code_selection", "view_switch", "view_notes"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.view_date_selection, R.layout.view_code_selection, R.layout.view_switch,
        R.layout.view_notes});
        // Views that have ids but no binding expressions are mapped to slots 8 and 9 so the
        // constructor can pick them out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rDetailsScrollView, 8);
        sViewsWithIds.put(R.id.rCloseTaskConfirm, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the inflated tree into an array of 10 slots, following sIncludes and
     * sViewsWithIds, and the private constructor casts each slot to its field.
     */
    public FragmentTaskCloseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTaskCloseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields, one per included binding, matching the ids
        // 0 to 5 that onFieldChange handles.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (mk.mcc.android.databinding.ToolbarBinding) bindings[2]
            , (mk.mcc.android.databinding.ViewDateSelectionBinding) bindings[3]
            , (android.widget.ScrollView) bindings[8]
            , (mk.mcc.android.databinding.ViewSwitchBinding) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (mk.mcc.android.databinding.ViewNotesBinding) bindings[6]
            , (mk.mcc.android.databinding.ViewCodeSelectionBinding) bindings[4]
            , (mk.mcc.android.databinding.ViewTagListBinding) bindings[7]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view, as is done for the root layout
        // below.
        this.mboundView1.setTag(null);
        // Registers each included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.rCloseTaskToolbar);
        setContainedBinding(this.rDateCard);
        setContainedBinding(this.rFlagsCard);
        this.rLayoutClose.setTag(null);
        setContainedBinding(this.rNotes);
        setContainedBinding(this.rResultCard);
        setContainedBinding(this.rViewTagList);
        // Ties this binding to the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Runs after all fields are set, because invalidateAll calls into every included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is a bit above the six child flags; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x80L;
        }
        rCloseTaskToolbar.invalidateAll();
        rDateCard.invalidateAll();
        rResultCard.invalidateAll();
        rFlagsCard.invalidateAll();
        rNotes.invalidateAll();
        rViewTagList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rCloseTaskToolbar.hasPendingBindings()) {
            return true;
        }
        if (rDateCard.hasPendingBindings()) {
            return true;
        }
        if (rResultCard.hasPendingBindings()) {
            return true;
        }
        if (rFlagsCard.hasPendingBindings()) {
            return true;
        }
        if (rNotes.hasPendingBindings()) {
            return true;
        }
        if (rViewTagList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: variable id of closeViewModel
        if (4 == variableId) {
            setCloseViewModel((TaskCloseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCloseViewModel(@Nullable TaskCloseViewModel CloseViewModel) {
        this.mCloseViewModel = CloseViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rCloseTaskToolbar.setLifecycleOwner(lifecycleOwner);
        rDateCard.setLifecycleOwner(lifecycleOwner);
        rResultCard.setLifecycleOwner(lifecycleOwner);
        rFlagsCard.setLifecycleOwner(lifecycleOwner);
        rNotes.setLifecycleOwner(lifecycleOwner);
        rViewTagList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRViewTagList((mk.mcc.android.databinding.ViewTagListBinding) object, fieldId);
            case 1 :
                return onChangeRResultCard((mk.mcc.android.databinding.ViewCodeSelectionBinding) object, fieldId);
            case 2 :
                return onChangeRDateCard((mk.mcc.android.databinding.ViewDateSelectionBinding) object, fieldId);
            case 3 :
                return onChangeRNotes((mk.mcc.android.databinding.ViewNotesBinding) object, fieldId);
            case 4 :
                return onChangeRCloseTaskToolbar((mk.mcc.android.databinding.ToolbarBinding) object, fieldId);
            case 5 :
                return onChangeRFlagsCard((mk.mcc.android.databinding.ViewSwitchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRViewTagList(mk.mcc.android.databinding.ViewTagListBinding RViewTagList, int fieldId) {
        // Field id 0 stands for a change of the whole object; only then is the child's bit set and
        // true returned, which lets the base class schedule a rebind. For example, a change from
        // rNotes with id 0 ORs in 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRResultCard(mk.mcc.android.databinding.ViewCodeSelectionBinding RResultCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRDateCard(mk.mcc.android.databinding.ViewDateSelectionBinding RDateCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRNotes(mk.mcc.android.databinding.ViewNotesBinding RNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRCloseTaskToolbar(mk.mcc.android.databinding.ToolbarBinding RCloseTaskToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRFlagsCard(mk.mcc.android.databinding.ViewSwitchBinding RFlagsCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported during the pass sets a
        // new bit instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(rCloseTaskToolbar);
        executeBindingsOn(rDateCard);
        executeBindingsOn(rResultCard);
        executeBindingsOn(rFlagsCard);
        executeBindingsOn(rNotes);
        executeBindingsOn(rViewTagList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rViewTagList
        flag 1 (0x2L): rResultCard
        flag 2 (0x4L): rDateCard
        flag 3 (0x8L): rNotes
        flag 4 (0x10L): rCloseTaskToolbar
        flag 5 (0x20L): rFlagsCard
        flag mapping end
    */
}
