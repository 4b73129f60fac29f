/*
 * Fills the incident details screen from one Incident. Six getter values go through
 * TextViewBindingAdapter.setText, and the remaining views receive the whole Incident through
 * static adapters in IncidentDetailBindingKt. setIncident ORs bit 0x2 and requests a rebind.
 * executeBindings then takes the mask under the lock, rebuilds every incident-driven view when 0x2
 * or 0x8 is set, attaches the click listener only on a full refresh, and finally runs the
 * toolbar's pass. A click is routed through the generated OnClickListener with source id 1 into
 * _internalCallbackOnClick, which reads the view model at that moment.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.IncidentDetailViewModel;
import mk.mcc.libmcc.response.Incident;

/**
 * Writes the incident into the details screen: plain fields as text, the rest through the
 * IncidentDetailBinding adapters. The expand button calls incidentViewModel.expandOrCollapseDescription()
 * when clicked; IncidentDetailFragment animates the comment from the resulting LiveData. Dirty
 * bits: 0x1 toolbar, 0x2 incident, 0x4 incidentViewModel, 0x8 full refresh.
 */
public class FragmentIncidentDetailsBindingImpl extends FragmentIncidentDetailsBinding implements mk.mcc.android.generated.callback.OnClickListener.Listener {

    /**
     * The toolbar include sits under root slot 0 and takes slot 18.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 slots: 0 the root, 1 to 17 the views tagged binding_N, 18 the included toolbar, 19 to
        // 24 the views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {18},
            new int[] {R.layout.toolbar});
        // These six views carry no expression, so they are located by id and passed to the base
        // constructor from slots 19 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rDetailsScrollView, 19);
        sViewsWithIds.put(R.id.rStatus, 20);
        sViewsWithIds.put(R.id.incidentInfoHeaderServiceType, 21);
        sViewsWithIds.put(R.id.incidentInfoHeaderWorkType, 22);
        sViewsWithIds.put(R.id.textPreview, 23);
        sViewsWithIds.put(R.id.closingLayout, 24);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView17;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentIncidentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-element array by slot in one walk of the tree, and the private
        // constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentIncidentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the toolbar, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (mk.mcc.android.databinding.ToolbarBinding) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            );
        // Clears the binding tag each expression view carried for slot lookup.
        this.incidentInfoNumber.setTag(null);
        this.itemState.setTag(null);
        this.itemServiceType.setTag(null);
        this.itemWorkType.setTag(null);
        this.itemAtmId.setTag(null);
        this.incidentInfoUs.setTag(null);
        this.itemInternalRequestNumber.setTag(null);
        this.itemExternalRequestNumber.setTag(null);
        this.itemEngineer.setTag(null);
        this.itemIncidentExecutor.setTag(null);
        this.rIncidentInfoComment.setTag(null);
        this.rIncidentInfoExpand.setTag(null);
        this.incidentInfoOpenTimeValue.setTag(null);
        this.incidentInfoPftTime.setTag(null);
        this.incidentInfoCloseTimeValue.setTag(null);
        this.rIncidentCompleteTime.setTag(null);
        this.layoutDetailsIncident.setTag(null);
        // Slot 17 is not passed to the base constructor, so it is kept here; executeBindings
        // writes the resolution into it.
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is carried
        // out through this binding.
        setContainedBinding(this.rIncidentDetailsToolbar);
        setRootTag(root);
        // listeners
        mCallback3 = new mk.mcc.android.generated.callback.OnClickListener(this, 1);
        // Starts from the full-refresh bit, so the first pass fills every view and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not ORed. 0x8 alone satisfies both the 0xa test and the
                // 0x8 test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        rIncidentDetailsToolbar.invalidateAll();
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
        if (rIncidentDetailsToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: variable id of incident; 12: variable id of incidentViewModel
        if (9 == variableId) {
            // A null value passes the cast and clears the incident. A value of any other type
            // throws ClassCastException.
            setIncident((Incident) variable);
        }
        else if (12 == variableId) {
            setIncidentViewModel((IncidentDetailViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncident(@Nullable Incident Incident) {
        // Written outside the lock. executeBindings copies it into a local once, so one pass reads
        // one incident.
        this.mIncident = Incident;
        synchronized(this) {
            // Bit 0x2 is inside the 0xa mask, so the next pass rewrites every incident-driven
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        // Schedules a pass. Repeated setIncident calls before it runs collapse into one pass that
        // uses the last incident.
        super.requestRebind();
    }

    @Override
    public void setIncidentViewModel(@Nullable IncidentDetailViewModel IncidentViewModel) {
        // Only the click reads the model, and it reads it when the click happens, so no dirty bit
        // or rebind is needed.
        this.mIncidentViewModel = IncidentViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so any LiveData it observes follows this
        // screen's lifecycle.
        rIncidentDetailsToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The toolbar is the only observed field, at slot 0; any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRIncidentDetailsToolbar((mk.mcc.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRIncidentDetailsToolbar(mk.mcc.android.databinding.ToolbarBinding RIncidentDetailsToolbar, int fieldId) {
        // Only fieldId 0, the whole-object change, sets bit 0x1; any other property id is ignored.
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
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change made during the pass sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Incident incident = mIncident;
        // These locals stay null when incident is null, and setText with null leaves each view
        // empty.
        java.lang.String incidentNumber = null;
        java.lang.String incidentServiceType = null;
        java.lang.String incidentWorkType = null;
        java.lang.String incidentCaseID = null;
        java.lang.String incidentEngineerContact = null;
        java.lang.String incidentParthen = null;

        // 0xa is a new incident or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null incident skips every getter, so no view reads from a missing object.
                if (incident != null) {
                    // read incident.number
                    incidentNumber = incident.getNumber();
                    // read incident.serviceType
                    incidentServiceType = incident.getServiceType();
                    // read incident.workType
                    incidentWorkType = incident.getWorkType();
                    // read incident.caseID
                    incidentCaseID = incident.getCaseID();
                    // read incident.engineerContact
                    incidentEngineerContact = incident.getEngineerContact();
                    // read incident.parthen
                    incidentParthen = incident.getParthen();
                }
        }
        // This uses the same mask as the read block, so the locals always come from the current
        // incident before they are written.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incidentInfoNumber, incidentNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemServiceType, incidentServiceType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemWorkType, incidentWorkType);
            // The internal request number repeats the same number value shown in
            // incidentInfoNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInternalRequestNumber, incidentNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemExternalRequestNumber, incidentCaseID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemEngineer, incidentEngineerContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemIncidentExecutor, incidentParthen);
            // The adapters take the whole incident, which the fragment sets before the first pass.
            mk.mcc.android.view.binding.IncidentDetailBindingKt.setStatus(this.itemState, incident);
            // Each adapter receives the same Incident reference, null included, and decides for
            // its view what to show.
            mk.mcc.android.view.binding.IncidentDetailBindingKt.atmId(this.itemAtmId, incident);
            mk.mcc.android.view.binding.IncidentDetailBindingKt.deviceSerialNumber(this.incidentInfoUs, incident);
            mk.mcc.android.view.binding.IncidentDetailBindingKt.setDescription(this.rIncidentInfoComment, incident);
            mk.mcc.android.view.binding.IncidentDetailBindingKt.setOpenDate(this.incidentInfoOpenTimeValue, incident);
            mk.mcc.android.view.binding.IncidentDetailBindingKt.setPftDate(this.incidentInfoPftTime, incident);
            mk.mcc.android.view.binding.IncidentDetailBindingKt.setCloseDate(this.incidentInfoCloseTimeValue, incident);
            mk.mcc.android.view.binding.IncidentDetailBindingKt.resolvedTime(this.rIncidentCompleteTime, incident);
            // The resolution goes to the view held only in this class (slot 17).
            mk.mcc.android.view.binding.IncidentDetailBindingKt.setResolution(this.mboundView17, incident);
        }
        // The listener is set only on a full refresh; it reads the view model at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback3 is the one listener built in the constructor, so each full refresh
            // reattaches the same object.
            this.rIncidentInfoExpand.setOnClickListener(mCallback3);
        }
        // The toolbar's pending bindings run after this binding's views, in the same pass.
        executeBindingsOn(rIncidentDetailsToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // incidentViewModel
        IncidentDetailViewModel incidentViewModel = mIncidentViewModel;
        // incidentViewModel != null
        boolean incidentViewModelJavaLangObjectNull = false;

        // incidentViewModel != null
        incidentViewModelJavaLangObjectNull = (incidentViewModel) != (null);
        // A click before any view model is set does nothing. sourceId is not checked because only
        // source 1 exists here.
        if (incidentViewModelJavaLangObjectNull) {

            // This sets no dirty bit, so the click by itself schedules no pass of this binding.
            incidentViewModel.expandOrCollapseDescription();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rIncidentDetailsToolbar
        flag 1 (0x2L): incident
        flag 2 (0x4L): incidentViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
