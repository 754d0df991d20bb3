/*
 * Answers the app's dictionary and weather requests from the fixed tables in LocalServerData
 * instead of live data: handle() normalises the path, decodes the query and picks one builder,
 * which finds a row by its first column and renders it into the markup or JSON the app parses. Any
 * word, idiom, character or city code outside those tables gets the empty results, and the real
 * services would know far more entries.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the two web services the app reads:
 * - hanyu.baidu.com: the pages parsed with jsoup (/s for idiom, word, sentence and idiom-list
 * pages, /zici/s for a character) and the ajax JSON read with Gson (/hanyu/ajax/sugs,
 * /hanyu/ajax/search_list);
 * - the 360 weather API (/v4/{code}.json).
 * A local HTTP server on 127.0.0.1 that builds each answer from LocalServerData for the item the
 * query names, in the ids, classes and JSON keys the app's parsers read. A query it has no data
 * for gets an empty list, a page without the content, or (weather) a null body.
 */
public class LocalServer {

    private static final int PAGE_SIZE = 10;
    private static final String HTML = "text/html; charset=utf-8";
    private static final String JSON = "application/json; charset=utf-8";
    private static final Pattern WEATHER = Pattern.compile("/v4/(\\w+)\\.json");

    private final HttpServer server;

    private LocalServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Listens on 127.0.0.1:port (0: any free port) until stop().
     */
    public static LocalServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalServer localServer = new LocalServer(httpServer);
        httpServer.createContext("/", localServer::handle);
        httpServer.start();
        return localServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LocalServer localServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("LocalServer on http://127.0.0.1:" + localServer.getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Read from the request line as sent: the weather URL is built as base + "//v4//" + code +
        // ".json", and a URI would take a leading "//v4" for a host.
        String target = exchange.getRequestURI().toString();
        int mark = target.indexOf('?');
        String path = (mark < 0 ? target : target.substring(0, mark)).replaceAll("/+", "/");
        Map<String, String> query = parseQuery(mark < 0 ? null : target.substring(mark + 1));
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        Matcher weather = WEATHER.matcher(path);
        int status = 200;
        String type = JSON;
        String body;
        if (path.equals("/s")) {
            type = HTML;
            body = searchPage(query, host);
        } else if (path.equals("/zici/s")) {
            type = HTML;
            body = characterPage(query.getOrDefault("wd", ""), host);
        } else if (path.equals("/hanyu/ajax/sugs")) {
            body = suggestions(query.getOrDefault("mainkey", ""));
        } else if (path.equals("/hanyu/ajax/search_list")) {
            body = searchList(query.getOrDefault("wd", ""));
        } else if (weather.matches()) {
            body = weather(weather.group(1));
        } else {
            status = 404;
            type = HTML;
            body = "";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A later value of a repeated key wins: jsoup appends its data("wd", key) after the wd
     * already in the URL.
     */
    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }

    // ---- hanyu pages ----

    /**
     * /s answers three kinds of query: "X造句" (sentences), "X的成语" with pn (idiom list), and
     * any other wd (the idiom, word or character page).
     */
    private String searchPage(Map<String, String> query, String host) throws UnsupportedEncodingException {
        String wd = query.getOrDefault("wd", "");
        if (wd.endsWith("造句")) {
            return sentencePage(wd.substring(0, wd.length() - 2));
        }
        if (wd.endsWith("的成语")) {
            String pn = query.get("pn");
            return idiomListPage(wd.substring(0, wd.length() - 3), pn == null ? 1 : Integer.parseInt(pn));
        }
        return entryPage(wd, host);
    }

    /**
     * h2 with strong (title) and #pinyin (b, a[url]); then the .tab-content blocks: basic meaning
     * (dd p) first, detailed meaning (li 【解释】/【语法】) second; for an idiom also #source-wrapper,
     * #story-wrapper, #liju-wrapper, and for idioms and words #synonym and #antonym links.
     */
    private String entryPage(String wd, String host) throws UnsupportedEncodingException {
        String[] idiom = find(LocalServerData.IDIOMS, wd);
        String[] word = find(LocalServerData.WORDS, wd);
        String[] character = find(LocalServerData.CHARACTERS, wd);
        StringBuilder html = new StringBuilder();
        if (idiom != null) {
            html.append(header(wd, host, Collections.singletonList(idiom[1])))
                    .append(basicMean(meaning(null, Collections.singletonList(idiom[2]))))
                    .append(detailMean("<ul><li>【解释】：" + esc(idiom[3]) + "</li><li>【语法】：" + esc(idiom[9]) + "</li></ul>"))
                    .append("<div id=\"source-wrapper\"><p>").append(esc(idiom[4])).append("</p></div>")
                    .append("<div id=\"story-wrapper\"><div class=\"tab-content\"><p>").append(esc(idiom[5])).append("</p></div></div>")
                    .append("<div id=\"liju-wrapper\"><p>").append(esc(idiom[8])).append("</p></div>")
                    .append(links("synonym", idiom[6]))
                    .append(links("antonym", idiom[7]));
        } else if (word != null) {
            html.append(header(wd, host, Collections.singletonList(word[1])))
                    .append(basicMean(meaning(null, list(word[2], "|"))))
                    .append(detailMean("<ul><li>【解释】：" + esc(word[3]) + "</li></ul>"))
                    .append(links("synonym", word[4]))
                    .append(links("antonym", word[5]));
        } else if (character != null) {
            html.append(header(wd, host, readings(character)))
                    .append(basicMean(characterMeanings(character)))
                    .append(detailMean("<p>" + esc(character[4]) + "</p>"));
        } else {
            html.append(notFound(wd));
        }
        return page(wd, html.toString());
    }

    /**
     * #tone_py with one b and one a[url] per reading; #radical, #stroke_count and #wubi whose
     * second child holds the value; then the .tab-content blocks: detailed meaning first, basic
     * meaning second.
     */
    private String characterPage(String wd, String host) throws UnsupportedEncodingException {
        String[] character = find(LocalServerData.CHARACTERS, wd);
        if (character == null) {
            return page(wd, notFound(wd));
        }
        StringBuilder html = new StringBuilder("<h2><strong>").append(esc(wd)).append("</strong></h2><div id=\"tone_py\">");
        for (String reading : readings(character)) {
            html.append("<span><b>").append(esc(reading)).append("</b>").append(audio(host, reading)).append("</span>");
        }
        html.append("</div><ul>")
                .append("<li id=\"radical\"><label>部首</label><span>").append(esc(character[1])).append("</span></li>")
                .append("<li id=\"stroke_count\"><label>笔画</label><span>").append(esc(character[2])).append("</span></li>")
                .append("<li id=\"wubi\"><label>五笔</label><span>").append(esc(character[3])).append("</span></li>")
                .append("</ul>")
                .append(detailMean("<p>" + esc(character[4]) + "</p>"))
                .append(basicMean(characterMeanings(character)));
        return page(wd, html.toString());
    }

    /**
     * One .zici-item.zaoju-item per sentence; its text is "N. sentence".
     */
    private String sentencePage(String wd) {
        List<String> sentences = new ArrayList<>();
        String[] word = find(LocalServerData.WORDS, wd);
        String[] idiom = find(LocalServerData.IDIOMS, wd);
        if (word != null) {
            sentences.addAll(list(word[6], "|"));
        } else if (idiom != null) {
            sentences.add(idiom[8].replace("～", wd));
        }
        if (sentences.isEmpty()) {
            return page(wd + "造句", notFound(wd + "造句"));
        }
        StringBuilder html = new StringBuilder("<div id=\"zaoju-wrapper\">");
        for (int i = 0; i < sentences.size(); i++) {
            html.append("<div class=\"zici-item zaoju-item\"><span>").append(i + 1).append(".</span> <p>")
                    .append(esc(sentences.get(i))).append("</p></div>");
        }
        return page(wd + "造句", html.append("</div>").toString());
    }

    /**
     * Page pn (from 1) of the idioms of category key, or of the idioms containing key when no
     * category has that name: #data-container .poem-list-item [data-click].
     */
    private String idiomListPage(String key, int pn) {
        List<String> idioms = null;
        Set<String> containing = new LinkedHashSet<>();
        for (String[] idiom : LocalServerData.IDIOMS) {
            if (idiom[0].contains(key)) {
                containing.add(idiom[0]);
            }
        }
        for (String[] group : LocalServerData.CATEGORIES) {
            for (int i = 1; i < group.length; i++) {
                String[] category = group[i].split(":");
                if (category[0].equals(key)) {
                    idioms = list(category[1], "、");
                }
                for (String idiom : list(category[1], "、")) {
                    if (idiom.contains(key)) {
                        containing.add(idiom);
                    }
                }
            }
        }
        if (idioms == null) {
            idioms = new ArrayList<>(containing);
        }
        int from = (pn - 1) * PAGE_SIZE;
        if (key.isEmpty() || from >= idioms.size()) {
            return page(key + "的成语", notFound(key + "的成语"));
        }
        StringBuilder html = new StringBuilder("<div id=\"data-container\">");
        for (String idiom : idioms.subList(from, Math.min(from + PAGE_SIZE, idioms.size()))) {
            html.append("<div class=\"poem-list-item\"><a data-click=\"idiom\">").append(esc(idiom)).append("</a></div>");
        }
        return page(key + "的成语", html.append("</div>").toString());
    }

    private static String page(String title, String content) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + content + "</body></html>";
    }

