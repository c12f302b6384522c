/*
 * Announces to the app, through a broadcast, that the music service has connected. Disconnection
 * is not handled.
 */
package com.pelnotro.learnbetter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

class MusicServiceConnection implements ServiceConnection {

    final MyApplication application;

    MusicServiceConnection(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The intent carries only the action string, with no extras and no target component.
        Intent intent = new Intent("onServiceConnectedSuccessAction");
        application.sendBroadcast(intent);
    }

    /**
     * Empty, so a disconnect sends no broadcast and changes no state.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
