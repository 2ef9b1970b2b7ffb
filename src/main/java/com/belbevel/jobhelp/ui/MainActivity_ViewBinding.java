/*
 * Binds MainActivity's views: the constructor looks up each required view by id, stores it in the
 * activity's field, and routes clicks through DebouncingOnClickListener to MainActivity.onClick.
 * It keeps its own reference to each clickable view so unbind can remove the listeners. The base
 * activity binding runs first in the constructor and last in unbind.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Each view field below holds one clickable view only so unbind can clear its listener.
   */
  private View view2131231107;

  private View view2131230790;

  private View view2131231067;

  private View view2131231233;

  private View view2131231234;

  private View view2131231235;

  private View view2131231232;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the activity's window decor view, so each id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_layout, "field 'll_layout' and method 'onClick'");
    target.ll_layout = view;
    view2131231067 = view;
    // DebouncingOnClickListener drops clicks that come too quickly after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_pub_layout, "field 'main_pub_layout' and method 'onClick'");
    target.main_pub_layout = view;
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // main_blank_layout gets no click listener, so unbind only nulls its field.
    target.main_blank_layout = Utils.findRequiredView(source, R.id.main_blank_layout, "field 'main_blank_layout'");
    view = Utils.findRequiredView(source, R.id.publish_job, "field 'publish_job' and method 'onClick'");
    target.publish_job = view;
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_shixi, "field 'publish_shixi' and method 'onClick'");
    target.publish_shixi = view;
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_task, "field 'publish_task' and method 'onClick'");
    target.publish_task = view;
    view2131231235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cance_publish and publish_dongtai have no activity fields; only the listener fields here
    // keep them.
    view = Utils.findRequiredView(source, R.id.cance_publish, "method 'onClick'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_dongtai, "method 'onClick'");
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_layout = null;
    target.main_pub_layout = null;
    target.main_blank_layout = null;
    target.publish_job = null;
    target.publish_shixi = null;
    target.publish_task = null;

    // Removing the listeners stops these views from calling back into the activity.
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;

    super.unbind();
  }
}