    private static String notFound(String wd) {
        return "<div id=\"empty-tips\"><p>抱歉，没有找到与“" + esc(wd) + "”相关的结果。</p></div>";
    }

    private static String header(String title, String host, List<String> readings) throws UnsupportedEncodingException {
        StringBuilder html = new StringBuilder("<h2><strong>").append(esc(title)).append("</strong><span id=\"pinyin\">");
        for (String reading : readings) {
            html.append("<b>[ ").append(esc(reading)).append(" ]</b>").append(audio(host, reading));
        }
        return html.append("</span></h2>").toString();
    }

    /**
     * The pages link pronunciation audio back to this server, but handle() has no route for
     * /audio/ paths and answers them with an empty 404, so no recording is ever served here, where
     * the real site's links lead to sound.
     */
    private static String audio(String host, String reading) throws UnsupportedEncodingException {
        return "<a url=\"" + host + "/audio/" + URLEncoder.encode(reading, "UTF-8").replace("+", "%20") + ".mp3\">发音</a>";
    }

    private static String basicMean(String content) {
        return "<div id=\"basicmean-wrapper\"><div class=\"tab-content\">" + content + "</div></div>";
    }

    private static String detailMean(String content) {
        return "<div id=\"detailmean-wrapper\"><div class=\"tab-content\">" + content + "</div></div>";
    }

