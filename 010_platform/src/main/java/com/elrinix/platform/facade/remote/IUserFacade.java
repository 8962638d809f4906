package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.UserSearchCriteria;
import com.elrinix.platform.vo.UserSetting;

import java.util.List;

/**
 * 用户远程接口
 */
public interface IUserFacade extends IBaseFacade<Jctb0201> {

    /**
     * 检查用户名是否存在
     * @param username 用户名
     * @return boolean 存在即为true
     */
    boolean checkUsernameExists(String username);

    /**
     * 校验密码
     * @param username 用户名
     * @param password 密码
     * @return boolean 存在即为true
     */
    boolean validatePassword(String username, String password);

    /**
     * 校验密码-当前用户
     * @param password 密码
     * @return boolean 存在即为true
     */
    boolean validatePasswordForCurrentUser(String password);

    /**
     * 更改用户密码
     * @param username 用户名
     * @param password 用户密码
     * @return true 表示修改成功，否则失败
     * @throws Exception e
     */
    boolean updateUserPassword(String username, String password) throws Exception;

    /**
     * 更改当前用户密码
     * @param password 用户密码
     * @return true 表示修改成功，否则失败
     * @throws Exception e
     */
    boolean updateUserPasswordForCurrentUser(String password) throws Exception;

    /**
     * 更改用户头像
     * @param username    用户名
     * @param pictureData 用户头像二进制数据
     * @return true 表示修改成功，否则失败
     * @throws Exception e
     */
    boolean updateUserPicture(String username, byte[] pictureData) throws Exception;

    /**
     * 更改用户头像-当前用户
     * @param pictureData 用户头像二进制数据
     * @return true 表示修改成功，否则失败
     * @throws Exception e
     */
    boolean updateUserPictureForCurrentUser(byte[] pictureData) throws Exception;

    /**
     * 获取用户头像
     * @param username 用户名
     * @return byte[]
     */
    byte[] getUserPicture(String username);

    /**
     * 获取用户头像-当前用户
     * @return byte[]
     */
    byte[] getUserPictureForCurrentUser();

    /**
     * 设置用户个性化信息
     * @param username    用户名
     * @param userSetting 用户个性化信息
     * @return true 表示修改成功，否则失败
     * @throws Exception e
     */
    public boolean updatePersonalizeSetting(String username, UserSetting userSetting) throws Exception;

    /**
     * 设置用户个性化信息-当前用户
     * @param userSetting 用户个性化信息
     * @return true 表示修改成功，否则失败
     * @throws Exception e
     */
    public boolean updatePersonalizeSettingForCurrentUser(UserSetting userSetting) throws Exception;

    /**
     * 获取用户名称
     * @param username 用户名
     * @return 用户名称
     */
    public String getUserName(String username);

    /**
     * 获取用户名称-当前用户
     * @return 用户名称
     */
    public String getCurrentUserName();

    /**
     * 根据用户名称获取用户
     * @param userName 用户名称
     * @return User
     */
    Jctb0201 getUserByUsername(String userName);

    /**
     * 根据用户名称获取用户-懒加载所属角色
     * @param userName 用户名称
     * @return User
     */
    Jctb0201 getUserByUsernameLazyRoles(String userName);

    /**
     * 根据用户名称获取用户-懒加载所属角色和组织机构、关联角色、菜单
     * @param userName 用户名称
     * @return User
     */
    Jctb0201 getUserByUsernameLazyAll(String userName);

    /**
     * 获取当前登录的用户
     * @return User
     */
    Jctb0201 getCurrentUser();

    /**
     * 获取当前登录的用户-懒加载所属角色
     * @return User
     */
    public Jctb0201 getCurrentUserLazyRoles();

    /**
     * 获取当前登录的用户-懒加载所属角色及组织机构、关联角色、菜单
     * @return User
     */
    public Jctb0201 getCurrentUserLazyAll();

    /**
     * 判断指定用户是否为管理员
     * @param userName 用户名称
     * @return true 表示是，否则不是
     */
    boolean isAdministrator(String userName);

    /**
     * 判断当前用户是否为管理员
     * @return true 表示是，否则不是
     */
    boolean isAdministrator();

    /**
     * 根据用户名称获取未分配组织下的用户（扁平结构）
     * @param pageModel 分页对象
     * @return pageModel 分页对象集合记录
     */
    PageModel getUsersWithoutOrganization(PageModel pageModel);

