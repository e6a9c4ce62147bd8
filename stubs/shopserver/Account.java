// Stand-in for the shop server (not available here): the account methods (ActLogin, ActRegister, ActForgetPass,
// ActChangePassword, ActMyHomeInfo, ActMyBaseInfo) and the captcha image /jcaptcha.do, whose code is kept per
// device id (the image's deviceid param, the same as every call's auto param deviceid) until the next image.
package shopserver;

import com.alvinor.wifi.probuffer.ebusiness.MEOrderAddress;
import com.alvinor.wifi.probuffer.ebusiness.MEUserCenter;
import com.alvinor.wifi.probuffer.ebusiness.MEUserInfo.MsgUserInfo;
import com.alvinor.wifi.probuffer.ebusiness.MEUserRating;
import com.google.protobuf.Descriptors.FieldDescriptor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import shopserver.ShopData.Row;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;

public class Account implements ShopServer.Area {
	/** the code of the captcha image last shown to each device id */
	static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<String, String>();
	/** uploaded head pictures by user id */
	static final Map<String, byte[]> HEADS = new ConcurrentHashMap<String, byte[]>();
	private static final Random RANDOM = new Random();
	/** seven-segment digits: bits a b c d e f g */
	private static final int[] SEGMENTS = { 0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f };
	/** the profile fields that an update by id and verify may change */
	private static final List<String> PROFILE = Arrays.asList("nickName", "sex", "birthday", "location", "email", "qq", "mobile");

	public void register() {
		ShopServer.on("jcaptcha.do", Account::captcha);
		ShopServer.on("MEUserLogin", Account::login);
		ShopServer.on("MEUserRegister", Account::signUp);
		ShopServer.on("MEUserLostPwd", Account::lostPwd);
		ShopServer.on("MEUserResetPwd", Account::resetPwd);
		ShopServer.on("MEUserInfo", r -> caller(r) == null ? Reply.error(1, "请先登录") : info(caller(r)));
		ShopServer.on("MEUserCenter", Account::center);
		ShopServer.on("MEUserRule", r -> MEUserRating.MsgUserRatingRuleInfo.newBuilder().setSignScore(ShopData.find("ratingrule", "actionType", "0").i("ratingCnt")));
		ShopServer.on("head.do", r -> HEADS.containsKey(r.param("id")) ? Reply.page("image/jpeg", HEADS.get(r.param("id"))) : Reply.error(1, "没有头像"));
	}

	/** A new code of four digits for the device, drawn as a picture. */
	static Object captcha(Request r) throws Exception {
		String code = String.format("%04d", RANDOM.nextInt(10000));
		CAPTCHAS.put(r.param("deviceid"), code);
		BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 80, 30);
		g.setStroke(new BasicStroke(2));
		for (int i = 0; i < 4; i++) {
			g.setColor(new Color(RANDOM.nextInt(150), RANDOM.nextInt(150), RANDOM.nextInt(150)));
			int s = SEGMENTS[code.charAt(i) - '0'], x = 8 + i * 18, y = 4 + RANDOM.nextInt(4);
			int[][] lines = { { 0, 0, 10, 0 }, { 10, 0, 10, 10 }, { 10, 10, 10, 20 }, { 0, 20, 10, 20 }, { 0, 10, 0, 20 }, { 0, 0, 0, 10 }, { 0, 10, 10, 10 } };
			for (int k = 0; k < 7; k++) {
				if ((s & (1 << k)) != 0) {
					g.drawLine(x + lines[k][0], y + lines[k][1], x + lines[k][2], y + lines[k][3]);
				}
			}
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return Reply.page("image/png", out.toByteArray());
	}

	/** The code that the device was last shown (for a test playing the user who reads it), or null. */
	public static String captchaOf(String deviceid) {
		return CAPTCHAS.get(deviceid);
	}

	static boolean captchaOk(Request r) {
		String code = CAPTCHAS.get(r.param("deviceid"));
		return code != null && code.equalsIgnoreCase(r.param("captcha").trim());
	}

	static Object login(Request r) {
		if (!captchaOk(r)) {
			return Reply.error(1, "验证码错误");
		}
		Row u = ShopData.find("user", "account", r.param("account"));
		if (u == null || !u.s("password").equalsIgnoreCase(r.param("password"))) {
			return Reply.error(1, "用户名或密码错误");
		}
		return u.i("status") == 2 ? MsgUserInfo.newBuilder().setAccount(u.s("account")).setStatus(2) : info(u);
	}

