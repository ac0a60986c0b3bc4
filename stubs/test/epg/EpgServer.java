/*
 * Stand-in for the operator's EPG sign-in server and the CDN's authorize endpoint, for tests: an
 * in-process HTTP server on 127.0.0.1 that answers from the terminals and the content a test gives
 * it. As a billing stand-in it answers "not ordered" unless the test itself has ordered the content.
 */
package epg;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EpgServer {
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** MAC → {account, password, userId, MAC}. */
    private final Map<String, String[]> terminals = new HashMap<>();
    /** userId → the encryToken issued to it. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> contents = new HashSet<>();
    private final Set<String> orders = new HashSet<>();
    /** Content the CDN sells but has no stream for: answered with an empty urls list. */
    private final Set<String> streamless = new HashSet<>();
    public volatile int requests;
    public volatile String lastAuthorization;

    public EpgServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests++;
            String answer = answer(exchange, read(exchange.getRequestBody()));
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addTerminal(String mac, String account, String password, String userId) {
        terminals.put(mac, new String[]{account, password, userId, mac});
    }

    public synchronized void addContent(String cid) {
        contents.add(cid);
    }

    public synchronized void order(String cid) {
        orders.add(cid);
    }

    public synchronized void removeStreams(String cid) {
        streamless.add(cid);
    }

    private synchronized String answer(HttpExchange exchange, String body) {
        switch (exchange.getRequestURI().getPath()) {
            case "/i6interface/GetAccountInfo": {
                String[] terminal = terminals.get(attr(body, "mac"));
                if (terminal == null) {
                    return "<NavServerResponse code=\"404\" message=\"unknown mac\"/>";
                }
                return "<AccountInfo account=\"" + terminal[0] + "\" password=\"" + terminal[1] + "\"/>";
            }
            case "/i6interface/ActivateTerminal": {
                String[] terminal = terminals.get(attr(body, "mac"));
                if (terminal == null) {
                    return "<NavServerResponse code=\"404\" message=\"unknown mac\"/>";
                }
                return "<ActivateTerminal userId=\"" + terminal[2] + "\" status=\"1\"/>";
            }
            case "/i6interface/Authentication": {
                String userId = attr(body, "userId");
                if (terminalOf(2, userId) == null) {
                    return "<EPGServerResponse code=\"404\" message=\"unknown user\"/>";
                }
                String token = Long.toHexString(random.nextLong());
                tokens.put(userId, token);
                return "<Authentication><encryToken>" + token + "</encryToken></Authentication>";
            }
            case "/i6interface/Auth":
                return auth(attr(body, "userId"), attr(body, "authenticator"));
            case "/EPG/interEpg/user/default/authorize": {
                lastAuthorization = exchange.getRequestHeaders().getFirst("Authorization");
                Matcher cid = Pattern.compile("\"cid\":\"([^\"]*)\"").matcher(body);
                String id = cid.find() ? cid.group(1) : "";
                if (!contents.contains(id)) {
                    return "{\"returncode\":\"-3\",\"description\":\"content not found\"}";
                }
                if (!orders.contains(id)) {
                    return "{\"returncode\":\"117571586\",\"description\":\"not ordered\"}";
                }
                if (streamless.contains(id)) {
                    return "{\"returncode\":\"0\",\"description\":\"success\",\"urls\":[]}";
                }
                return "{\"returncode\":\"0\",\"description\":\"success\",\"urls\":[{\"playurl\":\"" + url()
                        + "/cdn/vod/" + id + "/hls/1/index.m3u8?token=" + Long.toHexString(random.nextLong()) + "\"}]}";
            }
            default:
                return "<EPGServerResponse code=\"404\" message=\"no such interface\"/>";
        }
    }

    /**
     * The authenticator is random$encryToken$userId$…$mac$…$CTC, padded to a multiple of 8 with
     * characters that each give the pad's length, 3DES under the password padded with '0' to 24.
     */
    private String auth(String account, String authenticator) {
        String[] terminal = terminalOf(0, account);
        try {
            StringBuilder key = new StringBuilder(terminal[1]);
            while (key.length() < 24) {
                key.append('0');
            }
            byte[] data = new byte[authenticator.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(authenticator.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.toString().getBytes("UTF-8"), "DESede"));
            String plain = new String(cipher.doFinal(data), "UTF-8");
            String[] fields = plain.substring(0, plain.length() - plain.charAt(plain.length() - 1)).split("\\$");
            if (plain.length() % 8 == 0 && fields[7].equals("CTC") && fields[1].equals(tokens.get(terminal[2])) && fields[2].equals(account) && fields[5].equals(terminal[3])) {
                return "<AuthResult userToken=\"" + Long.toHexString(random.nextLong()) + "\" epgDomain=\"" + url()
                        + "\" epgDomainBackup=\"" + url() + "\"/>";
            }
        } catch (Exception e) {
            // a wrong key or a malformed authenticator is refused below
        }
        return "<EPGServerResponse code=\"401\" message=\"auth fail\"/>";
    }

    private String[] terminalOf(int field, String value) {
        for (String[] terminal : terminals.values()) {
            if (terminal[field].equals(value)) {
                return terminal;
            }
        }
        return null;
    }

    private static String attr(String xml, String name) {
        Matcher matcher = Pattern.compile(name + "=\"([^\"]*)\"").matcher(xml);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
