/*
 * Binds the incident chat layout. mapBindings fills seven slots: the root, the included toolbar's
 * own binding in slot 1, and five views found by id. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to the toolbar binding. The toolbar is observed as local
 * field 0, so a change in it marks bit 0x1 and makes this binding rebind.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.IncidentChatViewModel;

/**
 * IncidentChatFragment drives the list and the input row itself, so no expression reads
 * chatViewModel; only the included toolbar is refreshed with this binding. Dirty bits: 0x1
 * toolbar, 0x2 chatViewModel, 0x4 full refresh.
 */
public class FragmentIncidentChatBindingImpl extends FragmentIncidentChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the slot array; setIncludes(0, ...) says the root, slot 0, holds the
        // include tagged "toolbar", whose binding goes into slot 1 and is inflated from
        // R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // The ids take slots 2 to 6, so with the root at 0 and the toolbar at 1 the array needs 7
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idChatIncidentRecyclerView, 2);
        sViewsWithIds.put(R.id.rMessageInput, 3);
        sViewsWithIds.put(R.id.rMessageInputLayout, 4);
        sViewsWithIds.put(R.id.rMessageText, 5);
        sViewsWithIds.put(R.id.rButtonSend, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentIncidentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentIncidentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: just the toolbar binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (mk.mcc.android.databinding.ToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child of this binding, so its changes and rebind requests pass
        // through here.
        setContainedBinding(this.rIncidentChatToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it must be invalidated as well or its views would
        // not be refreshed.
        rIncidentChatToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar rebind still waiting counts as pending here, even when this binding's own
        // flags are 0.
        if (rIncidentChatToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: variable id of chatViewModel
        if (3 == variableId) {
            setChatViewModel((IncidentChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatViewModel(@Nullable IncidentChatViewModel ChatViewModel) {
        // The model is only stored: nothing is marked dirty and no rebind is requested, so bit 0x2
        // is never set.
        this.mChatViewModel = ChatViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout has to observe with the same owner as this one.
        rIncidentChatToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRIncidentChatToolbar((mk.mcc.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRIncidentChatToolbar(mk.mcc.android.databinding.ToolbarBinding RIncidentChatToolbar, int fieldId) {
        // Field id 0 means the whole toolbar binding changed. Any other id is ignored and reported
        // as unhandled.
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
            // The flags are cleared under the lock before any work is done. With no expression in
            // this layout, the pass only runs the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rIncidentChatToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rIncidentChatToolbar
        flag 1 (0x2L): chatViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
