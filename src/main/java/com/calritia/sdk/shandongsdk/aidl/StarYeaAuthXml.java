/*
 * Builds the SOAP service-auth request for a content item and parses the service-auth response
 * into a StarYeaResult. buildServiceAuthRequest takes the user, token, content and transaction
 * data, typically with an ID from generateTransactionId, and returns the envelope text unsent.
 * parseServiceAuthResponse reads a response string with the JDK DOM parser. It fills the result
 * from fixed prefixed tag names and a nested product list. It always stores the outcome through
 * HawkStore under a live or vod key chosen by type, and returns whether parsing succeeded.
 */
package com.calritia.sdk.shandongsdk.aidl;

import android.util.Log;

import com.calritia.sdk.shandongsdk.bean.StarYeaResult;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StarYeaAuthXml {

    /**
     * 创建鉴权请求报文
     */
    public static StringBuilder buildServiceAuthRequest(String userID, String userToken, String transactionID,
                                                        String contentID, long timeStamp) {
        // The returned builder holds a single-line SOAP envelope with no whitespace between
        // elements, and the caller must send it. Children are written in a fixed order. Only the
        // four caller-supplied strings pass through escapeXml.
        StringBuilder xmlDoc = new StringBuilder();

        xmlDoc.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xmlDoc.append(
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ui=\"http://ui.server.servicegansu.epg.soap.interfaces.sysmp.examplevendor.example\" xmlns:req=\"http://req.ui.server.servicegansu.epg.soap.interfaces.sysmp.examplevendor.example\">");
        xmlDoc.append("<soapenv:Header/>");
        xmlDoc.append("<soapenv:Body>");
        xmlDoc.append("<ui:serviceAuth>");
        xmlDoc.append("<ui:serviceAuthReq>");
        xmlDoc.append("<req:contentID>" + escapeXml(contentID) + "</req:contentID>");
        // contentType is always 0, and ip, mac, productID and serverID are sent as empty elements.
        // The request therefore carries only content, service provider, time, transaction and user
        // data.
        xmlDoc.append("<req:contentType>" + "0" + "</req:contentType>");
        xmlDoc.append("<req:ip>" + "" + "</req:ip>");
        xmlDoc.append("<req:mac>" + "" + "</req:mac>");
        xmlDoc.append("<req:productID>" + "" + "</req:productID>");
        xmlDoc.append("<req:serverID>" + "" + "</req:serverID>");
        xmlDoc.append("<req:spID>" + "YOUR_SP_ID" + "</req:spID>");
        // timeStamp is written as its decimal long value without escaping, because digits and a
        // minus sign need none.
        xmlDoc.append("<req:timeStamp>" + timeStamp + "</req:timeStamp>");
        xmlDoc.append("<req:transactionID>" + escapeXml(transactionID) + "</req:transactionID>");
        xmlDoc.append("<req:userID>" + escapeXml(userID) + "</req:userID>");
        xmlDoc.append("<req:userToken>" + escapeXml(userToken) + "</req:userToken>");
        xmlDoc.append("</ui:serviceAuthReq>");
        xmlDoc.append("</ui:serviceAuth>");
        xmlDoc.append("</soapenv:Body>");
        xmlDoc.append("</soapenv:Envelope>");

        return xmlDoc;
    }

    // 转义XML特殊字符，null 按 "null" 输出
    private static String escapeXml(String value) {
        // The ampersand is replaced first; doing it later would turn the & of entities just added
        // into &amp;. For example, a<b&c becomes a&lt;b&amp;c. A null value becomes the four
        // letters null, so null never yields an empty element.
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * 生成transactionID
     */
    public static String generateTransactionId() {
        int end = 89999999;
        int begin = 10000000;
        // A new Random is made on every call and issued IDs are not tracked, so two calls can
        // return the same value.
        Random random = new Random();
        // nextInt(end) yields 0 to 89999998, and adding begin gives 10000000 to 99999998. The ID
        // therefore always has exactly eight digits.
        int transactionId = random.nextInt(end) + begin;

        return String.valueOf(transactionId);
    }

    /**
     * 解析鉴权的返回值报文
     */
    public static boolean parseServiceAuthResponse(String type, String source) {
        // One result object records the outcome on every path. It is stored under
        // liveStarYeaResult when type is 0, under vodStarYeaResult when type is 1, and not stored
        // for any other type. type must not be null. source must not be null either, because
        // getBytes runs before the try and would throw to the caller.
        StarYeaResult starYeaResult = new StarYeaResult();
        // getBytes uses the platform default charset. The parser then takes its encoding from the
        // XML declaration when one is present.
        ByteArrayInputStream is = new ByteArrayInputStream(source.getBytes());
        // The factory keeps its default, which is not namespace-aware. getElementsByTagName
        // therefore matches the literal qualified name, prefix included: ns1:balance is found only
        // when the response uses exactly that prefix.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.parse(is);
            Element root = document.getDocumentElement();
            // Only an unprefixed serviceAuthReturn anywhere under the root counts. When none
            // exists, control leaves the try, the generic parse-error result is stored and false
            // is returned.
            Element serviceAuthReturn = (Element) root.getElementsByTagName("serviceAuthReturn").item(0);
            if (serviceAuthReturn != null) {
                // An element with no child at all, such as a self-closed serviceAuthReturn, is the
                // empty-result case handled by the else branch below.
                if (serviceAuthReturn.getFirstChild() != null) {
                    // Each scalar field comes from the first matching element's first child node
                    // value. A missing or empty element leaves the field unset, and a first child
                    // that is an element gives null.
                    Element ns1 = (Element) root.getElementsByTagName("ns1:balance").item(0);
                    if (ns1 != null && ns1.getFirstChild() != null) {
                        starYeaResult.setBalance(ns1.getFirstChild().getNodeValue());
                    }
                    Element ns2 = (Element) root.getElementsByTagName("ns2:balance1").item(0);
                    if (ns2 != null && ns2.getFirstChild() != null) {
                        starYeaResult.setBalance1(ns2.getFirstChild().getNodeValue());
                    }
                    Element ns3 = (Element) root.getElementsByTagName("ns3:contentID").item(0);
                    if (ns3 != null && ns3.getFirstChild() != null) {
                        starYeaResult.setContentID(ns3.getFirstChild().getNodeValue());
                    }
                    Element ns4 = (Element) root.getElementsByTagName("ns4:expiredTime").item(0);
                    if (ns4 != null && ns4.getFirstChild() != null) {
                        starYeaResult.setExpiredTime(ns4.getFirstChild().getNodeValue());
                    }
                    Element ns5 = (Element) root.getElementsByTagName("ns5:ip").item(0);
                    if (ns5 != null && ns5.getFirstChild() != null) {
                        starYeaResult.setIp(ns5.getFirstChild().getNodeValue());
                    }
                    Element ns6 = (Element) root.getElementsByTagName("ns6:mac").item(0);
                    if (ns6 != null && ns6.getFirstChild() != null) {
                        starYeaResult.setMac(ns6.getFirstChild().getNodeValue());
                    }
                    Element ns7 = (Element) root.getElementsByTagName("ns7:productID").item(0);
                    if (ns7 != null && ns7.getFirstChild() != null) {
                        starYeaResult.setProductID(ns7.getFirstChild().getNodeValue());
                    }
                    // Each productList element builds a fresh list that replaces the one set
                    // before it. With several productList elements, only the last one's products
                    // remain.
                    NodeList productListNodes = document.getElementsByTagName("ns8:productList");
                    Log.e(DateUtil.TAG, "VodMovie,ns8:productList is start");
                    if (productListNodes != null) {
                        Log.e(DateUtil.TAG, "VodMovie,ns8: length1 is " + productListNodes.getLength());
                        for (int j = 0; j < productListNodes.getLength(); j++) {
                            Node productListNode = productListNodes.item(j);
                            NodeList productNodes = productListNode.getChildNodes();
                            List<StarYeaResult.product> productArrayList = new ArrayList<>();
                            Log.e(DateUtil.TAG, "VodMovie,ns8: length2 is " + productNodes.getLength());
                            for (int k = 0; k < productNodes.getLength(); k++) {
                                Node productNode = productNodes.item(k);
                                // Whitespace text between product elements is skipped so that it
                                // does not become an empty product.
                                if (productNode.getNodeType() != Node.ELEMENT_NODE) {
                                    continue;
                                }
                                NodeList fieldNodes = productNode.getChildNodes();
                                StarYeaResult.product content = new StarYeaResult.product();
                                Log.e(DateUtil.TAG, "VodMovie,ns8: length3 is " + fieldNodes.getLength());
                                // Fields are matched by qualified name. Text nodes, named #text,
                                // and unknown names fall through. getTextContent takes all text
                                // under the field, including text inside nested elements.
                                for (int l = 0; l < fieldNodes.getLength(); l++) {
                                    Node fieldNode = fieldNodes.item(l);
                                    if ("ns8:autoContiueOption".equals(fieldNode.getNodeName())) {
                                        content.setAutoContiueOption(fieldNode.getTextContent());
                                    } else if ("ns8:fee".equals(fieldNode.getNodeName())) {
                                        content.setFee(fieldNode.getTextContent());
                                    } else if ("ns8:limitTimes".equals(fieldNode.getNodeName())) {
                                        content.setLimitTimes(fieldNode.getTextContent());
                                    } else if ("ns8:listPrice".equals(fieldNode.getNodeName())) {
                                        content.setListPrice(fieldNode.getTextContent());
                                    } else if ("ns8:productDesc".equals(fieldNode.getNodeName())) {
                                        content.setProductDesc(fieldNode.getTextContent());
                                    } else if ("ns8:productID".equals(fieldNode.getNodeName())) {
                                        content.setProductID(fieldNode.getTextContent());
                                    } else if ("ns8:productName".equals(fieldNode.getNodeName())) {
                                        content.setProductName(fieldNode.getTextContent());
                                        Log.e(DateUtil.TAG, "VodMovie,ns8: name is " + fieldNode.getTextContent());
                                    } else if ("ns8:purchaseType".equals(fieldNode.getNodeName())) {
                                        content.setPurchaseType(fieldNode.getTextContent());
                                    } else if ("ns8:rentalTerm".equals(fieldNode.getNodeName())) {
                                        content.setRentalTerm(fieldNode.getTextContent());
                                    }
                                }
                                // A product element with none of the known fields is still added,
                                // with every field left unset.
                                productArrayList.add(content);
                            }
                            starYeaResult.setProductList(productArrayList);
                        }
                    } else {
                        Log.e(DateUtil.TAG, "VodMovie,ns8:productList is null");
                    }
                    Element ns9 = (Element) root.getElementsByTagName("ns9:purchaseType").item(0);
                    if (ns9 != null && ns9.getFirstChild() != null) {
                        starYeaResult.setPurchaseType(ns9.getFirstChild().getNodeValue());
                    }
                    Element ns10 = (Element) root.getElementsByTagName("ns10:result").item(0);
                    if (ns10 != null && ns10.getFirstChild() != null) {
                        starYeaResult.setResult(ns10.getFirstChild().getNodeValue());
                    }
                    Element ns11 = (Element) root.getElementsByTagName("ns11:serverID").item(0);
                    if (ns11 != null && ns11.getFirstChild() != null) {
                        starYeaResult.setServerID(ns11.getFirstChild().getNodeValue());
                    }
                    Element ns12 = (Element) root.getElementsByTagName("ns12:stbID").item(0);
                    if (ns12 != null && ns12.getFirstChild() != null) {
                        starYeaResult.setStbID(ns12.getFirstChild().getNodeValue());
                    }
                    Element ns13 = (Element) root.getElementsByTagName("ns13:transactionID").item(0);
                    if (ns13 != null && ns13.getFirstChild() != null) {
                        starYeaResult.setTransactionID(ns13.getFirstChild().getNodeValue());
                    }
                    Element ns14 = (Element) root.getElementsByTagName("ns14:userID").item(0);
                    if (ns14 != null && ns14.getFirstChild() != null) {
                        starYeaResult.setUserID(ns14.getFirstChild().getNodeValue());
                    }
                    Log.e(DateUtil.TAG, "VodMovie,examplevendor result parse success.");
                    // Parse result 1 means success. Both failure paths use 2 and differ only in
                    // their message.
                    starYeaResult.setParseResult(1);
                    starYeaResult.setParseResultStr("解析成功");
                    if (type.equals("0")) {
                        HawkStore.putObject("liveStarYeaResult", starYeaResult);
                    } else if (type.equals("1")) {
                        HawkStore.putObject("vodStarYeaResult", starYeaResult);
                    }
                    // True is returned only when serviceAuthReturn had a child, even for a type
                    // that stores nothing.
                    return true;
                } else {
                    Log.e(DateUtil.TAG, "VodMovie,examplevendor result parse error.");
                    starYeaResult.setParseResult(2);
                    starYeaResult.setParseResultStr("解析XML出错，Result是空的>");
                    if (type.equals("0")) {
                        HawkStore.putObject("liveStarYeaResult", starYeaResult);
                    } else if (type.equals("1")) {
                        HawkStore.putObject("vodStarYeaResult", starYeaResult);
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            // Any exception, such as malformed XML or a parser configuration error, is printed and
            // then handled like a missing serviceAuthReturn.
            e.printStackTrace();
        }
        Log.e(DateUtil.TAG, "VodMovie,examplevendor result parse error.");
        starYeaResult.setParseResult(2);
        starYeaResult.setParseResultStr("解析XML出错");
        if (type.equals("0")) {
            HawkStore.putObject("liveStarYeaResult", starYeaResult);
        } else if (type.equals("1")) {
            HawkStore.putObject("vodStarYeaResult", starYeaResult);
        }
        return false;
    }
}