    private static String meaning(String reading, List<String> senses) {
        StringBuilder html = new StringBuilder("<dl>");
        if (reading != null) {
            html.append("<dt>[ ").append(esc(reading)).append(" ]</dt>");
        }
        html.append("<dd>");
        for (String sense : senses) {
            html.append("<p>").append(esc(sense)).append("</p>");
        }
        return html.append("</dd></dl>").toString();
    }

    private static String characterMeanings(String[] character) {
        StringBuilder html = new StringBuilder();
        for (int i = 7; i + 1 < character.length; i += 2) {
            html.append(meaning(character[i], list(character[i + 1], "|")));
        }
        return html.toString();
    }

    private static List<String> readings(String[] character) {
        List<String> readings = new ArrayList<>();
        for (int i = 7; i < character.length; i += 2) {
            readings.add(character[i]);
        }
        return readings;
    }

    private static String links(String id, String names) {
        StringBuilder html = new StringBuilder("<div id=\"").append(id).append("\">");
        for (String name : list(names, "、")) {
            html.append("<a>").append(esc(name)).append("</a>");
        }
        return html.append("</div>").toString();
    }

    // ---- hanyu ajax ----

    /**
     * {"data":{"ret_array":[{"title":..,"type":[..]}]}}: characters and words ("term") and idioms
     * ("idiom") containing mainkey, those starting with it first.
     */
    private String suggestions(String key) {
        List<String[]> candidates = new ArrayList<>();
        for (String[][] table : new String[][][]{LocalServerData.CHARACTERS, LocalServerData.WORDS}) {
            for (String[] row : table) {
                candidates.add(new String[]{row[0], "term"});
            }
        }
        for (String[] row : LocalServerData.IDIOMS) {
            candidates.add(new String[]{row[0], "idiom"});
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (boolean prefix : new boolean[]{true, false}) {
            for (String[] candidate : candidates) {
                if (!key.isEmpty() && candidate[0].contains(key) && candidate[0].startsWith(key) == prefix) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("title", candidate[0]);
                    item.put("type", Collections.singletonList(candidate[1]));
                    items.add(item);
                }
            }
        }
        return new Gson().toJson(Collections.singletonMap("data", Collections.singletonMap("ret_array", items)));
    }

