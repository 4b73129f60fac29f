/*
 * Subclassing TypeToken keeps the generic type of a list of Config available to Gson at runtime.
 */
package mk.mcc.android.repository

import com.google.gson.reflect.TypeToken

import mk.mcc.libmcc.response.Config

internal class ConfigMobileTypeToken : TypeToken<MutableList<out Config?>?>()
