/*
 * Builds the chat screen's binding by mapping the layout's views into seven slots and linking the
 * included toolbar binding. The toolbar is its only observed field, so a refresh pass just clears
 * the flags and runs the toolbar's bindings. The chat view model is stored, but no view here reads
 * it.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.ChatViewModel;

public class FragmentChatBindingImpl extends FragmentChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root (slot 0) includes R.layout.toolbar in slot 1, and the five id-mapped views below
    // take slots 2 to 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {
                        R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rCommentsViewPager, 2);
    sViewsWithIds.put(R.id.rMessageInput, 3);
    sViewsWithIds.put(R.id.rMessageInputLayout, 4);
    sViewsWithIds.put(R.id.rMessageText, 5);
    sViewsWithIds.put(R.id.rButtonSend, 6);
  }

  /**
   * Bit 0x1 means the toolbar binding changed and 0x4 means full invalidation. The value -1 marks
   * everything dirty until the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentChatBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field, the toolbar, which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , (CoordinatorLayout) bindings[0]
        , (ImageButton) bindings[6]
        , (ToolbarBinding) bindings[1]
        , (ViewPager2) bindings[2]
        , (LinearLayout) bindings[3]
        , (TextInputLayout) bindings[4]
        , (TextInputEditText) bindings[5]
        );
    this.layoutDetails.setTag(null);
    setContainedBinding(this.rChatToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    rChatToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (rChatToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the only variable this binding accepts, and other ids return false. A value of the
    // wrong type throws ClassCastException.
    if (3 == variableId) {
      setChatViewModel((ChatViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChatViewModel(@Nullable ChatViewModel ChatViewModel) {
    // Only stores the reference. No dirty bit, property notification or rebind follows, because no
    // view in this binding depends on it.
    this.mChatViewModel = ChatViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    rChatToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRChatToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRChatToolbar(ToolbarBinding RChatToolbar, int fieldId) {
    // Only field id 0 marks the toolbar dirty and returns true. Other ids return false and cause
    // no rebind.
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
    synchronized(this) {
      // Clearing the flags is enough because no view of this layout is bound directly, and the
      // toolbar does its own work next.
      mDirtyFlags = 0;
    }
    executeBindingsOn(rChatToolbar);
  }
}
