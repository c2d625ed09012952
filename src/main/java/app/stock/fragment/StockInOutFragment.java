/*
 * Lists the assets held by the logged-in employee, fetched through the view model's
 * getFseAssetList call each time the fragment resumes and on each swipe-to-refresh. onCreateView
 * inflates the layout, runs injection, builds the view model and wires the views, so all of these
 * exist before onResume's first fetch. A fetch wraps the employee id in an encrypted request,
 * decrypts the reply into a StockINOUTResponse and rebuilds the list adapter when its response
 * text matches the success status; otherwise it shows the server's message. Subscriptions go into
 * the injected CompositeDisposable, which is cleared when the view is destroyed.
 */
package app.stock.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.response.StockINOUTResponse;
import com.talnora.otg.mms.model.view.Asset;

import fse.ticket.request.EncryptedRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.model.payload.FseIdRequest;
import app.otg.mms.core.api.ApiStatus;
import app.adapter.list.StockInOutAdapter;
import app.mms.ui.base.BaseFragment;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;
import app.di.module.AppModule;
import app.util3.AesCipher;
import app.util3.AlertHelper;
import app.util3.JsonUtils;
import app.util3.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class StockInOutFragment extends BaseFragment {

    public static final String TAG = StockInOutFragment.class.getSimpleName();

    /**
     * Injected inside onCreateView just before the view model is built from it.
     */
    @Inject
    public ApiViewModelFactory ueUserViewModelFactory;

    public ApiViewModel userViewModel;

    @Inject
    public CompositeDisposable compositeDisposable;

    /**
     * Set in initController and used by initAdapter to switch between the list and the empty-state
     * label.
     */
    public AppCompatTextView tvNoData;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    public StockInOutFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_stock_in_out, container, false);

        // Injection runs on every onCreateView, so a fragment that gets a new view is injected
        // again.
        OTGApplication.getApplicationComponent(getActivity()).createUserComponent(new AppModule(getActivity())).inject(this);

        userViewModel = new ViewModelProvider(StockInOutFragment.this, ueUserViewModelFactory).get(ApiViewModel.class);

        initController(view);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Fetching here, rather than once in onCreateView, reloads the list each time the screen
        // returns to the foreground.
        callGetFSEAssetListApi();
    }

    private void initController(View view) {
        tvNoData = view.findViewById(R.id.tv_no_data_stock_in_out);
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view_stock_in_out);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once, and the fetch's progress dialog shows the
                // wait instead.
                swipeRefreshLayout.setRefreshing(false);
                callGetFSEAssetListApi();
            }
        });
    }


    //------------------------------Api call for asset list service-------------------------------//

    // call api for getting asset list
    private void callGetFSEAssetListApi() {
        showProgressDialog();

        FseIdRequest assetGetListRequest = new FseIdRequest();
        assetGetListRequest.setFseId(OTGApplication.getSessionManager(getActivity())
                .getEmpId());

        EncryptedRequest encryptedRequest = new EncryptedRequest();
        String encryptedData = AesCipher.encryptAES256Safe(JsonUtils.convertToJson(assetGetListRequest),
                "AES_KEY_PLACEHOLDER");
        encryptedRequest.setData(encryptedData);

        // Results are observed on the main thread because both callbacks touch views and dialogs.
        compositeDisposable.add(userViewModel.getFseAssetList(encryptedRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse response) throws Exception {
                        dismissProgressDialog();
                        String decryptedData = AesCipher.decryptAES256Safe(response.getData(),
                                "AES_KEY_PLACEHOLDER");
                        StockINOUTResponse stockINOUTResponse =
                                JsonUtils.convertToObject(decryptedData, StockINOUTResponse.class);
                        // Success means the response text matches the REST_OK_SUCCESS status
                        // string, ignoring case; any other text, or a null one, takes the failure
                        // branch.
                        if (ApiStatus.REST_OK_SUCCESS.getRestApiStatus().equalsIgnoreCase(stockINOUTResponse.getResponseText())) {
                            // The asset list is turned back into JSON only so it can be written to
                            // the warning log before the adapter gets it.
                            Gson gson = new Gson();
                            String json = gson.toJson(stockINOUTResponse.getStockINOUTResult().getAssetList());
                            Log.w("StockInOutResponse", json);
                            initAdapter(stockINOUTResponse.getStockINOUTResult().getAssetList());
                        } else {
                            // The failure path still reads the nested result, so the message it
                            // shows comes from the server's result object.
                            AlertHelper.showAlerterFailure((AppCompatActivity) getActivity(), stockINOUTResponse.getStockINOUTResult().getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged; no message reaches the user and the list keeps
                        // what it already showed.
                        dismissProgressDialog();
                        Logger.e(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // A fetch still running stops with the views it fills; onResume fetches again.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    /**
     * Each successful fetch replaces the adapter with a new one instead of updating the old
     * adapter's data.
     */
    private void initAdapter(List<Asset> assetResults) {
        StockInOutAdapter stockInOutAdapter = new StockInOutAdapter(getActivity(), assetResults, StockInOutFragment.this);
        recyclerView.setAdapter(stockInOutAdapter);
        stockInOutAdapter.notifyDataSetChanged();

        // Visibility follows the adapter's item count, so a count of zero shows the no-data label
        // in place of the list.
        if (stockInOutAdapter.getItemCount() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

}
