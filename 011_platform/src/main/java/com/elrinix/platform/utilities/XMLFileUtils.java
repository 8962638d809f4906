/*
 * Parses XML with dom4j from a file path or a stream and finds elements by attribute value. Both
 * loaders get their reader from createSaxReader, which turns off external general and parameter
 * entities. findElement uses getAttributeValue to test each candidate child.
 */
package com.elrinix.platform.utilities;

import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * XML文件处理工具类
 */
public class XMLFileUtils {
	/**
	 * 加载XML文档
	 * 
	 * @param xmlFile
	 *            XML文件
	 * @return 返回一个XML档案
	 */
	public static Document loadXmlFile(String xmlFile) {
		SAXReader saxReader = createSaxReader();
		Document doc = null;
		try {
			String header = null;
			if (xmlFile.startsWith("/")) {
				header = "file://";
			} else {
				header = "file:///";
			}
			doc = saxReader.read(new URL(header + xmlFile));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return doc;
	}
	
	/**
	 * 加载XML文档数据流
	 *            XML文件
	 * @return 返回一个XML档案
	 */
	public static Document loadXmlFile(InputStream inputStream) throws DocumentException {
		SAXReader saxReader = createSaxReader();
		// Unlike the path loader, parse errors here propagate as DocumentException.
		return saxReader.read(inputStream);
	}

	/**
	 * 创建不解析外部实体的SAXReader
	 */
	private static SAXReader createSaxReader() {
		SAXReader saxReader = new SAXReader();
		try {
			saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException ex) {
			ex.printStackTrace();
		}
		return saxReader;
	}

	/**
	 * 获取节点的指定属性的值.
	 * 
	 * @param oneElement
	 *            要取值的节点
	 * @param attrName
	 *            节点的属性名
	 * @return 指定属性的值
	 */
	public static String getAttributeValue(Element oneElement, String attrName) {
		String attrValue = null;
		Iterator iter = oneElement.attributeIterator(); // 获取属性迭代器
		while (iter.hasNext()) {
			Attribute attribute = (Attribute) iter.next(); // 获取属性
			// The first attribute with a matching name wins, and the result is null when none
			// matches.
			if (attribute.getName().equals(attrName)) {
				attrValue = (String) attribute.getData(); // 获取属性值
				break;
			}
		}
		return attrValue;
	}

	/**
	 * 查找指定名称节点的指定属性值的节点.
	 * 
	 * @param oneElement
	 *            节点查找对象
	 * @param elementName
	 *            要查找的节点名称
	 * @param attrName
	 *            节点的属性名
	 * @param attrValue
	 *            节点的属性值
	 * @return 查找到的节点或null
	 */
	public static Element findElement(Element oneElement, String elementName,
			String attrName, String attrValue) {
		Element toFindElement = null;
		Iterator iter = oneElement.elementIterator(elementName);
		while (iter.hasNext()) {
			Element tempElement = (Element) iter.next();
			String tempValue = getAttributeValue(tempElement, attrName);
			// Only direct children named elementName are checked, and the first match is returned;
			// a null attrValue never matches, because equals(null) is false.
			if (tempValue != null && tempValue.equals(attrValue)) {
				toFindElement = tempElement;
				break;
			}
		}
		return toFindElement;
	}

	private XMLFileUtils() {
		
	}
}
