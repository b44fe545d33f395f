/*
 * Process-wide singleton that starts and stops a Cling UPnP stack by binding to
 * AndroidUpnpServiceImpl. When the binding connects, it registers a local media server (if the DMS
 * setting is on) and a local renderer (if the renderer setting is on), reports media servers
 * already in the registry, attaches a DeviceListListener and starts an asynchronous search. The
 * listener keeps mDmrList in step with renderers that appear and disappear, and calls
 * DLNAServerCallback when the configured renderer name comes or goes. upnpService, isDLNABind and
 * isWaitingStart are shared between the caller's thread, the start and stop worker threads and the
 * connection callbacks. Pair startUpnpService() with stopUpnpService(), and the Activity variants
 * with each other, because each pair uses its own bind and unbind target.
 */
package com.pelnemex.dlnasdk.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelnemex.dlnasdk.application.DLNAApplication;
import com.pelnemex.dlnasdk.dmp.DeviceItem;
import com.pelnemex.dlnasdk.dmr.MediaRendererDevice;
import com.pelnemex.dlnasdk.dms.MediaServerDevice;
import com.pelnemex.dlnasdk.inter.DLNAServerCallback;
import com.pelnemex.dlnasdk.inter.VolumeCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

public class DLNAServerManager {
    private final String TAG = "DLNAServerManager";

    private MediaServerDevice mediaServer;
    private AndroidUpnpService upnpService;
    private DeviceListListener deviceListRegistryListener;
    private VolumeCallback volumeCallback;
    /**
     * mDevList is only cleared in this class. mDmrList holds the renderer items passed to
     * dmrAdded, and is emptied again on every new service connection.
     */
    private ArrayList<DeviceItem> mDevList=new ArrayList<>();
    private ArrayList<DeviceItem> mDmrList=new ArrayList<>();

    /**
     * Set once the worker thread in startUpnpService has called bindService. stopUpnpService()
     * unbinds only while it is set, and it clears it afterwards so a second stop does not unbind
     * again.
     */
    private boolean isDLNABind = false;

    private volatile boolean isWaitingStart = false;// 启动进行中时为 true，期间的新 start 调用会被忽略

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialisation makes that happen exactly once.
     */
    private static class Instance {
        public static final DLNAServerManager INSTANCE = new DLNAServerManager();
    }

    private DLNAServerCallback mCallback;

    public AndroidUpnpService getUpnpService() {
        return upnpService;
    }

    public VolumeCallback getVolumeCallback() {
        return volumeCallback;
    }

    public static DLNAServerManager getInstance() {
        return Instance.INSTANCE;
    }

    /**
     * Binding is asynchronous, so this stays false right after startUpnpService returns. It
     * becomes true only once onServiceConnected or setUpnpService stores a service.
     */
    public boolean isServerStart() {
        return upnpService != null;
    }

    public void setDLNAServerCallback(DLNAServerCallback callback) {
        mCallback = callback;
    }

    public void setUpnpService(AndroidUpnpService upnpService) {
        this.upnpService = upnpService;
    }

    public void setVolumeCallback(VolumeCallback volumeCallback) {
        this.volumeCallback = volumeCallback;
    }

    public void startUpnpService() {
        startUpnpService(null);
    }

