/*
 * Sends an edited company description to the server and reports the result to the view, without a
 * progress indicator. A successful response shows a saved message and then calls
 * updateCompanyDescSucess; a failed response and a transport error both show the same fixed
 * failure text.
 */
package com.belbevel.jobhelp.presenter;

import android.content.Context;

import com.belbevel.jobhelp.base.RxPresenter;
import com.belbevel.jobhelp.contract.CompanyDescContract;
import com.belbevel.jobhelp.http.api.RetrofitService;
import com.belbevel.jobhelp.http.response.CommonResp;

import rx.Subscriber;

public class CompanyDescPresenter extends RxPresenter<CompanyDescContract.View> implements CompanyDescContract.Presenter {

    private Context mContext;

    public CompanyDescPresenter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void updateCompanyDesc(String companyId, String detailInfo) {
        addSubscrebe(
                RetrofitService.updateCompanyDesc(companyId, detailInfo)
                        .subscribe(new Subscriber<CommonResp>() {
                            @Override
                            public void onCompleted() {
                                // Runs after onNext on a normal finish, switching the view to its
                                // content state whichever branch onNext took.
                                mView.showContent();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showMessage("修改用户信息失败");
                            }

                            @Override
                            public void onNext(CommonResp resp) {
                                // A null response counts as a failure, so both null and an
                                // unsuccessful flag show the same failure text.
                                if (resp != null && resp.isSuccess()) {
                                    mView.showMessage("保存成功");
                                    mView.updateCompanyDescSucess();
                                } else {
                                    mView.showMessage("修改用户信息失败");
                                }
                            }
                        })
        );

    }
}
