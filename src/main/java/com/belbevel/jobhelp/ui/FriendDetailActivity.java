/*
 * Shows the detail screen for one post. It reads a note id from the launching intent and asks the
 * presenter for the post. When the presenter calls back, it fills the header, photo grid, liker
 * names and comment list. Like, share and comment taps, plus the title-bar menu actions, go to the
 * presenter with the current user id from LoginUtil. A message passed to getFriendDetailFail that
 * equals one of two fixed texts triggers a reload so the counts refresh. Sharing and the QQ result
 * routing both use the ShareUtil created in initDatas, so they assume initDatas has already run.
 */
package com.belbevel.jobhelp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.base.BaseActivity;
import com.belbevel.jobhelp.contract.FriendDetailContract;
import com.belbevel.jobhelp.contract.PopCallback;
import com.belbevel.jobhelp.http.requestbody.EvalueBody;
import com.belbevel.jobhelp.http.response.FriendDetailBean;
import com.belbevel.jobhelp.presenter.FriendDetailPresenter;
import com.belbevel.jobhelp.ui.adapter.FriendDetailAdapter;
import com.belbevel.jobhelp.ui.adapter.FriendsPicAdapter;
import com.belbevel.jobhelp.ui.login.LoginActivity;
import com.belbevel.jobhelp.utils.CommonTitleUtil;
import com.belbevel.jobhelp.utils.GlideUtil;
import com.belbevel.jobhelp.utils.LoginUtil;
import com.belbevel.jobhelp.utils.ShareUtil;
import com.belbevel.jobhelp.utils.StringUtil;
import com.belbevel.jobhelp.widget.ShareDialog;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * Acts as the contract's view, the share dialog's callback and the popup menu's PopCallback; the
 * ButterKnife fields below are filled by FriendDetailActivity_ViewBinding.
 */
public class FriendDetailActivity extends BaseActivity<FriendDetailPresenter> implements FriendDetailContract.View ,ShareDialog.ShareCallBack,PopCallback{


