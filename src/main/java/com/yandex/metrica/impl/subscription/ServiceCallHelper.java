/*
 * Looks up an Android system service by name and runs a caller-supplied function on it. Any
 * throwable is logged as a warning and turned into a null result. A separate helper compares the
 * device SDK level with a threshold.
 */
package com.yandex.metrica.impl.subscription;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.function.Function;

final class ServiceCallHelper {

    @SuppressWarnings("unchecked")
    static <S, T> T call(Function<S, T> serviceCall, Context context, String serviceName,
            String whatIsDoing, String serviceClassName) {
        try {
            // The cast to S is unchecked, so a wrong service type only fails inside apply, which
            // is still within the try.
            return serviceCall.apply((S) context.getSystemService(serviceName));
        } catch (Throwable e) {
            Log.w("ServiceCallHelper", "Exception while " + whatIsDoing + " with " + serviceClassName, e);
            return null;
        }
    }

    static boolean isApiLevelAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
