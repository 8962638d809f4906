/*
 * Declares the remote facade for user-role relations: it inherits IBaseFacade's generic operations
 * for UserRoleRelation and adds assigning role ids to a user, listing a user's Role objects, and a
 * Boolean per-user check.
 */
package cn.brararia.educationalconnector.base.facade.remote;

import cn.brararia.educationalconnector.base.entity.Role;
import cn.brararia.educationalconnector.base.entity.UserRoleRelation;

import java.util.List;

public interface IUserRoleRelationFacade extends IBaseFacade<UserRoleRelation> {
	
	/** 
     * 为用户分配角色 
     * @param userId 
     * @param roleIds 
     */  
    public void assigningRolesForUser(String userId, Long[] roleIds)  
            throws Exception;  
  
    /** 
     * 获得用户拥有的角色 
     * @param userId 
     * @return 
     */  
    public List<Role> getRolesByUser(String userId);  
  
    /** 
     * 判断用户是否为站长 
     * @param userId 
     * @return 
     */  
    public Boolean isPrincipal(String userId);  

}
