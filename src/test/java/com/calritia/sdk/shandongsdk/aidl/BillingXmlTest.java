/*
 * Checks the XML side of billing. Requests built by ZteXmlUtil and StarYeaAuthXml must parse as
 * namespace-aware XML. Billing and SOAP service-auth answers are parsed into beans that HawkStore
 * keeps under keys chosen by the vod ("1") or live ("0") argument. The stored helper turns a
 * stored object into a Gson tree, so several assertions go by the beans' serialized field names
 * rather than their getters.
 */
package com.calritia.sdk.shandongsdk.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calritia.sdk.shandongsdk.SdkTest;
import com.calritia.sdk.shandongsdk.bean.CMHwAuthReturn;
import com.calritia.sdk.shandongsdk.bean.StarYeaResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/** ZTE order requests and billing answers, and the service-auth SOAP. */
public class BillingXmlTest extends SdkTest {

    /**
     * Namespace awareness makes a built request with an undeclared prefix fail to parse, and lets
     * getElementsByTagNameNS match elements by local name.
     */
    private static Document parseWithNamespaces(CharSequence xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")));
    }

    private static String text(Document document, String name) {
        // The "*" namespace matches an element whatever its prefix, and item(0) takes the first
        // match; a missing element gives null there, so getTextContent would throw
        // NullPointerException.
        return document.getElementsByTagNameNS("*", name).item(0).getTextContent();
    }

    private static JsonObject stored(String key) {
        // Gson serializes the bean's fields, so keys such as userID or parseResultStr are field
        // names; an object stored as a plain String would not become a JsonObject.
        return new Gson().toJsonTree(HawkStore.getObject(key)).getAsJsonObject();
    }

    @Test
    public void orderRequestsAreNamespaceWellFormed() throws Exception {
        Document content = parseWithNamespaces(ZteXmlUtil.buildContentOrderRequest("ut-1", "cat-9"));
        assertEquals("cat-9", text(content, "ContentID"));
        // Only the "53" prefix of the sequence id is checked; the rest is not fixed by the test.
        assertTrue(text(content, "sequenceID").startsWith("53"));
        assertEquals("prod-3", text(parseWithNamespaces(ZteXmlUtil.buildProductOrderRequest("u-1", "ut-1", "prod-3")), "ProductID"));
        assertEquals("sms-5", text(parseWithNamespaces(ZteXmlUtil.buildSmsRequest("u-1", "ut-1", "sms-5")), "SMSID"));
    }

    @Test
    public void productListAnswerIsStored() {
        // The second ProductMO carries only an ID, yet it still counts as the second entry in
        // productListBeans.
        String reply = "<Reply><Result>0</Result><UserID>u-1</UserID><Balance>12</Balance>"
                + "<ProductMO><ProductID>p-1</ProductID><ProductName>Movies</ProductName><ListPrice>500</ListPrice><Fee>400</Fee></ProductMO>"
                + "<ProductMO><ProductID>p-2</ProductID></ProductMO></Reply>";
        // Argument "1" stores under vod keys in two forms. vodZTEResult keeps the reply, with the
        // first product's ID copied to its top level. vodCMHwAuth keeps the products as a
        // CMHwAuthReturn list, where ListPrice 500, not Fee 400, becomes the price.
        assertTrue(ZteXmlUtil.parseProductListResponse(reply, "1"));
        JsonObject result = stored("vodZTEResult");
        assertEquals("u-1", result.get("userID").getAsString());
        assertEquals("p-1", result.get("productID").getAsString());
        assertEquals(2, result.getAsJsonArray("productListBeans").size());
        CMHwAuthReturn.ProductlistBean product = ((CMHwAuthReturn) HawkStore.getObject("vodCMHwAuth")).getProductlist().get(0);
        assertEquals("Movies", product.getName());
        assertEquals("500", product.getPrice());
    }

