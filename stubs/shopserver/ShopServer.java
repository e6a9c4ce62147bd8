// Stand-in for the shop server that the app is a client of (not available here): a plain-Java HTTP
// server on 127.0.0.1, at the port of the app's settings (src/main/assets/initconfig.properties).
// Wire: POST /{method}, params in the query string, a protobuf message as the body; the answer is the
// message's bytes with X-Type (its class), X-Error (its error code) and X-Message (URL-encoded text).
// State: ShopData, seeded from shop.txt. Each area (a class of this package that implements Area)
// registers its methods with on(name, method); plain GET pages and images go through the same registry.
package shopserver;

import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarEntry;

public class ShopServer {

	/** One method of the server: its answer is a protobuf Message or Builder, a Reply, or null (success, no body). */
	public interface Method {
		Object answer(Request r) throws Exception;
	}

	/** An area of the server: every class of this package that implements it is made and registered at start. */
	public interface Area {
		void register();
	}

	/** What a method is called with. */
	public static class Request {
		public final String method;
		public final Map<String, String> params = new HashMap<String, String>();
		public final byte[] body;

		Request(String method, String query, byte[] body) {
			this.method = method;
			this.body = body;
			for (String kv : query == null ? new String[0] : query.split("&")) {
				int i = kv.indexOf('=');
				if (kv.length() > 0) {
					params.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
				}
			}
		}

		/** The param's value, "" when absent. */
		public String param(String name) {
			String v = params.get(name);
			return v == null ? "" : v;
		}

		public int intParam(String name, int def) {
			String v = param(name);
			return v.length() == 0 ? def : Integer.parseInt(v);
		}

		/** The calling user: the row of table "user" whose id and verify are the userid and verify params, or null. */
		public ShopData.Row user() {
			ShopData.Row u = ShopData.find("user", "id", param("userid"));
			return u != null && param("userid").length() > 0 && u.s("verify").equals(param("verify")) ? u : null;
		}
	}

	/** An answer other than a message: an error (code and text), or a plain page or image. */
	public static class Reply {
		final int code;
		final String text, contentType;
		final byte[] bytes;

		private Reply(int code, String text, String contentType, byte[] bytes) {
			this.code = code;
			this.text = text;
			this.contentType = contentType;
			this.bytes = bytes;
		}

		public static Reply error(int code, String text) {
			return new Reply(code, text, null, new byte[0]);
		}

		public static Reply page(String contentType, byte[] bytes) {
			return new Reply(0, null, contentType, bytes);
		}
	}

	private static final Map<String, Method> METHODS = new HashMap<String, Method>();
	private static int port;

	public static void on(String name, Method m) {
		METHODS.put(name, m);
	}

	/** Starts the server once per JVM (later calls, from any class loader, only answer the port). */
	public static synchronized int start() {
		if (port != 0) {
			return port;
		}
		String running = System.getProperty("shopserver.port");
		if (running != null) {
			return port = Integer.parseInt(running);
		}
		try {
			Properties config = new Properties();
			InputStream in = new FileInputStream("src/main/assets/initconfig.properties");
			config.load(in);
			in.close();
			String uri = config.getProperty("uri");
			int p = URI.create(uri).getPort();
			ShopData.load(new File("stubs/shopserver/shop.txt"), uri);
			registerAreas();
			final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", p), 0);
			server.createContext("/", ShopServer::serve);
			// no executor: requests are served one at a time on the server's thread, which is a daemon
			// because the thread that starts it is one
			Thread starter = new Thread(server::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
			System.setProperty("shopserver.port", "" + p);
			return port = p;
		} catch (Exception e) {
			throw new IllegalStateException("shop server stand-in", e);
		}
	}

	private static void registerAreas() throws Exception {
		URL here = ShopServer.class.getResource("ShopServer.class");
		List<String> names = new ArrayList<String>();
		if (here.getProtocol().equals("jar")) {
			for (JarEntry e : Collections.list(((JarURLConnection) here.openConnection()).getJarFile().entries())) {
				names.add(e.getName());
			}
		} else {
			for (String f : new File(here.toURI()).getParentFile().list()) {
				names.add("shopserver/" + f);
			}
		}
		for (String n : names) {
			if (n.startsWith("shopserver/") && n.endsWith(".class") && n.indexOf('$') < 0) {
				Class<?> c = Class.forName(n.substring(0, n.length() - 6).replace('/', '.'));
				if (Area.class.isAssignableFrom(c) && !c.isInterface()) {
					((Area) c.getDeclaredConstructor().newInstance()).register();
				}
			}
		}
	}

	private static void serve(HttpExchange x) throws IOException {
		try {
			String name = x.getRequestURI().getPath();
			name = name.substring(name.lastIndexOf('/') + 1).split("\\?")[0];
			Method m = METHODS.get(name);
			if (m == null) {
				x.sendResponseHeaders(404, -1);
				return;
			}
			Object a = m.answer(new Request(name, x.getRequestURI().getRawQuery(), x.getRequestBody().readAllBytes()));
			byte[] bytes = new byte[0];
			if (a instanceof MessageLite.Builder) {
				a = ((MessageLite.Builder) a).build();
			}
			if (a instanceof MessageLite) {
				x.getResponseHeaders().set("X-Type", a.getClass().getName());
				bytes = ((MessageLite) a).toByteArray();
			} else if (a instanceof Reply) {
				Reply r = (Reply) a;
				if (r.code != 0) {
					x.getResponseHeaders().set("X-Error", "" + r.code);
				}
				if (r.text != null) {
					x.getResponseHeaders().set("X-Message", URLEncoder.encode(r.text, "UTF-8"));
				}
				if (r.contentType != null) {
					x.getResponseHeaders().set("Content-Type", r.contentType);
				}
				bytes = r.bytes;
			}
			x.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			x.getResponseBody().write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
			x.sendResponseHeaders(500, -1);
		} finally {
			x.close();
		}
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}
}
