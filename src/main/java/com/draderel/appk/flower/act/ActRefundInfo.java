/*
 * Runs the screen for a return or refund request on one order and sends it to the server as
 * "MEOrderRefundsAdd". The order arrives as a serializable intent extra, and its money prefills
 * the amount field. The user can attach two photos, one per slot: disposeMsg receives a file path
 * with flag 10 or 20, shows the image, and keeps the file's raw bytes in bs1 or bs2. Submit checks
 * the fields, builds a fresh MsgOrderRefundsInfo, and calls dataLoad(null). A reply with error 0
 * refreshes the order list and detail screens and closes this one.
 */
package com.draderel.appk.flower.act;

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
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.pop.PopRefundInfo;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEOrder;
import com.alvinor.wifi.probuffer.ebusiness.MEOrderRefunds;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ActRefundInfo extends MActivity {

	private EditText ed_pic;
	private EditText ed_intro;
	private Button submit;
	private MImageView img1;
	private MImageView img2;
	private MImageView del_img1;
	private MImageView del_img2;
	private PopRefundInfo pop;
	private HeaderCommonLayout head;
	private LinearLayout lay;
	/**
	 * Required extra under the key "ActRefundInfo": create reads its money, and submit reads its
	 * id.
	 */
	private MEOrder.MsgOrderInfo orderInfo;
	/**
	 * Built only inside the submit handler, so dataLoad must not run before a submit has filled
	 * it.
	 */
	private MEOrderRefunds.MsgOrderRefundsInfo.Builder refundInfo;
	/**
	 * Raw bytes of the photo in each slot; null means the slot is empty, and only non-null slots
	 * are added to the request.
	 */
	private ByteString bs1=null;
	private ByteString bs2=null;
	/**
	 * Holds the amount text read from ed_pic at submit time, not a picture path.
	 */
	private String strpic="";
	private String strintro="";
	@Override
	protected void create(Bundle savedInstanceState) {
		this.setId("ActRefundInfo");
		setContentView(R.layout.act_refund_info);
		orderInfo=(MEOrder.MsgOrderInfo)getIntent().getSerializableExtra("ActRefundInfo");
		head=(HeaderCommonLayout)findViewById(R.refundinfo.head);
		ed_pic=(EditText)findViewById(R.refundinfo.editPic);
		ed_intro=(EditText)findViewById(R.refundinfo.editintro);
		submit=(Button)findViewById(R.refundinfo.submit);
		img1=(MImageView)findViewById(R.refundinfo.img1);
		img2=(MImageView)findViewById(R.refundinfo.img2);
		del_img1=(MImageView)findViewById(R.refundinfo.del_img1);
		del_img2=(MImageView)findViewById(R.refundinfo.del_img2);
		lay=(LinearLayout)findViewById(R.refundinfo.lay);
		pop=new PopRefundInfo(ActRefundInfo.this,lay);
		head.setBackAndTitle("申请退货/退款", this);
		submit.setOnClickListener(new onclick());
		img1.setOnClickListener(new onclick());
		img2.setOnClickListener(new onclick());
		del_img1.setOnClickListener(new onclick());
		del_img2.setOnClickListener(new onclick());
		// Prefills the amount with the order's money; the user may edit it before submitting.
		ed_pic.setText(orderInfo.getMoney());
	}

	@Override
	public void dataLoad(int[] Tag) {
		// Only a null Tag sends the request, which is how the submit handler calls it; any other
		// Tag does nothing.
		if (Tag==null) {
		loadData(
				new Updateone("MEOrderRefundsAdd",new String[][]{},refundInfo));			
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		// Any non-zero error leaves the screen open, and this method shows no message.
		if (son.getError()==0) {
			Frame.HANDLES.reloadOne("ActMyOrder", new int[] {0});
			Frame.HANDLES.sentAll("ActMyOrderDetail", 0, null);
			Toast.makeText(ActRefundInfo.this, "申请成功，等待商家审核~", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void disposeMsg(int flag, Object msg) {
		// Flag 10 fills the first photo slot and flag 20 the second, the same values set on the
		// popup when img1 or img2 is tapped.
		if (flag==10) {
			pop.hide();
			// This local shadows the strpic field, so loading a photo never changes the stored
			// amount.
			String strpic=msg.toString();
			if (strpic!=null) {
				Bitmap bit = BitmapFactory.decodeFile(strpic);				
				img1.setObj(null);
				img1.setImageBitmap(bit);
				img1.clearMDrawable();
				// The delete button appears only if the file decoded to a bitmap, but the bytes
				// below are still read either way.
				if (bit!=null) {
					del_img1.setVisibility(View.VISIBLE);
				}
				ByteString.Output newOutput = ByteString.newOutput();	
				byte[] data = getImgData(strpic);// 读不出时为null
				try {
					if (data != null)
						newOutput.write(data);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Stores the file's bytes unchanged, not a re-encoded bitmap; if the file could
				// not be read, the slot becomes null.
				bs1 = data == null ? null : newOutput.toByteString();			
				}
		}else if(flag==20){
			pop.hide();
			String strpic=msg.toString();
			if (strpic!=null) {
				Bitmap bit = BitmapFactory.decodeFile(strpic);
				img2.setObj(null);
				img2.setImageBitmap(bit);
				img2.clearMDrawable();
				if (bit!=null) {
					del_img2.setVisibility(View.VISIBLE);
				}
				ByteString.Output newOutput = ByteString.newOutput();
				byte[] data = getImgData(strpic);// 读不出时为null
				try {
					if (data != null)
						newOutput.write(data);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Same as the first slot: null when the file could not be read.
				bs2 = data == null ? null : newOutput.toByteString();
				}
		}}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Both launchers open ActStreamCamera and differ only in the "type" extra, "20" here and "10"
	 * in onBengDi; "count" carries the caller's flag.
	 */
	public void onPaiZhao(int flag) {	
		Intent camera = new Intent(ActRefundInfo.this, ActStreamCamera.class);
		camera.putExtra("type", "20");
		camera.putExtra("count",flag);
		startActivity(camera);
	}

	public void onBengDi(int flag) {
		Intent camera = new Intent(ActRefundInfo.this, ActStreamCamera.class);
		camera.putExtra("type", "10");
		camera.putExtra("count",flag);
		startActivity(camera);
	}

	/**
	 * Reads the whole file in 1024-byte chunks and returns null if opening or reading fails; a
	 * 2500-byte file is read as 1024, 1024 and 452 bytes before read returns -1.
	 */
	private byte[] getImgData(String filepath) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		InputStream inputStream = null;
		byte[] picdata = null;
		int bufferSize = 1024;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			inputStream = new FileInputStream(filepath);
			byte[] buffer = new byte[bufferSize];
			if (inputStream != null) {
				int len;
				while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
					output.write(buffer, 0, len);
				}
				inputStream.close();
				output.flush();
				picdata = output.toByteArray();
			}
		} catch (IOException e) {
			Log.e("log", "get img", e);
		}
		return picdata;
	}

	/**
	 * A new instance is created for each view, and each instance handles every view by switching
	 * on its id.
	 */
	public class onclick implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.refundinfo.img1:
				InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
				imm1.hideSoftInputFromWindow(ActRefundInfo.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				pop.show();
				// Type 10 marks a pick for the first slot, matching the flag disposeMsg handles
				// for img1.
				pop.setType(10);
				break;
			case R.refundinfo.del_img1:
				// Clearing bs1 as well as the image keeps a deleted photo out of the next request.
				img1.setImageBitmap(null);
				bs1=null;
				del_img1.setVisibility(View.GONE);
				break;
			case R.refundinfo.img2:
				InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//得到InputMethodManager的实例
				imm2.hideSoftInputFromWindow(ActRefundInfo.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				pop.show();
				pop.setType(20);
				break;
			case R.refundinfo.del_img2:
				img2.setImageBitmap(null);
				bs2=null;
				del_img2.setVisibility(View.GONE);
				break;
			case R.refundinfo.submit:
				strpic=ed_pic.getText().toString();
				if (!TextUtils.isEmpty(ed_intro.getText().toString())) {
					strintro=ed_intro.getText().toString();
				}
				if (checkinfo()) {				
					// A new builder on every submit, so a retried submit does not repeat photos
					// added earlier.
					refundInfo = MEOrderRefunds.MsgOrderRefundsInfo.newBuilder();
					refundInfo.setAccountId(F.USER_ID);
					refundInfo.setOrderId(orderInfo.getId());
					refundInfo.setMoney(strpic);
					refundInfo.setInfo(strintro);
					// Photos are added in slot order; if only the second slot is filled, it
					// becomes the single entry.
					if (bs1!=null) {
						refundInfo.addPicByte(bs1);
					}
					if (bs2!=null) {
						refundInfo.addPicByte(bs2);
					}
					// An empty USER_ID sends the user to login instead of sending the request.
					if (!F.USER_ID.equals("")) {
						F.setLogin(F.USER_ID,F.VERIFY);
						dataLoad(null);
					}else {
						Intent intent =new Intent(ActRefundInfo.this, ActLogin.class);
						startActivity(intent);
					}
				}
				break;
			default:
				break;
			}
		}		
	}
	/**
	 * Accepts only a non-empty amount and a reason of at most 200 characters, showing a toast for
	 * the first check that fails; a 201-character reason is rejected.
	 */
	private boolean checkinfo(){
		boolean flag=false;
		if (strpic==null||TextUtils.isEmpty(strpic)) {
			Toast.makeText(ActRefundInfo.this, "金额不能为空", Toast.LENGTH_SHORT).show();
		}else if(ed_intro.length()>200){
			Toast.makeText(ActRefundInfo.this, "理由不能超过200字", Toast.LENGTH_SHORT).show();
		}else {
			flag=true;
		}
		return flag;

	}
}
