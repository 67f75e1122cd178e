// Stand-in for the Webloyalty banner API server, which cannot be had here: a small working server on
// this machine. It answers each key with the banners that its data file holds for that key (404 for
// a key it does not hold) and keeps the error reports it receives.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BannerApiServer {
  public static final String DATA_FILE = "stubs/standin/banners.json";

  /** One error report as received: the key, the level and the JSON body. */
  public static class ErrorReport {
    public final String key;
    public final String level;
    public final JsonObject body;

    ErrorReport(String key, String level, JsonObject body) {
      this.key = key;
      this.level = level;
      this.body = body;
    }
  }

  private final HttpServer server;
  private final JsonObject bannersByKey;
  private final List<ErrorReport> errorReports = new CopyOnWriteArrayList<>();

  /** Starts the server at the port of the app's WLS_API_URL setting, with the banners of the data file. */
  public static BannerApiServer start(String apiUrl, File dataFile) throws IOException {
    try (Reader data = new FileReader(dataFile, StandardCharsets.UTF_8)) {
      return new BannerApiServer(URI.create(apiUrl).getPort(), JsonParser.parseReader(data).getAsJsonObject());
    }
  }

  private BannerApiServer(int port, JsonObject bannersByKey) throws IOException {
    this.bannersByKey = bannersByKey;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/banners/", this::banners);
    server.createContext("/errors/", this::error);
    server.start();
  }

  public List<ErrorReport> getErrorReports() {
    return errorReports;
  }

  public void stop() {
    server.stop(0);
  }

  private static String key(HttpExchange exchange) {
    return exchange.getRequestURI().getPath().split("/")[2];
  }

  private void banners(HttpExchange exchange) throws IOException {
    String key = key(exchange);
    if (!bannersByKey.has(key)) {
      answer(exchange, 404, "{\"message\":\"unknown key\"}");
      return;
    }
    JsonObject response = new JsonObject();
    response.add("banners", bannersByKey.get(key));
    answer(exchange, 200, response.toString());
  }

  private void error(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getQuery();
    String level = query != null && query.startsWith("level=") ? query.substring(6) : null;
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    errorReports.add(new ErrorReport(key(exchange), level, JsonParser.parseString(body).getAsJsonObject()));
    answer(exchange, 200, "{\"success\":true,\"message\":\"received\"}");
  }

  static void answer(HttpExchange exchange, int status, String json) throws IOException {
    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
