/*
 * Binds a ChatItem to a system-wait message row. The constructor maps the layout's views into an
 * array, passes them to the superclass and calls invalidateAll to schedule the first pass.
 * setChat, or setVariable with id 2, stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock and, when bit 0x1 or 0x2 is
 * set, writes the message text and its visibility to rSystemWaitMessageText. Every method reads
 * and writes the dirty-bit field only while holding this object's lock.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

public class MessageSystemWaitBindingImpl extends MessageSystemWaitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. Slots 0 and 1, the root and the
        // message text, are not in this table, so mapBindings must find them another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.dotProgressBar, 3);
        sViewsWithIds.put(R.id.rSystemWaitMessageUserName, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MessageSystemWaitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 5 entries, which is the highest slot index (4) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageSystemWaitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange can return false. The
        // views follow the superclass parameter order: slot 3 is the progress bar, 2 the layout, 1
        // the message text and 4 the user name.
        super(bindingComponent, root, 0
            , (mk.mcc.android.model.chat.DotProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rSystemWaitMessageText.setTag(null);
        setRootTag(root);
        // Schedules an initial pass, so the message text is set up even if setChat is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. Assigning it, rather than OR-ing it in, loses
                // nothing, because executeBindings treats 0x1 and 0x2 the same through the 0x3
                // mask.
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
        // 2 is the variable id for chat. Any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (2 == variableId) {
            setChat((mk.mcc.android.model.chat.ChatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChat(@Nullable mk.mcc.android.model.chat.ChatItem Chat) {
        this.mChat = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified before the rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits under the lock means a setChat that arrives during a
            // pass sets a fresh bit and gets its own pass, instead of being lost.
            mDirtyFlags = 0;
        }
        mk.mcc.android.model.chat.ChatItem chat = mChat;
        boolean chatMessageNameIsNullChatMessageNameText = false;
        mk.mcc.android.model.chat.Message chatMessageName = null;
        int chatMessageNameTextLength = 0;
        int chatMessageNameTextVisibility = 0;
        java.lang.String chatMessageNameText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null chat or a null message leaves the text null, and a null text counts as
                // length 0. Example: a text "" gives length 0 and View.GONE, while "Hi" gives
                // length 2 and View.VISIBLE.
                if (chat != null) {
                    // read chat.message
                    chatMessageName = chat.getMessage();
                }

                if (chatMessageName != null) {
                    // read chat.message.text
                    chatMessageNameText = chatMessageName.getText();
                }


                // read chat.message.text.length()
                chatMessageNameTextLength = (chatMessageNameText) != null ? chatMessageNameText.length() : 0;

                // read chat.message.text.length() == 0
                chatMessageNameIsNullChatMessageNameText = (chatMessageNameTextLength) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(chatMessageNameIsNullChatMessageNameText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read chat.message.text.length() == 0 ? View.GONE : View.VISIBLE
                chatMessageNameTextVisibility = ((chatMessageNameIsNullChatMessageNameText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and text are written together, so a missing message clears the text and
            // hides the view in the same pass.
            this.rSystemWaitMessageText.setVisibility(chatMessageNameTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rSystemWaitMessageText, chatMessageNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): null
        flag 2 (0x4L): chat.message.text.length() == 0 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): chat.message.text.length() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
