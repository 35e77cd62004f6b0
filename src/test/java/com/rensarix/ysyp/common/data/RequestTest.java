/*
 * Builds a signed body for a path with two parameters, then checks its timestamp, key order and
 * signature.
 */
package com.rensarix.ysyp.common.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rensarix.ysyp.AppTestCase;
import com.rensarix.ysyp.util.SignatureUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** The signed request body. */
public class RequestTest extends AppTestCase {

    @Test
    public void bodyHasTimestampSortedKeysAndSign() throws Exception {
        long before = System.currentTimeMillis();
        Map<?, ?> body = (Map<?, ?>) new Request.Builder().path("/coupons")
                .param("mobile", "13700000000").param("amount", 50).build().getParamAsBody();

        // The timestamp is read between two clock readings, so it must lie between them.
        long timestamp = (Long) body.get("timestamp");
        assertEquals(50L, body.get("amount"));
        assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis());
        // The keys come back sorted, with sign and timestamp added to the caller's two parameters.
        assertEquals(Arrays.asList("amount", "mobile", "sign", "timestamp"), new ArrayList<>(body.keySet()));
        // The expected sign covers every key except sign, joined as key=value with & in that
        // sorted order; sign("ab", "c") below hashes "abc" because the key follows the data.
        assertEquals(SignatureUtil.sign("amount=50&mobile=13700000000&timestamp=" + timestamp, ""), body.get("sign"));
        // the MD5 digest of the string, as lower-case hex
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignatureUtil.sign("ab", "c"));
    }
}
