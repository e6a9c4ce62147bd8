/*
 * Generates res/values/public.xml from a compiled R.java and a resource folder, so that aapt gives
 * each resource the id that R.java already holds. main first parses R.java into type → name → hex
 * id maps. It then walks every file under the folder and collects each type/name pair the
 * resources define or reference. Last, it writes item declarations for referenced ids and one
 * public line per matched R.java entry, in R.java's order.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: writes res/values/public.xml so that aapt gives every resource
 * that res/ defines the number that R.java holds for it.
 * Usage: java build/PublicXml.java R.java resDir
 */
public class PublicXml {

	/**
	 * Types that a values file declares by tag; an @-reference to one of these types does not
	 * count as a new declaration.
	 */
	static final Set<String> VALUE_TYPES = Set.of("string", "color", "dimen", "style", "attr", "drawable", "integer", "bool");

	public static void main(String[] args) throws IOException {
		String r = Files.readString(Paths.get(args[0]), StandardCharsets.UTF_8);
		Path res = Paths.get(args[1]);
		Map<String, Map<String, String>> ids = new LinkedHashMap<>();
		String type = null;
		// Matches either a class header, which opens a new type map, or a hex int field, which
		// goes into the class opened last. An int before any class header makes ids.get(null)
		// throw.
		Matcher m = Pattern.compile("class (\\w+) \\{|int (\\w+) = (0x[0-9a-fA-F]+);").matcher(r);
		while (m.find()) {
			if (m.group(1) != null) {
				type = m.group(1);
				ids.put(type, new LinkedHashMap<>());
			} else if (!"styleable".equals(type)) {
				ids.get(type).put(m.group(2), m.group(3));
			}
		}
		Map<String, Set<String>> defined = new LinkedHashMap<>();
		Set<String> declaredIds = new LinkedHashSet<>();
		Pattern value = Pattern.compile("<(string|color|dimen|style|attr|drawable|integer|bool|string-array|integer-array|array)\\s+name=\"([^\"]+)\"|<item\\s+type=\"(\\w+)\"\\s+name=\"([^\"]+)\"|<item\\s+name=\"([^\"]+)\"\\s+type=\"(\\w+)\"");
		Pattern ref = Pattern.compile("@\\+?(\\w+)/(\\w+)");
		try (Stream<Path> files = Files.walk(res)) {
			for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				// Qualifiers are cut from the folder name, so drawable-hdpi becomes drawable.
				// Everything after the first dot is cut from the file name, so icon.9.png becomes
				// icon.
				String dir = f.getParent().getFileName().toString().replaceAll("-.*", "");
				String name = f.getFileName().toString().replaceAll("\\..*", "");
				String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
				if (dir.equals("values")) {
					Matcher v = value.matcher(text);
					while (v.find()) {
						if (v.group(1) != null) {
							// string-array and integer-array both count as array.
							String t = v.group(1).endsWith("array") ? "array" : v.group(1);
							add(defined, t, v.group(2));
						} else if (v.group(3) != null) {
							add(defined, v.group(3), v.group(4));
						} else {
							add(defined, v.group(6), v.group(5));
						}
					}
				} else {
					// Outside values the folder is the type and the file is the name, e.g.
					// layout/main.xml gives layout/main.
					add(defined, dir, name);
				}
				if (f.toString().endsWith(".xml")) {
					Matcher i = ref.matcher(text);
					while (i.find()) {
						String t = i.group(1);
						// Only types that R.java knows and that are not declared elsewhere count,
						// so @+id/title adds id/title while @string/x adds nothing.
						if (ids.containsKey(t) && !VALUE_TYPES.contains(t) && !t.equals("layout") && !t.equals("anim") && !t.equals("array")) {
							add(defined, t, i.group(2));
							declaredIds.add(t + "/" + i.group(2));
						}
					}
				}
			}
		}
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		for (String t : declaredIds) {
			String[] p = t.split("/");
			// An id referenced in res but absent from R.java is left out.
			if (ids.get(p[0]).containsKey(p[1])) {
				out.append("\t<item type=\"").append(p[0]).append("\" name=\"").append(p[1]).append("\"/>\n");
			}
		}
		for (Map.Entry<String, Map<String, String>> e : ids.entrySet()) {
			Set<String> names = defined.getOrDefault(e.getKey(), Set.of());
			for (Map.Entry<String, String> n : e.getValue().entrySet()) {
				// R.java entries with no matching resource get no public line.
				if (names.contains(n.getKey())) {
					out.append("\t<public type=\"").append(e.getKey()).append("\" name=\"").append(n.getKey())
							.append("\" id=\"").append(n.getValue()).append("\"/>\n");
				}
			}
		}
		out.append("</resources>\n");
		Files.createDirectories(res.resolve("values"));
		Files.writeString(res.resolve("values/public.xml"), out, StandardCharsets.UTF_8);
	}

	static void add(Map<String, Set<String>> map, String type, String name) {
		map.computeIfAbsent(type, k -> new LinkedHashSet<>()).add(name);
	}
}
