// Stand-in for the shop server (not available here): the stores (ActStoreList, ActStore, ActStoreAdd).
// MBShop answers the shops nearest first from lat / lng (paged when a page is asked, else those of the
// map's region, or all when there is no centre yet); MBShopAdd stores a user's shop and serves its pictures.
package shopserver;

import com.alvinor.wifi.probuffer.ebusiness.MBShop;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import shopserver.ShopData.Row;
import shopserver.ShopServer.Request;

public class Stores implements ShopServer.Area {
	/** The map shows the shops within this distance of its centre (metres). */
	static final double REGION = 50000;

	public void register() {
		ShopServer.on("MBShop", Stores::shops);
		ShopServer.on("MBShopAdd", Stores::add);
	}

	static Object shops(Request r) {
		final boolean at = r.param("lat").length() > 0 && r.param("lng").length() > 0;
		List<Row> rows = new ArrayList<Row>();
		for (Row s : ShopData.table("shop")) {
			double d = at ? distance(s, Double.parseDouble(r.param("lat")), Double.parseDouble(r.param("lng"))) : -1;
			if (r.param("page").length() == 0 && at && !(d >= 0 && d <= REGION)) {
				continue;
			}
			Row m = new Row();
			m.putAll(s);
			m.put("range", d < 0 ? "" : d < 1000 ? String.format(Locale.US, "%dm", Math.round(d)) : String.format(Locale.US, "%.1fkm", d / 1000));
			m.put("d", d < 0 ? "" + Double.MAX_VALUE : "" + d);
			rows.add(m);
		}
		rows.sort(Comparator.comparingDouble((Row s) -> Double.parseDouble(s.s("d"))));
		int count = r.intParam("pagecount", 20), from = r.param("page").length() == 0 ? 0 : (r.intParam("page", 1) - 1) * count;
		int to = r.param("page").length() == 0 ? rows.size() : Math.min(rows.size(), from + count);
		MBShop.MsgShopList.Builder b = MBShop.MsgShopList.newBuilder();
		for (Row s : rows.subList(Math.min(from, to), to)) {
			info(b.addListBuilder(), s);
		}
		return b;
	}

	static void info(MBShop.MsgShopInfo.Builder b, Row s) {
		ShopData.fill(b, s);
		for (String p : s.s("pics").split(" ")) {
			if (p.length() > 0) {
				b.addPics(p);
			}
		}
	}

	/** Metres between the shop and the point, -1 when the shop has no position. */
	static double distance(Row s, double lat, double lng) {
		if (s.s("lat").length() == 0 || s.s("lng").length() == 0) {
			return -1;
		}
		double la1 = Math.toRadians(lat), la2 = Math.toRadians(Double.parseDouble(s.s("lat")));
		double dla = la2 - la1, dlo = Math.toRadians(Double.parseDouble(s.s("lng")) - lng);
		double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	/** Stores the shop of the body for the calling user; each picture is served at upload/shop{id}_{n}.jpg. */
	static Object add(Request r) throws Exception {
		if (r.user() == null) {
			return ShopServer.Reply.error(10, "请先登录");
		}
		MBShop.MsgShopInfo in = MBShop.MsgShopInfo.parseFrom(r.body);
		if (in.getName().length() == 0 || in.getPicByteCount() == 0) {
			return ShopServer.Reply.error(2, "门店信息不全");
		}
		List<Row> shops = ShopData.table("shop");
		Row s = new Row();
		s.put("id", "s" + (shops.size() + 1));
		shops.add(s);
		s.put("userid", r.param("userid"));
		s.put("name", in.getName());
		s.put("phone", in.getPhone());
		s.put("address", in.getAddress());
		s.put("info", in.getInfo());
		s.put("lat", in.getLat());
		s.put("lng", in.getLng());
		String pics = "";
		for (int i = 0; i < in.getPicByteCount(); i++) {
			final String name = "shop" + s.s("id") + "_" + (i + 1) + ".jpg";
			final ByteString bytes = in.getPicByte(i);
			ShopServer.on(name, q -> ShopServer.Reply.page("image/jpeg", bytes.toByteArray()));
			pics += (pics.length() > 0 ? " " : "") + "upload/" + name;
		}
		s.put("pics", pics);
		MBShop.MsgShopInfo.Builder b = MBShop.MsgShopInfo.newBuilder();
		info(b, s);
		return b;
	}
}
