/*
 * Shows product categories by their des text in the shared rv_departments row, with the same
 * one-shot highlight as the department and location lists. onBindViewHolder paints the row grey
 * when click is true and white otherwise, then resets click to false. The caller therefore has to
 * set the flag and notify the adapter each time it wants the highlight shown. A tap passes the
 * category model to the listener, which has to be registered before use.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.ProductCategoryModel;
import com.obdetro.agilitysqlserverapp.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapterViewHolder> {
    /**
     * The caller's list, kept by reference.
     */
    ArrayList<ProductCategoryModel> list;
    Context context;
    OnClickListener listener;

    public ProductCategoryAdapter(ArrayList<ProductCategoryModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ProductCategoryAdapterViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        return new ProductCategoryAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_departments, parent, false));
    }

    public void setOnClickListener(OnClickListener li) {
        listener = li;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCategoryAdapterViewHolder holder, int position) {

        ProductCategoryModel model = list.get(position);
        // The des text fills the shared department text view.
        holder.tvDepartment.setText(model.des);

        if(model.click){
            holder.linearRoot.setBackgroundColor(context.getColor(R.color.light_grey));
        }else{
            holder.linearRoot.setBackgroundColor(context.getColor(R.color.white));
        }

        // Clearing here makes the grey one-shot: the next rebind of this row paints white unless
        // click is set again.
        model.click = false;
        holder.linearRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(model);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for a tapped category, given its model.
     */
    public interface OnClickListener {
        void onClick(ProductCategoryModel model);
    }
}
