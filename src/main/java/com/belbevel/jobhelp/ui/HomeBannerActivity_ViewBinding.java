/*
 * Binds HomeBannerActivity's imageView to the view with id login_logo_btn. The lookup searches the
 * given root, or the window's decor view when the one-argument constructor is used. unbind clears
 * the field again and throws if called a second time.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class HomeBannerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeBannerActivity target;

  @UiThread
  public HomeBannerActivity_ViewBinding(HomeBannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeBannerActivity_ViewBinding(HomeBannerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing under source or the view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.login_logo_btn, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeBannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    super.unbind();
  }
}
