/*
 * Binds the text field, the photo row and the add button of PublishDongTaiActivity, and routes
 * taps on the button to the activity's onClick(View). unbind clears those fields and the listener
 * before the base binding releases its own.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class PublishDongTaiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishDongTaiActivity target;

  private View dongtaiAddPhotoView;

  @UiThread
  public PublishDongTaiActivity_ViewBinding(PublishDongTaiActivity target) {
    // This form binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDongTaiActivity_ViewBinding(final PublishDongTaiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.dongtai_content, "field 'et_content'", EditText.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.dongtai_photo_layout, "field 'll_photo'", LinearLayout.class);
    // The view is looked up once as a plain View, since it serves both the field and the click
    // listener, and is then cast for the field.
    view = Utils.findRequiredView(source, R.id.dongtai_add_photo, "field 'tv_add_photo' and method 'onClick'");
    target.tv_add_photo = Utils.castView(view, R.id.dongtai_add_photo, "field 'tv_add_photo'", TextView.class);
    dongtaiAddPhotoView = view;
    // A debouncing listener ignores further clicks until the re-enable step it posts to the main
    // thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishDongTaiActivity target = this.target;
    // A second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.ll_photo = null;
    target.tv_add_photo = null;

    // Removing the listener stops the button from holding a reference to the activity through the
    // anonymous listener.
    dongtaiAddPhotoView.setOnClickListener(null);
    dongtaiAddPhotoView = null;

    super.unbind();
  }
}
