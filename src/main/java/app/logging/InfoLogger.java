package app.logging;

import com.google.android.gms.measurement.internal.zzfs;

/**
 * Logs info messages through the measurement library.
 */
public final class InfoLogger {

    /**
     * Logs one info message.
     *
     * @param measurementInstance the zzfs instance
     * @param message the info message
     */
    public static void log(zzfs measurementInstance, String message) {
        // Forwards the message through the instance's accessors; a null instance throws
        // NullPointerException.
        measurementInstance.zzay().zzj().zza(message);
    }
}
