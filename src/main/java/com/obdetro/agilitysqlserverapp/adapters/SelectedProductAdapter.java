/*
 * Shows the products picked for an order in a RecyclerView, one row per ProductInfoList entry with
 * stock code, batch, expiry and quantity. The host context must implement OnItemEdit. An edit tap
 * hands the row's item to the host and then removes the row, while a delete tap only removes it.
 * Removal goes through deletePosition, which edits the static OrderList.plist, while the row count
 * comes from the list passed to the constructor.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.GoodsInApp.OrderList;
import com.obdetro.agilitysqlserverapp.GoodsInApp.ProductInfoList;
import com.obdetro.agilitysqlserverapp.R;

import java.util.List;

public class SelectedProductAdapter extends RecyclerView.Adapter<SelectedProductAdapter.ViewHolder> {

    /**
     * Backing list read by onBindViewHolder and getItemCount.
     */
    List<ProductInfoList> list;
    OnItemEdit onItemEdit;
    Context context;


    public SelectedProductAdapter(Context context, List<ProductInfoList> list) {

        // Throws ClassCastException when the context does not implement OnItemEdit, so this
        // adapter can only be built from such a host.
        onItemEdit = (OnItemEdit) context;
        this.list = list;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        holder.editstkCode.setText(list.get(position).getStkcode());
        // Rows whose ponum differs from the first entry get a grey background, the others none
        // (a recycled holder may have been grey).
        if (list.get(position).getPonum()!=list.get(0).getPonum() ){

            holder.back.setBackgroundColor(Color.parseColor("#a7a7a7"));

        } else {
            holder.back.setBackgroundColor(Color.TRANSPARENT);
        }

        // A batch number that is empty or a single space shows as "n/a". For example " " gives
        // "n/a", but "  " (two spaces) is shown as is. A null batch number throws here.
        if (list.get(position).getBatchno().equals(" ") || list.get(position).getBatchno().equals("") || list.get(position).getBatchno().isEmpty()) {

            holder.editBatch.setText("n/a");

        } else {
            holder.editBatch.setText(list.get(position).getBatchno());

        }

        // Same rule as the batch number: "" or " " becomes "n/a", and anything else is shown
        // unchanged.
        if (list.get(position).getExpiry().equals(" ") || list.get(position).getExpiry().equals("") || list.get(position).getExpiry().isEmpty()) {
            holder.editExpirey.setText("n/a");

        } else {
            holder.editExpirey.setText(list.get(position).getExpiry());

        }


        // getQty() must not return null, since toString is called on it.
        holder.editstkQuantity.setText(list.get(position).getQty().toString());

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is handed to the host before its row is removed, using the position
                // captured when this row was bound.
                onItemEdit.OnItemEdit(list.get(position));
                deletePosition(position);

            }
        });

        holder.del.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Logs the holder's current adapter position, which can differ from the bound
                // position used for removal.
                Log.e("====>>><<<", String.valueOf(holder.getAdapterPosition()));
                deletePosition(position);

            }
        });


    }


    private void deletePosition(int position) {
        // Removes by index from the static OrderList.plist, then refreshes the whole list after
        // the single-item removal notice.
        OrderList.plist.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView editstkCode, editstkQuantity, editBatch, editExpirey;
        LinearLayout edit, del;
        LinearLayout back;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            editstkCode = itemView.findViewById(R.id.editStkCode);
            editstkQuantity = itemView.findViewById(R.id.editQuantity);
            editBatch = itemView.findViewById(R.id.editBtchCode);
            editExpirey = itemView.findViewById(R.id.editExpirey);

            edit = itemView.findViewById(R.id.btnEditSelected);
            del = itemView.findViewById(R.id.btndelEdit);
            back = itemView.findViewById(R.id.backgroundGOODS);

        }
    }

    /**
     * Callback the host context implements; it receives the ProductInfoList of the row being
     * edited.
     */
    public interface OnItemEdit {
        void OnItemEdit(ProductInfoList model);
    }
}
