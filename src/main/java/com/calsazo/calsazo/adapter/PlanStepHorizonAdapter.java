/*
 * Shows plan steps as a horizontal strip of dates joined by connector lines, with an icon for
 * clocked steps and one highlighted step. Selection is shared state: selectedPosition and
 * previousPosition are written both here and by PlanStepClickListener, which also calls
 * notifyItemChanged and the OnStepClickListener. While no step is selected, binding picks a
 * default from each item's status and stores it in selectedPosition, so the first qualifying row
 * that gets bound decides the selection.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.Plan21Item;

import java.util.ArrayList;
import java.util.List;

public class PlanStepHorizonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 means no selection; setItems resets it so the default is derived again from the statuses.
     */
    int selectedPosition = -1;
    /**
     * Holds the selection from before the last tap; PlanStepClickListener reads it to rebind the
     * old row.
     */
    int previousPosition = -1;

    private Context context;
    private List<Plan21Item> items = new ArrayList<Plan21Item>();
    OnStepClickListener listener;

    public PlanStepHorizonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }


    public StepViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizon_step, parent, false);
        return new StepViewHolder(view);
    }

    public void setItems(List<Plan21Item> plan21Items) {
        items.clear();
        if(plan21Items != null) {
            items.addAll(plan21Items);
        }
        // Both positions are reset before the redraw so indexes from the old list are neither
        // highlighted nor rebound.
        selectedPosition = -1;
        previousPosition = -1;
        notifyDataSetChanged();
    }

    public void setListener(OnStepClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null && !items.isEmpty()?items.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Plan21Item item = items.get(position);
        if(item != null) {
            StepViewHolder stepViewHolder = (StepViewHolder) holder;
            stepViewHolder.dateText.setText(item.getDate());
            stepViewHolder.dateText.setTextColor(item.getStatus() == 2? Color.parseColor("#FF7B52"):Color.parseColor("#88857E"));
            // The first step has no left connector; INVISIBLE keeps its space in the layout.
            stepViewHolder.leftLine.setVisibility(position == 0? View.INVISIBLE:View.VISIBLE);
            // On the last step the right connector is removed and rightLastLine stands in as an
            // invisible spacer; other steps show rightLine and drop rightLastLine.
            stepViewHolder.rightLine.setVisibility(position == items.size() - 1? View.GONE:View.VISIBLE);
            stepViewHolder.rightLastLine.setVisibility(position == items.size() - 1? View.INVISIBLE:View.GONE);
            stepViewHolder.statusIcon.setImageResource(item.isClocked()? R.drawable.icon_step_selected:R.drawable.icon_step_normal);

            // Every branch below sets the date color again, replacing the status color set above.
            if (selectedPosition != -1){
                if (selectedPosition == position){
                    stepViewHolder.statusBg.setVisibility(View.VISIBLE);
                    stepViewHolder.dateText.setTextColor(Color.parseColor("#FF7B52"));
                }else{
                    stepViewHolder.statusBg.setVisibility(View.INVISIBLE);
                    stepViewHolder.dateText.setTextColor(Color.parseColor("#88857E"));
                }
            }else {
                // Example: statuses [1, 2, 1] with nothing selected bind row 0 plain, then row 1
                // highlighted with selectedPosition 1, then row 2 plain through the branch above.
                if (item.getStatus() == 2){
                    stepViewHolder.statusBg.setVisibility(View.VISIBLE);
                    stepViewHolder.dateText.setTextColor(Color.parseColor("#FF7B52"));
                    selectedPosition = position;
                }else if (item.getStatus() == 4){
                    int lastIndex = getItemCount() - 1;
                    if (position == lastIndex){
                        stepViewHolder.statusBg.setVisibility(View.VISIBLE);
                        stepViewHolder.dateText.setTextColor(Color.parseColor("#FF7B52"));
                        selectedPosition = lastIndex;
                    }else{
                        stepViewHolder.statusBg.setVisibility(View.VISIBLE);
                        stepViewHolder.dateText.setTextColor(Color.parseColor("#FF7B52"));
                        selectedPosition = lastIndex;
                    }
                }else{
                    stepViewHolder.statusBg.setVisibility(View.INVISIBLE);
                    stepViewHolder.dateText.setTextColor(Color.parseColor("#88857E"));
                }

            }

            // A new listener is made on each bind, capturing the current position and item.
            stepViewHolder.parentLayout.setOnClickListener(new PlanStepClickListener(this, position,item));

            stepViewHolder.itemView.setTag(position);
        }
    }

    public static class StepViewHolder extends RecyclerView.ViewHolder {

        TextView dateText;
        RelativeLayout parentLayout;
        View leftLine;
        View rightLine;
        View rightLastLine;
        ImageView statusBg;
        ImageView statusIcon;

        public StepViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tvTime);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent);
            rightLine = itemView.findViewById(R.id.vRight);
            leftLine = itemView.findViewById(R.id.vLeft);
            rightLastLine = itemView.findViewById(R.id.vRightLast);
            statusBg = (ImageView) itemView.findViewById(R.id.ivStepStatusBg);
            statusIcon = (ImageView) itemView.findViewById(R.id.ivStepStatus);
        }
    }

    /**
     * Called by PlanStepClickListener after the tapped step has become selectedPosition.
     */
    public interface OnStepClickListener {
        void onStepClick(Plan21Item plan21Item);
    }


}
