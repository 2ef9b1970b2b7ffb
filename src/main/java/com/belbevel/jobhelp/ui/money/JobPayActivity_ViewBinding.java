/*
 * Connects JobPayActivity's annotated fields and its onClick method to the views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id and assigns it to
 * the activity. Five clickable views get a DebouncingOnClickListener that forwards to
 * target.onClick, and those views are also kept in fields here. unbind clears the activity's
 * fields and these listeners, then calls the base class, and it throws if called a second time.
 */
package com.belbevel.jobhelp.ui.money;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class JobPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private JobPayActivity target;

  private View platCouponChooseView;
  private View platInputTouchView;
  private View wechatInputTouchView;
  private View alipayInputTouchView;
  private View inputMoneyBtnView;

  @UiThread
  public JobPayActivity_ViewBinding(JobPayActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobPayActivity_ViewBinding(final JobPayActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change that drops one of these ids fails at bind time.
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.platMoney = Utils.findRequiredViewAsType(source, R.id.plat_money, "field 'platMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.plat_coupon_choose, "field 'platCouponChoose' and method 'onClick'");
    target.platCouponChoose = Utils.castView(view, R.id.plat_coupon_choose, "field 'platCouponChoose'", TextView.class);
    platCouponChooseView = view;
    // Forwards to the same onClick switch as the other clickable views; the debouncing listener
    // ignores a second click delivered in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.plat_coupon_choose_layout = Utils.findRequiredView(source, R.id.plat_coupon_choose_layout, "field 'plat_coupon_choose_layout'");
    target.payTotalMoney = Utils.findRequiredViewAsType(source, R.id.pay_total_money, "field 'payTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plat_input_touch, "field 'platInputTouch' and method 'onClick'");
    target.platInputTouch = view;
    platInputTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_input_touch, "field 'wechatInputTouch' and method 'onClick'");
    target.wechatInputTouch = view;
    wechatInputTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_input_touch, "field 'alipayInputTouch' and method 'onClick'");
    target.alipayInputTouch = view;
    alipayInputTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.platchoose = Utils.findRequiredViewAsType(source, R.id.plat_choose, "field 'platchoose'", ImageView.class);
    target.wechatChoose = Utils.findRequiredViewAsType(source, R.id.wechat_choose, "field 'wechatChoose'", ImageView.class);
    target.alipayChoose = Utils.findRequiredViewAsType(source, R.id.alipay_choose, "field 'alipayChoose'", ImageView.class);
    // The confirm button has no field in the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.input_money_btn, "method 'onClick'");
    inputMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobPayActivity target = this.target;
    // A second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payMoney = null;
    target.platMoney = null;
    target.platCouponChoose = null;
    target.plat_coupon_choose_layout = null;
    target.payTotalMoney = null;
    target.platInputTouch = null;
    target.wechatInputTouch = null;
    target.alipayInputTouch = null;
    target.platchoose = null;
    target.wechatChoose = null;
    target.alipayChoose = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    platCouponChooseView.setOnClickListener(null);
    platCouponChooseView = null;
    platInputTouchView.setOnClickListener(null);
    platInputTouchView = null;
    wechatInputTouchView.setOnClickListener(null);
    wechatInputTouchView = null;
    alipayInputTouchView.setOnClickListener(null);
    alipayInputTouchView = null;
    inputMoneyBtnView.setOnClickListener(null);
    inputMoneyBtnView = null;

    // The base binding is released last.
    super.unbind();
  }
}
