package com.elrinix.it;

import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Remote views of an application other than the platform (RemoteEjbUtil names the platform's alone), looked up
 * with RemoteEjbUtil's scoped-context properties: ejb:APP/APP-ejb//BEAN!VIEW on localhost:8080.
 */
final class RemoteApp {

    private RemoteApp() {
    }

    static <T> T lookup(String app, Class<?> bean, Class<T> view) throws NamingException {
        Properties p = new Properties();
        p.put("remote.connectionprovider.create.options.org.xnio.Options.SSL_ENABLED", "false");
        p.put("remote.connections", "default");
        p.put("remote.connection.default.host", "localhost");
        p.put("remote.connection.default.port", "8080");
        p.put("remote.connection.default.username", "ejb-client-user");
        p.put("remote.connection.default.password", "CHANGE_ME");
        p.put("java.naming.factory.url.pkgs", "org.jboss.ejb.client.naming");
        p.put("org.jboss.ejb.client.scoped.context", "true");
        return view.cast(new InitialContext(p).lookup("ejb:" + app + "/" + app + "-ejb//" + bean.getSimpleName() + "!" + view.getName()));
    }
}
