/*
 * Replacement of the app's company backend (stand-in, not the real server). It serves the two
 * scripts the app calls, /gw/login_app.php and /post_it/view/action/Memo_Action.php, over HTTPS
 * on localhost, with users from users.txt beside it and notes stored per user under a data folder.
 *
 * Run:   java stubs/backend/BackendServer.java PORT [DATA_DIR [USERS_FILE]]   (from the repo root)
 * Login: domain "localhost:PORT" in the login form.
 * TLS:   on first start keytool writes DATA_DIR/localhost.p12 (self-signed, CN=localhost, SAN
 *        dns:localhost,ip:127.0.0.1, key password "changeit"). The JVM that runs the app trusts it
 *        with -Djavax.net.ssl.trustStore=DATA_DIR/localhost.p12 (no trustStore password needed).
 * Tests: BackendServer.start(port, dataDir) in-process, stop() when done.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    public static final String STORE_PASSWORD = "changeit";
    static final String LOGIN_PATH = "/gw/login_app.php";
    static final String ACTION_PATH = "/post_it/view/action/Memo_Action.php";

    private final HttpsServer server;
    private final ExecutorService pool;
    private final File dataDir;
    private final File keyStore;
    private final Map<String, String[]> users = new HashMap<String, String[]>(); // userId -> passwd, u_no, cn
    private State state;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        File dataDir = new File(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + "/painting-backend");
        File usersFile = args.length > 2 ? new File(args[2]) : null;
        BackendServer s = start(port, dataDir, null, usersFile);
        System.out.println("Backend on https://localhost:" + s.getPort() + "  data " + dataDir.getAbsolutePath()
                + "  trustStore " + s.getKeyStore().getAbsolutePath());
    }

    /** Starts on localhost:port (0 picks a free port), data and keystore in dataDir, users from stubs/backend/users.txt. */
    public static BackendServer start(int port, File dataDir) throws Exception {
        return start(port, dataDir, null, null);
    }

    /** keyStore null means dataDir/localhost.p12 (made if absent); usersFile null means stubs/backend/users.txt. */
    public static BackendServer start(int port, File dataDir, File keyStore, File usersFile) throws Exception {
        return new BackendServer(port, dataDir, keyStore != null ? keyStore : new File(dataDir, "localhost.p12"),
                usersFile != null ? usersFile : new File("stubs/backend/users.txt"));
    }

    private BackendServer(int port, File dataDir, File keyStore, File usersFile) throws Exception {
        this.dataDir = dataDir;
        this.keyStore = keyStore;
        new File(dataDir, "files").mkdirs();
        for (String line : Files.readAllLines(usersFile.toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (f.length >= 4 && !f[0].startsWith("#")) {
                users.put(f[0], new String[] {f[1], f[2], f[3]});
            }
        }
        state = loadState();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The server's keystore; the same file serves the app's JVM as javax.net.ssl.trustStore. */
    public File getKeyStore() {
        return keyStore;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private SSLContext sslContext() throws Exception {
        if (!keyStore.exists()) {
            keyStore.getAbsoluteFile().getParentFile().mkdirs();
            // Certificates are stored unencrypted, so a trustStore reader needs no password.
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
                    "-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE", "-J-Dkeystore.pkcs12.macAlgorithm=NONE", "-genkeypair",
                    "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", keyStore.getAbsolutePath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                    .redirectErrorStream(true).start();
            String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + out);
            }
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Map<String, String> p = new HashMap<String, String>();
        try {
            List<Part> parts = new ArrayList<Part>();
            // The login script reads the account from the body alone, never from the logged link.
            parseForm(LOGIN_PATH.equals(ex.getRequestURI().getPath()) ? null : ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, type, p, parts);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if (LOGIN_PATH.equals(path)) {
                    reply = login(p);
                } else if (ACTION_PATH.equals(path)) {
                    reply = action(p, parts);
                } else {
                    reply = fail(404, "no such script: " + path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail(500, String.valueOf(e));
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " method=" + p.get("method")
                + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Login sends method=login; LogOutRequest calls the same script with the same fields and no method. */
    private Reply login(Map<String, String> p) throws IOException {
        String[] user = users.get(p.get("userId"));
        if (user == null || !user[0].equals(p.get("passwd"))) {
            return fail(401, "wrong user id or password");
        }
        if ("login".equals(p.get("method"))) {
            return json(200, obj("result", "ok", "u_no", Integer.parseInt(user[1]), "cn", Integer.parseInt(user[2])));
        }
        int uNo = Integer.parseInt(user[1]);
        state.pending.remove(uNo + "/" + p.get("deviceid"));
        if (String.valueOf(p.get("deviceid")).equals(state.syncing.get(uNo))) {
            state.syncing.remove(uNo);
        }
        saveState();
        return json(200, "ok");
    }

    private Reply action(Map<String, String> p, List<Part> parts) throws IOException {
        String method = p.get("method");
        int uNo = toInt(p.get("u_no"), -1);
        String[] user = null;
        for (String[] u : users.values()) {
            if (Integer.parseInt(u[1]) == uNo) {
                user = u;
            }
        }
        if (user == null) {
            return fail(403, "unknown u_no");
        }
        int cn = Integer.parseInt(user[2]);
        // A change counts for the device that asked for it, else for the device whose sync is open.
        String device = p.containsKey("device_id") ? p.get("device_id") : state.syncing.get(uNo);
        device = device == null ? "" : device;
        if ("sync".equals(method)) {
            return sync(uNo, p.get("device_id"), toLong(p.get("last_update"), 0));
        } else if ("sync_done".equals(method)) {
            Long date = state.pending.remove(uNo + "/" + p.get("device_id"));
            state.syncing.remove(uNo);
            saveState();
            return json(200, obj("syncdate", date != null ? date : tick()));
        } else if ("Upload".equals(method)) {
            return upload(p, parts, uNo, cn, device);
        } else if ("Download".equals(method)) {
            StoredFile f = null;
            for (Note n : state.notes.values()) {
                for (StoredFile sf : n.files) {
                    if (n.uNo == uNo && !n.deleted && sf.pa == toInt(p.get("pa_idx"), -1)) {
                        f = sf;
                    }
                }
            }
            if (f == null) {
                return fail(404, "no such file");
            }
            return new Reply(200, "application/octet-stream", Files.readAllBytes(fileOf(f.pa).toPath()));
        }
        Note note = state.notes.get(toInt(p.get("pi_idx"), -1));
        if (note != null && note.uNo != uNo) {
            note = null;
        }
        if ("Memo_Delete".equals(method)) {
            if (note == null || note.deleted) {
                return fail(404, "no such note");
            }
            deleteFiles(note);
            note.deleted = true;
            changed(note, device);
            return json(200, obj("result", "ok", "pi_idx", String.valueOf(note.pi)));
        } else if ("MOVE".equals(method)) {
            if (note == null || note.deleted) {
                return fail(404, "no such note");
            }
            long time = tick();
            String path = p.containsKey("path") ? p.get("path") : note.path;
            if (!path.equals(note.path)) {
                note.moves.put(time, note.path);
                note.path = path;
            }
            String pa = "";
            for (Part part : parts) {
                StoredFile old = null;
                for (StoredFile sf : note.files) {
                    if (sf.type.equals(typeOf(part.filename))) {
                        old = sf;
                    }
                }
                if (old != null) {
                    fileOf(old.pa).delete();
                    note.files.remove(old);
                }
                StoredFile sf = store(part);
                note.files.add(sf);
                pa = String.valueOf(sf.pa);
            }
            note.update = time;
            note.device = device;
            saveState();
            return json(200, obj("pa_idx", pa));
        } else if ("Folder_Upload".equals(method)) {
            String oldDir = trimSlashes(p.get("oldDir"));
            String newDir = trimSlashes(p.get("newDir"));
            if (newDir.isEmpty()) {
                return fail(400, "newDir missing");
            }
            FolderChange f = new FolderChange();
            f.time = tick();
            f.uNo = uNo;
            f.cn = cn;
            f.device = device;
            f.oldDir = oldDir;
            f.newDir = newDir;
            f.color = String.valueOf(toInt(p.get("color"), 0));
            state.folders.add(f);
            if (!oldDir.isEmpty() && !oldDir.equals(newDir)) {
                for (Note n : state.notes.values()) {
                    int bar = n.path.indexOf('|');
                    String sub = bar < 0 ? n.path : n.path.substring(0, bar);
                    if (n.uNo == uNo && (sub.equals(oldDir) || sub.startsWith(oldDir + "/"))) {
                        n.path = newDir + n.path.substring(oldDir.length());
                    }
                }
            }
            saveState();
            return json(200, obj("result", "ok"));
        }
        return fail(400, "unknown method: " + method);
    }

    /** Stores a new note, or replaces all files of the user's note pi_idx; answers its pi_idx. */
    private Reply upload(Map<String, String> p, List<Part> parts, int uNo, int cn, String device) throws IOException {
        if (parts.isEmpty()) {
            return fail(400, "no files");
        }
        Note note = state.notes.get(toInt(p.get("pi_idx"), -1));
        long time = tick();
        String path = p.containsKey("path") ? p.get("path") : "";
        if (note == null || note.uNo != uNo) {
            note = new Note();
            note.pi = state.nextPi++;
            note.uNo = uNo;
            note.created = time;
            note.path = path;
            state.notes.put(note.pi, note);
        } else {
            deleteFiles(note);
            if (!path.equals(note.path)) {
                note.moves.put(time, note.path);
                note.path = path;
            }
        }
        Collections.sort(parts, (a, b) -> Integer.compare(partNumber(a.name), partNumber(b.name)));
        note.files.clear();
        for (Part part : parts) {
            note.files.add(store(part));
        }
        note.cn = cn;
        note.title = p.containsKey("memo") ? p.get("memo") : "";
        note.width = toInt(p.get("w_memo"), 0);
        note.height = toInt(p.get("h_memo"), 0);
        note.backColor = p.get("back_color_val");
        note.attachCount = p.containsKey("attach_cnt") ? p.get("attach_cnt") : String.valueOf(parts.size());
        note.deleted = false;
        note.update = time;
        note.device = device;
        saveState();
        return json(200, obj("pi_idx", String.valueOf(note.pi)));
    }

    /** Changes since lastUpdate made by other devices of the user, oldest first. */
    private Reply sync(int uNo, String device, long lastUpdate) throws IOException {
        long now = tick();
        state.pending.put(uNo + "/" + device, now);
        state.syncing.put(uNo, device);
        List<Object[]> items = new ArrayList<Object[]>();
        for (FolderChange f : state.folders) {
            if (f.uNo == uNo && f.time > lastUpdate && !f.device.equals(device)) {
                items.add(new Object[] {f.time, obj("action", "F", "oldDir", f.oldDir, "newDir", f.newDir,
                        "color", f.color, "u_no", f.uNo, "cn", f.cn, "update", f.time)});
            }
        }
        for (Note n : state.notes.values()) {
            if (n.uNo != uNo || n.update <= lastUpdate || n.device.equals(device)) {
                continue;
            }
            boolean known = n.created <= lastUpdate;
            SortedMap<Long, String> moves = n.moves.tailMap(lastUpdate + 1);
            String knownPath = moves.isEmpty() ? n.path : moves.get(moves.firstKey());
            if (n.deleted) {
                if (known) {
                    items.add(new Object[] {n.update, item("D", n, knownPath)});
                }
            } else {
                if (known && !knownPath.equals(n.path)) {
                    items.add(new Object[] {n.update, item("D", n, knownPath)});
                }
                items.add(new Object[] {n.update, item("A", n, n.path)});
            }
        }
        Collections.sort(items, (a, b) -> Long.compare((Long) a[0], (Long) b[0]));
        List<Object> result = new ArrayList<Object>();
        for (Object[] i : items) {
            result.add(i[1]);
        }
        saveState();
        return json(200, obj("syncdate", now, "result", result));
    }

    private Map<String, Object> item(String action, Note n, String path) throws IOException {
        long total = 0;
        for (StoredFile f : n.files) {
            total += f.size;
        }
        List<Object> files = new ArrayList<Object>();
        for (StoredFile f : n.files) {
            files.add(obj("files_type", f.type, "files_name", f.name, "file_size", String.valueOf(f.size),
                    "pi_file_size", String.valueOf(total), "pa_idx", f.pa));
        }
        return obj("action", action, "pi_idx", n.pi, "title", n.title, "memo", n.title,
                "regdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(n.created)),
                "update", n.update, "reg_device", "A", "u_no", n.uNo, "cn", n.cn, "img_cnt", n.attachCount,
                "result", obj("path", URLEncoder.encode(path, "UTF-8"), "w_momo", n.width, "h_momo", n.height,
                        "back_color_val", n.backColor),
                "files_info", files);
    }

    private void changed(Note note, String device) throws IOException {
        note.update = tick();
        note.device = device;
        saveState();
    }

    // ---- stored state ----

    private long tick() {
        state.clock = Math.max(System.currentTimeMillis(), state.clock + 1);
        return state.clock;
    }

    private File fileOf(int pa) {
        return new File(dataDir, "files/" + pa);
    }

    private StoredFile store(Part part) throws IOException {
        StoredFile f = new StoredFile();
        f.pa = state.nextPa++;
        f.name = part.filename;
        f.type = typeOf(part.filename);
        f.size = part.data.length;
        Files.write(fileOf(f.pa).toPath(), part.data);
        return f;
    }

    private void deleteFiles(Note note) {
        for (StoredFile f : note.files) {
            fileOf(f.pa).delete();
        }
    }

    private State loadState() {
        File file = new File(dataDir, "state.ser");
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (State) in.readObject();
            } catch (Exception e) {
                System.err.println("state.ser unreadable, starting empty: " + e);
            }
        }
        return new State();
    }

    private void saveState() throws IOException {
        File tmp = new File(dataDir, "state.ser.tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(state);
        }
        Files.move(tmp.toPath(), new File(dataDir, "state.ser").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    static final class State implements Serializable {
        private static final long serialVersionUID = 1L;
        long clock;
        int nextPi = 1;
        int nextPa = 1;
        Map<Integer, Note> notes = new LinkedHashMap<Integer, Note>();
        List<FolderChange> folders = new ArrayList<FolderChange>();
        Map<String, Long> pending = new HashMap<String, Long>(); // "u_no/device" -> syncdate of its open sync
        Map<Integer, String> syncing = new HashMap<Integer, String>(); // u_no -> device whose sync is open
    }

    static final class Note implements Serializable {
        private static final long serialVersionUID = 1L;
        int pi;
        int uNo;
        int cn;
        int width;
        int height;
        String title;
        String backColor;
        String attachCount;
        String path;
        String device;
        long created;
        long update;
        boolean deleted;
        List<StoredFile> files = new ArrayList<StoredFile>();
        TreeMap<Long, String> moves = new TreeMap<Long, String>(); // time -> path before that move
    }

    static final class StoredFile implements Serializable {
        private static final long serialVersionUID = 1L;
        int pa;
        String name;
        String type;
        long size;
    }

    static final class FolderChange implements Serializable {
        private static final long serialVersionUID = 1L;
        long time;
        int uNo;
        int cn;
        String device;
        String oldDir;
        String newDir;
        String color;
    }

    // ---- parsing and writing ----

    static final class Part {
        final String name;
        final String filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart/form-data body: parts with a filename become files, the others fields. */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> fields, List<Part> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) {
            return;
        }
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            int start = pos + delimiter.length - 2;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
            if (end < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, end);
            if (filename != null) {
                files.add(new Part(name, new File(filename).getName(), data));
            } else if (name != null) {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int partNumber(String name) {
        return name != null && name.matches("file\\d+") ? Integer.parseInt(name.substring(4)) : Integer.MAX_VALUE;
    }

    private static String typeOf(String filename) {
        int dot = filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String trimSlashes(String dir) {
        return dir == null ? "" : dir.replaceAll("^/+|/+$", "");
    }

    private static int toInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static long toLong(String s, long otherwise) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Reply json(int status, Object value) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, value);
        return new Reply(status, "application/json; charset=UTF-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply fail(int status, String message) {
        return json(status, obj("result", "fail", "message", message));
    }

    static void writeJson(StringBuilder sb, Object v) {
        if (v == null || v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map) {
            String sep = "{";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sep);
                writeJson(sb, e.getKey());
                sb.append(':');
                writeJson(sb, e.getValue());
                sep = ",";
            }
            sb.append(sep.equals("{") ? "{}" : "}");
        } else if (v instanceof List) {
            String sep = "[";
            for (Object o : (List<?>) v) {
                sb.append(sep);
                writeJson(sb, o);
                sep = ",";
            }
            sb.append(sep.equals("[") ? "[]" : "]");
        } else {
            sb.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