    /**
     * 根据用户名称获取未分配组织下的用户（扁平结构-不包含当前用户）
     * @param name 用户名称
     * @return 用户集合
     */
    List<Jctb0201> getUsersWithoutOrganizationsNoCurrentUser(String name);

    /**
     * 根据用户名称获取组织机构下的用户（扁平结构-不包含当前用户）
     * @param name 用户名称
     * @param id   组织ID
     * @return 用户集合
     */
    List<Jctb0201> getUsersOrganizationsNoCurrentUser(String name, Long id);

    /**
     * 根据用户名称获取未分配组织下的用户总数（扁平结构-不包含当前用户）
     * @param name 用户名称
     * @return int类型总数
     */
    int getUsersWithoutOrganizationsNoCurrentUserCount(String name);

    /**
     * 根据用户名称获取组织机构下的用户总数（扁平结构-不包含当前用户）
     * @param name           用户名称
     * @param organizationId 组织ID
     * @return int类型总数
     */
    int getUsersOrganizationsNoCurrentUserCount(String name, Long organizationId);

    /**
     * 根据组织ID获取组织机构下的用户（扁平结构）
     * @param pageModel      分页对象
     * @param organizationId 组织ID
     * @return pageModel 分页对象集合记录
     */
    PageModel getUsersByOrgId(PageModel pageModel, Long organizationId);

    /**
     * Paged search: the PageModel passed in is also the return type.
     */
    PageModel getUsersByCriteria(PageModel pageModel, UserSearchCriteria userSearchCriteria);

    /**
     * Unpaged counterpart of the search above; it returns a List instead of a PageModel.
     */
    List<Jctb0201> getUserByCriteria(UserSearchCriteria searchCriteria);

    /**
     * 根据过滤条件获取家长信息
     * @param userSearchCriteria 过滤条件
     * @return List<User>
     */
    List<Jctb0201> getParentByCriteria(UserSearchCriteria userSearchCriteria);
    /**
     * 根据过滤条件返回userIds
     * @param userSearchCriteria 过滤条件
     * @return List<String>
     */
    List<String> getUseIdsrByCriteria(UserSearchCriteria userSearchCriteria);




    /**
     * 根据过滤条件返回userIds     (近期联系人过滤使用)
     * @param userSearchCriteria 过滤条件
     * @return String
     */
    String getUseIdsStrByCriteria(UserSearchCriteria userSearchCriteria);

    /**
     * 删除user,userOrgRole对应关系
     * @param ids
     * @throws Exception
     */
    void deleteUserOrgRoleRelation(String ids)throws Exception;

    /**
     * Takes String ids, while IOrganizationFacade.batchDelete takes Long[].
     */
    void batchDelete(String[] uid)throws Exception;


    /**
     * 根据组织ID获取组织机构下的用户（扁平结构）
     * @param id 组织ID
     */
    List<Jctb0201> getUsersByOrgId(Long id,String type);

    /**
     * Shares its name with the criteria searches but takes a single String id. getUsersByOrgId
     * takes a Long id and a type instead.
     */
    List<Jctb0201> getUsersByCriteria(String id);

    /**
     * 根据组织ID获取学生
     * @param orgId 组织ID
     * @return 学生
     */
    List<Jctb0201> getUsersByOrgIdAndStudent(Long orgId);

    /**
     * Takes a Long org id, like getUsersByOrgIdAndStudent.
     */
    List<Jctb0201> getUsersByOrgIdAndTeacher(Long id);

    List<Jctb0201> getUsersByOrgIdAndParent(Long orgId);

    /**
     * orgIds is one String, not a list, so the implementation decides how the ids are separated.
     */
    PageModel getUsersByOrgIds(PageModel pageModel,String orgIds);

    /**
     * Same parameters as getUsersByOrgIds.
     */
    PageModel getUsersByOrgIdsLazyUserOrgRole(PageModel pageModel, String orgIds);

    /**
     * Returns the ids as one String, unlike the List getters above.
     */
    String getUserIds(String username);

    /**
     * This overload returns an int, unlike the PageModel and List overloads of the same name. The
     * argument types decide which overload is called.
     */
    int getUsersByCriteria(UserSearchCriteria user);
}
