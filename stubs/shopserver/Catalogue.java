// Stand-in for the shop server (not available here): the catalogue's methods: goods lists (filters, sort
// orders, pages, favourites), goods types, hot search keywords, goods detail with its SKUs and related goods,
// adding to the cart, favourites, and the goods' comments.
package shopserver;

import com.alvinor.wifi.probuffer.ebusiness.MEGoodsDiscuss;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsProperty;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopData.Row;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;

public class Catalogue implements ShopServer.Area {

	public void register() {
		ShopServer.on("MEGoodsList", Catalogue::list);
		ShopServer.on("MEGoodsListInfo", r -> {
			List<Row> words = new ArrayList<Row>(ShopData.table("keyword"));
			words.sort(Comparator.comparingLong((Row w) -> -w.l("cnt")));
			MEGoodsList.MsgGoodsList.Builder b = MEGoodsList.MsgGoodsList.newBuilder();
			for (int i = 0; i < words.size() && i < 10; i++) {
				b.addListBuilder().setName(words.get(i).s("word"));
			}
			return b;
		});
		ShopServer.on("MEGoodsType", r -> {
			MEGoodsType.MsgGoodsTypeList.Builder b = MEGoodsType.MsgGoodsTypeList.newBuilder();
			ShopData.fillAll(ShopData.table("goodstype"), b::addListBuilder);
			return b;
		});
		ShopServer.on("MEGoodsInfo", Catalogue::info);
		ShopServer.on("MEGoodsRelevant", r -> {
			Row g = ShopData.find("goods", "id", r.param("id"));
			MEGoodsList.MsgGoodsList.Builder b = MEGoodsList.MsgGoodsList.newBuilder();
			for (Row o : ShopData.table("goods")) {
				if (g != null && o != g && o.s("typeId").equals(g.s("typeId"))) {
					b.addList(Start.goods(o, System.currentTimeMillis()));
				}
			}
			return b;
		});
		ShopServer.on("MEGoodsProperty", r -> {
			MEGoodsProperty.MsgPropertysList.Builder b = MEGoodsProperty.MsgPropertysList.newBuilder();
			List<Row> skus = skus(r.param("goodsId")), groups = new ArrayList<Row>();
			for (Row p : ShopData.table("propgroup")) {
				if (p.s("goodsId").equals(r.param("goodsId"))) {
					groups.add(p);
				}
			}
			if (groups.size() == 1) { // the app reads a one-property goods' SKU at its value's position: one for each value, in their order
				skus.clear();
				for (Row v : ShopData.table("propvalue")) {
					if (v.s("parentId").equals(groups.get(0).s("id"))) {
						Row s = ShopData.find("sku", "pro1", v.s("id"));
						if (s == null) { // no SKU for this value: sold out
							s = new Row();
							s.put("pro1", v.s("id"));
							s.put("stockCnt", "0");
						}
						skus.add(s);
					}
				}
			}
			for (Row s : skus) {
				ShopData.fill(b.addPropertysBuilder(), s);
			}
			return b;
		});
		ShopServer.on("MEGoodsShoppingCartAdd", Catalogue::cartAdd);
		ShopServer.on("MEGoodsFavoritesAdd", r -> favorite(r, true));
		ShopServer.on("MEGoodsFavoritesRemove", r -> favorite(r, false));
		ShopServer.on("MEGoodsDiscussCnt", r -> {
			int[] cnt = new int[3];
			for (Row d : ShopData.table("discuss")) {
				if (d.s("goodsId").equals(r.param("goodsId"))) {
					cnt[discussType(d)]++;
				}
			}
			return MEGoodsDiscuss.MsgGoodsDiscussCnt.newBuilder().setGoodCnt(cnt[0]).setNormalCnt(cnt[1]).setBadCnt(cnt[2]);
		});
		ShopServer.on("MEGoodsDiscuss", r -> {
			List<Row> found = new ArrayList<Row>();
			for (Row d : ShopData.table("discuss")) {
				if (d.s("goodsId").equals(r.param("goodsId")) && ("" + discussType(d)).equals(r.param("discussType"))) {
					found.add(d);
				}
			}
			found.sort(Comparator.comparingLong((Row d) -> -d.l("createTime")));
			MEGoodsDiscuss.MsgGoodsDiscussList.Builder b = MEGoodsDiscuss.MsgGoodsDiscussList.newBuilder();
			for (Row d : page(found, r)) {
				ShopData.fill(b.addListBuilder(), d).setCreateTime(OrderAfter.time(d.l("createTime")));
			}
			return b;
		});
	}

