/*
 * Manages user accounts as a stateless EJB in container-managed transactions, with the username
 * serving as the key for lookups through the common DAO. It covers administrator checks, saving,
 * password and picture changes, personal settings, and paged or filtered user lists. Saving
 * funnels through updateUser, which fills a default password, refreshes the user name cache, then
 * updates an existing user or stores a new one in a record chosen by user type. Paged queries fill
 * a PageModel with one DAO call for the page and one for the total. Most reads log failures and
 * return false, zero or empty results instead of throwing.
 */
package com.elrinix.platform.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.elrinix.platform.cache.UserNameCache;
import com.elrinix.platform.common.constants.RoleConstants;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.IUserDao;
import com.elrinix.platform.dao.IUserOrgRoleRelationDao;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Parents;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.Zxjz0101;
import com.elrinix.platform.entity.Zxxs0101;
import com.elrinix.platform.service.IParentsService;
import com.elrinix.platform.service.IRoleService;
import com.elrinix.platform.service.IUserService;
import com.elrinix.platform.service.IZxjz0101Service;
import com.elrinix.platform.service.IZxxs0101Service;
import com.elrinix.platform.utilities.EjbUtil;
import com.elrinix.platform.utilities.MD5;
import com.elrinix.platform.utilities.StringUtils;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;
import com.elrinix.platform.vo.UserSetting;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "userService")
public class UserServiceImpl extends BaseServiceImpl<Jctb0201> implements IUserService {
    /**
     * Class token used by get and delete for Jctb0201 lookups through the common DAO.
     */
    protected Class<Jctb0201> entityClass = Jctb0201.class;
    private static Logger logger = LogManager.getLogger(UserServiceImpl.class);
    @EJB
    private ICommonDao commonDao;
    @EJB
    private IUserDao userDao;
    @EJB
    private IRoleService roleService;
    @EJB
    private IUserOrgRoleRelationDao userOrgRoleRelationDao;
    @EJB
    private IZxxs0101Service zxxs0101Service;
    @EJB
    private IParentsService parentsService;
    @EJB
    private IZxjz0101Service zxjz0101Service;

    @Override
    public Jctb0201 getUserByUsername(String username) throws Exception {
        // An empty username returns null without touching the database; otherwise the user is
        // fetched by primary key.
        if (StringUtils.isEmpty(username)) {
            return null;
        }
        return this.commonDao.get(Jctb0201.class, username);
    }

