/*
 * Names and shows or hides the tab buttons of a radio-group bar according to the configured module
 * list in F. The two-argument constructor, used for layout inflation, runs after the
 * three-argument one has applied the attributes. It then switches on the view id and looks up each
 * module code with getmodelid. That position selects both the label from F.modelnames and whether
 * the tab stays visible.
 */
package com.draderel.appk.flower.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import com.draderel.appk.flower.F;
import com.alvinor.iappk.f19d80ecf5056143d68296dfc729d2397d.R;

public class MRadioButton extends RadioButton {

	public MRadioButton(Context context) {
		// With null attributes no id is assigned at construction, so getId matches none of the
		// cases below and no label or visibility is applied.
		this(context, null);

	}


	public MRadioButton(Context context, AttributeSet attrs) {
		// The switch must come after this delegation, because the superclass constructor reads
		// android:id from attrs; only then does getId return the layout id the cases compare
		// against.
		this(context, attrs, android.R.attr.radioButtonStyle);

		// Label each tab from the configured module list; modules beyond index 2 or not configured are hidden
		switch (getId()) {
		// The home and more tabs take fixed names and keep whatever visibility the layout gave
		// them.
		case R.frame.index:
			this.setText(F.fixedmodelnames[0]);
			break;
		case R.frame.activity:
			// Each getmodelid call rescans F.modelids. For example, with modelids
			// {"M020","M030","M010","M040"}, M010 is at position 2, so the activity tab shows
			// modelnames[2], while M040 at position 3 hides the mine tab.
			if (!(getmodelid("M010")<0)) {
				this.setText(F.modelnames[getmodelid("M010")]);
				if (getmodelid("M010")>2) {
					this.setVisibility(View.GONE);
				} else {
					this.setVisibility(View.VISIBLE);
				
				}
			} else {
				// This fallback label is set for an unconfigured module, but the button is hidden
				// right after, so the text is not seen unless something makes the button visible
				// again.
				this.setText("活动");
				this.setVisibility(View.GONE);
				
			}
			break;
			
		case R.frame.category:
			if (!(getmodelid("M020")<0)) {
				this.setText(F.modelnames[getmodelid("M020")]);
				if (getmodelid("M020")>2) {
					this.setVisibility(View.GONE);
				} else {
					this.setVisibility(View.VISIBLE);
				
				}
			} else {
				this.setText("分类");
				this.setVisibility(View.GONE);
				
			}
			break;
		case R.frame.shopping_cart:
			if (!(getmodelid("M030")<0)) {
				this.setText(F.modelnames[getmodelid("M030")]);
				if (getmodelid("M030")>2) {
					this.setVisibility(View.GONE);
				} else {
					this.setVisibility(View.VISIBLE);
				
				}
			} else {
				this.setText("购物车");
				this.setVisibility(View.GONE);
				
			}
			break;
		case R.frame.mine:
			if (!(getmodelid("M040")<0)) {
				this.setText(F.modelnames[getmodelid("M040")]);
				if (getmodelid("M040")>2) {
					this.setVisibility(View.GONE);
				} else {
					this.setVisibility(View.VISIBLE);
				
				}
			} else {
				this.setText("用户中心");
				this.setVisibility(View.GONE);
				
			}
			break;
		case R.frame.store:
			if (!(getmodelid("M050")<0)) {
				this.setText(F.modelnames[getmodelid("M050")]);
				if (getmodelid("M050")>2) {
					this.setVisibility(View.GONE);
				} else {
					this.setVisibility(View.VISIBLE);
				
				}
			} else {
				this.setText("门店");
				this.setVisibility(View.GONE);
				
			}
			break;
		case R.frame.feedback:
			if (!(getmodelid("M090")<0)) {
				this.setText(F.modelnames[getmodelid("M090")]);
				if (getmodelid("M090")>2) {
					this.setVisibility(View.GONE);
				} else {
					this.setVisibility(View.VISIBLE);
				
				}
			} else {
				this.setText("用户反馈");
				this.setVisibility(View.GONE);
				
			}
			break;
		case R.frame.notice:
			if (!(getmodelid("M0b0")<0)) {
				this.setText(F.modelnames[getmodelid("M0b0")]);
				if (getmodelid("M0b0")>2) {
					this.setVisibility(View.GONE);
				} else {
					this.setVisibility(View.VISIBLE);
				
				}
			} else {
				this.setText("通知公告");
				this.setVisibility(View.GONE);
				
			}
			break;
		case R.frame.aboutus:
			if (!(getmodelid("M0a0")<0)) {
				this.setText(F.modelnames[getmodelid("M0a0")]);
				if (getmodelid("M0a0")>2) {
					this.setVisibility(View.GONE);
				} else {
					this.setVisibility(View.VISIBLE);
				
				}
			} else {
				this.setText("关于我们");
				this.setVisibility(View.GONE);
				
			}
			break;
		case R.frame.customer:
			if (!(getmodelid("M080")<0)) {
				this.setText(F.modelnames[getmodelid("M080")]);
				if (getmodelid("M080")>2) {
					this.setVisibility(View.GONE);
				} else {
					this.setVisibility(View.VISIBLE);
				
				}
			} else {
				this.setText("在线客服");
				this.setVisibility(View.GONE);
				
			}
			break;
		case R.frame.seckill:
			if (!(getmodelid("M070")<0)) {
				this.setText(F.modelnames[getmodelid("M070")]);
				if (getmodelid("M070")>2) {
					this.setVisibility(View.GONE);
				} else {
					this.setVisibility(View.VISIBLE);
				
				}
			} else {
				this.setText("秒杀");
				this.setVisibility(View.GONE);
				
			}
			break;
		case R.frame.group:
			if (!(getmodelid("M060")<0)) {
				this.setText(F.modelnames[getmodelid("M060")]);
				if (getmodelid("M060")>2) {
					this.setVisibility(View.GONE);
				} else {
					this.setVisibility(View.VISIBLE);
				
				}
			} else {
				this.setText("团购");
				this.setVisibility(View.GONE);
				
			}
			break;
		case R.frame.more:
			// Uses index 1 of the fixed names, next to index 0 for the home tab, so
			// F.fixedmodelnames needs at least two entries.
			this.setText(F.fixedmodelnames[1]);
			break;
		}
	}


	/**
	 * Does a linear, case-sensitive search that returns the first matching position in F.modelids,
	 * or -1 when the code is absent. Callers reuse that position to index F.modelnames, so that
	 * array must reach every matched position.
	 */
	private int getmodelid(String string) {
		for (int i = 0; i < F.modelids.length; i++) {
			if (string.equals(F.modelids[i])) {
				return i;
			}
		}
		return -1;
	}
	
	
	/**
	 * Only forwards to RadioButton and applies no module label, so a view created directly through
	 * this constructor keeps the text from its attributes.
	 */
	public MRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	};
}
