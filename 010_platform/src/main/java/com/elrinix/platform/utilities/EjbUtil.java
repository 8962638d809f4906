/*
 * Provides JNDI lookup of EJBs under configurable application, module and distinct names, plus
 * helpers that force Hibernate lazy properties to load along dotted property paths. getEjb reads
 * the three static names each time it is called, so init must run before any lookup that should
 * use names other than the defaults. The initialize methods read bean properties through
 * getPropertyByIntrospector and handle a path one segment at a time, spreading over Set elements.
 */
package com.elrinix.platform.utilities;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;

/**
 * 
 *
 * Description:使用EJB相关的辅助类
 *
 */
public class EjbUtil {
    /**
     * These are the default names used when init is never called. They are package-visible statics
     * shared by every lookup.
     */
    static String appName    = "elrinix-platform";

    static String moduleName = "elrinix-platform-ejb";

    static String distinctName = "";
    
    /**
     * 同步初始化appName以及moduleName
     * @param appName
     * @param moduleName
     */
    synchronized public static void init(String appName, String moduleName) {
        // Both init methods and getEjb lock the EjbUtil class, so a lookup never sees names from
        // two different init calls. This two-argument form leaves distinctName unchanged.
        EjbUtil.appName = appName;
        EjbUtil.moduleName = moduleName;
    }
    
    /**
     * 同步初始化appName、moduleName以及distinctName，distinctName在大多数情况下可不填，默认为空
     * @param appName
     * @param moduleName
     * @param distinctName
     */
    synchronized public static void init(String appName, String moduleName, String distinctName) {
        EjbUtil.appName = appName;
        EjbUtil.moduleName = moduleName;
        EjbUtil.distinctName = distinctName;
    }

    /**
     * Returns null instead of throwing when the name is not bound or no context can be created,
     * after printing the stack trace. Callers must treat null as a failed lookup.
     */
    synchronized public static Object getEjb(String beanName, String viewClassName) {
        Object ejb = null;
        InitialContext ctx;
        try {
            ctx = new InitialContext();
            // Builds java:global/<appName>/<moduleName>/<distinctName>/<beanName>!<viewClassName>.
            String lookupStr = new StringBuilder("java:global/").append(appName).append("/").append(moduleName).append("/")
                    .append(distinctName).append("/").append(beanName).append("!").append(viewClassName).toString();
            ejb = ctx.lookup(lookupStr);
        } catch (NamingException e) {
            e.printStackTrace();
        }
        return ejb;
    }

    /**
    * 用hibernate提供的initialize方法，初始化延迟加载的相关对象<br>
    * <p>
    * 
    * @param obj 需要初始化的对象
    * @param args 可变参数，需要初始化的属性，支持属性的属性即子属性写法如："transAndTransnetwork.trans.transid"
    */
    public static void initialize(Object obj, String... args) {
        // A null args array does nothing. Because the try wraps the whole loop, an exception on
        // one path skips every path after it.
        if (args != null) {
            try {
                for (String arg : args) {
                    int i = arg.indexOf(".");
                    // For "a.b.c", i is 1, firstStr is "a", and the recursion gets "b.c", which
                    // splits again into "b" and "c". A dot at index 0 goes to the else branch as a
                    // whole name.
                    if (i > 0) {
                        String firstStr = arg.substring(0, i);//第一个"."之前的字符串
                        Object o = getPropertyByIntrospector(obj, firstStr);
                        if (o != null) {
                            Hibernate.initialize(o);
                            // Only a Set is iterated, so that the rest of the path applies to each
                            // element. Any other value, a List included, is treated as one bean.
                            if (o instanceof Set) {
                                Set<?> set = (Set) o;
                                if (set != null) {
                                    for (Object s : set) {
                                        initialize(s, arg.substring(i + 1));//递归
                                    }
                                }
                            } else {
                                initialize(o, arg.substring(i + 1));//递归
                            }
                        }
                    } else {
                        // On the last segment the property value itself is initialized.
                        // getPropertyByIntrospector returns null when no property has that name.
                        Hibernate.initialize(getPropertyByIntrospector(obj, arg));
                    }
                }
            } catch (HibernateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 用hibernate提供的initialize方法，初始化list或set中的延迟加载的相关对象<br>
     * <p>
     * 
     * @param object 需要初始化的list或set
     * @param args 可变参数，需要初始化的属性，支持属性的属性即子属性写法如："transAndTransnetwork.trans.transid"
     */
    public static void initializeForList(Object object, String... args) {
        // Null, and any object that is neither a List nor a Set, is ignored. Every element gets
        // the same set of paths.
        if (object != null) {
            if (object instanceof List) {
                List<?> list = (List<?>) object;
                for (Object obj : list) {
                    initialize(obj, args);
                }
            } else {
                if (object instanceof Set) {
                    Set<?> set = (Set<?>) object;
                    for (Object obj : set) {
                        initialize(obj, args);
                    }
                }
            }
        }
    }

    /**
     * 用hibernate提供的initialize方法，初始化list或set中的延迟加载的相关对象<br>
     * <p>
     * 
     * @param object 需要初始化的list或set
     * @param args 需要初始化的属性，单个字符串或字符串数组，支持属性的属性即子属性写法如："transAndTransnetwork.trans.transid"
     */
    public static void initializeForArray(Object object, Object args) {
        // A single String becomes a one-element path list. A null args reaches initialize as a
        // null array and does nothing, and any other non-array type throws ClassCastException
        // here.
        if (args instanceof String) {
            initializeForList(object, args.toString());
        } else {
            initializeForList(object, (String[]) args);
        }
    }

    /**
     * Scans the bean's JavaBean property descriptors for an exact, case-sensitive name match and
     * calls that property's getter. Returns null for a null bean or when no property matches.
     * Reflection errors propagate, and initialize catches them.
     */
    public static Object getPropertyByIntrospector(Object bean, String propertyName) throws Exception {
        if (bean == null) {
            return null;
        }
        BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
        PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
        if (propertyDescriptors != null && propertyDescriptors.length > 0) {
            PropertyDescriptor propDesc;
            Method readMethod;
            for (PropertyDescriptor tmpPropDesc : propertyDescriptors) {
                propDesc = tmpPropDesc;
                if (propDesc.getName().equals(propertyName)) {
                    readMethod = propDesc.getReadMethod();
                    return readMethod.invoke(bean);
                }
            }
            return null;
        }
        return null;
    }
}
