/*
 * Robolectric tests of the account flows: login, forced login at start, refused logins,
 * registration, lost password, password change, the my-center counts and links, profile editing
 * with a new photo, and logout. Before each test the app is launched into AgFrame with a fixed
 * ANDROID_ID, and a fresh user with password 123456 and score 30 is added to the ShopData tables.
 * Screens the app opens are fetched with next() and driven with submit, click or tap. Results are
 * checked through the latest toast, F.USER_ID and the stored rows. Some tests also rely on the
 * accounts flower01 and waiting01 being in ShopData.
 */
package com.draderel.appk.flower;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.draderel.appk.flower.act.ActCoupons;
import com.draderel.appk.flower.act.ActDeliveryAddress;
import com.draderel.appk.flower.act.ActMyBaseInfo;
import com.draderel.appk.flower.act.ActMyCollection;
import com.draderel.appk.flower.act.ActMyOrder;
import com.draderel.appk.flower.act.ActMyScore;
import com.draderel.appk.flower.act.AgFrame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.utils.verify.Md5;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;

import shopserver.Account;
import shopserver.ShopData;
import start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private Activity home;
	private String user;

	private static Activity next() throws Exception {
		// Each call takes the next started intent and opens that activity through StartApp.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return StartApp.open(StartApp.classOf(next), next);
	}

	private static void click(View v) throws Exception {
		v.performClick();
		// settle runs after each click, before the caller checks toasts or data.
		StartApp.settle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** fills the screen's fields, by id and text, and clicks the button */
	private static void submit(Activity a, int button, Object... fields) throws Exception {
		// fields alternate view id and text, so their count must be even. Fields left out keep
		// their earlier text, which later submits in the same test rely on.
		for (int i = 0; i < fields.length; i += 2) {
			((EditText) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		}
		click(a.findViewById(button));
	}

	/** a view of the tab that AgFrame shows */
	private View tab(int id) {
		// The shown tab is the first child of R.frame.content, and the id is looked up inside it.
		return ((ViewGroup) home.findViewById(R.frame.content)).getChildAt(0).findViewById(id);
	}

	private static String captcha() {
		// The expected captcha comes from Account.captchaOf on F.APKID + F.DEVICEID, so tests can
		// type it without reading the screen.
		return Account.captchaOf(F.APKID + F.DEVICEID);
	}

	@Before
	public void start() throws Exception {
		// ANDROID_ID is set before launch, so it is already in place whenever the app reads it.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev8");
		home = StartApp.follow(StartApp.launch(), AgFrame.class);
		// nanoTime modulo 100000000 gives up to 8 digits, such as t12345678, so each test runs
		// with a new account.
		user = "t" + System.nanoTime() % 100000000;
		ShopData.Row u = new ShopData.Row();
		// Row built from key=value pairs split on commas and then on "=", so no value may contain
		// either character. The password is stored as its md5.
		for (String kv : ("id=" + user + ",account=" + user + ",email=" + user + "@example.com,password=" + Md5.md5("123456") + ",verify=v" + user + ",status=1,score=30").split(",")) {
			u.put(kv.split("=")[0], kv.split("=")[1]);
		}
		ShopData.table("user").add(u);
	}

	/** the mine tab asks for a login, which then shows my center */
	private Activity login(String account, String password) throws Exception {
		((RadioButton) home.findViewById(R.frame.mine)).setChecked(true);
		// Selecting the mine tab without a login starts the login screen, which next() fetches.
		Activity login = next();
		submit(login, R.login.bt_login, R.login.etUsername, account, R.login.etPassword, password, R.login.etCode, captcha());
		return login;
	}

	@Test
	public void logsInWithTheCaptcha() throws Exception {
		Activity login = login("flower01", "123456");
		assertEquals("登录成功", toast());
		assertTrue(login.isFinishing());
		// flower01 is expected to have id u1, saved as uid in the LoginCookie preferences.
		assertEquals("u1", RuntimeEnvironment.getApplication().getSharedPreferences("LoginCookie", Activity.MODE_PRIVATE).getString("uid", ""));
		assertEquals("flower01", ((TextView) tab(R.myinfo.name)).getText().toString());
	}

	@Test
	public void mustLogInAtStart() throws Exception {
		ShopData.Row must = ShopData.find("setting", "name", "system.role.mustlogin");
		// The setting is restored in finally, so the mustlogin value is put back to false even if
		// the launch fails.
		must.put("value", "true");
		try {
			home = StartApp.follow(StartApp.launch(), AgFrame.class);
		} finally {
			must.put("value", "false");
		}
		Activity login = next();
		submit(login, R.login.bt_login, R.login.etUsername, user, R.login.etPassword, "123456", R.login.etCode, captcha());
		assertEquals("登录成功", toast());
		assertEquals(user, F.USER_ID);
	}

	@Test
	public void loginRefusals() throws Exception {
		// Refusals in order: a wrong password, then a correct password with a captcha prefixed by
		// x, then an empty captcha, then the waiting01 account. Each submit changes only the
		// listed fields.
		Activity login = login("flower01", "654321");
		assertEquals("用户名或密码错误", toast());
		submit(login, R.login.bt_login, R.login.etPassword, "123456", R.login.etCode, "x" + captcha());
		assertEquals("验证码错误", toast());
		submit(login, R.login.bt_login, R.login.etCode, "");
		assertEquals(login.getString(R.string.error_checkcode), toast());
		submit(login, R.login.bt_login, R.login.etUsername, "waiting01", R.login.etCode, captcha());
		assertEquals("请等待审核", toast());
		// The QQ login fails with 授权失败, and no user id is set.
		StartApp.tap(login.findViewById(R.login.llQQ));
		assertEquals("授权失败", toast());
		assertEquals("", F.USER_ID);
	}

	@Test
	public void registers() throws Exception {
		((RadioButton) home.findViewById(R.frame.mine)).setChecked(true);
		// The login screen's right header button opens registration.
		click(next().findViewById(R.id.btn_right_function));
		Activity reg = next();
		// The first attempt has mismatched passwords. The second uses the taken name flower01 with
		// matching passwords. The third succeeds with a new name, and its password is stored as
		// the md5 of abc123.
		submit(reg, R.register.bt_Register, R.register.etUsername, "n" + user, R.register.etMail, "n" + user + "@example.com",
				R.register.etPassword, "abc123", R.register.etPassword_check, "abc124");
		assertEquals("两次输入密码不一致", toast());
		submit(reg, R.register.bt_Register, R.register.etUsername, "flower01", R.register.etPassword_check, "abc123");
		assertEquals("该账号已被注册", toast());
		submit(reg, R.register.bt_Register, R.register.etUsername, "n" + user);
		assertEquals("注册成功", toast());
		ShopData.Row u = ShopData.find("user", "account", "n" + user);
		assertEquals(Md5.md5("abc123"), u.s("password"));
		assertEquals(u.s("id"), F.USER_ID);
	}

	@Test
	public void sendsLostPassword() throws Exception {
		((RadioButton) home.findViewById(R.frame.mine)).setChecked(true);
		StartApp.tap(next().findViewById(R.id.tv_forget));
		Activity forget = next();
		// A captcha with no account is refused, then an unknown email, and then the user's own
		// email records a lostpwd row.
		submit(forget, R.forget.btSendEmail, R.forget.etCode, captcha());
		assertEquals("请输入账号或者邮箱", toast());
		submit(forget, R.forget.btSendEmail, R.forget.etAccount, "nobody@example.com");
		assertEquals("账号或邮箱不存在", toast());
		submit(forget, R.forget.btSendEmail, R.forget.etAccount, user + "@example.com");
		assertEquals("邮件发送成功，请登录邮箱查看", toast());
		assertEquals(user + "@example.com", ShopData.find("lostpwd", "userid", user).s("email"));
	}

	@Test
	public void changesPassword() throws Exception {
		login(user, "123456");
		StartApp.tap(tab(R.myinfo.mypassword));
		Activity change = next();
		// A wrong old password is refused. With the old password corrected, the new one is stored
		// as its md5.
		submit(change, R.changepassword.btn_confirm, R.changepassword.edit_old, "111111", R.changepassword.edit_new, "654321", R.changepassword.edit_confirm, "654321");
		assertEquals("原密码错误", toast());
		submit(change, R.changepassword.btn_confirm, R.changepassword.edit_old, "123456");
		assertEquals("修改完成", toast());
		assertEquals(Md5.md5("654321"), ShopData.find("user", "id", user).s("password"));
	}

	@Test
	public void showsMyCenter() throws Exception {
		// Each row is a table name followed by key/value pairs from index 1. Two status 1 orders
		// give tv_waitpay 2, and the status 3 order gives tv_waitreceivegood 1. The unused coupon,
		// the favorite and score 30 give the next counts, and the default address parts are
		// joined.
		String[][] rows = { { "order", "userid", user, "status", "1" }, { "order", "userid", user, "status", "1" }, { "order", "userid", user, "status", "3" },
				{ "coupon", "userid", user, "used", "0" }, { "coupon", "userid", user, "used", "1" }, { "favorite", "userid", user, "goodsId", "g1" },
				{ "address", "userid", user, "isDefault", "1", "province", "江苏省", "city", "无锡市", "area", "江阴市", "address", "人民路1号" } };
		for (String[] r : rows) {
			ShopData.Row row = new ShopData.Row();
			for (int i = 1; i < r.length; i += 2) {
				row.put(r[i], r[i + 1]);
			}
			ShopData.table(r[0]).add(row);
		}
		login(user, "123456");
		// After login the image loader's disk cache is expected to be user_headimg in the cache
		// directory.
		assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "user_headimg"), ImageLoader.getInstance().getDiskCache().getDirectory());
		String[] shown = { "2", "0", "1", "1", "1", "30", "江苏省无锡市江阴市人民路1号" };
		int[] ids = { R.myinfo.tv_waitpay, R.myinfo.tv_waitsendgood, R.myinfo.tv_waitreceivegood, R.myinfo.tv_youhuiquancnt, R.myinfo.tv_shouchangcnt,
				R.myinfo.tv_jifencnt, R.myinfo.address_defult };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], ((TextView) tab(ids[i])).getText().toString());
		}
		int[] entries = { R.myinfo.img_head, R.myinfo.myorder, R.myinfo.myaddress, R.myinfo.mycollection, R.myinfo.mycoupon, R.myinfo.myscore };
		Class<?>[] opens = { ActMyBaseInfo.class, ActMyOrder.class, ActDeliveryAddress.class, ActMyCollection.class, ActCoupons.class, ActMyScore.class };
		for (int i = 0; i < entries.length; i++) {
			// Tapping each entry must start the class at the same index in opens.
			StartApp.tap(tab(entries[i]));
			assertEquals(opens[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void editsProfile() throws Exception {
		login(user, "123456");
		StartApp.tap(tab(R.myinfo.mybaseinfo));
		Activity base = next();
		assertEquals(user, ((TextView) base.findViewById(R.baseinfo.user_code)).getText().toString());
		((RadioButton) base.findViewById(R.baseinfo.rb_woman)).setChecked(true);
		// The area picker is opened, province item 1 is chosen and confirmed, so location is saved
		// as the three joined names.
		StartApp.tap(base.findViewById(R.baseinfo.area));
		((android.widget.ListView) base.findViewById(R.id.wvProv)).performItemClick(null, 1, 1);
		click(base.findViewById(R.id.btnSure));
		submit(base, R.id.btn_right_function, R.baseinfo.nack_name, "新的昵称", R.baseinfo.email, "e" + user + "@example.com", R.baseinfo.qq, "1234");
		// A 4-digit QQ number is refused, and the next submit with 6 digits and a mobile number
		// succeeds.
		assertEquals("QQ号码5-12位", toast());
		submit(base, R.id.btn_right_function, R.baseinfo.qq, "123456", R.baseinfo.mobile, "13900000000");
		assertEquals("修改成功", toast());
		ShopData.Row u = ShopData.find("user", "id", user);
		// sex is expected to be 0 after choosing rb_woman.
		assertEquals("新的昵称|0|江苏省 无锡市 江阴市|e" + user + "@example.com|123456|13900000000",
				String.join("|", u.s("nickName"), u.s("sex"), u.s("location"), u.s("email"), u.s("qq"), u.s("mobile")));
		// a new photo from the phone's pictures
		StartApp.tap(base.findViewById(R.baseinfo.updata_rela));
		// The popup's btn_bendi button starts a screen whose pick result is faked below.
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.popupdate.btn_bendi));
		Activity camera = next();
		Uri pic = Uri.parse("content://media/external/images/media/8");
		// The registered stream returns three bytes for pic. receiveResult delivers RESULT_OK with
		// that uri to the pending request.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(pic, new ByteArrayInputStream(new byte[] { 1, 2, 3 }));
		shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(pic));
		StartApp.settle();
		String head = ShopData.find("user", "id", user).s("headImg");
		assertTrue(head.startsWith("/head.do?id=" + user));
		assertEquals("新的昵称", ShopData.find("user", "id", user).s("nickName")); // the photo keeps what was just saved
		((MActivity) base).disposeMsg(10, "/no/such/picture.jpg"); // a picture that can't be read is not sent
		StartApp.settle();
		// A disposeMsg call with message 10 and a path that cannot be read is the same message
		// ActStreamCamera sends to ActMyBaseInfo. headImg must stay as it was.
		assertEquals(head, ShopData.find("user", "id", user).s("headImg"));
	}

	@Test
	public void logsOut() throws Exception {
		login(user, "123456");
		((RadioButton) home.findViewById(R.frame.more)).setChecked(true);
		// Logout goes through the more tab and a confirm dialog. Afterwards the user id is empty,
		// the logout row is hidden, and the cart tab starts ActLogin.
		click(tab(R.options.rela_loginout));
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog.findViewById(R.id.btnSureGet));
		assertEquals("", F.USER_ID);
		assertEquals(View.GONE, tab(R.options.rela_loginout).getVisibility());
		((RadioButton) home.findViewById(R.frame.shopping_cart)).setChecked(true);
		// The started class is compared by its short name, with the package part stripped.
		assertEquals("ActLogin", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
	}
}
