package com.elralio.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The lock screen's registering service: empty until the lock screen issue fills it in.
 */
public class RegisterLockScreenService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
