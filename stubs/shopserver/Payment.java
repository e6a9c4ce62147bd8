// Stand-in for the shop server (not available here): paying an order (ActOrderSubmit, ActMyOrderDetail,
// ActPayWeb): the stock check before paying, the Alipay result, and the Bestpay web page with its result.
package shopserver;

import java.nio.charset.StandardCharsets;

import shopserver.ShopData.Row;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;

public class Payment implements ShopServer.Area {

	public void register() {
		ShopServer.on("MECheckOrderGoods", Payment::check);
		ShopServer.on("MEPayOrderUpdate", r -> paid(r, r.param("tradeStatus").equals("9")));
		ShopServer.on("MEBestPayOrderUpdate", r -> paid(r, r.param("code").equals("0000")
				&& r.param("uptranseq").length() > 0 && r.param("uptranseq").equals(order(r).s("uptranseq"))));
		ShopServer.on("bestpay.do", Payment::page);
	}

	/** The calling user's order of the orderId param, or an empty row. */
	static Row order(Request r) {
		Row o = ShopData.find("order", "id", r.param("orderId"));
		Row u = r.user();
		return o != null && u != null && o.s("userid").equals(u.s("id")) ? o : new Row();
	}

	/** Every line of the order is still on sale and in stock. */
	static Object check(Request r) {
		Row o = order(r);
		if (o.isEmpty()) {
			return Reply.error(1, "订单不存在");
		}
		for (Row l : ShopData.table("orderline")) {
			if (l.s("orderId").equals(o.s("id")) && Checkout.unsellable(l.s("id"), l.s("proDetailId"), l.i("orderCnt")) != null) {
				return Reply.error(2, "商品下架或库存不足");
			}
		}
		return null;
	}

	/** An unpaid order of the user becomes paid (2, to ship) when the payment's answer says so. */
	static Object paid(Request r, boolean ok) {
		Row o = order(r);
		if (!ok || o.i("status") != 1) {
			return Reply.error(1, "支付未完成");
		}
		o.put("status", "2");
		o.put("buyAccount", r.param("buyAccount"));
		return null;
	}

	/** The Bestpay page: a trade for the order's money; its #ok button hands the form's fields to imagelistner.close. */
	static Object page(Request r) {
		Row o = ShopData.find("order", "id", r.param("orderId"));
		boolean payable = o != null && o.i("status") == 1;
		String date = Promotions.time(System.currentTimeMillis(), "yyyyMMddHHmmss");
		if (payable) {
			o.put("uptranseq", "BP" + date + o.s("id"));
		}
		String html = "<html><head><meta charset=\"UTF-8\"><title>翼支付</title></head><body><form>"
				+ (payable ? "<p>订单 " + o.s("id") + " 应付 ￥" + o.s("money") + "</p>" : "<p>订单不可支付</p>")
				+ "<input type=\"hidden\" id=\"code\" value=\"" + (payable ? "0000" : "1001") + "\">"
				+ "<p>翼支付账户 <input type=\"text\" id=\"buyAccount\" value=\"\"></p>"
				+ "<input type=\"hidden\" id=\"uptranseq\" value=\"" + (payable ? o.s("uptranseq") : "") + "\">"
				+ "<input type=\"hidden\" id=\"trandate\" value=\"" + date + "\">"
				+ "<input type=\"button\" id=\"ok\" value=\"确认支付\"></form></body></html>";
		return Reply.page("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
	}
}