    /**
     * {"ret_array":[{"name":[..]}]} for "X组词有哪些", "X成语有哪些", "W近义词有哪些" and
     * "W反义词有哪些".
     */
    private String searchList(String wd) {
        List<String> names = new ArrayList<>();
        if (wd.endsWith("组词有哪些") || wd.endsWith("成语有哪些")) {
            String[] character = find(LocalServerData.CHARACTERS, wd.substring(0, wd.length() - 5));
            if (character != null) {
                names = list(wd.endsWith("组词有哪些") ? character[5] : character[6], "、");
            }
        } else if (wd.endsWith("近义词有哪些") || wd.endsWith("反义词有哪些")) {
            String key = wd.substring(0, wd.length() - 6);
            int synonymsOrAntonyms = wd.endsWith("近义词有哪些") ? 0 : 1;
            String[] word = find(LocalServerData.WORDS, key);
            String[] idiom = find(LocalServerData.IDIOMS, key);
            if (word != null) {
                names = list(word[4 + synonymsOrAntonyms], "、");
            } else if (idiom != null) {
                names = list(idiom[6 + synonymsOrAntonyms], "、");
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (String name : names) {
            items.add(Collections.singletonMap("name", Collections.singletonList(name)));
        }
        return new Gson().toJson(Collections.singletonMap("ret_array", items));
    }

    // ---- weather ----

    /**
     * realtime.weather {img, temperature, info}; weather: 16 days from yesterday, each {date, aqi,
     * info {day, night}} with [img, info, temperature, wind direction, wind power, sunrise or
     * sunset]; hourly_forecast: 24 hours from the last full hour, {hour, temperature, wind_speed}.
     * An unknown code gets the body "null".
     */
    private String weather(String code) {
        String[] city = find(LocalServerData.CITIES, code);
        if (city == null) {
            return "null";
        }
        Map<String, Object> realtime = new LinkedHashMap<>();
        realtime.put("img", city[2]);
        realtime.put("temperature", city[3]);
        realtime.put("info", city[4]);
        List<Map<String, Object>> days = new ArrayList<>();
        // Forecast dates come from this machine's clock and are not stored, so each day the same
        // stored rows for a city are relabelled from yesterday onward rather than changing as a
        // real forecast would.
        LocalDate today = LocalDate.now();
        String[] rows = city[13].split(";");
        for (int i = 0; i < rows.length; i++) {
            String[] row = rows[i].split(",");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("day", Arrays.asList(row[0], row[1], row[2], city[7], city[8], city[5]));
            info.put("night", Arrays.asList(row[3], row[4], row[5], city[9], city[10], city[6]));
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", today.plusDays(i - 1).toString());
            day.put("aqi", row[6]);
            day.put("info", info);
            days.add(day);
        }
        String[] temperatures = city[11].split(",");
        String[] windSpeeds = city[12].split(",");
        List<Map<String, Object>> hours = new ArrayList<>();
        // The hourly list also follows the local clock: with the hour at 14, the first entry is
        // hour 13 and the last is hour 12. It reads the same 24 stored values per city every day.
        int now = LocalTime.now().getHour();
        for (int i = 0; i < 24; i++) {
            int hour = (now + 23 + i) % 24;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("hour", String.valueOf(hour));
            item.put("temperature", temperatures[hour]);
            item.put("wind_speed", windSpeeds[hour]);
            hours.add(item);
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("realtime", Collections.singletonMap("weather", realtime));
        model.put("weather", days);
        model.put("hourly_forecast", hours);
        return new Gson().toJson(model);
    }

    // ---- data helpers ----

    private static String[] find(String[][] table, String key) {
        for (String[] row : table) {
            if (row[0].equals(key)) {
                return row;
            }
        }
        return null;
    }

    private static List<String> list(String joined, String separator) {
        return joined.isEmpty() ? new ArrayList<>() : Arrays.asList(joined.split(Pattern.quote(separator)));
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
