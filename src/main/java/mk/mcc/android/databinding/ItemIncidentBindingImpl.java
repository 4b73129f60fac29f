/*
 * Keeps three text views of an incident row in step with the Incident set on it, and passes the
 * other views of the layout to the base class by position. setIncident and invalidateAll set bits
 * in mDirtyFlags under the object's lock and ask for a rebind. executeBindings then takes and
 * clears those bits in one locked step and writes the status, number and ATM id texts. All three
 * texts are rewritten whenever any bit is pending, so a single pass covers both a new incident and
 * a full refresh.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;
import mk.mcc.libmcc.response.Incident;

/**
 * Binds the incident's status, number and ATM id into their texts. The other views are found by id
 * only; IncidentAdapter fills them itself. Dirty bits: 0x1 incident, 0x2 full refresh.
 */
public class ItemIncidentBindingImpl extends ItemIncidentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the bound texts (binding_1 to binding_3); the views mapped by id follow
        // from slot 4, so mapBindings needs an array of 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_preview, 4);
        sViewsWithIds.put(R.id.status_info, 5);
        sViewsWithIds.put(R.id.rIconShape, 6);
        sViewsWithIds.put(R.id.workServiceTypeLayout, 7);
        sViewsWithIds.put(R.id.rItemWorkServiceType, 8);
        sViewsWithIds.put(R.id.small_info_items, 9);
        sViewsWithIds.put(R.id.rIconLaptop, 10);
        sViewsWithIds.put(R.id.linearLayout2, 11);
        sViewsWithIds.put(R.id.item_executor, 12);
        sViewsWithIds.put(R.id.item_address_or_comment, 13);
        sViewsWithIds.put(R.id.pft_time, 14);
        sViewsWithIds.put(R.id.item_pft_time, 15);
        sViewsWithIds.put(R.id.address_pop_up_button, 16);
        sViewsWithIds.put(R.id.item_address_pop_up_button, 17);
    }

    public ItemIncidentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the binding_N tags and from the ids above. Slot 0 is
        // the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemIncidentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts must follow the parameter order of the base constructor. A slot moved in
        // sViewsWithIds has to move here too, or a wrong view lands in a field or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TableLayout) bindings[7]
            );
        // Clears the tags on the root card and the three bound texts, the four views that were
        // found by tag rather than by id.
        this.idCardView.setTag(null);
        this.itemStatus.setTag(null);
        this.itemTaskNumber.setTag(null);
        this.rItemAtmID.setTag(null);
        // Ties this binding to the root view, so DataBindingUtil.getBinding on that view can find
        // it.
        setRootTag(root);
        // Schedules the first pass with the full-refresh bit, so the texts are written even if
        // setIncident is never called; with no incident they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 already makes every text rewrite, so a pending 0x1
                // adds nothing.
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
        // 9 is the id of the incident variable; setIncident sends the same id to
        // notifyPropertyChanged.
        if (9 == variableId) {
            setIncident((Incident) variable);
        }
        else {
            // Any other id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIncident(@Nullable Incident Incident) {
        // Only the flags are guarded by the lock; the field itself is written outside it.
        this.mIncident = Incident;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so no change is ever handled and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setIncident that arrives during the pass
        // sets its bit again and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String incidentStatus = null;
        java.lang.String incidentNumber = null;
        java.lang.String incidentATMID = null;
        Incident incident = mIncident;

        // Either bit passes the 0x3 mask. For example, a fresh binding that gets setIncident
        // before its first pass holds 0x2 | 0x1 = 0x3 and still runs one pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null incident leaves all three texts empty.
                if (incident != null) {
                    // read incident.status
                    incidentStatus = incident.getStatus();
                    // read incident.number
                    incidentNumber = incident.getNumber();
                    // read incident.ATMID
                    incidentATMID = incident.getATMID();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStatus, incidentStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTaskNumber, incidentNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rItemAtmID, incidentATMID);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
