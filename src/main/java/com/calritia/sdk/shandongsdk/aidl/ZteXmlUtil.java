/*
 * Produces three variants of one SOAP updateOrderProduct envelope as StringBuilders, and turns
 * three kinds of XML reply into bean objects kept in HawkStore. Builders and parsers share no
 * state: each builder makes a fresh envelope stamped with the current time, and each parser makes
 * its own DOM parser and result bean per call. Every parser first needs a non-empty Result
 * element, which decides between the success path, an empty-Result failure, and a generic failure
 * after a missing Result or any exception. The parsed data is reachable only through the store,
 * under a key chosen by the parser and, for two of them, by a type argument of "0" or "1".
 */
package com.calritia.sdk.shandongsdk.aidl;

import android.util.Log;

import com.calritia.sdk.shandongsdk.bean.CMHwAuthReturn;
import com.calritia.sdk.shandongsdk.bean.ZTEOrderResult;
import com.calritia.sdk.shandongsdk.bean.ZTEResult;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Builds SOAP request bodies for the updateOrderProduct call and parses the XML replies. Parsed
 * results are stored in HawkStore under fixed keys; the methods return only a boolean.
 */
public class ZteXmlUtil {

    /**
     * 构建带 ContentID 的订购请求 XML
     */
    public static StringBuilder buildContentOrderRequest(String userToken, String categoryId) {
        // Assembles a single-order envelope in which only UserToken and ContentID carry values;
        // SPID, UserID, ProductID and the other bean fields are sent as empty elements. The layout
        // uses SOAP encoding references: orderBeanArray holds one item that points at #id0, and
        // the bean itself is written later as a multiRef. The id attributes and href targets must
        // stay in step if elements are added or renamed.
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
        xml.append("<soapenv:Body>");
        xml.append("<ns1:updateOrderProduct soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"http://service.unifBoss.iptvbss.newyulong.com\">");
        xml.append("<orderBeanArray soapenc:arrayType=\"ns2:OrderBean[1]\" xsi:type=\"soapenc:Array\" xmlns:ns2=\"http://bean.unifBoss.iptvbss.newyulong.com\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">");
        xml.append("<orderBeanArray href=\"#id0\"/></orderBeanArray>");
        // sequenceID is the literal prefix 53 followed by System.currentTimeMillis(), so a clock
        // value of 123456 gives "53123456"; two calls in the same millisecond produce the same
        // sequenceID.
        xml.append("<sequenceID xsi:type=\"xsd:string\">53" + System.currentTimeMillis() + "</sequenceID>");
        xml.append("</ns1:updateOrderProduct>");
        xml.append("<multiRef id=\"id0\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"ns3:OrderBean\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns3=\"http://bean.unifBoss.iptvbss.newyulong.com\">");
        xml.append("<SPID xsi:type=\"xsd:string\"></SPID>");
        xml.append("<UserID xsi:type=\"xsd:string\"></UserID>");
        // Arguments are concatenated as given, without XML escaping; a null argument is written as
        // the four characters null by Java string concatenation.
        xml.append("<UserToken xsi:type=\"xsd:string\">" + userToken + "</UserToken>");
        xml.append("<ProductID xsi:type=\"xsd:string\"></ProductID>");
        xml.append("<ServiceID xsi:type=\"xsd:string\"></ServiceID>");
        // The categoryId parameter is what fills ContentID; there is no separate content-id
        // argument.
        xml.append("<ContentID xsi:type=\"xsd:string\">" + categoryId + "</ContentID>");
        xml.append("<TimeStamp xsi:type=\"xsd:string\"></TimeStamp>");
        xml.append("<IP xsi:type=\"xsd:string\"></IP>");
        xml.append("<MAC xsi:type=\"xsd:string\"></MAC>");
        xml.append("<TransactionID xsi:type=\"xsd:string\"></TransactionID>");
        // continueFlag and operationType are not inline values but references to the multiRef
        // elements id1 and id2, declared after this bean, whose bodies are the integers 0 and 2.
        xml.append("<continueFlag href=\"#id1\"/>");
        xml.append("<operationType href=\"#id2\"/>");
        xml.append("</multiRef>");
        xml.append("<multiRef id=\"id1\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"xsd:int\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">0</multiRef>");
        xml.append("<multiRef id=\"id2\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"xsd:int\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">2</multiRef>");
        xml.append("</soapenv:Body>");
        xml.append("</soapenv:Envelope>");

        // Returns the builder itself rather than a String, so the caller can append more or call
        // toString(); this method keeps no other reference to it.
        return xml;
    }

    /**
     * 构建带 ProductID 的订购请求 XML
     */
    public static StringBuilder buildProductOrderRequest(String userId, String userToken, String productId) {
        // Same envelope and reference layout as buildContentOrderRequest, but fills UserID,
        // UserToken and ProductID, leaves ContentID empty, and adds an Action element between
        // ContentID and TimeStamp.
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
        xml.append("<soapenv:Body>");
        xml.append("<ns1:updateOrderProduct soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"http://service.unifBoss.iptvbss.newyulong.com\">");
        xml.append("<orderBeanArray soapenc:arrayType=\"ns2:OrderBean[1]\" xsi:type=\"soapenc:Array\" xmlns:ns2=\"http://bean.unifBoss.iptvbss.newyulong.com\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">");
        xml.append("<orderBeanArray href=\"#id0\"/></orderBeanArray>");
        // Same time-based sequenceID scheme as the content request, including the shared prefix.
        xml.append("<sequenceID xsi:type=\"xsd:string\">53" + System.currentTimeMillis() + "</sequenceID>");
        xml.append("</ns1:updateOrderProduct>");
        xml.append("<multiRef id=\"id0\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"ns3:OrderBean\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns3=\"http://bean.unifBoss.iptvbss.newyulong.com\">");
        xml.append("<SPID xsi:type=\"xsd:string\"></SPID>");
        xml.append("<UserID xsi:type=\"xsd:string\">" + userId + "</UserID>");
        xml.append("<UserToken xsi:type=\"xsd:string\">" + userToken + "</UserToken>");
        xml.append("<ProductID xsi:type=\"xsd:string\">" + productId + "</ProductID>");
        xml.append("<ServiceID xsi:type=\"xsd:string\"></ServiceID>");
        xml.append("<ContentID xsi:type=\"xsd:string\"></ContentID>");
        // Action appears only in this variant; its value 1 is constant and is not taken from any
        // parameter.
        xml.append("<Action xsi:type=\"xsd:string\">1</Action>");
        xml.append("<TimeStamp xsi:type=\"xsd:string\"></TimeStamp>");
        xml.append("<IP xsi:type=\"xsd:string\"></IP>");
        xml.append("<MAC xsi:type=\"xsd:string\"></MAC>");
        xml.append("<TransactionID xsi:type=\"xsd:string\"></TransactionID>");
        xml.append("<continueFlag href=\"#id1\"/>");
        xml.append("<operationType href=\"#id2\"/>");
        xml.append("</multiRef>");
        xml.append("<multiRef id=\"id1\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"xsd:int\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">0</multiRef>");
        xml.append("<multiRef id=\"id2\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"xsd:int\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">2</multiRef>");
        xml.append("</soapenv:Body>");
        xml.append("</soapenv:Envelope>");

        return xml;
    }

    /**
     * 构建带 SMSID 的请求 XML
     */
    public static StringBuilder buildSmsRequest(String userId, String userToken, String smsid) {
        // Uses a shorter bean than the order builders: only UserID, UserToken, SMSID and an empty
        // TransactionID, with no SPID, ProductID, ContentID, TimeStamp, IP or MAC elements. It
        // keeps the same id0/id1/id2 reference structure and the same 0 and 2 values.
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
        xml.append("<soapenv:Body>");
        xml.append("<ns1:updateOrderProduct soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns1=\"http://service.unifBoss.iptvbss.newyulong.com\">");
        xml.append("<orderBeanArray soapenc:arrayType=\"ns2:OrderBean[1]\" xsi:type=\"soapenc:Array\" xmlns:ns2=\"http://bean.unifBoss.iptvbss.newyulong.com\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">");
        xml.append("<orderBeanArray href=\"#id0\"/></orderBeanArray>");
        xml.append("<sequenceID xsi:type=\"xsd:string\">53" + System.currentTimeMillis() + "</sequenceID>");
        xml.append("</ns1:updateOrderProduct>");
        xml.append("<multiRef id=\"id0\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"ns3:OrderBean\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:ns3=\"http://bean.unifBoss.iptvbss.newyulong.com\">");
        xml.append("<UserID xsi:type=\"xsd:string\">" + userId + "</UserID>");
        xml.append("<UserToken xsi:type=\"xsd:string\">" + userToken + "</UserToken>");
        xml.append("<SMSID xsi:type=\"xsd:string\">" + smsid + "</SMSID>");
        xml.append("<TransactionID xsi:type=\"xsd:string\"></TransactionID>");
        xml.append("<continueFlag href=\"#id1\"/>");
        xml.append("<operationType href=\"#id2\"/>");
        xml.append("</multiRef>");
        xml.append("<multiRef id=\"id1\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"xsd:int\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">0</multiRef>");
        xml.append("<multiRef id=\"id2\" soapenc:root=\"0\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" xsi:type=\"xsd:int\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">2</multiRef>");
        xml.append("</soapenv:Body>");
        xml.append("</soapenv:Envelope>");

        return xml;
    }

    /**
     * 解析短信请求返回的 XML，结果存入 zteSMS
     */
    public static boolean parseSmsResponse(String result) {
        // A fresh ZTEResult is built per call and written under zteSMS on every path that returns:
        // parsed, empty Result, or missing Result and exceptions.
        ZTEResult zteResult = new ZTEResult();

        // result.getBytes() runs before any try block, so a null result throws
        // NullPointerException to the caller and nothing is stored. The bytes use the platform
        // default charset.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(result.getBytes());
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // With this feature on, a reply that contains a DOCTYPE declaration fails in parse and
            // ends in the generic failure path below.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // 解析器不支持该特性时按默认设置解析
        }
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(inputStream);
            Element rootElement = doc.getDocumentElement();
            // getElementsByTagName searches every descendant of the root in document order, and
            // item(0) takes the first match, so Result may sit at any depth inside the SOAP body.
            // The factory is not namespace-aware, so matching is on the tag name exactly as
            // written; an element written with a prefix, such as x:Result, would not match.
            Element Result = (Element) rootElement.getElementsByTagName("Result").item(0);
            if (Result != null) {
                // A Result with no child nodes, as in <Result/>, takes the else branch below. One
                // whose first child is not a text node passes this check but yields a null node
                // value, which Integer.valueOf rejects with an exception that the catch handles.
                if (Result.getFirstChild() != null) {


                    // Result must be optionally signed decimal integer text: "0" is stored as 0,
                    // while " 0" with a leading space, or "OK", throws NumberFormatException. The
                    // catch then leads to the generic failure, which stores the bean with
                    // ParseResult 2.
                    zteResult.setResult(Integer.valueOf(Result.getFirstChild().getNodeValue()));

                    // Optional field: an absent or empty element leaves the bean's field unset.
                    // Only the first child's node value is read, so text split across several
                    // child nodes, such as around a comment, keeps just the first piece.
                    Element UserID = (Element) rootElement.getElementsByTagName("UserID").item(0);
                    if (UserID != null && UserID.getFirstChild() != null) {
                        zteResult.setUserID(UserID.getFirstChild().getNodeValue());
                    }


                    Element TransactionID = (Element) rootElement.getElementsByTagName("TransactionID").item(0);
                    if (TransactionID != null && TransactionID.getFirstChild() != null) {
                        zteResult.setTransactionID(TransactionID.getFirstChild().getNodeValue());
                    }

                    Log.e(DateUtil.TAG, "ZTEUtil,中兴返回数据解析成功！");
                    // ParseResult 1 with 解析成功 marks success; the failure paths below use 2, with a
                    // message that tells an empty Result apart from other errors.
                    zteResult.setParseResult(1);
                    zteResult.setParseResultStr("解析成功");

                    HawkStore.putObject("zteSMS", zteResult);
                    return true;

                } else {
                    // Reached when the Result element exists but has no children; the stored bean
                    // holds no parsed fields.
                    Log.e(DateUtil.TAG, "VodMovie,中兴返回数据解析失败！");
                    zteResult.setParseResult(2);
                    zteResult.setParseResultStr("解析XML出错，Result是空的！");
                    HawkStore.putObject("zteSMS", zteResult);
                    return false;
                }
            }
        } catch (Exception e) {
            // Exceptions from parser creation, parsing, casting or number conversion are printed
            // and not rethrown; control continues to the generic failure below.
            e.printStackTrace();
        }
        // Shared failure path for a missing Result element, where the if above is skipped, and for
        // any caught exception; fields set before an exception stay in the stored bean.
        Log.e(DateUtil.TAG, "ZTEUtil,中兴返回数据解析失败！");
        zteResult.setParseResult(2);
        zteResult.setParseResultStr("解析XML出错");
        HawkStore.putObject("zteSMS", zteResult);
        return false;

    }

    /**
     * 解析中兴鉴权返回的 XML，type 为 "0" 时存为直播结果，为 "1" 时存为点播结果
     */
    public static boolean parseProductListResponse(String result, String type) {
        // Parses a reply with top-level account fields plus any number of ProductMO entries,
        // producing a ZTEResult and, on success only, a CMHwAuthReturn derived from it. A type
        // other than "0" or "1" still parses and returns the same boolean, but stores nothing.
        ZTEResult zteResult = new ZTEResult();
        List<ZTEResult.ProductListBean> productListBeans = new ArrayList<>();
        ZTEResult.ProductListBean productListBean = new ZTEResult.ProductListBean();

        // As in parseSmsResponse, a null result throws here, outside the try, and nothing is
        // stored.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(result.getBytes());
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // 解析器不支持该特性时按默认设置解析
        }
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(inputStream);
            Element rootElement = doc.getDocumentElement();
            // Result is located the same way as in parseSmsResponse, and its text must again be an
            // integer for setResult below.
            Element Result = (Element) rootElement.getElementsByTagName("Result").item(0);
            if (Result != null) {
                if (Result.getFirstChild() != null) {


                    zteResult.setResult(Integer.valueOf(Result.getFirstChild().getNodeValue()));

                    Element UserID = (Element) rootElement.getElementsByTagName("UserID").item(0);
                    if (UserID != null && UserID.getFirstChild() != null) {
                        zteResult.setUserID(UserID.getFirstChild().getNodeValue());
                    }

                    // This lookup is document-wide, so when a ProductMO entry with its own
                    // ProductID child comes before any top-level ProductID in the reply, that
                    // first ProductMO's value is what lands in the top-level field.
                    Element ProductID = (Element) rootElement.getElementsByTagName("ProductID").item(0);
                    if (ProductID != null && ProductID.getFirstChild() != null) {
                        zteResult.setProductID(ProductID.getFirstChild().getNodeValue());
                    }

                    Element ServiceID = (Element) rootElement.getElementsByTagName("ServiceID").item(0);
                    if (ServiceID != null && ServiceID.getFirstChild() != null) {
                        zteResult.setServiceID(ServiceID.getFirstChild().getNodeValue());
                    }

                    Element ContentID = (Element) rootElement.getElementsByTagName("ContentID").item(0);
                    if (ContentID != null && ContentID.getFirstChild() != null) {
                        zteResult.setContentID(ContentID.getFirstChild().getNodeValue());
                    }

                    Element STBID = (Element) rootElement.getElementsByTagName("STBID").item(0);
                    if (STBID != null && STBID.getFirstChild() != null) {
                        zteResult.setSTBID(STBID.getFirstChild().getNodeValue());
                    }

                    Element IP = (Element) rootElement.getElementsByTagName("IP").item(0);
                    if (IP != null && IP.getFirstChild() != null) {
                        zteResult.setIP(IP.getFirstChild().getNodeValue());
                    }

                    Element MAC = (Element) rootElement.getElementsByTagName("MAC").item(0);
                    if (MAC != null && MAC.getFirstChild() != null) {
                        zteResult.setMAC(MAC.getFirstChild().getNodeValue());
                    }

                    Element TransactionID = (Element) rootElement.getElementsByTagName("TransactionID").item(0);
                    if (TransactionID != null && TransactionID.getFirstChild() != null) {
                        zteResult.setTransactionID(TransactionID.getFirstChild().getNodeValue());
                    }

                    Element ExpiredTime = (Element) rootElement.getElementsByTagName("ExpiredTime").item(0);
                    if (ExpiredTime != null && ExpiredTime.getFirstChild() != null) {
                        zteResult.setExpiredTime(ExpiredTime.getFirstChild().getNodeValue());
                    }

                    Element Balance = (Element) rootElement.getElementsByTagName("Balance").item(0);
                    if (Balance != null && Balance.getFirstChild() != null) {
                        zteResult.setBalance(Balance.getFirstChild().getNodeValue());
                    }

                    // ProductMO elements are collected from anywhere under the root, and the
                    // logged number is their count. Zero elements give an empty product list
                    // rather than a failure.
                    NodeList productMO = rootElement.getElementsByTagName("ProductMO");
                    Log.e(DateUtil.TAG, "VodMovie,！==" + productMO.getLength());
                    for (int i = 0; i < productMO.getLength(); i++) {
                        productListBean = new ZTEResult.ProductListBean();
                        // getChildNodes returns direct children only, so tags nested deeper inside
                        // a ProductMO are not read; whitespace and other non-element nodes are
                        // skipped by the type check.
                        NodeList nodeList = productMO.item(i).getChildNodes();

                        for (int j = 0; j < nodeList.getLength(); j++) {
                            if (nodeList.item(j).getNodeType() == Element.ELEMENT_NODE) {
                                // Each recognised tag sets one field through getTextContent, which
                                // joins all text beneath the element, unlike the getFirstChild
                                // reads above. Unknown tags fall to default and are ignored; if a
                                // tag repeats, the later one overwrites the earlier.
                                switch (nodeList.item(j).getNodeName()) {
                                    case "ProductID":
                                        productListBean.setProductID(nodeList.item(j).getTextContent());
                                        break;
                                    case "ProductName":
                                        productListBean.setProductName(nodeList.item(j).getTextContent());
                                        break;
                                    case "Fee":
                                        productListBean.setFee(nodeList.item(j).getTextContent());
                                        break;
                                    case "PurchaseType":
                                        productListBean.setPurchaseType(nodeList.item(j).getTextContent());
                                        break;
                                    case "ProductDesc":
                                        productListBean.setProductDesc(nodeList.item(j).getTextContent());
                                        break;
                                    case "ListPrice":
                                        productListBean.setListPrice(nodeList.item(j).getTextContent());
                                        break;
                                    case "RentalTerm":
                                        productListBean.setRentalTerm(nodeList.item(j).getTextContent());
                                        break;
                                    case "LimitTimes":
                                        productListBean.setLimitTimes(nodeList.item(j).getTextContent());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // One bean is added per ProductMO even when none of its children matched,
                        // so the list size equals the ProductMO count.
                        productListBeans.add(productListBean);
                    }

                    Log.e(DateUtil.TAG, "VodMovie,中兴返回数据解析成功！");
                    zteResult.setProductListBeans(productListBeans);
                    zteResult.setParseResult(1);
                    zteResult.setParseResultStr("解析成功");

                    // 初始化 直播和点播各自的 CMHwAuth 对象
                    CMHwAuthReturn cmHwAuthReturn = new CMHwAuthReturn();
                    // Copies only three fields per product: ProductID to productid, ProductName to
                    // name, and ListPrice to price. Fee, PurchaseType, ProductDesc, RentalTerm and
                    // LimitTimes are not carried over. For example, a ProductMO with ProductID P1,
                    // ProductName Basic, Fee 5 and ListPrice 10 becomes productid P1, name Basic,
                    // price 10.
                    List<CMHwAuthReturn.ProductlistBean> productlistBeans = new ArrayList<>();
                    CMHwAuthReturn.ProductlistBean productlistBean = new CMHwAuthReturn.ProductlistBean();
                    // Order follows productListBeans, which follows the document order of the
                    // ProductMO elements, so index i in both lists describes the same product.
                    for (int i = 0; i < productListBeans.size(); i++) {
                        productlistBean = new CMHwAuthReturn.ProductlistBean();
                        productlistBean.setProductid(productListBeans.get(i).getProductID());
                        productlistBean.setName(productListBeans.get(i).getProductName());
                        productlistBean.setPrice(productListBeans.get(i).getListPrice());
                        productlistBeans.add(productlistBean);
                    }
                    cmHwAuthReturn.setProductlist(productlistBeans);

                    // A null type throws NullPointerException here. The catch sends it to the
                    // failure path, whose own type.equals call then throws it on to the caller.
                    if (type.equals("0")) {
                        HawkStore.putObject("liveCMHwAuth", cmHwAuthReturn);
                        HawkStore.putObject("liveZTEResult", zteResult);
                    } else if (type.equals("1")) {
                        HawkStore.putObject("vodCMHwAuth", cmHwAuthReturn);
                        HawkStore.putObject("vodZTEResult", zteResult);
                    }
                    // Returns true once parsing succeeds, whether or not type matched a store key.
                    return true;

                } else {
                    Log.e(DateUtil.TAG, "VodMovie,中兴返回数据解析失败！");
                    zteResult.setParseResult(2);
                    zteResult.setParseResultStr("解析XML出错，Result是空的！");
                    // The failure branches write only the ZTEResult key; the CMHwAuth key for that
                    // type is not written on these paths.
                    if (type.equals("0")) {
                        HawkStore.putObject("liveZTEResult", zteResult);
                    } else if (type.equals("1")) {
                        HawkStore.putObject("vodZTEResult", zteResult);
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(DateUtil.TAG, "VodMovie,中兴返回数据解析失败！");
        zteResult.setParseResult(2);
        zteResult.setParseResultStr("解析XML出错");
        if (type.equals("0")) {
            HawkStore.putObject("liveZTEResult", zteResult);
        } else if (type.equals("1")) {
            HawkStore.putObject("vodZTEResult", zteResult);
        }
        return false;
    }

    /**
     * 中兴直播和点播，请求计费订单信息，返回数据解析
     */
    public static boolean parseOrderResultResponse(String result, String type) {

        // Unlike the other parsers, ZTEOrderResult gets no parse status. Success and failure store
        // the same bean type, and only the returned boolean and which fields are set tell them
        // apart.
        ZTEOrderResult zteOrderResult = new ZTEOrderResult();

        ByteArrayInputStream inputStream = new ByteArrayInputStream(result.getBytes());
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // 解析器不支持该特性时按默认设置解析
        }
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(inputStream);
            Element rootElement = doc.getDocumentElement();
            Element Result = (Element) rootElement.getElementsByTagName("Result").item(0);
            if (Result != null) {
                if (Result.getFirstChild() != null) {


                    // The raw text is stored without conversion, so non-numeric values do not fail
                    // here; a first child that is not text stores null rather than throwing.
                    zteOrderResult.setResult(Result.getFirstChild().getNodeValue());

                    // Twelve optional fields follow the same pattern: the first element of that
                    // name anywhere in the document, the first child's node value, and a skip when
                    // the element is absent or empty.
                    Element Description = (Element) rootElement.getElementsByTagName("Description").item(0);
                    if (Description != null && Description.getFirstChild() != null) {
                        zteOrderResult.setDescription(Description.getFirstChild().getNodeValue());
                    }

                    Element UserID = (Element) rootElement.getElementsByTagName("UserID").item(0);
                    if (UserID != null && UserID.getFirstChild() != null) {
                        zteOrderResult.setUserId(UserID.getFirstChild().getNodeValue());
                    }

                    Element UserToken = (Element) rootElement.getElementsByTagName("UserToken").item(0);
                    if (UserToken != null && UserToken.getFirstChild() != null) {
                        zteOrderResult.setUserToken(UserToken.getFirstChild().getNodeValue());
                    }

                    Element ContentID = (Element) rootElement.getElementsByTagName("ContentID").item(0);
                    if (ContentID != null && ContentID.getFirstChild() != null) {
                        zteOrderResult.setContentID(ContentID.getFirstChild().getNodeValue());
                    }

                    Element ServiceID = (Element) rootElement.getElementsByTagName("ServiceID").item(0);
                    if (ServiceID != null && ServiceID.getFirstChild() != null) {
                        zteOrderResult.setServiceID(ServiceID.getFirstChild().getNodeValue());
                    }

                    Element ProductID = (Element) rootElement.getElementsByTagName("ProductID").item(0);
                    if (ProductID != null && ProductID.getFirstChild() != null) {
                        zteOrderResult.setProductID(ProductID.getFirstChild().getNodeValue());
                    }

                    Element SPID = (Element) rootElement.getElementsByTagName("SPID").item(0);
                    if (SPID != null && SPID.getFirstChild() != null) {
                        zteOrderResult.setSPID(SPID.getFirstChild().getNodeValue());
                    }

                    Element TransactionID = (Element) rootElement.getElementsByTagName("TransactionID").item(0);
                    if (TransactionID != null && TransactionID.getFirstChild() != null) {
                        zteOrderResult.setTransactionID(TransactionID.getFirstChild().getNodeValue());
                    }

                    Element ExpiredTime = (Element) rootElement.getElementsByTagName("ExpiredTime").item(0);
                    if (ExpiredTime != null && ExpiredTime.getFirstChild() != null) {
                        zteOrderResult.setExpiredTime(ExpiredTime.getFirstChild().getNodeValue());
                    }

                    Element Balance = (Element) rootElement.getElementsByTagName("Balance").item(0);
                    if (Balance != null && Balance.getFirstChild() != null) {
                        zteOrderResult.setBalance(Balance.getFirstChild().getNodeValue());
                    }

                    // Fee and PurchaseType are read as single values, taken from the first
                    // matching element wherever it appears in the reply.
                    Element Fee = (Element) rootElement.getElementsByTagName("Fee").item(0);
                    if (Fee != null && Fee.getFirstChild() != null) {
                        zteOrderResult.setFee(Fee.getFirstChild().getNodeValue());
                    }

                    Element PurchaseType = (Element) rootElement.getElementsByTagName("PurchaseType").item(0);
                    if (PurchaseType != null && PurchaseType.getFirstChild() != null) {
                        zteOrderResult.setPurchaseType(PurchaseType.getFirstChild().getNodeValue());
                    }

                    Log.e(DateUtil.TAG, "VodMovie,中兴返回数据解析成功！");
                    // type "0" stores under liveZTEOrderResult and "1" under vodZTEOrderResult;
                    // any other value stores nothing. A null type throws here, passes through the
                    // catch, and is thrown again to the caller by the failure path's own check.
                    if (type.equals("0")) {
                        HawkStore.putObject("liveZTEOrderResult", zteOrderResult);
                    } else if (type.equals("1")) {
                        HawkStore.putObject("vodZTEOrderResult", zteOrderResult);
                    }

                    return true;

                } else {
                    // The bean stored here carries no fields at all, since nothing is set before
                    // the empty-Result check.
                    Log.e(DateUtil.TAG, "VodMovie,中兴返回数据解析失败！");
                    if (type.equals("0")) {
                        HawkStore.putObject("liveZTEOrderResult", zteOrderResult);
                    } else if (type.equals("1")) {
                        HawkStore.putObject("vodZTEOrderResult", zteOrderResult);
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Covers a missing Result element and any caught exception; the stored bean may hold
        // fields set before the exception.
        Log.e(DateUtil.TAG, "VodMovie,中兴返回数据解析失败！");
        if (type.equals("0")) {
            HawkStore.putObject("liveZTEOrderResult", zteOrderResult);
        } else if (type.equals("1")) {
            HawkStore.putObject("vodZTEOrderResult", zteOrderResult);
        }
        return false;
    }
}
