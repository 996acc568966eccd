/*
 * Seeds the shadow SubscriptionManager with one subscription. It checks that
 * SimInfoProvider.getActiveSubscriptions maps it field by field into a SimSubscription. It then
 * revokes the phone-state permission and expects an empty list.
 */
package com.yandex.metrica.impl.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.SubscriptionManager;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class SimInfoProviderTest {

    @Test
    public void listsActiveSubscriptionsAndEmptyOnFailure() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowSubscriptionManager manager = shadowOf(context.getSystemService(SubscriptionManager.class));
        // The int value 1 for data roaming must come out as dataRoaming true.
        manager.setActiveSubscriptionInfos(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                .setMcc("250").setMnc("01").setDataRoaming(1).setCarrierName("Beeline").buildSubscriptionInfo());

        List<SimSubscription> sims = SimInfoProvider.getActiveSubscriptions(context);
        assertEquals(1, sims.size());
        SimSubscription sim = sims.get(0);
        assertEquals(Integer.valueOf(250), sim.mcc);
        // The MNC "01" is expected as 1, so the leading zero is deliberately dropped.
        assertEquals(Integer.valueOf(1), sim.mnc);
        assertTrue(sim.dataRoaming);
        assertEquals("Beeline", sim.carrierName);

        // The context and seeded subscription stay the same, so only the missing permission can
        // explain the empty result.
        manager.setReadPhoneStatePermission(false);
        // Failure must give an empty list rather than null or a thrown exception.
        assertTrue(SimInfoProvider.getActiveSubscriptions(context).isEmpty());
    }
}
