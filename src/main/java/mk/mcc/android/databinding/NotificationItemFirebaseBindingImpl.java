/*
 * Fills a notification card from an ItemFirebase and forwards clicks on the card to a listener.
 * The constructor maps eight views, creates one click callback with id 1 and invalidates
 * everything. setNotification (id 17) sets bit 0x1, setListener (id 14) sets bit 0x2 and
 * invalidateAll sets 0x4. executeBindings rewrites title, body, time, expand layout and icon when
 * 0x1 or 0x4 is pending, and attaches the click callback only when 0x4 is pending. A new listener
 * reaches clicks because the callback reads mListener at click time.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;
import mk.mcc.android.view.adapter.NotificationAdapter;

public class NotificationItemFirebaseBindingImpl extends NotificationItemFirebaseBinding implements mk.mcc.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the expand button (slot 6) and the expand icon (slot 7) are looked up by id. Slots
        // 0 to 5 are filled without ids, and the array size is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rExpandButton, 6);
        sViewsWithIds.put(R.id.rExpandIcon, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public NotificationItemFirebaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationItemFirebaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the superclass: 3 body, 6 expand button, 7 expand icon, 4 expand layout,
        // 5 received time, 2 title and 1 type label.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rBody.setTag(null);
        this.rExpandLayout.setTag(null);
        this.rTimeRecived.setTag(null);
        this.rTitle.setTag(null);
        this.taskTypeLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new mk.mcc.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation, which covers the masks 0x5 and 0x4 that
                // executeBindings tests. Dropping bit 0x2 here changes nothing, because no step
                // tests 0x2.
                mDirtyFlags = 0x4L;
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
        // 17 selects the notification and 14 the listener. Any other id returns false.
        if (17 == variableId) {
            setNotification((mk.mcc.android.model.notifications.NotificationItem.ItemFirebase) variable);
        }
        else if (14 == variableId) {
            setListener((NotificationAdapter.NotificationItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotification(@Nullable mk.mcc.android.model.notifications.NotificationItem.ItemFirebase Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches no mask in executeBindings, so the requested pass changes no view. The new
     * listener still takes effect because clicks read mListener directly.
     */
    public void setListener(@Nullable NotificationAdapter.NotificationItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
            // Taking and clearing the bits under the lock keeps setter calls made during the pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        mk.mcc.android.model.notifications.NotificationItem.ItemFirebase notification = mNotification;
        NotificationAdapter.NotificationItemClickListener listener = mListener;
        boolean dataSTimeIsNull = false;
        mk.mcc.android.model.notifications.FirebaseNotificationData data = null;
        java.lang.String dataSTimeIsNullPlaceholderDataSTime = null;
        java.lang.String dataTitle = null;
        java.lang.String sTime = null;
        java.lang.String body = null;

        // Mask 0x5 covers a notification change (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


                // A null notification or null data leaves title, body and sTime all null.
                if (notification != null) {
                    // read notification.data
                    data = notification.getData();
                }


                if (data != null) {
                    // read notification.data.title
                    dataTitle = data.getTitle();
                    // read notification.data.body
                    body = data.getBody();
                    // read notification.data.sTime
                    sTime = data.getSTime();
                }


                // read notification.data.sTime == null
                dataSTimeIsNull = (sTime) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(dataSTimeIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read notification.data.sTime == null ? rTimeRecived.getResources().getString(R.string.placeholder) : notification.data.sTime
                dataSTimeIsNullPlaceholderDataSTime = ((dataSTimeIsNull) ? (rTimeRecived.getResources().getString(R.string.placeholder)) : (sTime));
        }
        // The callback object is fixed for this binding's lifetime, so it is attached only on a
        // full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rBody, body);
            // determineVisibility receives the body, which may be null, and sets the expand layout
            // from it.
            mk.mcc.android.view.binding.NotificationBindingKt.determineVisibility(this.rExpandLayout, body);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rTimeRecived, dataSTimeIsNullPlaceholderDataSTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rTitle, dataTitle);
            // The icon adapter receives the whole data object, which may be null when no
            // notification is set.
            mk.mcc.android.view.binding.NotificationBindingKt.setNotificationIcon(this.taskTypeLabel, data);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // notification
        mk.mcc.android.model.notifications.NotificationItem.ItemFirebase notification = mNotification;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        NotificationAdapter.NotificationItemClickListener listener = mListener;
        // notification != null
        boolean notificationJavaLangObjectNull = false;



        // sourceId is not checked, since this binding has only one callback. onItemClick runs only
        // when both the listener and the notification are non-null, and the data passed to it may
        // itself be null.
        listenerJavaLangObjectNull = (listener) != (null);
        notificationJavaLangObjectNull = (notification) != (null);
        if (listenerJavaLangObjectNull) {


            if (notificationJavaLangObjectNull) {


                listener.onItemClick(notification.getData());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): notification.data.sTime == null ? placeholder : notification.data.sTime
        flag 4 (0x10L): notification.data.sTime == null ? placeholder : notification.data.sTime
    flag mapping end*/
}
