/*
 * Reads role definitions from /config/role.xml and sends them as Role entities to the common
 * facade's batchUpdate in a single call. doRoleInit parses the resource with locateXml and passes
 * the document to doReadRoleXml. That method turns each child of the root into one Role: the id
 * attribute becomes the numeric id, and the type, name and description child elements fill the
 * remaining fields.
 */
package com.elrinix.platform.web.init;

import com.elrinix.platform.entity.Role;
import com.elrinix.platform.utilities.EjbInvoke;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class RoleInit {

	/**
	 * Parses with SAXReader and closes the stream in finally whether or not parsing throws; a
	 * close error is ignored.
	 */
	public static Document locateXml() throws DocumentException {
		InputStream is = RoleInit.class.getResourceAsStream("/config/role.xml");
		try {
			SAXReader reader = new SAXReader();
			return reader.read(is);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// the document has already been read or has failed; nothing more to do
				}
			}
		}
	}

	public static void doReadRoleXml(Document doc) throws Exception {
		Role role = null;
		List<Role> list = new ArrayList<Role>();
		// 节点
		Element root = doc.getRootElement();
		Iterator rootIterator = root.elementIterator();
		while (rootIterator.hasNext()) {//一堆role
			role = new Role();
			Element roleElement = (Element) rootIterator.next();//role
			Iterator attributeIterator = roleElement.attributeIterator();//id
			while (attributeIterator.hasNext()) {
				Attribute attribute = (Attribute) attributeIterator.next();
				if (attribute.getName().equals("id")) {
					// Long.parseLong throws NumberFormatException on non-numeric text, which
					// propagates out and ends the import before batchUpdate is reached.
					role.setId(Long.parseLong((String) attribute.getData()));
				}
			}
			Iterator CIterator = roleElement.elementIterator();//type,description,name
			while (CIterator.hasNext()) {
				Element iElement = (Element) CIterator.next();//type,description,name
				if (iElement.getName().equals("type")) {
					// The type text is parsed as an int, e.g. <type>2</type> gives roleType 2;
					// child names other than type, name and description are skipped.
					role.setRoleType(Integer.parseInt(iElement.getData().toString()));
				} else if (iElement.getName().equals("name")) {
					role.setName((String) iElement.getData());
				} else if (iElement.getName().equals("description")) {
					role.setDescription((String) iElement.getData());
				}
			}
			list.add(role);
		}
		// All roles go in one batch; when the root has no children, no call is made.
		if (!list.isEmpty()) {
			EjbInvoke.getCommonFacade().batchUpdate(list);
		}
	}
	
	public static void doRoleInit() throws Exception {
		Document doc = locateXml();
		doReadRoleXml(doc);
	}
}
