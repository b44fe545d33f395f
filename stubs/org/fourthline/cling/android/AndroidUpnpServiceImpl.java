// Stand-in for Cling (UPnP), as the code calls it; no registry serves it.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * The UPnP service, bound by the app; its binder is an {@link AndroidUpnpService}.
 */
public class AndroidUpnpServiceImpl extends Service {

    private Registry registry;
    private ControlPoint controlPoint;
    private final Binder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        registry = new Registry();
        controlPoint = new ControlPoint();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        UpnpServiceImpl.shutdown(registry, controlPoint);
        super.onDestroy();
    }

    /**
     * The binder handed to clients.
     */
    protected class Binder extends android.os.Binder implements AndroidUpnpService {

        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }
}
