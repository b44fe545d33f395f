/*
 * RecyclerView adapter for study plans. replacePlans swaps the whole list and redraws;
 * onBindViewHolder loads each cover with Glide, sets the name and status text, shows or hides and
 * enables the status badge by status code, and attaches a StudyPlanAdapter$1 that opens the plan's
 * jump URL.
 */
package com.calsazo.calsazo.adapter.main;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RTextView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.main.VariablesBean;

import java.util.ArrayList;
import java.util.List;

public class StudyPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created with the adapter and never reassigned.
     */
    private List<VariablesBean.StudyPlanListBean> plans = new ArrayList<>();

    /**
     * A null list is ignored; an empty list clears every row.
     */
    public void replacePlans(List<VariablesBean.StudyPlanListBean> planList) {
        if (null != plans && null!= planList) {
            plans.clear();
            plans.addAll(planList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's root gets no layout params from the RecyclerView
        // and the layout manager's defaults apply.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_plan, null);
        return new StudyHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VariablesBean.StudyPlanListBean planBean = plans.get(position);

        StudyHolder itemHolder = (StudyHolder) holder;
        // 封面
        Glide.with(holder.itemView)
                .load(planBean.getCoverImg())
                .into(itemHolder.ivCover);
        // 名称
        itemHolder.tvName.setText(planBean.getName());
        // 状态
        itemHolder.rtvStatus.setText(planBean.getStatusName());
        // Status 1 shows an enabled badge, 0 and 2 show a disabled one, and any other code hides
        // it; every case sets both properties so recycled rows keep no old state.
        switch (planBean.getStatus()) {
            case 0:
                itemHolder.rtvStatus.setVisibility(View.VISIBLE);
                itemHolder.rtvStatus.setEnabled(false);
                break;
            case 1:
                itemHolder.rtvStatus.setVisibility(View.VISIBLE);
                itemHolder.rtvStatus.setEnabled(true);
                break;
            case 2:
                itemHolder.rtvStatus.setVisibility(View.VISIBLE);
                itemHolder.rtvStatus.setEnabled(false);
                break;
            default:
                itemHolder.rtvStatus.setVisibility(View.GONE);
                itemHolder.rtvStatus.setEnabled(false);
                break;
        }
        // A new listener on each bind captures the plan now shown in this row.
        itemHolder.itemView.setOnClickListener(new StudyPlanAdapter$1(this, planBean));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Fields are package-private so ButterKnife's binder can assign them during ButterKnife.bind.
     */
    public class StudyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCover)
        ImageView ivCover;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.rtvStatus)
        RTextView rtvStatus;

        public StudyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
