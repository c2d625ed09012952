package app.auth.viewmodel;

import c.o.z;

import com.talnora.otg.mms.model.response.ResponseStatus;

import app.api.mms.MmsGateway;

import app.auth.model.response.EncryptedResponse;

import fse.ticket.request.EncryptedRequest;

import i.e0;
import i.y;

/**
 * Pass-through over the gateway. Each method hands its argument to the matching MmsGateway method
 * unchanged and returns that result. It adds no checks, caching or scheduling of its own.
 */
public class ApiViewModel extends z {

  public MmsGateway remoteRepository;
  public f.a.l.a compositeDisposable;

  /**
   * Both values are stored as given, with no null check. A null gateway only fails, with a
   * NullPointerException, when the first request method runs.
   */
  public ApiViewModel(MmsGateway remoteRepository, f.a.l.a compositeDisposable) {
    this.remoteRepository = remoteRepository;
    this.compositeDisposable = compositeDisposable;
  }

  /**
   * The EncryptedRequest is passed on exactly as received. This class neither builds nor alters
   * request content, so callers must prepare it fully.
   */
  public f.a.c_2<EncryptedResponse> getToken(EncryptedRequest request) {
    return remoteRepository.token(request);
  }

  public f.a.c_2<EncryptedResponse> getLogOnDetails(EncryptedRequest request) {
    return remoteRepository.getLogOnDetails(request);
  }

  public f.a.c_2<EncryptedResponse> checkDeviceAlreadyExists(EncryptedRequest request) {
    return remoteRepository.checkDeviceAlreadyExists(request);
  }

  public f.a.c_2<EncryptedResponse> checkFSETicketsAssign(EncryptedRequest request) {
    return remoteRepository.checkFSETicketsAssign(request);
  }

  public f.a.c_2<EncryptedResponse> updateFSETickets(EncryptedRequest request) {
    return remoteRepository.updateFSETickets(request);
  }

  public f.a.c_2<EncryptedResponse> generateHappyCode(EncryptedRequest request) {
    return remoteRepository.generateHappyCode(request);
  }

  public f.a.c_2<EncryptedResponse> signUp(EncryptedRequest request) {
    return remoteRepository.signUp(request);
  }

  public f.a.c_2<EncryptedResponse> getSubSubjectConfig(EncryptedRequest request) {
    return remoteRepository.getSubSubjectConfig(request);
  }

  public f.a.c_2<EncryptedResponse> getAssignedCallMms(EncryptedRequest request) {
    return remoteRepository.getAssignedCallMms(request);
  }

  public f.a.c_2<EncryptedResponse> getMmsTicketInfo(EncryptedRequest request) {
    return remoteRepository.getMmsTicketInfo(request);
  }

  public f.a.c_2<EncryptedResponse> getAssignedCallNew(EncryptedRequest request) {
    return remoteRepository.getAssignedCallNew(request);
  }

  /**
   * This is the only call that takes separate parts and yields ResponseStatus instead of
   * EncryptedResponse. All six text parts share type e0, so swapping two arguments still compiles;
   * the order must match the gateway's parameters.
   */
  public f.a.c_2<ResponseStatus> uploadFileMms(e0 otpField, e0 ticketNoField, e0 ticketIdField,
      e0 ueEmailField, e0 fseEmailField, e0 prsnAttachCommntField, y.c_2 fileBody) {
    return remoteRepository.uploadFileMms(otpField, ticketNoField, ticketIdField,
        ueEmailField, fseEmailField, prsnAttachCommntField, fileBody);
  }

  public f.a.c_2<EncryptedResponse> updateFcmToken(EncryptedRequest request) {
    return remoteRepository.updateFcmToken(request);
  }

  public f.a.c_2<EncryptedResponse> updateFSEAcceptance(EncryptedRequest request) {
    return remoteRepository.updateFSEAcceptance(request);
  }

  public f.a.c_2<EncryptedResponse> getFseAssetList(EncryptedRequest request) {
    return remoteRepository.getFseAssetList(request);
  }

  public f.a.c_2<EncryptedResponse> getFieldValuesForMMS(EncryptedRequest request) {
    return remoteRepository.getFieldValuesForMMS(request);
  }

  public f.a.c_2<EncryptedResponse> validateUserDetails(EncryptedRequest request) {
    return remoteRepository.validateUserDetails(request);
  }

  public f.a.c_2<EncryptedResponse> addEditUserDetails(EncryptedRequest request) {
    return remoteRepository.addEditUserDetails(request);
  }

  public f.a.c_2<EncryptedResponse> changePassword(EncryptedRequest request) {
    return remoteRepository.changePassword(request);
  }

  public f.a.c_2<EncryptedResponse> deleteAuthEntry(EncryptedRequest request) {
    return remoteRepository.deleteAuthEntry(request);
  }

  public f.a.c_2<EncryptedResponse> validateHappyCode(EncryptedRequest request) {
    return remoteRepository.validateHappyCode(request);
  }

  public f.a.c_2<EncryptedResponse> forgetPassword(EncryptedRequest request) {
    return remoteRepository.forgetPassword(request);
  }

  public f.a.c_2<EncryptedResponse> checkSerialVerification(EncryptedRequest request) {
    return remoteRepository.checkSerialVerification(request);
  }

}
