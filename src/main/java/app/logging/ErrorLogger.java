package app.logging;

import com.google.android.gms.measurement.internal.zzfs;

/**
 * 错误日志记录器
 */
public final class ErrorLogger {

    /**
     * 记录错误日志
     *
     * @param measurementInstance zzfs 实例
     * @param message 错误消息
     */
    public static void log(zzfs measurementInstance, String message) {
        // Forwards the message through the instance's accessors; a null instance throws
        // NullPointerException.
        measurementInstance.zzay().zzd().zza(message);
    }
}
