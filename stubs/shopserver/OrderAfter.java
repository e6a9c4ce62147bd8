// Stand-in for the shop server (not available here): the calling user's orders after they are placed
// (list, detail, cancel, confirm receipt), their refunds (apply with photos, state, return shipment)
// and the comments on an order's goods. Shipping, and agreeing to or refusing a refund, are the shop's acts:
// the data or a test's own call plays them (order status 3; refund auditType 1 agreed, 3 refused).
package shopserver;

import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEOrder;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderRefunds;
import com.google.protobuf.ByteString;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import shopserver.ShopData.Row;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;

public class OrderAfter implements ShopServer.Area {

	public void register() {
		ShopServer.on("MEOrderList", OrderAfter::list);
		ShopServer.on("MEOrderInfo", r -> {
			Row o = order(r);
			return o == null ? noOrder(r) : info(o);
		});
		ShopServer.on("MEOrderCancel", OrderAfter::cancel);
		ShopServer.on("MEOrderConfirmHarvest", r -> {
			Row o = order(r);
			if (o == null || o.i("status") != 3) {
				return o == null ? noOrder(r) : Reply.error(1, "订单未发货，不能确认收货");
			}
			o.put("status", "4");
			return null;
		});
		ShopServer.on("MEOrderRefundsAdd", OrderAfter::refundAdd);
		ShopServer.on("MEOrderRefundsInfo", r -> {
			Row f = refund(r);
			return f == null ? Reply.error(1, "退款不存在") : refundInfo(f);
		});
		ShopServer.on("MEOrderRefundsUpdate", OrderAfter::refundUpdate);
		ShopServer.on("MEGoodsDiscussAdd", OrderAfter::discussAdd);
	}

	/** The user's orders, newest first, a page of pagecount. */
	static Object list(Request r) {
		if (r.user() == null) {
			return Reply.error(1, "请先登录");
		}
		List<Row> mine = new ArrayList<Row>();
		for (Row o : ShopData.table("order")) {
			if (o.s("userid").equals(r.param("userid"))) {
				mine.add(o);
			}
		}
		Collections.reverse(mine);
		mine.sort(Comparator.comparing((Row o) -> o.s("createTime")).reversed());
		int size = r.intParam("pagecount", 20), from = Math.max(0, (r.intParam("page", 1) - 1) * size);
		MEOrder.MsgOrderList.Builder b = MEOrder.MsgOrderList.newBuilder();
		for (Row o : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
			b.addList(info(o));
		}
		return b;
	}

	/** An order as the app sees it: its goods, each with the user's comment on it in this order, if any. */
	static MEOrder.MsgOrderInfo.Builder info(Row o) {
		MEOrder.MsgOrderInfo.Builder b = ShopData.fill(MEOrder.MsgOrderInfo.newBuilder(), o);
		for (Row l : ShopData.table("orderline")) {
			if (l.s("orderId").equals(o.s("id"))) {
				MEGoodsList.MsgGoodsInfo.Builder g = ShopData.fill(b.addGoodsListBuilder(), l);
				Row d = discuss(o.s("id"), l.s("id"), l.s("proDetailId"));
				if (d != null) {
					ShopData.fill(g.getDiscussInfoBuilder(), d).setCreateTime(time(d.l("createTime")));
				}
			}
		}
		return b;
	}

	/** Cancels an unpaid order, or a cash-on-delivery one (paymentType 0) not yet shipped: it becomes 5 交易关闭. */
	static Object cancel(Request r) {
		Row o = order(r);
		if (o == null) {
			return noOrder(r);
		}
		int status = o.i("status");
		if (status != 1 && !(status == 2 && o.s("paymentType").equals("0"))) {
			return Reply.error(1, "订单已付款或已发货，不能取消");
		}
		o.put("status", "5");
		o.put("cancelReason", r.param("CancelReason"));
		return null;
	}

	/** Records a refund of a paid or shipped order (at most its money, reason at most 200 characters), photos stored. */
	static Object refundAdd(Request r) throws Exception {
		MEOrderRefunds.MsgOrderRefundsInfo in = MEOrderRefunds.MsgOrderRefundsInfo.parseFrom(r.body);
		Row o = r.user() == null ? null : ShopData.find("order", "id", in.getOrderId());
		if (o == null || !o.s("userid").equals(r.param("userid"))) {
			return noOrder(r);
		}
		int status = o.i("status");
		if (status != 3 && !(status == 2 && !o.s("paymentType").equals("0"))) {
			return Reply.error(1, "该订单不能申请退款");
		}
		BigDecimal money;
		try {
			money = new BigDecimal(in.getMoney().trim());
		} catch (NumberFormatException e) {
			return Reply.error(1, "退款金额不正确");
		}
		if (money.signum() <= 0 || money.compareTo(new BigDecimal(o.s("money"))) > 0) {
			return Reply.error(1, "退款金额不能超过订单金额");
		}
		if (in.getInfo().length() > 200) {
			return Reply.error(1, "理由不能超过200字");
		}
		List<Row> refunds = ShopData.table("refund");
		Row f = new Row();
		f.put("id", "rf" + (refunds.size() + 1));
		f.put("orderId", o.s("id"));
		f.put("accountId", r.param("userid"));
		f.put("money", money.toPlainString());
		f.put("info", in.getInfo());
		f.put("auditType", "2");
		List<String> imgs = new ArrayList<String>();
		for (ByteString pic : in.getPicByteList()) {
			String name = "refund_" + f.s("id") + "_" + (imgs.size() + 1) + ".jpg";
			byte[] bytes = pic.toByteArray();
			ShopServer.on(name, q -> Reply.page("image/jpeg", bytes));
			imgs.add("upload/" + name);
		}
		f.put("img", String.join(",", imgs));
		refunds.add(f);
		o.put("status", "7");
		o.put("refundsId", f.s("id"));
		return null;
	}

