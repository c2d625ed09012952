/*
 * Backend replacement: stands in for the app's remote MMS backend (the HTTP API behind
 * app.api.mms.MmsService), for runs and tests on loopback. Routes are MmsService's paths under the
 * base URL. Every route but "token" and "Aesmms/uploadFileMms" takes {"data": <AesCipher text>} and
 * answers the same way, with the app's own AesCipher and key. State lives in memory (BackendState),
 * seeded from stubs/backend/seed.json; every answer is computed from that state and the request.
 * What the real backend would send by SMS (OTPs, happy codes) is printed to System.out.
 */
package backend;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.employee.model.EmployeeInfo;
import app.mms.model.request.TerminalInfoRequest;
import app.model.payload.FcmTokenRequest;
import app.model.payload.FseIdRequest;
import app.model.payload.LoginRequest;
import app.model.payload.PagedFseRequest;
import app.model.payload.TicketAcceptRequest;
import app.otg.mms.core.api.ApiStatus;
import app.util3.AesCipher;
import backend.BackendState.Employee;
import backend.BackendState.Ticket;
import backend.BackendState.Upload;
import fse.ticket.request.AppVersionRequest;
import fse.ticket.request.ChangePinRequest;
import fse.ticket.request.DeviceInfoRequest;
import fse.ticket.request.EmployeeAppRequest;
import fse.ticket.request.FseTicketRequest;
import fse.ticket.request.MerchantOtpRequest;
import fse.ticket.request.SubSubjectConfigRequest;
import fse.ticket.request.TicketContactRequest;
import fse.ticket.request.TicketFseRequest;
import fse.ticket.request.TicketNoRequest;
import fse.ticket.request.TicketRevisitUpdateRequest;
import fse.ticket.request.TicketUpdateRequest;
import fse.ticket.request.TokenRequest;

public class BackendServer {

    /** The one key every AesCipher call of the app uses. */
    public static final String KEY = "AES_KEY_PLACEHOLDER";
    static final String OK = ApiStatus.REST_OK_CODE.getRestApiStatus();
    static final String SUCCESS = ApiStatus.REST_OK_SUCCESS.getRestApiStatus();
    static final String FAIL = "400";
    static final String FAILURE = "Failure";

    interface Route {
        ObjectNode answer(String json) throws Exception;
    }

    private final ObjectMapper mapper = new ObjectMapper().disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final BackendState state;
    private final HttpServer server;
    private int reference = 100000;

    private BackendServer(HttpServer server, BackendState state) {
        this.server = server;
        this.state = state;
        routes.put("validateUserDetails", this::validateUserDetails);
        routes.put("signup", this::signUp);
        routes.put("getlogOnDetails", this::logOn);
        routes.put("changePassword", this::changePassword);
        routes.put("forgetPassword", this::forgetPassword);
        routes.put("deleteAuthEntry", this::deleteAuthEntry);
        routes.put("updateFcmToken", this::updateFcmToken);
        routes.put("getSubSubjectConfig", this::subSubjectConfig);
        routes.put("getAssignedCallMms", this::assignedCalls);
        routes.put("getfseAssetList", this::assetList);
        routes.put("updateFSEAcceptance", this::acceptance);
        routes.put("getFieldValuesForMMS", this::fieldValues);
        routes.put("getMmsTicketInfo", this::ticketInfo);
        routes.put("soundBoxSerialNoVerify", this::verifySoundBox);
        routes.put("checkFSETicketsAssign", this::checkAssign);
        routes.put("updateFSETickets", this::updateTicket);
        routes.put("generateHappyCode", this::generateHappyCode);
        routes.put("validateHappyCode", this::validateHappyCode);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1 with state from the seed file; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        return start(port, BackendState.load());
    }

