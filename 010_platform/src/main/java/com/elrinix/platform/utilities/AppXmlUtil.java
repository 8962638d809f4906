/*
 * Loads application definitions from an XML stream and saves them together in one batch. Each
 * child element of the root becomes one Application, filled first from its attributes and then
 * from its child elements. When an application with the parsed id is already stored, several
 * stored fields replace the parsed values. Permissions are granted through the
 * application-permission facade, and the list is written with the common facade's batchUpdate.
 * Every method is static synchronized, so concurrent loads run one at a time on the class lock.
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

public class AppXmlUtil
{
	@SuppressWarnings("unchecked")
	public synchronized static List<Application> updateApplication(InputStream is) throws Exception
	{
		Document doc = XMLFileUtils.loadXmlFile(is);
		return doReadAppXml(doc);
	}

	@SuppressWarnings("unchecked")
	private synchronized static List<Application> doReadAppXml(Document doc) throws Exception
	{
		Application application = null;
		Element root = doc.getRootElement();
		List<Application> apps = new ArrayList<Application>();
		for (Iterator i = root.elementIterator(); i.hasNext();)
		{
			application = new Application();
			Element rootElement = (Element) i.next();
			for (Iterator l = rootElement.attributeIterator(); l.hasNext();)
			{
				Attribute attribute = (Attribute) l.next();
				// Attributes are applied first and child elements afterwards, so for <app
				// id="1"><id>2</id></app> the id ends up as 2.
				setApplicationProperty(application, attribute.getName(), attribute.getData().toString());
			}
			for (Iterator j = rootElement.elementIterator(); j.hasNext();)
			{
				Element subElement = (Element) j.next();
				setApplicationProperty(application, subElement.getName(), subElement.getData().toString());
			}

			Application oldApplication = null;
			// The stored application is looked up only when an id was parsed. A lookup failure is
			// printed and aborts the load.
			if (application.getId() != null)
			{
				try
				{
					oldApplication = EjbInvoke.getApplicationFacade().get(application.getId());
				}
				catch (Exception e)
				{
					e.printStackTrace();
					throw e;
				}
			}
			if (oldApplication != null)
			{
				// For a known application the stored values win for all these fields. The XML can
				// change only the url, version and appType, and the id stays as parsed.
				application.setName(oldApplication.getName());
				application.setDescription(oldApplication.getDescription());
				application.setActive(oldApplication.getActive());
				application.setLatestVersion(oldApplication.getLatestVersion());
				application.setLimitTime(oldApplication.getLimitTime());
				application.setSourceType(oldApplication.getSourceType());
				application.setModuleType(oldApplication.getModuleType());
				application.setPayType(oldApplication.getPayType());
				application.setShowTopBar(oldApplication.getShowTopBar());
			}
			// This runs for new and existing applications alike, so the read grant for everyone is
			// requested again on every load.
			setApplicationDefaultProperty(application);
			// A new application gives the administrator (role 0) the write right on it.
			if (oldApplication == null)
			{
				try
				{
					EjbInvoke.getAppPermissionFacade().addPermissionToAdministratorForApp(application.getId());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			application.setReset(AppResetStatus.NORMAL.getCode());
			apps.add(application);
		}
		// Nothing is saved when the root has no child elements, and the caller then gets null
		// rather than an empty list.
		if (!apps.isEmpty())
		{
			EjbInvoke.getCommonFacade().batchUpdate(apps);
			return apps;
		}
		else
		{
			return null;
		}
	}

	/***
	 * 设置应用默认属性(权限)
	 */
	private synchronized static void setApplicationDefaultProperty(Application app)
	{
		// Only these two app types get the read grant. A failed grant is printed and does not stop
		// the load.
		if (AppType.USE_BY_EVERYONE_HAS_MANAGER.getCode().equals(app.getAppType()) || AppType.USE_BY_EVERYONE.getCode().equals(app.getAppType()))
		{
			try
			{
				// 给其他人一个读的权限
				EjbInvoke.getAppPermissionFacade().addReadPermissionForEveryone(app.getId());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置对象的属性值
	 */
	private synchronized static void setApplicationProperty(Application app, String property, String data)
	{
		if (app == null)
		{
			app = new Application();
		}
		// The recognised names are id, appType, name, description, url, active, version and
		// moduleType, and any other name is ignored. An empty numeric value sets null. A
		// non-numeric id throws NumberFormatException, while a non-numeric appType, active or
		// moduleType becomes null.
		if ("id".equals(property))
		{
			app.setId(ConverterUtils.convertToLong(data));
		}
		else if ("appType".equals(property))
		{
			app.setAppType(ConverterUtils.convertToInteger(data));
		}
		else if ("name".equals(property))
		{
			app.setName(data);
		}
		else if ("description".equals(property))
		{
			app.setDescription(data);
		}
		else if ("url".equals(property))
		{
			app.setUrl(data);
		}
		else if ("active".equals(property))
		{
			app.setActive(ConverterUtils.convertToInteger(data));
		}
		else if ("version".equals(property))
		{
			app.setVersion(data);
		}
		else if ("moduleType".equals(property))
		{
			app.setModuleType(ConverterUtils.convertToInteger(data));
		}
	}
}
