/*
 * Shows product groups by their des text in the shared rv_departments row, with the same one-shot
 * highlight used by the department, location and category lists. Binding paints the row grey when
 * the model's click is true and white otherwise, then clears click, so a later rebind shows white
 * unless the caller sets it again. A tap hands the ProductGroupModel to the listener registered
 * through setOnClickListener.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.ProductGroupModel;
import com.obdetro.agilitysqlserverapp.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ProductGroupAdapter extends RecyclerView.Adapter<ProductGroupAdapterViewHolder> {
    /**
     * The caller's list, kept by reference.
     */
    ArrayList<ProductGroupModel> list;
    Context context;
    OnClickListener listener;

    public ProductGroupAdapter(ArrayList<ProductGroupModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ProductGroupAdapterViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        return new ProductGroupAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_departments, parent, false));
    }

    public void setOnClickListener(OnClickListener li) {
        listener = li;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductGroupAdapterViewHolder holder, int position) {

        ProductGroupModel model = list.get(position);
        // The des text fills the shared department text view.
        holder.tvDepartment.setText(model.des);

        if(model.click){
            holder.linearRoot.setBackgroundColor(context.getColor(R.color.light_grey));
        }else{
            holder.linearRoot.setBackgroundColor(context.getColor(R.color.white));
        }

        // For example, a group with click true paints grey on this bind and white on the next one,
        // since the flag is now false.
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
     * Callback for a tapped product group, given its model.
     */
    public interface OnClickListener {
        void onClick(ProductGroupModel model);
    }
}
