/*
 * Reads the grade list from the classpath resource /config/grade.xml. locateXml parses it with
 * dom4j, doReadGradeXml turns each child of the root into an Organization, and getGradeMap indexes
 * those by id. Each call re-reads and re-parses the resource, since nothing is cached.
 */
package com.elrinix.platform.web.common.utilities;

import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.utilities.ConverterUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class GetGradesUtil {
	public static Document locateXml() throws DocumentException {
		InputStream is = GetGradesUtil.class.getResourceAsStream("/config/grade.xml");
		SAXReader reader = new SAXReader();
		return reader.read(is);
	}

	public static List<Organization> doReadGradeXml(Document doc) throws Exception {
		Organization grade = null;
		List<Organization> list = new ArrayList<Organization>();

		Element root = doc.getRootElement();
		// Every direct child of the root becomes one Organization whatever its tag name; its id
		// comes from an attribute named id and its name from a child element named name, and
		// either stays unset when absent.
		Iterator gradeIterator = root.elementIterator();
		while (gradeIterator.hasNext()) {
			grade = new Organization();
			Element element = (Element) gradeIterator.next();
			Iterator attributeIterator = element.attributeIterator();//属性
			while (attributeIterator.hasNext()) {
				Attribute attribute = (Attribute) attributeIterator.next();
				if (attribute.getName().equals("id")) {
					grade.setId(ConverterUtils.convertToLong(attribute.getData().toString()));
				}
			}
			Iterator elementIterator = element.elementIterator();//子节点
			while (elementIterator.hasNext()) {
				Element e = (Element) elementIterator.next();
				if (e.getName().equals("name")) {
					grade.setName((String) e.getData());
				}
			}
			list.add(grade);
		}
		return list;
	}

	public static List<Organization> getGrade() throws Exception {
		Document doc = locateXml();
		return doReadGradeXml(doc);
	}

	/**
	 * 
	 * <p>
	 * Description:获取年级Map
	 * </p>
	 * @return
	 */
	public static Map<Long, String> getGradeMap() {
		Map<Long, String> gradeMap = new HashMap<Long, String>();
		List<Organization> grades = Collections.emptyList();
		try {
			grades = getGrade();
		} catch (Exception e) {
			// Any read or parse failure surfaces as IllegalStateException, so callers get either
			// the full map or an exception, never a partial map.
			throw new IllegalStateException("Failed to load grade configuration", e);
		}
		for (Organization grade : grades) {
			// Grades sharing an id keep the name read last, because put overwrites the earlier
			// one.
			gradeMap.put(grade.getId(), grade.getName());
		}
		return gradeMap;
	}
}