	/** A new user; with id and verify an update of the fields sent; with openType and openId a social login. */
	static Object signUp(Request r) throws Exception {
		MsgUserInfo in = MsgUserInfo.parseFrom(r.body);
		if (in.hasId()) {
			Row u = ShopData.find("user", "id", in.getId());
			if (u == null || !u.s("verify").equals(in.getVerify())) {
				return Reply.error(1, "请先登录");
			}
			for (FieldDescriptor f : in.getAllFields().keySet()) {
				if (PROFILE.contains(f.getName())) {
					u.put(f.getName(), (String) in.getField(f));
				}
			}
			if (in.hasHeadImgByte() && !in.getHeadImgByte().isEmpty()) {
				HEADS.put(u.s("id"), in.getHeadImgByte().toByteArray());
				u.put("headImg", "/head.do?id=" + u.s("id") + "&t=" + System.currentTimeMillis());
			}
			return info(u);
		}
		Row u = null;
		for (Row o : ShopData.table("user")) {
			if (in.hasOpenId() && o.s("openType").equals(in.getOpenType()) && o.s("openId").equals(in.getOpenId())) {
				u = o;
			}
		}
		if (u == null && !in.hasOpenId()) {
			if (in.getAccount().length() == 0 || in.getPassword().length() == 0) {
				return Reply.error(1, "请填写账号和密码");
			}
			if (ShopData.find("user", "account", in.getAccount()) != null) {
				return Reply.error(1, "该账号已被注册");
			}
		}
		if (u == null) {
			u = new Row();
			String id = UUID.randomUUID().toString();
			u.put("id", id);
			u.put("account", in.hasOpenId() ? in.getOpenType() + "_" + in.getOpenId() : in.getAccount());
			u.put("email", in.getEmail());
			u.put("password", in.getPassword());
			u.put("status", "1");
			u.put("nickName", in.getNickName());
			u.put("score", "0");
			u.put("openType", in.getOpenType());
			u.put("openId", in.getOpenId());
			ShopData.table("user").add(u);
		}
		u.put("verify", UUID.randomUUID().toString().replace("-", ""));
		return info(u);
	}

	/** Finds the user by account or email; the stand-in can't send mail, so it records the request. */
	static Object lostPwd(Request r) {
		if (!captchaOk(r)) {
			return Reply.error(1, "验证码错误");
		}
		Row u = ShopData.find("user", "account", r.param("email"));
		u = u != null ? u : ShopData.find("user", "email", r.param("email"));
		if (u == null) {
			return Reply.error(1, "账号或邮箱不存在");
		}
		Row sent = new Row();
		sent.put("userid", u.s("id"));
		sent.put("email", u.s("email"));
		sent.put("time", "" + System.currentTimeMillis());
		ShopData.table("lostpwd").add(sent);
		return null;
	}

	static Object resetPwd(Request r) {
		Row u = r.user();
		if (u == null) {
			return Reply.error(1, "请先登录");
		}
		if (!u.s("password").equalsIgnoreCase(r.param("oldPwd"))) {
			return Reply.error(1, "原密码错误");
		}
		u.put("password", r.param("newPwd"));
		return null;
	}

	/** The caller's orders waiting to be paid, shipped, received; unused coupons; favourites; points; default address. */
	static Object center(Request r) {
		Row u = caller(r);
		if (u == null) {
			return Reply.error(1, "请先登录");
		}
		String id = u.s("id");
		int[] orders = new int[4];
		for (Row o : ShopData.table("order")) {
			if (o.s("userid").equals(id) && o.i("status") >= 1 && o.i("status") <= 3) {
				orders[o.i("status")]++;
			}
		}
		int coupons = 0, favorites = 0;
		for (Row c : ShopData.table("coupon")) {
			Row type = ShopData.find("coupontype", "id", c.s("couponsTypeId"));
			boolean expired = type != null && type.s("endDate").compareTo(Promotions.today()) < 0;
			coupons += c.s("userid").equals(id) && !c.b("used") && !expired ? 1 : 0;
		}
		for (Row f : ShopData.table("favorite")) {
			favorites += f.s("userid").equals(id) ? 1 : 0;
		}
		MEUserCenter.MsgUserCenterInfo.Builder b = MEUserCenter.MsgUserCenterInfo.newBuilder().setWaitPayCnt(orders[1])
				.setWaitShipCnt(orders[2]).setWaitRecCnt(orders[3]).setCouponsCnt(coupons).setFavoritesCnt(favorites)
				.setRatingCnt(u.i("score"));
		for (Row a : ShopData.table("address")) {
			if (a.s("userid").equals(id) && a.i("isDefault") == 1) {
				b.setAddressInfo(ShopData.fill(MEOrderAddress.MsgOrderAddressInfo.newBuilder(), a));
			}
		}
		return b;
	}

	/** The user named by accountId (else userid) whose verify matches, or null. */
	static Row caller(Request r) {
		String id = r.param("accountId").length() > 0 ? r.param("accountId") : r.param("userid");
		Row u = ShopData.find("user", "id", id);
		return u != null && id.length() > 0 && u.s("verify").equals(r.param("verify")) ? u : null;
	}

	static MsgUserInfo.Builder info(Row u) {
		return ShopData.fill(MsgUserInfo.newBuilder(), u).clearPassword();
	}
}
