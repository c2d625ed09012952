/*
 * Lists the tickets assigned to the signed-in user and lets them open a ticket or phone its
 * contact. On each onResume and each swipe-to-refresh it builds a paged request from the session's
 * app and employee ids, encrypts its JSON, sends it through the view model off the main thread,
 * and on a successful decrypted reply stores the list in the shared AppHelper.support_list, passes
 * its size to the dashboard menu and rebuilds the adapter. The clickOnTicket overrides handle a
 * chosen ticket: two store it in AppHelper.details_object and navigate to a given activity, while
 * the third picks a phone number and checks the call permission before dialing. Subscriptions go
 * into compositeDisposable, which onDestroyView clears.
 */
package com.talnora.otg.mms.mvvm.views.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.talnora.otg.mms.OTGApplication;
import com.talnora.otg.mms.R;
import com.talnora.otg.mms.model.response.MMSTicketResponse;
import com.talnora.otg.mms.model.view.MMSTicket;
import com.talnora.otg.mms.mvvm.views.activities.FSEDashboardActivity;

import app.adapter.list.TicketListAdapter;
import app.ui.listener.MenuUpdateListener;
import app.mms.ui.base.BaseFragment;
import app.dialog.alert.AlertDialogHelper;
import app.dialog.upload.FileUploadDialog;
import app.util3.Logger;
import app.util3.AlertHelper;
import app.util3.AesCipher;
import app.util3.JsonUtils;
import app.util2.AppHelper;
import app.di.module.AppModule;
import app.otg.mms.core.api.ApiStatus;
import app.ui.navigation.Navigator;
import app.model.payload.PagedFseRequest;
import fse.ticket.request.EncryptedRequest;
import app.fse.mms.core.data.model.response.EncryptedResponse;
import app.auth.viewmodel.ApiViewModel;
import app.auth.viewmodel.ApiViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class MMSTicketFragment extends BaseFragment{
    public static final String TAG = MMSTicketFragment.class.getSimpleName();
    public TextView tvNoData;
    /**
     * Static, so the adapter is reachable without a fragment instance and outlives it; showAdapter
     * replaces it on each successful load.
     */
    public static TicketListAdapter supportFragmentAdapter;
    public RecyclerView recyclerview;
    public SwipeRefreshLayout swipeRefreshLayout;

    public MenuUpdateListener updateSearchMenu;
    public ApiViewModel userViewModel;
    @Inject
    public ApiViewModelFactory ueUserViewModelFactory;
    public CompositeDisposable compositeDisposable;
    public AlertDialogHelper appAlertDialog;
    public FileUploadDialog popupCameraGallery;
    public File mPhotoFile;
    public Uri photoURI;

    /**
     * Request code that onRequestPermissionsResult matches to resume the phone call.
     */
    public final int REQUEST_PHONE_CALL = 1;
    public final int REQUEST_CAMERA = 1001, RESULT_LOAD_IMAGE = 2001;
    /**
     * Set by the one-argument clickOnTicket and read by callPhoneNumber; it survives the
     * permission round-trip, so the call can start once access is granted.
     */
    public String MOBILE_NUMBER = "";

    public MMSTicketFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.layout_all_support, container, false);
        // Injection fills ueUserViewModelFactory, so it has to run before the ViewModelProvider
        // below uses that factory.
        OTGApplication.getApplicationComponent(getActivity())
                .createUserComponent(new AppModule(getActivity()))
                .inject(MMSTicketFragment.this);

        // Scoped to this fragment, so the same ApiViewModel comes back across view recreation
        // while the fragment lives.
        userViewModel = new ViewModelProvider(MMSTicketFragment.this, ueUserViewModelFactory).get(ApiViewModel.class);
        appAlertDialog = new AlertDialogHelper((AppCompatActivity) getActivity(), this);
        popupCameraGallery = new FileUploadDialog((AppCompatActivity) getActivity(), this);
        tvNoData = view.findViewById(R.id.tv_no_data_stock_in_out);
        swipeRefreshLayout = view.findViewById(R.id.swipe_to_refresh_layout);
        recyclerview = view.findViewById(R.id.recycler_view_stock_in_out);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; the reload shows its own progress dialog
                // inside callMMSTicketListApi.
                swipeRefreshLayout.setRefreshing(false);
                callMMSTicketListApi();
            }
        });

        return view;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_PHONE_CALL is handled; other request codes do nothing here.
        switch (requestCode) {
            case REQUEST_PHONE_CALL: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Log.e("TAG", "Permission Granted");
                    // MOBILE_NUMBER still holds the number picked before the permission prompt, so
                    // the call goes to that ticket's contact.
                    callPhoneNumber();
                } else {
                    Log.e("TAG", "Permission Denied");
                }
                return;
            }

        }
    }

    @Override
    public void onDestroyView() {
        // A fetch still running stops with the views it fills; onResume fetches again.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared list is replaced with an empty one before fetching; it is filled again only
        // if the reply succeeds.
        AppHelper.support_list = new ArrayList<>();
        callMMSTicketListApi();
    }

    private void callMMSTicketListApi(){
        // Both the success and the error consumer dismiss this dialog, so either outcome closes
        // it.
        showProgressDialog();
        PagedFseRequest mmsTicketRequest = new PagedFseRequest();
        mmsTicketRequest.setAppId(OTGApplication.getSessionManager(getActivity()).getAppId());
        mmsTicketRequest.setFseId(OTGApplication.getSessionManager(getActivity()).getEmpId());
        // Only this first page, of at most 200 tickets from offset 0, is requested.
        mmsTicketRequest.setLimit("200");
        mmsTicketRequest.setOffset("0");
        Log.w("MMS_List_Data_Normal",new Gson().toJson(mmsTicketRequest));
        EncryptedRequest encryptedRequest = new EncryptedRequest();
        // The request JSON travels AES-256 encrypted in a single data field, and the reply is
        // decrypted with the same key before parsing.
        encryptedRequest.setData(AesCipher.encryptAES256Safe(JsonUtils.convertToJson(mmsTicketRequest),"AES_KEY_PLACEHOLDER"));
        Log.w("MMS_List_Data",encryptedRequest.getData());
        // Network work runs on the io scheduler and results arrive on the main thread, where views
        // may be touched.
        compositeDisposable.add(userViewModel.getAssignedCallMms(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse response) throws Exception {
                        dismissProgressDialog();
                        MMSTicketResponse mmsTicketResponse = JsonUtils.convertToObject(
                                AesCipher.decryptAES256Safe(response.getData(),"AES_KEY_PLACEHOLDER"), MMSTicketResponse.class);
                        // The success text is compared ignoring case; on any other status the list
                        // and the screen are left unchanged.
                        if (ApiStatus.REST_OK_TRUE.getRestApiStatus().equalsIgnoreCase(mmsTicketResponse.getSuccess()))
                        {
                            AppHelper.support_list = mmsTicketResponse.getMmsTicketList();
                            // Passes the ticket count to the dashboard's static menu updater.
                            FSEDashboardActivity.updateMenuSearch(AppHelper.support_list.size());
                            showAdapter();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissProgressDialog();
                        // Errors are only logged; the list on screen stays as it was.
                        Logger.e(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    public void showAdapter() {
        // A new adapter is built on each load rather than updating the old one, with this fragment
        // passed in.
        supportFragmentAdapter = new TicketListAdapter(getActivity(), AppHelper.support_list, this);
        recyclerview.setAdapter(supportFragmentAdapter);
        supportFragmentAdapter.notifyDataSetChanged();
        // No tickets shows the no-data label in place of the list.
        if (supportFragmentAdapter.getItemCount() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickOnTicket(int position, MMSTicket object, Boolean status, Class<? extends AppCompatActivity> targetClass) {
        super.clickOnTicket(position, object, status, targetClass);
        // The chosen ticket goes into the shared AppHelper.details_object before any navigation.
        AppHelper.details_object = object;
        Log.w("otpPOJO",new Gson().toJson(object));
        // An alert is shown and navigation skipped only when the flag equals Y, ignoring case, and
        // isHappyCodeCompleted returns true; in every other case it redirects to targetClass.
        if("Y".equalsIgnoreCase(object.getHappyCodeFlag())&& object.isHappyCodeCompleted()){
            appAlertDialog.showAlertWithTwoOptions(
                    "Happy code is mandatory for this ticket!",
                    "OK", "CANCEL");
        }else
        Navigator.redirectTo((AppCompatActivity) getActivity(), targetClass, false, false, null);
    }

    @Override
    public void clickOnTicket(MMSTicket object, Class<? extends AppCompatActivity> targetClass) {
        super.clickOnTicket(object);
        AppHelper.details_object = object;
        Log.w("otpPOJO",new Gson().toJson(object));
        Navigator.redirectTo((AppCompatActivity) getActivity(), targetClass, false, false, null);
    }
    @Override
    public void clickOnTicket(MMSTicket object) {
        super.clickOnTicket(object);
        // Takes the first non-empty of the primary, ticket and merchant numbers, with
        // StringUtils.isEmpty treating null and "" alike; the merchant number is taken as it is,
        // and callPhoneNumber handles an empty one.
        if(!StringUtils.isEmpty(object.getPrimaryMobile())){
            MOBILE_NUMBER = object.getPrimaryMobile();
        }else if (!StringUtils.isEmpty(object.getTicketMobileNumber())){
            MOBILE_NUMBER = object.getTicketMobileNumber();
        }else {
            MOBILE_NUMBER = object.getMerchantMobile();
        }
        checkPhonePermission();
    }
    private void checkPhonePermission() {
        // Without CALL_PHONE the answer comes back through onRequestPermissionsResult; with it the
        // call starts at once.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
        } else {
            callPhoneNumber();
        }
    }
    /**
     * The lint check is suppressed because both callers reach this method only once CALL_PHONE is
     * held or has just been granted.
     */
    @SuppressLint("MissingPermission")
    private void callPhoneNumber() {
        // A null or empty number shows a toast instead of starting a call.
        if(!StringUtils.isEmpty(MOBILE_NUMBER)) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL dials straight away without the dialer's confirmation, which is why
            // CALL_PHONE is needed.
            callIntent.setData(Uri.parse("tel:" + MOBILE_NUMBER));
            startActivity(callIntent);
        }else {
            AlertHelper.showLongToast(getActivity(),getString(R.string.phone_not_null));
        }
    }
}
