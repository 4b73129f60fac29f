/*
 * Wraps fragment activity-result registration for single and multiple runtime permission requests,
 * forwarding the outcome to a callback.
 */
package mk.mcc.android.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * The private constructor means only the companion functions are used.
 */
class PermissionManager private constructor() {
    companion object {
        /**
         * Register while the fragment is being created, because the Activity Result API rejects
         * registration once it is started. Launch the result with one permission name.
         */
        fun registerForPermissionResult(
            caller: Fragment,
            onResultReady: ((result: Boolean) -> Unit),
        ): ActivityResultLauncher<String> = caller.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isPermissionGiven ->
            when (isPermissionGiven) {
                true -> onResultReady(true)
                false -> onResultReady(false)
            }
        }

        /**
         * The callback gets a map from each requested permission name to whether it was granted.
         */
        fun registerMultiplePermissionResult(
            caller: Fragment,
            onResultReady: ((result: Map<String, Boolean>) -> Unit),
        ): ActivityResultLauncher<Array<String>> = caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionResult ->
            onResultReady(permissionResult)
        }
    }
}
