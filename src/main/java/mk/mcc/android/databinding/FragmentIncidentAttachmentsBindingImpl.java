/*
 * Turns two Boolean LiveData flags from the view model into View.VISIBLE or View.GONE on a
 * progress bar and a text view, and keeps the included toolbar binding in step. The setter and the
 * LiveData callbacks only OR bits into mDirtyFlags under the instance lock; executeBindings later
 * takes and clears the whole mask in one step and recomputes only the branches whose bits are set.
 * Each recompute re-registers the LiveData it read, so replacing the model moves observation from
 * the old LiveData to the new ones.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.IncidentAttachmentsViewModel;

/**
 * Binds the incident attachments screen: the loading spinner and the "no files" text follow the
 * view model's LiveData, and the included toolbar is refreshed with this binding. Dirty bits: 0x1
 * toolbar, 0x2 isLoading LiveData, 0x4 isAttachmentsEmpty LiveData, 0x8 view model replaced, 0x10
 * full refresh.
 */
public class FragmentIncidentAttachmentsBindingImpl extends FragmentIncidentAttachmentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 progress bar, 2 no-files text, 3 included toolbar, 4 file list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, is the parent that holds the include; the toolbar binding is stored at
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The file list has an id but no expression, so it is found by id and stored at slot 4.
        sViewsWithIds.put(R.id.rFileList, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Found by its binding tag at slot 1; only executeBindings sets its visibility, from
     * isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentIncidentAttachmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-element array by slot; the
        // private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentIncidentAttachmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, matching the cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (mk.mcc.android.databinding.ToolbarBinding) bindings[3]
            );
        // Clears the binding tag that the layout used to mark this view for slot lookup.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is carried
        // out through this binding.
        setContainedBinding(this.rIncidentAttachmentsToolbar);
        setRootTag(root);
        // The first pass starts from the full-refresh bit, so every view is computed before
        // anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it; 0x10 alone is enough because every
                // branch mask in executeBindings (0x1e, 0x1a, 0x1c) includes it.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, because it is refreshed only through executeBindingsOn
        // at the end of each pass.
        rIncidentAttachmentsToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending while the toolbar has unapplied changes, even when this mask
        // is 0.
        if (rIncidentAttachmentsToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10: variable id of incidentAttachmentsViewModel
        if (10 == variableId) {
            // A null value passes the cast and clears the model. A value of any other type throws
            // ClassCastException.
            setIncidentAttachmentsViewModel((IncidentAttachmentsViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncidentAttachmentsViewModel(@Nullable IncidentAttachmentsViewModel IncidentAttachmentsViewModel) {
        // Written outside the lock. executeBindings copies it into a local once, so a single pass
        // works from a single model.
        this.mIncidentAttachmentsViewModel = IncidentAttachmentsViewModel;
        synchronized(this) {
            // 0x8 makes the next pass read both LiveData again from the new model and move the
            // observers to them.
            mDirtyFlags |= 0x8L;
        }
        // Notifies anyone observing property 10 on this binding that the model reference changed.
        notifyPropertyChanged(10);
        // Schedules a pass. Several setter calls made before it runs share that one pass, because
        // their bits accumulate in the mask.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any LiveData it observes follows the same lifecycle;
        // LiveData registrations deliver changes only after an owner is set.
        rIncidentAttachmentsToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a registration was made under: 0 for the toolbar, 1 for
        // isLoading and 2 for isAttachmentsEmpty. An unknown id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRIncidentAttachmentsToolbar((mk.mcc.android.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncidentAttachmentsViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeIncidentAttachmentsViewModelIsAttachmentsEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRIncidentAttachmentsToolbar(mk.mcc.android.databinding.ToolbarBinding RIncidentAttachmentsToolbar, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the bit; any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncidentAttachmentsViewModelIsLoading(LiveData<Boolean> IncidentAttachmentsViewModelIsLoading, int fieldId) {
        // A LiveData change arrives with fieldId 0; returning true asks the runtime for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncidentAttachmentsViewModelIsAttachmentsEmpty(LiveData<Boolean> IncidentAttachmentsViewModelIsAttachmentsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while the pass runs
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean incidentAttachmentsViewModelIsLoadingGetValue = false;
        // 0 is View.VISIBLE, but this value is used only under 0x1a, and that mask always
        // recomputes it first because 0x1a lies within 0x1e.
        int incidentAttachmentsViewModelIsLoadingViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> incidentAttachmentsViewModelIsLoading = null;
        boolean incidentAttachmentsViewModelIsAttachmentsEmptyGetValue = false;
        int incidentAttachmentsViewModelIsAttachmentsEmptyViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> incidentAttachmentsViewModelIsAttachmentsEmpty = null;
        IncidentAttachmentsViewModel incidentAttachmentsViewModel = mIncidentAttachmentsViewModel;

        // 0x1e is 0x2, 0x4, 0x8 and 0x10: anything but a toolbar-only change.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x1a covers the isLoading LiveData, a new model and a full refresh. A change to
            // isAttachmentsEmpty alone (0x4) skips this branch.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (incidentAttachmentsViewModel != null) {
                    // read incidentAttachmentsViewModel.isLoading()
                    incidentAttachmentsViewModelIsLoading = incidentAttachmentsViewModel.isLoading();
                }
                // Moves slot 1 to the current LiveData and drops the old registration. Passing
                // null only unregisters, so with no model nothing is observed for the spinner.
                updateLiveDataRegistration(1, incidentAttachmentsViewModelIsLoading);


                // With no model or no LiveData the flag stays false, so the spinner is set to
                // GONE.
                if (incidentAttachmentsViewModelIsLoading != null) {
                    // read incidentAttachmentsViewModel.isLoading().getValue()
                    incidentAttachmentsViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(incidentAttachmentsViewModelIsLoading.getValue());
                }
                if(incidentAttachmentsViewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }


                // read incidentAttachmentsViewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
                incidentAttachmentsViewModelIsLoadingViewVISIBLEViewGONE = ((incidentAttachmentsViewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c covers the isAttachmentsEmpty LiveData, a new model and a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (incidentAttachmentsViewModel != null) {
                    // read incidentAttachmentsViewModel.isAttachmentsEmpty()
                    incidentAttachmentsViewModelIsAttachmentsEmpty = incidentAttachmentsViewModel.isAttachmentsEmpty();
                }
                // Same registration step for slot 2. A null value or a null LiveData unboxes to
                // false and hides the text.
                updateLiveDataRegistration(2, incidentAttachmentsViewModelIsAttachmentsEmpty);


                if (incidentAttachmentsViewModelIsAttachmentsEmpty != null) {
                    // read incidentAttachmentsViewModel.isAttachmentsEmpty().getValue()
                    incidentAttachmentsViewModelIsAttachmentsEmptyGetValue = ViewDataBinding.safeUnbox(incidentAttachmentsViewModelIsAttachmentsEmpty.getValue());
                }
                if(incidentAttachmentsViewModelIsAttachmentsEmptyGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read incidentAttachmentsViewModel.isAttachmentsEmpty().getValue() ? View.VISIBLE : View.GONE
                incidentAttachmentsViewModelIsAttachmentsEmptyViewVISIBLEViewGONE = ((incidentAttachmentsViewModelIsAttachmentsEmptyGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Example: isLoading posts true, which sets bit 0x2. Since 0x2 & 0x1a is nonzero the
        // spinner becomes VISIBLE, and since 0x2 & 0x1c is 0 the text is left untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setVisibility(incidentAttachmentsViewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Example: a new model sets 0x8, which matches both 0x1a and 0x1c, so both views are
        // rewritten from the new model's LiveData.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(incidentAttachmentsViewModelIsAttachmentsEmptyViewVISIBLEViewGONE);
        }
        // The toolbar's pending bindings run after this binding's views, in the same pass.
        executeBindingsOn(rIncidentAttachmentsToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rIncidentAttachmentsToolbar
        flag 1 (0x2L): incidentAttachmentsViewModel.isLoading()
        flag 2 (0x4L): incidentAttachmentsViewModel.isAttachmentsEmpty()
        flag 3 (0x8L): incidentAttachmentsViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): isAttachmentsEmpty ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isAttachmentsEmpty ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isLoading ? View.VISIBLE : View.GONE
        flag 8 (0x100L): isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