    @Test
    public void billingAnswersThatDoNotParse() {
        // An empty Result element fails the parse, yet a result is still stored under the live
        // key, carrying the message that the XML parse found Result empty.
        assertFalse(ZteXmlUtil.parseProductListResponse("<Reply><Result/></Reply>", "0"));
        assertEquals("解析XML出错，Result是空的！", stored("liveZTEResult").get("parseResultStr").getAsString());
        // A Result that is not a number fails the SMS parse, and zteSMS is stored with parseResult
        // 2.
        assertFalse(ZteXmlUtil.parseSmsResponse("<Reply><Result>x</Result></Reply>"));
        assertEquals(2, stored("zteSMS").get("parseResult").getAsInt());
        // Text that is not XML at all returns false rather than throwing.
        assertFalse(ZteXmlUtil.parseOrderResultResponse("not xml", "1"));

        // Seeding vodZTEResult with a marker shows that a failed order parse leaves the
        // product-list answer under that key as it was.
        HawkStore.putObject("vodZTEResult", "product list");
        assertFalse(ZteXmlUtil.parseOrderResultResponse("<Reply><Result></Result></Reply>", "1"));
        assertEquals("product list", HawkStore.getObject("vodZTEResult"));
    }

    @Test
    public void smsAndOrderAnswersAreStored() {
        assertTrue(ZteXmlUtil.parseSmsResponse("<Reply><Result>0</Result><TransactionID>tx-1</TransactionID></Reply>"));
        assertEquals("tx-1", stored("zteSMS").get("transactionID").getAsString());
        // The order parse accepts a non-numeric Result such as "ok" and stores it as result; the
        // "0" argument selects liveZTEOrderResult.
        assertTrue(ZteXmlUtil.parseOrderResultResponse("<Reply><Result>ok</Result><Fee>300</Fee><SPID>sp-1</SPID></Reply>", "0"));
        JsonObject order = stored("liveZTEOrderResult");
        assertEquals("ok", order.get("result").getAsString());
        assertEquals("sp-1", order.get("spid").getAsString());
    }

    @Test
    public void serviceAuthRequestAndAnswer() throws Exception {
        // The arguments hold <, & and a quote, so the builder must escape them; parsing the
        // request gives them back unchanged.
        StringBuilder request = StarYeaAuthXml.buildServiceAuthRequest("u<1>", "t&k", "12345678", "c\"1", 1700000000000L);
        Document document = parseWithNamespaces(request);
        assertEquals("u<1>", text(document, "userID"));
        assertEquals("c\"1", text(document, "contentID"));
        // The transaction id is exactly eight decimal digits.
        assertTrue(StarYeaAuthXml.generateTransactionId().matches("\\d{8}"));

        // Each answer field carries its own namespace prefix, so the parser has to match elements
        // by local name whatever the prefix.
        String answer = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + "<serviceAuthReturn><ns10:result xmlns:ns10=\"urn:r\">0</ns10:result><ns14:userID xmlns:ns14=\"urn:u\">u-1</ns14:userID>"
                + "<ns8:productList xmlns:ns8=\"urn:p\"><ns8:product><ns8:productID>p-7</ns8:productID><ns8:fee>100</ns8:fee></ns8:product>"
                + "</ns8:productList></serviceAuthReturn></soapenv:Body></soapenv:Envelope>";
        assertTrue(StarYeaAuthXml.parseServiceAuthResponse("1", answer));
        StarYeaResult result = (StarYeaResult) HawkStore.getObject("vodStarYeaResult");
        assertEquals("0", result.getResult());
        assertEquals("u-1", result.getUserID());
        assertEquals("p-7", result.getProductList().get(0).getProductID());

        // A serviceAuthReturn with no fields returns false and stores parseResult 2 under the live
        // key.
        assertFalse(StarYeaAuthXml.parseServiceAuthResponse("0", "<Envelope><serviceAuthReturn/></Envelope>"));
        assertEquals(2, ((StarYeaResult) HawkStore.getObject("liveStarYeaResult")).getParseResult());
    }
}
