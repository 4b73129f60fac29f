/*
 * Keeps a fragment's progress bar and "no files" text in step with two Boolean LiveData values
 * from a TaskAttachmentsViewModel, and runs an included toolbar binding alongside. Setting the
 * view model, a LiveData change or invalidateAll each ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears those bits and refreshes only the views whose
 * bits are set. The LiveData observers are registered again on each refresh, so swapping the view
 * model drops the old one's observers.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.TaskAttachmentsViewModel;

public class FragmentAttachmentsBindingImpl extends FragmentAttachmentsBinding {

    /**
     * The root (index 0) includes R.layout.toolbar, whose binding goes into slot 3 of the
     * five-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar"},
            new int[] {3}, new int[] {
                R.layout.toolbar});
        // These views are found by id rather than by binding tag; the list with id rFileList lands
        // in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rFileList, 4);
    }

    /**
     * Each bit is a kind of pending work: 0x1 toolbar binding changed, 0x2 loading LiveData
     * changed, 0x4 no-attachments LiveData changed, 0x8 view model replaced, 0x10 full
     * invalidation. Starting at -1 marks everything dirty until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentAttachmentsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAttachmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observed local fields that onFieldChange switches on: the toolbar (0),
        // the loading LiveData (1) and the no-attachments LiveData (2). The slots are 0 root, 1
        // progress bar, 2 text, 3 toolbar and 4 list.
        super(bindingComponent, root, 3
            , (ProgressBar) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (ToolbarBinding) bindings[3]
        );
        this.progressFileList.setTag(null);
        this.rAttachmentsView.setTag(null);
        this.rNoFilesText.setTag(null);
        setContainedBinding(this.rTaskAttachmentsToolbar);
        setRootTag(root);
        // Makes the first pass refresh every view, since 0x10 lies inside both refresh masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        rTaskAttachmentsToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rTaskAttachmentsToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts, and any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setAttachmentsViewModel((TaskAttachmentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachmentsViewModel(@Nullable TaskAttachmentsViewModel AttachmentsViewModel) {
        this.mAttachmentsViewModel = AttachmentsViewModel;
        synchronized(this) {
            // 0x8 lies in both 0x1a and 0x1c, so a new view model refreshes both the progress bar
            // and the empty-state text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rTaskAttachmentsToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRTaskAttachmentsToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeAttachmentsViewModelAttachmentsIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeAttachmentsViewModelNoAttachments((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRTaskAttachmentsToolbar(ToolbarBinding RTaskAttachmentsToolbar, int fieldId) {
        // Only field id 0 counts as a change. Any other id leaves the flags alone and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttachmentsViewModelAttachmentsIsLoading(MutableLiveData<Boolean> AttachmentsViewModelAttachmentsIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttachmentsViewModelNoAttachments(MutableLiveData<Boolean> AttachmentsViewModelNoAttachments, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives while the views
            // are updating sets a fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean attachmentsViewModelAttachmentsIsLoadingGetValue = false;
        int attachmentsViewModelAttachmentsIsLoadingViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> attachmentsViewModelAttachmentsIsLoading = null;
        int attachmentsViewModelNoAttachmentsViewVISIBLEViewGONE = 0;
        boolean attachmentsViewModelNoAttachmentsGetValue = false;
        mk.mcc.android.viewmodel.TaskAttachmentsViewModel attachmentsViewModel = mAttachmentsViewModel;
        MutableLiveData<java.lang.Boolean> attachmentsViewModelNoAttachments = null;

        // 0x1e is every bit except the toolbar's 0x1, so a change to the toolbar alone skips
        // straight to executeBindingsOn.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x1a is loading (0x2), view model (0x8) and full invalidation (0x10). For example,
            // if only the loading value changed, the flags are 0x2. That passes this test but
            // fails the 0x1c test below, so only the progress bar is touched.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (attachmentsViewModel != null) {
                    // read AttachmentsViewModel.attachmentsIsLoading
                    attachmentsViewModelAttachmentsIsLoading = attachmentsViewModel.getAttachmentsIsLoading();
                }
                // Observes the current LiveData as local field 1. Passing null when there is no
                // view model drops any earlier observer.
                updateLiveDataRegistration(1, attachmentsViewModelAttachmentsIsLoading);


                if (attachmentsViewModelAttachmentsIsLoading != null) {
                    // read AttachmentsViewModel.attachmentsIsLoading.getValue()
                    attachmentsViewModelAttachmentsIsLoadingGetValue = ViewDataBinding.safeUnbox(attachmentsViewModelAttachmentsIsLoading.getValue());
                }
                if(attachmentsViewModelAttachmentsIsLoadingGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }


                // read AttachmentsViewModel.attachmentsIsLoading.getValue() ? View.VISIBLE : View.GONE
                attachmentsViewModelAttachmentsIsLoadingViewVISIBLEViewGONE = ((attachmentsViewModelAttachmentsIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (attachmentsViewModel != null) {
                    // read AttachmentsViewModel.noAttachments
                    attachmentsViewModelNoAttachments = attachmentsViewModel.getNoAttachments();
                }
                updateLiveDataRegistration(2, attachmentsViewModelNoAttachments);


                if (attachmentsViewModelNoAttachments != null) {
                    // read AttachmentsViewModel.noAttachments.getValue()
                    attachmentsViewModelNoAttachmentsGetValue = ViewDataBinding.safeUnbox(attachmentsViewModelNoAttachments.getValue());
                }
                if(attachmentsViewModelNoAttachmentsGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read AttachmentsViewModel.noAttachments.getValue() ? View.VISIBLE : View.GONE
                attachmentsViewModelNoAttachmentsViewVISIBLEViewGONE = ((attachmentsViewModelNoAttachmentsGetValue) ? (View.VISIBLE) : (View.GONE));
            }

        }
        // Visibility is written only when its inputs may have changed; otherwise the view keeps
        // the value it last received.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.progressFileList.setVisibility(attachmentsViewModelAttachmentsIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.rNoFilesText.setVisibility(attachmentsViewModelNoAttachmentsViewVISIBLEViewGONE);
        }
        executeBindingsOn(rTaskAttachmentsToolbar);
    }
}
