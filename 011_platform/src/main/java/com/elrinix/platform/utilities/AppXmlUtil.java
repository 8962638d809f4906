/*
 * Imports application records from an XML stream and saves them in one batch. Each child of the
 * root becomes an Application, filled first from its attributes and then from its child elements
 * through setApplicationProperty. If a record is already stored under the same id, that record's
 * name, description, status, version and type fields replace the XML values.
 * setApplicationDefaultProperty then grants everyone-read permission where the type calls for it,
 * and the list goes to the common facade from EjbInvoke.
 */
package com.elrinix.platform.utilities;

import com.elrinix.platform.common.enums.AppResetStatus;
import com.elrinix.platform.common.enums.AppType;
import com.elrinix.platform.entity.Application;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;

public class AppXmlUtil {
    /**
     * Returns the saved list, or null when the root has no children; parse and lookup errors reach
     * the caller.
     */
    public static List<Application> updateApplication(InputStream inputStream) throws Exception {
        Document document = XMLFileUtils.loadXmlFile(inputStream);
        return doReadAppXml(document);
    }
    
    
    /**
     * 读取根元素下的每个应用节点,合并已有应用的数据后批量更新
     */
    private static List<Application> doReadAppXml(Document document) throws Exception {
        Application application = null;
        Element root = document.getRootElement();
        List<Application> applications = new ArrayList<Application>();
        for (Iterator<?> it = root.elementIterator(); it.hasNext();) {
            application = new Application();
            Element appElement = (Element) it.next();
            // Attributes are applied before child elements, so with id="5" as an attribute and
            // <id>7</id> as a child, the id ends up 7.
            for (@SuppressWarnings("unchecked")
            Iterator<Attribute> attributeIterator = appElement.attributeIterator(); attributeIterator.hasNext();) {
                Attribute attr = attributeIterator.next();
                setApplicationProperty(application, attr.getName(), attr.getData().toString());
            }
            for (@SuppressWarnings("unchecked")
            Iterator<Element> appIte = appElement.elementIterator(); appIte.hasNext();) {
                Element element = appIte.next();
                setApplicationProperty(application, element.getName(), element.getData().toString());
            }
            Application app = null ;
            // Without an id no stored record is looked up. A failed lookup aborts the import.
            if(null != application.getId() ){
              try {
                app = EjbInvoke.getApplicationFacade().get(application.getId());
            } catch (Exception e) {
                throw e;
            }
            }
            // After this copy only id, appType, url and version from the XML survive; XML values
            // for name, description and active are overwritten by the stored record.
            if(null != app ){
                application.setName(app.getName());
                application.setDescription(app.getDescription());
                application.setActive(app.getActive());
                application.setLatestVersion(app.getLatestVersion());
                application.setLimitTime(app.getLimitTime());
                application.setSourceType(app.getSourceType());
                application.setModuleType(app.getModuleType());
                application.setPayType(app.getPayType());
            }
            // The permission call runs before the batch update, using the id from the XML.
            setApplicationDefaultProperty(application);
            application.setReset( AppResetStatus.NORMAL.getCode());
            applications.add(application);
        }
        // An empty document makes no back-end call and yields null, not an empty list.
        if (!applications.isEmpty()) {
            EjbInvoke.getCommonFacade().batchUpdate(applications);
            return applications;
        }
        return null;
    }

    /**
     * A failure to grant the permission is printed and swallowed, so the import goes on.
     */
    private static void setApplicationDefaultProperty(Application app) {
        if (AppType.USE_BY_EVERYONE_HAS_MANAGER.getCode().equals(app.getAppType())
                || AppType.USE_BY_EVERYONE.getCode().equals(app.getAppType())) {
            try {
                EjbInvoke.getAppPermissionFacade().addReadPermissionForEveryone(app.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Unknown names are ignored. An empty id, appType or active leaves the field null; a
     * non-numeric id throws NumberFormatException, while a non-numeric appType or active becomes
     * null.
     */
    private static void setApplicationProperty(Application application, String name, String value) {
        if (null == application) {
            application = new Application();
        }
        if ("id".equals(name)) {
            application.setId(ConverterUtils.convertToLong(value));
        } else if ("appType".equals(name)) {
            application.setAppType(ConverterUtils.convertToInteger(value));
        } else if ("name".equals(name)) {
            application.setName(value);
        } else if ("description".equals(name)) {
            application.setDescription(value);
        } else if ("url".equals(name)) {
            application.setUrl(value);
        } else if ("active".equals(name)) {
            application.setActive(ConverterUtils.convertToInteger(value));
        } else if ("version".equals(name)) {
            application.setVersion(value);
        }
    }
}
