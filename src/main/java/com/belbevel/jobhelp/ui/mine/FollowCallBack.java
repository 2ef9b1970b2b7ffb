/*
 * Single-method callback for cancelling a follow, given a user id and a company code.
 */
package com.belbevel.jobhelp.ui.mine;

public interface FollowCallBack {

    void unFollow(String userId,String companyCode);

}
