/*
 * Declares the typed view fields and the loginViewModel variable shared by fragment_login
 * bindings, together with static factories. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_login, and uses DataBindingUtil's
 * default component when the caller gives none. The concrete subclass then fills the fields
 * through the protected constructor.
 */
package mk.mcc.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mk.mcc.android.R;

/**
 * Base binding for R.layout.fragment_login: login and password fields, the enter and fast-login buttons and the app version, with the loginViewModel variable.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    /**
     * The view fields are final, assigned once by the constructor and annotated non-null.
     */
    @NonNull
    public final android.widget.TextView rAppVersion;
    @NonNull
    public final android.widget.Button rAuthenticateButton;
    @NonNull
    public final android.widget.LinearLayout rAuthenticateLayout;
    @NonNull
    public final android.widget.Button rEnterButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rLoginText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText rPasswordText;
    @Bindable
    protected mk.mcc.android.viewmodel.LoginViewModel mLoginViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
     * arguments come from the subclass's mapped slots.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView rAppVersion,
            android.widget.Button rAuthenticateButton,
            android.widget.LinearLayout rAuthenticateLayout,
            android.widget.Button rEnterButton,
            com.google.android.material.textfield.TextInputEditText rLoginText,
            com.google.android.material.textfield.TextInputEditText rPasswordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rAppVersion = rAppVersion;
        this.rAuthenticateButton = rAuthenticateButton;
        this.rAuthenticateLayout = rAuthenticateLayout;
        this.rEnterButton = rEnterButton;
        this.rLoginText = rLoginText;
        this.rPasswordText = rPasswordText;
    }

    /**
     * Each subclass stores the value and decides what to rebind.
     */
    public abstract void setLoginViewModel(@Nullable mk.mcc.android.viewmodel.LoginViewModel loginViewModel);

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public mk.mcc.android.viewmodel.LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is not attached and gets no parent layout parameters.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_login layout.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
