// Stand-in for the shop server (not available here): its state, held in memory as tables of rows,
// seeded from shop.txt: "[table]" starts a table, its first line names the columns, each further line
// is a row, cells separated by tabs; "#" starts a comment line. A cell "now", "now+2h", "now-30m",
// "now+1d" is that time in milliseconds from the server's start; "$uri" becomes the server's own uri.
package shopserver;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class ShopData {

	/** One row of a table: column name to value. */
	public static class Row extends LinkedHashMap<String, String> {
		public String s(String col) {
			String v = get(col);
			return v == null ? "" : v;
		}

		public long l(String col) {
			String v = s(col);
			return v.length() == 0 ? 0 : Long.parseLong(v);
		}

		public int i(String col) {
			return (int) l(col);
		}

		public boolean b(String col) {
			return s(col).equals("1") || s(col).equals("true");
		}
	}

	private static final Map<String, List<Row>> TABLES = new HashMap<String, List<Row>>();

	/** The rows of a table (empty, and kept, when the data has none). */
	public static synchronized List<Row> table(String name) {
		List<Row> rows = TABLES.get(name);
		if (rows == null) {
			TABLES.put(name, rows = new ArrayList<Row>());
		}
		return rows;
	}

	/** The first row of the table whose column holds the value, or null. */
	public static Row find(String table, String col, String value) {
		for (Row r : table(table)) {
			if (r.s(col).equals(value)) {
				return r;
			}
		}
		return null;
	}

	/** Fills a message from each row, each made by add (a list's addListBuilder). */
	public static void fillAll(List<Row> rows, Supplier<? extends Message.Builder> add) {
		for (Row r : rows) {
			fill(add.get(), r);
		}
	}

	/** Sets each field of the builder that the row has a column for (by the field's camelCase name). */
	public static <B extends Message.Builder> B fill(B b, Row r) {
		for (FieldDescriptor f : b.getDescriptorForType().getFields()) {
			String v = r.get(f.getJsonName());
			if (v == null || v.length() == 0 || f.isRepeated()) {
				continue;
			}
			switch (f.getJavaType()) {
			case STRING: b.setField(f, v); break;
			case INT: b.setField(f, Integer.parseInt(v)); break;
			case LONG: b.setField(f, Long.parseLong(v)); break;
			case FLOAT: b.setField(f, Float.parseFloat(v)); break;
			case DOUBLE: b.setField(f, Double.parseDouble(v)); break;
			case BOOLEAN: b.setField(f, v.equals("1") || v.equals("true")); break;
			default: break;
			}
		}
		return b;
	}

	static void load(File file, String uri) throws IOException {
		long now = System.currentTimeMillis();
		List<Row> rows = null;
		String[] cols = null;
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().length() == 0 || line.startsWith("#")) {
				continue;
			}
			if (line.startsWith("[")) {
				rows = table(line.substring(1, line.indexOf(']')));
				cols = null;
				continue;
			}
			String[] cells = line.split("\t", -1);
			if (cols == null) {
				cols = cells;
				continue;
			}
			Row r = new Row();
			for (int i = 0; i < cols.length; i++) {
				String v = i < cells.length ? cells[i].replace("$uri", uri) : "";
				if (v.matches("now([+-]\\d+[mhd])?")) {
					long n = v.length() == 3 ? 0 : Long.parseLong(v.substring(3, v.length() - 1));
					char unit = v.charAt(v.length() - 1);
					v = "" + (now + n * (unit == 'd' ? 86400000L : unit == 'h' ? 3600000L : 60000L));
				}
				r.put(cols[i], v);
			}
			rows.add(r);
		}
	}
}
