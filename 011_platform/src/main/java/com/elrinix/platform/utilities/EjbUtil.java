/*
 * Looks up local EJBs by their portable global JNDI name and forces Hibernate to load lazy
 * associations along dotted property paths. getEjb joins fixed application and module segments
 * with the bean and interface names. initialize reads the first property of each path through
 * getPropertyByIntrospector, loads it and recurses on the rest of the path. initializeForList and
 * initializeForArray apply the same paths to each element of a List or Set, and failures are
 * printed rather than thrown.
 */
package com.elrinix.platform.utilities;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;

public class EjbUtil {
	final static String appName = "elrinix-platform";
	final static String moduleName = "elrinix-platform-ejb";
	// No distinct name is specified for the EJB deployment, so this is an
	// empty string
	final static String distinctName = "";

	public static Object getEjb(String beanName, String interfaceName) {
		try {
			final Context context = new InitialContext();
			return context.lookup("java:global/" + appName + "/" + moduleName
					+ "/" + (distinctName.isEmpty() ? "" : distinctName + "/") + beanName + "!"
					+ interfaceName + "");
		} catch (final NamingException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static void initialize(Object object, String... fieldName) {

		if (null != fieldName) {
			try {

				for (String fN : fieldName) {
					// Only the first dot splits: for orders.items.name the property orders is
					// loaded and items.name is passed down recursively. One exception ends the
					// whole loop, so later names stay unloaded.
					int i = fN.indexOf(".");
					if (i > 0) {
						Object j = getPropertyByIntrospector(object,
								fN.substring(0, i));
						if (null != j) {
							Hibernate.initialize(j);
							// Only a Set is walked item by item; any other value, a List included,
							// is treated as one bean for the rest of the path.
							if (j instanceof Set) {
								Set<Object> set = (Set<Object>) j;
								if (null != set) {
									for (Object item : set) {
										initialize(item, fN.substring(i + 1));
									}
								}
							} else {
								initialize(j, fN.substring(i + 1));
							}
						}
					} else {
						Hibernate.initialize(getPropertyByIntrospector(object,
								fN));
					}
				}

			} catch (HibernateException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void initializeForList(Object object, String... fieldName) {
		if (null != object) {
			if (object instanceof List) {
				List<Object> list = (List<Object>) object;
				for (Object o : list) {
					initialize(o, fieldName);
				}
			} else if (object instanceof Set) {
				Set<Object> set = (Set<Object>) object;
				for (Object o : set) {
					initialize(o, fieldName);
				}
			}
		}
	}

	public static void initializeForArray(Object object, Object fieldName) {

		// A lone String becomes one path; any other value is cast to String[].
		if (fieldName instanceof String) {
			initializeForList(object, fieldName.toString());
		} else {
			initializeForList(object, (String[]) fieldName);
		}
	}

	public static Object getPropertyByIntrospector(Object object,
			String fieldName) throws Exception {
		if (null == object) {
			return null;
		}

		Class objectClass = object.getClass();
		BeanInfo beanInfo = Introspector.getBeanInfo(objectClass);
		PropertyDescriptor[] propertyDescriptors = beanInfo
				.getPropertyDescriptors();
		if (propertyDescriptors != null && propertyDescriptors.length > 0) {
			for (PropertyDescriptor pd : propertyDescriptors) {
				// Matching uses the introspected property name, so getOrders() is found as orders;
				// a null object or no match returns null, and exceptions from the getter
				// propagate.
				if (pd.getName().equals(fieldName)) {
					Method method = pd.getReadMethod();
					return method.invoke(object);
				}
			}
		}
		return null;
	}

}
