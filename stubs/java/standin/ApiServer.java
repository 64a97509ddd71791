/*
 * STAND-IN for the company's API server, which can't be had here. It answers every call of the
 * app's ApiInterface on 127.0.0.1 from the records in api-data.json, and does the real work on
 * them: lookups filter the records by the values sent, login checks the user id and password,
 * rates come from the rate table and the weights sent, and updates change the DRS records that
 * later details, CNNO status and summary calls read. Nothing is written back to the file.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class ApiServer {
    private final HttpServer server;
    private final JsonObject data;
    /** Signature images and POD photos received, by CNNO. */
    final Map<String, byte[]> signatures = new HashMap<>();
    final Map<String, byte[]> podPhotos = new HashMap<>();

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("api-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a stand-in with fresh records; port 0 takes a free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer = new ApiServer(port);
        apiServer.server.start();
        return apiServer;
    }

    /** The base URL the app's ApiClient takes. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("api.port", "8080"));
        System.out.println("API stand-in at " + start(port).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = new JsonObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        // DRS calls send their request's JSON under "request".
        if (request.has("request")) {
            request = new JsonParser().parse(request.get("request").getAsString()).getAsJsonObject();
        }
        String part = exchange.getRequestURI().getPath().split("/")[1];
        JsonObject answer;
        synchronized (this) {
            answer = answer(part, str(request, "action"), request);
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : out.length);
        if (answer != null) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private JsonObject answer(String part, String action, JsonObject r) {
        switch (part + "/" + action) {
            case "api/awbTrack": return awbTrack(str(r, "cnno"));
            case "api/city": return cityList();
            case "api/network": return network(str(r, "type"), str(r, "id"));
            case "api/pincode": return pincode(str(r, "pincode"));
            case "api/rateCard": return rateCard(r);
            case "api/updates": return updates();
            case "drs/LoginCheck": return login(str(r, "userid"), str(r, "password"));
            case "drs/get_ndl_reason": return ndlReasons();
            case "drs/GetCnnDetails": return drsDetails(str(r, "username"), str(r, "drs_no"));
            case "drs/GetDrsList": return drsList(str(r, "username"), str(r, "drs_no"), str(r, "All"));
            case "drs/GetCnnStatus": return cnnoStatus(str(r, "username"), str(r, "cnn_no"));
            case "drs/GetDrsSummary": return drsSummary(str(r, "username"));
            case "drs/UpdateDelivery": return updateDelivery(r);
            case "pod/UpdatePod": return updatePod(str(r, "username"), str(r, "cnn_no"), str(r, "pod_base64"));
            default: return null;
        }
    }

    // ---- public lookups ----

    private JsonObject awbTrack(String cnno) {
        JsonObject answer = new JsonObject();
        for (JsonObject shipment : list("shipments")) {
            if (shipment.get("ccno").getAsString().equalsIgnoreCase(cnno)) {
                answer.add("awb", shipment);
            }
        }
        return answer;
    }

    private JsonObject cityList() {
        JsonArray cities = new JsonArray();
        for (String city : cities()) {
            JsonObject record = new JsonObject();
            record.addProperty("city_name", city);
            cities.add(record);
        }
        JsonObject answer = new JsonObject();
        answer.add("city", cities);
        return answer;
    }

    /** type "1": the branch of a pincode; otherwise the branches of a city. */
    private JsonObject network(String type, String id) {
        JsonObject pincode = "1".equals(type) ? find("pincodes", "pincode", id) : null;
        JsonArray branches = new JsonArray();
        for (JsonObject branch : list("branches")) {
            if (pincode != null ? str(branch, "branch_code").equals(str(pincode, "branch_code"))
                    : !"1".equals(type) && str(branch, "city").equalsIgnoreCase(id)) {
                branches.add(branch);
            }
        }
        JsonObject answer = new JsonObject();
        if (branches.size() > 0) {
            answer.add("branch", branches);
        }
        return answer;
    }

    private JsonObject pincode(String pincode) {
        JsonObject answer = new JsonObject();
        JsonObject record = find("pincodes", "pincode", pincode);
        if (record != null) {
            JsonObject branch = find("branches", "branch_code", str(record, "branch_code"));
            JsonObject values = new JsonObject();
            values.addProperty("city", str(branch, "city"));
            values.addProperty("branchname", str(branch, "branch_name"));
            values.addProperty("branchcode", str(branch, "branch_code"));
            values.addProperty("servicetype", str(record, "servicetype"));
            values.addProperty("product", str(record, "product"));
            values.addProperty("service", str(record, "service"));
            values.addProperty("branchphone", str(branch, "branch_phone"));
            answer.add("pincode", values);
        }
        return answer;
    }

    /**
     * The rates of the document type and mode for the route's zone (LOCAL within one city,
     * NATIONAL between two), charged on the greater of the actual and the volumetric weight in
     * slabs of 0.5 Kg: the first slab at "first", each further one at "additional".
     */
    private JsonObject rateCard(JsonObject r) {
        String from = cityOf(str(r, "from_city"), str(r, "from_pincode"));
        String to = cityOf(str(r, "to_city"), str(r, "to_pincode"));
        JsonObject answer = new JsonObject();
        if (from == null || to == null) {
            return answer;
        }
        String zone = from.equals(to) ? "LOCAL" : "NATIONAL";
        double weight = Math.max(Math.max(number(str(r, "act_wgt")), number(str(r, "met_wgt"))), 0.5);
        int slabs = (int) Math.ceil(weight / 0.5);
        JsonArray ratecards = new JsonArray();
        for (JsonObject rate : list("rates")) {
            if (str(rate, "doc_type").equals(str(r, "doc_type")) && str(rate, "mode").equals(str(r, "mode"))
                    && str(rate, "zone").equals(zone)) {
                JsonObject card = new JsonObject();
                card.addProperty("producttype", str(rate, "producttype"));
                card.addProperty("modetype", str(rate, "modetype"));
                card.addProperty("rate", String.valueOf(rate.get("first").getAsInt()
                        + (slabs - 1) * rate.get("additional").getAsInt()));
                ratecards.add(card);
            }
        }
        answer.add("ratecards", ratecards);
        return answer;
    }

    private JsonObject updates() {
        JsonObject updates = new JsonObject();
        updates.add("alerts", data.get("alerts"));
        JsonObject answer = new JsonObject();
        answer.add("updates", updates);
        return answer;
    }

    // ---- DRS ----

    private JsonObject login(String userid, String password) {
        JsonObject user = find("users", "userid", userid);
        JsonObject answer = status(user != null && str(user, "password").equals(password), null);
        if (answer.get("status").getAsBoolean()) {
            answer.addProperty("username", str(user, "username"));
            answer.addProperty("user_id", str(user, "userid"));
        }
        return answer;
    }

    private JsonObject ndlReasons() {
        JsonObject answer = status(true, null);
        answer.add("body", data.get("ndl_reasons"));
        return answer;
    }

    private JsonObject drsDetails(String username, String drsNo) {
        for (JsonObject sheet : sheets(username)) {
            if (str(sheet, "dmf_mfno").equalsIgnoreCase(drsNo)) {
                int notUpdated = 0;
                for (JsonObject cnno : cnnos(sheet)) {
                    notUpdated += str(cnno, "dmf_cn_status").isEmpty() ? 1 : 0;
                }
                JsonObject answer = status(true, null);
                answer.add("body", sheet.get("cnnos"));
                answer.addProperty("not_updated", notUpdated);
                return answer;
            }
        }
        return status(false, "DRS " + drsNo + " is not one of yours.");
    }

    /** All "1": every sheet of the user; otherwise the one numbered drs_no. */
    private JsonObject drsList(String username, String drsNo, String all) {
        JsonArray body = new JsonArray();
        for (JsonObject sheet : sheets(username)) {
            if ("1".equals(all) || str(sheet, "dmf_mfno").equalsIgnoreCase(drsNo)) {
                JsonObject record = new JsonObject();
                record.addProperty("dmf_mfno", str(sheet, "dmf_mfno"));
                record.addProperty("date", str(sheet, "date"));
                record.addProperty("nos", cnnos(sheet).size() + " CNNO(S)");
                body.add(record);
            }
        }
        if (body.size() == 0) {
            return status(false, "NO RECORDS FOUND");
        }
        JsonObject answer = status(true, null);
        answer.add("body", body);
        return answer;
    }

    private JsonObject cnnoStatus(String username, String cnnNo) {
        JsonObject cnno = findCnno(username, cnnNo);
        if (cnno == null) {
            return status(false, "CNNO " + cnnNo + " is not on your DRS.");
        }
        if (!str(cnno, "dmf_cn_status").isEmpty()) {
            return status(false, "CNNO " + cnnNo + " is already updated: " + str(cnno, "status") + ".");
        }
        return status(true, "CNNO " + cnnNo + " can be updated.");
    }

    private JsonObject drsSummary(String username) {
        int drs = 0, total = 0, delivered = 0, notDelivered = 0;
        for (JsonObject sheet : sheets(username)) {
            drs++;
            for (JsonObject cnno : cnnos(sheet)) {
                total++;
                delivered += "D".equals(str(cnno, "dmf_cn_status")) ? 1 : 0;
                notDelivered += "N".equals(str(cnno, "dmf_cn_status")) ? 1 : 0;
            }
        }
        JsonObject answer = status(drs > 0, null);
        answer.addProperty("total_drs", drs);
        answer.addProperty("total_cnno", total);
        answer.addProperty("delivered", delivered);
        answer.addProperty("not_delivered", notDelivered);
        answer.addProperty("pending", total - delivered - notDelivered);
        return answer;
    }

    /**
     * Marks the user's open CNNOs of cnn_no delivered ("D", with the signature image in base64) or
     * not delivered ("N", with a known reason code in ndl).
     */
    private JsonObject updateDelivery(JsonObject r) {
        String deliveryStatus = str(r, "delivery_status");
        JsonObject reason = find("ndl_reasons", "ndel_code", str(r, "ndl"));
        byte[] signature = decode(str(r, "base64"));
        if ("N".equals(deliveryStatus) && reason == null) {
            return status(false, "Please select a reason for non-delivery.");
        }
        if ("D".equals(deliveryStatus) && signature == null) {
            return status(false, "The receiver's signature is missing.");
        }
        if (!"N".equals(deliveryStatus) && !"D".equals(deliveryStatus)) {
            return status(false, "Unknown delivery status.");
        }
        int updated = 0;
        for (String cnnNo : str(r, "cnn_no").split(",")) {
            JsonObject cnno = findCnno(str(r, "username"), cnnNo.trim());
            if (cnno != null && str(cnno, "dmf_cn_status").isEmpty()) {
                cnno.addProperty("dmf_cn_status", deliveryStatus);
                cnno.addProperty("status", "D".equals(deliveryStatus) ? "Delivered"
                        : "Not Delivered - " + str(reason, "ndel_desc"));
                cnno.addProperty("remarks", str(r, "remarks"));
                if (signature != null) {
                    signatures.put(cnnNo.trim(), signature);
                }
                updated++;
            }
        }
        return updated == 0 ? status(false, "No open CNNO of yours to update.")
                : status(true, updated + " CNNO(S) updated successfully.");
    }

    private JsonObject updatePod(String username, String cnnNo, String podBase64) {
        byte[] photo = decode(podBase64);
        int stored = 0;
        for (String one : cnnNo.split(",")) {
            JsonObject cnno = findCnno(username, one.trim());
            if (photo != null && cnno != null && "D".equals(str(cnno, "dmf_cn_status"))) {
                podPhotos.put(one.trim(), photo);
                stored++;
            }
        }
        return stored == 0 ? status(false, "POD not stored.") : status(true, "POD stored for " + stored + " CNNO(S).");
    }

    // ---- records ----

    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double number(String text) {
        String digits = text.replaceAll("[^0-9.].*$", "");
        try {
            return digits.isEmpty() ? 0 : Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] decode(String base64) {
        try {
            byte[] bytes = Base64.getDecoder().decode(base64);
            return bytes.length == 0 ? null : bytes;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static JsonObject status(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        if (message != null) {
            answer.addProperty("message", message);
        }
        return answer;
    }

    private List<JsonObject> list(String name) {
        return objects(data.getAsJsonArray(name));
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : array) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    private JsonObject find(String name, String key, String value) {
        for (JsonObject record : list(name)) {
            if (str(record, key).equalsIgnoreCase(value)) {
                return record;
            }
        }
        return null;
    }

    private TreeSet<String> cities() {
        TreeSet<String> cities = new TreeSet<>();
        for (JsonObject branch : list("branches")) {
            cities.add(str(branch, "city"));
        }
        return cities;
    }

    /** The known city named, or else the city of the pincode's branch; null when neither is known. */
    private String cityOf(String city, String pincode) {
        if (!city.isEmpty()) {
            return cities().contains(city.toUpperCase()) ? city.toUpperCase() : null;
        }
        JsonObject record = find("pincodes", "pincode", pincode);
        return record == null ? null : str(find("branches", "branch_code", str(record, "branch_code")), "city");
    }

    private List<JsonObject> sheets(String username) {
        List<JsonObject> sheets = new ArrayList<>();
        for (JsonObject sheet : list("drs")) {
            if (str(sheet, "username").equals(username)) {
                sheets.add(sheet);
            }
        }
        return sheets;
    }

    private static List<JsonObject> cnnos(JsonObject sheet) {
        return objects(sheet.getAsJsonArray("cnnos"));
    }

    private JsonObject findCnno(String username, String cnnNo) {
        for (JsonObject sheet : sheets(username)) {
            for (JsonObject cnno : cnnos(sheet)) {
                if (str(cnno, "dmf_cnno").equalsIgnoreCase(cnnNo)) {
                    return cnno;
                }
            }
        }
        return null;
    }
}
