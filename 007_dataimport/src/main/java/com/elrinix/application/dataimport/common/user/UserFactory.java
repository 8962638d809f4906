/*
 * Builds one user entity for a spreadsheet import and describes the import columns. The five
 * arrays TITLES, NECESSITY, DMXXBS, FIELDS and COMMENTS are parallel: index i in each describes
 * the same column, so all five must hold ten entries in the same order. Cell values come back
 * through setValue keyed by a FIELDS entry and are written into the current entity. clear() swaps
 * in a fresh entity so one factory can build row after row, with getEntity read between calls.
 */
package com.elrinix.application.dataimport.common.user;

import com.elrinix.application.dataimport.common.BaseFactory;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;

/**
 *  用户工厂类,创建用户对象,该对象为{@link BaseFactory}的实现 
 */
public class UserFactory extends BaseFactory{

	// 实体对象
	private Jctb0201 user;
	
	// 用户基础信息的名称
	private final String NAME = "用户基础信息";
	
	// 用户导入时的TITLE字段，为固定值
	private final String[] TITLES = new String[] {"用户名","姓名","用户类型","性别","所属组织Id","身份证号","出生日期","民族","手机","电子信箱"};
	
	// 每个TITLES字段是否为非空字段的说明
	private final boolean[] NECESSITY = new boolean[] {true,true, true,true, false,false,false,false,false,false};
	
	// 部分需要字典项的字段
	private final String[] DMXXBS = new String[] {null,null, null,"rdxbdm", null, null, null,"zggmzmcdlmzmpxfhdm", null,null};
	
	/**
	 * Entity property keys that setValue matches on; FIELDS[i] pairs with TITLES[i], for example
	 * "usertype" with the user type column.
	 */
	private final String[] FIELDS = new String[] {"jctb020120","jctb020101","usertype","jctb020105","zxxs010113",
			                                      "jctb020112","jctb020106","jctb020109","zxxs010109","zxxs010112"};
	
	// 提醒字段
	private final String[] COMMENTS = new String[]{"请输入字母或数字","最大长度为36","请选择：教职工、学生或家长","请选择内容","请输入所属组织的ID",
												   "请输入身份证号码","格式为yyyyMMdd的数字,长度为8","请选择内容","请输入手机号","请输入e-mail"};
	
	// 是否需要所属组织ID和所属组织的名称
	private boolean needIDAndName = false;
	
	/**
	 * 初始化该对象
	 */
	public UserFactory(){
		// Creating the entity here means setValue never runs against a null user.
		clear();
	}
	
	/**
	 * 设置实体对象的属性值
	 */
	public void setValue(String name,String value){
		// A null value is ignored, so the field keeps whatever it held before.
		if(value != null){
			// Keys are compared after lowercasing, so "JCTB020120" also matches; a key matching no
			// branch is silently dropped.
			if(name.toLowerCase().equals("jctb020120")){
				user.setJctb020120(value);
				// Setting the user name also assigns a fixed initial password through
				// setPasswordUseMD5.
				user.setPasswordUseMD5("examplecorp");
			}else if(name.toLowerCase().equals("jctb020101")){
				user.setJctb020101(value);
			}else if(name.toLowerCase().equals("jctb020112")){
				user.setJctb020112(value);
				// Setting the identity number also sets jctb020111 to "1".
				user.setJctb020111("1");
			}else if(name.toLowerCase().equals("usertype")){
				// The cell text must equal an enum description exactly; text matching none of the
				// three leaves the user type unset.
				if(value.equals(UserType.STUDENT.getDescription())){
					user.setUserType(UserType.STUDENT.getCode());
				}else if(value.equals(UserType.STAFF.getDescription())){
					user.setUserType(UserType.STAFF.getCode());
				}else if(value.equals(UserType.PARENT.getDescription())){
					user.setUserType(UserType.PARENT.getCode());
				}
			}else if(name.toLowerCase().equals("jctb020105")){
				user.setJctb020105(value);
			}else if(name.toLowerCase().equals("jctb020106")){
				user.setJctb020106(value);
			}else if(name.toLowerCase().equals("jctb020109")){
				user.setJctb020109(value);
			}else if(name.toLowerCase().equals("zxxs010109")){
				user.setZxxs010109(value);
			}else if(name.toLowerCase().equals("zxxs010112")){
				user.setZxxs010112(value);
			}else if(name.toLowerCase().equals("zxxs010113")){
				// Cuts everything from the first dot, so "1024.0" is stored as "1024".
				if(value.indexOf(".") > -1) 
					value = value.substring(0,value.indexOf(".") );
				user.setZxxs010113(value);
			}
		}
	}
	
	/**
	 * 获取实体对象
	 */
	public Object getEntity(){
		return this.user;
	}
	
	/**
	 * 获取NAME变量
	 */
	public String getName(){
		return NAME;
	}
	
	/**
	 * 获取TITLES变量
	 */
	public String[] getTitles(){
		return TITLES;
	}
	
	/**
	 * 获取NECESSITY变量
	 */
	public boolean[] getNecessity(){
		return NECESSITY;
	}
	
	/**
	 * 获取DMXXBS变量
	 */
	public String[] getDmxxb() {
		return DMXXBS;
	}

	/**
	 * 获取FIELDS变量
	 */
	public String[] getFields() {
		return FIELDS;
	}

	/**
	 * 获取COMMENTS变量
	 */
	public String[] getComments() {
		return this.COMMENTS;
	}

	/**
	 * 获取needIDAndName变量
	 */
	public boolean getNeedIDAndName() {
		return needIDAndName;
	}
	
	/**
	 * 清空实体对象
	 */
	public void clear(){
		// Discards every value set since the last clear.
		user = new Jctb0201();
	}
}
