// Stand-in for the museum's web API (the real server can't be had here); see the class comment.
package museum;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers the app's API paths from a JSON data file (lists Tracks, Stops, Quizes, QuizEntries,
 * Sponsors, HistoryBooth and the map Texts; a stop lists the BarcodeIDs of its linked stops in
 * Links) and serves any other path as the file of that name in the folder "files" beside the data
 * file. The app reaches it as its HTTP
 * proxy (http.proxyHost/http.proxyPort), so whatever host a URL names, the path decides.
 * Run: MuseumApi [port, default 8080] [data file, default stubs/museum.json]
 */
public class MuseumApi {

	private final JsonObject data;
	private final Path files;

	private MuseumApi(Path dataFile) throws IOException {
		data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
		files = dataFile.toAbsolutePath().getParent().resolve("files");
	}

	public static HttpServer start(int port, Path dataFile) throws IOException {
		MuseumApi api = new MuseumApi(dataFile);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", api::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/museum.json");
		start(port, dataFile);
		System.out.println("Museum API stand-in on 127.0.0.1:" + port + " with " + dataFile);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		byte[] body;
		if (path.contains("/API/")) {
			body = api(name, query).getBytes(StandardCharsets.UTF_8);
		} else if (Files.isRegularFile(files.resolve(name))) {
			body = Files.readAllBytes(files.resolve(name));
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String api(String name, Map<String, String> query) {
		switch (name) {
		case "GetTracks.aspx":
			return list("Tracks").toString();
		case "GetSponsors.aspx":
			return list("Sponsors").toString();
		case "GetQuizes.aspx":
			return list("Quizes").toString();
		case "GetHistoryBoothImagesList.aspx":
			return list("HistoryBooth").toString();
		case "GetTrackContentFromBarcode.aspx": {
			JsonObject content = content(query.get("TrackID"), query.get("BarcodeID"));
			return content == null ? "" : content.toString();
		}
		case "GetContentLinks.aspx": {
			JsonArray links = new JsonArray();
			JsonObject stop = content(query.get("TrackID"), query.get("BarcodeID"));
			if (stop != null && stop.has("Links")) {
				for (JsonElement barcode : stop.getAsJsonArray("Links")) {
					JsonObject target = content(query.get("TrackID"), barcode.getAsString());
					JsonObject link = new JsonObject();
					link.addProperty("BarcodeID", barcode.getAsInt());
					link.addProperty("Name", target == null ? null : target.get("Header").getAsString());
					link.addProperty("TrackID", Integer.parseInt(query.get("TrackID")));
					links.add(link);
				}
			}
			return links.toString();
		}
		case "GetInfo.aspx": {
			JsonObject texts = data.has("Texts") ? data.getAsJsonObject("Texts") : new JsonObject();
			if (!texts.has(query.get("key"))) {
				return "";
			}
			JsonObject text = new JsonObject();
			text.add("Text", texts.get(query.get("key")));
			return text.toString();
		}
		default:
			return "";
		}
	}

	private JsonArray list(String key) {
		return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
	}

	/** The stop or quiz entry with that TrackID (a quiz entry's is its quiz's ID) and BarcodeID. */
	private JsonObject content(String trackID, String barcodeID) {
		for (String key : new String[] { "Stops", "QuizEntries" }) {
			for (JsonElement e : list(key)) {
				JsonObject o = e.getAsJsonObject();
				if (o.get("TrackID").getAsString().equals(trackID)
						&& o.get("BarcodeID").getAsString().equals(barcodeID)) {
					return o;
				}
			}
		}
		return null;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}
}
