// Stand-in for the MDX app framework (com.mdx.mobile, not served anywhere): one call to the shop server.
// The wire: HTTP POST {uri}/{method}, the auto params then the call's params in the query string,
// the protobuf body (if any) as request body; the answer's X-Type, X-Error and X-Message headers.
package com.mdx.mobile.http;

import com.google.protobuf.MessageLite;
import com.mdx.mobile.Frame;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

public class Updateone {
	private String method;
	private String[][] params;
	/** a protobuf message or Builder sent as the request body */
	private Object body;
	/** the Builder that the answer fills */
	private Object answer;

	public Updateone(String method) {
		this(method, new String[0][], null);
	}

	public Updateone(String method, String[][] params) {
		this(method, params, null);
	}

	public Updateone(String method, Object body) {
		this(method, null, body);
	}

	public Updateone(String method, Object params, Object body) {
		this.method = method;
		this.params = params instanceof String[][] ? (String[][]) params : new String[0][];
		this.body = body;
	}

	public Updateone(String method, String[][] params, int type, Object answer) {
		this(method, params, null);
		this.answer = answer;
	}

	/** sends the call and waits for its answer (run it off the main thread) */
	public Son send() {
		HttpURLConnection con = null;
		try {
			StringBuilder query = new StringBuilder();
			for (Map.Entry<String, String> e : Frame.getAutoAddParms().entrySet()) {
				append(query, e.getKey(), e.getValue());
			}
			for (String[] p : params) {
				append(query, p[0], p.length > 1 ? p[1] : "");
			}
			String url = Frame.INITCONFIG.getUri() + "/" + method + (query.length() > 0 ? "?" + query : "");
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setRequestMethod("POST");
			con.setConnectTimeout(10000);
			con.setReadTimeout(30000);
			con.setDoOutput(true);
			byte[] out = new byte[0];
			if (body instanceof MessageLite.Builder) {
				out = ((MessageLite.Builder) body).buildPartial().toByteArray();
			} else if (body instanceof MessageLite) {
				out = ((MessageLite) body).toByteArray();
			}
			con.setFixedLengthStreamingMode(out.length);
			OutputStream os = con.getOutputStream();
			os.write(out);
			os.close();
			int code = con.getResponseCode();
			byte[] data = read(code < 400 ? con.getInputStream() : con.getErrorStream());
			String type = con.getHeaderField("X-Type");
			String err = con.getHeaderField("X-Error");
			String msg = con.getHeaderField("X-Message");
			int error = err == null || err.trim().length() == 0 ? 0 : Integer.parseInt(err.trim());
			if (error == 0 && code != 200) {
				error = code;
			}
			Object build = null;
			if (answer != null && (type != null || data.length > 0)) {
				build = ((MessageLite.Builder) answer).mergeFrom(data);
			} else if (type != null) {
				build = ((MessageLite.Builder) Class.forName(type).getMethod("newBuilder").invoke(null)).mergeFrom(data);
			}
			return new Son(method, error, msg == null ? "" : URLDecoder.decode(msg, "UTF-8"), build);
		} catch (Exception e) {
			return new Son(method, -1, "网络连接失败", null);
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
	}

	private static void append(StringBuilder query, String key, String value) throws Exception {
		if (query.length() > 0) {
			query.append('&');
		}
		query.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
	}

	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
		}
		return bytes.toByteArray();
	}
}
