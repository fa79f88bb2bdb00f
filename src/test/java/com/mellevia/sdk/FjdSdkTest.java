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

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FjdSdkTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final AtomicBoolean ran = new AtomicBoolean();
	private SdkServer server;
	private Activity activity;

	/** Any callback: value is "ok", the order, the userId or the message */
	static class Result implements LoginCallBack, PayCallBack, EnterGameCallBack, UpdateRoleCallBack {
		volatile String value;
		String token;

		public void success(String userName, String userId, String token) {
			assertEquals("vivo_" + userId, userName);
			this.token = token;
			value = userId;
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

		Result await() {
			waitFor(() -> value != null);
			return this;
		}
	}

	@Before
	public void setUp() throws Exception {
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

	static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			settle(1);
		}
		assertTrue(done.getAsBoolean());
	}

	static void settle(int rounds) {
		for (int i = 0; i < rounds; i++) {
			LockSupport.parkNanos(10000000);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void init(boolean pop) {
		if (!pop) {
			shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
		}
		FjdSdk.init(activity, pop, FjdSdk.PORTRAIT, () -> ran.set(true));
		waitFor(() -> pop ? ShadowAlertDialog.getLatestAlertDialog() != null : ran.get() || ShadowToast.shownToastCount() > 0);
	}

	private Result login() {
		Result result = new Result();
		FjdSdk.login(activity, result, false);
		return result.await();
	}

	private String enterGame() {
		Result result = new Result();
		FjdSdk.enterGame(activity, "s1", "一区", "r1", "勇者", 5, result);
		return result.await().value;
	}

	private String pay(float money) {
		Result result = new Result();
		GameMoneyInfo moneyInfo = new GameMoneyInfo();
		moneyInfo.money = money;
		FjdSdk.onlinePay(activity, moneyInfo, result);
		settle(30);
		return result.value;
	}

	/** Application and Activity, once agreed: the userId */
	private String startGame() {
		DataStorage.saveIsAgreeStartApp(app);
		FjdSdk.onApplicationCreate(app);
		SdkSession.init(activity, FjdSdk.PORTRAIT);
		String userId = login().value;
		assertEquals("ok", enterGame());
		return userId;
	}

	@Test
	public void initShowsDocsThenAsksPermissionsThenRunsAction() {
		init(true);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("隐私政策"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(1);
		assertEquals("empty", DataStorage.readThirdOaid(app));
		Activity permission = Robolectric.buildActivity(CWRequestPermisionActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertFalse(ran.get());
		permission.onRequestPermissionsResult(1, new String[0], new int[0]);
		assertTrue(permission.isFinishing());
		waitFor(ran::get);
	}

	@Test
	public void initStopsWhenUserDisagreesOrServerRefuses() throws Exception {
		init(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(1);
		assertTrue(activity.isFinishing());
		server.stop();
		server = new SdkServer(8787, "another app");
		init(false);
		assertEquals("应用未注册", ShadowToast.getTextOfLatestToast());
		assertFalse(ran.get());
	}

	@Test
	public void initWithoutPopThenApplicationCreateReadsConfig() {
		FjdSdk.onApplicationCreate(app);
		assertNull(SdkSession.getInstance().getChannelInfo());
		init(false);
		assertTrue(ran.get());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(10001, FjdSdk.getAppId());
		assertEquals("fjd_demo_key", FjdSdk.getAppKey());
		FjdSdk.onApplicationCreate(app);
		assertEquals("vivo", SdkSession.getInstance().getChannelInfo().channelId);
		assertEquals("105000001", VivoUnionSDK.appId);
	}

	@Test
	public void loginGivesServerAccountAndKeepsUserIdOfSameOpenid() {
		Result first = login();
		Result second = login();
		assertEquals(first.value, second.value);
		assertEquals(second.token, SdkSession.getInstance().getToken());
		assertNotEquals(first.token, second.token);
	}

	@Test
	public void loginFailsOnCancelRefusalOrNoServer() {
		VivoUnionSDK.setAccount("玩家", "openid-1", "");
		assertEquals("vivo登录校验失败", login().value);
		server.stop();
		assertEquals("网络异常", login().value);
		VivoUnionSDK.setAccount(null, null, null);
		assertEquals("取消登录", login().value);
	}

	@Test
	public void switchAccountLogsOutOnServerAndTellsGame() {
		Result user = login();
		FjdSdk.setSwichAccountListener(() -> ran.set(true));
		FjdSdk.switchAccount(activity);
		assertTrue(ran.get());
		assertNull(SdkSession.getInstance().getToken());
		waitFor(() -> {
			SdkSession.getInstance().setCurrentUserId(user.value);
			SdkSession.getInstance().setToken(user.token);
			return "登录已失效".equals(enterGame());
		});
	}

	@Test
	public void backActionClearsLoginThenExits() {
		login();
		FjdSdk.handleBackAction(activity, () -> ran.set(SdkSession.getInstance().getUserName() == null));
		assertTrue(ran.get());
	}

	@Test
	public void enterGameAndUpdateLevelReportRoleOnlyWhenLoggedIn() {
		String userId = startGame();
		assertEquals("5", server.roles.get(userId).get("roleLevel"));
		RoleInfo role = SdkSession.getInstance().getGameInfo();
		role.roleLevel = "6";
		FjdSdk.updateLevel(role, new Result());
		waitFor(() -> "6".equals(server.roles.get(userId).get("roleLevel")));
		assertEquals("6", VivoUnionSDK.lastRoleInfo.roleLevel);
		LogoutRequestApi.exit();
		assertEquals("登录已失效", enterGame());
	}

	@Test
	public void payGivesServerOrderWhenVivoPaid() {
		startGame();
		VivoUnionSDK.setPayResult(0);
		String sdkOrder = pay(6);
		VivoUnionSDK.setPayResult(-1);
		assertTrue(sdkOrder.startsWith("FJD"));
		assertEquals(sdkOrder, VivoUnionSDK.lastPayInfo.params.get("cpOrderNumber"));
	}

	@Test
	public void payFailsUnpaidAndNeverOpensVivoWhenServerRefuses() {
		startGame();
		assertEquals("取消支付", pay(6));
		VivoPayInfo last = VivoUnionSDK.lastPayInfo;
		assertNull(pay(0));
		LogoutRequestApi.exit();
		assertNull(pay(6));
		assertSame(last, VivoUnionSDK.lastPayInfo);
	}

	@Test
	public void paySignatureLeavesOutEmptyValuesAndAddsKeyDigest() {
		OrderBean order = new OrderBean("o1", "", "", "6", "宝石", "", new RoleInfoBean("0", "", "5", "", "r1", "", ""));
		// md5("appId=105&balance=0&cpOrderNumber=o1&level=5&openId=oid&orderAmount=6&productName=宝石&roleId=r1&" + md5("key"))
		assertEquals("b7a229e0cfb6215bcf41165130978382",
				VivoSign.createPayInfo("oid", order, "105", "key").params.get("vivoSignature"));
	}
}
