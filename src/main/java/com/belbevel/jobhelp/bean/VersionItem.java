/*
 * Maps an app-version response onto fields through @SerializedName keys: version code and name, a
 * must-update value, a description, a download URL and a platform.
 */
package com.belbevel.jobhelp.bean;

import com.google.gson.annotations.SerializedName;
import com.belbevel.jobhelp.http.response.CommonResp;

import java.io.Serializable;

public class VersionItem extends CommonResp implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Each annotated field starts as an empty String, so a key missing from the response leaves ""
	 * rather than null.
	 */
	@SerializedName("code")
	public String versionCode="";
	@SerializedName("version")
	public String versionName="";
	@SerializedName("mustUpdate")
	public String type="";//是否强制更新
	@SerializedName("content")
	public String description="";
	@SerializedName("downloadUrl")
	public String apkUrl="";
	@SerializedName("platform")
	public String platform="";
	/**
	 * This field has no annotation and no default, so it stays null unless a key named status is
	 * present.
	 */
	public  String status;

	/**
	 * The output lists the six mapped fields and leaves out status.
	 */
	@Override
	public String toString() {
		return "VersionItem{" +
				"versionCode='" + versionCode + '\'' +
				", versionName='" + versionName + '\'' +
				", type='" + type + '\'' +
				", description='" + description + '\'' +
				", apkUrl='" + apkUrl + '\'' +
				", platform='" + platform + '\'' +
				'}';
	}
}
