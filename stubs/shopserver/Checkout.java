// Stand-in for the shop server (not available here): the cart and the checkout of ActShopcart, ActSettlement
// and ActSelectCoupon: cart lines, payment center, the user's coupons, and the order made from posted lines.
package shopserver;

import com.alvinor.wifi.probuffer.ebusiness.MEGoodsList;
import com.alvinor.wifi.probuffer.ebusiness.MEOrder;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderAddress;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderPaymentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopData.Row;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;

public class Checkout implements ShopServer.Area {

	static final Reply LOGIN = Reply.error(99, "请先登录");

	public void register() {
		ShopServer.on("MEGoodsShoppingCart", Checkout::cart);
		ShopServer.on("MEGoodsShoppingCartRemove", Checkout::cartRemove);
		ShopServer.on("MEOrderPaymentCenter", Checkout::paymentCenter);
		ShopServer.on("MEOrderAdd", Checkout::orderAdd);
	}

	/** The user's cart lines, one per goods and SKU, each with its count, price now, stock and whether it is on sale. */
	static Object cart(Request r) {
		Row u = r.user();
		if (u == null) {
			return LOGIN;
		}
		List<Row> lines = new ArrayList<Row>();
		for (Row c : ShopData.table("cart")) {
			if (c.s("userid").equals(u.s("id")) && ShopData.find("goods", "id", c.s("goodsId")) != null) {
				lines.add(c);
			}
		}
		MEGoodsList.MsgGoodsList.Builder b = MEGoodsList.MsgGoodsList.newBuilder().setTotalCnt(lines.size());
		for (Row c : Catalogue.page(lines, r)) {
			b.addList(goods(c.s("goodsId"), c.s("proDetailId")).setOrderCnt(c.i("orderCnt")).setProDetailId(c.s("proDetailId")).setProDetailValue(c.s("proDetailValue")));
		}
		return b;
	}

	/** A goods as it sells now (activity price and stock, or those of the SKU named), on sale unless its row says isEnable 0. */
	static MEGoodsList.MsgGoodsInfo.Builder goods(String id, String skuId) {
		Row g = ShopData.find("goods", "id", id), sku = ShopData.find("sku", "id", skuId);
		MEGoodsList.MsgGoodsInfo.Builder b = Start.goods(g, System.currentTimeMillis()).setIsEnable(g.s("isEnable").equals("0") ? 0 : 1);
		return sku == null ? b : b.setMoney(sku.s("price")).clearMoneyActivity().setStockCnt(sku.i("stockCnt"));
	}

	/** Takes the posted lines (goods id and SKU) out of the user's cart. */
	static Object cartRemove(Request r) throws Exception {
		Row u = r.user();
		if (u == null) {
			return LOGIN;
		}
		removeLines(u, MEGoodsList.MsgGoodsList.parseFrom(r.body).getListList());
		return null;
	}

	static void removeLines(Row u, List<MEGoodsList.MsgGoodsInfo> lines) {
		for (MEGoodsList.MsgGoodsInfo l : lines) {
			ShopData.table("cart").removeIf(c -> c.s("userid").equals(u.s("id")) && c.s("goodsId").equals(l.getId())
					&& c.s("proDetailId").equals(l.getProDetailId()));
		}
	}

	/** The default address, the payment and delivery types, and the member discount (the user's level's). */
	static Object paymentCenter(Request r) {
		Row u = r.user();
		if (u == null) {
			return LOGIN;
		}
		MEOrderPaymentType.MsgOrderPaymentCenter.Builder b = MEOrderPaymentType.MsgOrderPaymentCenter.newBuilder();
		for (Row a : ShopData.table("address")) {
			if (a.s("userid").equals(u.s("id")) && a.b("isDefault")) {
				b.setDefaultAddress(ShopData.fill(MEOrderAddress.MsgOrderAddressInfo.newBuilder(), a));
			}
		}
		for (Row p : ShopData.table("paymenttype")) {
			b.addPaymentTypeList(ShopData.fill(MEOrderPaymentType.MsgOrderPaymentTypeInfo.newBuilder(), p));
		}
		for (Row d : ShopData.table("deliverytype")) {
			b.addDeliveryTypeList(ShopData.fill(MEOrderPaymentType.MsgOrderDeliveryTypeInfo.newBuilder(), d));
		}
		return b.setDiscount(discount(u));
	}

	/** The member discount of the user's level, as MEUserRating shows it (10: none). */
	static String discount(Row u) {
		Row level = Promotions.level(u);
		return level == null ? "10" : level.s("discount");
	}