    @BindView(R.id.ri_myinfo_icon)
    ImageView headIcon;
    @BindView(R.id.give_love)
    ImageView give_love;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_evalue)
    TextView tv_evalue;
    @BindView(R.id.tv_evalue_share)
    TextView tv_evalue_share;
    @BindView(R.id.tv_evalue_zan)
    TextView tv_evalue_zan;
    @BindView(R.id.et_friend_input)
    EditText et_friend_input;
    @BindView(R.id.home_evalule_recyclerView)
    XRecyclerView mGridView;
    private ShareDialog mShareDialog;
    @BindView(R.id.love_friends)
    TextView love_friends;
    @BindView(R.id.detail_recyclerView)
    XRecyclerView detail_recyclerView;
    /**
     * Read from the "note_id" extra, so it is null when the extra is absent; every presenter
     * request and the share link use it.
     */
    private String noteId;
    private ShareUtil shareUtil;
    /**
     * Rebuilt from scratch on each successful detail load.
     */
    private ArrayList<String> mphotoList;
    private FriendDetailBean.ResultObjectBean detaileBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initDatas();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_friend_list;
    }

    @Override
    protected void initViews() {
        CommonTitleUtil.initCommonTitle(this, "详情", 0, "更多", false,false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu reports the chosen item back through this activity's PopCallback
                // methods: interestUserToUser, reportNote or addBlack.
                MyPopWindow myPopWindow = new MyPopWindow((Activity) mContext);
                myPopWindow.setPopCallback(FriendDetailActivity.this);
                myPopWindow.showPopupWindow(v);
            }
        });
    }

    @Override
    protected void initDatas() {
        noteId = getIntent().getStringExtra("note_id");
        mPresenter.getFriendDetail(noteId, LoginUtil.getUserId(mContext));
        // Created after the detail request is issued and registered for both WX and QQ; share()
        // and onActivityResult both dereference it.
        shareUtil=new ShareUtil();
        shareUtil.regToWX(mContext);
        shareUtil.regToQQ(mContext);
    }

    @Override
    protected void initInjector() {
        mPresenter = new FriendDetailPresenter(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // hand the QQ share result over to the Tencent SDK
        shareUtil.getTencent();
        // BaseUiListener receives the QQ share outcome once the result is passed on here.
        Tencent.onActivityResultData(requestCode,resultCode,data,new BaseUiListener(mContext));
    }

    @OnClick({R.id.give_love, R.id.give_share, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.give_love:
                // TextUtils.isEmpty treats null as empty, so a missing user id sends the user to
                // LoginActivity instead of calling the presenter.
                if (!TextUtils.isEmpty(LoginUtil.getUserId(mContext))) {
                    mPresenter.giveLove(LoginUtil.getUserId(mContext), noteId);
                } else {
                    showToast("您还未登录，请先登录再进行此操作");
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.give_share:
                // Built lazily on the first tap and reused for later taps.
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(mContext, this);
                }
                mShareDialog.show();
                break;
            case R.id.tv_search:
                // Whitespace-only input is ignored; the trimmed text is sent and the field is
                // cleared at once, before the presenter reports any result.
                if (!TextUtils.isEmpty(et_friend_input.getText().toString().trim())) {
                    EvalueBody evalueBody = new EvalueBody();
                    evalueBody.userCode = LoginUtil.getUserId(mContext);
                    evalueBody.noteId = noteId;
                    evalueBody.noteDesc = et_friend_input.getText().toString().trim();
                    mPresenter.evalueText(evalueBody);
                    et_friend_input.setText("");
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void getFriendDetailFail(String msg) {
        showToast(msg);
        // Any message is shown, but only these two exact texts refetch the post, so a new comment
        // or like shows up with updated counts.
        if ("评论成功".equals(msg) || "点赞成功".equals(msg)) {
            mPresenter.getFriendDetail(noteId, LoginUtil.getUserId(mContext));
        }
    }

    @Override
    public void getFriendDetailSuccess(FriendDetailBean.ResultObjectBean detaileBean) {
        // The bean is kept so the menu actions can read the author's userCode. Those actions do
        // nothing until a detail load has succeeded.
        this.detaileBean = detaileBean;
        GlideUtil.displayImage(mContext, detaileBean.headPhoto, headIcon, R.mipmap.icon_head);
        // Falls back to username when name is empty.
        tv_name.setText(StringUtil.isNotEmpty(detaileBean.name) ? detaileBean.name : detaileBean.username);
        tv_time.setText(detaileBean.createDate);
        tv_content.setText(detaileBean.content);
        tv_evalue.setText(detaileBean.wordsNum);
        tv_evalue_share.setText(detaileBean.postNum);
        tv_evalue_zan.setText(detaileBean.loveNum);

        // Only "1" marks the post as already liked; the button is then selected and disabled so it
        // can't be tapped again. Other values unselect it and leave its enabled state unchanged.
        if ("1".equals(detaileBean.isLoveStatus)) {
            give_love.setEnabled(false);
            give_love.setSelected(true);
        } else {
            give_love.setSelected(false);
        }

        // Photos are laid out three per row. Each successful load builds a new layout manager and
        // adapter, so a reload replaces the previous grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mGridView.setLayoutManager(gridLayoutManager);
        mGridView.setPullRefreshEnabled(false);
        mGridView.setLoadingMoreEnabled(false);
        FriendsPicAdapter adapter = new FriendsPicAdapter(mContext);
        mGridView.setAdapter(adapter);
        mphotoList = new ArrayList<>();
        // A null or empty photoList skips the loop entirely, so setList is never called on the new
        // adapter.
        for (int i = 0; detaileBean.photoList != null && detaileBean.photoList.size() > 0 && i < detaileBean.photoList.size(); i++) {
            mphotoList.add(detaileBean.photoList.get(i));
            adapter.setList(mphotoList);
        }

        // Names are joined with no separator, for example ["a","b"] becomes "ab".
        String friends_user = "";
        for (String username : detaileBean.loveUsernameList) {
            friends_user += username;
        }
        love_friends.setText(friends_user);

        // Comments come from noteDiscussDetailDTOList and are shown in a new vertical list on
        // every load.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        detail_recyclerView.setLayoutManager(linearLayoutManager);
        detail_recyclerView.setPullRefreshEnabled(false);
        detail_recyclerView.setLoadingMoreEnabled(false);
        FriendDetailAdapter detailAdapter = new FriendDetailAdapter(mContext);
        detail_recyclerView.setAdapter(detailAdapter);
        detailAdapter.setList(detaileBean.noteDiscussDetailDTOList);
    }


    @Override
    public void share(int type) {
        // 0 and 1 share to WX chat and timeline, 2 to QQ and 3 to Qzone, each with a link built
        // from noteId and type=4, a fixed title and the displayed post text; any other value does
        // nothing.
        switch (type) {
            case 0:
                shareUtil.shareToWXSceneSession("http://www.share.example/share?code="+noteId+"&type=4", "e有空邀请你来赚钱", tv_content.getText().toString());
                break;
            case 1:
                shareUtil.shareToWXSceneTimeline("http://www.share.example/share?code="+noteId+"&type=4", "e有空邀请你来赚钱", tv_content.getText().toString(),"");
                break;
            case 2:
                shareUtil.shareToQQ(FriendDetailActivity.this, "http://www.share.example/share?code="+noteId+"&type=4", "e有空邀请你来赚钱", tv_content.getText().toString(), new BaseUiListener(mContext));
                break;
            case 3:
                shareUtil.shareToQzone(FriendDetailActivity.this,  "http://www.share.example/share?code="+noteId+"&type=4", "","e有空邀请你来赚钱", tv_content.getText().toString(),new BaseUiListener(mContext));
                break;

        }
    }

    @Override
    public void interestUserToUser() {
        if (detaileBean == null) return;
        mPresenter.interestUserToUser(LoginUtil.getUserId(mContext),detaileBean.userCode);
    }

    @Override
    public void reportNote() {
        // Reporting needs only noteId, so unlike follow and block it is sent even before the
        // detail has loaded.
        mPresenter.reportNote(LoginUtil.getUserId(mContext),noteId);
    }

    @Override
    public void addBlack() {
        if (detaileBean == null) return;
        mPresenter.requestAddToBlackList(LoginUtil.getUserId(mContext),detaileBean.userCode);
    }
}
