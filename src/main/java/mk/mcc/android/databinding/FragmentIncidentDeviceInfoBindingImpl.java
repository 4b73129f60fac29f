/*
 * Implements the device info binding. It unpacks the layout's fourteen binding slots into the base
 * class fields, tracks what changed in a bit mask, and on each bind copies twelve Incident device
 * fields into the twelve text views. Any field whose getter returns null is shown with a
 * placeholder string resource instead. setIncident and invalidateAll set bits in mDirtyFlags under
 * a lock and request a rebind, and a change reported by the included toolbar sets its own bit.
 * executeBindings later takes and clears that mask; only the incident bit 0x2 or the
 * full-invalidate bit 0x4 refresh the text views. The toolbar binding is executed at the end of
 * every pass, and its lifecycle owner and pending state are joined with this binding's own.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import mk.mcc.android.R;
import mk.mcc.libmcc.response.Incident;

public class FragmentIncidentDeviceInfoBindingImpl extends FragmentIncidentDeviceInfoBinding  {

    /**
     * sIncludes describes the one include under the root. Slot 0 holds the layout named "toolbar"
     * at binding index 13, inflated from R.layout.toolbar. The 14 is the total number of slots,
     * matching the size passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {13},
            new int[] {R.layout.toolbar});
        // No views are looked up by id alone, so mapBindings fills the slots only from tagged
        // views and the include.
        sViewsWithIds = null;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns a 14-slot array indexed by each view's binding index. The
     * private constructor then unpacks that array.
     */
    public FragmentIncidentDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root CoordinatorLayout and slot 13 is the toolbar binding. The remaining slots
     * are passed in the base constructor's order; for example, bindings[12] becomes accessValue
     * and bindings[1] becomes deviceValue. A localFieldCount of 1 reserves one observed local
     * field, the toolbar, which onFieldChange sees as localFieldId 0.
     */
    private FragmentIncidentDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (ToolbarBinding) bindings[13]
            , (TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find each view, so they do not stay on the
        // views after binding.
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
        // The toolbar gets no tag reset; it is registered as a contained binding of this one
        // instead.
        setContainedBinding(this.rDeviceToolbar);
        this.regionValue.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can return
        // it.
        setRootTag(root);
        // Replaces the starting mask of -1 with 0x4 and schedules the first bind. This fills every
        // text view even if setIncident is never called; with a null incident, all twelve show the
        // placeholder.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so bits 0x1 and 0x2 are dropped. Nothing is lost, because
        // 0x4 alone passes the 0x6 test in executeBindings and the toolbar is invalidated
        // separately below.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        rDeviceToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if any bit here is set or if the toolbar has its own pending
        // work. Callers that wait for pending bindings therefore also wait for the include.
        synchronized(this) {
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
        // Any id other than 9 returns false, telling the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 9 is the generated id of the "incident" variable
        if (9 == variableId) {
            setIncident((Incident) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncident(@Nullable Incident Incident) {
        // The field is stored before the dirty bit is set, so any bind that sees bit 0x2 also
        // reads the new incident.
        this.mIncident = Incident;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the bindable incident property, id 9. requestRebind then schedules
        // executeBindings instead of running it inside this call.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the included toolbar binding the same owner, so both bindings follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rDeviceToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding reserved by localFieldCount 1. Any other id returns
        // false and leaves the mask unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeRDeviceToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRDeviceToolbar(ToolbarBinding RDeviceToolbar, int fieldId) {
        // Only field id 0 sets bit 0x1. Every other toolbar field id returns false and leaves the
        // mask untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the same lock the setters use. A setIncident that
        // runs during this bind therefore sets its bit in the fresh mask and is handled by the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all twelve getters below use the same incident even if
        // setIncident replaces it meanwhile.
        Incident incident = mIncident;
        String incidentATMID = null;
        String incidentDeviceModel = null;
        String incidentDeviceRegion = null;
        String incidentMaintenanceMode = null;
        String incidentDeviceCity = null;
        String incidentDeviceClient = null;
        String incidentDevicePlace = null;
        String incidentDeviceSerialNo = null;
        String incidentDeviceAccess = null;
        String incidentDeviseAddress = null;
        String incidentDeviceID = null;
        String incidentDeviceOwner = null;
        boolean atmIdIncidentATMIDNull = false;
        boolean deviceModelIncidentDeviceModelNull = false;
        boolean regionIncidentDeviceRegionNull = false;
        boolean incidentMaintenanceModeNull = false;
        boolean deviceCityIncidentDeviceCityNull = false;
        boolean deviceClientIncidentDeviceClientNull = false;
        boolean installAddressValueIncidentDevicePlaceNull = false;
        boolean serialNumValueIncidentDeviceSerialNoNull = false;
        boolean accessIncidentDeviceAccessNull = false;
        boolean addressValueIncidentDeviseAddressNull = false;
        boolean deviceIDIncidentDeviceIDNull = false;
        boolean deviceOwnerIncidentDeviceOwnerNull = false;
        String accessValueIncidentDeviceAccess = null;
        String addressValueIncidentDeviseAddress = null;
        String atmIdValueIncidentATMID = null;
        String cityValueIncidentDeviceCity = null;
        String deviceClientIncidentDeviceClient = null;
        String deviceIdValueIncidentDeviceID = null;
        String deviceOwnerIncidentDeviceOwner = null;
        String deviceSerialNumValueIncidentDeviceSerialNo = null;
        String deviceValueIncidentDeviceModel = null;
        String installAddressValueIncidentDevicePlace = null;
        String maintenanceModeIncidentMaintenanceMode = null;
        String regionValueIncidentDeviceRegion = null;

        // The 0x6 mask covers the incident bit 0x2 and the invalidate bit 0x4. A toolbar-only
        // change (mask 0x1) skips all text work and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null incident no getter runs, so every string stays null and every field
            // below resolves to the placeholder.
            if (incident != null) {
                incidentATMID = incident.getATMID();
                incidentDeviceModel = incident.getDeviceModel();
                incidentDeviceRegion = incident.getDeviceRegion();
                incidentMaintenanceMode = incident.getMaintenanceMode();
                incidentDeviceCity = incident.getDeviceCity();
                incidentDeviceClient = incident.getDeviceClient();
                incidentDevicePlace = incident.getDevicePlace();
                incidentDeviceSerialNo = incident.getDeviceSerialNo();
                incidentDeviceAccess = incident.getDeviceAccess();
                incidentDeviseAddress = incident.getDeviseAddress();
                incidentDeviceID = incident.getDeviceID();
                incidentDeviceOwner = incident.getDeviceOwner();
            }


            // Each flag records whether its getter returned null. Only these twelve booleans
            // decide between placeholder and value further down.
            atmIdIncidentATMIDNull = (incidentATMID) == (null);
            deviceModelIncidentDeviceModelNull = (incidentDeviceModel) == (null);
            regionIncidentDeviceRegionNull = (incidentDeviceRegion) == (null);
            incidentMaintenanceModeNull = (incidentMaintenanceMode) == (null);
            deviceCityIncidentDeviceCityNull = (incidentDeviceCity) == (null);
            deviceClientIncidentDeviceClientNull = (incidentDeviceClient) == (null);
            installAddressValueIncidentDevicePlaceNull = (incidentDevicePlace) == (null);
            serialNumValueIncidentDeviceSerialNoNull = (incidentDeviceSerialNo) == (null);
            accessIncidentDeviceAccessNull = (incidentDeviceAccess) == (null);
            addressValueIncidentDeviseAddressNull = (incidentDeviseAddress) == (null);
            deviceIDIncidentDeviceIDNull = (incidentDeviceID) == (null);
            deviceOwnerIncidentDeviceOwnerNull = (incidentDeviceOwner) == (null);
            // Each null flag picks one of a pair of bits, but only in the local copy of the mask;
            // mDirtyFlags itself is not touched.
            if ((dirtyFlags & 0x6L) != 0) {
                if(atmIdIncidentATMIDNull) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(deviceModelIncidentDeviceModelNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(regionIncidentDeviceRegionNull) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(incidentMaintenanceModeNull) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(deviceCityIncidentDeviceCityNull) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(deviceClientIncidentDeviceClientNull) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(installAddressValueIncidentDevicePlaceNull) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(serialNumValueIncidentDeviceSerialNoNull) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(accessIncidentDeviceAccessNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(addressValueIncidentDeviseAddressNull) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(deviceIDIncidentDeviceIDNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(deviceOwnerIncidentDeviceOwnerNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        // missing values are shown as the placeholder string
        if ((dirtyFlags & 0x6L) != 0) {
            if(addressValueIncidentDeviseAddressNull) {
                // Only null is replaced; an empty string is shown empty.
                addressValueIncidentDeviseAddress = this.addressValue.getResources().getString(R.string.placeholder);
            }
            else {
                addressValueIncidentDeviseAddress = incidentDeviseAddress;
            }
            // Each field repeats the same choice and takes the placeholder from its own view's
            // resources. For example, a null getDeviceID() puts the placeholder in deviceId, while
            // a non-null city still shows its own value in cityValue.
            if(deviceIDIncidentDeviceIDNull) {
                deviceIdValueIncidentDeviceID = this.deviceId.getResources().getString(R.string.placeholder);
            }
            else {
                deviceIdValueIncidentDeviceID = incidentDeviceID;
            }
            if(deviceModelIncidentDeviceModelNull) {
                deviceValueIncidentDeviceModel = this.deviceValue.getResources().getString(R.string.placeholder);
            }
            else {
                deviceValueIncidentDeviceModel = incidentDeviceModel;
            }
            if(deviceOwnerIncidentDeviceOwnerNull) {
                deviceOwnerIncidentDeviceOwner = this.deviceOwner.getResources().getString(R.string.placeholder);
            }
            else {
                deviceOwnerIncidentDeviceOwner = incidentDeviceOwner;
            }
            if(deviceClientIncidentDeviceClientNull) {
                deviceClientIncidentDeviceClient = this.deviceClient.getResources().getString(R.string.placeholder);
            }
            else {
                deviceClientIncidentDeviceClient = incidentDeviceClient;
            }
            if(deviceCityIncidentDeviceCityNull) {
                cityValueIncidentDeviceCity = this.cityValue.getResources().getString(R.string.placeholder);
            }
            else {
                cityValueIncidentDeviceCity = incidentDeviceCity;
            }
            if(incidentMaintenanceModeNull) {
                maintenanceModeIncidentMaintenanceMode = this.maintenanceMode.getResources().getString(R.string.placeholder);
            }
            else {
                maintenanceModeIncidentMaintenanceMode = incidentMaintenanceMode;
            }
            if(atmIdIncidentATMIDNull) {
                atmIdValueIncidentATMID = this.atmIdValue.getResources().getString(R.string.placeholder);
            }
            else {
                atmIdValueIncidentATMID = incidentATMID;
            }
            if(serialNumValueIncidentDeviceSerialNoNull) {
                deviceSerialNumValueIncidentDeviceSerialNo = this.deviceSerialNumValue.getResources().getString(R.string.placeholder);
            }
            else {
                deviceSerialNumValueIncidentDeviceSerialNo = incidentDeviceSerialNo;
            }
            if(regionIncidentDeviceRegionNull) {
                regionValueIncidentDeviceRegion = this.regionValue.getResources().getString(R.string.placeholder);
            }
            else {
                regionValueIncidentDeviceRegion = incidentDeviceRegion;
            }
            if(accessIncidentDeviceAccessNull) {
                accessValueIncidentDeviceAccess = this.accessValue.getResources().getString(R.string.placeholder);
            }
            else {
                accessValueIncidentDeviceAccess = incidentDeviceAccess;
            }
            if(installAddressValueIncidentDevicePlaceNull) {
                installAddressValueIncidentDevicePlace = this.installAddressValue.getResources().getString(R.string.placeholder);
            }
            else {
                installAddressValueIncidentDevicePlace = incidentDevicePlace;
            }
        }
        // This uses the same 0x6 test as above, so text is set only on passes where the strings
        // were just computed. On other passes, the locals would still be null.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.accessValue, accessValueIncidentDeviceAccess);
            TextViewBindingAdapter.setText(this.addressValue, addressValueIncidentDeviseAddress);
            TextViewBindingAdapter.setText(this.atmIdValue, atmIdValueIncidentATMID);
            TextViewBindingAdapter.setText(this.cityValue, cityValueIncidentDeviceCity);
            TextViewBindingAdapter.setText(this.deviceClient, deviceClientIncidentDeviceClient);
            TextViewBindingAdapter.setText(this.deviceId, deviceIdValueIncidentDeviceID);
            TextViewBindingAdapter.setText(this.deviceOwner, deviceOwnerIncidentDeviceOwner);
            TextViewBindingAdapter.setText(this.deviceSerialNumValue, deviceSerialNumValueIncidentDeviceSerialNo);
            TextViewBindingAdapter.setText(this.deviceValue, deviceValueIncidentDeviceModel);
            TextViewBindingAdapter.setText(this.installAddressValue, installAddressValueIncidentDevicePlace);
            TextViewBindingAdapter.setText(this.maintenanceMode, maintenanceModeIncidentMaintenanceMode);
            TextViewBindingAdapter.setText(this.regionValue, regionValueIncidentDeviceRegion);
        }
        // Runs the toolbar's pending bindings on every pass, including toolbar-only changes that
        // skipped the text updates above.
        executeBindingsOn(rDeviceToolbar);
    }
}
