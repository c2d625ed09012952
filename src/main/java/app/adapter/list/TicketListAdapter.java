/*
 * Lists service tickets in a RecyclerView and shows a progress-bar row for any null entry, so the
 * list can end in a loading footer. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills ticket rows and wires their taps to the
 * TicketClickListener. A status of "P" switches a row to its accept/reject form and sends row taps
 * toward the accept/reject screen. Other statuses go toward the resolve screen and copy sound box
 * data into the shared AppHelper.details_object. setFilter and setFilterListEmpty replace the
 * shown list with a fresh copy and redraw every row.
 */
package app.adapter.list;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.TicketClickListener;
import app.util2.AppHelper;

import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.view.MMSTicket;
import com.talnora.otg.mms.mvvm.views.activities.ResolveUnResolveActivity;
import com.talnora.otg.mms.mvvm.views.activities.TicketAcceptRejectDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "b";
    public Activity mActivity;
    public TicketClickListener iRecyclerViewListener;
    /**
     * The list shown right now. Filtering replaces this reference, while list_pojo_support_copy
     * keeps the list given to the constructor.
     */
    public List<MMSTicket> otgPojoList; // Otg List
    public final int VIEW_TYPE_ITEM = 0;
    public final int VIEW_TYPE_LOADING = 1;
    public final int SUPPORT_CALL_PHONE_REQUEST = 1;

    /**
     * This is the same list object as the constructor's argument, not a copy, so later changes the
     * caller makes to that list show up here too.
     */
    public List<MMSTicket> list_pojo_support_copy;

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row. For [t1, t2, null], positions 0 and 1 are tickets
        // and position 2 shows the progress bar.
        return otgPojoList .get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public TicketListAdapter(Activity mActivity, List<MMSTicket> otgList,TicketClickListener iRecyclerViewListener) {
        this.mActivity = mActivity;
        this.otgPojoList = otgList;
        this.list_pojo_support_copy = otgList;
        this.iRecyclerViewListener=iRecyclerViewListener;
    }

    @Override
    public int getItemCount() {
        return otgPojoList == null ? 0 : otgPojoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TicketViewHolder) {

            final TicketViewHolder ticketHolder = (TicketViewHolder) holder;
            final MMSTicket otgpojo = otgPojoList.get(position);

            otgpojo.getMerchantMobile();

            // Status "P" is matched without regard to case, and null is checked first. "P" rows
            // show the accept/reject label in place of the call icon, and the map icon stays
            // hidden in both branches.
            if (otgpojo.getRequestStatus() != null && otgpojo.getRequestStatus().equalsIgnoreCase("P")) {
                ticketHolder.ivCall.setVisibility(View.GONE);
                ticketHolder.ivMap.setVisibility(View.GONE);
                ticketHolder.tvAcceptReject.setVisibility(View.VISIBLE);
            } else {
                ticketHolder.tvAcceptReject.setVisibility(View.GONE);
                ticketHolder.ivCall.setVisibility(View.VISIBLE);
                ticketHolder.ivMap.setVisibility(View.GONE);
            }

            ticketHolder.ivHappyCode.setVisibility(View.GONE);

            // Builds "subject/subSubject" and skips empty parts. "Repair" and "Paper" give
            // "Repair/Paper", an empty subject with "Paper" gives "/Paper", and two empty parts
            // give "".
            StringBuilder stringBuilder=new StringBuilder();

            if(!StringUtils.isEmpty(otgpojo.getSubject())){
                stringBuilder.append(otgpojo.getSubject());
            }

            if(!StringUtils.isEmpty(otgpojo.getSubSubject())){
                stringBuilder.append("/");
                stringBuilder.append(otgpojo.getSubSubject());
            }

            ticketHolder.tvRequestStatus.setText ( stringBuilder.toString() );

            String merchantName=otgpojo.getMerchantName();
            ticketHolder.tvRequestNumber.setText ( otgpojo.getRequestId() );
            ticketHolder.tvMerchantName.setText ( merchantName.toUpperCase() );
            ticketHolder.tvAssetStatus.setText ( otgpojo.getRequestDateCaps() );


            // Call taps pass only the ticket. The listener overload that also takes a target
            // activity is used by the row tap below.
            ticketHolder.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    iRecyclerViewListener.clickOnTicket(otgpojo);
                }
            });


            ticketHolder.ivMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // Reads the ticket at the bound position from whatever list is current at tap
                    // time, not from the captured otgpojo.
                    if(!otgPojoList.get(position).getRequestStatus().equalsIgnoreCase("P")){
                        Toast.makeText(mActivity,mActivity.getString(R.string.coming_soon),Toast.LENGTH_SHORT).show();
                    }
                }
            });

            ticketHolder.linearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    // Preventing multiple clicks, using threshold of 1 second

                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                        return;
                    }

                    // The time is stored only after the check passes. lastClickTime is one adapter
                    // field shared by every row, so any tap within 1000 ms of the last accepted
                    // tap is ignored. For example, taps at 5000 ms and 5600 ms open only one
                    // screen.
                    lastClickTime = SystemClock.elapsedRealtime();
                    AppHelper.resetImageParameters();

                    String status=otgpojo.getRequestStatus();

                    // A null or empty status takes the same route as "P", to
                    // TicketAcceptRejectDetailActivity.
                    if(!StringUtils.isEmpty(status)){

                        if(!otgpojo.getRequestStatus().equalsIgnoreCase("P")){

                            iRecyclerViewListener.clickOnTicket(position,otgpojo, true, ResolveUnResolveActivity.class);

                            // The sound box flag, the sound box serial number and the customer are
                            // copied into the shared details object. The verify serial is reset to
                            // empty so that a value from an earlier ticket is not carried over.
                            AppHelper.details_object.setIsSoundBoxEnabled(otgpojo.getIsSoundBoxEnabled());
                            AppHelper.details_object.setSoundboxSerialNoVerify("");
                            AppHelper.details_object.setSoundboxSerialNo(otgpojo.getSoundboxSerialNo());
                            AppHelper.details_object.setCustomer(otgpojo.getCustomer());
                        }else {
                            iRecyclerViewListener.clickOnTicket(position,otgpojo, true, TicketAcceptRejectDetailActivity.class);
                        }

                    }else {
                        iRecyclerViewListener.clickOnTicket(position,otgpojo, true, TicketAcceptRejectDetailActivity.class);
                    }

                }
            });

            ticketHolder.ivHappyCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                }
            });


        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // These values must match getItemViewType: 0 inflates a ticket row and 1 inflates the
        // loading row.
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tickets_list, parent, false);
            return new TicketViewHolder(itemView);

        } else if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(v);
        }
        return null;
    }

    /**
     * This starts at 0, so the first tap is accepted as long as the device has been up for more
     * than a second.
     */
    public long lastClickTime = 0;

    public class TicketViewHolder extends RecyclerView.ViewHolder {


        public ImageView ivCall;
        public ImageView ivMap;
        public ImageView ivHappyCode;
        public TextView tvRequestNumber,tvRequestStatus, tvMerchantName,tvAssetStatus;
        public TextView tvAcceptReject;
        public TextView tvSettlementAmount;
        public TextView tvToday;
        public LinearLayout linearLayout;

        public TicketViewHolder(View view) {
            super(view);
            // The icons are found through view and the text views through itemView. Both refer to
            // the same inflated row, because super(view) sets itemView.
            ivCall=view.findViewById(R.id.iv_call_ticket_adapter_list);
            ivMap= view.findViewById(R.id.iv_map_ticket_adapter_list);
            ivHappyCode= view.findViewById(R.id.iv_happy_code_ticket_adapter_list);
            tvRequestNumber = itemView.findViewById(R.id.tv_req_num_ticket_adapter_list);
            tvRequestStatus = itemView.findViewById(R.id.tv_req_status_ticket_adapter_list);
            tvMerchantName = itemView.findViewById(R.id.tv_merchant_ticket_adapter_list);
            tvAssetStatus = itemView.findViewById(R.id.tv_asset_status_ticket_adapter_list);
            tvAcceptReject= itemView.findViewById(R.id.tv_accept_reject_ticket_adapter_list);
            tvSettlementAmount = itemView.findViewById(R.id.tv_settlement_amount_ticket_adapter_list);
            tvToday = itemView.findViewById(R.id. tv_today_ticket_adapter_list);
            linearLayout = itemView.findViewById(R.id. linear_layout_ticket_list_adapter);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);
        }
    }

    /**
     * An empty result is taken as "no filter": the passed list itself is filled from the
     * constructor's list before copying, so the caller's list is changed too. Otherwise the
     * matches are copied into a new list and every row is redrawn.
     */
    public void setFilter(List<MMSTicket> ticketList){
        if(ticketList.size()==0){
            ticketList.addAll(list_pojo_support_copy);
        }

        otgPojoList=new ArrayList<>();
        otgPojoList.addAll(ticketList);
        notifyDataSetChanged();
    }

    /**
     * Unlike setFilter, this keeps an empty list as it is, so it can clear the display to zero
     * rows.
     */
    public void setFilterListEmpty(List<MMSTicket> ticketList)
    {
        otgPojoList=new ArrayList<>();
        otgPojoList.addAll(ticketList);
        notifyDataSetChanged();
    }

}
