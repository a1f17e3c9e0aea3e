/*
 * Lists departments by name in the same row layout as the location list, highlighting a row when
 * its model's click flag is set. Binding consumes that flag: after painting the row grey or white
 * it sets click back to false, so a highlight lasts only until the row is next rebound. Row taps
 * hand the DepartmentListModel to the listener registered through setOnClickListener.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.DepartmentListModel;
import com.obdetro.agilitysqlserverapp.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class DepartmentsAdapter extends RecyclerView.Adapter<DepartmentsAdapterViewHolder> {
    /**
     * The caller's list, kept by reference.
     */
    ArrayList<DepartmentListModel> list;
    Context context;
    OnClickListener listener;

    public DepartmentsAdapter(ArrayList<DepartmentListModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public DepartmentsAdapterViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        return new DepartmentsAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_departments, parent, false));
    }

    public void setOnClickListener(OnClickListener li) {
        listener = li;
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentsAdapterViewHolder holder, int position) {

        DepartmentListModel model = list.get(position);
        holder.tvDepartment.setText(model.depname);

        // Colours come from resources, so they follow the app's colour definitions.
        if(model.click){
            holder.linearRoot.setBackgroundColor(context.getColor(R.color.light_grey));
        }else{
            holder.linearRoot.setBackgroundColor(context.getColor(R.color.white));
        }

        // For example, click true at bind paints grey and leaves click false; a later rebind from
        // scrolling or notifyDataSetChanged paints it white unless the caller sets click again.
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
     * Callback for a tapped department, given its model.
     */
    public interface OnClickListener {
        void onClick(DepartmentListModel model);
    }
}
