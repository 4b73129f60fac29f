/*
 * Keeps the engineer message row in step with a ChatItem. setChat and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies the message text, sender and time
 * into the views if either bit is set. The constructor locates the seven views once through
 * mapBindings, passes six of them to the parent class, and marks everything dirty so the first
 * pass fills every view. Every read and write of mDirtyFlags in the methods happens inside
 * synchronized(this).
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

public class MessageEngineerBindingImpl extends MessageEngineerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the views that only need an id to slots 4 to 6 of the bindings array. Slot 0 is the
     * root, and slots 1 to 3 are the three text views that receive data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rEngineerMessageLayout, 4);
        sViewsWithIds.put(R.id.rEngineerReloadMessageReloadButton, 5);
        sViewsWithIds.put(R.id.rEngineerMessageErrorLabel, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessageEngineerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the three bound text views, and the three views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageEngineerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing observable is tracked, which is why
        // onFieldChange returns false. The slot order must match both sViewsWithIds and the parent
        // constructor's parameter order. A mismatch would fail a cast or wire a view to the wrong
        // field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags of the root and of the three views that receive data. The views found
        // only by id keep their tags.
        this.mboundView0.setTag(null);
        this.rEngineerMessageText.setTag(null);
        this.rEngineerMessageTime.setTag(null);
        this.rEngineerMessageUserName.setTag(null);
        // Stores this binding on the root, so bind and DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Runs after the field initializer has set all bits, and narrows them to 0x2 before the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 on its own makes executeBindings refresh
                // every view, because that method tests against the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the 0x2 left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is recognised. Any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setChat((mk.mcc.android.model.chat.ChatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChat(@Nullable mk.mcc.android.model.chat.ChatItem Chat) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new item.
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 2 changed, then schedules
        // executeBindings. Several setChat calls made before the pass collapse into one refresh.
        notifyPropertyChanged(2);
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
            // Takes a snapshot of the flags and clears them under the lock. A setChat that arrives
            // during the pass therefore sets a fresh bit and causes another pass instead of being
            // lost. Example: after setChat the snapshot is 0x1, and 0x1 & 0x3 is non-zero, so the
            // views update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mk.mcc.android.model.chat.ChatItem chat = mChat;
        java.lang.String chatMessageText = null;
        java.lang.String chatMessageUser = null;
        mk.mcc.android.model.chat.Message chatMessage = null;

        // A null chat, or a chat with no message, leaves text and user null. The views then
        // receive null instead of the code throwing.
        if ((dirtyFlags & 0x3L) != 0) {



                // read chat.message
                chatMessage = (chat != null) ? chat.getMessage() : null;


                if (chatMessage != null) {
                    // read chat.message.text
                    chatMessageText = chatMessage.getText();
                    // read chat.message.user
                    chatMessageUser = chatMessage.getUser();
                }
        }
        // Uses the same mask as the block above, so both blocks run together whenever chat changed
        // or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rEngineerMessageText, chatMessageText);
            // The time is derived from the whole item rather than from one string, and this call
            // receives chat even when chat is null.
            mk.mcc.android.view.binding.ChatBindingKt.setMessageTime(this.rEngineerMessageTime, chat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rEngineerMessageUserName, chatMessageUser);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
    flag mapping end*/
}
