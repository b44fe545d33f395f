package com.calsazo.calsazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.calsazo.calsazo.service.PlayService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Lets screens bind the app's play service as Android would: the permission granted, the service's binder handed out. */
public final class PlayServiceHost {

    public static void bind() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the bind so that the permission check on the play
        // service passes.
        shadowOf(app).grantPermissions("com.calsazo.calsazo.permission.ACCESS_PLAY_SERVICE");
        // The binder comes from a real, created PlayService, so the screen gets the service's own
        // onBind result.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                Robolectric.buildService(PlayService.class).create().get().onBind(new Intent(app, PlayService.class)));
    }
}
