/*
 * Updates the system message row from a ChatItem. setChat and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads the message text, sender and time
 * from the item and writes them into three text views if either bit is set. The constructor
 * locates five views through mapBindings, passes four to the parent class, and marks everything
 * dirty for a first full pass. All access to mDirtyFlags in the methods is done inside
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

public class MessageSystemBindingImpl extends MessageSystemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the row layout is found by id, in slot 4. Slot 0 is the root, and slots 1 to 3 are the
     * text, user name and time views that receive data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rSystemMessageLayout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessageSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three bound text views, and one view listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent parameters: layout, text, time, then user name. A
        // mismatch would break a cast or misassign a field. A local field count of zero goes with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rSystemMessageText.setTag(null);
        this.rSystemMessageTime.setTag(null);
        // Resets the tags of the root and of the three data-bound views. The layout found only by
        // id keeps its tag.
        this.rSystemMessageUserName.setTag(null);
        // Records this binding on the root view so a later bind or lookup on that view finds it.
        setRootTag(root);
        // Narrows the all-ones initial value to 0x2 so the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them. 0x2 alone satisfies the 0x3 test
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value, even the 0x2 from construction, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 2. Other ids change nothing and return false.
        if (2 == variableId) {
            setChat((mk.mcc.android.model.chat.ChatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChat(@Nullable mk.mcc.android.model.chat.ChatItem Chat) {
        // The item is stored before its bit is set, so a pass that sees the bit reads the new
        // value.
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that property 2 changed and requests a pass. Several calls before the
        // pass lead to one refresh.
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
            // Reads and resets the flags atomically, so a setChat during the pass triggers a new
            // pass. Example: after setChat the snapshot is 0x1, and 0x1 & 0x3 is non-zero, so the
            // views update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mk.mcc.android.model.chat.ChatItem chat = mChat;
        java.lang.String chatMessageText = null;
        java.lang.String chatMessageUser = null;
        mk.mcc.android.model.chat.Message chatMessage = null;

        // A missing chat or message leaves text and user as null, which are then written to the
        // views rather than causing an exception.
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
        // Uses the same condition as the read block, so reads and writes happen together whenever
        // chat changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rSystemMessageText, chatMessageText);
            // The time view is given the whole item, which is passed on even when it is null.
            mk.mcc.android.view.binding.ChatBindingKt.setMessageTime(this.rSystemMessageTime, chat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rSystemMessageUserName, chatMessageUser);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
    flag mapping end*/
}
