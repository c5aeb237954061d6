/*
 * Bridges Unity calls to the GameInterface billing SDK. The public methods store request
 * parameters and post message codes to a Handler, whose handleMessage runs the matching SDK call
 * on the activity's main thread. Payment results come back through payCallback, which shows a
 * toast and forwards the outcome to the Unity object and method saved by CMPayment.
 */
package com.NorroMex.OTTPiggy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class KufengActivity extends UnityPlayerActivity {
	
	private String PayCode;
	private boolean bSms;
	private boolean bRepeat;
	private String UnityObject;
	private String RuntimeMethod;
	
	private static final int msgInitCM = 1;
	private static final int msgExitCM = 2;
	private static final int msgPayCM = 3;
	private static final int msgViewMoreGames = 4;
	
	private boolean bInitialized = false;
	
	private int iCallCount = 0;
	//支付回调
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

		// Result code 1 means success, 2 means failure, and any other code means cancel. For
		// example, a failed purchase of index A1 sends "A1|2" to Unity.
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = null;
			switch (resultCode) {
			case 1:
				result = "购买道具：[" + billingIndex + "] 成功！";
				break;
			case 2:
				result = "购买道具：[" + billingIndex + "] 失败！";
				break;
			default:
				result = "购买道具：[" + billingIndex + "] 取消！";
			}
			Toast.makeText(KufengActivity.this, result, Toast.LENGTH_SHORT)
					.show();
			
			//返回支付结果给Unity
			UnityPlayer.UnitySendMessage(UnityObject, RuntimeMethod, billingIndex + "|" + resultCode);
		}
	};
	
	/**
	 * This Handler is built in a field initializer on the main thread, so the no-argument
	 * constructor runs every message on that thread's looper.
	 */
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case msgInitCM:
				cmStartGame();//初始化
				break;
			case msgExitCM:
				cmExitGame();
				break;
			case msgPayCM:
				cmBilling();
				break;
			case msgViewMoreGames:
				cmViewMoreGames();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initialization is posted instead of called directly, so it runs after onCreate returns.
		handler.sendEmptyMessage(msgInitCM);//发送消息
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	//Unity调用
	public void CMPayment(String payCode,boolean bUseSms,boolean bIsRepeat,String unityObject,String runtimeMethod)
	{
		// These fields hold only the latest request. If a second call arrives before the message
		// is handled, it overwrites them, and both billings use the second set of parameters.
		PayCode = payCode;
		bSms = bUseSms;
		bRepeat = bIsRepeat;
		UnityObject = unityObject;
		RuntimeMethod = runtimeMethod;
		handler.sendEmptyMessage(msgPayCM);
	}
	
	public void ViewMoreGames()
	{
		handler.sendEmptyMessage(msgViewMoreGames);
	}
	
	public void QuitApplication()
	{
		handler.sendEmptyMessage(msgExitCM);
	}
	
	public boolean GetActivateFlag(String index)
	{
		return GameInterface.getActivateFlag(index);
	}
	
	public void SetActivateFlag(String index, boolean flag)
	{
		GameInterface.setActivateFlag(index, flag);
	}
	
	public boolean IsMusicEnabled()
	{
		return GameInterface.isMusicEnabled();
	}
	
	private void cmStartGame() {
		
		// The flag limits initializeApp to one call per activity instance.
		if(!bInitialized)
		{
			GameInterface.initializeApp(this);//初始化
			bInitialized = true;
		}
	}
	
	private void cmExitGame() {
		
		GameInterface.exit(this);
	}

	private void cmBilling() {
		
		// Counts each billing request dispatched to the SDK, whatever its result. GetCallCount
		// reads this value.
		iCallCount++;
		GameInterface.doBilling(this,bSms,bRepeat,PayCode,payCallback);//支付
	}
	
	private void cmViewMoreGames() {
		
		GameInterface.viewMoreGames(this);
	}
	
	public int GetCallCount() {
		
		return iCallCount;
	}
}
