/*
 * Drives the engineer waiting row from a ChatItem. It shows the sender name and wait text, and
 * hides the text view when the text is missing or empty. setChat and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the bits and, if chat
 * changed or everything was invalidated, recomputes the text, the user and the visibility
 * together. The constructor finds five views through mapBindings and forces a first full pass.
 * Every access to mDirtyFlags in the methods is made under synchronized(this).
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

public class MessageEngineerWaitBindingImpl extends MessageEngineerWaitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 3 holds the layout and slot 4 holds the progress bar. Slot 0 is the root, and slots 1
     * and 2 are the wait text and the user name, which receive data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.dotProgressBar, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessageEngineerWaitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two bound text views, and the two views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageEngineerWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must line up with the parent constructor's parameters: progress bar, layout,
        // user name, then wait text. A local field count of zero matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (mk.mcc.android.model.chat.DotProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rEngineerMessageUserName.setTag(null);
        // Only the root and the two views that receive data have their tags reset. The progress
        // bar and the layout keep theirs.
        this.rSystemWaitMessageText.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer has already set every bit, and this call narrows them to 0x2 so
        // the first pass refreshes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. 0x2 alone falls inside the 0x3 mask and forces a full
                // refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by the constructor, counts as a pending refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted. Any other id is ignored and reported as false.
        if (2 == variableId) {
            setChat((mk.mcc.android.model.chat.ChatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChat(@Nullable mk.mcc.android.model.chat.ChatItem Chat) {
        // The field is assigned before the flag is raised, so a pass that sees 0x1 reads the new
        // item.
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that property 2 changed, then requests a pass. Repeated calls before
        // the pass share one refresh.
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
            // Copies the flags and clears them in one locked step. A change that arrives mid-pass
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int chatMessageTextLength = 0;
        boolean rSystemWaitMessageTextTextLengthIsZero = false;
        mk.mcc.android.model.chat.ChatItem chat = mChat;
        java.lang.String chatMessageText = null;
        int rSystemWaitMessageTextGONERSystemWaitMessageTextVISIBLE = 0;
        java.lang.String chatMessageUser = null;
        mk.mcc.android.model.chat.Message chatMessage = null;

        // Runs when bit 0x1 (chat set) or 0x2 (invalidate all) is present. Example: after
        // invalidateAll the snapshot is 0x2, and 0x2 & 0x3 is non-zero, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // read chat.message
                chatMessage = (chat != null) ? chat.getMessage() : null;


                // Without a message, the text stays null. The following steps count null as length
                // 0, and they reuse one boolean, first for the not-null test and then for the
                // is-empty result.
                if (chatMessage != null) {
                    // read chat.message.text
                    chatMessageText = chatMessage.getText();
                    // read chat.message.user
                    chatMessageUser = chatMessage.getUser();
                }

                // read (chat.message.text) != null
                rSystemWaitMessageTextTextLengthIsZero = (chatMessageText) != (null);
                // read (chat.message.text) != null ? (chat.message.text).length() : 0
                chatMessageTextLength = rSystemWaitMessageTextTextLengthIsZero ? chatMessageText.length() : 0;
                // read ((chat.message.text) != null ? (chat.message.text).length() : 0) == (0)
                rSystemWaitMessageTextTextLengthIsZero = (chatMessageTextLength) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(rSystemWaitMessageTextTextLengthIsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read chat.message.text length == 0 ? View.GONE : View.VISIBLE
                rSystemWaitMessageTextGONERSystemWaitMessageTextVISIBLE = rSystemWaitMessageTextTextLengthIsZero ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rEngineerMessageUserName, chatMessageUser);
            // GONE when the text is null or empty, VISIBLE otherwise. Example: "Hi" has length 2
            // and is not zero, so the view shows. Null is counted as length 0, so the view hides.
            this.rSystemWaitMessageText.setVisibility(rSystemWaitMessageTextGONERSystemWaitMessageTextVISIBLE);
            // Visibility is set before the text, and a hidden view still receives the text, null
            // included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rSystemWaitMessageText, chatMessageText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
        flag 2 (0x4L): chat.message.text is not empty
        flag 3 (0x8L): chat.message.text is empty
    flag mapping end*/
}
