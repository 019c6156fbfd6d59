package com.lanvinor.zhyg.jobs;

import com.lanvinor.zhyg.utils.IdCard;
import com.lanvinor.zhyg.utils.PhoneUtils;
import com.lanvinor.zhyg.utils.Utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The phone-number and ID-card rules that registration, login, SMS codes and real-name checks rest on. */
public class RulesTest {

    /** PhoneUtils takes 11 digits starting 13/14/15/17/18; Utils (store visits) takes 13–19. */
    @Test
    public void mobileNumbers() {
        for (String ok : new String[]{"13800000000", "14512345678", "15912345678", "17012345678", "18812345678"}) {
            assertTrue(ok, PhoneUtils.isMobileNO(ok));
            assertTrue(ok, Utils.isMobileNO(ok));
        }
        for (String bad : new String[]{"12812345678", "1381234567", "138123456789", "1381234567a", " 13812345678", "", null}) {
            assertFalse(bad, PhoneUtils.isMobileNO(bad));
            assertFalse(bad, Utils.isMobileNO(bad));
        }
        assertFalse(PhoneUtils.isMobileNO("16612345678"));
        assertFalse(PhoneUtils.isMobileNO("19912345678"));
        assertTrue(Utils.isMobileNO("19912345678"));
    }

    /** Bank card: an ID number needs its check digit, a real birth date and 18 characters. */
    @Test
    public void idCards() throws Exception {
        String[][] cases = {{"330106198808080127", "true"}, {"11010519491231002X", "true"},
                {"330106198808080128", "false"}, {"11010519491231002x", "false"},
                {"330106198802300127", "false"}, {"330106198813080127", "false"},
                {"33010619880808012", "false"}, {"3301061988080801270", "false"}, {"", "false"}};
        for (String[] c : cases) {
            assertEquals(c[0], Boolean.parseBoolean(c[1]), IdCard.IDCardValidate(c[0]));
        }
    }
}
