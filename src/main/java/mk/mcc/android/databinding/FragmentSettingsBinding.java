/*
 * Declares typed fields for every named view of fragment_settings, with the included toolbar held
 * as a child binding, and the static factories that create or attach it. Each inflate and bind
 * overload passes R.layout.fragment_settings to ViewDataBinding.inflateInternal or bind, and takes
 * DataBindingUtil's default component when the caller gives none. The concrete subclass maps the
 * views and hands them to the protected constructor. The layout has no variables, so there is no
 * getter or setter.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

/**
 * Base binding for R.layout.fragment_settings: fast-login, PIN, holiday and theme switches, the inactivity slider, device and version texts and the log-out row.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * The fields are final and assigned only in the constructor, so they keep pointing at the
     * views of the layout this binding was created for.
     */
    @NonNull
    public final android.widget.TextView rAndroidVersion;
    @NonNull
    public final android.widget.TextView rAppVersion;
    @NonNull
    public final android.widget.TextView rDeviceModel;
    @NonNull
    public final android.widget.Button rLogoutButtonPreferences;
    @NonNull
    public final android.widget.LinearLayout rLogoutPreferences;
    @NonNull
    public final android.widget.TextView rMinutes;
    /**
     * This is a child binding rather than a view; the toolbar's own views are reached through it.
     */
    @NonNull
    public final mk.mcc.android.databinding.ToolbarBinding rSettingsToolbar;
    @NonNull
    public final com.google.android.material.slider.Slider rSliderPreferences;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial rSwitchNotifications;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial rSwitchPreferences;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial rSwitchPreferencesPin;
    /**
     * The three theme switches are independent fields, and nothing in the binding links their
     * states, so any exclusivity has to be kept by the code that uses them.
     */
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial rSwitchThemeDark;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial rSwitchThemeLight;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial rSwitchThemeSystem;
    @NonNull
    public final android.widget.TextView rUsernamePreferences;

    /**
     * The parameters come in name order, not layout order, and the subclass matches each one to
     * its slot, so adding a view means changing both lists.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView rAndroidVersion,
            android.widget.TextView rAppVersion,
            android.widget.TextView rDeviceModel,
            android.widget.Button rLogoutButtonPreferences,
            android.widget.LinearLayout rLogoutPreferences,
            android.widget.TextView rMinutes,
            mk.mcc.android.databinding.ToolbarBinding rSettingsToolbar,
            com.google.android.material.slider.Slider rSliderPreferences,
            com.google.android.material.switchmaterial.SwitchMaterial rSwitchNotifications,
            com.google.android.material.switchmaterial.SwitchMaterial rSwitchPreferences,
            com.google.android.material.switchmaterial.SwitchMaterial rSwitchPreferencesPin,
            com.google.android.material.switchmaterial.SwitchMaterial rSwitchThemeDark,
            com.google.android.material.switchmaterial.SwitchMaterial rSwitchThemeLight,
            com.google.android.material.switchmaterial.SwitchMaterial rSwitchThemeSystem,
            android.widget.TextView rUsernamePreferences) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rAndroidVersion = rAndroidVersion;
        this.rAppVersion = rAppVersion;
        this.rDeviceModel = rDeviceModel;
        this.rLogoutButtonPreferences = rLogoutButtonPreferences;
        this.rLogoutPreferences = rLogoutPreferences;
        this.rMinutes = rMinutes;
        this.rSettingsToolbar = rSettingsToolbar;
        this.rSliderPreferences = rSliderPreferences;
        this.rSwitchNotifications = rSwitchNotifications;
        this.rSwitchPreferences = rSwitchPreferences;
        this.rSwitchPreferencesPin = rSwitchPreferencesPin;
        this.rSwitchThemeDark = rSwitchThemeDark;
        this.rSwitchThemeLight = rSwitchThemeLight;
        this.rSwitchThemeSystem = rSwitchThemeSystem;
        this.rUsernamePreferences = rUsernamePreferences;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view is not attached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }
    /**
     * Attaches to a view that is already inflated.
     */
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_settings layout.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
