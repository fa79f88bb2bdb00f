/*
 * Robolectric tests that drive the SDK against an in-process server on port 8787 and the vivo SDK
 * stub. Each test reloads SdkSession, starts a server for the config's appId and sets a vivo
 * account. Requests finish on background threads, so the helpers park briefly and drain the main
 * looper until a callback has set a value.
 */
package com.mellevia.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.os.Looper;

import com.mellevia.sdk.api.*;
import com.mellevia.sdk.local.*;
import com.mellevia.sdk.moduel.game.RoleInfo;
import com.mellevia.sdk.moduel.logout.LogoutRequestApi;
import com.mellevia.sdk.moduel.pay.*;
import com.mellevia.sdk.moduel.web.CWRequestPermisionActivity;
import com.mellevia.sdk.utils.VivoSign;
import com.mellevia.server.SdkServer;
import com.vivo.unionsdk.open.*;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FjdSdkTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private SdkServer server;
	private Activity activity;
	private String ran;

	/**
	 * Each success or failure overwrites value, and await treats any non-null value as done, so
	 * one Result serves one call.
	 */
	static class Result implements LoginCallBack, PayCallBack, EnterGameCallBack, UpdateRoleCallBack {
		String value;

		public void success(String userName, String userId, String token) {
			// Joins id and token with a space; startGame splits on it to get the userId.
			value = userId + " " + token;
		}

		public void success(String sdkOrder) {
			value = sdkOrder;
		}

		public void success() {
			value = "ok";
		}

		public void failed(String msg) {
			value = msg;
		}
	}

	@Before
	public void setUp() throws Exception {
		// The session is static, so clearing it keeps login and role state from leaking between
		// tests.
		SdkSession.clear();
		SdkSession.init(app, FjdSdk.PORTRAIT);
		server = new SdkServer(8787, String.valueOf(FjdSdk.getAppId()));
		VivoUnionSDK.setAccount("玩家", "openid-1", "vivo-token");
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Waits up to rounds × 10 ms, idling the main looper after each pause so posted callbacks run;
	 * 500 rounds allow about 5 seconds.
	 */
	static boolean idle(int rounds, BooleanSupplier done) {
		for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
			LockSupport.parkNanos(10000000);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return done.getAsBoolean();
	}

	private Result await(Result result) {
		assertTrue(idle(500, () -> result.value != null));
		return result;
	}

	/**
	 * With pop the wait ends once the dialog is shown; without it, once the action ran or a
	 * failure toast appeared.
	 */
	private void init(boolean pop) {
		if (!pop) {
			shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
		}
		FjdSdk.init(activity, pop, FjdSdk.PORTRAIT, () -> ran = "run");
		idle(500, () -> pop ? ShadowAlertDialog.getLatestAlertDialog() != null : ran != null || ShadowToast.shownToastCount() > 0);
	}

	private Result login() {
		Result result = new Result();
		FjdSdk.login(activity, result, false);
		return await(result);
	}

	private String enterGame() {
		Result result = new Result();
		FjdSdk.enterGame(activity, "s1", "一区", "r1", "勇者", 5, result);
		return await(result).value;
	}

	private String pay(float money) {
		Result result = new Result();
		GameMoneyInfo info = new GameMoneyInfo();
		info.money = money;
		FjdSdk.onlinePay(activity, info, result);
		return await(result).value;
	}

	/**
	 * Marks agreement and logs in, then enters the game, so the pay and role tests start logged in
	 * with a role reported.
	 */
	private String startGame() {
		DataStorage.saveIsAgreeStartApp(app);
		FjdSdk.onApplicationCreate(app);
		SdkSession.init(activity, FjdSdk.PORTRAIT);
		String userId = login().value.split(" ")[0];
		assertEquals("ok", enterGame());
		return userId;
	}

	@Test
	public void initShowsDocsThenAsksPermissionsThenRunsAction() {
		init(true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("隐私政策"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// One pause and one looper drain.
		idle(1, () -> false);
		assertEquals("empty", DataStorage.readThirdOaid(app));
		// Builds the permission activity from the intent the SDK started; the action must still
		// wait for its result.
		Activity permission = Robolectric.buildActivity(CWRequestPermisionActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertNull(ran);
		// Null arrays suffice because the result handler ignores them.
		permission.onRequestPermissionsResult(1, null, null);
		assertTrue(permission.isFinishing());
		assertTrue(idle(500, () -> ran != null));
	}

	@Test
	public void initStopsWhenUserDisagreesOrServerRefuses() throws Exception {
		init(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(1, () -> false);
		assertTrue(activity.isFinishing());
		// A server registered for another appId makes init fail, and the toast carries the
		// server's message.
		server.stop();
		server = new SdkServer(8787, "another app");
		init(false);
		assertEquals("应用未注册", ShadowToast.getTextOfLatestToast());
		assertNull(ran);
	}

	@Test
	public void initWithoutPopThenApplicationCreateReadsConfig() {
		FjdSdk.onApplicationCreate(app);
		// Before init the hook leaves the channel unset; run again after init, it sets the channel
		// and the vivo app id.
		assertNull(SdkSession.getInstance().getChannelInfo());
		init(false);
		assertEquals("run", ran);
		assertEquals(10001, FjdSdk.getAppId());
		assertEquals("fjd_demo_key", FjdSdk.getAppKey());
		FjdSdk.onApplicationCreate(app);
		assertEquals("vivo", SdkSession.getInstance().getChannelInfo().channelId);
		assertEquals("105000001", VivoUnionSDK.appId);
	}

	@Test
	public void loginGivesServerAccountOrWhyItFailed() {
		String first = login().value;
		String token = SdkSession.getInstance().getToken();
		assertEquals(server.tokens.get(token) + " " + token, first);
		// Each login gets a new token, so two logins for one openid share the userId but give
		// different values.
		assertNotEquals(first, login().value);
		assertEquals(server.tokens.get(token), SdkSession.getInstance().getCurrentUserId());
		// An empty vivo token, a stopped server and a null openId give the three failure messages
		// in turn.
		VivoUnionSDK.setAccount("玩家", "openid-1", "");
		assertEquals("vivo登录校验失败", login().value);
		server.stop();
		assertEquals("网络异常", login().value);
		VivoUnionSDK.setAccount(null, null, null);
		assertEquals("取消登录", login().value);
	}

	@Test
	public void switchAccountLogsOutOnServerThenBackActionExits() {
		login();
		FjdSdk.setSwichAccountListener(() -> ran = "finish");
		// The token is cleared and the listener called at once, while the server logout finishes
		// later.
		FjdSdk.switchAccount(activity);
		assertEquals("finish", ran);
		assertNull(SdkSession.getInstance().getToken());
		assertTrue(idle(500, server.tokens::isEmpty));
		login();
		FjdSdk.handleBackAction(activity, () -> ran = "exit " + SdkSession.getInstance().getToken());
		assertEquals("exit null", ran);
	}

	@Test
	public void enterGameAndUpdateLevelReportRoleOnlyWhenLoggedIn() {
		String userId = startGame();
		// Level 5 passed to enterGame arrives as "5" both on the server and in the vivo role
		// report.
		assertEquals("5", server.roles.get(userId).get("roleLevel"));
		assertEquals("5", VivoUnionSDK.lastRoleInfo.roleLevel);
		RoleInfo role = SdkSession.getInstance().getGameInfo();
		role.roleLevel = "6";
		Result result = new Result();
		FjdSdk.updateLevel(role, result);
		assertEquals("ok", await(result).value);
		assertEquals("6", server.roles.get(userId).get("roleLevel"));
		assertEquals("6", VivoUnionSDK.lastRoleInfo.roleLevel);
		LogoutRequestApi.exit();
		// After the local exit, the role report is refused as not logged in.
		assertEquals("登录已失效", enterGame());
	}

	@Test
	public void payOpensVivoForServerOrderOnly() {
		startGame();
		// With the stub's default result -1 the pay ends as cancelled; after setting 0 it returns
		// the server's sdkOrder.
		assertEquals("取消支付", pay(6));
		VivoUnionSDK.setPayResult(0);
		String sdkOrder = pay(6);
		VivoUnionSDK.setPayResult(-1);
		VivoPayInfo last = VivoUnionSDK.lastPayInfo;
		assertEquals(sdkOrder, last.params.get("cpOrderNumber"));
		LogoutRequestApi.exit();
		assertEquals("登录已失效", pay(6));
		// A logged-out pay fails at the order request, so vivo is never called.
		assertSame(last, VivoUnionSDK.lastPayInfo);
	}

	@Test
	public void paySignatureLeavesOutEmptyValuesAndAddsKeyDigest() {
		// Empty extInfo, notifyUrl, productId, vip, party, roleName and serverName are left out of
		// the signature.
		OrderBean order = new OrderBean("o1", "", "", "6", "宝石", "", new RoleInfoBean("0", "", "5", "", "r1", "", ""));
		assertEquals("b7a229e0cfb6215bcf41165130978382",
				VivoSign.createPayInfo("oid", order, "105", "key").params.get("vivoSignature"));
	}
}
