/*
 * Sends a password-recovery email and returns the key it embeds. send builds a one-time key, puts
 * it with the user id into a validation link, mails the link and returns the key. The key has to
 * be returned because getValidKey mixes in a random UUID, so the same key can never be rebuilt.
 */
package cn.brararia.educationalconnector.common.utilities;

import cn.brararia.educationalconnector.common.email.EMailSender;

import java.sql.Timestamp;
import java.util.UUID;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

public class FindPwdUtils {

	/**
	 * Ten minutes, matching the time limit stated in the email body.
	 */
	public static final int EXPIRY_DATE_MINUTE = 10;
	
	private static final String BR = "\r\n\r\n";
	private static final String EMAIL_SUBJECT = "示例教育平台【找回登录密码】的验证邮件";
	/**
	 * Filled in order: the user name first, then the validation link; BR puts a blank line between
	 * paragraphs.
	 */
	private static final String EMAIL_CONTENT = "Hi, %s, "+BR+"您在示例教育平台申请了【找回登录密码】的邮箱验证，"
			+ "请在十分钟之内点击下面的链接，然后根据页面提示完成验证：" + BR + "%s"
			+ BR + "如果不是您本人操作，请忽略此消息。";
	/**
	 * The url argument goes in after the fixed scheme, so callers pass a host with an optional
	 * path prefix, not a full URL.
	 */
	private static final String VALID_URL = "http://%s/dispatcher/find-pwd/receivemail?uid=%s&validkey=%s";
	
	/**
	 * 发送验证邮件，并返回密钥
	 */
	public static String send(String userId,String userName,String email,Timestamp outdate,String url) throws AddressException,MessagingException{
		long time = outdate.getTime();
		// The key is computed once, so the key that is mailed is the same one that is returned.
		String key = getValidKey(userId, time);
		EMailSender.sendMail(
				email, 
				EMAIL_SUBJECT, 
				String.format(EMAIL_CONTENT, userName, genernateValidateUrl(userId, key,url)));
		return key;
	}
	
	/**
	 * 生成验证链接
	 */
	private static String genernateValidateUrl(String userId,String validKey,String url){
		return String.format(VALID_URL, url,userId,validKey);
	}
	
	/**
	 * 返回密钥
	 */
	public static String getValidKey(String userId,long time){
		// Hashes input such as "42|<millis>|<uuid>"; a null userId becomes "null". Because of the
		// UUID, two calls with equal arguments give different keys.
		return MD5.getMD5Str(new StringBuilder(String.valueOf(userId))
				.append("|").append(time).append("|").append(UUID.randomUUID().toString()).toString());
	}
}
