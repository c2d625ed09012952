package app.api.mms;

import com.talnora.otg.mms.model.response.ResponseStatus;

import fse.ticket.request.EncryptedRequest;

import app.fse.mms.core.data.model.response.EncryptedResponse;

import f.a.c_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Caller-facing contract that mirrors MmsService method for method, without Retrofit annotations,
 * so callers do not depend on Retrofit. MmsGatewayImpl forwards each call.
 */
public interface MmsGateway {

    public c_2<EncryptedResponse> updateFcmToken(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> signUp(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> generateHappyCode(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> changePassword(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> getLogOnDetails(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> validateHappyCode(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> validateUserDetails(EncryptedRequest encryptedRequest);

    /**
     * Its name differs from the service method it maps to: it forwards to checkVerifySerialNumber,
     * which posts to Aesmms/soundBoxSerialNoVerify.
     */
    public c_2<EncryptedResponse> checkSerialVerification(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> addEditUserDetails(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> getSubSubjectConfig(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> forgetPassword(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> checkDeviceAlreadyExists(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> deleteAuthEntry(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> checkFSETicketsAssign(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> getMmsTicketInfo(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> getFseAssetList(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> getAssignedCallMms(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> getAssignedCallNew(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> getFieldValuesForMMS(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> updateFSETickets(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> updateFSEAcceptance(EncryptedRequest encryptedRequest);

    public c_2<EncryptedResponse> token(EncryptedRequest encryptedRequest);

    /**
     * Parameter order must match MmsService.uploadFileMms, because the implementation passes the
     * arguments on by position. All six fields are RequestBody, so swapping two of them still
     * compiles.
     */
    c_2<ResponseStatus> uploadFileMms(
            RequestBody title,
            RequestBody doctype,
            RequestBody fseId,
            RequestBody ticketId,
            RequestBody ticketNo,
            RequestBody appId,
            MultipartBody.Part fileToUpload);

}