	/** A comment's class: 0 good (score 4-5), 1 medium (3), 2 bad (1-2). */
	static int discussType(Row d) {
		return d.i("score") >= 4 ? 0 : d.i("score") == 3 ? 1 : 2;
	}

	/** The rows of the page that the request's page and pagecount (default 20) name. */
	static <T> List<T> page(List<T> rows, Request r) {
		int size = r.intParam("pagecount", 20), from = (r.intParam("page", 1) - 1) * size;
		return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
	}

	static double price(MEGoodsList.MsgGoodsInfo.Builder g) {
		return Double.parseDouble(g.getMoneyActivity().length() > 0 ? g.getMoneyActivity() : g.getMoney());
	}

	/** Goods filtered by type, new, hot, activity, favourites, name and price range; sorted; paged. */
	static Object list(Request r) {
		long now = System.currentTimeMillis();
		ShopData.Row user = r.user();
		if (r.param("isFavorites").equals("1") && user == null) {
			return Reply.error(2, "请先登录");
		}
		String name = r.param("name").trim();
		if (name.length() > 0 && r.intParam("page", 1) == 1) { // a search counts once, on its first page
			Row w = ShopData.find("keyword", "word", name);
			if (w == null) {
				ShopData.table("keyword").add(w = new Row());
				w.put("word", name);
			}
			w.put("cnt", "" + (w.l("cnt") + 1));
		}
		double from = r.param("moneyStart").length() > 0 ? Double.parseDouble(r.param("moneyStart")) : 0;
		double to = r.param("moneyEnd").length() > 0 ? Double.parseDouble(r.param("moneyEnd")) : 0;
		List<MEGoodsList.MsgGoodsInfo.Builder> found = new ArrayList<MEGoodsList.MsgGoodsInfo.Builder>();
		List<Row> goods = ShopData.table("goods");
		for (int i = goods.size() - 1; i >= 0; i--) { // newest first
			Row g = goods.get(i);
			MEGoodsList.MsgGoodsInfo.Builder b = Start.goods(g, now);
			boolean fav = user != null && favorite(user.s("id"), g.s("id")) != null;
			if ((r.param("typeId").length() == 0 || g.s("typeId").equals(r.param("typeId")))
					&& (!r.param("isNew").equals("1") || g.b("isNew")) && (!r.param("isHot").equals("1") || g.b("isHot"))
					&& (r.param("activityId").length() == 0 || b.getActivityId().equals(r.param("activityId")))
					&& (r.param("activityType").length() == 0 || b.getActivityType() == r.intParam("activityType", 0))
					&& (!r.param("isFavorites").equals("1") || fav) && g.s("name").contains(name)
					&& price(b) >= from && (to == 0 || price(b) <= to)) {
				found.add(b.setIsFavorites(fav ? 1 : 0));
			}
		}
		int order = r.intParam("orderCriteria", 0);
		if (order == 0) {
			found.sort(Comparator.comparingInt(b -> -b.getSellCnt()));
		} else if (order == 3 || order == 4) {
			found.sort(Comparator.comparingDouble(b -> order == 3 ? -price(b) : price(b)));
		} else if (order == 5) { // discount: the activity price over the goods' money, the deepest first
			found.sort(Comparator.comparingDouble(b -> price(b) / Double.parseDouble(b.getMoney())));
		}
		MEGoodsList.MsgGoodsList.Builder list = MEGoodsList.MsgGoodsList.newBuilder().setTotalCnt(found.size());
		for (MEGoodsList.MsgGoodsInfo.Builder b : page(found, r)) {
			list.addList(b);
		}
		return list;
	}

	static List<Row> skus(String goodsId) {
		List<Row> list = new ArrayList<Row>();
		for (Row s : ShopData.table("sku")) {
			if (s.s("goodsId").equals(goodsId)) {
				list.add(s);
			}
		}
		return list;
	}

