/*
 * Loads code-table entries from the classpath resource /config/code-tables.xml and turns them into
 * CodeTable entities, which it passes to the common facade's batchUpdate. doCodeInit parses the
 * document, then doReadCodeXml walks root, then groups, then items, building one CodeTable for
 * each item. Each CodeTable is filled through setProperty, first from the group's attributes and
 * then from the item's own attributes. Rows are sent in batches of 500, with a final call for the
 * remainder.
 */
package com.elrinix.platform.web.init;

import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.entity.CodeTableId;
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

public class CodeTablesInit {

	private final static String DESCRIPTION = "description";
	private final static String ID = "id";
	private final static String PID = "pid";
	private final static String NAME = "name";
	private final static String VALUE = "value";

	private static final String XML_PATH = "/config/code-tables.xml";

	/**
	 * Parses the resource with dom4j's SAXReader and closes the stream in finally, whether or not
	 * parsing throws; a close error is ignored so it cannot replace the parse result.
	 */
	private static Document getXmlDocument() throws DocumentException {
		InputStream is = CodeTablesInit.class.getResourceAsStream(XML_PATH);
		try {
			SAXReader reader = new SAXReader();
			return reader.read(is);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// nothing more to do once the document has been read
				}
			}
		}
	}

	public static void doReadCodeXml(Document doc) throws Exception {
		CodeTable codeTable = null;
		List<CodeTable> codeTables = new ArrayList<CodeTable>();
		// 节点
		Element root = doc.getRootElement();
		Iterator rootIterator = root.elementIterator();
		// codeType
		while (rootIterator.hasNext()) {// 相当于每种类型
			Element group = (Element) rootIterator.next();
			// type节点之间的孩子name,value,desc
			Iterator CIterator = group.elementIterator();
			while (CIterator.hasNext()) {
				codeTable = new CodeTable();
				Element item = (Element) CIterator.next();// name,value,desc
				
				// Group attributes are applied before the item's, so an item attribute with the
				// same name overwrites the group value; e.g. group id="sex" with item value="1"
				// name="Male" gives codeType "sex", codeId "1" and name "Male".
				Iterator groupAttributeIterator = group.attributeIterator();
				while (groupAttributeIterator.hasNext()) {
					Attribute attribute = (Attribute) groupAttributeIterator.next();
					setProperty(attribute, codeTable);
				}
				
				// item里面的属性
				Iterator itemIterator = item.attributeIterator();
				while (itemIterator.hasNext()) {
					Attribute attribute = (Attribute) itemIterator.next();
					setProperty(attribute, codeTable);
				}
				codeTables.add(codeTable);
				// Flushing at exactly 500 and starting a fresh list means no single call carries
				// more than 500 rows; with 1200 items the calls carry 500, 500, then 200 at the
				// final flush.
				if (codeTables.size() == 500) {// 每500条执行一次批量更新
					batchAddCodeTables(codeTables);
					codeTables = new ArrayList<CodeTable>();
				}
			}
		}
		batchAddCodeTables(codeTables);
	}

	/**
	 * value and id fill the composite key (codeId, codeType), while name, pid and description fill
	 * plain fields; other attribute names are ignored, but the key object is still set. Reusing
	 * the existing id keeps key parts set by earlier attributes.
	 */
	private static void setProperty(Attribute attribute, CodeTable codeTable) {
		CodeTableId codeTableId = new CodeTableId();
		if (codeTable.getId() != null)
			codeTableId = codeTable.getId();
		String name = attribute.getName();
		String data = (String) attribute.getData();
		if (VALUE.equals(name)) {
			codeTableId.setCodeId(data);
		} else if (NAME.equals(name)) {
			codeTable.setName(data);
		} else if (PID.equals(name)) {
			codeTable.setPid(data);
		} else if (DESCRIPTION.equals(name)) {
			codeTable.setDescription(data);
		} else if (ID.equals(name)) {
			codeTableId.setCodeType(data);
		}
		codeTable.setId(codeTableId);
	}

	/**
	 * Skipping an empty list means that when the item count is an exact multiple of 500, the final
	 * flush makes no extra call.
	 */
	private static void batchAddCodeTables(List<CodeTable> codeTables) throws Exception {
		if (!codeTables.isEmpty()) {
			EjbInvoke.getCommonFacade().batchUpdate(codeTables);
		}
	}

	public static void doCodeInit() throws Exception {
		Document doc = getXmlDocument();
		doReadCodeXml(doc);
	}
}