    public static BackendServer start(int port, BackendState state) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, state);
        http.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public BackendState state() {
        return state;
    }

    public Employee employee(String empId) {
        synchronized (state) { return state.employee(empId); }
    }

    public Ticket ticket(String ticketId) {
        synchronized (state) { return state.ticket(ticketId); }
    }

    public List<Upload> uploads() {
        synchronized (state) { return List.copyOf(state.uploads); }
    }

    public String lastOtp(String empId) {
        synchronized (state) { return state.lastOtp(empId); }
    }

    public String lastHappyCode(String ticketId) {
        synchronized (state) { return state.lastHappyCode(ticketId); }
    }

    public String lastSms() {
        synchronized (state) { return state.lastSms(); }
    }

    /** Runs alone until killed: {@code java backend.BackendServer PORT}. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend replacement listening on " + backend.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, error("Only POST is served"));
                return;
            }
            synchronized (state) {
                if (path.equals("/token")) {
                    token(ex, body);
                    return;
                }
                // After unregister the app sends an empty token until its next start; only a
                // missing header or a token never issued is refused.
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.isEmpty() && !state.issuedTokens.contains(auth)) {
                    send(ex, 401, error("Missing or unknown session token"));
                    return;
                }
                if (path.equals("/Aesmms/uploadFileMms")) {
                    send(ex, 200, upload(ex, body));
                    return;
                }
                Route route = path.startsWith("/Aesmms/") ? routes.get(path.substring("/Aesmms/".length())) : null;
                if (route == null) {
                    send(ex, 404, error("No route " + path));
                    return;
                }
                String json = decrypt(body);
                if (json.isEmpty()) {
                    send(ex, 400, error("Request data could not be decrypted"));
                    return;
                }
                ObjectNode out = mapper.createObjectNode();
                out.put("data", AesCipher.encryptAES256Safe(mapper.writeValueAsString(route.answer(json)), KEY));
                send(ex, 200, out);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, error(String.valueOf(t)));
        }
    }

    private String decrypt(byte[] body) throws IOException {
        String data = mapper.readTree(body).path("data").asText("");
        try {
            return data.isEmpty() ? "" : AesCipher.decryptAES256Safe(data, KEY);
        } catch (LinkageError e) {
            return ""; // run alone: AesCipher logs its failure through android.util.Log, which has no native part here
        }
    }

    private void send(HttpExchange ex, int code, JsonNode body) throws IOException {
        byte[] bytes = mapper.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private ObjectNode error(String message) {
        ObjectNode n = mapper.createObjectNode();
        n.put("error", message);
        return n;
    }

    /** Checks the token user and password; answers a fresh session token in plain "data". */
    private void token(HttpExchange ex, byte[] body) throws IOException {
        String json = decrypt(body);
        TokenRequest req = json.isEmpty() ? null : mapper.readValue(json, TokenRequest.class);
        if (req == null || !state.tokenUser.equals(req.userName) || !state.tokenPassword.equals(req.password)) {
            send(ex, 401, error("Invalid token user or password"));
            return;
        }
        String token = UUID.randomUUID().toString();
        state.issuedTokens.add(token);
        ObjectNode out = mapper.createObjectNode();
        out.put("data", token);
        send(ex, 200, out);
    }

    // ------------------------------------------------------------------ answers: helpers

    private <T> T parse(String json, Class<T> type) throws IOException {
        return mapper.readValue(json, type);
    }

    private ObjectNode obj() {
        return mapper.createObjectNode();
    }

    /** returnCode / returnMessage (and "Success" as text) as StatusResponse-like classes read them. */
    private ObjectNode status(boolean ok, String message) {
        ObjectNode n = obj();
        n.put("returnCode", ok ? OK : FAIL);
        n.put("returnMessage", message);
        n.put("Success", String.valueOf(ok));
        return n;
    }

    /** The employee as the app's EmployeeInfo serializes (the app parses it strictly). */
    private JsonNode employeeInfo(Employee e) {
        EmployeeInfo info = new EmployeeInfo();
        info.setEmpId(e.empId);
        info.setEmpName(e.name);
        info.setReportingTo(e.reportingTo);
        info.setCoordinatorMobile(e.coordinatorMobile);
        info.setMobile(e.mobile);
        info.setEmpRole(e.role);
        info.setApprovalStatus(e.approvalStatus);
        info.setPinResetFlag(e.pinResetFlag);
        info.setAppId(e.appId);
        info.setInsightId(e.insightId);
        return mapper.valueToTree(info);
    }

    /** The employee whose registered device has this app id (and, if given, this emp id). */
    private Employee device(String appId, String empId) {
        Employee e = state.employeeByAppId(appId);
        return e != null && (empId == null || e.empId.equals(empId)) ? e : null;
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    /** Six characters, as the Login header shows an app id (DeviceInfo.getAppIdDisplay: "APP - 123"). */
    private String newAppId() {
        String id;
        do {
            id = "APP" + digits(3);
        } while (state.employeeByAppId(id) != null);
        return id;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String masked(String mobile) {
        return mobile.length() > 4 ? "******" + mobile.substring(mobile.length() - 4) : mobile;
    }

    /** True when version is below minimum, comparing dot-separated numbers; unknown versions pass. */
    static boolean below(String version, String minimum) {
        if (empty(version) || empty(minimum)) return false;
        String[] a = version.trim().split("\\D+"), b = minimum.trim().split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    // ------------------------------------------------------------------ start, sign-up, login, PIN

    /** Splash routing: inactive FSE, forced upgrade; an unknown or empty FSE id is an active user. */
    private ObjectNode validateUserDetails(String json) throws IOException {
        AppVersionRequest req = parse(json, AppVersionRequest.class);
        Employee e = state.employee(req.getFseId());
        boolean active = e == null || e.active;
        boolean upgrade = below(req.getVersion(), state.minVersion);
        ObjectNode n = status(true, !active ? "FSE ID de-activated" : upgrade ? "New version available" : SUCCESS);
        n.put("isActiveUser", active);
        n.put("upgradeFlag", upgrade);
        if (upgrade) n.put("object", state.storeUrl);
        return n;
    }

    /** Registers this device for a known employee: new app id, new OTP by SMS, PIN to be set. */
    private ObjectNode signUp(String json) throws IOException {
        DeviceInfoRequest req = parse(json, DeviceInfoRequest.class);
        if (empty(req.getEmpId())) return status(false, "Please enter identification number");
        Employee e = state.employee(req.getEmpId());
        if (e == null) return status(false, "Employee ID " + req.getEmpId().trim() + " is not registered. Please contact your support team.");
        if (!e.active) return status(false, "Your FSE ID has been de-activated. Please contact your support team.");
        e.appId = newAppId();
        e.deviceId = req.getImeiNumber();
        e.pin = null;
        e.pinResetFlag = "Y";
        e.loggedIn = false;
        e.otpVerified = false;
        e.otp = digits(6);
        state.sendSms(e.mobile, "Your OTP to register your device is " + e.otp);
        ObjectNode n = status(true, "OTP sent to your registered mobile number " + masked(e.mobile));
        n.set("object", employeeInfo(e));
        return n;
    }

    /** Login by app id: the OTP answers "Success-passwordReset", the PIN "Success" with the employee. */
    private ObjectNode logOn(String json) throws IOException {
        LoginRequest req = parse(json, LoginRequest.class);
        Employee e = device(req.getAppId(), null);
        if (e == null) return status(false, "This device is not registered. Please sign up again.");
        if (!e.active) return status(false, "Your FSE ID has been de-activated. Please contact your support team.");
        if (below(req.getAppVersion(), state.minVersion)) {
            ObjectNode n = status(true, "Please update this app from Google Playstore");
            n.put("object", state.storeUrl);
            return n;
        }
        String password = req.getPassword() == null ? "" : req.getPassword();
        ObjectNode n;
        if (e.otp != null && e.otp.equals(password)) {
            e.otpVerified = true;
            n = status(true, "Success-passwordReset");
        } else if (e.pin != null && e.pin.equals(password)) {
            e.loggedIn = true;
            e.fcmToken = req.getFcmToken();
            n = status(true, "Success");
        } else {
            return status(false, e.otp == null ? "Invalid PIN" : e.pin == null ? "Invalid OTP" : "Invalid PIN or OTP");
        }
        n.set("objectNew", employeeInfo(e));
        return n;
    }

    /** Sets a new 6-digit PIN after an OTP login or from a logged-in session. */
    private ObjectNode changePassword(String json) throws IOException {
        ChangePinRequest req = parse(json, ChangePinRequest.class);
        Employee e = device(req.getAppId(), req.getFseId());
        if (e == null) return status(false, "This device is not registered for " + req.getFseId());
        if (!e.otpVerified && !e.loggedIn) return status(false, "Please log in with your OTP first");
        if (req.getNewPwd() == null || !req.getNewPwd().matches("\\d{6}")) return status(false, "PIN must be 6 digits");
        e.pin = req.getNewPwd();
        e.otp = null;
        e.otpVerified = false;
        e.pinResetFlag = "N";
        ObjectNode n = status(true, "PIN changed successfully");
        n.set("object", employeeInfo(e));
        return n;
    }

    /** Makes a new OTP for the registered device of the employee and sends it by SMS. */
    private ObjectNode forgetPassword(String json) throws IOException {
        EmployeeAppRequest req = parse(json, EmployeeAppRequest.class);
        Employee e = state.employee(req.getEmpId());
        if (e == null) return status(false, "Employee ID " + req.getEmpId() + " is not registered");
        if (e.appId == null || !e.appId.equals(req.getAppId())) return status(false, "This device is not registered for " + e.empId);
        e.otp = digits(6);
        state.sendSms(e.mobile, "Your OTP to reset your PIN is " + e.otp);
        return status(true, SUCCESS);
    }

    /** Forgets the device registered under the app id. */
    private ObjectNode deleteAuthEntry(String json) throws IOException {
        SubSubjectConfigRequest req = parse(json, SubSubjectConfigRequest.class);
        Employee e = device(req.appId, null);
        if (e == null) return status(false, "No device is registered with this app id");
        e.appId = null;
        e.deviceId = null;
        e.pin = null;
        e.otp = null;
        e.fcmToken = null;
        e.pinResetFlag = "Y";
        e.loggedIn = false;
        e.otpVerified = false;
        return status(true, "Device unregistered successfully");
    }

    private ObjectNode updateFcmToken(String json) throws IOException {
        FcmTokenRequest req = parse(json, FcmTokenRequest.class);
        Employee e = device(req.getAppId(), null);
        if (e == null) return status(false, "This device is not registered");
        e.fcmToken = req.getFcmToken();
        return status(true, SUCCESS);
    }

    // ------------------------------------------------------------------ dashboard

    /** Field config per subject / sub-subject, read by ResolveUnResolveActivity with org.json. */
    private ObjectNode subSubjectConfig(String json) throws IOException {
        SubSubjectConfigRequest req = parse(json, SubSubjectConfigRequest.class);
        if (device(req.appId, null) == null) return status(false, "This device is not registered");
        ObjectNode n = status(true, SUCCESS);
        n.putObject("result").set("data", state.subSubjectConfig.deepCopy());
        return n;
    }

    /** MMSTicketResponse: the FSE's open tickets, paged by offset / limit. */
    private ObjectNode assignedCalls(String json) throws IOException {
        PagedFseRequest req = parse(json, PagedFseRequest.class);
        if (device(req.getAppId(), req.getFseId()) == null) return status(false, "This device is not registered for " + req.getFseId());
        List<Ticket> list = state.ticketsOf(req.getFseId());
        int offset = Math.max(0, toInt(req.getOffset(), 0));
        int limit = Math.max(0, toInt(req.getLimit(), list.size()));
        ObjectNode n = status(true, SUCCESS);
        ArrayNode result = n.putArray("result");
        for (Ticket t : list.subList(Math.min(offset, list.size()), Math.min(list.size(), offset + limit))) result.add(t.fields.deepCopy());
        n.put("totalCount", list.size());
        return n;
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** StockINOUTResponse: responseText, result {Response, assets}. */
    private ObjectNode assetList(String json) throws IOException {
        FseIdRequest req = parse(json, FseIdRequest.class);
        Employee e = state.employee(req.getFseId());
        ObjectNode n = obj();
        ObjectNode result = n.putObject("result");
        if (e == null) {
            n.put("responseText", FAILURE);
            result.put("Response", "No FSE found with id " + req.getFseId());
            return n;
        }
        ArrayNode assets = state.assets.get(e.empId);
        n.put("responseText", SUCCESS);
        result.put("Response", SUCCESS);
        result.set("assets", assets == null ? mapper.createArrayNode() : assets.deepCopy());
        return n;
    }

    /** Accept ("1") or reject ("2", with a reason) a new ticket; a rejected ticket is unassigned. */
    private ObjectNode acceptance(String json) throws IOException {
        TicketAcceptRequest req = parse(json, TicketAcceptRequest.class);
        boolean reject = "2".equals(req.getAcceptanceStatus());
        Ticket t = state.ticket(req.getTicketId());
        String refusal = device(req.getAppId(), req.getFseId()) == null ? "This device is not registered for " + req.getFseId()
                : t == null ? "Ticket " + req.getTicketId() + " not found"
                : !t.fseId().equals(req.getFseId()) ? "Ticket " + t.ticketNo() + " is not assigned to you"
                : !empty(t.requestStatus()) && !"P".equalsIgnoreCase(t.requestStatus()) ? "Ticket " + t.ticketNo() + " is not new"
                : !reject && !"1".equals(req.getAcceptanceStatus()) ? "Unknown acceptance status " + req.getAcceptanceStatus()
                : reject && empty(req.getReason()) ? "Please select a reason for rejection"
                : reject && !contains(state.fieldValues.path("rejectReasons"), req.getReason()) ? "Unknown rejection reason" : null;
        String message;
        if (refusal == null && reject) {
            t.rejectReason = req.getReason();
            t.rejectedBy = req.getFseId();
            t.fields.put("fse_id", "");
            t.fields.put("REQUESTSTATUS", "R");
            t.fields.put("acceptance_status", "2");
            t.fields.put("ticketstatus", "Rejected");
            t.fields.put("modified_time", now());
            message = "Ticket " + t.ticketNo() + " rejected";
        } else if (refusal == null) {
            t.fields.put("REQUESTSTATUS", "A");
            t.fields.put("acceptance_status", "1");
            t.fields.put("ticketstatus", "Accepted");
            t.fields.put("modified_time", now());
            message = "Ticket " + t.ticketNo() + " accepted";
        } else {
            message = refusal;
        }
        boolean ok = refusal == null;
        ObjectNode n = obj();
        n.put("responseCode", ok ? OK : FAIL);
        n.put("responseText", ok ? SUCCESS : FAILURE);
        n.put("reference_number", "REF" + reference++);
        ObjectNode result = n.putObject("result");
        result.put("data", ok ? message : "");
        if (reject) {
            n.put("Success", ok);
            n.put("ErrorMessage", ok ? "" : message);
        } else {
            n.put("Success", String.valueOf(ok));
            n.put("returnMessage", message);
            result.put("Reason", ok ? "" : message);
        }
        return n;
    }

    private static boolean contains(JsonNode list, String value) {
        for (JsonNode n : list) if (n.asText().equalsIgnoreCase(value)) return true;
        return false;
    }

    // ------------------------------------------------------------------ closing a ticket

    /** GetFieldViewResponse: Success, result = GetFieldsValue (remarks, spares, documents, reasons). */
    private ObjectNode fieldValues(String json) throws IOException {
        TicketNoRequest req = parse(json, TicketNoRequest.class);
        ObjectNode n = obj();
        String refusal = device(req.getAppId(), null) == null ? "This device is not registered"
                : state.ticketByNo(req.getTicketNo()) == null ? "Ticket " + req.getTicketNo() + " not found" : null;
        n.put("Success", refusal == null);
        n.put("returnMessage", refusal == null ? SUCCESS : refusal);
        if (refusal == null) n.set("result", state.fieldValues.deepCopy());
        return n;
    }

    /** TicketResponseNew: the terminal serial of the ticket, for an asset swap. */
    private ObjectNode ticketInfo(String json) throws IOException {
        FseTicketRequest req = parse(json, FseTicketRequest.class);
        Ticket t = state.ticketByNo(req.getTicketNo());
        String refusal = device(req.getAppId(), req.getFseId()) == null ? "This device is not registered for " + req.getFseId()
                : t == null ? "Ticket " + req.getTicketNo() + " not found"
                : !t.fseId().equals(req.getFseId()) ? "Ticket " + t.ticketNo() + " is not assigned to you"
                : t.terminalSerial == null ? "Serial number not available for ticket " + t.ticketNo() : null;
        ObjectNode n = obj();
        n.put("Success", refusal == null);
        n.put("responseText", refusal == null ? SUCCESS : refusal);
        if (refusal == null) {
            ObjectNode otg = n.putArray("result").addObject();
            for (String key : new String[]{"ticketid", "ticket_no", "TID", "MID", "MODELNAME", "asset_model"}) otg.put(key, t.get(key));
            otg.put("serialnumber", t.terminalSerial);
            otg.put("terminal_serial_no", t.terminalSerial);
        }
        return n;
    }

    /** TransactionResponse: checks a scanned / typed serial against the sound box of the terminal's ticket. */
    private ObjectNode verifySoundBox(String json) throws IOException {
        TerminalInfoRequest req = parse(json, TerminalInfoRequest.class);
        Ticket t = null;
        for (Ticket c : state.tickets)
            if (!c.closed() && !empty(req.getTid()) && c.get("TID").equalsIgnoreCase(req.getTid())
                    && (empty(req.getCustomer()) || c.get("customer").equalsIgnoreCase(req.getCustomer()))) t = c;
        String serial = req.getSerialNo() == null ? "" : req.getSerialNo().trim();
        String refusal = t == null ? "No open ticket found for terminal " + req.getTid()
                : t.soundboxSerial == null ? "No sound box is mapped to terminal " + req.getTid()
                : serial.isEmpty() ? "Serial number is empty"
                : !t.soundboxSerial.equalsIgnoreCase(serial) ? "Serial number " + serial + " does not match the sound box of terminal " + req.getTid()
                : null;
        if (refusal == null) t.verifiedSoundboxSerial = serial;
        ObjectNode n = obj();
        n.put("referenceNumber", "REF" + reference++);
        n.put("responseCode", refusal == null ? "00" : "01");
        n.put("responseText", refusal == null ? SUCCESS : FAILURE);
        n.putObject("result").put("description", refusal == null ? "Sound box serial number " + serial + " verified" : refusal);
        return n;
    }

    /** CheckFSETicketAssignResponse: is the ticket still open and assigned to this FSE? */
    private ObjectNode checkAssign(String json) throws IOException {
        TicketFseRequest req = parse(json, TicketFseRequest.class);
        Ticket t = state.ticket(req.getTicketId());
        String refusal = device(req.getAppId(), req.getFseId()) == null ? "This device is not registered for " + req.getFseId()
                : t == null ? "Ticket " + req.getTicketId() + " not found" : null;
        ObjectNode n = obj();
        n.put("Success", refusal == null);
        n.put("responseText", refusal == null ? SUCCESS : refusal);
        n.put("returnMessage", refusal == null ? SUCCESS : refusal);
        n.put("reference_number", "REF" + reference++);
        if (refusal == null) {
            ObjectNode data = n.putObject("result").putObject("data");
            data.put("assign_status", String.valueOf(t.fseId().equals(req.getFseId()) && !t.closed()));
            data.put("current_time", now());
        }
        return n;
    }

    /**
     * Records a closure (TicketUpdateRequest) or a revisit (TicketRevisitUpdateRequest): status,
     * remarks, spares, serials, satisfaction, revisit date and time. "Problem Solved" closes the
     * ticket; it then needs the verified sound box serial and, with happy code flag Y, a validated
     * happy code ("Happy") or an uploaded document ("Manual").
     */
    private ObjectNode updateTicket(String json) throws IOException {
        ObjectNode tree = (ObjectNode) mapper.readTree(json);
        TicketUpdateRequest r = parse(json, TicketUpdateRequest.class); // the keys both update requests share
        Map<String, String> v = new LinkedHashMap<>();
        v.put("app", r.getAppId());
        v.put("fse", r.getFseId());
        v.put("ticket", r.getTicketId());
        v.put("ticketstatus", r.getTicketStatus());
        v.put("standard_remark", r.getStandardRemark());
        v.put("closure_remark", r.getClosureRemark());
        v.put("missing_spares", r.getMissingSpares());
        v.put("damaged_spares", r.getDamagedSpares());
        v.put("additional_spares", r.getAdditionalSpares());
        v.put("serialnumber", r.getSerialNumber());
        v.put("soundbox_serial_no", r.getSoundboxSerialNo());
        v.put("merchant_satisfaction", r.getMerchantSatisfaction());
        v.put("last_description", r.getDescription());
        v.put("new_sim_no", r.getNewSimNumber());
        v.put("paper_rolls_qty_delivered", r.getPaperRollsQtyDelivered());
        v.put("asset_swap", r.getAssetSwap());
        if (tree.has("revisit_date") || tree.has("revisit_time")) {
            TicketRevisitUpdateRequest revisit = parse(json, TicketRevisitUpdateRequest.class);
            v.put("revisit_date", revisit.getRevisitDate());
            v.put("revisit_time", revisit.getRevisitTime());
        }
        Ticket t = state.ticket(v.get("ticket"));
        String status = v.get("ticketstatus");
        boolean solved = "Problem Solved".equalsIgnoreCase(status);
        String satisfaction = v.get("merchant_satisfaction");
        String refusal = device(v.get("app"), v.get("fse")) == null ? "This device is not registered for " + v.get("fse")
                : t == null ? "Ticket " + v.get("ticket") + " not found"
                : !t.fseId().equals(v.get("fse")) ? "Ticket " + t.ticketNo() + " is not assigned to you"
                : t.closed() ? "Ticket " + t.ticketNo() + " is already closed"
                : empty(t.requestStatus()) || "P".equalsIgnoreCase(t.requestStatus()) ? "Ticket " + t.ticketNo() + " is not accepted yet"
                : empty(status) ? "Ticket status is missing" : null;
        if (refusal == null && solved && t.soundboxSerial != null && !t.soundboxSerial.equalsIgnoreCase(v.get("soundbox_serial_no")))
            refusal = "Sound box serial number is not verified for ticket " + t.ticketNo();
        if (refusal == null && solved && "Y".equalsIgnoreCase(t.get("HAPPYCODEFLAG"))) {
            boolean happy = "Happy".equalsIgnoreCase(satisfaction) && t.happyCodeValidated
                    && t.happyCode != null && t.happyCode.equals(r.getHappyCode());
            boolean manual = "Manual".equalsIgnoreCase(satisfaction) && state.uploads.stream().anyMatch(u -> t.id().equals(u.ticketId));
            if (!happy && !manual) refusal = "Happy code is not validated for ticket " + t.ticketNo();
        }
        ObjectNode n = obj();
        n.put("reference_number", "REF" + reference++);
        ObjectNode result = n.putObject("result");
        if (refusal != null) {
            n.put("Success", "false");
            n.put("responseText", FAILURE);
            n.put("returnMessage", refusal);
            result.put("Reason", refusal);
            return n;
        }
        for (Map.Entry<String, String> en : v.entrySet())
            if (!en.getKey().equals("app") && !en.getKey().equals("fse") && !en.getKey().equals("ticket") && !empty(en.getValue()))
                t.fields.put(en.getKey(), en.getValue());
        if (!empty(v.get("standard_remark"))) t.fields.put("LASTUPDATEDREMARK", v.get("standard_remark"));
        t.fields.put("modified_time", now());
        t.fields.put("LASTATTEMPTEDDATE", now());
        if (solved) t.fields.put("REQUESTSTATUS", "C");
        t.lastUpdate = tree;
        n.put("Success", "true");
        n.put("responseText", SUCCESS);
        n.put("returnMessage", SUCCESS);
        result.put("data", "Ticket " + t.ticketNo() + " updated: " + status);
        result.put("Reason", "");
        return n;
    }

    /** Makes a happy code for a ticket with happy code flag Y and sends it to the merchant by SMS. */
    private ObjectNode generateHappyCode(String json) throws IOException {
        TicketContactRequest req = parse(json, TicketContactRequest.class);
        Ticket t = state.ticketByNo(req.getTicketNo());
        String mobile = req.getTicketMobileNumber() != null && req.getTicketMobileNumber().length() == 10
                ? req.getTicketMobileNumber() : req.getMobileNumber();
        String refusal = device(req.getAppId(), req.getFseId()) == null ? "This device is not registered for " + req.getFseId()
                : t == null ? "Ticket " + req.getTicketNo() + " not found"
                : !t.fseId().equals(req.getFseId()) ? "Ticket " + t.ticketNo() + " is not assigned to you"
                : !"Y".equalsIgnoreCase(t.get("HAPPYCODEFLAG")) ? "Happy code is not required for ticket " + t.ticketNo()
                : empty(mobile) ? "Merchant mobile number not available" : null;
        if (refusal != null) return status(false, refusal);
        mobile = mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile;
        t.happyCode = digits(6);
        t.happyCodeValidated = false;
        state.sendSms(mobile, "Happy code for ticket " + t.ticketNo() + " is " + t.happyCode + ". Share it with the engineer once your issue is resolved.");
        ObjectNode n = status(true, "Happy code sent to merchant mobile number " + masked(mobile));
        n.put("mobileNumber", mobile);
        n.put("status", "SENT");
        return n;
    }

    private ObjectNode validateHappyCode(String json) throws IOException {
        MerchantOtpRequest req = parse(json, MerchantOtpRequest.class);
        Ticket t = state.ticketByNo(req.getTicketNo());
        String refusal = device(req.getAppId(), null) == null ? "This device is not registered"
                : t == null ? "Ticket " + req.getTicketNo() + " not found"
                : t.happyCode == null ? "No happy code was sent for ticket " + t.ticketNo()
                : !t.happyCode.equals(req.getMerchantOtp() == null ? "" : req.getMerchantOtp().trim()) ? "Invalid happy code" : null;
        if (refusal != null) return status(false, refusal);
        t.happyCodeValidated = true;
        return status(true, "Happy code validated successfully");
    }

    // ------------------------------------------------------------------ upload (multipart, plain JSON answer)

    /** Stores a PDF sent as multipart (parts title, doctype, fseId, ticketId, ticketNo, appId, file). */
    private ObjectNode upload(HttpExchange ex, byte[] body) {
        String boundary = null;
        for (String type : ex.getRequestHeaders().getOrDefault("Content-Type", List.of())) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) boundary = m.group(1);
        }
        Map<String, String> parts = new HashMap<>();
        byte[] file = null;
        String original = null;
        if (boundary != null) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delimiter, start);
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headerEnd < 0 || headerEnd > next) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (fileName.find()) {
                    file = content;
                    original = fileName.group(1);
                } else if (name.find()) {
                    parts.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }
        Ticket t = state.ticket(parts.get("ticketId"));
        String refusal = boundary == null ? "Expected a multipart upload"
                : device(parts.get("appId"), parts.get("fseId")) == null ? "This device is not registered for " + parts.get("fseId")
                : t == null ? "Ticket " + parts.get("ticketId") + " not found"
                : !t.fseId().equals(parts.get("fseId")) ? "Ticket " + t.ticketNo() + " is not assigned to you"
                : file == null || file.length == 0 ? "No file received"
                : file.length < 4 || !new String(file, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF") ? "Only PDF documents are accepted"
                : null;
        ObjectNode n = status(refusal == null, refusal == null ? "File uploaded successfully" : refusal);
        n.remove("Success");
        if (refusal != null) return n;
        Upload u = new Upload();
        u.title = parts.get("title");
        u.docType = parts.get("doctype");
        u.fseId = parts.get("fseId");
        u.ticketId = parts.get("ticketId");
        u.ticketNo = parts.get("ticketNo");
        u.appId = parts.get("appId");
        u.originalName = original;
        u.bytes = file;
        String base = (empty(u.ticketNo) ? t.ticketNo() : u.ticketNo).replaceAll("[^A-Za-z0-9_-]", "_");
        long count = state.uploads.stream().filter(x -> x.fileName.startsWith(base + "_")).count();
        u.fileName = base + "_" + (count + 1) + ".pdf";
        state.uploads.add(u);
        n.put("fileName", u.fileName);
        return n;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
