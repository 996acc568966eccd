/*
 * Reads the MCC and MNC strings from a SubscriptionInfo, which needs API level Q, and parses them
 * into integers. A null string passes through as null.
 */
package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.SubscriptionInfo;

import com.yandex.metrica.DoNotInline;

@TargetApi(Build.VERSION_CODES.Q)
@DoNotInline
final class SubscriptionCompat {

    static Integer getMcc(SubscriptionInfo info) {
        return toInteger(info.getMccString());
    }

    static Integer getMnc(SubscriptionInfo info) {
        return toInteger(info.getMncString());
    }

    private static Integer toInteger(String value) {
        // Integer.valueOf parses decimal, so "01" becomes 1 and leading zeros are lost. A
        // non-numeric string throws NumberFormatException.
        return value != null ? Integer.valueOf(value) : null;
    }
}
