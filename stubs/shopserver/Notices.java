// Stand-in for the shop server (not available here): notices and their pages, push records, about us,
// feedback, the online service chat with its pictures, and the recommended apps.
package shopserver;

import com.alvinor.wifi.probuffer.ebusiness.MBAboutUs;
import com.alvinor.wifi.probuffer.ebusiness.MBOnlineAdvice;
import com.alvinor.wifi.probuffer.ebusiness.MBTopic;
import com.alvinor.wifi.probuffer.ebusiness.MEAppAliance;
import com.alvinor.wifi.probuffer.ebusiness.MEPushList;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopData.Row;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;

public class Notices implements ShopServer.Area {

	public void register() {
		ShopServer.on("MBTopic", Notices::notices);
		ShopServer.on("MBTopicInfo", r -> {
			Row n = ShopData.find("notice", "id", r.param("topicId"));
			return n == null ? Reply.error(1, "公告不存在") : notice(n, r);
		});
		ShopServer.on("toTopicContent.do", Notices::page);
		ShopServer.on("MsgPushList", Notices::pushes);
		ShopServer.on("MBAboutUs", r -> ShopData.fill(MBAboutUs.MsgAboutUsInfo.newBuilder(), ShopData.table("aboutus").get(0)));
		ShopServer.on("MBUserFeedbackAdd", Notices::feedback);
		ShopServer.on("MBOnlineAdvice", Notices::advices);
		ShopServer.on("MBOnlineAdviceAdd", Notices::addAdvice);
		ShopServer.on("adviceImg.do", r -> {
			Row a = ShopData.find("advice", "id", r.param("id"));
			return a == null ? Reply.error(1, "图片不存在") : Reply.page("image/jpeg", Base64.getDecoder().decode(a.s("img")));
		});
		ShopServer.on("MEAllianceList", r -> {
			MEAppAliance.MsgAppAlianceList.Builder b = MEAppAliance.MsgAppAlianceList.newBuilder();
			for (Row a : ShopData.table("alliance")) {
				ShopData.fill(b.addAppAlianceBuilder(), a);
			}
			return b;
		});
	}

	static String uri() {
		return "http://127.0.0.1:" + ShopServer.start();
	}

	/** The rows of one page (from 1) of a list, pagecount rows a page. */
	static List<Row> page(List<Row> rows, Request r, int size) {
		int count = r.intParam("pagecount", size), from = (r.intParam("page", 1) - 1) * count;
		return rows.subList(Math.min(from, rows.size()), Math.min(from + count, rows.size()));
	}

	/** The notices, newest first, by pages. */
	static Object notices(Request r) {
		List<Row> rows = new ArrayList<Row>(ShopData.table("notice"));
		rows.sort(Comparator.comparing((Row n) -> n.s("releaseTime")).reversed());
		MBTopic.MsgTopicList.Builder b = MBTopic.MsgTopicList.newBuilder();
		for (Row n : page(rows, r, 20)) {
			b.addList(notice(n, r));
		}
		return b;
	}

	/** A notice with the address of its page and its pictures. */
	static MBTopic.MsgTopicInfo.Builder notice(Row n, Request r) {
		MBTopic.MsgTopicInfo.Builder b = ShopData.fill(MBTopic.MsgTopicInfo.newBuilder(), n);
		b.setInfoUrl(uri() + "/toTopicContent.do?appid=" + r.param("appid") + "&id=" + n.s("id"));
		for (String img : n.s("imgs").split(" ")) {
			if (img.length() > 0) {
				b.addHtmlEditorImgs(img);
			}
		}
		return b;
	}

	/** The notice's page: its title, time, text and pictures. */
	static Object page(Request r) {
		Row n = ShopData.find("notice", "id", r.param("id"));
		if (n == null) {
			return Reply.error(1, "公告不存在");
		}
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + n.s("title") + "</title></head><body><h3>"
				+ n.s("title") + "</h3><p>" + n.s("releaseTime") + "</p><p>" + n.s("info") + "</p>");
		for (String img : n.s("imgs").split(" ")) {
			if (img.length() > 0) {
				html.append("<img src=\"" + img + "\"/>");
			}
		}
		return Reply.page("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The pushes sent to the calling user or to everyone (no userid), newest first, by pages. */
	static Object pushes(Request r) {
		List<Row> rows = new ArrayList<Row>();
		for (Row p : ShopData.table("pushmsg")) {
			if (p.s("userid").length() == 0 || (r.user() != null && p.s("userid").equals(r.param("userid")))) {
				rows.add(p);
			}
		}
		rows.sort(Comparator.comparing((Row p) -> p.s("pushDate")).reversed());
		MEPushList.MsgPushList.Builder b = MEPushList.MsgPushList.newBuilder();
		ShopData.fillAll(page(rows, r, 5), b::addListBuilder);
		return b;
	}

	static Object feedback(Request r) {
		if (r.param("info").trim().length() == 0 || r.param("contactInfo").trim().length() == 0) {
			return Reply.error(1, "请填写联系方式和反馈内容");
		}
		Row f = new Row();
		f.put("accountId", r.param("accountId"));
		f.put("contactInfo", r.param("contactInfo"));
		f.put("info", r.param("info"));
		f.put("time", "" + System.currentTimeMillis());
		ShopData.table("feedback").add(f);
		return null;
	}

	/** The calling user's conversation with the shop: page 1 is the newest messages, each page oldest first. */
	static Object advices(Request r) {
		if (r.user() == null) {
			return Reply.error(2, "请先登录");
		}
		List<Row> rows = new ArrayList<Row>();
		for (Row a : ShopData.table("advice")) {
			if (a.s("accountId").equals(r.param("userid"))) {
				rows.add(a);
			}
		}
		int count = r.intParam("pagecount", 20), to = rows.size() - (r.intParam("page", 1) - 1) * count;
		MBOnlineAdvice.MsgOnlineAdviceList.Builder b = MBOnlineAdvice.MsgOnlineAdviceList.newBuilder();
		for (Row a : rows.subList(Math.max(0, to - count), Math.max(0, to))) {
			MBOnlineAdvice.MsgOnlineAdviceInfo.Builder m = ShopData.fill(b.addListBuilder(), a);
			if (a.s("img").length() > 0) {
				m.setImgString(uri() + "/adviceImg.do?id=" + a.s("id"));
			}
		}
		return b;
	}

	/** The calling user sends the shop a text or a picture. */
	static Object addAdvice(Request r) throws Exception {
		if (r.user() == null) {
			return Reply.error(2, "请先登录");
		}
		MBOnlineAdvice.MsgOnlineAdviceInfo m = MBOnlineAdvice.MsgOnlineAdviceInfo.parseFrom(r.body);
		if (m.getInfo().trim().length() == 0 && m.getImgByte().isEmpty()) {
			return Reply.error(1, "请输入内容");
		}
		List<Row> advice = ShopData.table("advice");
		Row a = new Row();
		a.put("id", "ad" + advice.size());
		a.put("accountId", r.param("userid"));
		a.put("type", "0");
		a.put("info", m.getInfo());
		a.put("img", Base64.getEncoder().encodeToString(m.getImgByte().toByteArray()));
		a.put("status", m.hasStatus() ? m.getStatus() : "1");
		a.put("createTime", m.hasCreateTime() ? m.getCreateTime() : Promotions.time(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm"));
		advice.add(a);
		return null;
	}
}
