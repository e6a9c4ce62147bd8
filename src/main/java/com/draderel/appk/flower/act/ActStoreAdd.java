/*
 * Runs a form for adding a new store: name, phone, address, intro, optional map coordinates and up
 * to three photos. Tapping a photo slot opens a popup tagged with that slot, and the chosen file
 * path comes back through disposeMsg, which shows a preview and keeps the file bytes for that
 * slot. On submit the fields are read and validated in checkinfo, packed into a MsgShopInfo
 * builder and sent by dataLoad(null) as an "MBShopAdd" request. The builder must be filled before
 * dataLoad(null) runs, because the request carries it. A successful reply in disposeMessage
 * refreshes the store screens and closes this one.
 */
package com.draderel.appk.flower.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.pop.PopAddStorePhoto;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBShop;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ActStoreAdd extends MActivity
{
	private HeaderCommonLayout head;// 标题
	private LinearLayout lay;
	
	private EditText ed_name,ed_phone,ed_address,ed_intro;//门店名称、电话、地址、简介
	private TextView tv_isadd;//是否标注
	private Button map,submit;//地图、提交
	private MImageView img1,img2,img3,del_img1,del_img2,del_img3;//门店图片、删除图片按钮
	/**
	 * These are copied from the edit fields on each submit; lat and lng come only from the map
	 * picker result and are set to empty strings by checkinfo when no point was picked.
	 */
	private String strname,strmobile,straddress,strintro,lat,lng;
	private PopAddStorePhoto pop;
	
	/**
	 * Rebuilt on every submit that passes checkinfo, and sent by dataLoad(null).
	 */
	private MBShop.MsgShopInfo.Builder shopInfo;
	
	/**
	 * Raw file bytes of the photo in slots 1 to 3; null means the slot is empty, and checkinfo
	 * needs at least one non-null slot.
	 */
	private ByteString bs1=null,bs2=null,bs3=null;

	@Override
	protected void create(Bundle savedInstanceState)
	{
		// This id is how the framework names this screen, as disposeMessage does when it addresses
		// "ActStore" and "ActStoreList".
		setId("ActStoreAdd");
		setContentView(R.layout.act_store_add);
		
		head = (HeaderCommonLayout) findViewById(R.addstore.head);
		ed_name = (EditText) findViewById(R.addstore.editname);
		ed_phone = (EditText) findViewById(R.addstore.editphone);
		ed_address = (EditText) findViewById(R.addstore.editaddress);
		ed_intro = (EditText) findViewById(R.addstore.editintro);
		tv_isadd = (TextView) findViewById(R.addstore.isadd);
		map = (Button) findViewById(R.addstore.biaozhu);
		submit = (Button) findViewById(R.addstore.submit);
		img1 = (MImageView) findViewById(R.addstroe.img1);
		img2 = (MImageView) findViewById(R.addstroe.img2);
		img3 = (MImageView) findViewById(R.addstroe.img3);
		del_img1 = (MImageView) findViewById(R.addstroe.del_img1);
		del_img2 = (MImageView) findViewById(R.addstroe.del_img2);
		del_img3 = (MImageView) findViewById(R.addstroe.del_img3);
		lay = (LinearLayout) findViewById(R.addstore.lay);
		
		pop = new PopAddStorePhoto(this, lay);
		
		head.setBackAndTitle("我要添加", this);
		// Each view gets its own listener instance, but all of them dispatch on the view id in the
		// same switch.
		map.setOnClickListener(new onclick());
		submit.setOnClickListener(new onclick());
		img1.setOnClickListener(new onclick());
		img2.setOnClickListener(new onclick());
		img3.setOnClickListener(new onclick());
		del_img1.setOnClickListener(new onclick());
		del_img2.setOnClickListener(new onclick());
		del_img3.setOnClickListener(new onclick());
	}
	
	@Override
	public void dataLoad(int[] state)
	{
		// Only the null-state call made after a valid submit sends the request; the empty
		// parameter table means all shop data travels in shopInfo.
		if(state==null){
			loadData(new Updateone("MBShopAdd", new String[][]{}, shopInfo));
		}
	}
	
	@Override
	public void disposeMessage(Son son) throws Exception {
		// Error code 0 is success; on any other code nothing happens here and the form stays open
		// with its input.
		if(son.getError()==0){
			Frame.HANDLES.reloadOne("ActStore");
			// Message type 0 is what ActStoreList.disposeMsg reacts to by reloading its list, so
			// the new store can show up there.
			Frame.HANDLES.sentAll("ActStoreList", 0, null);
			Toast.makeText(this, "门店添加成功", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
	
	public class onclick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.addstore.biaozhu:
				Intent intent = new Intent(ActStoreAdd.this, ActGetLocation.class);
				// Request code 1 is matched, together with result code 1, in onActivityResult.
				startActivityForResult(intent, 1);
				break;
			case R.addstore.submit:
				strname=ed_name.getText().toString();
				strmobile=ed_phone.getText().toString();
				straddress=ed_address.getText().toString();
				strintro=ed_intro.getText().toString();
				// On success checkinfo has also turned missing lat/lng into empty strings, so the
				// setLat and setLng calls below always get a string.
				if(checkinfo()){
					shopInfo=MBShop.MsgShopInfo.newBuilder();
					shopInfo.setInfo(strintro);
					shopInfo.setLat(lat);
					shopInfo.setLng(lng);
					shopInfo.setName(strname);
					shopInfo.setPhone(strmobile);
					shopInfo.setAddress(straddress);
					// Only filled slots are added, in slot order: photos in slots 1 and 3 give two
					// pictures with no gap.
					if(bs1 != null){
						shopInfo.addPicByte(bs1);
					}
					if(bs2 != null){
						shopInfo.addPicByte(bs2);
					}
					if(bs3 != null){
						shopInfo.addPicByte(bs3);
					}
					// With no user id the login screen opens instead; nothing is sent, and the
					// user has to tap submit again after logging in.
					if(!F.USER_ID.equals("")){
						F.setLogin(F.USER_ID, F.VERIFY);
						dataLoad(null);
					}else{
						Intent login=new Intent(ActStoreAdd.this, ActLogin.class);
						startActivity(login);
					}
				}
				break;
			case R.addstroe.img1:
				//隐藏软键盘
				InputMethodManager imm1 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				// Hides the soft keyboard before the photo popup is shown.
				imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				
				pop.show();
				// The popup is told the slot number; results for slots 1, 2 and 3 come back to
				// disposeMsg as types 10, 20 and 30.
				pop.setType(1);
				break;
			case R.addstroe.del_img1:
				// Clearing the preview, the bytes and the delete button together makes checkinfo
				// treat the slot as empty again.
				img1.setImageBitmap(null);
				bs1 = null;
				del_img1.setVisibility(View.GONE);
				break;
			case R.addstroe.img2:
				//隐藏软键盘
				InputMethodManager imm2 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				
				pop.show();
				pop.setType(2);
				break;
			case R.addstroe.del_img2:
				img2.setImageBitmap(null);
				bs2 = null;
				del_img2.setVisibility(View.GONE);
				break;
			case R.addstroe.img3:
				//隐藏软键盘
				InputMethodManager imm3 = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm3.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				
				pop.show();
				pop.setType(3);
				break;
			case R.addstroe.del_img3:
				img3.setImageBitmap(null);
				bs3 = null;
				del_img3.setVisibility(View.GONE);
				break;

			default:
				break;
			}
		}	
	}

	@Override
	public void disposeMsg(int type, Object obj) {
		// obj carries the chosen image file path; the three branches are the same except for the
		// slot they write.
		if(type==10){
			pop.hide();
			if(obj.toString()!=null){
				String p=obj.toString();
				// The delete button appears only if the file decodes as a bitmap, while the bytes
				// below are stored whether or not decoding worked.
				Bitmap bt=BitmapFactory.decodeFile(p);
				img1.setObj(null);
				img1.setImageBitmap(bt);
				if(bt!=null)
					del_img1.setVisibility(View.VISIBLE);
				byte[] data = getImgData(p);// 读不出时为null
				ByteString.Output bso = ByteString.newOutput();
				try {
					if (data != null)
						bso.write(data);
				} catch (IOException e) {
					 e.printStackTrace();
				}
				// An unreadable file leaves the slot null, even if it held a photo before;
				// otherwise the whole file is copied into a ByteString.
				bs1 = data == null ? null : bso.toByteString();
			}
		}else if(type==20){
			pop.hide();
			if(obj.toString()!=null){
				String p=obj.toString();
				Bitmap bt=BitmapFactory.decodeFile(p);
				img2.setObj(null);
				img2.setImageBitmap(bt);
				if(bt!=null)
					del_img2.setVisibility(View.VISIBLE);
				byte[] data = getImgData(p);// 读不出时为null
				ByteString.Output bso = ByteString.newOutput();
				try {
					if (data != null)
						bso.write(data);
				} catch (IOException e) {
					 e.printStackTrace();
				}
				bs2 = data == null ? null : bso.toByteString();
			}
		}else if(type==30){
			pop.hide();
			if(obj.toString()!=null){
				String p=obj.toString();
				Bitmap bt=BitmapFactory.decodeFile(p);
				img3.setObj(null);
				img3.setImageBitmap(bt);
				if(bt!=null)
					del_img3.setVisibility(View.VISIBLE);
				byte[] data = getImgData(p);// 读不出时为null
				ByteString.Output bso = ByteString.newOutput();
				try {
					if (data != null)
						bso.write(data);
				} catch (IOException e) {
					 e.printStackTrace();
				}
				bs3 = data == null ? null : bso.toByteString();
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both request code 1 and result code 1 must match, and the address must be non-empty;
		// otherwise address, lat and lng are all left unchanged.
		if(requestCode == 1 && resultCode == 1){
			if(data.getStringExtra("address")!=null && !data.getStringExtra("address").equals("")){
				straddress = data.getStringExtra("address");
				ed_address.setText(straddress);
				lat = data.getStringExtra("lat");
				// The longitude arrives under the key "lon" but is stored as lng.
				lng = data.getStringExtra("lon");
				tv_isadd.setText("已标注");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Opens ActStreamCamera with type flag "2" and the slot number passed as count.
	 */
	public void onPaiZhao(int type) {
		Intent intent=new Intent(ActStoreAdd.this,ActStreamCamera.class);
		intent.putExtra("type", "2");
		intent.putExtra("count", type);
		startActivity(intent);
	}
	
	/**
	 * Same as onPaiZhao, but with type flag "1".
	 */
	public void onBengDi(int type) {
		Intent intent=new Intent(ActStoreAdd.this,ActStreamCamera.class);
		intent.putExtra("type", "1");
		intent.putExtra("count", type);
		startActivity(intent);
	}

	/**
	 * Reads the whole file into memory in 1024-byte chunks; a 2500-byte file takes reads of 1024,
	 * 1024 and 452 bytes and then -1. Any IOException, such as a missing file, is logged and null
	 * is returned.
	 */
	private byte[] getImgData(String p) {
		byte[] data=null;
		
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			
			InputStream inStream = new FileInputStream(p);
			byte[] buffer = new byte[1024];
			if (inStream != null) {
				int len;
				while ((len = inStream.read(buffer, 0, buffer.length)) != -1) {
					outStream.write(buffer, 0, len);
				}
				inStream.close();
				outStream.flush();
				
				data = outStream.toByteArray();
			}
		} catch (IOException e) {
			Log.e("log", "get img", e);
		}
		
		return data;
	}
	
	/**
	 * Checks run in a fixed order, and the first one that fails shows its toast and returns false.
	 * The rules are a name of 1 to 50 chars, a phone of at least 7, an address of 1 to 150, an
	 * intro of at most 300, and at least one photo. For example, a 60-char name stops at the
	 * name-length toast, and nothing after it is checked.
	 */
	private boolean checkinfo() {
		boolean flag=false;
		if(strname==null || TextUtils.isEmpty(strname)){
			Toast.makeText(ActStoreAdd.this, "名称不能为空", Toast.LENGTH_SHORT).show();
		}else if(strname.length()>50){
			Toast.makeText(ActStoreAdd.this, "名称不能超过50字", Toast.LENGTH_SHORT).show();
		}else if(strmobile==null || TextUtils.isEmpty(strmobile)){
			Toast.makeText(ActStoreAdd.this, "电话不能为空", Toast.LENGTH_SHORT).show();
		}else if(strmobile.length()<7){
			Toast.makeText(ActStoreAdd.this, "电话不能少于7位", Toast.LENGTH_SHORT).show();
		}else if(straddress==null || TextUtils.isEmpty(straddress)){
			Toast.makeText(ActStoreAdd.this, "地址不能为空", Toast.LENGTH_SHORT).show();
		}else if(straddress.length()>150){
			Toast.makeText(ActStoreAdd.this, "地址不能超过150字", Toast.LENGTH_SHORT).show();
		}else if(strintro.length()>300){
			Toast.makeText(ActStoreAdd.this, "简介不能超过300字", Toast.LENGTH_SHORT).show();
		}else if(bs1==null && bs2==null && bs3==null){
			Toast.makeText(ActStoreAdd.this, "至少添加一张图片", Toast.LENGTH_SHORT).show();
		}else{
			if(lat==null)lat="";
			if(lng==null)lng="";
			flag=true;
		}
		return flag;
	}
}
