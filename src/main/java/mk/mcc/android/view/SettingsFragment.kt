/*
 * Shows the settings screen: it loads saved preferences into switches, a slider and text views,
 * and writes every user change back through the injected MCCPreferences. onCreatePreferences reads
 * the stored user name. onCreateView finds the host activity's close-task button, hides it and
 * inflates the binding. onViewCreated then sets up the toolbar and calls setupView, which needs
 * both mBinding and mUserName to be set. Logging out and clearing biometrics go through
 * SettingsViewModel.
 */
package mk.mcc.android.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import java.math.MathContext
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import mk.mcc.android.R
import mk.mcc.android.application.MCCApplication
import mk.mcc.android.application.MCCPreferences
import mk.mcc.android.databinding.FragmentSettingsBinding
import mk.mcc.android.model.MessageFragmentListener
import mk.mcc.android.utils.LoginType
import mk.mcc.android.utils.Theme
import mk.mcc.android.viewmodel.SettingsViewModel

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private var mAppContext: MCCApplication? = null
    private var mListener: MessageFragmentListener? = null

    /**
     * Assigned only in onCreateView, so any setup method that runs before it would throw on this
     * lateinit.
     */
    private lateinit var mBinding: FragmentSettingsBinding
    private var mToolbar: MaterialToolbar? = null
    private var mCloseTaskButton: MaterialButton? = null

    @Inject
    lateinit var mPreferences: MCCPreferences
    /**
     * Null or blank hides the whole logout section in setupView.
     */
    private var mUserName: String? = null

    private val mViewModel: SettingsViewModel by viewModels()


    private fun setupToolbar() {
        if (requireActivity() is AppCompatActivity) (requireActivity() as AppCompatActivity).setSupportActionBar(
            mBinding.rSettingsToolbar.rToolbar
        )
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            //customize bar
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
            title = getString(R.string.settings)
        }
    }

    private fun setupView() {
        if (!mUserName.isNullOrBlank()) {
            mBinding.rLogoutPreferences.visibility = View.VISIBLE
            mBinding.rUsernamePreferences.text = mUserName

            // The view model handles logout before the login destination is shown.
            mBinding.rLogoutButtonPreferences.setOnClickListener { _ ->
                mViewModel.onLogOut()

                findNavController().navigate(R.id.loginDestination)
            }
        } else {
            mBinding.rLogoutPreferences.visibility = View.GONE
        }

        // Checked for any login type other than PASS, such as PIN or SYSTEM. The state is set
        // before the listener is attached, so loading it does not write preferences or call
        // removeBio.
        mBinding.rSwitchPreferences.isChecked =
            mPreferences.getLoginType() != LoginType.PASS.value
        if (mBinding.rSwitchPreferences.isChecked) mBinding.rSwitchPreferencesPin.visibility = View.VISIBLE

        // The login type comes from both switches: off gives PASS, on with the PIN switch checked
        // gives PIN, otherwise SYSTEM. Turning it off also hides the PIN switch and removes
        // biometrics.
        mBinding.rSwitchPreferences.setOnCheckedChangeListener { _, isChecked ->
            mPreferences.setLoginType(
                if (!isChecked) LoginType.PASS
                else if (mBinding.rSwitchPreferencesPin.isChecked) LoginType.PIN
                else LoginType.SYSTEM
            )
            if (isChecked) {
                mBinding.rSwitchPreferencesPin.visibility = View.VISIBLE
            } else {
                mBinding.rSwitchPreferencesPin.visibility = View.GONE
                mViewModel.removeBio()
            }
        }

        // This toggles only between PIN and SYSTEM, and every change drops the biometric setup
        // through the view model.
        mBinding.rSwitchPreferencesPin.isChecked = mPreferences.getLoginType() == LoginType.PIN.value
        mBinding.rSwitchPreferencesPin.setOnCheckedChangeListener { _, isChecked ->
            mPreferences.setLoginType(if (isChecked) LoginType.PIN else LoginType.SYSTEM)
            mViewModel.removeBio()
        }

        mBinding.rSwitchNotifications.isChecked = mPreferences.getPushStatusHoliday()
        mBinding.rSwitchNotifications.setOnCheckedChangeListener { _, isChecked ->
            mPreferences.setPushStatusHoliday(isChecked)
        }

        // App theme
        mBinding.rSwitchThemeSystem.isChecked = mPreferences.getThemeApp() == Theme.SYSTEM.toString()
        mBinding.rSwitchThemeLight.isChecked = mPreferences.getThemeApp() == Theme.LIGHT.toString()
        mBinding.rSwitchThemeDark.isChecked = mPreferences.getThemeApp() == Theme.DARK.toString()
        // The three theme switches act as one radio group. Checking one unchecks the other two,
        // stores its theme and recreates the activity so the theme applies. The unchecks it
        // triggers reach listeners with isChecked false, which do nothing, so there is no loop.
        mBinding.rSwitchThemeSystem.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.rSwitchThemeDark.isChecked = false
                mBinding.rSwitchThemeLight.isChecked = false
                mPreferences.setThemeApp(Theme.SYSTEM.toString())
                requireActivity().recreate()
            }
        }
        mBinding.rSwitchThemeDark.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.rSwitchThemeSystem.isChecked = false
                mBinding.rSwitchThemeLight.isChecked = false
                mBinding.rSwitchThemeDark.isChecked = true
                mPreferences.setThemeApp(Theme.DARK.toString())
                activity?.recreate()
            }
        }
        mBinding.rSwitchThemeLight.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.rSwitchThemeSystem.isChecked = false
                mBinding.rSwitchThemeDark.isChecked = false
                mPreferences.setThemeApp(Theme.LIGHT.toString())
                requireActivity().recreate()
            }
        }

        // Stored seconds become minutes. For example, 600 becomes 10.0, while 90 becomes 1.5,
        // which falls back to 10 if the step size is 1.
        var minutes = mPreferences.getInactiveSeconds().toFloat() / 60
        // Defaulting to 10 when the stored value is not aligned with the slider's ticks
        if (!mBinding.rSliderPreferences.valueLandsOnTick(minutes)) {
            minutes = 10F
        }
        mBinding.rSliderPreferences.value = minutes
        // Each move stores the value and refreshes the minutes label.
        mBinding.rSliderPreferences.addOnChangeListener { slider, value, fromUser ->
            mPreferences.setInactiveSeconds(value.toInt())
            mBinding.rMinutes.text = getString(R.string.n_minutes, value.toInt())
        }
        // The label is set here because assigning value above happens before the listener exists.
        mBinding.rMinutes.text = getString(R.string.n_minutes, minutes.toInt())

        // Fills the static device and app info: SDK level, device and model names, and the
        // package's versionName.
        requireNotNull(context).let { c ->
            mBinding.rAndroidVersion.text = Build.VERSION.SDK_INT.toString()
            mBinding.rDeviceModel.text =
                getString(R.string.double_string_concat, Build.DEVICE, Build.MODEL)
            mBinding.rAppVersion.text = c.packageManager?.getPackageInfo(c.packageName, 0)?.versionName
        }
    }

    // True when the value is a whole number of steps away from the slider's start
    private fun Slider.valueLandsOnTick(value: Float): Boolean {
        // BigDecimal keeps float error from skewing the step count. With valueFrom 0 and stepSize
        // 5, a value of 10 gives 2.0 and lands on a tick, while 7.5 gives 1.5 and does not. The
        // 1e-4 tolerance absorbs leftover rounding.
        val stepsOfWidth = (value.toBigDecimal() - this.valueFrom.toBigDecimal())
            .divide(this.stepSize.toBigDecimal(), MathContext.DECIMAL64)
            .toDouble()
        return abs(stepsOfWidth.roundToInt() - stepsOfWidth) < 1e-4
    }


    private fun setupUi(view: View) {
        findViews(view)
    }

    private fun findViews(view: View) {
        mToolbar = view.findViewById(R.id.rToolbar)
    }

    /**
     * The listener is kept only when the host context implements MessageFragmentListener;
     * otherwise it stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MessageFragmentListener) {
            mListener = context as MessageFragmentListener?
        }
    }

    /**
     * mAppContext stays null if the application is not an MCCApplication.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        mAppContext = context?.applicationContext as? MCCApplication

        mUserName = mPreferences.getUsername()
    }

    private fun setupBottomNavigationViewVisibility() {
        mCloseTaskButton?.visibility = View.GONE
    }

    private fun setBottomNavigationView() {
        // Assumes the host activity is MainActivity and takes the close-task button from its
        // bottom navigation layout.
        setBottomNavigationView((activity as MainActivity).bottomNavigationLayout)
    }

    private fun setBottomNavigationView(bottomAppbarLayout: View) {
        mCloseTaskButton = bottomAppbarLayout.findViewById(R.id.rCloseTask)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The button must be looked up before it can be hidden; hiding first would act on a null
        // reference and do nothing.
        setBottomNavigationView()
        setupBottomNavigationViewVisibility()

        mBinding = FragmentSettingsBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finds rToolbar in the inflated view; setupToolbar then installs the binding's toolbar as
        // the action bar with a back arrow and the settings title.
        setupUi(view)
        setupToolbar()
        setupView()
    }
}
