/*
 * Drives a startup screen through a chain of server requests. It runs an update check, then loads
 * system settings, optionally the carousel images, and finally the module list, before opening the
 * next screen. Each response arrives in disposeMessage, which stores values in static fields of F
 * and Keys and calls dataLoad with the next step number. The flag jumptowelcome is set by the
 * carousel response and read by moveNext once the module list has been processed, so that response
 * must come first whenever the carousel key is not "0".
 */
package com.draderel.appk.flower.act;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.entity.statistic.StatisticalService;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.tcz.apkfactory.data.Update;
import com.umeng.analytics.MobclickAgent;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.data.Keys;
import com.draderel.appk.flower.dialog.SelfUpdate;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEModuleInfo;
import com.alvinor.wifi.probuffer.ebusiness.MESystemInfo;
import com.alvinor.wifi.probuffer.ebusiness.MPCarouselImgs;

public class StartActivity extends MActivity {

	/**
	 * Preference key for the last version code that showed the welcome screen, so that screen
	 * appears once per higher version code.
	 */
	private static String VERSION_KEY = "versionkey";
	/**
	 * True only when the carousel response held at least one image; moveNext reads it for carousel
	 * keys "1" and "2".
	 */
	private boolean jumptowelcome = false;
	public void create(Bundle savedInstanceState) {
		MobclickAgent.updateOnlineConfig(this);
		 // Caps the icon cache at 2 * 1024 * 1024 = 2097152.
		 Frame.IconCache.setMaxCacheSize(2 * 1024 * 1024);
		// Must run before setContentView, because window features are fixed once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_start_up);	
		StatisticalService.getInstance(this).addAppStartEvent();
		StatisticalService.getInstance(this).reportStatistical();
		F.init(this);
		F.getLoginData(this);
		LoadShow = false;
		SharedPreferences sharedPreferences =  this.getSharedPreferences("xc_push",0);  
		// An unset preference counts as enabled, so a fresh install reports access 1.
		Boolean pushSwitch=sharedPreferences.getBoolean("xc_push",true);
		if(pushSwitch){
			access =1;
		}
		F.setPushSwitch(this);
		// Step 0 starts the chain with the update check; the later steps are triggered from
		// disposeMessage.
		dataLoad(new int[] { 0 });
	

	}
	/**
	 * Sent as the "access" parameter of the push registration in step 1: it is 1 when the stored
	 * push switch is on and stays 0 otherwise.
	 */
	private int access=0;

