package cn.brararia.educationalconnector.common.utilities;

import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class RemoteEjbUtil {
	
	final static String appName = "educational-connector";
	final static String moduleName = "educational-connector-ejb";
	//这里设置为空串，那么将会查找在standlone启动或者domain管理界面中Deployments名称为空的.
	final static String distinctName = "";
	
    /**
     * Builds a new client context on each call for the given host and port. Returns the looked-up
     * proxy, or null when the lookup fails (its context then closed).
     */
    public static Object getEjb(String beanName, String viewClassName,String url,String port){
        Properties ejbProperties = new Properties();
        ejbProperties.put("remote.connectionprovider.create.options.org.xnio.Options.SSL_ENABLED","false");
        ejbProperties.put("remote.connections", "default");
        ejbProperties.put("remote.connection.default.host", url);
        ejbProperties.put("remote.connection.default.port", port);
        ejbProperties.put("remote.connection.default.username", "ejb-user");
        ejbProperties.put("remote.connection.default.password", "YOUR_EJB_PASSWORD");
        ejbProperties.put("java.naming.factory.url.pkgs", "org.jboss.ejb.client.naming");
        // A scoped context applies these connection properties to this InitialContext only, not to
        // the process-wide EJB client configuration.
        ejbProperties.put("org.jboss.ejb.client.scoped.context", "true");
        InitialContext ctx = null;
        try {
            ctx = new InitialContext(ejbProperties);
            // Takes the form ejb:app/module/distinct/bean!view. Because distinctName is empty,
            // there is a "//" between the module name and the bean name.
            final String lookupStr = "ejb:"+appName + "/" + moduleName +"/"+distinctName+"/" + beanName + "!" + viewClassName;
            return ctx.lookup(lookupStr);
        } catch (NamingException e) {
            // The returned proxy relies on the scoped context, so it is closed only when the lookup fails.
            if (ctx != null) {
                try {
                    ctx.close();
                } catch (NamingException ce) {
                    ce.printStackTrace();
                }
            }
            e.printStackTrace();
            return null;
        }
    }
}
