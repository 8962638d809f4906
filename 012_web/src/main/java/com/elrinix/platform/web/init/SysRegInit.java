/*
 * Loads registry entries from /config/sys-registry.xml into SysRegistry entities, saves them
 * through the common facade's batchUpdate, then calls the registry facade's initToSecond. Each
 * child of the root becomes one entry. Its key attribute sets the key, and its value, name, type
 * and sequence child elements set the value, the name, a numeric type and the sort order.
 * doSysRegInit runs these steps in order, so initToSecond runs only after parsing and the batch
 * call finish without throwing.
 */
package com.elrinix.platform.web.init;

import com.elrinix.platform.entity.SysRegistry;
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

public class SysRegInit {

	/**
	 * Closes the stream in finally whether or not parsing throws; a close error is silently
	 * ignored.
	 */
	public static Document locateXml() throws DocumentException {
		InputStream is = SysRegInit.class.getResourceAsStream("/config/sys-registry.xml");
		try {
			SAXReader reader = new SAXReader();
			return reader.read(is);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static void doReadSysRegXml(Document doc) throws Exception {
		SysRegistry sysRegistry = null;
		List<SysRegistry> list = new ArrayList<SysRegistry>();
		// 节点
		Element root = doc.getRootElement();
		Iterator rootIterator = root.elementIterator();
		while (rootIterator.hasNext()) {
			sysRegistry = new SysRegistry();
			Element registryElement = (Element) rootIterator.next();//registry
			Iterator attributeIterator = registryElement.attributeIterator();//key
			while (attributeIterator.hasNext()) {
				Attribute attribute = (Attribute) attributeIterator.next();
				if (attribute.getName().equals("key")) {
					sysRegistry.setKey((String) attribute.getData());
				}
			}
			Iterator CIterator = registryElement.elementIterator();//value,name,type,sequence
			while (CIterator.hasNext()) {
				Element iElement = (Element) CIterator.next();//value,name,type,sequence
				if (iElement.getName().equals("value")) {
					sysRegistry.setValue((String) iElement.getData());
				} else if (iElement.getName().equals("name")) {
					sysRegistry.setName((String) iElement.getData());
				} else if (iElement.getName().equals("type")) {
					// type and sequence must hold numeric text; e.g. <sequence>10</sequence> gives
					// sort 10L. Non-numeric text throws NumberFormatException and aborts the
					// import before anything is saved.
					sysRegistry.setType(Integer.valueOf((String) iElement.getData()));
				} else if (iElement.getName().equals("sequence")) {
					sysRegistry.setSort(Long.parseLong((String) iElement.getData()));
				}
			}
			list.add(sysRegistry);
		}
		// With an empty root no batch call is made, but doSysRegInit still goes on to
		// initToSecond.
		if (!list.isEmpty()) {
			EjbInvoke.getCommonFacade().batchUpdate(list);
		}
	}
	
	public static void doSysRegInit() throws Exception {
		Document doc = locateXml();
		doReadSysRegXml(doc);
		EjbInvoke.getSysRegistryFacade().initToSecond();
	}
}
