/*
 * Stamps the notification's date and time fields with the current moment, changing the receiver in
 * place and returning it for chaining.
 */
@file:JvmName("FirebaseNotificationDataKt")

package mk.mcc.android.model.notifications

import java.util.Date
import mk.mcc.android.utils.MCCDate

fun FirebaseNotificationData.getWithDate():FirebaseNotificationData{
    sDate = requireNotNull(MCCDate.dateTimeYearDigital(Date()))
    sTime = requireNotNull(MCCDate.generateNotificationTime(Date()))
    return this
}
