/*
 * Stand-in for the licence/console server's RegisterFacadeImpl (app elrinix-console, module elrinix-console-ejb;
 * the real server is not part of the project). It answers 008_console's IRegisterFacade plainly: no licence is
 * handed out, app registrations are accepted and ignored, a unit's SMS quota is what its row in the table
 * console_sms_quota holds (none: 0, unpaid; nothing in the program writes one), a send is refused while the
 * quota is short and otherwise counted off, stored and answered with a <Sessionid>, and the send results come
 * from what was stored.
 */
package org.elrinix.stub.console;

import com.elrinix.console.facade.remote.IRegisterFacade;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.Remote;
import javax.ejb.Singleton;
import javax.ejb.Startup;
import javax.sql.DataSource;

@Startup
@Singleton(name = "RegisterFacadeImpl")
@Remote(IRegisterFacade.class)
public class RegisterFacadeImpl implements IRegisterFacade {
	/** the gateway's code for a message it has taken (as SmsSendResultType.SUBMITSUCCESS) */
	static final int SUBMITTED = 2;

	@Resource(lookup = "java:jboss/datasources/ElrinixDS")
	private DataSource dataSource;
	/** every message sent: phone, time */
	private final List<Object[]> sent = new ArrayList<Object[]>();

	@PostConstruct
	void createQuotaTable() throws SQLException {
		update("create table if not exists console_sms_quota (unit_code varchar(64) primary key, sms_count int not null)");
	}

	/** No licence: the stand-in hands out none. */
	@Override
	public Map<Integer, byte[]> getLicenseKey(String unitCode) {
		return null;
	}

	@Override
	public void registerApps(String unitCode, List<Long> appIds) throws Exception {
	}

	@Override
	public void registerApp(String unitCode, Long appId) throws Exception {
	}

	@Override
	public String sendSms(String recevicePhones, String text, String unitName, String unitCode) throws Exception {
		String[] phones = recevicePhones.split(",");
		if (getSmsCount(unitCode) < phones.length) {
			throw new Exception("短信条数不够");
		}
		update("update console_sms_quota set sms_count = sms_count - ? where unit_code = ?", phones.length, unitCode);
		Timestamp now = new Timestamp(System.currentTimeMillis());
		for (String phone : phones) {
			sent.add(new Object[] { phone, now });
		}
		return "<Submit><Result>0</Result><Sessionid>" + UUID.randomUUID().toString().replace("-", "") + "</Sessionid></Submit>";
	}

	@Override
	public int getSmsCount(String unitCode) {
		try (Connection c = dataSource.getConnection();
				PreparedStatement ps = c.prepareStatement("select sms_count from console_sms_quota where unit_code = ?")) {
			ps.setString(1, unitCode);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getInt(1) : 0;
			}
		} catch (SQLException e) {
			throw new EJBException(e);
		}
	}

	/** phone → SUBMITTED for each of receviceTels sent to at or after sendTime */
	@Override
	public Map<String, Integer> getSmsSendResult(String receviceTels, Timestamp sendTime) {
		Map<String, Integer> result = new HashMap<String, Integer>();
		List<String> tels = Arrays.asList(receviceTels.split(","));
		for (Object[] message : sent) {
			if (tels.contains(message[0]) && !((Timestamp) message[1]).before(sendTime)) {
				result.put((String) message[0], SUBMITTED);
			}
		}
		return result;
	}

	private void update(String sql, Object... params) throws SQLException {
		try (Connection c = dataSource.getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
		}
	}
}
