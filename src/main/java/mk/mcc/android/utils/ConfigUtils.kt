package mk.mcc.android.utils

import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigID

/**
 * Returns the first config whose id equals id.value, or null when configs is null or has no match.
 */
fun getConfigById(configs: List<Config>?, id: ConfigID): Config? {
    return configs?.firstOrNull { it.id == id.value }
}
