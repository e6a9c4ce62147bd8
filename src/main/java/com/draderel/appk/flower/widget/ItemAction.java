/*
 * List item that shows one goods activity (image, name and start-end time) and opens a screen for
 * it when the row is tapped. set stores the info and fills the views. A tap on the whole row goes
 * through onClick to jumpToActInfo, which reads that stored info, so set must run before any tap.
 * Activities of reference type 0 with a non-blank reference id open the notice detail screen if
 * the reference is enabled, or show a dialog if not. All other cases open the activity info screen
 * with the whole info object.
 */
package com.draderel.appk.flower.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.mobile.widget.MImageView;
import com.draderel.appk.flower.act.ActActivityInfo;
import com.draderel.appk.flower.act.ActNoticeDetail;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;
import com.alvinor.wifi.probuffer.ebusiness.MEGoodsActivity;

public class ItemAction extends LinearLayout implements View.OnClickListener{

	private LinearLayout all_lay;
	private MImageView mimgview;
	private TextView tv_content;
	private TextView tvTime;
	
	private MEGoodsActivity.MsgGoodsActivityInfo activityInfo;
	
	public ItemAction(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public ItemAction(Context context) {
		super(context);
		initView();
	}

	public void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.item_preferential_listview, this);
	
		mimgview = (MImageView)findViewById(R.preferential.mimgview);
		tv_content = (TextView)findViewById(R.preferential.tv_content);
		all_lay = (LinearLayout)findViewById(R.preferential.all_lay);
		tvTime = (TextView)findViewById(R.preferential.tvTime);
		all_lay.setOnClickListener(this);
	}

    /**
     * An empty image or name leaves the old view content in place, which matters when this item is
     * reused for another row. The time text is always set: start 10:00 and end 12:00 become "10:00
     * - 12:00".
     */
    public void set(MEGoodsActivity.MsgGoodsActivityInfo info) {
    	activityInfo = info;
    	
    	if (!(TextUtils.isEmpty(info.getImg()))) {
    		mimgview.setObj(info.getImg());
    	    mimgview.setType(0);
            mimgview.clearMDrawable();
    	}

        if (!(TextUtils.isEmpty(info.getName())))
            tv_content.setText(info.getName());
        
        tvTime.setText(info.getStartTime() + " - " + info.getEndTime());
    }
	
	@Override
	public void onClick(View v) {
   	switch (v.getId()) {
		case R.preferential.all_lay:
			jumpToActInfo();
			break;

		default:
			break;
		}

   }
    private void jumpToActInfo()
    {
    	Intent i = new Intent();
    	// For type 0, a null id or one that is only whitespace after trim falls through to the
    	// same activity-info launch as the other types.
    	if (activityInfo.getRefType()==0) {
    		if (activityInfo.getRefId()!=null && activityInfo.getRefId().trim().length()>0) {
    			// Any positive enable value counts as enabled. Zero or a negative value shows the
    			// expired-link dialog instead.
    			if (activityInfo.getRefIsEnable()>0) {
    				i.setClass(getContext(), ActNoticeDetail.class);
    				i.putExtra("noticeid", activityInfo.getRefId());
    				// NEW_TASK is added because the launch uses the view's context, which need not
    				// be an Activity.
    				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    				getContext().startActivity(i);
    			}else{
    				Dialog dialog =  new AlertDialog.Builder(this.getContext())  
    		        .setTitle("提示")
    		        .setMessage("当前链接内容已失效")
    		        .setPositiveButton("确定", new DialogInterface.OnClickListener() {  
    		            public void onClick(DialogInterface dialog, int which) {  
    		              
    		            }  
    		        })
    		        .create();
    				dialog.show(); 
    			}
			}else {
				i.setClass(getContext(), ActActivityInfo.class);
	            // The whole info object goes in as an extra, so its type must be Serializable or
	            // Parcelable. The id is also passed on its own under activityId.
	            i.putExtra("actInfo", activityInfo);
	            i.putExtra("activityId", activityInfo.getId());
	            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            getContext().startActivity(i);
			}
		}else{
			 i.setClass(getContext(), ActActivityInfo.class);
	            i.putExtra("actInfo", activityInfo);
	            i.putExtra("activityId", activityInfo.getId());
	            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            getContext().startActivity(i);
		}
            
    }

}