	/**
	 * Makes an order of the posted lines: each on sale and in stock; the money as the settlement computes it
	 * (goods, less the member discount on goods less coupon, less the coupon if the goods reach it, plus freight);
	 * the coupon used, the lines gone from the cart. Status 1 (to pay) for online payment, else 2 (to ship).
	 */
	static Object orderAdd(Request r) throws Exception {
		Row u = r.user();
		if (u == null) {
			return LOGIN;
		}
		List<MEGoodsList.MsgGoodsInfo> lines = MEGoodsList.MsgGoodsList.parseFrom(r.body).getListList();
		Row address = ShopData.find("address", "id", r.param("deliveryAddress"));
		Row delivery = ShopData.find("deliverytype", "id", r.param("deliveryType"));
		if (address == null || !address.s("userid").equals(u.s("id"))) {
			return Reply.error(1, "请选择收货地址");
		} else if (ShopData.find("paymenttype", "id", r.param("paymentType")) == null || delivery == null) {
			return Reply.error(1, "请选择支付方式和配送方式");
		} else if (lines.isEmpty()) {
			return Reply.error(1, "商品明细为空");
		}
		String id = "o" + (ShopData.table("order").size() + 1) + "-" + System.currentTimeMillis() % 100000;
		BigDecimal goods = BigDecimal.ZERO;
		List<Row> orderLines = new ArrayList<Row>();
		for (MEGoodsList.MsgGoodsInfo l : lines) {
			String fail = unsellable(l.getId(), l.getProDetailId(), l.getOrderCnt());
			if (fail != null) {
				return Reply.error(2, fail);
			}
			MEGoodsList.MsgGoodsInfo.Builder g = goods(l.getId(), l.getProDetailId());
			String price = g.getMoneyActivity().length() > 0 ? g.getMoneyActivity() : g.getMoney();
			goods = goods.add(new BigDecimal(Double.toString(Double.parseDouble(price) * l.getOrderCnt())));
			Row ol = new Row();
			ol.put("orderId", id);
			ol.put("id", l.getId());
			ol.put("name", g.getName());
			ol.put("imgMain", g.getImgMain());
			ol.put("money", price);
			ol.put("orderCnt", "" + l.getOrderCnt());
			ol.put("proDetailId", l.getProDetailId());
			ol.put("proDetailValue", l.getProDetailValue());
			orderLines.add(ol);
		}
		double total = goods.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), coupon = 0;
		Row c = ShopData.find("coupon", "id", r.param("couponsId"));
		Row ct = c == null ? null : ShopData.find("coupontype", "id", c.s("couponsTypeId"));
		if (ct != null && c.s("userid").equals(u.s("id")) && !c.b("used") && ct.s("endDate").compareTo(Promotions.today()) >= 0 && total >= Double.parseDouble(ct.s("enableMoney"))) {
			coupon = Double.parseDouble(ct.s("discountMoney"));
			c.put("used", "1");
			c.put("orderId", id);
		} else {
			c = null;
		}
		double freight = Double.parseDouble(delivery.s("money"));
		double off = new BigDecimal("10").subtract(new BigDecimal(discount(u))).divide(new BigDecimal("10"), 2, BigDecimal.ROUND_HALF_UP)
				.multiply(new BigDecimal(Double.toString(total)).subtract(new BigDecimal(Double.toString(coupon)))).doubleValue();
		double money = new BigDecimal(Double.toString(total)).subtract(new BigDecimal(off).setScale(2, BigDecimal.ROUND_FLOOR))
				.subtract(new BigDecimal(Double.toString(coupon))).add(new BigDecimal(Double.toString(freight))).doubleValue();
		Row o = new Row();
		o.put("id", id);
		o.put("userid", u.s("id"));
		o.put("status", r.param("paymentType").equals("1") || r.param("paymentType").equals("2") ? "1" : "2");
		o.put("createTime", OrderAfter.time(System.currentTimeMillis()));
		o.put("money", String.format("%.2f", money));
		o.put("moneyFreight", delivery.s("money"));
		o.put("paymentType", r.param("paymentType"));
		o.put("deliveryType", delivery.s("id"));
		o.put("deliveryName", delivery.s("name"));
		o.put("deliveryAccountName", address.s("acountName"));
		o.put("deliveryMobile", address.s("mobile"));
		o.put("deliveryAddress", address.s("province") + address.s("city") + address.s("area") + address.s("address"));
		o.put("deliveryAddressCode", address.s("addressCode"));
		o.put("couponId", c == null ? "" : c.s("id"));
		o.put("remark", r.param("info"));
		ShopData.table("order").add(o);
		ShopData.table("orderline").addAll(orderLines);
		removeLines(u, lines);
		return ShopData.fill(MEOrder.MsgOrderInfo.newBuilder(), o);
	}

	/** Why a goods can't be sold in that count now (delisted, sold out), or null. */
	static String unsellable(String goodsId, String skuId, int count) {
		if (ShopData.find("goods", "id", goodsId) == null || goods(goodsId, skuId).getIsEnable() != 1) {
			return "商品已下架";
		}
		return count <= 0 || count > goods(goodsId, skuId).getStockCnt() ? "库存不足" : null;
	}
}
