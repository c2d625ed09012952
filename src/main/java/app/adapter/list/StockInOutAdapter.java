/*
 * Shows stock assets in a RecyclerView, one row per Asset, all using one row layout.
 * onCreateViewHolder inflates the row, and the holder looks up its text views once.
 * onBindViewHolder then copies the asset's fields into those views and turns the assigned-type
 * code into a localized label. The context and list passed to the constructor are kept by
 * reference and read on every bind.
 */
package app.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.TicketClickListener;
import app.util2.AppHelper;

import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.view.Asset;

import java.util.List;

public class StockInOutAdapter extends RecyclerView.Adapter<StockInOutAdapter.StockViewHolder> {

    public static final String TAG = "d";
    public Context mContext;
    public TicketClickListener iRecyclerViewListener;
    public List<Asset> stockINOUTList;

    public StockInOutAdapter(Context mContext, List<Asset> stockINOUTList, TicketClickListener iRecyclerViewListener) {
        this.mContext = mContext;
        this.stockINOUTList = stockINOUTList;
        this.iRecyclerViewListener = iRecyclerViewListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return stockINOUTList == null ? 0 : stockINOUTList.size();
    }

    @Override
    public void onBindViewHolder(StockViewHolder holder, int position) {


        final Asset stockINOut = stockINOUTList.get(position);

        holder.tvAssetModel.setText(stockINOut.getAssetModel());
        holder.tvSerialNumber.setText(stockINOut.getSerialNumber());
        holder.tvBank.setText(stockINOut.getBank());
        holder.tvStatus.setText(stockINOut.getStatus());
        holder.tvAssignedOn.setText(stockINOut.getAssignedOn());
        holder.tvAgeing.setText(stockINOut.getAgeing());

        // The assigned-type code is compared without regard to case against the two AppHelper
        // constants. A null type matches neither and gets the empty label.
        if(AppHelper.STOCK_ASSIGNED_BY_ADMIN.equalsIgnoreCase(stockINOut.getAssignedType())) {
            holder.tvAssignedType.setText(mContext.getResources().getString(R.string.text_assigned_by_admin));
        }
        else if(AppHelper.STOCK_COLLECTED_FROM_MERCHANT.equalsIgnoreCase(stockINOut.getAssignedType())) {
            holder.tvAssignedType.setText(mContext.getResources().getString(R.string.text_collected_from_merchant_site));
        }
        else
            holder.tvAssignedType.setText("");


    }

    @Override
    public StockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while still
        // applying the parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_stock_in_out_list, parent, false);
        return new StockViewHolder(itemView);
    }

    public class StockViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvAssetModel,tvSerialNumber;
        public AppCompatTextView tvBank,tvStatus;
        public AppCompatTextView tvAssignedOn,tvAgeing,tvAssignedType;
        public ConstraintLayout constraintLayout;

        /**
         * Each view is looked up once here and kept in a public field, so binding does not search
         * the row layout again.
         */
        public StockViewHolder(View view) {
            super(view);
            constraintLayout=view.findViewById ( R.id.constraint_layout_resolve_stage_one_to_four);
            tvAssetModel = view.findViewById(R.id.tv_asset_model_stock_list);
            tvSerialNumber = view.findViewById(R.id.tv_serial_number_stock_list);
            tvBank = view.findViewById(R.id.tv_bank_stock_list);
            tvStatus = view.findViewById(R.id.tv_status_stock_list);
            tvAssignedOn = view.findViewById(R.id.tv_assigned_on_stock_list);
            tvAgeing = view.findViewById(R.id.tv_ageing_on_stock_list);
            tvAssignedType = view.findViewById(R.id.tv_assigned_by_stock_list);
        }
    }
}
