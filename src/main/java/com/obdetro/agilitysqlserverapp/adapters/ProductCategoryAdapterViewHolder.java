/*
 * Caches the text view and root layout of one category row, found once per inflated row and reused
 * on every bind by ProductCategoryAdapter.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.R;

class ProductCategoryAdapterViewHolder  extends RecyclerView.ViewHolder {

    TextView tvDepartment;
    LinearLayout linearRoot;

    public ProductCategoryAdapterViewHolder(@NonNull View itemView) {
        super(itemView);

        tvDepartment = itemView.findViewById(R.id.tvDepartment);
        linearRoot = itemView.findViewById(R.id.linearRoot);
    }


}
