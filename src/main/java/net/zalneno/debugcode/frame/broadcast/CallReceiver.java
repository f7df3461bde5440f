/*
 * Receives broadcasts and does nothing with them, so any broadcast this receiver is registered for
 * has no effect.
 */
package net.zalneno.debugcode.frame.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
