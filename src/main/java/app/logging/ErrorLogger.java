package app.logging;

import com.google.android.gms.measurement.internal.zzfs;

/**
 * Logs error messages through the measurement library.
 */
public final class ErrorLogger {

    /**
     * Logs one error message.
     *
     * @param measurementInstance the zzfs instance
     * @param message the error message
     */
    public static void log(zzfs measurementInstance, String message) {
        // Forwards the message through the instance's accessors; a null instance throws
        // NullPointerException.
        measurementInstance.zzay().zzd().zza(message);
    }
}
