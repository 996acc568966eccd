/*
 * Reads the device's active SIM subscriptions through the platform SubscriptionManager and turns
 * each into a SimSubscription holding country code, network code, roaming flag and carrier name.
 * The platform call goes through ServiceCallHelper, and a null list from it becomes an empty list,
 * so callers never receive null.
 */
package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This util class encapsulates SubscriptionManager usages.
 */

@TargetApi(Build.VERSION_CODES.M)
@DoNotInline
public final class SimInfoProvider {

    public static final SimInfoProvider INSTANCE = new SimInfoProvider();

    private SimInfoProvider() {
    }

    /**
     * Builds one SimSubscription per SubscriptionInfo, keeping the platform's order.
     */
    public static final List<SimSubscription> getActiveSubscriptions(Context context) {
        List<SubscriptionInfo> activeSubscriptionInfoList = ServiceCallHelper
                .call((SubscriptionManager manager) -> manager.getActiveSubscriptionInfoList(), context, Context.TELEPHONY_SUBSCRIPTION_SERVICE,
                        "getting active subcription info list", "SubscriptionManager");

        List<SimSubscription> activeSubscriptions;
        if (activeSubscriptionInfoList != null) {
            activeSubscriptions = new ArrayList<>(activeSubscriptionInfoList.size());
            for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
                CharSequence carrierName;
                // From Q onward the codes come from SubscriptionCompat, and below Q the int
                // getters are boxed. Roaming is true only when the setting equals 1, and a null
                // carrier name stays null.
                activeSubscriptions.add(new SimSubscription(ServiceCallHelper.isApiLevelAtLeast(Build.VERSION_CODES.Q)
                        ? SubscriptionCompat.getMcc(subscriptionInfo)
                        : Integer.valueOf(subscriptionInfo.getMcc()),
                        ServiceCallHelper.isApiLevelAtLeast(Build.VERSION_CODES.Q)
                                ? SubscriptionCompat.getMnc(subscriptionInfo)
                                : Integer.valueOf(subscriptionInfo.getMnc()),
                        subscriptionInfo.getDataRoaming() == 1,
                        (carrierName = subscriptionInfo.getCarrierName()) != null ? carrierName.toString() : null));
            }
        } else {
            // This list is immutable, unlike the ArrayList on the other branch, so callers must
            // not add to the result.
            activeSubscriptions = Collections.emptyList();
        }

        return activeSubscriptions;
    }
}
