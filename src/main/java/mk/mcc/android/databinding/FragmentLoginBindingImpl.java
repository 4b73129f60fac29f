/*
 * Binds fragment_login. The constructor maps eight view slots, creates the click listener once and
 * schedules a full pass. setLoginViewModel stores the view model and flags a rebind, and
 * executeBindings attaches the listener to the button in slot 1 only on a full refresh. A click
 * reads the current view model and calls navigateToSettings if one is set; no observable fields
 * are tracked.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;
import mk.mcc.android.viewmodel.LoginViewModel;

/**
 * A click on the settings button calls loginViewModel.navigateToSettings(). The listener is set
 * once, on the full refresh; it reads the view model at click time. Dirty bits: 0x1 view model,
 * 0x2 full refresh.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements mk.mcc.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // fragment_login includes no other layout.
        sIncludes = null;
        // Slots 2 to 7 are the views found by id; slot 0 is the root and slot 1 the unnamed button
        // that carries the click expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rLoginText, 2);
        sViewsWithIds.put(R.id.rPasswordText, 3);
        sViewsWithIds.put(R.id.rEnterButton, 4);
        sViewsWithIds.put(R.id.rAuthenticateLayout, 5);
        sViewsWithIds.put(R.id.rAuthenticateButton, 6);
        sViewsWithIds.put(R.id.rAppVersion, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has work; the
        // arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        // The tags that mapping relied on are cleared, so these views carry no binding tags.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new mk.mcc.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 15 is the only accepted variable id; any other id returns false.
        if (15 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x1 alone makes a pass run but changes no view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, using the same id that setVariable accepts.
        notifyPropertyChanged(15);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during the pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setLoginViewModel alone dirtyFlags is 0x1, the test fails and the
        // listener is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel
        LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;

        // The field was read once into a local, so the null test and the call use the same
        // reference even if the field is replaced in between.
        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        // A click before any view model is set does nothing.
        if (loginViewModelJavaLangObjectNull) {

            loginViewModel.navigateToSettings();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
