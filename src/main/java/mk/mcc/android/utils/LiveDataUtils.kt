/*
 * Posts to MutableLiveData only when the value is non-null; nulls are dropped.
 */
package mk.mcc.android.utils

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.postNullable(value: T?) {
    if (value != null) {
        postValue(value)
    }
}
