/*
 * Collects a star rating, an anonymous flag and comment text for an ordered item, then posts them
 * as "MEGoodsDiscussAdd" with the goods, order and property ids taken from intent extras. The
 * submit button runs getEvaluateAndSub, which stores the inputs in fields, validates the text and
 * only then calls dataLoad, which reads those fields. On success ActMyOrder handlers are sent
 * message 100 and the screen closes; on failure a toast is shown and the input stays.
 */
package com.draderel.appk.flower.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.mdx.mobile.Frame;
import com.mdx.mobile.activity.MActivity;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.draderel.appk.flower.widget.HeaderCommonLayout;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class ActAddComment extends MActivity{
	private HeaderCommonLayout header;
	private RatingBar rbStarPop;
	private Button btnSubmit;
	private EditText etMsg;
	/**
	 * Written by getEvaluateAndSub just before dataLoad serializes it, as are isAnony and info.
	 */
	private int ratScore;
	private int isAnony;
	private String info;
	private CheckBox cbNoName;
	private String goodsId;
	private String orderId;
	private String propertyId;
	private String propertyValue;
	@Override
	protected void create(Bundle savedInstanceState) {
		 setContentView(R.layout.act_addcomment);
		 goodsId=getIntent().getStringExtra("goodsId");
		 orderId=getIntent().getStringExtra("orderId");
		 propertyId=getIntent().getStringExtra("propertyId");
		 propertyValue=getIntent().getStringExtra("propertyValue");
		 rbStarPop = (RatingBar) findViewById(R.addcomment.rbStarPop);
		 etMsg=(EditText)findViewById(R.addcomment.edcomment);
		 cbNoName=(CheckBox)findViewById(R.addcomment.cbNoName);
		 btnSubmit=(Button)findViewById(R.addcomment.btnsumbit);
		 header=(HeaderCommonLayout)findViewById(R.addcomment.head);
		 header.setBackAndTitle("我要评论", ActAddComment.this);
		 btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getEvaluateAndSub();
			}
		});
	}
	
	@Override
	public void dataLoad(int... key) {
		// The key argument is ignored, so every call resubmits the current fields.
		loadData(new Updateone("MEGoodsDiscussAdd",
				new String[][] { { "goodsId",goodsId},{"orderId",orderId},
					{"propertyId",propertyId},{"propertyValue",propertyValue},{"isAnony",String.valueOf(isAnony)},
					{"score",String.valueOf(ratScore)},{"info",info}}));
	}
	
	
	
	@Override
	public void disposeMessage(Son son) throws Exception {
		if(son.getMetod().equals("MEGoodsDiscussAdd")){
			if (son.getError() == 0) {
				// Broadcasts message 100 to handlers registered as "ActMyOrder" before this screen
				// finishes.
				Frame.HANDLES.sentAll("ActMyOrder", 100, null);
				Toast.makeText(ActAddComment.this, "评论成功",
						Toast.LENGTH_SHORT).show();
				finish();
			}else{
				Toast.makeText(ActAddComment.this, "评论失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void getEvaluateAndSub(){
		// The cast drops fractions, so a rating of 3.5 stars is sent as score 3.
		ratScore=(int) rbStarPop.getRating();
		isAnony=0;
		// isAnony is 1 when the checkbox is ticked and 0 otherwise.
		if(!cbNoName.isChecked()){
			isAnony=0;
		}else{
			isAnony=1;
		}
		// Text is trimmed first, so whitespace-only input counts as empty.
		info=etMsg.getText().toString().trim();
		if(TextUtils.isEmpty(info)){
			Toast.makeText(ActAddComment.this, "请输入评论内容",
					Toast.LENGTH_SHORT).show();
		}else if(info.length()<5){
			Toast.makeText(ActAddComment.this, "请输入评论不能小于5个字",
					Toast.LENGTH_SHORT).show();
		}else {
			dataLoad();
		}
	}

}
