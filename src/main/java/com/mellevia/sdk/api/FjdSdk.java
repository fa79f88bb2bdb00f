/*
 * Static facade that a game calls for startup, login, payment, role reporting and exit, joining
 * the SDK's own backend requests (the *RequestApi classes and SdkSession) with the vivo union SDK.
 * init depends on a stored agreement flag: without it, init can fetch policy documents and show
 * AgreenmentDialog with a runnable that re-enters init; with it, init resolves an OAID, checks
 * permissions and hands off to InitMgr. onApplicationCreate does its work only once that flag is
 * set, and it reads the vivo app id and key used later for payment. login stores the vivo openId,
 * and enterGame or updateLevel stores the RoleInfo; vivoPay reads both, so they should run before
 * onlinePay.
 */
package com.mellevia.sdk.api;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.mellevia.sdk.http.IRequestListener;
import com.mellevia.sdk.local.DataStorage;
import com.mellevia.sdk.local.SdkSession;
import com.mellevia.sdk.moduel.account.ChannelInfo;
import com.mellevia.sdk.moduel.game.GameHelper;
import com.mellevia.sdk.moduel.game.RoleInfo;
import com.mellevia.sdk.moduel.init.AgreenmentDialog;
import com.mellevia.sdk.moduel.init.InitMgr;
import com.mellevia.sdk.moduel.init.InitRequestApi;
import com.mellevia.sdk.moduel.init.SwitchAccountMgr;
import com.mellevia.sdk.moduel.login.LoginRequestApi;
import com.mellevia.sdk.moduel.logout.LogoutRequestApi;
import com.mellevia.sdk.moduel.pay.GameMoneyInfo;
import com.mellevia.sdk.moduel.pay.OrderBean;
import com.mellevia.sdk.moduel.pay.OrderInfo;
import com.mellevia.sdk.moduel.pay.PayRequestApi;
import com.mellevia.sdk.moduel.pay.RoleInfoBean;
import com.mellevia.sdk.moduel.web.CWRequestPermisionActivity;
import com.mellevia.sdk.utils.FileUtil;
import com.mellevia.sdk.utils.LogUtil;
import com.mellevia.sdk.utils.NetworkUtils;
import com.mellevia.sdk.utils.VivoSign;
import com.mellevia.sdk.widget.CWToast;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FjdSdk {
	/** 横屏 */
	public static final int LANDSCAPE = 2;
	/** 竖屏 */
	public static final int PORTRAIT = 1;

	private FjdSdk() {
		throw new FjdException();// 不允许调用无参构造方法创建对象(在调用类时不允许创建实例)
	}

	/**
	 * Overload with isneedPop fixed to true, so a missing agreement always leads to the dialog.
	 */
	public static void init(final Activity activity, final int orientation,
			final Runnable action) {
		init(activity, true, orientation, action);
	}

	/**
	 * Arguments of the latest init call, kept so reInit can replay InitMgr.init without the caller
	 * passing them again.
	 */
	private static Activity act;
	private static Runnable run;
	private static int orient;

	/**
	 * SdkSession.init runs first so that the session exists before the document callbacks and the
	 * OAID step write to it.
	 */
	public static void init(final Activity activity, final boolean isneedPop,
			final int orientation, final Runnable action) {
		act = activity;
		run = action;
		orient = orientation;
		SdkSession.init(activity, orientation);
		// Agreement missing and a popup wanted: fetch the documents, then show the dialog whether
		// the fetch succeeded or failed. The dialog's runnable calls init again with the same four
		// arguments.
		if (!DataStorage.readIsAgreeStartApp(activity) && isneedPop) {
			InitRequestApi.getDocInfo(new IRequestListener<JSONObject>() {

				@Override
				public void success(JSONObject obj) {
					try {
						if (obj.has("private")) {
							SdkSession.getInstance().setPrivateDoc(
									obj.getString("private"));
						}
						if (obj.has("user")) {
							SdkSession.getInstance().setUserDoc(
									obj.getString("user"));
						}
						if (obj.has("collect")) {
							SdkSession.getInstance().setCollectDoc(
									obj.getString("collect"));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Built only after the document fields are stored, so the order is fetch,
					// store, dialog.
					new AgreenmentDialog(activity,new Runnable() {
						
						@Override
						public void run() {
							init(activity, isneedPop, orientation, action);
						}
					} ).showDialog();
				}

				@Override
				public void failed(int code, String msg) {
					new AgreenmentDialog(activity,new Runnable() {
						
						@Override
						public void run() {
							init(activity, isneedPop, orientation, action);
						}
					} ).showDialog();
				}
			});
			// Defers the OAID, permission and InitMgr steps until the dialog's runnable re-enters
			// init.
			return;
		}
		// With no agreement stored, this is reached only when isneedPop is false. The flag is
		// saved at once with no dialog, and the documents load in the background without blocking
		// the rest of init.
		if (!DataStorage.readIsAgreeStartApp(activity)) {
			DataStorage.saveIsAgreeStartApp(activity);
			InitRequestApi.getDocInfo(new IRequestListener<JSONObject>() {

				@Override
				public void success(JSONObject obj) {
					try {
						if (obj.has("private")) {
							SdkSession.getInstance().setPrivateDoc(
									obj.getString("private"));
						}
						if (obj.has("user")) {
							SdkSession.getInstance().setUserDoc(
									obj.getString("user"));
						}
						if (obj.has("collect")) {
							SdkSession.getInstance().setCollectDoc(
									obj.getString("collect"));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				@Override
				public void failed(int code, String msg) {

				}
			});
		}
		// OAID is cached in DataStorage. The first run asks DeviceID, reading again once if the
		// first read is empty, or stores the literal "empty" when OAID is unsupported. Later runs
		// read the cache. If both reads come back empty, an empty value is saved and the next
		// start queries again. Either way SdkSession receives the value.
		String thirdOaid = DataStorage.readThirdOaid(activity);
		if (TextUtils.isEmpty(thirdOaid)) {
			if (DeviceID.supportedOAID(activity)) {
				String oaid = DeviceID.getOAID();
				if (TextUtils.isEmpty(oaid)) {
					oaid = DeviceID.getOAID();
				}
				thirdOaid = oaid;
			} else {
				thirdOaid = "empty";
			}
			SdkSession.getInstance().setThirdOaid(thirdOaid);
			DataStorage.saveThirdOaid(activity, thirdOaid);
		} else {
			SdkSession.getInstance().setThirdOaid(thirdOaid);
		}
		if (activity == null) {
			throw new FjdException(
					"Argument 'activity' in Methed 'sdk.init' can't be null !!!");
		}
		// No network only shows a toast; init still continues.
		if (!NetworkUtils.isNetworkConnected(activity)) {
			CWToast.show(activity, "请检查当前的网络");
		}
		// On the first start, if either the storage-write or the phone-state permission is
		// missing, the user is sent to CWRequestPermisionActivity instead of InitMgr.init being
		// called here. If both are granted, or on any later start, InitMgr.init runs directly with
		// the caller's action.
		if (DataStorage.readIsFirstStartApp(activity)) {
			String[] needPermissions = new String[] {
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_PHONE_STATE, };
			boolean haveAllNeededPermissions = ContextCompat
					.checkSelfPermission(activity, needPermissions[0]) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(activity,
							needPermissions[1]) == PackageManager.PERMISSION_GRANTED;
			if (!haveAllNeededPermissions) {
				Intent intent = new Intent(activity,
						CWRequestPermisionActivity.class);
				activity.startActivity(intent);
			} else {
				InitMgr.init(activity, orientation, action);
			}
		} else {
			InitMgr.init(activity, orientation, action);
		}
		// Marks the first start as done after this pass, whichever branch ran.
		DataStorage.saveIsFirstStartApp(activity);
	}

	/**
	 * Replays InitMgr.init with the values saved by the last init. If init never ran, act and run
	 * are null and orient is 0.
	 */
	public static void reInit() {
		InitMgr.init(act, orient, run);
	}

	/** Application的onCreated中回调 */
	public static void onApplicationCreate(Application application) {
		// Everything below waits on the stored agreement flag, so device-ID registration and vivo
		// SDK startup happen only on a call made after the user has agreed.
		if (!DataStorage.readIsAgreeStartApp(application)) {
			return;
		}
		try {
			DeviceIdentifier.register(application);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SdkSession.clear();
		ChannelInfo info = FileUtil.getChannelInfo(application);
		SdkSession.getInstance().setChannelInfo(info);
		try {
			ApplicationInfo appInfo = application.getPackageManager()
					.getApplicationInfo(
							application.getPackageName(),
							PackageManager.GET_META_DATA);
			// String.valueOf turns a missing key into the text "null", and a numeric manifest
			// value such as 12345 (read as an Integer) into "12345". A missing metaData bundle
			// throws, and the catch leaves the vivo SDK uninitialized.
			vivoAppId = String.valueOf(appInfo.metaData.get("vivo_appid"));
			vivoAppKey = String.valueOf(appInfo.metaData.get("vivo_appkey"));
			VivoConfigInfo sdkConfig = new VivoConfigInfo();
			// Always true at this point, because the early return above only lets agreed sessions
			// through.
			sdkConfig.setPassPrivacy(DataStorage.readIsAgreeStartApp(application));
			VivoUnionSDK.initSdk(application, vivoAppId, false, sdkConfig);
		} catch (Exception e) {
			LogUtil.errorLog("sdkSession",
					"loadDataFromResource:" + e.getMessage() + ","
							+ e.toString());
		}
	}

	/** Activity的onResume中回调 */
	public static void onActivityResume(Context act) {
	}

	/** Activity的onPause中回调 */
	public static void onActivityPause(Context act) {
	} // onPause

	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		LogUtil.debugLog("onActivityResult");
	}

	public static void onNewIntent(Intent intent) {
		LogUtil.debugLog("onNewIntent");
	}

	public static void onActivityCreate(Activity act) {
		LogUtil.debugLog("onActivityCreate");
	}

	public static void onActivityStart(Activity act) {
		LogUtil.debugLog("onActivityStart");
	}

	public static void onActivityRestart(Activity act) {
		LogUtil.debugLog("onActivityRestart");
	}

	public static void onActivityStop(Activity act) {
		LogUtil.debugLog("onActivityStop");
	}

	public static void onActivityDestroy(Activity act) {
		LogUtil.debugLog("onActivityDestroy");
	}

	private static SwitchAccountCallBack swichCallback;

	/**
	 * Logs out of the backend with no listener, calls LogoutRequestApi.exit, then hands off to
	 * SwitchAccountMgr with the listener from setSwichAccountListener, which is null if none was
	 * set.
	 */
	public static void switchAccount(Activity activity) {
		LogoutRequestApi.logout(activity, null);
		LogoutRequestApi.exit();
		SwitchAccountMgr.doSwitch(activity, swichCallback);
	}

	public static void setSwichAccountListener(
			SwitchAccountCallBack switchcallback) {
		swichCallback = switchcallback;
	}

	/**
	 * Registers a fresh vivo account callback on every call, then starts vivo login. The result
	 * arrives asynchronously: success goes to doLogin, cancel reports failure, and a vivo logout
	 * is forwarded to the switch-account listener's finish.
	 */
	public static void login(final Activity act, final LoginCallBack callback,
			boolean allowAutoLogin) {
		SdkSession.isContextNull(act);
		VivoAccountCallback accountCallback = new VivoAccountCallback() {
			@Override
			public void onVivoAccountLogin(String name,
					String openId, String authToken) {
				// Kept for vivoPay, which signs orders with this openId, so a successful login
				// must come before onlinePay.
				vivoOpenId = openId;
				doLogin(act, callback, openId, authToken);
			}

			@Override
			public void onVivoAccountLogout(int resultCode) {
				if (swichCallback != null) {
					swichCallback.finish();
				}
			}

			@Override
			public void onVivoAccountLoginCancel() {
				if (callback != null) {
					callback.failed("取消登录");
				}
			}
		};
		VivoUnionSDK.registerAccountCallback(act, accountCallback);
		VivoUnionSDK.login(act);
	}

	private static String vivoAppId;
	private static String vivoAppKey;
	private static String vivoOpenId;

	/**
	 * The backend login fills SdkSession. On success the game receives the user name, user id and
	 * token read back from the session rather than from the result string, and a failure passes
	 * the server message through.
	 */
	private static void doLogin(final Activity act,
			final LoginCallBack callback, String openid, String token) {
		LoginRequestApi.loginNormal(openid, token,
		new IRequestListener<String>() {

					@Override
					public void success(String result) {
						LogUtil.debugLog("abcd" + result);
						LogUtil.debugLog("abcd"
								+ SdkSession.getInstance().getUserName());
						LogUtil.debugLog("abcd"
								+ SdkSession.getInstance().getCurrentUserId());
						if (callback != null) {
							callback.success(SdkSession.getInstance()
									.getUserName(), SdkSession.getInstance()
									.getCurrentUserId(), SdkSession
									.getInstance().getToken());
						}

					}

					@Override
					public void failed(int code, String result) {
						if (callback != null) {
							callback.failed(result);
						}

					}

				});
	}

	/**
	 * Shows vivo's exit confirmation. Only a confirmed exit calls LogoutRequestApi.exit and the
	 * game's exit callback; a cancel does nothing.
	 */
	public static void handleBackAction(final Activity act,
			final ExitCallBack exitCallback) {
		SdkSession.isContextNull(act);
		VivoUnionSDK.exit(act, new VivoExitCallback() {

			@Override
			public void onExitConfirm() {
				LogoutRequestApi.exit();
				if (exitCallback != null) {
					exitCallback.exit();
				}
			}

			@Override
			public void onExitCancel() {
			}
		});
	}

	/**
	 * Two stages: the backend first creates an order (OrderInfo carrying sdkOrder and payUrl), and
	 * vivoPay then launches vivo payment for it. A backend failure goes straight to
	 * callback.failed with the server message.
	 */
	public static void onlinePay(final Activity act,
			final GameMoneyInfo moneyInfo, final PayCallBack callback) {
		SdkSession.isContextNull(act);
		PayRequestApi.getOrder(moneyInfo,
				new IRequestListener<OrderInfo>() {

					@Override
					public void success(OrderInfo result) {
						LogUtil.debugLog("order" + result.sdkOrder);
						vivoPay(act, result, moneyInfo, callback);
					}

					@Override
					public void failed(int code, String result) {
						if (callback != null) {
							callback.failed(result);
						}
					}
				});

	}

	private static void vivoPay(Activity act, final OrderInfo result,
			final GameMoneyInfo moneyInfo, final PayCallBack callback) {
		// Signs the order with the openId from login and the app id and key read in
		// onApplicationCreate, then maps vivo's result code onto the game callback.
		VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(vivoOpenId,
				getOrderBean(result, moneyInfo), vivoAppId, vivoAppKey);
		VivoUnionSDK.payV2(act, vivoPayInfo, new VivoPayCallback() {
			@Override
			public void onVivoPayResult(int resultCode,
					OrderResultInfo orderResultInfo) {
				switch (resultCode) {
				case 0: // 支付成功
					// On success the vivo transaction number is reported complete before the game
					// is told. The game receives the SDK order number, not vivo's transaction
					// number.
					List<String> transNoList = new ArrayList<String>();
					transNoList.add(orderResultInfo.getTransNo());
					VivoUnionSDK.reportOrderComplete(transNoList, false);
					LogUtil.debugLog("sendCompleteOrderNotification: "
							+ orderResultInfo.getTransNo());
					if (callback != null) {
						callback.success(result.sdkOrder);
					}
					break;
				case -1: // 取消支付
					if (callback != null) {
						callback.failed("取消支付");
					}
					break;
				case -100: // 支付结果未知
					if (callback != null) {
						callback.failed("未知错误");
					}
					break;
				default:
					// 其他状态都作为支付失败处理
					if (callback != null) {
						callback.failed("支付失败");
					}
					break;
				}
			}
		});
	}

	// Vivo订单信息获取
	private static OrderBean getOrderBean(OrderInfo result,
			final GameMoneyInfo moneyInfo) {
		long orderTime = System.currentTimeMillis();
		// 厂商订单号
		String cpOrderNumber = result.sdkOrder;
		// 开发者参数
		String extInfo = result.sdkOrder;
		// 支付回调地址
		String notifyUrl = result.payUrl;
		// 当前订单价格
		String orderAmount = String.valueOf((int) moneyInfo.money);
		// 商品名称
		String orderTitle = moneyInfo.productName;
		// 商品ID
		String productID = moneyInfo.productId;
		// The SDK order number serves as both the merchant order number and the extra info. The
		// amount is money cast to int, which drops any fraction: 6.99 becomes "6".
		return new OrderBean(cpOrderNumber, extInfo, notifyUrl, orderAmount,
				orderTitle, productID, getRoleInfoBean());
	}

	// Vivo角色信息获取
	private static RoleInfoBean getRoleInfoBean() {
		// Requires a RoleInfo in the session, set by enterGame or updateLevel. Balance, VIP flag
		// and party are fixed values, not taken from the game.
		RoleInfo roleInfo = SdkSession.getInstance().getGameInfo();
		// 账号余额
		String accountBalance = "0";
		// 是否是vip
		String accountVip = "0";
		// 玩家等级
		String roleLevel = roleInfo.roleLevel;
		// 所属工会
		String roleParty = "工会";
		// 玩家角色id
		String roleId = roleInfo.roleId;
		// 玩家角色名称
		String roleName = roleInfo.roleName;
		// 服务器名称
		String serverName = roleInfo.serverName;
		return new RoleInfoBean(accountBalance, accountVip, roleLevel,
				roleParty, roleId, roleName, serverName);
	}

	/**
	 * Reuses the session's RoleInfo when one exists and overwrites only these five fields, so any
	 * other fields keep their earlier values. The level is stored as text, for example 15 becomes
	 * "15". GameHelper.enterGame then runs with the callback, and the same role is reported to
	 * vivo.
	 */
	public static void enterGame(Activity act, String serverNo, String serverName,
			String roleId, String roleName, int roleLevel,
			EnterGameCallBack callback) {
		RoleInfo roleInfo = SdkSession.getInstance().getGameInfo();
		if (roleInfo == null) {
			roleInfo = new RoleInfo();
		}
		roleInfo.serverID = serverNo;
		roleInfo.serverName = serverName;
		roleInfo.roleId = roleId;
		roleInfo.roleName = roleName;
		roleInfo.roleLevel = String.valueOf(roleLevel);
		SdkSession.getInstance().setGameInfo(roleInfo);
		GameHelper.enterGame(act, callback, false);
		VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(roleId, "" + roleLevel,
				roleName, serverNo, serverName));
	}

	/**
	 * Replaces the session RoleInfo with the caller's object instead of merging into it, then runs
	 * GameHelper.updateLevel and reports the role to vivo.
	 */
	public static void updateLevel(RoleInfo roleInfo,
			UpdateRoleCallBack callback) {
		SdkSession.getInstance().setGameInfo(roleInfo);
		GameHelper.updateLevel(callback);
		VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(roleInfo.roleId, ""
				+ roleInfo.roleLevel, roleInfo.roleName, roleInfo.serverID,
				roleInfo.serverName));
	}

	public static void handleCHPayStatus(Activity act, Intent data,
			int requestCode, int resultCode) {
		SdkSession.isContextNull(act);
		if (data == null) {
			return;
		}
		// 从intent对象中获得包含数据的bundle
		Bundle bundle = data.getExtras();
		if (bundle == null) {
			return;
		}
	}

	/**
	 * 屏幕方向改变回调
	 */
	public static void orientationChanged(Activity act) {
		SdkSession.isContextNull(act);
	}

	public static int getAppId() {
		return SdkSession.getInstance().getAppId();
	}

	public static String getAppKey() {
		return SdkSession.getInstance().getAppKey();
	}


}
