// Stand-in for the shop server (not available here): the user's delivery addresses (ActDeliveryAddress,
// ActSelectAddress, ActAddressManager): list, add, update, remove; one of them may be the default.
package shopserver;

import com.alvinor.wifi.probuffer.ebusiness.MEOrderAddress;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopData.Row;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;

public class Addresses implements ShopServer.Area {

	public void register() {
		ShopServer.on("MEOrderAddress", Addresses::list);
		ShopServer.on("MEOrderAddressAdd", r -> save(r, true));
		ShopServer.on("MEOrderAddressUpdate", r -> save(r, false));
		ShopServer.on("MEOrderAddressRemove", Addresses::remove);
	}

	/** A page of the user's addresses, the default first; no body when the page is empty. */
	static Object list(Request r) {
		Row u = r.user();
		if (u == null) {
			return Checkout.LOGIN;
		}
		List<Row> mine = new ArrayList<Row>();
		for (Row a : ShopData.table("address")) {
			if (a.s("userid").equals(u.s("id"))) {
				mine.add(a.b("isDefault") ? 0 : mine.size(), a);
			}
		}
		int size = r.intParam("pagecount", 20), from = (r.intParam("page", 1) - 1) * size;
		if (from >= mine.size()) {
			return null;
		}
		MEOrderAddress.MsgOrderAddressList.Builder b = MEOrderAddress.MsgOrderAddressList.newBuilder();
		for (Row a : mine.subList(from, Math.min(from + size, mine.size()))) {
			b.addList(ShopData.fill(MEOrderAddress.MsgOrderAddressInfo.newBuilder(), a));
		}
		return b;
	}

	/** Adds the posted address, or updates the user's address of its id; a default one takes the flag from the others. */
	static Object save(Request r, boolean add) throws Exception {
		Row u = r.user();
		if (u == null) {
			return Checkout.LOGIN;
		}
		MEOrderAddress.MsgOrderAddressInfo in = MEOrderAddress.MsgOrderAddressInfo.parseFrom(r.body);
		Row a = add ? new Row() : mine(u, in.getId());
		if (a == null) {
			return Reply.error(1, "地址不存在");
		}
		if (in.getIsDefault() == 1) {
			for (Row o : ShopData.table("address")) {
				if (o.s("userid").equals(u.s("id"))) {
					o.put("isDefault", "0");
				}
			}
		}
		a.put("id", add ? "ad" + System.nanoTime() : in.getId());
		a.put("userid", u.s("id"));
		a.put("acountName", in.getAcountName());
		a.put("mobile", in.getMobile());
		a.put("province", in.getProvince());
		a.put("city", in.getCity());
		a.put("area", in.getArea());
		a.put("address", in.getAddress());
		a.put("addressCode", in.getAddressCode());
		a.put("isDefault", "" + in.getIsDefault());
		if (add) {
			ShopData.table("address").add(a);
		}
		return null;
	}

	static Object remove(Request r) throws Exception {
		Row u = r.user();
		if (u == null) {
			return Checkout.LOGIN;
		}
		Row a = mine(u, MEOrderAddress.MsgOrderAddressInfo.parseFrom(r.body).getId());
		if (a == null) {
			return Reply.error(1, "地址不存在");
		}
		ShopData.table("address").remove(a);
		return null;
	}

	static Row mine(Row u, String id) {
		Row a = ShopData.find("address", "id", id);
		return a != null && a.s("userid").equals(u.s("id")) ? a : null;
	}
}
