/*
 * Adapts the MmsGateway contract onto the Retrofit-generated MmsService by forwarding each call
 * unchanged to the service instance given at construction. No method inspects, transforms, caches
 * or retries anything: the request object goes straight through and the service's Observable comes
 * straight back, so request failures reach the caller through that Observable. Only the
 * serial-number check changes name on the way, mapping to checkVerifySerialNumber.
 */
package app.api.mms;

import com.talnora.otg.mms.model.response.ResponseStatus;

import fse.ticket.request.EncryptedRequest;

import app.fse.mms.core.data.model.response.EncryptedResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

/**
 * Every method reads only otgmmsApi, so behaviour changes only by supplying a different
 * MmsService.
 */
public class MmsGatewayImpl implements MmsGateway {

    /**
     * Public and non-final, so code outside the class can replace the service after construction;
     * every later call then goes to the replacement.
     */
    public MmsService otgmmsApi;



    /**
     * No null check here: a null service is accepted and fails with NullPointerException only when
     * a gateway method is first called.
     */
    public MmsGatewayImpl(MmsService otgmmsApi){
        this.otgmmsApi = otgmmsApi;
    }

    /**
     * Nothing is sent when this method returns; with Retrofit's RxJava 2 adapter the HTTP request
     * starts when the returned Observable is subscribed, and again on each new subscription.
     */
    @Override
    public Observable<EncryptedResponse> updateFcmToken(EncryptedRequest encryptedRequest) {
        return otgmmsApi.updateFcmToken (encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> signUp(EncryptedRequest encryptedRequest) {
        return otgmmsApi.signUp(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> generateHappyCode(EncryptedRequest encryptedRequest) {
        return otgmmsApi.generateHappyCode(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> changePassword(EncryptedRequest encryptedRequest) {
        return otgmmsApi.changePassword(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> getLogOnDetails(EncryptedRequest encryptedRequest) {
        return otgmmsApi.getLogOnDetails(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> validateHappyCode(EncryptedRequest encryptedRequest) {
        return otgmmsApi.validateHappyCode(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> validateUserDetails(EncryptedRequest encryptedRequest) {
        return otgmmsApi.validateUserDetails(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> checkSerialVerification(EncryptedRequest encryptedRequest) {
        // Gateway and service names differ here; renaming either side must keep this mapping,
        // since the service method is the one bound to Aesmms/soundBoxSerialNoVerify.
        return otgmmsApi.checkVerifySerialNumber(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> addEditUserDetails(EncryptedRequest encryptedRequest) {
        return otgmmsApi.addEditUserDetails(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> getSubSubjectConfig(EncryptedRequest encryptedRequest) {
        return otgmmsApi.getSubSubjectConfig(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> forgetPassword(EncryptedRequest encryptedRequest) {
        return otgmmsApi.forgetPassword(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> checkDeviceAlreadyExists(EncryptedRequest encryptedRequest) {
        return otgmmsApi.checkDeviceAlreadyExists(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> deleteAuthEntry(EncryptedRequest encryptedRequest) {
        return otgmmsApi.deleteAuthEntry(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> checkFSETicketsAssign(EncryptedRequest encryptedRequest) {
        return otgmmsApi.checkFSETicketsAssign(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> getMmsTicketInfo(EncryptedRequest encryptedRequest) {
        return otgmmsApi.getMmsTicketInfo(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> getFseAssetList(EncryptedRequest encryptedRequest) {
        return otgmmsApi.getFseAssetList(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> getAssignedCallMms(EncryptedRequest encryptedRequest) {
        return otgmmsApi.getAssignedCallMms(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> getAssignedCallNew(EncryptedRequest encryptedRequest) {
        return otgmmsApi.getAssignedCallNew(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> getFieldValuesForMMS(EncryptedRequest encryptedRequest) {
        return otgmmsApi.getFieldValuesForMMS(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> updateFSETickets(EncryptedRequest encryptedRequest) {
        return otgmmsApi.updateFSETickets(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> updateFSEAcceptance(EncryptedRequest encryptedRequest) {
        return otgmmsApi.updateFSEAcceptance(encryptedRequest);
    }

    @Override
    public Observable<EncryptedResponse> token(EncryptedRequest encryptedRequest) {
        // Forwards to the service's token method, whose path is resolved from the base URL without
        // the Aesmms/ prefix the other calls use.
        return otgmmsApi.token(encryptedRequest);
    }

    @Override
    public Observable<ResponseStatus> uploadFileMms(@Part("title") RequestBody title, @Part("doctype") RequestBody doctype,
                                           @Part("fseId") RequestBody fseId, @Part("ticketId") RequestBody ticketId,
                                           @Part("ticketNo") RequestBody ticketNo, @Part("appId") RequestBody appId, @Part MultipartBody.Part fileToUpload) {
        // Arguments are passed in the declared order; every field is a RequestBody of the same
        // type, so swapping two would still compile but send values under the wrong part names.
        return otgmmsApi.uploadFileMms(title, doctype, fseId, ticketId, ticketNo, appId, fileToUpload);
    }

}
