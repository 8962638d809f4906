package cn.brararia.educationalconnector.common.email;

/**
 * The authenticator EMailSender hands to its mail session. EMailSender passes the sender and
 * password to Transport.connect itself, so nothing is overridden here.
 */
public class Authenticator extends javax.mail.Authenticator {
}
