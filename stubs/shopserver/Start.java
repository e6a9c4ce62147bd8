// Stand-in for the shop server (not available here): the methods that the app's start runs through
// (StartActivity, ActHomePage): version check, system settings, push switch, modules, welcome images, home page.
package shopserver;

import com.alvinor.wifi.probuffer.ebusiness.MEGoodsActivity;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEMainInfo;
import com.alvinor.wifi.probuffer.ebusiness.MEModuleInfo;
import com.alvinor.wifi.probuffer.ebusiness.MESystemInfo;
import com.alvinor.wifi.probuffer.ebusiness.MPCarouselImgs;
import com.tcz.apkfactory.data.Update;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopData.Row;
import shopserver.ShopServer.Request;

public class Start implements ShopServer.Area {

	public void register() {
		ShopServer.on("L100011", Start::update);
		ShopServer.on("MESystemInfo", r -> {
			MESystemInfo.MsgSystemList.Builder b = MESystemInfo.MsgSystemList.newBuilder();
			ShopData.fillAll(ShopData.table("setting"), b::addListBuilder);
			return b;
		});
		ShopServer.on("MBPushAccesss", Start::pushAccess);
		ShopServer.on("MEModuleInfo", r -> {
			MEModuleInfo.MsgModuleList.Builder b = MEModuleInfo.MsgModuleList.newBuilder();
			ShopData.fillAll(ShopData.table("module"), b::addListBuilder);
			return b;
		});
		ShopServer.on("MPCarouselImgs", r -> {
			MPCarouselImgs.MsgCarouseImgs.Builder b = MPCarouselImgs.MsgCarouseImgs.newBuilder();
			ShopData.fillAll(ShopData.table("welcome"), b::addListBuilder);
			return b;
		});
		ShopServer.on("MEMain", Start::main);
	}

	/** 0 up to date, 1 a newer version, 4 a newer one that must be installed; 2 / 3 the data's message for that apkid. */
	static Object update(Request r) {
		Update.Msg_Update.Builder b = Update.Msg_Update.newBuilder();
		int have = r.intParam("apkversion", 0);
		Row newest = null;
		boolean must = false;
		for (Row v : ShopData.table("version")) {
			if (v.s("apkid").equals(r.param("apkid")) && v.i("version") > have) {
				must |= v.b("mustInstall");
				newest = newest == null || v.i("version") > newest.i("version") ? v : newest;
			}
		}
		if (newest != null) {
			return ShopData.fill(b, newest).setErrorcode(must ? 4 : 1);
		}
		Row msg = ShopData.find("apkmsg", "apkid", r.param("apkid"));
		return msg == null ? b.setErrorcode(0) : b.setErrorcode(msg.i("code")).setMsg(msg.s("msg"));
	}

	/** Records the push switch (access 1 on, 0 off) of the account on the device. */
	static Object pushAccess(Request r) {
		List<Row> push = ShopData.table("push");
		Row p = null;
		for (Row q : push) {
			if (q.s("accountId").equals(r.param("accountId")) && q.s("deviceToken").equals(r.param("deviceToken"))) {
				p = q;
			}
		}
		if (p == null) {
			push.add(p = new Row());
			p.put("accountId", r.param("accountId"));
			p.put("deviceToken", r.param("deviceToken"));
		}
		p.put("access", r.param("access"));
		return null;
	}

	/** The home page: carousel, topic types, the parts' order, new and hot goods, seckills not yet over, group buys running now. */
	static Object main(Request r) {
		long now = System.currentTimeMillis();
		MEMainInfo.MsgMainInfo.Builder b = MEMainInfo.MsgMainInfo.newBuilder();
		for (Row f : ShopData.table("focus")) {
			ShopData.fill(b.addFocusInfoListBuilder(), f);
		}
		for (Row t : ShopData.table("topictype")) {
			ShopData.fill(b.addTopicTypeListBuilder(), t);
		}
		for (Row h : ShopData.table("home")) {
			ShopData.fill(b.addStringListBuilder(), h);
		}
		List<Row> hot = new ArrayList<Row>();
		for (Row g : ShopData.table("goods")) {
			if (g.b("isNew")) {
				b.addNewGoodsList(goods(g, now));
			}
			if (g.b("isHot")) {
				hot.add(g);
			}
		}
		hot.sort(Comparator.comparingLong((Row g) -> -g.l("sellCnt")));
		for (Row g : hot) {
			b.addHotGoodsList(goods(g, now));
		}
		List<Row> acts = new ArrayList<Row>(ShopData.table("activity"));
		acts.sort(Comparator.comparingLong((Row a) -> a.l("startTime")));
		for (Row a : acts) {
			List<Row> goods = activityGoods(a);
			if (a.i("activityType") == 3 && a.l("endTime") > now && goods.size() > 0) {
				MEGoodsActivity.MsgGoodsActivityInfo.Builder s = ShopData.fill(b.addSpikeGoodsListBuilder(), a).setNowDate("" + now);
				for (Row g : goods) {
					s.addGoodsList(ShopData.fill(MEGoodsList.MsgGoodsInfo.newBuilder(), g));
				}
			} else if (a.i("activityType") == 2 && a.l("startTime") <= now && now < a.l("endTime")) {
				for (Row g : goods) {
					b.addCustomersGoodsList(ShopData.fill(MEGoodsList.MsgGoodsInfo.newBuilder(), g));
				}
			}
		}
		return b;
	}

	/** A goods row as the app sees it: with the price, stock and name of the activity that runs on it now, if one does. */
	public static MEGoodsList.MsgGoodsInfo.Builder goods(Row g, long now) {
		for (Row a : ShopData.table("activity")) {
			if (a.l("startTime") <= now && now < a.l("endTime")) {
				for (Row ag : activityGoods(a)) {
					if (ag.s("id").equals(g.s("id"))) {
						return ShopData.fill(MEGoodsList.MsgGoodsInfo.newBuilder(), ag);
					}
				}
			}
		}
		return ShopData.fill(MEGoodsList.MsgGoodsInfo.newBuilder(), g);
	}

	/** The goods of an activity, each a goods row with the activity's price, stock, type, name and id. */
	public static List<Row> activityGoods(Row a) {
		List<Row> list = new ArrayList<Row>();
		for (Row ag : ShopData.table("activitygoods")) {
			Row g = ShopData.find("goods", "id", ag.s("goodsId"));
			if (ag.s("activityId").equals(a.s("id")) && g != null) {
				Row m = new Row();
				m.putAll(g);
				m.put("moneyActivity", ag.s("moneyActivity"));
				m.put("stockCnt", ag.s("stockCnt"));
				m.put("activityType", a.s("activityType"));
				m.put("activityName", a.s("name"));
				m.put("activityId", a.s("id"));
				m.put("discount", String.format("%.1f", Double.parseDouble(ag.s("moneyActivity")) * 10 / Double.parseDouble(g.s("money"))));
				list.add(m);
			}
		}
		return list;
	}
}
