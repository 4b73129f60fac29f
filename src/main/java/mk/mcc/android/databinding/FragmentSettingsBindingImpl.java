/*
 * Binds fragment_settings by mapping its root, the included toolbar and fourteen named views into
 * sixteen slots and passing them to FragmentSettingsBinding. After construction it only manages
 * the toolbar: full invalidation, pending checks and the lifecycle owner are forwarded to it, and
 * a toolbar change sets this binding's 0x1 bit. executeBindings clears the flags and then runs the
 * toolbar's pass.
 */
package mk.mcc.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import mk.mcc.android.R;

/**
 * The layout has no expressions; SettingsFragment sets its views itself. The included toolbar is refreshed with this binding.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 the toolbar binding included in the root from
        // R.layout.toolbar, and 2 to 15 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the indices read in the private constructor.
        sViewsWithIds.put(R.id.rLogoutPreferences, 2);
        sViewsWithIds.put(R.id.rUsernamePreferences, 3);
        sViewsWithIds.put(R.id.rLogoutButtonPreferences, 4);
        sViewsWithIds.put(R.id.rSwitchPreferences, 5);
        sViewsWithIds.put(R.id.rSwitchPreferencesPin, 6);
        sViewsWithIds.put(R.id.rSwitchNotifications, 7);
        sViewsWithIds.put(R.id.rSwitchThemeSystem, 8);
        sViewsWithIds.put(R.id.rSwitchThemeLight, 9);
        sViewsWithIds.put(R.id.rSwitchThemeDark, 10);
        sViewsWithIds.put(R.id.rSliderPreferences, 11);
        sViewsWithIds.put(R.id.rMinutes, 12);
        sViewsWithIds.put(R.id.rAndroidVersion, 13);
        sViewsWithIds.put(R.id.rDeviceModel, 14);
        sViewsWithIds.put(R.id.rAppVersion, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example,
        // rAndroidVersion is slot 13 and rAppVersion slot 15, and the dark, light and system theme
        // switches are passed as slots 10, 9 and 8.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (mk.mcc.android.databinding.ToolbarBinding) bindings[1]
            , (com.google.android.material.slider.Slider) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[10]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag.
        this.mboundView0.setTag(null);
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.rSettingsToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; 0x1 records a toolbar change.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so the full refresh reaches its views.
        rSettingsToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts as pending here, because its pass runs inside this
        // one.
        if (rSettingsToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout has no variables, so every id is rejected with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rSettingsToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRSettingsToolbar((mk.mcc.android.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRSettingsToolbar(mk.mcc.android.databinding.ToolbarBinding RSettingsToolbar, int fieldId) {
        // Only a field id 0 notice sets the toolbar bit and asks for a rebind.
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
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(rSettingsToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
