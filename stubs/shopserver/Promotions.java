// Stand-in for the shop server (not available here): promotions, coupons and points. Running activities
// and one activity's goods; the caller's coupons, binding a coupon by its number, buying one with points;
// the caller's points (level and discount by the points earned), daily sign-in and share points.
package shopserver;

import com.alvinor.wifi.probuffer.ebusiness.MEGoodsActivity;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsCoupons;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEUserRating;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import shopserver.ShopData.Row;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;

public class Promotions implements ShopServer.Area {

	public void register() {
		ShopServer.on("MEGoodsActivity", Promotions::activities);
		ShopServer.on("MEGoodsActivityInfo", Promotions::activityInfo);
		ShopServer.on("MEGoodsCoupons", Promotions::coupons);
		ShopServer.on("MEGoodsCouponsAdd", Promotions::couponAdd);
		ShopServer.on("MEGoodsCouponsExchange", Promotions::couponExchange);
		ShopServer.on("MEUserRating", Promotions::rating);
		ShopServer.on("MEUserRatingAdd", Promotions::ratingAdd);
	}

	static String time(long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	static String today() {
		return time(System.currentTimeMillis(), "yyyy-MM-dd");
	}

	/** The activities running now, the one that ends first first, paged. */
	static Object activities(Request r) {
		long now = System.currentTimeMillis();
		List<Row> running = new ArrayList<Row>();
		for (Row a : ShopData.table("activity")) {
			if (a.l("startTime") <= now && now < a.l("endTime")) {
				running.add(a);
			}
		}
		running.sort(Comparator.comparingLong((Row a) -> a.l("endTime")));
		MEGoodsActivity.MsgGoodsActivityList.Builder b = MEGoodsActivity.MsgGoodsActivityList.newBuilder();
		int size = r.intParam("pagecount", 10), from = (r.intParam("page", 1) - 1) * size;
		for (int i = Math.max(from, 0); i < Math.min(from + size, running.size()); i++) {
			b.addList(activity(running.get(i)));
		}
		return b;
	}

	static MEGoodsActivity.MsgGoodsActivityInfo.Builder activity(Row a) {
		return ShopData.fill(MEGoodsActivity.MsgGoodsActivityInfo.newBuilder(), a)
				.setStartTime(time(a.l("startTime"), "yyyy-MM-dd HH:mm")).setEndTime(time(a.l("endTime"), "yyyy-MM-dd HH:mm"));
	}

	/** One activity with its text and its goods at the activity's price, each with the caller's favourite. */
	static Object activityInfo(Request r) {
		Row a = ShopData.find("activity", "id", r.param("activityId"));
		if (a == null) {
			return Reply.error(1, "活动不存在");
		}
		MEGoodsActivity.MsgGoodsActivityInfo.Builder b = activity(a).setNowDate("" + System.currentTimeMillis());
		Row u = r.user();
		for (Row g : Start.activityGoods(a)) {
			boolean fav = u != null && Catalogue.favorite(u.s("id"), g.s("id")) != null;
			b.addGoodsList(ShopData.fill(MEGoodsList.MsgGoodsInfo.newBuilder(), g).setIsFavorites(fav ? 1 : 0));
		}
		return b;
	}

	static Row type(Row coupon) {
		return ShopData.find("coupontype", "id", coupon.s("couponsTypeId"));
	}

	/** A coupon as the app sees it: its kind's amounts and end date, and whether it has expired. */
	static MEGoodsCoupons.MsgGoodsCouponsInfo.Builder coupon(Row c, Row t) {
		MEGoodsCoupons.MsgGoodsCouponsInfo.Builder b = ShopData.fill(MEGoodsCoupons.MsgGoodsCouponsInfo.newBuilder(), t);
		return ShopData.fill(b, c).setIsExpire(t.s("endDate").compareTo(today()) < 0 ? 1 : 0);
	}

	/**
	 * isExchange 1: the kinds that points buy, with the coupons left of each; else the caller's coupons,
	 * used or not (isUsed), optionally only unexpired (isExpire 0) and usable for an order total (moneyTotal).
	 */
	static Object coupons(Request r) {
		MEGoodsCoupons.MsgGoodsCouponsList.Builder b = MEGoodsCoupons.MsgGoodsCouponsList.newBuilder();
		List<MEGoodsCoupons.MsgGoodsCouponsInfo.Builder> all = new ArrayList<MEGoodsCoupons.MsgGoodsCouponsInfo.Builder>();
		Row u = r.user();
		if (r.param("isExchange").equals("1")) {
			for (Row t : ShopData.table("coupontype")) {
				int left = 0;
				for (Row c : ShopData.table("coupon")) {
					left += c.s("couponsTypeId").equals(t.s("id")) && c.s("userid").length() == 0 ? 1 : 0;
				}
				if (t.b("isExchange") && t.s("endDate").compareTo(today()) >= 0) {
					all.add(ShopData.fill(MEGoodsCoupons.MsgGoodsCouponsInfo.newBuilder(), t).setCouponsTypeId(t.s("id")).setOverCnt(left));
				}
			}
		} else if (u != null) {
			for (Row c : ShopData.table("coupon")) {
				Row t = type(c);
				if (t == null || !c.s("userid").equals(u.s("id")) || c.b("used") != r.param("isUsed").equals("1")) {
					continue;
				}
				MEGoodsCoupons.MsgGoodsCouponsInfo.Builder i = coupon(c, t);
				String total = r.param("moneyTotal");
				if ((r.param("isExpire").equals("0") && i.getIsExpire() == 1)
						|| (total.length() > 0 && Double.parseDouble(t.s("enableMoney")) > Double.parseDouble(total))) {
					continue;
				}
				all.add(i);
			}
		}
		int size = r.intParam("pagecount", 20), from = (r.intParam("page", 1) - 1) * size;
		for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
			b.addList(all.get(i));
		}
		return b;
	}

