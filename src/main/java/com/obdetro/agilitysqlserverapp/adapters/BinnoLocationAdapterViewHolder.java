/*
 * Holds the text view and root layout of one location row so binding need not look them up again;
 * the adapter colours linearRoot and sets its tap handler.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.R;

class BinnoLocationAdapterViewHolder   extends RecyclerView.ViewHolder {

    TextView tvDepartment;
    LinearLayout linearRoot;

    public BinnoLocationAdapterViewHolder(@NonNull View itemView) {
        super(itemView);

        tvDepartment = itemView.findViewById(R.id.tvDepartment);
        linearRoot = itemView.findViewById(R.id.linearRoot);
    }


}
