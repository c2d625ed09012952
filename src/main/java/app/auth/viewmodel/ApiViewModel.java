/*
 * Gives UI code access to the MmsGateway's calls through an Android ViewModel. Each method
 * forwards its arguments to the gateway method of the same name (for getToken, a different one)
 * and returns that Observable unchanged. No threading, error handling or subscription is added, so
 * the caller decides when the request runs and how it is disposed. Both collaborators arrive
 * through the constructor, which ApiViewModelFactory calls with its own injected fields.
 */
package app.auth.viewmodel;

import androidx.lifecycle.ViewModel;

import com.talnora.otg.mms.model.response.ResponseStatus;

import app.api.mms.MmsGateway;

import app.fse.mms.core.data.model.response.EncryptedResponse;

import fse.ticket.request.EncryptedRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiViewModel extends ViewModel {

  /**
   * Public and non-final, so any holder of this ViewModel can replace the gateway later. Every
   * forwarding method reads it at call time.
   */
  public MmsGateway remoteRepository;
  /**
   * Stored as given. ApiViewModelFactory passes in the same CompositeDisposable it was injected
   * with, so every ApiViewModel it creates holds that one object.
   */
  public CompositeDisposable compositeDisposable;

  /**
   * The arguments are stored without null checks, so a null gateway fails only when a forwarding
   * method is called.
   */
  public ApiViewModel(MmsGateway remoteRepository, CompositeDisposable compositeDisposable) {
    this.remoteRepository = remoteRepository;
    this.compositeDisposable = compositeDisposable;
  }

  public Observable<EncryptedResponse> getToken(EncryptedRequest request) {
    return remoteRepository.token(request);
  }

  public Observable<EncryptedResponse> getLogOnDetails(EncryptedRequest request) {
    return remoteRepository.getLogOnDetails(request);
  }

  public Observable<EncryptedResponse> checkDeviceAlreadyExists(EncryptedRequest request) {
    return remoteRepository.checkDeviceAlreadyExists(request);
  }

  /**
   * Like every EncryptedRequest method here, a null request is handed straight to the gateway, and
   * what happens then depends on MmsGateway.
   */
  public Observable<EncryptedResponse> checkFSETicketsAssign(EncryptedRequest request) {
    return remoteRepository.checkFSETicketsAssign(request);
  }

  public Observable<EncryptedResponse> updateFSETickets(EncryptedRequest request) {
    return remoteRepository.updateFSETickets(request);
  }

  public Observable<EncryptedResponse> generateHappyCode(EncryptedRequest request) {
    return remoteRepository.generateHappyCode(request);
  }

  public Observable<EncryptedResponse> signUp(EncryptedRequest request) {
    return remoteRepository.signUp(request);
  }

  public Observable<EncryptedResponse> getSubSubjectConfig(EncryptedRequest request) {
    return remoteRepository.getSubSubjectConfig(request);
  }

  public Observable<EncryptedResponse> getAssignedCallMms(EncryptedRequest request) {
    return remoteRepository.getAssignedCallMms(request);
  }

  public Observable<EncryptedResponse> getMmsTicketInfo(EncryptedRequest request) {
    return remoteRepository.getMmsTicketInfo(request);
  }

  public Observable<EncryptedResponse> getAssignedCallNew(EncryptedRequest request) {
    return remoteRepository.getAssignedCallNew(request);
  }

  /**
   * This is the only call that takes separate parts and yields ResponseStatus instead of
   * EncryptedResponse. All six text parts share type RequestBody, so swapping two arguments still compiles;
   * the order must match the gateway's parameters.
   */
  public Observable<ResponseStatus> uploadFileMms(RequestBody title, RequestBody doctype, RequestBody fseId,
      RequestBody ticketId, RequestBody ticketNo, RequestBody appId, MultipartBody.Part fileToUpload) {
    return remoteRepository.uploadFileMms(title, doctype, fseId,
        ticketId, ticketNo, appId, fileToUpload);
  }

  public Observable<EncryptedResponse> updateFcmToken(EncryptedRequest request) {
    return remoteRepository.updateFcmToken(request);
  }

  public Observable<EncryptedResponse> updateFSEAcceptance(EncryptedRequest request) {
    return remoteRepository.updateFSEAcceptance(request);
  }

  public Observable<EncryptedResponse> getFseAssetList(EncryptedRequest request) {
    return remoteRepository.getFseAssetList(request);
  }

  public Observable<EncryptedResponse> getFieldValuesForMMS(EncryptedRequest request) {
    return remoteRepository.getFieldValuesForMMS(request);
  }

  public Observable<EncryptedResponse> validateUserDetails(EncryptedRequest request) {
    return remoteRepository.validateUserDetails(request);
  }

  public Observable<EncryptedResponse> addEditUserDetails(EncryptedRequest request) {
    return remoteRepository.addEditUserDetails(request);
  }

  public Observable<EncryptedResponse> changePassword(EncryptedRequest request) {
    return remoteRepository.changePassword(request);
  }

  public Observable<EncryptedResponse> deleteAuthEntry(EncryptedRequest request) {
    return remoteRepository.deleteAuthEntry(request);
  }

  public Observable<EncryptedResponse> validateHappyCode(EncryptedRequest request) {
    return remoteRepository.validateHappyCode(request);
  }

  public Observable<EncryptedResponse> forgetPassword(EncryptedRequest request) {
    return remoteRepository.forgetPassword(request);
  }

  public Observable<EncryptedResponse> checkSerialVerification(EncryptedRequest request) {
    // Last of the pass-throughs. A new endpoint needs a matching MmsGateway method and a
    // forwarding method written the same way here.
    return remoteRepository.checkSerialVerification(request);
  }

}
