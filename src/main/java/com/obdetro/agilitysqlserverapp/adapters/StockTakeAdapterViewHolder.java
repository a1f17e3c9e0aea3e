/*
 * Looks up the four views of one stock-take row once, when the holder is created, so the adapter
 * can fill them on each rebind without searching again.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.R;

/**
 * Holder for the item_select_stoke_take row.
 */
class StockTakeAdapterViewHolder extends RecyclerView.ViewHolder {

    TextView tvTakeNo;
    TextView tvDate;
    TextView tvDescription;
    LinearLayout rootLinear;

    public StockTakeAdapterViewHolder(@NonNull View itemView) {
        super(itemView);

        tvTakeNo = itemView.findViewById(R.id.tvTakeNo);
        tvDate = itemView.findViewById(R.id.tvDate);
        tvDescription = itemView.findViewById(R.id.tvDescription);
        // The ids must exist in the row layout the adapter inflates, or findViewById leaves these
        // fields null.
        rootLinear = itemView.findViewById(R.id.rootLinear);
    }
}
