package app.logging;

import com.google.android.gms.measurement.internal.zzfs;

/**
 * Logs warning messages through the measurement library.
 */
public final class WarningLogger {

    /**
     * Logs one warning message.
     *
     * @param measurementInstance the zzfs instance
     * @param message the warning message
     */
    public static void log(zzfs measurementInstance, String message) {
        // Forwards the message through the instance's accessors; a null instance throws
        // NullPointerException.
        measurementInstance.zzay().zzk().zza(message);
    }
}
