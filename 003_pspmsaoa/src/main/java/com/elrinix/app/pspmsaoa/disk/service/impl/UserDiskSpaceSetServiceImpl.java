/*
 * Stateless bean that holds per-user disk quotas. A UserDiskSpaceSet record, keyed by username, is
 * stored only when a user's quota differs from OADefaultConfigConstants.USER_SPACE_SIZE. Reads
 * fall back to that default whenever no record is found. Writes either store the custom size or
 * delete the record. Both operations run in a container transaction and load the record through
 * get, which uses the shared commonDao.
 */
package com.elrinix.app.pspmsaoa.disk.service.impl;

import com.elrinix.app.pspmsaoa.disk.dao.IUserDiskSpaceSetDao;
import com.elrinix.app.pspmsaoa.disk.entity.UserDiskSpaceSet;
import com.elrinix.app.pspmsaoa.disk.service.IUserDiskSpaceSetService;
import com.elrinix.app.pspmsaoa.main.common.constants.OADefaultConfigConstants;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.utilities.EjbInvoke;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "userDiskSpaceSetService")
public class UserDiskSpaceSetServiceImpl extends BaseServiceImpl<UserDiskSpaceSet> implements IUserDiskSpaceSetService {
	private static Logger logger = LogManager.getLogger(UserDiskSpaceSetServiceImpl.class);
    protected static final Class<UserDiskSpaceSet> entityClass = UserDiskSpaceSet.class;
    @EJB
    private ICommonDao commonDao;
    @EJB
    private IUserDiskSpaceSetDao userDiskSpaceSetDao;

    @Override
    public void delete(Object objkey) throws Exception {
        this.commonDao.delete(entityClass, objkey);
    }

    @Override
    public UserDiskSpaceSet get(Object primaryKey) throws Exception {
        return this.commonDao.get(entityClass, primaryKey);
    }
    
	@Override
	public Integer getSpaceSizeByUsername(String username) {
		// A blank username reads as the default quota instead of raising an error.
		if (StringUtils.isEmpty(username))
			return OADefaultConfigConstants.USER_SPACE_SIZE;
		
		UserDiskSpaceSet diskSpace = null;
		try {
			diskSpace = get(username);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		if (diskSpace == null)
			return OADefaultConfigConstants.USER_SPACE_SIZE;
		
		return diskSpace.getSpaceSize();
	}

	@Override
	public void setUserSpaceSize(String username, Integer spaceSize) throws Exception {
		if (StringUtils.isEmpty(username))
			throw new NullPointerException("无效用户名！");
		
		UserDiskSpaceSet diskSpace = null;
		try {
			diskSpace = get(username);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// Example: if the default is D and spaceSize is D, isDefaultSet is true and any stored
		// record is removed. getSpaceSizeByUsername then still returns D through its fallback.
		boolean isDefaultSet = OADefaultConfigConstants.USER_SPACE_SIZE.equals(spaceSize);
		Jctb0201 user = null;
		// Unlike the record lookup, a failure while fetching the user from the platform user
		// facade is not caught, so it propagates to the caller.
		user = EjbInvoke.getUserFacade().get(username);
		
		// a custom size is stored only for existing users; the default size drops any stored record
		if (user != null && !isDefaultSet) {
			// A user without a record gets a new one keyed by username before the size is saved.
			if (diskSpace == null) {
				diskSpace = new UserDiskSpaceSet();
				diskSpace.setUsername(username);
			}
			diskSpace.setSpaceSize(spaceSize);
			update(diskSpace);
		} else if (diskSpace != null) {
			// delete takes the username as its key, the same key get uses to load the record.
			delete(username);
		}
	}
	
}
