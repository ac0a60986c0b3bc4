/*
 * Checks the codecs and the storage the SDK builds on: AES encryption of play addresses, the codec
 * Base64 classes against java.util.Base64, MD5 and DES, JsonUtil filling beans through Gson, and
 * HawkStore round trips. Each test stands alone, comparing what comes back with what went in or
 * with a known value.
 */
package com.calritia.sdk.shandongsdk.aidl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calritia.sdk.shandongsdk.SdkTest;
import com.calritia.sdk.shandongsdk.bean.ApkAuthResult;
import com.calritia.sdk.shandongsdk.bean.CMHwAuthReturn;
import com.calritia.sdk.shandongsdk.bean.StaticLiveContentListBean;

import java.net.URLDecoder;
import java.util.Base64;
import java.util.List;

import codec.text.StringDecoder;
import codec.text.StringEncoder;

import org.junit.Test;

/** Encrypted play addresses, hashes and ciphers, JSON into beans, stored state. */
public class CodecAndStoreTest extends SdkTest {

    @Test
    public void playAddressSurvivesEncryptionOverSeveralBase64Lines() throws Exception {
        // The address is long enough that the Base64 cipher text wraps onto several lines, the
        // case this test is about.
        String url = "http://vod.example/movies/2024/a-long-title/index.m3u8?user=12345&token=abcdefghijklmnop";
        String encrypted = AesUtil.encryptUrl(url);
        // encryptUrl's output is URL-encoded, so the line breaks only show after decoding.
        // decryptUrl takes the encoded form, decrypt takes the decoded one, and both must give the
        // address back.
        assertTrue("cipher text spans lines", URLDecoder.decode(encrypted, "UTF-8").contains("\n"));
        assertEquals(url, AesUtil.decryptUrl(encrypted));
        assertEquals(url, AesUtil.decrypt(URLDecoder.decode(encrypted, "UTF-8")));
    }

    @Test
    public void base64MatchesTheStandardForEveryPadding() throws Exception {
        // Lengths 1 to 4 give two padding characters, then one, then none, then two again after a
        // full three-byte group.
        for (int length = 1; length <= 4; length++) {
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                // The values are 250, 189, 128 and 67; the first three exceed 127, so they are
                // negative as Java bytes, which checks that the encoder handles the sign.
                data[i] = (byte) (250 - 61 * i);
            }
            String encoded = new StringEncoder().encodeToString(data);
            assertEquals(Base64.getEncoder().encodeToString(data), encoded);
            assertArrayEquals(data, new StringDecoder().decodeStringToBytes(encoded));
        }
    }

    @Test
    public void hashesAndCiphers() {
        // The expected value is the well-known MD5 of "abc", in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Hasher.md5("abc"));
        byte[] plain = "set-top box".getBytes();
        assertArrayEquals(plain, DesCipher.decrypt(DesCipher.encrypt(plain)));
    }

    @Test
    public void jsonFillsTheBeans() {
        // The JSON carries keys the test never reads and a numeric producttype; the fill must
        // still succeed and keep returncode and the second product's id.
        CMHwAuthReturn auth = JsonUtil.fromJson2("{\"description\":\"success\",\"returncode\":\"0000\",\"productlist\":["
                + "{\"productid\":\"176133\",\"producttype\":0},{\"productid\":\"206613\",\"name\":\"\",\"peiceHead\":\"12\"}],\"points\":[]}",
                CMHwAuthReturn.class);
        assertEquals("0000", auth.getReturncode());
        assertEquals("206613", auth.getProductlist().get(1).getProductid());
        // fromJson2 gives null for text that is not JSON, instead of throwing.
        assertNull(JsonUtil.fromJson2("not json", CMHwAuthReturn.class));

        // The element class is passed in because a generic List type loses its element type at run
        // time under erasure.
        List<StaticLiveContentListBean> channels = JsonUtil.fromJsonArray(
                "[{\"name\":\"CCTV-1\",\"channelnumber\":\"1\"},{\"name\":\"CCTV-2\",\"orderFlag\":1}]", StaticLiveContentListBean.class);
        assertEquals(2, channels.size());
        assertEquals("CCTV-2", channels.get(1).getName());
    }

    @Test
    public void storedStateComesBack() {
        ApkAuthResult bean = new ApkAuthResult();
        bean.setAuthTotal(3);
        bean.setEpgDomain("http://epg.example");
        HawkStore.putObject("vodAuthBean", bean);
        HawkStore.putInt("count", 7);
        ApkAuthResult stored = (ApkAuthResult) HawkStore.getObject("vodAuthBean");
        assertEquals(3, stored.getAuthTotal());
        assertEquals("http://epg.example", stored.getEpgDomain());
        assertEquals(7, HawkStore.getInt("count"));
        // A key that was never stored gives null.
        assertNull(HawkStore.getObject("missing"));
    }
}
