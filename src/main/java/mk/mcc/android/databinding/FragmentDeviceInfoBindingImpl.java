/*
 * Shows the device details of an IncidentTask in twelve TextViews, putting the placeholder string
 * resource in place of any null field, and passes rebinding and lifecycle on to the included
 * toolbar binding. The only shared state is mDirtyFlags, guarded by synchronized(this). setTask
 * and invalidateAll set bits and request a rebind. executeBindings takes a copy of the bits,
 * clears them, and rewrites the text views only when the task bit (0x2) or the invalidate-all bit
 * (0x4) is set. A change in the toolbar sets 0x1, which by itself only re-runs the toolbar's own
 * bindings.
 */
package mk.mcc.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mk.mcc.android.R;

public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding {

    /**
     * Slot 0 (the root) includes the toolbar layout, and its binding goes to slot 13 of the
     * 14-slot bindings array, indices 0 to 13.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {13},
            new int[] {R.layout.toolbar});
        // No views are looked up by id here, so every view comes from its binding-tag index.
        sViewsWithIds = null;
    }

    public FragmentDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 14-element array, which the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0 for the toolbar binding, which
        // onFieldChange handles. The casts follow the superclass parameter order, not index order,
        // so bindings[12] comes first; reordering them would assign views to the wrong fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (mk.mcc.android.databinding.ToolbarBinding) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find each view, so the views carry no
        // leftover tags.
        this.accessValue.setTag(null);
        this.addressValue.setTag(null);
        this.atmIdValue.setTag(null);
        this.cityValue.setTag(null);
        this.deviceClient.setTag(null);
        this.deviceId.setTag(null);
        this.deviceInfoView.setTag(null);
        this.deviceOwner.setTag(null);
        this.deviceSerialNumValue.setTag(null);
        this.deviceValue.setTag(null);
        this.installAddressValue.setTag(null);
        this.maintenanceMode.setTag(null);
        // Registers the toolbar as a child binding, so its changes reach onFieldChange with local
        // id 0.
        setContainedBinding(this.rDeviceToolbar);
        this.regionValue.setTag(null);
        setRootTag(root);
        // Called last so that every field is assigned before the first full binding pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x4 is enough on
                // its own, because executeBindings tests 0x6 and so still rewrites every text
                // view.
                mDirtyFlags = 0x4L;
        }
        rDeviceToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit, or if the toolbar still has
            // unbound changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rDeviceToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 19 is accepted. Any other id leaves the binding untouched and returns
        // false.
        boolean variableSet = true;
        // 19: binding id of the "task" variable
        if (19 == variableId) {
            setTask((mk.mcc.libmcc.response.IncidentTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable mk.mcc.libmcc.response.IncidentTask Task) {
        // The field is stored before the 0x2 bit is set, so the executeBindings pass triggered by
        // requestRebind reads the new task.
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner, so its observed data follows the fragment's
        // lifecycle.
        rDeviceToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed. Any other id falls through and
                // returns false.
                return onChangeRDeviceToolbar((mk.mcc.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRDeviceToolbar(mk.mcc.android.databinding.ToolbarBinding RDeviceToolbar, int fieldId) {
        // Only fieldId 0 is treated as a change to the toolbar, marking bit 0x1. Other property
        // ids are ignored and report no change.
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
        // The bits are copied and cleared in one locked step, so a setTask arriving during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTask is read once, so all twelve values come from the same task even if setTask runs
        // concurrently.
        mk.mcc.libmcc.response.IncidentTask task = this.mTask;
        java.lang.String taskDeviceAccess = null;
        java.lang.String taskDeviceID = null;
        java.lang.String taskDeviceCity = null;
        java.lang.String taskDeviceSerialNo = null;
        java.lang.String taskDeviceOwner = null;
        java.lang.String taskDeviceModel = null;
        java.lang.String taskAtmID = null;
        java.lang.String taskDeviceAddress = null;
        java.lang.String taskDeviceClient = null;
        java.lang.String taskMaintenanceMode = null;
        java.lang.String taskDevicePlace = null;
        java.lang.String taskDeviceRegion = null;
        boolean taskDeviceAccessNull = false;
        boolean taskDeviceIDNull = false;
        boolean taskDeviceCityNull = false;
        boolean taskDeviceSerialNoNull = false;
        boolean taskDeviceOwnerNull = false;
        boolean taskDeviceModelNull = false;
        boolean taskAtmIDNull = false;
        boolean taskDeviceAddressNull = false;
        boolean taskDeviceClientNull = false;
        boolean taskMaintenanceModeNull = false;
        boolean taskDevicePlaceNull = false;
        boolean taskDeviceRegionNull = false;
        java.lang.String accessText = null;
        java.lang.String deviceIdText = null;
        java.lang.String cityText = null;
        java.lang.String serialNoText = null;
        java.lang.String ownerText = null;
        java.lang.String modelText = null;
        java.lang.String atmIdText = null;
        java.lang.String addressText = null;
        java.lang.String clientText = null;
        java.lang.String maintenanceText = null;
        java.lang.String placeText = null;
        java.lang.String regionText = null;

        // 0x6 is task (0x2) or invalidate-all (0x4). For example, after setTask the flags are 0x2,
        // and 0x2 & 0x6 = 2, so the text is rebuilt; after a toolbar-only change the flags are
        // 0x1, and 0x1 & 0x6 = 0, so this whole block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null task every getter value stays null, so all twelve views show the
            // placeholder.
            if (task != null) {
                taskDeviceAccess = task.getDeviceAccess();
                taskDeviceID = task.getDeviceID();
                taskDeviceCity = task.getDeviceCity();
                taskDeviceSerialNo = task.getDeviceSerialNo();
                taskDeviceOwner = task.getDeviceOwner();
                taskDeviceModel = task.getDeviceModel();
                taskAtmID = task.getAtmID();
                taskDeviceAddress = task.getDeviceAddress();
                taskDeviceClient = task.getDeviceClient();
                taskMaintenanceMode = task.getMaintenanceMode();
                taskDevicePlace = task.getDevicePlace();
                taskDeviceRegion = task.getDeviceRegion();
            }

            taskDeviceAccessNull = taskDeviceAccess == null;
            taskDeviceIDNull = taskDeviceID == null;
            taskDeviceCityNull = taskDeviceCity == null;
            taskDeviceSerialNoNull = taskDeviceSerialNo == null;
            taskDeviceOwnerNull = taskDeviceOwner == null;
            taskDeviceModelNull = taskDeviceModel == null;
            taskAtmIDNull = taskAtmID == null;
            taskDeviceAddressNull = taskDeviceAddress == null;
            taskDeviceClientNull = taskDeviceClient == null;
            taskMaintenanceModeNull = taskMaintenanceMode == null;
            taskDevicePlaceNull = taskDevicePlace == null;
            taskDeviceRegionNull = taskDeviceRegion == null;

            // mark which branch of each "value == null ? placeholder : value" expression is taken
            if ((dirtyFlags & 0x6L) != 0) {
                // Each field gets its own pair of bits. For example, a null device access adds
                // 0x100, a non-null one adds 0x80, and a null ATM id adds 0x40.
                dirtyFlags |= taskDeviceAccessNull ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= taskDeviceIDNull ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= taskDeviceCityNull ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= taskDeviceSerialNoNull ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= taskDeviceOwnerNull ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= taskDeviceModelNull ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= taskAtmIDNull ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= taskDeviceAddressNull ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= taskDeviceClientNull ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= taskMaintenanceModeNull ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= taskDevicePlaceNull ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= taskDeviceRegionNull ? 0x400000L : 0x200000L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The placeholder is fetched from each view's own Resources. Only null triggers it: an
            // empty string from a getter is shown as the empty string.
            clientText = (taskDeviceClientNull) ? (deviceClient.getResources().getString(R.string.placeholder)) : (taskDeviceClient);
            atmIdText = (taskAtmIDNull) ? (atmIdValue.getResources().getString(R.string.placeholder)) : (taskAtmID);
            accessText = (taskDeviceAccessNull) ? (accessValue.getResources().getString(R.string.placeholder)) : (taskDeviceAccess);
            deviceIdText = (taskDeviceIDNull) ? (deviceId.getResources().getString(R.string.placeholder)) : (taskDeviceID);
            ownerText = (taskDeviceOwnerNull) ? (deviceOwner.getResources().getString(R.string.placeholder)) : (taskDeviceOwner);
            modelText = (taskDeviceModelNull) ? (deviceValue.getResources().getString(R.string.placeholder)) : (taskDeviceModel);
            cityText = (taskDeviceCityNull) ? (cityValue.getResources().getString(R.string.placeholder)) : (taskDeviceCity);
            placeText = (taskDevicePlaceNull) ? (installAddressValue.getResources().getString(R.string.placeholder)) : (taskDevicePlace);
            serialNoText = (taskDeviceSerialNoNull) ? (deviceSerialNumValue.getResources().getString(R.string.placeholder)) : (taskDeviceSerialNo);
            regionText = (taskDeviceRegionNull) ? (regionValue.getResources().getString(R.string.placeholder)) : (taskDeviceRegion);
            addressText = (taskDeviceAddressNull) ? (addressValue.getResources().getString(R.string.placeholder)) : (taskDeviceAddress);
            maintenanceText = (taskMaintenanceModeNull) ? (maintenanceMode.getResources().getString(R.string.placeholder)) : (taskMaintenanceMode);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Some view names differ from the task fields they show: deviceValue gets the model,
            // installAddressValue gets the device place, and deviceId gets the device ID.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessValue, accessText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressValue, addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atmIdValue, atmIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityValue, cityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceClient, clientText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceId, deviceIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceOwner, ownerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceSerialNumValue, serialNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceValue, modelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.installAddressValue, placeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maintenanceMode, maintenanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionValue, regionText);
        }
        // Runs on every pass, including toolbar-only passes; the toolbar decides from its own
        // flags whether anything needs rewriting.
        executeBindingsOn(rDeviceToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rDeviceToolbar
        flag 1 (0x2L): task
        flag 2 (0x4L): null
    flag mapping end
    */
}
