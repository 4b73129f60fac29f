/*
 * Runs the login screen: password login through the view model, an optional fast login that has
 * the view model encrypt the password behind a biometric or device-credential prompt, and the
 * navigation that follows a successful login. onCreateView reads the login type from preferences,
 * checks device security and biometrics, and starts loading the last login and the IV.
 * onViewCreated then registers the LiveData observers that carry each later step. A manual login
 * goes loginResult, isNewUserResult, onSuccessLogin, then either an encrypt prompt and
 * encryptResult or straight to configs, and configsResult navigates. A fast login goes
 * setupIVResult, bioValidationResult, setAuth, a decrypt prompt, decryptResult, and then the same
 * login path.
 */
package mk.mcc.android.view

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import javax.crypto.Cipher
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mk.mcc.android.R
import mk.mcc.android.application.MCCPreferences
import mk.mcc.android.databinding.FragmentLoginBinding
import mk.mcc.android.model.notifications.FirebaseNotificationData
import mk.mcc.android.utils.AuthState
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.LoginType
import mk.mcc.android.viewmodel.LoginViewModel
import mk.mcc.libmcc.response.Incident
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.OperatorsMobile
import mk.mcc.libmcc.response.Task

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {
    companion object {
        val TAG: String = LoginFragment::class.java.simpleName
    }

    @Inject
    lateinit var mPreferences: MCCPreferences
    private lateinit var mViewModel: LoginViewModel

    private lateinit var mBinding: FragmentLoginBinding
    /**
     * Set from KeyguardManager.isDeviceSecure, so it is true only when the device has a PIN,
     * pattern or password. Without one, neither biometrics nor device-credential prompts are
     * offered.
     */
    private var mCredentialsAvailable: Boolean = true

    /**
     * True only when BiometricManager reports BIOMETRIC_SUCCESS and the device is also secure.
     * Together with mUseBiometric it picks between the cipher-backed biometric prompts and the
     * plain device-credential prompts.
     */
    private var mBioAvailable: Boolean = true
    /**
     * Holds the latest setupIVResult value. It gates whether setAuth offers fast login and whether
     * onSuccessLogin must enrol. It is cleared when validation reports a compromise or when no
     * decryption cipher can be built.
     */
    private var isVectorReady: Boolean = false
    /**
     * Direction flag shared by the authenticate methods and the prompt callback.
     * authenticateToEncrypt sets it to true and authenticateToDecrypt sets it to false, so
     * processData knows what a successful prompt was for.
     */
    private var mReadyToEncrypt: Boolean = false
    /**
     * False only for LoginType.PASS. The error dialogs and the first-login cancel button also flip
     * it at runtime, together with the saved preference.
     */
    private var mUseFastLogin: Boolean = true
    /**
     * True only for LoginType.SYSTEM. When false, fast login uses the device-credential prompt
     * instead of a biometric one.
     */
    private var mUseBiometric: Boolean = false
    /**
     * The login name of the last submitted attempt. It is saved through the view model once that
     * attempt succeeds.
     */
    private var mLogin: String = ""
    private var mFirstLaunch: Boolean = false
    private var mUserName: String? = null
    /**
     * Set in onCreateView when the arguments carry "destination_key". onConfigResultReady then
     * reads its target from mCustomNavigationBundle instead of going to the task list.
     */
    private var mRequireCustomNavigation = false
    private var mCustomNavigationBundle: Bundle? = null
    /**
     * Created only when the auth state is not COMPLETED. Every authenticate call relies on it, so
     * those paths must stay behind that branch.
     */
    private lateinit var mBiometricPrompt: BiometricPrompt

    private fun setupLoginObserver() {
        // A returnCode of 0 means success. The contact name and company are stored before
        // onLoginSuccessful, and requireNotNull throws if the operator lacks either one. Any other
        // code, or null data, shows an error.
        mViewModel.loginResult.observe(viewLifecycleOwner) { data ->
            if (data?.returnCode?.equals(0) == true) {
                mUserName = data.operator?.contactName
                mViewModel.saveLogin(mLogin)
                mPreferences.setUsername(requireNotNull(data.operator?.contactName))
                mPreferences.setDefaultPartner(requireNotNull(data.operator?.company))
                mViewModel.onLoginSuccessful()
            } else {
                loginFail(data)
            }
        }
    }

    private fun setupSaveLoginObserver() {
        // On a first launch with biometrics available, the opt-in dialog is shown and the isNew
        // value is not used. Otherwise isNew can force re-enrolment in onSuccessLogin.
        mViewModel.isNewUserResult.observe(viewLifecycleOwner) { isNew ->
            if (mFirstLaunch && mBioAvailable) {
                onFirstLogin()
            } else {
                onSuccessLogin(isNew)
            }
        }
    }

    private fun setupConfigObserver() {
        // configsResult is the last step of every successful login path, both direct and after
        // fast-login enrolment, so navigation starts only here or from onCreateView.
        mViewModel.configsResult.observe(viewLifecycleOwner) {
            mListener?.onLoginSuccessful()
            onConfigResultReady()
        }
    }

    private fun onConfigResultReady() {
        if (!mRequireCustomNavigation) {
            findNavController().navigate(R.id.action_loginFragment_to_taskListFragment)
        } else {
            lifecycleScope.launch {
                // The bundle values are read untyped and cast. A childDestinationId that is not an
                // Int fails at the cast inside the when branches.
                val childDestinationId = mCustomNavigationBundle?.get("childDestinationId")
                val taskNotification =
                    mCustomNavigationBundle?.get("fb_notification_data") as FirebaseNotificationData?
                var taskInNotification = mCustomNavigationBundle?.get("related_task") as Task?

                if (taskNotification != null) {
                    // When the bundle holds notification data, the task is fetched again off the
                    // main thread and replaces any related_task. If the fetch throws, the result
                    // is null, so the user lands on the task list; for example, a notification
                    // whose task no longer loads still ends at the list.
                    taskInNotification = withContext(Dispatchers.Default) {
                        try {
                            mViewModel.getTaskData(taskNotification.id, taskNotification.resource)
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
                // Only Incident and IncidentTask have detail destinations, and a null task falls
                // back to the task list. Any other task type throws instead of navigating.
                val action = when (taskInNotification) {
                    is Incident -> LoginFragmentDirections.actionGlobalIncidentDetailDestination(
                        taskInNotification
                    ).apply {
                        childDestinationId?.let { this.childDestinationId = it as Int }
                    }
                    is IncidentTask -> LoginFragmentDirections.actionGlobalTaskDetailsDestination(
                        taskInNotification
                    ).apply {
                        childDestinationId?.let { this.childDestinationId = it as Int }
                    }
                    null -> LoginFragmentDirections.actionLoginFragmentToTaskListFragment()
                    else -> throw UnsupportedOperationException("Wrong destinationID: $childDestinationId")
                }
                findNavController().navigate(action)
                // The loading state is cleared only after navigation, because this branch runs in
                // a coroutine that may wait on the fetch.
                mListener?.onUiStateUpdate(LoadingState.SUCCESS)
            }
        }
    }

    private fun setupIVObserver() {
        mViewModel.setupIVResult.observe(viewLifecycleOwner) {
            // Validation runs after each IV result, whatever its value. Its outcome then reaches
            // setAuth through bioValidationResult.
            isVectorReady = it
            mViewModel.validateBio()
        }
    }

    private fun setupValidateBioObserver() {
        mViewModel.bioValidationResult.observe(viewLifecycleOwner) { compromised ->
            setAuth(compromised = compromised)
        }
    }

    private fun setViewObserver() {
        // Pre-fills the login field with the name saved by saveLogin after an earlier success.
        mViewModel.lastLoginResult.observe(viewLifecycleOwner) { login ->
            mBinding.rLoginText.setText(login)
        }
        mViewModel.globalLoading.observe(viewLifecycleOwner) {
            mListener?.onUiStateUpdate(it)
        }
        mViewModel.errorSnack.observe(viewLifecycleOwner) {
            mListener?.onUiStateUpdate(LoadingState.INFO, message = it)
        }
        setupConfigObserver()
    }

    private fun setAuthObserver() {
        Log.d("setAuthObserver", "Observer registered")
        // The decrypted pair is (login, password). It goes through the same login call as a typed
        // login, so the loginResult observer handles both.
        mViewModel.decryptResult.observe(viewLifecycleOwner) {
            login(it.first, it.second)
        }

        // Enrolment finished, so the user is told and configs are loaded. Both dialog buttons do
        // the same thing.
        mViewModel.encryptResult.observe(viewLifecycleOwner) {
            fastLoginEnable()
        }

        mViewModel.removeBioResult.observe(viewLifecycleOwner) {
            // After the stored fast-login data is removed, the controls are refreshed and a
            // decrypt prompt may open if isVectorReady still allows it.
            setAuth(true, true)
        }
    }

    private fun fastLoginEnable() {
        showActionMessage(sMessage = getString(R.string.biometric_enabled_message),
            positive = { dialog, _ ->
                loadConfigsOnSuccessLogin(mViewModel.loginResult.value)
                dialog.cancel()
            },
            negative = { dialog, _ ->
                loadConfigsOnSuccessLogin(mViewModel.loginResult.value)
                dialog.cancel()
            },
            sPositive = getString(R.string.ok),
            sNegative = getString(R.string.cancel)
        )
    }

    private fun login(sLogin: String, sPassword: String) {
        mViewModel.login(sLogin, sPassword)
        mLogin = sLogin
        Log.d("login pass", sLogin)
    }

    private fun loadConfigsOnSuccessLogin(loginData: OperatorsMobile?) {
        mViewModel.setConfigMobile(loginData)
    }

    private fun onSuccessLogin(isNewUser: Boolean = false) {
        // Enrols when fast login is wanted but nothing is stored yet, or when the view model
        // reports a new user. For example, a first-login cancel sets mUseFastLogin to false, and
        // since onFirstLogin passes isNewUser as false, configs load directly.
        if ((mUseFastLogin && !isVectorReady) || isNewUser) {
            // The notification is cleared before the enrolment prompt opens.
            mViewModel.clearNotification(requireContext())
            authenticateToEncrypt()
        } else {
            loadConfigsOnSuccessLogin(mViewModel.loginResult.value)
        }
    }

    private fun createBiometricPrompt(): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(requireContext())
        // Callbacks run on the main executor, so they can touch views and show dialogs directly.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.e(TAG, "$errorCode :: $errString")
                when (errorCode) {
                    // User-initiated cancels are silent. The login form stays usable, and the
                    // authenticate button can retry.
                    BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_USER_CANCELED,
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                    -> {
                    }

                    // No biometrics are enrolled. With no device credential either, the app falls
                    // back to password login; otherwise the user may choose PIN (positive) or
                    // password (negative). Each choice is saved as the login type.
                    BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                        if (!mCredentialsAvailable) {
                            showActionMessage(
                                sMessage = getString(R.string.bio_unavailable),
                                sPositive = getString(R.string.ok),
                                listener = { dialog, _ ->
                                    mUseFastLogin = false
                                    mPreferences.setLoginType(LoginType.PASS)
                                    dialog.cancel()
                                }
                            )
                        } else {
                            showActionMessage(
                                sMessage = getString(R.string.no_biometrics_message),
                                positive = { dialog, _ ->
                                    mUseFastLogin = true
                                    mPreferences.setLoginType(LoginType.PIN)
                                    dialog.cancel()
                                },
                                negative = { dialog, _ ->
                                    mUseFastLogin = false
                                    mPreferences.setLoginType(LoginType.PASS)
                                    dialog.cancel()
                                }
                            )
                        }
                        // Runs as soon as the dialog is shown, before the user answers, so it uses
                        // the flags as they stood. init = false refreshes the controls without
                        // opening a new prompt.
                        setAuth(init = false)
                    }
                    BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
                        showActionMessage(
                            sMessage = getString(R.string.no_device_credentials_message),
                            sPositive = getString(R.string.ok),
                            listener = { dialog, _ ->
                                mUseFastLogin = false
                                mPreferences.setLoginType(LoginType.PASS)
                                dialog.cancel()
                            }
                        )
                        setAuth(init = false)
                    }
                    else -> {
                        // Any other error is shown as an info message with the system's text.
                        mListener?.onUiStateUpdate(
                            LoadingState.INFO, message = errString.toString()
                        )
                    }
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.d(TAG, "Authentication failed for an unknown reason")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Log.d(TAG, "Authentication was successful")
                // Prompts built for device credentials are started without a CryptoObject, so on
                // those paths null is handed on to the view model.
                processData(result.cryptoObject)
            }
        }
        return BiometricPrompt(this, executor, callback)
    }

    private fun processData(cryptoObject: BiometricPrompt.CryptoObject?) {
        if (mReadyToEncrypt) {
            // The password is read from the field at prompt time. Enrolment therefore depends on
            // the field still holding the password that just logged in.
            val sPassword = mBinding.rPasswordText.text.toString()
            mViewModel.encryptData(sPassword, cryptoObject)
        } else {
            mViewModel.decryptData(cryptoObject)
        }
    }

    private fun authenticateToEncrypt() {
        mReadyToEncrypt = true
        // The biometric path first has the view model build a cipher and continues in
        // setupEncryptObserver. The PIN path opens a device-credential prompt right away.
        if (mBioAvailable && mUseBiometric) {
            mViewModel.getCipherForEncryption()
        } else {
            mBiometricPrompt.authenticate(createPromptInfoEnablePin())
        }
    }

    private fun setupEncryptObserver() {
        mViewModel.cipherForEncryptionResult.observe(viewLifecycleOwner) {
            encryptBio(it)
        }
    }

    private fun encryptBio(it: Cipher) {
        val promptInfo = createPromptInfoEnableBio()
        mBiometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(it))
    }

    private fun authenticateToDecrypt() {
        mReadyToEncrypt = false
        if (mBioAvailable && mUseBiometric) {
            mViewModel.getCipherForDecryption()
        } else {
            mBiometricPrompt.authenticate(createPromptInfoLoginPin())
        }
    }

    private fun setupDecryptObserver() {
        mViewModel.cipherForDecryptionResult.observe(viewLifecycleOwner) {
            // A null cipher means the stored data cannot be decrypted. Fast login is marked
            // unavailable and setAuth hides the authenticate button.
            if (it != null) {
                showDecryptBio(it)
            } else {
                isVectorReady = false
                setAuth()
            }
        }
    }

    private fun setupNavigationObserver() {
        mViewModel.navigateToSettings.observe(viewLifecycleOwner) {
            // Acts only on true. onNavigationDone resets the event through the binding's view
            // model, which is the same instance as mViewModel, so it does not fire again.
            if (it == true) {
                mViewModel.onLogOut()
                findNavController().navigate(R.id.action_global_settingsDestination)
                mBinding.loginViewModel!!.onNavigationDone()
            }
        }
    }

    private fun showDecryptBio(it: Cipher) {
        val promptInfo = createPromptInfoLoginBio()
        mBiometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(it))
    }

    private fun onFirstLogin() {
        val factory = LayoutInflater.from(context)
        val view = factory.inflate(R.layout.dialog_biometric_request, null)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .create()

        val btnSubmit = view.findViewById<TextView>(R.id.btnSubmit)
        btnSubmit?.setOnClickListener {
            // With the default isNewUser of false, this enrols only when fast login is on and no
            // IV is ready yet; otherwise configs load directly.
            onSuccessLogin()
            dialog.dismiss()
        }
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        btnCancel?.setOnClickListener {
            mUseFastLogin = false
            mPreferences.setLoginType(LoginType.PASS)
            onSuccessLogin()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun loginFail(result: OperatorsMobile?) {
        // The first server message is shown if there is one; otherwise a generic login error.
        val message = result?.messages?.getOrNull(0)?.toString() ?: getString(R.string.login_error)
        mListener?.onUiStateUpdate(LoadingState.INFO, message = message)
    }

    private fun setView() {
        mListener?.onUiStateUpdate(LoadingState.SUCCESS)
        mBinding.rAppVersion.text = mAppContext.version
        mBinding.rEnterButton.setOnClickListener { actionLogin() }
        mBinding.rPasswordText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                actionLogin()
                true
            } else {
                false
            }
        }
    }

    private fun actionLogin() {
        view?.let { context?.hideKeyboard(it) }
        val sLogin = mBinding.rLoginText.text.toString()
        val sPassword = mBinding.rPasswordText.text.toString()
        // Blank fields are ignored without any message.
        if (sLogin.isNotBlank() && sPassword.isNotBlank()) {
            login(sLogin, sPassword)
        }
    }

    private fun setAuth(compromised: Boolean = false, init: Boolean = true) {
        // A compromised state warns the user and drops fast login for this screen by clearing
        // isVectorReady.
        if (compromised) {
            showActionMessage(
                sMessage = getString(R.string.bio_compromised),
                listener = { dialog, _ -> dialog.cancel() }
            )
            isVectorReady = false
        }

        if (mUseFastLogin && isVectorReady && !compromised) {
            // init opens the decrypt prompt immediately. Callers pass false when they only need
            // the button and label updated.
            if (init) {
                authenticateToDecrypt()
            }
            mBinding.rAuthenticateLayout.isVisible = true
            mBinding.rAuthenticateButton.setOnClickListener { authenticateToDecrypt() }
            if (mBioAvailable && mUseBiometric) {
                mBinding.rAuthenticateButton.text = getString(R.string.biometric_login_button)
            } else {
                mBinding.rAuthenticateButton.text = getString(R.string.pin_login_button)
            }
        } else {
            // Only the button is hidden here, while the branch above shows rAuthenticateLayout.
            mBinding.rAuthenticateButton.isVisible = false
        }
    }


    /**
     * Biometric-only prompts need a negative button. The PIN variants below allow device
     * credentials instead, which PromptInfo.Builder does not accept together with a negative
     * button.
     */
    private fun createPromptInfoLoginBio() =
        PromptInfo.Builder().setTitle(getString(R.string.mcc_login))
            .setNegativeButtonText(getString(R.string.cancel)).build()

    private fun createPromptInfoLoginPin() =
        PromptInfo.Builder().setTitle(getString(R.string.mcc_login)).setDeviceCredentialAllowed(true)
            .build()

    private fun createPromptInfoEnableBio() =
        PromptInfo.Builder().setTitle(getString(R.string.biometric_enable))
            .setDescription(getString(R.string.biometric_enabled))
            .setNegativeButtonText(getString(R.string.cancel)).build()

    private fun createPromptInfoEnablePin() =
        PromptInfo.Builder().setTitle(getString(R.string.pin_enable))
            .setDescription(getString(R.string.pin_enable_message)).setDeviceCredentialAllowed(true)
            .build()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Custom navigation is taken only when "destination_key" is present. The arguments are
        // then set to null so that a later onCreateView on this instance goes back to the default
        // flow.
        arguments?.apply {
            if (requireArguments().containsKey("destination_key")) {
                mCustomNavigationBundle = arguments
                mRequireCustomNavigation = true
            }
            arguments = null
        } ?: run {
            mCustomNavigationBundle = null
            mRequireCustomNavigation = false
        }
        mViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        mBinding = FragmentLoginBinding.inflate(inflater, container, false)
        mBinding.loginViewModel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner

        mPreferences.setUsername("")
        // Login type mapping: PASS turns off fast login, SYSTEM turns on biometric fast login, and
        // any other value means device-credential fast login.
        mUseFastLogin = mPreferences.getLoginType() != LoginType.PASS.value
        mUseBiometric = mPreferences.getLoginType() == LoginType.SYSTEM.value
        mFirstLaunch = mPreferences.isFirstLaunch()
        // An already completed auth skips the login UI and goes straight to navigation. No prompt
        // is created and no observers are registered, because onViewCreated checks for REQUIRED.
        if (mViewModel.getAuthState() == AuthState.COMPLETED) {
            mListener?.onUiStateUpdate(LoadingState.LOADING)
            onConfigResultReady()
        } else {
            mPreferences.setUsername("")
            mUseFastLogin = mPreferences.getLoginType() != LoginType.PASS.value

            mFirstLaunch = mPreferences.isFirstLaunch()
            val km = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            mCredentialsAvailable = km.isDeviceSecure
            // Biometrics count as available only when the device is also secure.
            mBioAvailable =
                BiometricManager.from(requireContext()).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS && mCredentialsAvailable

            mBiometricPrompt = createBiometricPrompt()

            mViewModel.getLogin()
            // Starts the fast-login chain whose result the IV observer handles once onViewCreated
            // registers it.
            mViewModel.setupIV()
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All observers are attached only in the REQUIRED state, so any other state leaves the
        // LiveData results of this screen unobserved.
        if (mViewModel.getAuthState() == AuthState.REQUIRED) {
            setView()
            setupLoginObserver()
            setupSaveLoginObserver()
            setAuthObserver()
            setViewObserver()
            setupIVObserver()
            setupValidateBioObserver()
            setupEncryptObserver()
            setupDecryptObserver()
            setupNavigationObserver()
        }
    }
}
