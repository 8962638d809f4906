/*
 * Sends plain-text mail, with optional file attachments, over authenticated SMTP. Host, port,
 * sender and password are read once through PropertyManager when the class loads. Null sender,
 * recipients or subject fall back to these class-level values. The two short overloads set the
 * thread's context class loader and delegate to the five-argument sendMail. That method builds a
 * multipart message and sends it through a separate authenticated session. replaceAll is a
 * standalone string helper.
 */
package cn.brararia.educationalconnector.common.email;

import java.io.File;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 发邮件
 */
public class EMailSender {
    private static String SMTP_HOST = "";// email server

    private static String SMTP_PORT = "";

    private static String MAIL_SENDER = "";// sender

    /**
     * Used as the recipient list when a caller passes null recipients.
     */
    private static String[] MAIL_RECIPIENT = null;// direct recipient

    /**
     * Used when a caller passes a null subject.
     */
    private static String MAIL_SUBJECT = "";// email subject

    private static String MAIL_PASSWORD = "";// sender password

    static {
        // Runs at class load; a RuntimeException propagates, so the class fails to initialize and
        // none of its methods can be used afterwards.
        try {
            SMTP_HOST = PropertyManager.getProperty("smtp.host");
            SMTP_PORT = PropertyManager.getProperty("smtp.port");
            MAIL_SENDER = PropertyManager.getProperty("mail.sender");
            MAIL_PASSWORD = PropertyManager.getProperty("mail.password");
        } catch (RuntimeException ex) {
            throw ex;
        }
    }

    /**
     * send e-mail include attachments
     * 
     * @param xSender
     *            String
     * @param xRecipient
     *            String[]
     * @param xContent
     *            String
     * @param xAttachment
     *            String[]
     */
    public static void sendMail(String xSender, String[] xRecipient, String xSubject, String xContent, String[] xAttachment) throws MessagingException,
            AddressException, SendFailedException {
        Properties xProps = new Properties();
        Vector<File> xTRFiles = new Vector<File>();

        if (xRecipient == null) {
            xRecipient = MAIL_RECIPIENT;
        }

        // Replaces the fresh Properties with the JVM-wide system properties, so the SMTP settings
        // put below stay set for the whole process after the call.
        xProps = System.getProperties();
        xProps.put("mail.smtp.host", SMTP_HOST);
        xProps.put("mail.smtp.port", SMTP_PORT);
        xProps.put("mail.smtp.auth", "true");

        // getDefaultInstance returns the JVM's shared default session, created on first use. This
        // session only builds the message; sending goes through the session made further down.
        Session xSession = Session.getDefaultInstance(xProps, null);
        MimeMessage xMsg = new MimeMessage(xSession);

        if (xSender == null) {
            xSender = MAIL_SENDER;
        }

        xMsg.setFrom(new InternetAddress(xSender));

        InternetAddress[] xAddr = new InternetAddress[xRecipient.length];

        // Each address is parsed before anything is sent, so one malformed entry throws
        // AddressException and no mail goes out.
        for (int i = 0; i < xRecipient.length; i++) {
            xAddr[i] = new InternetAddress(xRecipient[i]);
        }

        xMsg.setRecipients(Message.RecipientType.TO, xAddr);

        if (xSubject == null) {
            xSubject = MAIL_SUBJECT;
        }

        xMsg.setSubject(xSubject);
        xMsg.setSentDate(new Date());

        MimeBodyPart xPart1 = null;
        MimeBodyPart xPart2 = null;

        Multipart xMPart = new MimeMultipart();

        // With null content no text part is added, so the message carries only attachments, or no
        // parts at all.
        if (xContent != null) {
            // create a new messagebodypart to hold the text
            xPart1 = new MimeBodyPart();
            xPart1.setText("" + xContent + "\r\n\r\n ");
            // The data handler supplies the part's content, marked as plain text in the GBK
            // charset.
            xPart1.setDataHandler(new DataHandler(xContent, "text/plain;charset=GBK"));
            xMPart.addBodyPart(xPart1);
        }

        if (xAttachment != null) {
            for (int i = 0; i < xAttachment.length; i++) {
                xPart2 = new MimeBodyPart();

                // create a new attachement
                DataHandler db = new DataHandler(new FileDataSource(xAttachment[i]));
                xPart2.setDataHandler(db);
                // Keeps only the file name. Backslashes become slashes and the text after the last
                // slash is kept, so C:\tmp\a.xls gives a.xls. A bare name has no slash, so
                // lastIndexOf gives -1, the substring starts at 0 and the name stays whole.
                String xName = xAttachment[i];
                xName = xName.replace('\\', '/');
                xName = xName.substring(xName.lastIndexOf("/") + 1);

                xPart2.setFileName(xName);
                xMPart.addBodyPart(xPart2);
            }
        }

        xMsg.setContent(xMPart);

        // Sending uses a new session built from the same properties plus an Authenticator,
        // distinct from the default session that built the message.
        Authenticator auth = new Authenticator();
        Session mailSession = Session.getInstance(xProps, auth);

        Transport transport = mailSession.getTransport("smtp");
        try {
            // Logs in as the configured sender and password whatever From address was set, then
            // delivers to the TO addresses built above.
            transport.connect(SMTP_HOST, MAIL_SENDER, MAIL_PASSWORD);

            transport.sendMessage(xMsg, xAddr);
        } finally {
            transport.close();
        }

        /* clean up */
        xPart1 = null;
        xPart2 = null;
        xMPart = null;
        xMsg = null;
        xAddr = null;
        xSession = null;
        xProps = null;
        xTRFiles = null;
    }

    /**
     * send e-mail without attachments
     * 
     * @param xRecipient
     *            String[]
     * @param xContent
     *            String
     */
    public static void sendMail(String[] xRecipient, String xSubject, String xContent) throws MessagingException, AddressException,
            SendFailedException {
        // Points the calling thread's context class loader at this class's loader and leaves it
        // changed after returning.
        Thread.currentThread().setContextClassLoader(EMailSender.class.getClassLoader());
        sendMail(null, xRecipient, xSubject, xContent, null);
    }

    /**
     * send e-mail without attachments to a single recipient
     * 
     * @param xRecipient
     *            String
     * @param xContent
     *            String
     */
    public static void sendMail(String xRecipient, String xSubject, String xContent) throws MessagingException, AddressException,
            SendFailedException {
        Thread.currentThread().setContextClassLoader(EMailSender.class.getClassLoader());
        // Wraps the single address in a one-element array for the general overload.
        sendMail(null, new String[] { xRecipient }, xSubject, xContent, null);
    }

    /**
     * Replaces every occurrence of target, resuming the search just after each inserted
     * replacement, so a replacement that contains target is not matched again. Example: a-b-c with
     * - to +: the match at 1 sets index to 2, the next match is at 3, index becomes 4, and the
     * result is a+b+c. Expects a non-empty target.
     */
    public static String replaceAll(String source, String target, String replacement) {
        StringBuffer strBuf = new StringBuffer(source);

        // search the pattern in the source string
        int index = 0;

        while (source.indexOf(target, index) != -1) {
            index = source.indexOf(target, index);
            strBuf.replace(source.indexOf(target, index), source.indexOf(target, index) + target.length(), replacement);

            index += replacement.length();
            source = strBuf.toString();
        }

        return strBuf.toString();
    }

}
