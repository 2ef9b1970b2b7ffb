/*
 * Drives the company verification screen under Robolectric against the test server, then checks
 * what the server stored. The success path picks a licence photo from the camera and a logo from
 * the gallery, fills in the name and licence number, and saves. It then compares each stored
 * picture byte for byte with the cropped file the app produced. The refusal path shows that saving
 * stays on the screen until both pictures are present, and that the server user keeps an empty
 * companyCode.
 */
package com.belbevel.jobhelp.account;

import com.belbevel.jobhelp.R;
import com.belbevel.jobhelp.TestServer;
import com.belbevel.jobhelp.stubserver.Company;
import com.belbevel.jobhelp.stubserver.User;
import com.belbevel.jobhelp.ui.mine.CompanyRealActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import static com.belbevel.jobhelp.TestServer.click;
import static com.belbevel.jobhelp.TestServer.latestToast;
import static com.belbevel.jobhelp.TestServer.type;
import static com.belbevel.jobhelp.TestServer.waitToast;
import static com.belbevel.jobhelp.account.AccountSupport.choosePhotoRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: company verification: name, licence number, a licence photo from the camera and a logo
 * from the gallery, each cropped, then sent as multipart; the server keeps the company and both
 * pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyRealJobTest {

    @Before
    public void setUp() {
        // Runs before each test, so the shared TestServer is in place before any screen is built
        // or any account is logged in.
        TestServer.get();
        AccountSupport.deviceWithCameraAndStorage();
    }

    @Test
    public void verifiesTheCompanyWithALicencePhotoAndALogo() throws Exception {
        AccountSupport.loggedIn("13700000021", "pass21");
        // Built only after the login, so the screen starts with that account's session.
        CompanyRealActivity screen = Robolectric.buildActivity(CompanyRealActivity.class).setup().get();

        click(screen, R.id.company_card_add);
        choosePhotoRow(R.id.photo_choose_camera);
        // The returned path is the cropped file; it is kept so its bytes can be compared with what
        // the server serves later.
        String licencePath = AccountSupport.takePhotoAndCrop(screen);

        click(screen, R.id.company_logo);
        choosePhotoRow(R.id.photo_choose_local);
        String logoPath = AccountSupport.pickPhotoAndCrop(screen);

        type(screen, R.id.company_name, "广州蜂鸟科技有限公司");
        type(screen, R.id.company_card, "91440101MA59XYZ12K");
        click(screen, R.id.save_btn);
        waitToast("企业认证成功");
        assertTrue(screen.isFinishing());

        User user = AccountSupport.serverUser("13700000021");
        // The verified user is switched to type "2"; MineTabJobTest treats "1" as the person side.
        assertEquals("2", user.userType);
        Company company = TestServer.get().store().company(user.companyCode);
        assertNotNull(company);
        assertEquals(user.userCode, company.userCode);
        assertEquals("广州蜂鸟科技有限公司", company.companyName);
        assertEquals("91440101MA59XYZ12K", company.companyBusinessNo);
        String base = TestServer.get().baseUrl();
        // substring(1) drops the first character of the stored path before it is joined to
        // baseUrl(); for a stored "/files/a.jpg" the fetch goes to base + "files/a.jpg".
        assertArrayEquals(Files.readAllBytes(Paths.get(licencePath)),
                TestServer.fetch(base + company.companyBusinessUrl.substring(1)));
        assertArrayEquals(Files.readAllBytes(Paths.get(logoPath)),
                TestServer.fetch(base + company.companyLogo.substring(1)));

        // The app reads the company through the user detail.
        String detail = TestServer.call("user/getUserInfoDetail.do?userCode=" + user.userCode);
        // The failure message carries the whole detail text, so a failed run shows what came back
        // in place of the company code.
        assertTrue(detail, detail.contains("\"companyCode\":\"" + company.companyCode + "\""));
        assertTrue(detail, detail.contains("\"userType\":\"2\""));
    }

    @Test
    public void incompleteMaterialsAreRefusedOnTheScreen() throws Exception {
        AccountSupport.loggedIn("13700000022", "pass22");
        CompanyRealActivity screen = Robolectric.buildActivity(CompanyRealActivity.class).setup().get();
        type(screen, R.id.company_name, "广州某公司");
        type(screen, R.id.company_card, "91440101MA59XYZ12K");
        click(screen, R.id.save_btn);
        assertEquals("企业认证材料不全", latestToast());

        // Only the licence photo is added here, with no logo, so the second save must still be
        // refused with the same toast.
        click(screen, R.id.company_card_add);
        choosePhotoRow(R.id.photo_choose_camera);
        AccountSupport.takePhotoAndCrop(screen);
        click(screen, R.id.save_btn);
        assertEquals("企业认证材料不全", latestToast());
        assertFalse(screen.isFinishing());
        // An empty companyCode shows that neither refused save attached a company to the account.
        assertEquals("", AccountSupport.serverUser("13700000022").companyCode);
    }
}
