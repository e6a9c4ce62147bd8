/*
 * Shows the user's rating points, level and discount with a list of point records, and handles a
 * once-a-day sign-in that earns points. On start it reads the shared login fields in F and, only
 * when both are non-empty, requests MEUserRating, whose reply fills the views and the list. A tap
 * on the sign-in area compares today's date string with the row for this user in the local SQLite
 * table user, sends MEUserRatingAdd when they differ, and stores the date. A failed add deletes
 * that row so the user can sign in again, and checkQiandao reads the same row to show whether
 * today's points were already claimed.
 */
package com.draderel.appk.flower.act;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.appk.flower.F;
import com.draderel.appk.flower.adapter.ScoreRecordAdapter;
import com.draderel.appk.flower.data.DatabaseHelper;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.draderel.appk.flower.widget.ItemScoreRecord;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEUserRating;

import java.util.List;

public class ActMyScore extends MActivity{
	private HeaderCommonLayout head;
	private LinearLayout qiandaoclick , levelsystem;
	private RelativeLayout duihuanclick;
	private TextView tv_level , tv_youhui , tv_qiandao , tvScoreUse, tv_getscore ,tv_usablescore ,tv_scorerecord , tv_nowlevel;
	/**
	 * Points one daily sign-in earns, taken from the launching Intent extra qiandao_score; it is 0
	 * when the extra is absent, and the sign-in area is hidden unless it is positive.
	 */
	private int qiandao_score;
	/**
	 * Parameters sent with MEUserRatingAdd; the click handler resets both types to 0 before each
	 * add, and ratingCnt keeps its initial 0 in the shown code.
	 */
	private int ratingType = 0 ;
	private int actionType = 0;
	private int ratingCnt = 0;
	private ListView lv;
	private DatabaseHelper dHelper;
	private SQLiteDatabase db;
	/**
	 * nowtime is rebuilt as year-month-day by both the click handler and checkQiandao, with
	 * Time.month counting from 0, so both must build it the same way for the stored date to match.
	 */
	private String mSigntime,nowtime;
	private static String DATABASE_NAME = "sqlite_generalmodel_db";
	private Button btn_right_function;
	@Override
	protected void create(Bundle savedInstanceState) {
		setId("ActMyScore");
		dHelper = new DatabaseHelper(ActMyScore.this, DATABASE_NAME);
		db = dHelper.getReadableDatabase();
		setContentView(R.layout.act_myscore);
		qiandao_score = this.getIntent().getIntExtra("qiandao_score", 0);
		initview();
		// Only loads when both login fields are set; otherwise the views keep their layout text
		// until message 0 in disposeMsg repeats this check.
		if(F.USER_ID != null && !F.USER_ID.equals("") && F.VERIFY != null && !F.VERIFY.equals("")){
			F.setLogin(F.USER_ID, F.VERIFY);
			dataLoad(new int[]{0});
		} 
	}
	
