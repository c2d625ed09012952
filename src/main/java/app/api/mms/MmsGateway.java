/*
 * Defines the calls the app makes to the server, each taking an EncryptedRequest and returning an
 * Observable of the reply. MmsGatewayImpl fulfils it by handing every call to the Retrofit
 * interface MmsService, so callers depend on this contract rather than on HTTP annotations. The
 * file upload is the exception, sending multipart parts and getting a ResponseStatus.
 */
package app.api.mms;

import com.talnora.otg.mms.model.response.ResponseStatus;

import fse.ticket.request.EncryptedRequest;

import app.fse.mms.core.data.model.response.EncryptedResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Callers pass a request already wrapped as EncryptedRequest; MmsGatewayImpl adds no encryption or
 * decryption of its own.
 */
public interface MmsGateway {

    public Observable<EncryptedResponse> updateFcmToken(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> signUp(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> generateHappyCode(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> changePassword(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> getLogOnDetails(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> validateHappyCode(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> validateUserDetails(EncryptedRequest encryptedRequest);

    /**
     * MmsGatewayImpl routes this to MmsService.checkVerifySerialNumber, which posts to
     * Aesmms/soundBoxSerialNoVerify.
     */
    public Observable<EncryptedResponse> checkSerialVerification(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> addEditUserDetails(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> getSubSubjectConfig(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> forgetPassword(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> checkDeviceAlreadyExists(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> deleteAuthEntry(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> checkFSETicketsAssign(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> getMmsTicketInfo(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> getFseAssetList(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> getAssignedCallMms(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> getAssignedCallNew(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> getFieldValuesForMMS(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> updateFSETickets(EncryptedRequest encryptedRequest);

    public Observable<EncryptedResponse> updateFSEAcceptance(EncryptedRequest encryptedRequest);

    /**
     * The implementation posts this to the bare token path, outside the Aesmms/ prefix.
     */
    public Observable<EncryptedResponse> token(EncryptedRequest encryptedRequest);

    /**
     * Each text field travels as its own multipart RequestBody and the file as a prebuilt
     * MultipartBody.Part.
     */
    Observable<ResponseStatus> uploadFileMms(
            RequestBody title,
            RequestBody doctype,
            RequestBody fseId,
            RequestBody ticketId,
            RequestBody ticketNo,
            RequestBody appId,
            MultipartBody.Part fileToUpload);

}
