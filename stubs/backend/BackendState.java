// Part of the backend replacement (see BackendServer): stands in for the state of the app's remote MMS backend.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state of the backend replacement, seeded from a plain data file (see {@link #load()}).
 * Fields are public so tests can read them and set up cases (e.g. a higher minimum version).
 * Guard reads from another thread with {@code synchronized (state)}; the server handles each
 * request under that lock.
 */
public class BackendState {

    /** An employee who may sign up; the device part starts empty and is filled by the routes. */
    public static class Employee {
        public String empId, name, role, approvalStatus, mobile, insightId, reportingTo, coordinatorMobile;
        public boolean active = true;
        /** Registered device: app id made at sign-up, device id sent by the phone. */
        public String appId, deviceId;
        public String pin, otp, fcmToken;
        /** "Y" until a PIN is set, then "N" (sent to the app as pin_reset_flag). */
        public String pinResetFlag = "Y";
        public boolean loggedIn, otpVerified;
    }

    /** A ticket: the MMSTicket fields the app receives (wire keys), plus what only the server knows. */
    public static class Ticket {
        public final ObjectNode fields;
        /** Serial of the ticket's sound box (null = none) and of its terminal (null = not known). */
        public String soundboxSerial, terminalSerial;
        public String verifiedSoundboxSerial, happyCode, rejectReason, rejectedBy;
        public boolean happyCodeValidated;
        /** The last updateFSETickets request as received (closure or revisit), wire keys. */
        public ObjectNode lastUpdate;

        Ticket(ObjectNode fields) {
            this.fields = fields;
        }

        public String get(String key) {
            JsonNode n = fields.get(key);
            return n == null || n.isNull() ? "" : n.asText();
        }

        public String id() { return get("ticketid"); }
        public String ticketNo() { return get("ticket_no"); }
        public String fseId() { return get("fse_id"); }
        public String status() { return get("ticketstatus"); }
        public String requestStatus() { return get("REQUESTSTATUS"); }
        public boolean closed() { return "Problem Solved".equalsIgnoreCase(status()); }
    }

    /** A file received by uploadFileMms. */
    public static class Upload {
        public String fileName, title, docType, fseId, ticketId, ticketNo, appId, originalName;
        public byte[] bytes;
    }

    public String tokenUser, tokenPassword, minVersion, storeUrl;
    public final Map<String, Employee> employees = new LinkedHashMap<>();
    public final List<Ticket> tickets = new ArrayList<>();
    /** GetFieldsValue wire object: remarks, spares, document types, rejection reasons. */
    public ObjectNode fieldValues;
    /** Entries {subject, sub_subject, document_required, config{show_fields, mandatory_fields}}. */
    public ArrayNode subSubjectConfig;
    /** Stock assets per FSE id, Asset wire keys. */
    public final Map<String, ArrayNode> assets = new LinkedHashMap<>();
    public final List<Upload> uploads = new ArrayList<>();
    /** Everything "sent by SMS", in order (also printed to System.out). */
    public final List<String> sms = new ArrayList<>();
    public final List<String> issuedTokens = new ArrayList<>();

    public Employee employee(String empId) {
        return empId == null ? null : employees.get(empId.trim());
    }

    public Employee employeeByAppId(String appId) {
        if (appId == null || appId.isEmpty()) return null;
        for (Employee e : employees.values()) if (appId.equals(e.appId)) return e;
        return null;
    }

    public Ticket ticket(String ticketId) {
        for (Ticket t : tickets) if (t.id().equals(ticketId)) return t;
        return null;
    }

    public Ticket ticketByNo(String ticketNo) {
        for (Ticket t : tickets) if (t.ticketNo().equalsIgnoreCase(ticketNo)) return t;
        return null;
    }

    /** Open tickets assigned to the FSE, in seed order. */
    public List<Ticket> ticketsOf(String fseId) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket t : tickets) if (!t.closed() && t.fseId().equals(fseId)) list.add(t);
        return list;
    }

    public String lastOtp(String empId) {
        Employee e = employee(empId);
        return e == null ? null : e.otp;
    }

    public String lastHappyCode(String ticketId) {
        Ticket t = ticket(ticketId);
        return t == null ? null : t.happyCode;
    }

    public String lastSms() {
        return sms.isEmpty() ? null : sms.get(sms.size() - 1);
    }

    void sendSms(String mobile, String text) {
        String line = "SMS to " + mobile + ": " + text;
        sms.add(line);
        System.out.println(line);
    }

    /**
     * Seed file: system property {@code backend.seed} (a file path), else the class path resource
     * /backend/seed.json, else the relative path stubs/backend/seed.json.
     */
    public static BackendState load() throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        String path = System.getProperty("backend.seed");
        if (path != null && !path.isEmpty()) return fromSeed(mapper.readTree(new File(path)));
        try (InputStream in = BackendState.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) return fromSeed(mapper.readTree(in));
        }
        return fromSeed(mapper.readTree(new File("stubs/backend/seed.json")));
    }

    public static BackendState fromSeed(JsonNode seed) {
        BackendState s = new BackendState();
        s.tokenUser = seed.path("token").path("userName").asText();
        s.tokenPassword = seed.path("token").path("password").asText();
        s.minVersion = seed.path("app").path("minVersion").asText("");
        s.storeUrl = seed.path("app").path("storeUrl").asText("");
        for (JsonNode n : seed.path("employees")) {
            Employee e = new Employee();
            e.empId = n.path("empId").asText();
            e.name = n.path("name").asText();
            e.role = n.path("role").asText();
            e.approvalStatus = n.path("approvalStatus").asText();
            e.mobile = n.path("mobile").asText();
            e.insightId = n.path("insightId").asText();
            e.reportingTo = n.path("reportingTo").asText();
            e.coordinatorMobile = n.path("coordinatorMobile").asText();
            e.active = n.path("active").asBoolean(true);
            s.employees.put(e.empId, e);
        }
        for (JsonNode n : seed.path("tickets")) {
            Ticket t = new Ticket(((ObjectNode) n.path("ticket")).deepCopy());
            t.soundboxSerial = text(n.get("soundboxSerial"));
            t.terminalSerial = text(n.get("terminalSerial"));
            s.tickets.add(t);
        }
        s.fieldValues = seed.path("fieldValues").isObject()
                ? ((ObjectNode) seed.get("fieldValues")).deepCopy() : new ObjectMapper().createObjectNode();
        s.subSubjectConfig = seed.path("subSubjectConfig").isArray()
                ? ((ArrayNode) seed.get("subSubjectConfig")).deepCopy() : new ObjectMapper().createArrayNode();
        seed.path("assets").fields().forEachRemaining(en -> s.assets.put(en.getKey(), ((ArrayNode) en.getValue()).deepCopy()));
        return s;
    }

    private static String text(JsonNode n) {
        return n == null || n.isNull() || n.asText().isEmpty() ? null : n.asText();
    }
}
