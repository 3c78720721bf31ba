package app.logging;

import com.google.android.gms.measurement.internal.zzfs;

/**
 * 警告日志记录器
 */
public final class WarningLogger {

    /**
     * 记录警告日志
     *
     * @param measurementInstance zzfs 实例
     * @param message 警告消息
     */
    public static void log(zzfs measurementInstance, String message) {
        // Forwards the message through the instance's accessors; a null instance throws
        // NullPointerException.
        measurementInstance.zzay().zzk().zza(message);
    }
}