	/** Binds the coupon of that number to the caller: error code "0" when it exists, is unbound and unexpired. */
	static Object couponAdd(Request r) {
		Row u = r.user(), c = ShopData.find("coupon", "id", r.param("id"));
		Row t = c == null ? null : type(c);
		MEGoodsCoupons.MsgGoodsCouponsAddResult.Builder b = MEGoodsCoupons.MsgGoodsCouponsAddResult.newBuilder();
		if (u == null) {
			return b.setErrorCode("1");
		} else if (t == null) {
			return b.setErrorCode("2");
		} else if (c.s("userid").length() > 0) {
			return b.setErrorCode("3");
		} else if (t.s("endDate").compareTo(today()) < 0) {
			return b.setErrorCode("4");
		}
		c.put("userid", u.s("id"));
		return b.setErrorCode("0");
	}

	/** Buys an unbound coupon of the kind for its points: error code "0", or a failure code and nothing spent. */
	static Object couponExchange(Request r) {
		Row u = r.user(), t = ShopData.find("coupontype", "id", r.param("couponsTypeId"));
		MEGoodsCoupons.MsgGoodsCouponsAddResult.Builder b = MEGoodsCoupons.MsgGoodsCouponsAddResult.newBuilder();
		if (u == null) {
			return b.setErrorCode("1");
		} else if (t == null || !t.b("isExchange") || t.s("endDate").compareTo(today()) < 0) {
			return b.setErrorCode("2");
		} else if (u.l("score") < t.l("ratingCnt")) {
			return b.setErrorCode("5");
		}
		for (Row c : ShopData.table("coupon")) {
			if (c.s("couponsTypeId").equals(t.s("id")) && c.s("userid").length() == 0) {
				c.put("userid", u.s("id"));
				addRating(u, "-1", "兑换优惠券", -t.i("ratingCnt"));
				return b.setErrorCode("0");
			}
		}
		return b.setErrorCode("6");
	}

	static void addRating(Row u, String actionType, String info, int points) {
		u.put("score", "" + (u.l("score") + points));
		Row h = new Row();
		h.put("userid", u.s("id"));
		h.put("actionType", actionType);
		h.put("createTime", time(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
		h.put("info", info);
		h.put("rating", "" + points);
		ShopData.table("rating").add(h);
	}

	/** The caller's points, the level and discount that the points earned reach, and the history, newest first. */
	static Object rating(Request r) {
		Row u = r.user();
		if (u == null) {
			return Reply.error(1, "请先登录");
		}
		Row l = level(u);
		MEUserRating.MsgUserRatingInfo.Builder b = MEUserRating.MsgUserRatingInfo.newBuilder().setAvailRating(u.s("score"))
				.setLevel(l == null ? "" : l.s("name")).setDiscount(l == null ? "10" : l.s("discount"));
		List<Row> mine = new ArrayList<Row>();
		for (Row h : ShopData.table("rating")) {
			if (h.s("userid").equals(u.s("id"))) {
				mine.add(0, h);
			}
		}
		ShopData.fillAll(mine, b::addListBuilder);
		return b;
	}

	/** The member level that the user's points earned (points now plus those spent) reach, or null. */
	static Row level(Row u) {
		long earned = u.l("score");
		for (Row h : ShopData.table("rating")) {
			if (h.s("userid").equals(u.s("id"))) {
				earned -= Math.min(0, Long.parseLong(h.s("rating").replace("+", "")));
			}
		}
		Row level = null;
		for (Row l : ShopData.table("level")) {
			level = earned >= l.l("minRating") ? l : level;
		}
		return level;
	}

	/** Adds the points of the rule for the action (0 sign-in: once a day; 4 share), to the caller. */
	static Object ratingAdd(Request r) {
		Row u = r.user(), rule = ShopData.find("ratingrule", "actionType", r.param("actionType"));
		if (u == null) {
			return Reply.error(1, "请先登录");
		} else if (rule == null) {
			return Reply.error(2, "没有该积分规则");
		}
		for (Row h : ShopData.table("rating")) {
			if (rule.b("daily") && h.s("userid").equals(u.s("id")) && h.s("actionType").equals(rule.s("actionType"))
					&& h.s("createTime").startsWith(today())) {
				return Reply.error(3, "今天已经" + rule.s("name") + "过了");
			}
		}
		addRating(u, rule.s("actionType"), rule.s("name"), rule.i("ratingCnt"));
		return null;
	}
}