	private void initview() {
		head = (HeaderCommonLayout) this.findViewById(R.myscore.head);
		head.setBackAndTitle("我的" + F.myscore, this);
		btn_right_function = (Button) this.findViewById(R.myscore.btn_right_function);
		btn_right_function.setOnClickListener(new OnClick());
		tv_level = (TextView) this.findViewById(R.myscore.nowlevel);
		tv_youhui = (TextView) this.findViewById(R.myscore.youhui);
		tv_qiandao = (TextView) this.findViewById(R.myscore.qiandaojifen);
		tvScoreUse = (TextView) this.findViewById(R.myscore.tvScoreUse);
		tv_getscore = (TextView) this.findViewById(R.myscore.getscore);
		tv_usablescore = (TextView) this.findViewById(R.myscore.usablescore);
		tv_scorerecord = (TextView) this.findViewById(R.myscore.scorerecord);
		tv_nowlevel = (TextView) this.findViewById(R.myscore.tv_nowlevel);
		tv_usablescore.setText(F.myscore + ":");
		tv_nowlevel.setText(F.level + ":");
		// Must run after tv_getscore is bound above, because it may change that view's text and
		// icon.
		checkQiandao();
		tv_qiandao.setText("每日可获得" + qiandao_score +F.myscore);
		tv_scorerecord.setText(F.myscore + "记录");
		lv = (ListView) this.findViewById(R.myscore.listView1);
		ItemScoreRecord rec = new ItemScoreRecord(this);
		rec.setscore(F.myscore);
		rec.setaction("行为");
		rec.settime("时间");
		// The column header row and the footer are added here, before disposeMessage sets any
		// adapter on the list.
		lv.addHeaderView(rec);
		TextView tips = new TextView(this);
		tips.setGravity(Gravity.CENTER);
		tips.setText("没有更多");
		lv.addFooterView(tips);
		qiandaoclick = (LinearLayout) this.findViewById(R.myscore.qiandaoclick);
		duihuanclick = (RelativeLayout) this.findViewById(R.myscore.duihuanclick);
		levelsystem = (LinearLayout) this.findViewById(R.myscore.levelsystem);
		// The sign-in area shows only when F.getallsystemid("M321") is non-negative and
		// qiandao_score is positive; the exchange area follows the id for "M322" in the same way.
		if(F.getallsystemid("M321")>-1 ) {
			qiandaoclick.setVisibility(View.VISIBLE);
			if(qiandao_score <=0)
				qiandaoclick.setVisibility(View.GONE);
		} else {
			qiandaoclick.setVisibility(View.GONE);
		}
		
		if(F.getallsystemid("M322")>-1) {
			duihuanclick.setVisibility(View.VISIBLE);
		} else {
			duihuanclick.setVisibility(View.GONE);
		}
		
		if(F.getallsystemid("M321") < 0 && F.getallsystemid("M322") < 0) {
			qiandaoclick.setVisibility(View.GONE);
			duihuanclick.setVisibility(View.GONE);
		}
		
		// INVISIBLE keeps the level area's space in the layout, and the header's explain control
		// is hidden with it.
		if(F.getallsystemid("M323") > -1) {
			levelsystem.setVisibility(View.VISIBLE);
		} else {
			levelsystem.setVisibility(View.INVISIBLE);
			head.hideExplain();
		}
		qiandaoclick.setOnClickListener(new OnClick());
		duihuanclick.setOnClickListener(new OnClick());
	}
	private class OnClick implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch(v.getId()){
				case R.myscore.qiandaoclick:
					  Time t = new Time("GMT+8");
					  t.setToNow(); // 取得系统时间。
					  int year = t.year;
					  int month = t.month;
					  int date = t.monthDay;
					  nowtime = year + "-" +month+ "-"+ date;
					  dHelper = new DatabaseHelper(ActMyScore.this, DATABASE_NAME);
					  db = dHelper.getWritableDatabase();
					  Cursor cursor = db.query("user", new String[]{"user_id" , "time"}, "user_id=?", new String[]{F.USER_ID}, null, null, null);
					  // No row yet: the add request is sent and the date is inserted at once,
					  // before the reply; a failed reply later deletes this row.
					  if(cursor.getCount() == 0) {
						  ratingType = 0;
						  actionType = 0;
						  dataLoad(new int[]{1});
						  ContentValues cv = new ContentValues();
						  cv.put("user_id", F.USER_ID);
						  cv.put("time", nowtime);
						  dHelper = new DatabaseHelper(ActMyScore.this, DATABASE_NAME, 1);
						  db = dHelper.getWritableDatabase();
						  db.insert("user", null, cv);
					  } else {
						  if(cursor.moveToFirst()){
							  mSigntime = cursor.getString(cursor.getColumnIndex("time"));
							  // An older stored date allows a new sign-in; the existing row is
							  // updated rather than a second row being inserted.
							  if(!mSigntime.equals(nowtime)){
								  ratingType = 0;
								  actionType = 0;
								  dataLoad(new int[]{1});
								  dHelper = new DatabaseHelper(ActMyScore.this, DATABASE_NAME);
								  db = dHelper.getWritableDatabase();
								  ContentValues cv = new ContentValues();
								  cv.put("time", nowtime);
								  db.update("user", cv, "user_id=?", new String[]{F.USER_ID});
							  } else {
								  Toast.makeText(ActMyScore.this, "您今天已经签过到了", Toast.LENGTH_SHORT).show();
							  }
						  }
					  }
					  // Runs after every branch; db is whichever instance was opened last in this
					  // handler.
					  cursor.close();
					  db.close();
					break;
				case R.myscore.duihuanclick:
					Intent in = new Intent(ActMyScore.this , ActCashCoupon.class);
					startActivity(in);
					break;
				case R.myscore.btn_right_function:
					showDialog();
					break;
			}  
		}
		
	}
	@Override
	public void dataLoad(int[] ids) {
		// ids[0] chooses the request: 0 fetches the rating summary, and 1 adds points with the
		// three rating fields as parameters.
		switch(ids[0]){
		  case 0:
			  loadData(new Updateone("MEUserRating", new String[][] {}));
			  break;
		  case 1:
			  loadData(new Updateone("MEUserRatingAdd", new String[][] {{ "ratingType" , ratingType+"" },{ "actionType" , actionType+"" } ,{ "ratingCnt" , ratingCnt+"" } }));
			  break;
		}
	}

	@Override
	public void disposeMessage(Son son) throws Exception {
		MEUserRating.MsgUserRatingInfo.Builder rating = null;
		if (son.build != null && son.getMetod().equals("MEUserRating")) {			
			rating = (MEUserRating.MsgUserRatingInfo.Builder)son.build;	
			tvScoreUse.setText(rating.getAvailRating());
			tv_level.setText(rating.getLevel());
			// A discount of "10" or "0" counts as no discount; any other value, such as "8", is
			// shown as "8折".
			if(!rating.getDiscount().equals("10")&&!rating.getDiscount().equals("0"))	tv_youhui.setText(rating.getDiscount()+"折");
			else tv_youhui.setText("暂无折扣");
			List<MEUserRating.MsgUserRatingDtl> scorelist = rating.getListList();
			// Each reply builds a new adapter, so the list is replaced rather than appended to.
			ScoreRecordAdapter ada = new ScoreRecordAdapter(this, scorelist);
			lv.setAdapter(ada);
		}
		  // On a successful add, the summary is fetched again, the ActMyHomeInfo screen is asked
		  // to reload, and checkQiandao switches the button to its claimed state.
		  if(son.getMetod().equals("MEUserRatingAdd") && son.getError() == 0){
			  dataLoad(new int[]{0});
			  Frame.HANDLES.reloadOne("ActMyHomeInfo", new int[] {0});  //我的里面的可用评分变化
			  Toast.makeText(this, "签到成功", Toast.LENGTH_SHORT).show();
			  checkQiandao();
		  }
		  if(son.getMetod().equals("MEUserRatingAdd") && son.getError() != 0){
			  // 签到没有成功，不记下今天已签到
			  db = dHelper.getWritableDatabase();
			  db.delete("user", "user_id=?", new String[]{F.USER_ID});
			  db.close();
		  }
	}

	@Override
	public void disposeMsg(int what, Object msg) {
		// Message 0 repeats the login check and reload from create, so other screens can make this
		// one refresh.
		switch(what){
		case 0:
			if(F.USER_ID != null && !F.USER_ID.equals("") && F.VERIFY != null && !F.VERIFY.equals("")){
				F.setLogin(F.USER_ID, F.VERIFY);
				dataLoad(new int[]{0});
			}
		}
	}

	/**
	 * Opens the level explanation screen with the URL held in F.lv_explain.
	 */
	public void showDialog() {
		Intent intent = new Intent(this, ActExplainDialog.class);
		intent.putExtra("title", "等级说明");
		intent.putExtra("url", F.lv_explain);
		startActivity(intent);
	}
	
	/**
	 * Three outcomes: no row shows the sign-in prompt, a row with today's date shows the claimed
	 * text and icon and clears focusability, and a row with an older date leaves the view
	 * unchanged.
	 */
	private void checkQiandao(){
		Time t = new Time("GMT+8");
		t.setToNow(); // 取得系统时间。
		int year = t.year;
		int month = t.month;
		int date = t.monthDay;
		nowtime = year + "-" +month+ "-"+ date;
		dHelper = new DatabaseHelper(ActMyScore.this, DATABASE_NAME);
		db = dHelper.getWritableDatabase();
		Cursor cursor = db.query("user", new String[]{"user_id" , "time"}, "user_id=?", new String[]{F.USER_ID}, null, null, null);
		if(cursor.getCount() == 0) {
			tv_getscore.setText("签到赚" + F.myscore);
		} else {
			if(cursor.moveToFirst()){
				mSigntime = cursor.getString(cursor.getColumnIndex("time"));
				if(mSigntime.equals(nowtime)){
					tv_getscore.setText("今日已领取");
					Drawable draw = this.getResources().getDrawable(R.drawable.ico_integral_ok);
					// setCompoundDrawables does not size the drawable itself, so bounds from its
					// minimum size are set first.
					draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
					tv_getscore.setCompoundDrawables(null, null, draw, null);
					tv_getscore.setFocusable(false);
				}
			}
		}
		cursor.close();
		db.close();
	}

}
