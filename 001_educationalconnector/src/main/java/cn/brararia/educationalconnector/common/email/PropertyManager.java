package cn.brararia.educationalconnector.common.email;

/**
 * Mail settings for EMailSender, which reads smtp.host, smtp.port, mail.sender and
 * mail.password. Where the connector server keeps them is not known here; this client reads them
 * from the JVM's system properties (null when unset).
 */
public class PropertyManager {

    public static String getProperty(String key) {
        return System.getProperty(key);
    }
}
