/* Stand-in for the servers that main.java names and that can't be had: befunky's photo-to-cartoon page and API
 * (www.befunky.com) and the remote config download (storage.example). Its own process, TLS on 127.0.0.1:443 with
 * standin.p12; the app reaches it through the hosts file and trust store beside it (see README).
 * The page sets a fresh CSRFtoken cookie; the API refuses a wrong token, stores uploaded photos and renders an
 * effect (posterized colours with dark edges) from the uploaded pixels; /download serves the config file given.
 * Usage: java standin.StandInServer <folder of standin.p12> <remote config file> */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
	static final String API = "https://www.befunky.com/api/";
	static final Set<String> tokens = ConcurrentHashMap.newKeySet();
	static final Map<String, BufferedImage> images = new ConcurrentHashMap<>();
	static final AtomicInteger ids = new AtomicInteger();
	static final SecureRandom random = new SecureRandom();
	static Path config;

	public static void main(String[] args) throws Exception {
		char[] password = "standin".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(args[0] + "/standin.p12")) {
			ks.load(in, password);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		config = Path.of(args[1]);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", StandInServer::handle);
		server.setExecutor(Executors.newFixedThreadPool(4));
		server.start();
		System.out.println("stand-in server up on 127.0.0.1:443");
	}

	static void reply(HttpExchange x, int status, String type, byte[] body) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, body.length);
		x.getResponseBody().write(body);
		x.close();
	}
	static void text(HttpExchange x, int status, String body) throws IOException {
		reply(x, status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}
	static Map<String, String> form(String s) {
		Map<String, String> m = new HashMap<>();
		for (String pair : s.split("&")) {
			String[] kv = pair.split("=", 2);
			m.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		return m;
	}
	static String store(BufferedImage image) {
		String id = String.valueOf(ids.incrementAndGet());
		images.put(id, image);
		return "link=" + API + "image/" + id + ".png&width=" + image.getWidth() + "&height=" + image.getHeight();
	}

	static void handle(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath();
			byte[] body = x.getRequestBody().readAllBytes();
			if (path.equals("/download")) {
				if (Files.exists(config))
					reply(x, 200, "text/plain; charset=utf-8", Files.readAllBytes(config));
				else
					text(x, 404, "no config");
			} else if (path.startsWith("/create/photo-to-cartoon")) {
				String token = Long.toHexString(random.nextLong());
				tokens.add(token);
				x.getResponseHeaders().add("Set-Cookie", "CSRFtoken=" + token + "; Path=/");
				reply(x, 200, "text/html", "<html><body>Photo to cartoon</body></html>".getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/api/image/")) {
				BufferedImage image = images.get(path.substring("/api/image/".length()).replace(".png", ""));
				if (image == null) {
					text(x, 404, "no image");
					return;
				}
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(image, "png", png);
				reply(x, 200, "image/png", png.toByteArray());
			} else if (!tokens.contains(String.valueOf(x.getRequestHeaders().getFirst("X-CSRF-Token")))) {
				text(x, 403, "bad CSRF token");
			} else if (path.equals("/api/upload-info")) {
				text(x, 200, "url=" + API + "upload");
			} else if (path.equals("/api/upload")) {
				BufferedImage image = ImageIO.read(new ByteArrayInputStream(body));
				if (image == null)
					text(x, 400, "not an image");
				else
					text(x, 200, store(image));
			} else if (path.equals("/api/cartoon")) {
				Map<String, String> f = form(new String(body, StandardCharsets.UTF_8));
				String link = f.getOrDefault("image", "");
				BufferedImage image = images.get(link.substring(link.lastIndexOf('/') + 1).replace(".png", ""));
				if (image == null)
					text(x, 404, "no such photo");
				else
					text(x, 200, store(cartoon(image, Integer.parseInt(f.get("levels")), Integer.parseInt(f.get("edge")), "1".equals(f.get("gray")))));
			} else {
				text(x, 404, "not found");
			}
		} catch (RuntimeException e) {
			text(x, 400, String.valueOf(e));
		}
	}

	/** Each colour posterized to the given levels; where the brightness changes by more than edge (Sobel), black. */
	static BufferedImage cartoon(BufferedImage src, int levels, int edge, boolean gray) {
		int w = src.getWidth(), h = src.getHeight();
		int[] rgb = src.getRGB(0, 0, w, h, null, 0, w);
		int[] lum = new int[w * h];
		for (int i = 0; i < rgb.length; i++)
			lum[i] = (299 * (rgb[i] >> 16 & 255) + 587 * (rgb[i] >> 8 & 255) + 114 * (rgb[i] & 255)) / 1000;
		float step = 255f / (levels - 1);
		BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int x0 = Math.max(x - 1, 0), x1 = Math.min(x + 1, w - 1), y0 = Math.max(y - 1, 0), y1 = Math.min(y + 1, h - 1);
				int gx = lum[y0 * w + x1] + 2 * lum[y * w + x1] + lum[y1 * w + x1] - lum[y0 * w + x0] - 2 * lum[y * w + x0] - lum[y1 * w + x0];
				int gy = lum[y1 * w + x0] + 2 * lum[y1 * w + x] + lum[y1 * w + x1] - lum[y0 * w + x0] - 2 * lum[y0 * w + x] - lum[y0 * w + x1];
				int p = rgb[y * w + x], c = 0;
				if (Math.sqrt(gx * gx + gy * gy) <= edge) {
					for (int shift = 16; shift >= 0; shift -= 8) {
						int v = gray ? lum[y * w + x] : p >> shift & 255;
						c |= Math.round(Math.round(v / step) * step) << shift;
					}
				}
				out.setRGB(x, y, c);
			}
		}
		return out;
	}
}
