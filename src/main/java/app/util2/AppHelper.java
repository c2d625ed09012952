/*
 * Holds app-wide constants, mutable static state shared between screens, and small helpers.
 * Persistent values go through one private SharedPreferences file named by PREFERENCES_POS. Scalar
 * flags and IDs are stored directly, while lists are serialized to JSON with Gson and read back
 * with a TypeToken matching their element type. Each get method depends on its set counterpart
 * having run first, and clearSharedPreferences wipes every stored key at once. The remaining
 * helpers build log and URL strings, show network error toasts on the UI thread, and compare
 * comma-separated spare selections.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnora.otg.mms.model.view.MMSTicket;
import com.talnora.otg.mms.model.view.OtgPojo;

import app.model.config.TicketDetails;
import app.model.config.TicketSubjectInfo;
import fse.ticket.request.TicketUpdateRequest;
import app.util3.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class AppHelper {
	
	public static final int SOC_BUILD_TYPE 			= 1;
	public static	final int TIME_ELAPSE 			= 1000;
	public static final String KEY_SECRET			= "<key-secret>";
	public static final String EMP_INSIGHT_ID 		= "insight_id";
	public static final String RM_EMP_ID 			= "rm_emp_id";
	public static final String TAG 					= "a";
	public static final String USER_NAME 			= "Jordan";
	public static final String USER_PASSWORD 		= "<user-password>";
	public static final String OFF_SET 				= "0";
	public static final String LIMIT 				= "200";
	public static final String PARAM_SEPARATOR_QUESTION_MARK 			= "?";
	public static final String PHONE 				= "Phone";
	public static final String COUNTRY_CODE 		= "+91";
	public static final String OTHER_TECH_ERROR 	= "A1 - technical error. Please try after sometime!";
	public static final String NEW_LINE 			= "\n";
	public static final String PARAM_APP_ID			= "app_Id=";
	public static final String FILE_NOT_AVAILABLE 	= "File not available";
	public static final String SERIAL_NOT_AVAILABLE = "Serial number not available";
	public static final String SERIAL_NUMBER 		= "serialnumber";
	public static final String TICKET_STATUS 		= "ticketstatus";
	public static final String DDS_TICKET_IMAGE_1 	= "DDS TICKET IMAGE 1";
	public static final String DDS_TICKET_IMAGE_2 	= "DDS TICKET IMAGE 2";
	public static final String INSTALLATION_TICKET_IMAGE_1 	= "INSTALLATION TICKET IMAGE 1";
	public static final String INSTALLATION_TICKET_IMAGE_2 	= "INSTALLATION TICKET IMAGE 2";
	public static final String PAPER_ROLL_QTY_DLD	= "paper_rolls_qty_delivered";
	public static final String SS_DISTANCE			= "ss_distance";
	public static final String STANDARD_REMARK		= "standard_remark";
	public static final String CLOSURE_REMARK		= "closure_remark";
	public static final String DESCRIPTION			= "description";
	public static final String MISSING_SPARES		= "missing_spares";
	public static final String DAMAGED_SPARES		= "damaged_spares";
	public static final String ADDITIONAL_SPARES	= "additional_spares";
	public static final String NEW_SIM_NO			= "new_sim_no";
	/**
	 * Keeps a trailing space, so anything concatenated after it is separated by one space.
	 */
	public static final String SELECTED_ITEM = "selectedItem ";

	public static final String TICKET_TYPE_DRQ		= "DRQ";
	public static final String TICKET_TYPE_ADA		= "ADA";
	public static final String TICKET_TYPE_CALL		= "CALL";
	public static final String TICKET_TYPE_PCR		= "PCR";
	public static final String TICKET_TYPE_IRQ		= "IRQ";
	public static final String TICKET_TYPE_ASSET_SWAP = "ASSET_SWAP";
	public static final String TICKET_TYPE_AAC 		= "AAC";
	/**
	 * The mutable static fields below are process-wide state that any screen can read or
	 * overwrite. Those without an initializer stay null until assigned.
	 */
	public static String address_line_one;
	public static String address_line_two;
	public static String primary_contact_name;
	public static String establishement_name;
	public static String mobile_no_lead;
	public static String bank_name_lead;
	public static String category_of_business;
	public static String pincodes;
	public static String city;
	public static String state;
	public static String show_tid_staus;

	public static final String TAB_NAME_INSIGHT		= "INSIGHT";
	public static final String TAB_NAME_MMS			= "MMS";
	public static final String CONNECTION_FAILED_ERROR = "Failed to connect server, " +
			"Please check your internet connection and try again";
	public static final String SOCKETTIMEOUT_ERROR_MESSAGE = "Connection time out error, " +
			"Please check your internet connection and try again";
	public static final String TIMEOUT_ERROR_MESSAGE = "Connection request time out, " +
			"Please check your internet connection and try again";
	public static final String NETWORK_NOT_AVAILABLE = "Please check your internet connection and try again";
	public static final String SERVER_DOESNT_RESPONSE_ERROR = "An unexpected error occurred, please try again";
	public static final String ERROR_CODE_101 = "101 - ";
	public static final String ERROR_CODE_102 = "102 - ";
	/**
	 * Field separator between the parts of the getCrashlyticsExceptionStr output.
	 */
	public static final String PARAM_SEPARATOR_PIPE = "|";
	public static final String URL_PARAM_REQID = "&reqID=";
	public static final String CONSTANT_OPEN_GALLERY = "OPEN_GALLERY";
	public static final String CONSTANT_OPEN_CAMERA = "OPEN_CAMERA";
	public static final String ASSET_SWAP = "asset_swap";
	/**
	 * Empty until assigned elsewhere, and getCrashlyticsExceptionStr embeds its current value. A
	 * report built before assignment therefore starts with "AppId:|Api:".
	 */
	public static String APP_ID = "";

	public static final String MERCHANT_HAPPY="MERCHANT HAPPY";
	public static final String SEND_HAPPY_CODE="Send Happy Code";
	public static final String VALIDATE_HAPPY_CODE="Validate Happy Code";
	public static final String RESEND_HAPPY_CODE="Resend Happy Code";
	public static final String RESOLVED="_Resolved";
	public static final String UNRESOVED="_Unresolved";

	public static Bitmap BITMAP = null;
	/**
	 * resetImageParameters resets these two flags together with IMAGE_ID, filename and imagePath.
	 * BITMAP is not touched there.
	 */
	public static boolean isFirstImageCaptured=false;
	public static boolean imageUploadFlag=false;
	public static String bank_name="product";
	public static String version="1.0";
	public static String disclaimer="false";
	public static String confirm_pin="false";
	public static boolean otp_send=false;
	public static String language="en";
	public static JSONObject payment_option_object;
	public static JSONObject payment_option_aepsTidInfo;
	public static String select_bharatqrtid="";
	public static String selectTid="";
	public static String tidOption="";
	public static JSONObject payment_option_bqrTidInfo;
	public static String status_maintain="not accept";
	public static int login_count=0;
	public static JSONObject payment_option_tmsDetails=null;

	//RMAPPR
	public static ArrayList<Integer> apprList;
	/**
	 * A single shared request object created at class load. Callers fill it in place, so values
	 * persist between uses until overwritten.
	 */
	public static TicketUpdateRequest globalUpdateFSETicketsRequest=new TicketUpdateRequest();

	/**
	 * Placeholder entries that the spare-list getters move to the end of their lists, matched
	 * regardless of case.
	 */
	private static final String NO_MISSING_PART = "No Missing Part";
	private static final String NO_DAMAGED_PART = "No Damaged Part";
	private static final String NO_ADDITIONAL_SPARE = "No Additional Spare";
	public static final String SELECT_M_SPARE = "Select Missing Spare Parts";
	public static final String SELECT_D_SPARE = "Select Damaged Spare Parts";
	public static final String SELECT_A_SPARE = "Select Additional Spare Parts";

	/**
	 * Begins with a space, so it can be appended directly after a spare name.
	 */
	public static final String ALREADY_SELECTED_SPARES = " already selected in other spares selection!";

	public static final String DIRECTORY_PICTURES = "Otg Wl";

	/* Shared preferences name */
	public static final String  PREFERENCES_POS = "OtgPreferences";
	public static final String PLS_SELECT_DOC_TYPE = "Please select document type!";
	public static final String SELECT_DOC_TYPE = "Select document type";

	public static final String NPCI_STICKER = "NPCI Sticker";
	public static final String NPCI_STICKER_IMAGE = "NPCI STICKER IMAGE";

	public static final String FALSE = "false";


	public static List<Integer> in_pos=new ArrayList<Integer>();
	public static int postion;

	/**
	 * Distinct codes 1 to 3 that say which of the three spare-part spinners is meant.
	 */
	public static final int SPINNER_MISSING_PARTS =1;
	public static final int SPINNER_DAMAG_PARTS =2;
	public static final int SPINNER_ADDITIONAL_PARTS =3;

	public static final String STRING_AVAILABLE="available";
	/**
	 * Starts at -1, and resetImageParameters puts it back to -1.
	 */
	public static int IMAGE_ID=-1;

	/**
	 * Stock source codes are kept as strings, so they are compared with equals against string
	 * values, not as ints.
	 */
	public static final String STOCK_ASSIGNED_BY_ADMIN = "1";
	public static final String STOCK_COLLECTED_FROM_MERCHANT = "2";

	/**
	 * Three slots each. resetImageParameters replaces these with new arrays of nulls instead of
	 * clearing them, so code still holding an old array keeps its contents.
	 */
	public static String[] filename=new String[3];
	public static String[] imagePath=new String[3];

	public static List<OtgPojo> asset_list=new ArrayList<OtgPojo>();
	public static List<MMSTicket> support_list=new ArrayList<MMSTicket>();
	public static List<Object> assigncalls_list=new ArrayList<Object>();
	public static MMSTicket details_object=new MMSTicket();

	//rm verification
	public static List<String>rm_emp_list=new ArrayList<String>();
	public static List<String>rm_emp_co_list=new ArrayList<String>();
	/**
	 * Persisted by saveRmApprList under the apprList key and read back by getRmApprList. The
	 * static apprList field takes part in neither.
	 */
	public static List<Integer>rm_id_list=new ArrayList<Integer>();
	public static String email_append;
	/**
	 * Preference keys for the JSON-serialized lists. Each set and get pair must use the same key
	 * and the same element type.
	 */
	private static final String DAMAGED_SPARES_LL_KEY = "damagedSparesLinkedList";
	private static final String MISSING_SPARES_LL_KEY = "missingSparesLinkedList";
	private static final String ADDITIONAL_SPARES_LL_KEY = "additionalSparesLinkedList";
	private static final String DOCUMENT_TYPE_LL_KEY = "documentTypeLinkedList";
	private static final String CLOSURE_REMARK_LL_KEY = "closureRemarkLinkedList";
	private static final String STANDARD_REMARK_LL_KEY = "standardRemarkLinkedList";
	private static final String MANDATORY_FIELD_LL_KEY = "mandatoryFieldLinkedList";
	private static final String APPR_LIST_LIST_KEY = "apprList";
	private static final String IS_PIN_CHANGED_KEY = "isPinChanged";
	private static final String AVAILABILITY_KEY = "availability";
	private static final String EMP_ID_KEY = "empId";
	private static final String CHECK_RM_Emp_ID = "emp_id_flag";
	private static final String VERSION_NAME = "version_name";
	/**
	 * Returns false when the flag was never written or after clearSharedPreferences.
	 */
	public static boolean getPinChanged(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		return settings.getBoolean(IS_PIN_CHANGED_KEY, false);
	}
	public static void setPinChanged(Context context, boolean isPinChanged) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(IS_PIN_CHANGED_KEY, isPinChanged);
		// commit() writes synchronously and returns only after the value is on disk, unlike the
		// apply() used by the list setters.
		editor.commit();
	}
	public static void setAvailStatus(Context context, String availability) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(AVAILABILITY_KEY, availability);
		editor.commit();
	}
	public static String getAvailStatus(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		// The null default means callers get null, not an empty string, when no status was saved.
		return settings.getString(AVAILABILITY_KEY, null);
	}

	public static void setEmpId(Context context, String empId) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(EMP_ID_KEY, empId);
		editor.commit();
	}
	public static String getEmpId(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		return settings.getString(EMP_ID_KEY, null);
	}
	public static void setVersionName(Context context, String versionname) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(VERSION_NAME, versionname);
		editor.commit();
	}
	/**
	 * Returns null until setVersionName has run, so callers comparing versions must handle null.
	 */
	public static String getVersionName(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		return settings.getString(VERSION_NAME, null);
	}
	/**
	 * Written with commit(), so the flag is durable by the time this returns.
	 */
	public static void setRMEmpFlag(Context context, boolean isEmpIdFlag) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(CHECK_RM_Emp_ID, isEmpIdFlag);
		editor.commit();
	}
	/**
	 * Reads the same key that setRMEmpFlag writes, and defaults to false.
	 */
	public static boolean getRMEmpFlag(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		return settings.getBoolean(CHECK_RM_Emp_ID, false);
	}
	public static void setDamagedSparesLinkedList(LinkedList<String> sparesLinkedList, Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		Gson gson = new Gson();
		// Gson writes the list as a JSON array of strings, e.g. ["Screen","No Damaged Part"].
		// Order is kept as given; the placeholder is reordered only on read.
		String json = gson.toJson(sparesLinkedList);
		editor.putString(DAMAGED_SPARES_LL_KEY, json);
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a get right after this sees the new list.
		editor.apply();
	}
	/**
	 * Any List is accepted, but it is stored under the document-type key and read back as a
	 * LinkedList by getDocumentLinkedList.
	 */
	public static void setDocumentLinkedList(List<String> fileNameList, Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		Gson gson = new Gson();
		String json = gson.toJson(fileNameList);
		editor.putString(DOCUMENT_TYPE_LL_KEY, json);
		editor.apply();
	}

	public static void setAdditionalSparesLinkedList(LinkedList<String> sparesLinkedList, Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		Gson gson = new Gson();
		String json = gson.toJson(sparesLinkedList);
		editor.putString(ADDITIONAL_SPARES_LL_KEY, json);
		editor.apply();
	}
	public static void setClosureRemarkLinkedList(LinkedList<TicketSubjectInfo> closureRemarkLinkedList, Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		Gson gson = new Gson();
		String json = gson.toJson(closureRemarkLinkedList);
		editor.putString(CLOSURE_REMARK_LL_KEY, json);
		editor.apply();
	}
	public static void setStandardRemarkLinkedList(LinkedList<TicketSubjectInfo> standardRemarkLinkedList, Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		Gson gson = new Gson();
		String json = gson.toJson(standardRemarkLinkedList);
		editor.putString(STANDARD_REMARK_LL_KEY, json);
		editor.apply();
	}
	/**
	 * Gson serializes TicketDetails through its fields, so the stored JSON follows that class's
	 * field layout.
	 */
	public static void setMandatoryFieldList(LinkedList<TicketDetails> mandatoryFieldList, Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		Gson gson = new Gson();
		String json = gson.toJson(mandatoryFieldList);
		editor.putString(MANDATORY_FIELD_LL_KEY, json);
		editor.apply();
	}

	/**
	 * Takes no list argument and always saves the current contents of the static rm_id_list.
	 */
	public static void saveRmApprList(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		Gson gson = new Gson();
		String json = gson.toJson(rm_id_list);
		editor.putString(APPR_LIST_LIST_KEY, json);
		editor.apply();
	}
	public static void setMissingSparesLinkedList(LinkedList<String> sparesLinkedList, Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		Gson gson = new Gson();
		String json = gson.toJson(sparesLinkedList);
		editor.putString(MISSING_SPARES_LL_KEY, json);
		editor.apply();
	}
	public static LinkedList<String> getDamagedSparesLinkedList(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Type type = new TypeToken<LinkedList<String>>() {}.getType();
		// Gson returns null for a null string. Before any setDamagedSparesLinkedList call, the
		// loop below therefore throws NullPointerException at size().
		LinkedList<String> sparesLinkedList = gson.fromJson(settings.getString(DAMAGED_SPARES_LL_KEY, null), type);
		// Move the "No Damaged Part" entry to the last position
		for (int i = 0; i < sparesLinkedList.size(); i++) {
			if(sparesLinkedList.get(i).equalsIgnoreCase(NO_DAMAGED_PART)){
				// Swaps the placeholder with the last item rather than shifting the others. [A, No
				// Damaged Part, B] becomes [A, B, No Damaged Part], so the old last item takes the
				// placeholder's slot.
				sparesLinkedList.set(i,sparesLinkedList.get(sparesLinkedList.size()-1));
				// Writes the constant's own casing, so a stored "no damaged part" comes back as
				// "No Damaged Part". The break means only the first match is moved.
				sparesLinkedList.set(sparesLinkedList.size()-1, NO_DAMAGED_PART);
				break;
			}
		}
		return sparesLinkedList;
	}
	public static List<Integer> getRmApprList(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
		// Returns null if saveRmApprList has never run. Elements deserialize as Integer because of
		// the ArrayList<Integer> token.
		List<Integer> apprList = gson.fromJson(settings.getString(APPR_LIST_LIST_KEY, null), type);
		return apprList;
	}
	public static LinkedList<String> getAdditionalSparesLinkedList(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Type type = new TypeToken<LinkedList<String>>() {}.getType();
		// Same precondition as the damaged list: if nothing was saved, the loop below throws
		// NullPointerException.
		LinkedList<String> sparesLinkedList = gson.fromJson(settings.getString(ADDITIONAL_SPARES_LL_KEY, null), type);
		// Move the "No Additional Spare" entry to the last position
		for (int i = 0; i < sparesLinkedList.size(); i++) {
			if(sparesLinkedList.get(i).equalsIgnoreCase(NO_ADDITIONAL_SPARE)){
				// Same last-slot swap as the damaged list, so the former last entry ends up where
				// the placeholder was.
				sparesLinkedList.set(i,sparesLinkedList.get(sparesLinkedList.size()-1));
				sparesLinkedList.set(sparesLinkedList.size()-1, NO_ADDITIONAL_SPARE);
				break;
			}
		}
		return sparesLinkedList;
	}
	public static LinkedList<TicketSubjectInfo> getClosureRemarkLinkedList(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Type type = new TypeToken<LinkedList<TicketSubjectInfo>>() {}.getType();
		// No placeholder reordering here; returns null when nothing has been saved.
		LinkedList<TicketSubjectInfo> remarkLinkedList = gson.fromJson(settings.getString(CLOSURE_REMARK_LL_KEY, null), type);
		return remarkLinkedList;
	}
	public static LinkedList<String> getDocumentLinkedList(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Type type = new TypeToken<LinkedList<String>>() {}.getType();
		LinkedList<String> remarkLinkedList = gson.fromJson(settings.getString(DOCUMENT_TYPE_LL_KEY, null), type);
		return remarkLinkedList;
	}
	public static LinkedList<TicketSubjectInfo> getStandardRemarkLinkedList(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Type type = new TypeToken<LinkedList<TicketSubjectInfo>>() {}.getType();
		LinkedList<TicketSubjectInfo> remarkLinkedList = gson.fromJson(settings.getString(STANDARD_REMARK_LL_KEY, null), type);
		return remarkLinkedList;
	}
	public static LinkedList<TicketDetails> getMandatoryFieldList(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Type type = new TypeToken<LinkedList<TicketDetails>>() {}.getType();
		// Returns null when nothing is stored. The list keeps the order it was saved in, with no
		// placeholder handling.
		LinkedList<TicketDetails> remarkLinkedList = gson.fromJson(settings.getString(MANDATORY_FIELD_LL_KEY, null), type);
		return remarkLinkedList;
	}
	public static LinkedList<String> getMissingSparesLinkedList(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Type type = new TypeToken<LinkedList<String>>() {}.getType();
		// An empty stored list skips the loop and is returned as is. A missing stored value fails
		// at size().
		LinkedList<String> sparesLinkedList = gson.fromJson(settings.getString(MISSING_SPARES_LL_KEY, null), type);
		// Move the "No Missing Part" entry to the last position
		for (int i = 0; i < sparesLinkedList.size(); i++) {
			if(sparesLinkedList.get(i).equalsIgnoreCase(NO_MISSING_PART)){
				sparesLinkedList.set(i,sparesLinkedList.get(sparesLinkedList.size()-1));
				sparesLinkedList.set(sparesLinkedList.size()-1, NO_MISSING_PART);
				break;
			}
		}
		return sparesLinkedList;
	}
	/**
	 * Removes every key in the shared file, including the PIN, employee and list entries. The
	 * static fields of this class are left unchanged.
	 */
	public static void clearSharedPreferences(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCES_POS, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.clear();
		editor.commit();
	}
	/**
	 * Lets the next image capture start with no stored names, paths or flags. The bitmap held in
	 * BITMAP is left in place.
	 */
	public static void  resetImageParameters()
	{
		IMAGE_ID=-1;
		isFirstImageCaptured=false;
		imageUploadFlag=false;
		filename=new String[3];
		imagePath=new String[3];
	}
	/**
	 * Produces one pipe-separated line. For example, APP_ID "7", apiName "login" and details
	 * "timeout" give AppId:7|Api:login|Exception:timeout| followed by the current Date's
	 * toString().
	 */
	public static String getCrashlyticsExceptionStr(String apiName, String exceptionDetails) {
		StringBuilder builder = new StringBuilder("AppId:");
		return builder
				.append(APP_ID)
				.append(PARAM_SEPARATOR_PIPE)
				.append("Api:")
				.append(apiName)
				.append(PARAM_SEPARATOR_PIPE)
				.append("Exception:")
				.append(exceptionDetails)
				.append(PARAM_SEPARATOR_PIPE)
				.append(Calendar.getInstance().getTime())
				.toString();
	}
	/**
	 * Appends the separator unconditionally and concatenates appId as is. For example, baseUrl
	 * "/tickets" and appId "42" give "/tickets?app_Id=42".
	 */
	public static String getUrlWithAppId(String baseUrl, String appId) {
		return baseUrl + PARAM_SEPARATOR_QUESTION_MARK + PARAM_APP_ID + appId;
	}

	/**
	 * Classifies the error by substring match on its text, so errorResult must be non-null and
	 * should carry the exception class name. Each branch posts its toast through runOnUiThread,
	 * which lets this be called from a background network thread.
	 */
	public static void handleNetworkIOExcetion(Activity activity, String errorResult, final
	Context context) {
		// The raw text is logged before the branch is chosen, so the full error is recorded even
		// when the toast shows only a generic message.
		Logger.logError(TAG, "error object: "+errorResult);

		// "java.net.SocketTimeoutException" does not contain "java.net.SocketException", so the
		// timeout and socket branches cannot shadow each other. When several names appear, the
		// first matching branch wins.
		if(errorResult.contains("java.net.SocketTimeoutException")) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(context, AppHelper.SOCKETTIMEOUT_ERROR_MESSAGE, Toast.LENGTH_LONG).show();
				}
			});
		} else if(errorResult.contains("java.net.ConnectException")) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(context, AppHelper.CONNECTION_FAILED_ERROR, Toast.LENGTH_LONG).show();
				}
			});
		} else if(errorResult.contains("java.net.SocketException")) {
			// A generic socket failure shows the same connection-failed message as a refused
			// connection.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(context, AppHelper.CONNECTION_FAILED_ERROR, Toast.LENGTH_LONG).show();
				}
			});
		} else {
			// Text naming none of the three exceptions falls back to the generic technical error.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(context, AppHelper.OTHER_TECH_ERROR, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Returns true as soon as any comma-separated token of the second string equals any token of
	 * the first, ignoring case. For example, "Screen,Battery" and "battery" give true.
	 */
	public static boolean isSparePartsAlreadySelected(String missingSpareContainingString,
													  String missingSpareToCheckString) {
		boolean isSpareDuplicate = false;
		// Tokens are not trimmed, so "Screen, Battery" yields " Battery", which does not match
		// "Battery". Two empty strings each split into one empty token and therefore count as a
		// duplicate.
		String [] missingParts = missingSpareContainingString.split(",");
		String [] missingPartsCheck = missingSpareToCheckString.split(",");
		for(int i = 0; i< missingPartsCheck.length; i++){
			for(int j = 0; j< missingParts.length; j++){
				if(missingPartsCheck[i].equalsIgnoreCase(missingParts[j])){
					isSpareDuplicate = true;
					return isSpareDuplicate;
				}
			}
		}
		return isSpareDuplicate;
	}
}
