/*
 * A Provider whose get makes one of two static calls, chosen by the constructor that ran: the
 * String constructor sets kind 0 and the Context constructor sets kind 1.
 */
package app.firebase.bridge;

import android.content.Context;

import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.inject.Provider;

public final class DispatchProvider implements Provider {
    public final Object argument;
    public final int kind;

    public DispatchProvider(String s) {
        this.kind = 0;
        this.argument = s;
    }

    public DispatchProvider(Context context) {
        this.kind = 1;
        this.argument = context;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ComponentDiscovery.a((String) argument);
            // Every kind other than 0 lands here and casts argument to Context.
            default:
                return DefaultHeartBeatInfo.c((Context) argument);
        }
    }
}
