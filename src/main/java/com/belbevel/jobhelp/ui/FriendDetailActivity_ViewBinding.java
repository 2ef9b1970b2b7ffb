/*
 * Connects FriendDetailActivity's fields and click handling to a view tree. The constructor finds
 * each required view by id and stores it in the activity. It also gives the like, share and search
 * views a debouncing listener that forwards to target.onClick. unbind reverses both steps in one
 * pass and may run only once.
 */
package com.belbevel.jobhelp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity_ViewBinding;

public class FriendDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private FriendDetailActivity target;

  /**
   * The three click sources are kept so unbind can detach their listeners.
   */
  private View viewGiveLove;

  private View viewGiveShare;

  private View viewSearch;

  @UiThread
  public FriendDetailActivity_ViewBinding(FriendDetailActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendDetailActivity_ViewBinding(final FriendDetailActivity target, View source) {
    // The base binding runs first, before this class's fields are set.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has a
    // different type.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.ri_myinfo_icon, "field 'headIcon'", ImageView.class);
    View view;
    // give_love is both a field and a click source, so the same found view is cast into the field
    // and also kept in viewGiveLove.
    target.give_love = Utils.castView(view = Utils.findRequiredView(source, R.id.give_love, "field 'give_love' and method 'onClick'"), R.id.give_love, "field 'give_love'", ImageView.class);
    viewGiveLove = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated clicks into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_evalue = Utils.findRequiredViewAsType(source, R.id.tv_evalue, "field 'tv_evalue'", TextView.class);
    target.tv_evalue_share = Utils.findRequiredViewAsType(source, R.id.tv_evalue_share, "field 'tv_evalue_share'", TextView.class);
    target.tv_evalue_zan = Utils.findRequiredViewAsType(source, R.id.tv_evalue_zan, "field 'tv_evalue_zan'", TextView.class);
    target.et_friend_input = Utils.findRequiredViewAsType(source, R.id.et_friend_input, "field 'et_friend_input'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.home_evalule_recyclerView, "field 'mGridView'", XRecyclerView.class);
    target.love_friends = Utils.findRequiredViewAsType(source, R.id.love_friends, "field 'love_friends'", TextView.class);
    target.detail_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recyclerView, "field 'detail_recyclerView'", XRecyclerView.class);
    // give_share and tv_search are click sources only and are not stored as activity fields.
    view = Utils.findRequiredView(source, R.id.give_share, "method 'onClick'");
    viewGiveShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FriendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIcon = null;
    target.give_love = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_evalue = null;
    target.tv_evalue_share = null;
    target.tv_evalue_zan = null;
    target.et_friend_input = null;
    target.mGridView = null;
    target.love_friends = null;
    target.detail_recyclerView = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    viewGiveLove.setOnClickListener(null);
    viewGiveLove = null;
    viewGiveShare.setOnClickListener(null);
    viewGiveShare = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    // The base class unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
