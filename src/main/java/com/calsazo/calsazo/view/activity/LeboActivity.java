/*
 * Shows the cast receivers known to DLNASender and records the one tapped. onInitData wires the
 * back button, list and adapter, adds registryListener to DLNAManager's listeners, starts the
 * search and loads once; each add or remove event then rebuilds the list. A tapped position
 * indexes the same devices list the adapter was given.
 */
package com.calsazo.calsazo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnemex.dlnasender.DLNAManager;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.DeviceListAdapter;
import com.calsazo.calsazo.model.bean.DeviceInfoBean;
import com.calsazo.calsazo.presenter.LeboPresenter;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.DlnaManager;
import com.calsazo.calsazo.view.LeboView;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;

import java.util.ArrayList;
import java.util.List;

/**
 * Cast-device picker, started for a result by the book and course video screens with
 * "isConnected" (whether a device is cast to now). Lists the receivers found on the network;
 * the list follows receivers as they come and go (the search runs on after the screen opens);
 * picking one stores it as the device to connect (and, when another one was connected, that one
 * as the device to disconnect) and returns a result intent. Back returns no data.
 */
public class LeboActivity extends BaseActivity implements LeboView {
    private LeboPresenter presenter;
    private DeviceListAdapter adapter;
    /**
     * Cleared and refilled in place by loadDevices; selectDevice reads the bean at the tapped
     * position from it.
     */
    private List<DeviceInfoBean> devices = new ArrayList<>();
    private boolean isConnected;
    /**
     * Rebuilds the whole list on any device added or removed; it is in DLNAManager's listeners
     * only between onInitData and onDestroy.
     */
    private final DLNARegistryListener registryListener = new DLNARegistryListener() {
        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
            loadDevices();
        }

        @Override
        public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
            loadDevices();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_lebo;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        presenter = new LeboPresenter(getDisplayPresenter(), this);
        presenter.init(getIntent());
        // Defaults to false when the extra is missing, in which case selectDevice never records a
        // device to disconnect.
        isConnected = getIntent().getBooleanExtra("isConnected", false);
        findViewById(R.id.rlBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView deviceList = (RecyclerView) findViewById(R.id.rv_device_list);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceListAdapter(this);
        adapter.setOnItemClickListener(new DeviceListAdapter.OnDeviceClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectDevice(position);
            }
        });
        deviceList.setAdapter(adapter);
        // The listener is added before initDlna and the first load, so devices reported once the
        // search starts also trigger loadDevices.
        DLNAManager.getInstance().listeners.add(registryListener);
        DlnaManager.initDlna();
        loadDevices();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so that DLNA events no longer reach this finished
        // activity through the anonymous listener.
        DLNAManager.getInstance().listeners.remove(registryListener);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBottomBar(false);
    }

    /**
     * Rebuilds from scratch, copying only each device's name into a new bean; for example, three
     * devices found give three beans in the same order, and a null list from DLNASender leaves the
     * list empty.
     */
    private void loadDevices() {
        devices.clear();
        List<DeviceInfo> found = DLNASender.getInstance().getDeviceList();
        if (found != null) {
            for (DeviceInfo deviceInfo : found) {
                DeviceInfoBean bean = new DeviceInfoBean();
                bean.setName(deviceInfo.getName());
                devices.add(bean);
            }
        }
        adapter.setDevices(devices);
    }

    private void selectDevice(int position) {
        DeviceInfoBean chosen = devices.get(position);
        DeviceInfoBean current = AppPreferences.getLeLinkDeviceInfo();
        // Example: with a device "TV-A" connected and "TV-B" tapped, TV-A is stored for disconnect
        // and TV-B as the device; tapping TV-A again, having no stored name, or isConnected being
        // false skips the disconnect record.
        if (isConnected && current != null && current.getName() != null && !current.getName().equals(chosen.getName())) {
            AppPreferences.setDisconnectLeLinkDeviceInfo(current);
        }
        AppPreferences.setLeLinkDeviceInfo(chosen);
        adapter.setSelectedPosition(position);
        // RESULT_OK with an empty intent only signals that a choice was made; the device itself is
        // passed through AppPreferences.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
