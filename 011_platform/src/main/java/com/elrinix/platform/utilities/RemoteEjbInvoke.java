/*
 * Caches remote EJB facade proxies per server, so a proxy for a given host and port is reused
 * after the first non-null lookup. Every getter forms the key url + ":" + jndiPort and checks its
 * own map. On a miss it calls RemoteEjbUtil.getEjb with the implementation's simple class name and
 * the interface's full name, stores the result and returns what the map then holds. All getters
 * are static synchronized, so they share one lock on the class, and a check-then-store never
 * interleaves with another getter's.
 */
package com.elrinix.platform.utilities;

import com.elrinix.platform.facade.impl.ApplicationFacadeImpl;
import com.elrinix.platform.facade.impl.OrganizationFacadeImpl;
import com.elrinix.platform.facade.impl.ParentsFacadeImpl;
import com.elrinix.platform.facade.impl.SysRegistryFacadeImpl;
import com.elrinix.platform.facade.impl.UserFacadeImpl;
import com.elrinix.platform.facade.impl.Zxjx01FacadeImpl;
import com.elrinix.platform.facade.impl.Zxjz0101FacadeImpl;
import com.elrinix.platform.facade.impl.Zxxs0101FacadeImpl;
import com.elrinix.platform.facade.impl.Zxxx03FacadeImpl;
import com.elrinix.platform.facade.remote.IApplicationFacade;
import com.elrinix.platform.facade.remote.IOrganizationFacade;
import com.elrinix.platform.facade.remote.IParentsFacade;
import com.elrinix.platform.facade.remote.ISysRegistryFacade;
import com.elrinix.platform.facade.remote.IUserFacade;
import com.elrinix.platform.facade.remote.IZxjx01Facade;
import com.elrinix.platform.facade.remote.IZxjz0101Facade;
import com.elrinix.platform.facade.remote.IZxxs0101Facade;
import com.elrinix.platform.facade.remote.IZxxx03Facade;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteEjbInvoke {

	/**
	 * There are nine maps, one per facade type, each keyed like a:8 for url a and port 8. Each map
	 * is a synchronized wrapper, so direct reads and writes from other classes are locked per
	 * call. They are public and mutable, so removing an entry makes the next getter call look it
	 * up again.
	 */
	public static Map<String, IApplicationFacade> applicationFacadeMap = Collections.synchronizedMap(new LinkedHashMap<String, IApplicationFacade>());
	public static Map<String, ISysRegistryFacade> sysRegistryFacadeMap = Collections.synchronizedMap(new LinkedHashMap<String, ISysRegistryFacade>());
	public static Map<String, IUserFacade> userFacadeMap = Collections.synchronizedMap(new LinkedHashMap<String, IUserFacade>());
	public static Map<String, IZxjz0101Facade> zxjz0101FacadeMap = Collections.synchronizedMap(new LinkedHashMap<String, IZxjz0101Facade>());
	public static Map<String, IZxxs0101Facade> zxxs0101FacadeMap = Collections.synchronizedMap(new LinkedHashMap<String, IZxxs0101Facade>());
	public static Map<String, IParentsFacade> parentsFacadeMap = Collections.synchronizedMap(new LinkedHashMap<String, IParentsFacade>());
	public static Map<String, IOrganizationFacade> organizationFacadeMap = Collections.synchronizedMap(new LinkedHashMap<String, IOrganizationFacade>());
	public static Map<String, IZxxx03Facade> zxxx03FacadeMap = Collections.synchronizedMap(new LinkedHashMap<String, IZxxx03Facade>());
	public static Map<String, IZxjx01Facade> zxjx01FacadeMap = Collections.synchronizedMap(new LinkedHashMap<String, IZxjx01Facade>());

	public static synchronized IZxjx01Facade getZxjx01Facade(String url, String jndiPort) {
		// A miss covers both an absent key and a stored null: if getEjb returns null, that null is
		// stored and the next call retries the lookup.
		if (null == zxjx01FacadeMap.get(url + ":" + jndiPort)) {
			zxjx01FacadeMap.put(
					url + ":" + jndiPort,
					(IZxjx01Facade) RemoteEjbUtil.getEjb(
							Zxjx01FacadeImpl.class.getSimpleName(),
							IZxjx01Facade.class.getName(), url, jndiPort));
		}
		// The value is read back from the map, so the caller gets exactly what is cached,
		// including a null.
		return zxjx01FacadeMap.get(url + ":" + jndiPort);
	}
	
	public static synchronized IZxxx03Facade getZxxx03Facade(String url, String jndiPort) {
		// The same url with a different port is a separate entry and a separate proxy.
		if (null == zxxx03FacadeMap.get(url + ":" + jndiPort)) {
			zxxx03FacadeMap.put(
					url + ":" + jndiPort,
					(IZxxx03Facade) RemoteEjbUtil.getEjb(
							Zxxx03FacadeImpl.class.getSimpleName(),
							IZxxx03Facade.class.getName(), url, jndiPort));
		}
		return zxxx03FacadeMap.get(url + ":" + jndiPort);
	}


	public static synchronized IOrganizationFacade getOrganizationFacade(String url,
			String jndiPort) {
		// The lookup names come from the class objects, so renaming OrganizationFacadeImpl or its
		// interface changes the name passed to getEjb.
		if (null == organizationFacadeMap.get(url + ":" + jndiPort)) {
			organizationFacadeMap.put(
					url + ":" + jndiPort,
					(IOrganizationFacade) RemoteEjbUtil.getEjb(
							OrganizationFacadeImpl.class.getSimpleName(),
							IOrganizationFacade.class.getName(), url, jndiPort));
		}
		return organizationFacadeMap.get(url + ":" + jndiPort);
	}

	public static synchronized IParentsFacade getParentsFacade(String url, String jndiPort) {
		// The cast throws ClassCastException if getEjb returns an object of another type; a null
		// passes the cast.
		if (null == parentsFacadeMap.get(url + ":" + jndiPort)) {
			parentsFacadeMap.put(
					url + ":" + jndiPort,
					(IParentsFacade) RemoteEjbUtil.getEjb(
							ParentsFacadeImpl.class.getSimpleName(),
							IParentsFacade.class.getName(), url, jndiPort));
		}
		return parentsFacadeMap.get(url + ":" + jndiPort);
	}

	public static synchronized IZxxs0101Facade getZxxs0101Facade(String url, String jndiPort) {
		// Keys use both arguments exactly as passed, so host and HOST are cached separately.
		if (null == zxxs0101FacadeMap.get(url + ":" + jndiPort)) {
			zxxs0101FacadeMap.put(
					url + ":" + jndiPort,
					(IZxxs0101Facade) RemoteEjbUtil.getEjb(
							Zxxs0101FacadeImpl.class.getSimpleName(),
							IZxxs0101Facade.class.getName(), url, jndiPort));
		}
		return zxxs0101FacadeMap.get(url + ":" + jndiPort);
	}

	public static synchronized IZxjz0101Facade getZxjz0101Facade(String url, String jndiPort) {
		if (null == zxjz0101FacadeMap.get(url + ":" + jndiPort)) {
			zxjz0101FacadeMap.put(
					url + ":" + jndiPort,
					(IZxjz0101Facade) RemoteEjbUtil.getEjb(
							Zxjz0101FacadeImpl.class.getSimpleName(),
							IZxjz0101Facade.class.getName(), url, jndiPort));
		}
		return zxjz0101FacadeMap.get(url + ":" + jndiPort);
	}

	public static synchronized IUserFacade getUserFacade(String url, String jndiPort) {

		// Because the lock is on the class, a slow remote lookup here blocks every other getter in
		// this class until it finishes.
		if (null == userFacadeMap.get(url + ":" + jndiPort)) {
			userFacadeMap.put(
					url + ":" + jndiPort,
					(IUserFacade) RemoteEjbUtil.getEjb(
							UserFacadeImpl.class.getSimpleName(),
							IUserFacade.class.getName(), url, jndiPort));
		}
		return userFacadeMap.get(url + ":" + jndiPort);
	}

	public static synchronized IApplicationFacade getApplicationFacade(String url,
			String jndiPort) {
		if (null == applicationFacadeMap.get(url + ":" + jndiPort)) {
			applicationFacadeMap.put(
					url + ":" + jndiPort,
					(IApplicationFacade) RemoteEjbUtil.getEjb(
							ApplicationFacadeImpl.class.getSimpleName(),
							IApplicationFacade.class.getName(), url, jndiPort));
		}
		return applicationFacadeMap.get(url + ":" + jndiPort);
	}

	public static synchronized ISysRegistryFacade getSysRegistryFacade(String url,
			String jndiPort) {
		if (null == sysRegistryFacadeMap.get(url + ":" + jndiPort)) {
			// Nothing is ever evicted, so each map grows by one entry per distinct url and port
			// pair seen.
			sysRegistryFacadeMap.put(
					url + ":" + jndiPort,
					(ISysRegistryFacade) RemoteEjbUtil.getEjb(
							SysRegistryFacadeImpl.class.getSimpleName(),
							ISysRegistryFacade.class.getName(), url, jndiPort));
		}
		return sysRegistryFacadeMap.get(url + ":" + jndiPort);
	}
}
