package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesGcmCipherTest {

    @Test
    public void decryptReversesEncryptAndLeavesBadInputAsItIs() {
        String sealed = AesGcmCipher.INSTANCE.encrypt("{\"adInterval\":\"30\"}");
        assertNotEquals("{\"adInterval\":\"30\"}", sealed);
        // A "+" sent through a query string arrives as a space: decrypt turns it back.
        assertEquals("{\"adInterval\":\"30\"}", AesGcmCipher.INSTANCE.decrypt(sealed.replace('+', ' ')));
        // Too short for an IV and a tag, or a tag that does not match: the input comes back.
        assertEquals("c2hvcnQ=", AesGcmCipher.INSTANCE.decrypt("c2hvcnQ="));
        String tampered = sealed.substring(0, 20) + (sealed.charAt(20) == 'A' ? 'B' : 'A') + sealed.substring(21);
        assertEquals(tampered, AesGcmCipher.INSTANCE.decrypt(tampered));
    }
}
