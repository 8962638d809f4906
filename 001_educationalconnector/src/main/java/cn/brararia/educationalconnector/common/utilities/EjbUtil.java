/*
 * Looks up EJBs in the local JNDI java:global namespace and forces lazy Hibernate associations to
 * load along dotted property paths. getEjb builds its lookup name from the static appName,
 * moduleName and distinctName, which init can replace, so init must run before any lookup that
 * needs other values. initialize walks a path like "a.b": it reads property a through JavaBeans
 * introspection, initializes it, then recurses with "b" into it or into each element of a Set. The
 * List and array variants apply this to each element.
 */
package cn.brararia.educationalconnector.common.utilities;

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
 * EJB本地查找及Hibernate延迟属性初始化工具
 */
public class EjbUtil {
    /**
     * These are shared defaults read by every getEjb call and changed only through the
     * synchronized init methods.
     */
    static String appName = "educational-connector";
    static String moduleName = "educational-connector-ejb";
    static String distinctName = "";

    /**
     * This overload leaves distinctName at its current value.
     */
    public static synchronized void init(String appName, String moduleName) {
        EjbUtil.appName = appName;
        EjbUtil.moduleName = moduleName;
    }

    public static synchronized void init(String appName, String moduleName, String distinctName) {
        EjbUtil.appName = appName;
        EjbUtil.moduleName = moduleName;
        EjbUtil.distinctName = distinctName;
    }

    public static synchronized Object getEjb(String beanName, String viewClassName) {
        InitialContext ctx = null;
        try {
            ctx = new InitialContext();
            // The name has the form java:global/app/module/distinct/bean!view, where view is the
            // interface's class name passed in by the caller.
            final String lookupStr = new StringBuilder("java:global/").
                    append(appName).append("/").append(moduleName)
                    .append("/").append(distinctName).append("/").append(beanName)
                    .append("!").append(viewClassName).toString();
            return ctx.lookup(lookupStr);
        } catch (final NamingException e) {
            e.printStackTrace();
            // A failed lookup is printed and reported as null. The finally block closes the
            // context whether or not the lookup succeeded.
            return null;
        } finally {
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (final NamingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void initialize(Object obj, String... args) {
        if (args != null) {
            try {
                for (final String arg : args) {
                    final int dotIndex = arg.indexOf(".");
                    // dotIndex > 0 requires a non-empty first segment, so a path such as ".b" is
                    // treated as a plain property name and finds nothing.
                    if (dotIndex > 0) {
                        final String firstStr = arg.substring(0, dotIndex);
                        Object o = getPropertyByIntrospector(obj, firstStr);
                        if (o != null) {
                            Hibernate.initialize(o);
                            // For a Set, each element receives the rest of the path. For example,
                            // "students.parents" initializes students, then parents on each
                            // student.
                            if (o instanceof Set) {
                                Set<?> set = (Set<?>) o;
                                if (set != null) {
                                    for (final Object s : set) {
                                        initialize(s, arg.substring(dotIndex + 1));
                                    }
                                }
                            } else {
                                initialize(o, arg.substring(dotIndex + 1));
                            }
                        }
                    } else {
                        Object o = getPropertyByIntrospector(obj, arg);
                        Hibernate.initialize(o);
                    }
                }
            } catch (final HibernateException e) {
                e.printStackTrace();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initializeForList(Object object, String... args) {
        if (object != null) {
            // Objects other than a List or Set are ignored, including a single entity passed
            // directly.
            if (object instanceof List) {
                List<?> list = (List<?>) object;
                for (final Object obj : list) {
                    initialize(obj, args);
                }
            } else if (object instanceof Set) {
                Set<?> set = (Set<?>) object;
                for (final Object obj : set) {
                    initialize(obj, args);
                }
            }
        }
    }

    public static void initializeForArray(Object object, Object args) {
        // args may be a single path string or a String[]. Any other type fails the cast with
        // ClassCastException.
        if (args instanceof String) {
            initializeForList(object, args.toString());
        } else {
            initializeForList(object, (String[]) args);
        }
    }

    /**
     * bean is the bean instance and propertyName is the property name. Returns null when bean is
     * null or no property has that name.
     */
    public static Object getPropertyByIntrospector(Object bean, String propertyName) throws Exception {
        if (bean == null) {
            return null;
        }
        // Properties come from the getters of the runtime class, so the name to pass is the
        // decapitalized getter name: getStudents gives students.
        final BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
        final PropertyDescriptor[] propertyDescriptors = beanInfo.getPropertyDescriptors();
        if (propertyDescriptors != null && propertyDescriptors.length > 0) {
            for (final PropertyDescriptor propDesc : propertyDescriptors) {
                if (propDesc.getName().equals(propertyName)) {
                    final Method readMethod = propDesc.getReadMethod();
                    // The value of the first descriptor with that name is returned, and the loop
                    // ends there.
                    return readMethod.invoke(bean);
                }
            }
            return null;
        }
        return null;
    }
}