    /**
     * A null listener falls back to a plain DeviceListListener, which logs and tracks renderers. A
     * subclass can be passed to receive deviceAdded, deviceRemoved and dmrAdded.
     */
    public void startUpnpService(DeviceListListener deviceListRegistryListener) {
        if (isWaitingStart){
            WXCastLog.d(TAG, "is starting upnp");
            return;
        }
        // Raised on the caller's thread before the worker starts, so a second call made while the
        // worker still waits for a shutdown returns at the guard above.
        isWaitingStart = true;
        if (deviceListRegistryListener == null) {
            this.deviceListRegistryListener = new DeviceListListener();
        } else {
            this.deviceListRegistryListener = deviceListRegistryListener;
        }

        // The worker polls every 50 ms until Cling reports no shutdown in progress, so that
        // binding does not overlap a stack still being torn down. An interrupt from
        // stopUpnpService only prints a trace, and the loop keeps waiting.
        Thread thread = new Thread(() -> {
            // upnp服务正在关闭过程中，需要先等待关闭完成
            while (UpnpServiceImpl.isShuttingDown()) {
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            //upnp服务未在关闭
            DLNAApplication.getInstance().getContext().bindService(new Intent(DLNAApplication.getInstance().getContext(), AndroidUpnpServiceImpl.class),
                    serviceConnection,
                    Context.BIND_AUTO_CREATE);
            isDLNABind = true;
            isWaitingStart = false;
            WXCastLog.d(TAG,"start upnp end");
        });
        // The "wxdlna" prefix matters, because stopUpnpService interrupts every live thread whose
        // name starts with it.
        thread.setName("wxdlnaReceiverInit");
        thread.start();
    }

    /**
     * 移除本地设备，并在后台线程中打断 wxdlna 线程、解除 upnp 服务绑定
     */
    public void stopUpnpService() {
        // Nothing happens at all, neither device removal nor unbinding, unless the renderer
        // setting is on.
        if (SettingManager.getInstance().getRenderOn()) {
            // Local devices are removed on the caller's thread while the registry is still
            // reachable, before the background thread below clears upnpService.
            if (upnpService != null && upnpService.getRegistry() != null) {
                upnpService.getRegistry().removeAllLocalDevices();
            }

            new Thread() {
                @Override
                public void run() {
                    // Cleared here because Android does not call onServiceDisconnected for a
                    // deliberate unbind, so nothing else would reset it on this path.
                    upnpService = null;
                    // Thread.getAllStackTraces() snapshots all live threads. Each one named with
                    // the "wxdlna" prefix is interrupted, including the start worker named in
                    // startUpnpService.
                    Set<Thread> keySet = Thread.getAllStackTraces().keySet();
                    for (Thread thread : keySet) {
                        if (thread.getName().startsWith("wxdlna")){
                            thread.interrupt();// 打断一些休眠的线程
                        }
                    }

                    // unbindService throws IllegalArgumentException for a connection that is not
                    // registered. That is caught and printed, and the flag is cleared either way.
                    if (isDLNABind && serviceConnection != null) {
                        try {
                            DLNAApplication.getInstance().getContext().unbindService(serviceConnection);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        isDLNABind = false;
                    }
                }
            }.start();
        }
    }

    /**
     * Runs when the bind completes. The order matters: the lists are cleared, local devices are
     * added, and the registry is scanned before the listener is attached, so the local additions
     * are reported only through the direct deviceAdded and dmrAdded calls. A later search then
     * feeds remoteDeviceAdded.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mDevList.clear();
            mDmrList.clear();
            // The binder from AndroidUpnpServiceImpl is cast to AndroidUpnpService, and the same
            // instance is also published on DLNAApplication.
            upnpService = (AndroidUpnpService) iBinder;
            DLNAApplication.getInstance().upnpService=upnpService;
            WXCastLog.v(TAG,"Connected to UPnP Service");
            //创建 MediaServerDevice 并将其添加至本地
            if (SettingManager.getInstance().getDmsOn()) {
                try {
                    if (mediaServer == null) {
                        mediaServer = new MediaServerDevice(DLNAApplication.getInstance().getContext());
                    }
                    upnpService.getRegistry().addDevice(mediaServer.getDevice());
                    DeviceItem item = new DeviceItem(mediaServer.getDevice());
                    deviceListRegistryListener.deviceAdded(item);
                } catch (Exception ex1) {
                    WXCastLog.d(TAG,"Creating demo device failed:"+ex1.toString());
                    return;
                }
            }

            //创建 MediaRendererDevice 并将其添加至本地
            if (SettingManager.getInstance().getRenderOn()){
                // A fresh renderer is created on each connection. Passing it to dmrAdded puts it
                // first in the just-cleared mDmrList and fires dmrStartSuc when its friendly name
                // equals the configured render name.
                MediaRendererDevice render = new MediaRendererDevice(1, DLNAApplication.getInstance().getContext());
                upnpService.getRegistry().addDevice(render.getDevice());
                DeviceItem item1 = new DeviceItem(render.getDevice());
                deviceListRegistryListener.dmrAdded(item1);
            }


            //获取网络上 ms 列表
            Collection<Device> devices =  upnpService.getRegistry().getDevices();
            for(Device device:devices){
                if (device.getType().getNamespace().equals("schemas-upnp-org") && device.getType().getType().equals("MediaServer")) {
                    DeviceItem item2 = new DeviceItem(device, device.getDetails().getFriendlyName(), device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString());
                    deviceListRegistryListener.deviceAdded(item2);
                }
            }

            // Only from this point do registry changes reach the listener. search() returns at
            // once, and the devices that answer arrive later through remoteDeviceAdded.
            upnpService.getRegistry().addListener(deviceListRegistryListener);
            //Search asynchronously for all devices
            upnpService.getControlPoint().search();

            if (mDevList != null && mDevList.size() > 0) {
                if (DLNAApplication.getInstance().deviceItem == null) {
                    DLNAApplication.getInstance().deviceItem = mDevList.get(0);
                }
            }
            // Fills DLNAApplication.dmrDeviceItem only if none was chosen before. With the
            // renderer setting on, the first entry is the local renderer added above.
            if (mDmrList != null && mDmrList.size() > 0) {
                if (DLNAApplication.getInstance().dmrDeviceItem == null) {
                    DLNAApplication.getInstance().dmrDeviceItem = mDmrList.get(0);
                }
            }
            WXCastLog.d(TAG,"serviceConnection over！");
        }

        // Android calls this only when the service is lost unexpectedly, not on unbind. isDLNABind
        // is left as it was.
        public void onServiceDisconnected(ComponentName componentName) {
            WXCastLog.d(TAG,"onServiceDisconnected");
            upnpService = null;
        }
    };

    /**
     * Binds through the given activity, skipping the isWaitingStart guard, the shutdown wait and
     * the isDLNABind flag. Use stopUpnpService(Activity) with the same activity to release it.
     */
    public void startUpnpService(DeviceListListener deviceListener, Activity activity) {
        if (deviceListener == null) {
            this.deviceListRegistryListener = new DeviceListListener();
        } else {
            this.deviceListRegistryListener = deviceListener;
        }

        activity.bindService(new Intent(DLNAApplication.getInstance().getContext(), AndroidUpnpServiceImpl.class),
                serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * The renderer setting gates only the removal of local devices; the unbind on the activity
     * always runs.
     */
    public void stopUpnpService(Activity activity) {
        if (SettingManager.getInstance().getRenderOn()){
            if (upnpService != null && upnpService.getRegistry() != null) {
                upnpService.getRegistry().removeAllLocalDevices();
            }
        }
        activity.unbindService(serviceConnection);
    }

    /**
     * Registry listener that tracks discovered media servers and DMR devices.
     */
    public class DeviceListListener extends DefaultRegistryListener {

        public void deviceAdded(DeviceItem device) {
            WXCastLog.d(TAG,"deviceAdded DeviceItem:"+device);
        }

        public void deviceRemoved(DeviceItem device) {
            WXCastLog.d(TAG,"deviceRemoved DeviceItem:"+device);

            // Matches by friendly name only, so any device whose friendly name equals renderName,
            // local or remote and of any type, triggers dmrStopSuc.
            if (SettingManager.getInstance().getRenderName().equals(device.getDevice().getDetails().getFriendlyName())){
                if (mCallback != null) {
                    mCallback.dmrStopSuc();
                }
            }
        }

        @Override
        public void localDeviceAdded(Registry registry, LocalDevice localDevice) {
            WXCastLog.d(TAG,"localDeviceAdded:"+localDevice.toString()+localDevice.getType().getType());
            // Every local device goes to deviceAdded whatever its type. The local renderer reaches
            // dmrAdded only through the direct call in onServiceConnected.
            deviceAdded(new DeviceItem(localDevice, localDevice.getDetails().getFriendlyName(), localDevice.getDisplayString(), "(REMOTE) " + localDevice.getType().getDisplayString()));
        }

        @Override
        public void localDeviceRemoved(Registry registry, LocalDevice localDevice) {
            WXCastLog.d(TAG,"localDeviceRemoved:"+localDevice.toString()+localDevice.getType().getType());
            deviceRemoved(new DeviceItem(localDevice, localDevice.getDisplayString()));
        }

        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
            WXCastLog.d(TAG,"remoteDeviceAdded:"+device);
            // A remote device matches at most one of the two checks, since the type names differ.
            // Other device types are only logged.
            if (device.getType().getNamespace().equals("schemas-upnp-org") && device.getType().getType().equals("MediaServer")) {
                deviceAdded(new DeviceItem(device, device.getDetails().getFriendlyName(), device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString()));
            }

            if (device.getType().getNamespace().equals("schemas-upnp-org") && device.getType().getType().equals("MediaRenderer")) {
                dmrAdded(new DeviceItem(device, device.getDetails().getFriendlyName(), device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString()));
            }
        }

        @Override
        public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {
            WXCastLog.d(TAG,"remoteDeviceDiscoveryFailed");
        }

        @Override
        public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice device) {
            WXCastLog.d(TAG,"remoteDeviceDiscoveryStarted");
        }

        @Override
        public void remoteDeviceRemoved(final Registry registry, final RemoteDevice device) {
            WXCastLog.d(TAG,"remoteDeviceRemoved registry:"+registry+"device:"+device);
            // deviceRemoved runs for every removed remote device. Renderers are additionally
            // dropped from mDmrList below.
            deviceRemoved(new DeviceItem(device, device.getDisplayString()));

            if (device.getType().getNamespace().equals("schemas-upnp-org") && device.getType().getType().equals("MediaRenderer")) {
                dmrRemoved(new DeviceItem(device, device.getDetails().getFriendlyName(), device.getDisplayString(), "(REMOTE) " + device.getType().getDisplayString()));
            }
        }

        public void dmrAdded(DeviceItem device) {
            WXCastLog.d(TAG,"dmrAdded DeviceItem:"+device);
            // Duplicates are judged by DeviceItem's equality. The callback below still fires on
            // every call with a matching name, even when the item was already listed.
            if (!mDmrList.contains(device)) {
                mDmrList.add(device);
            }
            if (SettingManager.getInstance().getRenderName().equals(device.getDevice().getDetails().getFriendlyName())){
                if (mCallback != null) {
                    mCallback.dmrStartSuc();
                }
            }
        }

        public void dmrRemoved(DeviceItem dmrDevice) {
            WXCastLog.d(TAG,"dmrRemoved DeviceItem:"+dmrDevice);
            //移除一个dmr对象
            if (mDmrList.contains(dmrDevice)) {
                // ArrayList.remove(Object) drops only the first equal element, which is enough
                // because dmrAdded never stores duplicates.
                mDmrList.remove(dmrDevice);
            }
        }
    }








}
