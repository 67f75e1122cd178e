// Stand-in for the Garsatia API server, which cannot be had here: a small working server on this
// machine that receives the device fingerprints and keeps them.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GarsatiaServer {
  /** One fingerprint as received: the Authorization header, the source and the JSON body. */
  public static class Fingerprint {
    public final String authorization;
    public final String source;
    public final JsonObject body;

    Fingerprint(String authorization, String source, JsonObject body) {
      this.authorization = authorization;
      this.source = source;
      this.body = body;
    }
  }

  private final HttpServer server;
  private final List<Fingerprint> fingerprints = new CopyOnWriteArrayList<>();

  /** Starts the server at the app's GARSATIA_ENDPOINT setting. */
  public GarsatiaServer(String endpoint) throws IOException {
    URI uri = URI.create(endpoint);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
    server.createContext(uri.getPath() + "fingerprint", this::fingerprint);
    server.start();
  }

  public List<Fingerprint> getFingerprints() {
    return fingerprints;
  }

  public void stop() {
    server.stop(0);
  }

  private void fingerprint(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getQuery();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    fingerprints.add(new Fingerprint(exchange.getRequestHeaders().getFirst("Authorization"),
        query != null && query.startsWith("source=") ? query.substring(7) : null,
        JsonParser.parseString(body).getAsJsonObject()));
    BannerApiServer.answer(exchange, 200, "{}");
  }
}
