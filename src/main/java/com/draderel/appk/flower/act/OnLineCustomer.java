/*
 * Shows a chat-style list of the user's online advice messages and sends new text or image
 * messages. dataLoad with no argument requests page mPage of "MBOnlineAdvice" with 20 per page,
 * while what[0] == 1 sends the builder held in adviceInfo as "MBOnlineAdviceAdd"; disposeMessage
 * handles both replies. Pulling down increments mPage and prepends that page, and a successful
 * send resets to page 1 and reloads. A timer reloads page 1 every ten minutes, and resume reloads
 * it too. Image messages arrive through disposeMsg id 20 as a file path whose bytes are attached
 * to the builder.
 */
package com.draderel.appk.flower.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.OnLineAdapter;
import com.draderel.appk.flower.pop.PopUploadPic;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.XListView;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MBOnlineAdvice;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//在线客服界面
public class OnLineCustomer extends MActivity implements View.OnClickListener,
		XListView.IXListViewListener {
	private HeaderCommonLayout header;
	private Button btnImg;
	private Button btnSend;
	private EditText etInput;
	private XListView lvMsgs;
	/**
	 * Filled by sendTextData or disposeMsg just before dataLoad(new int[]{1}), which sends
	 * whatever builder is held here.
	 */
	private MBOnlineAdvice.MsgOnlineAdviceInfo.Builder adviceInfo;
	/**
	 * Page 1 holds the newest messages; each pull-down asks for the next higher page.
	 */
	private int mPage = 1;
	private int pagecount = 20;
	private OnLineAdapter adapter = null;
	private RelativeLayout rlMain;
	private PopUploadPic pop;
	private String imgpath;
	private String jumptype;
	private Timer timer;
	/**
	 * Holds every page loaded so far; a plain page load replaces it, and a refresh prepends to it.
	 */
	List<MBOnlineAdvice.MsgOnlineAdviceInfo> mListsData = new ArrayList<MBOnlineAdvice.MsgOnlineAdviceInfo>();

	@Override
	protected void create(Bundle savedInstanceState) {
		setId("OnLineCustomer");
		if (getIntent().getStringExtra("jumptype") != null) {
			jumptype = getIntent().getStringExtra("jumptype");
		}
		setContentView(R.layout.online_customer);
		// Runs after jumptype is read because the header choice depends on it.
		initView();

		timer = new Timer();
		// First run after 600000 ms (10 * 60 * 1000), then every 600000 ms, on the Timer's own
		// thread.
		timer.schedule(new TimerTask() {

			public void run() {
				mPage = 1;// 重新加载最新一页
				dataLoad();
			}
		}, 10 * 60 * 1000, 10 * 60 * 1000);
	}

	private void initView() {
		LoadShow = false;
		header = (HeaderCommonLayout) findViewById(R.id.header);
		// A negative module index gives a fixed title. An index above 2 gives a back button with
		// the configured name. Indices 0 to 2 get the back button only when opened with jumptype
		// "detailinfo", and otherwise a centred title.
		if (F.getmodelid("M080") < 0) {
			header.setCenterTitle("在线客服");
		} else if(F.getmodelid("M080")>2){
			header.setBackAndTitle(F.modelnames[F.getmodelid("M080")],
					this);
		} else if(jumptype != null && jumptype.equals("detailinfo")){
			header.setBackAndTitle(F.modelnames[F.getmodelid("M080")],
					this);
		} else {
			header.setCenterTitle(F.modelnames[F.getmodelid("M080")]);
		}
		btnImg = (Button) findViewById(R.id.btnImg);
		btnSend = (Button) findViewById(R.id.btnSend);
		etInput = (EditText) findViewById(R.id.etInput);
		lvMsgs = (XListView) findViewById(R.id.lvMsgs);
		rlMain = (RelativeLayout) findViewById(R.id.rlMain);
		pop = new PopUploadPic(this, rlMain);
		lvMsgs.setSelector(new ColorDrawable(0));
		// Only pull-down is enabled, and it fetches older pages; onLoadMore is empty.
		lvMsgs.setPullLoadEnable(false);
		lvMsgs.setPullRefreshEnable(true);
		lvMsgs.setXListViewListener(this);

		btnImg.setOnClickListener(this);
		btnSend.setOnClickListener(this);

		// Touching the image button moves focus off the input and hides the keyboard; returning
		// false still lets the click reach onClick.
		btnImg.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				btnImg.setFocusable(true);
				btnImg.setFocusableInTouchMode(true);
				btnImg.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
				return false;
			}
		});
	}

	@Override
	public void dataLoad(int[] what) {
		// Refreshes the login values with the current user id and verify value before every
		// request.
		F.setLogin(F.USER_ID, F.VERIFY);
		if (what == null)
			loadData(new Updateone("MBOnlineAdvice", new String[][] {
					{ "accountId", F.USER_ID }, { "page", mPage + "" },
					{ "pagecount", pagecount + "" }, }));
		else if (what[0] == 1) {
			loadData(new Updateone("MBOnlineAdviceAdd", adviceInfo));
		}

	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		if (son.getMetod().equals("MBOnlineAdvice")) {
			lvMsgs.stopRefresh();
			lvMsgs.stopLoadMore();
			lvMsgs.setRefreshTime("刚刚");
			MBOnlineAdvice.MsgOnlineAdviceList.Builder adviceList = (MBOnlineAdvice.MsgOnlineAdviceList.Builder)son.getBuild();
			if (adviceList != null) {
				List<MBOnlineAdvice.MsgOnlineAdviceInfo> adviceInfos = adviceList
						.getListList();
				// On a refresh the older page goes to the front and the list is not pinned to the
				// bottom. Otherwise the page replaces the data and the list stacks from the
				// bottom, keeping the newest message in view.
				if (isrefresh) {
					mListsData.addAll(0, adviceInfos);
					isrefresh = false;
					adapter = new OnLineAdapter(this, mListsData);
					lvMsgs.setStackFromBottom(false);
				} else {
					mListsData = new ArrayList<MBOnlineAdvice.MsgOnlineAdviceInfo>();
					mListsData.addAll(adviceInfos);
					adapter = new OnLineAdapter(this, adviceInfos);
					lvMsgs.setStackFromBottom(true);
				}
				lvMsgs.setAdapter(adapter);
				// Fewer than 20 items means there is no older page: 13 items disable pull-down. A
				// null reply disables it too.
				if (adviceInfos.size() < 20) {
					lvMsgs.setPullRefreshEnable(false);
				}
			}else{
					lvMsgs.setPullRefreshEnable(false);
			}
			
		}
		if (son.getMetod().equals("MBOnlineAdviceAdd")) {
			// Only on error 0 is the input cleared, so failed text stays in place for another try.
			if (son.getError() == 0) {
				mPage = 1;
				lvMsgs.setPullRefreshEnable(true);
				dataLoad();
				etInput.setText("");
			}

		}

	}

	@Override
	public void disposeMsg(int id, Object obj) {
		// obj.toString() throws on a null obj. An empty path sends a message with no image, and an
		// unreadable file sends nothing.
		if (id == 20) {
			pop.hide();
			imgpath = obj.toString();
			if (imgpath != null) {
				adviceInfo = MBOnlineAdvice.MsgOnlineAdviceInfo.newBuilder();
				adviceInfo.setType("0");
				if (!TextUtils.isEmpty(imgpath)) {
					byte[] data = getImgData(imgpath);
					if (data == null)// 图片读不出时不发送
						return;
					// Copies the raw file bytes into a protobuf ByteString for the image field.
					ByteString.Output imgBytes = ByteString.newOutput();
					try {
						imgBytes.write(data);
					} catch (IOException e) {
						e.printStackTrace();
					}
					ByteString imageBytes = imgBytes.toByteString();
					adviceInfo.setImgByte(imageBytes);
				}
				adviceInfo.setStatus("1");
				adviceInfo.setCreateTime(getCurTime());
				dataLoad(new int[] { 1 });
			}
		}

	}

	@Override
	public void destroy() {
		// Stops the periodic reloads once the screen is gone.
		timer.cancel();
	}

	@Override
	protected void resume() {
		mPage = 1;// 重新加载最新一页
		dataLoad();
	}

	@Override
	public void onRefresh() {
		mPage++;
		// Tells disposeMessage to prepend the incoming page instead of replacing the list.
		isrefresh = true;
		dataLoad();

	}

	private boolean isrefresh = false;

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnImg:
			pop.show();
			break;
		case R.id.btnSend:
			sendTextData();
		}

	}

	// 拍照
	public void onPaiZhao() {
		// onPaiZhao and onBengDi open the same camera activity and differ only in the type extra,
		// "4" or "5".
		Intent intent = new Intent(this, ActStreamCamera.class);
		intent.putExtra("type", "4");
		startActivity(intent);
	}

	// 本地图片
	public void onBengDi() {
		Intent intent = new Intent(this, ActStreamCamera.class);
		intent.putExtra("type", "5");
		startActivity(intent);
	}

	private void sendTextData() {
		// Trimmed first, so input made only of whitespace shows the prompt and sends nothing.
		String info = etInput.getText().toString().trim();
		if (TextUtils.isEmpty(info)) {
			Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
		} else {
			adviceInfo = MBOnlineAdvice.MsgOnlineAdviceInfo.newBuilder();
			adviceInfo.setType("0");
			adviceInfo.setInfo(info);
			adviceInfo.setStatus("1");
			adviceInfo.setCreateTime(getCurTime());
			dataLoad(new int[] { 1 });
		}
	}

	private String getCurTime() {
		// Minute resolution, in the device's default time zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		String cur = df.format(new Date(System.currentTimeMillis()));
		return cur;
	}

	/**
	 * Reads the whole file into memory in 1024-byte chunks; an IOException such as a missing file
	 * returns null.
	 */
	private byte[] getImgData(String path) {
		ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
		byte[] bytes = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream imageStream = new FileInputStream(path);

			byte[] outBytes = new byte[1024];
			if (imageStream != null) {
				int byteCount;
				while ((byteCount = imageStream.read(outBytes, 0,
						outBytes.length)) != -1) {
					byteOutputStream.write(outBytes, 0, byteCount);
				}
				imageStream.close();
				byteOutputStream.flush();
				bytes = byteOutputStream.toByteArray();
			}
		} catch (IOException e) {
			android.util.Log.e("log", "get img", e);
		}
		return bytes;
	}

	private void hiddenSoftInput() {
		// With no decor view yet, nothing is hidden.
		View informationLayout = this.getWindow().peekDecorView();
		if (informationLayout != null) {// 强制隐藏键盘
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(informationLayout.getWindowToken(), 0);
		}
	}

	@Override
	protected void pause() {
		hiddenSoftInput();
	}
}
