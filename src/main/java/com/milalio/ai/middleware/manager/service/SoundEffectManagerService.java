/*
 * Wraps the binder registered as NextSoundEffectService to read and set the sound-effect mode, and
 * stores the proxy in a static field shared by all instances. Both methods return -1 when the
 * proxy is missing or the call throws.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.ISoundEffectService;

public class SoundEffectManagerService {
    private final String TAG = SoundEffectManagerService.class.getSimpleName();

    private static ISoundEffectService soundEffectService;

    public SoundEffectManagerService() {
        Log.i(TAG, "Start new SoundEffectManagerService .....");

        soundEffectService = ISoundEffectService.Stub
                .asInterface(ServiceManager.getService("NextSoundEffectService"));
        if (soundEffectService == null)
            Log.e(TAG, "error , mSoundEffectService = " + soundEffectService);
    }

    public synchronized int getSoundEffectMode() {
        if (soundEffectService == null)
            return -1;
        try {
            return soundEffectService.getSoundEffectMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public synchronized int setSoundEffectMode(int mode) {
        if (soundEffectService == null)
            return -1;
        try {
            // The service's result is returned unchanged, and the wrapper does not check the mode
            // value.
            return soundEffectService.setSoundEffectMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