	@Override
	public void disposeMessage(Son son) throws Exception {
		// The branches are separate ifs, not else-ifs, but each matches a different method name,
		// so at most one runs for a given response.
		if (son.mgetmethod.equals("L100011")) {
			Update.Msg_Update.Builder build = (Update.Msg_Update.Builder) son.build;
			if (build == null) {
				return;
			}
			// Codes 1 and 4 show the update dialog with that mode and code 2 shows a toast; all
			// three stop the chain, so the app never leaves this screen. Code 3 shows its message
			// and then continues, as do all other codes.
			if (build.getErrorcode() == 1) {
				SelfUpdate dialog = new SelfUpdate(StartActivity.this, build.build(), 1);
				dialog.show();
				return;
			}else if(build.getErrorcode() == 2){
				Toast.makeText(StartActivity.this, build.getMsg(), Toast.LENGTH_SHORT).show();
				return;
			}else if(build.getErrorcode() == 3){
				Toast.makeText(StartActivity.this, build.getMsg(), Toast.LENGTH_SHORT).show();
			}else if(build.getErrorcode() == 4){
				SelfUpdate dialog = new SelfUpdate(StartActivity.this, build.build(), 4);
				dialog.show();
				return;
			}
			// Step 1 requests the system settings and sends the push registration at the same
			// time.
			dataLoad(new int[]{1});
		}if(son.mgetmethod.equals("MESystemInfo")){
			MESystemInfo.MsgSystemList.Builder build = (MESystemInfo.MsgSystemList.Builder)son.getBuild();
			if(build==null){
				return ;
			}
			// Each setting name is compared against a fixed set of keys, and matches overwrite
			// static fields in F or the payment values in Keys. Unknown names are ignored, and for
			// a repeated name the last value wins.
			int len=build.getListList().size();
			for (int i = 0; i < len; i++) {
				 if(build.getListList().get(i).getName().equals("system.carousel.switch")){
					 F.carouselkey = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.onlineService.prologueQQurl")){
					 F.prologueQQurl = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.orderRefund.address")){
					 F.address = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.goods.sell.mobile")){
					 F.businessmobile = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.rg.img")){
					 F.QRCode = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("pay.ali.partnerId")){
					 Keys.DEFAULT_PARTNER = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("pay.ali.sellerId")){
					 Keys.DEFAULT_SELLER = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("pay.ali.rsaPrivate")){
					 Keys.PRIVATE = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("pay.ali.rsaAlipayPublic")){
					 Keys.PUBLIC = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("pay.ali.notifyUrl")){
					 F.notifyUrl = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.role.mustlogin")){
					 F.loginflag = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.text.alias.jfxt")){
					 F.myscore = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.text.alias.djxt")){
					 F.level = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.text.alias.xpss")){
					 F.newgood = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.text.alias.rmtj")){
					 F.hotgood = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.role.canRegister")){
					 F.registerflag = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.directionsUrl.customers")){
					 F.buying_explain = build.getListList().get(i).getValue(); 
				 }else if(build.getListList().get(i).getName().equals("system.directionsUrl.Spike")){
					 F.seckill_explain = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.directionsUrl.lv")){
					 F.lv_explain = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.downLoad.url")){
					 F.downLoadurl = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.logo.text")){
					 F.logotext = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.logo.img")){
					 F.logoimg = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.goods.list.showType")){
					 F.productlisttype = build.getListList().get(i).getValue();
				 }else if(build.getListList().get(i).getName().equals("system.actives.list.showType")){
					 F.activitylisttype = build.getListList().get(i).getValue();
				 }
			}
			// A carousel key other than "0" fetches the carousel images first (step 3). Key "0"
			// goes straight to the module list (step 2), and jumptowelcome stays false.
			if(!F.carouselkey.equals("0")){
				dataLoad(new int[] { 3 });
			}else{
				dataLoad(new int[] { 2 });
			}
			
		}if(son.mgetmethod.equals("MEModuleInfo")){
			MEModuleInfo.MsgModuleList.Builder build = (MEModuleInfo.MsgModuleList.Builder)son.getBuild();
			if(build==null){
				return ;
			}
			int len=build.getListList().size();
			// i, j and k are separate write positions for the three prefix groups, so each group
			// fills its arrays from index 0 in response order.
			int i=0,j=0,k=0;
			for (int m = 0; m < len; m++) {
				String modelcode = build.getListList().get(m).getCode();
				// substring(0, 2) throws StringIndexOutOfBoundsException for a code shorter than
				// two characters. "M101" and "M102" start with "M1", so they skip the three prefix
				// branches and reach the exact matches.
				if(modelcode.substring(0, 2).equals("M0")){
					F.modelnames[i] = build.getListList().get(m).getName();
					F.modelids[i] = build.getListList().get(m).getCode();
					i++;
				}else if(modelcode.substring(0, 2).equals("M2")){
					F.moremodelids[j] = build.getListList().get(m).getCode();
					F.moremodelnames[j] = build.getListList().get(m).getName();
					j++;
				}else if(modelcode.substring(0, 2).equals("M3")){
					F.allsystemids[k] = build.getListList().get(m).getCode();
					F.allsystemnames[k] = build.getListList().get(m).getName();
					k++;
				}else if(modelcode.equals("M101")){
					F.fixedmodelnames[0] = build.getListList().get(m).getName();
				}else if(modelcode.equals("M102")){
					F.fixedmodelnames[1] = build.getListList().get(m).getName();
				}
			}
			// The module list is the last step of the chain, so navigation happens here.
			moveNext();
		}if(son.getMetod().equals("MPCarouselImgs")){
			// A missing body or an empty image list both leave jumptowelcome false; either way the
			// chain continues with the module list.
			if(son.build!=null){
				if(((MPCarouselImgs.MsgCarouseImgs.Builder)son.build).getListList().size()>0){
					jumptowelcome = true;
				}else{
					jumptowelcome = false;
				}
			}else{
				jumptowelcome = false;
			}
			dataLoad(new int[] { 2 });
		}
	}

