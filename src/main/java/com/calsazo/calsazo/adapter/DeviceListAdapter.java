/*
 * Shows a list of devices in a RecyclerView and marks connection progress on one selected row.
 * setSelectedPosition picks the row and shows a spinner on it, then setSelectState swaps the
 * spinner for a success or failure icon. Each bind stores the row position in the item view's tag.
 * The shared onClick wraps the adapter, view and an AspectJ join point in a
 * DeviceListClickClosure, whose run reaches handleClick; handleClick reads that tag and calls the
 * registered OnDeviceClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.DeviceInfoBean;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description:   连接设备列表适配器
 */

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private DisplayController presenter;
    private String label;
    private String subLabel;
    /**
     * Adapter-owned list; setDevices replaces its contents, so later changes to the caller's list
     * do not reach the adapter.
     */
    private List<DeviceInfoBean> devices;
    /**
     * -1 matches no row because positions start at 0, so no status is drawn until a position is
     * set.
     */
    private int selectedPosition = -1;//选中
    /**
     * Besides the noted values, -1 draws the spinner on the selected row and any other value hides
     * both status views; it only affects the row at selectedPosition.
     */
    private int selectState = -1;//连接回调 0:fail 1:success

    private OnDeviceClickListener itemClickListener = null;

    private Activity activity;


    /**
     * A null list leaves the adapter empty; the full refresh rebinds every visible row.
     */
    public void setDevices(List<DeviceInfoBean> list) {
        try {
            devices.clear();
            if (list != null) {
                devices.addAll(list);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Call after setSelectedPosition; only the selected row changes, e.g. state 0 shows the icon
     * unselected with the spinner hidden.
     */
    public void setSelectState(int state) {
        try {
            selectState = state;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @Description: 设置选中的position
     */
    public void setSelectedPosition(int position) {
        try {
            // Reset to -1 so the newly picked row shows the spinner until setSelectState reports a
            // result, instead of showing the previous row's outcome.
            selectState = -1;
            selectedPosition = position;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The activity is kept only as the context for inflating rows.
     */
    public DeviceListAdapter(Activity activity) {
        this.activity = activity;
        selectedPosition = -1;
        this.devices = new ArrayList<DeviceInfoBean>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflateItem(R.layout.layout_item_device_list);
        root.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // One listener, the adapter itself, serves every row; the row is identified later from the
        // view's tag, not from the holder.
        root.setOnClickListener(this);
        return new DeviceViewHolder(root);
    }

    private View inflateItem(int layoutId) {
        // Inflated with no parent, so the XML root layout params are lost; onCreateViewHolder sets
        // match-parent width and wrap-content height instead; the root's minHeight keeps rows 48dp.
        return View.inflate(activity, layoutId, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
        DeviceInfoBean data = devices.get(position);
        deviceHolder.nameView.setText(data.getName());

        LogUtil.log("onBindViewHolder position=" + position + " mSelect=" + selectedPosition);
        // Example: selectedPosition 2 with selectState 1 gives row 2 a visible icon in the
        // selected state and no spinner, while every other row hides both views. Every branch sets
        // both visibilities, so recycled holders keep no stale status.
        if (selectedPosition == position) {
            if (selectState == 0) {//连接失败
                deviceHolder.stateIcon.setSelected(false);
                deviceHolder.progressBar.setVisibility(View.GONE);
                deviceHolder.stateIcon.setVisibility(View.VISIBLE);
            } else if (selectState == 1) {//连接成功
                deviceHolder.stateIcon.setSelected(true);
                deviceHolder.progressBar.setVisibility(View.GONE);
                deviceHolder.stateIcon.setVisibility(View.VISIBLE);
            } else if (selectState == -1) {//正在连接
                deviceHolder.stateIcon.setVisibility(View.GONE);
                deviceHolder.progressBar.setVisibility(View.VISIBLE);
            } else {//未连接
                deviceHolder.stateIcon.setVisibility(View.GONE);
                deviceHolder.progressBar.setVisibility(View.GONE);
            }
        } else {
            deviceHolder.stateIcon.setVisibility(View.GONE);
            deviceHolder.progressBar.setVisibility(View.GONE);
        }
        // Refreshed on every bind so a recycled view reports its current position to handleClick.
        deviceHolder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * children item's viewHolder class
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView stateIcon;
        ProgressBar progressBar;
        LinearLayout container;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_device_name);


            stateIcon = (ImageView) itemView.findViewById(R.id.iv_device_connect_state);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_device_connect_state);
            container = (LinearLayout) itemView.findViewById(R.id.ll_parent);

        }
    }

    public interface OnDeviceClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Set once by the static initializer before any click builds a join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The join point records this adapter as both this and target, and the clicked view as
            // the argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The closure holds the adapter, view and join point in that order; its run calls
            // handleClick, which reaches the row listener.
            cn.leo.click.d.d().a(new DeviceListClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            // Reports the click to the Sensors Data auto-track helper after the closure call
            // returns.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A null listener drops the click; the cast unboxes the tag set in onBindViewHolder, so a view
     * that was never bound would fail on its null tag.
     */
    static final void handleClick(DeviceListAdapter adapter, View v, JoinPoint joinPoint) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    static {
        initPointcuts();
    }
    public void setOnItemClickListener(OnDeviceClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Builds the static join point part for a void onClick(View v) method execution, which onClick
     * reuses for every click.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("LeBoTPAdapter.java", DeviceListAdapter.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.LeBoTPAdapter", "android.view.View", "v", "", "void"), 169);
    }

    // rethrows any throwable from the click aspect unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets checked throwables leave without wrapping,
        // and the RuntimeException return type lets callers write throw rethrow(...) as a final
        // statement.
        throw (T) thrown;
    }

}
