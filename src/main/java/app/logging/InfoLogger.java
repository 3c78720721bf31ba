package app.logging;

import com.google.android.gms.measurement.internal.zzfs;

/**
 * 信息日志记录器
 */
public final class InfoLogger {

    /**
     * 记录信息日志
     *
     * @param measurementInstance zzfs 实例
     * @param message 信息消息
     */
    public static void log(zzfs measurementInstance, String message) {
        // Forwards the message through the instance's accessors; a null instance throws
        // NullPointerException.
        measurementInstance.zzay().zzj().zza(message);
    }
}