	/**
	 * Chooses between the welcome screen and the main frame. Key "0" always opens the frame, key
	 * "2" opens the welcome screen whenever images exist, and key "1" opens it only for a version
	 * not shown before.
	 */
	public void moveNext() {
		Intent intentflag = new Intent();
		
		if(F.carouselkey.equals("0")){
			intentflag.setClass(getApplication(), AgFrame.class);
		}else if(F.carouselkey.equals("2")){
			if(jumptowelcome){
				intentflag.setClass(getApplication(), ActWelcome.class);
			}else{
				intentflag.setClass(getApplication(), AgFrame.class);
			}
		}else if(F.carouselkey.equals("1")){
			if(jumptowelcome){
				String packageName=Frame.CONTEXT.getPackageName();
				PackageInfo packageInfo =null;
				try {
					packageInfo=getPackageManager().getPackageInfo(packageName, 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				if(packageInfo!=null){
					int versionCode=packageInfo.versionCode;
					final SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(this);
					// Example: the stored value is 0 and versionCode is 5, so the welcome screen
					// opens and 5 is saved. On the next launch, 5 > 5 is false, so the frame opens
					// until a higher version is installed.
					if(versionCode>preferences.getInt(VERSION_KEY, 0)){
						intentflag.setClass(getApplication(), ActWelcome.class);
						preferences.edit().putInt(VERSION_KEY, versionCode).commit();
					}else{
						intentflag.setClass(getApplication(), AgFrame.class);
					}
				}else{
					Toast.makeText(this, "无法获取当前应用版本号", Toast.LENGTH_SHORT).show();
				}
			}else{
				intentflag.setClass(getApplication(), AgFrame.class);
			}
		}
		
		startActivity(intentflag);
		// Closing this activity keeps it off the back stack, so Back from the next screen does not
		// return to the splash.
		finish();

	}
	/**
	 * Only text[0] is read. Steps 0 to 3 map to the update check, the settings plus push
	 * registration, the module list and the carousel images; any other value does nothing.
	 */
	public void dataLoad(int[] text) {
		switch (text[0]) {
		case 0:
			String[][] p1 = new String[][] { { "apkid", F.APKID }, { "apkversion", "" + F.version },
					{ "platform", "1" } };
			Updateone updateone = new Updateone("L100011", p1, 0, Update.Msg_Update.newBuilder());
			loadData(updateone);
			break;
		case 1:
				loadData(new Updateone("MESystemInfo", new String[0][]));
				loadData(new Updateone(
						"MBPushAccesss", new String[][] { { "accountId", F.USER_ID },
								{ "deviceToken", F.APKID + F.DEVICEID }, { "access", "" + access } }));
			break;
		case 2:
				loadData(new Updateone("MEModuleInfo", new String[0][]));
			break;
		case 3:
			loadData(new Updateone("MPCarouselImgs", new String[0][]));
			break;
		default:
			break;
		}
	}
	@Override
	public void resume() {
		MobclickAgent.onResume(this);
	}

	@Override
	public void pause() {
		MobclickAgent.onPause(this);
	}

	@Override
	public void destroy() {
		// Only asks the runtime to collect garbage; the collection may or may not happen.
		System.gc();
	}

}