	static MEOrderRefunds.MsgOrderRefundsInfo.Builder refundInfo(Row f) {
		MEOrderRefunds.MsgOrderRefundsInfo.Builder b = ShopData.fill(MEOrderRefunds.MsgOrderRefundsInfo.newBuilder(), f);
		for (String img : f.s("img").split(",")) {
			if (img.length() > 0) {
				b.addImg(img);
			}
		}
		return b;
	}

	/** Saves the return shipment of a refund the shop agreed to. */
	static Object refundUpdate(Request r) {
		Row f = refund(r);
		if (f == null) {
			return Reply.error(1, "退款不存在");
		}
		if (f.i("auditType") != 1) {
			return Reply.error(1, "商家尚未同意退款");
		}
		if (r.param("deliveryName").length() == 0 || r.param("deliveryNo").length() == 0) {
			return Reply.error(1, "物流公司和物流单号不能为空");
		}
		f.put("deliveryName", r.param("deliveryName"));
		f.put("deliveryNo", r.param("deliveryNo"));
		return null;
	}

	/** A comment on one goods (and SKU) of the user's finished order, once. */
	static Object discussAdd(Request r) {
		Row u = r.user();
		Row o = order(r);
		if (o == null) {
			return noOrder(r);
		}
		if (o.i("status") != 4) {
			return Reply.error(1, "交易成功后才能评价");
		}
		Row line = null;
		for (Row l : ShopData.table("orderline")) {
			if (l.s("orderId").equals(o.s("id")) && l.s("id").equals(r.param("goodsId")) && l.s("proDetailId").equals(r.param("propertyId"))) {
				line = l;
			}
		}
		if (line == null) {
			return Reply.error(1, "订单中没有该商品");
		}
		if (discuss(o.s("id"), line.s("id"), line.s("proDetailId")) != null) {
			return Reply.error(1, "已经评价过了");
		}
		if (r.param("info").trim().length() == 0) {
			return Reply.error(1, "请输入评论内容");
		}
		List<Row> all = ShopData.table("discuss");
		Row d = new Row();
		d.put("id", "od" + (all.size() + 1));
		d.put("goodsId", line.s("id"));
		d.put("orderId", o.s("id"));
		d.put("proDetailId", line.s("proDetailId"));
		d.put("proDetailValue", line.s("proDetailValue"));
		d.put("userid", u.s("id"));
		d.put("accountName", r.param("isAnony").equals("1") ? "匿名用户" : u.s("nickName").length() > 0 ? u.s("nickName") : u.s("account"));
		d.put("info", r.param("info"));
		d.put("score", "" + Math.max(0, Math.min(5, r.intParam("score", 5))));
		d.put("isAnony", r.param("isAnony"));
		d.put("createTime", "" + System.currentTimeMillis());
		all.add(d);
		return null;
	}

	static Row discuss(String orderId, String goodsId, String proDetailId) {
		for (Row d : ShopData.table("discuss")) {
			if (d.s("orderId").equals(orderId) && d.s("goodsId").equals(goodsId) && d.s("proDetailId").equals(proDetailId)) {
				return d;
			}
		}
		return null;
	}

	/** The calling user's order named by the orderId param, or null. */
	static Row order(Request r) {
		Row o = ShopData.find("order", "id", r.param("orderId"));
		return o != null && r.user() != null && o.s("userid").equals(r.param("userid")) ? o : null;
	}

	/** The calling user's refund named by the id param, or null. */
	static Row refund(Request r) {
		Row f = ShopData.find("refund", "id", r.param("id"));
		return f != null && r.user() != null && f.s("accountId").equals(r.param("userid")) ? f : null;
	}

	static Reply noOrder(Request r) {
		return Reply.error(1, r.user() == null ? "请先登录" : "订单不存在");
	}

	static String time(long millis) {
		return Promotions.time(millis, "yyyy-MM-dd HH:mm:ss");
	}
}
