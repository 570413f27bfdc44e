// Stand-in for the online translation server TranslateHelper talks to (the real one can't be had
// here). A small working word-by-word translator over HTTP on 127.0.0.1:
//   GET /translate?sl=en&tl=<vi|fr|es|de|ja>&q=<url-encoded text>
//   -> 200, text/plain; charset=utf-8, body = the translated text
//   -> 400 for a missing q/tl or an unknown tl, 404 for other paths.
// English words found in this file's own small word lists are replaced (case-insensitive lookup);
// unknown words, punctuation, spaces and <br> sequences are kept as they are. The text is read
// as English.
// Run: java -cp target/classes translation.TranslationServer [port]   (default port 8790)
// In-process (tests): TranslationServer s = TranslationServer.start(0); s.getPort(); s.stop();
package translation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TranslationServer {
    public static final int DEFAULT_PORT = 8790;

    /** A <br> sequence (kept as it is) or a word: letters, possibly joined by apostrophes. */
    private static final Pattern TOKEN = Pattern.compile(
            "(<br\\s*/?>)|(\\p{L}+(?:['\u2019]\\p{L}+)*)", Pattern.CASE_INSENSITIVE);

    private static final Map<String, Map<String, String>> DICTIONARIES = new HashMap<>();

    static {
        DICTIONARIES.put("vi", dictionary(
                "hello=xin chào", "goodbye=tạm biệt", "good=tốt", "morning=buổi sáng",
                "night=đêm", "day=ngày", "water=nước", "food=thức ăn", "book=sách",
                "house=nhà", "friend=bạn", "family=gia đình", "love=yêu", "cat=mèo",
                "dog=chó", "eat=ăn", "drink=uống", "read=đọc", "write=viết", "go=đi",
                "come=đến", "big=lớn", "small=nhỏ", "happy=vui", "school=trường học",
                "work=làm việc", "time=thời gian", "today=hôm nay", "tomorrow=ngày mai",
                "yes=vâng", "no=không", "thank=cảm ơn", "thanks=cảm ơn", "you=bạn",
                "i=tôi", "we=chúng tôi", "red=đỏ", "blue=xanh dương", "car=xe hơi",
                "city=thành phố", "world=thế giới", "name=tên", "word=từ", "learn=học",
                "teacher=giáo viên", "student=học sinh", "apple=táo", "sun=mặt trời",
                "moon=mặt trăng", "child=đứa trẻ", "man=đàn ông", "woman=phụ nữ",
                "please=làm ơn", "beautiful=đẹp", "new=mới", "old=cũ"));
        DICTIONARIES.put("fr", dictionary(
                "hello=bonjour", "goodbye=au revoir", "good=bon", "morning=matin",
                "night=nuit", "day=jour", "water=eau", "food=nourriture", "book=livre",
                "house=maison", "friend=ami", "family=famille", "love=amour", "cat=chat",
                "dog=chien", "eat=manger", "drink=boire", "read=lire", "write=écrire",
                "go=aller", "come=venir", "big=grand", "small=petit", "happy=heureux",
                "school=école", "work=travail", "time=temps", "today=aujourd'hui",
                "tomorrow=demain", "yes=oui", "no=non", "thank=merci", "thanks=merci",
                "you=vous", "i=je", "we=nous", "red=rouge", "blue=bleu", "car=voiture",
                "city=ville", "world=monde", "name=nom", "word=mot", "learn=apprendre",
                "teacher=professeur", "student=étudiant", "apple=pomme", "sun=soleil",
                "moon=lune", "child=enfant", "man=homme", "woman=femme",
                "please=s'il vous plaît", "beautiful=beau", "new=nouveau", "old=vieux"));
        DICTIONARIES.put("es", dictionary(
                "hello=hola", "goodbye=adiós", "good=bueno", "morning=mañana",
                "night=noche", "day=día", "water=agua", "food=comida", "book=libro",
                "house=casa", "friend=amigo", "family=familia", "love=amor", "cat=gato",
                "dog=perro", "eat=comer", "drink=beber", "read=leer", "write=escribir",
                "go=ir", "come=venir", "big=grande", "small=pequeño", "happy=feliz",
                "school=escuela", "work=trabajo", "time=tiempo", "today=hoy",
                "tomorrow=mañana", "yes=sí", "no=no", "thank=gracias", "thanks=gracias",
                "you=tú", "i=yo", "we=nosotros", "red=rojo", "blue=azul", "car=coche",
                "city=ciudad", "world=mundo", "name=nombre", "word=palabra",
                "learn=aprender", "teacher=profesor", "student=estudiante",
                "apple=manzana", "sun=sol", "moon=luna", "child=niño", "man=hombre",
                "woman=mujer", "please=por favor", "beautiful=hermoso", "new=nuevo",
                "old=viejo"));
        DICTIONARIES.put("de", dictionary(
                "hello=hallo", "goodbye=auf Wiedersehen", "good=gut", "morning=Morgen",
                "night=Nacht", "day=Tag", "water=Wasser", "food=Essen", "book=Buch",
                "house=Haus", "friend=Freund", "family=Familie", "love=Liebe", "cat=Katze",
                "dog=Hund", "eat=essen", "drink=trinken", "read=lesen", "write=schreiben",
                "go=gehen", "come=kommen", "big=groß", "small=klein", "happy=glücklich",
                "school=Schule", "work=Arbeit", "time=Zeit", "today=heute",
                "tomorrow=morgen", "yes=ja", "no=nein", "thank=danke", "thanks=danke",
                "you=du", "i=ich", "we=wir", "red=rot", "blue=blau", "car=Auto",
                "city=Stadt", "world=Welt", "name=Name", "word=Wort", "learn=lernen",
                "teacher=Lehrer", "student=Student", "apple=Apfel", "sun=Sonne",
                "moon=Mond", "child=Kind", "man=Mann", "woman=Frau", "please=bitte",
                "beautiful=schön", "new=neu", "old=alt"));
        DICTIONARIES.put("ja", dictionary(
                "hello=こんにちは", "goodbye=さようなら", "good=良い", "morning=朝",
                "night=夜", "day=日", "water=水", "food=食べ物", "book=本", "house=家",
                "friend=友達", "family=家族", "love=愛", "cat=猫", "dog=犬", "eat=食べる",
                "drink=飲む", "read=読む", "write=書く", "go=行く", "come=来る",
                "big=大きい", "small=小さい", "happy=幸せ", "school=学校", "work=仕事",
                "time=時間", "today=今日", "tomorrow=明日", "yes=はい", "no=いいえ",
                "thank=ありがとう", "thanks=ありがとう", "you=あなた", "i=私",
                "we=私たち", "red=赤い", "blue=青い", "car=車", "city=都市", "world=世界",
                "name=名前", "word=単語", "learn=学ぶ", "teacher=先生", "student=学生",
                "apple=りんご", "sun=太陽", "moon=月", "child=子供", "man=男", "woman=女",
                "please=お願いします", "beautiful=美しい", "new=新しい", "old=古い"));
    }

    private final HttpServer server;
    private final ExecutorService executor;

    private TranslationServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts serving on 127.0.0.1:port (0 picks a free port; see getPort()). */
    public static TranslationServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "translation-server");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", TranslationServer::handle);
        server.setExecutor(executor);
        server.start();
        return new TranslationServer(server, executor);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        TranslationServer s = start(port);
        System.out.println("Translation server listening on http://127.0.0.1:" + s.getPort());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"/translate".equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, "not found");
                return;
            }
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            String tl = params.get("tl");
            String text = params.get("q");
            if (tl == null || tl.isEmpty()) {
                send(exchange, 400, "missing tl");
                return;
            }
            Map<String, String> dictionary = DICTIONARIES.get(tl.toLowerCase(Locale.ROOT));
            if (dictionary == null) {
                send(exchange, 400, "unsupported target language: " + tl);
                return;
            }
            if (text == null) {
                send(exchange, 400, "missing q");
                return;
            }
            send(exchange, 200, translate(text, dictionary));
        } finally {
            exchange.close();
        }
    }

    private static String translate(String text, Map<String, String> dictionary) {
        StringBuilder out = new StringBuilder(text.length() + 16);
        Matcher m = TOKEN.matcher(text);
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start());
            String word = m.group(2);
            if (word == null) {
                out.append(m.group(1));
            } else {
                String found = dictionary.get(word.toLowerCase(Locale.ROOT));
                out.append(found == null ? word : found);
            }
            last = m.end();
        }
        out.append(text, last, text.length());
        return out.toString();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static Map<String, String> dictionary(String... entries) {
        Map<String, String> map = new HashMap<>();
        for (String entry : entries) {
            int eq = entry.indexOf('=');
            map.put(entry.substring(0, eq), entry.substring(eq + 1));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
