/*
 * Carries a company's license and address details together with its own id and a user id. All
 * twelve fields are strings set in one constructor, including license year and image, so no date
 * or file handling happens here.
 */
package com.belbevel.jobhelp.http.requestbody;

public class BUpdateCompanyInfoBody {
    String id;
    String name;
    String licenseNum;
    String licenseAddress;
    String addressProvince;
    String addressCity;
    String addressArea;
    String address;
    String licenseYear;
    String licenseRange;
    String licenseImg;
    String userId;  //用户id


    /**
     * Every parameter is a String, so the arguments must follow this order exactly; swapping two
     * of them still compiles.
     */
    public BUpdateCompanyInfoBody(String id, String name, String licenseNum, String licenseAddress,
                                  String addressProvince, String addressCity, String addressArea, String address,
                                  String licenseYear, String licenseRange, String licenseImg, String userId) {
        this.id = id;
        this.name = name;
        this.licenseNum = licenseNum;
        this.licenseAddress = licenseAddress;
        this.addressProvince = addressProvince;
        this.addressCity = addressCity;
        this.addressArea = addressArea;
        this.address = address;
        this.licenseYear = licenseYear;
        this.licenseRange = licenseRange;
        this.licenseImg = licenseImg;
        this.userId = userId;
    }
}
