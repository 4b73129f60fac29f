/*
 * Shows the date string of an ItemDate in the layout's single text view. The constructor maps the
 * root and the text view and schedules a first pass. setDate, or setVariable with id 5, stores the
 * item and sets bit 0x1. executeBindings passes the item's SDate, or null when no date is set, to
 * NotificationBindingKt.setDate whenever bit 0x1 or 0x2 is pending.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NotificationItemDateBindingImpl extends NotificationItemDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills both slots, the root at 0 and the text view at 1,
        // without ids, so the array size is 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public NotificationItemDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NotificationItemDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the text view's tag after mapping, as is done for the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and falls inside the 0x3 mask checked in
                // executeBindings.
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
        // 5 is the variable id for date. Any other id returns false.
        if (5 == variableId) {
            setDate((mk.mcc.android.model.notifications.NotificationItem.ItemDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDate(@Nullable mk.mcc.android.model.notifications.NotificationItem.ItemDate Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 are notified before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setDate made during the pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        mk.mcc.android.model.notifications.NotificationItem.ItemDate date = mDate;
        java.lang.String dateSDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null date leaves dateSDate null, and that null is still handed to the adapter
                // below.
                if (date != null) {
                    // read date.SDate
                    dateSDate = date.getSDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // NotificationBindingKt.setDate decides how the string, or null, is shown in the text
            // view.
            mk.mcc.android.view.binding.NotificationBindingKt.setDate(this.mboundView1, dateSDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): null
    flag mapping end*/
}
