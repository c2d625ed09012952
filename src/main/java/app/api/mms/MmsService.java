package app.api.mms;

import com.talnora.otg.mms.model.response.ResponseStatus;

import fse.ticket.request.EncryptedRequest;

import app.fse.mms.core.data.model.response.EncryptedResponse;

import f.a.c_2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit endpoint definitions. No path has a leading slash, so each one resolves relative to the
 * base URL's path. Every JSON call posts an EncryptedRequest body and gets an EncryptedResponse
 * back, so encoding and decoding of the payload happen outside this interface. Changing a path
 * string changes the server route while callers keep the same method name.
 */
public interface MmsService {

	//Update FCM token API
	@POST("Aesmms/updateFcmToken")
	public c_2<EncryptedResponse> updateFcmToken(@Body EncryptedRequest encryptedRequest);

	//_________________________________________________________________________________________________________________
	//Sign up API......
	@POST("Aesmms/signup")
	public c_2<EncryptedResponse> signUp(@Body EncryptedRequest encryptedRequest);

	//___________________________________________________________________________________________________________________
	//Generate Happy Code API
	@POST("Aesmms/generateHappyCode")
	public c_2<EncryptedResponse> generateHappyCode(@Body EncryptedRequest encryptedRequest);

	//____________________________________________________________________________________________________________________
	@POST("Aesmms/changePassword")
	public c_2<EncryptedResponse> changePassword(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________

	@POST("Aesmms/getlogOnDetails")
	public c_2<EncryptedResponse> getLogOnDetails(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________

	@POST("Aesmms/validateHappyCode")
	public c_2<EncryptedResponse> validateHappyCode(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________
	@POST("Aesmms/validateUserDetails")
	public c_2<EncryptedResponse> validateUserDetails(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________

	@POST("Aesmms/soundBoxSerialNoVerify")
	public c_2<EncryptedResponse> checkVerifySerialNumber(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________

	@POST("Aesmms/addEditUserDetails")
	public c_2<EncryptedResponse> addEditUserDetails(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________

	@POST("Aesmms/getSubSubjectConfig")
	public c_2<EncryptedResponse> getSubSubjectConfig(@Body EncryptedRequest encryptedRequest);

	//______________________________________________________________________________________________________________________
	@POST("Aesmms/forgetPassword")
	public c_2<EncryptedResponse> forgetPassword(@Body EncryptedRequest encryptedRequest);

	//______________________________________________________________________________________________________________________
	@POST("Aesmms/checkDeviceAlreadyExists")
	public c_2<EncryptedResponse> checkDeviceAlreadyExists(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/deleteAuthEntry")
	public c_2<EncryptedResponse> deleteAuthEntry(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/checkFSETicketsAssign")
	public c_2<EncryptedResponse> checkFSETicketsAssign(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/getMmsTicketInfo")
	public c_2<EncryptedResponse> getMmsTicketInfo(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/getfseAssetList")
	public c_2<EncryptedResponse> getFseAssetList(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/getAssignedCallMms")
	public c_2<EncryptedResponse> getAssignedCallMms(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/getAssignedCallNew")
	public c_2<EncryptedResponse> getAssignedCallNew(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/getFieldValuesForMMS")
	public c_2<EncryptedResponse> getFieldValuesForMMS(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/updateFSETickets")
	public c_2<EncryptedResponse> updateFSETickets(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/updateFSEAcceptance")
	public c_2<EncryptedResponse> updateFSEAcceptance(@Body EncryptedRequest encryptedRequest);

	/**
	 * This is the only path without the Aesmms/ prefix, so it resolves directly under the base
	 * URL.
	 */
	@POST("token")
	public c_2<EncryptedResponse> token(@Body EncryptedRequest encryptedRequest);

	@Multipart
	@POST("Aesmms/uploadFileMms")
	c_2<ResponseStatus> uploadFileMms(
			@Part("title") RequestBody title,
			@Part("doctype") RequestBody doctype,
			@Part("fseId") RequestBody fseId,
			@Part("ticketId") RequestBody ticketId,
			@Part("ticketNo") RequestBody ticketNo,
			@Part("appId") RequestBody appId,
			@Part MultipartBody.Part fileToUpload);
}