	/** One goods with its SKU groups and price range, pictures, comment count, activity times and the caller's favourite. */
	static Object info(Request r) {
		Row g = ShopData.find("goods", "id", r.param("id"));
		if (g == null) {
			return Reply.error(1, "商品不存在");
		}
		long now = System.currentTimeMillis();
		MEGoodsList.MsgGoodsInfo.Builder b = Start.goods(g, now).setNowDate("" + now);
		Row a = ShopData.find("activity", "id", b.getActivityId());
		if (a != null) {
			b.setStartDate(a.s("startTime")).setEndDate(a.s("endTime"));
		}
		for (Row p : ShopData.table("propgroup")) {
			if (p.s("goodsId").equals(g.s("id"))) {
				MEGoodsProperty.MsgGoodsPropertyInfo.Builder pb = ShopData.fill(b.addPropertysBuilder(), p);
				for (Row v : ShopData.table("propvalue")) {
					if (v.s("parentId").equals(p.s("id"))) {
						ShopData.fill(pb.addGoodsPropertysBuilder(), v);
					}
				}
			}
		}
		double min = Double.MAX_VALUE, max = 0;
		int stock = 0;
		for (Row s : skus(g.s("id"))) {
			min = Math.min(min, Double.parseDouble(s.s("price")));
			max = Math.max(max, Double.parseDouble(s.s("price")));
			stock += s.i("stockCnt");
		}
		if (max > 0) {
			b.setMinPrice(String.format("%.2f", min)).setMaxPrice(String.format("%.2f", max)).setStockCnt(stock);
		}
		b.addImgShow(g.s("imgMain"));
		for (Row i : ShopData.table("goodsimg")) {
			if (i.s("goodsId").equals(g.s("id"))) {
				b.addImgShow(i.s("img"));
			}
		}
		int discuss = 0;
		for (Row d : ShopData.table("discuss")) {
			discuss += d.s("goodsId").equals(g.s("id")) ? 1 : 0;
		}
		Row user = r.user();
		return b.setDiscussCnt(discuss).setIsFavorites(user != null && favorite(user.s("id"), g.s("id")) != null ? 1 : 0);
	}

	/** Adds each line of the body (goods, SKU, count) to the caller's cart, within the stock left. */
	static Object cartAdd(Request r) throws Exception {
		Row user = r.user();
		if (user == null) {
			return Reply.error(2, "请先登录");
		}
		MEGoodsList.MsgGoodsList lines = MEGoodsList.MsgGoodsList.parseFrom(r.body);
		List<Runnable> adds = new ArrayList<Runnable>(); // every line is checked before any is added
		for (MEGoodsList.MsgGoodsInfo l : lines.getListList()) {
			Row g = ShopData.find("goods", "id", l.getId());
			List<Row> skus = skus(l.getId());
			Row sku = ShopData.find("sku", "id", l.getProDetailId());
			if (g == null || (skus.size() > 0 ? !skus.contains(sku) : l.getProDetailId().length() > 0) || l.getOrderCnt() < 1) {
				return Reply.error(1, "商品或规格不存在");
			}
			Row line = null;
			for (Row c : ShopData.table("cart")) {
				if (c.s("userid").equals(user.s("id")) && c.s("goodsId").equals(g.s("id")) && c.s("proDetailId").equals(l.getProDetailId())) {
					line = c;
				}
			}
			int cnt = l.getOrderCnt() + (line == null ? 0 : line.i("orderCnt"));
			if (cnt > (sku != null ? sku.i("stockCnt") : Start.goods(g, System.currentTimeMillis()).getStockCnt())) {
				return Reply.error(3, "库存不足");
			}
			Row found = line;
			adds.add(() -> {
				Row add = found;
				if (add == null) {
					ShopData.table("cart").add(add = new Row());
					add.put("userid", user.s("id"));
					add.put("goodsId", g.s("id"));
					add.put("proDetailId", l.getProDetailId());
					add.put("proDetailValue", l.getProDetailValue());
				}
				add.put("orderCnt", "" + cnt);
			});
		}
		adds.forEach(Runnable::run);
		return null;
	}

	static Row favorite(String userid, String goodsId) {
		for (Row f : ShopData.table("favorite")) {
			if (f.s("userid").equals(userid) && f.s("goodsId").equals(goodsId)) {
				return f;
			}
		}
		return null;
	}

	static Object favorite(Request r, boolean add) {
		Row user = r.user();
		if (user == null) {
			return Reply.error(2, "请先登录");
		}
		Row f = favorite(user.s("id"), r.param("goodsId"));
		if (add && f == null && ShopData.find("goods", "id", r.param("goodsId")) != null) {
			ShopData.table("favorite").add(f = new Row());
			f.put("userid", user.s("id"));
			f.put("goodsId", r.param("goodsId"));
		} else if (!add && f != null) {
			ShopData.table("favorite").remove(f);
		} else {
			return Reply.error(1, add ? "已收藏或商品不存在" : "没有收藏该商品");
		}
		return null;
	}
}