    /**
     * 判断当前用户是否是管理员.
     * <p>
     * 用户名为空，则返回false.
     */
    @Override
    public boolean isAdministrator(String username) {
        if (StringUtils.isNull(username)) {
            return false;
        }
        Jctb0201 user = null;
        try {
            // A lookup error is logged and then handled like an unknown user, so any failure
            // answers false.
            user = this.commonDao.get(Jctb0201.class, username);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        if (user == null) {
            return false;
        }
        Set<Role> roles = user.getRoles();
        if (roles != null) {
            // 角色ID为0表示管理员
            for (Role role : roles) {
                // One matching role id is enough: a user whose roles include ADMINISTRATOR among
                // others is an administrator. A null role set counts as no roles.
                if (RoleConstants.ADMINISTRATOR == role.getId().longValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Jctb0201 updateUser(Jctb0201 user) throws Exception {
        // A null user, or one without a username, is not saved; a new empty Jctb0201 is returned
        // instead.
        if (user != null && !StringUtils.isEmpty(user.getJctb020120())) {
            // 密码为空时，使用默认密码threeoa。
            if (StringUtils.isEmpty(user.getPassword())) {
                // Only an empty password is replaced, with a fixed default hashed through
                // setPasswordUseMD5. A filled password is stored as it stands, so the password
                // methods below hash before calling here.
                user.setPasswordUseMD5("elrinix");
            }
            // The cache entry for this username is refreshed before the write, whichever save path
            // follows.
            UserNameCache.refreshCache(user.getJctb020120());
            // Existing usernames go through the inherited update, and new ones are created through
            // the type-specific service. If the existence count fails, checkUsernameExists answers
            // false and the create path is taken.
            if (checkUsernameExists(user.getJctb020120())) {
                return update(user);
            } else {
                return _SaveUserInfoForDifferentType(user);
            }
        }
        return new Jctb0201();
    }

    /*
     * 根据不同的人员类型单独保存到不同的表中。
     */
    private Jctb0201 _SaveUserInfoForDifferentType(Jctb0201 user) throws Exception {
        // Calling equals on the type code constant also copes with a null user type, which is not
        // matched and falls through to the last branch.
        if (UserType.STUDENT.getCode().equals(user.getUserType())) {// 学生类型
            Zxxs0101 xs = new Zxxs0101();
            // BeanUtils.copyProperties takes the destination first and copies each same-named
            // readable property of the user onto the new student record.
            BeanUtils.copyProperties(xs, user);
            return this.zxxs0101Service.update(xs);
        } else if (UserType.PARENT.getCode().equals(user.getUserType())) {// 家长类型
            Parents parents = new Parents();
            BeanUtils.copyProperties(parents, user);// 利用BeanUtils完成属性拷贝，避免复杂的get set
            return this.parentsService.update(parents);
        } else {
            // Only this branch loads an existing record by username first. Properties that
            // Jctb0201 lacks therefore keep their stored values after the copy; a missing record
            // is replaced by a new one.
            Zxjz0101 zxjz0101 = zxjz0101Service.get(user.getJctb020120());
            if (zxjz0101 == null) {
                zxjz0101 = new Zxjz0101();
            }
            BeanUtils.copyProperties(zxjz0101, user);// 利用BeanUtils完成属性拷贝，避免复杂的get set
            return this.zxjz0101Service.update(zxjz0101);
        }
    }

    @Override
    public void addDefaultUser(final Jctb0201 user) throws Exception {
        if (user != null && !StringUtils.isEmpty(user.getJctb020120())) {
            // The plain password supplied by the caller is hashed in place before the save.
            user.setPasswordUseMD5(user.getPassword());
            user.setUserType(UserType.STAFF);
            // jctb020101 is filled from the username. The user becomes staff with exactly the
            // administrator role, replacing any roles it had.
            user.setJctb020101(user.getJctb020120());
            user.setJctb020120(user.getJctb020120());
            Set<Role> roles = new HashSet<Role>();
            roles.add(roleService.getAdministrator());
            user.setRoles(roles);
            // Saved through updateUser, so the cache refresh and the create-or-update choice
            // apply; a new staff user goes to the last branch of the type-specific save.
            updateUser(user);
        }
    }

    @Override
    public void delete(Object objkey) throws Exception {
        this.commonDao.delete(entityClass, objkey);
    }

    @Override
    public Jctb0201 get(Object primaryKey) throws Exception {
        return this.commonDao.get(this.entityClass, primaryKey);
    }

    @Override
    public PageModel getUsersWithoutOrganization(PageModel pageModel) {
        try {
            // The page query and the count query run separately, with offset and size taken from
            // pageModel. Any failure leaves an empty page with a total of 0.
            List<Jctb0201> users = userDao.getUsersWithoutOrganization(pageModel.getOffset(), pageModel.getPageSize());
            int count = userDao.getUsersWithoutOrganization();
            pageModel.setPageData(users);
            pageModel.setTotalRecord(count);
        } catch (Exception e) {
            pageModel.setPageData(Collections.emptyList());
            pageModel.setTotalRecord(0);
            logger.error(e.getMessage(), e);
        }
        return pageModel;
    }

    @Override
    public PageModel getUsersByOrgId(PageModel pageModel, Long orgId) {
        // A null orgId gives empty page data but leaves totalRecord as the caller set it.
        if (StringUtils.isNull(orgId)) {
            pageModel.setPageData(Collections.emptyList());
        } else {
            try {
                pageModel.setPageData(userDao.getUsersByOrgId(orgId, pageModel.getOffset(), pageModel.getPageSize()));
                pageModel.setTotalRecord(userDao.getUsersByOrgId(orgId));
            } catch (Exception e) {
                pageModel.setPageData(Collections.emptyList());
                pageModel.setTotalRecord(0);
                logger.error(e.getMessage(), e);
            }
        }
        return pageModel;
    }

    @Override
    public PageModel getUsersByCriteria(final PageModel pageModel, UserSearchCriteria criteria) {
        try {
            pageModel.setPageData(userDao.getUsersByCriteria(criteria, pageModel.getOffset(), pageModel.getPageSize()));
            pageModel.setTotalRecord(userDao.getUsersByCriteria(criteria));
            // The page's users and the property name userOrgRoles are passed to
            // EjbUtil.initializeForList; a failure there also resets the page to empty with total
            // 0.
            EjbUtil.initializeForList(pageModel.getPageData(), "userOrgRoles");
        } catch (Exception e) {
            pageModel.setPageData(Collections.emptyList());
            pageModel.setTotalRecord(0);
            logger.error(e.getMessage(), e);
        }
        return pageModel;
    }

    @Override
    public List<Jctb0201> getUserByCriteria(UserSearchCriteria criteria) {
        try {
            return userDao.getUserByCriteria(criteria);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }


    @Override
    public boolean validatePassword(String username, String password) {
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            return false;
        }
        try {
            Jctb0201 user = get(username);
            if (user == null || StringUtils.isEmpty(user.getPassword())) {
                return false;
            }
            // The plain password is hashed with MD5.getMD5Str and compared with the stored value,
            // so an account with no stored password never validates.
            return MD5.getMD5Str(password).equals(user.getPassword());
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        }
    }

    @Override
    public boolean updateUserPassword(String username, String password) throws Exception {
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            return false;
        }
        try {
            Jctb0201 user = get(username);
            if (user == null) {
                return false;
            }
            // Hashed before updateUser, which keeps non-empty passwords as they are. Errors are
            // logged and reported as false rather than thrown.
            user.setPasswordUseMD5(password);
            this.updateUser(user);
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        }
    }

    @Override
    public boolean updateUserPicture(String username, byte[] picture) throws Exception {
        if (StringUtils.isEmpty(username) || (picture == null)) {
            return false;
        }
        try {
            Jctb0201 user = get(username);
            if (user == null) {
                return false;
            }
            // The new bytes replace the stored picture and the user is saved through updateUser. A
            // null picture is refused earlier with false.
            user.setJctb020119(picture);
            this.updateUser(user);
            return true;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return false;
        }
    }

    @Override
    public byte[] getUserPicture(String username) throws Exception {
        // Null is returned both for an empty username and for an unknown user; lookup exceptions
        // are not caught here.
        if (StringUtils.isEmpty(username)) {
            return null;
        }
        Jctb0201 user = this.get(username);
        if (user != null) {
            return user.getJctb020119();
        } else {
            return null;
        }
    }

    @Override
    public boolean updatePersonalizeSetting(String username, UserSetting userSetting) throws Exception {
        if (StringUtils.isEmpty(username) || userSetting == null) {
            return false;
        }
        Jctb0201 user = this.getUserByUsername(username);
        if (user == null) {
            return false;
        }
        // The settings object is serialized to a JSON string with fastjson and stored whole in the
        // personalized field.
        String setting = JSONObject.toJSONString(userSetting);// 转成json格式的字符串
        user.setPersonalized(setting);
        // Saved with the inherited update rather than updateUser, so neither the default password
        // nor the cache refresh applies.
        this.update(user);
        return true;
    }

    @Override
    public void deleteUserOrgRoleRelation(String username) throws Exception {
        // The username goes to the relation DAO unchecked, and every relation row for it is
        // removed there.
        this.userOrgRoleRelationDao.deleteByUsername(username);
    }

    @Override
    public List<Jctb0201> getUsersWithoutOrganizationsNoCurrentUser(String CurrentUserName) {
        try {
            return userDao.getUsersWithoutOrganizationsNoCurrentUser(CurrentUserName);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    @Override
    public List<Jctb0201> getUsersOrganizationsNoCurrentUser(String CurrentUserName, Long orgId) {
        try {
            return userDao.getUsersOrganizationsNoCurrentUser(CurrentUserName, orgId);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    @Override
    public int getUsersWithoutOrganizationsNoCurrentUserCount(String CurrentUserName) {
        try {
            // A count failure is logged and yields 0.
            return userDao.getUsersWithoutOrganizationsNoCurrentUserCount(CurrentUserName);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return 0;
    }

    @Override
    public int getUsersOrganizationsNoCurrentUserCount(String CurrentUserName, Long orgId) {
        try {
            return userDao.getUsersOrganizationsNoCurrentUserCount(CurrentUserName, orgId);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return 0;
    }

    @Override
    public List<Jctb0201> getUsersByOrgId(Long orgId, String currentUsername) {
        try {
            return userDao.getUsersByOrgId(orgId, currentUsername);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    @Override
    public boolean checkUsernameExists(String username) {
        // c stays 0 when the count query fails, so a failure reads as does-not-exist.
        int c = 0;
        try {
            c = userDao.getCountByUsername(username);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        if (c > 0) {
            return true;
        }
        return false;
    }

    @Override
    public List<Jctb0201> getUsersByCriteria(String name) {
        try {
            return userDao.getUsersByCriteria(name);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    @Override
    public List<Jctb0201> getUsersByOrgIdAndUserType(Long orgId, UserType userType) {
        try {
            return userDao.getUsersByOrgIdAndUserType(orgId, userType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    @Override
    public PageModel getUsersByOrgIds(PageModel pageModel, String orgIds) {
        // Unlike the other page methods there is no try block: DAO exceptions reach the caller. If
        // the count fails, the PageModel already holds the page data.
        pageModel.setPageData(userDao.getUsersByOrgIds(pageModel.getOffset(), pageModel.getPageSize(), orgIds));
        pageModel.setTotalRecord(userDao.getUsersByOrgIdsCount(orgIds));
        return pageModel;
    }

    @Override
    public List<String> getUseIdsrByCriteria(UserSearchCriteria criteria) {
        try {
            return userDao.getUseIdsrByCriteria(criteria);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    @Override
    public List<Jctb0201> getParentByCriteria(UserSearchCriteria criteria) {
        try {
            return userDao.getParentByCriteria(criteria);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    @Override
    public int getUsersByCriteria(UserSearchCriteria criteria) {
        try {
            // The criteria-only DAO overload returns the matching count, the same figure used as
            // the total in the paged variant; failures give 0.
            return userDao.getUsersByCriteria(criteria);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


}
