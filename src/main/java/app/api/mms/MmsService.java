/*
 * Declares the HTTP endpoints as a Retrofit interface: each method carries its verb and relative
 * path in annotations, and Retrofit builds the implementation that MmsGatewayImpl wraps. Each call
 * other than the upload is a POST whose single @Body EncryptedRequest is serialized by the
 * converter configured on the Retrofit instance, with the reply deserialized into an
 * EncryptedResponse. Paths carry no leading slash, so they are appended to the path of the base
 * URL rather than replacing it. The file upload differs: it is multipart and returns a
 * ResponseStatus.
 */
package app.api.mms;

import com.talnora.otg.mms.model.response.ResponseStatus;

import fse.ticket.request.EncryptedRequest;

import app.fse.mms.core.data.model.response.EncryptedResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Path strings must match the server routes exactly and do not always follow the method names:
 * getLogOnDetails posts to getlogOnDetails, getFseAssetList to getfseAssetList, and
 * checkVerifySerialNumber to soundBoxSerialNoVerify. Renaming a Java method leaves the request
 * unchanged, but editing a path string changes which route is hit.
 */
public interface MmsService {

	//Update FCM token API
	@POST("Aesmms/updateFcmToken")
	public Observable<EncryptedResponse> updateFcmToken(@Body EncryptedRequest encryptedRequest);

	//_________________________________________________________________________________________________________________
	//Sign up API......
	@POST("Aesmms/signup")
	public Observable<EncryptedResponse> signUp(@Body EncryptedRequest encryptedRequest);

	//___________________________________________________________________________________________________________________
	//Generate Happy Code API
	@POST("Aesmms/generateHappyCode")
	public Observable<EncryptedResponse> generateHappyCode(@Body EncryptedRequest encryptedRequest);

	//____________________________________________________________________________________________________________________
	@POST("Aesmms/changePassword")
	public Observable<EncryptedResponse> changePassword(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________

	@POST("Aesmms/getlogOnDetails")
	public Observable<EncryptedResponse> getLogOnDetails(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________

	@POST("Aesmms/validateHappyCode")
	public Observable<EncryptedResponse> validateHappyCode(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________
	@POST("Aesmms/validateUserDetails")
	public Observable<EncryptedResponse> validateUserDetails(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________

	@POST("Aesmms/soundBoxSerialNoVerify")
	public Observable<EncryptedResponse> checkVerifySerialNumber(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________

	@POST("Aesmms/addEditUserDetails")
	public Observable<EncryptedResponse> addEditUserDetails(@Body EncryptedRequest encryptedRequest);

	//_____________________________________________________________________________________________________________________

	@POST("Aesmms/getSubSubjectConfig")
	public Observable<EncryptedResponse> getSubSubjectConfig(@Body EncryptedRequest encryptedRequest);

	//______________________________________________________________________________________________________________________
	@POST("Aesmms/forgetPassword")
	public Observable<EncryptedResponse> forgetPassword(@Body EncryptedRequest encryptedRequest);

	//______________________________________________________________________________________________________________________
	@POST("Aesmms/checkDeviceAlreadyExists")
	public Observable<EncryptedResponse> checkDeviceAlreadyExists(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/deleteAuthEntry")
	public Observable<EncryptedResponse> deleteAuthEntry(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/checkFSETicketsAssign")
	public Observable<EncryptedResponse> checkFSETicketsAssign(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/getMmsTicketInfo")
	public Observable<EncryptedResponse> getMmsTicketInfo(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/getfseAssetList")
	public Observable<EncryptedResponse> getFseAssetList(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/getAssignedCallMms")
	public Observable<EncryptedResponse> getAssignedCallMms(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/getAssignedCallNew")
	public Observable<EncryptedResponse> getAssignedCallNew(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/getFieldValuesForMMS")
	public Observable<EncryptedResponse> getFieldValuesForMMS(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/updateFSETickets")
	public Observable<EncryptedResponse> updateFSETickets(@Body EncryptedRequest encryptedRequest);

	//__________________________________________________________________________________________________________________
	@POST("Aesmms/updateFSEAcceptance")
	public Observable<EncryptedResponse> updateFSEAcceptance(@Body EncryptedRequest encryptedRequest);

	/**
	 * Unlike every other endpoint here it has no Aesmms/ prefix, so with a base URL ending in a
	 * slash it resolves to token directly under that base path. It still exchanges the same
	 * EncryptedRequest and EncryptedResponse wrappers as the other calls.
	 */
	@POST("token")
	public Observable<EncryptedResponse> token(@Body EncryptedRequest encryptedRequest);

	@Multipart
	@POST("Aesmms/uploadFileMms")
	Observable<ResponseStatus> uploadFileMms(
			@Part("title") RequestBody title,
			@Part("doctype") RequestBody doctype,
			@Part("fseId") RequestBody fseId,
			@Part("ticketId") RequestBody ticketId,
			@Part("ticketNo") RequestBody ticketNo,
			@Part("appId") RequestBody appId,
			@Part MultipartBody.Part fileToUpload);
}
